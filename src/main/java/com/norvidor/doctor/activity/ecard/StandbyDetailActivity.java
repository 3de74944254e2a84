/*
 * Shows the status log of one additional card. onCreate reads the card id from the intent and
 * closes at once when it is 0, initState sends the detail request for that id, and onDataResonse
 * feeds the returned log list into the adapter or shows the no-log text instead. initManager and
 * onDataResonse use views found in initUI, so they need initUI to have run first. The five action
 * buttons all send their clicks to this activity's onClick.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.StandbyCardLogAdapter;
import com.norvidor.doctor.view.ListViewWithSrollView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetAdditionalCardDetailEntity;

import model.AdditionalCard;

public class StandbyDetailActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the card id; it is read as an int, and 0 means no card.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    private ListViewWithSrollView mListSuppLoglistview;
    private Button mBtnAgainApplyfor;
    private Button mSuppUnfreeze;
    private Button mSuppFrostCardzx;
    private Button mSuppFreezebtnMan;
    private Button mSuppLogOutMan;
    private StandbyCardLogAdapter mAdapter;

    // 无日志
    private TextView mTvNoLog;
    // 副卡信息
    private AdditionalCard additionalCardObj = null;
    // 传过来的卡ID
    private int cardId = 0;


    @Override
    public void initUI() {
        mListSuppLoglistview = findViewById(R.id.supp_loglistview);
        // Inflated against the list with attachToRoot false, so it gets list layout params but is
        // not yet attached; addFooterView attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_supplement_detail_footer, mListSuppLoglistview, false);
        //FooterView不可选中
        mListSuppLoglistview.addFooterView(view, null, false);
        ResolutionUtils.scale(view);

        mTvNoLog = findViewById(R.id.tv_no_log);
        // The footer stays in the list but is hidden, so only log rows are seen.
        view.setVisibility(View.GONE);
        mBtnAgainApplyfor = findViewById(R.id.supp_again_applyfor_cardbtn);
        mSuppUnfreeze = findViewById(R.id.supp_unfreeze);
        mSuppFrostCardzx = findViewById(R.id.supp_logoutfrostcardzx);
        mSuppFreezebtnMan = findViewById(R.id.supp_frost_cardbtn);
        mSuppLogOutMan = findViewById(R.id.supp_logoutfrostcardbtn);

        // All five buttons share this activity as their listener, so onClick must tell them apart
        // by view.
        mBtnAgainApplyfor.setOnClickListener(this);
        mSuppUnfreeze.setOnClickListener(this);
        mSuppFreezebtnMan.setOnClickListener(this);
        mSuppLogOutMan.setOnClickListener(this);
        mSuppFrostCardzx.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields the default 0, which is handled the same as an explicit 0.
        cardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (cardId == 0) {
            // Returning here skips setContentView, so a finishing activity never inflates its
            // layout.
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_detail_normal);
    }

    /**
     * 获取副卡详情
     */
    private void ebGetSupplementDetail() {
        // Mirrors the onCreate check: with id 0 nothing is sent and the loading indicator stays
        // off.
        if (cardId != 0) {
            EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            EbGetAdditionalCardDetailEntity entity = new EbGetAdditionalCardDetailEntity();
            entity.setCardId(cardId);
            // The request's key selects how the entity is packed; the Result type of the same
            // request class is what onDataResonse matches later.
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            // Shown after queuing; onDataResonse hides it once the detail result arrives.
            setLoadingVisible(true);
        }
    }


    @Override
    public void initManager() {
        // Needs the list view found in initUI, or setAdapter is called on null.
        mAdapter = new StandbyCardLogAdapter(this);
        mListSuppLoglistview.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        setTitle("状态日志");
        setTitleBarVisible(true);
        ebGetSupplementDetail();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof EbGetAdditionalCardDetailRequest.Result) {
            setLoadingVisible(false);
            // The card is kept in a field, so it stays available after this callback.
            additionalCardObj = ((EbGetAdditionalCardDetailRequest.Result) result).mAdditionalCardObj;
            // A null card leaves both the list and the no-log text as they were.
            if (additionalCardObj != null) {
                // Null and empty log lists both count as no logs; the adapter is not updated then,
                // so any rows it already holds stay.
                if (additionalCardObj.getLog_list() != null && (additionalCardObj.getLog_list()).size() > 0) {
                    mAdapter.update(additionalCardObj.getLog_list());
                    mTvNoLog.setVisibility(View.GONE);
                } else {
                    //无日志
                    mTvNoLog.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
