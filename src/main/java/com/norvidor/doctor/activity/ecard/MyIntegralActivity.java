/*
 * Shows a card's points total and its score log in a pull-down list, loaded 20 rows per page.
 * initState requests page 1 with the loading indicator on. Pull-to-refresh asks for page 1 again,
 * and load-more asks for the page after mNowPageNo. Each request carries its page number as a tag,
 * and onDataResonse reads that tag back so mNowPageNo advances only on success. The adapter is
 * created in initManager and must exist before any response arrives.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.MyIntegralAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetScoreLogRequest;
import norvidor.protocal.ecard.request.entity.EbGetScoreLogEntity;

public class MyIntegralActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MCARD_NO = "mcard_no";
    private View mMyIntegralRoot;
    private TextView mTextAllScore;
    private TextView mShowNoData;
    private PullDownView mPullDownView;
    private MyIntegralAdapter mIntegralAdapter;
    private String mMCardNo = null;
    /**
     * Last page loaded successfully. It starts at 1 even before anything has loaded, so the first
     * load-more asks for page 2.
     */
    private int mNowPageNo = 1;
    private static final int PAGE_SIZE = 20;

    @Override
    public void initState() {
        setTitle("我的积分");
        setTitleBarVisible(true);
        ebGetScoreLog(mMCardNo, mNowPageNo);
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mMyIntegralRoot = findViewById(R.id.my_integral_root);
        mTextAllScore = (TextView) findViewById(R.id.comm_all_score);
        mPullDownView = (PullDownView) findViewById(R.id.my_integral_listview);
        mShowNoData = (TextView) findViewById(R.id.show_no_data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        if (mMCardNo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_my_integral);
    }

    private void ebGetScoreLog(String mc_no, int page_no) {
        EbGetScoreLogRequest request = new EbGetScoreLogRequest();
        // Tagging the request with its page lets the response identify which page it answers, even
        // when a refresh and a load-more overlap.
        request.setTag(Integer.valueOf(page_no));
        EbGetScoreLogEntity logEntity = new EbGetScoreLogEntity();
        logEntity.setMc_no(mc_no);
        logEntity.setPage_no(page_no);
        logEntity.setPage_size(PAGE_SIZE);
        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request.getKey(), logEntity));
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        // A null result is ignored and leaves the loading indicator as it was.
        if (baseResult == null) return;
        if (baseResult instanceof EbGetScoreLogRequest.Result) {
            setLoadingVisible(false);
            EbGetScoreLogRequest.Result scoreResult = (EbGetScoreLogRequest.Result) baseResult;
            int page_no = (Integer) scoreResult.getTag();
            if (scoreResult.ret_code == 0) {
                mNowPageNo = page_no;
                // Page 1 tells the adapter to start over from the first row; later pages are added
                // to the rows already held.
                final boolean updateFromFirst = (page_no == 1);
                mIntegralAdapter.updateData(scoreResult.mLogScoreList, updateFromFirst);
                mTextAllScore.setText("" + scoreResult.total_score);
            }
            int count = mIntegralAdapter.getCount();
            // The empty-state text and the list root are mutually exclusive, and the choice is
            // based on the adapter's total row count.
            mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            mMyIntegralRoot.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            // More pages are assumed only when every page so far was full. For example, page 2
            // with 40 rows gives true, with 35 gives false. After a failure the count is compared
            // against the last page that loaded.
            boolean full_page = (count == PAGE_SIZE * mNowPageNo);
            mPullDownView.notifyComplete(true, full_page);
        }
    }

    @Override
    public void initManager() {
        mIntegralAdapter = new MyIntegralAdapter(this);
        mPullDownView.setAdapter(mIntegralAdapter);
        mPullDownView.setOnPullDownListener(
                new PullDownView.OnPullDownListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh always restarts at page 1, regardless of how many pages are
                        // loaded.
                        ebGetScoreLog(mMCardNo, 1);
                    }

                    @Override
                    public void onMore() {
                        // Load-more asks for one past the last page that succeeded, so after a
                        // failure the same page is requested again.
                        ebGetScoreLog(mMCardNo, mNowPageNo + 1);
                    }
                });
    }

    @Override
    public void onClick(View v) {

    }

}
