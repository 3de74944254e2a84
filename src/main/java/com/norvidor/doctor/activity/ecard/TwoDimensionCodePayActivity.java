/*
 * Shows an e-card's payment code as a barcode and a QR code, and drives the payment through timed
 * polling of the server. getCardBarCodeNew fetches a code number for the card and draws both
 * images. It then schedules three repeating Handler messages: a refresh every 600 s, a status
 * check every 5 s and a payment type check every 3 s. When a type check reports type 0 with an
 * amount of at least 0.01, polling stops and a details dialog opens. Confirming there opens the
 * password keyboard, and a verified password starts status polling plus a 60 s timeout alert. The
 * shared code number mBbarcode feeds every request after the first, and each request carries a
 * bearer token header.
 */
package com.norvidor.doctor.activity.ecard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.welveto.utils.BitmapUtils;
import com.welveto.utils.ZxingUtils;
import com.norvidor.customized.CustomerConfig;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.BarCodeLoseEfficacyDialog;
import com.norvidor.doctor.activity.dialog.CommonAlertDialog;
import com.norvidor.doctor.activity.dialog.CommonConfirmDialog;
import com.norvidor.doctor.activity.ecard.dialog.PayUseStateDialog;
import com.norvidor.doctor.activity.pay.dialog.PaymentSMZPDetailsDialog;
import com.norvidor.doctor.common.SpannableStringUtils;
import com.norvidor.doctor.common.TextEffectManager;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.view.paykeyboard.IKeyboardListener;
import com.norvidor.doctor.view.paykeyboard.KeyboardDialog;
import com.norvidor.xingye.R;

import java.io.IOException;

import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.base.restful.BaseGateResponse;
import norvidor.protocal.base.restful.RestfulRequest;
import norvidor.protocal.base.restful.RestfulResponseListener;
import norvidor.protocal.base.restful.requestbody.GetBarCodeStatusRequestBody;
import norvidor.protocal.base.restful.requestbody.GetBarCodeTypeRequestBody;
import norvidor.protocal.base.restful.requestbody.GetQrCodeRequestBody;
import norvidor.protocal.base.restful.requestbody.PwdValidateRequestBody;
import norvidor.protocal.base.restful.response.BarCodeStatusResponse;
import norvidor.protocal.base.restful.response.QRCodeInfoResponse;
import norvidor.protocal.base.restful.response.QRCodeTypeResponse;

import model.MCard;

/**
 * initState reads views that initUI assigns, such as mTvSmzpTitle and mTvTips, so initUI has to
 * run before initState.
 */
public class TwoDimensionCodePayActivity extends YiBaoBaseActivity {

