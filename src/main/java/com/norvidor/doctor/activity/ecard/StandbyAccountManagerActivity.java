/*
 * Shows one additional card and lets the user change its bound phone, move balance, or change its
 * password through three reusable dialogs. onCreate rejects a missing card id before any layout is
 * set. initUI binds the views and click listeners, and initState writes into those views, so it
 * must run after initUI. Each click records the change in progress in mUpdateState. When a modify
 * result arrives, that state picks the toast text, the dialogs are dismissed on success, and
 * ebGetSupplementDetail reloads the phone and balance shown.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

/**
 * 副卡账户管理
 */
public class StandbyAccountManagerActivity extends YiBaoBaseActivity {

    /**
     * Intent keys read in initState and onCreate. Callers must use these exact strings, with the
     * balance as a double and the card id and type as ints.
     */
    public static final String EXTRA_SUPPLEMENT_PHONENUMBER = "home_card_phonenumber";
    public static final String EXTRA_SUPPLEMENT_CARDNO = "home_cardno";
    public static final String EXTRA_SUPPLEMENT_MEMBERNAME = "home_membername";
    public static final String EXTRA_SUPPLEMENT_BALANCE = "home_cardbalance";
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String EXTRA_SUPPLEMENT_SUPHONENUMBER = "home_supp_phonenumber";
    public static final String EXTRA_CARD_TYPE = "card_type";
    private String mCardNO = "";
    private String mCardPhoneNumber = "";
    /**
     * Stays 0 only when the extra is missing, and in that case onCreate finishes. Otherwise it is
     * passed as the card id to every dialog and to the detail request.
     */
    private int mCardId = 0;
    private String mCardMemberName = "";
    private TextView mTextManagerName;
    private TextView mTextPhoneNumber;
    private RelativeLayout mRelaSuppPhoneLayout;
    private RelativeLayout mReSuppMoneyLayout;
    private RelativeLayout mReUpdatePssword;
    private TextView mTextCardBalance;
    /**
     * Key of the last change opened in onClick. It is passed to CommAppUtils.cardState to build
     * the success or failure toast, and is empty until a row is clicked.
     */
    private String mUpdateState = "";
    private Supplement_Update_PhoneNumber_Dialog mUpdatePhoneNumber;
    private Supplement_Update_Password_Dialog mUpdatePassword;
    private Supplement_Money_shift_to_rollout_Dialog mUpdateMoney;
    private TextView mTextManagerCardNo;
    private String mMcardNo = "";
    public static final String MCARDNO = "mcardno";
    private String mSuppPhoneNumber;
    private ImageView mIvBindPhone;
    private TextView mTvModifyPhone;
    private Double mCardBalance;
    private TextView mTvModifyBalance;
    private ImageView mSupplementBalance;
    /**
     * Only assigned here, so labels read as 副卡, e.g. 副卡账户管理 and 副卡余额 (12.5).
     */
    private String mCardTypeName = "副卡";
    private int mCardType;

    @Override
    public void initState() {
        setTitleBarVisible(true);
        mCardNO = getIntent().getStringExtra(EXTRA_SUPPLEMENT_CARDNO);
        mCardPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_PHONENUMBER);
        mCardMemberName = getIntent().getStringExtra(EXTRA_SUPPLEMENT_MEMBERNAME);
        mMcardNo = getIntent().getStringExtra(MCARDNO);
        mSuppPhoneNumber = getIntent().getStringExtra(EXTRA_SUPPLEMENT_SUPHONENUMBER);
        // A missing balance defaults to 0 and is boxed into the Double field, so it displays as
        // 0.0.
        mCardBalance = getIntent().getDoubleExtra(EXTRA_SUPPLEMENT_BALANCE, 0);
        mCardType = getIntent().getIntExtra(EXTRA_CARD_TYPE, 0);


        mTextManagerName.setText(mCardMemberName);
        mTextManagerCardNo.setText(mCardNO);

        // For type 2 the phone and balance rows lose their edit hints and icons and are disabled,
        // so their dialogs cannot be opened from them. The password row stays active.
        if (mCardType == 2) { //该类型卡不允许修改绑定手机和余额
            mTvModifyPhone.setVisibility(View.GONE);
            mTvModifyBalance.setVisibility(View.GONE);
            mIvBindPhone.setVisibility(View.GONE);
            mSupplementBalance.setVisibility(View.GONE);

            mRelaSuppPhoneLayout.setEnabled(false);
            mReSuppMoneyLayout.setEnabled(false);
        }
        setTitle(mCardTypeName + "账户管理");
        mTextCardBalance.setText(mCardTypeName + "余额" + " (" + mCardBalance + ")");
        // This label uses the supplementary phone extra. The dialogs receive mCardPhoneNumber,
        // which comes from a different extra.
        mTextPhoneNumber.setText("已绑定手机" + " (" + mSuppPhoneNumber + ")");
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
        mTvModifyPhone = (TextView) findViewById(R.id.tv_modify_phone);
        mTvModifyBalance = (TextView) findViewById(R.id.tv_modify_balance);
        mIvBindPhone = (ImageView) findViewById(R.id.iv_bind_phone);
        mSupplementBalance = (ImageView) findViewById(R.id.supplement_balance);

