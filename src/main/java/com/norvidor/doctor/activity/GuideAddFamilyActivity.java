/*
 * Shows a form for creating or editing a family member and sends it to the server. When the
 * starting intent carries a family id, updateInfo requests that member's details, and
 * onDataResonse copies the reply into the form; without an id the form starts blank with a default
 * birthday. The confirm click validates the fields, then builds an add entity or a modify entity
 * depending on whether mFamilyID is set. The matching server result updates the FamilyListHelper
 * list and closes the screen.
 */
package com.norvidor.doctor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ChooseRelationDialog;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import java.util.Date;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuAddFamilyRequest;
import norvidor.protocal.user.request.JbuGetFamilyDetailRequest;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuAddFamilyEntity;
import norvidor.protocal.user.request.entity.JbuGetFamilyDetailEntity;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

import model.Family;
import org.json.JSONObject;

public class GuideAddFamilyActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the family id; a non-empty value switches the screen from adding to editing.
     */
    public static final String EXTRA_ID = "FAMILY_ID";
    public static final String EXTRA_GO_DETAIL = "goto_detail";

    private static final int REQEUST_BIND_CODE = 100;
    private EditText mEditName, mEditNickName, mEditPhone, mMemberCertificateNumber;//名称,昵称，手机，证件号码
    private EditText mEditHeight;//身高
    private View mViewMen, mViewWomen, mViewCertificateSelect;//性别，证件选择
    private CheckBox mCheckBoxMen, mCheckBoxWomen;//复选框
    private ChooseRelationDialog mChooseRelationDialog;
    private View mFamilyRelation;
    private TextView mTextBirth;    //生日
    private TextView mTextRelation; //家庭关系
    private TextView mTextSure;    //确定按钮
    /**
     * Null or empty means add mode; any other value is the id used for both the detail request and
     * the modify request.
     */
    private String mFamilyID;

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyID = getIntent().getStringExtra(EXTRA_ID);
        setContentView(R.layout.activity_guide_add_family);
    }

    /**
     * Returns 0 both for an empty field and for text Float.valueOf cannot parse, so "abc" gives 0.
     * Callers must check the raw text to tell the two apart.
     */
    private float getCurrentHeight() {
        String currentHeight = mEditHeight.getText().toString().trim();
        float height = 0;
        if (TextUtils.isEmpty(currentHeight)) {
            return height;
        } else {
            try {
                height = Float.valueOf(currentHeight);
            } catch (Exception e) {
                // 无法解析时按未填写处理
            }
        }
        return height;
    }

    /**
     * The dialog is created on first use and reused afterwards. A selection writes its label into
     * mTextRelation, and the submit path later turns that label back into a type number.
     */
    private void showRelationDialog() {
        if (mChooseRelationDialog == null) {
            mChooseRelationDialog = new ChooseRelationDialog(this);
            mChooseRelationDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

                @Override
                public void onItemSelect(Object item) {
                    String string = (String) item;
                    mTextRelation.setText(string);
                }
            });
        }
        mChooseRelationDialog.show();
    }

    /**
     * In edit mode, loading stays visible until the detail result arrives in onDataResonse.
     */
    private void updateInfo(String familyId) {
        if (TextUtils.isEmpty(familyId)) {
            setTitle("添加家人");
        } else {
            setTitle("编辑家人");
            JbuGetFamilyDetailRequest request = new JbuGetFamilyDetailRequest();
            JbuGetFamilyDetailEntity entity = new JbuGetFamilyDetailEntity();
            entity.setFamily_id(familyId);
            JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, postData);
            setLoadingVisible(true);
        }
    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.member_name);
        mViewMen = findViewById(R.id.sex_men);//男
        mViewWomen = findViewById(R.id.sex_women);//女
        mCheckBoxMen = (CheckBox) findViewById(R.id.sex_men_checkbox);
        mCheckBoxWomen = (CheckBox) findViewById(R.id.sex_women_checkbox);
        mViewMen.setOnClickListener(this);
        mViewWomen.setOnClickListener(this);
        mTextBirth = (TextView) findViewById(R.id.member_birth);
        mTextBirth.setOnClickListener(this);
        mEditHeight = (EditText) findViewById(R.id.edit_height);
        mEditNickName = (EditText) findViewById(R.id.member_nick_name);
        mTextRelation = (TextView) findViewById(R.id.member_relation);
        mTextRelation.setOnClickListener(this);
        mEditPhone = (EditText) findViewById(R.id.member_phone);
        mMemberCertificateNumber = (EditText) findViewById(R.id.member_certificate_number);
        mViewCertificateSelect = findViewById(R.id.member_certificate_select);
        mFamilyRelation = findViewById(R.id.family_relation);
        mViewCertificateSelect.setOnClickListener(this);
        mTextSure = (TextView) findViewById(R.id.sure);
        mTextSure.setOnClickListener(this);
        mFamilyRelation.setOnClickListener(this);
    }

    @Override
    public void initState() {
        updateInfo(mFamilyID);
        setTitleBarVisible(true);
        // The default birthday is written after updateInfo; a successful detail reply overwrites
        // it later in onDataResonse.
        mTextBirth.setText("1991-01-01");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for REQEUST_BIND_CODE closes this screen; every other request or result
        // code is ignored.
        switch (requestCode) {
            case REQEUST_BIND_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The two sex rows act as a radio pair: tapping one checks its box and clears the other.
        if (v == mViewMen) {
            mCheckBoxMen.setChecked(true);
            mCheckBoxWomen.setChecked(false);
        }
        if (v == mViewWomen) {
            mCheckBoxMen.setChecked(false);
            mCheckBoxWomen.setChecked(true);
        }
        if (v == mTextBirth) {
            PickerDate.pickDate(mTextBirth, this);
        }
        if (v == mFamilyRelation) {
            showRelationDialog();
        }
        // Each failed check shows a toast and returns before any request is built, so nothing is
        // sent until every field passes.
        if (v == mTextSure) {
            String name = mEditName.getText().toString();//姓名
            if (name.equals("")) {
                MainAppLike.makeToast("请输入姓名");
                return;
            }
            // An empty name is caught by the check above, so GlobalManager.isName only sees
            // non-empty text.
            if (!GlobalManager.isName(name)) {
                MainAppLike.makeToast("请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字");
                return;
            }
            String sex;
            // Anything other than a checked women box, including neither box checked, is sent as
            // "男士".
            if (mCheckBoxWomen.isChecked()) {
                sex = "女士";
            } else {
                sex = "男士";
            }
            Date birthDate = TimeUtil.stringToDate(mTextBirth.getText().toString());
            // When PickerDate.compareDate returns true the birthday is rejected; the message
            // describes this as a date later than today.
            if (PickerDate.compareDate(birthDate)) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }
            float height = getCurrentHeight();
            // The range applies only when text was entered, and it is inclusive: "175" passes,
            // "35" fails. Unparsable text such as "abc" becomes 0 and also fails. An empty field
            // skips the check and height stays 0.
            if (!mEditHeight.getText().toString().trim().isEmpty()) {
                //如果输入，那么要求为正常范围
                if (height > 400 || height < 40) {
                    MainAppLike.makeToast("请输入正常范围的身高值");
                    return;
                }
            }
            String nickName = mEditNickName.getText().toString().trim();
            // The trimmed nickname falls back to the untrimmed name when left blank.
            if (nickName.equals("")) {
                nickName = name;//如果为空，则显示姓名
            }

            // Converts the displayed relation label back to the number the server expects, using
            // the same helper that produces labels from numbers.
            int relationNum = FamilyListHelper.getLocalFamilyRelationTypeByName(mTextRelation.getText().toString());
            String phoneNumber = mEditPhone.getText().toString();
            // An empty phone number is allowed and sent as an empty string; only non-empty text
            // must pass isMobileNO.
            if (!phoneNumber.equals("") && !GlobalManager.isMobileNO(phoneNumber)) {
                MainAppLike.makeToast("请输入正确格式的手机号或者为空");
                return;
            }
            // The add and modify branches fill the same fields; the modify entity also carries
            // mFamilyID.
            if (TextUtils.isEmpty(mFamilyID)) {
                //新建家庭成员
                JbuAddFamilyRequest request = new JbuAddFamilyRequest();
                JbuAddFamilyEntity entity = new JbuAddFamilyEntity();
                entity.setMember_name(name);
                entity.setUser_sex(sex);
                entity.setBirth_day(birthDate);
                entity.setMember_nick_name(nickName);
                entity.setRelation_type(relationNum);
                entity.setMember_mobile_no(phoneNumber);
                // The id number and identity type 1 are set together, and only when the
                // certificate field has text.
                if (!TextUtils.isEmpty(mMemberCertificateNumber.getText())) {
                    entity.setIdentity_no(String.valueOf(mMemberCertificateNumber.getText()));
                    entity.setIdentity_type(1);
                }

                // A height of 0 means it was left empty, so the height is not set on the entity at
                // all.
                if (height > 0) {
                    entity.setUser_height(height);

                }

                JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
                addRequest(request, postData);
            } else {
                //修改家庭成员的具体内容
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
                entity.setFamily_id(mFamilyID);
                entity.setMember_name(name);
                entity.setUser_sex(sex);
                entity.setBirth_day(birthDate);
                entity.setMember_nick_name(nickName);
                entity.setRelation_type(relationNum);
                entity.setMember_mobile_no(phoneNumber);
                if (!TextUtils.isEmpty(mMemberCertificateNumber.getText())) {
                    entity.setIdentity_no(String.valueOf(mMemberCertificateNumber.getText()));
                    entity.setIdentity_type(1);
                }
                if (height > 0) {
                    entity.setUser_height(height);
                }
                JSONObject postData = new PostDataCreator().getPostData(request.getKey(), entity);
                addRequest(request, postData);
            }

            // Loading is hidden again in onDataResonse when the add or modify result comes back.
            setLoadingVisible(true);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbuGetFamilyDetailRequest.Result) {
                setLoadingVisible(false);
                final JbuGetFamilyDetailRequest.Result mResult = (JbuGetFamilyDetailRequest.Result) result;
                // When ret_code is not 0, or no family is returned, the form keeps whatever it
                // already showed, including the default birthday.
                if (mResult.ret_code == 0) {
                    Family mFamily = mResult.mFamily;
                    if (mFamily != null) {
                        //显示家里成员的详细信息
                        mEditName.setText(mFamily.getMember_name());
                        // Moves the cursor to the end of the filled-in name.
                        mEditName.setSelection(mEditName.getText().toString().length());
                        String userSex = mFamily.getUser_sex();
                        // Any sex value other than exactly "男士" checks the women box.
                        if (userSex.equals("男士")) {
                            mCheckBoxMen.setChecked(true);
                            mCheckBoxWomen.setChecked(false);
                        } else {
                            mCheckBoxMen.setChecked(false);
                            mCheckBoxWomen.setChecked(true);
                        }
                        mEditNickName.setText(mFamily.getMember_nick_name());
                        String birthDay = TimeUtil.getDateYmd(mFamily.getBirth_day());
                        mTextBirth.setText(birthDay);
                        // The numeric relation type from the server is shown as its local label,
                        // which the submit path later converts back.
                        mTextRelation.setText(FamilyListHelper.getLocalFamilyRelationNameByType(mFamily.getRelation_type().intValue()));
                        mEditPhone.setText(mFamily.getMember_mobile_no());
                    }
                }
            }
            if (result instanceof JbuAddFamilyRequest.Result) {
                setLoadingVisible(false);
                final JbuAddFamilyRequest.Result mResult = (JbuAddFamilyRequest.Result) result;
                if (mResult.ret_code == 0) {
                    //更新数据
                    Family mFamily = mResult.mFamily;
                    // The newly created member is added to the shared FamilyListHelper list before
                    // moving on.
                    FamilyListHelper.getInstance().addFamily(mFamily);
                    MainAppLike.makeToast("添加家人成功");
                    // Passes the finish flag and the returned Family to the next screen, then
                    // closes this one so Back does not return to the filled form.
                    Intent intent = new Intent(this, AddFamilySelectedListActivity.class);
                    intent.putExtra("add_result", AddFamilySelectedListActivity.INTENT_ADD_FINISH);
                    intent.putExtra("add_family_result", mFamily);
                    startActivity(intent);
                    finish();
                } else {
                    MainAppLike.makeToast("添加家人失败");
                }
            }
            if (result instanceof JbuModifyFamilyRequest.Result) {
                setLoadingVisible(false);
                final JbuModifyFamilyRequest.Result mResult = (JbuModifyFamilyRequest.Result) result;
                if (mResult.ret_code == 0) {
                    Family mFamily = mResult.mFamily;
                    // The modified member returned by the server is also passed to addFamily
                    // before this screen closes.
                    FamilyListHelper.getInstance().addFamily(mFamily);
                    MainAppLike.makeToast("修改家人成功");
                    finish();
                } else {
                    MainAppLike.makeToast("修改家人失败");
                }
            }

        }
    }

}