    /**
     * These are the Handler's what values. The first three re-post themselves after running, and
     * MESSAGE_CHECK_QRCODE_PAY fires only once per password payment.
     */
    private static final int MESSAGE_UPDATE_QRCODE = 0;//刷新二维码
    private static final int MESSAGE_CHECK_QRCODE_STATUS = 1;//检查二维码状态
    private static final int MESSAGE_CHECK_QRCODE_TYPE = 2;//检查二维码支付类型
    private static final int MESSAGE_CHECK_QRCODE_PAY = 3;  //主动获取回执
    /**
     * Delays in milliseconds: 600 * 1000 = 600000 ms (10 minutes) between code refreshes, 5000 ms
     * between status checks, 3000 ms between type checks, and 60000 ms before the receipt timeout
     * fires.
     */
    private static final int DURATION_UPDATE_QRCODE = 600 * 1000;//刷新二维码
    private static final int DURATION_CHECK_QRCODE_STATUS = 5 * 1000;//检查二维码状态
    private static final int DURATION_CHECK_QRCODE_TYPE = 3 * 1000;//检查二维码支付类型
    private static final int DURATION_CHECK_QRCODE_PAY = 60000;  //主动获取回执
    /**
     * Intent extra key read in onCreate. getLaunchIntent is the way callers fill it.
     */
    public static final String EXTRA_MCARD_NO = "card_no";
    View mLayoutContainer;
    private ImageView mBarCodeImage, mBarCodeImageLarge;
    private ImageView mQRCodeImage, mQRCodeImageLarge;
    private TextView mTvSubTitle;
    private View mViewPayBack, mViewShopList;
    private TextView mTvTips;
    private TextView mTextUseState;
    private TextView mTvSmzpTitle;
    private TextView mTvBottomSMZP;
    private String mCardNO;
    /**
     * Stays null until the first successful code fetch. The status, type and password requests all
     * send it as the code number.
     */
    private String mBbarcode = null;
    private View mUpdateCode;
    /**
     * Bitmaps owned by this activity. Each is recycled only after a newer one has been put in the
     * views, and once more in onDestroy.
     */
    private Bitmap mBarCodeBitmapLarge;
    private Bitmap mBarCodeBitmap;
    private Bitmap mQRCodeBitmap;
    private CommonAlertDialog mCommonAlertDialog;
    private CommonConfirmDialog mCommonConfirmDialog;
    private PayUseStateDialog mPayUseStateDialog;
    private KeyboardDialog mKeyboardDialog;
    private BarCodeLoseEfficacyDialog mBarCodeLoseDialog;
    private PaymentSMZPDetailsDialog mPaymentSMZPDetailsDialog;

    /**
     * In each repeating case the request runs first, then any pending copy of the same message is
     * removed before one new copy is posted. This keeps at most one pending message of each kind,
     * even when getCardBarCodeNew has scheduled that kind as well.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_UPDATE_QRCODE:
                    requestCardBarCode(TwoDimensionCodePayActivity.this);
                    mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_QRCODE, DURATION_UPDATE_QRCODE);
                    break;
                case MESSAGE_CHECK_QRCODE_STATUS:
                    requestBarCodeStatus(TwoDimensionCodePayActivity.this, false);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_STATUS, DURATION_CHECK_QRCODE_STATUS);
                    break;
                case MESSAGE_CHECK_QRCODE_TYPE:
                    requestBarCodeType(TwoDimensionCodePayActivity.this);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_TYPE, DURATION_CHECK_QRCODE_TYPE);
                    break;
                // Receipt timeout. It fires 60 s after the server accepts a password unless a paid
                // status or the keyboard's dismiss listener removes it first. It hides the
                // keyboard's spinner and asks the user to have the merchant confirm, without
                // polling again.
                case MESSAGE_CHECK_QRCODE_PAY:
                    if (getKeyboardDialog(TwoDimensionCodePayActivity.this) != null && getKeyboardDialog(TwoDimensionCodePayActivity.this).isShowing()) {
                        getKeyboardDialog(TwoDimensionCodePayActivity.this).showLoading(false, "");
                    }
                    showAlert(TwoDimensionCodePayActivity.this, "请提醒商户确认支付结果！", null);
                    getHandler(TwoDimensionCodePayActivity.this).removeMessages(MESSAGE_CHECK_QRCODE_PAY);
                    break;
            }
        }
    };

    /**
     * Packs the card number under EXTRA_MCARD_NO, which onCreate requires to be non-empty.
     */
    public static Intent getLaunchIntent(Context context, String cardno) {
        Intent intent = new Intent(context, TwoDimensionCodePayActivity.class);
        intent.putExtra(EXTRA_MCARD_NO, cardno);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window, and with it the payment codes, out of screenshots and
        // screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mCardNO = getIntent().getStringExtra(EXTRA_MCARD_NO);
        // An empty card number closes the activity before any layout is set.
        if (mCardNO.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_two_dimension_code);
    }

