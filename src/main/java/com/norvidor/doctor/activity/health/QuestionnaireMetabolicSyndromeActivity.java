/*
 * Runs the metabolic syndrome questionnaire for one family member. It builds a fixed question list
 * and shows it in a QuestionGroupView. It then fetches the member's saved answers to fill in the
 * views, and uploads the answers when OK is tapped. onCreate must set mFamilyExtra before
 * initState runs, because both requests read its member_user_id. A successful upload opens
 * HealthQuestionResultActivity and closes this screen.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.question.CheckQuestion;
import com.norvidor.doctor.activity.question.DateQuestion;
import com.norvidor.doctor.activity.question.EditQuestion;
import com.norvidor.doctor.activity.question.Question;
import com.norvidor.doctor.activity.question.QuestionGroupView;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetQuestionResultRequest;
import norvidor.protocal.foreground.request.JbUploadQuestionResultRequest;
import norvidor.protocal.foreground.request.entity.JbGetQuestionResultEntity;
import norvidor.protocal.foreground.request.entity.JbUploadQuestionResultEntity;

import model.QuestionResult;

public class QuestionnaireMetabolicSyndromeActivity extends YiBaoBaseActivity{
	public static final String EXTRA_FAMILY= "family";
	/**
	 * Read from the launching intent; its member_user_id names whose answers are fetched and
	 * uploaded.
	 */
	private FamilyExtra mFamilyExtra;
	private View mBtnOk;
	private QuestionGroupView mGroupView;

	@Override
	public void initManager() {
		}

	@Override
	public void initState() {
		setTitle("代谢综合症");
		setTitleBarVisible(true);
		getQueationResult();
	}

	@Override
	public void initUI() {
		mBtnOk= findViewById(R.id.btn_ok);
		mBtnOk.setOnClickListener(this);
		mGroupView= (QuestionGroupView) findViewById(R.id.question_groupview);
		mGroupView.createQuestionViews(getQuestionList());
	}

	@Override
	public void onClick(View v) {
		// Posts the group view's current answers for this member; the loading indicator stays on
		// until onDataResonse gets the upload result.
		if(v== mBtnOk){
			List<QuestionResult> result=mGroupView.getResult();
			JbUploadQuestionResultRequest uploadRequest= new JbUploadQuestionResultRequest();
			JbUploadQuestionResultEntity uploadBody= new JbUploadQuestionResultEntity();
			uploadBody.setResult_list(result);
			uploadBody.setMember_user_id(mFamilyExtra.member_user_id);
			addRequest(uploadRequest, new PostDataCreator().getPostData(uploadRequest.getKey(), uploadBody));
			setLoadingVisible(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFamilyExtra= (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		// With no family extra there is no member to query, so the activity closes before any
		// layout is set.
		if(mFamilyExtra== null){
			finish();
			return;
		}
		setContentView(R.layout.activity_question_survey);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// The two results are told apart by type, and each one hides the loading indicator
		// whatever its ret_code.
		if (result != null) {
			if(result instanceof  JbGetQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbGetQuestionResultRequest.Result  queResult=(JbGetQuestionResultRequest.Result) result;
				// Only a zero ret_code fills in saved answers, which relies on initUI having
				// already built mGroupView.
				if(queResult.ret_code ==0){
					List<QuestionResult>  mAnswerList=queResult.mAnswerList;
					mGroupView.setResult(mAnswerList);
				}
			}
			if(result instanceof JbUploadQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbUploadQuestionResultRequest.Result uploadResult = (JbUploadQuestionResultRequest.Result) result;
				// On success the result screen receives the same family extra plus the
				// questionnaire name as eval_type_name; any other code keeps the user here with a
				// submit-failed toast.
				if(uploadResult.ret_code==0){
					Intent jumpIntent= new Intent(this,HealthQuestionResultActivity.class);
					jumpIntent.putExtra(EXTRA_FAMILY,mFamilyExtra);
					jumpIntent.putExtra("eval_type_name","代谢综合症");
					startActivity(jumpIntent);
					finish();
				}else{
					MainAppLike.makeToast("提交失败");
				}
			}
		}
	}

	/**
	 * Labels and codes are paired by position, so "否" maps to 1, "是" to 2 and "不确定" to 9.
	 */
	private ArrayList<Question> getQuestionList(){
		ArrayList<Question> questionList= new ArrayList<Question>();
		String[] checkanswer5={"否","是","不确定"};
		Integer[]  values5={1,2,9};
		questionList.add(new DateQuestion("1","A1","您的出生日期是？（阳历）"));
		questionList.add(new CheckQuestion("2","C1.2","您是否有糖尿病家族病史？", 3,160,Arrays.asList(checkanswer5),Arrays.asList(values5)));
		// Holds only the prompt for check-up figures, with null answers and values, ahead of the
		// measurement fields.
		questionList.add(new CheckQuestion("3","NN","请输入一下体检指标", 3,160,null,null));
		questionList.add(new EditQuestion("","A7","身高：","cm",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","A8","体重：","kg",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F1","收缩压（高压）：","mmHg",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F3","空腹血糖：","mmol/L",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F4","总胆固醇（TC）：","mmol/L",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F5","甘油三酯（TG）：","mmol/L",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F6","高密度脂蛋白胆固醇（HDL-C）：","mmol/L",200,3,Question.MODE_NEWLINE));
		questionList.add(new EditQuestion("","F7","低密度脂蛋白胆固醇（LDL-C）：","mmol/L",200,3,Question.MODE_NEWLINE));
		questionList.add(new EditQuestion("","F8","尿酸（UA）：","umol/L",200,3,Question.MODE_LEFT));

		return  questionList;
	}

	private void getQueationResult(){
		// Rebuilds the list only to read each id; because initUI uses the same method, the ids
		// match the views in order.
		List<String> idList= new ArrayList<>();
		List<Question> questionList= getQuestionList();
		for(Question item:questionList){
			idList.add(item.id);
		}
		JbGetQuestionResultRequest queRequest= new JbGetQuestionResultRequest();
		JbGetQuestionResultEntity queBody= new JbGetQuestionResultEntity();
		queBody.setQuestion_no(idList);
		queBody.setGet_user_id(mFamilyExtra.member_user_id);
		addRequest(queRequest,new PostDataCreator().getPostData(queRequest.getKey(),queBody));
		setLoadingVisible(true);
	}
}
