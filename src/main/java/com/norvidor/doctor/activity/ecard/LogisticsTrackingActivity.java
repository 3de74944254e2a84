/*
 * Shows delivery tracking for one order. initState reads the coid extra and, when it is non-empty,
 * requests express information from the server. The tracking layout stays hidden from initUI until
 * a successful reply. onDataResonse then fills in the recipient name, phone and address, and hands
 * the log entries of the first express record, sorted newest first, to LogisticsStateAdapter. A
 * failed reply, no express records or an empty log list show the no-data view instead. initManager
 * attaches the adapter to the list view bound in initUI, so initUI has to run before it.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.adapter.LogisticsStateAdapter;
import com.norvidor.xingye.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetExpressInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetExpressInfoEntity;

import model.ExpressInfo;
import model.Loggers;

/**
 * 功        能：物流跟踪界面 <br/>
 */

public class LogisticsTrackingActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the order id, sent as coId in the express request.
     */
    public static final String COID = "coid";
    private ListView mLogistiicsListView;
    private TextView logistics_buyname;
    private TextView logistics_phonenumber;
    private TextView logistics_address;
    private TextView logistics_business_id;
    private TextView mShowNOData;
    private TextView mLogisticsTime;

    private LogisticsStateAdapter mLogisticsAdapter;
    /**
     * Holds the express records from the latest successful reply; only the first one is displayed.
     */
    private List<ExpressInfo> mExpressInfoList;

    private RelativeLayout mRelaTrackRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_tracking);
    }

    @Override
    public void initManager() {
        mLogisticsAdapter = new LogisticsStateAdapter(LogisticsTrackingActivity.this);
        // mLogistiicsListView is assigned in initUI, so this needs initUI to have run.
        mLogistiicsListView.setAdapter(mLogisticsAdapter);
    }

    @Override
    public void initState() {
        setTitle("物流跟踪");
        setTitleBarVisible(true);

        Intent intent = getIntent();
        String co_id = intent.getStringExtra(COID);
        // A null or empty coid sends no request, so the tracking layout stays hidden and no
        // loading indicator appears.
        if (!TextUtils.isEmpty(co_id)) {
            EbGetExpressInfo(co_id);
        }
    }

    @Override
    public void initUI() {
        mLogistiicsListView = findViewById(R.id.logisticst_listview);
        logistics_buyname = findViewById(R.id.logistics_buyname);
        logistics_phonenumber = findViewById(R.id.logistics_phonenumber);
        logistics_address = findViewById(R.id.logistics_address);
        logistics_business_id = findViewById(R.id.logistics_business_id);
        mShowNOData = findViewById(R.id.show_no_data);
        mLogisticsTime = findViewById(R.id.logistics_business_time);
        mRelaTrackRoot = findViewById(R.id.logistics_tracking_root);
        // Hidden until a reply with ret_code 0 makes it visible.
        mRelaTrackRoot.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

        //处理响应结果
        if (result != null && result instanceof EbGetExpressInfoRequest.Result) {
            // Loading is switched off for any express result, whether it succeeded or not.
            setLoadingVisible(false);
            EbGetExpressInfoRequest.Result retResult = (EbGetExpressInfoRequest.Result) result;
            if (retResult.ret_code == 0) {
                // Made visible on success even when there are no log entries, so the recipient
                // fields set below still show.
                mRelaTrackRoot.setVisibility(View.VISIBLE);
                mExpressInfoList = retResult.mExpressInfo;
                if (null != mExpressInfoList && mExpressInfoList.size() > 0) {
                    List<Loggers> loggersList = mExpressInfoList.get(0).getLoggers();
                    // Only the first express record's logs are shown; later records are not used.
                    if (null != mExpressInfoList.get(0).getLoggers() && mExpressInfoList.get(0).getLoggers().size() != 0) {
                        // The courier number of the first record is shown after the "订单编号" label.
                        logistics_business_id.setText("订单编号:" + mExpressInfoList.get(0).getCourierNumber());
                        // Sorts the list returned by getLoggers in place, then passes that same
                        // list to the adapter.
                        Collections.sort(loggersList, new Comparator<Loggers>() {
                            @Override
                            public int compare(Loggers lhs, Loggers rhs) {
                                /**
                                 * 按时间倒序，最新的在前
                                 */
                                String lhsLoggernTime = TimeUtil.getDateYmdHms(lhs.getLogtime());
                                String rhsLoggersTime = TimeUtil.getDateYmdHms(rhs.getLogtime());
                                // Both log times are turned into text with getDateYmdHms and
                                // parsed back to Date before they are compared.
                                Date lhsDate = TimeUtil.stringToDate(lhsLoggernTime);
                                Date rhsDate = TimeUtil.stringToDate(rhsLoggersTime);
                                // Returning 1 when lhs is earlier puts later times first, so
                                // entries at 09:00 and 14:30 end up ordered 14:30, 09:00. Equal
                                // times return 0 and keep their relative order, since
                                // Collections.sort is stable.
                                if (lhsDate.before(rhsDate)) {
                                    return 1;
                                } else if (rhsDate.before(lhsDate)) {
                                    return -1;
                                } else
                                    return 0;
                            }
                        });
                        mLogisticsAdapter.update(loggersList);
                        mShowNOData.setVisibility(View.GONE);
                    } else {
                        mShowNOData.setVisibility(View.VISIBLE);
                    }
                } else {
                    mShowNOData.setVisibility(View.VISIBLE);
                }
                // Recipient fields are set on every successful reply, whether or not any logs were
                // found.
                logistics_buyname.setText("收货人:  " + retResult.recipient_name);
                logistics_phonenumber.setText("联系电话:  " + retResult.recipient_phone);
                logistics_address.setText(retResult.recipient_addr);
            } else {
                mShowNOData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the express request for the given order id and queues it; the reply arrives through
     * onDataResonse.
     */
    private void EbGetExpressInfo(String co_id) {
        //请求实体对象
        EbGetExpressInfoRequest request = new EbGetExpressInfoRequest();
        //参数实体对象
        EbGetExpressInfoEntity entity = new EbGetExpressInfoEntity();
        entity.setCoId(co_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }
}
