/*
 * Shows the lifestyle-habits questionnaire for one family member, loads that member's saved
 * answers, and uploads the edited answers. It covers smoking (B1–B1.5), drinking (B2–B2.4), and
 * weight, exercise and rest (B3–B7). onCreate takes the FamilyExtra from the intent and initUI
 * builds the question views from getQuestionList. initState sends a fetch request for the same
 * question ids, and onDataResonse pushes the reply into the QuestionGroupView, so mGroupView must
 * exist before that reply arrives. Tapping OK reads the answers back from the group view and posts
 * them, and a successful upload closes the screen.
 */
package com.norvidor.doctor.activity.health;

import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.question.CheckQuestion;
import com.norvidor.doctor.activity.question.EditQuestion;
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
 * 问卷调查   --   生活习惯调查问卷界面
 *
 */
public class QuestionnaireLivingHabitsActivity extends YiBaoBaseActivity {
	/**
	 * Intent extra key under which callers must put a serializable FamilyExtra; onCreate closes
	 * the screen when it is absent.
	 */
	public final static String EXTRA_FAMILY = "family";
	/**
	 * Member whose answers are loaded and uploaded; both the fetch and the upload request read its
	 * member_user_id, so it must be non-null before either runs.
	 */
	private FamilyExtra mFamilyExtra;
	
	private View mBtnOk;
	/**
	 * Holds the question views built in initUI; loaded answers go into it and submitted answers
	 * are read back from it.
	 */
	private QuestionGroupView mGroupView;
	
	/**
	 * Asks the server for this member's saved answers, sending only the question ids (B1, B1.1 …
	 * B7), and shows the loading indicator until onDataResonse hides it.
	 */
	private void getQueationResult(){
		List<String> questionList = new ArrayList<String>();
		// Rebuilds the list instead of reading the views' questions; the requested ids match the
		// rendered ones only because both come from getQuestionList.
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
	 * Builds a new list of questionnaire items in display order on each call. It mixes choice
	 * questions (CheckQuestion, a label list plus a parallel code list) with numeric entry
	 * questions (EditQuestion, with a unit such as 岁 or 小时). Ids must stay unique and unchanged,
	 * because saved answers are requested and stored by them.
	 */
	private ArrayList<Question> getQuestionList(){
		ArrayList<Question> questionList = new ArrayList<Question>();
		
		/**************************************************** 1、吸烟情况 *******************************************************/
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("从不吸烟 (跳问B1.4)");
			answerList.add("偶尔吸过（每年不足10包）");
			answerList.add("经常吸烟（每年>10包）");
			answerList.add("以前吸烟（每年>10包），近1年不吸");

			// Codes are kept in the same count and order as the labels above, so the fourth label,
			// 以前吸烟, is stored as 4.
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(1);
			valueList.add(2);
			valueList.add(3);
			valueList.add(4);
			
			Question question = new CheckQuestion(null, "B1", "您吸过烟吗？", 1,
					-2, answerList, valueList);
			questionList.add(question);
		}
		
		questionList.add(new EditQuestion(null, "B1.1", "您多大岁数开始每天吸烟？", "岁", 200, 2, Question.MODE_RIGHT));
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("少于10支");
			answerList.add("11-20支");
			answerList.add("21-30支");
			answerList.add("大于30支");

			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(1);
			valueList.add(2);
			valueList.add(3);
			valueList.add(4);
			
			Question question = new CheckQuestion(null, "B1.2", "您平均每天吸多少支烟（近一年的平均量）？", 2,
					200, answerList, valueList);
			questionList.add(question);
		}
		
		questionList.add(new EditQuestion(null, "B1.3", "您已经戒烟多少年？（没戒烟的填0）", "年", 200, 2, Question.MODE_NEWLINE));
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否(跳问B2)");
			answerList.add("是");
			
			List<Integer> valueList = new ArrayList<Integer>();
			// Yes/no items code 否 as 0 and 是 as 1, unlike the frequency items, which start at 1.
			valueList.add(0);
			valueList.add(1);
			
