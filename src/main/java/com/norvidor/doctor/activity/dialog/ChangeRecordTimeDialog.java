/*
 * Shows a full-width, bottom-anchored wheel picker of record times read from a string array, and
 * hands the chosen entry to an OnTimeSelectedListener when confirm is tapped. initUI binds the
 * buttons and the wheel, and initManager then fills and styles the wheel, so initManager relies on
 * mWheelView already being set. showLastTime preselects the entry that matches a saved time, or
 * the first entry if none matches. Both buttons close the dialog, but only confirm reports a
 * value.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.view.wheel.OnWheelChangedListener;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.xingye.R;

public class ChangeRecordTimeDialog extends YiBaoDialog {

    ImageView mIvCancel;
    ImageView mIvConfirm;
    WheelView mWheelView;
    /**
     * Replaced in initManager by the resource array, which both the adapter and the lookup in
     * showLastTime then read.
     */
    String[] items = new String[20];
    private ArrayWheelAdapter<String> mWheelAdapter;
    OnTimeSelectedListener mOnTimeSelectedListener;
    int index = 0;

    public ChangeRecordTimeDialog(Context context) {
        super(context, R.layout.dialog_chnage_record_time, R.style.custom_bottom_dialog);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        int[] textColors = new int[]{getContext().getResources().getColor(R.color.text_black),
                getContext().getResources().getColor(R.color.text_gray), getContext().getResources().getColor(R.color.text_gray)};
        items = getContext().getResources().getStringArray(R.array.fetal_heart_record_time);
        mWheelAdapter = new ArrayWheelAdapter<String>(mContext, items);
        mWheelAdapter.setTextColors(textColors);
        mWheelAdapter.setCurTextSize(38);
        mWheelAdapter.setOtherTextSize(30);
        mWheelView.setVisibleItems(4);
        mWheelView.setViewAdapter(mWheelAdapter);
        mWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Restyles the wheel on each change with the same 38 and 30 sizes given to the
                // adapter, so the current item and the other items keep the sizes set above.
                ViewUtils.changeItemStyle(wheel, items[newValue], 38, 30);
            }
        });
        // The second entry stays selected until showLastTime posts another index.
        mWheelView.setCurrentItem(1);
    }

    @Override
    public void initUI() {
        mIvCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mIvConfirm = findViewById(R.id.btn_confirm);
        mIvCancel.setOnClickListener(this);
        mIvConfirm.setOnClickListener(this);

        mWheelView = findViewById(R.id.wheel_record_time);
        mWheelView.setDrawShadows(false);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before checking which button was hit, so cancel only closes the dialog.
        dismiss();
        if (v == mIvConfirm) {
            if (mOnTimeSelectedListener != null) {
                int pos = mWheelView.getCurrentItem();
                // Passes the raw array entry, with no suffix added back.
                mOnTimeSelectedListener.onTimeSelected(items[pos]);
            }
        }
    }

    @Override
    public void show() {
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        mOnTimeSelectedListener = onTimeSelectedListener;
    }

    public void showLastTime(String timeItem) {
        // Reset first so that an empty or unmatched time selects entry 0; for example "30分钟" is
        // compared as "30" by exact equals, and with no equal entry the wheel goes to 0.
        index = 0;
        if(!TextUtils.isEmpty(timeItem)) {
            // Strip the "minutes" suffix before matching against the wheel items
            String time = timeItem.replace("分钟", "");
            for (int i = 0;i < items.length; i++) {
                if (items[i].equals(time)) {
                    index = i;
                    break;
                }
            }
        }
        // The selection runs 50 ms later on the view's queue and reads the index field only then,
        // so after two quick calls both runnables apply the second call's index.
        mWheelView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWheelView.setCurrentItem(index);
            }
        }, 50);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String time);
    }
}
