/*
 * Bottom-anchored dialog that asks how far archive access should be granted and reports the choice
 * as one of three int constants. Any button click dismisses the dialog. Only confirm then maps the
 * checked radio button to a constant and hands it to the registered listener. initState fixes the
 * window's position, width and animation.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AuthorizationForArchivesDialog extends YiBaoDialog {
    /**
     * These values are passed to OnAuthorizationSelectedListener, and NONE is also the result when
     * no known radio button is checked.
     */
    public static final int AUTHORIZATION_NONE = 0;
    public static final int AUTHORIZATION_ONCE = 1;
    public static final int AUTHORIZATION_FOREVER = 2;

    private RadioGroup mRgAuthorization;

    private OnAuthorizationSelectedListener mOnAuthorizationSelectedListener;

    public AuthorizationForArchivesDialog(Context context) {
        super(context, R.layout.dialog_authorization_for_archives);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mRgAuthorization = findViewById(R.id.rg_authorization);

        findViewById(norvidor.protocal.R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss is called for every click, so the listener below runs after the dialog has
        // started closing.
        dismiss();

        if (v.getId() == R.id.btn_confirm) {
            if (mOnAuthorizationSelectedListener != null) {
                int authorizationType = getAuthorizationType();
                mOnAuthorizationSelectedListener.onSelected(authorizationType);
            }
        }
    }

    /**
     * 获取授权的类型
     */
    private int getAuthorizationType() {
        int type = AUTHORIZATION_NONE;
        // RadioGroup returns -1 when nothing is checked, which matches neither id and so yields
        // AUTHORIZATION_NONE.
        int checkedId = mRgAuthorization.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_authorization_forever) {
            type = AUTHORIZATION_FOREVER;
        } else if (checkedId == R.id.rb_authorization_this_time) {
            type = AUTHORIZATION_ONCE;
        }

        return type;
    }

    @Override
    public void initState() {
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With bottom gravity, y lifts the dialog 20 pixels above the bottom edge.
        attr.y = 20;
        int width = ViewUtils.getScreenWidth(getContext());
        // This leaves a 20-pixel margin on each side, so a 1080-pixel-wide screen gives a
        // 1040-pixel dialog.
        attr.width = width - 2 * 20;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.dialog_animation);
    }

    public interface OnAuthorizationSelectedListener {
        void onSelected(int authorizationType);
    }

    /**
     * Only one listener is kept; with null, confirm just closes the dialog.
     */
    public void setOnAuthorizationSelectedListener(OnAuthorizationSelectedListener onAuthorizationSelectedListener) {
        mOnAuthorizationSelectedListener = onAuthorizationSelectedListener;
    }
}
