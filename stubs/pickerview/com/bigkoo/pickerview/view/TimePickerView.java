// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog with a wheel (NumberPicker)
// for each shown field of the date and time, limited to the range given; the submit button reports the
// chosen time.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;
    private final String mCancelText;
    private final String mSubmitText;
    private final String mTitleText;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mSelected;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private Dialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String cancelText,
                          String submitText, String titleText, Calendar start, Calendar end, Calendar date) {
        mContext = context;
        mListener = listener;
        mType = type;
        mCancelText = cancelText;
        mSubmitText = submitText;
        mTitleText = titleText;
        // With no start or end given, the range here runs from 100 years before now to 100 years
        // after, unlike Android-PickerView, whose default range runs from the year 1900 to 2100.
        mStart = start != null ? (Calendar) start.clone() : yearsFromNow(-100);
        mEnd = end != null ? (Calendar) end.clone() : yearsFromNow(100);
        mSelected = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp(mSelected);
    }

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private Dialog createDialog() {
        // The picker is always shown as a Dialog here, while Android-PickerView by default adds
        // its view to the activity's decor view and uses a dialog only when asked to.
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(mContext);
        cancel.setText(mCancelText);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(mContext);
        title.setText(mTitleText);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(mContext);
        submit.setText(mSubmitText);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (mListener != null) {
                mListener.onTimeSelect(mSelected.getTime(), v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= mType.length || !mType[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(mContext);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clamp(mSelected);
                updateWheels();
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        updateWheels();

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                mContext.getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);
        return dialog;
    }

    /** Sets each wheel's range to what the range allows given the fields before it, and its value. */
    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = mWheels[i];
            int field = FIELDS[i];
            int min = mSelected.getActualMinimum(field);
            int max = mSelected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = mStart.get(Calendar.YEAR);
                max = mEnd.get(Calendar.YEAR);
            } else {
                if (sameUpTo(mSelected, mStart, i)) {
                    min = Math.max(min, mStart.get(field));
                }
                if (sameUpTo(mSelected, mEnd, i)) {
                    max = Math.min(max, mEnd.get(field));
                }
            }
            if (wheel == null) {
                continue;
            }
            int shift = field == Calendar.MONTH ? 1 : 0;
            wheel.setMinValue(0);
            wheel.setMaxValue(max + shift);
            wheel.setMinValue(min + shift);
            wheel.setMaxValue(max + shift);
            wheel.setValue(mSelected.get(field) + shift);
        }
    }

    /** Sets one field, keeping the day within the resulting month. */
    private void setField(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            mSelected.set(field, value);
            return;
        }
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Whether a and b agree on every field before index i. */
    private static boolean sameUpTo(Calendar a, Calendar b, int i) {
        for (int k = 0; k < i; k++) {
            if (a.get(FIELDS[k]) != b.get(FIELDS[k])) {
                return false;
            }
        }
        return true;
    }

    private void clamp(Calendar calendar) {
        if (calendar.before(mStart)) {
            calendar.setTimeInMillis(mStart.getTimeInMillis());
        } else if (calendar.after(mEnd)) {
            calendar.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }
}
