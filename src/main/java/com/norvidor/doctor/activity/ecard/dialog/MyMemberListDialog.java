/*
 * Shows family members from two helpers in one list and reports the tapped member to the inherited
 * mItemSelectListener. The adapter is created in initManager and filled in initState, so initState
 * depends on initManager having run, and initManager depends on initUI for the ListView. Tapping
 * the title closes the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.MyFamilyListAllAdapter;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class MyMemberListDialog extends YiBaoDialog {

	private MyFamilyListAllAdapter mAdapter;
	private ListView mMemberdialogListview;
	private TextView mTextTitle;

	public MyMemberListDialog(Context context) {
		super(context, R.layout.dialog_my_member_list, R.style.hkwbasedialog_full);
	}

	@Override
	public void initManager() {
		mAdapter = new MyFamilyListAllAdapter(getContext());
		mMemberdialogListview.setAdapter(mAdapter);
	}

	@Override
	public void initState() {
		setFullWidth();

		// Rows from FcFamilyListHelper come first, then rows from FamilyListHelper, and adapter
		// positions follow this order. Both helpers must return non-null lists, because addAll
		// rejects null.
		List<FamilyExtra> lists = new ArrayList<>();

		List<FamilyExtra> feClist = FcFamilyListHelper.getInstance().getConvertFamilyExtra();
		lists.addAll(feClist);

		FamilyListHelper mFamilyListHelper = FamilyListHelper.getInstance();
		List<FamilyExtra> feHlist = mFamilyListHelper.getConvertFamily(false);
		lists.addAll(feHlist);

		mAdapter.updateData(lists);
	}

	@Override
	public void initUI() {
		mMemberdialogListview = (ListView) findViewById(R.id.memberdialog_listview);
		mTextTitle = (TextView) findViewById(R.id.comm_titleidmember);
		mTextTitle.setOnClickListener(this);
		mMemberdialogListview.setOnItemClickListener(intemClickListener);

	}

	@Override
	public void onClick(View view) {
		if (view == mTextTitle) {
			dismiss();
		}

	}


	AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position 就是点击的index
			if (mItemSelectListener != null) {
				mItemSelectListener.onItemSelect(mAdapter.getItem(position));
				mAdapter.setPosition(position);
			}
			// The dialog closes on every tap, but the tapped position is marked in the adapter
			// only when a listener was present.
			dismiss();
		}
	};
}
