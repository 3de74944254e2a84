package com.norvidor.doctor.activity.ecard.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

/**
 * Shows the nursing_prompt layout. The layout is inflated and scaled in the constructors, so
 * getCustomView returns it before the dialog is shown.
 */
public class NursingPromptDialog extends Dialog{

	private View mCustomView;
	public NursingPromptDialog(Context context) {
		super(context);
		mCustomView = LayoutInflater.from(context).inflate(R.layout.nursing_prompt, null);
		ResolutionUtils.scale(mCustomView.findViewById(R.id.comm_window_root));
	}
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// mCustomView is assigned by both constructors, so every dialog has content to set here.
		this.setContentView(mCustomView);
	}
	
	public NursingPromptDialog(Context context, int themeResId) {
	    super(context, themeResId);
	    mCustomView = LayoutInflater.from(context).inflate(R.layout.nursing_prompt, null);
        ResolutionUtils.scale(mCustomView.findViewById(R.id.comm_window_root));
	}
	
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	public View getCustomView() {
		return mCustomView;
	}
	
}
