/*
 * Non-cancellable prompt with close, continue and share actions, each forwarded to a listener the
 * caller sets, plus two tip texts filled by setTips. Continue always dismisses before calling its
 * listener. Share leaves the dialog open. Close dismisses only when a close listener is set.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class UpgradeToBeMotherDialog extends YiBaoDialog {

    ImageView mIvClose;
    TextView mTvMotherTip;
    TextView mTvTips;
    Button mBtnContinueAdd;
    Button mBtnShare;
    View.OnClickListener mAddListener;
    View.OnClickListener mShareListener;
    View.OnClickListener mCloseListener;

    public UpgradeToBeMotherDialog(Context context) {
        super(context, R.layout.dialog_to_be_mother);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // Back presses and outside taps are disabled, leaving the buttons as the only way to close
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mIvClose = (ImageView)findViewById(R.id.iv_close);
        mTvMotherTip =(TextView) findViewById(R.id.tv_mother_tips);
        mTvTips =(TextView) findViewById(R.id.tv_tips);
        mBtnContinueAdd =(Button) findViewById(R.id.btn_continue_add);
        mBtnShare =(Button) findViewById(R.id.btn_share);
        // The dialog handles all three clicks itself and routes them in onClick.
        mIvClose.setOnClickListener(this);
        mBtnContinueAdd.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(mBtnContinueAdd == v){
            // Dismissed even when no add listener is set.
            dismiss();
            if(mAddListener!=null){
                mAddListener.onClick(v);
            }
        }else if(v == mBtnShare){
            if(mShareListener!=null){
                mShareListener.onClick(v);
            }
        }else if(v == mIvClose){
          // Without a close listener, tapping close does nothing, and since the dialog is not
          // cancellable it stays shown.
          if(mCloseListener!=null){
              dismiss();
              mCloseListener.onClick(v);
          }
        }
    }

    public void setAddListener(View.OnClickListener addListener){
        mAddListener = addListener;
    }
    public void setShareListener(View.OnClickListener shareListener){
        mShareListener = shareListener;
    }
    public void setCloseListener(View.OnClickListener closeListener){
        mCloseListener = closeListener;
    }
    /**
     * Writes into views bound by initUI, so it needs that to have run.
     */
    public void setTips(String motherTip,String tips){
        mTvMotherTip.setText(motherTip);
        mTvTips.setText(tips);
    }

    @Override
    public void show() {
        super.show();
        // Full width is applied after super.show() on every show.
        setFullWidth();
    }
}
