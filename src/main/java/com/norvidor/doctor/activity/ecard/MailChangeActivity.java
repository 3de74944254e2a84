/*
 * Edits the email bound to one e-card. onCreate requires the card number extra, and initManager
 * prefills the current email. The OK button validates the input before posting a card-info change.
 * A successful reply updates the mail in EcardListHelper and returns it to the caller under
 * "new_mail" with RESULT_OK.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welveto.utils.Check;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbModifyCardInfoRequest;
import norvidor.protocal.ecard.request.entity.EbModifyCardInfoEntity;

/*
 * 功能：电子卡邮箱修改
 */
public class MailChangeActivity extends YiBaoBaseActivity {
    public static final String EXTRA_NO = "ecard_no";
    public static final String EXTRA_MAIL = "ecard_mail";

    private EditText mEditMail;
    private View mBtnClear;
    private View mBtnOK;

    /**
     * Required card number; onCreate finishes without a layout when it is missing.
     */
    private String mEcardNo;
    /**
     * Kept from the OK press, so the response handler stores and returns the value that was sent.
     */
    private String mNewMail;
    private String mMail;

    @Override
    public void onClick(View view) {
        if (view == mBtnClear) {
            mEditMail.setText("");
        }

        if (view == mBtnOK) {
            mNewMail = mEditMail.getText().toString();

            if (mNewMail.equals(mMail)) {
                finish();
                return;
            }

            if (mNewMail.equals("")) {
                MainAppLike.makeToast("邮箱不能为空");
                return;
            }

            // Check.isEmail rejects malformed input with a toast and sends no request.
            if (!Check.isEmail(mNewMail)) {
                MainAppLike.makeToast("请输入正确格式的邮箱");
                return;
            }

            EbModifyCardInfoRequest request = new EbModifyCardInfoRequest();
            EbModifyCardInfoEntity entity = new EbModifyCardInfoEntity();
            entity.setMcNO(mEcardNo);
            entity.setMcEmail(mNewMail);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEcardNo = getIntent().getStringExtra(EXTRA_NO);
        mMail = getIntent().getStringExtra(EXTRA_MAIL);
        if (mEcardNo == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_ecard_mail);
    }

    @Override
    public void initManager() {
        if (mMail != null) {
            mEditMail.setText(mMail);
            // Places the cursor after the prefilled text.
            mEditMail.setSelection(mMail.length());
        }
    }

    @Override
    public void initState() {
        setTitle("邮箱");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditMail = findViewById(R.id.edit_mail);
        mBtnClear = findViewById(R.id.mail_clear);
        mBtnOK = findViewById(R.id.btn_ok);

        mBtnClear.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Other results are ignored and leave the loading state unchanged.
        if (result == null || !(result instanceof EbModifyCardInfoRequest.Result)) {
            return;
        }

        setLoadingVisible(false);
        EbModifyCardInfoRequest.Result retResult = (EbModifyCardInfoRequest.Result) result;
        if (retResult.ret_code == 0) {
            MainAppLike.makeToast("修改邮箱成功");
            EcardListHelper.getInstance().updateMail(mEcardNo, mNewMail);
            Intent intent = new Intent();
            intent.putExtra("new_mail", mNewMail);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // On failure the screen stays open, so the user can correct the address and retry.
            MainAppLike.makeToast("修改邮箱失败");
        }
    }

}
