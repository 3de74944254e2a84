/*
 * Runs the forgot-password screen, where a user asks for a verification code for a mobile number
 * and then sets a new password with that code. onClick checks the input and queues the send-code
 * or reset request with addRequest. onDataResonse receives both results and sorts them by type. A
 * successful code request starts a countdown that MsgHandler drives once a second through
 * updateTime. A successful reset shows a dialog, and closing it finishes the activity.
 */
package com.norvidor.doctor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welveto.utils.MD5Utils;
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.ResetPasswordSuccessDialog;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;

import norvidor.DES3Utils;
import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
import norvidor.protocal.user.request.JbuModifyPswdByMobileRequest;
import norvidor.protocal.user.request.entity.JbuModifyPswdByMobileEntity;

public class ForgetActivity extends YiBaoBaseActivity {
    private SecurityKeyboard securityKeyboard;
    private EditText mEditMobileNo;
    private ImageView mImageClearNo;
    private EditText mEditCode;
    private TextView mTextCodeGet;
    private SecurityEditText mEditPassword;
    private CheckBox mCheckPasswordVisible;
    private TextView mTextResetPassword;
    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Counts down the resend wait; it starts at 61 because updateTime decrements before it
     * displays, so the first label shows 60.
     */
    private int mTimeCount = 61;
    /**
     * True while the countdown runs; onClick checks it so no second code request goes out until
     * the wait ends.
     */
    private boolean mTimeUpdate = false;
    /**
     * Shared by the countdown ticks and the delayed close after a reset, told apart by
     * MESSAGE_TIME_UPDATE and MESSAGE_FINISH.
     */
    private MsgHandler mHandler = new MsgHandler(this);
    private String mMobile;
    private String mCode;
    private String mPassword;
    private ResetPasswordSuccessDialog mResetPasswordSuccessDialog;
    private RelativeLayout mRlPassword;
    private static final int MESSAGE_FINISH = 1;

    @Override
    public void initState() {
        this.setTitle("忘记密码");
        this.setTitleBarVisible(true);
        // Expects mEditMobileNo to have been bound already by initUI.
        GlobalManager.showSoftInput(mEditMobileNo, true);
    }

    @Override
    public void initUI() {
        mEditMobileNo = findViewById(R.id.forget_mobileno);
        mImageClearNo = findViewById(R.id.forget_mobileno_clear);
        mImageClearNo.setOnClickListener(this);
        mEditCode = findViewById(R.id.forget_code);
        mTextCodeGet = findViewById(R.id.forget_code_get);
        mTextCodeGet.setOnClickListener(this);
        mEditPassword = findViewById(R.id.forget_edit_password);
        mCheckPasswordVisible = findViewById(R.id.forget_password_visible);
        mCheckPasswordVisible.setOnClickListener(this);
        mTextResetPassword = findViewById(R.id.forget_reset_password);
        mRlPassword = findViewById(R.id.rl_password);
        mTextResetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches are separate ifs, not else-ifs; only one matches because each compares
        // against a different view.
        if (v == mImageClearNo) {
            mEditMobileNo.setText("");
        }
        if (v == mCheckPasswordVisible) {
            if (mCheckPasswordVisible.isChecked()) {
                mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the text.
            int index = mEditPassword.getText().toString().length();
            mEditPassword.setSelection(index);
        }
        if (v == mTextCodeGet) {
            if (mTimeUpdate) {
                return;
            }
            String number = mEditMobileNo.getText().toString();
            mMobile = number;
            if (number.equals("")) {
                MainAppLike.makeToast("请输入手机号");
            } else if (!GlobalManager.isMobileNO(number)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
            } else {
                JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
                JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();
                // Here the number is sent DES3-encrypted, while the reset request below sends it
                // as typed; the auth and send type codes are passed as given.
                entity.setMobile_no(DES3Utils.encryptMode(mMobile));
                entity.setAuth_type(4);
                entity.setSend_type(1);
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                setLoadingVisible(true);
            }
        }
        if (v == mTextResetPassword) {
            //密码重置
            mMobile = mEditMobileNo.getText().toString();
            mCode = mEditCode.getText().toString();
            mPassword = mEditPassword.getText().toString();
            // Checks run in a fixed order (number empty, number format, code empty, password
            // empty, password rule), and only the first failure is reported.
            if (mMobile.equals("")) {
                MainAppLike.makeToast("请输入手机号");
            } else if (!GlobalManager.isMobileNO(mMobile)) {
                MainAppLike.makeToast("请输入正确格式的手机号");
            } else if (mCode.equals("")) {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }else if (mPassword.equals("")) {
                Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            }else if (GlobalManager.isPassWord(mPassword)){
                JbuModifyPswdByMobileRequest request = new JbuModifyPswdByMobileRequest();
                JbuModifyPswdByMobileEntity entity = new JbuModifyPswdByMobileEntity();
                entity.setMobile_no(mMobile);
                entity.setVerify_code(mCode);
                // The password goes out in two forms: an MD5 hash of the password with a fixed
                // suffix appended, and an RSA-encrypted copy.
                entity.setPass_word(MD5Utils.md5(mPassword + "norvidor"));
                entity.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(mPassword));
                addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
                setLoadingVisible(true);
            }else {
                MainAppLike.makeToast(this.getString(R.string.please_intype_from_8_to_16_password_not_chinese_space));
            }
        }
    }


