/*
 * Collects the data needed to activate an additional card and hands it to a verification-code
 * dialog. onCreate reads the card extras and finishes at once when the card id is missing. initUI
 * binds the views and a numeric secure keyboard, and initState writes into those views, so it must
 * run after initUI. The submit button validates the form in a fixed order and stops at the first
 * failed check with a toast. onDataResonse handles the verification-code and card-state results,
 * and a successful state change closes both the dialog and the screen.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;

/**
 * 副卡--激活副卡
 */
public class StandbyCActivateCardActivity extends YiBaoBaseActivity {

    public static final String MCARD_NO = "mcard_no";
    public static final String CARDNAME = "cardname";
    public static final String CARDPHONENUMBER = "cardphonenumber";
    public static final String EXTRACARDNO = "cardno";
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String EXTRA_HAVE_CVV2 = "have_cvv2";//是否有cvv2
    private int mCardId = 0;
    private Button mBtnsuppActivateSubmitbtn;
    private String mMcardNo = "";
    private String mCardName = "";
    private String mCardPhoneNumber = "";
    private String mCardNo = "";
    private TextView mTextActivateName;
    private EditText mEditMcNo;
    private EditText mEditPhoneNumber;
    private EditText mEditSecuritCode;
    private SecurityEditText mEditNewPassword;
    private SecurityEditText mEditAgainPassword;
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog;
    /**
     * Read with a default of 1, so only an explicit 0 hides the CVV2 row and skips its check.
     */
    private int mHaveCvv2;
    private View mViewCvv2TopSep;
    private RelativeLayout mLayoutCvv2;
    /**
     * Built in initUI with the number keyboard as default and attached to the parent of the
     * new-password field.
     */
    private SecurityKeyboard securityKeyboard;

    @Override
    public void initState() {
        setTitle("副卡激活");
        setTitleBarVisible(true);
        mTextActivateName.setText(mCardName);
        // The card number extra may be absent. When present it prefills the editable field, and
        // submit reads the field rather than the extra.
        if (mCardNo != null) {
            mEditMcNo.setText("" + mCardNo);
        }

        if (mHaveCvv2 == 0) {   //不需要cvv2安全码则直接隐藏cvv2安全码输入框和输入框上面的分割线
            mViewCvv2TopSep.setVisibility(View.GONE);
            mLayoutCvv2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mBtnsuppActivateSubmitbtn = (Button) findViewById(R.id.supp_activate_submitbtn);
        mTextActivateName = (TextView) findViewById(R.id.supp_attivate_name);
        mEditMcNo = (EditText) findViewById(R.id.supp_activate_mcno);
        mEditPhoneNumber = (EditText) findViewById(R.id.supp_activate_phonenumber);
        mEditSecuritCode = (EditText) findViewById(R.id.supp_activate_securit_code);
        mEditNewPassword = (SecurityEditText) findViewById(R.id.supp_activate_password);
        mEditAgainPassword = (SecurityEditText) findViewById(R.id.supp_activate_affirmpassword);
        mBtnsuppActivateSubmitbtn.setOnClickListener(this);
        mViewCvv2TopSep = findViewById(R.id.view_cvv2_top_sep);
        mLayoutCvv2 = (RelativeLayout) findViewById(R.id.layout_cvv2);
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard((ViewGroup) mEditNewPassword.getParent(), configure);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All extras are read before the id check. A zero id finishes without setting the layout.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        mMcardNo = getIntent().getStringExtra(MCARD_NO);
        mCardName = getIntent().getStringExtra(CARDNAME);
        mCardPhoneNumber = getIntent().getStringExtra(CARDPHONENUMBER);
        mCardNo = getIntent().getStringExtra(EXTRACARDNO);
        mHaveCvv2 = getIntent().getIntExtra(EXTRA_HAVE_CVV2, 1); //默认为有安全码
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_activate);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnsuppActivateSubmitbtn) {
            // Checks run in this order and the first failure wins: card number, phone, CVV2 when
            // required, new password, confirmation, match, then length.
            if (mEditMcNo.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("卡号不能为空");
                return;
            }
            if (mEditPhoneNumber.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("手机号不能为空");
                return;
            }
            // Any non-zero value, including the default 1, makes the CVV2 required.
            if (mHaveCvv2 != 0) {
                if (mEditSecuritCode.getText().toString().trim().equals("")) {
                    MainAppLike.makeToast("安全码不能为空");
                    return;
                }
            }
            if (mEditNewPassword.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("新密码不能为空");
                return;
            }
            if (mEditAgainPassword.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("确认密码不能为空");
                return;
            }
            // The empty checks trim, but this comparison and the length check use the raw text, so
            // 123456 and 123456 with a trailing space do not match.
            if (!mEditNewPassword.getText().toString().equals(mEditAgainPassword.getText().toString())) {
                MainAppLike.makeToast("密码不一致");
                return;
            }
            // Both entries must be exactly six characters. Since they already match, a five-digit
            // entry reaches the else branch and asks for six digits.
            if (mEditNewPassword.getText().toString().length() == 6 && mEditAgainPassword.getText().toString().length() == 6) {
                // Created once and reused. Its data is replaced on every submit before show.
                if (mSendMessageCodeDialog == null) {
                    mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(
                            StandbyCActivateCardActivity.this);
                }

                // The dialog gets the mobile that CommAppUtils.cardlistno returns for mMcardNo,
                // not the phone typed on this form. The typed phone goes in the next call.
                mSendMessageCodeDialog.obtainPhonenumber(mCardId, "activate",
                        CommAppUtils.cardlistno(mMcardNo).getMcMobile(), mMcardNo, "激活", StandbyCActivateCardActivity.this);
                // Passes the typed card number, new password and CVV2 text, the constant 1, the
                // typed phone and the CVV2 flag.
                mSendMessageCodeDialog.obtainCvvCardNo(
                        mEditMcNo.getText().toString(), mEditNewPassword.getText().toString(),
                        mEditSecuritCode.getText().toString(), 1, mEditPhoneNumber.getText().toString(),
                        mHaveCvv2);
                mSendMessageCodeDialog.show();
                // closeTimer runs right after show on each opening, and again before dismiss on
                // success.
                mSendMessageCodeDialog.closeTimer();
                mSendMessageCodeDialog.setButtonText("副卡");
            } else {
                MainAppLike.makeToast("请输入6位密码");
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // A verification-code result only shows a toast. It neither changes the loading
            // indicator nor closes the dialog.
            if (result instanceof JbcSendCardVerifyCodeRequest.Result) {
                if (((JbcSendCardVerifyCodeRequest.Result) result).ret_code == 0) {
                    MainAppLike.makeToast("验证码发送成功");
                } else {
                    MainAppLike.makeToast("验证码发送失败");
                }
            }
            if (result instanceof EbModifyAdditionalCardStateRequest.Result) {
                setLoadingVisible(false);
                if (((EbModifyAdditionalCardStateRequest.Result) result).ret_code == 0) {
                    MainAppLike.makeToast("卡片激活成功");
                    // On success the timer is closed before the dialog is dismissed, then
                    // RESULT_OK is returned and the screen finishes. On failure everything stays
                    // open for another attempt.
                    if (mSendMessageCodeDialog != null) {
                        mSendMessageCodeDialog.closeTimer();
                        mSendMessageCodeDialog.dismiss();
                    }
                    setResult(RESULT_OK);
                    finish();
                } else {
                    MainAppLike.makeToast("卡片激活失败");
                }
            }
        }
    }

}
