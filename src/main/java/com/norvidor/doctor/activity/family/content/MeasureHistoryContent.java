/*
 * Displays a collapsible trend chart for one kind of health measurement (blood pressure, weight,
 * uric acid or blood sugar), picked by MeasureAssist.getDeviceType. The data belongs to the
 * selected family member or, when none is selected, to the logged-in user. initUI binds the views,
 * initState themes them for the measurement kind and marks the first range tab, and startQuery
 * redraws the chart and posts the matching date-point request for the current range. Replies
 * arrive in onDataResonse, which drops any reply whose tagged range no longer matches
 * mDateClassify, then toggles the empty label and hands the list to MeasureAssist to draw. Tapping
 * a range tab changes mDateClassify and queries again only when the range really changed, while
 * tapping the title opens HealthMonitorActivity.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.home.logic.MeasureAssist;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.device.BTDeviceSupport.DeviceType;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import define.date.DateUtil;

import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetLatestBloodPressureByDatePointRequest;
import norvidor.protocal.foreground.request.JbGetLatestBloodSugarByDatePointRequest;
import norvidor.protocal.foreground.request.JbGetLatestUricAcidByDatePointRequest;
import norvidor.protocal.foreground.request.JbGetLatestWeightByDatePointRequest;
import norvidor.protocal.foreground.request.entity.JbGetLatestBloodPressureByDatePointEntity;
import norvidor.protocal.foreground.request.entity.JbGetLatestBloodSugarByDatePointEntity;
import norvidor.protocal.foreground.request.entity.JbGetLatestUricAcidByDatePointEntity;
import norvidor.protocal.foreground.request.entity.JbGetLatestWeightByDatePointEntity;

import lecho.lib.hellocharts.view.LineChartView;

import model.BloodPressure;
import model.BloodSugar;
import model.UricAcid;
import model.Weight;

/**
 * Card content built on the shared history layout; it is its own click listener for the toggle,
 * title and range tabs wired in initUI.
 */
public class MeasureHistoryContent extends BaseViewContent {

    /**
     * Tag key under which each query method stores the range a request was sent for, so
     * onDataResonse can compare it with the range selected when the reply arrives.
     */
    private static final int KEY_CLASSIFY = 100;
    /**
     * Range codes kept in mDateClassify and passed to the MeasureAssist chart helpers; the three
     * tabs use only CLASSIFY_MONTH, CLASSIFY_SEASON and CLASSIFY_YEAR, and getClassifyType turns a
     * code into the request's get_type letter.
     */
    private static final int CLASSIFY_DAY = 1;
    private static final int CLASSIFY_WEEK = 2;
    private static final int CLASSIFY_MONTH = 3;
    private static final int CLASSIFY_YEAR = 4;
    private static final int CLASSIFY_SEASON = 5;

    private TextView mTextExpand;
    private ImageView mIconExpand;

    private TextView mTextTitle;
    /**
     * Range tabs: mTextDay selects CLASSIFY_MONTH, mTextWeek selects CLASSIFY_SEASON and
     * mTextMonth selects CLASSIFY_YEAR, both in onClick and in the styling of selectDateClassify.
     */
    private TextView mTextDay;
    private TextView mTextWeek;
    private TextView mTextMonth;

    /**
     * Area shown and hidden by the expand toggle in onClick.
     */
    private View mViewHistoryArea;
    private LineChartView mLineChartView;
    /**
     * Made visible by initConfig only for blood pressure and hidden for the other three kinds.
     */
    private View mViewIndicatorBloodPressure;
    private TextView mTextEmpty;

    /**
     * Range currently selected; it starts at 0, which matches no range code, so the first
     * selectDateClassify(CLASSIFY_MONTH) in initState always counts as a change and paints the
     * tabs.
     */
    private int mDateClassify;

    /**
     * Tab text colours and left, middle and right background drawables for the selected and normal
     * states, filled per measurement kind by initConfig and read by selectDateClassify; they stay
     * 0 until initConfig runs, or for good if the kind matches none of its branches.
     */
    private int mNormalTextColor;
    private int mSelectTextColor;
    private int mLeftSelectImageRESID;
    private int mLeftNormalImageRESID;
    private int mMidSelectImageRESID;
    private int mMidNormalImageRESID;
    private int mRightSelectImageRESID;
    private int mRightNormalImageRESID;







