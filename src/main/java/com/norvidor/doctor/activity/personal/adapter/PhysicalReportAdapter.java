/*
 * Lists health check-up reports as rows, each with the check-up date, a grid of its images and a
 * checkbox that expands the grid. getView binds rows from the list given to update. onClick stores
 * or drops a row's check-up id in a shared selection set when its checkbox or "look more" control
 * is toggled, then calls notifyDataSetChanged. getView then runs again and resizes each grid:
 * selected rows get the full height kept in the grid's tag, and unselected rows get 250.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import model.CheckUp;
import model.CheckUpListExt;
import model.HosImg;

/**
 * Function:体检报告适配器
 */
public class PhysicalReportAdapter extends YiBaoBaseAdapter implements View.OnClickListener {
	
	/**
	 * Rows shown; update stores the caller's list itself rather than a copy.
	 */
	private List<CheckUpListExt> mList;
	/**
	 * Check-up ids of expanded rows. Null until the first click; while it is null getView leaves
	 * grid heights and image-row checkboxes untouched.
	 */
	private Set<String> mSelectSet;
	/**
	 * Replaced by a new instance each time a row with images is bound, so it only refers to the
	 * last bound row.
	 */
	private PhysicalPicGridViewAdapter picGridViewAdapter;
	
	public PhysicalReportAdapter(Context context) {
		super(context);
	}
	
	@Override
	public int getCount() {
		if (mList != null) {
			return mList.size();
		}
		return 0;
	}
	
	@Override
	public long getItemId(int i) {
		return 0;
	}
	
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (view == null) {
			view = createView(R.layout.physicalexamination_item, viewGroup);
			viewHolder = new ViewHolder();
			viewHolder.mCheckBox = (CheckBox) view.findViewById(R.id.report_checkbox);
			viewHolder.mGridView = (GridView) view.findViewById(R.id.report_pic_gridview);
			viewHolder.mTextTime = (TextView) view.findViewById(R.id.report_time);
			viewHolder.mLookMore = view.findViewById(R.id.look_more);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Listeners are rebound on every call. The checkbox tag carries the row position and the
		// look-more tag carries the holder, and onClick reads both back.
		viewHolder.mCheckBox.setOnClickListener(this);
		viewHolder.mCheckBox.setTag(i);
		viewHolder.mLookMore.setTag(viewHolder);
		viewHolder.mLookMore.setOnClickListener(this);
		
		CheckUpListExt checkUp = getItem(i);
		viewHolder.mTextTime.setText(TimeUtil.getDateYmd(checkUp.getCheckup_date()));
		
		List<HosImg> imgList = checkUp.getImg_list();
		if (imgList != null && imgList.size() > 0) {
			// Look more appears only with more than three images, that is, more than one row of
			// three.
			viewHolder.mLookMore.setVisibility(imgList.size() > 3 ? View.VISIBLE : View.GONE);
			picGridViewAdapter = new PhysicalPicGridViewAdapter(mContext);
			viewHolder.mGridView.setAdapter(picGridViewAdapter);
			picGridViewAdapter.updatePic(imgList);
			viewHolder.mGridView.setVisibility(View.VISIBLE);
			if (imgList.size() > 3) {
				int imageCount = imgList.size();
				int height = 0;
				// Adds 250 for each started row of three images: 7 images give j = 0, 3, 6, so the
				// height is 750.
				for (int j = 0; j < imageCount; j += 3) {
					height += 250;
				}
				//这个在“查看更多”操作中使用
				viewHolder.mGridView.setTag(height);
				
			} else {
				viewHolder.mGridView.setTag(250);
			}
			
			if (mSelectSet != null) {
				ViewGroup.LayoutParams linearParams = viewHolder.mGridView.getLayoutParams();
				if (mSelectSet.contains(checkUp.getCheckup_id())) {
					viewHolder.mCheckBox.setChecked(true);
					// The expanded height is the tag set just above for this same row.
					linearParams.height = (int) viewHolder.mGridView.getTag();
					viewHolder.mGridView.setLayoutParams(linearParams);
				} else {
					viewHolder.mCheckBox.setChecked(false);
					linearParams.height = 250;
					viewHolder.mGridView.setLayoutParams(linearParams);
				}
			}
			
		}else{
			viewHolder.mLookMore.setVisibility(View.GONE);
			viewHolder.mGridView.setVisibility(View.GONE);
			viewHolder.mCheckBox.setChecked(mSelectSet != null && mSelectSet.contains(checkUp.getCheckup_id()));
			
		}
		
		return view;
	}
	
	@Override
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.report_checkbox) {
			// The position comes from the tag set in getView. The checkbox has already flipped its
			// own state when this runs.
			int position = (int) view.getTag();
			CheckUp checkUp = getItem(position);
			if (mSelectSet == null) {
				mSelectSet = new TreeSet<>();
			}
			
			if (checkUp != null && view instanceof CheckBox) {
				CheckBox checkBox = (CheckBox) view;
				if (checkBox.isChecked()) {
					// A TreeSet keeps one entry per id, so adding an id twice is harmless.
					mSelectSet.add(checkUp.getCheckup_id());
				} else {
					mSelectSet.remove(checkUp.getCheckup_id());
				}
				notifyDataSetChanged();
			}
			
		} else if (i == R.id.look_more) {
			
			ViewHolder viewHolder = (ViewHolder) view.getTag();
			CheckUp checkUp = getItem((int) viewHolder.mCheckBox.getTag());
			if (mSelectSet == null) {
				mSelectSet = new TreeSet<>();
			}
			// Look more has no checked state of its own. It flips the row checkbox by hand and
			// then follows the same path as a checkbox click.
			viewHolder.mCheckBox.setChecked(!viewHolder.mCheckBox.isChecked());
			if (checkUp != null) {
				if (viewHolder.mCheckBox.isChecked()) {
					mSelectSet.add(checkUp.getCheckup_id());
				} else {
					mSelectSet.remove(checkUp.getCheckup_id());
				}
				notifyDataSetChanged();
			}
			
		}
	}
	
	/**
	 * A null list is ignored and the current rows stay.
	 */
	public void update(List<CheckUpListExt> list) {
		if (list != null) {
			mList = list;
			notifyDataSetChanged();
		}
	}
	
	@Override
	 public CheckUpListExt getItem(int position) {
		// An out-of-range position is caught and gives null instead of an exception.
		try {
			if (mList != null) {
				return mList.get(position);
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}
	
	public static class ViewHolder {
		public CheckBox mCheckBox;
		public GridView mGridView;
		public View     mLookMore;
		public TextView mTextTime;
	}
	
	
	
}
