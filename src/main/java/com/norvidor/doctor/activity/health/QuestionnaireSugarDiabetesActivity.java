/*
 * Runs the diabetes questionnaire for one family member. A fixed list of questions is shown in a
 * QuestionGroupView, and the member's saved answers are fetched and filled in. The current answers
 * are uploaded when OK is tapped. The member_user_id from mFamilyExtra, which is set in onCreate,
 * goes into both the fetch and the upload. getQuestionList supplies both the views and the ids
 * sent with the fetch. After a successful upload, control passes to HealthQuestionResultActivity
 * and this screen finishes.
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

public class QuestionnaireSugarDiabetesActivity extends YiBaoBaseActivity{
	public static final String EXTRA_FAMILY= "family";
	/**
	 * Family member taken from the intent extra named EXTRA_FAMILY; it is passed on unchanged to
	 * the result screen.
	 */
	private FamilyExtra mFamilyExtra;
	private View mBtnOk;
	private QuestionGroupView mGroupView;

	@Override
	public void initManager() {
		}

	@Override
	public void initState() {
		setTitle("糖尿病");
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
		// Sends whatever the group view currently holds, with no check here for unanswered
		// questions, and shows loading until the upload result arrives.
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
		// Closing early here means the layout is never set when the launching intent lacks the
		// family extra.
		if(mFamilyExtra== null){
			finish();
			return;
		}
		setContentView(R.layout.activity_question_survey);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Fetch and upload results share this callback, and each one hides the loading indicator
		// regardless of its ret_code.
		if (result != null) {
			if(result instanceof  JbGetQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbGetQuestionResultRequest.Result  queResult=(JbGetQuestionResultRequest.Result) result;
				// Saved answers are applied only when ret_code is 0; otherwise the views keep
				// their empty state with no message.
				if(queResult.ret_code ==0){
					List<QuestionResult>  mAnswerList=queResult.mAnswerList;
					mGroupView.setResult(mAnswerList);
				}
			}
			if(result instanceof JbUploadQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbUploadQuestionResultRequest.Result uploadResult = (JbUploadQuestionResultRequest.Result) result;
				// Success forwards the family extra and the name "糖尿病" as eval_type_name to the
				// result screen and finishes this one; a non-zero code shows a submit-failed toast
				// and keeps the entered answers.
				if(uploadResult.ret_code==0){
					Intent jumpIntent= new Intent(this,HealthQuestionResultActivity.class);
					jumpIntent.putExtra(EXTRA_FAMILY,mFamilyExtra);
					jumpIntent.putExtra("eval_type_name","糖尿病");
					startActivity(jumpIntent);
					finish();
				}else{
					MainAppLike.makeToast("提交失败");
				}
			}
		}
	}

	/**
	 * Returns a fresh list on each call, with every label list matched by index to its code list.
	 */
	private ArrayList<Question> getQuestionList(){
		ArrayList<Question> questionList= new ArrayList<Question>();

		String[] checkanswer5={"否","是","不确定"};
		Integer[]  values5={1,2,9};
		String[] checkanswer2={"男","女"};
		// For the sex question, "男" is coded 1 and "女" 0; the education levels are coded 1 through
		// 7 in the order listed.
		Integer[]  values2={1,0};
		String[] checkanswer7={"文盲","小学","初中","高中（中专）","大专","大学本科","硕士及以上"};
		Integer[]  values7={1,2,3,4,5,6,7};
		questionList.add(new CheckQuestion("1","C1.2","您是否有糖尿病家族病史？", 3,160,Arrays.asList(checkanswer5),Arrays.asList(values5)));
		questionList.add(new DateQuestion("2","A1","您的出生日期是？（阳历）"));
		questionList.add(new CheckQuestion("3","A3","您的性别是？",2,160,Arrays.asList(checkanswer2),Arrays.asList(values2)));
		questionList.add(new CheckQuestion("4","A4","您的文化程度是？",3,-2,Arrays.asList(checkanswer7),Arrays.asList(values7)));
		String[] checkanswer4={"从不饮酒","偶尔饮酒（每周1-4次）","经常饮酒（每周≥5次）","以前饮，近1年不饮"};
		// The four drinking answers are coded 1 to 4 in the order they are listed.
		Integer[]  values4={1,2,3,4};
		questionList.add(new CheckQuestion("5","B2","您饮酒吗？",1,-2,Arrays.asList(checkanswer4),Arrays.asList(values4)));
		// Prompt-only entry with null answers and values; the measurement entries follow it.
		questionList.add(new CheckQuestion("6","NN","请输入一下体检指标", 3,160,null,null));
		questionList.add(new EditQuestion("","A7","身高：","cm",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","A8","体重：","kg",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","A9","腰围：","cm",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F2","舒张压（低压）：","mmHg",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F1","收缩压（高压）：","mmHg",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F3","空腹血糖：","mmol/L",200,3,Question.MODE_LEFT));
		questionList.add(new EditQuestion("","F5","甘油三酯（TG）：","mmol/L",200,3,Question.MODE_LEFT));

		return  questionList;
	}

	private void getQueationResult(){
		// Ids come from a second getQuestionList call, so they follow the same order as the views
		// built in initUI.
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
