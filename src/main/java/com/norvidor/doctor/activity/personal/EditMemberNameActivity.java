/*
 * Edits the name of the family member given by FAMILY_ID, prefilled from the NAME extra. On
 * confirm the name must be non-empty and pass GlobalManager.isName. If it equals the original the
 * screen closes; otherwise a JbuModifyFamilyRequest with only the id and name is sent. Success
 * passes the returned member to FamilyListHelper.addFamily and closes the screen, and failure
 * keeps it open with a toast.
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

public class EditMemberNameActivity extends YiBaoBaseActivity
{
	private EditText mEditName;
	private TextView mTextSure;
	private String mName;
	
	private String mFamilyID;
	
	@Override
	public void initManager()
	{
	}

	@Override
	public void initState()
	{
		setTitle("修改姓名");
		setTitleBarVisible(true);
		GlobalManager.showSoftInput(mEditName, true);
	}

	@Override
	public void initUI()
	{
		mEditName = (EditText) findViewById(R.id.edit_name);
		mTextSure = (TextView) findViewById(R.id.edit_sure);
		mTextSure.setOnClickListener(this);
		// Shows the name read in onCreate, with the cursor placed after its last character.
		mEditName.setText(mName);
		mEditName.setSelection(mEditName.getText().toString().length());
	}

	@Override
	public void onClick(View v)
	{
		if(v == mTextSure)
		{
			// The name is not trimmed, so surrounding spaces are kept for the format check, the
			// unchanged check and the request.
			String name = mEditName.getText().toString();
			if(name.equals(""))
			{
				MainAppLike.makeToast("请输入家人姓名");
				return;
			}
			
			if(!GlobalManager.isName(name))
			{
				MainAppLike.makeToast("请输入正确格式的姓名");
				return;
			}
			
			// Runs only after both checks pass, so an invalid name is reported even if it matches
			// the original.
			if(name.equals(mName))
			{
				finish();
				return;
			}
			
			JbuModifyFamilyRequest req = new JbuModifyFamilyRequest();
			JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
			entity.setFamily_id(mFamilyID);
			entity.setMember_name(name);
			addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
			setLoadingVisible(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mName = getIntent().getStringExtra("NAME");
		mFamilyID = getIntent().getStringExtra("FAMILY_ID");
		setContentView(R.layout.activity_edit_member_name);
	}

	@Override
	public void onDataResonse(BaseHttpResult res)
	{
		if(res == null)
			return;
		if(res instanceof JbuModifyFamilyRequest.Result)
		{
			// Loading is hidden for either outcome, but only ret_code 0 closes the screen.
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
