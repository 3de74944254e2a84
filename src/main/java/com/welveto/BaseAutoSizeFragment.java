/*
 * Inflates the layout from getLayoutId, runs initUI and then initData once the view exists, and
 * routes network results from a shared HttpConnector back to the subclass. Requests go through
 * addRequest with a listener that holds the fragment only weakly. onError leads to onDataError and
 * onResponse to onDataResponse, but only while the fragment is still reachable. The loading dialog
 * and findViewById both depend on the view having been created.
 */
package com.welveto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.mvp.mvp.ui.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

import norvidor.protocal.HttpConnector;
import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public abstract class BaseAutoSizeFragment extends Fragment implements View.OnClickListener {

    private HttpConnector mHttpConnector = null;
    private ResponseListener mDataResponseListener = null;
    private LoadingDialog mLoading;

    protected View mRootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataResponseListener = new ResponseListener(this);
        mHttpConnector = HttpConnector.getInstance(MainAppLike.getContext());
        // A retained instance survives activity re-creation, so the listener and connector made
        // here are not rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog is created here, so setLoadingVisible must not be called before
        // onViewCreated.
        mLoading = new LoadingDialog(getContext());
        initUI();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    /**
     * @return 布局资源id
     */
    public abstract int getLayoutId();

    public void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            mLoading.showMessage("");
        } else {
            mLoading.cancel();
        }
    }

    public void addRequest(BaseHttpRequest request, JSONObject params) {
        // The connector is null only before onCreate, and a request added then is dropped.
        if (mHttpConnector != null) {
            mHttpConnector.addRequest(request, params, mDataResponseListener);
        }
    }

    /**
     * 数据更新
     */
    public abstract void initData();

    /**
     * 加载属性初始化
     */
    public abstract void initUI();

    public abstract void onDataResponse(BaseHttpResult httpResult);

    public void onDataError() {

    }

    /**
     * Searches only inside the inflated root view, so it is valid only after onCreateView.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public static class ResponseListener implements HttpConnector.DataResponseListener {

        /**
         * A weak reference lets pending requests finish without keeping a removed fragment in
         * memory. If the reference has been cleared, the callback is dropped.
         */
        private WeakReference<BaseAutoSizeFragment> mReference;

        public ResponseListener(BaseAutoSizeFragment fragment) {
            mReference = new WeakReference<>(fragment);
        }

        @Override
        public void onError(VolleyError error) {
            BaseAutoSizeFragment fragment = mReference.get();
            if (fragment != null) {
                fragment.onDataError();
            }
        }

        @Override
        public void onResponse(BaseHttpResult httpResult) {
            BaseAutoSizeFragment fragment = mReference.get();
            // Results of any type other than HttpPostResult are ignored.
            if (fragment != null && httpResult instanceof HttpPostResult) {
                fragment.onDataResponse(httpResult);
            }
        }
    }

}
