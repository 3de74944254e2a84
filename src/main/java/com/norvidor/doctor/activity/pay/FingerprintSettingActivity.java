/*
 * Turns fingerprint payment on or off from a single switch image and keeps it in step with the
 * state stored in UserStateHelper. To turn it on, a tap while off shows the confirm dialog and
 * starts FingerprintHelper authentication. On success, IdentityVerificationActivity is launched,
 * and its RESULT_OK stores state 1. To turn it off, the close dialog's OK sends a close request,
 * and ret_code 0 stores state 0. mHasOpen mirrors the switch image and decides which path a tap
 * takes; onResume resyncs it and disables the switch when the device cannot use fingerprints.
 */
package com.norvidor.doctor.activity.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.pay.dialog.FingerprintCloseDialog;
import com.norvidor.doctor.activity.pay.dialog.FingerprintConfirmDialog;
import com.norvidor.doctor.activity.pay.dialog.GoSystemSettingDialog;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.pay.request.JbpGetTouchPayStateRequest;
import norvidor.protocal.pay.request.JbpTouchPayCloseRequest;
import norvidor.protocal.pay.request.entity.JbpTouchPayCloseEntity;

public class FingerprintSettingActivity extends YiBaoBaseActivity {

    private TextView mTextProtocal;
    /**
     * True only while the switch shows on; set only in updateEnableState.
     */
    private boolean mHasOpen = false;
    private ImageView mImageOnOff;
    private FingerprintConfirmDialog mFingerprintConfirmDialog;
    private GoSystemSettingDialog mGoSystemSettingDialog;
    /**
     * Request code for IdentityVerificationActivity, checked in onActivityResult.
     */
    private static final int REQEUST_CODE = 100;

    /**
     * These static helpers reach private members of the given activity; the anonymous listeners
     * below call them with FingerprintSettingActivity.this.
     */
    public static FingerprintConfirmDialog getConfirmDialog(FingerprintSettingActivity activity) {
        return activity.mFingerprintConfirmDialog;
    }

    public static void invokeSetTouchPayClose(FingerprintSettingActivity activity) {
        activity.setTouchPayClose();
    }

    public static void invokeStopAuthentication(FingerprintSettingActivity activity) {
        activity.stopAuthentication();
    }

