/*
 * Shows a swipeable, auto-advancing series of guide images for one kind of Bluetooth measuring
 * device, chosen by the show_type Intent extra, with buttons to start measuring or buy the device.
 * onCreate rejects a missing type. initUI finds the ViewPager, and initManager attaches a
 * ViewPageAdapter built from that type's image array, wires the page-change callbacks and looks up
 * the buttons and sets their click listeners. initState then styles the buttons and starts the
 * timer. A Handler advances one page every TIMER_DELAY milliseconds and wraps to the first page.
 * Page selection and drag state restart or pause that timer, and onDestroy drops any pending tick.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welveto.ResolutionUtils;
import com.welveto.utils.LOG;
import com.welveto.utils.SystemBarV2Helper;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.view.ViewTarget;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

import org.jetbrains.annotations.NotNull;

/**
 * 蓝牙设备使用说明
 **/
public class BTDeviceGuideActivity extends YiBaoBaseActivity {

    /**
     * Device codes sent in EXTRA_SHOW_TYPE. They select the image array in ViewPageAdapter, the
     * button styling in initState, and the targets in startMeasureActivity and startGoBuy.
     */
    public static final String EXTRA_SHOW_TYPE = "show_type";
    public static final int SHOW_BLOOD_PRESSURE = 0;
    public static final int SHOW_BLOOD_SUGAR = 1;
    public static final int SHOW_FAT_SCALE = 2;
    public static final int SHOW_URIC = 3;
    public static final int SHOW_SPORT = 4;
    public static final int SHOW_FETAL_HEART = 5;
    public static final int SHOW_OXYGEN = 6;

    private ImageView mViewBack;
    private ViewPageAdapter mViewPageAdapter;
    private ViewPager mViewPager;
    private TextView mViewBuy;
    private View mViewStart;
    private View mViewCountStep;

    /**
     * -1 marks a missing extra; onCreate finishes the activity in that case.
     */
    private int mShowType = -1;

    // 图表列表
    private static final int[] BLOOD_PRESSURE_RES = new int[] { R.drawable.guide_xieya1,
            R.drawable.guide_xieya2, R.drawable.guide_xieya3, R.drawable.guide_xieya4, R.drawable.guide_xieya5 };

    /**
     * Each array gives the page order for one device type, and its length is the page count. Blood
     * sugar, fat scale and uric acid have 4 pages; blood pressure, fetal heart and oxygen have 5.
     */
    private static final int[] BLOOD_SUGAR_RES = new int[] { R.drawable.guide_xuetang1, R.drawable.guide_xuetang2,
            R.drawable.guide_xuetang3, R.drawable.guide_xuetang4 };

    private static final int[] FAT_SCALE_RES = new int[] { R.drawable.guide_tizhi1, R.drawable.guide_tizhi2,
            R.drawable.guide_tizhi3, R.drawable.guide_tizhi4 };

    private static final int[] URIC_RES = new int[] { R.drawable.ua_guidone, R.drawable.ua_guidtwo,
            R.drawable.ua_guidthree, R.drawable.ua_guidfour };

    /**
     * Sport has a single page. Each tick computes next index 1, which equals the count of 1, so
     * the pager is set back to page 0 and never moves.
     */
    private static final int[] SPORT_RES = new int[] { R.drawable.motion_picture };

    // 胎心
    private static final int[] FETAL_HEART_RES = new int[] { R.drawable.fetal_heart_device_guide_page1,
        R.drawable.fetal_heart_device_guide_page2,
        R.drawable.fetal_heart_device_guide_page3,
        R.drawable.fetal_heart_device_guide_page4,
        R.drawable.fetal_heart_device_guide_page5 };

