/*
 * Displays one family member's health charts and switches between measurement kinds (the show
 * types listed above the class) with a row of buttons. Blood pressure and blood sugar also have
 * time-of-day sub-tabs. Most state is inherited from HealthChartActivity: mShowType, mFamilyExtra,
 * the per-type page numbers and classify values, and the chart and empty views that initUI binds.
 * Every selection goes through selectShow, which records the type, adjusts the add-data menu,
 * restyles the buttons and calls queryHealthData. Changing a sub-tab first resets that type's page
 * number to 1, and returning from adding data or from the sugar table resets the current page and
 * refreshes.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.HealthChartActivity;
import com.norvidor.doctor.activity.home.AddHealthDataActivity;
import com.norvidor.doctor.activity.home.BloodSugarTableActivity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.chart.BarChartView;
import com.norvidor.doctor.view.chart.LineChartView;
import com.norvidor.xingye.R;

// Show types: 0 pressure, 1 sugar, 2 weight, 3 sleep, 4 sport, 5 uric, 6 oxygen, 7 cholesterol
public class HealthMonitorActivity extends HealthChartActivity {
	private static final String TAG = "HealthMonitorActivity";
	/**
	 * This id both registers the add-data title menu and identifies its click in onMenuClick.
	 */
	protected static final int MENU_ID_ADD_DATA = 0;
	/**
	 * Sugar sub-tabs for classify 1 to 4; the top and bottom title views show the label pair for
	 * the chosen classify.
	 */
	private TextView mTextSugarTab1;
	private TextView mTextSugarTab2;
	private TextView mTextSugarTab3;
	private TextView mTextSugarTab4;
	private TextView mTextSugarTitleTop;
	private TextView mTextSugarTitleBottom;
	private TextView mTextBloodPressure;
	private TextView mTextBloodSugar;
	private TextView mTextUric;
	private TextView mTextWeight;
	private TextView mTextSleep;
	private TextView mTextCholesterol;
	private TextView mTextOxygen;
	
	/**
	 * Pressure sub-tabs for classify 0 to 3.
	 */
	private TextView mTextAll;
	private TextView mTextMorning;
	private TextView mTextAfternoon;
	private TextView mTextEvening;
	protected View mViewTopTab;
	
	private View mViewSeeTable;
	private View mViewPressureTab;
	private View mViewSugarTab;
	private View mViewBottomMenu;
	@Override
	public void initManager() {
		// Each show method is called with 1 and null. Sleep and cholesterol are not among them.
		showBloodPressure(1, null);
		showBloodSugarFpg(1, null);
		showBloodSugarPpg(1, null);
		showUric(1, null);
		showWeight(1, null);
		showSport(1, null);
		showOxygen(1, null);
	}

	@Override
	public void initState() {
		// Own records are titled with opp_family_role_name and other members' records with
		// member_name. Only own records get the add-data menu.
		if(mFamilyExtra.is_self){
			setTitle(mFamilyExtra.opp_family_role_name);
		}else{
			setTitle(mFamilyExtra.member_name);
		}
		setTitleBarVisible(true);
		if(mFamilyExtra.is_self){
			setTitleMenu(MENU_ID_ADD_DATA, R.drawable.me_cloud_day_add);
		}
		// The default classify values (pressure 0, sugar 1) are set before selectShow, so the
		// first query runs with the sub-tabs already chosen.
		selectPressureClassify(0);
		selectSugarClassify(1);
		selectShow(false, mShowType);
	}

	@Override
	public void initUI() {
		// Fills the view and chart fields inherited from HealthChartActivity. initChartView runs
		// last, after every chart view has been found.
		mViewBottomMenu = findViewById(R.id.bottom_menu);
		mViewPressureTab = findViewById(R.id.view_pressure_tab);
		mViewSugarTab = findViewById(R.id.view_sugar_tab);
		mViewTopTab = findViewById(R.id.top_tab);
		mViewBloodPressure = findViewById(R.id.blood_pressure_area);
		mViewBloodSugar = findViewById(R.id.blood_sugar_area);
		mViewUric = findViewById(R.id.uric_area);
		mViewCholesterol = findViewById(R.id.cholesterol_area);
		mViewWeight = findViewById(R.id.weight_area);
		mViewSport = findViewById(R.id.soprt_area);
		mViewSleep = findViewById(R.id.sleep_area);
		mViewOxygen = findViewById(R.id.oxygen_area);
		
		mEmptyBloodPressure = findViewById(R.id.blood_pressure_message);
		mEmptyBloodSugar = findViewById(R.id.blood_sugar_message);
		mEmptyUric = findViewById(R.id.uric_message);
		mEmptyWeight = findViewById(R.id.weight_message);
		mEmptySport = findViewById(R.id.sport_message);
		mEmptyOxygen = findViewById(R.id.oxygen_message);
		mEmptyCholesterol = findViewById(R.id.cholesterol_message);
		mPresssureLineChart = (LineChartView) findViewById(R.id.blood_pressure_linechart);
		mHeartRateLineChart = (LineChartView) findViewById(R.id.heart_rate_linechart);
		mSugarFpgLineChart = (LineChartView) findViewById(R.id.blood_sugar_linechart);
		mSugarPpgLineChart = (LineChartView) findViewById(R.id.blood_sugar1_linechart);
		mUricLineChart = (LineChartView) findViewById(R.id.uric_linechart);
		mWeightLineChart = (LineChartView) findViewById(R.id.weight_linechart);
		mBMILineChart = (LineChartView) findViewById(R.id.bmi_linechart);
		mSportLineChart = (LineChartView) findViewById(R.id.sport_linechart);
		mSleepBarChart = (BarChartView) findViewById(R.id.sleep_barchart);
		mOxygenLineChart = (LineChartView) findViewById(R.id.oxygen_linechart);
		mCholesterolLineChart = (LineChartView) findViewById(R.id.cholesterol_linechart);
		
		mTextBloodPressure = (TextView) findViewById(R.id.text_blood_pressure);
		mTextBloodSugar = (TextView) findViewById(R.id.text_blood_sugar);
		mTextUric = (TextView) findViewById(R.id.text_uric);
		mTextWeight = (TextView) findViewById(R.id.text_weight);
		mTextSleep = (TextView) findViewById(R.id.text_sleep);
		mTextCholesterol = (TextView) findViewById(R.id.text_cholesterol);
		mTextOxygen = (TextView) findViewById(R.id.text_oxygen);
		mTextAll = (TextView) findViewById(R.id.text_all);
		mTextMorning = (TextView) findViewById(R.id.text_morning);
		mTextAfternoon = (TextView) findViewById(R.id.text_afternoon);
		mTextEvening = (TextView) findViewById(R.id.text_evening);
		
		mViewSeeTable = findViewById(R.id.text_see_table);
		mTextSugarTab1 = (TextView) findViewById(R.id.text_sugar_morning);
		mTextSugarTab2 = (TextView) findViewById(R.id.text_sugar_nooning);
		mTextSugarTab3 = (TextView) findViewById(R.id.text_sugar_evening);
		mTextSugarTab4 = (TextView) findViewById(R.id.text_sugar_night);
		mTextSugarTitleTop = (TextView) findViewById(R.id.bloodsugar_state_top);
		mTextSugarTitleBottom = (TextView) findViewById(R.id.bloodsugar_state_bottom);
		mTextBloodPressure.setOnClickListener(this);
		mTextBloodSugar.setOnClickListener(this);
		mTextUric.setOnClickListener(this);
		mTextWeight.setOnClickListener(this);
		mTextSleep.setOnClickListener(this);
		mTextCholesterol.setOnClickListener(this);
		mTextOxygen.setOnClickListener(this);
		
		mTextAll.setOnClickListener(this);
		mTextMorning.setOnClickListener(this);
		mTextAfternoon.setOnClickListener(this);
		mTextEvening.setOnClickListener(this);

		mViewSeeTable.setOnClickListener(this);
		mTextSugarTab1.setOnClickListener(this);
		mTextSugarTab2.setOnClickListener(this);
		mTextSugarTab3.setOnClickListener(this);
		mTextSugarTab4.setOnClickListener(this);
		
		initChartView();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100: add health data, 101: blood sugar table
		if((requestCode == 100 
				|| requestCode == 101) && resultCode == RESULT_OK){
			// A refresh happens only on RESULT_OK from either child screen. The current type's
			// page number goes back to 1, and selectShow queries again with refresh set. For
			// example, after saving a blood sugar entry with mShowType 1, mSugarPageNO becomes 1
			// and selectShow(true, 1) runs. Sleep (3) has no page reset here but is still queried
			// again.
			if(mShowType == 0){
				mPressurePageNO = 1;
			}else if(mShowType == 1){
				mSugarPageNO = 1;
			}else if(mShowType == 5){
				mUricPageNO = 1;
			}else if(mShowType == 2){
				mWeightPageNO = 1;
			}else if(mShowType == 4){
				mSportPageNO = 1;
			}else if(mShowType == 6){
				mOxygenPageNo = 1;
			}else if(mShowType == 7){
				mCholesterolPageNO = 1;
			}
			selectShow(true, mShowType);
		}
	}

	@Override
	public void onClick(View v) {
		// Kind buttons map to show types, pressure sub-tabs to classify 0 to 3, and sugar sub-tabs
		// to classify 1 to 4.
		if(v == mTextBloodPressure){
			selectShow(false, 0);
		}else if(v == mTextBloodSugar){
			selectShow(false, 1);
		}else if(v == mTextUric){
			selectShow(false, 5);
		}else if(v == mTextCholesterol){
			selectShow(false, 7);
		}else if(v == mTextWeight){
			selectShow(false, 2);
		}else if(v == mTextSleep){
			selectShow(false, 3);
		}else if(v == mTextOxygen){
			selectShow(false, 6);
		}else if(v == mTextAll){
			doClickPressureClassify(0);
		}else if(v == mTextMorning){
			doClickPressureClassify(1);
		}else if(v == mTextAfternoon){
			doClickPressureClassify(2);
		}else if(v == mTextEvening){
			doClickPressureClassify(3);
		}else if(v == mTextSugarTab1){
			doClickSugarClassify(1);
		}else if(v == mTextSugarTab2){
			doClickSugarClassify(2);
		}else if(v == mTextSugarTab3){
			doClickSugarClassify(3);
		}else if(v == mTextSugarTab4){
			doClickSugarClassify(4);
		}else if(v == mViewSeeTable){
			// onActivityResult matches request code 101 to refresh after the table screen.
			Intent intent = new Intent(this, BloodSugarTableActivity.class);
			intent.putExtra("family", mFamilyExtra);
			startActivityForResult(intent, 101);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If mShowType is -1 or mFamilyExtra is null, the screen finishes before setContentView,
		// so no layout is inflated.
		if(mShowType == -1 || mFamilyExtra == null){
			finish();
			return;
		}
		setContentView(R.layout.activity_health_monitor);
	}

	@Override
	public void onMenuClick(int menu_id) {
		super.onMenuClick(menu_id);
		if(menu_id == MENU_ID_ADD_DATA){
			// Some kinds pass a health_type that differs from their show type: pressure 0 sends 1,
			// sugar 1 sends 2 and weight 2 sends 3. Uric 5 and sport 4 send the same number. Sleep
			// and oxygen only show a toast, and cholesterol (7) does nothing.
			if(mShowType == 0){
				startAddHealthDataActivity(1, mFamilyExtra);
			}else if(mShowType == 1){
				startAddHealthDataActivity(2, mFamilyExtra);
			}else if(mShowType == 5){
				startAddHealthDataActivity(5, mFamilyExtra);
			}else if(mShowType == 2){
				startAddHealthDataActivity(3, mFamilyExtra);
			}else if(mShowType == 3){
				MainAppLike.makeToast("睡眠没有手动输入功能");
			}else if(mShowType == 4){
				startAddHealthDataActivity(4, mFamilyExtra);
			}else if(mShowType == 6){
				MainAppLike.makeToast("血氧没有手动输入功能");
			}
		}
	}
	
	public void selectShow(boolean reFresh, int showType){
		mShowType = showType;
		// Menu visibility is only toggled for the user's own records, since initState adds the
		// menu only then. It is visible for pressure, sugar and uric and hidden for every other
		// type.
		if(mFamilyExtra.is_self){
			if(mShowType == 0 || mShowType == 1
					|| mShowType == 5){
				setTitleBarMenuVisible(true);
			}else{
				setTitleBarMenuVisible(false);
			}
		}
		updateSelectText(mShowType);
		queryHealthData(reFresh, mShowType);
	}
	
	private void updateSelectText(int showType){
		// The selected kind button gets the second colour and the filled background; every other
		// button gets the first colour and the white background.
		int color1 = Color.parseColor("#727272");
		int color2 = Color.parseColor("#34a2db");
		mTextBloodPressure.setTextColor(showType == 0 ? color2 : color1);
		mTextBloodSugar.setTextColor(showType == 1 ? color2 : color1);
		mTextUric.setTextColor(showType == 5 ? color2 : color1);
		mTextCholesterol.setTextColor(showType == 7 ? color2 : color1);
		mTextWeight.setTextColor(showType == 2 ? color2 : color1);
		mTextSleep.setTextColor(showType == 3 ? color2 : color1);
		mTextOxygen.setTextColor(showType == 6 ? color2 : color1);
		
		mTextBloodPressure.setBackgroundResource(showType == 0 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		mTextBloodSugar.setBackgroundResource(showType == 1 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		mTextUric.setBackgroundResource(showType == 5 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		mTextCholesterol.setBackgroundResource(showType == 7 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		mTextWeight.setBackgroundResource(showType == 2 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		mTextSleep.setBackgroundResource(showType == 3 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		mTextOxygen.setBackgroundResource(showType == 6 ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
		// Sub-tab rows use INVISIBLE so they keep their space. The bottom menu is removed with
		// GONE for any type other than pressure or sugar.
		mViewSugarTab.setVisibility(showType == 1 ? View.VISIBLE : View.INVISIBLE);
		mViewPressureTab.setVisibility(showType == 0 ? View.VISIBLE : View.INVISIBLE);
		mViewBottomMenu.setVisibility((showType == 0 || showType == 1) ? View.VISIBLE : View.GONE);
	}
	
	private void doClickPressureClassify(int selectClassify){
		// Clicking the already selected sub-tab does nothing. A change resets paging to the first
		// page before the refreshed query.
		if(mPressureClassify != selectClassify){
			mPressurePageNO = 1;
			selectPressureClassify(selectClassify);
			selectShow(true, 0);
		}
	}
	public void selectPressureClassify(int classify){
		mPressureClassify = classify;
		int blue = Color.parseColor("#34a2db");
		int white = Color.parseColor("#ffffff");
		// The selected tab gets white text and the doubled drawable variant. The end tabs use the
		// a and d drawables and the middle tabs use b, so classify 2 puts white text on
		// bloodsugar_bb for the afternoon tab.
		mTextAll.setTextColor(classify == 0 ? white : blue);
		mTextMorning.setTextColor(classify == 1 ? white : blue);
		mTextAfternoon.setTextColor(classify == 2 ? white : blue);
		mTextEvening.setTextColor(classify == 3 ? white : blue);
		mTextAll.setBackgroundResource(classify == 0 ? R.drawable.bloodsugar_aa : R.drawable.bloodsugar_a);
		mTextMorning.setBackgroundResource(classify == 1 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b);
		mTextAfternoon.setBackgroundResource(classify == 2 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b);
		mTextEvening.setBackgroundResource(classify == 3 ? R.drawable.bloodsugar_dd : R.drawable.bloodsugar_d);
	}
	private void doClickSugarClassify(int selectClassify){
		if(mSugarClassify != selectClassify){
			mSugarPageNO = 1;
			selectSugarClassify(selectClassify);
			selectShow(true, 1);
		}
	}
	public void selectSugarClassify(int classify){
		mSugarClassify = classify;
		// Each classify sets a before/after label pair for its meal, and 4 covers bedtime and
		// early morning. A value outside 1 to 4 keeps the old labels and leaves every tab
		// unhighlighted.
		if(classify == 1){
			mTextSugarTitleTop.setText("早饭前");
			mTextSugarTitleBottom.setText("早饭后");
		}else if(classify == 2){
			mTextSugarTitleTop.setText("午饭前");
			mTextSugarTitleBottom.setText("午饭后");
		}else if(classify == 3){
			mTextSugarTitleTop.setText("晚饭前");
			mTextSugarTitleBottom.setText("晚饭后");
		}else if(classify == 4){
			mTextSugarTitleTop.setText("睡前");
			mTextSugarTitleBottom.setText("凌晨");
		}
		int blue = Color.parseColor("#34a2db");
		int white = Color.parseColor("#ffffff");
		mTextSugarTab1.setTextColor(classify == 1 ? white : blue);
		mTextSugarTab2.setTextColor(classify == 2 ? white : blue);
		mTextSugarTab3.setTextColor(classify == 3 ? white : blue);
		mTextSugarTab4.setTextColor(classify == 4 ? white : blue);
		mTextSugarTab1.setBackgroundResource(classify == 1 ? R.drawable.bloodsugar_aa : R.drawable.bloodsugar_a);
		mTextSugarTab2.setBackgroundResource(classify == 2 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b);
		mTextSugarTab3.setBackgroundResource(classify == 3 ? R.drawable.bloodsugar_bb : R.drawable.bloodsugar_b);
		mTextSugarTab4.setBackgroundResource(classify == 4 ? R.drawable.bloodsugar_dd : R.drawable.bloodsugar_d);
	}
	
	public static Intent getLauncherIntent(Context context, FamilyExtra family, int type){
		// The type is stored under the "show_type" extra, using the numbering listed above the
		// class, next to the family under "family".
		Intent intent = new Intent(context, HealthMonitorActivity.class);
		intent.putExtra("family", family);
		intent.putExtra("show_type", type);
		return intent;
	}
	
	private void startAddHealthDataActivity(int type, FamilyExtra family){
		Intent intent = new Intent(this, AddHealthDataActivity.class);
		intent.putExtra("health_type", type);
		intent.putExtra("family", family);
		// onActivityResult treats request code 100 as a return from adding data.
		startActivityForResult(intent, 100);
	}
}