    @Override
    public void initState() {
        // Starts the first code fetch, which also starts all three timers once it succeeds.
        getCardBarCodeNew();
        TextEffectManager.makeUnderLine((TextView) mViewShopList);
        TextEffectManager.makeUnderLine(mTextUseState);
        mTvSmzpTitle.setText(CustomerConfig.getSMZPText());
        mTvTips.setText(SpannableStringUtils.getBuilder("提示: ")
                .setForegroundColor(Color.RED)
                .append("请使用智慧 E 保收银系统收银")
                .setForegroundColor(Color.GRAY)
                .create()
        );
        // The subtitle is shown only when the configured title, trimmed, is exactly that text. Any
        // other configured title hides it.
        if (mTvSmzpTitle.getText().toString().trim().equals("扫码直赔")){
            mTvSubTitle.setVisibility(View.VISIBLE);
        } else {
            mTvSubTitle.setVisibility(View.GONE);
        }
        // The bottom label is made visible only for cards the helper classifies this way. Nothing
        // here hides it again.
        if (EcardListHelper.isGuowangHeNan(EcardListHelper.getInstance().getMCard(mCardNO))) {
            mTvBottomSMZP.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mViewPayBack = findViewById(R.id.pay_back);
        mViewShopList = findViewById(R.id.text_shoplist);
        mBarCodeImage = (ImageView) findViewById(R.id.bar_code);
        mBarCodeImageLarge = (ImageView) findViewById(R.id.bar_code_large);
        mQRCodeImage = (ImageView) findViewById(R.id.two_dimension_code);
        mQRCodeImageLarge = (ImageView) findViewById(R.id.two_dimension_code_large);
        mTvSubTitle = (TextView) findViewById(R.id.tv_smzp_sub_title);
        mTextUseState = (TextView) findViewById(R.id.use_state);
        mUpdateCode = findViewById(R.id.two_updatecode);
        mLayoutContainer=findViewById(R.id.layout_container);
        mTvSmzpTitle=(TextView)findViewById(R.id.tv_smzp_title);
        mTvBottomSMZP = (TextView) findViewById(R.id.tv_smzp);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        // Every clickable view shares this activity as its listener, so onClick tells them apart
        // by identity.
        mBarCodeImage.setOnClickListener(this);
        mBarCodeImageLarge.setOnClickListener(this);
        mQRCodeImage.setOnClickListener(this);
        mQRCodeImageLarge.setOnClickListener(this);
        mViewPayBack.setOnClickListener(this);
        mViewShopList.setOnClickListener(this);
        mTextUseState.setOnClickListener(this);
        mUpdateCode.setOnClickListener(this);
    }

    /**
     * These are independent checks rather than else-if, but each view matches at most one of them.
     * The enlarged barcode opens only when its rotated bitmap exists, and the enlarged QR code
     * only when the QR bitmap exists.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewPayBack) {
            // finish() does not return early. The later checks simply do not match the back view.
            finish();
        }
        if (v == mBarCodeImage && mBarCodeBitmapLarge != null) {
            mBarCodeImageLarge.setVisibility(View.VISIBLE);
        }
        if (v == mBarCodeImageLarge) {
            mBarCodeImageLarge.setVisibility(View.GONE);
        }
        if (v == mQRCodeImage && mQRCodeBitmap != null) {
            mQRCodeImageLarge.setVisibility(View.VISIBLE);
        }
        if (v == mQRCodeImageLarge) {
            mQRCodeImageLarge.setVisibility(View.GONE);
        }
        if (v == mViewShopList) {
            startActivity(new Intent(this, QRShopListActivity.class));
        }
        if (v == mTextUseState) {
            if (mPayUseStateDialog == null) {
                mPayUseStateDialog = new PayUseStateDialog(this);
            }
            mPayUseStateDialog.show();
        }
        // A manual refresh fetches a new code, and its success path reschedules all three timers
        // from now.
        if (v == mUpdateCode) {
            getCardBarCodeNew();
        }
    }

    /**
     * Removes all four message kinds so that no poll or timeout runs after teardown. It also
     * recycles the bitmaps this activity created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mQRCodeBitmap != null) {
            mQRCodeBitmap.recycle();
        }
        if (mBarCodeBitmapLarge != null) {
            mBarCodeBitmapLarge.recycle();
        }
        if (mBarCodeBitmap != null) {
            mBarCodeBitmap.recycle();
        }
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_PAY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The background colour is re-applied on every resume, so a theme colour changed elsewhere
        // shows up on return.
        mLayoutContainer.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    /**
     * Fetches the payment code for mCardNO and renders it. On success it restarts all three
     * timers. On failure it shows the server message and stops them.
     */
    private void getCardBarCodeNew() {
        setLoadingVisible(true);

        GetQrCodeRequestBody requestBody = new GetQrCodeRequestBody();
        requestBody.setMc_no(mCardNO);
        // The header value takes the form "Bearer " followed by the current token. The other
        // requests in this class build it the same way.
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest<>(Request.Method.GET, requestBody, new RestfulResponseListener<QRCodeInfoResponse>() {
            @Override
            public void onResponse(QRCodeInfoResponse response) {
                setLoadingVisible(false);
                if (response.isSuccess()) {
                    QRCodeInfoResponse data = response.getData();
                    // A success with null data changes nothing, so any timers already pending keep
                    // running.
                    if (data != null) {
                        mBbarcode = data.getCodeNumber();
                        // The 600 x 200 barcode first goes into both views. The large view is then
                        // switched to the rotated copy below, so the small view keeps the
                        // original.
                        Bitmap barCodeBitmap = ZxingUtils.createOneDCode(mBbarcode, 600, 200);
                        mBarCodeImage.setImageBitmap(barCodeBitmap);
                        mBarCodeImageLarge.setImageBitmap(barCodeBitmap);
                        if (mBarCodeBitmap != null) {
                            mBarCodeBitmap.recycle();
                        }
                        mBarCodeBitmap = barCodeBitmap;
                        // The rotated bitmap from BitmapUtils.rotateImage with 90 becomes the
                        // large view's image and replaces mBarCodeBitmapLarge.
                        barCodeBitmap = BitmapUtils.rotateImage(barCodeBitmap, 90);
                        mBarCodeImageLarge.setImageBitmap(barCodeBitmap);
                        if (mBarCodeBitmapLarge != null) {
                            mBarCodeBitmapLarge.recycle();
                        }
                        mBarCodeBitmapLarge = barCodeBitmap;
                        Bitmap qrCodeBitmap;
                        // A 500-pixel QR code with the app logo loaded from resources. If loading
                        // throws IOException the QR bitmap is null: both QR views are cleared, and
                        // tapping the small one no longer opens the large one.
                        try {
                            qrCodeBitmap = ZxingUtils.createQRCode(mBbarcode, 500, BitmapUtils.loadLongPic(TwoDimensionCodePayActivity.this.getApplicationContext(), R.drawable.app_logo_white_border));
                        } catch (IOException e) {
                            e.printStackTrace();
                            qrCodeBitmap = null;
                        }
                        mQRCodeImage.setImageBitmap(qrCodeBitmap);
                        mQRCodeImageLarge.setImageBitmap(qrCodeBitmap);
                        if (mQRCodeBitmap != null) {
                            mQRCodeBitmap.recycle();
                        }
                        mQRCodeBitmap = qrCodeBitmap;
                        //二维码开始刷新逻辑
                        mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_UPDATE_QRCODE, DURATION_UPDATE_QRCODE);
                        //条码开启轮询
                        mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                        mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_STATUS, DURATION_CHECK_QRCODE_STATUS);
                        //检查支付类型
                        mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                        // All three timers restart from this moment. With a new code, the first
                        // type check comes 3 s later, the first status check 5 s later and the
                        // next refresh 10 minutes later.
                        mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_TYPE, DURATION_CHECK_QRCODE_TYPE);
                    }
                } else {
                    // On a failed fetch the user gets the server's message, and all polling stops
                    // until a manual refresh or a dialog triggers another fetch.
                    MainAppLike.makeToast(response.getMsg());
                    mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                    mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                }
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network errors go to the base handler. Timers already pending are left as they
                // were.
                handleError(volleyError);
            }
        }));
    }

    /**
     * 获取二维码支付类型
     */
    private void getBarCodeType() {
        // Asks the server how the current code is being used. This is polled every 3 s and turns
        // into the details dialog when a positive amount appears.
        final GetBarCodeTypeRequestBody requestBody = new GetBarCodeTypeRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        requestBody.setCode_number(mBbarcode);
        addRequest(new RestfulRequest<>(Request.Method.GET, requestBody, new RestfulResponseListener<QRCodeTypeResponse>() {
            @Override
            public void onResponse(QRCodeTypeResponse response) {
                if (response.isSuccess()) {
                    QRCodeTypeResponse codeTypeResponse = response.getData();
                    // Only type 0 is acted on. Other types, and unsuccessful responses, change
                    // nothing, so the 3 s poll simply continues.
                    if (codeTypeResponse.getType() == 0) {
                        // The amount has to be non-empty and, parsed as a float, not below 0.01.
                        // For example "12.50" gives 12.5 and opens the details dialog, while
                        // "0.00" gives 0.0 and shows the no-balance alert.
                        if (!TextUtils.isEmpty(codeTypeResponse.getSwipeAmount()) && !(Float.valueOf(codeTypeResponse.getSwipeAmount()) < 0.01f)) {
                            // Stopping all three timers freezes the current code while the user
                            // decides. The details dialog's dismiss listener later fetches a new
                            // code, and that restarts them.
                            mHandler.removeMessages(MESSAGE_UPDATE_QRCODE);
                            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                            mHandler.removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                            openPayDetailDialog(TwoDimensionCodePayActivity.this, codeTypeResponse);
                        } else {
                            // The timers keep running in this branch. Confirming the alert fetches
                            // a new code, which restarts every timer from zero.
                            showAlert(TwoDimensionCodePayActivity.this, "您的账户无可用余额，请与药店明确是否进行现金交易", new CommonAlertDialog.OnComfirmClickListener() {
                                @Override
                                public void onConfirmClick() {
                                    requestCardBarCode(TwoDimensionCodePayActivity.this);
                                }
                            });
                        }
                    }
                }
            }

            // Errors are ignored here, and the next scheduled type check tries again 3 s later.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }));
    }

    /**
     * 验证密码
     */
    private void verifyPwd(String password) {
        // Posts the entered password together with the current code number. The outcome is shown
        // on the keyboard dialog.
        PwdValidateRequestBody requestBody = new PwdValidateRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        requestBody.setPwd(password);
        requestBody.setCode_number(mBbarcode);
        RestfulRequest<BaseGateResponse> request = new RestfulRequest<BaseGateResponse>(Request.Method.POST, requestBody, new RestfulResponseListener<BaseGateResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleError(volleyError);
                setLoadingVisible(false);
                getKeyboardDialog(TwoDimensionCodePayActivity.this).showLoading(false, "");
            }

            @Override
            public void onResponse(BaseGateResponse response) {
                // A non-zero rc means the password was rejected. The spinner is hidden, the
                // server's message is shown, and confirming clears the typed digits for another
                // try.
                if (response.getRc() != 0) {
                    getKeyboardDialog(TwoDimensionCodePayActivity.this).showLoading(false, "");
                    showAlert(TwoDimensionCodePayActivity.this, response.getMsg(), new CommonAlertDialog.OnComfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            getKeyboardDialog(TwoDimensionCodePayActivity.this).clearPassword();
                        }
                    });
                } else {
                    // If rc is 0 the server accepted the password. The spinner text changes, a
                    // status poll starts with isPswPay true, and the 60 s receipt timeout is
                    // armed.
                    getKeyboardDialog(TwoDimensionCodePayActivity.this).showLoading(true, "支付中，等待确认...");
                    requestBarCodeStatus(TwoDimensionCodePayActivity.this, true);
                    getHandler(TwoDimensionCodePayActivity.this).sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_PAY, DURATION_CHECK_QRCODE_PAY);
                }
            }
        });
        // The spinner is shown before the request is queued. verifyPwd is reached only from the
        // keyboard's onPasswordComplete, so mKeyboardDialog already exists here.
        mKeyboardDialog.showLoading(true, "支付中，正在验证...");
        addRequest(request);
    }

    /**
     * 获取二维码状态
     */
    private void getCardBarCodeStatusNew(boolean isPswPay) {
        // Checks whether the current code has been paid or has become invalid. The Handler calls
        // it every 5 s, and the password path calls it once with isPswPay true.
        GetBarCodeStatusRequestBody requestBody = new GetBarCodeStatusRequestBody();
        requestBody.setCode_number(mBbarcode);
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        // With isPswPay true, 5 s polling starts again. getBarCodeType stopped it when the details
        // dialog opened, so without this no further status check would follow password
        // verification.
        if (isPswPay) {
            mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_QRCODE_STATUS, DURATION_CHECK_QRCODE_STATUS);
        }
        addRequest(new RestfulRequest<>(Request.Method.GET, requestBody, new RestfulResponseListener<BarCodeStatusResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed status request hides the page spinner and defers to the base handler.
                // Any scheduled poll still goes ahead.
                setLoadingVisible(false);
                handleError(volleyError);
            }

            @Override
            public void onResponse(BarCodeStatusResponse barCodeStatusResponse) {
                if (barCodeStatusResponse.isSuccess()) {
                    // Code 0 means paid. The spinner is hidden and the receipt timeout cancelled.
                    // If the keyboard is visible it shows success, and the details dialog is
                    // dismissed, which fetches a fresh code. Other codes change nothing.
                    if (barCodeStatusResponse.getData().getCode() == 0) {  //0: 已支付
                        // Regular 5 s polls run before any payment, when no keyboard dialog has
                        // been created yet, hence the null check.
                        if (getKeyboardDialog(TwoDimensionCodePayActivity.this) != null) {
                            getKeyboardDialog(TwoDimensionCodePayActivity.this).showLoading(false, "");
                        }
                        getHandler(TwoDimensionCodePayActivity.this).removeMessages(MESSAGE_CHECK_QRCODE_PAY);
                        if (getKeyboardDialog(TwoDimensionCodePayActivity.this) != null && getKeyboardDialog(TwoDimensionCodePayActivity.this).isShowing()) {
                            getKeyboardDialog(TwoDimensionCodePayActivity.this).setPaySuccess(true);
                            // The keyboard opens only from the details dialog's confirm action, so
                            // the details dialog exists whenever the keyboard is showing.
                            getPaymentSMZPDetailsDialog(TwoDimensionCodePayActivity.this).dismiss();
                        }
                    }
                } else {
                    // An unsuccessful response with rc other than 1 is treated as an invalid code.
                    // The dialog is created lazily, then status and type polling stop. The refresh
                    // timer is left running, so a new code still arrives within 10 minutes. rc 1
                    // is ignored.
                    int rc = barCodeStatusResponse.getRc();
                    if (rc != 1) {
                        if (getBarCodeLoseDialog(TwoDimensionCodePayActivity.this) == null) {
                            setBarCodeLoseDialog(TwoDimensionCodePayActivity.this, new BarCodeLoseEfficacyDialog(TwoDimensionCodePayActivity.this));
                        }

                        // The dialog is skipped once the activity is finishing.
                        if (!isFinishing()) {
                            getBarCodeLoseDialog(TwoDimensionCodePayActivity.this).show();
                        }
                        getHandler(TwoDimensionCodePayActivity.this).removeMessages(MESSAGE_CHECK_QRCODE_STATUS);
                        getHandler(TwoDimensionCodePayActivity.this).removeMessages(MESSAGE_CHECK_QRCODE_TYPE);
                    }
                }
            }
        }));
    }

    /**
     * One alert dialog is reused. Its text and listener are set after show(), and each call
     * replaces the previous listener. Callers pass null when confirming needs no action.
     */
    private void showAlertDialog(String text, CommonAlertDialog.OnComfirmClickListener listener) {
        if (mCommonAlertDialog == null) {
            mCommonAlertDialog = new CommonAlertDialog(this);
        }
        mCommonAlertDialog.show();
        mCommonAlertDialog.setTips(text)
                .setConfirmText("确定").
                setOnConfirmClickListener(listener);
    }

    /**
     * Same reuse pattern as the alert: one confirm dialog whose message and OK listener are
     * replaced on each call.
     */
    private void showConfirmDialog(String text, YiBaoDialog.ClickOkListener listener) {
        if (mCommonConfirmDialog == null) {
            mCommonConfirmDialog = new CommonConfirmDialog(this);
        }
        mCommonConfirmDialog.show();
        mCommonConfirmDialog.setMsg(text)
                .setConfirmText("确定").
                setClickOkListener(listener);
    }

    /**
     * The keyboard dialog is built once, with a dismiss listener that cancels the receipt timeout.
     * Its keyboard listener is replaced on every open. The digit count comes from the card's
     * issuer, so mCardNO must be found in EcardListHelper.
     */
    private void showKeyDialog() {
        if (mKeyboardDialog == null) {
            mKeyboardDialog = new KeyboardDialog(this);
            mKeyboardDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getHandler(TwoDimensionCodePayActivity.this).removeMessages(MESSAGE_CHECK_QRCODE_PAY);
                }
            });
        }
        mKeyboardDialog.setKeyboardLintener(new IKeyboardListener() {
            @Override
            public void onClose() {
                // In state 1 only the keyboard closes and the details dialog stays. In any other
                // state both close, and closing the details dialog fetches a new code.
                if (getKeyboardDialog(TwoDimensionCodePayActivity.this).getState() == 1) {
                    getKeyboardDialog(TwoDimensionCodePayActivity.this).dismiss();
                } else {
                    getPaymentSMZPDetailsDialog(TwoDimensionCodePayActivity.this).dismiss();
                    getKeyboardDialog(TwoDimensionCodePayActivity.this).dismiss();
                }
            }

            @Override
            public void onForgetPwd() {
                showAlert(TwoDimensionCodePayActivity.this, "如您忘记密码，请前往服务号设置界面进行找回密码操作！", null);
            }

            @Override
            public void onPasswordChange(String s) {

            }

            @Override
            public void onPasswordComplete(String password) {
                // Each completed entry sends one verification request.
                verifyPassword(TwoDimensionCodePayActivity.this, password);
            }
        });
        mKeyboardDialog.show();
        MCard mCard = EcardListHelper.getInstance().getMCard(mCardNO);
        mKeyboardDialog.setPasswordCount(EcardListHelper.passwordAmount(mCard.getIssuer()));
    }

    /**
     * Created once with its listeners attached. Later calls only show it again and refresh its
     * amounts from the latest type response.
     */
    private void showPayDetailDialog(QRCodeTypeResponse codeTypeResponse) {
        if (mPaymentSMZPDetailsDialog == null) {
            mPaymentSMZPDetailsDialog = new PaymentSMZPDetailsDialog(this);
            mPaymentSMZPDetailsDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object args) {
                    if (args instanceof Integer) {
                        int flag = (Integer) args;
                        switch (flag) {
                            case PaymentSMZPDetailsDialog.CLOSE_WINDOW:
                                // Closing asks for confirmation first. Only OK dismisses the
                                // details dialog.
                                showConfirm(TwoDimensionCodePayActivity.this, "确认放弃支付吗？",
                                        new YiBaoDialog.ClickOkListener() {
                                            @Override
                                            public void onActionOK() {
                                                getPaymentSMZPDetailsDialog(TwoDimensionCodePayActivity.this).dismiss();
                                            }
                                        });
                                break;
                            case PaymentSMZPDetailsDialog.CONFIRM_PAY:
                                // Confirming opens the password keyboard on top of the details
                                // dialog, which stays open.
                                openKeyDialog(TwoDimensionCodePayActivity.this);
                                break;
                        }
                    }
                }
            });
            // Every dismissal fetches a new code and restarts all timers. That includes
            // abandoning, paying, or closing from the keyboard.
            mPaymentSMZPDetailsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    requestCardBarCode(TwoDimensionCodePayActivity.this);
                }
            });
        }
        mPaymentSMZPDetailsDialog.show();
        mPaymentSMZPDetailsDialog.updatePaymentInfo(codeTypeResponse);
    }

    /**
     * These static helpers give anonymous listeners an explicit route, through the activity
     * reference, to its private methods and fields.
     */
    public static void showAlert(TwoDimensionCodePayActivity activity, String text,
            CommonAlertDialog.OnComfirmClickListener listener) {
        activity.showAlertDialog(text, listener);
    }

    public static void showConfirm(TwoDimensionCodePayActivity activity, String text, YiBaoDialog.ClickOkListener listener) {
        activity.showConfirmDialog(text, listener);
    }

    public static void openKeyDialog(TwoDimensionCodePayActivity activity) {
        activity.showKeyDialog();
    }

    public static void openPayDetailDialog(TwoDimensionCodePayActivity activity, QRCodeTypeResponse codeTypeResponse) {
        activity.showPayDetailDialog(codeTypeResponse);
    }

    public static void verifyPassword(TwoDimensionCodePayActivity activity, String password) {
        activity.verifyPwd(password);
    }

    /**
     * Returns null until setBarCodeLoseDialog has stored a dialog. The status callback creates it
     * on first use.
     */
    public static BarCodeLoseEfficacyDialog getBarCodeLoseDialog(TwoDimensionCodePayActivity activity) {
        return activity.mBarCodeLoseDialog;
    }

    /**
     * Returns the single Handler that every timer in this class is posted to.
     */
    public static Handler getHandler(TwoDimensionCodePayActivity activity) {
        return activity.mHandler;
    }

    /**
     * Null until showKeyDialog has run once. Callers on the polling path check for that.
     */
    public static KeyboardDialog getKeyboardDialog(TwoDimensionCodePayActivity activity) {
        return activity.mKeyboardDialog;
    }

    /**
     * Null until showPayDetailDialog has run once.
     */
    public static PaymentSMZPDetailsDialog getPaymentSMZPDetailsDialog(TwoDimensionCodePayActivity activity) {
        return activity.mPaymentSMZPDetailsDialog;
    }

    public static void setBarCodeLoseDialog(TwoDimensionCodePayActivity activity, BarCodeLoseEfficacyDialog dialog) {
        activity.mBarCodeLoseDialog = dialog;
    }

    /**
     * Runs one type check. The Handler calls it every 3 s.
     */
    public static void requestBarCodeType(TwoDimensionCodePayActivity activity) {
        activity.getBarCodeType();
    }

    /**
     * Used by the Handler, the no-balance alert and the details dialog's dismiss listener to fetch
     * a new code and restart the timers.
     */
    public static void requestCardBarCode(TwoDimensionCodePayActivity activity) {
        activity.getCardBarCodeNew();
    }

    /**
     * isPswPay true also restarts 5 s status polling before the request is sent.
     */
    public static void requestBarCodeStatus(TwoDimensionCodePayActivity activity, boolean isPswPay) {
        activity.getCardBarCodeStatusNew(isPswPay);
    }
}
