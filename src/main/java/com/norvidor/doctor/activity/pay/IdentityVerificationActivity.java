/*
 * Collects an e-card and its password and asks the server to open touch payment for the current
 * user. initManager preselects the first card from EcardListHelper, the choose view lets the user
 * pick another in a dialog, and the confirm button checks the selection and password, builds a
 * JbpTouchPayOpenEntity with device data from FingerprintHelper and sends it with addRequest.
 * onDataResonse ends the loading state and returns RESULT_OK on ret_code 0; any other code keeps
 * the screen open with a toast.
 */
package com.norvidor.doctor.activity.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.FingerprintHelper;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.UUID;

import model.MCard;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.pay.request.JbpTouchPayOpenRequest;
import norvidor.protocal.pay.request.entity.JbpTouchPayOpenEntity;

/**
 * Confirms the user's identity with an e-card number and its password before fingerprint
 * payment is opened. On success the touch pay is opened on the server and RESULT_OK is returned
 * to FingerprintSettingActivity.
 */
public class IdentityVerificationActivity extends YiBaoBaseActivity {

    private TextView mTextEcardNo;
    private SecurityEditText mEditEcardPass;
    private View mViewChooseEcard;
    private View mBtnConfirm;
    /**
     * Card whose number is shown and sent; null until one is chosen, and confirmation is refused
     * while it is null.
     */
    private MCard mSelectCard;

    @Override
    public void initManager() {
        List<MCard> list = EcardListHelper.getInstance().getEcardList();
        // With no cards nothing is preselected and the number field stays as laid out.
        if (list != null && list.size() > 0) {
            selectCard(list.get(0));
        }
    }

    @Override
    public void initState() {
        setTitle("身份验证");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextEcardNo = (TextView) findViewById(R.id.ecard_no);
        mEditEcardPass = (SecurityEditText) findViewById(R.id.ecard_pass);
        mViewChooseEcard = findViewById(R.id.view_choose_ecard);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mViewChooseEcard.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    private void selectCard(MCard card) {
        mSelectCard = card;
        // A null card clears the shown number.
        mTextEcardNo.setText(card == null ? "" : card.getMcNO());
    }

    private void showChooseCardDialog() {
        final List<MCard> list = EcardListHelper.getInstance().getEcardList();
        if (list == null || list.isEmpty()) {
            MainAppLike.makeToast("暂无可用的理赔服务号");
            return;
        }
        String[] items = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = list.get(i).getMcNO();
        }
        // Dialog rows are the card numbers in list order, so the clicked index picks the card at
        // the same position of the same list.
        new AlertDialog.Builder(this)
                .setItems(items, (dialog, which) -> selectCard(list.get(which)))
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v == mViewChooseEcard) {
            showChooseCardDialog();
        }
        if (v == mBtnConfirm) {
            if (mSelectCard == null) {
                MainAppLike.makeToast("请选择理赔服务号");
                return;
            }
            String password = mEditEcardPass.getText().toString();
            if (TextUtils.isEmpty(password)) {
                MainAppLike.makeToast("请输入密码");
                return;
            }
            String cardNo = mSelectCard.getMcNO();
            JbpTouchPayOpenRequest request = new JbpTouchPayOpenRequest();
            JbpTouchPayOpenEntity entity = new JbpTouchPayOpenEntity();
            entity.setUser_id(UserStateHelper.getInstance().getUserId());
            entity.setCard_no(cardNo);
            // The password is not sent as typed: the MD5 of the card number followed by the
            // password is sent.
            entity.setPassword(MD5Utils.md5(cardNo + password));
            entity.setDevice_no(FingerprintHelper.getDeviceNo());
            // One timestamp in seconds feeds both the secret key and the timestamp field, so the
            // two match.
            long currentTimeSecond = System.currentTimeMillis() / 1000;
            entity.setEncrypted_string(FingerprintHelper.getSecretKey(currentTimeSecond));
            entity.setTimestamp(currentTimeSecond + "");
            // A fresh random UUID per request goes in as the nonce.
            entity.setNonce_str(UUID.randomUUID().toString());
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verification);
        // FLAG_SECURE keeps the window out of screenshots and screen recordings while the password
        // is typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbpTouchPayOpenRequest.Result) {
            // Loading is cleared for any result of this request, success or not.
            setLoadingVisible(false);
            if (((JbpTouchPayOpenRequest.Result) result).ret_code == 0) {
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("身份验证失败，请重试");
            }
        }
    }
}
