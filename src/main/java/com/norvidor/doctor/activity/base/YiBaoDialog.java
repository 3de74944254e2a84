/*
 * Base class for dialogs built from a shared frame layout. Each subclass supplies a layout id;
 * onCreate inflates it into that frame, scales it for screen resolution, and then hands over to
 * the subclass through initUI, initManager and initState, in that order. The context passed in
 * acts as the host. Network requests are forwarded to it when it is one of the two base activity
 * types, and show() is skipped when it is a finishing activity. Subclasses handle clicks in
 * onClick and report results through the optional OK, cancel and item-select listeners held here.
 */
package com.norvidor.doctor.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.welveto.ResolutionUtils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoDialog extends Dialog implements View.OnClickListener {
    /**
     * Host context. show() checks it to find a finishing activity, and addRequest uses it to reach
     * the owning activity.
     */
    protected Context mContext;
    private int mLayoutId;
    private View mRootView;
    private Object mTag;
    /**
     * The three listener fields start as null and are optional, so subclasses null-check them
     * before calling.
     */
    protected ClickCancelListener mClickCancelListener = null;
    protected ClickOkListener mClickOkListener = null;
    protected ItemSelectListener mItemSelectListener = null;

    public YiBaoDialog(Context context, int layoutId) {
        super(context, R.style.hkwbasedialog);
        mContext = context;
        mLayoutId = layoutId;
    }

    public YiBaoDialog(Context context, int layoutId, int theme) {
        super(context, theme);
        mContext = context;
        this.mLayoutId = layoutId;
    }

    /**
     * Forwards the request to the host activity. When the context is null or neither base activity
     * type, the request is dropped without any error.
     */
    public void addRequest(BaseHttpRequest request, JSONObject data) {
        if (null != mContext) {
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity) mContext).addRequest(request, data);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity) mContext).addRequest(request, data);
            }
        }
    }
    
    /**
     * Returns null when the dialog was built on a non-activity context.
     */
    public Activity getActivity() {
        if (mContext instanceof Activity) {
            return ((Activity) mContext);
        }
        return null;
    }

    public View getRootView() {
        return mRootView;
    }
    
    public Object getTag() {
        return mTag;
    }

    protected abstract void initManager();

    protected abstract void initState();

    protected abstract void initUI();

    /**
     * The order matters. The subclass layout must exist before initUI looks up its views,
     * initManager may use those views, and initState runs last so its window and cancel settings
     * override the defaults set here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_yibao_base);

        // Inflate the subclass layout into the shared dialog frame
        RelativeLayout dialogRoot = (RelativeLayout)findViewById(R.id.dialog_root);
        // Inflating with dialogRoot as parent but without attaching keeps the layout params
        // declared in the subclass XML, and addView then applies them.
        mRootView = LayoutInflater.from(mContext).inflate(mLayoutId, dialogRoot, false);
        dialogRoot.addView(mRootView);
        ResolutionUtils.scale(mRootView);

        // This is only a default. A subclass can turn it off in initState because that runs
        // afterwards, as AddFamilyRemindDialog does.
        setCanceledOnTouchOutside(true);

        initUI();
        initManager();
        initState();

        // Runs after the init calls, so the theme colour replaces any colour a subclass set on its
        // title bar. Layouts without a titlebar view are left untouched.
        View viewTitleBar = findViewById(R.id.titlebar);
        if(viewTitleBar != null){
            viewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        }
    }

    public void setClickCancelListener(ClickCancelListener listener) {
        mClickCancelListener = listener;
    }

    public void setClickOkListener(ClickOkListener listener) {
        mClickOkListener = listener;
    }

    /**
     * Window attribute changes take effect only through setAttributes, which is why the params are
     * read, edited and written back.
     */
    public void setFullHeight() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    /**
     * Stretches the width and centres horizontally; the height keeps its current value.
     */
    public void setFullWidth() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_HORIZONTAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }
    
    /**
     * Like setFullWidth, but it also docks the dialog to the bottom edge.
     */
    public void setGravityBottom() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }


    public void setTag(Object tag) {
        mTag = tag;
    }

    /**
     * When the host activity is already finishing, the call does nothing, so the dialog never
     * attaches a window to an activity that is going away.
     */
    @Override
    public void show() {
        if ((null != mContext) && (mContext instanceof Activity)
                && ((Activity) mContext).isFinishing()) {
            return;
        } else {
            super.show();
        }
    }

    /**
     * Each subclass decides whether these callbacks fire before or after dismiss().
     */
    public interface ClickCancelListener {
        void onActionCancel();
    }

    public interface ClickOkListener {
        void onActionOK();
    }

    public interface ItemSelectListener {
        void onItemSelect(Object object);
    }

}
