/*
 * Edits the mobile number of the family member given by FAMILY_ID, prefilled from the MOBILE
 * extra. On confirm the input is trimmed and must be either empty or approved by
 * GlobalManager.isMobileNO. If it equals the original the screen closes; otherwise a
 * JbuModifyFamilyRequest with only the id and number is sent. A successful result goes to
 * FamilyListHelper.addFamily and closes the screen, while a failure shows a toast and keeps it
 * open.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

public class EditMemberMobileNoActivity extends YiBaoBaseActivity
{
	private EditText mEditMobileNo;
	private TextView mTextSure;
	
	private String mMobile;
	private String mFamilyID;
	
	@Override
	public void initManager()
	{
		// A null original leaves the field empty; otherwise the cursor goes after the last
		// character.
		if(mMobile != null)
		{
			mEditMobileNo.setText(mMobile);
			mEditMobileNo.setSelection(mEditMobileNo.getText().toString().length());
		}
	}

	@Override
	public void initState()
	{
		setTitle("修改手机");
		setTitleBarVisible(true);
		// Needs mEditMobileNo, which is found in initUI.
		GlobalManager.showSoftInput(mEditMobileNo, true);
	}

	@Override
	public void initUI()
	{
		mEditMobileNo = (EditText) findViewById(R.id.edit_mobileno);
		mTextSure = (TextView) findViewById(R.id.edit_sure);
		mTextSure.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v)
	{
		if(v == mTextSure)
		{
			String mobileNo = mEditMobileNo.getText().toString().trim();
			// An empty string skips the format check, so sending an empty value clears the number.
			if(!mobileNo.equals("") && !GlobalManager.isMobileNO(mobileNo))
			{
				MainAppLike.makeToast("请输入正确格式的手机号或者为空");
				return;
			}
			
			// The comparison uses the trimmed text, so spaces around an unchanged number still
			// count as unchanged; a null original never matches.
			if(mobileNo.equals(mMobile))
			{
				finish();
				return;
			}
			
			JbuModifyFamilyRequest req = new JbuModifyFamilyRequest();
			JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
			entity.setFamily_id(mFamilyID);
			entity.setMember_mobile_no(mobileNo);
			addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
			setLoadingVisible(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mMobile = getIntent().getStringExtra("MOBILE");
		mFamilyID = getIntent().getStringExtra("FAMILY_ID");
		setContentView(R.layout.activity_edit_member_mobileno);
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
