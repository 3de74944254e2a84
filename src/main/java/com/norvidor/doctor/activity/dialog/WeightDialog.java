/*
 * Bottom-anchored dialog for picking a weight as whole kilograms from 1 to 309 plus one decimal
 * digit from 0 to 9, on two scroll wheels fed by WeightAdapter. initUI binds the views and
 * initManager builds the string lists and adapters. initManager also uses the "old_version"
 * preference to choose which of two confirm buttons is shown, and initState attaches the adapters
 * to the wheels; each step uses what the step before it created. updateSelect positions the wheels
 * from strings, and a confirm click turns the wheel positions back into numbers for
 * GetWeightListener, then dismisses.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.AbstractWheelTextAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

import norvidor.PreferenceUtils;

public class WeightDialog extends YiBaoDialog implements View.OnClickListener
{
    /**
     * Item index i on this wheel shows the number i + 1, because mKGList starts at 1.
     */
    private WheelView mKGWheel;//公斤的数
    private WheelView mDecimalWheel;//小数的数
    private Button mBtnOK;
    /**
     * Only one of the two confirm buttons is visible, chosen in initManager; onClick runs the same
     * confirm path for both.
     */
    private Button mBtnOKOld;

    private ArrayList<String> mKGList;//公斤列表
    private ArrayList<String> mDecimalList;//小数列表

    private WeightAdapter mKGAdapter;//公斤的adapter
    private WeightAdapter mDecimalAdapter;//小数部分的adapter

    public GetWeightListener mGetWeightListener;

    /**
     * Holds the kilogram value last sent to the listener; onClick overwrites it from the wheel
     * just before each use.
     */
    private int mSelectKG = 55;//选择的公斤数
    private int mSelectDecimal = 0;//选择的小数

    public WeightDialog(Context context)
    {
        super(context, R.layout.dialog_weight, R.style.custom_bottom_dialog);
    }

    @Override
    public void initUI()
    {
        mKGWheel = (WheelView) findViewById(R.id.wheelview_kg);
        mDecimalWheel = (WheelView) findViewById(R.id.wheelview_decimal);
        mBtnOK = (Button) findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
        mBtnOKOld = (Button) findViewById(R.id.dialog_ok_old);
        mBtnOKOld.setOnClickListener(this);
    }

    @Override
    public void initManager()
    {
        // Reads mBtnOK and mBtnOKOld, so initUI must already have run; when the flag is true, the
        // alternate button is shown and both wheels get text size 44.
        boolean oldVersion = PreferenceUtils.getBoolean(mContext,
                "old_version", false);
        mBtnOK.setVisibility(oldVersion ? View.GONE : View.VISIBLE);
        mBtnOKOld.setVisibility(oldVersion ? View.VISIBLE : View.GONE);

        //初始化公斤的数据(从1到309)
        mKGList = new ArrayList<>();
        // Index i of the list holds i + 1, so onClick adds 1 to the wheel index; for example,
        // index 64 is 65 kg.
        for (int i = 1; i < 310; i++)
            mKGList.add(String.valueOf(i));
        mKGAdapter = new WeightAdapter(getContext());
        mKGAdapter.setData(mKGList);

        //初始化小数部分的adapter
        mDecimalList = new ArrayList<>();
        // Here the index equals the digit, so onClick uses the wheel index as the decimal
        // unchanged.
        for (int i = 0; i < 10; i++)
            mDecimalList.add(String.valueOf(i));
        mDecimalAdapter = new WeightAdapter(getContext());
        mDecimalAdapter.setData(mDecimalList);

        if (oldVersion)
        {
            mKGAdapter.setTextSize(44);
            mDecimalAdapter.setTextSize(44);
        }
    }

    @Override
    public void initState()
    {
        mKGWheel.setVisibleItems(5);
        mKGWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mKGWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mKGWheel.setDrawShadows(false);
        // The adapters come from initManager, which must run before this method.
        mKGWheel.setViewAdapter(mKGAdapter);

        mDecimalWheel.setVisibleItems(5);
        mDecimalWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mDecimalWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mDecimalWheel.setDrawShadows(false);

        mDecimalWheel.setViewAdapter(mDecimalAdapter);
        setGravityBottom();
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBtnOK)
        {
            // Example: kg wheel at index 64 and decimal wheel at index 3 give a callback of (65,
            // 3), meaning 65.3 kg.
            mSelectKG = mKGWheel.getCurrentItem() + 1;
            mSelectDecimal = mDecimalWheel.getCurrentItem();
            // With no listener set, the dialog still closes and the choice is dropped.
            if (mGetWeightListener != null)
                mGetWeightListener.onGetWeight(mSelectKG, mSelectDecimal);
            dismiss();
        }
        if (v == mBtnOKOld)
        {
            mSelectKG = mKGWheel.getCurrentItem() + 1;
            mSelectDecimal = mDecimalWheel.getCurrentItem();
            if (mGetWeightListener != null)
                mGetWeightListener.onGetWeight(mSelectKG, mSelectDecimal);
            dismiss();
        }
    }

    /**
     * Looks up exact label strings, so ("65", "3") selects indexes 64 and 3; a string not in the
     * list, such as "0" or "65.0", makes indexOf return -1, which is passed on as is. The lists
     * are null until initManager has run.
     */
    public void updateSelect(String beforeStr, String afterStr)
    {
        int index = mKGList.indexOf(beforeStr);
        mKGWheel.setCurrentItem(index);
        index = mDecimalList.indexOf(afterStr);
        mDecimalWheel.setCurrentItem(index);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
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
     * Text wheel adapter over a list of labels; rows use dialog_weight_item, with the label in
     * weight_choose_item_text.
     */
    public static class WeightAdapter extends AbstractWheelTextAdapter
    {
        ArrayList<String> mArrayList = new ArrayList<>();

        public WeightAdapter(Context context)
        {
            super(context, R.layout.dialog_weight_item, 0);
            setItemTextResource(R.id.weight_choose_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent)
        {
            View view = super.getItem(index, cachedView, parent);
            // Every row view, including a recycled cachedView, goes through ResolutionUtils.scale
            // before the wheel gets it.
            ResolutionUtils.scale(view);
            return view;
        }

        @Override
        public int getItemsCount()
        {
            // A null list gives a wheel with zero rows instead of failing.
            return mArrayList != null ? mArrayList.size() : 0;
        }

        @Override
        public CharSequence getItemText(int index)
        {
            return mArrayList != null ? mArrayList.get(index) : "";
        }

        public void setData(ArrayList<String> arrayList)
        {
            // Keeps the caller's list itself, so later changes to that list show on the wheel.
            this.mArrayList = arrayList;
        }
    }
}
