/*
 * Lets the user request a replacement for a supplementary card, passed in as a serialized card
 * object. onCreate finishes at once when that object is missing. initState looks up the main
 * card's mobile number and fills the labels from the card. The user may pick a delivery address
 * from a dialog and asks for an SMS code; a successful send starts a 60-second countdown on the
 * send button, driven by a shared Timer. Submit checks the address, the code and the main-card
 * password, then posts the replacement request. Its reply, like the code reply, comes back through
 * onDataResonse.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.AddressSelectDialog;
import com.norvidor.doctor.data.AddressListHelper;
import com.norvidor.xingye.R;

import java.util.Timer;
import java.util.TimerTask;

import norvidor.DES3Utils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbRemakeAdditionalCardRequest;
import norvidor.protocal.ecard.request.entity.EbRemakeAdditionalCardEntity;

import model.AdditionalCard;
import model.ReceiveAddr;

/**
 *<pre>
 *  附属卡补卡申请页面
 *</pre>
 */

public class SupplementCardReissueApplyForActivity extends YiBaoBaseActivity {
    //常量参数
    public static final String MCARD_NO = "mcard_no";
    public final static String EXTRA_SUPPLEMENT_CARDID = null;
    private String mMCardNO = null;
    //私有变量参数
    private TextView mTextName;
    private TextView mTextCardNO;
    private TextView mTextMoney;
    private TextView mTextNameAddress;
    private RelativeLayout mSelectAddressLayout;
    private TextView mTextDeailAddress;
    private TextView mTextPhonenumber;
    private EditText mEditMessgaeCode;
    private TextView mTextSendMessageCode;
    private EditText mEditCardPassword;
    private Button mBtnSubmit;
    private AddressSelectDialog mSelectAddressDialog = null;
    private TimerTask mTask;
    /**
     * Seconds left on the send-code countdown; sendCodeMessage resets it to 60 before each run, so
     * the initial 120 is replaced on the first send.
     */
    private int mTime = 120;
    /**
     * One Timer serves the whole activity; onDestroy cancels it, and after that no further task
     * can be scheduled on it.
     */
    private Timer mTimer = new Timer();
    private AdditionalCard mAdditionalCardObj = null;
    /**
     * "0" means no delivery address has been chosen yet; submit refuses to go on while it holds
     * that value.
     */
    private String mReceiveAddrId = "0";
    /**
     * Mobile number looked up from the main card; it is masked for display and sent in encrypted
     * form when a code is requested.
     */
    private String mPhonenumber = "";

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("附属卡补卡申请");      //页面title
        setTitleBarVisible(true);    //页面title显示或隐藏
        this.mMCardNO = getIntent().getStringExtra(MCARD_NO);                 //接收卡号
        mPhonenumber = CommAppUtils.cardlistno(mMCardNO).getMcMobile();
        // Reads the card object that onCreate stored; an address id already on the card replaces
        // the "0" default, so submit can proceed without a new selection.
        if(mAdditionalCardObj.getReceive_addr_id() != null) {
            mReceiveAddrId = mAdditionalCardObj.getReceive_addr_id();
        }
        // Numbers of at least 11 characters show the first three characters and characters 8 to 11
        // around four stars, e.g. 13812345678 becomes 138****5678; shorter or null numbers leave
        // the label unchanged.
        if (mPhonenumber != null && mPhonenumber.length() >= 11) {
            mTextPhonenumber.setText(mPhonenumber.substring(0, 3)
                    + "****"
                    + mPhonenumber.substring(7, 11));
        }
        mTextName.setText(mAdditionalCardObj.getMemberName());
        mTextCardNO.setText(mAdditionalCardObj.getCardNo());
        mTextMoney.setText(mAdditionalCardObj.getCardBalance() + "");
        mTextNameAddress.setText(mAdditionalCardObj.getAddressee() + "   " + mAdditionalCardObj.getAddresseeContact());
        mTextDeailAddress.setText(mAdditionalCardObj.getAddress());
    }

    @Override
    public void initUI() {
        mTextName = (TextView) findViewById(R.id.supp_name);
        mTextCardNO = (TextView) findViewById(R.id.supp_cardno);
        mTextMoney = (TextView) findViewById(R.id.supp_money);
        mTextNameAddress = (TextView) findViewById(R.id.supp_name_address);
        mSelectAddressLayout = (RelativeLayout) findViewById(R.id.supp_addressdetail_layout);
        mTextDeailAddress = (TextView) findViewById(R.id.supp_detailaddress);
        mTextPhonenumber = (TextView) findViewById(R.id.supp_showphone_number);
        mEditMessgaeCode = (EditText) findViewById(R.id.supp_code_number);
        mTextSendMessageCode = (TextView) findViewById(R.id.supp_sendmessagebtn);
        mEditCardPassword = (EditText) findViewById(R.id.supp_nowpassword);
        mBtnSubmit = (Button) findViewById(R.id.supp_submitbtn);
        mSelectAddressLayout.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mSelectAddressLayout) {
            // Created on the first tap and reused for later taps.
            if (this.mSelectAddressDialog == null) {
                this.mSelectAddressDialog = new AddressSelectDialog(this);
            }
            this.mSelectAddressDialog.show();
            // The list and listener are set again on every open, so the dialog shows the helper's
            // current addresses and the newest listener replaces any earlier one.
            this.mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
            this.mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelect(ReceiveAddr addr) {
                    // A null selection is ignored, keeping the previous address text and id.
                    if (addr != null) {
                        mTextNameAddress.setText(addr.getReceive_name() + "   " + addr.getMobile_no());
                        mTextDeailAddress.setText(addr.getProvince_name() + addr.getCity_name() + addr.getCounty_name() + addr.getReceive_addr());
                        mReceiveAddrId = addr.getReceive_addr_id();
                    }
                }
            });
        }
        if(v == mTextSendMessageCode){
            // No request is sent when the number is empty; the button stays enabled until a send
            // succeeds and the countdown starts.
            if(!mPhonenumber.equals("")){
                //发送验证码
                jbcSendVerifyCode(mPhonenumber);
            }
        }
        //提交按钮
        if(v == mBtnSubmit){
            if("0".equals(mReceiveAddrId)){
                MainAppLike.makeToast("请选择收货地址");
                return;
            }
            if(mEditMessgaeCode.getText().toString().equals("")){
                MainAppLike.makeToast("请输入验证码");
                return;
            }
            if(mEditCardPassword.getText().toString().equals("")){
                MainAppLike.makeToast("请输入主卡密码");
                return;
            }
            // Runs only after all three checks pass, in order: address, code, password.
            addRemakeAdditionalCard();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取附属卡的对象
        mAdditionalCardObj = (AdditionalCard) getIntent().getSerializableExtra(EXTRA_SUPPLEMENT_CARDID);
        if (mAdditionalCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_fillcard);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        //补卡接口调用
        if(result instanceof EbRemakeAdditionalCardRequest.Result){
            EbRemakeAdditionalCardRequest.Result remakeResult = (EbRemakeAdditionalCardRequest.Result)result;
            if(remakeResult.ret_code == 0){
                MainAppLike.makeToast("补卡成功");
                setResult(RESULT_OK);
                finish();
            }else{
                // Failures show the server's ret_msg rather than a fixed message.
                MainAppLike.makeToast(remakeResult.ret_msg);
            }
        }
        //获取验证码
        if(result instanceof JbcSendCardVerifyCodeRequest.Result){
            //获取验证码
            if(((JbcSendCardVerifyCodeRequest.Result) result).ret_code == 0){
                MainAppLike.makeToast("验证码发送成功");
                // The countdown starts only after the server confirms the send, not when the
                // button is tapped.
                sendCodeMessage();
            }else{
                MainAppLike.makeToast("验证码发送失败");
            }
        }
    }
    //计时器
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both stops pending ticks from posting UI updates after the activity is gone.
        if(mTask != null) {
            mTask.cancel();
        }
        if(mTimer != null) {
            mTimer.cancel();
        }
    }
    //发送计时器
    public void sendCodeMessage() {
        // The button stays disabled for the whole countdown, which blocks repeat requests until
        // the count reaches 0.
        mTextSendMessageCode.setEnabled(false);
        mTask = new TimerTask() {
            @Override
            public void run() {
                //在主线程更新界面
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Trace: the first tick runs at once with mTime 60 and shows "已发送(60)",
                        // then one tick per second down to 1; the next tick sees 0, restores the
                        // button and cancels the task, and mTime then drops to -1.
                        if(mTime <= 0){
                            //设置控件可用
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            mTask.cancel();
                        }else{
                            mTextSendMessageCode.setText("已发送(" + (mTime) + ")");
                        }
                        mTime--;
                    }
                });
            }
        };
        // Reset before scheduling so each successful send restarts a full 60-second count.
        mTime = 60;
        mTimer.schedule(mTask, 0 , 1000);
    }

    /**
     *
     * 描述：发送验证码
     *
     */
    private void jbcSendVerifyCode(String phoneNumber) {
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendVerifyCodeEntity entity = new JbcSendVerifyCodeEntity();
        // The phone number is encrypted with DES3Utils before it goes into the request.
        entity.setMobile_no(DES3Utils.encryptMode(phoneNumber));
        entity.setAuth_type(12);
        entity.setSend_type(1);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    /**
     *
     * 描述：添加补卡申请信息
     *
     */
    private void addRemakeAdditionalCard() {
        EbRemakeAdditionalCardRequest request = new EbRemakeAdditionalCardRequest();
        EbRemakeAdditionalCardEntity entity = new EbRemakeAdditionalCardEntity();
        entity.cardId = mAdditionalCardObj.getCardId();
        entity.verify_code = mEditMessgaeCode.getText().toString();
        // The password is hashed as MD5 of the main card number followed by the typed password,
        // e.g. card number "6222" and password "1234" give md5("62221234"); only this hash goes
        // into the entity.
        entity.pass_word = MD5Utils.md5(mMCardNO + mEditCardPassword.getText().toString());
        // Holds either the card's stored address id or the one picked in the dialog, whichever was
        // set last.
        entity.receive_addr_id = mReceiveAddrId;
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }
}
