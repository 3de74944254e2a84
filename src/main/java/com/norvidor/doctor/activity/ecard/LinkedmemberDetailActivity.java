/*
 * Shows one linked insured family member passed in through the intent, and can delete that member
 * through the server. onCreate reads the member and card extras and closes at once when the member
 * is missing. initUI binds the views, and initState fills them, hiding the member number, sex and
 * birthday rows with their separators when a value is null. deleteLinkedMember sends the delete
 * request and keeps the id in mMemberID. onDataResonse then uses that id to drop the member from
 * LinkedMemberListHelper on success and returns RESULT_OK to the caller.
 */
package com.norvidor.doctor.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.customized.CustomerLdbbxr;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.LinkedMemberListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.ecard.request.EbDeleteFamilyRequest;
import norvidor.protocal.ecard.request.entity.EbDeleteFamilyEntity;

import model.CardHoldersFamily;
import model.MCard;

/*
 * 功能：连带保险人详情
 */
public class LinkedmemberDetailActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the Serializable CardHoldersFamily to display; the screen cannot work without
     * it.
     */
    public static final String EXTRA_DATAOBJ = "data_obj";
    /**
     * Intent key for the Serializable MCard that is passed to CustomerLdbbxr for the title and the
     * delete tip; onCreate does not require it.
     */
    public static final String EXTRA_CARD = "card";
    public static final int REQUEST_CODE = 0;

    private TextView mTextKeppId;
    private TextView mTextKeepName;
    private TextView mTextKeppRelation;
    private TextView mTextKeppSex;
    private TextView mTextKeepDateBirth;
    private TextView mTextKeppIdtype;
    private TextView mTextKeepIdNO;
    private View mViewKeepId;
    private View mViewKeepIdSep;
    private View mViewSex;
    private View mViewSexSep;
    private View mViewBirthday;
    private View mViewBirthdaySep;

    private CardHoldersFamily mCardHoldersFamilyObj;
    /**
     * Set by deleteLinkedMember and read again in onDataResonse, so the local list removes the
     * same id that was sent.
     */
    private Integer mMemberID;
    private MCard mMCard;

    @Override
    public void onClick(View view) {

    }

    private void deleteLinkedMember() {
        mMemberID = mCardHoldersFamilyObj.getMemberId();
        // Ids such as 0 or -1 get the card-specific tip and no request; a null id does not match
        // this test and goes on to the request.
        if(mMemberID != null && mMemberID.intValue() <= 0){
            MainAppLike.makeToast(CustomerLdbbxr.getDeleteLdbbxrTip(mMCard));
            return;
        }
        EbDeleteFamilyRequest request = new EbDeleteFamilyRequest();
        EbDeleteFamilyEntity entity = new EbDeleteFamilyEntity();
        entity.setMemberId(mMemberID);
        // The entity is serialized under the request key and queued; the reply comes back
        // asynchronously through onDataResonse.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        // Loading stays visible until the matching delete result arrives in onDataResonse.
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardHoldersFamilyObj = (CardHoldersFamily) getIntent().getSerializableExtra(EXTRA_DATAOBJ);
        mMCard=(MCard) getIntent().getSerializableExtra(EXTRA_CARD);
        // Returning before setContentView leaves the screen without a layout; the other methods
        // rely on mCardHoldersFamilyObj being non-null.
        if (mCardHoldersFamilyObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_linkedmember_detail);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // Reads views bound in initUI, so initUI must have run first.
        setTitle(CustomerLdbbxr.getLdbbxrTitle(mMCard));
        setTitleBarVisible(true);

        mTextKeepName.setText(mCardHoldersFamilyObj.getMemberName());
        // The relationship code is unboxed and mapped to a display name by FamilyListHelper.
        mTextKeppRelation.setText(FamilyListHelper.getRelationNameByType(mCardHoldersFamilyObj.getRelationship().intValue()));

        String idType;
        // Maps id type codes to labels: 1 is ID card, 2 is passport, 99 is other, and any other
        // code, such as 3, falls to the default "other type" label.
        switch (mCardHoldersFamilyObj.getIdType()) {
            case 1:
                idType = "身份证";
                break;
            case 2:
                idType = "护照";
                break;
            case 99:
                idType = "其他";
                break;
            default:
                idType = "其他类型";
                break;
        }
        mTextKeppIdtype.setText(idType);
        // Appending an empty string turns the value into text, so a null number is shown as
        // "null".
        String str = mCardHoldersFamilyObj.getIdentityNo() + "";
        mTextKeepIdNO.setText(str);

        // When the member number is null, the row and its separator are both hidden, so no empty
        // row or double divider remains.
        if (mCardHoldersFamilyObj.getMemberNo() != null) {
            mTextKeppId.setText(mCardHoldersFamilyObj.getMemberNo());
        } else {
            mViewKeepId.setVisibility(View.GONE);
            mViewKeepIdSep.setVisibility(View.GONE);
        }

        if (mCardHoldersFamilyObj.getGender() != null) {
            // Gender 1 shows male, 2 shows female, and any other non-null code shows "未登记" (not
            // registered).
            if (mCardHoldersFamilyObj.getGender() == 1) mTextKeppSex.setText("男");
            else if (mCardHoldersFamilyObj.getGender() == 2) mTextKeppSex.setText("女");
            else mTextKeppSex.setText("未登记");
        } else {
            mViewSexSep.setVisibility(View.GONE);
            mViewSex.setVisibility(View.GONE);
        }

        if (mCardHoldersFamilyObj.getBirthday() != null) {
            // TimeUtil.getDateYmd formats the birthday as a year-month-day date.
            mTextKeepDateBirth.setText(TimeUtil.getDateYmd(mCardHoldersFamilyObj.getBirthday()));
        } else {
            mViewBirthdaySep.setVisibility(View.GONE);
            mViewBirthday.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mTextKeppId =findViewById(R.id.keep_family_id);
        mTextKeepName =findViewById(R.id.kepp_name);
        mTextKeppRelation =findViewById(R.id.kepp_relation);
        mTextKeppSex =findViewById(R.id.kepp_sex);
        mTextKeepDateBirth =findViewById(R.id.kepp_date_of_birth);
        mTextKeppIdtype =findViewById(R.id.kepp_idtype);
        mTextKeepIdNO =findViewById(R.id.kepp_idno);
        mViewKeepId =findViewById(R.id.account_info_nickname_modify);
        mViewKeepIdSep =findViewById(R.id.layout_sep_account_info_nickname_modify);
        mViewSex =findViewById(R.id.layout_sex);
        mViewSexSep =findViewById(R.id.layout_sex_sep);
        mViewBirthday =findViewById(R.id.layout_birthday);
        mViewBirthdaySep=findViewById(R.id.layout_birthday_sep);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only the delete result is handled; other results are ignored and leave the loading state
        // unchanged.
        if (result instanceof EbDeleteFamilyRequest.Result ) {
            setLoadingVisible(false);
            EbDeleteFamilyRequest.Result retResult = (EbDeleteFamilyRequest.Result) result;

            // On a non-zero ret_code the screen stays open and shows no message.
            if (retResult.ret_code == 0) {
                // Removes the member from the shared list cache before returning, so the caller
                // can reflect the deletion once it sees RESULT_OK.
                LinkedMemberListHelper.getInstance().delete(mMemberID);
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
