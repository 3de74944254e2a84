/*
 * Changes the user's birthday. The current birthday string must be given in EXTRA_BRITH, otherwise
 * the screen closes at once. It is shown in a text view that opens a date picker when tapped. The
 * confirm view parses the shown text into a Date and rejects the placeholder and any date
 * PickerDate.compareDate flags. It sends a modify-user request only when the text differs from the
 * starting value, and on success stores the Date in the shared user state and closes.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;

import java.util.Date;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

/**
 * 修改生日界面
 */

public class ModifyUserBirthActivity extends YiBaoBaseActivity {
    public final static String EXTRA_BRITH = "uesr_birth";
    private TextView mTextBirth;
    private View     mTextSure;
    private String   mBirth;
    /**
     * Parsed birthday from the last confirm, kept so onDataResonse stores the same Date that was
     * sent.
     */
    private Date     mNewBirth;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("修改生日");
        setTitleBarVisible(true);

    }

    @Override
    public void initUI() {
        mTextBirth = findViewById(R.id.member_birth);
        mTextBirth.setOnClickListener(this);
        mTextSure = findViewById(R.id.edit_sure);
        mTextSure.setOnClickListener(this);
        mTextBirth.setText(mBirth);
    }

    @Override
    public void onClick(View view) {
        if (view == mTextBirth) {
            // The picker receives the text view itself; confirm later reads the chosen date back
            // from that view's text.
            PickerDate.pickDate(mTextBirth, this);
        }
        if (view == mTextSure) {
            String birth = mTextBirth.getText().toString();
            // 未设置 is the placeholder for an unset birthday and is refused.
            if (birth.equals("未设置")) {
                MainAppLike.makeToast("请选择生日日期");
                return;
            }
            if (birth.equals("未设置")) {
                mNewBirth = TimeUtil.stringToDate("1900-01-01");
            } else {
                mNewBirth = TimeUtil.stringToDate(birth);
            }
            // A true result from PickerDate.compareDate rejects the date.
            if (PickerDate.compareDate(mNewBirth)) {
                MainAppLike.makeToast("请选择正确的日期");
                return;
            }
            // Compared as text: for example, a start value 1990-05-01 and a picked 1990-05-01
            // close the screen without a request.
            if (birth.equals(mBirth)) {
                finish();
                return;
            }
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity entity = new JbuModifyUserEntity();
            entity.setBirth_day(mNewBirth);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBirth = getIntent().getStringExtra(EXTRA_BRITH);
        // The return after finish skips setContentView when the birthday is missing or empty.
        if (mBirth == null || mBirth.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_edit_member_birth);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataEntity) {
        if (dataEntity != null && dataEntity instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result result = (JbuModifyUserRequest.Result) dataEntity;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("修改成功");
                // The new Date goes in the fourth argument; all the others are null.
                UserStateHelper.getInstance().updateUser(null, null, null, mNewBirth, null, null, null);
                finish();
            } else {
                MainAppLike.makeToast("修改失败");
            }
        }
    }
}
