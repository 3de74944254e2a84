/*
 * Shows a bottom wheel picker of the days 1 to 31 and reports the chosen label to GetDateListener
 * when OK is pressed. initManager builds the labels and adapter, initState attaches that adapter
 * to the wheel found by initUI, and updateSelect moves the wheel to a given label.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.view.wheel.WheelView;
import com.norvidor.doctor.view.wheel.adapter.AbstractWheelTextAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

public class SendDateDialog extends YiBaoDialog implements View.OnClickListener {
	private WheelView mDateWheel;
	private Button mBtnOK;
	private ArrayList<String> mUnitList;
	private String mDate = "15";
	private DateChooseAdapter mDateAdapter;
	public GetDateListener mGetDateListener;

	public SendDateDialog(Context context) {
		super(context, R.layout.dialog_send_date, R.style.custom_bottom_dialog);
	}

	@Override
	public void initManager() {
		// Builds 31 labels, one per day number from 1 through 31, each followed by the day suffix.
		mUnitList = new ArrayList<String>();
		for (int i = 1; i < 32; i++) {
			mUnitList.add(i + "号");
		}
		mDateAdapter = new DateChooseAdapter(getContext());
		mDateAdapter.setData(mUnitList);
	}

	@Override
	public void initState() {
		mDateWheel.setVisibleItems(5);
		mDateWheel.setWheelBackground(R.drawable.wheel_medical_background);
		mDateWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
		mDateWheel.setDrawShadows(false);
		mDateWheel.setViewAdapter(mDateAdapter);
		setGravityBottom();
	}

	@Override
	public void initUI() {
		mDateWheel = (WheelView) findViewById(R.id.wheelview_date);
		mBtnOK = (Button) findViewById(R.id.dialog_ok);
		mBtnOK.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnOK) {
			// The wheel index maps directly into mUnitList; for example, index 14 gives the label
			// for day 15.
			mDate = mUnitList.get(mDateWheel.getCurrentItem());
			if (null != mGetDateListener) {
				mGetDateListener.onGetDate(mDate);
			}
			dismiss();
		}
	}

	/**
	 * Supplies wheel text from a string list and scales each item view to the screen before it is
	 * used.
	 */
	public static class DateChooseAdapter extends AbstractWheelTextAdapter {
		ArrayList<String> mArrayList = new ArrayList<String>();

		public DateChooseAdapter(Context context) {
			super(context, R.layout.dialog_unit_choose_item, 0);
			this.setItemTextResource(R.id.unit_choose_item_text);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			ResolutionUtils.scale(view);
			return view;
		}

		public void setData(ArrayList<String> arrayList) {
			mArrayList = arrayList;
		}

		@Override
		public CharSequence getItemText(int index) {
			// With a null list the wheel sees zero items and an empty text.
			if (mArrayList != null) {
				return mArrayList.get(index);
			}
			return "";
		}

		@Override
		public int getItemsCount() {
			return mArrayList != null ? mArrayList.size() : 0;
		}
	}

	public void setGetDateListener(GetDateListener listener) {
		mGetDateListener = listener;
	}

	public void update(int start,int end){

	}

	public interface GetDateListener {
		public void onGetDate(String date);
	}

	/**
	 * The date must be one of the labels built in initManager, such as the one for day 15, for the
	 * wheel to move to a matching index.
	 */
	public void updateSelect(String date) {
		mDateWheel.setCurrentItem(mUnitList.indexOf(date));
	}

}
