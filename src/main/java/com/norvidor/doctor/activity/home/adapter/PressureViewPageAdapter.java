/*
 * Pages of guide images for one of three topics, chosen by the tag passed to update:
 * "blood_pressure" gives 2 pages, "blood_sugar" 4 and "uric_acid" 6, and any other tag gives 0.
 * Each page inflates the same layout, uses the image for its position as the background and hides
 * the pressure help button. On a tag change, notifyDataSetChanged records the new page count in
 * mChildCount. getItemPosition then answers POSITION_NONE that many times, so the ViewPager throws
 * away its existing pages and rebuilds them with the new images.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.home.ManagerBloodPressureHelpV2Activity;
import com.norvidor.doctor.activity.home.ManagerBloodSugarHelpV2Activity;
import com.norvidor.doctor.activity.home.ManagerUricAcidHelpV2Activity;
import com.norvidor.xingye.R;

public class PressureViewPageAdapter extends PagerAdapter implements View.OnClickListener{
    /**
     * Topic key; starts empty, so getCount is 0 until update runs.
     */
    public String mImageTag = "";
    /**
     * Number of POSITION_NONE answers still to give after the last notifyDataSetChanged.
     */
    private int mChildCount = 0;

    public Context mContext;

    /**
     * Must be called before any page is created, because instantiateItem inflates with mContext.
     */
    public void update(Context context, String tag){
        mContext = context;
        mImageTag = tag;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        int count = 0;
        if(mImageTag.equals("blood_pressure")){
            count = 2;
        }

        if(mImageTag.equals("blood_sugar")){
            count = 4;
        }

        if(mImageTag.equals("uric_acid")){
            count = 6;
        }

        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: after switching to "blood_sugar", mChildCount is 4, so the next four queries
        // return POSITION_NONE and force each page to be rebuilt. After that, the default answer
        // leaves pages in place.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the page View itself.
        return view == object;
    }

    @SuppressLint("NewApi")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pressure_guide_page_v2, container, false);
        ImageView pressureProblem = (ImageView)view.findViewById(R.id.pressure_problem);
        ImageView bloodSugarProblem = (ImageView)view.findViewById(R.id.bloodsugar_problem);
        ResolutionUtils.scale(view);
        pressureProblem.setOnClickListener(this);
        bloodSugarProblem.setOnClickListener(this);
        if(mImageTag.equals("blood_pressure")){
            if(position == 0){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xueye_one));
            }else if(position == 1){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xueya_two));
            }else if(position == 2){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xueya_threes));
            }
            // The pressure help button is hidden for every topic, so only the blood sugar button
            // can receive taps.
            pressureProblem.setVisibility(View.GONE);
            
        }else if(mImageTag.equals("blood_sugar")){
            if(position == 0){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_one));
            }else if(position == 1){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_two));
            }else if(position == 2){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_three));
            }else if(position == 3){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.xuetang_four));
            }
            pressureProblem.setVisibility(View.GONE);
        
        }else if(mImageTag.equals("uric_acid")){
            if(position == 0){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou01_05));
            }else if(position == 1){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou02_05));
            }else if(position == 2){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou03_05));
            }else if(position == 3){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou04_05));
            }else if(position == 4){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou05_05));
            }else if(position == 5){
                view.setBackground(mContext.getResources().getDrawable(R.drawable.buzhou06_05));
            }
            pressureProblem.setVisibility(View.GONE);
        
        }
        
        // The pager requires the page to be added to the container here, before it is returned.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(object != null){
            container.removeView((View)object);
        }
    }
    
    @Override
    public void notifyDataSetChanged() {
        // The count must be captured before the superclass notification, because that notification
        // triggers the getItemPosition calls.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }
    
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.pressure_problem){
			Intent intent = null;
			// Picks the help screen that matches the current topic, and does nothing for an
			// unknown tag.
			if(mImageTag.equals("blood_pressure")){
				intent = new Intent(mContext, ManagerBloodPressureHelpV2Activity.class);
			}else if(mImageTag.equals("blood_sugar")){
				intent = new Intent(mContext, ManagerBloodSugarHelpV2Activity.class);
			}else if(mImageTag.equals("uric_acid")){
				intent = new Intent(mContext, ManagerUricAcidHelpV2Activity.class);
			}
			if(intent != null){
				mContext.startActivity(intent);
			}
		}
		
        // This button always opens the blood sugar help, whatever the topic.
        if(v.getId() == R.id.bloodsugar_problem){
        	Intent intent = new Intent(mContext, ManagerBloodSugarHelpV2Activity.class);
            mContext.startActivity(intent);
        }		
	}
}
