/*
 * Shows a horizontal row of recommended products for the current measuring device, with a title,
 * colour scheme and search link that depend on the device type. initState first picks the device's
 * settings in initConfig and then posts a recommendation request whose id depends on that choice.
 * onDataResonse fills MyProductAdapter from the result and shows the cell only when it holds at
 * least one product. Tapping the header area opens the search URL chosen in initConfig. initUI
 * must run before initManager and initState, since both use the views it looks up.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.family.adapter.MyProductAdapter;
import com.norvidor.doctor.activity.home.logic.MeasureAssist;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.xingye.R;

import java.net.URLEncoder;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.product.request.GetRecommendFromLaobaiRequest;
import norvidor.protocal.product.request.entity.GetRecommendListEntity;

/**
 * module：用药必备的Cell
 */
public class RecommendProductContent extends BaseViewContent {

    private MyProductAdapter mMyProductAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Header area and the only click target; a tap opens mUrl.
     */
    private View mLayoutAll;
    private TextView mTextTitle, mTextAll;
    /**
     * Strip above the list, tinted per device in initConfig.
     */
    private View mViewSep;

    /**
     * Sent as rp_id; stays at its default 0 when the device type matches none of the four cases in
     * initConfig.
     */
    private int mRecommendRpID;
    private String mUrl;
    private String mTitleName;

    private final static int RECOMMEND_ID_BLOOD_PRESSURE = 1614;//血压
    private final static int RECOMMEND_ID_BLOOD_SUGAR = 1615;//血糖
    private final static int RECOMMEND_ID_WEIGHT = 1616;//体重
    private final static int RECOMMEND_ID_UCID = 1617;//尿酸

    public RecommendProductContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_recommend_product);
    }

    @Override
    public void initUI() {
        mViewSep = findViewById(R.id.view_product_top);
        mLayoutAll = findViewById(R.id.view_recommend_product);
        mLayoutAll.setOnClickListener(this);
        mTextTitle = (TextView) findViewById(R.id.text_recommend_title);
        mTextAll = (TextView) findViewById(R.id.tv_all);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview_recommend_product);
    }

    @Override
    public void initManager() {
        mRecyclerView.setHasFixedSize(true);
        // Products scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mMyProductAdapter = new MyProductAdapter(getContext());
        mRecyclerView.setAdapter(mMyProductAdapter);
    }

    @Override
    public void initState() {
        // initConfig has to run first because it sets mRecommendRpID, which the request below
        // reads.
        initConfig();
        //请求
        getRecommondProduct(mRecommendRpID);
    }

    public int getItemCount() {
        // Taken from the adapter, so it is zero until a response has been applied.
        return mMyProductAdapter.getItemCount();
    }

    private void getRecommondProduct(int rpId) {
        GetRecommendFromLaobaiRequest request = new GetRecommendFromLaobaiRequest();
        GetRecommendListEntity entity = new GetRecommendListEntity();
        // The id goes out as a string, so 1614 becomes "1614"; the use_plat value is fixed.
        entity.setRp_id("" + rpId);
        entity.setUse_plat("2");
        // The result arrives later through onDataResonse and is matched there by its Result type.
        addRequest(request, new PostDataCreator<GetRecommendListEntity>().getPostData(request.getKey(), entity));
    }

    /**
     * 根据当前的不同设备确定请求数据
     */
    private void initConfig() {
        // The four if blocks are independent, and only the one matching type changes anything.
        // Each sets the title, rp id, search URL, "all" text colour, trailing drawable and
        // separator colour together.
        DeviceType type = MeasureAssist.getDeviceType(getContext());
        // The try is needed because URLEncoder.encode with a charset name declares
        // UnsupportedEncodingException. If anything inside throws, the stack trace is printed and
        // the title is left unset.
        try {
            //血压
            if (type == DeviceType.BLOOD_PRESSURE) {
                mTitleName = "控压必备";
                mRecommendRpID = RECOMMEND_ID_BLOOD_PRESSURE;
                // The keyword is URL-encoded as UTF-8 and appended to the base search URL.
                mUrl = ActivityUtils.LAOBAI_SEARCH_URL + URLEncoder.encode("血压", "utf-8");
                mTextAll.setTextColor(Color.parseColor("#cf9261"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#fff8ee"));
            }

            //血糖
            if (type == DeviceType.BLOOD_SUGAR) {
                mTitleName = "控糖必备";
                mRecommendRpID = RECOMMEND_ID_BLOOD_SUGAR;
                mUrl = ActivityUtils.LAOBAI_SEARCH_URL + URLEncoder.encode("血糖", "utf-8");
                mTextAll.setTextColor(Color.parseColor("#c8b354"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#f7f7e7"));
            }

            //体脂
            if (type == DeviceType.FAT_SCALE) {
                mTitleName = "修炼必备";
                mRecommendRpID = RECOMMEND_ID_WEIGHT;
                mUrl = ActivityUtils.LAOBAI_SEARCH_URL + URLEncoder.encode("运动", "utf-8");
                mTextAll.setTextColor(Color.parseColor("#3f4785"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#f0f0fa"));
            }

            //尿酸
            if (type == DeviceType.URIC_ACID) {
                mTitleName = "高尿酸必备";
                mRecommendRpID = RECOMMEND_ID_UCID;
                mUrl = ActivityUtils.LAOBAI_SEARCH_URL + URLEncoder.encode("尿酸", "utf-8");
                mTextAll.setTextColor(Color.parseColor("#5ca1ba"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_all_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#eaf8f8"));
            }

            // Runs after all four checks, so a type matching none of them sets the title to
            // whatever mTitleName already holds.
            mTextTitle.setText(mTitleName);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAll) {
            ActivityUtils.goToWebpage(getContext(), mUrl);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {
        // Only GetRecommendFromLaobaiRequest results are handled and other responses are ignored;
        // super is not called here, unlike the other cells.
        if (response != null && response instanceof GetRecommendFromLaobaiRequest.Result) {
            GetRecommendFromLaobaiRequest.Result result = (GetRecommendFromLaobaiRequest.Result) response;
            // The adapter receives the result's list and is then told to redraw every row.
            mMyProductAdapter.update(result.mRecommendList);
            mMyProductAdapter.notifyDataSetChanged();
            // An empty result hides the whole cell instead of showing an empty row.
            setVisible(mMyProductAdapter.getItemCount() > 0);
        }
    }

    @Override
    public void update(Object data) {

    }

}
