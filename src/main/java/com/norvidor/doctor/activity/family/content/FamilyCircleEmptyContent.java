/*
 * Runs a looping pager of four intro pages built as six views: a copy of the last page, the four
 * real pages, then a copy of the first. A page-scroll listener jumps without animation from either
 * copy to the matching real page, so swiping wraps around endlessly. startAutoNoFamilyVp schedules
 * a background task every 5 seconds that only sends a message to VpHandler. VpHandler then
 * advances the pager on its own thread. Every page's add button opens
 * AddFamilySelectedListActivity.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.family.adapter.NoFamilyVpAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FamilyCircleEmptyContent {
    public static final int MSG_AUTO_VP = 17697;
    private Context mContext;
    private ViewPager mViewPager;
    /**
     * Created without a Looper argument, so it uses the constructing thread's looper. Construct
     * this class on the UI thread so that page changes happen there.
     */
    private VpHandler handler;
    private int[] mLayoutRes;
    private ScheduledExecutorService mScheduledExecutorService;

    public FamilyCircleEmptyContent(Context context, ViewPager viewPager) {
        mContext = context;
        mViewPager = viewPager;
        handler = new VpHandler();
        init();
    }

    /**
     * 循环切换到下一个页面
     */
    private synchronized void changeNoFamilyVp() {
        if (mViewPager != null) {
            int index = mViewPager.getCurrentItem();
            // Wraps over all six views, e.g. 5 becomes 0; the scroll listener then moves from 0 to
            // the real last page.
            index = (index + 1) % (mLayoutRes.length +2);
            mViewPager.setCurrentItem(index);
        }
    }

    private void init() {
        mLayoutRes = new int[]{R.layout.layout_familycircle_no1, R.layout.layout_familycircle_no2,
                R.layout.layout_familycircle_no3, R.layout.layout_familycircle_no4};
        // One background per real page, handed to the adapter together with the views.
        int[] bgRes = new int[]{R.drawable.bootpage_11, R.drawable.bootpage_21, R.drawable.bootpage_31, R.drawable.bootpage_41};
        final List<View> mViews = new ArrayList<View>();
        // The copy of the last page goes at index 0. The loop then adds the real pages at 1 to 4,
        // and the copy of the first page lands at 5.
        View view = LayoutInflater.from(mContext).inflate(mLayoutRes[mLayoutRes.length - 1], mViewPager, false);
        ResolutionUtils.scale(view);
        setIvAddClickListener(view);
        mViews.add(view);
        for (int i = 0; i < mLayoutRes.length; i++) {
            view = LayoutInflater.from(mContext).inflate(mLayoutRes[i], mViewPager, false);
            ResolutionUtils.scale(view);
            setIvAddClickListener(view);
            mViews.add(view);
        }
        view = LayoutInflater.from(mContext).inflate(mLayoutRes[0], mViewPager, false);
        ResolutionUtils.scale(view);
        setIvAddClickListener(view);
        mViews.add(view);
        mViewPager.setAdapter(new NoFamilyVpAdapter(mViews, bgRes));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mViews.size() > 1) {
                    // Settled on index 0, the last-page copy, the pager jumps to index 4, the real
                    // last page. Any index above 4, i.e. the first-page copy, jumps to index 1.
                    if (position == 0 && positionOffsetPixels == 0) {
                        int pos = mLayoutRes.length;
                        mViewPager.setCurrentItem(pos, false);
                    } else if (position > mLayoutRes.length) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        mViewPager.setOffscreenPageLimit(1);
        // Starts on the first real page rather than its copy.
        mViewPager.setCurrentItem(1);
    }

    private void setIvAddClickListener(View view) {
        // Every layout must contain R.id.iv_add, since the listener is set without a null check.
        ImageView ivAdd = view.findViewById(R.id.iv_add);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(AddFamilySelectedListActivity.getLaunchIntent(mContext));
            }
        });
    }

    /**
     * 手动切换下一个页面
     */
    public synchronized void nextPage() {
        int index = mViewPager.getCurrentItem();
        index = (index + 1) % (mLayoutRes.length +2);
        mViewPager.setCurrentItem(index);
    }

    /**
     * 手动切换上一个页面
     */
    public synchronized void prePage() {
        int index = mViewPager.getCurrentItem();
        // No wrap here; stepping back from index 1 reaches the copy at 0, which the scroll
        // listener turns into index 4.
        index -=1;
        mViewPager.setCurrentItem(index);
    }

    public void startAutoNoFamilyVp() {
        // Stopping first means repeated starts never leave two schedules running.
        stopAutoNoFamilyVp();
        // A fresh executor each start; the first run comes after 5 s and each next run 5 s after
        // the previous one finishes.
        mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        //5秒后开始启动，循环间隔时间5秒
        mScheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 5, 5, TimeUnit.SECONDS);
    }

    public void stopAutoNoFamilyVp() {
        if (mScheduledExecutorService != null && !mScheduledExecutorService.isShutdown()) {
            // shutdown cancels the periodic task, and the field is cleared so the next start
            // creates a new executor.
            mScheduledExecutorService.shutdown();
            mScheduledExecutorService = null;
        }
    }

    public class VpHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_AUTO_VP) {
                changeNoFamilyVp();
            }
        }
    }

    public class ViewPagerTask implements Runnable{
        @Override
        public void run() {
            Log.i("ViewPagerTask", "run: ViewPagerTask");
            // Only posts a message, because the pager may be changed only on its UI thread, where
            // VpHandler runs.
            handler.sendEmptyMessage(MSG_AUTO_VP);
        }
    }
}
