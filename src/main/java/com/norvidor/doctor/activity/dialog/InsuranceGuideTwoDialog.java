/*
 * Shows a full-screen guide overlay that cannot be cancelled. Its only exit is a tap on the root
 * view, which calls the inherited cancel listener if one is set and then dismisses.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class InsuranceGuideTwoDialog extends YiBaoDialog {

    private View mViewGuide1;
    private View mViewGuide2;
    private View mViewGuideRoot;

    public InsuranceGuideTwoDialog(Context context) {
        super(context, R.layout.dialog_insurance_guide_two);
    }

    /**
     * The guide views are looked up in initUI, so this has to run after initUI or the
     * setVisibility calls throw NullPointerException.
     */
    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        // With cancel and outside-touch cancel both off, a tap on the root view is the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mViewGuide1.setVisibility(View.VISIBLE);
        mViewGuide2.setVisibility(View.VISIBLE);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);

        mViewGuide1 = findViewById(R.id.image_guide_1);
        mViewGuide2 = findViewById(R.id.image_guide_2);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            dismiss();
        }
    }
}
