/*
 * A bottom-anchored dialog with two wheel pickers, one for period length from 2 to 14 days and one
 * for cycle length from 20 to 60 days. initManager builds the label arrays, binds them to adapters
 * and starts both wheels on index 1. showLastSelected can later move the wheels to a saved pair.
 * On confirm, each chosen label has its prefix and "天" suffix stripped, and the bare numbers go to
 * the listener as strings.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.view.wheel.OnWheelChangedListener;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.xingye.R;

public class SetMenstruationDialog extends YiBaoDialog {


    /**
     * Holds 13 labels, where index i reads i+2 days, so the array length fixes the range at 2
     * through 14 days.
     */
    private String[] mDateCounts = new String[13];
    /**
     * Holds 41 labels, where index i reads i+20 days, which covers 20 through 60 days.
     */
    private String[] mCycles = new String[41];
    private Button mBtnCancel, mBtnConfirm;
    private WheelView mWheelMenstruationDateCount, mWheelMenstruationCycle;
    private ArrayWheelAdapter<String> mDateCountAdapter, mCycleAdapter;

    /**
     * Receives the two numbers on confirm. If it is null, confirming only closes the dialog.
     */
    OnCycleSelectedListener mCycleSelectedListener;

    public void setCycleSelectedListener(OnCycleSelectedListener listener) {
        mCycleSelectedListener = listener;
    }

    public SetMenstruationDialog(Context context) {
        super(context, R.layout.dialog_set_menstruation, R.style.custom_bottom_dialog);
    }

    @Override
    public void initState() {


    }

    @Override
    public void initUI() {

        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelMenstruationDateCount = findViewById(R.id.wheel_menstruation_date_count);
        mWheelMenstruationCycle = findViewById(R.id.wheel_menstruation_cycle);

        mWheelMenstruationDateCount.setDrawShadows(false);
        mWheelMenstruationCycle.setDrawShadows(false);

    }

    @Override
    public void initManager() {

        // Both adapters share these colors: black first, then two grays.
        int[] colors = new int[3];
        colors[0] = getContext().getResources().getColor(R.color.text_black);
        colors[1] = getContext().getResources().getColor(R.color.text_gray);
        colors[2] = getContext().getResources().getColor(R.color.text_gray);

        for (int i = 0; i < mDateCounts.length; i++) {
            // For example, i=0 gives "经期2天" and i=12 gives "经期14天". onClick and showLastSelected
            // both depend on this exact wording.
            mDateCounts[i] = "经期" + (i + 2) + "天";
        }
        mDateCountAdapter = new ArrayWheelAdapter<>(getContext(), mDateCounts);
        mDateCountAdapter.setTextColors(colors);
        mWheelMenstruationDateCount.setVisibleItems(5);
        mDateCountAdapter.setCurTextSize(32);
        mDateCountAdapter.setTextSize(ViewUtils.getTextSize(30));
        mDateCountAdapter.setOtherTextSize(30);
        mWheelMenstruationDateCount.setViewAdapter(mDateCountAdapter);
        mWheelMenstruationDateCount.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                // Restyles the wheel whenever the selection moves. It passes the same 32/30 sizes
                // given to the adapter as its current and other text sizes.
                ViewUtils.changeItemStyle(wheelView, mDateCountAdapter.getItemText(newValue), 32, 30);
            }
        });

        for (int i = 0; i < mCycles.length; i++) {
            // For example, i=0 gives "周期20天" and i=40 gives "周期60天".
            mCycles[i] = "周期" + (i + 20) + "天";
        }
        mCycleAdapter = new ArrayWheelAdapter<>(getContext(), mCycles);
        mCycleAdapter.setTextColors(colors);
        mWheelMenstruationCycle.setVisibleItems(5);
        mCycleAdapter.setTextSize(ViewUtils.getTextSize(30));
        mCycleAdapter.setCurTextSize(32);
        mCycleAdapter.setOtherTextSize(30);
        mWheelMenstruationCycle.setViewAdapter(mCycleAdapter);
        mWheelMenstruationCycle.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue, int newValue) {
                ViewUtils.changeItemStyle(wheelView, mCycleAdapter.getItemText(newValue), 32, 30);
            }
        });

        // Index 1 makes the defaults 3 days for the period and 21 days for the cycle.
        mWheelMenstruationDateCount.setCurrentItem(1);
        mWheelMenstruationCycle.setCurrentItem(1);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the button is checked, so both buttons close it. Cancel
        // does nothing more.
        dismiss();
        if (v == mBtnConfirm) {
            if (mCycleSelectedListener != null) {
                // The current item indexes the same array the adapter shows, so "经期5天" becomes "5"
                // and "周期28天" becomes "28".
                String dateCount = mDateCounts[mWheelMenstruationDateCount.getCurrentItem()].replace("经期", "").replace("天", "");
                String cycle = mCycles[mWheelMenstruationCycle.getCurrentItem()].replace("周期", "").replace("天", "");
                mCycleSelectedListener.onCycleSelected(dateCount, cycle);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    public interface OnCycleSelectedListener {
        void onCycleSelected(String dateCount, String cycle);
    }

    /**
     * Expects text of the form "经期N天，周期M天" joined by a full-width comma. Empty text animates both
     * wheels to index 0, which is 2 and 20 days. Non-empty text without that comma leaves the
     * wheels untouched. Both branches wait 50 ms on the cycle wheel's queue before moving
     * anything.
     */
    public void showLastSelected(String lastSelected) {

        if (TextUtils.isEmpty(lastSelected)) {
            mWheelMenstruationCycle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWheelMenstruationDateCount.setCurrentItem(0,true);
                    mWheelMenstruationCycle.setCurrentItem(0,true);
                }
            }, 50);
        } else if (lastSelected.contains("，")) {
            // The first part is matched against the period labels and the second against the cycle
            // labels.
            final String[] temps = lastSelected.split("，");
            mWheelMenstruationCycle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mDateCounts.length; i++) {
                        // Matching needs an exact string equality with a generated label. A part
                        // that matches no label leaves that wheel where it was.
                        if (mDateCounts[i].equals(temps[0])) {
                            mWheelMenstruationDateCount.setCurrentItem(i);
                            break;
                        }
                    }
                    for (int i = 0; i < mCycles.length; i++) {
                        if (mCycles[i].equals(temps[1])) {
                            mWheelMenstruationCycle.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }, 50);
        }
    }
}
