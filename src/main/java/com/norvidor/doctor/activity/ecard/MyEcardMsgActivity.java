/*
 * Detail screen for one card, found by its number in the shared EcardListHelper list. It shows the
 * masked holder name, card number, email and masked mobile. Its rows lead to password change, mail
 * change, unbinding, the mobile screen, password recovery, claiming an account and three web
 * pages. onCreate reads the extras and closes early when the card number is missing. updateInfo
 * reloads the card from the helper on every resume and finishes the screen once the helper no
 * longer returns it. Results from child screens either close this screen or update the mail text.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.NotifyMessageDialog;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.base.BaseHttpResult;

import model.MCard;

public class MyEcardMsgActivity extends YiBaoBaseAutoSizeActivity {
    public static final String EXTRA_MCARD_NO = "ecard_no";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_PSWD_FLAG = "pswd_flag";
    /**
     * The two request codes only need to differ so onActivityResult can tell the results apart.
     * REQUEST_UNBIND is also used for the mobile screen, so a RESULT_OK from there closes this
     * screen as well.
     */
    public static final int REQUEST_UNBIND = 0x935;
    public static final int REQUEST_MODIFY_MAIL = 0x534;
    /**
     * Result extra that carries the edited email back from the mail-change screen.
     */
    public static final String NEW_MAIL = "new_mail";

    private String mEcardNo;
    private String mTitle;
    /**
     * A value of 0 means the password cannot be changed in the app. onCreate defaults it to 1 when
     * the extra is absent.
     */
    private int mPswdFlag;
    private TextView mTextName;
    private TextView mTextEcardNo;
    private TextView mTextMail;
    private TextView mTextMobile;

    private TextView mTextAuthInfo;

    private View mViewMobile;
    private View mViewMail;
    private View mViewPass;
    private View mViewUnBind;
    private View mViewClaimAccount;
    private View mViewFindPassword;
    private View mViewBank;
    private View mViewBankSep;
    private View mViewReissueCard;


    private MCard mMCard;

    @Override
    public void initState() {
        // initState touches mViewClaimAccount and mViewFindPassword, so it relies on initUI having
        // already bound the views.
        mMCard = EcardListHelper.getInstance().getMCard(mEcardNo);
        setTitle(mTitle);
        setTitleBarVisible(true);
        updateInfo();
        // 默认隐藏领取账户按钮
        mViewClaimAccount.setVisibility(View.GONE);
        // With flag 0 there is nothing to recover in the app, so the find-password row is hidden
        // too.
        if (mPswdFlag == 0) {
            mViewFindPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mTextName = (TextView) findViewById(R.id.text_name);
        mTextEcardNo = (TextView) findViewById(R.id.text_ecard_no);
        mTextAuthInfo = (TextView) findViewById(R.id.tv_auth_info);
        mTextMail = (TextView) findViewById(R.id.text_mails);
        mTextMobile = (TextView) findViewById(R.id.text_mobile);
        mViewBankSep = findViewById(R.id.view_bank_sep);
        mViewBank = findViewById(R.id.view_bank);
        mViewMobile = findViewById(R.id.view_mobile);
        mViewMail = findViewById(R.id.view_mail);
        mViewPass = findViewById(R.id.view_pay_pass);
        mViewUnBind = findViewById(R.id.view_unbind);
        mViewClaimAccount = findViewById(R.id.view_claim_account);
        mViewFindPassword = findViewById(R.id.view_find_pass);
        mViewReissueCard = findViewById(R.id.view_reissue_card);
        mViewMobile.setOnClickListener(this);
        mViewMail.setOnClickListener(this);
        mViewPass.setOnClickListener(this);
        mViewUnBind.setOnClickListener(this);
        mViewClaimAccount.setOnClickListener(this);
        mViewFindPassword.setOnClickListener(this);
        mViewBank.setOnClickListener(this);
        mTextAuthInfo.setOnClickListener(this);
        mViewReissueCard.setOnClickListener(this);
        mViewMobile.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks run independently and use different codes, so at most one of them matches
        // for a given result.
        if (requestCode == REQUEST_UNBIND && resultCode == RESULT_OK) {
            finish();
        }
        if (requestCode == REQUEST_MODIFY_MAIL && resultCode == RESULT_OK) {
            // Only the mail text is replaced here; the cached card keeps its old email until
            // updateInfo reloads it on the next resume.
            mTextMail.setText(data.getStringExtra(NEW_MAIL));
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mViewPass) {
            // For flag 0 the row shows an informational dialog instead of opening the password
            // change screen; its dismiss listener only dismisses the dialog.
            if (mPswdFlag == 0) {
                NotifyMessageDialog dialog = new NotifyMessageDialog(this);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                dialog.setMessage(getString(com.igexin.push.R.string.app_name), "请登录示例养老官网或拨打电话00000修改卡片密码");
            } else {
                Intent intent = new Intent(this, EcardPassChangeActivity.class);
                intent.putExtra("ecard_no", mEcardNo);
                intent.putExtra("ecard_issuer", mMCard.getIssuer());
                startActivity(intent);
            }
        } else if (v == mViewMail) {
            Intent intent = new Intent(this, MailChangeActivity.class);
            intent.putExtra("ecard_no", mEcardNo);
            // The current email is passed along with the card number, and the new value comes back
            // under NEW_MAIL.
            intent.putExtra("ecard_mail", mMCard.getMcEmail());
            startActivityForResult(intent, REQUEST_MODIFY_MAIL);
        } else if (v == mViewUnBind) {
            Intent intent = new Intent(this, UnBindEcardActivity.class);
            intent.putExtra(EXTRA_MCARD_NO, mEcardNo);
            startActivityForResult(intent, REQUEST_UNBIND);
        } else if (v == mViewMobile) {
            Intent intent = new Intent(this, MobileMsgActivity.class);
            intent.putExtra("mcard", mMCard);
            // Uses REQUEST_UNBIND rather than a separate code, which ties the mobile screen's
            // RESULT_OK to closing this screen.
            startActivityForResult(intent, REQUEST_UNBIND);
        } else if (v == mViewFindPassword) {
            Intent intent = new Intent(this, ForgetPasswordActivity.class);
            // The key here is "ecard", while the mobile and claim-account screens receive the same
            // card under "mcard".
            intent.putExtra("ecard", mMCard);
            startActivity(intent);
        } else if (v == mViewClaimAccount) {
            Intent intent = new Intent(this, ClaimAccountActivity.class);
            intent.putExtra("mcard", mMCard);
            startActivity(intent);
        } else if (v == mViewBank) {
            ActivityUtils.goToWebpage(this, ActivityUtils.BANK_CARD_UPDATE_URL);
        } else if (v == mTextAuthInfo) {
            ActivityUtils.goToWebpage(this, ActivityUtils.AUTH_INFO_URL);
        } else if (v == mViewReissueCard) {
            ActivityUtils.goToWebpage(this, "https://m.health-portal.example/views/cardReissue/cardReissue.jsp");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These literal keys carry the same values as EXTRA_MCARD_NO, EXTRA_TITLE and
        // EXTRA_PSWD_FLAG.
        mEcardNo = getIntent().getStringExtra("ecard_no");
        mTitle = getIntent().getStringExtra("title");
        mPswdFlag = getIntent().getIntExtra("pswd_flag", 1);
        // A null or empty card number finishes the screen before setContentView, so no view is
        // ever bound.
        if (mEcardNo == null || mEcardNo.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_myecard_msg);
    }

    @Override
    public void onDataResponse(BaseHttpResult baseResult) {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The bank row is shown only for cards that EcardListHelper classifies as one of the two
        // bank kinds. The check uses the card from the previous load, because updateInfo refreshes
        // it only afterwards.
        if (EcardListHelper.isHuaxiaBank(mMCard) || EcardListHelper.isYinLian(mMCard)) {
            mViewBankSep.setVisibility(View.VISIBLE);
            mViewBank.setVisibility(View.VISIBLE);
        } else {
            mViewBankSep.setVisibility(View.GONE);
            mViewBank.setVisibility(View.GONE);
        }
        updateInfo();
    }

    private void updateInfo() {
        // The card is fetched again from the helper each time, so edits made in child screens are
        // reflected, and a card that has disappeared closes the screen.
        mMCard = EcardListHelper.getInstance().getMCard(mEcardNo);
        if (mMCard != null) {
            String name = mMCard.getName();
            if (name != null && !name.equals("")) {
                StringBuilder builder = new StringBuilder();
                // Every character except the last is masked. For example, "张三丰" (length 3) becomes
                // "**丰", and a one-character name is shown unchanged.
                for (int i = 0; i < name.length() - 1; ++i) builder.append("*");
                builder.append(name.substring(name.length() - 1));
                mTextName.setText(builder.toString());
            } else {
                mTextName.setText("");
            }
            mTextEcardNo.setText(mEcardNo);
            if (mMCard.getMcEmail() != null && !mMCard.getMcEmail().equals("")) {
                mTextMail.setText(mMCard.getMcEmail());
            } else {
                // With no email on record, the row shows a prompt instead of an address.
                mTextMail.setText("修改");
            }
            String mobile = mMCard.getMcMobile();
            // An empty mobile leaves whatever text the view already held.
            if (mobile != null && !mobile.equals("")) {
                mTextMobile.setText(GlobalManager.getMobileHide(mobile));
            }
        } else {
            finish();
        }
    }
}
