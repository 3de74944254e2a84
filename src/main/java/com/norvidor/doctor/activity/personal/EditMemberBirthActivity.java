/*
 * Lets the user change the birthday of one family member, identified by the FAMILY_ID extra. The
 * current value from the BIRTH extra is shown, and tapping it opens a date picker that writes into
 * the same TextView. Confirming sends a JbuModifyFamilyRequest with only the family id and the new
 * date. On success the returned member is passed to FamilyListHelper.addFamily and the screen
 * closes; on failure it stays open with a toast.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import java.util.Date;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuModifyFamilyRequest;
import norvidor.protocal.user.request.entity.JbuModifyFamilyEntity;

public class EditMemberBirthActivity extends YiBaoBaseActivity
{
	private TextView mTextBirth;
	private View mTextSure;
	
	private String mBirth;
	private String mFamilyID;
	
	@Override
	public void initManager()
	{
	}

	@Override
	public void initState()
	{
		setTitle("修改生日");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI()
	{
		mTextBirth = (TextView) findViewById(R.id.member_birth);
		mTextSure = findViewById(R.id.edit_sure);
		
		mTextBirth.setOnClickListener(this);
		mTextSure.setOnClickListener(this);
		// mBirth must be set in onCreate before setContentView; the unchanged check on confirm
		// compares the picker's text with this exact string.
		mTextBirth.setText(mBirth);
	}

	@Override
	public void onClick(View v)
	{
		if(v == mTextBirth)
		{
			PickerDate.pickDate(mTextBirth, this);
		}
		
		if(v == mTextSure)
		{	
			// If the text still equals the original, the screen closes without a request.
			if(mTextBirth.getText().toString().equals(mBirth))
			{
				finish();
				return;
			}
			
			// TimeUtil parses the text back into a Date; when PickerDate.compareDate returns true
			// for it, a toast asks for a correct date and nothing is sent.
			Date birth = TimeUtil.stringToDate(mTextBirth.getText().toString());
			if(PickerDate.compareDate(birth))
			{
				MainAppLike.makeToast("请选择正确的日期");
				return;
			}
			
			JbuModifyFamilyRequest req = new JbuModifyFamilyRequest();
			JbuModifyFamilyEntity entity = new JbuModifyFamilyEntity();
			entity.setFamily_id(mFamilyID);
			entity.setBirth_day(birth);
			addRequest(req, new PostDataCreator().getPostData(req.getKey(), entity));
			setLoadingVisible(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mBirth = getIntent().getStringExtra("BIRTH");
		mFamilyID = getIntent().getStringExtra("FAMILY_ID");
		setContentView(R.layout.activity_edit_member_birth);
	}

	@Override
	public void onDataResonse(BaseHttpResult res)
	{
		if(res == null)
			return;
		if(res instanceof JbuModifyFamilyRequest.Result)
		{
			// Loading is hidden for either outcome, but only success closes the screen.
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
