/*
 * Bottom-sheet wheel picker for a height from 1 to 299 that reports the chosen value to a listener
 * when the user confirms. initManager builds the strings "1" to "299" and the adapter, choosing
 * the OK button and text size from the "old_version" preference. initState attaches that adapter
 * to the wheel, so it relies on initManager having run first. Either OK button turns the wheel
 * index back into a height, notifies the listener and dismisses.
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

public class HeightDialog extends YiBaoDialog implements View.OnClickListener{
    private WheelView mHeightWheel;
    private Button mBtnOK;
    private View mBtnOKOld;
    /**
     * Starts at 165 and is overwritten on each confirm; it is never used to position the wheel.
     */
    private int mSelectHeight = 165;
    private HeightAdapter mHeightAdapter;
    private ArrayList<String> mHeightList;
    public GetHeightListener mGetHeightListener;

    public HeightDialog(Context context) {
        super(context, R.layout.dialog_height,R.style.custom_bottom_dialog);
    }

    @Override
    public void initUI() {
        mHeightWheel = findViewById(R.id.wheelview_height);

        mBtnOK = findViewById(R.id.dialog_ok);
        mBtnOK.setOnClickListener(this);
        mBtnOKOld = findViewById(R.id.dialog_ok_old);
        mBtnOKOld.setOnClickListener(this);
    }


    @Override
    public void initManager() {
        // When "old_version" is true, mBtnOKOld is shown and rows use text size 44; otherwise
        // mBtnOK is shown with the default size.
        boolean oldVersion = PreferenceUtils.getBoolean(mContext,"old_version",false);
        mBtnOK.setVisibility(oldVersion ? View.GONE : View.VISIBLE);
        mBtnOKOld.setVisibility(oldVersion ? View.VISIBLE : View.GONE);
        mHeightList = new ArrayList<>();
        // Index i-1 holds the string of i, so a wheel index is always the height minus one.
        for(int i = 1;i<300;i++){
            mHeightList.add(String.valueOf(i));
        }
        mHeightAdapter = new HeightAdapter(getContext());
        mHeightAdapter.setData(mHeightList);
        if(oldVersion)
            mHeightAdapter.setTextSize(44);
    }

    @Override
    public void initState() {
        mHeightWheel.setVisibleItems(5);
        mHeightWheel.setWheelBackground(R.drawable.wheel_medical_background);
        mHeightWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
        mHeightWheel.setDrawShadows(false);
        mHeightWheel.setViewAdapter(mHeightAdapter);
        setGravityBottom();
    }

    @Override
    public void onClick(View v) {
        if(v == mBtnOK){
            // Undoes the offset above; for example, index 164 gives a height of 165.
            mSelectHeight = mHeightWheel.getCurrentItem() + 1;
            if(mGetHeightListener != null){
                mGetHeightListener.onGetHeight(mSelectHeight);
            }
            this.dismiss();
        }
        if(v == mBtnOKOld){
            // Same path as mBtnOK, so the two buttons differ only in which one is visible.
            mSelectHeight = mHeightWheel.getCurrentItem() + 1;
            if(mGetHeightListener != null){
                mGetHeightListener.onGetHeight(mSelectHeight);
            }
            this.dismiss();
        }
    }

    public void setGetHeightListener(GetHeightListener listener){
        this.mGetHeightListener = listener;
    }

    public interface GetHeightListener{
        void onGetHeight(int height);
    }

    public static class HeightAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> mArrayList = new ArrayList<>();
        public HeightAdapter(Context context) {
            super(context, R.layout.dialog_height_item,0);
            setItemTextResource(R.id.height_choose_item_text);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // Each wheel row view from the base adapter is scaled by ResolutionUtils before use.
            View view = super.getItem(index, cachedView, parent);
            ResolutionUtils.scale(view);
            return view;
        }

        @Override
        public CharSequence getItemText(int index) {
            // setData can replace the list with null, in which case rows read "" and the count is
            // 0.
            if(mArrayList != null){
                return mArrayList.get(index);
            }else{
                return "";
            }
        }

        @Override
        public int getItemsCount() {
            return mArrayList != null? mArrayList.size(): 0;
        }

        public void setData(ArrayList<String> data){
            mArrayList = data;
        }
    }

    /**
     * height must equal a list entry exactly; for example, "170" selects index 169. Strings not in
     * the list, such as "0170" or "300", make indexOf return -1, and that value is passed on.
     */
    public void updateSelect(String height){
        mHeightWheel.setCurrentItem(mHeightList.indexOf(height));
    }
}
