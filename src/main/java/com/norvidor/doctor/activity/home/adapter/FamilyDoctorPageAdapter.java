/*
 * Supplies one ViewPager page per doctor, each built by FamilyDoctorInfoContent and filled with
 * that doctor's data.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.norvidor.doctor.activity.home.content.FamilyDoctorInfoContent;

import java.util.List;

import model.DoctorExt;

public class FamilyDoctorPageAdapter extends PagerAdapter {
    private List<DoctorExt> mDoctorList;

    @Override
    public int getCount(){
        if(mDoctorList!=null){
            return mDoctorList.size();
        }else{
            return 0;
        }
    }

    /**
     * Returns null when no list is set or the position is out of range; in the second case the
     * exception is printed and swallowed.
     */
    public DoctorExt getItem(int position){
        try{
            if(mDoctorList!=null){
                return mDoctorList.get(position);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * POSITION_NONE makes the pager discard and rebuild every page when the data set changes, so
     * the pages follow a replaced list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position){
        FamilyDoctorInfoContent familyDoctorInfoContent = new FamilyDoctorInfoContent(container.getContext(),container);
        familyDoctorInfoContent.getView().setTag(position);
        container.addView(familyDoctorInfoContent.getView());
        familyDoctorInfoContent.update(getItem(position));
        return familyDoctorInfoContent.getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null) {
            container.removeView((View) object);
        }
    }

    /**
     * Keeps the caller's list by reference and does not notify the pager, so the caller must
     * trigger the refresh.
     */
    public void updateData(List<DoctorExt> allDoctorList){
        mDoctorList = allDoctorList;
    }
}
