/*
 * Shows the medication reminders for one family member, or with no member given, reminders without
 * a member filter, in a swipe-menu list. initData asks the server for the list, and onDataResponse
 * turns each reply into list or item changes. Adding and editing open
 * MedicationReminderAddActivity for a result, and a RESULT_OK return reloads the list. Enable
 * toggles and swipe deletes send their own requests and show the loading state until the reply
 * arrives. Each reminder is paired with the family entry that owns it before it reaches the
 * adapter.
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
import com.norvidor.doctor.activity.personal.MedicationReminderAddActivity;
import com.norvidor.doctor.activity.personal.adapter.MedicationReminderAdapter;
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
import norvidor.protocal.user.request.JbuDeleteDoseRemindRequest;
import norvidor.protocal.user.request.JbuQueryDoseRemindListRequest;
import norvidor.protocal.user.request.JbuUpdateDoseRemindEnableRequest;
import norvidor.protocal.user.request.entity.JbuDeleteDoseRemindEntity;
import norvidor.protocal.user.request.entity.JbuQueryDoseRemindListEntity;
import norvidor.protocal.user.request.entity.JbuUpdateDoseRemindEnableEntity;

import model.DoseRemind;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * 用药提醒列表fragment
 */
public class MedicationRemindersFragment extends BaseAutoSizeFragment {

    /**
     * Bundle key that newInstance and initData both use for the serialized FamilyExtra.
     */
    public static final String EXTRA_FAMILY_INFO = "family";
    /**
     * Tag keys that let an enable-update request carry its DoseRemind and the requested state
     * through to onDataResponse.
     */
    private static final int KEY_DOSE_REMIND = 1;
    private static final int KEY_ENABLE_STAET = 2;
    /**
     * Request code shared by the add and edit launches, so a successful return from either one
     * reloads the list.
     */
    private static final int REQUEST_OPTION  = 801;

    private SwipeMenuListView mLvMedicationList;
    private View mLayoutAddMedication;
    private MedicationReminderAdapter mReminderAdapter;
    /**
     * Null when the fragment was built with a null family. In that case no family_user_id is sent
     * and the add and edit screens are told the user is acting for themselves.
     */
    private FamilyExtra mFamilyExtra;
    private NormalDialog mDeleteDialog;


    @Override
    public void initData() {
        // The family must be set here before getDoseList runs, because the query reads it to
        // choose whether to filter.
        mFamilyExtra = (FamilyExtra) getArguments().getSerializable(EXTRA_FAMILY_INFO);
        getDoseList();
    }

