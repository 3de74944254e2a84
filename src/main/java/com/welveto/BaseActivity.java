/*
 * Base screen for the app's activities: it wraps each subclass layout in a shared frame holding a
 * title bar, a touch-blocking loading overlay and an in-layout toast view. setContentView(int)
 * builds that frame, looks up its views, inflates the subclass layout into the container and then
 * calls initUI, initManager and initState in that order. Resume and pause forward lifecycle events
 * to MobclickAgent analytics and re-tint the title bar and status bar from ThemeConfig. Subclasses
 * adjust behaviour through overridable hooks such as tintColor, isTranslucent, isIgnoreFontScale
 * and onBackClick, and react to title bar menu taps in onMenuClick.
 */
package com.welveto;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.welveto.utils.CommAppUtils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.view.CustomerToast;
import com.norvidor.doctor.view.ViewTarget;
import com.norvidor.xingye.R;
import com.umeng.analytics.MobclickAgent;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class BaseActivity extends AppCompatActivity implements CancelAdapt, View.OnClickListener {
    protected View mViewTitleBar;
    protected View mViewLoading;

    private View mRootView;
    private View mViewTitleArea;
    private ImageView mIvBack;
    private View mViewBackArea;
    private View mViewMenuArea;
    private TextView mTextTitle;
    private ImageView mImageMenu1;
    private ImageView mImageMenu2;
    private TextView mTextMenu1;
    private TextView mTextMenu2;
    private TextView mLoadingText;
    private CustomerToast mCustomerToast;


    /**
     * Only a subclass layout that contains R.id.old_titlebar gets tinted; layouts without it are
     * left unchanged.
     */
    private void dealForOldVersion() {
        View view = findViewById(R.id.old_titlebar);
        if (null == view) {
            return;
        }
        view.setBackgroundColor(ThemeConfig.getOldTitleBarColor());
    }

    public void setTitleBarBackground(@ColorInt int backgroundColor) {
        this.mViewTitleArea.setBackgroundColor(backgroundColor);
    }


    public void setBackResource(@DrawableRes int resId) {
        mIvBack.setImageResource(resId);
    }

    public void setTitleBarMenuVisible(boolean visible) {
        mViewMenuArea.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The font scale adjustment is reapplied after every configuration change as well as in
        // onCreate.
        if (isIgnoreFontScale()) {
            CommAppUtils.adjustFontScale(this);
        }

    }

    /**
     * Hook: subclasses return false to keep the system font scale instead of adjusting it.
     */
    public boolean isIgnoreFontScale() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isIgnoreFontScale()) {
            CommAppUtils.adjustFontScale(this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Analytics errors are swallowed so they do not propagate out of the pause lifecycle.
        try {
            MobclickAgent.onPause(this);
        } catch (Exception e) {

        }
    }

    public int tintColor() {
        return ThemeConfig.getTitleBarColor();
    }

    /**
     * Derived from tintColor, so a subclass that overrides tintColor also changes this result.
     */
    public boolean isDark() {
        return CommAppUtils.isDark(tintColor());
    }

    public boolean isResumeStatusBarColor() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mViewTitleArea is only assigned once setContentView(int) has run, so it can still be
        // null here.
        if (mViewTitleArea != null) {
            mViewTitleArea.setBackgroundColor(tintColor());
        }
        if (isResumeStatusBarColor()){
            UltimateBarX.getStatusBarOnly(this).color(tintColor()).lvlColor(tintColor()).apply();
        }
        try {
            MobclickAgent.onResume(this);
        } catch (Exception e) {

        }
    }

    public boolean isTranslucent() {
        return false;
    }

    /**
     * The given layout is not set directly: the shared activity_base frame is set and layoutResID
     * is inflated into its activity_container.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base);
        if (isTranslucent()) {
            // Only translucent screens change orientation: unspecified from Android O onward,
            // portrait below it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
        mRootView = findViewById(R.id.activity_root);
        mViewTitleBar = findViewById(R.id.activity_titlebar);
        mViewTitleArea = findViewById(R.id.titlebar_area);
        mIvBack = findViewById(R.id.iv_back);
        mViewBackArea = findViewById(R.id.titlebar_back_area);
        mViewMenuArea = findViewById(R.id.titlebar_menu_area);
        mTextTitle = (TextView) findViewById(R.id.titlebar_title);
        mImageMenu1 = (ImageView) findViewById(R.id.titlebar_image_menu_1);
        mImageMenu2 = (ImageView) findViewById(R.id.titlebar_image_menu_2);
        mTextMenu1 = (TextView) findViewById(R.id.titlebar_text_menu_1);
        mTextMenu2 = (TextView) findViewById(R.id.titlebar_text_menu_2);
        mLoadingText = (TextView) findViewById(com.chad.library.R.id.loading_text);
        mViewLoading = findViewById(R.id.activity_loading);
        // The overlay starts hidden and is shown through setLoadingVisible.
        mViewLoading.setVisibility(View.GONE);
        // Consume touches so views under the loading overlay stay inactive
        mViewLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mCustomerToast = findViewById(R.id.view_toast);

        // onBackClick returning true consumes the tap; the default false finishes the activity.
        mViewBackArea.setOnClickListener(view -> {
            if (!onBackClick()) {
                finish();
            }
        });
        // The title bar is hidden by default, so a subclass must call setTitleBarVisible(true) to
        // show it; this also applies the tint colour.
        setTitleBarVisible(false);
        ViewGroup container = (ViewGroup) findViewById(R.id.activity_container);
        // Inflating with attachToRoot false and then calling addView gives the subclass root
        // layout params built for the container.
        container.addView(LayoutInflater.from(this).inflate(layoutResID, container, false));
        dealForOldVersion();
        // The init hooks run after all base views are found, so subclasses can already call
        // setTitle, setTitleMenu and the loading methods inside them.
        initUI();
        initManager();
        initState();

        // The title text reported here is whatever the init hooks set, so a title set later is not
        // reported.
        MbClickUtils.onScreenShow(this.getClass(), mTextTitle.getText().toString());
        // The analytics event is sent only if the init hooks made the title bar visible.
        if (null != this.mViewTitleBar && this.mViewTitleBar.getVisibility() == View.VISIBLE) {
            MobclickAgent.onEvent(this, mTextTitle.getText().toString());
        }
        ResolutionUtils.scale(mRootView);
    }

    public void setContentViewBackground(@DrawableRes int resId) {
        findViewById(android.R.id.content).setBackgroundResource(resId);
    }

    public abstract void initUI();

    public abstract void initManager();

    public abstract void initState();

    public void onMenuClick(int menuIndex){}

    public boolean onBackClick(){ return false;}

    /**
     * Empty text hides the loading label and shows only the overlay.
     */
    public void setLoadingVisible(boolean visible) {
        setLoadingVisible(visible, "");
    }

    public void setLoadingVisible(final boolean visible, final String loadText) {
        // Posting to the UI thread lets worker threads call this; before setContentView(int) the
        // overlay is null and the call does nothing.
        if (mViewLoading != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mViewLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
                    if (visible) {
                        if (TextUtils.isEmpty(loadText)) {
                            getLoadingText(BaseActivity.this).setVisibility(View.GONE);
                        } else {
                            getLoadingText(BaseActivity.this).setVisibility(View.VISIBLE);
                            getLoadingText(BaseActivity.this).setText(loadText);
                        }
                    } else {
                        getLoadingText(BaseActivity.this).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public static TextView getLoadingText(BaseActivity activity){
        return activity.mLoadingText;
    }

    /**
     * Setting a title also makes the title view visible.
     */
    public void setTitle(String title) {
        mTextTitle.setVisibility(View.VISIBLE);
        mTextTitle.setText(title);
    }

    @Override
    public void setTitleColor(@ColorInt int color) {
        mTextTitle.setTextColor(color);
    }

    /**
     * The tint is reapplied on every call, so it reflects the current tintColor result.
     */
    public void setTitleBarVisible(boolean visible) {
        mViewTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        mViewTitleArea.setBackgroundColor(tintColor());
    }

    public void setRootViewBackground(int resId) {
        ImageLoader.loadImageDrawable(new ViewTarget(mRootView), resId);
    }

    /**
     * Index 0 fills the first image menu and index 1 the second; any other index is ignored. The
     * index is stored as the view tag and handed back to onMenuClick.
     */
    public void setTitleMenu(int menuIndex, int resId) {
        if (menuIndex == 0) {
            mImageMenu1.setImageResource(resId);
            mImageMenu1.setTag(menuIndex);
            mImageMenu1.setVisibility(View.VISIBLE);
            mImageMenu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMenuClick((int) view.getTag());
                }
            });
        }
        if (menuIndex == 1) {
            mImageMenu2.setImageResource(resId);
            mImageMenu2.setTag(menuIndex);
            mImageMenu2.setVisibility(View.VISIBLE);
            mImageMenu2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onMenuClick((int) view.getTag());
                }
            });
        }
    }


    /**
     * Whatever the index, this fills the first text menu; the index only becomes the tag passed to
     * onMenuClick.
     */
    public void setTitleMenu(int menuIndex, String text) {
        mTextMenu1.setText(text);
        mTextMenu1.setTag(menuIndex);
        mTextMenu1.setVisibility(View.VISIBLE);
        mTextMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick((int) v.getTag());
            }
        });
    }

    /**
     * Only index 0 is handled; visible takes a View visibility constant such as View.GONE.
     */
    public void setTitleMenuVisibility(int menuIndex, int visible) {
        if (menuIndex == 0) {
            mImageMenu1.setVisibility(visible);
        }
    }

    /**
     * Same as the text overload of setTitleMenu but for the second text menu slot.
     */
    public void setTitleMenu2(int menuIndex, String text) {
        mTextMenu2.setText(text);
        mTextMenu2.setTag(menuIndex);
        mTextMenu2.setVisibility(View.VISIBLE);
        mTextMenu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick((int) v.getTag());
            }
        });
    }

    /**
     * Skipped once the activity is finishing; the toast goes through the app-wide MainAppLike
     * helper rather than the in-layout view.
     */
    public void showMessage(String message) {
        if (!isFinishing()) {
            runOnUiThread(() -> MainAppLike.makeToast(message));
        }
    }

    /**
     * Uses the in-layout CustomerToast, which exists only after setContentView(int) has run.
     */
    public void showToast(String toast) {
        mCustomerToast.show(toast, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String toast) {
        mCustomerToast.show(toast, Toast.LENGTH_LONG);
    }

}
