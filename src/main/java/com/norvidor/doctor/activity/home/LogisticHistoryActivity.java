/*
 * Shows a paged list of express-delivery history records with pull-to-refresh and load-more.
 * initState loads the first page, the refresh listener reloads page 0, and the load-more listener
 * asks for the page after mPage. Each request carries its page number as its tag. onDataResonse
 * reads that tag back to set mPage, replacing the list for page 0 and appending for any later
 * page. It then tells the pull view whether more rows remain by comparing the adapter's row count
 * with the server's total.
 */
package com.norvidor.doctor.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.LogisticsHistoryAdapter;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.doctor.view.ScrollOverListView;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetExpressHistoryRequest;
import norvidor.protocal.ecard.request.entity.EbGetExpressHistoryEntity;

public class LogisticHistoryActivity extends YiBaoBaseActivity {
    PullDownView mPullDownView;
    LogisticsHistoryAdapter mLogisticsHistoryAdapter;
    /**
     * Last page the server confirmed. It changes only from a successful response's tag, so a
     * failed load-more leaves it as it was and the next pull asks for the same page again.
     */
    private int mPage = 0;
    @Override
    public void onClick(View v) {

    }

    private void getExpressHistory(int page) {
        EbGetExpressHistoryRequest request = new EbGetExpressHistoryRequest();
        EbGetExpressHistoryEntity entity = new EbGetExpressHistoryEntity();
        entity.setPageSize(20);
        entity.setPageNo(page);
        // The tag lets onDataResonse tell a refresh from an appended page without extra state. For
        // example, after pages 0 and 1 have loaded, mPage is 1 and onMore requests page 2.
        request.setTag(page);

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView)findViewById(R.id.pulldown_logistic_history);
    }

    @Override
    public void initManager() {
        mLogisticsHistoryAdapter = new LogisticsHistoryAdapter(this);
        mPullDownView.setAdapter(mLogisticsHistoryAdapter);
        ListView lv = mPullDownView.getListView();
        // The divider height is the resolution scale factor truncated to int, so a scale below 1.0
        // gives a height of 0.
        lv.setDividerHeight((int)(ResolutionUtils.getScaleHeight()* 1.0f));
        lv.setDivider(ContextCompat.getDrawable(this, R.drawable.bg_light_gray));
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                getExpressHistory(0);
            }

            @Override
            public void onMore() {
                getExpressHistory(mPage + 1);
            }
        });
        mPullDownView.setHideFooter();
    }

    @Override
    public void initState() {
        setTitle("历史记录");
        setTitleBarVisible(true);
        ScrollOverListView mylv = (ScrollOverListView) mPullDownView.getListView();
        mylv.setState(2);
        getExpressHistory(mPage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_history);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results of any other request type, and null, are ignored here.
        if (result ==null || !(result instanceof EbGetExpressHistoryRequest.Result)) {
            return;
        }
        EbGetExpressHistoryRequest.Result r = (EbGetExpressHistoryRequest.Result) result;
        // Only a zero ret_code is applied; any other code leaves the list and mPage untouched.
        if (r.ret_code == 0) {
            mPage = (int)r.getTag();
            if (mPage == 0) {
                mLogisticsHistoryAdapter.updateList(r.getLogisticsInfos());
            } else {
                mLogisticsHistoryAdapter.addDataList(r.getLogisticsInfos());
            }
            // Example with pages of 20: the total is 45, and after pages 0 and 1 the adapter holds
            // 40 rows. Since 40 < 45, load-more stays on. After page 2 it holds 45 rows and
            // load-more turns off.
            boolean b = mLogisticsHistoryAdapter.getCount() < r.getTotalCount();
            mPullDownView.notifyComplete(true, b);
        }
    }
}
