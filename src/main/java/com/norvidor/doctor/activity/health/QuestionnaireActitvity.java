/*
 * Shows a menu of five questionnaire sections: general situation, living habits, disease history,
 * medication and diet. Each button opens the activity for its section and forwards the FamilyExtra
 * this screen received under the "family" key. Without that extra, onCreate finishes the screen
 * before setting a layout.
 */
package com.norvidor.doctor.activity.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class QuestionnaireActitvity extends YiBaoBaseActivity {

	/**
	 * Key for the FamilyExtra both read from the incoming intent and passed on to every section
	 * screen.
	 */
	public static final String EXTRA_FAMILY = "family";

	private View mBtnGeneral;

	private View mBtnLivingHabits;

	private View mBtnDisease;

	private View mBtnMedical;

	private View mBtnDiet;

	private FamilyExtra mFamilyExtra;

	@Override
	public void initState() {
		setTitle("基础调查");
		setTitleBarVisible(true);
	}

	@Override
	public void initUI() {
		mBtnGeneral = findViewById(R.id.general_situation);
		mBtnLivingHabits = findViewById(R.id.living_habits);
		mBtnDisease = findViewById(R.id.disease_history);
		mBtnMedical = findViewById(R.id.medical_situation);
		mBtnDiet = findViewById(R.id.diet_situation);

		// The activity itself handles the clicks and routes them in onClick by comparing view
		// identity.
		mBtnGeneral.setOnClickListener(this);
		mBtnLivingHabits.setOnClickListener(this);
		mBtnDisease.setOnClickListener(this);
		mBtnMedical.setOnClickListener(this);
		mBtnDiet.setOnClickListener(this);
	}

	@Override
	public void initManager() {
	}

	@Override
	public void onClick(View view) {
		// The checks are separate ifs rather than else-ifs, but a given view matches at most one
		// button, so at most one screen starts.
		if (view == mBtnGeneral) {
			Intent intent = new Intent(this, QuestionnaireGeneralSituationActivity.class);
			intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
			startActivity(intent);
		}
		if (view == mBtnLivingHabits) {
			Intent intent = new Intent(this, QuestionnaireLivingHabitsActivity.class);
			intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
			startActivity(intent);
		}
		if (view == mBtnDisease) {
			Intent intent = new Intent(this, QuestionnaireDiseaseHistoryActivity.class);
			intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
			startActivity(intent);
		}
		if (view == mBtnMedical) {
			Intent intent = new Intent(this, QuestionnaireMedicationActivity.class);
			intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
			startActivity(intent);
		}
		if (view == mBtnDiet) {
			Intent intent = new Intent(this, QuestionnaireDietActivity.class);
			intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		// A missing family member ends the screen at once; returning early also skips
		// setContentView.
		if (mFamilyExtra == null) {
			finish();
			return;
		}
		setContentView(R.layout.activity_questionnaire);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

}
