/*
 * Full-width dialog that reports a finished payment. initUI binds the title, the right-hand menu
 * label and the amount view, initState fills in the fixed texts, and obtainData writes the amount
 * and may toast the points earned. Tapping the title or the menu label, or pressing back, finishes
 * the host activity as well as closing the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

public class PayResultDialog extends YiBaoDialog{

    private TextView mCommDialogTitle;
    private TextView mComplete;
    private TextView mPayMoney;

    public PayResultDialog(Context context) {
        super(context, R.layout.activity_pay_success, R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        // Relies on initUI having bound the text views first; otherwise these setText calls would
        // run on null fields.
        setFullWidth();
        mCommDialogTitle.setText("付款结果");
        mComplete.setText("完成");
    }

    @Override
    public void initUI() {
        mCommDialogTitle = (TextView) findViewById(R.id.comm_titleid);
        mComplete = (TextView) findViewById(R.id.comm_rigthmenu);
        mPayMoney = (TextView) findViewById(R.id.pay_money);

        mComplete.setVisibility(View.VISIBLE);
        mCommDialogTitle.setOnClickListener(this);
        mComplete.setOnClickListener(this);
    }

    /**
     * Must run after initUI, because it writes into mPayMoney. A null money leaves the amount view
     * as the layout set it, and 12.5 shows as "12.5元". The points toast appears only when score is
     * above zero and the helper isn't hiding task scores.
     */
    public void obtainData(Double money,int score) {
        if(money != null) {
            mPayMoney.setText(money + "元");
        }

        if(!EcardListHelper.getInstance().isHideTaskScore() && score > 0)
            MainAppLike.showToastCenter("恭喜,收获" + score + "积分～");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((Activity) mContext).finish();
        dismiss();
    }

    /**
     * mContext is cast to Activity here and in onBackPressed, so the dialog must be built with an
     * Activity context or these taps throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        if (v == mCommDialogTitle || v == mComplete){
            ((Activity) mContext).finish();
            dismiss();
        }
    }
}
