/*
 * Collects an SMS verification code and the main card password to confirm a change to an
 * additional card, then posts that change. The caller passes card data and the host context
 * through obtainPhonenumber, and initState shows the masked phone number and sets the submit
 * label. Tapping the send link queues a code request and starts a once-a-second countdown that
 * keeps the link disabled. Submit checks both inputs and builds an entity holding only the
 * non-empty optional values. It then queues the request, closes this dialog and the caller's,
 * stops the countdown and shows the host's loading indicator.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import java.util.Timer;
import java.util.TimerTask;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardInfoRequest;
import norvidor.protocal.ecard.request.entity.EbModifyAdditionalCardInfoEntity;

public class Supplement_Send_MessageCode_Dialog extends YiBaoAutoSizeDialog {
    private View mViewTitle;
    private TextView mTextSendMessageCode;
    private EditText mEditPhonenumber;
    private EditText mEditMessgeCode;
    private SecurityEditText mEditMainPassword;
    private Button mBtnSubmit;
    private SecurityKeyboard securityKeyboard;
    /**
     * Seconds left in the countdown. sendCodeMessage resets it to 60 before each run, and the
     * timer task decrements it on the UI thread.
     */
    private int time = 120;
    /**
     * closeTimer sets this to null because a cancelled Timer cannot schedule again, and
     * sendCodeMessage then creates a new one.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    private Context mContext;
    private Dialog mDialog;
    /**
     * Exactly "验证" keeps that label on the button. Any other value is shown followed by "附属卡".
     */
    private String mStateName ="验证";
    private String mCardPhoneNumber="";
    private int mCardId=0;
    private String mNewphonenumber="";
    private String mCardBanlance="";
    private String mNewPassword="";
    /**
     * mCardNO is the prefix hashed with the new card password. mMcardNo is the prefix for the main
     * card password and the number sent with the code request.
     */
    private String mCardNO="";
    private String mMcardNo="";

    public static final int INDEX_MARRIED = 0;

    public Supplement_Send_MessageCode_Dialog(Context context)
    {
        super(context,R.layout.activity_supplement_phone_verify,R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        mEditPhonenumber.setText(CommAppUtils.phoneNumberShow(mCardPhoneNumber));
        if(mStateName.equals("验证")){
            mBtnSubmit.setText("验证");
        }else{
            mBtnSubmit.setText(mStateName+"附属卡");
        }

    }

    @Override
    public void initUI() {
        mViewTitle=findViewById(R.id.comm_title);
        mTextSendMessageCode=(TextView)findViewById(R.id.supp_applyfor_send_messagebtn);
        mEditPhonenumber=(EditText)findViewById(R.id.supp_message_phonenumber);
        mEditMessgeCode=(EditText)findViewById(R.id.supp_message_code);
        mEditMainPassword=(SecurityEditText)findViewById(R.id.supp_textaccountpassword);
        mBtnSubmit=(Button)findViewById(R.id.supp_verify_next);
        mViewTitle.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), configure);
    }

    @Override
    public void initManager() {

    }

    /**
     * Call this before the dialog is shown or used, because mContext must be an Activity for the
     * countdown. Empty strings for the new phone, balance or password leave those fields out of
     * the request.
     */
    public void obtainPhonenumber(int cardid,String cardnumber,String newphonenumber,String cardBanlance,String newpassword,String statename,String cardno,String mcar,Context context,Dialog dialog){
        mCardId=cardid;
        mCardPhoneNumber=cardnumber;
        mNewphonenumber=newphonenumber;
        mCardBanlance=cardBanlance;
        mNewPassword=newpassword;
        mStateName=statename;
        mCardNO=cardno;
        mMcardNo=mcar;
        mContext=context;
        mDialog=dialog;

    }

    @Override
    public void onClick(View view) {

        // Stops the countdown and clears the inputs before dismissing, so nothing keeps ticking.
        if (view == mViewTitle) {
            closeTimer();
            dismiss();
        }

        // The code request is only queued, so the countdown starts at once whether or not the send
        // succeeds.
        if (view == mTextSendMessageCode) {
            jbcSendVerifyCode();
            sendCodeMessage();
        }

        if(view == mBtnSubmit){
            // The code is checked before the password, and nothing is sent unless both hold
            // non-whitespace text.
            if(mEditMessgeCode.getText().toString().trim().equals("")){
               MainAppLike.makeToast("验证码不能为空");
            }else if(mEditMainPassword.getText().toString().trim().equals("")){
                MainAppLike.makeToast("主卡密码不能为空");
            }else{
                ebModifyAdditionalCardState();
            }
        }

    }

    public void sendCodeMessage() {
        mTextSendMessageCode.setEnabled(false);// 设为不可点击
        // Timer callbacks run on the Timer's own thread, so each view update is posted to the
        // Activity's UI thread.
        task = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() { // UI thread
                    @Override
                    public void run() {
                        // Starting from 60, the link shows 60 down to 1, one second apart. On the
                        // tick where time is 0, the link is re-enabled and relabelled, and the
                        // task is cancelled.
                        if (time <= 0) {
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            task.cancel();
                        } else {
                            mTextSendMessageCode.setText("已发送(" + time + ")");
                        }
                        time--;
                    }

                });
            }
        };
        time = 60;
        if(timer == null)
            timer = new Timer();
        timer.schedule(task, 0, 1000);
    }

    /**
     * Each step checks for null, so this can run before initUI or after an earlier call.
     */
    public void closeTimer() {
        if(task != null)
            task.cancel();
        if(timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if(mTextSendMessageCode != null && mEditMessgeCode != null && mEditMainPassword !=null) {
            mTextSendMessageCode.setEnabled(true);
            mTextSendMessageCode.setText("获取验证码");
            mEditMessgeCode.setText("");
            mEditMainPassword.setText("");
        }
    }

    private void ebModifyAdditionalCardState(){
        EbModifyAdditionalCardInfoRequest request=new EbModifyAdditionalCardInfoRequest();
        EbModifyAdditionalCardInfoEntity entity=new EbModifyAdditionalCardInfoEntity();

        entity.setCardId(mCardId);
        entity.setVerify_code(mEditMessgeCode.getText().toString());
        // The password is hashed with the main card number as a prefix, e.g. number A1 and
        // password 123 give md5("A1123").
        entity.setPass_word(MD5Utils.md5(mMcardNo+mEditMainPassword.getText().toString()));
        if(!mNewphonenumber.equals("")){
            entity.setMobilePhone(mNewphonenumber);
        }
        // A non-empty balance must parse as a double, otherwise parseDouble throws before anything
        // is queued.
        if(!mCardBanlance.equals("")){
            entity.setModify_amount(Double.parseDouble(mCardBanlance));
        }
        if(!mNewPassword.equals("")){
            entity.setNew_card_pw(MD5Utils.md5(mCardNO+mNewPassword));
        }

        // The dismissals and the loading indicator below run right after queueing and do not wait
        // for the response.
        addRequest(request,new PostDataCreator<EbModifyAdditionalCardInfoEntity>().getPostData(request.getKey(),entity));
        dismiss();
        if(mDialog != null){
            mDialog.dismiss();
        }
        closeTimer();
        // Only these two host types get a loading indicator.
        if(mContext instanceof YiBaoBaseActivity){
            ((YiBaoBaseActivity)mContext).setLoadingVisible(true);
        }else if(mContext instanceof YiBaoBaseAutoSizeActivity){
            ((YiBaoBaseAutoSizeActivity)mContext).setLoadingVisible(true);
        }

    }


    private void jbcSendVerifyCode(){
        JbcSendCardVerifyCodeRequest request=new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity entity=new JbcSendCardVerifyCodeEntity();
        entity.setMc_no(mMcardNo);
        entity.setAuth_type(12);
        entity.setSend_type(1);
        addRequest(request,new PostDataCreator<JbcSendCardVerifyCodeEntity>().getPostData(request.getKey(),entity));
    }

}
