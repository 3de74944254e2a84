/*
 * Shows a DateQuestion as its title above a tappable button whose text is the answer. Tapping
 * passes that TextView to PickerDate.pickDate, and getResult simply reads the button text back, so
 * whatever text the button shows is what gets reported.
 */
package com.norvidor.doctor.activity.question;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.common.PickerDate;
import com.norvidor.xingye.R;

public class DateQuestionView extends RelativeLayout implements View.OnClickListener{
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	private TextView mTitleText;
	private TextView mDateText;

	public DateQuestionView(Context context, DateQuestion dateQuestion) {
		super(context);
		initView(dateQuestion);
	}

	private void initView(DateQuestion dateQuestion) {
		mTitleText = new TextView(getContext());
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mTitleText.setTextColor(TEXT_COLOR);
		mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
		if(dateQuestion.showNO == null) 
			mTitleText.setText(dateQuestion.id + ". " + dateQuestion.title);
		else if(dateQuestion.showNO.equals(""))
			mTitleText.setText("　" + dateQuestion.title);
		else 
			mTitleText.setText(dateQuestion.showNO + ". "+dateQuestion.title);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		this.addView(mTitleText, layoutParams);
		
		mDateText = new TextView(getContext());
		mDateText.setId(mDateText.hashCode());
		mDateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mDateText.setPadding(PADDING, PADDING, PADDING, PADDING);
		// Placeholder date shown until an answer is loaded or picked; getResult returns it if the
		// user never changes it.
		mDateText.setText("1980-06-01");
		mDateText.setTextColor(Color.WHITE);
		mDateText.setGravity(Gravity.CENTER);
		mDateText.setBackgroundResource(R.drawable.family_doctor_blue_button);
		mDateText.setOnClickListener(this);

		layoutParams = new RelativeLayout.LayoutParams(dateQuestion.editWidth, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Placed under the title, 30 pixels from the left edge.
		layoutParams.addRule(RelativeLayout.BELOW, mTitleText.getId());
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.leftMargin = 30;
		this.addView(mDateText, layoutParams);
	}

	@Override
	public void onClick(View v) {
		if(v == mDateText) {
			PickerDate.pickDate(mDateText, getContext());
		}
	}

	/**
	 * A null or empty answer keeps the text already shown, such as the placeholder date.
	 */
	public void setAnswer(String answer) {
		if(answer != null && !answer.equals("")) {
			mDateText.setText(answer);
		}
	}

	/**
	 * Returns the button text as shown, with no parsing or check of the date format.
	 */
	public String getResult() {
		return mDateText.getText().toString();
	}
}
