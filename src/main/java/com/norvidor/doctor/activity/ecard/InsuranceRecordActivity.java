/*
 * Shows a paged list of records for the card number passed as "cardid" and finishes at once when
 * that extra is missing. Requests are tagged with their page number: initState and pull-to-refresh
 * ask for page 1, and load-more asks for mNowPageNo + 1. onDataResonse reads the tag back,
 * replaces the adapter data for page 1 or appends for later pages, switches between the list and
 * the no-data text, and tells PullDownView whether more pages exist. mNowPageNo moves only on a
 * successful response.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.RechargeAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetRechargeListrRequest;
import norvidor.protocal.ecard.request.entity.EbGetRechargeListEntity;

/**
 * 投保记录
 *
 */
public class InsuranceRecordActivity extends YiBaoBaseActivity {

    private static final int PAGE_SIZE = 20;
    public static final String EXTRA_MCARD_NO = "cardid";

    private int mNowPageNo = 1;
    private String mMCardNo = null;

    private PullDownView mPullDownView;
    private RechargeAdapter mRechargeAdapter;

    private TextView mShowNoData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();

        mMCardNo = intent.getStringExtra(EXTRA_MCARD_NO);
        if (mMCardNo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_insurance_record);
    }

    @Override
    public void initManager() {

        mRechargeAdapter = new RechargeAdapter(this);
        mPullDownView.getListView().setAdapter(mRechargeAdapter);

        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {


            @Override
            public void onRefresh() {
                ebGetRechargeList(mMCardNo, 1);
            }

            @Override
            public void onMore() {
                // mNowPageNo is advanced only when a response succeeds, so after a failed
                // load-more the next attempt asks for the same page again.
                ebGetRechargeList(mMCardNo, mNowPageNo + 1);
            }
        });
    }

    @Override
    public void initState() {
        setTitle(CustomerConfig.getJiaNorviDorTitle(EcardListHelper.getInstance().getDefaultCard()));
        setTitleBarVisible(true);
        ebGetRechargeList(mMCardNo, mNowPageNo);
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView)findViewById(R.id.insurance_listview);
        mShowNoData = (TextView) findViewById(R.id.show_no_data);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (null != result) {
            if (result instanceof EbGetRechargeListrRequest.Result) {
                EbGetRechargeListrRequest.Result rechargeListResult = (EbGetRechargeListrRequest.Result) result;
                setLoadingVisible(false);
                // The tag is the pageNo stored by ebGetRechargeList.
                int currentPage = (Integer)rechargeListResult.getTag();
                if (0 == rechargeListResult.ret_code) {
                    mNowPageNo = currentPage;
                    boolean isNewData = false;
                    if(currentPage == 1){
                        isNewData = true;
                    }
                    mRechargeAdapter.updateData(rechargeListResult.mRechargeList, isNewData);
                }

                // Visibility follows what the adapter holds, so rows from earlier pages stay
                // visible when this request fails.
                int nCount = mRechargeAdapter.getCount();
                int vis;
                if (nCount != 0) {
                    vis = View.GONE;
                } else {
                    vis = View.VISIBLE;
                }
                mShowNoData.setVisibility(vis);

                if (nCount != 0) {
                    vis = View.VISIBLE;
                } else {
                    vis = View.GONE;
                }
                mPullDownView.setVisibility(vis);

                boolean hasMore = false;
                // More pages are assumed only when exactly mNowPageNo * PAGE_SIZE rows are
                // loaded. For example, page 2 with 40 rows gives true and page 2 with 35 gives
                // false. After a failed page 3 with 40 rows loaded, 40 == 40, so it stays true.
                int nMoreCount = mNowPageNo * PAGE_SIZE;
                if (nCount == nMoreCount) {
                    hasMore = true;
                }
                // Called on failure too, so the pull-down view leaves its loading state in either
                // case.
                mPullDownView.notifyComplete(true, hasMore);
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 获取充值记录
     *
     * @param cardNo 卡号
     * @param pageNo 页码
     */
    private void ebGetRechargeList(String cardNo, int pageNo) {
        // Requests one page of PAGE_SIZE (20) rows for the card, with year and month null and flag
        // 1. The page number is also set as the request tag.
        EbGetRechargeListrRequest request = new EbGetRechargeListrRequest();
        request.setTag(pageNo);

        EbGetRechargeListEntity entity = new EbGetRechargeListEntity();
        entity.setMc_no(cardNo);
        entity.setGet_year(null);
        entity.setGet_month(null);
        entity.setGet_flag(1);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }
}
