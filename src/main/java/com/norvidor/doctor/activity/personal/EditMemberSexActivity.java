/*
 * Lets the user switch a family member's sex between two options, each shown as a clickable row
 * with a checkbox. onCreate reads the current sex label and the family id from the intent, and
 * initManager checks the box that matches that label. The confirm view turns the checked box back
 * into a label. If that label differs from the original, it posts a modify-family request, and
 * onDataResonse handles the result.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

import org.json.JSONObject;

public class EditMemberSexActivity extends YiBaoBaseActivity {

    private View          mViewMen;
    private View          mViewWomen;
    private CheckBox     mCheckBoxMen;
    private CheckBox     mCheckBoxWomen;
    private View         mTextSure;

    /**
     * Holds the label read from the intent. mNewSex holds the label built when the user confirms.
     */
    private String        mSex;
    private String        mNewSex;
    private String        mFamilyID;

    @Override
    public void initManager() {
        // Any label other than the men's one, including an unexpected value, checks the women's
        // box.
        if (mSex.equals("男士")) {
            mCheckBoxMen.setChecked(true);
            mCheckBoxWomen.setChecked(false);
        } else {
            mCheckBoxMen.setChecked(false);
            mCheckBoxWomen.setChecked(true);
        }
    }

    @Override
    public void initState() {
        setTitle("修改性别");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mViewMen = findViewById(R.id.sex_men);
        mViewWomen = findViewById(R.id.sex_women);
        mCheckBoxMen = (CheckBox) findViewById(R.id.sex_men_checkbox);
        mCheckBoxWomen = (CheckBox) findViewById(R.id.sex_women_checkbox);
        mViewMen.setOnClickListener(this);
        mViewWomen.setOnClickListener(this);
        mTextSure = findViewById(R.id.edit_sure);
        mTextSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps on a whole row drive the selection: each branch checks one box and clears the
        // other.
        if (v == mViewMen) {
            mCheckBoxMen.setChecked(true);
            mCheckBoxWomen.setChecked(false);
        }

        if (v == mViewWomen) {
            mCheckBoxMen.setChecked(false);
            mCheckBoxWomen.setChecked(true);
        }

        if (v == mTextSure) {
            // The label defaults to men and switches only when the women's box is checked, so a
            // state with neither box checked is sent as men.
            mNewSex = "男士";
            if (mCheckBoxWomen.isChecked()) {
                mNewSex = "女士";
            }

            // Confirming without changing the selection closes the screen and sends no request.
            if (mSex.equals(mNewSex)) {
                finish();
            } else {
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                JbuModifyFamilyEntity bean = new JbuModifyFamilyEntity();
                bean.setFamily_id(mFamilyID);
                // Apart from the family id, only the sex field is set on the entity.
                bean.setUser_sex(mNewSex);
                JSONObject jsonObject = new PostDataCreator<JbuModifyFamilyEntity>().getPostData(request.getKey(), bean);
                addRequest(request, jsonObject);
                setLoadingVisible(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSex = getIntent().getStringExtra("SEX");
        mFamilyID = getIntent().getStringExtra("FAMILY_ID");
        setContentView(R.layout.activity_edit_member_sex);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data == null || !(data instanceof JbuModifyFamilyRequest.Result))
            return;

        setLoadingVisible(false);
        JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) data;
        // On ret_code 0 the returned family goes to FamilyListHelper and the screen closes. Any
        // other code shows the failure toast and the screen stays open.
        if (result.ret_code == 0) {
            MainAppLike.makeToast("修改成功");
            FamilyListHelper.getInstance().addFamily(result.mFamily);
            finish();
        } else {
            MainAppLike.makeToast("修改失败");
        }
    }
}
