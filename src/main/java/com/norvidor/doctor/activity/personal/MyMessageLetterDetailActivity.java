/*
 * Shows one message from the user's message box, given its id in the msg_id intent extra.
 * initState requests the message detail by that id. onDataResonse fills in the subject, date and
 * content and sets RESULT_OK for the calling screen. For a family-invitation message it also
 * reveals a button that opens MyFamiliesActivity.
 */
package com.norvidor.doctor.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetMsgDetailRequest;
import norvidor.protocal.user.request.entity.JbuGetMsgDetailEntity;

import model.MsgBox;

public class MyMessageLetterDetailActivity extends YiBaoBaseActivity
{
	private TextView mTextSubject;
	private TextView mTextTime;
	private TextView mTextContent;
	private int mMsgId;
	/**
	 * Intent extra key under which callers pass the message id as an int.
	 */
	public static final String EXTRA = "msg_id";
	private TextView mTextSee;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Intent i = getIntent();
		// A missing extra yields -1, which closes the screen.
		mMsgId = i.getIntExtra(EXTRA, -1);
		if (mMsgId==-1)
		{
			finish();
		}
		
		// finish() does not end this method, so the layout is still set even when the screen is
		// closing.
		setContentView(R.layout.activity_my_message_letter_detail);
	}

	@Override
	public void onDataResonse(BaseHttpResult r)
	{
		// Other results, and null, are ignored without touching the loading indicator.
		if (r==null || !(r instanceof JbuGetMsgDetailRequest.Result))
			return;
		
		setLoadingVisible(false);
		
		JbuGetMsgDetailRequest.Result result = (JbuGetMsgDetailRequest.Result)r;
		if (result.ret_code==0)
		{
			MsgBox msgBox = result.mMsgBox;
			if (msgBox!=null)
			{
				String subject = msgBox.getMsg_subject();
				mTextSubject.setText(subject);
				mTextTime.setText(TimeUtil.getDateYmd(msgBox.getAdd_time()));
				mTextContent.setText(msgBox.getMsg_content());
				
				// Reported only when a message body actually arrived, so the caller can tell that
				// the message was shown.
				setResult(Activity.RESULT_OK);
				
				if (subject!=null)
				{
					// Only a message whose subject is the family-invitation text gets the see
					// button.
					if (subject.equals("家人邀请"))
					{
						mTextSee.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	@Override
	public void initUI()
	{
		mTextSubject = (TextView) findViewById(R.id.letter_subject);
		mTextTime = (TextView) findViewById(R.id.letter_time);
		mTextContent = (TextView) findViewById(R.id.letter_content);
		mTextSee = (TextView) findViewById(R.id.btn_letter_see);
		
		mTextSee.setOnClickListener(this);
		
		// Hidden until a family-invitation message has loaded.
		mTextSee.setVisibility(View.GONE);
	}

	@Override
	public void initManager()
	{
		
	}

	@Override
	public void initState()
	{
		setTitle("消息详情");
		setTitleBarVisible(true);
		
		JbuGetMsgDetailRequest request = new JbuGetMsgDetailRequest();
		
		JbuGetMsgDetailEntity entity = new JbuGetMsgDetailEntity();
		entity.setMsg_id(mMsgId);
		
		PostDataCreator pc = new PostDataCreator();
		org.json.JSONObject postData = pc.getPostData(request.getKey(), entity);
		
		addRequest(request, postData);
		setLoadingVisible(true);
	}

	@Override
	public void onClick(View v)
	{
		if (v==mTextSee)
		{
			Intent i = MyFamiliesActivity.getLaunchIntent(this);
			startActivity(i);
		}
	}

}
