/*
 * Dialog that announces a new result, with a single btn_see view that shows a toast and closes the
 * dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * 新结果的对话框
 */
public class NewResultDialog extends YiBaoDialog {

    private View mBtn;

    public NewResultDialog(Context context, int themeResId) {
        super(context, R.layout.dialog_new_result,R.style.hkwbasedialog);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtn=findViewById(R.id.btn_see);
        mBtn.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v==mBtn) {
            // The button only shows the fixed "点击查看" toast and dismisses; it opens nothing and
            // gives the caller no callback.
            MainAppLike.makeToast("点击查看");
            dismiss();
        }
    }
}
