/*
 * Wraps each subclass layout in a shared shell that holds a title bar, a loading overlay that
 * blocks touches, and a toast view inside the layout. A subclass calls setContentView with its own
 * layout. The shell is inflated first and its views are looked up, the title bar is hidden, the
 * subclass layout goes into the container, and then initUI, initManager and initState run in that
 * order. The title-bar, menu, loading and toast helpers all touch shell views, so they work only
 * after setContentView. On each resume the title area and the status bar are tinted from
 * tintColor(), and Umeng analytics is told of pause and resume.
 */
package com.welveto;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.welveto.utils.SystemBarV2Helper;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.view.CustomerAutoSizeToast;
import com.norvidor.doctor.view.ViewTarget;
import com.norvidor.xingye.R;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

public abstract class BaseAutoSizeActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView mImageBack;
    private ImageView mImageMenu1;
    private ImageView mImageMenu2;
    private TextView mLoadingText;

    protected View mViewTitleBar;
    private View mViewTitleArea;
    private View mViewBackArea;
    private TextView mTextTitle;

    private View mViewMenuArea;
    private TextView mTextMenu1;
    private TextView mTextMenu2;

    private View mViewLoading;
    private CustomerAutoSizeToast mCustomerToast;

    private View mRootView;

    /**
     * Recolors a view with id old_titlebar if the subclass layout contains one. It runs after that
     * layout is inflated, because findViewById could not find it earlier.
     */
    private void dealForOldVersion() {
        View oldTitlebar = findViewById(R.id.old_titlebar);
        if (oldTitlebar != null) {
            oldTitlebar.setBackgroundColor(ThemeConfig.getOldTitleBarColor());
        }
    }

    /**
     * 是否忽略系统的字体大小
     */
    public boolean isIgnoreFontScale() {
        return false;
    }

    /**
     * Subclasses return false to keep onResume from tinting the status bar; the title area is
     * still tinted.
     */
    public boolean isResumeStatusBarColor() {
        return true;
    }

    @Override
    public void onConfigurationChanged(@NonNull @NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calls the same adjustment as onCreate again after a configuration change, but only for
        // subclasses whose isIgnoreFontScale returns true.
        if (isIgnoreFontScale()) {
            CommAppUtils.adjustFontScale( this);
        }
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
        try {
            // 友盟数据统计
            MobclickAgent.onPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title area is null until setContentView has run, hence the check. Applying the color
        // again on each resume lets a changed tintColor() show when the user returns to the
        // screen.
        if (mViewTitleArea != null) {
            mViewTitleArea.setBackgroundColor(tintColor());
        }
        if (isResumeStatusBarColor()) {
            SystemBarV2Helper.tintStatusBar(this, tintColor(), 0.0f);
        }

        try {
            // 友盟数据统计
            MobclickAgent.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // layoutResID is not passed to super. The shared shell layout is set instead, and
        // layoutResID is inflated into the shell's container further down.
        super.setContentView(R.layout.activity_autosize_base);
        mRootView = findViewById(R.id.activity_root);
        mViewTitleBar = findViewById(R.id.activity_titlebar);
        mViewTitleArea = findViewById(R.id.titlebar_area);
        mViewBackArea = findViewById(R.id.titlebar_back_area);
        mViewMenuArea = findViewById(R.id.titlebar_menu_area);

        mTextTitle = findViewById(R.id.titlebar_title);

        mImageBack = findViewById(R.id.iv_back);
        mImageMenu1 = findViewById(R.id.titlebar_image_menu_1);
        mImageMenu2 = findViewById(R.id.titlebar_image_menu_2);
        mTextMenu1 = findViewById(R.id.titlebar_text_menu_1);
        mTextMenu2 = findViewById(R.id.titlebar_text_menu_2);

        mLoadingText = findViewById(com.chad.library.R.id.loading_text);
        mViewLoading = findViewById(R.id.activity_loading);
        mViewLoading.setVisibility(View.GONE);
        // Returning true consumes every touch, so the content beneath cannot be tapped while the
        // overlay is visible.
        mViewLoading.setOnTouchListener((v, event) -> true);

        mCustomerToast = findViewById(R.id.view_toast);

        // Subclasses override onBackClick and return true to handle the tap themselves; the
        // default false finishes the activity.
        mViewBackArea.setOnClickListener(v -> {
            if (!onBackClick()) {
                finish();
            }
        });

        // The title bar is hidden by default. A subclass shows it from initUI, which runs after
        // this, by calling setTitleBarVisible(true).
        setTitleBarVisible(false);

        // 设置布局
        ViewGroup container = findViewById(R.id.activity_container);
        View contentView = LayoutInflater.from(this)
                .inflate(layoutResID, container, false);
        // The layout is inflated with attachToRoot false so the container's layout params apply,
        // then added explicitly.
        container.addView(contentView);

        dealForOldVersion();

        // These hooks run only after every shell view is looked up and the content is in place.
        // Subclasses may therefore call setTitle, setTitleMenu or findViewById on their own views
        // inside them.
        initUI();
        initManager();
        initState();

        //上报页面展示
        MbClickUtils.onScreenShow(this.getClass(), mTextTitle.getText().toString());//传类名和标题
        //普通埋点只需要传入界面标题，没有其他参数
        if (mViewTitleBar!=null && mViewTitleBar.getVisibility() == View.VISIBLE){
            // Only screens that made the title bar visible during the init hooks send the title
            // text as an analytics event.
            MobclickAgent.onEvent(this,mTextTitle.getText().toString());
        }
    }

    public void setLoadingVisible(boolean isVisible) {
        // Passes empty text, which hides the loading label.
        setLoadingVisible(isVisible, "");
    }

    /**
     * 设置标题栏背景色
     */
    public int tintColor() {
        // onResume reads this for both the title area and the status bar; subclasses override it
        // to use another color.
        return ThemeConfig.getTitleBarColor();
    }

    /**
     * 设置标题名称
     */
    public void setTitle(String strTitle) {
        // Makes the title text visible even if it was hidden; the bar's own visibility stays as
        // setTitleBarVisible left it.
        mTextTitle.setVisibility(View.VISIBLE);
        mTextTitle.setText(strTitle);
    }

    /**
     * 设置标题槽是否可见
     */
    public void setTitleBarVisible(boolean isVisible) {
        mViewTitleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // Also resets the title area to the ThemeConfig color directly, not tintColor(). A later
        // call here therefore overwrites a color set by setTitleBarBackground, until onResume
        // applies tintColor() again.
        mViewTitleArea.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    /**
     * 设置标题槽背景色
     */
    public void setTitleBarBackground(@ColorInt int color) {
        mViewTitleArea.setBackgroundColor(color);
    }

    /**
     * 设置标题栏菜单区域是否可见
     */
    public void setTitleBarMenuVisible(boolean isVisible) {
        mViewMenuArea.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置标题槽图标菜单是否可见
     *
     * @param index identity of menu image,0~1
     * @param status value for {@link View#setVisibility(int)}
     */
    public void setTitleMenuVisibility(int index, int status) {
        if (index == 0) {
            mImageMenu1.setVisibility(status);
        }
    }

    /**
     * 设置标题栏图标菜单
     *
     * @param index identity of menu image,0~1
     * @param resId resource of menu image
     */
    public void setTitleMenu(int index, int resId) {
        // Each index binds its own image view. The index is stored as the view tag and handed back
        // to onMenuClick on tap, and indices other than 0 and 1 change nothing.
        if (index == 0) {
            mImageMenu1.setImageResource(resId);
            mImageMenu1.setTag(index);
            mImageMenu1.setVisibility(View.VISIBLE);
            mImageMenu1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick((int) v.getTag());
                }
            });
        }
        if (index == 1) {
            mImageMenu2.setImageResource(resId);
            mImageMenu2.setTag(index);
            mImageMenu2.setVisibility(View.VISIBLE);
            mImageMenu2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMenuClick((int) v.getTag());
                }
            });
        }
    }

    /**
     * 设置标题栏文本菜单
     *
     * @param index identity of menu,0~1
     * @param str   title of menu
     */
    public void setTitleMenu(int index, String str) {
        // Fills the first text menu. The index is kept only as the tag handed to onMenuClick, and
        // setTitleMenu2 does the same for the second text menu.
        mTextMenu1.setText(str);
        mTextMenu1.setTag(index);
        mTextMenu1.setVisibility(View.VISIBLE);
        mTextMenu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuClick((int) v.getTag());
            }
        });
    }

    public void setTitleMenu2(int index, String str) {
        mTextMenu2.setText(str);
        mTextMenu2.setTag(index);
        mTextMenu2.setVisibility(View.VISIBLE);
        mTextMenu2.setOnClickListener(view -> {
            onMenuClick((int) view.getTag());
        });
    }

    /**
     * 设置标题文字颜色
     *
     * @param color color
     */
    @Override
    public void setTitleColor(@ColorInt int color) {
        mTextTitle.setTextColor(color);
    }

    /**
     * 设置背景里的根布局背景
     */
    public void setRootViewBackground(int drawableId) {
        // Loads the drawable through ImageLoader into the shell's root view rather than setting it
        // directly.
        ImageLoader.loadImageDrawable(new ViewTarget(mRootView),
                drawableId);
    }

    /**
     * 设置背景里的根布局背景
     */
    public void setContentViewBackground(@DrawableRes int resId) {
        // Sets the background on the window's content frame, which holds the whole shell, not on
        // the subclass layout.
        findViewById(android.R.id.content).setBackgroundResource(resId);
    }

    /**
     * 加载属性初始化
     */
    public abstract void initUI();

    /**
     * 数据更新
     */
    public abstract void initManager();

    /**
     * 初始化属性状态
     */
    public abstract void initState();

    /**
     * 展示信息
     *
     * @param strMsg 提示信息
     */
    public void showMessage(final String strMsg) {
        // Skipped once the activity is finishing. Posting to the UI thread lets background threads
        // call it.
        if (!isFinishing()) {
            runOnUiThread(() -> MainAppLike.makeToast(strMsg));
        }
    }

    /**
     * 进度加载提示
     */
    public void setLoadingVisible(final boolean isVisible, final String text) {
        // The overlay is null before setContentView, so earlier calls do nothing. The work is
        // posted to the UI thread, so any thread may call this. Showing with empty or null text
        // hides the label, and hiding the overlay always hides the label too.
        if (null != getLoadingView(this)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getLoadingView(BaseAutoSizeActivity.this).setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    if (isVisible) {
                        if (TextUtils.isEmpty(text)) {
                            getLoadingText(BaseAutoSizeActivity.this).setVisibility(View.GONE);
                        } else {
                            getLoadingText(BaseAutoSizeActivity.this).setVisibility(View.VISIBLE);
                            getLoadingText(BaseAutoSizeActivity.this).setText(text);
                        }
                    } else {
                        getLoadingText(BaseAutoSizeActivity.this).setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    public void showToast(String strMessage) {
        // Uses the toast view inside the shell layout, so setContentView must have run first.
        mCustomerToast.show(strMessage, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String strMessage) {
        mCustomerToast.show(strMessage, Toast.LENGTH_LONG);
    }

    /**
     * Static accessors that setLoadingVisible's Runnable uses to reach the overlay views of the
     * given activity.
     */
    public static TextView getLoadingText(BaseAutoSizeActivity activity) {
        return activity.mLoadingText;
    }

    public static View getLoadingView(BaseAutoSizeActivity activity) {
        return activity.mViewLoading;
    }

    public void setBackAreaVisible(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the back area's space in the title bar layout.
        mViewBackArea.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBackIconVisible(boolean isVisible) {
        mImageBack.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setBackResource(@DrawableRes int resId) {
        mImageBack.setImageResource(resId);
    }

    /**
     * Return true to handle the back-area tap and skip the default finish().
     */
    public boolean onBackClick() {
        return false;
    }

    /**
     * Receives the index stored in the tapped menu view's tag; it does nothing by default.
     */
    public void onMenuClick(int index) {
    }
}
