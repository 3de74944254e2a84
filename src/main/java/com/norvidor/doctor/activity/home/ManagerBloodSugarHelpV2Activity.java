/*
 * Shows a help screen with three sections that open and close like an accordion, plus a list
 * filled by BloodSugarHelpAdapter. Expanding one section collapses the other two, and tapping an
 * open section's header closes it. The third section shows a long image decoded from a drawable.
 * That bitmap is kept in a field so onDestroy can recycle it. When EcardListHelper.isHideLaobai()
 * is true, the second section is hidden and the third section's title is renumbered as item 2.
 */
package com.norvidor.doctor.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.utils.BitmapUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.BloodSugarHelpAdapter;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.xingye.R;

import java.io.IOException;

import norvidor.protocal.base.BaseHttpResult;

public class ManagerBloodSugarHelpV2Activity extends YiBaoBaseActivity {

	private View mViewOne;
	public CheckBox mCheckBoxOne;

	private  View mContextViewOne;

	private View mViewTwo;
	public CheckBox mCheckBoxTwo;
	private View mContextViewTwo;
	private View mViewThree;
	public CheckBox mCheckBoxThree;
	private ImageView mContextViewThree;

	private Bitmap mBitmap;

	private ListView mListView;
	private BloodSugarHelpAdapter mBloodSugarAdapter;

	@Override
	public void initManager() {
		mBloodSugarAdapter = new BloodSugarHelpAdapter(this);
		mListView.setAdapter(mBloodSugarAdapter);
	}

	@Override
	public void initState() {
		setTitle("帮助说明");
		setTitleBarVisible(true);
		// This relies on initManager having created the adapter already. It is updated with null
		// rather than a list.
		mBloodSugarAdapter.update(null);
		// If decoding throws IOException, the stack trace is printed and the third section's image
		// stays empty, while the rest of the screen still loads.
		try {
			mBitmap= BitmapUtils.loadLongPic(this, R.drawable.xuetangguanli_buzhou);
			mContextViewThree.setImageBitmap(mBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if(EcardListHelper.getInstance().isHideLaobai()) {
			mViewTwo.setVisibility(View.GONE);
			TextView textView = (TextView)findViewById(R.id.tv_title_three);
			textView.setText("2.测量血糖的正确步骤?");
		}
	}

	@Override
	public void initUI() {
		mCheckBoxOne= (CheckBox) findViewById(R.id.checkbox_one);
		mViewOne = findViewById(R.id.blood_pressure_oneview);
		mContextViewOne = findViewById(R.id.context_one_view);

		mCheckBoxTwo= (CheckBox) findViewById(R.id.checkbox_two);
		mViewTwo = findViewById(R.id.blood_pressure_twoview);
		mContextViewTwo = findViewById(R.id.context_two_view);

		mCheckBoxThree= (CheckBox) findViewById(R.id.checkbox_three);
		mViewThree = findViewById(R.id.blood_pressure_threeview);
		mContextViewThree = (ImageView) findViewById(R.id.context_three_view);

		mListView = (ListView) findViewById(R.id.blood_sugar_list);
		mViewOne.setOnClickListener(this);
		mViewTwo.setOnClickListener(this);
		mViewThree.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each header follows the same pattern. If its box is already checked, it is unchecked.
		// Otherwise it is checked, the other two boxes are unchecked and their content is hidden.
		// For example, with section one open, tapping section three closes one and shows three's
		// content.
		if(v==mViewOne){
			if (mCheckBoxOne.isChecked()){
				mCheckBoxOne.setChecked(false);
			}else {
				mCheckBoxOne.setChecked(true);
				mCheckBoxTwo.setChecked(false);
				mCheckBoxThree.setChecked(false);

				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			// The content visibility is set after either branch, so it always matches the checkbox
			// state.
			mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
		}

		if(v==mViewTwo){
			if (mCheckBoxTwo.isChecked()){
				mCheckBoxTwo.setChecked(false);
			}else {
				mCheckBoxTwo.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
		}
		if(v==mViewThree){
			if (mCheckBoxThree.isChecked()){
				mCheckBoxThree.setChecked(false);
			}else {
				mCheckBoxThree.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxTwo.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manager_blood_sugar_help_v2);
	}

	@Override
	public void onDataResonse(BaseHttpResult response) {

	}

	@Override
	public void onDestroy() {
		// The bitmap is recycled before super.onDestroy and the field is set to null so it is not
		// used again. The isRecycled check skips a bitmap that has already been freed.
		if(mBitmap !=null && !mBitmap.isRecycled()){
			mBitmap.recycle();
			mBitmap =null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
