/*
 * A full-width editor for one field of a claim form, where the field is picked by the title text
 * that updateTitle sets. updateTitle fills the edit box, picks its key input and swaps in a date
 * picker text for the application date. Save checks the text by title, passes the value to the
 * listener, clears the box and dismisses. Tapping the title cancels, and the clear icon empties
 * both inputs.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.xingye.R;

import java.util.Date;

import norvidor.GlobalManager;

public class ClaimsModifyMessageDialog extends YiBaoDialog {
    private TextView mViewTitle;
    private EditText mEditMessage;
    private ImageView mImageClearData;
    private TextView mTextSaveMessage;
    private updateMessgeClickListener mUpdateMessageListener;
    private TextView mTextSelectTime;
    private TextView mTvTips;

    public ClaimsModifyMessageDialog(Context context) {
        super(context, R.layout.claims_modify_message, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        mViewTitle = (TextView) findViewById(R.id.comm_title);
        mEditMessage = (EditText) findViewById(R.id.edit_message);
        mImageClearData = (ImageView) findViewById(R.id.clear_data);
        mTextSaveMessage = (TextView) findViewById(R.id.save_messgae);
        mTextSelectTime = (TextView) findViewById(R.id.select_time);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mViewTitle.setOnClickListener(this);
        mImageClearData.setOnClickListener(this);
        mTextSelectTime.setOnClickListener(this);
        mTextSaveMessage.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        // The title doubles as a close control. It drops the entry without reporting it.
        if (v == mViewTitle) {
            mEditMessage.setText("");
            dismiss();
        } else if (v == mImageClearData) {
            // Clears both the text box and the date text but keeps the dialog open.
            mEditMessage.setText("");
            mTextSelectTime.setText("");
        } else if (v == mTextSaveMessage) {
            // All checks below key off this exact title string. A title that matches none of them
            // gets only the non-empty and emoji checks.
            String title = mViewTitle.getText().toString().trim();
            String message = mEditMessage.getText().toString().trim();
            // The contact address skips every check, so even an empty value is reported.
            if (!title.equals("联系地址")) {
                // The application date is exempt from the non-empty check because its value comes
                // from mTextSelectTime, not the edit box. It still goes through the emoji check
                // below.
                if (title.equals("申请日期")) {

                } else if (message.equals("")) {
                    MainAppLike.makeToast("请填写" + mViewTitle.getText().toString());
                    return;
                }
                if (title.equals("联系电话")) {
                    if (!GlobalManager.isMobileNO(message)) {
                        MainAppLike.makeToast("手机号不正确");
                        return;
                    }

                }
                // Applies to every title except the contact address.
                if (CommAppUtils.emojiMatcher(message)) {
                    MainAppLike.makeToast("请输入正确字符");
                    return;
                }
                // Whole numbers pass. Decimal amounts are parsed as float and rejected when they
                // cannot be parsed or exceed Integer.MAX_VALUE.
                if (title.equals("理赔金额")) {
                    try {
                        Integer intValue = Integer.parseInt(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        float floatValue;
                        try {
                            floatValue = Float.parseFloat(message);
                        } catch (NumberFormatException ex) {
                            MainAppLike.makeToast("请输入正确字符");
                            return;
                        }
                        // For example, "1.5" fails parseInt but parses to 1.5f and passes, while
                        // "3e10" parses to 3.0E10, which is above Integer.MAX_VALUE, and is
                        // rejected.
                        if (floatValue > Integer.MAX_VALUE) {
                            MainAppLike.makeToast("输入金额过大");
                            return;
                        }
                    }
                }
            }
            if (mUpdateMessageListener != null) {
                // The application date reports the picker's text. Every other field reports the
                // trimmed edit text.
                if (title.equals("申请日期")) {
                    mUpdateMessageListener.updateMessage(mTextSelectTime.getText().toString().trim());
                } else {
                    mUpdateMessageListener.updateMessage(message);
                }
            }
            // The box is cleared so the next field opened in this dialog starts empty.
            mEditMessage.setText("");
            dismiss();
        } else if (v == mTextSelectTime) {
            // Save later reads the date from this same text view.
            PickerDate.pickDate(mTextSelectTime, mContext);
        }
    }

    public void setTips(String tips) {
        // Null or empty tips hide the tip line altogether.
        if (TextUtils.isEmpty(tips)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(tips);
        }
    }



    public void updateTitle(String str, String message) {
        // Both str and message must be non-null, since equals is called on them. If the views are
        // not yet set up, the call does nothing.
        if (!str.equals("") && mViewTitle != null) {
            if (!message.equals("")) {
                mEditMessage.setText(message);
            } else {
                mEditMessage.setText("");
            }
            mViewTitle.setText(str);
            // The phone, account and amount fields accept only digits and a decimal point, with no
            // sign.
            if (str.equals("联系电话") || str.equals("转账账号") || str.equals("理赔金额")) {
                mEditMessage.setKeyListener(new DigitsKeyListener(false, true));
            } else {
                mEditMessage.setInputType(-2);
            }
            // For the application date, the picker text shows the passed message and the edit box
            // is hidden.
            if (str.equals("申请日期")) {
                mTextSelectTime.setText(TimeUtil.getDateYmd(new Date()));
                mTextSelectTime.setVisibility(View.VISIBLE);
                mEditMessage.setVisibility(View.GONE);
                mTextSelectTime.setText(message);
            } else {
                mTextSelectTime.setVisibility(View.GONE);
                mEditMessage.setVisibility(View.VISIBLE);
            }
            GlobalManager.showSoftInput(mEditMessage, true);

        }

    }

    public void setmUpdateMessageListener(updateMessgeClickListener mUpdateMessageListener) {
        this.mUpdateMessageListener = mUpdateMessageListener;
    }

    /**
     * Receives the saved value of the field being edited.
     */
    public interface updateMessgeClickListener {
        void updateMessage(String str);
    }
}
