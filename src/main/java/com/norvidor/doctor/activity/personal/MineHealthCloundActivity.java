/*
 * Shows the user's health archive: a profile header, tiles for reports, and six kinds of
 * monitoring records, each with a record count. initState fills the header from the cached user in
 * UserStateHelper, then sends a user-info request and a count request. onDataResonse refreshes
 * either the header or the count labels, depending on which Result arrives. An observer on
 * UserStateHelper is registered in initManager and removed in onDestroy; when notified with the
 * state 2, it resends the user-info request. onClick sends each tile to its screen or web page,
 * passing the user's own FamilyExtra where a screen needs one.
 */
package com.norvidor.doctor.activity.personal;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welveto.utils.SystemBarV2Helper;
import com.welveto.utils.Utils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.content.WeightHeaderHandler;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

import java.util.Observable;
import java.util.Observer;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetCloudGroupCountRequest;
import norvidor.protocal.foreground.request.entity.JbGetCloudGroupCountEntity;
import norvidor.protocal.user.request.JbuGetUserInfoRequest;
import norvidor.protocal.user.request.entity.JbuGetUserInfoEntity;

import model.User;

/**
 * 我的健康档案
 */
public class MineHealthCloundActivity extends YiBaoBaseActivity {

    /**
     * Kept in a field so onDestroy can remove this same instance from the shared UserStateHelper.
     */
    private Observer mFamilyStateObserver;

    private LinearLayout mLayoutTitlebarBackArea;
    private View mLayoutBasicUserInfo;
    private TextView mTvTitle, mTvRightMenu;
    private ImageCircleView mIvUserAvatar;
    private TextView mTvUserName;
    private TextView mTvNoBasicInfo;
    private TextView mTvAge;
    private TextView mTvMarriage;
    private TextView mTvWeightDesc;
    private View mLayoutAgeMarriage;
    private LinearLayout layoutHealthPc;
    private LinearLayout layoutTjbg;
    private LinearLayout layoutFxbg;
    private LinearLayout layoutJyjl;
    private RelativeLayout layoutHealthPressure;
    private RelativeLayout layoutSugarRecord;
    private RelativeLayout layoutUricRecord;
    private RelativeLayout layoutWeightRecord;
    private RelativeLayout layoutStepRecord;
    private RelativeLayout layoutOxygenRecord;
    /**
     * Bound in onCreate right after setContentView rather than in initUI, and written only by the
     * count reply.
     */
    private TextView tvCountPressure,tvCountSugar,tvCountUric,tvCountWeight,tvCountStep,tvCountOxygen;


    /**
     * 生成记录条数描述
     * @param count
     * @return
     */
    private String getCountDesc(Integer count) {
        // A missing count shows an empty label; a count of 12 becomes "共12条".
        if (count == null) { return ""; }
        return "共" + count + "条";
    }

