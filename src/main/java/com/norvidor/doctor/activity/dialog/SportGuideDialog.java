/*
 * A full-screen guide that cannot be cancelled and steps through three images. Each tap on the
 * root view advances from image 1 to 2 to 3. A tap on the third image notifies the cancel
 * listener, if one is set, and dismisses the dialog. initState reads the guide views, so initUI
 * must have bound them before initState runs.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class SportGuideDialog extends YiBaoDialog {

    public SportGuideDialog(Context context) {
        super(context, R.layout.dialog_sport_guide);
    }

    private View mGuide1,mGuide2,mGuide3,mViewGuideRoot;

    @Override
    public void initState() {
        // Back presses and outside taps are disabled, so tapping through all three images is the
        // only way to close the guide.
        setFullHeight();
        setFullWidth();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

        // Every time the state is initialised, the guide restarts at the first image.
        mGuide1.setVisibility(View.VISIBLE);
        mGuide2.setVisibility(View.GONE);
        mGuide3.setVisibility(View.GONE);
    }

    @Override
    public void initUI() {
        mGuide1 = findViewById(R.id.image_guide_1);
        mGuide2 = findViewById(R.id.image_guide_2);
        mGuide3 = findViewById(R.id.image_guide_3);
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mViewGuideRoot) {
            // The visibility of the first two images is the only record of progress. For example,
            // when image 2 is showing, a tap hides it and shows image 3.
            if (mGuide1.getVisibility() == View.VISIBLE) {
                mGuide1.setVisibility(View.GONE);
                mGuide2.setVisibility(View.VISIBLE);
                mGuide3.setVisibility(View.GONE);
            } else if (mGuide2.getVisibility() == View.VISIBLE) {
                mGuide1.setVisibility(View.GONE);
                mGuide2.setVisibility(View.GONE);
                mGuide3.setVisibility(View.VISIBLE);
            } else {
                // Finishing the guide is signalled through the cancel listener, not the OK
                // listener.
                if (mClickCancelListener != null) {
                    mClickCancelListener.onActionCancel();
                }
                dismiss();
            }
        }
    }
}