    @Override
    public void initUI() {

        mLvMedicationList = (SwipeMenuListView) findViewById(R.id.lv_medication_reminder_list);
        mLayoutAddMedication = findViewById(R.id.layout_add_medication_reminder);
        mLayoutAddMedication.setOnClickListener(this);

        mLvMedicationList.setEmptyView(findViewById(R.id.layout_empty));
        View headerView = new View(getActivity());
        // A 20-pixel spacer row sits at list position 0. Item-click positions are shifted by one
        // to skip it.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 20));
        mLvMedicationList.addHeaderView(headerView);

        mReminderAdapter = new MedicationReminderAdapter(getActivity());
        mLvMedicationList.setAdapter(mReminderAdapter);

        mReminderAdapter.setRemindToggleListener(new MedicationReminderAdapter.RemindToggleListener() {
            @Override
            public void onRemind(DoseRemind doseRemind, int enable) {
                // The adapter reports the state the user asked for, and the server reply then
                // settles what the item shows.
                setDoseEnable(doseRemind, enable);
            }
        });

        mLvMedicationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the first row is the header view
                position = position - 1;
                if (position < 0){
                    return;
                }
                MedicationReminderAdapter.ItemWrapper itemWrapper = (MedicationReminderAdapter.ItemWrapper) mReminderAdapter.getItem(position);
                if (itemWrapper != null && itemWrapper.mFamilyExtra != null){
                    // isSelf is true when no family was passed or the passed family is the user's
                    // own entry.
                    boolean isSelf = false;
                    if(mFamilyExtra == null || mFamilyExtra.is_self){
                        isSelf = true;
                    }
                    // An existing reminder id opens the add activity in edit mode for that
                    // reminder.
                    startActivityForResult(MedicationReminderAddActivity.getLaunchIntent(getActivity(), itemWrapper.mFamilyExtra, itemWrapper.mDoseRemind.getDose_remind_id(), isSelf), REQUEST_OPTION);
                }
            }
        });

        initListMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both a result code of RESULT_OK and the REQUEST_OPTION request code are needed before
        // the list reloads. A cancelled edit leaves the list unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_OPTION){
                getDoseList();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medication_reminder_list;
    }

    @Override
    public void onClick(View view) {
        if(view == mLayoutAddMedication){
            FamilyExtra selectedFamily = mFamilyExtra;
            if(selectedFamily == null){
                // With no family argument, a new reminder defaults to the user's own family entry.
                selectedFamily = FcFamilyListHelper.getInstance().getMySelf();
            }
            boolean isSelf = false;
            if(mFamilyExtra == null || mFamilyExtra.is_self){
                isSelf = true;
            }
            // A null reminder id makes the add activity create a new reminder instead of editing
            // one.
            startActivityForResult(MedicationReminderAddActivity.getLaunchIntent(getActivity(), selectedFamily, null, isSelf), REQUEST_OPTION);
        }
    }

    private void showDeleteDialog(final String id){
        // The dialog is built once and reused. The click listener is set again on every call so
        // the confirm action deletes the id from the latest swipe.
        if(mDeleteDialog == null){
            mDeleteDialog = new NormalDialog(requireContext());
            mDeleteDialog.setCancelTitle("取消");
            mDeleteDialog.setConfirmTitle("确定");
            mDeleteDialog.setTitle("确定要删除该条用药提醒吗？");
        }

        mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                JbuDeleteDoseRemindRequest request = new JbuDeleteDoseRemindRequest();
                JbuDeleteDoseRemindEntity entity = new JbuDeleteDoseRemindEntity();
                entity.setDose_remind_id(id);
                JSONObject jsonObject = new PostDataCreator<>().
                        getPostData(request.getKey(),entity);
                addRequest(request, jsonObject);
                // The loading state stays on until the delete reply reaches onDataResponse.
                setLoadingVisible(true);
                layer.dismiss();
            }
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }
        });
        mDeleteDialog.show();
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        if(result != null){
            if(result instanceof JbuQueryDoseRemindListRequest.Result){
                setLoadingVisible(false);
                JbuQueryDoseRemindListRequest.Result result1 = (JbuQueryDoseRemindListRequest.Result) result;
                // A non-zero ret_code leaves the current list as it was.
                if(result1.ret_code == 0) {
                    getFamilyDose(result1.mDoseRemindList);
                }
            }else if(result instanceof JbuUpdateDoseRemindEnableRequest.Result){
                JbuUpdateDoseRemindEnableRequest.Result result1 = (JbuUpdateDoseRemindEnableRequest.Result) result;
                DoseRemind doseRemind = (DoseRemind) result1.getTag(KEY_DOSE_REMIND);
                int requestEnable = (int) result1.getTag(KEY_ENABLE_STAET);
                if(result1.ret_code == 0){
                    // On success the item keeps the requested state. On failure it gets the
                    // opposite state, so a request to enable (1) that fails sets is_enable to 0.
                    doseRemind.setIs_enable(requestEnable == 1? (short)1 : (short)0);
                }else{
                    doseRemind.setIs_enable(requestEnable == 1? (short)0 : (short)1);
                }
                // Redrawing all rows updates the toggle of the changed item.
                mReminderAdapter.notifyDataSetChanged();
                setLoadingVisible(false);
            }else if(result instanceof JbuDeleteDoseRemindRequest.Result){
                setLoadingVisible(false);
                JbuDeleteDoseRemindRequest.Result result1 = (JbuDeleteDoseRemindRequest.Result) result;
                if(result1.ret_code == 0){
                    // A successful delete reloads the whole list instead of removing the row
                    // locally.
                    getDoseList();
                }else{
                    MainAppLike.makeToast("删除失败");
                }
            }
        }
    }

    /**
     * Sends a query for page 1 with up to 100 reminders, so any reminders past the 100th are not
     * requested.
     */
    private void getDoseList(){
        JbuQueryDoseRemindListRequest request = new JbuQueryDoseRemindListRequest();
        JbuQueryDoseRemindListEntity entity = new JbuQueryDoseRemindListEntity();
        entity.setPage_no(1);
        entity.setPage_size(100);
        if(mFamilyExtra != null){
            entity.setFamily_user_id(mFamilyExtra.member_user_id);
        }
        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(),entity));
        setLoadingVisible(true);
    }

    /**
     * Pairs each reminder with the first family entry whose family_id matches and whose
     * dose_remind flag is 1. Entries from FamilyListHelper are checked before those from
     * FcFamilyListHelper. A reminder with no such entry is left out of the list. A null reminder
     * list gives an empty adapter.
     */
    private void getFamilyDose(List<DoseRemind> doseReminds){
        List<FamilyExtra> families = new ArrayList<>();
        families.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        families.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());

        List<MedicationReminderAdapter.ItemWrapper> itemWrappers = new ArrayList<>();
        if(doseReminds != null){
            for (DoseRemind remind : doseReminds){
                FamilyExtra familyExtra = null;
                for(FamilyExtra familyExtra1 : families){
                    // Null entries in the merged family list are skipped so matching can continue.
                    if(familyExtra1 == null){
                        continue;
                    }
                    if(familyExtra1.dose_remind.intValue() != 1){
                        continue;
                    }
                    if(Objects.equals(remind.getFamily_id(), familyExtra1.family_id)){
                        familyExtra = familyExtra1;
                        break;
                    }
                }
                if(familyExtra != null){
                    itemWrappers.add(new MedicationReminderAdapter.ItemWrapper(familyExtra, remind));
                }
            }
        }
        // Replaces the adapter contents even when nothing matched, so an empty result clears the
        // old rows.
        mReminderAdapter.updateItems(itemWrappers);
    }

    private void setDoseEnable(DoseRemind doseRemind, int enable){
        JbuUpdateDoseRemindEnableRequest request = new JbuUpdateDoseRemindEnableRequest();
        // The tags go back with the result, so the handler knows which reminder to update and what
        // state was asked for.
        request.setTag(KEY_DOSE_REMIND, doseRemind);
        request.setTag(KEY_ENABLE_STAET, enable);
        JbuUpdateDoseRemindEnableEntity entity = new JbuUpdateDoseRemindEnableEntity();
        entity.setDose_remind_id(doseRemind.getDose_remind_id());
        entity.setIs_enable(enable);
        addRequest(request,new PostDataCreator<>().getPostData(request.getKey(),entity));
        setLoadingVisible(true);
    }

    /**
     * A null family gives a fragment that does not filter by member and treats actions as the
     * user's own.
     */
    public static MedicationRemindersFragment newInstance(FamilyExtra family) {
        MedicationRemindersFragment fragment = new MedicationRemindersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_FAMILY_INFO, family);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initListMenu() {
        mLvMedicationList.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Every row gets one red delete item, 50 dp wide, with 13 dp white text. That item
                // is menu index 0.
                SwipeMenuItem item = new SwipeMenuItem(getContext());
                item.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                item.setWidth(CommAppUtils.dip2px(getContext(), (float) 50));
                item.setTitle("删除");
                item.setTitleSize(CommAppUtils.dip2px(getContext(), (float) 13));
                item.setTitleColor(Color.WHITE);
                menu.addMenuItem(item);
            }
        });

        mLvMedicationList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // The item is taken from the adapter at the swipe position, and its
                        // reminder id is passed to the confirm dialog.
                        DoseRemind doseRemind = ((MedicationReminderAdapter.ItemWrapper) mReminderAdapter.getItem(position)).mDoseRemind;
                        if (doseRemind != null){
                            showDeleteDialog(doseRemind.getDose_remind_id());
                        }
                        break;
                    default:
                        break;
                }

                // Returning true reports that the menu click was handled.
                return true;
            }
        });
    }
}