    @Override
    public void initManager() {

        // One listener is set on the shared FingerprintHelper instance. Each callback checks for
        // the confirm dialog first, since that dialog is created only on the first tap.
        FingerprintHelper.getInstance(this).setAuthenticationListener(new FingerprintHelper.AuthenticationListener() {
            @Override
            public void onAuthenticationError(int errMsgId, final CharSequence errString) {
                // Any error shows the helper's message and closes the confirm dialog, ending this
                // attempt.
                MainAppLike.makeToast(errString.toString());
                if (getConfirmDialog(FingerprintSettingActivity.this) != null) {
                    getConfirmDialog(FingerprintSettingActivity.this).dismiss();
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, final CharSequence helpString) {
            }

            @Override
            public void onAuthenticationSucceeded() {
                // A matching fingerprint alone does not turn the feature on; state 1 is stored
                // only after IdentityVerificationActivity returns RESULT_OK.
                Intent intent = new Intent(FingerprintSettingActivity.this, IdentityVerificationActivity.class);
                startActivityForResult(intent, REQEUST_CODE);

                if (getConfirmDialog(FingerprintSettingActivity.this) != null) {
                    getConfirmDialog(FingerprintSettingActivity.this).dismiss();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A failed match leaves the dialog open and switches it to the retry style.
                if (getConfirmDialog(FingerprintSettingActivity.this) != null) {
                    getConfirmDialog(FingerprintSettingActivity.this).setStyle(FingerprintConfirmDialog.STYLE_CONFIRM_FINGERPRINT_AGAIN);
                }
            }
        });

    }

    @Override
    public void initState() {
        setTitle("指纹设置");
        setTitleBarVisible(true);

    }

    @Override
    public void initUI() {
        mTextProtocal = (TextView) findViewById(R.id.text_protocal);

        // Indices 7 and 15 bound the bracketed agreement title, which runs from index 7 to the end
        // of the 15-character text.
        TextEffectManager.makeTextColor(mTextProtocal, "开通即视为同意《指纹服务协议》", 7, 15, Color.parseColor("#34a2db"));
        mImageOnOff = (ImageView) findViewById(R.id.image_fingerprint_onoff);
        mTextProtocal.setOnClickListener(this);
        mImageOnOff.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored state is set before the switch is updated, so onResume, which reads the
        // stored state, keeps showing it on.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQEUST_CODE) {
                UserStateHelper.getInstance().setUserTouchPayState(1);
                updateEnableState(1);
                MainAppLike.makeToast("指纹支付开通成功");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTextProtocal) {
            ActivityUtils.goToWebpage(this, ActivityUtils.FINGER_TOUCH_PROTOCAL_URL);
        }
        if (v == mImageOnOff) {
            // Only the supported-but-nothing-enrolled case returns early here; onResume already
            // disables the switch in that case and when fingerprints are unsupported.
            if (!mHasOpen) {
                if (FingerprintHelper.getInstance(this).checkSupport()) {
                    if (!FingerprintHelper.getInstance(this).hasEnrolledFingerprints()) {
                        return;
                    }
                }
                // The dialog is shown before authentication starts, so the callbacks find it.
                showFingerprintConfirmDialog();
                startAuthentication();
            } else {
                // Closing waits for the user's OK in the close dialog.
                showFingerprintCloseDialog();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_setting);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // Both result types hide the loading indicator; a non-zero ret_code leaves the stored
            // state and the switch unchanged.
            if (result instanceof JbpGetTouchPayStateRequest.Result) {
                JbpGetTouchPayStateRequest.Result stateResult = (JbpGetTouchPayStateRequest.Result) result;
                setLoadingVisible(false);
                if (stateResult.ret_code == 0) {
                    // The server value is stored as is; updateEnableState treats only 1 as on.
                    UserStateHelper.getInstance().setUserTouchPayState(stateResult.mIsOpenTouch);
                    updateEnableState(stateResult.mIsOpenTouch);
                }
            }
            if (result instanceof JbpTouchPayCloseRequest.Result) {
                JbpTouchPayCloseRequest.Result closeResult = (JbpTouchPayCloseRequest.Result) result;
                setLoadingVisible(false);
                if (closeResult.ret_code == 0) {
                    UserStateHelper.getInstance().setUserTouchPayState(0);
                    updateEnableState(0);
                    MainAppLike.makeToast("指纹直付关闭成功");
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts from the stored state, then overrides it below when the device cannot use
        // fingerprints.
        updateEnableState(UserStateHelper.getInstance().getUserTouchPayState());
        if (FingerprintHelper.getInstance(this).checkSupport()) {
            if (!FingerprintHelper.getInstance(this).hasEnrolledFingerprints()) {
                // Shows the switch as off without changing the stored state. The settings dialog
                // is created once and shown again on every resume while no fingerprint is
                // enrolled.
                updateEnableState(0);
                mImageOnOff.setEnabled(false);

                if (mGoSystemSettingDialog == null) {
                    mGoSystemSettingDialog = new GoSystemSettingDialog(this);
                }
                mGoSystemSettingDialog.show();

            } else {
                mImageOnOff.setEnabled(true);
            }
        } else {
            // Unsupported devices get a disabled switch and the toast on every resume.
            mImageOnOff.setEnabled(false);
            MainAppLike.makeToast("该设备不支持指纹识别");
        }
    }

    private void getTouchPayState() {
    }

    /**
     * Example: state 1 shows the on image and sets mHasOpen to true, while 0, -1 or any other
     * value shows off.
     */
    private void updateEnableState(int state) {
        mHasOpen = true;
        if (state == 1) {
            mHasOpen = true;
        } else {
            mHasOpen = false;
        }
        mImageOnOff.setImageResource(mHasOpen ? R.drawable.fingerprintpayment_btn_on : R.drawable.fingerprintpayment_btn_off);
    }

    private void setTouchPayClose() {
        JbpTouchPayCloseRequest request = new JbpTouchPayCloseRequest();
        JbpTouchPayCloseEntity entity = new JbpTouchPayCloseEntity();
        // The close request names the user and this device; the stored state is cleared only when
        // onDataResonse sees ret_code 0.
        entity.setUser_id(UserStateHelper.getInstance().getUserId());
        entity.setDevice_no(FingerprintHelper.getDeviceNo());
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void showFingerprintCloseDialog() {
        // A new close dialog is built on each tap, and only its OK sends the close request.
        YiBaoDialog yiBaoDialog = new FingerprintCloseDialog(this);
        yiBaoDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
            @Override
            public void onActionOK() {
                invokeSetTouchPayClose(FingerprintSettingActivity.this);
            }
        });
        yiBaoDialog.show();
    }

    private void showFingerprintConfirmDialog() {
        // Built once and reused; cancelling it stops authentication.
        if (mFingerprintConfirmDialog == null) {
            mFingerprintConfirmDialog = new FingerprintConfirmDialog(this);
            mFingerprintConfirmDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    invokeStopAuthentication(FingerprintSettingActivity.this);
                }
            });
        }
        mFingerprintConfirmDialog.show();
        // The style is reset after every show, so a retry style left from a failed attempt does
        // not carry over.
        mFingerprintConfirmDialog.setStyle(FingerprintConfirmDialog.STYLE_CONFIRM_FINGERPRINT);
    }

    private void startAuthentication() {
        // Authentication starts only on devices that report support.
        if (FingerprintHelper.getInstance(this).checkSupport()) {
            FingerprintHelper.getInstance(this).startAuthenticate();
        }
    }

    private void stopAuthentication() {
        if (FingerprintHelper.getInstance(this) != null) {
            FingerprintHelper.getInstance(this).stopAuthenticate();
        }
    }
}
