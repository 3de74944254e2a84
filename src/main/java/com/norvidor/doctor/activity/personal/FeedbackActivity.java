/*
 * Collects a feedback text and an optional phone number or email, checks both locally, and sends
 * them as an add-feedback request. The screen closes once the server reports success. initUI binds
 * the views, and initManager prefills the contact with the signed-in user's mobile number. onClick
 * validates and posts, and onDataResonse hides the loading indicator and reacts to the reply. A
 * title-bar menu opens the list of earlier feedback.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.UserStateHelper;

import norvidor.GlobalManager;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.R;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuAddFeedBackRequest;
import norvidor.protocal.user.request.entity.JbuAddFeedBackEntity;

import model.User;

public class FeedbackActivity extends YiBaoBaseActivity implements TextView.OnEditorActionListener{
	private EditText mEditContent;
	private EditText mEditPhoneOrEmail;
	private TextView mTextSubmit;
	
	@Override
	public void initManager() {
		// This reads mEditPhoneOrEmail and mEditContent, so initUI must have bound them first.
		// With no signed-in user, the contact field stays empty.
		User me = UserStateHelper.getInstance().getUser();
		if(me != null){
			mEditPhoneOrEmail.setText(me.getMobile_no());
		}
		mEditContent.requestFocus();
	}

	@Override
	public void initState() {
		setTitle("意见反馈");
		setTitleBarVisible(true);
		setTitleMenu(0, "我的建议");
	}

	@Override
	public void initUI() {
		mEditContent = (EditText) findViewById(R.id.content);
		mEditContent.setOnEditorActionListener(this);
		mEditPhoneOrEmail = (EditText) findViewById(com.norvidor.xingye.R.id.phone_email);
		mTextSubmit = (TextView) findViewById(com.norvidor.xingye.R.id.submit);
		mTextSubmit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v == mTextSubmit){
			String content = mEditContent.getText().toString();
			// Content shorter than 5 characters is rejected, so "abcd" shows the prompt and
			// nothing is sent. The empty check is already covered by the length check.
			if(content.equals("") || content.length() < 5){
				MainAppLike.makeToast("请至少输入5个汉字");
				return;
			}
			String user_contact = mEditPhoneOrEmail.getText().toString();
			// An empty contact is sent as null, which makes it optional. A non-empty contact must
			// pass either the mobile check or the email check.
			if(user_contact.equals("")){
				user_contact = null;
			}else{
				if(!GlobalManager.isMobileNO(user_contact) && !GlobalManager.isEmail(user_contact)){
					MainAppLike.makeToast("请输入正确格式的手机或邮箱");
					return;
				}
			}
			
			JbuAddFeedBackRequest request = new JbuAddFeedBackRequest();
			JbuAddFeedBackEntity requestEntity = new JbuAddFeedBackEntity();
			requestEntity.setFeedback_content(content);
			requestEntity.setUser_appellation(null);
			requestEntity.setUser_contact(user_contact);
			PostDataCreator creator = new PostDataCreator();
			org.json.JSONObject data = creator.getPostData(request.getKey(), requestEntity);
			addRequest(request, data);
			// The loading indicator stays up until onDataResonse receives the matching result
			// type.
			setLoadingVisible(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.norvidor.xingye.R.layout.activity_feedback);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Null results and results of other request types return early without hiding the loading
		// indicator.
		if(result == null || !(result instanceof JbuAddFeedBackRequest.Result)){
			return;
		}
		
		setLoadingVisible(false);
		JbuAddFeedBackRequest.Result data = (JbuAddFeedBackRequest.Result) result;
		// Only ret_code 0 counts as success. Any other code keeps the screen open with the typed
		// text, so the user can submit again.
		if(data.ret_code == 0){
			MainAppLike.makeToast("感谢您的反馈！");
			finish();
		}else{
			MainAppLike.makeToast("提交失败");
		}
	}
	
	@Override
	public void onMenuClick(int menu_id) {
		super.onMenuClick(menu_id);
		
		// Menu id 0 is the one registered in initState.
		if(menu_id == 0){
			Intent intent = new Intent(this, MyFeedBackListActivity.class);
			startActivity(intent);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only IME_ACTION_UNSPECIFIED is consumed, and it passes false to
		// GlobalManager.showSoftInput for the content field. Other actions return false so the
		// default handling still runs.
		if(actionId == EditorInfo.IME_ACTION_UNSPECIFIED){
			GlobalManager.showSoftInput(mEditContent, false);
			return true;
		}
		return false;
	}

}
