/*
 * Moves money between a supplementary card and its main card. obtainData must provide the phone
 * number, card ids and a context before either button is pressed, because the verification dialog
 * is built with that context. The shift-to and roll-out buttons set the direction and call
 * editMoney, which checks the typed amount, makes it negative for roll-out and hands it as a
 * string to one reused Supplement_Send_MessageCode_Dialog for SMS verification.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

/**
 * 转入转出主副卡余额
 */
public class Supplement_Money_shift_to_rollout_Dialog extends YiBaoDialog {
    private View mViewTitle;
    private EditText mEditMoney;
    private Button mBtnShiftTo, mBtnRollOut;
    /**
     * Set only by obtainData; it is null until then.
     */
    private Context mContext;
    private Supplement_Send_MessageCode_Dialog mSendMessageCodeDialog = null;
    private String mCardPhoneNumber = "";
    private int mCardId = 0;
    private String mCardNO = "";
    private String mMcardNo = "";

    /**
     * Stays -1 until one of the two buttons is pressed, and editMoney reads it to choose the sign.
     */
    private int mMoneyTag = -1;//0：转入    1:转出
    private TextView mTextHint;

    public Supplement_Money_shift_to_rollout_Dialog(Context context) {
        super(context, R.layout.supplement_money_manager, R.style.hkwbasedialog_full);
    }

    public void obtainData(String cardPhoneNumber, int cardId, String cardNO, String mcardNo, Context context) {
        mCardPhoneNumber = cardPhoneNumber;
        mCardId = cardId;
        mCardNO = cardNO;
        mMcardNo = mcardNo;
        mContext = context;
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mEditMoney = (EditText) findViewById(R.id.supp_editmoney);
        mBtnShiftTo = (Button) findViewById(R.id.supp_shift_to);
        mBtnRollOut = (Button) findViewById(R.id.supp_roll_out);
        mTextHint = (TextView) findViewById(R.id.supp_hint);
        mViewTitle.setOnClickListener(this);
        mBtnRollOut.setOnClickListener(this);
        mBtnShiftTo.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void onClick(View v) {
        // The title view works as a close button; the checks are separate ifs, but only one can
        // match.
        if (v == mViewTitle)
            dismiss();
        if (v == mBtnShiftTo) {
            mMoneyTag = 0;
            editMoney();
        }
        if (v == mBtnRollOut) {
            mMoneyTag = 1;
            editMoney();
        }
    }

    public void setTitle(String title) {
        // Does nothing before initUI has found the views; otherwise it also resets the hint and
        // clears any amount typed earlier.
        if (mViewTitle != null) {
            ((TextView) mViewTitle).setText(title);
            mTextHint.setText("请输入金额,可以转入到副卡内，\n也可以转出到主卡");
            mEditMoney.setText("");
        }
    }

    //转入转出金额
    public void editMoney() {
        Double mCountMoney;
        try {
            // Empty or non-numeric text fails to parse, shows the toast and stops here.
            mCountMoney = Double.parseDouble(mEditMoney.getText().toString());
        } catch (Exception e) {
            String mToastStr = "";
            mToastStr = "请输入正确的金额";
            MainAppLike.makeToast(mToastStr);
            return;
        }
        // Only negative amounts are refused; zero is passed on.
        if (mCountMoney < 0) {
            String mToastStr = "";
            mToastStr = "请输入正确的金额";
            MainAppLike.makeToast(mToastStr);
            return;
        }
        // Roll-out sends a negative amount, e.g. typing 50 gives -50.0, while shift-to keeps 50.0.
        if (mMoneyTag == 1) {//转出
            try {
                mCountMoney = Double.parseDouble(mEditMoney.getText().toString());
                mCountMoney = mCountMoney * -1;
            } catch (Exception e) {
                String mToastStr = "";
                mToastStr = "请输入正确的金额";
                MainAppLike.makeToast(mToastStr);
                return;
            }
        }
        // Created once and then reused, so its state carries over between attempts; its timer is
        // closed before each show.
        if (mSendMessageCodeDialog == null) {
            mSendMessageCodeDialog = new Supplement_Send_MessageCode_Dialog(mContext);
        }
        // Concatenating a Double always gives a decimal form, e.g. 50 becomes "50.0".
        String mTransPrice = "" + mCountMoney;
        String mTitleContent = "";
        String mType = "验证";
        // The dialog itself is passed last, so the verification dialog holds a reference back to
        // it.
        mSendMessageCodeDialog.obtainPhonenumber(mCardId, mCardPhoneNumber, mTitleContent, mTransPrice, "", mType, mCardNO, mMcardNo, mContext, this);
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.show();
    }

    public void sendMessageCode() {
    }

}
