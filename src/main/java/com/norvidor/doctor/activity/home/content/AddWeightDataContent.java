/*
 * Builds the screen for entering one weight reading. initState fills the date and time labels from
 * the device clock, and the pickers can change them. initManager sets up a tick ruler that starts
 * at DEFAULT_WEIGHT and echoes each value change into a label. On the add button, the date text is
 * parsed and checked with PickerDate.compareDate; if that check returns true, only a toast is
 * shown. Otherwise date, time, ruler value, remark and the member id taken from the FamilyExtra
 * given to update are packed into a request, queued through addRequest, and the host activity
 * shows its loading indicator.
 */
package com.norvidor.doctor.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.BaseViewContent;
import com.norvidor.doctor.activity.home.AddHealthDataActivity;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.common.PickerTime;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.chart.TickRulerView;
import com.norvidor.xingye.R;

import java.util.Calendar;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.foreground.request.JbAddWeightRequest;
import norvidor.protocal.foreground.request.entity.JbAddWeightEntity;

public class AddWeightDataContent extends BaseViewContent {
	/**
	 * Starting ruler value passed to initDegree in initManager.
	 */
	private static final int DEFAULT_WEIGHT = 50;
	private TextView mTextDate;
	private TextView mTextTime;
	private TextView mTextRulerValue;
	private TickRulerView mTickRulerView;
	private ImageView mArrowLeft;
	private ImageView mArrowRight;
	private EditText mEditRemark;
	private Button mBtnAddRecord;
	/**
	 * Set only by update and read when the add button builds the request, so a FamilyExtra must
	 * arrive through update before that button is pressed.
	 */
	private FamilyExtra mFamilyExtra;
	
	public AddWeightDataContent(Context context, ViewGroup parent) {
		super(context, parent, R.layout.activity_add_weight_data);
	}

	@Override
	public void initUI() {
		mTextDate = (TextView) findViewById(R.id.text_date);
		mTextTime = (TextView) findViewById(R.id.text_time);
		mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
		mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
		mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
		mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
		mEditRemark = (EditText) findViewById(R.id.edit_remark);
		mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
		
		mTextDate.setOnClickListener(this);
		mTextTime.setOnClickListener(this);
		mArrowLeft.setOnClickListener(this);
		mArrowRight.setOnClickListener(this);
		mBtnAddRecord.setOnClickListener(this);
	}

	@Override
	public void initState() {
		// Uses local time at the moment state is set up; Calendar.MONTH is zero-based and is
		// passed to PickerDate.getDateStr unchanged.
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int monthOfYear = calendar.get(Calendar.MONTH);
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		String date = PickerDate.getDateStr(year, monthOfYear, dayOfMonth);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		String time = PickerTime.getTimeStr(hour, minute);
		mTextDate.setText(date);
		mTextTime.setText(time);
	}

	@Override
	public void initManager() {
		mTickRulerView.setParams(10.0F , 31,  1,  null);
		mTickRulerView.initDegree(DEFAULT_WEIGHT);
		mTickRulerView.setTickRulerListener(new TickRulerView.TickRulerListener() {
			@Override
			public void onDegreeChanged(float degree) {
				// The float is printed as Java formats it, so a ruler value of 50 shows 体重为50.0KG.
				mTextRulerValue.setText("体重为"+degree+"KG");
			}
		});
	}

	@Override
	public void onClick(View v) {
		// These are separate ifs, but the fields hold different views, so a click matches at most
		// one branch.
		if (v == mTextDate) {
			PickerDate.pickDate(mTextDate, getContext());
		}

		if (v == mTextTime) {
			PickerTime.pickTime(mTextTime, getContext());
		}

		if(v==mArrowLeft){
			mTickRulerView.smoothScroolToLeft();
		}

		if(v==mArrowRight){
			mTickRulerView.smoothScroolToRight();
		}

		if (v == mBtnAddRecord){
			String date = mTextDate.getText().toString();
			// The label text is turned back into a date by TimeUtil.stringToDate; when compareDate
			// returns true the toast asks for a date not after today and nothing is sent.
			if(PickerDate.compareDate(TimeUtil.stringToDate(date))){
				MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
			}else{
				// Seconds are appended to the label text, so a label reading 08:30 is sent as
				// 08:30:00.
				String time = mTextTime.getText().toString()+":00";
				float value = 0;
				if(mTickRulerView.getDegree() != 0){
					value = mTickRulerView.getDegree();
				}
				String remark = mEditRemark.getText().toString();

				JbAddWeightRequest request = new JbAddWeightRequest();
				JbAddWeightEntity entity = new JbAddWeightEntity();
				entity.setRecord_date(date);
				entity.setRecord_time(time);
				entity.setRecord_value(value);
				entity.setInput_type(1);
				entity.setMember_user_id(mFamilyExtra.member_user_id);
				entity.setRemark(remark);
				// PostDataCreator wraps the entity under the request's key to form the body queued
				// with the request.
				org.json.JSONObject postData = new PostDataCreator<>().getPostData(request.getKey(), entity);

				// The context is cast to AddHealthDataActivity, so this content only works when
				// hosted by that activity.
				addRequest(request, postData);
				((AddHealthDataActivity)getContext()).setLoadingVisible(true);
			}
		}
	}

	@Override
	public void update(Object param) {
		// Null or any other type leaves the current member unchanged.
		if(param!=null && param instanceof FamilyExtra){
			mFamilyExtra = ((FamilyExtra)param);
		}
	}
}
