/*
 * A full-width dialog anchored at the bottom of the screen, with up to four wheels that all scroll
 * over the same medication_times string array, so the user picks one time per slot. initManager
 * loads that array into times and gives each wheel its own adapter. showLastTime maps saved
 * MedicationTime entries back onto wheel positions. A click on confirm turns the current wheel
 * positions into a list for OnConfirmListener. mWheelCount limits how many wheels are reset and
 * read, and setWheelCount hides the extra wheels and their labels; both showLastTime and the
 * confirm path index into times, so initManager must have run first.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用药时间的对话框
 */
public class MedicationTimesDialog extends YiBaoAutoSizeDialog {

    private Button mBtnCancel;
    private Button mBtnConfirm;

    /**
     * The four wheels are addressed by index 0 to 3 in setPosition and getSelectedItem.
     */
    private WheelView mWheelFirst;
    private WheelView mWheelSecond;
    private WheelView mWheelThird;
    private WheelView mWheelForth;

    private ArrayWheelAdapter<String> mAdapterFirst;
    private ArrayWheelAdapter<String> mAdapterSecond;
    private ArrayWheelAdapter<String> mAdapterThird;
    private ArrayWheelAdapter<String> mAdapterForth;

    //时间轮盘的数量
    private int mWheelCount=4;

    //时间轮盘上面的时间
    private String[] times;

    /**
     * Receives the selected times on confirm; when it is null, confirm only dismisses the dialog.
     */
    private OnConfirmListener mConfirmListener;

    /**
     * One picked slot: index is the wheel, with 0 for the first, and time is the text taken from
     * times.
     */
    public static class MedicationTime {
        public int index;//轮盘
        public String time;//时间
        public MedicationTime(int index,String time) {
            this.index=index;
            this.time=time;
        }
    }

    public MedicationTimesDialog(Context context) {
        super(context, R.layout.dialog_medication_times, R.style.custom_bottom_dialog);
    }

    /**
     * 设置详细的文字大小
     * @return
     */
    private int getTextSize(){
        // Converts 15 dp to pixels for the wheel text, so the size follows screen density.
        return CommAppUtils.dip2px(getContext(),15.0F);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        // The cancel id comes from norvidor.protocal.R and the confirm id from the app's R. The
        // layout must contain both ids.
        mBtnCancel= (Button) findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnConfirm= (Button) findViewById(R.id.btn_confirm);
        // Both buttons go to onClick, which tells them apart by reference.
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelFirst= (WheelView) findViewById(R.id.wheel_first);
        mWheelSecond= (WheelView) findViewById(R.id.wheel_second);
        mWheelThird= (WheelView) findViewById(R.id.wheel_third);
        mWheelForth= (WheelView) findViewById(R.id.wheel_forth);

        mWheelFirst.setDrawShadows(false);
        mWheelSecond.setDrawShadows(false);
        mWheelThird.setDrawShadows(false);
        mWheelForth.setDrawShadows(false);
    }

    @Override
    public void initManager() {
        Resources resources=getContext().getResources();
        // Every wheel shares this one array, so a position means the same time on every wheel and
        // can be looked up in times directly.
        times = resources.getStringArray(R.array.medication_times);
        // Each wheel gets its own adapter over the shared array, shows four items at once, and has
        // its text size set after the adapter is attached.
        mAdapterFirst=new ArrayWheelAdapter<>(mContext,times);
        mWheelFirst.setVisibleItems(4);
        mWheelFirst.setViewAdapter(mAdapterFirst);
        mAdapterFirst.setTextSize(getTextSize());

        mAdapterSecond=new ArrayWheelAdapter<>(mContext,times);
        mWheelSecond.setVisibleItems(4);
        mWheelSecond.setViewAdapter(mAdapterSecond);
        mAdapterSecond.setTextSize(getTextSize());

        mAdapterThird=new ArrayWheelAdapter<>(mContext,times);
        mWheelThird.setVisibleItems(4);
        mWheelThird.setViewAdapter(mAdapterThird);
        mAdapterThird.setTextSize(getTextSize());

        mAdapterForth=new ArrayWheelAdapter<>(mContext,times);
        mWheelForth.setVisibleItems(4);
        mWheelForth.setViewAdapter(mAdapterForth);
        mAdapterForth.setTextSize(getTextSize());
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on any click, cancel or confirm, before the listener runs; only the
        // confirm button reports a selection.
        dismiss();
        if (v==mBtnConfirm) {
            if (mConfirmListener!= null) {
                mConfirmListener.onConfirm(getSelectedList());
            }
        }
    }

