/*
 * Message dialog whose title and body are filled by setMessage; its notify_ok_btn view closes it,
 * and setMessageGrivity sets the body's text gravity.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class NotifyMessageDialog extends YiBaoDialog {

	private TextView mTextTitle;

	private TextView mTextContent;

	private TextView mTextButton;
	
	public NotifyMessageDialog(Context context) {
		super(context, R.layout.dialog_notify);
	}

	@Override
	public void initState() {

	}

	@Override
	public void initUI() {
		mTextTitle = (TextView) findViewById(R.id.notify_titile);
		mTextContent = (TextView) findViewById(R.id.notify_content);
		mTextButton = (TextView) findViewById(R.id.notify_ok_btn);
		mTextButton.setOnClickListener(this);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void onClick(View view) {
		if(view == mTextButton){
			dismiss();
		}
	}

	/**
	 * 设置标题和内容
	 * @param title
	 * @param content
	 */
	public void setMessage(String title,String content){
		// A null title or content becomes an empty string, so the view is cleared instead of
		// showing "null". initUI must have looked up the views first.
		mTextTitle.setText(title == null ? "" : title);
		mTextContent.setText(content == null ? "" : content);
	}

	public void setMessageGrivity(int gravity) {
		// Takes android.view.Gravity constants such as Gravity.CENTER and applies them only to the
		// content text, not the title.
		mTextContent.setGravity(gravity);
	}
}
