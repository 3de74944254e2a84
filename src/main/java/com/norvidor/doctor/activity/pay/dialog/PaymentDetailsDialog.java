/*
 * Bottom-anchored payment summary dialog that shows the order name, amount and chosen card, and
 * reports user choices as int codes through mItemSelectListener. A caller fills it with
 * updatePaymentInfo and updatePaymentCard, reacts to CLOSE_WINDOW, CHOOSE_CARD, USE_PASSWORD or
 * CONFIRM_PAY, and drives the confirm button label and spinner with updatePayState. mProcessState
 * is shared by updatePayState, show and onClick: every button is ignored while it holds
 * STATE_PROCESS_TOUCH_PAY. startAnim plays slide animations on the root view, and the outgoing
 * ones dismiss the dialog when they end.
 */
package com.norvidor.doctor.activity.pay.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.pay.PaymentEnterActivity;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.pay.model.PaymentCard;
import norvidor.protocal.pay.model.PaymentInfo;

/**
 * 支付详情信息框
 */

public class PaymentDetailsDialog extends YiBaoDialog {
    public static final int ANIM_LEFT_IN = 4;
    public static final int ANIM_LEFT_OUT = 3;
    public static final int ANIM_BOTTOM_IN = 1;
    public static final int ANIM_BOTTOM_OUT = 2;

    public static final int CLOSE_WINDOW = 0;
    public static final int CHOOSE_CARD = 1;
    public static final int CONFIRM_PAY = 2;
    public static final int USE_PASSWORD = 3;

    /**
     * Values for mProcessState; only STATE_PROCESS_TOUCH_PAY blocks clicks, while
     * STATE_PROCESS_WITH_SERVER changes only the label and spinner.
     */
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PROCESS_TOUCH_PAY = 2;
    public static final int STATE_PROCESS_WITH_SERVER = 3;

    private int mProcessState = STATE_PREPARED;
    private View mDialogRootView;
    private View mViewUsePassword;
    private TextView mTextPaymentInfo;
    private View mViewPaymentMode;
    private TextView mTextPaymentMode;
    private TextView mTvPaymentCardCash, mTvPaymentNeedCash;
    private TextView mTextPaymentAmount;
    private View mViewConfirm;
    private View mViewClose;
    private View mProgressBar;
    private TextView mTextConfirm;

