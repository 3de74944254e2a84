/*
 * Lists family members as the merged FcFamilyListHelper entries followed by the FamilyListHelper
 * entries. It switches between a list view and an empty view, passes add-family clicks to a
 * caller-supplied listener, and can mark the current member by family id. Tapping the title closes
 * the dialog. Tapping a row reports its item and closes the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

public class NewMyMemberListDialog extends YiBaoDialog {

	private MyFamilyListAllAdapter mAdapter;
	private ListView mMemberdialogListview;
	private TextView mTextTitle;
	private TextView mTextAddFamily;
	private Button mBtnAddFamily;
	private View mViewHaveData;
	private View mViewNoData;
	private TextView mTextHint;
	/**
	 * Receives clicks from both the add-family text and the add-family button; while it is null,
	 * those clicks do nothing.
	 */
	View.OnClickListener mAddClickListener;

	public NewMyMemberListDialog(Context context) {
		super(context, R.layout.activity_memberlist, R.style.hkwbasedialog_full);
	}

	@Override
	public void initManager() {
		mAdapter = new MyFamilyListAllAdapter(getContext());
		mMemberdialogListview.setAdapter(mAdapter);
	}

	@Override
	public void initState() {
		setFullWidth();

		List<FamilyExtra> lists = new ArrayList<>();

		List<FamilyExtra> feClist = FcFamilyListHelper.getInstance().getConvertFamilyExtra();
		lists.addAll(feClist);

		FamilyListHelper mFamilyListHelper = FamilyListHelper.getInstance();
		List<FamilyExtra> feHlist = mFamilyListHelper.getConvertFamily(false);
		lists.addAll(feHlist);

		// With zero merged rows the no-data view shows and the list view hides; with one or more
		// rows it is the other way round.
		mViewHaveData.setVisibility(lists.size()>0 ? View.VISIBLE : View.GONE);
		mViewNoData.setVisibility(lists.size()>0 ? View.GONE : View.VISIBLE);

		mAdapter.updateData(lists);
	}

	@Override
	public void initUI() {
		mMemberdialogListview = (ListView) findViewById(R.id.memberdialog_listview);
		mTextTitle = (TextView) findViewById(R.id.comm_titleidmember);
		mTextAddFamily = (TextView) findViewById(R.id.add_family);
		mBtnAddFamily = (Button) findViewById(R.id.add_family_btn);

		mViewHaveData = findViewById(R.id.havedata_view);
		mViewNoData = findViewById(R.id.nodata_view);

		mTextHint = (TextView) findViewById(R.id.hint_text);

		mTextTitle.setOnClickListener(this);
		mTextAddFamily.setOnClickListener(this);
		mBtnAddFamily.setOnClickListener(this);

		// The add-family text is always made visible here.
		mTextAddFamily.setVisibility(View.VISIBLE);
		mMemberdialogListview.setOnItemClickListener(intemClickListener);

	}

	@Override
	public void onClick(View view) {
		if (view == mTextTitle) {
			dismiss();
		}
		if (view == mTextAddFamily || view == mBtnAddFamily) {
			if(mAddClickListener != null){
				mAddClickListener.onClick(view);
			}
		}
	}


	/**
	 * Rebuilds the merged list in the same order as initState so that an index here matches an
	 * adapter row, then marks the first row whose family_id equals curFamilyIds. For example, with
	 * two Fc entries and a match at the first FamilyListHelper entry, position 2 is marked. Rows
	 * with a null family_id are skipped, a null or unmatched id leaves the mark unchanged, and
	 * mAdapter must already exist.
	 */
	public void setCurFamilyId(String curFamilyIds){
		List<FamilyExtra> lists = new ArrayList<>();

		List<FamilyExtra> feClist = FcFamilyListHelper.getInstance().getConvertFamilyExtra();
		lists.addAll(feClist);

		FamilyListHelper mFamilyListHelper = FamilyListHelper.getInstance();
		List<FamilyExtra> feHlist = mFamilyListHelper.getConvertFamily(false);
		lists.addAll(feHlist);

		for(int i=0; i<lists.size(); i++){
			String family_id = lists.get(i).family_id;
			if(family_id != null && family_id.equals(curFamilyIds)){
				mAdapter.setPosition(i);
				break;
			}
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
			dismiss();
		}
	};

	public void setAddClickListener(View.OnClickListener addClickListener) {
		mAddClickListener = addClickListener;
	}

	/**
	 * Needs initUI to have run, because mTextHint is assigned there.
	 */
	public void updateHintText(String hint){
		mTextHint.setText(hint);
	}
}
