/*
 * Shows the measure reminders of one family member, or of the user when no family member was
 * passed, and lets them be edited, added, switched on or off, and deleted. initData reads the
 * arguments and sends the list query. The response is matched to family records in getFamilyDose
 * and handed to the adapter. Each toggle, delete and query goes out through addRequest, and its
 * result comes back to onDataResponse, which branches on the result class. Tags set on each
 * request tell the response which reminder it concerns.
 */
package com.norvidor.doctor.activity.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.welveto.BaseAutoSizeFragment;
import com.welveto.utils.CommAppUtils;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.personal.MeasureReminderAddActivity;
import com.norvidor.doctor.activity.personal.adapter.MeasureReminderListAdapter;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.swipemenu.SwipeMenu;
import com.norvidor.doctor.view.swipemenu.SwipeMenuCreator;
import com.norvidor.doctor.view.swipemenu.SwipeMenuItem;
import com.norvidor.doctor.view.swipemenu.SwipeMenuListView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuDeleteMeasureRemindsRequest;
import norvidor.protocal.user.request.JbuQueryMeasureRemindsListRequest;
import norvidor.protocal.user.request.JbuUpdateMeasureRemindsEnableRequest;
import norvidor.protocal.user.request.entity.JbuDeleteMeasureRemindsEntity;
import norvidor.protocal.user.request.entity.JbuQueryMeasureRemindsListEntity;
import norvidor.protocal.user.request.entity.JbuUpdateMeasureRemindsEnableEntity;

import model.MeasureRemind;

import per.goweii.layer.core.Layer;

public class MeasureRemindersFragment extends BaseAutoSizeFragment {

	public static final String TAG = "com.norvidor.doctor.activity.personal.fragment.MeasureRemindersFragment";

	/**
	 * Both the edit launch from a row tap and the add launch from the add button use this code, so
	 * onActivityResult reloads the list after either one.
	 */
	private static final int REQUEST_OPTION = 0x321;

	/**
	 * These keys are written by newInstance and read in initData; EXTRA_FAMILY_INFO is also the
	 * extra key used to pass the family record to MeasureReminderAddActivity.
	 */
	public static final String EXTRA_FAMILY_INFO = "family";
	public static final String EXTRA_MEASURE_TYPE = "measure_type";

	private MeasureReminderListAdapter mMeasureReminderAdapter;
	private SwipeMenuListView mSwipeMenuListView;
	private View mLayoutAddMedication;
	private NormalDialog mDeleteDialog;

	/**
	 * This value is only forwarded to the add screen; the list query always sends measure type 0.
	 */
	private int mMeasureType;
	/**
	 * This may be null; null counts as "self" for the is_self extra, and adding then falls back to
	 * FcFamilyListHelper's own record.
	 */
	private FamilyExtra mFamilyExtra;

	public static MeasureRemindersFragment newInstance(FamilyExtra familyExtra, int measureType){
		MeasureRemindersFragment fragment = new MeasureRemindersFragment();
		Bundle arg = new Bundle();
		arg.putSerializable(EXTRA_FAMILY_INFO, familyExtra);
		arg.putInt(EXTRA_MEASURE_TYPE, measureType);
		fragment.setArguments(arg);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_measure_reminder_list;
	}

	@Override
	public void initUI() {
		mSwipeMenuListView = (SwipeMenuListView)findViewById(R.id.lv_measure_reminder_list);
		mLayoutAddMedication = findViewById(R.id.layout_add_medication_reminder);
		mLayoutAddMedication.setOnClickListener(this);

		// The empty layout takes over when the adapter has no items, for example when no reminder
		// matched a known family.
		mSwipeMenuListView.setEmptyView(findViewById(R.id.layout_empty));

		// A 20-pixel spacer header sits above the rows; it shifts every row's list position up by
		// one, which the item click handler undoes.
		View headerView = new View(getActivity());
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20);
		headerView.setLayoutParams(layoutParams);
		mSwipeMenuListView.addHeaderView(headerView);

		mMeasureReminderAdapter = new MeasureReminderListAdapter(getActivity());
		mSwipeMenuListView.setAdapter(mMeasureReminderAdapter);

