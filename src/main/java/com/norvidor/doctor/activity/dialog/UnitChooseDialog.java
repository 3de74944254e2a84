/*
 * Bottom-anchored picker for choosing a unit from a fixed list of ten labels on a wheel that shows
 * five rows. initManager copies the labels into a list and gives that same list to the wheel
 * adapter. initUI binds the wheel and the OK button, and initState attaches the adapter to the
 * wheel, so the wheel reads its labels from the dialog's own list. Pressing OK maps the wheel's
 * current index back into that list and reports the label to the registered listener.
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

public class UnitChooseDialog extends YiBaoDialog implements View.OnClickListener {

    /**
     * Order matters: a wheel index maps straight to a position here, so reordering changes which
     * label each index returns.
     */
    private static final String[] UNITARR = {"mg", "g", "ml", "l", "片", "粒", "丸", "袋", "滴", "瓶"};
    public GetUnitListener mGetUnitListener;
    private WheelView mUnitWheel;
    private UnitChooseAdapter mUnitAdapter;
    private Button mBtnOK;
    private ArrayList<String> mUnitList;
    /**
     * Last confirmed unit. It starts at this default and is replaced only when OK is pressed.
     */
    private String mUnit = "片";

    public UnitChooseDialog(Context context) {
        super(context, R.layout.dialog_unit_choose, R.style.custom_bottom_dialog);
    }

    @Override
    public void initManager() {
        mUnitList = new ArrayList<String>();
        for (int i = 0; i < UNITARR.length; i ++) {
            mUnitList.add(UNITARR[i]);
        }

        mUnitAdapter = new UnitChooseAdapter(getContext());
        // The adapter stores this same list object rather than a copy, so wheel indices and
        // mUnitList positions stay aligned.
        mUnitAdapter.setData(mUnitList);
    }

    @Override
    public void initState() {
        mUnitWheel.setVisibleItems(5);
        mUnitWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mUnitWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mUnitWheel.setDrawShadows(false);
        mUnitWheel.setViewAdapter(mUnitAdapter);
        setGravityBottom();
    }

    @Override
    public void initUI() {
        mUnitWheel = (WheelView) findViewById(R.id.wheelview_unit);
        mBtnOK = (Button) findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // The wheel's index is used directly on mUnitList. For example, current item 4 yields
            // the fifth label.
            mUnit = mUnitList.get(mUnitWheel.getCurrentItem());
            if (mGetUnitListener != null)
                mGetUnitListener.onGetUnit(mUnit);
            // Dismissed only after the listener has received the unit.
            dismiss();
        }
    }

    public void update(int method, int subType) {

    }

    public void setGetUnitListener(GetUnitListener listener) {
        mGetUnitListener = listener;
    }

    public static class UnitChooseAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> mArrayList = new ArrayList<String>();

        public UnitChooseAdapter(Context context) {
            super(context, R.layout.dialog_unit_choose_item, 0);
            setItemTextResource(R.id.unit_choose_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // The base adapter inflates or reuses the row, and the row is then scaled on every
            // call, including reused views.
            View convertView = super.getItem(index, cachedView, parent);
            ResolutionUtils.scale(convertView);
            return convertView;
        }

        @Override
        public CharSequence getItemText(int index) {
            if (mArrayList != null) {
                return mArrayList.get(index);
            } else {
                return "";
            }
        }

        @Override
        public int getItemsCount() {
            if (mArrayList != null) {
                return mArrayList.size();
            } else {
                return 0;
            }
        }

        /**
         * Replaces the list reference. With a null list the adapter reports zero items and empty
         * text.
         */
        public void setData(ArrayList<String> arrayList) {
            this.mArrayList = arrayList;
        }
    }

    /**
     * Needs mUnitWheel bound by initUI. indexOf returns the first match, and a unit not in the
     * list gives -1, which is passed unchanged to the wheel.
     */
    public void updateSelect(String unit) {
        int index = mUnitList.indexOf(unit);
        mUnitWheel.setCurrentItem(index);
    }

    public interface GetUnitListener {
        void onGetUnit(String unit);
    }

}
