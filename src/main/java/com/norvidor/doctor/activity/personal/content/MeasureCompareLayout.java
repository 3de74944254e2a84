/*
 * Compares a first and a latest measurement, or shows a not-measured placeholder when there is
 * none. Construction inflates two layouts as children, scales them for the screen, binds their
 * views and starts in placeholder mode. setStyle applies colours and fills the placeholder, while
 * setFirstValue or setLastValue fill one side and switch to data mode. Only showData(false)
 * returns the view to the placeholder.
 */
package com.norvidor.doctor.activity.personal.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.xingye.R;

import java.util.Date;

/**
 * 类注释:显示首次与最近一次测量数据的对比
 */

public class MeasureCompareLayout extends LinearLayout {
    /**
     * Views belonging to the placeholder shown when nothing has been measured.
     */
    private TextView mTvDate;
    private TextView mTvNoValue;
    private View mViewCircle;

    /**
     * Two mutually exclusive containers; showData keeps exactly one of them visible.
     */
    private RelativeLayout mLayoutNoData;
    private RelativeLayout mLayoutHasData;
    private TextView mTvEndDate;
    private TextView mTvMeasureEnd;
    private TextView mTvMeasureEndUnit;
    private TextView mTvStartDate;
    private TextView mTvMeasureStart;
    private TextView mTvMeasureStartUnit;
    private View mViewMeasureStart;
    private View mViewMeasureEnd;
    private View mViewCircleTop;

    public MeasureCompareLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MeasureCompareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeasureCompareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each layout is inflated without attaching, so this view supplies its layout params; it is
     * then scaled and added in order, the compare layout first and the data layout after it.
     * findViewById in initView searches both children, so initView must run after both addView
     * calls and before showData, which uses the bound containers.
     */
    private void init(Context context, AttributeSet attrs) {
        View bottomView = LayoutInflater.from(context).inflate(R.layout.layout_measure_compare, this, false);
        ResolutionUtils.scale(bottomView);
        addView(bottomView);

        View dataView = LayoutInflater.from(context).inflate(R.layout.layout_measure_compare_data, this, false);
        ResolutionUtils.scale(dataView);
        addView(dataView);

        initView();
        //显示无数据 最开始模式
        showData(false);

    }

    private void initView() {
        mLayoutHasData = ((RelativeLayout) findViewById(R.id.layout_has_data));
        mTvEndDate = ((TextView) findViewById(R.id.tv_end_date));
        mViewCircleTop = findViewById(R.id.view_circle_top);
        mTvMeasureEnd = ((TextView) findViewById(R.id.tv_measure_end));
        mViewMeasureEnd = findViewById(R.id.layout_measure_end);
        mTvMeasureEndUnit = ((TextView) findViewById(R.id.tv_measure_end_unit));
        mTvStartDate = ((TextView) findViewById(R.id.tv_start_date));
        mTvMeasureStart = ((TextView) findViewById(R.id.tv_measure_start));
        mTvMeasureStartUnit = ((TextView) findViewById(R.id.tv_measure_start_unit));
        mViewMeasureStart = findViewById(R.id.layout_measure_start);

        mLayoutNoData = ((RelativeLayout) findViewById(R.id.layout_no_data));
        mTvDate = ((TextView) findViewById(R.id.tv_date));
        mViewCircle = findViewById(R.id.view_circle);
        mTvNoValue = ((TextView) findViewById(R.id.tv_no_value));


    }

    /**
     * With no unit given, the unit label is hidden.
     */
    public void setFirstValue(String date, String value) {
        setFirstValue(date, value, null);
    }

    public void setLastValue(String date, String value) {
        setLastValue(date, value, null);
    }


    /**
     * circleBg and valueBg are drawable resource IDs, while textColor is a resolved colour int.
     * The start date is always gray, and textColor goes to the end date and the placeholder date.
     * The placeholder date shows the current year and month in the yyyy.M pattern.
     */
    public void setStyle(int textColor, int circleBg, int valueBg) {

        mTvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        mViewCircleTop.setBackgroundResource(circleBg);
        mViewMeasureEnd.setBackgroundResource(valueBg);
        mTvEndDate.setTextColor(textColor);

        mViewCircle.setBackgroundResource(circleBg);
        mTvNoValue.setBackgroundResource(valueBg);
        mTvNoValue.setText("未测量");
        mTvDate.setText(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"));
        mTvDate.setTextColor(textColor);


    }

    //显示有没有测量数据
    public void showData(boolean hasValue) {
        if (hasValue) {
            mLayoutNoData.setVisibility(GONE);
            mLayoutHasData.setVisibility(VISIBLE);
        } else {
            mLayoutNoData.setVisibility(VISIBLE);
            mLayoutHasData.setVisibility(GONE);
        }
    }

    public void setFirstValue(String date, String value, String unit) {
        mTvStartDate.setText(date);
        mTvMeasureStart.setText(value);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the unit label and
        // clears any earlier unit.
        if (TextUtils.isEmpty(unit)) {
            mTvMeasureStartUnit.setText("");
            mTvMeasureStartUnit.setVisibility(GONE);
        } else {
            mTvMeasureStartUnit.setText(unit);
            mTvMeasureStartUnit.setVisibility(VISIBLE);
        }
        // Setting either side is enough to leave placeholder mode, even if the other side was
        // never set.
        showData(true);


    }

    public void setLastValue(String date, String value, String unit) {
        mTvEndDate.setText(date);
        mTvMeasureEnd.setText(value);
        if (TextUtils.isEmpty(unit)) {
            mTvMeasureEndUnit.setText("");
            mTvMeasureEndUnit.setVisibility(GONE);
        } else {
            mTvMeasureEndUnit.setText(unit);
            mTvMeasureEndUnit.setVisibility(VISIBLE);
        }
        showData(true);
    }


}
