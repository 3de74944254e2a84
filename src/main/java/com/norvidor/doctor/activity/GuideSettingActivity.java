/*
 * Collects a newly registered user's profile (real name, nickname, sex, birth date, height, weight
 * and marital state), pre-fills it from the cached user, validates it and sends it as a
 * modify-user request. initUI binds the views and routes their clicks to onClick, and initState
 * fills them through update. For the confirm button, onClick validates the form into the m* fields
 * before modifyUser builds and queues the request. onDataResonse handles the reply: on success it
 * writes the same m* values into UserStateHelper and opens XyMainActivity, while leaving by back
 * returns to the login screen instead.
 */
package com.norvidor.doctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.HeightDialog;
import com.norvidor.doctor.activity.dialog.WeightDialog;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.xingye.R;
import com.norvidor.xingye.activity.XyMainActivity;

import java.util.Date;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyUserRequest;
import norvidor.protocal.user.request.entity.JbuModifyUserEntity;

import model.User;

public class GuideSettingActivity extends YiBaoBaseActivity {
    private EditText mEditName;
    private EditText mEditNickName;
    /**
     * Each row view is the tap target: onClick checks its paired CheckBox and unchecks the other
     * box of the pair.
     */
    private View mViewMen, mViewWomen;
    private CheckBox mCheckBoxMen, mCheckBoxWomen;
    private TextView mTextBirth;
    private TextView mTextHeight;
    private TextView mTextWeight;
    private HeightDialog mHeightChooseDialog;
    private WeightDialog mWeightChooseDialog;
    private View mViewBemarried, mViewUnmarried;
    private CheckBox mCheckBoxBemarried, mCheckBoxUnmarried;

    private TextView mTextSure;

    /**
     * Filled by the confirm branch of onClick, sent by modifyUser and cached again by
     * onDataResonse, so they must not change while a request is pending.
     */
    private String mRealName;//真实姓名
    private String mNickName;
    private String mSex;
    private Date mBirth;
    private Float mHeight, mWeight;
    private String mMaritalState;