    private void getInfo() {
        // Sets no fields on the entity. The reply is handled by the JbuGetUserInfoRequest.Result
        // branch of onDataResonse.
        JbuGetUserInfoRequest request = new JbuGetUserInfoRequest();
        JbuGetUserInfoEntity reqEntity = new JbuGetUserInfoEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), reqEntity));
    }

    private void showUserInfo(User user) {
        // A null user changes nothing, so the header keeps whatever it showed before.
        if (user != null) {
            ImageLoader.loadImageGlide(mIvUserAvatar, user.getHead_thumb(), R.drawable.me_message_head_portrait_two);
            mTvUserName.setText(user.getReal_name());
            // Age, marital state and the weight label appear only when both height and weight are
            // set. Otherwise only the no-basic-info text shows.
            if (user.getUser_height() != null && user.getUser_weight() != null) {
                mTvNoBasicInfo.setVisibility(View.GONE);
                mLayoutAgeMarriage.setVisibility(View.VISIBLE);
                // Example: an age of 30 shows as "30岁".
                mTvAge.setText(Utils.getAge(user.getBirth_day()) + "岁");
                mTvMarriage.setText(user.getMarital_state());
                // 体重标签
                mTvWeightDesc.setText(WeightHeaderHandler.getWeightState(user.getUser_height()
                        , user.getUser_height().floatValue(), user.getUser_weight()).textDesc);
            } else {
                mTvNoBasicInfo.setVisibility(View.VISIBLE);
                mLayoutAgeMarriage.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取各个类型的个数
     */
    public void getCloudGroupCount() {
        // Counts are requested for the logged-in user's id; the reply fills the six count labels.
        JbGetCloudGroupCountRequest request = new JbGetCloudGroupCountRequest();
        JbGetCloudGroupCountEntity entity = new JbGetCloudGroupCountEntity();
        entity.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }


    @Override
    public void initManager() {
        mFamilyStateObserver = new Observer () {
            @Override
            public void update(Observable observable, Object arg) {
                // Only an Integer argument equal to 2 triggers a refetch. Other values and
                // non-Integer arguments are ignored.
                if (arg instanceof Integer) {
                    int nState = (Integer) arg;
                    switch(nState) {
                        case 2: {
                            MineHealthCloundActivity.this.getInfo();
                        } break;
                    }
                }
            }
        };
        // Registered on a shared singleton, so it must be removed in onDestroy; otherwise the
        // helper keeps a reference to this activity and can call getInfo after it is gone.
        UserStateHelper.getInstance().addObserver(mFamilyStateObserver);
    }

    @Override
    public void initState() {
        mTvTitle.setText("健康档案");
        mTvRightMenu.setVisibility(View.VISIBLE);
        // The cached user fills the header at once, and getInfo replaces it when the reply
        // arrives.
        showUserInfo(UserStateHelper.getInstance().getUser());
        getInfo();
        getCloudGroupCount();
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = findViewById(R.id.layout_titlebar_back_area);
        // These ids come from norvidor.protocal.R, not the app's own R.
        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title);
        mTvRightMenu = findViewById(R.id.tv_right_menu);
        mLayoutBasicUserInfo = findViewById(R.id.layout_head_basic_user_info);
        mTvUserName = findViewById(norvidor.protocal.R.id.tv_user_name);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);
        mTvNoBasicInfo = findViewById(R.id.tv_no_basic_info);
        mTvAge = findViewById(R.id.tv_age);
        mTvMarriage = findViewById(R.id.tv_marriage);
        mTvWeightDesc = findViewById(R.id.tv_weight_desc);
        mLayoutAgeMarriage = findViewById(R.id.layout_age_marriage);
        layoutHealthPc = (LinearLayout) findViewById(R.id.layout_health_pc);
        layoutTjbg = (LinearLayout) findViewById(R.id.layout_tjbg);
        layoutFxbg = (LinearLayout) findViewById(R.id.layout_fxbg);
        layoutJyjl = (LinearLayout) findViewById(R.id.layout_jyjl);
        layoutHealthPressure = (RelativeLayout) findViewById(R.id.layout_health_pressure);
        layoutSugarRecord = (RelativeLayout) findViewById(R.id.layout_sugar_record);
        layoutUricRecord = (RelativeLayout) findViewById(R.id.layout_uric_record);
        layoutWeightRecord = (RelativeLayout) findViewById(R.id.layout_weight_record);
        layoutStepRecord = (RelativeLayout) findViewById(R.id.layout_step_record_p);
        layoutOxygenRecord = (RelativeLayout) findViewById(R.id.layout_oxygen_record);

        // All thirteen views share this activity as their click listener, and onClick tells them
        // apart by identity.
        mTvRightMenu.setOnClickListener(this);
        mLayoutBasicUserInfo.setOnClickListener(this);
        mLayoutTitlebarBackArea.setOnClickListener(this);
        layoutHealthPc.setOnClickListener(this);
        layoutTjbg.setOnClickListener(this);
        layoutFxbg.setOnClickListener(this);
        layoutJyjl.setOnClickListener(this);
        layoutHealthPressure.setOnClickListener(this);
        layoutSugarRecord.setOnClickListener(this);
        layoutUricRecord.setOnClickListener(this);
        layoutWeightRecord.setOnClickListener(this);
        layoutStepRecord.setOnClickListener(this);
        layoutOxygenRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutTitlebarBackArea) {
            onBackPressed();
        }  else if (v == layoutHealthPc) {
            // 健康评测
            ActivityUtils.goToActivity("健康评测", this);
        } else if (v == layoutTjbg) {
            // 体检报告
            FamilyExtra self = FcFamilyListHelper.getInstance().getMySelf();
            // The user's own FamilyExtra is sent under the key "family". The records screen and
            // the monitoring screen use the same key.
            Intent intent = new Intent(this, PhysicalEReportActivity.class);
            intent.putExtra("family", self);
            startActivity(intent);
        } else if (v == layoutJyjl) {
            // 就医记录
            FamilyExtra self = FcFamilyListHelper.getInstance().getMySelf();
            Intent intent = new Intent(this, HospitalizeActivity.class);
            intent.putExtra("family", self);
            startActivity(intent);
        } else if (v == layoutFxbg) {
            // 分析报告
            ActivityUtils.goToWebpage(this, ActivityUtils.PERSONAL_PHYSICAL_REPORT + UserStateHelper.getInstance().getUserId());
        } else if (v == mTvRightMenu) {
            startActivity(MyFamiliesActivity.getLaunchIntent(this));
        } else if (v == mLayoutBasicUserInfo) {
            ActivityUtils.goToActivity("基础信息", this);
        } else if (v == layoutHealthPressure) {// 血压
            // The show_type codes do not follow tile order: pressure 0, sugar 1, weight 2, step 4,
            // uric 5, oxygen 6. Code 3 is not used here.
            startRecordDetail(0);
        } else if (v == layoutSugarRecord) {// 血糖
            startRecordDetail(1);
        } else if (v == layoutUricRecord) {// 尿酸
            startRecordDetail(5);
        } else if (v == layoutWeightRecord) {// 体重
            startRecordDetail(2);
        } else if (v == layoutStepRecord) {// 健步走
            startRecordDetail(4);
        } else if (v == layoutOxygenRecord) {// 血氧
            startRecordDetail(6);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_health_clound);
        // On API 23 and above, the content is laid out behind the status bar and the status bar
        // icons are drawn dark for a light background.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        tvCountPressure = (TextView) findViewById(R.id.tv_count_pressure);
        tvCountSugar = (TextView) findViewById(R.id.tv_count_sugar);
        tvCountUric = (TextView) findViewById(R.id.tv_count_uric);
        tvCountWeight = (TextView) findViewById(R.id.tv_count_weight);
        tvCountStep = (TextView) findViewById(R.id.tv_count_step);
        tvCountOxygen = (TextView) findViewById(R.id.tv_count_oxygen);
    }

    @Override
    public void onDataResonse(BaseHttpResult obj) {
        if (obj == null) return;
        if (obj instanceof JbuGetUserInfoRequest.Result) {
            JbuGetUserInfoRequest.Result result = (JbuGetUserInfoRequest.Result) obj;
            // A nonzero ret_code leaves the header as it was.
            if (result.ret_code == 0) {
                showUserInfo(result.mUser);
            }
        } else if (obj instanceof JbGetCloudGroupCountRequest.Result) {
            JbGetCloudGroupCountRequest.Result result = (JbGetCloudGroupCountRequest.Result) obj;
            if (result.ret_code == 0) {
                // Each label is set from its own count field, so a null field clears only that
                // label to an empty string.
                tvCountWeight.setText(getCountDesc(result.weight_count));
                tvCountPressure.setText(getCountDesc(result.bp_count));
                tvCountSugar.setText(getCountDesc(result.bs_count));
                tvCountUric.setText(getCountDesc(result.ua_count));
                tvCountStep.setText(getCountDesc(result.sport_count));
                tvCountOxygen.setText(getCountDesc(result.oxygen_count));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before initManager created the observer.
        // Removal happens before super.onDestroy.
        if (mFamilyStateObserver != null) {
            UserStateHelper.getInstance().deleteObserver(mFamilyStateObserver);
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onResume() {
        super.onResume();
        // Tinting runs on every resume, so the white status bar is applied again when the user
        // returns from another screen.
        int lightStatusBarColor = ContextCompat.getColor(this, R.color.backcolor_white);
        SystemBarV2Helper.tintStatusBar(this, lightStatusBarColor, 0f);
    }

    /**
     * 启动监测详情
     * @param showType 监测类型
     */
    public void startRecordDetail(int showType) {
        // Uses the user's own family entry, so the monitoring screen shows this user's records;
        // showType picks the record kind.
        FamilyExtra self = FcFamilyListHelper.getInstance().getMySelf();
        Intent intent = new Intent(this, HealthMonitorActivity.class);
        intent.putExtra("show_type", showType);
        intent.putExtra("family", self);
        startActivity(intent);
    }

}
