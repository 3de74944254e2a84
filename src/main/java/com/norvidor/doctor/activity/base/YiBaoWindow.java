/*
 * Popup counterpart of the dialog base. The constructor inflates a shared frame, adds the subclass
 * layout to it, scales it, and immediately runs initUI, initManager and initState. Tapping the
 * layout's own background or outside the popup dismisses it. When built with a host Window, the
 * two overridden show methods dim that window to half opacity, and a dismiss listener restores it.
 * Requests go to the host activity the same way as in the dialog base.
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

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class YiBaoWindow extends PopupWindow {
    private Context mContext;
    protected ItemSelectListener mItemSelectListener = null;
    private View mRootView;
    /**
     * Host window to dim. It stays null with the two-argument constructor, which turns dimming
     * off.
     */
    private Window mWindow = null;

    /**
     * The chained constructor runs the init methods before this assignment, so mWindow is still
     * null during initUI, initManager and initState.
     */
    public YiBaoWindow(Context context, int layoutId, Window window) {
        this(context, layoutId);
        mWindow = window;
    }

    public YiBaoWindow(Context context, int layoutId) {
        super(context);
        mContext = context;

        // Wrap-content by default; setFullWidth switches the width to match parent.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.window_yibao_base, null);
        setContentView(layout);
        mRootView = LayoutInflater.from(context).inflate(layoutId, layout, false);
        layout.addView(mRootView);
        // Only clicks on the root view itself reach this listener and close the popup. Child views
        // that consume their own clicks do not reach it.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ResolutionUtils.scale(mRootView);

        setOutsideTouchable(true);
        setFocusable(true);

        // A non-null background drawable, together with setOutsideTouchable, lets the popup react
        // to touches outside it.
        setBackgroundDrawable(new BitmapDrawable());

        // These run from this constructor, before any subclass field initializer or constructor
        // body. Subclasses should only look up views and wire listeners here, and must not rely on
        // their own initialised fields.
        initUI();
        initManager();
        initState();
    }

    /**
     * Searches only the subclass layout, not the shared frame around it.
     */
    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public View getView() {
        return mRootView;
    }

    public abstract void initManager();

    public abstract void initState();

    public abstract void initUI();

    public void setFullWidth() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void addRequest(BaseHttpRequest request, JSONObject data) {
        if (null != mContext) {
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity) mContext).addRequest(request, data);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity) mContext).addRequest(request, data);
            }
        }
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * Only this overload and showAtLocation dim the host; other show overloads, such as
     * showAsDropDown(anchor, x, y), are inherited and show without dimming.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (mWindow != null) {
            // Dim the host window while the popup is shown
            final WindowManager.LayoutParams lp = mWindow.getAttributes();
            // The same LayoutParams object is captured so the dismiss listener can set alpha back
            // to 1 and reapply it.
            lp.alpha = 0.5f;
            mWindow.setAttributes(lp);
            // Replaces any dismiss listener set before this call, and a listener set after it
            // replaces the restore step.
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    lp.alpha = 1f;
                    mWindow.setAttributes(lp);
                }
            });
        }
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Same dimming as showAsDropDown, for popups placed at an absolute position.
        if (mWindow != null) {
            final WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.alpha = 0.5f;
            mWindow.setAttributes(lp);
            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    lp.alpha = 1f;
                    mWindow.setAttributes(lp);
                }
            });
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface ItemSelectListener {
        void onItemSelect(Object item);
    }
}
