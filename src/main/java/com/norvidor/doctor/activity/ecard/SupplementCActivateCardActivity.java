/*
 * Collects the details needed to activate a supplementary card and hands them to a
 * verification-code dialog, which sends the request. onCreate reads the card id from the intent
 * and closes the screen at once when it is missing or 0. Other extras supply the card number, the
 * holder name and the phone number, which fill the name label and the phone field. A submit click
 * checks the form, then configures and shows one shared dialog. Replies for both the code request
 * and the card-state change arrive in onDataResonse, where a successful activation returns
 * RESULT_OK to the caller.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;

/**
 *<pre>
 *  附属卡激活页面
 *</pre>
 */


public class SupplementCActivateCardActivity extends YiBaoBaseActivity{
    //常量
    public static final String MCARD_NO = "mcard_no";
    /**
     * Int extra; a value of 0, which is also the default when the extra is absent, makes onCreate
     * finish the activity before any layout is set.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String CARDNAME = "cardname";
    public static final String CARDPHONENUMBER = "cardphonenumber";
    //私有变量
    private int mCardId = 0;
    /**
     * Main card number from the intent; it is used to look up the mobile number handed to the
     * dialog and is passed along as the card number.
     */
    private String mMcardNo = "";
    private String mCardName = "";
    private String mCardPhoneNumber = "";
    //UIbujian
    private Button mBtnsuppActivateSubmitbtn;
    private TextView mTextActivateName;
    private EditText mEditMcNo;
    private EditText mEditPhoneNumber;
    private EditText mEditSecuritCode;
    private EditText mEditNewPassword;
    private EditText mEditAgainPassword;
    //发送验证码弹框
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog;
    @Override
    public void initManager() {}    //管理类实例化
    @Override
    public void initState() {   //初始化数据
        setTitle("附属卡激活");      //页面title
        setTitleBarVisible(true);    //页面title显示或隐藏
        Intent intent = getIntent();
        this.mMcardNo = intent.getStringExtra(MCARD_NO);                 //接收卡号
        this.mCardName = intent.getStringExtra(CARDNAME);                //接收账号名称
        this.mCardPhoneNumber = intent.getStringExtra(CARDPHONENUMBER);  //接收手机号码
        // Both widgets are assigned only in initUI, so initUI must run before this method or these
        // calls hit null fields.
        mTextActivateName.setText(mCardName);
        mEditPhoneNumber.setText(mCardPhoneNumber);
    }
    @Override
    public void initUI() {  //UI绑定
        mBtnsuppActivateSubmitbtn = (Button) findViewById(R.id.supp_activate_submitbtn);
        mTextActivateName = (TextView) findViewById(R.id.supp_attivate_name);
        mEditMcNo = (EditText) findViewById(R.id.supp_activate_mcno);
        mEditPhoneNumber = (EditText) findViewById(R.id.supp_activate_phonenumber);
        mEditSecuritCode = (EditText) findViewById(R.id.supp_activate_securit_code);
        mEditNewPassword = (EditText) findViewById(R.id.supp_activate_password);
        mEditAgainPassword = (EditText) findViewById(R.id.supp_activate_affirmpassword);
        mBtnsuppActivateSubmitbtn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        //提交按钮事件
        if(v == mBtnsuppActivateSubmitbtn){
            // Each empty check trims whitespace, so a field holding only spaces counts as empty;
            // the first failing field shows its message and stops the submit.
            if(mEditMcNo.getText().toString().trim().equals("")){
                MainAppLike.makeToast("卡号不能为空");
                return;
            }
            if(mEditSecuritCode.getText().toString().trim().equals("")){
                MainAppLike.makeToast("安全码不能为空");
                return;
            }
            if(mEditNewPassword.getText().toString().trim().equals("")){
                MainAppLike.makeToast("新密码不能为空");
                return;
            }
            if(mEditAgainPassword.getText().toString().trim().equals("")){
                MainAppLike.makeToast("确认密码不能为空");
                return;
            }
            // The match test compares the raw, untrimmed texts, so "abc " and "abc" are rejected
            // as different even though both pass the empty checks above.
            if(!mEditNewPassword.getText().toString().equals(mEditAgainPassword.getText().toString())){
                MainAppLike.makeToast("密码不一致");
                return;
            }
            // The dialog is created on the first valid submit and reused afterwards, so later
            // submits reconfigure the same instance.
            if (mSendMessageCodeDialog == null) {
                mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(this);
            }
            // The mobile number comes from the card record looked up by mMcardNo, not from the
            // editable phone field; mCardId and the "activate" tag are passed with it.
            mSendMessageCodeDialog.obtainPhonenumber(mCardId,"activate", CommAppUtils.cardlistno(mMcardNo).getMcMobile(), mMcardNo, "激活", this);
            //设置参数用于请求验证码
            mSendMessageCodeDialog.obtainCvvCardNo(mEditMcNo.getText().toString(),mEditNewPassword.getText().toString(),mEditSecuritCode.getText().toString(),1,"",1);
            // Both parameter calls above run before show, so the dialog holds this submit's values
            // when it appears; closeTimer is called only after it is shown.
            mSendMessageCodeDialog.show();
            mSendMessageCodeDialog.closeTimer();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_activate);
    }
    @Override
    public void onDataResonse(BaseHttpResult result) {  //返回接口调用结果
        // A null result is ignored; the two instanceof checks are independent, so one result type
        // never triggers the other branch's messages.
        if(result != null){
            //发送验证码回调接口
            if(result instanceof JbcSendCardVerifyCodeRequest.Result){
                //获取验证码接口
                if(((JbcSendCardVerifyCodeRequest.Result) result).ret_code == 0){//发送验证码成功
                    MainAppLike.makeToast("验证码发送成功");
                }else{
                    MainAppLike.makeToast("验证码发送失败");
                }
            }
            //附属卡激活回调接口
            if(result instanceof EbModifyAdditionalCardStateRequest.Result){
                // The loading indicator is hidden for either outcome, before the return code is
                // checked.
                setLoadingVisible(false);
                if(((EbModifyAdditionalCardStateRequest.Result) result).ret_code == 0){
                    MainAppLike.makeToast("卡片激活成功");
                    // On success the caller gets RESULT_OK and the screen closes; on failure it
                    // stays open with the form intact for another try.
                    setResult(RESULT_OK);
                    finish();
                }else{
                    MainAppLike.makeToast("卡片激活失败");
                }
            }
        }
    }

}
