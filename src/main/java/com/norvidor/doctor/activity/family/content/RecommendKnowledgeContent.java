/*
 * Fills a knowledge panel, made of a header link and four category tiles, for the device type
 * found for the current context; each of them opens a fitness-coach section. initUI binds the
 * views and registers this object as click listener for the header and the tiles. initManager then
 * runs initMeasureType, which picks one set of section URLs, colors, icons and labels for blood
 * pressure, blood sugar or uric acid. onClick maps the tapped view to the URL stored for it. No
 * network request is made, and initState does nothing.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.home.logic.MeasureAssist;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.xingye.R;

/**
 * initMeasureType writes into views that initUI finds, so initUI must run before initManager.
 */
public class RecommendKnowledgeContent extends BaseViewContent {
    private TextView mTvKnowledgeTitle;
    private TextView mTvKnowledgeAll;
    private View mLayoutBloodpressureInfo;
    private View mLayoutNovice;
    private View mLayoutFoodSport;
    private View mLayoutDrugTreament;
    private View mLayoutComplication;
    private ImageView mIvNew;
    private ImageView mIvFood;
    private ImageView mIvTreament;
    private ImageView mIvComplication;
    private TextView mTvNew;
    private TextView mTvFood;
    private TextView mTvTreament;
    private TextView mTvComplicaiton;
    /**
     * Set only by initMeasureType. For any device type other than the three it handles, these
     * fields stay null and onClick passes null on.
     */
    private String mInfoUrl;
    private String mInfoNewUrl;
    private String mInfoFoodUrl;
    private String mInfoTreamUrl;
    private String mInfoComplicationUrl;
    private View mViewSep;