    //血氧
    private static final int[] OXYGEN_RES = new int[]{R.drawable.measure_oxygen_guide_1,
            R.drawable.measure_oxygen_guide_2, R.drawable.measure_oxygen_guide_3,
            R.drawable.measure_oxygen_guide_4, R.drawable.measure_oxygen_guide_5};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mShowType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, -1);
        if (mShowType == -1) {
            finish();
        } else {
            this.setContentView(R.layout.activity_btdevice_guide);
            // On API 23 and above, the layout extends under the status bar and asks for dark
            // status-bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public void initUI() {
        this.mViewPager = (ViewPager) findViewById(R.id.device_guide_viewpager);
    }

    @Override
    public void initManager() {
        // This relies on initUI having already found mViewPager. The adapter receives mShowType to
        // pick its image array.
        this.mViewPageAdapter = new ViewPageAdapter(this.mShowType);
        this.mViewPager.setAdapter(this.mViewPageAdapter);
        this.mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page change restarts the countdown, so a page reached by swiping stays
                // visible for the full TIMER_DELAY.
                mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LOG.d("Test", "onPageScrollStateChanged = " + state);
                // Dragging cancels the pending tick so auto-advance does not fight the user's
                // finger. Idle or settling schedules it again.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                } else if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) {
                    mHandler.removeMessages(MESSAGE_SHOW_NEXT);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);
                }
            }
        });
        // The buttons are looked up here rather than in initUI. initState styles them, so it
        // relies on this method having run first.
        this.mViewBack = (ImageView) findViewById(R.id.image_back);
        this.mViewStart = findViewById(R.id.view_start_measure);
        this.mViewBuy = (TextView) findViewById(R.id.view_goto_buy);
        this.mViewCountStep = findViewById(R.id.view_start_measure_step);
        this.mViewBack.setOnClickListener(this);
        this.mViewStart.setOnClickListener(this);
        this.mViewBuy.setOnClickListener(this);
        this.mViewCountStep.setOnClickListener(this);
    }

    /**
     * There is no branch for SHOW_SPORT, and initState hides the buy button in that mode.
     */
    private void startGoBuy(int showType) {
        if (showType == SHOW_BLOOD_PRESSURE) {
            ActivityUtils.goToDeviceShopForPressure(this);
        } else if (showType == SHOW_BLOOD_SUGAR) {
            ActivityUtils.goToDeviceShopForSugar(this);
        } else if (showType == SHOW_FAT_SCALE) {
            ActivityUtils.goToDeviceShopForWeight(this);
        } else if (showType == SHOW_URIC) {
            ActivityUtils.goToDeviceShopForUricAcid(this);
        } else if (showType == SHOW_FETAL_HEART) {
            ActivityUtils.goToDeviceShopForFetalHeart(this);
        } else if (showType == SHOW_OXYGEN) {
            ActivityUtils.goToDeviceOxrimter(this);
        }
    }

    /**
     * Each branch opens the measuring screen for the type and finishes the guide, so Back from
     * that screen does not return here.
     */
    private void startMeasureActivity(int showType) {
        if (showType == SHOW_BLOOD_PRESSURE) {
            startActivity(new Intent(this, ManagerBloodPressureV2Activity.class));
            finish();
        } else if (showType == SHOW_BLOOD_SUGAR) {
            startActivity(new Intent(this, ManagerBloodSugarV2Activity.class));
            finish();
        } else if (showType == SHOW_FAT_SCALE) {
            startActivity(new Intent(this, WeightGuideActivity.class));
            finish();
        } else if (showType == SHOW_URIC) {
            startActivity(new Intent(this, ManagerUricAcidV2Activity.class));
            finish();
        } else if (showType == SHOW_SPORT) {
            // Sport mode sets a first_get_sport preference flag and navigates by screen title
            // through ActivityUtils, not with an explicit Intent.
            PreferenceUtils.putBoolean(this, "first_get_sport", true);
            ActivityUtils.goToActivity("今日运动", this);
            finish();
        } else if (showType == SHOW_OXYGEN) {
            startActivity(new Intent(this, MeasureOximeterActivity.class));
            finish();
        }
    }

    @Override
    public void initState() {
        // Blood pressure, fat scale, fetal heart and oxygen share one start-button background,
        // while blood sugar and uric acid each have their own. Oxygen also relabels the buy
        // button. Sport hides both buttons and shows the step-count button instead.
        if (this.mShowType == SHOW_BLOOD_PRESSURE) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cc0099ff"));
        } else if (this.mShowType == SHOW_BLOOD_SUGAR) {
            mViewStart.setBackgroundResource(R.drawable.guide_sugar_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_sugar_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cce73828"));
        } else if (this.mShowType == SHOW_FAT_SCALE) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cc0099ff"));
        } else if (this.mShowType == SHOW_URIC) {
            mViewStart.setBackgroundResource(R.drawable.ua_measure);
            mViewBuy.setBackgroundResource(R.drawable.ua_measureone);
            mViewBuy.setTextColor(Color.parseColor("#1e9a1b"));
        } else if (this.mShowType == SHOW_SPORT) {
            mViewStart.setVisibility(View.GONE);
            mViewBuy.setVisibility(View.GONE);
            mViewCountStep.setVisibility(View.VISIBLE);
            mViewCountStep.setBackgroundResource(R.drawable.motion_button);
        } else if (this.mShowType == SHOW_FETAL_HEART) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(Color.parseColor("#cc0099ff"));
        } else if (this.mShowType == SHOW_OXYGEN) {
            mViewStart.setBackgroundResource(R.drawable.guide_pressure_button);
            mViewBuy.setText("直接购买");
            mViewBuy.setBackgroundResource(R.drawable.guide_pressure_bord_button);
            mViewBuy.setTextColor(ContextCompat.getColor(this, R.color.text_blue_lightblue_selector));
        }
        // Queues the first auto-advance tick. Later ticks are rescheduled by the handler and by
        // the page listener.
        mHandler.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);

        // The buy button is set to INVISIBLE rather than GONE, so it keeps its place in the
        // layout.
        if(EcardListHelper.getInstance().isHideLaobai()){
            mViewBuy.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // These checks are separate ifs, and a clicked view matches at most one of them.
        if (v == mViewBack) {
            finish();
        }
        if (v == mViewStart || v == mViewCountStep) {
            startMeasureActivity(mShowType);
        }
        if (v == mViewBuy) {
            startGoBuy(mShowType);
        }
    }

    private static final int MESSAGE_SHOW_NEXT = 1;
    private static final int TIMER_DELAY = 3000;
    /**
     * Drives the auto-advance. Each tick moves one page forward and schedules the next tick
     * TIMER_DELAY later.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_SHOW_NEXT) {
                // Example with 5 pages: on page 3 the next index is 4, reached with animation. On
                // page 4 the next index is 5, which equals getCount(), so the pager jumps to page
                // 0 without animation.
                int nextPosition = mViewPager.getCurrentItem() + 1;
                if (nextPosition == mViewPageAdapter.getCount()) {
                    mViewPager.setCurrentItem(0, false);
                } else {
                    mViewPager.setCurrentItem(nextPosition, true);
                }
                // setCurrentItem may already have queued a tick through onPageSelected. Removing
                // pending ticks before sending keeps them from piling up.
                this.removeMessages(MESSAGE_SHOW_NEXT);
                this.sendEmptyMessageDelayed(MESSAGE_SHOW_NEXT, TIMER_DELAY);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pending ticks are dropped before the activity is destroyed, so none fire against the
        // torn-down pager.
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_SHOW_NEXT);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the status bar is tinted white again each time the screen
        // returns to the foreground.
        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0f);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    /**
     * As an inner class, the adapter can use the activity as its inflation context. It shows one
     * page per drawable in mRESID.
     */
    public class ViewPageAdapter extends PagerAdapter implements View.OnClickListener {

        private int[] mRESID = null;

        /**
         * An unknown type leaves mRESID null, which getCount reports as 0 pages.
         */
        public ViewPageAdapter(int type) {
            BTDeviceGuideActivity.this.mShowType = type;
            if (type == SHOW_BLOOD_PRESSURE) {
                mRESID = BLOOD_PRESSURE_RES;
            } else if (type == SHOW_BLOOD_SUGAR) {
                mRESID = BLOOD_SUGAR_RES;
            } else if (type == SHOW_FAT_SCALE) {
                mRESID = FAT_SCALE_RES;
            } else if (type == SHOW_URIC) {
                mRESID = URIC_RES;
            } else if (type == SHOW_SPORT) {
                mRESID = SPORT_RES;
            } else if (type == SHOW_FETAL_HEART) {
                mRESID = FETAL_HEART_RES;
            } else if (type == SHOW_OXYGEN) {
                mRESID = OXYGEN_RES;
            }
        }

        @Override
        public int getCount() {
            return mRESID != null ? mRESID.length : 0;
        }

        @NotNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates without attaching, then adds the page to the container itself. The root
            // view is returned as the page key, which isViewFromObject compares by identity and
            // destroyItem removes.
            View root = LayoutInflater.from(BTDeviceGuideActivity.this)
                    .inflate(R.layout.btdevice_guide_page, container, false);
            View viewRoot = root.findViewById(R.id.page_root);
            // The drawable for this position is loaded through ImageLoader into a ViewTarget that
            // wraps page_root.
            ImageLoader.loadImageDrawable(new ViewTarget(viewRoot), mRESID[position]);
            ResolutionUtils.scale(root);
            container.addView(root);
            return root;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void onClick(View v) {

        }
    }

}
