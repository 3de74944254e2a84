/*
 * Confirms or rejects a login started by scanning a QR code, identified by a security id passed in
 * the intent. On start it hides every action and asks the server to verify the code. The
 * verification reply then shows either OK and Cancel, or only Rescan with the server's message. OK
 * sends action 1 and closes only when the server answers ret_code 0, while Cancel, the title back
 * button and the system back key send action 0. A failed verification request closes the screen
 * through onDataError.
 */
package com.norvidor.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.zxing.activity.CaptureActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpRequest;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuScanLoginRequest;
import norvidor.protocal.user.request.JbuVerifyScanLoginQrCodeRequest;
import norvidor.protocal.user.request.entity.JbuScanLoginEntity;
import norvidor.protocal.user.request.entity.JbuVerifyScanLoginQrCodeEntity;
import org.json.JSONObject;

/**
 * 扫码登录中间页
 */
public class ScanLoginActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the security id; without a value the activity finishes in onCreate.
     */
    public static final String EXTRA_SECURITY_ID = "security_id";
    private TextView mTextMessage;
    private TextView mTextRescan;
    private TextView mTextCancel;
    private TextView mTextOk;
    /**
     * Identifies the scanned login session in both the verify request and the confirm request.
     */
    private String mSecurityID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSecurityID = getIntent().getStringExtra(EXTRA_SECURITY_ID);
        // A missing or empty id finishes the activity before any layout is set.
        if (TextUtils.isEmpty(mSecurityID)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_scan_login);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTextMessage = (TextView) findViewById(R.id.scan_message);
        mTextOk = (TextView) findViewById(R.id.text_ok);
        mTextCancel = (TextView) findViewById(R.id.text_cancel);
        mTextRescan = (TextView) findViewById(R.id.text_rescan);
        mTextOk.setOnClickListener(this);
        mTextCancel.setOnClickListener(this);
        mTextRescan.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("扫码登录");
        setTitleBarVisible(true);

        // All actions stay hidden until the verification reply decides which ones apply.
        mTextRescan.setVisibility(View.GONE);
        mTextCancel.setVisibility(View.GONE);
        mTextOk.setVisibility(View.GONE);

        verifyScanLoginQrCode();
    }

    @Override
    public void onClick(View v) {
        if (v == mTextRescan) {
            // Rescan opens the scanner again and closes this page without telling the server
            // anything.
            startActivity(new Intent(this, CaptureActivity.class));
            finish();
        }

        if (v == mTextOk) {
            scanLogin(1);
        }

        if (v == mTextCancel) {
            // Cancel sends the rejection and finishes at once, without waiting for the reply.
            scanLogin(0);
            finish();
        }
    }

    @Override
    public boolean onBackClick() {
        // Both back paths send a rejection, even when verification failed and no choice was
        // offered.
        scanLogin(0);
        return super.onBackClick();
    }

    @Override
    public void onBackPressed() {
        scanLogin(0);
        super.onBackPressed();
    }

    /**
     * 登录接口
     *
     * @param action 1:允许 0:拒绝
     */
    private void scanLogin(int action) {
        JbuScanLoginRequest scanLoginRequest = new JbuScanLoginRequest();
        JbuScanLoginEntity loginEntity = new JbuScanLoginEntity();
        loginEntity.setSecurityId(mSecurityID);
        loginEntity.setAction(action);
        JSONObject postData = new PostDataCreator().getPostData(scanLoginRequest.getKey(), loginEntity);
        addRequest(scanLoginRequest, postData);
        setLoadingVisible(true);
    }

    /**
     * 二维码验证接口
     */
    private void verifyScanLoginQrCode() {
        JbuVerifyScanLoginQrCodeRequest scanLoginQrCodeRequest = new JbuVerifyScanLoginQrCodeRequest();
        JbuVerifyScanLoginQrCodeEntity loginEntity = new JbuVerifyScanLoginQrCodeEntity();
        loginEntity.setSecurityId(mSecurityID);
        JSONObject postData = new PostDataCreator().getPostData(scanLoginQrCodeRequest.getKey(), loginEntity);
        addRequest(scanLoginQrCodeRequest, postData);
        setLoadingVisible(true);
    }

    @Override
    public void onDataError(BaseHttpRequest request) {
        super.onDataError(request);
        // Only a failed verification request closes the page; a failed confirm request leaves it
        // open.
        if (request instanceof JbuVerifyScanLoginQrCodeRequest) {
            finish();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }

        if (result instanceof JbuVerifyScanLoginQrCodeRequest.Result) {
            setLoadingVisible(false);

            JbuVerifyScanLoginQrCodeRequest.Result qrCodeResult = (JbuVerifyScanLoginQrCodeRequest.Result) result;
            // A non-zero code means the QR code cannot be used, so only Rescan is offered, with
            // the server message when one is present.
            if (qrCodeResult.ret_code != 0) {
                mTextRescan.setVisibility(View.VISIBLE);
                mTextCancel.setVisibility(View.GONE);
                mTextOk.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(qrCodeResult.ret_msg)) {
                    mTextMessage.setText(qrCodeResult.ret_msg);
                }
            } else {
                mTextRescan.setVisibility(View.GONE);
                mTextCancel.setVisibility(View.VISIBLE);
                mTextOk.setVisibility(View.VISIBLE);
            }
        }

        if (result instanceof JbuScanLoginRequest.Result) {
            setLoadingVisible(false);
            JbuScanLoginRequest.Result scanLoginResult = (JbuScanLoginRequest.Result) result;
            // Any confirm or reject reply with ret_code 0 closes the page; any other code leaves
            // it open with the current buttons.
            if (scanLoginResult.ret_code == 0) {
                finish();
            }
        }
    }
}
