/*
 * Two-page full-screen guide that back presses and outside touches cannot cancel. The first tap on
 * the root view swaps the first image for the second. The next tap notifies the cancel listener
 * and dismisses the dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class HomeGuideDialog extends YiBaoDialog {

    private View mViewGuideRoot;
    private View mViewGuide1;
    private View mViewGuide2;

    public HomeGuideDialog(Context context) {
        super(context, R.layout.dialog_home_guide);
    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Each time initState runs, the guide goes back to its first page.
        mViewGuide1.setVisibility(View.VISIBLE);
        mViewGuide2.setVisibility(View.GONE);
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);

        mViewGuide1 = findViewById(R.id.image_guide_1);
        mViewGuide2 = findViewById(R.id.image_guide_2);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            // The first image's visibility is the only page state; no separate counter is kept.
            if (mViewGuide1.getVisibility() == View.VISIBLE) {
                mViewGuide1.setVisibility(View.GONE);
                mViewGuide2.setVisibility(View.VISIBLE);
            }else{
                if (mClickCancelListener != null){
                    mClickCancelListener.onActionCancel();
                }
                dismiss();
            }
        }
    }

}
