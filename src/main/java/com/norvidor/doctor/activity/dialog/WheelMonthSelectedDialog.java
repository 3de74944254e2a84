/*
 * A bottom-sheet dialog with year and month wheels that returns the picked month as a Date through
 * OnDateSelectedListener. Years run from a hundred years back to the current year, and months in
 * the current year normally stop at the current month. initUI binds the wheels, initManager
 * selects the current month through initCurDate, and setCurrentDate re-selects from text in the
 * stringToDate pattern. initYear fills the year list, and initMonths rebuilds the month list again
 * on every year change. The years and months lists are shared with onClick, which reads the chosen
 * labels back.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.view.wheel.OnWheelChangedListener;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.xingye.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 仅可选择 几十年前的时间 不能选择现在以后的时间
 */
public class WheelMonthSelectedDialog extends YiBaoDialog {

    private WheelView mWheelYear,mWheelMonth;
    private Button mBtnCancel,mBtnConfirm;

    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monthAdapter;
    /**
     * Label lists behind the wheels. initYear and initMonths clear and refill them, and onClick
     * and the year listener read them by index.
     */
    List<String> years = new ArrayList<String>();
    List<String> months = new ArrayList<String>();

    public WheelMonthSelectedDialog(Context context) {
        super(context,R.layout.dialog_slide_select_month, R.style.custom_bottom_dialog);
    }

    private void initMonths(int nowYear, int nowMonth, int selectYear, int selectMonth) {
        // Cleared first because this runs again on every year change.
        months.clear();
        int maxMonth = 11; // 0-11
        // Past years get all 12 months, while the current year stops at nowMonth. A larger
        // selectMonth still widens the list so the wheel can show it. For example, nowMonth 4 and
        // selectMonth 2 in the current year give labels 1月 to 5月.
        if (nowYear != selectYear) {
            maxMonth = 11;
        } else {
            maxMonth = nowMonth;
        }
        if (selectMonth > maxMonth){
            maxMonth = selectMonth;
        }
        for (int i = 0;i<maxMonth+1;i++){
            months.add((i + 1) + "月");
        }
        monthAdapter = new ArrayWheelAdapter<>(mContext, months.toArray());
        mWheelMonth.setVisibleItems(4); // Number of items
        mWheelMonth.setViewAdapter(monthAdapter);
        // selectMonth is 0-based and equals the item index, since the list starts at 1月.
        mWheelMonth.setCurrentItem(selectMonth,false); // 设置为选择的月份
        monthAdapter.setTextSize(getTextSize());
    }

