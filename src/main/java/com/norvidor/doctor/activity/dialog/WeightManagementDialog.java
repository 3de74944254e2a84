/*
 * Bottom-anchored dialog for picking a weight as whole kilograms from 1 to 309 plus one decimal
 * digit from 0 to 9, on two scroll wheels. The two wheels use separate adapter classes that differ
 * only in their row layout. The lifecycle runs in order: initUI binds the wheels and the confirm
 * and cancel views, initManager builds the label lists and adapters, and initState attaches those
 * adapters; each step depends on the one before it. Confirm converts the wheel positions to
 * numbers for GetWeightListener, while cancel only closes the dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.AbstractWheelTextAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public   class WeightManagementDialog extends YiBaoDialog implements View.OnClickListener
{
    /**
     * Item index i on this wheel shows i + 1, because mKGList starts at 1.
     */
    private WheelView mKGWheel;//公斤的数
    private WheelView mDecimalWheel;//小数的数
    /**
     * Held as plain Views, since onClick only compares identity and never needs Button methods.
     */
    private View mBtnOK;

    private View mBtnCancel;


    private ArrayList<String> mKGList;//公斤列表
    private ArrayList<String> mDecimalList;//小数列表

    private WeightAlRightAdapter mKGAdapter;//公斤的adapter
    private WeightAlLeftAdapter mDecimalAdapter;//小数部分的adapter

    public GetWeightListener mGetWeightListener;

    /**
     * Holds the kilogram value last sent to the listener; onClick overwrites it from the wheel
     * just before each use.
     */
    private int mSelectKG = 55;//选择的公斤数
    private int mSelectDecimal = 0;//选择的小数

    public WeightManagementDialog(Context context)
    {
        super(context, R.layout.dialog_weight_management, R.style.custom_bottom_dialog);
    }

    @Override
    public void initUI()
    {
        mKGWheel = (WheelView) findViewById(R.id.wheelview_kg);
        mDecimalWheel = (WheelView) findViewById(R.id.wheelview_decimal);
        // The cancel button id comes from the norvidor.protocal R class, not the app's own R.
        mBtnCancel =  findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnOK    = findViewById(R.id.btn_ok);
        mBtnCancel.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initManager()
    {

        //初始化公斤的数据(从1到309)
        mKGList = new ArrayList<>();
        // Index i holds i + 1, so onClick adds 1 to the wheel index; for example, index 0 is 1 kg
        // and index 308 is 309 kg.
        for (int i = 1; i < 310; i++)
            mKGList.add(String.valueOf(i));
        mKGAdapter = new WeightAlRightAdapter(getContext());
        mKGAdapter.setData(mKGList);

        //初始化小数部分的adapter
        mDecimalList = new ArrayList<>();
        // Here the index equals the digit, so the wheel index is the decimal value.
        for (int i = 0; i < 10; i++)
            mDecimalList.add(String.valueOf(i));
        mDecimalAdapter = new WeightAlLeftAdapter(getContext());
        mDecimalAdapter.setData(mDecimalList);

    }

    @Override
    public void initState()
    {
        mKGWheel.setVisibleItems(5);
        mKGWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mKGWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mKGWheel.setDrawShadows(false);
        // Needs the adapters that initManager created, so initManager must run first.
        mKGWheel.setViewAdapter(mKGAdapter);

        mDecimalWheel.setVisibleItems(5);
        mDecimalWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mDecimalWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mDecimalWheel.setDrawShadows(false);
        // The decimal wheel gets the other row layout, from WeightAlLeftAdapter.
        mDecimalWheel.setViewAdapter(mDecimalAdapter);
        setGravityBottom();
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBtnOK)
        {
            // Example: indexes 69 and 5 give the callback (70, 5), meaning 70.5 kg.
            mSelectKG = mKGWheel.getCurrentItem() + 1;
            mSelectDecimal = mDecimalWheel.getCurrentItem();
            // With no listener set, confirm still closes the dialog and the choice is lost.
            if (mGetWeightListener != null)
                mGetWeightListener.onGetWeight(mSelectKG, mSelectDecimal);
            dismiss();
        }
        // Cancel closes the dialog without calling the listener or changing mSelectKG or
        // mSelectDecimal.
        if(v == mBtnCancel)
        {
            dismiss();
        }

    }

    /**
     * Matches exact labels, so ("70", "5") selects indexes 69 and 5; an unmatched string such as
     * "310" or "70.5" makes indexOf return -1, which goes straight to setCurrentItem. The lists
     * exist only after initManager.
     */
    public void updateSelect(String beforeStr, String afterStr)
    {
        int index = mKGList.indexOf(beforeStr);
        mKGWheel.setCurrentItem(index);
        index = mDecimalList.indexOf(afterStr);
        mDecimalWheel.setCurrentItem(index);
    }

    /**
     * Replaces any earlier listener; null turns the callback off.
     */
    public void setGetWeightListener(GetWeightListener getWeightListener)
    {
        this.mGetWeightListener = getWeightListener;
    }

    public interface GetWeightListener
    {
        /**
         * before is kilograms from 1 to 309, and decimal is the tenths digit from 0 to 9.
         */
        void onGetWeight(int before, int decimal);
    }

    /**
     * Adapter for the kilogram wheel; rows use dialog_weightmanagement_item_alright, with the text
     * in weight_choose_item_text.
     */
    public static class WeightAlRightAdapter extends AbstractWheelTextAdapter
    {
        ArrayList<String> mArrayList = new ArrayList<>();

        public WeightAlRightAdapter(Context context)
        {
            super(context, R.layout.dialog_weightmanagement_item_alright, 0);
            setItemTextResource(R.id.weight_choose_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent)
        {
            View view = super.getItem(index, cachedView, parent);
            // Each row view, recycled or new, passes through ResolutionUtils.scale before being
            // returned.
            ResolutionUtils.scale(view);
            return view;
        }

        @Override
        public int getItemsCount()
        {
            // A null list means zero rows.
            return mArrayList != null ? mArrayList.size() : 0;
        }

        @Override
        public CharSequence getItemText(int index)
        {
            return mArrayList != null ? mArrayList.get(index) : "";
        }

        public void setData(ArrayList<String> arrayList)
        {
            // Stores the caller's list itself, so later changes to it appear on the wheel.
            this.mArrayList = arrayList;
        }
    }

    /**
     * Adapter for the decimal wheel; it matches WeightAlRightAdapter except for its row layout,
     * dialog_weightmanagement_item_alleft.
     */
    public static class WeightAlLeftAdapter extends AbstractWheelTextAdapter
    {
        ArrayList<String> mArrayList = new ArrayList<>();

        public WeightAlLeftAdapter(Context context)
        {
            super(context, R.layout.dialog_weightmanagement_item_alleft, 0);
            setItemTextResource(R.id.weight_choose_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent)
        {
            View view = super.getItem(index, cachedView, parent);
            // Each row view, recycled or new, passes through ResolutionUtils.scale before being
            // returned.
            ResolutionUtils.scale(view);
            return view;
        }

        @Override
        public int getItemsCount()
        {
            // A null list means zero rows.
            return mArrayList != null ? mArrayList.size() : 0;
        }

        @Override
        public CharSequence getItemText(int index)
        {
            return mArrayList != null ? mArrayList.get(index) : "";
        }

        public void setData(ArrayList<String> arrayList)
        {
            // Stores the caller's list itself, so later changes to it appear on the wheel.
            this.mArrayList = arrayList;
        }
    }
}
