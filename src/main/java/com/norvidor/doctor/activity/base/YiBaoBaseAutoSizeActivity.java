/*
 * Base screen for BaseAutoSizeActivity subclasses that handles requests, replies and errors the
 * same way as YiBaoBaseActivity, using its own copies of the types. onCreate gets the shared
 * HttpConnector and a weakly held MyDataResponseListener, then redirects to XyLoginActivity
 * whenever no user is logged in, with no exempt screens. The listener sorts each HttpPostResult by
 * ret_code into onDataResponse, logout or a toast. Errors toast, hide loading and call
 * onDataError, which shows the retry dialog only once a retry listener is set. There is no
 * focus-based keyboard hiding on touch dispatch.
 */
package com.norvidor.doctor.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welveto.BaseAutoSizeActivity;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.dialog.NetworkErrorDialog;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.activity.XyLoginActivity;

import java.lang.ref.WeakReference;

import norvidor.GlobalManager;
import norvidor.protocal.HttpConnector;
import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.HttpMultiRequest;
import norvidor.protocal.base.HttpPostResult;
import norvidor.protocal.base.VolleyRequest;
import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.ecard.request.EbCheckPhotoClaimRequest;

import org.json.JSONObject;

public abstract class YiBaoBaseAutoSizeActivity extends BaseAutoSizeActivity {

    /**
     * Separate from YiBaoBaseActivity.RequestRetryListener; the two cannot be swapped for each
     * other.
     */
    public interface RequestRetryListener {
        void performRetry();
    }

    /**
     * Built on the first error and reused after that.
     */
    private NetworkErrorDialog mNetworkErrorDialog;

    private RequestRetryListener mRequestRetryListener;

    private HttpConnector.DataResponseListener mDataResponseListener;

    /**
     * Null until onCreate, so add and cancel calls made before then are ignored.
     */
    private HttpConnector mHttpConnector;

