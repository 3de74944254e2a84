/*
 * Presents an image card as wide as the screen less a margin, with a detail button and a close
 * icon. Callers pass a JsRecommendItemExt to setExt, which loads its image, and may register an
 * OnCallback. Tapping the detail button hands that same item to the callback; the close icon only
 * dismisses.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.BaseAutoSizeDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import me.jessyan.autosize.utils.ScreenUtils;

import model.JsRecommendItemExt;

public class IntegralDialog extends BaseAutoSizeDialog implements View.OnClickListener {
    private AppCompatImageView mIvAdImg;
    private AppCompatButton mBtnDetail;
    private AppCompatImageView mIvClose;
    private OnCallback mOnCallback;
    private JsRecommendItemExt ext;

    public IntegralDialog(@NonNull Context context) {
        this(context, 0);
    }

    private IntegralDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.hkwbasedialog);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_integral_update;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mIvAdImg = findViewById(R.id.iv_ad_img);
        mBtnDetail = findViewById(R.id.btn_detail);
        mIvClose = findViewById(R.id.iv_close);

        // Screen width in pixels minus whatever dip2px returns for 80; for a screen 1080 wide and
        // a result of 240, the dialog is 840 wide.
        int width = ScreenUtils.getScreenSize(getContext().getApplicationContext())[0] - CommAppUtils.dip2px(getContext().getApplicationContext(), 80.0F);

        setWidth(width);
        setCanceledOnTouchOutside(false);
        mBtnDetail.setOnClickListener(this);
        mIvClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The detail button does not dismiss, so closing is left to the callback or the close
        // icon.
        if (v == mBtnDetail) {
            if (null != mOnCallback) {
                mOnCallback.onClickLink(ext);
            }
        } else if (mIvClose == v) {
            dismiss();
        }
    }

    /**
     * Uses the image view found in initView, so call this only after the view is built; a null ext
     * throws at getImgSrc.
     */
    public void setExt(JsRecommendItemExt ext) {
        this.ext = ext;
        ImageLoader.loadImageGlide(mIvAdImg, ext.getImgSrc());
    }

    public void setOnCallback(OnCallback onCallback) {
        this.mOnCallback = onCallback;
    }

    public interface OnCallback {
        void onClickLink(JsRecommendItemExt ext);

    }
}
