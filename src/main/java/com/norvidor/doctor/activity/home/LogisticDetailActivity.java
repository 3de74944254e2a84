/*
 * Shows the tracking history of one parcel whose LogisticsInfo arrives in the EXTRA_LOGISTICS
 * intent extra. initState fills in the courier name and number from that object and requests the
 * detail by its express id. onDataResonse passes a successful result to showLogisticsDetail, which
 * lists the tracking states in a RecyclerView, or shows a no-logistics placeholder when there are
 * none. Menu item 0 opens the history screen.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.LogisticsDetailItemAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.model.LogisticsDetailInfo;
import norvidor.protocal.ecard.model.LogisticsInfo;
import norvidor.protocal.ecard.model.LogisticsStateInfo;
import norvidor.protocal.ecard.request.EbGetExpressDetailRequest;
import norvidor.protocal.ecard.request.entity.EbGetExpressDetailEntity;

public class LogisticDetailActivity extends YiBaoBaseActivity {
    /**
     * Callers must put a LogisticsInfo parcelable under this key, because initState and
     * getExpressDetail use it without a null check.
     */
    public static final String EXTRA_LOGISTICS = "logistics";
    
    private View mLayoutLogistics;
    private TextView mTvExpressName;
    private TextView mTvExpressNo;
    private RecyclerView mRecyclerView;
    
    private View mLayoutMoreInfo;
    private TextView mTvMoreInfo;
    
    private LogisticsInfo mLogisticsInfo;

    private void getExpressDetail(){
        EbGetExpressDetailRequest request = new EbGetExpressDetailRequest();
        EbGetExpressDetailEntity entity = new EbGetExpressDetailEntity();
        // Only the express id is sent. The name and number on screen come from the intent extra,
        // not from this response.
        entity.setExpressId(mLogisticsInfo.getExpressId());

        addRequest(request, new PostDataCreator().getPostData(request.getKey(),entity));
        
        setLoadingVisible(true);
    }
    
    private void showLogisticsDetail(LogisticsDetailInfo logisticsDetailInfo){
        List<LogisticsStateInfo> list = logisticsDetailInfo.getList();
        // A null or empty state list goes to the else branch, which hides the list and shows the
        // 暂无物流 text. After each successful response exactly one of the two areas is visible.
        if(list != null && list.size() > 0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mRecyclerView .setLayoutManager(layoutManager);
            // The adapter is created on the first non-empty response and reused after that, so
            // later responses only replace its data.
            LogisticsDetailItemAdapter adapter = (LogisticsDetailItemAdapter) mRecyclerView .getAdapter();
            if(adapter == null){
                adapter = new LogisticsDetailItemAdapter();
                mRecyclerView .setAdapter(adapter);
                adapter.update(list);
            }else{
                adapter.update(list);
            }
            mRecyclerView .setVisibility(View.VISIBLE);
            mLayoutMoreInfo.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            mLayoutMoreInfo.setVisibility(View.VISIBLE);
            mTvMoreInfo.setText("暂无物流");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so the field is already set before the base class's creation
        // work runs.
        mLogisticsInfo = getIntent().getParcelableExtra(EXTRA_LOGISTICS);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_detail);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("物流详情");
        setTitleMenu(0, "历史记录");
        setTitleBarVisible(true);
        setTitleBarMenuVisible(true);
        
        mTvExpressName.setText(mLogisticsInfo.getExpressName());
        mTvExpressNo.setText(mLogisticsInfo.getExpressNo());
        
        getExpressDetail();
    }

    @Override
    public void initUI() {
        mLayoutLogistics = findViewById(R.id.layout_logistics_item);
        // The included item layout gets a fixed background colour set in code, which replaces the
        // layout's own background.
        mLayoutLogistics.setBackgroundColor(Color.parseColor("#eff0f1"));
        mTvExpressName = (TextView) findViewById(R.id.tv_expressName);
        mTvExpressNo = (TextView) findViewById(R.id.tv_expressNo);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycleview_logistic_detail_item);
        
        mLayoutMoreInfo = findViewById(R.id.layout_more_info);
        mTvMoreInfo = (TextView) findViewById(R.id.tv_more);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult respBase) {
        if (respBase != null && respBase instanceof EbGetExpressDetailRequest.Result) {
            setLoadingVisible(false);
            EbGetExpressDetailRequest.Result data = (EbGetExpressDetailRequest.Result) respBase;
            // The loading indicator is hidden for every result of this type. With a non-zero
            // ret_code neither area changes, so the screen keeps its layout defaults.
            if(data.ret_code == 0){
                showLogisticsDetail(data.getLogisticsDetailInfo());
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            // No extras are passed, so the history screen receives nothing about this parcel.
            Intent intent = new Intent(this, LogisticHistoryActivity.class);
            startActivity(intent);
        }
    }
}
