/*
 * Shows the user's points: a header with the current total and the deductible amount, above a
 * paged list of point records. queryIntegralListNew loads one page of records, and
 * queryTotalIntegralNew loads the totals. Both send a Bearer token from UserStateHelper and both
 * hide the same loading indicator, so whichever answers first clears it. mNowPageNo is moved
 * forward before a load-more request is sent and moved back if that request fails. updateUi then
 * gives the two header blocks a common width once a page has loaded.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.ResolutionUtils;
import com.welveto.utils.CommAppUtils;
import com.welveto.utils.SystemBarV2Helper;
import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.MyHealthBeanAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.PullDownView;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulRequestBody;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.entity.IntegralListBean;
import norvidor.protocal.base.restful.requestbody.QueryIntegralListRequestBody;
import norvidor.protocal.base.restful.requestbody.QueryTotalIntegralRequestBody;
import norvidor.protocal.base.restful.response.IntegralListResponse;
import norvidor.protocal.base.restful.response.TotalIntegralResponse;

public class MyHealthBeanHomeActivity extends YiBaoBaseActivity {

    private PullDownView mPullDownView;
    private TextView mTextHealthBeanCurrent;
    private TextView mTextDjustableAmount;
    private TextView mTextNoData;
    private View mViewMakeBean;
    private View headerView;
    private TextView mTvLimitIntegral;
    private View mTitleBarView;
    private TextView mTvTitleLeft;
    private View mLayoutBack;
    private MyHealthBeanAdapter myHealthBeanAdapter;
    private View mViewAdjustAmount;
    private View mViewHealthBeans;
    /**
     * Page most recently requested; it changes before the response arrives, unlike a "last loaded"
     * counter.
     */
    private int mNowPageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_health_bean);
    }

    /**
     * Empty because both requests on this screen deliver their results through their own
     * RestfulResponseListener.
     */
    @Override
    public void onDataResonse(BaseHttpResult r) {

    }

    @Override
    public void initUI() {
        mPullDownView = findViewById(R.id.healthean_listview);
        // Inflated against the list so it gets the list's layout params, but not attached; it is
        // added below as a non-selectable header row.
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_my_health_bean_head, mPullDownView.getListView(), false);

        ResolutionUtils.scale(headerView);
        mPullDownView.getListView().addHeaderView(headerView, "",false);
        mTextHealthBeanCurrent = headerView.findViewById(R.id.health_bean_current);
        mTextDjustableAmount = headerView.findViewById(R.id.adjustable_amount);
        mViewMakeBean = headerView.findViewById(R.id.make_bean);
        mTvLimitIntegral = headerView.findViewById(R.id.tv_limit_integral);

        mTextNoData = findViewById(R.id.no_data);

        mViewMakeBean.setOnClickListener(this);

        mTitleBarView = findViewById(R.id.layout_title_bar);
        mTvTitleLeft = findViewById(R.id.tv_titlebar_title);
        mLayoutBack = findViewById(R.id.layout_titlebar_back_area);
        mLayoutBack.setOnClickListener(this);

        mViewAdjustAmount = findViewById(R.id.layout_adjustable_amount);
        mViewHealthBeans = findViewById(R.id.layout_health_beans);
    }

    @Override
    public void initManager() {
        myHealthBeanAdapter = new MyHealthBeanAdapter(this);
        mPullDownView.getListView().setAdapter(myHealthBeanAdapter);
        // The list starts out with no more pages offered, until the first page reports a count.
        mPullDownView.notifyComplete(false, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                mNowPageNo = 1;
                queryIntegralListNew(mNowPageNo);
            }

            @Override
            public void onMore() {
                // Advanced before the request, so a failed page has to be undone in the listener.
                mNowPageNo += 1;
                queryIntegralListNew(mNowPageNo);
            }
        });
    }

    @Override
    public void initState() {
        mTvTitleLeft.setText("收支记录");
        // The title bar is transparent and the status bar immersive, so SystemBarV2Helper pads the
        // title bar to sit below the status bar.
        mTitleBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        SystemBarV2Helper.immersiveStatusBar(this, 0f);
        SystemBarV2Helper.setPadding(this, mTitleBarView);
        int ecardCount = EcardListHelper.getInstance().getEcardCount();
        // With no e-card, the limit label gets the points-mall-only text and the deductible amount
        // is hidden. With one or more, the "up to" label shows beside the amount.
        if (ecardCount < 1) {
            mTvLimitIntegral.setText("仅限在积分商城使用");
            mTextDjustableAmount.setVisibility(View.GONE);
        } else {
            mTvLimitIntegral.setText("最高可抵");
            mTextDjustableAmount.setVisibility(View.VISIBLE);
        }
        mNowPageNo = 1;
        queryIntegralListNew(mNowPageNo);
        //请求健豆、调整金额
        queryTotalIntegralNew();
        setLoadingVisible(true);

    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == mViewMakeBean) {// 做健豆
            // The make-bean header button opens the points mall screen by its name.
            ActivityUtils.goToActivity("积分商城", this);
        } else if (v == mLayoutBack) {// 返回
            finish();
        }
    }


    /**
     * Requests one page of point records. pageNo is final, so each listener compares its own page
     * with mNowPageNo before undoing the counter; a newer request that has since changed the
     * counter is left alone.
     */
    public void queryIntegralListNew(final int pageNo){
        RestfulRequest request= null;
        QueryIntegralListRequestBody requestBody = new QueryIntegralListRequestBody();
        requestBody.putHeader("Authorization",String.format("Bearer %s",UserStateHelper.getInstance().getTokenId()));
        requestBody.setPage(pageNo);
        request = new RestfulRequest(Request.Method.GET,requestBody,new RestfulResponseListener<IntegralListResponse>() {
            @Override
            public void onResponse(IntegralListResponse integralListResponse) {
                setLoadingVisible(false);
                // An unsuccessful response hides the loading indicator and leaves the list as it
                // was; for a later page the counter steps back so the same page is asked again.
                if(integralListResponse.isSuccess()){
                    IntegralListResponse responseData = integralListResponse.getData();
                    boolean reLoad = false;
                    // Only page 1 replaces the adapter data; later pages are passed with reLoad
                    // false.
                    if (pageNo == 1){
                        reLoad = true;
                    }
                    List<IntegralListBean> items = responseData.getItems();
                    myHealthBeanAdapter.updateData(items,reLoad);
                    // The no-data text is judged by this page's items alone, not by what the
                    // adapter already holds.
                    mTextNoData.setVisibility(items.size()>0?View.GONE:View.VISIBLE) ;

                    // More pages are offered while the server's total count exceeds the rows held:
                    // count 45 with 40 rows gives true, and 45 rows gives false.
                    boolean b = responseData.getCount() > myHealthBeanAdapter.getCount();
                    mPullDownView.notifyComplete(false, b);

                    // Runs after each successful page, so the header blocks are re-aligned once
                    // the list has data.
                    updateUi();
                } else if (pageNo > 1 && mNowPageNo == pageNo) {
                    mNowPageNo = pageNo - 1;
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                setLoadingVisible(false);
                if (pageNo > 1 && mNowPageNo == pageNo) {
                    mNowPageNo = pageNo - 1;
                }
                handleError(volleyError);
            }
        });
        addRequest(request);
    }

    /**
     * Loads the total points and the deductible amount. The total is also stored in
     * UserStateHelper for other screens, and both figures are shown through
     * CommAppUtils.retainTwoNumber, the amount with a yuan suffix.
     */
    public void queryTotalIntegralNew(){
        RestfulRequest request= null;
        RestfulRequestBody requestBody = new QueryTotalIntegralRequestBody();
        requestBody.putHeader("Authorization",String.format("Bearer %s",UserStateHelper.getInstance().getTokenId()));

        request = new RestfulRequest(Request.Method.GET,requestBody,new RestfulResponseListener<TotalIntegralResponse>() {
            @Override
            public void onResponse(TotalIntegralResponse totalIntegralResponse) {
                setLoadingVisible(false);
                if(totalIntegralResponse.isSuccess()){
                    TotalIntegralResponse data = totalIntegralResponse.getData();
                    // A successful response without a data body leaves the header text unchanged.
                    if(data!=null){
                        UserStateHelper.getInstance().setUser_integral(data.getTotal_integral());
                        mTextHealthBeanCurrent.setText(CommAppUtils.retainTwoNumber(data.getTotal_integral()));
                        mTextDjustableAmount.setText(CommAppUtils.retainTwoNumber(data.getDeductible_amount()) + "元");
                    }
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                setLoadingVisible(false);
                handleError(volleyError);
            }
        });
        addRequest(request);
    }

    /**
     * Makes both header blocks as wide as the wider one, as measured by ViewUtils.getViewWidth:
     * widths 120 and 150 both become 150.
     */
    public void updateUi() {
        int width1 = ViewUtils.getViewWidth(mViewAdjustAmount);
        int width2 = ViewUtils.getViewWidth(mViewHealthBeans);

        int maxWidth = Math.max(width1, width2);
        ViewGroup.LayoutParams layoutParams = mViewAdjustAmount.getLayoutParams();
        layoutParams.width = maxWidth;
        mViewAdjustAmount.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = mViewHealthBeans.getLayoutParams();
        layoutParams1.width = maxWidth;
        mViewHealthBeans.setLayoutParams(layoutParams1);
    }
}
