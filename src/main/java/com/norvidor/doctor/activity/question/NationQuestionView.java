/*
 * Shows a NationQuestion as its title above a tappable button whose text is the answer. Tapping
 * opens a NationDialog, created once and reused, whose listener writes the chosen nation into the
 * button, and getResult reads that text back unchanged.
 */
package com.norvidor.doctor.activity.question;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.doctor.activity.dialog.NationDialog;
import com.norvidor.xingye.R;

public class NationQuestionView extends RelativeLayout implements View.OnClickListener{
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	private TextView mTitleText;
	private TextView mNationText;
	/**
	 * Created by showNationDialog on the first tap and then kept for every later tap.
	 */
	private NationDialog mNationDialog;

	public NationQuestionView(Context context, NationQuestion nationQuestion) {
		super(context);
		initView(nationQuestion);
	}

	private void initView(NationQuestion nationQuestion) {
		mTitleText = new TextView(getContext());
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mTitleText.setTextColor(TEXT_COLOR);
		mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
		if(nationQuestion.showNO == null) 
			mTitleText.setText(nationQuestion.id + ". " + nationQuestion.title);
		else if(nationQuestion.showNO.equals(""))
			mTitleText.setText("　" + nationQuestion.title);
		else 
			mTitleText.setText(nationQuestion.showNO + ". "+nationQuestion.title);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		this.addView(mTitleText, layoutParams);
		
		mNationText = new TextView(getContext());
		mNationText.setId(mNationText.hashCode());
		mNationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mNationText.setPadding(PADDING, PADDING, PADDING, PADDING);
		// Default value shown until an answer is loaded or a nation is picked; getResult returns
		// it if left untouched.
		mNationText.setText("汉族");
		mNationText.setTextColor(Color.WHITE);
		mNationText.setGravity(Gravity.CENTER);
		mNationText.setBackgroundResource(R.drawable.family_doctor_blue_button);
		mNationText.setOnClickListener(this);

		layoutParams = new RelativeLayout.LayoutParams(nationQuestion.editWidth, 
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams.addRule(RelativeLayout.BELOW, mTitleText.getId());
		layoutParams.leftMargin = 30;
		this.addView(mNationText, layoutParams);
	}
	
	/**
	 * Creates the dialog on first use only, so its listener stays bound to the TextView passed on
	 * that first call; here that is always mNationText.
	 */
	private void showNationDialog(final TextView textView) {

		if(mNationDialog == null) {
			mNationDialog = new NationDialog(getContext());
			mNationDialog.setGetNationListener(new NationDialog.GetNationListener() {
				@Override
				public void onGetNation(String nation) {
					textView.setText(nation);
				}
			});
		}
		mNationDialog.show();
	}

	@Override
	public void onClick(View v) {
		if(v == mNationText) {
			showNationDialog(mNationText);
		}
	}

	/**
	 * A null or empty answer keeps the current text, such as the default.
	 */
	public void setAnswer(String answer) {
		if(answer != null && !answer.equals("")) {
			mNationText.setText(answer);
		}
	}

	/**
	 * Returns the button text as shown, with no check against the dialog's list.
	 */
	public String getResult() {
		return mNationText.getText().toString();
	}
}
