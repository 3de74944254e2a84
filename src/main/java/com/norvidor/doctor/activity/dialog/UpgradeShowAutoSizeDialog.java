/*
 * Congratulation dialog for reaching a new grade, with a medal image and the grade name. The
 * submit and close buttons only dismiss it. The setters write into views bound in initView, so
 * they need it to have run.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.norvidor.doctor.activity.base.BaseAutoSizeDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

public class UpgradeShowAutoSizeDialog extends BaseAutoSizeDialog implements View.OnClickListener{

    private AppCompatImageView mIvMembershipMedal;
    private TextView mTvGradName;
    private TextView mTvCongratulationGradeName;
    private AppCompatButton mTvSubmit;
    private AppCompatImageButton mIvClose;
    public UpgradeShowAutoSizeDialog(@NonNull Context context) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_upgrade_show_autosize;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mIvMembershipMedal = findViewById(R.id.iv_membership_medal);
        mTvGradName = findViewById(R.id.tv_grad_name);
        mTvCongratulationGradeName = findViewById(R.id.tv_congratulation_grade_name);
        mTvSubmit = findViewById(R.id.tv_submit);
        mIvClose = findViewById(R.id.iv_close);
        mTvSubmit.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        // Stretches the window to full height and width once the views are bound.
        setFullHeight();
        setFullWidth();
    }

    @Override
    public void onClick(View v) {
        if(mTvSubmit == v){
            dismiss();
        }else if(v == mIvClose){
            dismiss();
        }
    }

    /**
     * Loads the given icon string into the medal view through ImageLoader.
     */
    public void setIcon(String icon) {
        ImageLoader.loadImageGlide(mIvMembershipMedal,icon);
    }

    public void setGradeName(String gradeName) {
        mTvGradName.setText(gradeName);
        // A grade name is shown alone in the first view and inside the formatted sentence in the
        // second, e.g. "Gold" becomes "成功升级为Gold".
        mTvCongratulationGradeName.setText(String.format("成功升级为%s",gradeName));
    }
}