			Question question = new CheckQuestion(null, "B1.4", "和你一起生活或工作的人中有人吸烟吗？", 2,
					200, answerList, valueList);
			questionList.add(question);
		}
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("1-2天");
			answerList.add("3-4天");
			answerList.add("5-6天");
			answerList.add("几乎每天");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(1);
			valueList.add(2);
			valueList.add(3);
			valueList.add(4);
			
			Question question = new CheckQuestion(null, "B1.5", "通常，平均每周被动吸烟超过15分钟的天数？", 2,
					200, answerList, valueList);
			questionList.add(question);
		}
		
		/*******************************************************  2、饮酒情况  *****************************************************/
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("从不饮酒(跳问B3)");
			answerList.add("偶尔饮酒（每周1-4次）");
			answerList.add("经常饮酒（每周≥5次）");
			answerList.add("以前饮，近1年不饮");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(1);
			valueList.add(2);
			valueList.add(3);
			valueList.add(4);
			
			Question question = new CheckQuestion(null, "B2", "您饮酒吗？", 1, -2,
					answerList, valueList);
			questionList.add(question);
		}
		
		questionList.add(new EditQuestion(null, "B2.1", "您多大岁数开始习惯饮酒（每周≥5次）？", "岁", 200, 2, Question.MODE_NEWLINE));
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("高度白酒（≥41 度）");
			answerList.add("低度白酒（<41 度）");
			answerList.add("葡萄酒");
			answerList.add("黄酒");
			answerList.add("啤酒");
			answerList.add("其它");
			
			List<Integer> valueList = new ArrayList<Integer>();
			// Six labels need six codes; adding a label without a matching code would leave the
			// two lists out of step.
			valueList.add(1);
			valueList.add(2);
			valueList.add(3);
			valueList.add(4);
			valueList.add(5);
			valueList.add(6);
			
			Question question = new CheckQuestion(null, "B2.2", "您经常饮用的是哪种酒？", 2,
					300, answerList, valueList);
			questionList.add(question);
		}
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("几乎每天");
			answerList.add("每周3-4次");
			answerList.add("每周1-2次");
			answerList.add("每月1-3次 ");
			answerList.add("每月少于1次");
			answerList.add("不知道");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(1);
			valueList.add(2);
			valueList.add(3);
			valueList.add(4);
			valueList.add(5);
			// The last label, 不知道, is coded 9 rather than 6, so codes here are not simply position
			// plus one.
			valueList.add(9);
			
			Question question = new CheckQuestion(null, "B2.3", "您平均每周饮酒多少次？", 2,
					200, answerList, valueList);
			questionList.add(question);
		}
		
		questionList.add(new EditQuestion(null, "B2.4", "在您喝酒的那几天，您平均每天饮酒多少毫升（ml）？ [一两相当于50毫升（ml）]", "毫升",
				200, 3, Question.MODE_NEWLINE));
		
		/******************************************************  3、体重、运动与作息情况  *******************************************************/
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否(跳问B3.1)");
			answerList.add("是");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(0);
			valueList.add(1);
			
			Question question = new CheckQuestion(null, "B3", "现在您是否控制体重？", 2, 
					200, answerList, valueList);
			questionList.add(question);
		}{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(0);
			valueList.add(1);
			
			Question question = new CheckQuestion(null, "B3.1", "现在您是否通过饮食控制？", 2, 
					200, answerList, valueList);
			questionList.add(question);
		}{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(0);
			valueList.add(1);
			
			Question question = new CheckQuestion(null, "B3.2", "现在您是否通过运动控制？（每周至少150分钟，如一周运动5天，每次30分钟）", 2,
					200, answerList, valueList);
			questionList.add(question);
		}{
			Question question = new EditQuestion(null, "B4", "您平均每周参加体育锻炼的次数？（从不运动者填0）", "次", 200,
					2, Question.MODE_NEWLINE);
			questionList.add(question);
		}{
			Question question = new EditQuestion(null, "B4.1", "您平均每次运动的时间？", "分钟", 200, 2, Question.MODE_NEWLINE);
			questionList.add(question);
		}
		
		{
			List<String> answerList = new ArrayList<String>();
			answerList.add("否");
			answerList.add("是");
			
			List<Integer> valueList = new ArrayList<Integer>();
			valueList.add(0);
			valueList.add(1);
			
			Question question = new CheckQuestion(null, "B5", "您近3个月的体重变化是否增加4kg及以上？", 2,
					200, answerList, valueList);
			questionList.add(question);
		}
		
		questionList.add(new EditQuestion(null, "B6", "您平均每日久坐的时间是？", "小时", 200, 3, Question.MODE_NEWLINE));
		questionList.add(new EditQuestion(null, "B7", "您每晚睡眠时间是？", "小时", 200, 3, Question.MODE_NEWLINE));
		
		return questionList;
	}
	
	@Override
	public void initUI() {
		// The OK button is routed to this activity's onClick, which submits the answers.
		mBtnOk = findViewById(R.id.btn_ok);
		mBtnOk.setOnClickListener(this);
		
		mGroupView = (QuestionGroupView) findViewById(R.id.question_groupview);
		// Creates one view per question from a fresh list; saved answers are filled in later, when
		// the fetch reply arrives.
		mGroupView.createQuestionViews(getQuestionList());
	}
	
	@Override
	public void initManager() {
	}

	@Override
	public void initState() {
		setTitle("行为生活习惯调查");
		setTitleBarVisible(true);
		
		// Needs mFamilyExtra already set by onCreate, since the request reads member_user_id.
		getQueationResult();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without a family member there is nothing to load or upload, so the screen closes and
		// setContentView is skipped.
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		if(mFamilyExtra == null){
			finish();
			return;
		}
		
		setContentView(R.layout.activity_question_survey);
	}
	
	/**
	 * Handles replies to both requests made here; each branch hides the loading indicator whatever
	 * the return code.
	 */
	@Override
	public void onDataResonse(BaseHttpResult result) {
		if(result != null){
			if(result instanceof JbGetQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbGetQuestionResultRequest.Result getResult = (JbGetQuestionResultRequest.Result) result;
				// Loaded answers are applied only on a zero ret_code; with any other code the
				// questions stay as they were created.
				if(getResult.ret_code == 0){
					List<QuestionResult> resultList = getResult.mAnswerList;
					mGroupView.setResult(resultList);
				}
			}
			
			if(result instanceof JbUploadQuestionResultRequest.Result){
				setLoadingVisible(false);
				JbUploadQuestionResultRequest.Result uploadResult = (JbUploadQuestionResultRequest.Result) result;
				// Success closes the screen; failure only shows a toast and leaves the answers in
				// place, so the user can press OK again.
				if(uploadResult.ret_code == 0){
					MainAppLike.makeToast("提交成功");
					finish();
				} else {
					MainAppLike.makeToast("提交失败");
				}
			}
		}
	}
	
	/**
	 * Reads the current answers from the group view and posts them under the member's id; the
	 * reply is handled in onDataResonse.
	 */
	@Override
	public void onClick(View v) {
		if(v == mBtnOk){
			List<QuestionResult> result = mGroupView.getResult();
			
			JbUploadQuestionResultRequest request = new JbUploadQuestionResultRequest();
			JbUploadQuestionResultEntity data = new JbUploadQuestionResultEntity();
			data.setResult_list(result);
			// The upload sets member_user_id through setMember_user_id, while the fetch uses
			// setGet_user_id; both are filled from the same FamilyExtra field.
			data.setMember_user_id(mFamilyExtra.member_user_id);
			addRequest(request, new PostDataCreator().getPostData(request.getKey(), data));
			setLoadingVisible(true);
		}
	}

}