    /**
     * Hands the shared history layout to BaseViewContent, which supplies findViewById, getView,
     * getContext and addRequest used throughout.
     */
    public MeasureHistoryContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_history);
    }


    /**
     * Themes the title, empty label, expand toggle and icon for the measurement kind and fills the
     * tab colour and drawable fields; a kind outside the four branches leaves the views as laid
     * out and those fields at 0.
     */
    private void initConfig(){
        DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if(deviceType == DeviceType.BLOOD_PRESSURE){
            mTextTitle.setText("血压趋势");
            mTextEmpty.setTextColor(Color.parseColor("#cf9261"));
            mTextExpand.setTextColor(Color.parseColor("#935d28"));
            mTextExpand.setBackgroundResource(R.drawable.bloodpressure_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.bloodpressure_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.VISIBLE);
            mNormalTextColor = Color.parseColor("#cf9261");
            mSelectTextColor = Color.parseColor("#935d28");
            mLeftSelectImageRESID = R.drawable.bloodpressure_left_pressed;
            mLeftNormalImageRESID = R.drawable.bloodpressure_left_default;
            mMidSelectImageRESID = R.drawable.bloodpressure_mdist_pressed;
            mMidNormalImageRESID = R.drawable.bloodpressure_mdist_default;
            mRightSelectImageRESID = R.drawable.bloodpressure_right_pressed;
            mRightNormalImageRESID = R.drawable.bloodpressure_right_default;
        }else if(deviceType == DeviceType.FAT_SCALE){
            mTextTitle.setText("体重趋势");
            mTextEmpty.setTextColor(Color.parseColor("#8188bc"));
            mTextExpand.setTextColor(Color.parseColor("#3f4785"));
            mTextExpand.setBackgroundResource(R.drawable.weight_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.weight_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.GONE);
            mNormalTextColor = Color.parseColor("#8188bc");
            mSelectTextColor = Color.parseColor("#3f4785");
            mLeftSelectImageRESID = R.drawable.weight_left_pressed;
            mLeftNormalImageRESID = R.drawable.weight_left_default;
            mMidSelectImageRESID = R.drawable.weight_mdist_pressed;
            mMidNormalImageRESID = R.drawable.weight_mdist_default;
            mRightSelectImageRESID = R.drawable.weight_right_pressed;
            mRightNormalImageRESID = R.drawable.weight_right_default;
        }else if(deviceType == DeviceType.URIC_ACID){
            mTextTitle.setText("尿酸趋势");
            mTextEmpty.setTextColor(Color.parseColor("#5ca1ba"));
            mTextExpand.setTextColor(Color.parseColor("#20667c"));
            mTextExpand.setBackgroundResource(R.drawable.uricacid_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.uricacid_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.GONE);
            mNormalTextColor = Color.parseColor("#5ca1ba");
            mSelectTextColor = Color.parseColor("#20667c");
            mLeftSelectImageRESID = R.drawable.uricacid_left_pressed;
            mLeftNormalImageRESID = R.drawable.uricacid_left_default;
            mMidSelectImageRESID = R.drawable.uricacid_mdist_pressed;
            mMidNormalImageRESID = R.drawable.uricacid_mdist_default;
            mRightSelectImageRESID = R.drawable.uricacid_right_pressed;
            mRightNormalImageRESID = R.drawable.uricacid_right_default;
        }else if(deviceType == DeviceType.BLOOD_SUGAR){
            mTextTitle.setText("血糖趋势");
            mTextEmpty.setTextColor(Color.parseColor("#c8b354"));
            mTextExpand.setTextColor(Color.parseColor("#896a17"));
            mTextExpand.setBackgroundResource(R.drawable.bloodsugar_shouqizhankai_button);
            mIconExpand.setImageResource(R.drawable.bloodsugar_qushi_button);
            mViewIndicatorBloodPressure.setVisibility(View.GONE);
            mNormalTextColor = Color.parseColor("#c8b354");
            mSelectTextColor = Color.parseColor("#896a17");
            mLeftSelectImageRESID = R.drawable.bloodsugar_left_pressed;
            mLeftNormalImageRESID = R.drawable.bloodsugar_left_default;
            mMidSelectImageRESID = R.drawable.bloodsugar_mdist_pressed;
            mMidNormalImageRESID = R.drawable.bloodsugar_mdist_default;
            mRightSelectImageRESID = R.drawable.bloodsugar_right_pressed;
            mRightNormalImageRESID = R.drawable.bloodsugar_right_default;
        }
    }




    /**
     * Records classify as the current range and restyles all three tabs so that only the one
     * mapped to it looks selected. It returns false and changes nothing when classify is already
     * current, and callers use that to skip a repeat query. For example, tapping mTextWeek twice
     * goes from 3 to 5 and returns true the first time, then returns false the second time.
     */
    private boolean selectDateClassify(int classify) {
        if(mDateClassify != classify) {
            mDateClassify = classify;

            int normalTextColor = mNormalTextColor;
            int selectTextColor = mSelectTextColor;
            mTextDay.setTextColor(classify == CLASSIFY_MONTH ? selectTextColor : normalTextColor);
            mTextWeek.setTextColor(classify == CLASSIFY_SEASON ? selectTextColor : normalTextColor);
            mTextMonth.setTextColor(classify == CLASSIFY_YEAR ? selectTextColor : normalTextColor);

            mTextDay.setBackgroundResource(classify == CLASSIFY_MONTH ? mLeftSelectImageRESID : mLeftNormalImageRESID);
            mTextWeek.setBackgroundResource(classify == CLASSIFY_SEASON ? mMidSelectImageRESID : mMidNormalImageRESID);
            mTextMonth.setBackgroundResource(classify == CLASSIFY_YEAR ? mRightSelectImageRESID : mRightNormalImageRESID);
            return true;
        }
        return false;
    }




    /**
     * GONE rather than INVISIBLE, so the hidden label takes no space in the card.
     */
    private void showEmptyView(boolean show){
        if(show){
            mTextEmpty.setVisibility(View.VISIBLE);
        }else{
            mTextEmpty.setVisibility(View.GONE);
        }
    }




    /**
     * initConfig must run first because the tab styling in selectDateClassify reads the colours
     * and drawables it sets, and both need the views bound in initUI; no request is sent here,
     * since querying is left to startQuery.
     */
    @Override
    public void initState() {
        initConfig();
        selectDateClassify(CLASSIFY_MONTH);
    }


    @Override
    public void initManager() {

    }


    /**
     * The empty label starts hidden until a reply decides whether any data exists.
     */
    @Override
    public void initUI() {

        mTextExpand = (TextView) findViewById(R.id.text_expand);
        mIconExpand = (ImageView) findViewById(R.id.icon_expand_right);

        mTextTitle = (TextView) findViewById(R.id.text_history_title);
        mTextDay = (TextView) findViewById(R.id.text_day);
        mTextWeek = (TextView) findViewById(R.id.text_week);
        mTextMonth = (TextView) findViewById(R.id.text_month);

        mViewHistoryArea = findViewById(R.id.view_history_linechart);
        mLineChartView = (LineChartView) findViewById(R.id.linechart);
        mViewIndicatorBloodPressure = findViewById(R.id.linechart_indicator_bloodpressure);

        mTextEmpty = (TextView) findViewById(R.id.text_empty);
        mTextEmpty.setVisibility(View.GONE);

        mTextExpand.setOnClickListener(this);
        mTextTitle.setOnClickListener(this);
        mTextDay.setOnClickListener(this);
        mTextWeek.setOnClickListener(this);
        mTextMonth.setOnClickListener(this);
    }




    @Override
    public void onClick(View v) {
        // Collapsing hides the chart area and switches the card background to shape_corner_white2;
        // expanding restores the area and shape_corner_white, and the toggle label swaps between
        // its two texts to match.
        if (v == mTextExpand) {
            if (mViewHistoryArea.getVisibility() == View.VISIBLE) {
                mViewHistoryArea.setVisibility(View.GONE);
                mTextExpand.setText("展开");
                getView().setBackgroundResource(R.drawable.shape_corner_white2);
            } else {
                mViewHistoryArea.setVisibility(View.VISIBLE);
                mTextExpand.setText("收起");
                getView().setBackgroundResource(R.drawable.shape_corner_white);
            }
        }

        // Opens HealthMonitorActivity for the selected family member, with the third argument
        // chosen by kind: 0 for blood pressure, 2 for weight, 5 for uric acid, 1 for blood sugar;
        // any other kind opens nothing.
        if(v == mTextTitle){
            FamilyExtra familyExtra = MeasureAssist.getSelectFamilyExtra(getContext());
            DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
            if(deviceType == DeviceType.BLOOD_PRESSURE){
                Intent intent = HealthMonitorActivity.getLauncherIntent(getContext(), familyExtra, 0);
                getContext().startActivity(intent);
            }else if(deviceType == DeviceType.FAT_SCALE){
                Intent intent = HealthMonitorActivity.getLauncherIntent(getContext(), familyExtra, 2);
                getContext().startActivity(intent);
            }else if(deviceType == DeviceType.URIC_ACID){
                Intent intent = HealthMonitorActivity.getLauncherIntent(getContext(), familyExtra, 5);
                getContext().startActivity(intent);
            }else if(deviceType == DeviceType.BLOOD_SUGAR){
                Intent intent = HealthMonitorActivity.getLauncherIntent(getContext(), familyExtra, 1);
                getContext().startActivity(intent);
            }
        }

        // Each tab queries only when selectDateClassify reports a change, so tapping the already
        // selected tab sends no request.
        if (v == mTextDay) {
            if (selectDateClassify(CLASSIFY_MONTH)) {
                startQuery();
            }
        }

        if (v == mTextWeek) {
            if (selectDateClassify(CLASSIFY_SEASON)) {
                startQuery();
            }
        }

        if (v == mTextMonth) {
            if (selectDateClassify(CLASSIFY_YEAR)) {
                startQuery();
            }
        }
    }




    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Null results and results whose ret_code is not 0 are ignored, which leaves the chart and
        // the empty label as they were; each branch below follows the same steps for its own reply
        // type.
        if (result != null) {

            // 查询血压数据响应
            if (result instanceof JbGetLatestBloodPressureByDatePointRequest.Result) {
                JbGetLatestBloodPressureByDatePointRequest.Result response = (JbGetLatestBloodPressureByDatePointRequest.Result)result;
                if (response.ret_code == 0) {
                    // The tag always comes from the query method that built the request. If the
                    // user switched range before this reply arrived, the reply is dropped so an
                    // older range cannot overwrite the newer chart. For example, a reply tagged 5
                    // (season) is dropped while mDateClassify is 4 (year).
                    int classify = (Integer)response.getTag(KEY_CLASSIFY);
                    if(mDateClassify != classify) {
                        return;
                    }

                    //判断无数据
                    boolean empty = true;
                    // Data counts as present when at least one record has a positive diastolic
                    // value; a null list, an empty list, or only null or zero values shows the
                    // empty label, yet the chart is still drawn with the same list.
                    List<BloodPressure> list = response.mBloodPressure;
                    if(list != null) {
                        for (BloodPressure bp : list) {
                            if (bp.getDiastolic_pressure() != null
                                    && bp.getDiastolic_pressure() > 0) {
                                empty = false;
                                break;
                            }
                        }
                    }

                    showEmptyView(empty);

                    MeasureAssist.showBloodPressureLinechart(classify, mLineChartView, response.mBloodPressure);
                }
            }


            // 查询血糖数据响应
            if (result instanceof JbGetLatestBloodSugarByDatePointRequest.Result) {
                JbGetLatestBloodSugarByDatePointRequest.Result response = (JbGetLatestBloodSugarByDatePointRequest.Result)result;
                if (response.ret_code == 0) {
                    // Stale-range replies are dropped exactly as in the blood pressure branch.
                    int classify = (Integer)response.getTag(KEY_CLASSIFY);
                    if(mDateClassify != classify) {
                        return;
                    }

                    //判断无数据
                    boolean empty = true;
                    // Same presence rule as for blood pressure, applied to record_value.
                    List<BloodSugar> list = response.mBloodSugar;
                    if(list != null) {
                        for (BloodSugar itm : list) {
                            if (itm.getRecord_value() != null
                                    && itm.getRecord_value() > 0) {
                                empty = false;
                                break;
                            }
                        }
                    }

                    showEmptyView(empty);

                    MeasureAssist.showBloodSugarLinechart(classify, mLineChartView, response.mBloodSugar);
                }
            }


            // 查询体重数据响应
            if (result instanceof JbGetLatestWeightByDatePointRequest.Result) {
                JbGetLatestWeightByDatePointRequest.Result response = (JbGetLatestWeightByDatePointRequest.Result)result;
                if (response.ret_code == 0) {
                    // Stale-range replies are dropped exactly as in the blood pressure branch.
                    int classify = (Integer)response.getTag(KEY_CLASSIFY);
                    if(mDateClassify != classify) {
                        return;
                    }

                    //判断无数据
                    boolean empty = true;
                    // record_value is compared as a float here; one positive value is enough to
                    // hide the empty label.
                    List<Weight> list = response.mWeightList;
                    if(list != null) {
                        for (Weight itm : list) {
                            if (itm.getRecord_value() != null
                                    && itm.getRecord_value().floatValue() > 0) {
                                empty = false;
                                break;
                            }
                        }
                    }

                    showEmptyView(empty);

                    MeasureAssist.showWeightLinechart(classify, mLineChartView, response.mWeightList);
                }
            }


            // 查询尿酸数据响应
            if (result instanceof JbGetLatestUricAcidByDatePointRequest.Result) {
                JbGetLatestUricAcidByDatePointRequest.Result response = (JbGetLatestUricAcidByDatePointRequest.Result)result;
                if (response.ret_code == 0) {
                    // Stale-range replies are dropped exactly as in the blood pressure branch.
                    int classify = (Integer)response.getTag(KEY_CLASSIFY);
                    if(mDateClassify != classify) {
                        return;
                    }

                    //判断无数据
                    boolean empty = true;
                    // Same presence rule, applied to each uric acid record_value.
                    List<UricAcid> list = response.mUricAcid;
                    if(list != null) {
                        for (UricAcid itm : list) {
                            if (itm.getRecord_value() != null
                                    && itm.getRecord_value() > 0) {
                                empty = false;
                                break;
                            }
                        }
                    }

                    showEmptyView(empty);

                    MeasureAssist.showUricLinechart(classify, mLineChartView, response.mUricAcid);
                }
            }
        }
    }
    
    
    
    /**
     * Builds the blood pressure request for classify. The user id comes from the selected family
     * member, or from UserStateHelper when none is selected, get_type comes from getClassifyType,
     * and get_date is today as yyyy-MM-dd. Storing classify under KEY_CLASSIFY lets onDataResonse
     * match the reply to the range it was asked for.
     */
    public void queryBloodPressureData(int classify) {
        FamilyExtra familyExtra = MeasureAssist.getSelectFamilyExtra(getContext());
        int measure_user_id;
        if(familyExtra != null) {
            measure_user_id = familyExtra.member_user_id;
        }else{
            UserStateHelper userStateHelper = UserStateHelper.getInstance();
            measure_user_id = userStateHelper.getUserId();
        }

        JbGetLatestBloodPressureByDatePointRequest request = new JbGetLatestBloodPressureByDatePointRequest();
        request.setTag(KEY_CLASSIFY, Integer.valueOf(classify));

        JbGetLatestBloodPressureByDatePointEntity entity = new JbGetLatestBloodPressureByDatePointEntity();
        entity.setGet_type(getClassifyType(classify));
        entity.setGet_user_id(measure_user_id);
        entity.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));

        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
    }
    
    
    
    /**
     * Same request shape as queryBloodPressureData, sent with the blood sugar request and entity
     * types.
     */
    public void queryBloodSugarData(int classify) {
        FamilyExtra familyExtra = MeasureAssist.getSelectFamilyExtra(getContext());
        int measure_user_id;
        if(familyExtra != null) {
            measure_user_id = familyExtra.member_user_id;
        }else{
            UserStateHelper userStateHelper = UserStateHelper.getInstance();
            measure_user_id = userStateHelper.getUserId();
        }

        JbGetLatestBloodSugarByDatePointRequest request = new JbGetLatestBloodSugarByDatePointRequest();
        request.setTag(KEY_CLASSIFY, Integer.valueOf(classify));

        JbGetLatestBloodSugarByDatePointEntity entity = new JbGetLatestBloodSugarByDatePointEntity();
        entity.setGet_type(getClassifyType(classify));
        entity.setGet_user_id(measure_user_id);
        entity.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));

        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
    }



    /**
     * Same request shape as queryBloodPressureData, sent with the uric acid request and entity
     * types.
     */
    public void queryUricData(int classify) {
        FamilyExtra familyExtra = MeasureAssist.getSelectFamilyExtra(getContext());
        int measure_user_id;
        if(familyExtra != null) {
            measure_user_id = familyExtra.member_user_id;
        }else{
            UserStateHelper userStateHelper = UserStateHelper.getInstance();
            measure_user_id = userStateHelper.getUserId();
        }

        JbGetLatestUricAcidByDatePointRequest request = new JbGetLatestUricAcidByDatePointRequest();
        request.setTag(KEY_CLASSIFY, Integer.valueOf(classify));

        JbGetLatestUricAcidByDatePointEntity entity = new JbGetLatestUricAcidByDatePointEntity();
        entity.setGet_type(getClassifyType(classify));
        entity.setGet_user_id(measure_user_id);
        entity.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));

        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
    }


    /**
     * Same request shape as queryBloodPressureData, sent with the weight request and entity types.
     */
    public void queryWeightData(int classify) {
        FamilyExtra familyExtra = MeasureAssist.getSelectFamilyExtra(getContext());
        int measure_user_id;
        if(familyExtra != null) {
            measure_user_id = familyExtra.member_user_id;
        }else{
            UserStateHelper userStateHelper = UserStateHelper.getInstance();
            measure_user_id = userStateHelper.getUserId();
        }

        JbGetLatestWeightByDatePointRequest request = new JbGetLatestWeightByDatePointRequest();
        request.setTag(KEY_CLASSIFY, Integer.valueOf(classify));

        String type = getClassifyType(classify);
        JbGetLatestWeightByDatePointEntity entity = new JbGetLatestWeightByDatePointEntity();
        entity.setGet_type(type);
        entity.setGet_user_id(measure_user_id);
        entity.setGet_date(DateUtil.getCurrentDate("yyyy-MM-dd"));

        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
    }



    /**
     * For the current kind, calls its chart helper with a null list so the chart is redrawn for
     * the new range before any data arrives, then sends the query for mDateClassify; kinds outside
     * the four do nothing.
     */
    public void startQuery(){
        DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        if(deviceType == DeviceType.BLOOD_PRESSURE){
            MeasureAssist.showBloodPressureLinechart(mDateClassify, mLineChartView, null);
            queryBloodPressureData(mDateClassify);
        }else if(deviceType == DeviceType.FAT_SCALE) {
            MeasureAssist.showWeightLinechart(mDateClassify, mLineChartView, null);
            queryWeightData(mDateClassify);
        }else if(deviceType == DeviceType.URIC_ACID){
            MeasureAssist.showUricLinechart(mDateClassify, mLineChartView, null);
            queryUricData(mDateClassify);
        }else if(deviceType == DeviceType.BLOOD_SUGAR) {
            MeasureAssist.showBloodSugarLinechart(mDateClassify, mLineChartView, null);
            queryBloodSugarData(mDateClassify);
        }
    }





    /**
     * Maps a range code to the get_type letter: CLASSIFY_MONTH gives "M", CLASSIFY_SEASON gives
     * "Q", and any other value, including CLASSIFY_YEAR, CLASSIFY_DAY and CLASSIFY_WEEK, gives
     * "Y".
     */
    public String getClassifyType(int classify){
        String type = "Y";
        if(classify == CLASSIFY_MONTH){
            type = "M";
        }else if(classify == CLASSIFY_SEASON){
            type = "Q";
        }
        return type;
    }
    
    
    
    /**
     * Does nothing; this card gets its data only through startQuery and onDataResonse.
     */
    @Override
    public void update(Object data) {
    }
    
}
