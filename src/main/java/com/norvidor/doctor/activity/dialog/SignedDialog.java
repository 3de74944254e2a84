/*
 * Shows the result of a daily sign-in: beans earned, the streak length, a red-packet amount and a
 * lucky-draw button. The constructors are private, so instances come from Builder, which copies
 * its values into the dialog through setters. Most setters only store values, and show() writes
 * them into the views each time it runs. Every button dismisses the dialog. The red-packet button
 * first opens the coupons web page, and the lucky-draw button first notifies its listener.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.BaseAutoSizeDialog;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.SpannableStringUtils;
import com.norvidor.xingye.R;

/**
 * 签到成功
 */
public class SignedDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private ImageView mIvClose;
    private AppCompatImageButton mBtnLuckyDraw;
    private TextView mTvBeanCount;
    private TextView mTvContinuousDays;
    private AppCompatImageView mBtnRedPacket;
    private AppCompatTextView mTvRedPacket;
    private OnLuckyDrawClickListener mOnLuckyDrawClickListener;
    private double mBeanCount;
    private int mContinuousDays;
    private double mMoney;
    private boolean mHideLuckyDraw;
    private String mBgRedPacketUrl;

    /**
     * Private, so Builder.build() is the only way this class is created.
     */
    private SignedDialog(@NonNull Context context) {
        this(context, 0);
    }

    private SignedDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signed;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mBtnLuckyDraw = (AppCompatImageButton) findViewById(R.id.btn_lucky_draw);
        mTvBeanCount = (TextView) findViewById(R.id.tv_bean_count);
        mTvContinuousDays = (TextView) findViewById(R.id.tv_continuous_days);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mBtnRedPacket = (AppCompatImageView) findViewById(R.id.btn_red_packet);
        mTvRedPacket = (AppCompatTextView) findViewById(R.id.tv_red_packet);

        setOnClickListener(this,mBtnRedPacket,mBtnLuckyDraw,mIvClose);
        // Sets the width to 280 dp, converted to pixels for the current screen.
        setWidth(CommAppUtils.dip2px(getContext().getApplicationContext(), 280));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnRedPacket) {
            ActivityUtils.goToWebpage(getContext(), ActivityUtils.LAOBAI_MY_COUPONS);
            dismiss();
        } else if (v == mBtnLuckyDraw) {
            if (mOnLuckyDrawClickListener != null) {
                mOnLuckyDrawClickListener.onClick();
            }
            dismiss();
        } else if (v == mIvClose) {
            dismiss();
        }
    }

    /**
     * Writes the same field as setBgRedPacket, so whichever call comes last decides the image URL.
     */
    public void setLuckyDrawImage(String lightState) {
        mBgRedPacketUrl = lightState;
    }

    public void setLuckyDrawGone(boolean hide) {
        mHideLuckyDraw = hide;
    }

    /**
     * Unlike the other setters, this one changes the views immediately, so the views must already
     * be bound when it is called.
     */
    public void setRedPacketGone(boolean hide) {
        mBtnRedPacket.setVisibility(hide ? View.GONE : View.VISIBLE);
        mTvRedPacket.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Plain double concatenation, so 5 beans shows as "+5.0".
        mTvBeanCount.setText("+" + mBeanCount);
        // A streak of 1 shows the "signed today" text. Any other value, including 0, uses the
        // formatted day count.
        if (mContinuousDays == 1) {
            mTvContinuousDays.setText("今日已签到");
        } else {
            mTvContinuousDays.setText(String.format("已经连续签到%d天", mContinuousDays));
        }
        // Shows the amount followed by "元", with the proportion set to 0.3. For example, 2.5 gives
        // "2.5元".
        mTvRedPacket.setText(SpannableStringUtils.getBuilder(String.valueOf(mMoney)).append("元").setProportion(0.3f).create());
        // Only a negative amount hides the red packet, so 0.0 still shows "0.0元".
        setRedPacketGone(mMoney < 0);

        // The red-packet image is replaced only when a URL is set. Otherwise it keeps its layout
        // image.
        if (!TextUtils.isEmpty(mBgRedPacketUrl)) {
            ImageLoader.loadImageGlide(mBtnRedPacket, mBgRedPacketUrl);
        }

        // Visibility follows the flag, while the button image is loaded from the same URL as the
        // red packet.
        mBtnLuckyDraw.setVisibility(mHideLuckyDraw ? View.GONE : View.VISIBLE);
        ImageLoader.loadImageGlide(mBtnLuckyDraw, mBgRedPacketUrl);
    }

    public void setOnLuckyDrawClickListener(OnLuckyDrawClickListener listener) {
        mOnLuckyDrawClickListener = listener;
    }

    public void setRedPacket(double money) {
        mMoney = money;
    }

    public void setBgRedPacket(String url){
        mBgRedPacketUrl = url;
    }

    public void setBeanCount(double beanCount) {
        mBeanCount = beanCount;
    }

    public void setContinuousDays(int continuousDays) {
        mContinuousDays = continuousDays;
    }

    /**
     * Called when the lucky-draw button is tapped, just before the dialog dismisses.
     */
    public interface OnLuckyDrawClickListener {
        void onClick();
    }

    /**
     * Fields left unset keep Java defaults. For example, an unset money of 0.0 still shows the red
     * packet, and an unset streak of 0 shows "已经连续签到0天".
     */
    public static final class Builder {
        private double mBeanCount;
        private int mContinuousDays;
        private double mMoney;
        private Context mContext;
        private boolean mHideLuckyDraw;
        private String mBgRedPacketUrl;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setBeanCount(double val) {
            mBeanCount = val;
            return this;
        }

        public Builder setContinuousDays(int val) {
            mContinuousDays = val;
            return this;
        }

        public Builder setMoney(double val) {
            mMoney = val;
            return this;
        }

        public Builder setHideLuckyDraw(boolean val) {
            mHideLuckyDraw = val;
            return this;
        }


        public Builder setBgRedPacketUrl(String val) {
            mBgRedPacketUrl = val;
            return this;
        }

        /**
         * Copies every stored value into a new dialog but does not show it.
         */
        public SignedDialog build() {
            SignedDialog signedDialog = new SignedDialog(mContext);
            signedDialog.setBeanCount(mBeanCount);
            signedDialog.setContinuousDays(mContinuousDays);
            signedDialog.setRedPacket(mMoney);
            signedDialog.setLuckyDrawGone(mHideLuckyDraw);
            signedDialog.setBgRedPacket(mBgRedPacketUrl);
            return signedDialog;
        }
    }
}
