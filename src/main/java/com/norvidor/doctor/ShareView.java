package com.norvidor.doctor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welveto.utils.ZxingUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.databinding.ActivityShareMedalAutosizeBinding;

import model.User;
import norvidor.protocal.base.restful.entity.MedalBean;

/**
 * The picture shared for a medal, drawn off screen: the medal with its name and words, the user's
 * name and avatar, and a QR code of the medal's page. alreadyToGenerate fills it and starts the
 * image loads; generateBitmap, called a moment later, draws it into a bitmap.
 */
public class ShareView extends FrameLayout {

    private final MedalBean mMedalBean;
    private final ActivityShareMedalAutosizeBinding mBinding;

    public ShareView(Context context, MedalBean medalBean) {
        super(context);
        mMedalBean = medalBean;
        mBinding = ActivityShareMedalAutosizeBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Fills the views and lays them out at the screen's width.
     */
    public void alreadyToGenerate() {
        if (mMedalBean != null) {
            mBinding.tvMedalName.setText(mMedalBean.getMedal_grade_name());
            mBinding.tvMedalDesc.setText(mMedalBean.getCongratulation_words());
            String icon = !TextUtils.isEmpty(mMedalBean.getBig_icon_src()) ? mMedalBean.getBig_icon_src() : mMedalBean.getIcon_src();
            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.loadImageGlide(mBinding.ivMembershipMedal, icon);
            }
            int size = getResources().getDisplayMetrics().widthPixels / 4;
            Bitmap qrCode = ZxingUtils.createQRCode(ActivityUtils.MEDAL_DETAIL + mMedalBean.getUser_grade_id(), size, null);
            if (qrCode != null) {
                mBinding.ivQrcode.setImageBitmap(qrCode);
            }
        }
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            mBinding.tvUsername.setText(!TextUtils.isEmpty(user.getNick_name()) ? user.getNick_name() : user.getUser_name());
        }
        String headThumb = UserStateHelper.getInstance().getUserHeadThumb();
        if (!TextUtils.isEmpty(headThumb)) {
            ImageLoader.loadImageGlide(mBinding.ivUserAvatar, headThumb);
        }
        layoutAtScreenWidth();
    }

    private void layoutAtScreenWidth() {
        int width = getResources().getDisplayMetrics().widthPixels;
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * Draws the picture as it stands now (images still loading are left out).
     */
    public Bitmap generateBitmap() {
        layoutAtScreenWidth();
        int width = Math.max(1, getMeasuredWidth());
        int height = Math.max(1, getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }
}