    public RecommendKnowledgeContent(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.measure_common_recommend_knowledge);
    }

    @Override
    public void initManager() {
        initMeasureType();
    }

    @Override
    public void initUI() {
        mTvKnowledgeTitle = (TextView) findViewById(R.id.text_health_title);
        mTvKnowledgeAll = (TextView) findViewById(R.id.tv_knowledge_all);
        mLayoutBloodpressureInfo = findViewById(R.id.view_health_info);
        mLayoutNovice = findViewById(R.id.layout_novice);
        mLayoutFoodSport = findViewById(R.id.layout_food_sport);
        mLayoutDrugTreament = findViewById(R.id.layout_drug_treament);
        mLayoutComplication = findViewById(R.id.layout_complication);
        // All five views share this object as their listener, and onClick tells them apart by
        // identity.
        mLayoutBloodpressureInfo.setOnClickListener(this);
        mLayoutNovice.setOnClickListener(this);
        mLayoutFoodSport.setOnClickListener(this);
        mLayoutDrugTreament.setOnClickListener(this);
        mLayoutComplication.setOnClickListener(this);
        mIvNew = (ImageView) findViewById(R.id.iv_new);
        mTvNew = (TextView) findViewById(R.id.tv_new);
        mIvFood = (ImageView) findViewById(R.id.iv_food);
        mTvFood = (TextView) findViewById(R.id.tv_food);
        mIvTreament = (ImageView) findViewById(R.id.iv_treament);
        mTvTreament = (TextView) findViewById(R.id.tv_treament);
        mIvComplication = (ImageView) findViewById(R.id.iv_complication);
        mTvComplicaiton = (TextView) findViewById(R.id.tv_complication);
        mViewSep = findViewById(R.id.view_knowledge_sep);
    }
    @Override
    public void onClick(View v) {
        // Each view has its own URL field. For the header, mInfoUrl holds the same overview
        // constant that RecommendInfoContent's 'all' link opens for blood pressure, blood sugar
        // and uric acid.
        if (v == mLayoutBloodpressureInfo) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoUrl);
        } else if (v == mLayoutNovice) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoNewUrl);
        } else if (v == mLayoutFoodSport) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoFoodUrl);
        } else if (v == mLayoutDrugTreament) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoTreamUrl);
        } else if (v == mLayoutComplication) {
            ActivityUtils.gotoFitnessCoach(getContext(), mInfoComplicationUrl);
        }
    }

    /**
     * Left empty because the panel is static and needs no data once initManager has styled it.
     */
    @Override
    public void initState() {

    }

    /**
     * Reads the device type once, and each of the three branches sets the same fields so that
     * every tile gets a URL, an icon, a label and a text color. A type outside the three, such as
     * FAT_SCALE, matches no branch, so the views keep the layout's own look.
     */
    private void initMeasureType() {
        DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if (deviceType == DeviceType.BLOOD_PRESSURE) {
            mInfoUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO;
            mInfoNewUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_NEW;
            mInfoFoodUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_FOOD;
            mInfoTreamUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_DRUG;
            mInfoComplicationUrl = ActivityUtils.FITNESS_BLOODPRESSURE_INFO_COMPLICATION;
            // The separator background and the header link color differ by type. In this branch
            // the header link shares the tile label color, while the other two branches give it a
            // separate color.
            mViewSep.setBackgroundColor(Color.parseColor("#fff8ee"));
            int complicationColorValue = Color.parseColor("#cd9261");
            mTvKnowledgeTitle.setText("血压知识");
            mTvKnowledgeAll.setTextColor(complicationColorValue);
            mTvKnowledgeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_all_button, 0);

            mIvNew.setImageResource(R.drawable.bloodpressurexinshoubidu_button);
            mIvFood.setImageResource(R.drawable.bloodpressure_yinshiyundong_button);
            mIvTreament.setImageResource(R.drawable.bloodpressure_yaopingzhiliao_button);
            mIvComplication.setImageResource(R.drawable.bloodpressure_bingfazheng_button);
            mTvNew.setTextColor(complicationColorValue);
            mTvFood.setTextColor(complicationColorValue);
            mTvTreament.setTextColor(complicationColorValue);
            mTvComplicaiton.setTextColor(complicationColorValue);
            mTvNew.setText("新手必读");
            mTvFood.setText("饮食运动");
            mTvTreament.setText("药品治疗");
            mTvComplicaiton.setText("并发症");


        } else if (deviceType == DeviceType.BLOOD_SUGAR) {
            // For blood sugar the second and third tiles get labels and icons that differ from the
            // other two types. They still open the FOOD and DRUG sections held in mInfoFoodUrl and
            // mInfoTreamUrl.
            mInfoUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO;
            mInfoNewUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_NEW;
            mInfoFoodUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_FOOD;
            mInfoTreamUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_DRUG;
            mInfoComplicationUrl = ActivityUtils.FITNESS_BLOODSUGAR_INFO_COMPLICATION;

            mViewSep.setBackgroundColor(Color.parseColor("#f7f7e7"));
            // The four tile labels share this one color, while the header link gets its own color
            // on the next lines.
            int complicationColorValue = Color.parseColor("#896a17");
            mTvKnowledgeTitle.setText("血糖知识");
            mTvKnowledgeAll.setTextColor(Color.parseColor("#c8b354"));
            mTvKnowledgeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_button, 0);

            mIvNew.setImageResource(R.drawable.bloodsugar_xinshoubidu_button);
            mIvFood.setImageResource(R.drawable.bloodsugar_yixingtangniaobing_button);
            mIvTreament.setImageResource(R.drawable.bloodsugar_erxingtangniaobing_button);
            mIvComplication.setImageResource(R.drawable.bloodsugar_bingfazheng_button);
            mTvNew.setTextColor(complicationColorValue);
            mTvFood.setTextColor(complicationColorValue);
            mTvTreament.setTextColor(complicationColorValue);
            mTvComplicaiton.setTextColor(complicationColorValue);
            mTvNew.setText("新手必读");
            mTvFood.setText("1型糖尿病");
            mTvTreament.setText("2型糖尿病");
            mTvComplicaiton.setText("并发症");

        } else if (deviceType == DeviceType.URIC_ACID){
            // Uric acid uses the same four tile labels as blood pressure, with its own separator
            // color, text colors and icons.
            mInfoUrl = ActivityUtils.FITNESS_URIC_INFO;
            mInfoNewUrl = ActivityUtils.FITNESS_URIC_INFO_NEW;
            mInfoFoodUrl = ActivityUtils.FITNESS_URIC_INFO_FOOD;
            mInfoTreamUrl = ActivityUtils.FITNESS_URIC_INFO_DRUG;
            mInfoComplicationUrl = ActivityUtils.FITNESS_URIC_INFO_COMPLICATION;

            mViewSep.setBackgroundColor(Color.parseColor("#eaf8f8"));
            int complicationColorValue = Color.parseColor("#20667c");
            mTvKnowledgeTitle.setText("尿酸知识");
            mTvKnowledgeAll.setTextColor(Color.parseColor("#5ca1ba"));
            mTvKnowledgeAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_all_button, 0);

            mIvNew.setImageResource(R.drawable.uric_xinshoubidu_button);
            mIvFood.setImageResource(R.drawable.uric_yinshiyundong_button);
            mIvTreament.setImageResource(R.drawable.uric_yaopinzhiliao_button);
            mIvComplication.setImageResource(R.drawable.uric_bingfazheng_button);
            mTvNew.setTextColor(complicationColorValue);
            mTvFood.setTextColor(complicationColorValue);
            mTvTreament.setTextColor(complicationColorValue);
            mTvComplicaiton.setTextColor(complicationColorValue);
            mTvNew.setText("新手必读");
            mTvFood.setText("饮食运动");
            mTvTreament.setText("药品治疗");
            mTvComplicaiton.setText("并发症");
        }
    }
}