    private void showErrorDialog() {
        if (mNetworkErrorDialog == null) {
            mNetworkErrorDialog = new NetworkErrorDialog(this);
            mNetworkErrorDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Looked up on each click, so a listener set after the dialog exists is still
                    // used.
                    if (getRequestRetryListener(YiBaoBaseAutoSizeActivity.this) != null) {
                        getRequestRetryListener(YiBaoBaseAutoSizeActivity.this).performRetry();
                    }
                }
            });
        }
        mNetworkErrorDialog.show();
    }

    public void addMultiRequest(HttpMultiRequest httpMultiRequest) {
        if (mHttpConnector != null) {
            mHttpConnector.addMultiRequest(httpMultiRequest, mDataResponseListener);
        }
    }

    public void addRequest(BaseHttpRequest httpRequest, JSONObject rootJonObject) {
        addRequest(httpRequest, rootJonObject, "");
    }

    public void addRequest(BaseHttpRequest httpRequest, JSONObject rootJonObject, String tag) {
        if (mHttpConnector != null) {
            mHttpConnector.addRequest(httpRequest, rootJonObject, mDataResponseListener, tag);
        }
    }

    /**
     * Passes no response listener to the connector, unlike the other overloads.
     */
    public void addRequest(RestfulRequest request) {
        if (mHttpConnector != null) {
            mHttpConnector.addRequest(request);
        }
    }

    public void cancelRequest(String requestCmdId) {
        if (mHttpConnector != null) {
            mHttpConnector.cancelRequest(requestCmdId);
        }
    }

    /**
     * When the network is up, an error that is neither a timeout nor a server error toasts
     * error.getMessage(); the listener's onError shows nothing in that case. ServerError is silent
     * in both.
     */
    public void handleError(VolleyError error){

        if (error instanceof TimeoutError) {
            MainAppLike.makeToast("连接超时");
        } else if (error instanceof ServerError) {

        } else {
            //判断是否有网
            boolean networkAvailable = GlobalManager.isNetworkAvailable(MainAppLike.getContext());
            if (!networkAvailable) {
                MainAppLike.makeToast("网络错误");// 网络错误
            } else {
                MainAppLike.makeToast(error.getMessage());
            }
        }

        // Loading is hidden first and the retry dialog may then show. The request-specific hook
        // runs last, and only if failedRequest finds the request inside the error.
        setLoadingVisible(false);
        onDataError();
        VolleyRequest request = VolleyRequest.failedRequest(error);
        if (request != null) {
            onDataError(request.getHttpRequest()); //如果error是VolleyRequest对象，则其内已经包含请求过程中的HttpRequest对象
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mHttpConnector = HttpConnector.getInstance(MainAppLike.getContext());
        mDataResponseListener = new MyDataResponseListener(this);

        // Every subclass is gated here: a logged-out user is sent to XyLoginActivity and this
        // screen finishes. Subclass onCreate code after super still runs.
        if (!UserStateHelper.getInstance().hasLogin()) {
            Intent intent = new Intent(this, XyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Only a retry listener that has been set enables the dialog.
     */
    public void onDataError() {
        if (mRequestRetryListener != null) {
            showErrorDialog();
        }
    }

    /**
     * Empty hook that receives the failed request when it can be recovered from the error.
     */
    public void onDataError(BaseHttpRequest baseHttpRequest) {

    }

    /**
     * Receives ret_code 0, the pass-through codes, results that are not HttpPostResult and, before
     * a ret_msg toast, any other failing code. Codes 8 and 356353 never reach it.
     */
    public abstract void onDataResponse(BaseHttpResult baseHttpResult);

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onDataResultResponse(BaseGateResponse response) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch that no child handled closes the keyboard and returns
        // the result of that call in place of super.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public static RequestRetryListener getRequestRetryListener(YiBaoBaseAutoSizeActivity activity) {
        return activity.mRequestRetryListener;
    }

    public void setRequestRetryListener(RequestRetryListener listener) {
        mRequestRetryListener = listener;
    }

    /**
     * The weak reference lets a closed screen be collected while requests are pending. Callbacks
     * stop once the screen is gone or finishing.
     */
    public static class MyDataResponseListener implements HttpConnector.DataResponseListener {

        private WeakReference<YiBaoBaseAutoSizeActivity> mActivity;

        public MyDataResponseListener(YiBaoBaseAutoSizeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onError(VolleyError error) {

            YiBaoBaseAutoSizeActivity baseActivity = mActivity.get();
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }

            if (error instanceof TimeoutError) {
                MainAppLike.makeToast("连接超时");
            } else if (error instanceof ServerError) {

            } else {
                //判断是否有网
                boolean networkAvailable = GlobalManager.isNetworkAvailable(MainAppLike.getContext());
                // No toast is shown when the network is up.
                if (!networkAvailable) {
                    MainAppLike.makeToast("网络错误");// 网络错误
                }
            }

            baseActivity.setLoadingVisible(false);
            baseActivity.onDataError();
            VolleyRequest request = VolleyRequest.failedRequest(error);
            if (request != null) {
                baseActivity.onDataError(request.getHttpRequest()); //如果error是VolleyRequest对象，则其内已经包含请求过程中的HttpRequest对象
            }
        }

        @Override
        public void onResponse(BaseHttpResult result) {
            YiBaoBaseAutoSizeActivity baseActivity = mActivity.get();
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }
            if (result instanceof HttpPostResult) {
                HttpPostResult postResult = (HttpPostResult) result;
                // ret_code 0 reaches the subclass with loading left as it is.
                if (postResult.ret_code == 0) {
                    baseActivity.onDataResponse(result);
                } else if (postResult.ret_code == 8) {
                    // Codes 8 and 356353 hide loading and log out without calling onDataResponse.
                    baseActivity.setLoadingVisible(false);
                    ActivityUtils.logout(baseActivity);
                } else if (postResult.ret_code == 356353) {
                    baseActivity.setLoadingVisible(false);
                    ActivityUtils.logout(baseActivity);
                } else if (postResult.ret_code == 90145
                        || postResult.ret_code == 94259
                        || postResult.ret_code == 94252
                        || postResult.ret_code == 5636096
                        || postResult instanceof EbCheckPhotoClaimRequest.Result) {
                    // These codes, and every EbCheckPhotoClaimRequest.Result, pass through with no
                    // toast and with loading unchanged.
                    baseActivity.onDataResponse(result);
                } else {
                    baseActivity.setLoadingVisible(false);
                    baseActivity.onDataResponse(result);
                    // Shown after the subclass callback.
                    MainAppLike.makeToast(postResult.ret_msg);
                }
            } else {
                // Results that are not HttpPostResult bypass the ret_code checks.
                baseActivity.onDataResponse(result);
            }
        }
    }
}
