/*
 * A bottom-sheet dialog with a wheel for choosing one of four repeat cycles. initManager builds
 * the label list and feeds it to the adapter, and initUI finds the wheel and the OK button.
 * initState then styles the wheel, attaches the adapter and selects the first label. Because
 * initState uses the wheel assigned in initUI, it depends on initUI having run. On OK, the
 * selected label goes to GetCycleListener and the dialog closes.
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

public class CycleChooseDialog extends YiBaoDialog implements View.OnClickListener {
	private static final String[] CYCLEARR = { "每天", "每周", "每半月", "每月" };
	private ArrayList<String> mCycleList;
	private Button mBtnOK;
	/**
	 * Keeps the last confirmed label. It starts at the first entry, matching the wheel's initial
	 * position.
	 */
	private String mCycle = "每天";
	private WheelView mCycleWheel;
	private CycleChooseAdapter mCycleAdapter;

	public GetCycleListener mGetCycleListener;

	public CycleChooseDialog(Context context) {
		super(context, R.layout.dialog_cycle_choose, R.style.custom_bottom_dialog);
	}

	@Override
	public void initManager() {
		mCycleList = new ArrayList<String>();
		for (int i = 0; i < CYCLEARR.length; i++) {
			mCycleList.add(CYCLEARR[i]);
		}

		mCycleAdapter = new CycleChooseAdapter(getContext());
		mCycleAdapter.setData(mCycleList);
	}

	@Override
	public void initState() {
		// The wheel is set to show five rows even though the list holds four labels.
		mCycleWheel.setVisibleItems(5);
		mCycleWheel.setWheelBackground(R.drawable.wheel_medical_background);
		mCycleWheel.setWheelForeground(R.drawable.wheel_medical_foreground);
		mCycleWheel.setDrawShadows(false);

		mCycleWheel.setViewAdapter(mCycleAdapter);
		mCycleWheel.setCurrentItem(0);

		setGravityBottom();
	}

	@Override
	public void initUI() {
		mCycleWheel = (WheelView) findViewById(R.id.wheelview_cycle);
		mBtnOK = (Button) findViewById(R.id.dialog_ok);

		mBtnOK.setOnClickListener(this);

	}

	public void update(int currntcount, int total) {

	}

	@Override
	public void onClick(View v) {
		if (v == mBtnOK) {
			// The wheel index maps straight back into mCycleList, which the adapter shares. The
			// wheel's row order is therefore the list order.
			mCycle = mCycleList.get(mCycleWheel.getCurrentItem());
			if (null != mGetCycleListener) {
				mGetCycleListener.onGetCycle(mCycle);
			}
			dismiss();
		}
	}

	public void updateSelect(String cycle) {
		// cycle must equal one of the four labels exactly. Otherwise indexOf returns -1, and that
		// value is passed to the wheel.
		mCycleWheel.setCurrentItem(mCycleList.indexOf(cycle));
	}

	public void setGetCycleListener(GetCycleListener listener) {
		mGetCycleListener = listener;
	}

	public interface GetCycleListener {
		void onGetCycle(String cycle);
	}

	/**
	 * Serves wheel rows from a list of strings. Each row is inflated from the item layout, its
	 * text is placed in cycle_choose_item_text, and it is resolution-scaled before it is returned.
	 */
	public static class CycleChooseAdapter extends AbstractWheelTextAdapter {
		ArrayList<String> mArrayList = new ArrayList<String>();

		public CycleChooseAdapter(Context context) {
			super(context, R.layout.dialog_cycle_choose_item,
					0);
			setItemTextResource(R.id.cycle_choose_item_text);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			ResolutionUtils.scale(view);
			return view;
		}

		@Override
		public CharSequence getItemText(int index) {
			if (null != mArrayList) {
				return mArrayList.get(index);
			} else {
				return "";
			}
		}

		@Override
		public int getItemsCount() {
			return null != mArrayList ? mArrayList.size() : 0;
		}

		public void setData(ArrayList<String> array) {
			// The list is stored by reference, so later changes to mCycleList show up in the
			// wheel.
			mArrayList = array;
		}
	}
}
