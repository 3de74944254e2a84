/*
 * Shows the user's cards from EcardListHelper and lets the user make one of them the default. A
 * row tap and the adapter's select callback both go through applyDefaultCard, which sends a
 * set-default request unless the card is already the default. A successful reply updates the
 * helper, broadcasts action.switch_card, returns RESULT_OK and closes the screen. The screen also
 * observes EcardListHelper, redraws when state 4 is signalled, and detaches in onDestroy. A
 * recommendation request for key A-46 can fill a banner, and a RESULT_OK for request code 100
 * reloads the card list from the server.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.ecard.adapter.EcardSwitchAdapter;
import com.norvidor.doctor.activity.home.logic.AdHandler;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.ecard.request.EbSetDefaultCardRequest;
import norvidor.protocal.ecard.request.entity.EbGetMcartInfoEntity;
import norvidor.protocal.ecard.request.entity.EbSetDefaultCardEntity;
import norvidor.protocal.foreground.request.JbGetRecommendItemListRequest;
import norvidor.protocal.foreground.request.entity.JbGetRecommendItemListEntity;

import model.JsRecommendItemExt;
import model.MCard;

public class EcardSwitchActivity extends YiBaoBaseAutoSizeActivity {
    public static final String EXTRA_ADDCARD_FLAG = "extra_addcard";
    /**
     * Request code whose RESULT_OK reply makes onActivityResult reload the card list.
     */
    private static final int REQEST_CODE = 100;

    private ListView mEcardListView;
    private View mViewAddCard;
    private EcardSwitchAdapter mEcardSwitchAdapter;
    private Observer mUserStateObserver;
    private AppCompatTextView mTvIntegralUpdate;


    @Override
    public void initManager() {
        mEcardSwitchAdapter = new EcardSwitchAdapter(this);
        mEcardListView.setAdapter(mEcardSwitchAdapter);
        mEcardSwitchAdapter.setSelectCardListener(new EcardSwitchAdapter.SelectCardListener() {
            @Override
            public void onCardSelect(MCard data) {
                applyDefaultCard(EcardSwitchActivity.this, data);
            }
        });
        mEcardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MCard data = mEcardSwitchAdapter.getItem(position);
                if (data != null) {
                    applyDefaultCard(EcardSwitchActivity.this, data);
                }
            }
        });

        // Only the Integer value 4 is acted on; any other state, or an argument that is not an
        // Integer, is ignored.
        mUserStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg instanceof Integer) {
                    int state = (int) arg;
                    switch (state) {
                        case 4:
                            refreshEcardList(EcardSwitchActivity.this);
                            break;
                    }
                }
            }
        };

        // Registered here and removed in onDestroy, so the helper stops notifying this screen once
        // it is destroyed.
        EcardListHelper.getInstance().addObserver(mUserStateObserver);
    }

    public void initState() {
        setTitle("切换服务号");
        setTitleBarVisible(true);

        updateMcardList();

        // The same key is also set as the request's tag, and the reply shows at most one banner.
        getRecommendItemListRequest("A-46");
    }

    private void updateMcardList() {
        // Shows whatever card list EcardListHelper currently holds; the adapter comes from
        // initManager, which must run first.
        List<MCard> arryMcard = EcardListHelper.getInstance().getEcardList();
        mEcardSwitchAdapter.updateData(arryMcard);
    }

    @Override
    public void initUI() {
        mEcardListView = (ListView) findViewById(R.id.listview_ecard);
        View view = LayoutInflater.from(this).inflate(R.layout.ecard_switch_footer, mEcardListView, false);
        // The footer is added as non-selectable, so item clicks reach only card rows. With no
        // header, each position maps straight to an adapter item.
        mEcardListView.addFooterView(view, null, false);
        mViewAddCard = view.findViewById(R.id.text_add_card);
        mTvIntegralUpdate = (AppCompatTextView) findViewById(R.id.tv_integral_update);
        mViewAddCard.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQEST_CODE) {
            getEcardList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_switch);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof EbGetMcartInfoRequest.Result) {
                setLoadingVisible(false);
                EbGetMcartInfoRequest.Result resp = (EbGetMcartInfoRequest.Result) result;
                if (resp.ret_code == 0) {
                    List<MCard> arryMcard = resp.mMCardList;
                    // Stores the fresh list in the helper. This screen redraws only through
                    // updateMcardList, which the observer or a successful set-default reply calls.
                    EcardListHelper.getInstance().setEcardList(arryMcard);
                }
            } else if (result instanceof EbSetDefaultCardRequest.Result) {
                setLoadingVisible(false);
                EbSetDefaultCardRequest.Result resp = (EbSetDefaultCardRequest.Result) result;
                if (resp.ret_code == 0) {
                    // The tag set in setDefaultCard carries the chosen card back to this reply.
                    MCard data = (MCard) resp.getTag();
                    EcardListHelper.getInstance().setDefaultCard(data);
                    updateMcardList();
                    // Sent as a plain broadcast with no extras; RESULT_OK then tells the caller
                    // that a card was switched.
                    Intent it = new Intent("action.switch_card");
                    sendBroadcast(it);
                    setResult(RESULT_OK);
                    finish();
                }
            } else if (result instanceof JbGetRecommendItemListRequest.Result) {
                setLoadingVisible(false);
                JbGetRecommendItemListRequest.Result resp = (JbGetRecommendItemListRequest.Result) result;
                if (resp.ret_code == 0) {
                    List<JsRecommendItemExt> mRecommendList = resp.mRecommendList;
                    // Only the first item is shown; an empty list leaves the banner untouched and
                    // without a click handler.
                    if (mRecommendList.isEmpty()) return;
                    final JsRecommendItemExt jsRecommendItemExt = mRecommendList.get(0);
                    mTvIntegralUpdate.setVisibility(View.VISIBLE);
                    mTvIntegralUpdate.setText(jsRecommendItemExt.getRiSubject());
                    mTvIntegralUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdHandler.showRecommendDetail(EcardSwitchActivity.this,jsRecommendItemExt);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing the observer before super.onDestroy stops later helper notifications from
        // reaching this screen.
        if (mUserStateObserver != null)
            EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
        super.onDestroy();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * 获取e卡列表
     */
    private void getEcardList() {
        EbGetMcartInfoRequest request = new EbGetMcartInfoRequest();
        EbGetMcartInfoEntity entity = new EbGetMcartInfoEntity();
        // The reply is handled in onDataResponse, where a zero ret_code replaces EcardListHelper's
        // list.
        entity.setGet_num(-1);
        super.addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        super.setLoadingVisible(true);
    }


    private void getRecommendItemListRequest(String key) {
        // The city id is stored as a string and parsed only when it is non-empty; a non-numeric
        // value would make parseInt throw NumberFormatException.
        String cityId = PreferenceUtils.getString(MainAppLike.getContext(), "select_cityid", "");
        JbGetRecommendItemListRequest request = new JbGetRecommendItemListRequest();
        request.setTag(key);
        JbGetRecommendItemListEntity entity = new JbGetRecommendItemListEntity();
        entity.setRpCode(key);
        if (!TextUtils.isEmpty(cityId))
            entity.setAreaId(Integer.parseInt(cityId));
        super.addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        super.setLoadingVisible(true);
    }

    /**
     * 设置默认卡
     */
    private void setDefaultCard(MCard mCard) {
        // A null is_default counts as not default. Only a value of 1 skips the request, so tapping
        // the current default card does nothing.
        if (mCard.getIs_default() == null || mCard.getIs_default() != 1) {
            EbSetDefaultCardRequest request = new EbSetDefaultCardRequest();
            request.setTag(mCard);
            EbSetDefaultCardEntity entity = new EbSetDefaultCardEntity();
            entity.setCard_no(mCard.getMcNO());
            super.addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            super.setLoadingVisible(true);
        }
    }

    public static EcardSwitchAdapter getSwitchAdapter(EcardSwitchActivity target) {
        return target.mEcardSwitchAdapter;
    }

    /**
     * Static forwarders to the private instance methods, taking the screen as an explicit target.
     */
    public static void applyDefaultCard(EcardSwitchActivity target, MCard data) {
        target.setDefaultCard(data);
    }

    public static void refreshEcardList(EcardSwitchActivity target) {
        target.updateMcardList();
    }
}
