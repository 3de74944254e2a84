/*
 * Bottom-anchored confirmation dialog for a one-time archive authorization, where confirm is
 * enabled only while the consent checkbox is ticked. initUI ties the checkbox to the confirm
 * button's enabled state and then ticks the box by default. onClick dismisses on any click and,
 * for confirm, calls the no-argument listener. initState uses the same bottom position, margins
 * and animation as the other archive authorization dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class AuthorizationForArchivesOnceDialog extends YiBaoDialog {
    private CheckBox mCheckBox;
    private Button mBtnConfirm;

    private OnAuthOnceListener mOnAuthOnceListener;

    public AuthorizationForArchivesOnceDialog(Context context) {
        super(context, R.layout.dialog_auth_once_for_archives);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mCheckBox = findViewById(R.id.cb_auth_once);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mBtnConfirm.setEnabled(isChecked);
            }
        });

        findViewById(norvidor.protocal.R.id.btn_cancel).setOnClickListener(this);
        // This is assigned before the setChecked(true) below, because a change from unchecked
        // fires the checkbox listener, which reads mBtnConfirm.
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(this);

        // 默认同意授权
        mCheckBox.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        dismiss();

        if (v.getId() == R.id.btn_confirm) {
            if (mOnAuthOnceListener != null) {
                // This runs only after dismiss, and only for confirm, which can be pressed only
                // while the box is ticked.
                mOnAuthOnceListener.onSelected();
            }
        }
    }

    @Override
    public void initState() {
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        attr.y = 20;
        int width = ViewUtils.getScreenWidth(getContext());
        // The width is the screen width minus 20 pixels per side, so a 720-pixel screen gives 680.
        attr.width = width - 2 * 20;
        window.setAttributes(attr);
        window.setWindowAnimations(R.style.dialog_animation);

    }

    public interface OnAuthOnceListener {
        void onSelected();
    }

    /**
     * This replaces any earlier listener; with null, confirm only closes the dialog.
     */
    public void setOnAuthOnceListener(OnAuthOnceListener onAuthOnceListener) {
        mOnAuthOnceListener = onAuthOnceListener;
    }
}
