/*
 * Lets the user choose whether the default card pays from balance or from points first, and saves
 * that choice to the server. initView finds the views and wires the clicks, then initData reads
 * the cached default card and preselects its option, so initData has to run after initView. The
 * two options act as a radio pair through their selected state. The save button sends the selected
 * value with the card's id and shows a progress bar while it waits. Only a confirmed save copies
 * the new value into the cached card and closes the dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.BaseAutoSizeDialog;
import com.norvidor.doctor.common.SpannableStringUtils;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.mvp.data.BaseResult;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.request.ConsumeOrderRequest;
import com.norvidor.doctor.view.TextDrawableView;
import com.norvidor.xingye.R;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import model.MCard;

public class PaymentPrioritySettingDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private AppCompatImageView mIvClose;
    private AppCompatTextView mTvRemark;

    private AppCompatButton mBtnSave;
    private TextDrawableView mTdvBalance;
    private TextDrawableView mTdvIntegral;
    private ProgressBar mPbLoadding;

    /**
     * Default card read in initData; its id is sent on save, and its priority field changes only
     * after a confirmed save.
     */
    private MCard mMCard;

    public PaymentPrioritySettingDialog(@NonNull Context context) {
        this(context, 0);
    }

    private PaymentPrioritySettingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.hkwbasedialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_payment_priority_setting;
    }

    @Override
    public void initData() {
        mMCard = EcardListHelper.getInstance().getDefaultCard();
        // 0: balance first, 1: integral first
        switch (mMCard.getPaymentPriority()) {
            case 0:
                mTdvBalance.setSelected(true);
                break;
            case 1:
                mTdvIntegral.setSelected(true);
                break;
        }
        mTvRemark.setText(SpannableStringUtils.getBuilder("注：")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("积分永久有效，永不过期，永远保值，")
                .setForegroundColor(Color.RED)
                .append("请合理安排支付方式")
                .setForegroundColor(Color.parseColor("#666666"))
                .create());
    }

    @Override
    public void initView() {
        // The width is the screen width less 80 dp in pixels; for example, a 1080 px screen where
        // 80 dp is 240 px gives 840 px.
        setWidth(ScreenUtils.getScreenSize(getContext().getApplicationContext())[0] - CommAppUtils.dip2px(getContext().getApplicationContext(), 80));
        // Touching outside does not close the dialog; the close icon and a confirmed save call
        // dismiss.
        setCanceledOnTouchOutside(false);
        mIvClose = (AppCompatImageView) findViewById(R.id.iv_close);
        mTvRemark = (AppCompatTextView) findViewById(R.id.tv_remark);
        mBtnSave = (AppCompatButton) findViewById(R.id.btn_save);

        mIvClose.setOnClickListener(this);
        mTdvBalance = (TextDrawableView) findViewById(R.id.tdv_balance);
        mTdvIntegral = (TextDrawableView) findViewById(R.id.tdv_integral);
        mPbLoadding = (ProgressBar) findViewById(R.id.pb_loadding);
        mTdvIntegral.setOnClickListener(this);
        mTdvBalance.setOnClickListener(this);
        mBtnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mBtnSave == v) {
            // The button stays disabled until doFinally re-enables it, so repeated taps cannot
            // send a second request while one is pending.
            mBtnSave.setEnabled(false);
            // Any state where balance is not selected saves 1; for example, with neither option
            // selected the request still asks for points first.
            int paymentPriority = mTdvBalance.isSelected() ? 0 : 1;
            // The request takes a list of card ids; here it holds only the default card's id.
            List<String> list = new ArrayList<>();
            list.add(mMCard.getMcId());
            ConsumeOrderRequest request = new ConsumeOrderRequest(list, paymentPriority);
            // The call runs on an io thread. doOnSubscribe sits below subscribeOn, so it runs on
            // the thread that subscribes, which is the main thread handling the click. doFinally
            // sits after observeOn, so both callbacks touch the views on the main thread.
            RetrofitManager.getInstance().getApiService().setConsumeOrder(request)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            mPbLoadding.setVisibility(View.VISIBLE);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // doFinally runs after either onSuccess or onError, so the progress
                            // bar is hidden and the button is restored in both cases.
                            mPbLoadding.setVisibility(View.GONE);
                            mBtnSave.setEnabled(true);
                        }
                    })
                    .subscribe(new SingleObserver<BaseResult<Boolean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(BaseResult<Boolean> result) {
                            // A successful result whose data is false shows no toast and leaves
                            // the dialog open.
                            if (result.isSuccess()) {
                                if (result.getData()) {
                                    MainAppLike.makeToast("保存成功");
                                    // The cached card changes only after the server confirms, so
                                    // reopening the dialog preselects the saved value through
                                    // initData.
                                    mMCard.setPaymentPriority(paymentPriority);
                                    EcardListHelper.getInstance().setCard(mMCard);
                                    dismiss();
                                }
                            } else {
                                MainAppLike.makeToast("保存失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else if (mIvClose == v) {
            dismiss();
        } else if (mTdvBalance == v) {
            mTdvBalance.setSelected(true);
            mTdvIntegral.setSelected(false);
        } else if (mTdvIntegral == v) {
            mTdvBalance.setSelected(false);
            mTdvIntegral.setSelected(true);
        }
    }
}
