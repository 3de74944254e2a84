/*
 * Lists the additional cards under one main card passed in the intent. initState sends a card list
 * request for card types 0 and 2 and an address list request. onDataResonse fills the adapter and
 * switches between the list and an empty text, stores addresses in the shared AddressListHelper,
 * and toasts the outcome of card state changes and verification code sends. The adapter's callback
 * stores the label of the chosen state change in mCardState, which prefixes the state-change
 * toasts. A successful state change, or an OK result from a started activity, reloads the list and
 * closes the adapter's dialog timer.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.StandbyCardListAdapter;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.ecard.request.EbGetAdditionalCardListRequest;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import norvidor.protocal.ecard.request.entity.EbGetAdditionalCardListEntity;
import norvidor.protocal.user.request.JbuQueryReceiveAddrRequest;
import norvidor.protocal.user.request.entity.JbuQueryReceiveAddrEntity;

import model.MCard;

/**
 * 副卡列表
 */

public class StandbyHomeListActivity extends YiBaoBaseActivity {
    // 主卡
    public static final String MCARD_NO = "cardid";
    // 标题
    public static final String EXTRA_TITLE = "title";

    /**
     * Request codes for activities started for a result; onActivityResult handles both the same
     * way.
     */
    public static final int REQUEST_CODE = 0;

    public static final int REQUEST_OP = 1858;
    private StandbyCardListAdapter mSupplementAdapter;
    private ListView mSupplementListView;
    private TextView mTvHaveNoSupplementCard;

    private String mTitle;
    // 传过来的数据
    private MCard mCardObj = null;

    @Override
    public void initUI() {
        mSupplementListView = findViewById(R.id.my_supplementlistview);

        mTvHaveNoSupplementCard = findViewById(R.id.tv_have_no_supplement_card);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null and closes the activity before any layout is set.
        mCardObj = (MCard) getIntent().getSerializableExtra(MCARD_NO);
        // The title may be null; it is passed to setTitle unchanged.
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (mCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_card_list);
    }


    /**
     * 获取副卡列表
     */
    private void EbGetSupplementList() {
        if (mCardObj != null) {
            EbGetAdditionalCardListRequest request = new EbGetAdditionalCardListRequest();
            EbGetAdditionalCardListEntity entity = new EbGetAdditionalCardListEntity();
            entity.setMc_no(mCardObj.getMcNO());
            entity.setCard_types(new int[]{0, 2});
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            // Hidden again by either the list result or a state-change result.
            setLoadingVisible(true);
        }
    }

    @Override
    public void initManager(){
        mSupplementAdapter = new StandbyCardListAdapter(this);
            mSupplementListView.setAdapter(mSupplementAdapter);
            // Each callback overwrites mCardState, so a later result is toasted with the most
            // recently chosen label.
            mSupplementAdapter.setmCardStateOnClickListener(state -> mCardState = state);
    }


    @Override
    public void initState()  {
        EbGetSupplementList();
        // Sent without the loading indicator; its result is only cached, never shown here.
        getAddressList();
        setTitle(mTitle);
        setTitleBarVisible(true);
    }

    @Override
    public void onClick(View v) {

    }

    // 获取地址列表
    private void getAddressList() {
        JbuQueryReceiveAddrRequest request = new JbuQueryReceiveAddrRequest();
        JbuQueryReceiveAddrEntity entity = new JbuQueryReceiveAddrEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     * Starts empty, so a state-change result before any callback toasts just the bare success or
     * failure word.
     */
    private String mCardState = "";

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof EbGetAdditionalCardListRequest.Result) {

            setLoadingVisible(false);
            EbGetAdditionalCardListRequest.Result subResult = ((EbGetAdditionalCardListRequest.Result) result);
            // On a non-zero code the adapter and visibility are left as they were, though loading
            // is already hidden.
            if (subResult.ret_code == 0) {
                // Besides the card list, the adapter gets the main card's number, name and mobile.
                mSupplementAdapter.updateData(subResult.mAdditionalCardList, mCardObj.getMcNO(), mCardObj.getName(), mCardObj.getMcMobile());

                // size() is called without a null check; the title bar menu shows only when at
                // least one card came back.
                if (subResult.mAdditionalCardList.size() > 0) {
                    mTvHaveNoSupplementCard.setVisibility(View.GONE);
                    mSupplementListView.setVisibility(View.VISIBLE);
                    setTitleBarMenuVisible(true);
                } else {
                    mTvHaveNoSupplementCard.setVisibility(View.VISIBLE);
                    mSupplementListView.setVisibility(View.GONE);
                    setTitleBarMenuVisible(false);
                }
            }
        } else if (result instanceof JbuQueryReceiveAddrRequest.Result) {
            JbuQueryReceiveAddrRequest.Result parsedResult = (JbuQueryReceiveAddrRequest.Result) result;
            if (parsedResult.ret_code == 0) {
                // Replaces the shared address list only on success; on failure this code leaves
                // the cached list untouched.
                AddressListHelper.getInstance().setAddressList(parsedResult.mReceiveAddrList);
            }
        } else if (result instanceof EbModifyAdditionalCardStateRequest.Result) {
            setLoadingVisible(false);
            if (((EbModifyAdditionalCardStateRequest.Result) result).ret_code == 0) {
                // The timer is closed before the toast and the list reload.
                mSupplementAdapter.closeDialogTimer();
                MainAppLike.makeToast(mCardState + "成功");
                //刷新副卡列表
                EbGetSupplementList();
            } else {
                MainAppLike.makeToast(mCardState + "失败");
            }
        } else if (result instanceof  JbcSendCardVerifyCodeRequest.Result){
            if (((JbcSendCardVerifyCodeRequest.Result) result).ret_code == 0){
                MainAppLike.makeToast("验证码发送成功");
            }else {
                MainAppLike.makeToast("验证码发送失败");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 0 and 1858 are handled, and both reload the list only on RESULT_OK; any other code
        // is ignored.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    //刷新副卡列表
                    EbGetSupplementList();
                    mSupplementAdapter.closeDialogTimer();
                }
                break;
            case REQUEST_OP:
                if (resultCode == RESULT_OK) {
                    //刷新副卡列表
                    EbGetSupplementList();
                    mSupplementAdapter.closeDialogTimer();
                }
        }
    }

}
