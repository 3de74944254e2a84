/*
 * Full-width picker with the same view ids as the two-choice gender picker but with the codes
 * swapped. The comm_martalyihun view reports 2 and comm_martalweihun reports 1 to
 * mItemSelectListener, each moving the check mark before the dialog closes; the title only closes
 * it.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class SelectMaritalStatusDialog extends YiBaoDialog{
    private View mViewTitle;
    private View mViewMarried;
    private View mViewUnMarried;
    private ImageView mImageCheckOne;
    private ImageView mImageCheckTwo;
    public SelectMaritalStatusDialog(Context context) {
        super(context, R.layout.activity_maritalstatus, R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mViewMarried = findViewById(R.id.comm_martalyihun);
        mViewUnMarried = findViewById(R.id.comm_martalweihun);
        mImageCheckOne = (ImageView) findViewById(R.id.checked_imageone);
        mImageCheckTwo = (ImageView) findViewById(R.id.checked_imagetwo);

        mViewTitle.setOnClickListener(this);
        mViewMarried.setOnClickListener(this);
        mViewUnMarried.setOnClickListener(this);		
    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle){
            dismiss();
        }

        // Callers must use this dialog's mapping, 2 for this view, not the gender picker's 1 for
        // the same view id.
        if (v == mViewMarried) {
            if (mItemSelectListener != null){
                mItemSelectListener.onItemSelect(2);
                mImageCheckOne.setVisibility(View.VISIBLE);
                mImageCheckTwo.setVisibility(View.GONE);
            }
            dismiss();
        }

        if (v == mViewUnMarried) {
            // Without a listener the marks are left untouched and the tap only dismisses.
            if (mItemSelectListener != null){
                mItemSelectListener.onItemSelect(1);
                mImageCheckOne.setVisibility(View.GONE);
                mImageCheckTwo.setVisibility(View.VISIBLE);
            }
            dismiss();
        }

    }
}
