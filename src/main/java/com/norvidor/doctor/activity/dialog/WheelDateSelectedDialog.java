/*
 * Full-width, bottom-anchored dialog with three wheels for year, month and day that reports the
 * chosen day as a java.util.Date. initUI binds the views, then initManager fills the wheels around
 * today through initCurDate. setCurrentDate can later re-center them on a date read from a
 * TextView; it relies on the month labels and month listener that initCurDate set up. Each year or
 * month change rebuilds the day adapter so its range matches DateUtil.getMaxDate. On confirm, the
 * three positions are joined into a year-month-day string, and stringToDate parses it for
 * OnDateSelectedListener.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.view.wheel.OnWheelChangedListener;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.doctor.view.wheel.adapter.NumericWheelAdapter;
import com.norvidor.xingye.R;

import define.date.DateUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WheelDateSelectedDialog extends YiBaoAutoSizeDialog
{
    private Button mBtnCancel;
    /**
     * mBtnCancel's id comes from the norvidor.protocal R class, while mBtnConfirm uses the app's
     * own R.
     */
    private Button mBtnConfirm;//取消和确定


    private WheelView mWheelYear;//年
    private WheelView mWheelMonth;//月
    private WheelView mWheelDate;//日


    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monthAdapter;
    private NumericWheelAdapter dateAdapter;

    /**
     * Labels are the year plus a 年 suffix, and the centre year always sits at index 100; filled by
     * initCurDate and refilled by setCurrentDate.
     */
    String[] years = new String[200];//当前年份前后各100年的数据
    /**
     * months[i] is (i + 1) with a 月 suffix, so the wheel index equals the 0-based Calendar month.
     */
    String[] months = new String[12];//1-12月

    OnDateSelectedListener mDateSelectedListener;


    public WheelDateSelectedDialog(Context context)
    {
        super(context, R.layout.dialog_slide_select_date, R.style.custom_bottom_dialog);
    }

    /**
     * monthOfYear is 0-based, as in Calendar.MONTH, and dayOfMonth is 1-based; uses the wheels, so
     * initUI must have run.
     */
    public void initCurDate(int year, int monthOfYear, int dayOfMonth)
    {
        int iniIndex = 100;
        for (int i = 0; i < years.length; i++)
        {
            // For year Y: index 0 is Y - 100, index 100 is Y, and index 199 is Y + 99.
            years[i] = (year - (iniIndex - i)) + "年";
        }
        yearAdapter = new ArrayWheelAdapter<>(mContext, years);
        mWheelYear.setVisibleItems(4);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(iniIndex);
        yearAdapter.setTextSize(getTextSize());
        // Registered after the year wheel is positioned, and rebuilds the day range whenever the
        // year later changes.
        mWheelYear.addChangingListener(new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                // Gets the numbers back by splitting off the 年 and 月 suffixes; the month passes to
                // getMaxDate 1-based, as the label shows it.
                int curYearValue = Integer.parseInt(years[newValue].split("年")[0]);
                int curMonthValue = Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]);
                int maxDate = DateUtil.getMaxDate(curYearValue, curMonthValue);
                dateAdapter = new NumericWheelAdapter(mContext, 1, maxDate, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                // Keeps the day in range. For example, day 31 (index 30) in March, switched to
                // April: maxDate is 30, and 30 <= 30, so the day moves to index 29, showing 30. A
                // lower index is left alone.
                if (maxDate <= mWheelDate.getCurrentItem())
                {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        //月份的设置
        for (int i = 0; i < months.length; i++)
        {
            months[i] = (i + 1) + "月";
        }
        monthAdapter = new ArrayWheelAdapter<>(mContext, months);
        mWheelMonth.setVisibleItems(4);
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCurrentItem(monthOfYear, false);
        monthAdapter.setTextSize(getTextSize());
        mWheelMonth.addChangingListener(new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                // Reads both wheels, so a month change uses the year currently shown.
                int curYearValue = Integer.parseInt(years[mWheelYear.getCurrentItem()].split("年")[0]);
                int curMonthValue = Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]);
                int maxDate = DateUtil.getMaxDate(curYearValue, curMonthValue);
                dateAdapter = new NumericWheelAdapter(mContext, 1, maxDate, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (maxDate <= mWheelDate.getCurrentItem())
                {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        //日期的设置
        dateAdapter = new NumericWheelAdapter(mContext, 1, DateUtil.getMaxDate(year, monthOfYear + 1), "%s日");
        dateAdapter.setTextSize(getTextSize());
        mWheelDate.setVisibleItems(4);
        mWheelDate.setViewAdapter(dateAdapter);
        // dayOfMonth is 1-based while index 0 shows 1, hence the minus one; the day range above
        // used monthOfYear + 1 because getMaxDate takes the month as labelled.
        mWheelDate.setCurrentItem(dayOfMonth - 1);
    }

    @Override
    public void initManager()
    {
        // Calendar.MONTH is 0-based and Calendar.DATE is 1-based, which is what initCurDate
        // expects.
        Calendar curCalendar = Calendar.getInstance();
        int curYear = curCalendar.get(Calendar.YEAR);
        int curMonth = curCalendar.get(Calendar.MONTH);
        int curDate = curCalendar.get(Calendar.DATE);
        initCurDate(curYear, curMonth, curDate);
    }

    @Override
    public void initUI()
    {
        mBtnCancel = (Button) findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelYear = (WheelView) findViewById(R.id.wheel_year);
        mWheelMonth = (WheelView) findViewById(R.id.wheel_month);
        mWheelDate = (WheelView) findViewById(R.id.wheel_date);

        // Shadows are turned off for all three wheels before any adapter is set.
        mWheelYear.setDrawShadows(false);
        mWheelMonth.setDrawShadows(false);
        mWheelDate.setDrawShadows(false);
    }

    @Override
    public void initState()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Runs for both buttons before the listener, so cancel only closes the dialog.
        dismiss();
        if (mBtnConfirm == v)
        {
            if (mDateSelectedListener != null)
            {
                // Example: year label Y, month index 2 and day index 4 build "Y-3-5".
                String curYearValue = years[mWheelYear.getCurrentItem()].split("年")[0];
                String curMonthValue = months[mWheelMonth.getCurrentItem()].split("月")[0];
                // Evaluated left to right, so the index plus 1 is added as a number before turning
                // into text; index 4 gives "5".
                String curDateValue = mWheelDate.getCurrentItem() + 1 + "";
                mDateSelectedListener.onDateSelected(stringToDate(curYearValue + "-" + curMonthValue + "-" + curDateValue));
            }
        }
    }


    /**
     * Expects text of the form year-month-day; the placeholder literal below maps to 1991, month
     * index 0, day 1. Must follow initCurDate, which fills months and gives the month and day
     * wheels their adapters.
     */
    public void setCurrentDate(TextView dateTV)
    {
        int iniYear;
        int iniMonth;
        int iniDate;
        try
        {
            String curText = dateTV.getText().toString();
            if (curText.equals("未设置"))
            {
                iniYear = 1991;
                iniMonth = 0;
                iniDate = 1;
            }
            else
            {
                // Text with fewer than three parts throws ArrayIndexOutOfBoundsException and falls
                // through to today's date; the month is cut to 0-based to match the wheel index.
                String[] curData = curText.split("-");
                iniYear = ValueCast.stringToInt(curData[0]);
                iniMonth = ValueCast.stringToInt(curData[1]) - 1;
                iniDate = ValueCast.stringToInt(curData[2]);
            }
        }
        catch (Exception e)
        {
            // Any failure while reading the text falls back to today's date.
            Calendar curCalendar = Calendar.getInstance();
            iniYear = curCalendar.get(Calendar.YEAR);
            iniMonth = curCalendar.get(Calendar.MONTH);
            iniDate = curCalendar.get(Calendar.DATE);
        }

        // Relabels the years so iniYear sits at index 100; the visible range moves with it.
        int iniIndex = 100;
        for (int i = 0; i < years.length; i++)
        {
            years[i] = (iniYear - (iniIndex - i)) + "年";
        }
        yearAdapter = new ArrayWheelAdapter<>(mContext, years);
        mWheelYear.setVisibleItems(4);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(iniIndex);
        yearAdapter.setTextSize(getTextSize());
        // Same day-range rebuild as in initCurDate, reading the refreshed years array.
        mWheelYear.addChangingListener(new OnWheelChangedListener()
        {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
                int curYearValue = Integer.parseInt(years[newValue].split("年")[0]);
                int curMonthValue = Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]);
                int maxDate = DateUtil.getMaxDate(curYearValue, curMonthValue);
                dateAdapter = new NumericWheelAdapter(mContext, 1, maxDate, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (maxDate <= mWheelDate.getCurrentItem())
                {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        //月份和日期的设置
        mWheelMonth.setCurrentItem(iniMonth, false);
        // No day adapter is built here; index iniDate - 1 applies to whatever day range the wheel
        // currently holds.
        mWheelDate.setCurrentItem(iniDate - 1);
    }


    @Override
    public void show()
    {
        // Width and gravity are set after super.show, once the dialog is showing.
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    /**
     * Pattern letters M and d accept one or two digits, so strings built by onClick, such as
     * "Y-3-5", parse directly.
     */
    public Date stringToDate(String curData)
    {
        Date date = new Date();
        try
        {
            String pattern = "yyyy-M-d";
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            // parse with a ParsePosition returns null on text that does not match instead of
            // throwing, so the result can be null rather than the new Date default.
            date = format.parse(curData, pos);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return date;
    }

    public interface OnDateSelectedListener
    {
        /**
         * Receives the parsed date, which stringToDate may return as null.
         */
        public void onDateSelected(Date date);
    }

    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener)
    {
        // Replaces any earlier listener; null means confirm only closes the dialog.
        this.mDateSelectedListener = dateSelectedListener;
    }

    private int getTextSize()
    {
        // 15 dp converted to pixels, used by all year, month and day adapters.
        return CommAppUtils.dip2px(getContext(), 15.0F);
    }
}