    private void initYear(int nowYear, int selectYear) {
        // 101 entries, from nowYear-100 up to nowYear, so no year after the current one is
        // offered.
        int begin = nowYear - 100;
        years.clear();
        for (int i=0;i<=100;i++){
            years.add((begin+i) + "年");
        }
        // 设置“年”的显示数据
        yearAdapter = new ArrayWheelAdapter<>(mContext, years.toArray());
        mWheelYear.setVisibleItems(4); // Number of items
        mWheelYear.setViewAdapter(yearAdapter);
        yearAdapter.setTextSize(getTextSize());

        // Maps the chosen year to its index; for example, a selectYear three years back gives
        // 100-3 = 97.
        int positionAt = 100 - (nowYear - selectYear);
        mWheelYear.setCurrentItem(positionAt); // 设置为选择的年份

        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String sYear = years.get(newValue);
                String[] stringYear = sYear.split("年");
                int selectYearCalA = Integer.parseInt(stringYear[0]);

                // Reads the clock on each change, so the month cap follows the current date rather
                // than the values passed to initYear.
                Calendar calendar = Calendar.getInstance();
                int nowYear = calendar.get(Calendar.YEAR);
                int nowMonth = calendar.get(Calendar.MONTH);
                if (selectYearCalA == nowYear) {
                    int selectMonthCal = mWheelMonth.getCurrentItem();
                    // Moving into the current year clamps the month. For example, month index 9
                    // with nowMonth 4 becomes 4, and the list ends at 5月.
                    if (selectMonthCal > nowMonth){
                        selectMonthCal = nowMonth;
                    }
                    initMonths(nowYear,nowMonth,selectYearCalA,selectMonthCal);
                } else {
                    int mMonthAdapterCurrent = mWheelMonth.getCurrentItem();
                    initMonths(nowYear,nowMonth,selectYearCalA,mMonthAdapterCurrent);
                }

            }
        });
    }

    /**
     * 初始化 年 月 数据
     *
     * @param nowYear 当前年份
     * @param currentMonth 当前月份 0-11
     * @param selectYear 选择显示的年份
     * @param selectMonth 选择显示的月份 0-11
     */
    public void initCurDate( int nowYear, int currentMonth, int selectYear, int selectMonth) {
        // 设置“年”的显示数据
        initYear(nowYear,selectYear);
        // 设置“月”的显示数据
        initMonths(nowYear,currentMonth,selectYear,selectMonth);
    }

    private int getTextSize() {
        return (int)(ResolutionUtils.getScaleHeight()*30);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // Calendar.MONTH is 0-11, matching initCurDate; the current month serves both as the cap
        // and as the selection.
        initCurDate(year,month,year,month);
    }

    @Override
    public void initUI() {
        mBtnCancel = (Button) findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelYear = (WheelView) findViewById(R.id.wheel_year);
        mWheelMonth = (WheelView) findViewById(R.id.wheel_month);

        mWheelYear.setDrawShadows(false);
        mWheelMonth.setDrawShadows(false);
    }

    @Override
    public void onClick(View v) {
        // Closes on both buttons; a date is reported only for confirm with a listener set.
        dismiss();
        if (mBtnConfirm == v){
            if (mDateSelectedListener!=null){
                String sYear = years.get(mWheelYear.getCurrentItem()).split("年")[0];
                String sMonth = months.get(mWheelMonth.getCurrentItem()).split("月")[0];
                // Rebuilds text in the yyyy年M月 pattern. Fields the pattern lacks take their
                // defaults, so the Date falls at midnight on the first day of that month.
                Date date = stringToDate(sYear + "年"+sMonth+"月");
                mDateSelectedListener.onDateSelected(date);
            }
        }
    }

    public void setCurrentDate(TextView tv) {
        try {
            Calendar calendar = Calendar.getInstance();
            int nowYear = calendar.get(Calendar.YEAR);
            int nowMonth = calendar.get(Calendar.MONTH);
            // Parses the view's text with stringToDate, then splits TimeUtil.getDateYmd on '-'
            // into year and 1-based month, and subtracts 1 to get 0-11. Any exception, including
            // one from text that fails to parse, is printed and stops the update.
            Date dateOrc = stringToDate(tv.getText().toString().trim());
            String dateMy = TimeUtil.getDateYmd(dateOrc);
            int selectYear = ValueCast.stringToInt(dateMy.split("-")[0]);
            int selectMonth = ValueCast.stringToInt(dateMy.split("-")[1])-1;
            initCurDate(nowYear,nowMonth,selectYear
                    ,selectMonth);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    OnDateSelectedListener mDateSelectedListener;
    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.mDateSelectedListener = dateSelectedListener;
    }

    /**
     * 时间转换,字符串转Date类型
     * @param sTime 时间字符串, 如 "2016年5月"
     */
    public  Date stringToDate(String sTime ) {
        // parse(String, ParsePosition) returns null on text that does not match yyyy年M月 instead of
        // throwing, so callers can receive null.
        Date date = new Date();
        try {
            ParsePosition pos = new ParsePosition(0);
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月");
            date = format.parse(sTime, pos);
        }catch (Exception e){
            e.printStackTrace();
        }
        return date;
    }
}
