/*
 * Builds the on-screen form of a CheckQuestion: a title above a grid of button-like labels, of
 * which one can be picked. The picked index lives in mSelection; getResult maps it to the
 * question's ID list, and setAnswer maps a stored ID back to an option.
 */
package com.norvidor.doctor.activity.question;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.common.ValueCast;
import com.norvidor.xingye.R;

import java.util.List;

public class CheckQuestionView extends RelativeLayout implements View.OnClickListener{
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	private int MARGIN_TOP = 80;
	private int MARGIN_LEFT = 30;
	private TextView mTitleText;
	private TextView[] mChooseText;	
	private List<Integer> mIDList;
	private int mSelection = -1;

	public CheckQuestionView(Context context, CheckQuestion checkQuestion) {
		super(context);
		initView(checkQuestion);
	}

	private void initView(CheckQuestion checkQuestion) {
		mIDList = checkQuestion.checkIDArray;
		mTitleText = new TextView(getContext());
		// A hash code serves as the view ID that RelativeLayout rules such as BELOW refer to.
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mTitleText.setTextColor(TEXT_COLOR);
		mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
		// A null showNO puts the id before the title; an empty one indents with a full-width space
		// and no number.
		if(checkQuestion.showNO == null) 
			mTitleText.setText(checkQuestion.id + ". " + checkQuestion.title);
		else if(checkQuestion.showNO.equals(""))
			mTitleText.setText("　" + checkQuestion.title);
		else 
			mTitleText.setText(checkQuestion.showNO + ". "+checkQuestion.title);

		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		this.addView(mTitleText, layoutParams);
		
		RelativeLayout chooseLayout = new RelativeLayout(getContext());
		chooseLayout.setPadding(PADDING, PADDING, PADDING, PADDING);
		layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 
				LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.BELOW, mTitleText.getId());
		this.addView(chooseLayout, layoutParams);
		
		int nCount = checkQuestion.getCount();
		if(nCount > 0) {
			mChooseText = new TextView[nCount];
			int nLastView = 0;
			for (int i = 0; i < nCount; i++) {
				mChooseText[i] = new TextView(getContext());
				// The tag holds the option index that onClick compares against.
				mChooseText[i].setTag(i);
				mChooseText[i].setId(mChooseText[i].hashCode());
				mChooseText[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
				mChooseText[i].setPadding(PADDING, PADDING, PADDING, PADDING);
				mChooseText[i].setBackgroundResource(R.drawable.family_doctor_grey_button);
				mChooseText[i].setTextColor(Color.WHITE);
				mChooseText[i].setGravity(Gravity.CENTER);
				mChooseText[i].setText(checkQuestion.getCondition(i));
				mChooseText[i].setOnClickListener(this);
				
				// Options fill rows of numCloums each, so numCloums has to be positive; with 3
				// columns, i = 4 lands in row 1 and gets a top margin of 80.
				int row = i / checkQuestion.numCloums;
				layoutParams = new LayoutParams(checkQuestion.checkWidth, LayoutParams.WRAP_CONTENT);
				layoutParams.topMargin = MARGIN_TOP * row;
				layoutParams.leftMargin = MARGIN_LEFT;
				// The first option of each row is pinned left and the rest sit right of the
				// previous one; with 3 columns, i = 3 starts row 1 and i = 4 follows it.
				if(i != 0 && nLastView == row) {
					layoutParams.addRule(RelativeLayout.RIGHT_OF, mChooseText[i-1].getId());
				}else {
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					nLastView = row;
				}
				chooseLayout.addView(mChooseText[i], layoutParams);
			}
		}
		
	}
	
	/**
	 * Returns "-1" until an option is picked, otherwise the ID at the picked index as a string.
	 */
	public String getResult() {
		if(mSelection == -1|| mIDList == null)
			return "-1";
		else 
			return ValueCast.intToString(mIDList.get(mSelection));
	}

	/**
	 * Highlights only the tapped option; tapping it again keeps it selected, so a choice can be
	 * changed but not cleared.
	 */
	@Override
	public void onClick(View v) {
		for (int i = 0, length = mChooseText.length; i < length; i++) {
			if(mChooseText[i] != null) {
				if(i == (Integer)v.getTag()) {
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_blue_button);
					mSelection = i;
				}
				else {
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_grey_button);
				}
			}
		}
	}

	/**
	 * Looks up the parsed ID in the ID list and highlights that option; an ID not in the list
	 * greys all options but leaves mSelection unchanged.
	 */
	public void setAnswer(String answer) {
		if(mChooseText == null || answer == null)
			return;
		int len = mChooseText.length;
		int selection = mIDList.indexOf(ValueCast.stringToInt(answer));
		for (int i=0; i<len; i++) {
			if(mChooseText[i] != null) {
				if(selection == i) {
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_blue_button);
					mSelection = i;
				}
				else {
					mChooseText[i].setBackgroundResource(R.drawable.family_doctor_grey_button);
				}
			}
		}
	}
}