        // All three rows route to this activity's onClick, which tells them apart by reference.
        mRelaSuppPhoneLayout.setOnClickListener(this);
        mReSuppMoneyLayout.setOnClickListener(this);
        mReUpdatePssword.setOnClickListener(this);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mRelaSuppPhoneLayout) {
            // Each dialog is built once and then reused. obtainData runs on every click, so the
            // dialog gets the current card fields before show.
            if (mUpdatePhoneNumber == null) {
                mUpdatePhoneNumber = new Supplement_Update_PhoneNumber_Dialog(StandbyAccountManagerActivity.this);
            }
            mUpdatePhoneNumber.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, StandbyAccountManagerActivity.this);
            mUpdateState = "UpdatephoneState";
            mUpdatePhoneNumber.show();
            // setPhoneContext, like the setTitle calls below, runs after show each time the dialog
            // opens.
            mUpdatePhoneNumber.setPhoneContext();
        } else if (v == mReSuppMoneyLayout) {
            if (mUpdateMoney == null) {
                mUpdateMoney = new Supplement_Money_shift_to_rollout_Dialog(StandbyAccountManagerActivity.this);
            }
            mUpdateMoney.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, StandbyAccountManagerActivity.this);
            mUpdateState = "UpdateCardBalanceState";
            mUpdateMoney.show();
            mUpdateMoney.setTitle(mCardTypeName + "转账");
        } else if (v == mReUpdatePssword) {
            if (mUpdatePassword == null) {
                mUpdatePassword = new Supplement_Update_Password_Dialog(StandbyAccountManagerActivity.this);
            }
            mUpdatePassword.obtainData(mCardPhoneNumber, mCardId, mCardNO, mMcardNo, StandbyAccountManagerActivity.this);
            mUpdateState = "UpdateNewPasswordState";
            mUpdatePassword.show();
            mUpdatePassword.setTitle("修改" + mCardTypeName + "密码");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate but before setContentView. With no id the activity finishes
        // and returns without setting a layout.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_accountmanagernew);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // One handler serves all three changes, so mUpdateState chooses the wording: e.g.
        // UpdatephoneState gives the cardState text followed by 成功.
        if (result instanceof EbModifyAdditionalCardInfoRequest.Result) {
            setLoadingVisible(false);
            if (((EbModifyAdditionalCardInfoRequest.Result) result).ret_code == 0) {
                MainAppLike.makeToast(CommAppUtils.cardState(mUpdateState) + "成功");
                // Every dialog created so far is dismissed, not only the one just used. A failure
                // leaves them open so the user can correct the input.
                if (mUpdatePhoneNumber != null) {
                    mUpdatePhoneNumber.dismiss();
                }
                if (mUpdateMoney != null) {
                    mUpdateMoney.dismiss();
                }
                if (mUpdatePassword != null) {
                    mUpdatePassword.dismiss();
                }
                // RESULT_OK tells the caller the card changed. The detail request then refreshes
                // the phone and balance labels here.
                setResult(RESULT_OK);
                ebGetSupplementDetail();
            } else {
                MainAppLike.makeToast(CommAppUtils.cardState(mUpdateState) + "失败");
            }

        } else if (result instanceof EbGetAdditionalCardDetailRequest.Result) {
            setLoadingVisible(false);
            EbGetAdditionalCardDetailRequest.Result newResult = (EbGetAdditionalCardDetailRequest.Result) result;
            AdditionalCard additionalCard = newResult.mAdditionalCardObj;
            // The labels change only when the request succeeded and returned a card. Otherwise the
            // previous text stays, and loading is hidden in both cases.
            if (newResult.ret_code == 0 && additionalCard != null) {
                mTextPhoneNumber.setText("已绑定手机" + " (" + additionalCard.getMobilePhone() + ")");
                mTextCardBalance.setText(mCardTypeName + "余额" + " (" + additionalCard.getCardBalance() + ")");
            }
        }
    }

    private void ebGetSupplementDetail() {
        // With no card id, no request is sent and loading is not shown.
        if (mCardId != 0) {
            EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            EbGetAdditionalCardDetailEntity entity = new EbGetAdditionalCardDetailEntity();
            entity.setCardId(mCardId);
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

}
