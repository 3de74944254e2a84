/*
 * Screen for creating or editing one measurement reminder: with a remind id it loads the saved
 * reminder from the server, otherwise it fills in defaults, and either way it snapshots the five
 * displayed fields so a back press can detect unsaved edits. Family, measurement type and cycle
 * are picked on other screens and come back through onActivityResult, while times and start date
 * come from dialogs. Type 4 keeps its own dialog and time list apart from all other types, and the
 * visible time list is swapped when the type changes. Saving checks each field in order and posts
 * one request, and a zero ret_code closes the screen with RESULT_OK.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.google.gson.reflect.TypeToken;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.dialog.MedicationTimesDialog;
import com.norvidor.doctor.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.personal.adapter.MeasureReminderListAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.PreferenceUtils;
import norvidor.protocal.JsonBuilder;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetMeasureRemindsDetailRequest;
import norvidor.protocal.user.request.JbuOpMeasureRemindsRequest;
import norvidor.protocal.user.request.entity.JbuGetMeasureRemindsDetailEntity;
import norvidor.protocal.user.request.entity.JbuOpMeasureRemindsEntity;

import model.MeasureRemind;
import model.MeasureType;

import org.json.JSONException;
import org.json.JSONObject;

public class MeasureReminderAddActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Intent extra keys read in onCreate; a missing measure type defaults to 1 and a missing
     * is_self to false.
     */
    public static final String EXTRA_REMIND_ID = "remind_id";
    public static final String EXTRA_MEASURE_TYPE = "measure_type";
    public static final String EXTRA_MEASURE_TYPE_NAME = "measure_type_name";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_IS_SELF = "is_self";

    /**
     * Request codes that onActivityResult uses to tell the three picker screens apart.
     */
    private static final int REQUEST_FAMILY = 833;
    private static final int REQUEST_MEASURE_CYCLE = 834;
    private static final int REQUEST_MEASURE_TYPE = 835;

    private FamilyExtra mFamilyExtra;

    private View mLayoutFamily;
    private View mLayoutType;
    private View mLayoutCycle;
    private View mLayoutMeasureTime;
    private View mLayoutStartTime;

    private TextView mTvFamily;
    private TextView mTvType;
    private TextView mTvCycle;
    private TextView mTvMeasureTime;
    private TextView mTvStartTime;

    /**
     * Null or empty for a new reminder, which makes getMeasureRemind fill defaults instead of
     * fetching.
     */
    private String mRemindId;
    private boolean mIsSelf;

    private int mMeasureType;
    private String mMeasureTypeName;
    /**
     * The list sent on save, possibly including "无" entries that setMeasureTimes hides from the
     * display.
     */
    private List<String> mMeasureTimes;

    private WheelDateSelectedDialog mWheelDateDialog;
    private MedicationTimesDialog mMeasureTimesDialog;

    /**
     * Per-type dialog entries: type 4 uses mMeasureBloodSugarTimeWrap and every other type uses
     * mMeasureTimesWrap, so switching type and back restores that type's last times.
     */
    private List<MedicationTimesDialog.MedicationTime> mMeasureTimesWrap;
    private List<MedicationTimesDialog.MedicationTime> mMeasureBloodSugarTimeWrap;

    private MedicationTimesDialog mMeasureBooldSugarDialog;//血糖仪量专用

    private CommonConfirmNoTipDialog mCommonConfirmNoTipDialog;

    /**
     * JSON snapshot of the five displayed fields, taken once the defaults or the loaded reminder
     * are shown; onBackClick compares against it.
     */
    private String mInitValues;

    @Override
    public void initState() {
        setTitle("测量提醒");
        setTitleBarVisible(true);
        setTitleMenu(0,"保存");
        setTitleBarMenuVisible(true);

        // Only when the reminder is for oneself can another family member be chosen; otherwise the
        // row is disabled and its indicator hidden.
        if (!mIsSelf){
            mLayoutFamily.setClickable(false);
            findViewById(R.id.iv_family_relation_tip).setVisibility(View.INVISIBLE);
        }
        showFamilyName();
        getMeasureRemind();
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLayoutFamily = findViewById(R.id.layout_family_info);
        mLayoutType = findViewById(R.id.layout_type);
        mLayoutCycle = findViewById(R.id.layout_cycle);
        mLayoutMeasureTime = findViewById(R.id.layout_times);
        mLayoutStartTime = findViewById(R.id.layout_start_date);

        mTvFamily = findViewById(R.id.tv_family_relation);
        mTvType = findViewById(R.id.tv_measure_type);
        mTvCycle = findViewById(R.id.tv_measure_cycle);
        mTvMeasureTime = findViewById(R.id.tv_measure_times);
        mTvStartTime = findViewById(R.id.tv_measure_start_date);

        mLayoutFamily.setOnClickListener(this);
        mLayoutType.setOnClickListener(this);
        mLayoutCycle.setOnClickListener(this);
        mLayoutMeasureTime.setOnClickListener(this);
        mLayoutStartTime.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_FAMILY) {
                mFamilyExtra = SelectFamilyListActivity.getFamilyExtra(data);
                showFamilyName();
            } else if (requestCode == REQUEST_MEASURE_CYCLE) {
                String cycle = MeasureCycleListActivity.getMeasureCycle(data);
                mTvCycle.setText(cycle);
            } else if (requestCode == REQUEST_MEASURE_TYPE) {
                MeasureType type = MeasureTypeListActivity.getMeasureType(data);
                int newMeasureType = type.getMeasure_type();
                mTvType.setText(type.getMeasure_name());
                // Choosing the same type again only rewrites the label; a different type swaps in
                // that type's saved times. If the new type is 4 and no times exist yet, one 08:00
                // entry at index 0 is seeded. Example: a new reminder opened as type 4 never fills
                // mMeasureTimesWrap, so switching to another type shows no times and saving is
                // refused until one is added.
                if (mMeasureType != newMeasureType) {
                    mMeasureType = newMeasureType;
                    if (newMeasureType == 4) {
                        if (mMeasureBloodSugarTimeWrap == null || mMeasureBloodSugarTimeWrap.size() <= 0) {
                            mMeasureBloodSugarTimeWrap = new ArrayList<>();
                            mMeasureBloodSugarTimeWrap.add(new MedicationTimesDialog.MedicationTime(0, "08:00"));
                        }
                        updateMeasureTimes(mMeasureBloodSugarTimeWrap);
                    } else {
                        updateMeasureTimes(mMeasureTimesWrap);
                    }
                }
            }
        }
    }

    @Override
    public boolean onBackClick() {
        // While a detail request is still outstanding mInitValues is null, so the comparison
        // differs and the confirm dialog is shown.
        String currentValues = initValues();
        if (currentValues != null && !currentValues.equals(mInitValues)){
            showConfirmExitDialog();
            return  true;
        }
        return  super.onBackClick();
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutFamily) {
            Intent intent = SelectFamilyListActivity.getLaunchIntent(this, mFamilyExtra, 1);
            startActivityForResult(intent, REQUEST_FAMILY);
        } else if (v == mLayoutCycle) {
            // The current cycle and type labels are passed so the picker can mark the current
            // choice.
            String type = mTvCycle.getText().toString().trim();
            Intent intent = MeasureCycleListActivity.getLaunchIntent(this, type);
            startActivityForResult(intent, REQUEST_MEASURE_CYCLE);
        } else if (v == mLayoutMeasureTime) {
            showMeasureTimes();
        } else if (v == mLayoutStartTime) {
            showWheelDateDialog();
        } else if (v == mLayoutType) {
            String type = mTvType.getText().toString().trim();
            Intent intent = MeasureTypeListActivity.getLaunchIntent(this, type);
            startActivityForResult(intent, REQUEST_MEASURE_TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before setContentView; mFamilyExtra is dereferenced by showFamilyName
        // without a null check, so callers pass the family extra.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mRemindId = getIntent().getStringExtra(EXTRA_REMIND_ID);
        mMeasureType = getIntent().getIntExtra(EXTRA_MEASURE_TYPE, 1);
        mMeasureTypeName = getIntent().getStringExtra(EXTRA_MEASURE_TYPE_NAME);
        mIsSelf = getIntent().getBooleanExtra(EXTRA_IS_SELF, false);
        setContentView(R.layout.activity_measure_reminder_add);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        if (result != null) {
            // Both response types clear the loading indicator; a nonzero ret_code leaves the
            // screen unchanged with no message from this method.
            if (result instanceof JbuGetMeasureRemindsDetailRequest.Result) {
                setLoadingVisible(false);
                JbuGetMeasureRemindsDetailRequest.Result responseResult = (JbuGetMeasureRemindsDetailRequest.Result) result;
                if (responseResult.ret_code == 0) {
                    MeasureRemind measureRemind = responseResult.getMeasureRemind();
                    updateRemindInfo(measureRemind);
                }
            }else if (result instanceof JbuOpMeasureRemindsRequest.Result){
                setLoadingVisible(false);
                JbuOpMeasureRemindsRequest.Result responseResult = (JbuOpMeasureRemindsRequest.Result) result;
                if (responseResult.ret_code == 0) {
                    // On a successful save the reminder count is bumped, and the launching intent
                    // is returned as the result before closing.
                    AddGuideDialogManager.getInstance().addRemindMeasureCount();

                    MainAppLike.makeToast("操作成功");
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
            }
        }
    }

    private void getMeasureRemind() {
        if (!TextUtils.isEmpty(mRemindId)) {
            JbuGetMeasureRemindsDetailRequest request = new JbuGetMeasureRemindsDetailRequest();
            JbuGetMeasureRemindsDetailEntity entity = new JbuGetMeasureRemindsDetailEntity();
            entity.setMeasure_remind_id(mRemindId);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        } else {
            // New reminder: the type label comes from the extra, or from the cached type list when
            // the extra is empty. The cycle is the label for interval 1, there is one 08:00 time,
            // and the start date is today. The snapshot is taken only after all of these are set.
            if (TextUtils.isEmpty(mMeasureTypeName)) {
                mMeasureTypeName = getMeasureType(mMeasureType);
                mTvType.setText(mMeasureTypeName);
            } else {
                mTvType.setText(mMeasureTypeName);
            }
            mTvCycle.setText(MeasureReminderListAdapter.getInterval(1));
            List<String> times = new ArrayList<>();
            times.add("08:00");
            setMeasureTimes(times, true);
            mTvStartTime.setText(TimeUtil.getDateYmd(new Date()));

            mInitValues = initValues();
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0){
            saveMeasureReminder();
        }
    }

    /**
     * Looks up the type name in the JSON list that MeasureTypeListActivity caches under
     * "measure_type_list"; the first match wins, and "" is returned when nothing is cached or no
     * entry has this type.
     */
    private String getMeasureType(int type) {
        String result = "";
        String response = PreferenceUtils.getString(MainAppLike.getContext(),
                "measure_type_list", "");
        if (response != null && !response.equals("")) {
            List<MeasureType> measureTypes = JsonBuilder.fromJson(response, new TypeToken<List<MeasureType>>() {
            });
            for (int i = 0; i < measureTypes.size(); i++) {
                if (measureTypes.get(i).getMeasure_type() == type) {
                    result = measureTypes.get(i).getMeasure_name();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Builds the JSON snapshot from the trimmed text of the family, type, cycle, times and start
     * date labels, so only changes visible on screen count as edits.
     */
    private String initValues(){
        JSONObject object = new JSONObject();
        try {
            object.put("family", mTvFamily.getText().toString().trim());
            object.put("measureType", mTvType.getText().toString().trim());
            object.put("measureCycle", mTvCycle.getText().toString().trim());
            object.put("measureTimes", mTvMeasureTime.getText().toString().trim());
            object.put("start_date", mTvStartTime.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Checks run in display order and the first empty field shows its toast and stops. The times
     * check uses mMeasureTimes rather than the label, so a list holding only "无" passes it.
     */
    private void saveMeasureReminder() {
        String family = mTvFamily.getText().toString().trim();
        if (TextUtils.isEmpty(family)) {
            MainAppLike.makeToast("请选择家人");
            return;
        }

        String type = mTvType.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            MainAppLike.makeToast("请选择测量类型");
            return;
        }

        String cycle = mTvCycle.getText().toString().trim();
        if (TextUtils.isEmpty(cycle)) {
            MainAppLike.makeToast("请选择服药周期");
            return;
        }

        if (mMeasureTimes == null || mMeasureTimes.size() <= 0) {
            MainAppLike.makeToast("请至少添加一个提醒时间");
            return;
        }

        String startDate = mTvStartTime.getText().toString().trim();
        if (TextUtils.isEmpty(startDate)) {
            MainAppLike.makeToast("请选择开始时间");
            return;
        }

        JbuOpMeasureRemindsRequest request = new JbuOpMeasureRemindsRequest();
        JbuOpMeasureRemindsEntity entity = new JbuOpMeasureRemindsEntity();
        entity.setMeasure_remind_id(mRemindId);
        entity.setJbfc_family_id(mFamilyExtra.family_id);
        entity.setMeasure_type(mMeasureType);
        // The cycle label is turned back into a number with
        // MeasureReminderListAdapter.getInterval(String), the counterpart of the getInterval(int)
        // used to display it; state is always sent as 0.
        int interval = MeasureReminderListAdapter.getInterval(mTvCycle.getText().toString().trim());
        entity.setRemind_interval(interval);
        entity.setState(0);
        entity.setRemind_time(mMeasureTimes);
        entity.setStart_date(startDate);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Stores the list as is, then displays the times joined by single spaces with "无" skipped and
     * the trailing space cut off. Example: ["08:00","无","12:00"] builds "08:00 12:00 " and shows
     * "08:00 12:00". With isNeedUpdateWrap the current type's entry list is rebuilt with indexes
     * 0..n-1; updateMeasureTimes passes false because its list is already stored.
     */
    private void setMeasureTimes(List<String> times, boolean isNeedUpdateWrap) {
        mMeasureTimes = times;
        StringBuilder builder = new StringBuilder();
        if (times != null) {
            for (String time : times) {
                if (!"无".equals(time)) {
                    builder.append(time);
                    builder.append(" ");
                }
            }
        }
        String result = builder.length() > 0 ? builder.toString().substring(0, builder.length() - 1) : "";
        mTvMeasureTime.setText(result);

        if (isNeedUpdateWrap) {
            if (times != null) {
                int size = times.size();
                if (mMeasureType == 4) {
                    mMeasureBloodSugarTimeWrap = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        mMeasureBloodSugarTimeWrap.add(new MedicationTimesDialog.MedicationTime(i, times.get(i)));
                    }
                } else {
                    mMeasureTimesWrap = new ArrayList<>();
                    for (int i = 0; i < size; i++) {
                        mMeasureTimesWrap.add(new MedicationTimesDialog.MedicationTime(i, times.get(i)));
                    }
                }
            }
        }
    }

    /**
     * Built once and reused; its right button closes the screen without saving.
     */
    private void showConfirmExitDialog() {
        if (mCommonConfirmNoTipDialog == null) {
            mCommonConfirmNoTipDialog = new CommonConfirmNoTipDialog(this);
            mCommonConfirmNoTipDialog.setRightClickListener(new CommonConfirmNoTipDialog.OnRightClickListener() {
                @Override
                public void onRightClick() {
                    finish();
                }
            });
        }
        mCommonConfirmNoTipDialog.show();
        mCommonConfirmNoTipDialog.setRightText("确定");
        mCommonConfirmNoTipDialog.setTips("设置尚未保存，是否确认返回?");
    }

    private void showFamilyName() {
        // Oneself shows only the role name; another member also gets the member name in the form
        // FamilyConstant.getSubNameParentheses returns.
        if (mFamilyExtra.is_self) {
            mTvFamily.setText(mFamilyExtra.opp_family_role_name);
        } else {
            mTvFamily.setText(mFamilyExtra.opp_family_role_name + FamilyConstant.getSubNameParentheses(mFamilyExtra.member_name));
        }
    }

    private void showMeasureTimes() {
        // Each branch builds its dialog once; on confirm the returned entries replace that type's
        // list and the display is refreshed. Only the non-type-4 dialog gets a wheel count of 3,
        // and both preload the current entries through showLastTime.
        if (mMeasureType == 4) {
            if (mMeasureBooldSugarDialog == null) {
                mMeasureBooldSugarDialog = new MedicationTimesDialog(this);
                mMeasureBooldSugarDialog.setConfirmListener(new MedicationTimesDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<MedicationTimesDialog.MedicationTime> times) {
                        mMeasureBloodSugarTimeWrap = times;
                        updateMeasureTimes(mMeasureBloodSugarTimeWrap);
                    }
                });
            }
            mMeasureBooldSugarDialog.show();
            mMeasureBooldSugarDialog.setWheelTitle("测量时间");
            mMeasureBooldSugarDialog.showLastTime(mMeasureBloodSugarTimeWrap);
        } else {
            if (mMeasureTimesDialog == null) {
                mMeasureTimesDialog = new MedicationTimesDialog(this);
                mMeasureTimesDialog.setConfirmListener(new MedicationTimesDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(List<MedicationTimesDialog.MedicationTime> times) {
                        mMeasureTimesWrap = times;
                        updateMeasureTimes(mMeasureTimesWrap);
                    }
                });
            }
            mMeasureTimesDialog.show();
            mMeasureTimesDialog.setWheelTitle("测量时间");
            mMeasureTimesDialog.setWheelCount(3);
            mMeasureTimesDialog.showLastTime(mMeasureTimesWrap);
        }
    }

    private void showWheelDateDialog() {
        if (mWheelDateDialog == null) {
            mWheelDateDialog = new WheelDateSelectedDialog(this);
        }
        // The listener is set on each opening; the dialog is given the start date label to start
        // from.
        mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                mTvStartTime.setText(TimeUtil.getDateYmd(date));
            }
        });
        mWheelDateDialog.show();
        mWheelDateDialog.setCurrentDate(mTvStartTime);
    }

    /**
     * Flattens dialog entries to their time strings; a null list gives an empty list, which clears
     * the display and mMeasureTimes.
     */
    private void updateMeasureTimes(List<MedicationTimesDialog.MedicationTime> wrap) {
        List<String> result = new ArrayList<>();
        if (wrap != null) {
            for (MedicationTimesDialog.MedicationTime time : wrap) {
                result.add(time.time);
            }
        }
        setMeasureTimes(result, false);
    }

    /**
     * Family is not taken from the response; it stays as passed in the intent. A start date
     * containing a space keeps only the text before the first space, and an empty one leaves the
     * label unchanged. The snapshot is taken last so the loaded values count as unchanged.
     */
    private void updateRemindInfo(MeasureRemind measureRemind) {
        if (measureRemind != null) {
            mMeasureType = measureRemind.getMeasure_type();
            mTvType.setText(measureRemind.getMeasure_name());
            int interval = measureRemind.getRemind_interval();
            mTvCycle.setText(MeasureReminderListAdapter.getInterval(interval));
            setMeasureTimes(measureRemind.getRemind_time(), true);
            if (!TextUtils.isEmpty(measureRemind.getStart_date())) {
                if (measureRemind.getStart_date().contains(" ")) {
                    mTvStartTime.setText(measureRemind.getStart_date().split(" ")[0]);
                } else {
                    mTvStartTime.setText(measureRemind.getStart_date());
                }
            }
            mInitValues = initValues();
        }
    }
}
