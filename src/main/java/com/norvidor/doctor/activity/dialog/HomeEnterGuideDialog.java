/*
 * Full-screen guide overlay that back presses and outside touches cannot cancel. In the shown
 * code, a tap on its root view is the only way to close it.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class HomeEnterGuideDialog extends YiBaoDialog{

    private View mViewGuideRoot;
    public HomeEnterGuideDialog(Context context) {
        super(context,R.layout.dialog_home_enter_guide);
    }

    @Override
    public void initUI() {
        mViewGuideRoot = findViewById(R.id.guide_root);
        mViewGuideRoot.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullHeight();
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if(v == mViewGuideRoot){
            dismiss();
        }
    }
}
