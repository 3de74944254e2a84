/*
 * Shows an EditQuestion as a title, a single-line input box and a unit label, arranged by the
 * question's showMode. The editType sets the keyboard and also how empty input is stored: numeric
 * types turn an empty box into "0" in getResult, and setAnswer turns "0" back into an empty box,
 * so a blank numeric answer survives a save and reload.
 */
package com.norvidor.doctor.activity.question;

import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.xingye.R;

public class EditQuestionView extends RelativeLayout {
	private int TEXT_SIZE = 30;
	private int TEXT_COLOR = getResources().getColor(R.color.textcolor_black);
	private int PADDING = 10;
	private TextView mTitleText;
	private TextView mUintText;
	private EditText mEditText;
	/**
	 * Kept so getResult and setAnswer can tell text input (1) from numeric input.
	 */
	private int mEditType;

	public EditQuestionView(Context context, EditQuestion editQuestion) {
		super(context);
		initView(editQuestion);
	}

	private void initView(EditQuestion editQuestion) {
		mEditType = editQuestion.editType;
		mTitleText = new TextView(getContext());
		mTitleText.setId(mTitleText.hashCode());
		mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mTitleText.setTextColor(TEXT_COLOR);
		mTitleText.setPadding(PADDING, PADDING, PADDING, PADDING);
		if(editQuestion.showNO == null) 
			mTitleText.setText(editQuestion.id + ". " + editQuestion.title);
		else if(editQuestion.showNO.equals(""))
			mTitleText.setText("　" + editQuestion.title);
		else 
			mTitleText.setText(editQuestion.showNO + ". "+editQuestion.title);

		mUintText = new TextView(getContext());
		mUintText.setId(mUintText.hashCode());
		mUintText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mUintText.setTextColor(TEXT_COLOR);
		mUintText.setPadding(PADDING, PADDING, PADDING, PADDING);
		mUintText.setText(editQuestion.unit);
		
		mEditText = new EditText(getContext());
		mEditText.setId(mEditText.hashCode());
		mEditText.setPadding(PADDING, PADDING, PADDING, PADDING);
		mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, TEXT_SIZE);
		mEditText.setTextColor(TEXT_COLOR);
		mEditText.setGravity(Gravity.CENTER);
		mEditText.setSingleLine();
		mEditText.setHeight(40);
		mEditText.setBackgroundResource(R.drawable.common_input_box);
		
		// editType: 1 text, 2 integer, 3 decimal
		if(editQuestion.editType == 1) {
			// Any other editType leaves the EditText's default input type.
			mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		}else if(editQuestion.editType == 2) {
			mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else if(editQuestion.editType == 3) {
			mEditText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		
		// The title is always added first at the top left; for a showMode outside the three MODE_
		// values it is the only view attached.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		this.addView(mTitleText, layoutParams);

		// Title on the left, unit pinned to the right edge and the box just left of the unit, all
		// on the top row.
		if(editQuestion.showMode == Question.MODE_RIGHT) {
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			this.addView(mUintText, layoutParams);

			layoutParams = new RelativeLayout.LayoutParams(editQuestion.editWidth, 65);
			layoutParams.addRule(RelativeLayout.LEFT_OF, mUintText.getId());
			this.addView(mEditText, layoutParams);
		}else if(editQuestion.showMode == Question.MODE_LEFT) {
			layoutParams = new RelativeLayout.LayoutParams(editQuestion.editWidth, 65);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, mTitleText.getId());
			this.addView(mEditText, layoutParams);

			layoutParams = new RelativeLayout.LayoutParams(editQuestion.editWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, mEditText.getId());
			this.addView(mUintText, layoutParams);
		}else if(editQuestion.showMode == Question.MODE_NEWLINE) {
			layoutParams = new RelativeLayout.LayoutParams(editQuestion.editWidth, 65);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			layoutParams.addRule(RelativeLayout.BELOW, mTitleText.getId());
			layoutParams.leftMargin = 30;
			this.addView(mEditText, layoutParams);

			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.addRule(RelativeLayout.RIGHT_OF, mEditText.getId());
			layoutParams.addRule(RelativeLayout.BELOW, mTitleText.getId());
			this.addView(mUintText, layoutParams);
		}
	}

	/**
	 * Empty input becomes "0" for integer and decimal types but stays empty for text, e.g. an
	 * empty box with editType 2 yields "0".
	 */
	public String getResult() {
		String s = mEditText.getText().toString();
		if(s.equals("") && mEditType != 1) 
			s = "0";
		return s;
	}

	/**
	 * Null or empty answers leave the box unchanged; for numeric types "0" clears the box,
	 * mirroring getResult.
	 */
	public void setAnswer(String answer) {
		if(answer != null && !answer.equals("")) {
			if(mEditType != 1 && answer.equals("0"))
				mEditText.setText("");
			else 
				mEditText.setText(answer);
		}
	}
}
