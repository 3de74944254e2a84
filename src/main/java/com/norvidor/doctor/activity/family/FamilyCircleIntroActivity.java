/*
 * Shows the family-circle introduction screen. Two rows open in-app web pages whose URLs come from
 * ActivityUtils with the app name appended, and the feedback block is driven by
 * FamilyCircleFeedbackContent bound to its own layout. The screen sends no requests, so
 * onDataResonse does nothing.
 */
package com.norvidor.doctor.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.content.FamilyCircleFeedbackContent;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class FamilyCircleIntroActivity extends YiBaoBaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_family_circle_intro);
	}

	@Override
	public void initManager() {
		
	}

	@Override
	public void initState() {
		setTitle("家庭圈介绍");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI() {
		findViewById(R.id.layout_what_is_family_circle).setOnClickListener(this);
		findViewById(R.id.layout_home_to_add_family).setOnClickListener(this);
		// The feedback content object is not kept in a field. It works through the layout it is
		// bound to.
		new FamilyCircleFeedbackContent(this, findViewById(R.id.layout_feedback_family_circle));
	}

	@Override
	public void onClick(View view) {
		// url and title stay empty for any view id other than the two rows registered in initUI.
		String url = "";
		String title = "";
		if (view.getId() == R.id.layout_what_is_family_circle) {
			url = ActivityUtils.FAMILY_INTRO + ActivityUtils.appendAppName();
			title = "什么是家庭圈";
		} else if (view.getId() == R.id.layout_home_to_add_family) {
			url = ActivityUtils.FAMILY_ADD + ActivityUtils.appendAppName();
			title = "怎么添加家人";
		}
		ActivityUtils.goToWebpage(this, url, title);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

	public static Intent getLaunchIntent(Context context) {
		return new Intent(context, FamilyCircleIntroActivity.class);
	}
}
