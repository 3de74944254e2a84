/*
 * Shows a bottom sheet with two wheels for choosing a medication dose: a number wheel and a unit
 * wheel. initManager fills the number wheel from initValues and the unit wheel from a string array
 * resource. setDefault moves both wheels to a given value and unit. A confirm tap reports the
 * selected value and unit strings through OnConfirmListener, and a tap on either button dismisses
 * the dialog first.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :药物剂量选择
 */
public class MedicationChargeDialog extends YiBaoAutoSizeDialog {

    private Button mBtnCancel;
    private Button mBtnConfirm;
    private WheelView mWheelFirst;
    private WheelView mWheelSecond;

    private ArrayWheelAdapter<String> mAdapterFirst;
    private ArrayWheelAdapter<String> mAdapterSecond;
    /**
     * Unit labels from the medication_charge array; the unit wheel's index maps straight into this
     * array.
     */
    private String[] mUnits;
    /**
     * Dose strings built by initValues, held as Object[] because List.toArray returns that type;
     * getValue and setDefault cast each entry back to String.
     */
    private Object[] mValues;
    private OnConfirmListener mConfirmListener;
    private String mDefaultUnit;
    private int mDefaultValue;

    public MedicationChargeDialog(Context context) {
        super(context, R.layout.dialog_medication_charge, R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        // mWheelFirst and mWheelSecond are assigned in initUI, so this method needs initUI to have
        // run first.
        mValues = initValues();

        mAdapterFirst = new ArrayWheelAdapter<>(mContext, mValues);
        mWheelFirst.setVisibleItems(4);
        mWheelFirst.setViewAdapter(mAdapterFirst);
        mAdapterFirst.setTextSize(getTextSize());

        mUnits = getContext().getResources().getStringArray(R.array.medication_charge);
        mAdapterSecond = new ArrayWheelAdapter<>(mContext, mUnits);
        mWheelSecond.setVisibleItems(4);
        mWheelSecond.setViewAdapter(mAdapterSecond);
        mAdapterSecond.setTextSize(getTextSize());
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnCancel = findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelFirst = findViewById(R.id.wheel_first);
        mWheelSecond = findViewById(R.id.wheel_second);
        mWheelFirst.setDrawShadows(false);
        mWheelSecond.setDrawShadows(false);
    }

    @Override
    public void onClick(View v) {
        // Dismisses for both buttons; only confirm then reports, using the wheel positions at that
        // moment.
        dismiss();
        if (v == mBtnConfirm) {
            if (mConfirmListener != null) {
                mConfirmListener.onConfirm(getValue(), getUnit());
            }
        }
    }

    /**
     * 设置默认值
     *
     * @param value 1 ~ 200
     * @param unit  单位
     */
    public void setDefault(int value, String unit) {
        mDefaultUnit = unit;
        mDefaultValue = value;
        // With a null or empty unit, neither wheel moves even if the value matches. A value that
        // is not in the list, such as 15, leaves the number wheel where it was, and an unknown
        // unit leaves the unit wheel where it was.
        if (!TextUtils.isEmpty(mDefaultUnit)) {
            for (int i = 0; i < mValues.length; i++) {
                if (((String) mValues[i]).equals(String.valueOf(mDefaultValue))) {
                    mWheelFirst.setCurrentItem(i);
                    break;
                }
            }
            for (int i = 0; i < mUnits.length; i++) {
                if (mDefaultUnit.equals(mUnits[i])) {
                    mWheelSecond.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    private String getUnit() {
        int currentItem = mWheelSecond.getCurrentItem();
        return mUnits[currentItem];
    }

    private String getValue() {
        int currentItem = mWheelFirst.getCurrentItem();
        return (String) mValues[currentItem];
    }

    private int getTextSize() {
        return CommAppUtils.dip2px(getContext(), 15f);
    }

    @Override
    public void show() {
        // Full width and bottom gravity are applied after super.show, each time the dialog is
        // shown.
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    public interface OnConfirmListener {
        void onConfirm(String value, String unit);
    }

    /**
     * Steps by 1 below 10, by 10 from 10 to 90, and by 50 from 100, giving 1 to 9, then 10, 20 up
     * to 90, then 100, 150 and 200: 21 values in all. The next step, 250, ends the loop.
     */
    private Object[] initValues() {
        List<String> values = new ArrayList<>();
        for (int i = 1; i <= 200; ) {
            values.add(String.valueOf(i));
            if (i < 10) {
                i++;
            } else if (i >= 10 && i < 100) {
                i = i + 10;
            } else if (i >= 100) {
                i = i + 50;
            }
        }
        return values.toArray();
    }
}
