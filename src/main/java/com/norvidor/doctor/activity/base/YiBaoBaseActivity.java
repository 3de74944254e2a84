/*
 * Base screen that sends network requests through a shared HttpConnector and turns their replies
 * into subclass callbacks. onCreate gets the connector and a weakly held MyDataResponseListener.
 * It then sends a logged-out user to XyLoginActivity unless the screen is on the exempt list. The
 * add and cancel methods pass requests to the connector with that listener. Its onResponse sorts
 * each HttpPostResult by ret_code into onDataResonse, logout or a toast, and onError toasts, hides
 * loading and calls onDataError, which shows a retry dialog only once setRequestRetryListener has
 * supplied a listener. Touches outside a focused EditText also close the soft keyboard.
 */
package com.norvidor.doctor.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.welveto.BaseActivity;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.ForgetActivity;
import com.norvidor.doctor.activity.QuickLoginActivity;
import com.norvidor.doctor.activity.SetLoginPasswordActivity;
import com.norvidor.doctor.activity.dialog.NetworkErrorDialog;
import com.norvidor.doctor.activity.ecard.BindNewAccountActivity;
import com.norvidor.doctor.activity.ecard.EcardSettingPasswordActivity;
import com.norvidor.doctor.activity.ecard.EcardVerifyPhoneActivity;
import com.norvidor.doctor.activity.home.ChoosePhotosActivity;
import com.norvidor.doctor.activity.home.ImageGridActivity;
import com.norvidor.doctor.activity.home.WebActivity;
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
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.ecard.request.EbCheckPhotoClaimRequest;

import org.json.JSONObject;

public abstract class YiBaoBaseActivity extends BaseActivity {

    /**
     * Callback that the error dialog's OK button runs to repeat the failed request.
     */
    public interface RequestRetryListener {
        void performRetry();
    }

    /**
     * Created on the first showErrorDialog call and reused after that.
     */
    private NetworkErrorDialog mNetworkErrorDialog;

    private RequestRetryListener mRequestRetryListener;

    /**
     * Built in onCreate; replies to addRequest and addMultiRequest calls come back here.
     */
    private HttpConnector.DataResponseListener mDataResponseListener;

    /**
     * Null until onCreate, so any add or cancel call made before then does nothing.
     */
    private HttpConnector mHttpConnector;

