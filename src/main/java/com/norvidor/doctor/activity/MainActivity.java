package com.norvidor.doctor.activity;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;

import java.util.List;

import model.MCard;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.model.LogisticsInfo;
import norvidor.protocal.ecard.request.EbGetMcartInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetMcartInfoEntity;

/**
 * The old main screen that hosts the tab pages (page/*Page). The pages reach it through their
 * context: they send requests through it, switch its tab, hand it the e-card to show, ask whether
 * the e-card list has been loaded and clear the "mine" red dot.
 */
public class MainActivity extends YiBaoBaseActivity {

    private int mCurrentTab;
    private int mCurrentSubTab;
    private MCard mTransferEcard;
    private boolean mLoadEcardFinish = false;
    private boolean mMineRedVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadEcardList();
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void onClick(View v) {
    }

    private void loadEcardList() {
        EbGetMcartInfoRequest request = new EbGetMcartInfoRequest();
        EbGetMcartInfoEntity entity = new EbGetMcartInfoEntity();
        entity.setGet_num(-1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof EbGetMcartInfoRequest.Result) {
            EbGetMcartInfoRequest.Result cardResult = (EbGetMcartInfoRequest.Result) result;
            if (cardResult.ret_code == 0) {
                List<MCard> list = cardResult.mMCardList;
                EcardListHelper.getInstance().setEcardList(list);
                mLoadEcardFinish = true;
            }
        }
    }

    /**
     * Selects the tab page at tabIndex and, inside it, the sub page at subIndex.
     */
    public void switchTabPage(int tabIndex, int subIndex) {
        mCurrentTab = tabIndex;
        mCurrentSubTab = subIndex;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getCurrentSubTab() {
        return mCurrentSubTab;
    }

    /**
     * Hands the e-card that the insurance page is to show.
     */
    public void transferEcardInfo(MCard card) {
        mTransferEcard = card;
    }

    public MCard getTransferEcard() {
        return mTransferEcard;
    }

    /**
     * True once the e-card list has been loaded since this screen opened.
     */
    public boolean isLoadEcardFinish() {
        return mLoadEcardFinish;
    }

    /**
     * The "mine" tab shows a red dot while a logistics update has not been seen yet, that is
     * while its time differs from the one saved when the user last opened it.
     */
    public void showMineRed(LogisticsInfo logisticsInfo, Object other) {
        boolean red = false;
        if (logisticsInfo != null && logisticsInfo.getTime() != null) {
            String seen = PreferenceUtils.getString(this,
                    UserStateHelper.getInstance().getUserId() + "_logistics_red_time", "");
            red = !logisticsInfo.getTime().equals(seen);
        }
        mMineRedVisible = red || other != null;
    }

    public boolean isMineRedVisible() {
        return mMineRedVisible;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