		mMeasureReminderAdapter.setRemindToggleListener(new MeasureReminderListAdapter.RemindToggleListener() {
			@Override
			public void onRemind(@NonNull MeasureRemind measureRemind, int isEnable) {
				updateMeasureReminderEnable(measureRemind, isEnable);
			}
		});
		mSwipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				int index = position - 1;
				// A negative index means the header itself was tapped, so there is no reminder to
				// open.
				if(index < 0){
					return;
				}
				final MeasureReminderListAdapter.ItemWrapper itemWrapper = (MeasureReminderListAdapter.ItemWrapper) mMeasureReminderAdapter.getItem(index);
				// The row's own family record, not the fragment's, is sent to the edit screen,
				// together with the reminder id that selects which reminder to edit.
				if(itemWrapper == null || itemWrapper.mFamilyExtra == null){
					return;
				}
				Intent intent = new Intent(getActivity(), MeasureReminderAddActivity.class);
				intent.putExtra(MeasureRemindersFragment.EXTRA_FAMILY_INFO, itemWrapper.mFamilyExtra);
				intent.putExtra("measure_type_name", itemWrapper.mMeasureRemind.getMeasure_name());
				intent.putExtra("measure_type", itemWrapper.mMeasureRemind.getMeasure_type());
				intent.putExtra("remind_id", itemWrapper.mMeasureRemind.getMeasure_remind_id());
				// is_self is true when the fragment has no family member or that member is the
				// user.
				intent.putExtra("is_self", mFamilyExtra==null || mFamilyExtra.is_self);
				startActivityForResult(intent, REQUEST_OPTION);
			}
		});

		initListMenu();
	}

	private void initListMenu() {
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getActivity());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
				// set item width
				deleteItem.setWidth(CommAppUtils.dip2px(getContext(), 50));
				deleteItem.setTitle("删除");
				deleteItem.setTitleSize(CommAppUtils.dip2px(getContext(), 13));
				deleteItem.setTitleColor(Color.WHITE);
				menu.addMenuItem(deleteItem);
			}
		};
		mSwipeMenuListView.setMenuCreator(creator);

		mSwipeMenuListView
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(int position, SwipeMenu menu,
												   int index) {
						// Index 0 is the single delete item built by the creator above; tapping it
						// only asks for confirmation, and the delete request is sent from the
						// dialog.
						switch (index) {
							case 0:
								// delete
								final MeasureReminderListAdapter.ItemWrapper itemWrapper = (MeasureReminderListAdapter.ItemWrapper) mMeasureReminderAdapter.getItem(position);
								showDeleteDialog(itemWrapper.mMeasureRemind.getMeasure_remind_id());
								break;
						}
						return true;
					}
				});
	}

	/**
	 * Slot 0 of the tag holds the reminder object and slot 1 holds the requested state, so the
	 * response handler can set or undo the change on that same object.
	 */
	private void updateMeasureReminderEnable(MeasureRemind measureRemind, int isEnable){
		JbuUpdateMeasureRemindsEnableRequest request = new JbuUpdateMeasureRemindsEnableRequest();
		JbuUpdateMeasureRemindsEnableEntity entity = new JbuUpdateMeasureRemindsEnableEntity();

		entity.setMeasure_remind_id(measureRemind.getMeasure_remind_id());
		entity.setState(isEnable);

		request.setTag(0, measureRemind);
		request.setTag(1, isEnable);

		org.json.JSONObject param = new PostDataCreator<JbuUpdateMeasureRemindsEnableEntity>()
				.getPostData(request.getKey(), entity);
		addRequest(request, param);

		setLoadingVisible(true);
	}

	private void getMeasureRemindList(){
		JbuQueryMeasureRemindsListRequest request = new JbuQueryMeasureRemindsListRequest();
		JbuQueryMeasureRemindsListEntity entity = new JbuQueryMeasureRemindsListEntity();
		// A single page of at most 100 reminders is requested, so any reminders past the first 100
		// are not shown.
		entity.setPage_no(1);
		entity.setPage_size(100);
		entity.setMeasure_type(0);
		// Without a family member no family user id is sent.
		if(mFamilyExtra != null){
			entity.setFamily_user_id(mFamilyExtra.member_user_id);
		}

		org.json.JSONObject param = new PostDataCreator<JbuQueryMeasureRemindsListEntity>()
				.getPostData(request.getKey(), entity);
		addRequest(request, param);

		setLoadingVisible(true);
	}

	private void deleteMeasureRemind(String measureRemindId){
		JbuDeleteMeasureRemindsRequest request = new JbuDeleteMeasureRemindsRequest();
		JbuDeleteMeasureRemindsEntity entity = new JbuDeleteMeasureRemindsEntity();

		entity.setMeasure_remind_id(measureRemindId);

		// The id travels as the request tag so the response can remove the matching row without
		// reloading the list.
		request.setTag(measureRemindId);

		org.json.JSONObject param = new PostDataCreator<JbuDeleteMeasureRemindsEntity>()
				.getPostData(request.getKey(), entity);
		addRequest(request, param);

		setLoadingVisible(true);
	}

	/**
	 * Families from FamilyListHelper come before those from FcFamilyListHelper, and each reminder
	 * takes the first one whose family_id equals its jbfc family id (null matches null). Reminders
	 * with no match are dropped. For example, reminders for families 5 and 9 against a list
	 * holding only family 5 give one item. A null list gives an empty item list.
	 */
	private void getFamilyDose(List<MeasureRemind> measureRemindList){
		List<FamilyExtra> familyList = new ArrayList<>();
		familyList.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
		familyList.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());

		List<MeasureReminderListAdapter.ItemWrapper> items = new ArrayList<>();

		if(measureRemindList != null){
			for (MeasureRemind measureRemind : measureRemindList){
				for (FamilyExtra f: familyList){
					if(Objects.equals(measureRemind.getJbfc_family_id(), f.family_id)){
						items.add(new MeasureReminderListAdapter.ItemWrapper(f, measureRemind));
						break;
					}
				}
			}
		}

		mMeasureReminderAdapter.updateItems(items);
	}

	private void showDeleteDialog(String measureRemindId){
		// The dialog is created once and reused; its listener is replaced on every call so "yes"
		// deletes the reminder that was swiped most recently.
		if(mDeleteDialog == null){
			mDeleteDialog = new NormalDialog(requireContext());
		}
		mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
			@Override
			public void onClickYes(@NonNull Layer layer) {
				deleteMeasureRemind(measureRemindId);
				layer.dismiss();
			}

			@Override
			public void onClickNo(@NonNull Layer layer) {
				layer.dismiss();
			}
		});
		mDeleteDialog.setConfirmTitle("确定");
		mDeleteDialog.setCancelTitle("取消");
		mDeleteDialog.setTitle("确定要删除该条测量提醒吗？");

		mDeleteDialog.show();
	}

	@Override
	public void initData() {
		Bundle arguments = getArguments();
		// getArguments is expected to be non-null, as newInstance always sets it; the family entry
		// itself may still be null.
		mFamilyExtra = (FamilyExtra) arguments.getSerializable(EXTRA_FAMILY_INFO);
		// When the key is missing the measure type defaults to 1.
		mMeasureType = arguments.getInt(EXTRA_MEASURE_TYPE, 1);
		getMeasureRemindList();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK return from the add or edit screen reloads the list; a cancelled screen
		// leaves it unchanged.
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_OPTION){
			getMeasureRemindList();
		}
	}

	@Override
	public void onClick(View v) {
		if(v == mLayoutAddMedication){
			FamilyExtra familyInfo = mFamilyExtra;
			// With no family member given, the user's own record from FcFamilyListHelper is passed
			// to the add screen.
			if(familyInfo == null){
				familyInfo = FcFamilyListHelper.getInstance().getMySelf();
			}
			Intent intent = new Intent(getActivity(), MeasureReminderAddActivity.class);
			intent.putExtra(MeasureRemindersFragment.EXTRA_FAMILY_INFO, familyInfo);
			intent.putExtra(MeasureRemindersFragment.EXTRA_MEASURE_TYPE, mMeasureType);
			intent.putExtra("is_self", mFamilyExtra == null || mFamilyExtra.is_self);
			startActivityForResult(intent, REQUEST_OPTION);
		}
	}

	@Override
	public void onDataResponse(BaseHttpResult httpResult) {
		if(httpResult == null) return;
		if(httpResult instanceof JbuQueryMeasureRemindsListRequest.Result){
			setLoadingVisible(false);
			JbuQueryMeasureRemindsListRequest.Result result = (JbuQueryMeasureRemindsListRequest.Result) httpResult;
			// A ret_code of 0 means success; on any other code the loading indicator is still
			// hidden but the current rows stay as they were.
			if(result.ret_code == 0){
				getFamilyDose(result.getMeasureRemindList());
			}
		}else if(httpResult instanceof JbuDeleteMeasureRemindsRequest.Result){
			setLoadingVisible(false);

			JbuDeleteMeasureRemindsRequest.Result result = (JbuDeleteMeasureRemindsRequest.Result)httpResult;
			if(result.ret_code == 0){
				// The tag is the id set in deleteMeasureRemind. The row is removed locally and the
				// reminder count held by AddGuideDialogManager is decremented, instead of querying
				// the list again.
				String measureId = (String)result.getTag();
				mMeasureReminderAdapter.removeMeasureId(measureId);
				AddGuideDialogManager.getInstance().minusRemindMeasureCount();
			}else {
				MainAppLike.makeToast("删除失败");
			}
		}else if(httpResult instanceof JbuUpdateMeasureRemindsEnableRequest.Result){
			setLoadingVisible(false);

			JbuUpdateMeasureRemindsEnableRequest.Result result = (JbuUpdateMeasureRemindsEnableRequest.Result)httpResult;

			// Slot 0 of the tag holds the same MeasureRemind object that the adapter shows, so
			// changing its state here updates the row directly.
			MeasureRemind tagMeasureRemind = (MeasureRemind)result.getTag(0);
			// Slot 1 holds the state that was requested. Switching on sends 1, so success stores 1
			// and failure stores 0. Switching off sends 0, so success stores 0 and failure
			// restores 1.
			boolean isEnable = (int)result.getTag(1) == 1;
			// on failure, revert to the previous state
			if(result.ret_code == 0){
				tagMeasureRemind.setState(isEnable ? 1 : 0);
			}else {
				tagMeasureRemind.setState(isEnable ? 0 : 1);
			}
			// The state is always rewritten, on success or failure, so the adapter redraws every
			// time to match the stored value.
			mMeasureReminderAdapter.notifyDataSetChanged();
		}
	}
}
