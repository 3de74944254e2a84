/*
 * A bottom-sheet dialog where the user picks a year, month, day, hour and minute on five scroll
 * wheels; the choice goes to a listener as a Date. initUI binds the wheels and buttons, and
 * initManager seeds them with today through initCurDate. setCurrentDate can later move them to a
 * time read from a TextView. The label arrays years, months, hours and minutes are shared state:
 * the wheels show them, and the listeners and onClick read numbers back by stripping the 年/月/时/分
 * suffix. A change of year or month rebuilds the day wheel so its length fits that month.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoDialog;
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

public class WheelDateTimeSelectedDialog extends YiBaoDialog {

    private WheelView mWheelYear,mWheelMonth,mWheelDate,mWheelHour,mWheelMinute;
    private Button mBtnCancel,mBtnConfirm;

    private ArrayWheelAdapter<String> yearAdapter,monthAdapter,minuteAdapter;
    /**
     * Label tables indexed by wheel position. initCurDate fills all four, while setCurrentDate
     * refills only years, so hours and minutes must already be filled by initCurDate before
     * setCurrentDate looks them up.
     */
    String[] years = new String[200],
    months = new String[12],
    hours = new String[24],
    minutes = new String[60];
    /**
     * Replaced with a new instance whenever the year or month changes, since the number of days
     * depends on both.
     */
    private NumericWheelAdapter dateAdapter;
    private ArrayWheelAdapter<String> hourAdapter;

    public WheelDateTimeSelectedDialog(Context context) {
        super(context,R.layout.dialog_select_date_time, R.style.custom_bottom_dialog);
    }

    /**
     * 初始化 年 月 日 数据
     *
     * @param month 月份 数值 0-11
     */
    public void initCurDate( int year, int month, int day) {

        // Expects the wheels already bound by initUI. Index i holds year-100+i, so the list runs
        // from 100 years before to 99 years after the given year, and index 100 is the given year
        // itself, which is why the wheel starts at 100.
        for (int i = 0;i< 200;i++){
            years[i] = (year - (100-i)) + "年";
        }
        // 设置“年”的显示数据
        yearAdapter = new ArrayWheelAdapter<String>(mContext, years);
        mWheelYear.setVisibleItems(4); // Number of items
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100); // 初始化时现在年份
        yearAdapter.setTextSize(getTextSize());
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the day wheel for the newly chosen year and the month label now shown.
                // The month number is parsed from its label, so here it is 1-12, unlike the 0-11
                // month argument.
                String sYear = years[newValue];
                String[] stringYear = sYear.split("年");
                int mYearCurrentAdapter = Integer.parseInt(stringYear[0]);
                int mMonthAdapterCurrent = mWheelMonth.getCurrentItem();
                String sCurrentMonth = months[mMonthAdapterCurrent];
                String[] stringMonth = sCurrentMonth.split("月");
                int currentMonth = Integer.parseInt(stringMonth[0]);
                int dateMax = DateUtil.getMaxDate(mYearCurrentAdapter, currentMonth);
                dateAdapter = new NumericWheelAdapter(mContext, 1, dateMax, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                // Day item indexes start at zero, so an index of dateMax or more no longer exists.
                // For example, day 31 (index 30) in a 30-day month gives 30 <= 30, and the wheel
                // snaps to the last day, index 29.
                if (dateMax<=mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        // 设置“月”的显示数据
        for (int i = 0;i< 12;i++){
            months[i] = (i+1)+"月";
        }
        monthAdapter = new ArrayWheelAdapter<String>(mContext, months);
        mWheelMonth.setVisibleItems(4); // Number of items
        mWheelMonth.setViewAdapter(monthAdapter);
        // month is 0-11 and maps straight to the item index, since months[0] is "1月".
        mWheelMonth.setCurrentItem(month,false);
        monthAdapter.setTextSize(getTextSize());
        mWheelMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Same day-wheel rebuild as the year listener, but triggered by the month wheel
                // and using the year label currently shown.
                int mYearCurrentAdapter = Integer.parseInt(years[mWheelYear.getCurrentItem()].split("年")[0]);
                int currentMonth;
                int mCurrentItem = mWheelMonth.getCurrentItem();
                String[] strMonth = months[mCurrentItem].split("月");
                currentMonth = Integer.parseInt(strMonth[0]);
                // 月改变时更新 日 的显示
                int dateMax = DateUtil.getMaxDate(mYearCurrentAdapter, currentMonth);
                dateAdapter = new NumericWheelAdapter(mContext, 1, dateMax, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (dateMax<=mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        // 设置天
        dateAdapter = new NumericWheelAdapter(mContext, 1, DateUtil.getMaxDate(year, month+1), "%s日");
        dateAdapter.setTextSize(getTextSize());
        mWheelDate.setVisibleItems(4); // Number of items
        mWheelDate.setViewAdapter(dateAdapter);
        // day is 1-based and item 0 is day 1. The day range above was built from month+1 because
        // month is 0-based here, while the listeners pass the 1-based number read from a label.
        mWheelDate.setCurrentItem(day-1);

        // 设置小时
        int enableIndex = 0;
        // The hour and minute wheels start at the current clock time, not at the year/month/day
        // arguments. The text from TimeUtil.getDateHm is split on ':' and each part is matched
        // against the zero-padded labels, e.g. "09" matches "09时" at index 9; with no match the
        // index stays 0.
        String date = TimeUtil.getDateHm(new Date());
        String[] hourMinute = date.split(":");
        for (int i =0;i<24;i++){
            if (i<10) {
                hours[i] = "0" + i + "时";
            } else {
                hours[i] = i + "时";
            }
            if (hours[i].equals(hourMinute[0]+"时")){
                enableIndex = i;
            }
        }
        hourAdapter = new ArrayWheelAdapter<String>(mContext, hours);
        mWheelHour.setVisibleItems(4); // Number of items
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCurrentItem(enableIndex);
        hourAdapter.setTextSize(getTextSize());

        // 设置分钟
        int minuteAt = 0;
        // Same matching as for hours, this time against hourMinute[1] and the 分 labels.
        for (int i =0;i<60;i++){
            if (i<10) {
                minutes[i] = "0" + i + "分";
            } else {
                minutes[i] = i + "分";
            }
            if (minutes[i].equals(hourMinute[1]+"分")){
                minuteAt = i;
            }
        }
        minuteAdapter = new ArrayWheelAdapter<String>(mContext, minutes);
        mWheelMinute.setVisibleItems(4); // Number of items
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCurrentItem(minuteAt);
        minuteAdapter.setTextSize(getTextSize());
    }

    private int getTextSize() {
        // Scales a base size of 30 by ResolutionUtils.getScaleHeight() and truncates the result to
        // int.
        return (int)(ResolutionUtils.getScaleHeight()*30);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // Calendar.MONTH is 0-11, the form initCurDate expects.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        initCurDate(year,month,day);
    }

    @Override
    public void initUI() {
        mBtnCancel = (Button) findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelYear = (WheelView) findViewById(R.id.wheel_year);
        mWheelMonth = (WheelView) findViewById(R.id.wheel_month);
        mWheelDate = (WheelView) findViewById(R.id.wheel_date);
        mWheelHour = (WheelView) findViewById(R.id.wheel_hour);
        mWheelMinute = (WheelView) findViewById(R.id.wheel_minute);

        mWheelYear.setDrawShadows(false);
        mWheelMonth.setDrawShadows(false);
        mWheelDate.setDrawShadows(false);
        mWheelHour.setDrawShadows(false);
        mWheelMinute.setDrawShadows(false);
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on either button; a date is reported only for the confirm button with
        // a listener set.
        dismiss();
        if (mBtnConfirm == v){
            if (mDateSelectedListener!=null){
                String sYear = years[mWheelYear.getCurrentItem()].split("年")[0];
                String sMonth = months[mWheelMonth.getCurrentItem()].split("月")[0];
                // The day wheel is numeric and starts at 1, so the day is the item index plus one
                // rather than a label lookup.
                int sDate = mWheelDate.getCurrentItem()+1;
                String sHour = hours[mWheelHour.getCurrentItem()].split("时")[0];
                String sMinute = minutes[mWheelMinute.getCurrentItem()].split("分")[0];
                // Month and day are joined without padding, giving text like Y-3-5 09:07;
                // SimpleDateFormat parsing ignores the letter count for numeric fields that are
                // separated, so MM and dd still read single digits.
                Date date = stringToDate(sYear + "-" + sMonth + "-" + sDate + " " + sHour + ":" + sMinute);
                mDateSelectedListener.onDateSelected(date);
            }
        }
    }

    public void setCurrentDate(TextView tv) {
        // Empty text leaves the wheels untouched.
        String dateStirng = tv.getText().toString().trim();
        if (TextUtils.isEmpty(dateStirng)){
            return;
        }
        Date dateOrc = TimeUtil.stringToDate(dateStirng, "yyyy-MM-dd HH:mm");
        // 设置初始时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateOrc);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Rebuilds the year list around the parsed year so that it sits at index 100; month, day,
        // hour and minute are then positioned from the same Date.
        for (int i = 0;i< 200;i++){
            years[i] = (year - (100-i)) + "年";
        }
        // 设置“年”的显示数据
        yearAdapter = new ArrayWheelAdapter<String>(mContext, years);
        mWheelYear.setVisibleItems(4); // Number of items
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100); // 选中所给日期的年份
        yearAdapter.setTextSize(getTextSize());
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String sYear = years[newValue];
                String[] stringYear = sYear.split("年");
                int mYearCurrentAdapter = Integer.parseInt(stringYear[0]);
                int mMonthAdapterCurrent = mWheelMonth.getCurrentItem();
                String sCurrentMonth = months[mMonthAdapterCurrent];
                String[] stringMonth = sCurrentMonth.split("月");
                int currentMonth = Integer.parseInt(stringMonth[0]);
                int dateMax = DateUtil.getMaxDate(mYearCurrentAdapter, currentMonth);
                dateAdapter = new NumericWheelAdapter(mContext, 1, dateMax, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (dateMax<=mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        mWheelMonth.setCurrentItem(month,false);
        // month comes from Calendar as 0-11 and the day index is day-1, the same mapping
        // initCurDate uses.
        mWheelDate.setCurrentItem(day-1);
        int hourAt = 0;
        // Hour and minute come from dateOrc through TimeUtil.getDateHm and are matched against the
        // existing labels; with no match the index stays 0.
        String date = TimeUtil.getDateHm(dateOrc);
        String[] hourMinute = date.split(":");
        for (int i =0;i<24;i++){
            if (hours[i].equals(hourMinute[0]+"时")){
                hourAt = i;
                break;
            }
        }
        mWheelHour.setCurrentItem(hourAt);

        int minuteAt = 0;
        for (int i =0;i<60;i++){
            if (minutes[i].equals(hourMinute[1]+"分")){
                minuteAt = i;
            }
        }
        mWheelMinute.setCurrentItem(minuteAt);
    }

    @Override
    public void show() {
        super.show();
        // Full width and bottom gravity are applied after super.show().
        setFullWidth();
        setGravityBottom();
    }

    OnDateSelectedListener mDateSelectedListener;
    public interface OnDateSelectedListener{
        void onDateSelected(Date date);
    }

    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.mDateSelectedListener = dateSelectedListener;
    }

    /**
     * 时间转换,字符串转Date类型
     * @param sTime 时间字符串, 如 "2016-05-18 12:00"
     */
    public  Date stringToDate(String sTime ) {
        // parse(String, ParsePosition) returns null rather than throwing when the text does not
        // match, so the result can be null. The starting value of now survives only if an
        // exception is thrown.
        Date date = new Date();
        try {
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = format.parse(sTime, pos);
        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }
}