    private void dismissResetPasswordSuccessDialog(){
        // Null until showResetSuccess has run, so this is a no-op before any successful reset.
        if (mResetPasswordSuccessDialog != null ) {
            mResetPasswordSuccessDialog.dismiss();
        }
    }

    private void showResetSuccess(){
        mResetPasswordSuccessDialog = new ResetPasswordSuccessDialog(this);
        mResetPasswordSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissal can come from the user or from MESSAGE_FINISH; removing that message
                // stops a pending one from firing after the activity is already finishing.
                mHandler.removeMessages(MESSAGE_FINISH);
                finish();
            }
        });
        mResetPasswordSuccessDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_password_forget);
        // FLAG_SECURE blocks screenshots and screen recording of this window while it shows mobile
        // number, code and password.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof JbcSendVerifyCodeRequest.Result) {
            JbcSendVerifyCodeRequest.Result sendResult = (JbcSendVerifyCodeRequest.Result) result;
            setLoadingVisible(false);
            if (sendResult.ret_code == 0) {
                // Removing pending ticks before sending the first one keeps a single once-a-second
                // chain, so the countdown does not speed up after repeated successes.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                mTimeUpdate = true;
            }else {
                Toast.makeText(this,TextUtils.isEmpty(sendResult.ret_msg) ? "验证码发送失败" : sendResult.ret_msg,Toast.LENGTH_LONG)
                    .show();
            }
        }else if (result instanceof  JbuModifyPswdByMobileRequest.Result) {
            JbuModifyPswdByMobileRequest.Result resetResult = (JbuModifyPswdByMobileRequest.Result) result;
            setLoadingVisible(false);
            if (resetResult.ret_code == 0) {
                showResetSuccess();
                // With this, the success dialog closes after 500 ms if the user has not closed it;
                // its dismiss listener then finishes the activity.
                mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH, 500);
            }else {
                MainAppLike.makeToast("修改密码失败");
            }
        }
    }

    @Override
    public void initManager() {
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        // Needs mRlPassword, which is bound in initUI.
        securityKeyboard = new SecurityKeyboard(mRlPassword, configure);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the handler does not keep posting countdown messages for a
        // destroyed activity.
        stopSendCodeTime();
    }

    /**
     * Static, holding the activity only weakly, so queued delayed messages do not keep the
     * activity in memory; messages that arrive after it is collected are dropped.
     */
    public static class MsgHandler extends Handler {

        private WeakReference<ForgetActivity> mWeakReference;
        public MsgHandler(ForgetActivity context) {
            mWeakReference = new WeakReference<ForgetActivity>(context);
        }

        @Override
        public void handleMessage(Message msg) {

            ForgetActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case MESSAGE_TIME_UPDATE: {
                        updateCodeTime(activity);
                        break;
                    }
                    case MESSAGE_FINISH:{ dismissResetSuccessDialog(activity);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    public static MsgHandler getMsgHandler(ForgetActivity activity){
        return activity.mHandler;
    }

    public static void dismissResetSuccessDialog(ForgetActivity activity){
        activity.dismissResetPasswordSuccessDialog();
    }

    public static void updateCodeTime(ForgetActivity activity){
        activity.updateTime();
    }

    /**
     * Puts the countdown back to its idle state (label, flag and count), the same state updateTime
     * reaches when the count hits zero.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }

    private void updateTime() {
        // Once the activity is finishing, the chain ends here because no further tick is posted.
        if (this.isFinishing()) {
            return;
        }
        mTimeCount--;
        // Example: after the 60th tick the count goes from 1 to 0, the label resets, the flag
        // clears and the count goes back to 61 for the next request.
        if (mTimeCount == 0) {
            mTextCodeGet.setText("获取验证码");
            mTimeUpdate = false;
            mTimeCount = 61;
        }else {
            mTextCodeGet.setText("已发送(" + mTimeCount + ")");
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
        }
    }
}
