/*
 * Lets the user ask for a replacement of a supplementary card belonging to a main card and have it
 * mailed to a chosen receiving address. onCreate loads the card passed in the Intent; initUI binds
 * the views and initState fills them from that card and the main card's phone number. The user
 * picks an address, requests an SMS code, types the code and the main card password, then submits.
 * Both requests go out through addRequest, and onDataResonse handles the replies: a sent code
 * starts a countdown timer, and a successful reissue returns RESULT_OK and closes the screen.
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

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import norvidor.protocal.ecard.request.EbRemakeAdditionalCardRequest;
import norvidor.protocal.ecard.request.entity.EbRemakeAdditionalCardEntity;

import model.AdditionalCard;
import model.ReceiveAddr;

public class StandbyCardReissueApplyForActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which onCreate reads the AdditionalCard to reissue; callers must store the
     * card under this same constant for it to be found.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID = null;
    public static final String EXTRA_CARDNAME = "card_name";
    /**
     * Intent key for the main card number, which selects the phone to mask, the card the SMS code
     * is sent for, and the salt for the password hash.
     */
    public static final String MCARD_NO = "mcard_no";
    private TextView mTextName;
    private String mMCardNO = null;
    private TextView mTextCardNO;
    private TextView mTextMoney;
    private TextView mTextNameAddress;
    private TextView mTextDeailAddress;
    private TextView mTextPhonenumber;
    private TextView mTextSendMessageCode;
    private Button mBtnSubmit;
    private EditText mEditMessgaeCode;
    private EditText mEditCardPassword;
    private RelativeLayout mSelectAddressLayout;
    private AddressSelectDialog mSelectAddressDialog = null;
    /**
     * Seconds left in the resend countdown; sendCodeMessage sets it to 60 before each run, and
     * each timer tick lowers it by one.
     */
    private int mTime = 120;
    private Timer mTimer = new Timer();
    private TimerTask mTask;
    private AdditionalCard mAdditionalCardObj = null;
    /**
     * "0" means no receiving address is chosen yet, and the submit check refuses to send while it
     * still holds that value.
     */
    private String mReceiveAddrId = "0";
    private String mPhonenumber = "";
    private String mCardNmae = "";

    @Override
    public void initManager() {

    }

    /**
     * Reads both mAdditionalCardObj and the view fields, so onCreate must already have loaded the
     * card and initUI must already have bound the views.
     */
    @Override
    public void initState() {
        setTitle("副卡补卡申请");
        setTitleBarVisible(true);
        mMCardNO = getIntent().getStringExtra(MCARD_NO);
        mPhonenumber = CommAppUtils.cardlistno(mMCardNO).getMcMobile();
        // The address id stays "0" unless the card already has a stored address, in which case
        // that address is used until the user picks another.
        if (mAdditionalCardObj.getReceive_addr_id() != null) {
            mReceiveAddrId = mAdditionalCardObj.getReceive_addr_id();
        }

        // Masks the middle digits: "13812345678" shows as "138****5678". Numbers shorter than 11
        // characters are not shown at all.
        if (mPhonenumber != null && mPhonenumber.length() >= 11) {
            mTextPhonenumber.setText(mPhonenumber.substring(0, 3) + "****" + mPhonenumber.substring(7, 11));
        }
        mTextName.setText(mCardNmae);
        mTextCardNO.setText(mAdditionalCardObj.getCardNo());
        mTextMoney.setText(mAdditionalCardObj.getCardBalance() + "");
        mTextNameAddress.setText(mAdditionalCardObj.getAddressee() + "   " + mAdditionalCardObj.getAddresseeContact());
        mTextDeailAddress.setText(mAdditionalCardObj.getAddress());

    }

    @Override
    public void initUI() {
        mCardNmae = getIntent().getStringExtra(EXTRA_CARDNAME);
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

    /**
     * One shared click handler: each branch compares the clicked view with a bound view, so only
     * the matching branch runs.
     */
    @Override
    public void onClick(View v) {
        if (v == mSelectAddressLayout) {
            // The address dialog is built once and reused; later clicks show the same instance
            // again.
            if (mSelectAddressDialog == null) {
                mSelectAddressDialog = new AddressSelectDialog(StandbyCardReissueApplyForActivity.this);
            }

            mSelectAddressDialog.show();

            // The address list and the listener are set again on every open, so the dialog always
            // uses the helper's current list.
            mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());

            mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelect(ReceiveAddr receiveAddr) {
                    // A null selection changes nothing, so the address shown and mReceiveAddrId
                    // both keep their earlier values.
                    if (receiveAddr != null) {
                        mTextNameAddress.setText(receiveAddr.getReceive_name() + "   " + receiveAddr.getMobile_no());
                        mTextDeailAddress.setText(receiveAddr.getProvince_name() + receiveAddr.getCity_name() + receiveAddr.getCounty_name() + receiveAddr.getReceive_addr());
                        mReceiveAddrId = receiveAddr.getReceive_addr_id();
                    }
                }
            });
        }
        if (v == mTextSendMessageCode) {
            // No SMS is requested while the main card's phone number is empty.
            if (!mPhonenumber.equals("")) {
                jbcSendVerifyCode(mPhonenumber);
            }
        }
        if (v == mBtnSubmit) {
            // Checks run in order (address, code, password), and the first missing one shows its
            // own toast and stops the submit.
            if ("0".equals(mReceiveAddrId)) {
                MainAppLike.makeToast("请选择收货地址");
                return;
            }
            if (mEditMessgaeCode.getText().toString().equals("")) {
                MainAppLike.makeToast("请输入验证码");
                return;
            }
            if (mEditCardPassword.getText().toString().equals("")) {
                MainAppLike.makeToast("请输入主卡密码");
                return;
            }
            addRemakeAdditionalCard();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a card object the screen closes before any layout is set, so initState never
        // runs against a null card.
        mAdditionalCardObj = (AdditionalCard) getIntent().getSerializableExtra(EXTRA_SUPPLEMENT_CARDID);
        if (mAdditionalCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_fillcard);
    }


    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        // The reissue reply clears the loading indicator that addRemakeAdditionalCard turned on;
        // on failure the server's own message is shown.
        if (baseResult instanceof EbRemakeAdditionalCardRequest.Result) {
            setLoadingVisible(false);
            EbRemakeAdditionalCardRequest.Result result = (EbRemakeAdditionalCardRequest.Result) baseResult;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("补卡成功");
                // RESULT_OK lets the caller know the card was reissued before this screen
                // finishes.
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast(result.ret_msg);
            }
        }
        if (baseResult instanceof JbcSendCardVerifyCodeRequest.Result) {
            JbcSendCardVerifyCodeRequest.Result result = (JbcSendCardVerifyCodeRequest.Result) baseResult;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("验证码发送成功");
                // The countdown starts only after the server confirms the code was sent, so a
                // failed send leaves the button enabled.
                sendCodeMessage();
            } else {
                MainAppLike.makeToast("验证码发送失败");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views after the activity is gone.
        if (mTask != null)
            mTask.cancel();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
        }
        if (mTextSendMessageCode != null) {
            mTextSendMessageCode.setEnabled(true);
            mTextSendMessageCode.setText("获取验证码");
        }
    }

    /**
     * Disables the send button and updates it once per second. Trace: ticks show "已发送(60)" down to
     * "已发送(1)"; on the tick where mTime is 0 the button is enabled again, its text is reset and
     * the task cancels itself.
     */
    public void sendCodeMessage() {
        mTextSendMessageCode.setEnabled(false);
        mTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so each view update is handed
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTime <= 0) {
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            mTask.cancel();
                        } else {
                            mTextSendMessageCode.setText("已发送(" + mTime + ")");
                        }
                        --mTime;
                    }
                });
            }
        };
        mTime = 60;
        if (mTimer == null)
            mTimer = new Timer();
        // A delay of zero makes the first tick run at once, then one tick every 1000 ms.
        mTimer.schedule(mTask, 0, 1000);
    }

    private void jbcSendVerifyCode(String mPhonenumber) {
        final JbcSendCardVerifyCodeRequest verifyCodeRequest = new JbcSendCardVerifyCodeRequest();
        final JbcSendCardVerifyCodeEntity verifyCodeEntity = new JbcSendCardVerifyCodeEntity();
        // The code request is keyed by the main card number.
        verifyCodeEntity.setMc_no(mMCardNO);
        verifyCodeEntity.setAuth_type(12);
        verifyCodeEntity.setSend_type(1);
        addRequest(verifyCodeRequest, new PostDataCreator().getPostData(verifyCodeRequest.getKey(), verifyCodeEntity));
    }

    //补卡接口
    private void addRemakeAdditionalCard() {
        final EbRemakeAdditionalCardRequest cardRequest = new EbRemakeAdditionalCardRequest();
        final EbRemakeAdditionalCardEntity cardEntity = new EbRemakeAdditionalCardEntity();

        cardEntity.cardId = mAdditionalCardObj.getCardId();
        cardEntity.verify_code = mEditMessgaeCode.getText().toString();
        // The password is sent as the MD5 of the main card number followed by the typed password,
        // e.g. card "A1" and password "x" hash "A1x".
        cardEntity.pass_word = MD5Utils.md5(mMCardNO + mEditCardPassword.getText().toString());
        cardEntity.receive_addr_id = mReceiveAddrId;

        addRequest(cardRequest, new PostDataCreator().getPostData(cardRequest.getKey(), cardEntity));
        // The loading indicator stays on until onDataResonse receives the reissue reply.
        setLoadingVisible(true);
    }

}