    @Override
    public void show() {
        // setFullWidth and setGravityBottom run after super.show(), once the dialog's window is
        // showing.
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    /**
     * 显示最后一次的时间
     * @param list
     */
    public void showLastTime(List<MedicationTime> list) {
        // A null or empty list leaves the wheels as they are. Otherwise every active wheel (index
        // below mWheelCount) is first reset to position 0, so slots missing from the list read as
        // the first item, and then each entry moves its own wheel.
        if (list!= null && list.size()>0) {
            //先全部都置为0
            for (int i=0;i<mWheelCount;i++) {
                setPosition(i,0);
            }
            //再设置实际的时间
            List<String> timeList= Arrays.asList(times);
            for (MedicationTime item: list) {
                // Example: if times were ["无","08:00","12:00"], an entry (1,"12:00") would move
                // the second wheel to position 2.
                int position=getPosition(timeList,item.time);
                setPosition(item.index,position);
            }
        }
    }

    /**
     * Maps a wheel index to its WheelView; an index outside 0 to 3 does nothing.
     */
    private void setPosition(int index,int position) {
        if (index==0){
            this.mWheelFirst.setCurrentItem(position);
        }else if (index==1) {
            this.mWheelSecond.setCurrentItem(position);
        }else if (index==2) {
            this.mWheelThird.setCurrentItem(position);
        }else if (index==3) {
            this.mWheelForth.setCurrentItem(position);
        }
    }

    private int getPosition(List<String> list,String item) {
        // An exact match wins first; failing that, the first entry that contains item as a
        // substring wins, so "8:00" would match an entry "08:00" when no exact "8:00" exists. With
        // no match at all it returns -1, and a null item makes contains throw
        // NullPointerException.
        int position=list.indexOf(item);
        if (position==-1) {
            for (int i=0;i<list.size();i++) {
                if (list.get(i).contains(item)) {
                    return i;
                }
            }
            return position;
        }else {
            return position;
        }
    }

    public void setWheelCount(int count) {
        mWheelCount=count;
        // A count outside 1 to 4 throws RuntimeException; a count of 4 changes no views. This
        // needs the wheels that initUI looked up.
        if (count<1 || count>4){
            throw new RuntimeException("the wheel count must be 1<=count<=4");
        }else if(count==3) {
            mWheelForth.setVisibility(View.GONE);
            findViewById(R.id.tv_forth).setVisibility(View.GONE);
            LinearLayout layoutTips= (LinearLayout) findViewById(R.id.layout_tips);
            layoutTips.setWeightSum(count);
            LinearLayout layout_wheel= (LinearLayout) findViewById(R.id.layout_wheel);
            layout_wheel.setWeightSum(count);
        }else if(count==2){
            mWheelThird.setVisibility(View.GONE);
            mWheelForth.setVisibility(View.GONE);
            findViewById(R.id.tv_third).setVisibility(View.GONE);
            findViewById(R.id.tv_forth).setVisibility(View.GONE);
            LinearLayout layoutTips= (LinearLayout) findViewById(R.id.layout_tips);
            layoutTips.setWeightSum(count);
            LinearLayout layout_wheel= (LinearLayout) findViewById(R.id.layout_wheel);
            layout_wheel.setWeightSum(count);
        }else if(count==1){
            mWheelSecond.setVisibility(View.GONE);
            mWheelThird.setVisibility(View.GONE);
            mWheelForth.setVisibility(View.GONE);
            findViewById(R.id.tv_second).setVisibility(View.GONE);
            findViewById(R.id.tv_third).setVisibility(View.GONE);
            findViewById(R.id.tv_forth).setVisibility(View.GONE);
            LinearLayout layoutTips= (LinearLayout) findViewById(R.id.layout_tips);
            layoutTips.setWeightSum(count);
            LinearLayout layout_wheel= (LinearLayout) findViewById(R.id.layout_wheel);
            layout_wheel.setWeightSum(count);
        }
    }

    /**
     * 设置上面的抬头文字
     * @param title
     */
    public void setWheelTitle(String title) {
        // Looks up tv_wheel_title on each call and replaces its text.
        TextView textView= (TextView) findViewById(R.id.tv_wheel_title);
        textView.setText(title);
    }

    private String getSelectedItem(int index) {
        // An index outside 0 to 3 keeps position 0 and so returns times[0].
        int position=0;
        if (index==0) {
            position=mWheelFirst.getCurrentItem();
        }else if(index==1) {
            position=mWheelSecond.getCurrentItem();
        }else if(index==2){
            position=mWheelThird.getCurrentItem();
        }else if (index==3) {
            position=mWheelForth.getCurrentItem();
        }
        return times[position];
    }

    private List<MedicationTime> getSelectedList() {
        List<MedicationTime> list=new ArrayList<>();
        for (int i=0;i<mWheelCount;i++) {
            String item=getSelectedItem(i);
            // Wheels that show "无" are left out, so the list holds only the slots that have a
            // time, each tagged with its wheel index; when nothing is picked the list is empty,
            // not null.
            if (!"无".equals(item)) {
                MedicationTime medicationTime=new MedicationTime(i,item);
                list.add(medicationTime);
            }
        }
        return list;
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        mConfirmListener = confirmListener;
    }

    /**
     * Called from onClick after dismiss() has already run.
     */
    public interface OnConfirmListener {
        void onConfirm(List<MedicationTime> medicationTimes);
    }
}
