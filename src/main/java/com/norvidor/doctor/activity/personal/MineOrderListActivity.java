/*
 * Lists the user's order entries and opens the chosen one as a web page. initUI binds the entries
 * and shows the mbgl entry only when more than one e-card exists. initState then checks the
 * default card's configuration: if it hides the "ylfw" function, the medical-treatment entry is
 * hidden and the tv_nothing text is shown. onClick picks the URL by the tapped view, and the home
 * doctor entry wraps its target in a proxy URL.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.customized.CustomerConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import norvidor.protocal.base.BaseHttpResult;

/**
 * 我的订单
 */
public class MineOrderListActivity extends YiBaoBaseActivity {
    /**
     * Starting visibility comes from the layout; only initUI and initState change it.
     */
    private RelativeLayout layoutMedicalTreatmentOrder;
    private RelativeLayout mLayoutMbglOrder;
    private TextView mTvNothing;
    private RelativeLayout mLayoutHomeDoctorOrder;
    private RelativeLayout mLayoutInternetHospital;

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("我的订单");
        setTitleBarVisible(true);

        // 默认卡隐藏医疗服务功能时，隐藏对应订单入口
        if (CustomerConfig.needHideAppFunction(EcardListHelper.getInstance().getDefaultCard(), "ylfw")) {
            // Uses views bound in initUI, so initUI must have run before initState.
            layoutMedicalTreatmentOrder.setVisibility(View.GONE);
            mTvNothing.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initUI() {
        layoutMedicalTreatmentOrder = (RelativeLayout) findViewById(R.id.layout_medical_treatment_order);
        mLayoutMbglOrder = (RelativeLayout) findViewById(R.id.layout_mbgl_order);
        mLayoutInternetHospital = (RelativeLayout) findViewById(R.id.layout_internet_hospital);

        // 多于一张卡时才显示该订单入口
        if (EcardListHelper.getInstance().getEcardCount() > 1) {
            // Only ever set to VISIBLE here; with one card or none, the layout's own visibility
            // stays.
            mLayoutMbglOrder.setVisibility(View.VISIBLE);
        }
        mTvNothing = (TextView) findViewById(R.id.tv_nothing);
        mLayoutHomeDoctorOrder = (RelativeLayout) findViewById(R.id.layout_home_doctor_order);

        layoutMedicalTreatmentOrder.setOnClickListener(this);
        mLayoutInternetHospital.setOnClickListener(this);
        mLayoutMbglOrder.setOnClickListener(this);
        mLayoutHomeDoctorOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == layoutMedicalTreatmentOrder) {
            ActivityUtils.goToWebpage(this, ActivityUtils.MEDICAL_SERVICE_ORDER);
        } else if (v == mLayoutMbglOrder) {
            ActivityUtils.goToWebpage(this, ActivityUtils.MBGL_ORDER);
        } else if (v == mLayoutHomeDoctorOrder) {
            // Java always supports UTF-8, so this catch exists only because the exception is
            // checked and is not reached in practice.
            try {
                // The target URL is URL-encoded so its own ':' and '/' are kept as part of one
                // value of the proxy address's url parameter.
                String url = "https://m.health-portal.example/views/hm/hm-proxy.jsp?url=" +
                        URLEncoder.encode("https://m-user.consult-portal.example/myConsult", "UTF-8");
                ActivityUtils.goToWebpage(this, url);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else if (v == mLayoutInternetHospital) {
            // This target is opened directly, without the proxy wrapping used for the home doctor
            // entry.
            String url = "https://m-user.consult-portal.example/perOrder";
            ActivityUtils.goToWebpage(this, url);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult obj) {
    }
}
