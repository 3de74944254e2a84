/*
 * Shows a help page with three collapsible sections, at most one open at a time, plus a link to a
 * device shop. Tapping a section header flips its checkbox, and the checkbox state decides whether
 * that section's content is visible. The third section's content is an image decoded from a long
 * drawable in initState and recycled in onDestroy.
 */
package com.norvidor.doctor.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.xingye.R;

import java.io.IOException;

import norvidor.protocal.base.BaseHttpResult;

public class ManagerCholesterolHelpActivity extends YiBaoBaseActivity {


	private View mViewOne;
	private View mViewTwo;
	private View mViewThree;
	private View mContextViewOne;
	private View mContextViewTwo;
	private ImageView mContextViewThree;

	/**
	 * Held as a field so onDestroy can recycle it once the page closes.
	 */
	private Bitmap mBitmap;

	public CheckBox mCheckBoxOne;
	public CheckBox mCheckBoxTwo;
	public CheckBox mCheckBoxThree;

	private TextView mTextToBuy;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manager_cholesterol_help);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		setTitle("帮助说明");
		setTitleBarVisible(true);
		try {
			// If loading throws IOException, the trace is printed and the third section has no
			// image. mContextViewThree must already have been found in initUI.
			mBitmap = BitmapUtils.loadLongPic(this, R.drawable.caozuobuzhou);
			mContextViewThree.setImageBitmap(mBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initUI() {

		mCheckBoxOne = (CheckBox) findViewById(R.id.checkbox_one);
		mViewOne = findViewById(R.id.blood_pressure_oneview);
		mContextViewOne = findViewById(R.id.context_one_view);

		mCheckBoxTwo = (CheckBox) findViewById(R.id.checkbox_two);
		mViewTwo = findViewById(R.id.blood_pressure_twoview);
		mContextViewTwo = findViewById(R.id.context_two_view);

		mCheckBoxThree = (CheckBox) findViewById(R.id.checkbox_three);
		mViewThree = findViewById(R.id.blood_pressure_threeview);
		mContextViewThree = (ImageView) findViewById(R.id.context_three_view);

		mTextToBuy = (TextView) findViewById(R.id.to_buy);

		// Clicks go to the header rows, not the checkboxes, so onClick is what keeps each box in
		// step with its content view.
		mViewOne.setOnClickListener(this);
		mViewTwo.setOnClickListener(this);
		mViewThree.setOnClickListener(this);

		mTextToBuy.setOnClickListener(this);

	}

	@Override
	public void onDataResonse(BaseHttpResult tResult) {

	}

	@Override
	public void onClick(View v) {

		// Closing an open section hides only its own content. Opening one unchecks the other two
		// and hides their content, so at most one section is expanded. Example: with section two
		// open, tapping header one checks box one, clears box two, hides content two, then shows
		// content one.
		if (v == mViewOne) {
			if (mCheckBoxOne.isChecked()) {
				mCheckBoxOne.setChecked(false);
			} else {
				mCheckBoxOne.setChecked(true);
				mCheckBoxTwo.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
		}
		if (v == mViewTwo) {
			if (mCheckBoxTwo.isChecked()) {
				mCheckBoxTwo.setChecked(false);
			} else {
				mCheckBoxTwo.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
		}
		if (v == mViewThree) {
			if (mCheckBoxThree.isChecked()) {
				mCheckBoxThree.setChecked(false);
			} else {
				mCheckBoxThree.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxTwo.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
		}
		if(v == mTextToBuy){
			ActivityUtils.goToDeviceShopForThreeOnOne(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// The bitmap is recycled before super.onDestroy, and only once, because isRecycled is
		// checked and the field is then cleared.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
		}
		super.onDestroy();
	}

}
