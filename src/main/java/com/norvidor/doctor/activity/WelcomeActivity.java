/*
 * Shows a swipeable pager of three welcome images and then sends the user on to the next screen.
 * onCreate inflates the layout and styles the status bar, then calls initUI and initManager in
 * that order, because initManager uses the pager and button that initUI looks up. The enter button
 * appears only on the last page. Both the button and the skip view go through onBackPressed, which
 * opens the next activity for a logged-in user or the login screen otherwise, then finishes.
 */
package com.norvidor.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welveto.utils.SystemBarV2Helper;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.mvp.mvp.ui.activity.LoginActivity;
import com.norvidor.xingye.R;

public class WelcomeActivity extends Activity implements View.OnClickListener {
    private View mViewSkip;
    private View mBtn;
    private ViewPager mViewPager;
    private WelcomeAdapter mWelcomeAdapter;
    /**
     * The array order sets the page order and its length sets the page count, so adding a drawable
     * makes the new last entry the page that shows the enter button.
     */
    private int[] ICON = new int[]{
            R.drawable.welcome_one,
            R.drawable.welcome_two,
            R.drawable.welcome_three
    };

    public void initManager() {
        mWelcomeAdapter = new WelcomeAdapter();
        mViewPager.setAdapter(mWelcomeAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last page shows the enter button
                if (position == ICON.length - 1) {
                    mBtn.setVisibility(View.VISIBLE);
                } else {
                    mBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void initUI() {
        mViewPager = (ViewPager) findViewById(R.id.welcome_viewpager);
        mBtn = findViewById(R.id.btn_text);
        // The page listener reacts only to page changes, so the button starts hidden here until a
        // page selection shows it.
        mBtn.setVisibility(View.GONE);
        mBtn.setOnClickListener(this);
        mViewSkip = findViewById(R.id.view_skip);
        mViewSkip.setOnClickListener(this);
    }

    /**
     * Back does not return to a previous screen; it routes the same way as skip and enter.
     */
    @Override
    public void onBackPressed() {
        if (UserStateHelper.getInstance().hasLogin()) {
            ActivityUtils.goToNextActivity(this, UserStateHelper.getInstance().getUser(), null);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // SINGLE_TOP with CLEAR_TOP reuses a LoginActivity already in the task and removes the
            // activities above it, rather than stacking a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Finishing keeps the welcome pages out of the back stack.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v == mBtn) {
            onBackPressed();
        } else if (v == mViewSkip) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The light status bar flag exists only from API 23, so older devices get just the tint
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        SystemBarV2Helper.tintStatusBar(this, Color.WHITE, 0.0f);
        initUI();
        initManager();
    }

    /**
     * Builds one ImageView per drawable when the page is needed. Each page object is the view
     * itself, so isViewFromObject compares identity.
     */
    public class WelcomeAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return ICON != null ? ICON.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // CENTER_CROP fills the whole page and cuts off the overflow rather than leaving bars.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(ICON[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null) {
                container.removeView((View) object);
            }
        }
    }
}
