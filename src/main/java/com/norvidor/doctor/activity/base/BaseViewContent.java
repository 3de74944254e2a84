/*
 * Inflates a layout into a root view that a host screen can embed. It then runs the subclass hooks
 * initUI, initManager and initState, in that order, from the constructor. Subclasses reach their
 * views through the generic findViewById. Requests and loading-indicator calls are passed on to
 * the context only when it is one of the two base activity types.
 */
package com.norvidor.doctor.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welveto.ResolutionUtils;

import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;

import org.json.JSONObject;

public abstract class BaseViewContent implements View.OnClickListener{

    private Context mContext;
    private View mRootView;

    public BaseViewContent(Context context, ViewGroup container,
                           int layoutId) {
        mContext = context;
        // With a container, the view is inflated against it without being attached, so it gets
        // that parent's layout params, and then it is scaled. Without a container it has no parent
        // params and is not scaled.
        if (container != null) {
            mRootView = LayoutInflater.from(context).inflate(layoutId,
                    container, false);
            ResolutionUtils.scale(mRootView);
        } else {
            mRootView = LayoutInflater.from(context).inflate(layoutId,null);
        }
        // These hooks run inside the superclass constructor, before any subclass field
        // initializers, so a subclass field is still at its default value inside them.
        initUI();
        initManager();
        initState();
    }

    public void addRequest(BaseHttpRequest request, JSONObject params) {
        if (mContext != null) {
            // For a context of any other type the request is dropped without notice.
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).addRequest(request, params);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).addRequest(request, params);
            }
        }
    }

    public void onDataResonse(BaseHttpResult result) {

    }

    public abstract void initUI();

    public abstract void initManager();

    public abstract void initState();

    public void setLoadingVisible(boolean show) {
        if (mContext != null) {
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity)mContext).setLoadingVisible(show);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity)mContext).setLoadingVisible(show);
            }
        }
    }

    public void update(Object value) {

    }

    /**
     * The generic return saves callers a cast. A wrong expected type still fails with
     * ClassCastException at the assignment.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isVisible() {
        // Only VISIBLE counts as visible, so INVISIBLE and GONE both return false.
        return mRootView.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        // Hiding uses GONE, so the view also gives up its layout space.
        mRootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getView() {
        return mRootView;
    }
}
