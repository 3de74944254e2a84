/*
 * Notice dialog that cannot be cancelled, with a title and message. It shows either a single alert
 * button or a cancel/confirm pair. The setters return the dialog for chaining and need initUI to
 * have found the views first. Any button dismisses the dialog, then calls a listener: cancel calls
 * the cancel listener, while confirm and alert both call the OK listener.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;

import norvidor.protocal.R;

/**
 * The ids tv_title and btn_cancel come from norvidor.protocal.R, while the other ids and the layout
 * come from com.norvidor.xingye.R. Both sets must resolve to views in dialog_home_notice.
 */
public class HomeNoticeDialog extends YiBaoDialog {

    private TextView tvTitle;
    private TextView tvMsg;
    private Button btnCancel;
    private Button btnConfirm;
    private Button btnAlert;
    private View mLayoutConfirm;

    public HomeNoticeDialog(Context context) {
        super(context, com.norvidor.xingye.R.layout.dialog_home_notice);
    }

    @Override
    public void initUI() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvMsg = (TextView) findViewById(com.norvidor.xingye.R.id.tv_msg);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnConfirm = (Button) findViewById(com.norvidor.xingye.R.id.btn_confirm);
        mLayoutConfirm = findViewById(com.norvidor.xingye.R.id.layout_confirm);
        btnAlert = (Button) findViewById(com.norvidor.xingye.R.id.btn_alert);

        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnAlert.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Type 1 shows only the alert button; any other value, including 0, shows the confirm layout
     * holding cancel and confirm.
     */
    public HomeNoticeDialog showAlertView(int type){
        if(type == 1){
            btnAlert.setVisibility(View.VISIBLE);
            mLayoutConfirm.setVisibility(View.GONE);
        }else{
            btnAlert.setVisibility(View.GONE);
            mLayoutConfirm.setVisibility(View.VISIBLE);
        }

        return this;
    }

    public HomeNoticeDialog setNoticeTitle(String title){
        tvTitle.setText(title);
        return this;
    }

    public HomeNoticeDialog setNoticeMsg(String msg){
        tvMsg.setText(msg);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before a listener runs, so listener code always runs after the
        // dialog has closed.
        dismiss();
        if(v == btnCancel){
            if(mClickCancelListener != null){
                mClickCancelListener.onActionCancel();
            }
        }else if (v == btnConfirm){
            if(mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }else if(v == btnAlert){
            if(mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }
    }
}
