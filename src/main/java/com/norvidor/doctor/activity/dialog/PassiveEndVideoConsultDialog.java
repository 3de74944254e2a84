/*
 * Blocking notice that can only be closed by its tv_know view. The back key and outside touches
 * are both disabled; a tap on tv_know dismisses the dialog and then calls OnKnowListener if one is
 * set.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * 通话被动终结时候的提示框
 */
public class PassiveEndVideoConsultDialog extends YiBaoDialog {

    private OnKnowListener mOnKnowListener;

    public PassiveEndVideoConsultDialog(Context context) {
        super(context, R.layout.dialog_video_chat_finish_tips);
    }

    @Override
    public void initState() {
        // With both cancel paths off, tv_know is the only way out, so onKnow cannot be skipped by
        // cancelling.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        findViewById(R.id.tv_know).setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        // Matched by view id because no field keeps the view; dismiss is called first, so onKnow
        // runs after the dialog has begun closing.
        if (v.getId()==R.id.tv_know){
            dismiss();
            if (mOnKnowListener!=null){
                mOnKnowListener.onKnow();
            }
        }
    }

    /**
     * Optional; while it is null, tapping tv_know only dismisses.
     */
    public void setOnKnowListener(OnKnowListener onKnowListener) {
        mOnKnowListener = onKnowListener;
    }

    public interface OnKnowListener{
        void onKnow();
    }
}
