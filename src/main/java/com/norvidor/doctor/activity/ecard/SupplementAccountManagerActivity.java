/*
 * Shows one supplementary card (holder, card number, bound phone, balance) and opens dialogs to
 * change its phone, move balance in or out, or change its password. onCreate requires a nonzero
 * card id from the Intent; initUI binds the views and initState fills them from Intent extras.
 * Each dialog is created on first use and handed the card's data plus this activity. When a modify
 * request succeeds, onDataResonse closes the dialogs, marks the result OK and re-fetches the card
 * detail so the phone and balance on screen are refreshed.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Money_shift_to_rollout_Dialog;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Update_Password_Dialog;
import com.norvidor.doctor.activity.ecard.dialog.Supplement_Update_PhoneNumber_Dialog;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import norvidor.protocal.ecard.request.EbModifyAdditionalCardInfoRequest;
import norvidor.protocal.ecard.request.entity.EbGetAdditionalCardDetailEntity;

import model.AdditionalCard;

public class SupplementAccountManagerActivity extends YiBaoBaseActivity {
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String EXTRA_SUPPLEMENT_CARDNO = "home_cardno";
    public static final String EXTRA_SUPPLEMENT_PHONENUMBER = "home_card_phonenumber";
    public static final String EXTRA_SUPPLEMENT_MEMBERNAME = "home_membername";
    public static final String EXTRA_SUPPLEMENT_BALANCE = "home_cardbalance";
    public static final String EXTRA_SUPPLEMENT_LIMIT_TYPE = "home_limit_type";
    public static final String EXTRA_SUPPLEMENT_SUPHONENUMBER = "home_supp_phonenumber";
    public static final String MCARDNO = "mcardno";

    private String mCardNO = "";
    private String mCardPhoneNumber = "";
    private Double mCardBalance;
    private int mCardId = 0;
    private String mCardMemberName = "";
    private TextView mTextPhoneNumber;
    private TextView mTextCardBalance;
    /**
     * Remembers which dialog was opened last; CommAppUtils.cardState turns it into the label used
     * in the success or failure toast.
     */
    private String mUpdateState = "";
    private String mMcardNo = "";

    private RelativeLayout mRelaSuppPhoneLayout;
    private RelativeLayout mReSuppMoneyLayout;
    private RelativeLayout mReUpdatePssword;
    private TextView mTextManagerName;
    private TextView mTextManagerCardNo;

    private Supplement_Update_PhoneNumber_Dialog mUpdatePhoneNumber;
    private Supplement_Money_shift_to_rollout_Dialog mUpdateMoney;
    private Supplement_Update_Password_Dialog mUpdatePassword;
    /**
     * When the limit type is 1, initState hides the balance transfer row.
     */
    private int mBalanceLimitType = 0;
    private String mSuppPhoneNumber;

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("附属卡账户管理");
        setTitleBarVisible(true);
        mCardNO = getIntent().getStringExtra(EXTRA_SUPPLEMENT_CARDNO);
        mCardPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_PHONENUMBER);
        mCardMemberName = getIntent().getStringExtra(EXTRA_SUPPLEMENT_MEMBERNAME);
        mMcardNo = getIntent().getStringExtra(MCARDNO);
        mSuppPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_SUPHONENUMBER);
        // The balance defaults to 0.0 when the extra is missing and is shown as a Double, e.g.
        // 12.5 appears as "附属卡余额 (12.5)".
        mCardBalance = getIntent().getDoubleExtra(EXTRA_SUPPLEMENT_BALANCE, 0.0);
        mBalanceLimitType = getIntent().getIntExtra(EXTRA_SUPPLEMENT_LIMIT_TYPE, 0);

        if (mBalanceLimitType == 1) {
            mReSuppMoneyLayout.setVisibility(View.GONE);
        } else {
            mReSuppMoneyLayout.setVisibility(View.VISIBLE);
        }
        mTextManagerName.setText(mCardMemberName);
        mTextManagerCardNo.setText(mCardNO);
        // The bound phone shown here comes from EXTRA_SUPPLEMENT_SUPHONENUMBER, not from the phone
        // number that is passed to the dialogs.
        mTextPhoneNumber.setText("已绑定手机 (" + mSuppPhoneNumber + ")");
        mTextCardBalance.setText("附属卡余额 (" + mCardBalance + ")");
    }

    @Override
    public void initUI() {
        mRelaSuppPhoneLayout = (RelativeLayout) findViewById(R.id.supp_phone_layout);
        mReSuppMoneyLayout = (RelativeLayout) findViewById(R.id.supp_money_layout);
        mReUpdatePssword = (RelativeLayout) findViewById(R.id.supp_password_layout);
        mTextManagerName = (TextView) findViewById(R.id.supp_managername);
        mTextManagerCardNo = (TextView) findViewById(R.id.supp_cardno);
        mTextPhoneNumber = (TextView) findViewById(R.id.supplement_bindphonenumber);
        mTextCardBalance = (TextView) findViewById(R.id.supplement_showtext);

        mRelaSuppPhoneLayout.setOnClickListener(this);
        mReSuppMoneyLayout.setOnClickListener(this);
        mReUpdatePssword.setOnClickListener(this);
    }

    /**
     * Each dialog gets its data through obtainData only when it is first created; reopening it
     * reuses the values captured then.
     */
    @Override
    public void onClick(View v) {
        if (v == mRelaSuppPhoneLayout) {
            if (mUpdatePhoneNumber == null) {
                mUpdatePhoneNumber = new Supplement_Update_PhoneNumber_Dialog(SupplementAccountManagerActivity.this);
                mUpdatePhoneNumber.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, SupplementAccountManagerActivity.this);
            }
            // Set before show so the toast for the next modify reply names this operation.
            mUpdateState = "UpdatephoneState";
            mUpdatePhoneNumber.show();
        }
        if (v == mReSuppMoneyLayout) {
            if (mUpdateMoney == null) {
                mUpdateMoney = new Supplement_Money_shift_to_rollout_Dialog(SupplementAccountManagerActivity.this);
                mUpdateMoney.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, SupplementAccountManagerActivity.this);
            }
            mUpdateState = "UpdateCardBalanceState";
            mUpdateMoney.show();
        }
        if (v == mReUpdatePssword) {
            if (mUpdatePassword == null) {
                mUpdatePassword = new Supplement_Update_Password_Dialog(SupplementAccountManagerActivity.this);
                mUpdatePassword.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, SupplementAccountManagerActivity.this);
            }
            mUpdateState = "UpdateNewPasswordState";
            mUpdatePassword.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id reads as 0 and closes the screen; the refresh in ebGetSupplementDetail
        // relies on the id being nonzero.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_accountmanagernew);
    }


    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        if (baseResult instanceof EbModifyAdditionalCardInfoRequest.Result) {
            setLoadingVisible(false);
            EbModifyAdditionalCardInfoRequest.Result result = (EbModifyAdditionalCardInfoRequest.Result) baseResult;
            if (result.ret_code == 0) {
                // Every dialog that has been created is dismissed, since any of them may have sent
                // the request.
                MainAppLike.makeToast(CommAppUtils.cardState(mUpdateState) + "成功");
                if (mUpdatePhoneNumber != null) {
                    mUpdatePhoneNumber.dismiss();
                }
                if (mUpdateMoney != null) {
                    mUpdateMoney.dismiss();
                }
                if (mUpdatePassword != null) {
                    mUpdatePassword.dismiss();
                }
                setResult(RESULT_OK);
                // Re-fetches the card so the phone and balance shown reflect the change; the reply
                // is handled by the next branch.
                ebGetSupplementDetail();
            } else {
                MainAppLike.makeToast(CommAppUtils.cardState(mUpdateState) + "失败");
            }

        }
        if (baseResult instanceof EbGetAdditionalCardDetailRequest.Result) {
            setLoadingVisible(false);
            EbGetAdditionalCardDetailRequest.Result result = (EbGetAdditionalCardDetailRequest.Result) baseResult;
            AdditionalCard mAdditionalCardObj = result.mAdditionalCardObj;
            // The view is updated only when the call succeeded and returned a card; otherwise the
            // old values stay on screen.
            if (result.ret_code == 0 && mAdditionalCardObj != null) {
                mTextPhoneNumber.setText("已绑定手机 (" + mAdditionalCardObj.getMobilePhone() + ")");
                mTextCardBalance.setText("附属卡余额 (" + mAdditionalCardObj.getCardBalance() + ")");
            }
        }
    }

    /**
     * Sends the detail request and shows the loading indicator, which the detail reply in
     * onDataResonse clears.
     */
    private void ebGetSupplementDetail() {
        if (mCardId != 0) {
            final EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            final EbGetAdditionalCardDetailEntity requestEntity = new EbGetAdditionalCardDetailEntity();
            requestEntity.setCardId(mCardId);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), requestEntity));
            setLoadingVisible(true);
        }
    }
}