    public PaymentDetailsDialog(Context context) {
        super(context, R.layout.dialog_payment_details, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        //增加指纹支付是否显示的判断
        if(UserStateHelper.getInstance().getUserTouchPayState() == 1) {
            setUsePasswordVisible(true);
        }else {
            setUsePasswordVisible(false);
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mDialogRootView = findViewById(R.id.payment_details_root);
        mViewClose = findViewById(R.id.view_close);
        mViewUsePassword  = findViewById(R.id.view_use_password);
        mTextPaymentInfo = (TextView) findViewById(R.id.text_payment_info_content);
        mViewPaymentMode = findViewById(R.id.view_payment_mode);
        mTextPaymentMode = (TextView) findViewById(R.id.text_payment_mode_content);
        mTextPaymentAmount = (TextView) findViewById(R.id.text_payment_amount_content);
        mViewConfirm = findViewById(R.id.view_confirm_payment);
        mProgressBar = findViewById(R.id.progress_bar);
        mTextConfirm = (TextView) findViewById(R.id.text_confirm_payment);
        mTvPaymentCardCash = (TextView) findViewById(R.id.tv_payment_card_cash);
        mTvPaymentNeedCash = (TextView) findViewById(R.id.tv_payment_need_cash);

        mViewClose.setOnClickListener(this);
        mViewUsePassword.setOnClickListener(this);
        mViewPaymentMode.setOnClickListener(this);
        mViewConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branches are independent ifs, but a view matches at most one, so each click sends at
        // most one code.
        if (v == mViewClose) {
            if (isProcessPay()) {
                return;
            }

            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }

        if (v == mViewUsePassword) {
            if (isProcessPay()) {
                return;
            }

            // "请选择" is the placeholder that updatePaymentCard(null) writes, so this blocks
            // password payment until a card has been chosen.
            String curPaymentMode = mTextPaymentMode.getText().toString();
            if (curPaymentMode.contains("请选择")) {
                MainAppLike.makeToast("请选择付款方式");
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(USE_PASSWORD);
            }
        }

        if (v == mViewPaymentMode) {
            if (isProcessPay()) {
                return;
            }

            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CHOOSE_CARD);
            }
        }

        if (v == mViewConfirm) {
            if (isProcessPay()) {
                return;
            }

            // Confirming needs a chosen card just as the password path does; choosing a card and
            // closing need none.
            String curPaymentMode = mTextPaymentMode.getText().toString();
            if (curPaymentMode.contains("请选择")) {
                MainAppLike.makeToast("请选择付款方式");
                return;
            }

            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CONFIRM_PAY);
            }
        }
    }

    public void setUsePasswordVisible(boolean visible){
        if(mViewUsePassword != null){
            mViewUsePassword.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Each show returns to STATE_PREPARED, so a dialog reopened after a touch-pay attempt
        // accepts clicks again.
        updatePayState(STATE_PREPARED);
    }

    /**
     * Values other than the four ANIM_ constants do nothing; the incoming animations only play,
     * while both outgoing ones dismiss when they finish.
     */
    public void startAnim(int animState) {
        if (animState == ANIM_BOTTOM_IN) {
            Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in);
            mDialogRootView.startAnimation(animIn);
        }else if (animState == ANIM_BOTTOM_OUT) {
            Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // After the bottom slide-out, the host activity, if it is a
                    // PaymentEnterActivity, is also finished with code -2; the left slide-out
                    // below only dismisses.
                    dismiss();
                    if (mContext instanceof PaymentEnterActivity) {
                        ((PaymentEnterActivity) mContext).doFinish(-2);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }});
            mDialogRootView.startAnimation(animOut);
        }else if (animState == ANIM_LEFT_OUT) {
            Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.slide_out_left_shorttime);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }});
            mDialogRootView.startAnimation(animOut);
        }else if (animState == ANIM_LEFT_IN) {
            Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_left_shorttime);
            mDialogRootView.startAnimation(animIn);
        }
    }

    /**
     * The state is stored before the label is updated, so an unknown value still changes what
     * isProcessPay sees but leaves the label and spinner as they were.
     */
    public void updatePayState(int state) {
        mProcessState = state;
        if (mProcessState == STATE_PREPARED) {
            mTextConfirm.setText("确认付款");
            mProgressBar.setVisibility(View.GONE);
        } else if (mProcessState == STATE_PROCESS_TOUCH_PAY) {
            mTextConfirm.setText("指纹支付处理中..");
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (mProcessState == STATE_PROCESS_WITH_SERVER) {
            mTextConfirm.setText("正在支付..");
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null card restores the placeholder that blocks confirming, but leaves the card-cash and
     * need-cash texts showing the previous card's values.
     */
    public void updatePaymentCard(PaymentCard card) {
        if (card != null) {
            int length = card.getCard_no().length();
            // Shows the company plus the last four digits; for a card_no of length 16,
            // substring(12, 16) keeps the final four characters.
            mTextPaymentMode.setText(card.getInsuranceCompany() + "(" + card.getCard_no().substring(length - 4, length) + ")");
            mTvPaymentCardCash.setText(card.getCharge()+"元");
            mTvPaymentNeedCash.setText(card.getCash()+"元");
        } else {
            mTextPaymentMode.setText("请选择付款方式");
        }
    }

    public void updatePaymentInfo(PaymentInfo info) {
        // A null info is ignored and keeps whatever text was shown before.
        if (info != null) {
            mTextPaymentInfo.setText(info.getOrder_name());
            mTextPaymentAmount.setText(info.getTotal_amount() + "元");
        }
    }

    private boolean isProcessPay() {
        return mProcessState == STATE_PROCESS_TOUCH_PAY;
    }
}
