/*
 * Stacks one view per Question vertically and moves answers between those views and QuestionResult
 * records keyed by question id. createQuestionViews must run first; it fills mViews so that
 * mViews[i] belongs to mQuestionList[i], and getResult and setResult walk both by the same index,
 * choosing the view type by the question's class.
 */
package com.norvidor.doctor.activity.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.welveto.ResolutionUtils;

import java.util.ArrayList;
import java.util.List;

import model.QuestionResult;

public class QuestionGroupView extends LinearLayout{
	private View[] mViews;
	private List<Question> mQuestionList;

	public QuestionGroupView(Context context) {
		super(context);
		initView();
	}

	public QuestionGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView() {
		setOrientation(VERTICAL);
	}

	/**
	 * Replaces any earlier views; a null list leaves mViews null, which makes getResult return an
	 * empty list and setResult do nothing.
	 */
	public void createQuestionViews(List<Question> questionList) {
		mQuestionList = questionList;
		mViews = null;
		removeAllViews();
		if(questionList == null) 
			return;
		int count = questionList.size();
		if(count != 0) {
			mViews = new View[count];
			for(int i=0; i<count; i++) {
				Question question = questionList.get(i);
				if(question instanceof EditQuestion) {
					mViews[i] = new EditQuestionView(getContext(), (EditQuestion) question);
				}else if (question instanceof CheckQuestion) {
					mViews[i] = new CheckQuestionView(getContext(), (CheckQuestion) question);
				}else if (question instanceof DateQuestion) {
					mViews[i] = new DateQuestionView(getContext(), (DateQuestion) question);
				}else if (question instanceof NationQuestion) {
					mViews[i] = new NationQuestionView(getContext(), (NationQuestion) question);
				}
				
				// Full width, content height and 10 pixels above each question.
				LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 
						LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = 10;
				this.addView(mViews[i], layoutParams);
			}
		}
		// Runs after all children are added, and also for an empty list.
		ResolutionUtils.scale(this);
	}

	/**
	 * Builds one result per question, in list order, with the question id and the view's answer; a
	 * question of another class gets an empty answer.
	 */
	public List<QuestionResult> getResult() {
		List<QuestionResult> result = new ArrayList<QuestionResult>();
		if(mViews == null || mQuestionList == null) {
			return result;
		}
		for (int i = 0; i < mViews.length; i++) {
			Question question = mQuestionList.get(i);
			View questionView = mViews[i];
			
			String userAnswer = "";
			if(question instanceof EditQuestion) {
				userAnswer = ((EditQuestionView)questionView).getResult();
			}else if(question instanceof CheckQuestion) {
				userAnswer = ((CheckQuestionView)questionView).getResult();
			}else if(question instanceof DateQuestion) {
				userAnswer = ((DateQuestionView)questionView).getResult();
			}else if(question instanceof NationQuestion) {
				userAnswer = ((NationQuestionView)questionView).getResult();
			}
			
			QuestionResult qs = new QuestionResult();
			qs.setQuestion_no(question.id);
			qs.setUser_answer(userAnswer);

			result.add(qs);
		}
		return result;
	}
	
	/**
	 * For each question, scans every stored result for a matching id and passes its answer to the
	 * view; results sharing an id are applied in list order, and results matching no question are
	 * ignored.
	 */
	public void setResult(List<QuestionResult> questionResultList) {
		if(mViews == null || mQuestionList == null || questionResultList == null) {
			return;
		}
		for (int i = 0; i < mViews.length; i++) {
			Question question = mQuestionList.get(i);
			View questionView = mViews[i];
			
			for (QuestionResult qr : questionResultList) {
				String qid = qr.getQuestion_no();
				String answer = qr.getUser_answer();
				if(question.id.equals(qid)) {
					if(question instanceof EditQuestion) {
						((EditQuestionView)questionView).setAnswer(answer);
					}else if(question instanceof CheckQuestion) {
						((CheckQuestionView)questionView).setAnswer(answer);
					}else if(question instanceof DateQuestion) {
						((DateQuestionView)questionView).setAnswer(answer);
					}else if(question instanceof NationQuestion) {
						((NationQuestionView)questionView).setAnswer(answer);
					}
				}
			}
		}
	}
}