    /**
     * mHeadThumb is the relative avatar path sent to the server and mRealHeadThumb the full
     * address cached locally after success; modifyUser picks both from mSex.
     */
    private String mHeadThumb;
    private String mRealHeadThumb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_setting);
    }

    @Override
    public void initState() {
        // update reads the views bound in initUI, so this must run after initUI; a null user
        // leaves the form as laid out.
        update(UserStateHelper.getInstance().getUser());
        setTitle("个人资料完善");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.my_name);
        mEditNickName = (EditText) findViewById(R.id.my_nick_name);
        mViewMen = findViewById(R.id.sex_men);
        mViewWomen = findViewById(R.id.sex_women);
        mCheckBoxMen = (CheckBox) findViewById(R.id.sex_men_checkbox);
        mCheckBoxWomen = (CheckBox) findViewById(R.id.sex_women_checkbox);
        mViewMen.setOnClickListener(this);
        mViewWomen.setOnClickListener(this);
        mTextBirth = (TextView) findViewById(R.id.my_birth);
        mTextBirth.setOnClickListener(this);
        mTextHeight = (TextView) findViewById(R.id.my_height);
        mTextWeight = (TextView) findViewById(R.id.my_weight);
        mTextHeight.setOnClickListener(this);
        mTextWeight.setOnClickListener(this);
        mViewBemarried = findViewById(R.id.bemarried);
        mViewUnmarried = findViewById(R.id.unmarried);
        mCheckBoxBemarried = (CheckBox) findViewById(R.id.bemarried_checkbox);
        mCheckBoxUnmarried = (CheckBox) findViewById(R.id.unmarried_checkbox);
        mViewBemarried.setOnClickListener(this);
        mViewUnmarried.setOnClickListener(this);
        mTextSure = (TextView) findViewById(R.id.sure);
        mTextSure.setOnClickListener(this);
    }

    @Override
    public boolean onBackClick() {
        // Back from this screen abandons the profile step and reopens login; the system back key
        // below does the same.
        ActivityUtils.showLoginActivity(this);
        finish();
        return super.onBackClick();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.showLoginActivity(this);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Copies a User into the form. Sex and marital state are compared with equals, so both must be
     * non-null. Any sex other than the women's value checks men, and any marital state other than
     * the married value checks unmarried.
     */
    private void update(User user) {
        if (user != null) {
            if (user.getReal_name() != null) {
                mEditName.setText(user.getReal_name());
            } else {
                mEditName.setText("");
            }
            if (user.getNick_name() != null) {
                mEditNickName.setText(user.getNick_name());
            } else {
                mEditNickName.setText("");
            }
            // Puts the cursor after the pre-filled name.
            mEditName.setSelection(mEditName.getText().toString().length());

            String sex = user.getUser_sex();
            mCheckBoxMen.setChecked(!sex.equals("女士"));
            mCheckBoxWomen.setChecked(sex.equals("女士"));

            // A birth date that formats to the 1900-01-01 sentinel is shown as the not-set
            // placeholder; onClick maps that placeholder back to the sentinel before saving.
            String str = TimeUtil.getDateYmd(user.getBirth_day());
            mTextBirth.setText(str.equals("1900-01-01") ? "未设置" : str);

            // Heights below 1 count as unset and show the default 165. Otherwise the fraction is
            // cut off, so a stored height whose text is 170.0 shows 170, matching the whole values
            // the height dialog returns.
            float height = ValueCast.stringToFloat(String.valueOf(user.getUser_height()));
            if (height < 1) {
                mTextHeight.setText("165");
            } else if (String.valueOf(height).contains(".")) {
                mTextHeight.setText(String.valueOf(user.getUser_height()).split("\\.")[0]);
            } else {
                mTextHeight.setText(String.valueOf(user.getUser_height()));
            }

            // Weights below 1 show the default 55.0; otherwise the stored text keeps its decimal
            // part, which the weight branch of onClick later splits for the dialog.
            float weight = ValueCast.stringToFloat(String.valueOf(user.getUser_weight()));
            if (weight < 1) {
                mTextWeight.setText("55.0");
            } else {
                mTextWeight.setText(String.valueOf(user.getUser_weight()));
            }

            String maritalState = user.getMarital_state();
            mCheckBoxBemarried.setChecked(maritalState.equals("已婚"));
            mCheckBoxUnmarried.setChecked(!maritalState.equals("已婚"));
        }
    }

    @Override
    public void onClick(View v) {
        // Each dialog is created once and reused. Its listener writes the choice back into the
        // TextView, and that text is what the save step later reads.
        if (v == mTextHeight) {
            if (mHeightChooseDialog == null) {
                mHeightChooseDialog = new HeightDialog(GuideSettingActivity.this);
                mHeightChooseDialog.setGetHeightListener(new HeightDialog.GetHeightListener() {
                    @Override
                    public void onGetHeight(int level) {
                        mTextHeight.setText("" + level);

                    }
                });
            }
            mHeightChooseDialog.show();
            // Preselects the current text after show(), so reopening starts from the last choice
            // or the 165 default.
            mHeightChooseDialog.updateSelect(mTextHeight.getText().toString());
        }
        if (v == mTextWeight) {
            if (mWeightChooseDialog == null) {
                mWeightChooseDialog = new WeightDialog(GuideSettingActivity.this);
                mWeightChooseDialog.setGetWeightListener(new WeightDialog.GetWeightListener() {
                    @Override
                    public void onGetWeight(int level, int levelPoint) {
                        // Level 62 with levelPoint 5 gives the text 62.5.
                        mTextWeight.setText(level + "." + levelPoint);

                    }
                });
            }
            mWeightChooseDialog.show();
            String weightStr = mTextWeight.getText().toString();
            // Splits the shown weight into whole and fractional parts, so 62.5 gives 62 and 5, and
            // a text without a dot such as 60 gives 60 and 0.
            if (weightStr.contains(".")) {
                String[] weightStrs = weightStr.split("\\.");
                mWeightChooseDialog.updateSelect(weightStrs[0], weightStrs[1]);
            } else {
                mWeightChooseDialog.updateSelect(weightStr, "0");
            }
        }
        if (v == mViewMen) {
            mCheckBoxMen.setChecked(true);
            mCheckBoxWomen.setChecked(false);
        }
        if (v == mViewWomen) {
            mCheckBoxMen.setChecked(false);
            mCheckBoxWomen.setChecked(true);
        }
        if (v == mTextBirth) {
            // The picked date is read back from mTextBirth's text when saving.
            PickerDate.pickDate(mTextBirth, GuideSettingActivity.this);
        }
        if (v == mViewUnmarried) {
            mCheckBoxUnmarried.setChecked(true);
            mCheckBoxBemarried.setChecked(false);
        }
        if (v == mViewBemarried) {
            mCheckBoxUnmarried.setChecked(false);
            mCheckBoxBemarried.setChecked(true);
        }
        // Each check stops at the first failure with a toast and sends nothing; modifyUser runs
        // only when every check passes.
        if (v == mTextSure) {
            mRealName = mEditName.getText().toString().trim();
            mNickName = mEditNickName.getText().toString().trim();
            if (mRealName.equals("")) {
                MainAppLike.makeToast("请输入姓名");
                return;
            }
            if (!GlobalManager.isName(mRealName)) {
                MainAppLike.makeToast("请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字");
                return;
            }
            // An empty nickname falls back to the real name.
            if (mNickName.equals("")) {
                mNickName = mRealName;
            }
            // Sex defaults to the men's value unless the women's box is checked.
            mSex = "男士";
            if (mCheckBoxWomen.isChecked()) {
                mSex = "女士";
            }
            String birthStr = mTextBirth.getText().toString();
            // The placeholder maps back to the 1900-01-01 sentinel, and a true result from
            // PickerDate.compareDate rejects the date.
            mBirth = TimeUtil.stringToDate(birthStr.equals("未设置") ? "1900-01-01" : birthStr);
            if (PickerDate.compareDate(mBirth)) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }
            // Height must lie between 40 and 400 inclusive. An empty field skips the check and
            // leaves mHeight at its previous value, which is null on the first attempt.
            String heightStr = mTextHeight.getText().toString();
            if (!heightStr.equals("")) {
                mHeight = ValueCast.stringToFloat(heightStr);
                if (mHeight > 400 || mHeight < 40) {
                    MainAppLike.makeToast("请输入正常范围的身高值");
                    return;
                }
            }
            String weightStr = mTextWeight.getText().toString();
            if (!weightStr.equals("")) {
                // Weight has only an upper bound of 500; as with height, an empty field leaves
                // mWeight unchanged.
                mWeight = ValueCast.stringToFloat(weightStr);
                if (mWeight > 500) {
                    MainAppLike.makeToast("请输入正常范围的体重值");
                    return;

                }
            }
            // Marital state defaults to unmarried unless the married box is checked.
            mMaritalState = "未婚";
            if (mCheckBoxBemarried.isChecked()) {
                mMaritalState = "已婚";
            }
            modifyUser();
        }
    }

    private void modifyUser() {
        final JbuModifyUserRequest request = new JbuModifyUserRequest();
        JbuModifyUserEntity requestEntity = new JbuModifyUserEntity();

        requestEntity.setReal_name(mRealName);
        requestEntity.setNick_name(mNickName);
        requestEntity.setUser_sex(mSex);
        requestEntity.setBirth_day(mBirth);
        requestEntity.setUser_height(mHeight);
        requestEntity.setUser_weight(mWeight);
        requestEntity.setMarital_state(mMaritalState);
        // The men's sex value gets the male default avatar; any other value, including null, gets
        // the female one.
        if (null != mSex && mSex.equals("男士")) {
            mHeadThumb = "/headthumb/male_1.jpg";
            mRealHeadThumb = "https://avatar.example/headthumb/male_1.jpg";
        } else {
            mHeadThumb = "/headthumb/female_1.jpg";
            mRealHeadThumb = "http://avatar.example/headthumb/female_1.jpg";
        }
        requestEntity.setHead_thumb(mHeadThumb);

        // Queues the request through the base activity and shows loading, which onDataResonse
        // hides.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), requestEntity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results of other request types return early and leave the loading indicator showing.
        if (result == null || !(result instanceof JbuModifyUserRequest.Result)) return;

        setLoadingVisible(false);
        JbuModifyUserRequest.Result res = (JbuModifyUserRequest.Result) result;
        if (res.ret_code == 0) {
            // On ret_code 0, the login count update receives 2 and the cached user takes the
            // values just sent, with the full avatar address, before the main screen opens. Any
            // other code leaves the user on this form with a toast.
            UserStateHelper.getInstance().updateLoginCount(2);
            UserStateHelper.getInstance().updateUser(mRealName, mNickName, mSex, mBirth, mHeight,
                    mWeight, mRealHeadThumb);

            Intent intent = new Intent(GuideSettingActivity.this, XyMainActivity.class);
            startActivity(intent);
            finish();
        } else {
            MainAppLike.makeToast("设置失败");
        }
    }
}
