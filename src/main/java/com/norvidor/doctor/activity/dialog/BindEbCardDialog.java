/*
 * Collects a card number and password in a dialog and submits a bind request for them. initUI
 * looks up the views, and initManager relies on those fields to attach its listeners. Editing
 * either field hides the error message. Dismissing hides the loading overlay. A number keyboard
 * makes the dialog full height while it is shown. Pressing bind validates the input and queues a
 * request that carries the hashed password, then blocks input. The caller later reports the
 * outcome through setError or showLoading.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.MD5Utils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.view.keyboard.KeyboardType;
import com.norvidor.doctor.view.keyboard.SecurityConfigure;
import com.norvidor.doctor.view.keyboard.SecurityEditText;
import com.norvidor.doctor.view.keyboard.SecurityKeyboard;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.user.request.JbuBindEbCardRequest;
import norvidor.protocal.user.request.entity.JbuBindEbCardEntity;

public class BindEbCardDialog extends YiBaoAutoSizeDialog {
    /**
     * Tag keys under which the request carries the number and password exactly as typed.
     */
    public static final int KEY_CARD_NO = 1;
    public static final int KEY_PASSWORD = 2;
    /**
     * Values for show(int): 0 selects the claim-card labels and any other value the health-card
     * labels.
     */
    public static final int TYPE_CLAIM_CARD = 0;
    public static final int TYPE_HEALTH_CARD = 1;
    private View mBtnBind;
    private View mBtnClear;
    private View mDialogLoading;
    private EditText mEditEcardNo;
    private SecurityEditText mEditEcardPass;
    /**
     * Window height before the keyboard first expands the dialog; it is restored when the keyboard
     * hides.
     */
    private int mHeight;
    private SecurityKeyboard securityKeyboard;
    private TextView mTextDialogTitle;
    private TextView mTextCardTitle;
    private TextView mTextPasswordTitle;
    private TextView mTvError;

    public BindEbCardDialog(Context context) {
        super(context, R.layout.dialog_bindebcard, R.style.hkwbasedialog);
    }

    public String cardNO() {
        return this.mEditEcardNo.getText().toString();
    }

    public String cardPWord() {
        return this.mEditEcardPass.getText().toString();
    }

    public void clear() {
        this.mEditEcardNo.setText("");
        this.mEditEcardPass.setText("");
        this.mTvError.setText("");
    }

    @Override
    protected void initManager() {
        // Read before any keyboard resize, so it holds the dialog's normal height.
        this.mHeight = getWindow().getAttributes().height;
        this.mEditEcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    BindEbCardDialog.this.mBtnClear.setVisibility(View.VISIBLE);
                } else {
                    BindEbCardDialog.this.mBtnClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Hiding a stale error here matters because onClick refuses to submit while the
                // error is visible.
                if (BindEbCardDialog.this.mTvError.getVisibility() == View.VISIBLE) {
                    BindEbCardDialog.this.mTvError.setVisibility(View.GONE);
                }
            }
        });
        this.mEditEcardPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (BindEbCardDialog.this.mTvError.getVisibility() == View.VISIBLE) {
                    BindEbCardDialog.this.mTvError.setVisibility(View.GONE);
                }
            }
        });
        // Hides the overlay on dismiss so reopening the dialog does not show an old spinner.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BindEbCardDialog.this.mDialogLoading.setVisibility(View.GONE);
            }
        });
        SecurityConfigure securityConfigure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        this.securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), securityConfigure);
        // Expand the dialog while the keyboard is shown, restore its height afterwards
        this.securityKeyboard.setOnKeyboardStateListener(new SecurityKeyboard.OnKeyboardStateListener() {
            @Override
            public void onHide() {
                BindEbCardDialog.this.setHeight(BindEbCardDialog.this.mHeight);
            }

            @Override
            public void onShow() {
                BindEbCardDialog.this.setFullHeight();
            }
        });
    }

    @Override
    protected void initState() {
        setFullWidth();
        // FLAG_SECURE stops screenshots and shows the window blank in the recent-apps view while
        // the password is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void initUI() {
        this.mTextDialogTitle = (TextView) findViewById(R.id.dialog_title);
        this.mTextCardTitle = (TextView) findViewById(R.id.card_title);
        this.mTextPasswordTitle = (TextView) findViewById(R.id.password_title);
        this.mEditEcardNo = ((EditText) findViewById(R.id.ecard_no));
        this.mEditEcardPass = ((SecurityEditText) findViewById(R.id.ecard_pass));
        this.mBtnClear = findViewById(R.id.ecardno_clear);
        this.mBtnBind = findViewById(R.id.btn_bind);
        this.mBtnClear.setOnClickListener(this);
        this.mBtnBind.setOnClickListener(this);
        this.mDialogLoading = findViewById(R.id.dialog_loading);
        // Swallow touches while loading
        this.mDialogLoading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return true;
            }
        });
        this.mTvError = ((TextView) findViewById(R.id.tv_error));
    }

    @Override
    public void onClick(View v) {
        if (v == this.mBtnClear) {
            this.mEditEcardNo.setText("");
        }
        if (v == this.mBtnBind) {
            // A server error stays visible until the user edits a field, so resubmitting the same
            // values is refused.
            if (this.mTvError.getVisibility() == View.VISIBLE) {
                MainAppLike.makeToast("当前卡号密码错误，请修改后重试");
                return;
            }
            // The entity uses the trimmed number, while the tags set below hold the fields
            // untrimmed.
            String noStr = mEditEcardNo.getText().toString().trim();
            if (noStr.equals("")) {
                MainAppLike.makeToast("请输入理赔服务号");
                return;
            }
            String passwdStr = mEditEcardPass.getText().toString();
            if (passwdStr.equals("")) {
                MainAppLike.makeToast("请输入密码");
                return;
            }

            JbuBindEbCardRequest request = new JbuBindEbCardRequest();
            request.setTag(KEY_CARD_NO, mEditEcardNo.getText().toString());
            request.setTag(KEY_PASSWORD, mEditEcardPass.getText().toString());

            JbuBindEbCardEntity requestEntity = new JbuBindEbCardEntity();
            requestEntity.setMc_no(noStr);
            // Hashes the upper-cased number followed by the untrimmed password. For example,
            // number "ab12" and password "9999" hash the string "AB129999".
            requestEntity.setEb_pass_word(MD5Utils.md5(noStr.toUpperCase() + passwdStr));

            PostDataCreator dataCreator = new PostDataCreator<>();
            addRequest(request,
                    dataCreator.getPostData(request.getKey(), requestEntity));
            // Loading disables both fields and touch-outside cancel until showLoading(false) or
            // dismiss.
            showLoading(true);
        }
    }

    /**
     * Makes the error visible as well as setting its text, which blocks the next submit until an
     * edit.
     */
    public void setError(String error) {
        this.mTvError.setVisibility(View.VISIBLE);
        this.mTvError.setText(error);
    }

    /**
     * Labels are set after super.show(), so each call can switch the type on a reused dialog.
     */
    public void show(int type) {
        super.show();
        mTextDialogTitle.setText(type == TYPE_CLAIM_CARD ? "新增理赔服务号" : "新增健康服务号");
        mTextCardTitle.setText(type == TYPE_CLAIM_CARD ? "理赔服务号" : "健康服务号");
        mTextPasswordTitle.setText(type == TYPE_CLAIM_CARD ? "直付理赔密码" : "支付密码");
    }

    /**
     * Passing false restores the fields and touch-outside cancel. Passing true sets the overlay
     * that swallows touches.
     */
    public void showLoading(boolean loading) {
        int visible = loading ? View.VISIBLE : View.GONE;
        this.mDialogLoading.setVisibility(visible);
        this.mEditEcardPass.setEnabled(!loading);
        this.mEditEcardNo.setEnabled(!loading);
        setCanceledOnTouchOutside(!loading);
    }
}