    /**
     * Returns true only when the view is an EditText and the touch falls outside its window
     * bounds; a null view or one that is not an EditText returns false. Example: an EditText at
     * (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250. A touch at (150, 220) keeps
     * the keyboard and one at (150, 300) hides it. The comparisons are strict, so a touch exactly
     * on an edge counts as outside.
     */
    private boolean isShouldHideInput(View view, MotionEvent event) {
        if (view instanceof EditText) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            view.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void showErrorDialog() {
        if (mNetworkErrorDialog == null) {
            mNetworkErrorDialog = new NetworkErrorDialog(this);
            mNetworkErrorDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Reads the listener at click time, so a listener set after the dialog was
                    // built is still used.
                    if (getRequestRetryListener(YiBaoBaseActivity.this) != null) {
                        getRequestRetryListener(YiBaoBaseActivity.this).performRetry();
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
     * Unlike the other overloads, this one passes no response listener to the connector.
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked only on ACTION_DOWN, so the keyboard is hidden once per gesture. super is always
        // called, so the touch still reaches its target view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {

                // v cannot be null here, since isShouldHideInput returns false for a null view.
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Same steps as MyDataResponseListener.onError, except that when the network is up, an error
     * that is neither a timeout nor a server error also toasts error.getMessage(). A ServerError
     * shows no toast.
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

        // Loading is hidden first and onDataError may then show the retry dialog. The
        // request-specific hook runs last, and only if failedRequest can recover the request from
        // the error.
        setLoadingVisible(false);
        onDataError();
        VolleyRequest request = VolleyRequest.failedRequest(error);
        if (request != null) {
            onDataError(request.getHttpRequest()); //如果error是VolleyRequest对象，则其内已经包含请求过程中的HttpRequest对象
        }
    }

    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Set up before the login check, so a redirected screen still has a connector until it
        // finishes.
        mHttpConnector = HttpConnector.getInstance(MainAppLike.getContext());
        mDataResponseListener = new MyDataResponseListener(this);
        // Only the listed screens may open while logged out; any other subclass starts
        // XyLoginActivity and finishes. Subclass onCreate code after super still runs, since
        // finish only schedules the close.
        if (!(this instanceof QuickLoginActivity
                || this instanceof SetLoginPasswordActivity
                || this instanceof ForgetActivity
                || this instanceof EcardVerifyPhoneActivity
                || this instanceof BindNewAccountActivity
                || this instanceof EcardSettingPasswordActivity
                || this instanceof WebActivity
                || this instanceof ChoosePhotosActivity
                || this instanceof ImageGridActivity)
                && !UserStateHelper.getInstance().hasLogin()) {

            Intent intent = new Intent(this, XyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the retry dialog only when a retry listener was set; otherwise an error gives only the
     * toast.
     */
    public void onDataError() {
        if (mRequestRetryListener != null) {
            showErrorDialog();
        }
    }

    /**
     * Empty hook for subclasses that need to know which request failed.
     */
    public void onDataError(BaseHttpRequest baseHttpRequest) {

    }

    /**
     * Receives ret_code 0, the pass-through codes, results that are not HttpPostResult, and any
     * other failing code before its ret_msg toast. Codes 8 and 356353 never reach it.
     */
    public abstract void onDataResonse(BaseHttpResult baseHttpResult);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While a view has focus, a touch that no child handled closes the keyboard and returns
        // whether it was hidden, in place of calling super.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    public static RequestRetryListener getRequestRetryListener(YiBaoBaseActivity activity) {
        return activity.mRequestRetryListener;
    }

    public void setRequestRetryListener(RequestRetryListener listener) {
        mRequestRetryListener = listener;
    }

    /**
     * True for a null activity or one that is finishing or destroyed.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the activity weakly so that a pending request does not keep a closed screen in memory.
     * Every callback is dropped once the activity is collected or finishing.
     */
    public static class MyDataResponseListener implements HttpConnector.DataResponseListener {

        private WeakReference<YiBaoBaseActivity> mActivity;

        public MyDataResponseListener(YiBaoBaseActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onError(VolleyError error) {

            YiBaoBaseActivity baseActivity = mActivity.get();
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }

            if (error instanceof TimeoutError) {
                MainAppLike.makeToast("连接超时");
            } else if (error instanceof ServerError) {

            } else {
                //判断是否有网
                boolean networkAvailable = GlobalManager.isNetworkAvailable(MainAppLike.getContext());
                // Unlike handleError, nothing is shown when the network is up.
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
            YiBaoBaseActivity baseActivity = mActivity.get();
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }
            if (result instanceof HttpPostResult) {
                HttpPostResult postResult = (HttpPostResult) result;
                // ret_code 0 passes to the subclass with the loading indicator left as it is.
                if (postResult.ret_code == 0) {
                    baseActivity.onDataResonse(result);
                } else if (postResult.ret_code == 8) {
                    // Codes 8 and 356353 hide loading and log out without calling the subclass
                    // callback.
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
                    // These codes, and any EbCheckPhotoClaimRequest.Result whatever its code,
                    // reach the subclass with no toast and with loading unchanged.
                    baseActivity.onDataResonse(result);
                } else {
                    baseActivity.setLoadingVisible(false);
                    baseActivity.onDataResonse(result);

                    // The toast comes after the callback, so ret_msg shows even if the subclass
                    // shows its own message.
                    MainAppLike.makeToast(postResult.ret_msg);
                }
            } else {
                // Results that are not HttpPostResult skip the ret_code checks.
                baseActivity.onDataResonse(result);
            }
        }
    }
}
