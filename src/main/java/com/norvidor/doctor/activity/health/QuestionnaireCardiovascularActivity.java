/*
 * Shows a cardiovascular risk questionnaire for a family member and submits the answers.
 * getQuestionList builds a fixed list of questions. initUI renders that list, and initState
 * collects its ids to fetch any saved answers, which onDataResonse then fills back into the group
 * view. Because the list is rebuilt on each call, both uses see the same questions in the same
 * order. On submit the answers go up with the member's user id. A successful upload opens the
 * result screen and closes this one, and a failure shows a toast.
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
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetQuestionResultRequest;
import norvidor.protocal.foreground.request.JbUploadQuestionResultRequest;
import norvidor.protocal.foreground.request.entity.JbGetQuestionResultEntity;
import norvidor.protocal.foreground.request.entity.JbUploadQuestionResultEntity;

import model.QuestionResult;

public class QuestionnaireCardiovascularActivity extends YiBaoBaseActivity {

	public static final String EXTRA_FAMILY = "family";

	private QuestionGroupView mGroupView;

	private View mBtnOk;

	private FamilyExtra mFamilyExtra;

	@Override
	public void initState() {
		setTitle("心血管");
		setTitleBarVisible(true);
		getQueationResult();
	}

	/**
	 * Gathers the id of each question in list order; the four measurement fields have id "", so
	 * the request carries four empty strings among the numbered ids.
	 */
	private void getQueationResult() {
		List<String> questionNo = new ArrayList<String>();
		for (Question question : getQuestionList()) {
			questionNo.add(question.id);
		}
		JbGetQuestionResultRequest mRequest = new JbGetQuestionResultRequest();
		JbGetQuestionResultEntity ent = new JbGetQuestionResultEntity();
		ent.setQuestion_no(questionNo);
		// mFamilyExtra is non-null here because onCreate finishes the activity when the extra is
		// missing.
		ent.setGet_user_id(mFamilyExtra.member_user_id);
		addRequest(mRequest, new PostDataCreator().getPostData(mRequest.getKey(), ent));
		setLoadingVisible(true);
	}

	@Override
	public void initUI() {
		mBtnOk = findViewById(R.id.btn_ok);
		mBtnOk.setOnClickListener(this);
		mGroupView = (QuestionGroupView) findViewById(R.id.question_groupview);
		mGroupView.createQuestionViews(getQuestionList());
	}

	/**
	 * Returns a new list on every call; entry order sets the order on screen and of the ids sent
	 * for saved answers.
	 */
	private ArrayList<Question> getQuestionList() {
		ArrayList<Question> questions = new ArrayList<Question>();
		questions.add(new DateQuestion("1", "A1", "您的出生日期是？（阳历）"));
		List<String> list = new ArrayList<String>();
		list.add("男");
		list.add("女");
		// The values run parallel to the labels by index, so choosing "男" records 1 and choosing
		// "女" records 0.
		List<Integer> values = new ArrayList<Integer>();
		values.add(1);
		values.add(0);
		questions.add(new CheckQuestion("2", "A3", "您的性别是？", 2, 160, list, values));

		list = new ArrayList<String>();
		list.add("从不吸烟 ");
		list.add("偶尔吸过（每年不足10包）");
		list.add("经常吸烟（每年>10包）");
		list.add("以前吸烟（每年>10包），近1年不吸");
		values = new ArrayList<Integer>();
		values.add(1);
		values.add(2);
		values.add(3);
		values.add(4);
		questions.add(new CheckQuestion("3", "B1", "您吸过烟吗？", 1, -2, list, values));

		list = new ArrayList<String>();
		list.add("否");
		list.add("是");
		list.add("不确定");
		// Here "不确定" maps to 9 rather than 3, because each value is paired by position with its
		// label and is not the option's index.
		values = new ArrayList<Integer>();
		values.add(1);
		values.add(2);
		values.add(9);
		questions.add(new CheckQuestion("4", "C1.2", "您是否有糖尿病家族病史？", 3, 160, list, values));

		// Passed null for both the labels and the values, so it offers no choices and only shows
		// its prompt.
		questions.add(new CheckQuestion("5", "NN", "请输入一下体检指标", 3, 160, null, null));

		/**
		 * 1、A7 身高
		 * 2、A8 体重
		 * 3、F1 收缩压 高压
		 * 4、F4 总胆固醇 TC
		 */
		questions.add(new EditQuestion("", "A7", "身高：", "cm", 200, 3, Question.MODE_LEFT));
		questions.add(new EditQuestion("", "A8", "体重：", "kg", 200, 3, Question.MODE_LEFT));
		questions.add(new EditQuestion("", "F1", "收缩压（高压）：", "mmHg", 200, 3, Question.MODE_LEFT));
		questions.add(new EditQuestion("", "F4", "总胆固醇（TC）：", "mmol/L", 200, 3, Question.MODE_LEFT));

		return questions;
	}

	@Override
	public void initManager() {
	}

	@Override
	public void onClick(View view) {
		if (view == mBtnOk) {
			// The answers are read straight from the views at click time; nothing here checks that
			// any were given before uploading.
			List<QuestionResult> mResult = mGroupView.getResult();
			JbUploadQuestionResultRequest mRequest = new JbUploadQuestionResultRequest();
			JbUploadQuestionResultEntity ent = new JbUploadQuestionResultEntity();
			ent.setResult_list(mResult);
			ent.setMember_user_id(mFamilyExtra.member_user_id);
			addRequest(mRequest, new PostDataCreator().getPostData(mRequest.getKey(), ent));
			setLoadingVisible(true);

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without a family member there is no user id for the fetch or the upload, so the screen
		// finishes before setting a layout.
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		if (mFamilyExtra == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_question_survey);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if (result != null) {
			if (result instanceof JbGetQuestionResultRequest.Result) {
				setLoadingVisible(false);
				JbGetQuestionResultRequest.Result r = (JbGetQuestionResultRequest.Result) result;
				if (r.ret_code == 0) {
					List<QuestionResult> mAnswerList = r.mAnswerList;
					// Prefills the views with previously saved answers; a non-zero ret_code leaves
					// the questions blank.
					mGroupView.setResult(mAnswerList);
				}
			}
			if (result instanceof JbUploadQuestionResultRequest.Result) {
				setLoadingVisible(false);
				if (((JbUploadQuestionResultRequest.Result) result).ret_code == 0) {
					// The result screen gets the same FamilyExtra plus "eval_type_name", which
					// names this evaluation.
					Intent intent = new Intent(QuestionnaireCardiovascularActivity.this, HealthQuestionResultActivity.class);
					intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
					intent.putExtra("eval_type_name", "心血管");
					startActivity(intent);
					// Finishing here means that pressing back from the result screen skips the
					// form that was just submitted.
					QuestionnaireCardiovascularActivity.this.finish();
				} else {
					MainAppLike.makeToast("提交失败");
				}
			}
		}

	}

}
