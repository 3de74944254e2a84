/*
 * Base dialog that nests a subclass layout inside the shared dialog_yibao_base frame. It runs
 * initUI, initManager and initState, in that order, from onCreate. Dialog calls onCreate on first
 * show or create, so getRootView returns null before then, and the hooks cannot see views earlier.
 * The window helpers change the window's layout attributes in place. The three listener types are
 * only stored here for subclasses to fire, and requests are passed on to the host activity when it
 * is one of the two base activity types.
 */
package com.norvidor.doctor.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.norvidor.customized.ThemeConfig;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoAutoSizeDialog extends Dialog implements View.OnClickListener{

    /**
     * Callback types whose setters store them in protected fields. This class never invokes them;
     * subclasses decide when each one fires.
     */
    public static interface ClickCancelListener {
        void onActionCancel();
    }

    public static interface ClickOkListener {
        void onActionOK();
    }

    public static interface ItemSelectListener {
        void onItemSelect(Object value);
    }

    protected Context mContext;
    private int mLayoutId;
    protected ClickCancelListener mClickCancelListener;
    protected ClickOkListener mClickOkListener;
    protected ItemSelectListener mItemSelectListener;
    /**
     * Any caller data, kept apart from view tags; the class itself never reads it.
     */
    private Object mTag;
    private View mRootView;

    public YiBaoAutoSizeDialog(Context context, int layoutId) {
        // Falls back to the shared hkwbasedialog style. The other constructor lets the caller
        // choose a style.
        super(context, R.style.hkwbasedialog);
        mContext = context;
        mLayoutId = layoutId;
    }

    public YiBaoAutoSizeDialog(Context context, int layoutId, int style) {
        super(context, style);
        mContext = context;
        mLayoutId = layoutId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_yibao_base);
        RelativeLayout root = (RelativeLayout)findViewById(R.id.dialog_root);
        // Inflating against the frame's RelativeLayout gives the child RelativeLayout params.
        // attachToRoot is false, so the child is added by hand on the next line and mRootView
        // holds the child itself rather than the frame.
        mRootView = LayoutInflater.from(mContext).inflate(mLayoutId, root, false);
        root.addView(mRootView);
        // A touch outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        initUI();
        initManager();
        initState();
        // Looked up after the hooks run and across the whole dialog content, so a titlebar view in
        // either the frame or the subclass layout gets the theme color. If neither has one, the
        // step is skipped.
        View titleBar = findViewById(R.id.titlebar);
        if (titleBar != null) {
            titleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        }
    }

    protected abstract void initUI();

    protected abstract void initManager();

    protected abstract void initState();

    public void setTag(Object tag) {
        mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    public View getRootView() {
        return mRootView;
    }

    public void setFullWidth() {
        Window window = getWindow();
        // Changes the current attributes and writes them back. Height and other fields stay as
        // they were.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setFullHeight() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * The value is in pixels. The MATCH_PARENT and WRAP_CONTENT constants are also accepted.
     */
    public void setHeight(int height) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        window.setAttributes(lp);
    }

    public void setGravityBottom() {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom edge at full width. The height stays as set before.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void addRequest(BaseHttpRequest request, JSONObject params) {
        if (mContext != null) {
            // Requests from a context of any other type are dropped.
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(request, params);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(request, params);
            }
        }
    }

    public Activity getActivity() {
        // Returns null when the context is not an Activity, for example a wrapped context.
        if (mContext instanceof Activity) {
            return (Activity)mContext;
        }
        return null;
    }

    public void setClickCancelListener(ClickCancelListener listener) {
        mClickCancelListener = listener;
    }

    public void setClickOkListener(ClickOkListener listener) {
        mClickOkListener = listener;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }
}
