/*
 * Three-page guide shown before weight measurement, paged with a ViewPager. Every page inflates
 * the same layout and shows only the buttons for its position: next and skip on page 0, next on
 * page 1, start on page 2. Skip and start both open ManagerWeightV3Activity and close the guide.
 * The adapter also keeps a countdown so that notifyDataSetChanged makes the pager rebuild every
 * page.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.view.ViewTarget;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class WeightGuideActivity extends YiBaoBaseActivity {
    private ViewPager mViewPager;
    private ViewPageAdapter mViewPageAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_guide);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mViewPager = findViewById(R.id.open_bluetooth_viewpager);
    }

    @Override
    public void initManager() {
        mViewPageAdapter = new ViewPageAdapter();
        mViewPager.setAdapter(mViewPageAdapter);
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {

    }

    @Override
    public void onClick(View v) {

    }

    public class ViewPageAdapter extends PagerAdapter implements View.OnClickListener {
        /**
         * Pages still to be reported as POSITION_NONE after notifyDataSetChanged; at 0 the default
         * answer applies.
         */
        private int mChildCount = 0;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            LayoutInflater mInflater = LayoutInflater.from(WeightGuideActivity.this);

            // attachToRoot is false because the view is added to the container explicitly further
            // down.
            View view = mInflater.inflate(R.layout.weight_guide_page, container, false);
            Button firstNext = view.findViewById(R.id.blue_first_next);
            Button firstSkip = view.findViewById(R.id.blue_first_skip);
            Button twoNext = view.findViewById(R.id.blue_two_next);
            Button startMeasure = view.findViewById(R.id.blue_start_measure);
            firstNext.setOnClickListener(this);
            firstSkip.setOnClickListener(this);
            twoNext.setOnClickListener(this);
            startMeasure.setOnClickListener(this);
            ResolutionUtils.scale(view);


            // For example, position 1 hides both first-page buttons and the start button, leaving
            // only the second next button.
            firstNext.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            firstSkip.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            twoNext.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            startMeasure.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            // Position 0 maps to record_p_t, 1 to record_p_th and any other position to
            // record_p_f; the first assignment is only a default that each branch overwrites.
            int resId = R.drawable.record_p_t;
            if (position == 0) {
                resId = R.drawable.record_p_t;
            } else if (position == 1) {
                resId = R.drawable.record_p_th;
            } else {
                resId = R.drawable.record_p_f;
            }
            ImageLoader.loadImageDrawable(new ViewTarget(view), resId);
            // The page view itself is returned as the page key, which isViewFromObject then
            // matches by identity.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            // Fixed at three; the visibility and image choices above expect positions 0 to 2.
            return 3;
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged sets the countdown to 3, the next three queries return
            // POSITION_NONE so the pager destroys and recreates those pages, counting 3, 2, 1, 0,
            // after which the default answer applies again.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        /**
         * 刷新内容
         */
        @Override
        public void notifyDataSetChanged() {
            // Set before calling super, because super is what makes the pager call
            // getItemPosition.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // A null page is skipped; otherwise the page view is detached from the container.
            if (object != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public void onClick(View v) {
            // These are separate checks rather than else-if, but each compares against a different
            // id, so one click matches at most one of them.
            if (v.getId() == R.id.blue_first_next) {
                WeightGuideActivity.this.mViewPager.setCurrentItem(1);
            }
            if (v.getId() == R.id.blue_first_skip) {
                // Skipping goes straight to the weight manager screen and finishes the guide, so
                // Back does not return to it.
                Intent intent = new Intent(WeightGuideActivity.this, ManagerWeightV3Activity.class);
                WeightGuideActivity.this.startActivity(intent);
                WeightGuideActivity.this.finish();
            }
            if (v.getId() == R.id.blue_two_next) {
                WeightGuideActivity.this.mViewPager.setCurrentItem(2);
            }
            if (v.getId() == R.id.blue_start_measure) {
                Intent intent = new Intent(WeightGuideActivity.this, ManagerWeightV3Activity.class);
                WeightGuideActivity.this.startActivity(intent);
                WeightGuideActivity.this.finish();
            }
        }

    }
}
