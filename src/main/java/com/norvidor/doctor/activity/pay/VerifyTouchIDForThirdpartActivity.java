/*
 * Runs a fingerprint check for the order number passed in the launching intent and returns a
 * status code, plus a token on success, through the activity result. onCreate finishes at once
 * with a negative status if the order number is empty, fingerprint is unsupported, none are
 * enrolled, or touch pay is off for the user. Otherwise initManager registers callbacks on the
 * FingerprintHelper, and initState shows the confirm dialog and starts authentication. A matching
 * finger sends a token request, and its response or error ends the activity. Every exit goes
 * through doFinish or doVerifySuccess, which both set RESULT_OK, so callers must read the status
 * extra to tell outcomes apart.
 */
package com.norvidor.doctor.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.pay.dialog.FingerprintConfirmDialog;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.util.UUID;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.pay.request.JbpVerifyTOUCHIDRequest;
import norvidor.protocal.pay.request.entity.JbpVerifyTOUCHIDEntity;

/**
 * 用于第三方支付，查询 touch_verify_token
 */

public class VerifyTouchIDForThirdpartActivity extends YiBaoBaseActivity{

    /**
     * Intent extra keys: the order number is read on launch and echoed back in every result, and
     * the status and token are written on exit.
     */
    public static final String EXTRA_ORDER_NO = "order_no";
    public static final String EXTRA_VERIFY_STATUS = "verify_status";
    public static final String EXTRA_VERIFY_TOKEN = "touch_verify_token";

    /**
     * Only success is positive; each way the flow can end without a token has its own negative
     * code.
     */
    public static final int VERIFY_STATUS_SUCCESS = 1;
    public static final int VERIFY_STATUS_FAILED = -1;
    public static final int VERIFY_STATUS_CANCELED = -2;
    public static final int VERIFY_STATUS_NOT_SUPPORT = -3;
    public static final int VERIFY_STATUS_NOT_ENROLLED = -4;
    public static final int VERIFY_STATUS_NOT_ENABLED = -5;

    /**
     * Created on first show, so every listener callback null-checks it before touching it.
     */
    private FingerprintConfirmDialog mFingerprintConfirmDialog;
    /**
     * Read once in onCreate and copied into every result intent; it can be null there when
     * onCreate rejected an empty order number.
     */
    private String mOrderNo;

