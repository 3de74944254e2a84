/*
 * Popup window base that builds its whole content in the constructor: it inflates the shared
 * window_yibao_base frame, adds the subclass layout, then runs initUI, initManager and initState.
 * A tap on the subclass root dismisses the popup. Being outside-touchable, focusable and backed by
 * a drawable lets outside taps close it too. When built with a host Window, both overridden show
 * methods dim that window to half opacity and bring it back on dismiss.
 */
package com.norvidor.doctor.activity.base;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoAutoSizeWindow extends PopupWindow {

    public static interface ItemSelectListener {
        void onItemSelect(Object value);
    }

    private Context mContext;
    private View mRootView;
    protected ItemSelectListener mItemSelectListener;
    private Window mWindow;

    public YiBaoAutoSizeWindow(Context context, int layoutId) {
        super(context);
        mContext = context;
        // Both sizes wrap the content by default. setFullWidth can later widen it.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with no parent, so the frame's own root layout params are dropped and the
        // popup's width and height decide its size.
        ViewGroup root = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.window_yibao_base, null);
        setContentView(root);
        mRootView = LayoutInflater.from(mContext).inflate(layoutId, root, false);
        root.addView(mRootView);
        // Only taps that reach the root itself dismiss. Child views that handle clicks take them
        // first.
        mRootView.setOnClickListener(v -> {
            dismiss();
        });
        setOutsideTouchable(true);
        setFocusable(true);
        // An empty drawable is set because PopupWindow relies on having a background to handle
        // outside touches and the back key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        // The hooks run here, before the three-argument constructor assigns mWindow, so mWindow is
        // still null inside them.
        initUI();
        initManager();
        initState();
    }

    public YiBaoAutoSizeWindow(Context context, int layoutId, Window window) {
        this(context, layoutId);
        // Assigned only after the chained constructor returns, so dimming applies to shows that
        // come later.
        mWindow = window;
    }

    public abstract void initUI();

    public abstract void initManager();

    public abstract void initState();

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public View getView() {
        return mRootView;
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void addRequest(BaseHttpRequest request, JSONObject params) {
        if (mContext != null) {
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(request, params);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(request, params);
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mWindow != null) {
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            // Dims the host window to half opacity while the popup is up.
            attributes.alpha = 0.5f;
            mWindow.setAttributes(attributes);
            // This replaces any dismiss listener set before showing, so dimming and a caller's own
            // listener cannot both be active.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Brings the host back to full opacity, 1, whatever its alpha was before
                    // showing.
                    attributes.alpha = 1f;
                    mWindow.setAttributes(attributes);
                }
            });
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (mWindow != null) {
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            attributes.alpha = 0.5f;
            mWindow.setAttributes(attributes);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    attributes.alpha = 1f;
                    mWindow.setAttributes(attributes);
                }
            });
        }
        super.showAsDropDown(anchor);
    }

    public void setFullWidth() {
        // Only the width changes; the height stays WRAP_CONTENT unless set elsewhere.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
