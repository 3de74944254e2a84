/*
 * Shows the four-item medication questionnaire (D1–D4) for one family member, loads saved answers
 * and uploads edited ones. The items ask whether the member takes glucose-lowering,
 * blood-pressure, lipid-lowering or anticoagulant drugs. onCreate takes the FamilyExtra from the
 * intent and initUI builds the yes/no views, while initState requests saved answers by question
 * id. onDataResonse fills those answers into the QuestionGroupView, and the OK button posts the
 * answers back, closing the screen on success.
 */
package com.norvidor.doctor.activity.health;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.question.CheckQuestion;
import com.norvidor.doctor.activity.question.Question;
import com.norvidor.doctor.activity.question.QuestionGroupView;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetQuestionResultRequest;
import norvidor.protocal.foreground.request.JbUploadQuestionResultRequest;
import norvidor.protocal.foreground.request.entity.JbGetQuestionResultEntity;
import norvidor.protocal.foreground.request.entity.JbUploadQuestionResultEntity;

import model.QuestionResult;

/**
 * 
 * 问卷调查   --   服用药物情况界面
 *
 */
public class QuestionnaireMedicationActivity extends YiBaoBaseActivity {
	public final static String EXTRA_FAMILY = "family";
	/**
	 * Member whose answers are handled; the fetch and the upload both read its member_user_id, so
	 * it must be set before either runs.
	 */
	private FamilyExtra mFamilyExtra;
	
	private View mBtnOk;
	private QuestionGroupView mGroupView;
	
	/**
	 * Requests saved answers for ids D1–D4 and shows the loading indicator until a reply arrives.
	 */
	private void getQueationResult(){
		List<String> questionList = new ArrayList<String>();
		ArrayList<Question> list = getQuestionList();
		for (Question question : list) {
			questionList.add(question.id);
		}
		JbGetQuestionResultRequest request = new JbGetQuestionResultRequest();
		JbGetQuestionResultEntity data = new JbGetQuestionResultEntity();
		data.setQuestion_no(questionList);
		data.setGet_user_id(mFamilyExtra.member_user_id);
		addRequest(request, new PostDataCreator().getPostData(request.getKey(), data));
		setLoadingVisible(true);
	}
	
	/**
	 * Builds a fresh list on each call; both initUI and getQueationResult call it, so the
	 * requested ids match the rendered questions.
	 */
	private ArrayList<Question> getQuestionList(){
		ArrayList<Question> questionList = new ArrayList<Question>();
		
		// One code list instance is passed to all four questions, coding 否 as 0 and 是 as 1, so it
		// must not be modified once passed.
		List<Integer> valueList = new ArrayList<Integer>();
		valueList.add(0);
		valueList.add(1);
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			Question question = new CheckQuestion(null, "D1", "您现在是否服用降糖药物？", 2, 
					200, answerList, valueList);
			questionList.add(question);
		}{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			Question question = new CheckQuestion(null, "D2", "您现在是否服用降压药物？", 2, 
					200, answerList, valueList);
			questionList.add(question);
		}{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			Question question = new CheckQuestion(null, "D3", "您现在是否服用降脂药物？", 2, 
					200, answerList, valueList);
			questionList.add(question);
		}{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			Question question = new CheckQuestion(null, "D4", "您现在是否服用抗凝药物？", 2, 
					200, answerList, valueList);
			questionList.add(question);
		}
		
		return questionList;
	}
	
	@Override
	public void initUI() {
		mBtnOk = findViewById(R.id.btn_ok);
		mBtnOk.setOnClickListener(this);
		
		mGroupView = (QuestionGroupView) findViewById(R.id.question_groupview);
		// Views start without answers and receive the saved ones when the fetch reply arrives.
		mGroupView.createQuestionViews(getQuestionList());
	}
	
	@Override
	public void initManager() {
	}

	@Override
	public void initState() {
		setTitle("服用药物情况");
		setTitleBarVisible(true);
		
		getQueationResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without a family member the screen closes before the layout is set.
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		if(mFamilyExtra == null){
			finish();
			return;
		}
		
		setContentView(R.layout.activity_question_survey);
	}
	
	/**
	 * Hides the loading indicator for either kind of reply, whatever its return code.
	 */
	@Override
	public void onDataResonse(BaseHttpResult result) {
		if(result != null){
			if(result instanceof JbGetQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbGetQuestionResultRequest.Result getResult = (JbGetQuestionResultRequest.Result) result;
				// Saved answers are applied only on a zero ret_code; otherwise the questions stay
				// as created.
				if(getResult.ret_code == 0){
					List<QuestionResult> resultList = getResult.mAnswerList;
					mGroupView.setResult(resultList);
				}
			}
			
			if(result instanceof JbUploadQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbUploadQuestionResultRequest.Result uploadResult = (JbUploadQuestionResultRequest.Result) result;
				// On failure the screen stays open with its answers, so they can be submitted
				// again.
				if(uploadResult.ret_code == 0){
					MainAppLike.makeToast("提交成功");
					finish();
				} else {
					MainAppLike.makeToast("提交失败");
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// Collects the answers from the group view and posts them under the member's id; the reply
		// is handled in onDataResonse.
		if(v == mBtnOk){
			List<QuestionResult> result = mGroupView.getResult();
			
			JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
			JbUploadQuestionResultEntity data = new JbUploadQuestionResultEntity();
			data.setResult_list(result);
			data.setMember_user_id(mFamilyExtra.member_user_id);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), data));
			setLoadingVisible(true);
		}
	}

}