    @Override
    public boolean isTranslucent() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
        // TextUtils.isEmpty treats both a missing extra (null) and "" as invalid.
        if(TextUtils.isEmpty(mOrderNo)){
            // order no invalid
            doFinish(VERIFY_STATUS_FAILED);
            return;
        }
        // check support
        if(!FingerprintHelper.getInstance(this).checkSupport()){
            doFinish(VERIFY_STATUS_NOT_SUPPORT);
            return;
        }
        // check enrolled
        if(!FingerprintHelper.getInstance(this).hasEnrolledFingerprints()){
            doFinish(VERIFY_STATUS_NOT_ENROLLED);
            return;
        }
        // check user touch pay enabled
        if(UserStateHelper.getInstance().getUserTouchPayState() != 1){
            doFinish(VERIFY_STATUS_NOT_ENABLED);
            return;
        }
        // Reached only when all four checks pass, since each failure returns right after
        // finishing.
        setContentView(R.layout.common_transparent_layout);
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initManager() {
        FingerprintHelper.getInstance(this).setAuthenticationListener(new FingerprintHelper.AuthenticationListener() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // Error code 5 returns without a toast or finish, so the activity and dialog stay
                // as they are.
                if(errorCode == 5){
                    return;
                }
                // Any other error shows the platform's message, closes the dialog and ends the
                // flow as FAILED.
                MainAppLike.makeToast(errString.toString());
                if(mFingerprintConfirmDialog != null){
                    mFingerprintConfirmDialog.dismiss();
                }
                doFinish(VERIFY_STATUS_FAILED);
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {

            }

            @Override
            public void onAuthenticationFailed() {
                // A finger that does not match does not end the flow; the dialog switches to its
                // try-again look, which reveals and shakes the hint.
                if(mFingerprintConfirmDialog != null){
                    mFingerprintConfirmDialog.setStyle(FingerprintConfirmDialog.STYLE_CONFIRM_FINGERPRINT_AGAIN);
                }
            }

            @Override
            public void onAuthenticationSucceeded() {
                // The dialog is closed before the network step, and the loading indicator shown by
                // getVerifyTOUCHID takes its place.
                if(mFingerprintConfirmDialog != null){
                    mFingerprintConfirmDialog.dismiss();
                }
                getVerifyTOUCHID();
            }
        });
    }

    @Override
    public void initState() {
        // The dialog is on screen before authentication starts, so callbacks have a dialog to
        // restyle or dismiss.
        showFingerprintConfirmDialog();
        startAuthentication();
    }

    @Override
    public void onClick(View view) {

    }

    // 获取 Touch Id验证token
    private void getVerifyTOUCHID(){
        // Builds the token request from device number, user id, a time-based secret, a timestamp,
        // a random nonce and the order number; the reply comes back through onDataResonse or
        // onDataError.
        JbpVerifyTOUCHIDRequest request = new JbpVerifyTOUCHIDRequest();
        JbpVerifyTOUCHIDEntity entity = new JbpVerifyTOUCHIDEntity();
        entity.setDevice_no(FingerprintHelper.getDeviceNo());
        entity.setUser_id(UserStateHelper.getInstance().getUserId());
        // Seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000; the same value feeds
        // the secret and the timestamp field, so the two stay consistent.
        long nowTime = System.currentTimeMillis() / 1000;
        entity.setEncrypted_string(FingerprintHelper.getSecretKey(nowTime));
        entity.setTimestamp(nowTime + "");
        // A fresh random UUID for each request.
        entity.setNonce_str(UUID.randomUUID().toString());
        entity.setOrder_no(mOrderNo);

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        // Only results of this request type are handled; anything else is ignored.
        if (baseResult != null && baseResult instanceof JbpVerifyTOUCHIDRequest.Result) {
            JbpVerifyTOUCHIDRequest.Result result = (JbpVerifyTOUCHIDRequest.Result) baseResult;
            if(result.ret_code == 0){
                // ret_code 0 means success; the server token is passed through
                // FingerprintHelper.getVerifyToken before it is returned to the caller.
                doVerifySuccess(FingerprintHelper.getVerifyToken(result.touch_verify_token));
            }else{
                doFinish(VERIFY_STATUS_FAILED);
            }
        }
    }

    @Override
    public void onDataError(BaseHttpRequest baseRequest) {
        // Network failures of this request end the flow as FAILED; failures of other requests are
        // ignored.
        if (baseRequest != null && baseRequest instanceof JbpVerifyTOUCHIDRequest) {
            doFinish(VERIFY_STATUS_FAILED);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the fingerprint sensor before finishing, so back acts like the dialog's cancel
        // button.
        stopAuthentication();
        doFinish(VERIFY_STATUS_CANCELED);
    }

    private void stopAuthentication(){
        if(FingerprintHelper.getInstance(this) != null){
            FingerprintHelper.getInstance(this).stopAuthenticate();
        }
    }

    private void showFingerprintConfirmDialog(){
        // The dialog and its cancel listener are built once and reused on later shows.
        if(mFingerprintConfirmDialog == null){
            mFingerprintConfirmDialog = new FingerprintConfirmDialog(this);
            mFingerprintConfirmDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    stopAuthentication();
                    doFinish(VERIFY_STATUS_CANCELED);
                }
            });
        }
        mFingerprintConfirmDialog.show();
        // Resets to the first-attempt look on every show, so a reused dialog does not keep the
        // try-again state.
        mFingerprintConfirmDialog.setStyle(FingerprintConfirmDialog.STYLE_CONFIRM_FINGERPRINT);
    }

    private void doFinish(int status){
        // Shared exit for every non-success outcome; the result code is always RESULT_OK and only
        // the status extra carries the outcome.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VERIFY_STATUS, status);
        intent.putExtra(EXTRA_ORDER_NO, mOrderNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void doVerifySuccess(String verifyToken){
        // The only exit that adds the token extra.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_VERIFY_STATUS, VERIFY_STATUS_SUCCESS);
        intent.putExtra(EXTRA_VERIFY_TOKEN, verifyToken);
        intent.putExtra(EXTRA_ORDER_NO, mOrderNo);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void startAuthentication(){
        // Checks support again, because this runs from initState independently of the checks in
        // onCreate.
        if(FingerprintHelper.getInstance(this).checkSupport()){
            FingerprintHelper.getInstance(this).startAuthenticate();
        }
    }
}
