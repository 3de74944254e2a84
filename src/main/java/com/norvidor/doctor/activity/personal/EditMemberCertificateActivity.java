/*
 * Edits the ID document type and number of a family member. onCreate reads the family id, type
 * code and number from the intent and closes at once when the family id is empty. initManager then
 * fills the label and the field from those values. The chooser dialog changes only the label text,
 * and on confirm that text is mapped back to a type code, so the label alone carries the selected
 * type. Unchanged input closes the screen; otherwise a JbuModifyFamilyRequest with the id, type
 * and number is sent, and its result is handled as in the other member editors.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ChooseCertificateDialog;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

public class EditMemberCertificateActivity extends YiBaoBaseActivity
{
	public static final String EXTRA_FAMILY_ID = "family_id";
	public static final String EXTRA_CERTIFICATE_TYPE = "certificate_type";

	public static final String EXTRA_CERTIFICATE_NO = "certificate_no";
	private View mViewCertificateSelect;
	private TextView mTextCertificateType;
	private EditText mEditCertificateNumber;
	private TextView mTextSure;
	private ChooseCertificateDialog mChooseCertificateDialog;
	private String mFamilyID;
	
	//证件类型
	private int mCertificateType = 1;

	//证件号
	private String mCertificateNo = "";
	
	@Override
	public void initManager()
	{
		// Code 1 shows the first label and any other code shows the second; on confirm, every
		// label except the first maps to 31.
		if (mCertificateType == 1)
		{
			mTextCertificateType.setText("身份证");
		} else
		{
			mTextCertificateType.setText("护照");
		}
		mEditCertificateNumber.setText(mCertificateNo);
		// The cursor goes to the end of the prefilled number; mCertificateNo cannot be null here
		// because onCreate replaces null with an empty string.
		mEditCertificateNumber.setSelection(mCertificateNo.length());
		
	}

	@Override
	public void initState()
	{
		setTitle("修改证件号");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI()
	{
		mViewCertificateSelect = findViewById(R.id.member_certificate_select);
		mTextCertificateType = (TextView) findViewById(R.id.member_certificate_type);
		mEditCertificateNumber = (EditText) findViewById(R.id.member_certificate_number);
		mTextSure = (TextView) findViewById(R.id.edit_sure);
		mViewCertificateSelect.setOnClickListener(this);
		mTextSure.setOnClickListener(this);
		
	}

	private void showCertificateDialog()
	{
		// The dialog and its listener are built once and reused on later taps.
		if (mChooseCertificateDialog == null)
		{
			mChooseCertificateDialog = new ChooseCertificateDialog(this);
			mChooseCertificateDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener()
			{
				@Override
				public void onItemSelect(Object seletedObject)
				{
					// Only the visible label changes; the type is read back from this text when
					// the user confirms.
					mTextCertificateType.setText((String)seletedObject);
				}
			});
		}
		mChooseCertificateDialog.show();
	}
	
	@Override
	public void onClick(View v)
	{
		if(v == mViewCertificateSelect)
		{
			showCertificateDialog();
		}
		
		if(v == mTextSure)
		{
			int certificateType;
			// For example, an original type 1 with the label switched to the second entry gives
			// 31, which differs from the original and leads to a request.
			if(mTextCertificateType.getText().equals("身份证"))
				certificateType = 1;
			else
				certificateType = 31;
			
			String certificateNo = mEditCertificateNumber.getText().toString().trim();
			// Input that is blank or only whitespace is rejected, because the value has already
			// been trimmed.
			if(certificateNo.trim().equals(""))
			{
				MainAppLike.makeToast("请输入您的证件号");
				return;
			}

			// Both the type and the trimmed number must match the originals for the screen to
			// close without a request.
			if (certificateType == mCertificateType && certificateNo.equals(mCertificateNo))
			{
				finish();
			} else
			{

				JbuModifyFamilyRequest req = new JbuModifyFamilyRequest();
				JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
				entity.setFamily_id(mFamilyID);
				entity.setIdentity_type(certificateType);
				entity.setIdentity_no(certificateNo);
				addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
				setLoadingVisible(true);
			}
			
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mFamilyID = getIntent().getStringExtra(EXTRA_FAMILY_ID);


		// Defaults to type 1 when the extra is absent.
		mCertificateType = getIntent().getIntExtra(EXTRA_CERTIFICATE_TYPE, 1);
		mCertificateNo = getIntent().getStringExtra(EXTRA_CERTIFICATE_NO);
		if(mCertificateNo == null){
			mCertificateNo = "";
		}

		// Without a family id there is nothing to modify, so the screen closes before any layout
		// is set.
		if(TextUtils.isEmpty(mFamilyID)){
			finish();
			return;
		}
		setContentView(R.layout.activity_edit_member_certificate);
	}

	@Override
	public void onDataResonse(BaseHttpResult res)
	{
		if(res == null)
			return;
		if(res instanceof JbuModifyFamilyRequest.Result)
		{
			setLoadingVisible(false);
			JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result)res;
			if(result.ret_code == 0)
			{
				MainAppLike.makeToast("修改成功");
				FamilyListHelper.getInstance().addFamily(result.mFamily);
				finish();
			}
			else
			{
				MainAppLike.makeToast("修改失败");
			}
		}
	}
}
