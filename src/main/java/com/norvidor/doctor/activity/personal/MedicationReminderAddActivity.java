/*
 * Lets the user create or edit one medication reminder and submit it to the server. When a dose id
 * arrives in the launch intent, the stored reminder is fetched and onDataResponse fills the form
 * through updateInfo; without one, initDefaultVaule fills default values. Each field is edited
 * through a dialog or a child screen, and each result updates both a member field and its label.
 * initValues builds a JSON snapshot of the labels right after the form is filled, and onBackClick
 * compares it with a fresh one to decide whether to ask before leaving. Saving validates the form,
 * uploads a local image first if there is one, then sends the operate request; a success response
 * closes the screen with RESULT_OK.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.toast.Toaster;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.dialog.MedicationChargeDialog;
import com.norvidor.doctor.activity.dialog.MedicationTimesDialog;
import com.norvidor.doctor.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;
import com.norvidor.xingye.usecase.Bucket;
import com.norvidor.xingye.usecase.FileUploadUseCase;
import com.norvidor.xingye.usecase.UseCase;
import com.norvidor.xingye.usecase.UseCaseHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.user.request.JbuGetDoseRemindDetailRequest;
import norvidor.protocal.user.request.JbuOpDoseRemindRequest;
import norvidor.protocal.user.request.entity.JbuGetDoseRemindDetailEntity;
import norvidor.protocal.user.request.entity.JbuOpDoseRemindEntity;

import model.DoseRemind;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加用药提醒
 */
public class MedicationReminderAddActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Each code routes one child screen's result to its own case in onActivityResult's switch.
     */
    private static final int REQUEST_FAMILY = 0x00000341;
    private static final int REQUEST_MEDICATION_DES = 0x00000342;
    private static final int REQUEST_MEDICATION_CYCLE = 0x00000343;

    /**
     * Keys written by getLaunchIntent and read back in onCreate.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DOSE_ID = "dose_id";
    public static final String EXTRA_IS_SELF = "is_self";

    private View mLayoutFamily;
    private TextView mTvRelationName;
    private ImageView mIvDrugImage;
    private EditText mEditDrugName;
    private View mViewSearchDrug;
    private View mLayoutCharge;
    private TextView mTvCharge;
    private View mLayoutDes;
    private TextView mTvDescription;
    private View mLayoutCycle;
    private TextView mTvMedicationCycle;
    private View mLayoutTimes;
    private TextView mTvMedicationTimes;
    private View mLayoutStartDate;
    private TextView mTvStartDate;

    /**
     * The family member the reminder belongs to; showFamilyName and opDoseRemind dereference it,
     * so the launch intent must carry one.
     */
    private FamilyExtra mFamilyExtra;
    /**
     * Id of the reminder being edited; null or empty means a new reminder, and the value is passed
     * unchanged into the operate request.
     */
    private String mDoseID;
    /**
     * Snapshot from initValues, taken once the form is filled; it stays null until then.
     */
    private String mInitValues;
    private boolean mIsSelf;
    /**
     * Either a remote address starting with "http", a local path from the picker, or empty for no
     * image; the empty start value matches the snapshot taken for a new form.
     */
    private String mImgSrc="";
    /**
     * Interval code from getInterval, 1 to 4 for the known labels.
     */
    private int mMedicationCycle;
    private int mMedicationValue;
    private String mMedicationUnit;
    private String mMedicationDes;
    private String mDrugName;
    /**
     * Times sent as dose_time; entries equal to "无" stay in this list but are left out of the
     * label.
     */
    private List<String> mMedicationTimes;


    private PhotoPickerDialog mPhotoPickerDialog;
    private MedicationChargeDialog mMedicationChargeDialog;
    private MedicationTimesDialog mMedicationTimesDialog;
    /**
     * The last time list in the dialog's own form, used to pre-fill the times dialog when it opens
     * again.
     */
    private List<MedicationTimesDialog.MedicationTime> mMedicationTimesWrap;
    private CommonConfirmNoTipDialog mCommonConfirmNoTipDialog;
    private WheelDateSelectedDialog mWheelDateDialog;
    private FileUploadUseCase fileUploadUseCase=new FileUploadUseCase();

    /**
     * Pass a null or empty dose_id to open the screen for a new reminder.
     */
    public static Intent getLaunchIntent(Context c, FamilyExtra familyExtra, String dose_id, boolean is_self){
        Intent intent=new Intent(c, MedicationReminderAddActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        intent.putExtra(EXTRA_DOSE_ID, dose_id);
        intent.putExtra(EXTRA_IS_SELF, is_self);
        return intent;
    }

    /**
     * Maps a description label to the dose_mode code sent to the server, e.g. "吸入" gives 5 and
     * "不限" gives 0; any other label, null included, falls back to 1, the same code as "饭前服用".
     */
    public static int getDoseMode(String des){
        int mode=1;
        if("饭前服用".equals(des)){
            mode = 1;
        }else if("随餐服用".equals(des)){
            mode = 2;
        }else if("餐后服用".equals(des)){
            mode = 3;
        }else if("外用".equals(des)){
            mode = 4;
        }else if("吸入".equals(des)){
            mode = 5;
        }else  if("不限".equals(des)){
            mode = 0;
        }
        return mode;
    }

    /**
     * Inverse of getDoseMode; a code outside 0 to 5 shows as "饭前服用", so getDoseMode of the result
     * turns it into 1.
     */
    public static String getDoseModeDes(int mode){
        String des = "饭前服用";
        if(mode == 1){
            des = "饭前服用";
        }else if(mode == 2){
            des = "随餐服用";
        }else if(mode == 3){
            des = "餐后服用";
        }else if(mode == 4){
            des = "外用";
        }else if(mode == 5){
            des = "吸入";
        }else if(mode == 0){
            des = "不限";
        }
        return des;
    }

    /**
     * Maps a cycle label to its interval code, e.g. "每半月" gives 3; unknown labels give 1, and
     * cycle must not be null because equals is called on it.
     */
    public static int getInterval(String cycle){
        int interval = 1;
        if(cycle.equals("每天")){
            interval = 1;
        }else if(cycle.equals("每周")){
            interval = 2;
        }else if(cycle.equals("每半月")){
            interval = 3;
        }else if(cycle.equals("每月")){
            interval = 4;
        }
        return interval;
    }

    /**
     * Inverse of the label-to-code overload; codes outside 1 to 4 show as "每天".
     */
    public static String getInterval(int interval){
        String cycle = "每天";
        if(interval == 1){
            cycle = "每天";
        }else if(interval == 2){
            cycle = "每周";
        }else if(interval == 3){
            cycle = "每半月";
        }else if(interval == 4){
            cycle = "每月";
        }
        return cycle;
    }


    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initState reads mIsSelf, mFamilyExtra and mDoseID, so these must be set before it runs.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mDoseID = getIntent().getStringExtra(EXTRA_DOSE_ID);
        mIsSelf = getIntent().getBooleanExtra(EXTRA_IS_SELF,false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_reminder_add);
    }

    @Override
    public void initState() {
        setTitle("用药提醒");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
        setTitleBarMenuVisible(true);
        // setOnClickListener makes a view clickable again, so disabling the family row only holds
        // if initUI has already wired the listeners.
        if(!mIsSelf){
            mLayoutFamily.setClickable(false);
            findViewById(R.id.iv_family_relation_tip).setVisibility(View.INVISIBLE);
        }
        showFamilyName();
        getDoseRemind();
    }

    /**
     * With an id, the form is filled later, when the detail response reaches updateInfo, which
     * also takes the snapshot; without one, defaults and snapshot are set at once.
     */
    private void getDoseRemind(){
        if(!TextUtils.isEmpty(mDoseID)) {
            JbuGetDoseRemindDetailRequest request = new JbuGetDoseRemindDetailRequest();
            JbuGetDoseRemindDetailEntity entity = new JbuGetDoseRemindDetailEntity();
            entity.setDose_remind_id(mDoseID);
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        }else{
            initDefaultVaule();
        }
    }

    @Override
    public void initUI() {
        mLayoutFamily =    findViewById(R.id.layout_family_info);
        mTvRelationName = findViewById(R.id.tv_family_relation);
        mIvDrugImage = findViewById(R.id.iv_drug_image);
        mEditDrugName = findViewById(R.id.edit_drug_name);
        mViewSearchDrug =findViewById(R.id.tv_search_drug);
        mLayoutCharge = findViewById(R.id.layout_charge);
        mTvCharge = findViewById(R.id.tv_charge);
        mLayoutDes =findViewById(R.id.layout_des);
        mTvDescription = findViewById(R.id.tv_description);
        mLayoutCycle =findViewById(R.id.layout_cycle);
        mTvMedicationCycle = findViewById(R.id.tv_medication_cycle);
        mLayoutTimes =findViewById(R.id.layout_times);
        mTvMedicationTimes = findViewById(R.id.tv_medication_times);
        mLayoutStartDate =findViewById(R.id.layout_start_date);
        mTvStartDate = findViewById(R.id.tv_medication_start_date);

        mIvDrugImage.setOnClickListener(this);
        mLayoutFamily.setOnClickListener(this);
        mViewSearchDrug.setOnClickListener(this);
        mLayoutCharge.setOnClickListener(this);
        mLayoutDes.setOnClickListener(this);
        mLayoutCycle.setOnClickListener(this);
        mLayoutTimes.setOnClickListener(this);
        mLayoutStartDate.setOnClickListener(this);
    }

    /**
     * Results are told apart by type, and the loading view is hidden for both kinds whatever
     * ret_code says. Only ret_code 0 acts; after a failed detail request mInitValues stays null,
     * so every back press then asks before leaving.
     */
    @Override
    public void onDataResponse(BaseHttpResult result) {
        if(result!=null){
            if(result instanceof JbuGetDoseRemindDetailRequest.Result){
                setLoadingVisible(false);
                JbuGetDoseRemindDetailRequest.Result result1= (JbuGetDoseRemindDetailRequest.Result) result;
                if(result1.ret_code==0){
                    updateInfo(result1.mDoseRemind);
                }
            }
            if(result instanceof JbuOpDoseRemindRequest.Result){
                setLoadingVisible(false);
                JbuOpDoseRemindRequest.Result result1= (JbuOpDoseRemindRequest.Result) result;
                // RESULT_OK tells the calling screen that the reminder was saved before this one
                // finishes.
                if(result1.ret_code==0){
                    MainAppLike.makeToast("操作成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Views are matched by identity. The description and cycle rows open child screens seeded with
     * the current value, and their results come back through onActivityResult. Charge, times, date
     * and image use dialogs that write back through listeners.
     */
    @Override
    public void onClick(View v) {
        if (v == mLayoutFamily) {
            startActivityForResult(SelectFamilyListActivity.getLaunchIntent(this,mFamilyExtra), REQUEST_FAMILY);
        } else if (v == mViewSearchDrug) {
            MainAppLike.makeToast("搜索");
        } else if (v == mLayoutCharge) {
            showMedicationChargeDialog();
        } else if (v == mLayoutDes) {
            startActivityForResult(MedicationDescriptionActivity.getLaunchIntent(this,mMedicationDes), REQUEST_MEDICATION_DES);
        } else if (v == mLayoutCycle) {
            // The cycle screen receives the shown label, not the interval code; its result is
            // converted back with getInterval.
            startActivityForResult(MedicationCycleActivity.getLaunchIntent(this,mTvMedicationCycle.getText().toString().trim()), REQUEST_MEDICATION_CYCLE);
        } else if (v == mLayoutTimes) {
            showMedicationTimes();
        } else if (v == mLayoutStartDate) {
            showWheelDateDialog();
        } else if (v == mIvDrugImage) {
            showPhotoSelectDialog();
        }
    }

    /**
     * The current snapshot uses the live mImgSrc, so a new picture alone counts as a change. Any
     * difference shows the confirm dialog and returns true to consume the back press; otherwise
     * the base class handles it.
     */
    @Override
    public boolean onBackClick() {
        String values = initValues(mImgSrc);
        if (values != null ) {
            if(!values.equals(mInitValues)) {
                showConfirmExitDialog();
                return true;
            }
        }
        return super.onBackClick();
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Id 0 is the "保存" menu item that initState registers through setTitleMenu.
        if(id == 0){
            saveMedicationReminder();
        }
    }

    /**
     * Defaults are interval 1 (daily), one "粒", "不限", a single 08:00 time and today's date. The
     * snapshot is taken with an empty image, which equals mImgSrc's start value, so backing out of
     * an untouched new form gives no prompt.
     */
    private void initDefaultVaule(){
        setMedicationCycle(getInterval("每天"));
        setMedicatonValueUnit(1, "粒");
        setMedicationDes("不限");
        List<String> list = new ArrayList<>();
        list.add("08:00");
        setMedicationTimes(list, true);
        mTvStartDate.setText(TimeUtil.getDateYmd(new Date()));
        mInitValues = initValues("");
    }


    /**
     * Fills every field from the server record and takes the snapshot last, after all labels are
     * set. A missing image shows the default picture and leaves mImgSrc empty.
     */
    private void updateInfo(DoseRemind doseRemind){
        if(doseRemind!=null){
            String img_src=doseRemind.getImg_src();
            if(img_src!=null&&!img_src.equals("")){
                mImgSrc=img_src;
                ImageLoader.loadImageGlide(mIvDrugImage,img_src,R.drawable.reminders_default_diagram2);
            }else{
                mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram2);
            }
            setDrugName(doseRemind.getProduct_name());
            setMedicationTimes(doseRemind.getDose_time(), true);
            // Dose count and interval are read with shortValue, so the record must carry both; a
            // count above the short range would wrap.
            setMedicatonValueUnit(doseRemind.getDose_num().shortValue(),doseRemind.getUnit_name());
            setMedicationCycle(doseRemind.getDose_interval().shortValue());
            if(!TextUtils.isEmpty(doseRemind.getStart_date())) {
                // A start date followed by a time keeps only the text before the first space, the
                // same date-only form that TimeUtil.getDateYmd writes.
                if(doseRemind.getStart_date().contains(" ")) {
                    mTvStartDate.setText(doseRemind.getStart_date().split(" ")[0]);
                }else{
                    mTvStartDate.setText(doseRemind.getStart_date());
                }
            }
            setMedicationDes(getDoseModeDes(doseRemind.getDose_mode()));
            mInitValues = initValues(doseRemind.getImg_src());
        }
    }

    /**
     * Moves the cursor to the end of the filled-in name.
     */
    private void setDrugName(String drugName) {
        mDrugName=drugName;
        mEditDrugName.setText(drugName);
        mEditDrugName.setSelection(mEditDrugName.getText().toString().length());
    }

    /**
     * The label joins every entry except "无" with single spaces, e.g. "08:00", "无", "12:00"
     * becomes "08:00 12:00"; the substring drops the trailing space, and a null or empty list
     * gives an empty label. needWrap rebuilds the dialog's list; confirms from the dialog pass
     * false because they already stored it.
     */
    private void setMedicationTimes(List<String> timeList, boolean needWrap) {
        mMedicationTimes = timeList;
        StringBuilder sb=new StringBuilder();
        if(timeList!=null){
            for(String time:timeList) {
                if(!"无".equals(time)) {
                    sb.append(time).append(" ");
                }
            }
        }
        String value="";
        if(sb.length()>0) {
            value = sb.toString().substring(0,sb.length()-1);
        }
        mTvMedicationTimes.setText(value);
        if(needWrap){
            initLastTime(timeList);
        }
    }

    /**
     * The label is the value's string from ValueCast followed directly by the unit, with no space
     * between.
     */
    private void setMedicatonValueUnit(int value, String unit) {
        mMedicationValue=value;
        mMedicationUnit=unit;
        mTvCharge.setText(ValueCast.intToString(value)+unit);
    }

    /**
     * An unknown code is stored as given while the label shows "每天".
     */
    private void setMedicationCycle(int cycle) {
        mMedicationCycle=cycle;
        mTvMedicationCycle.setText(getInterval(cycle));
    }

    private void setMedicationDes(String des) {
        mMedicationDes=des;
        mTvDescription.setText(des);
    }

    /**
     * Cancelled results and results without data are ignored. A picked photo stores a local path
     * in mImgSrc, so the next save uploads it before submitting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent rIntent) {
        super.onActivityResult(requestCode, resultCode, rIntent);
        if (resultCode == RESULT_OK && rIntent != null) {
            switch (requestCode) {
                // picture selector results
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    mImgSrc = PhotoPickerDialog.getFirstPath(this, PictureSelector.obtainSelectorList(rIntent));
                    ImageLoader.loadImageWithPlaceAndErrorCrop(mIvDrugImage, mImgSrc, R.drawable.report_default, R.drawable.report_default);
                    break;
                case REQUEST_FAMILY:
                    mFamilyExtra = SelectFamilyListActivity.getFamilyExtra(rIntent);
                    showFamilyName();
                    break;
                case REQUEST_MEDICATION_DES:
                    setMedicationDes(MedicationDescriptionActivity.getMedicationDes(rIntent));
                    break;
                case REQUEST_MEDICATION_CYCLE:
                    setMedicationCycle(getInterval(MedicationCycleActivity.getMedicationCycle(rIntent)));
                    break;
            }
        }
    }

    /**
     * For the user's own entry only the role name is shown; for another member FamilyConstant
     * appends the member name in its parenthesised form.
     */
    private void showFamilyName(){
        if(mFamilyExtra.is_self){
            mTvRelationName.setText(mFamilyExtra.opp_family_role_name);
        }else{
            mTvRelationName.setText(mFamilyExtra.opp_family_role_name + FamilyConstant.getSubNameParentheses(mFamilyExtra.member_name));
        }
    }

    /**
     * Created once with cropping and a single selection; the chosen file comes back through
     * onActivityResult under the picture selector's request codes.
     */
    private void showPhotoSelectDialog() {
        if (mPhotoPickerDialog == null) {
            mPhotoPickerDialog = new PhotoPickerDialog(this);
            mPhotoPickerDialog.setCrop(true);
            mPhotoPickerDialog.setMaxSelector(1);
        }
        mPhotoPickerDialog.show();
    }

    /**
     * Dialog and listener are created once. A value that is not a whole number, such as an empty
     * string, becomes 1. setDefault runs after show on every opening so the dialog shows the
     * current amount and unit.
     */
    private void showMedicationChargeDialog() {
        if (mMedicationChargeDialog == null) {
            mMedicationChargeDialog = new MedicationChargeDialog(this);
            mMedicationChargeDialog.setOnConfirmListener(new MedicationChargeDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String value, String unit) {
                    int intValue = 1;
                    try {
                        intValue=Integer.parseInt(value);
                    }catch (Exception e){
                    }
                    setMedicatonValueUnit(intValue,unit);
                }
            });
        }
        mMedicationChargeDialog.show();
        mMedicationChargeDialog.setDefault(mMedicationValue, mMedicationUnit);
    }

    /**
     * Created once. A confirm keeps the dialog's list for the next opening and turns it into plain
     * times; showLastTime runs after show so it can pre-fill the shown dialog.
     */
    private void showMedicationTimes() {
        if (mMedicationTimesDialog == null) {
            mMedicationTimesDialog = new MedicationTimesDialog(this);
            mMedicationTimesDialog.setConfirmListener(new MedicationTimesDialog.OnConfirmListener() {
                @Override
                public void onConfirm(List<MedicationTimesDialog.MedicationTime> list) {
                    mMedicationTimesWrap = list;
                    List<String> stringList = new ArrayList<>();
                    if (list != null) {
                        for (MedicationTimesDialog.MedicationTime time : list) {
                            stringList.add(time.time);
                        }
                    }
                    setMedicationTimes(stringList,false);
                }
            });
        }
        mMedicationTimesDialog.show();
        mMedicationTimesDialog.showLastTime(mMedicationTimesWrap);
    }

    /**
     * The listener is set again on each opening. The chosen date lives only in the label, which
     * opDoseRemind and initValues read back.
     */
    private void showWheelDateDialog() {
        if (mWheelDateDialog == null) {
            mWheelDateDialog = new WheelDateSelectedDialog(this);
        }
        mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                mTvStartDate.setText(TimeUtil.getDateYmd(date));
            }
        });
        mWheelDateDialog.show();
        mWheelDateDialog.setCurrentDate(mTvStartDate);
    }

    /**
     * Created once; the right button closes the screen without saving, and the tip text is set
     * again after each show.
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

    /**
     * Pairs each time with its list index, e.g. "08:00" and "20:00" become entries 0 and 1; a null
     * list leaves the previous wrap untouched.
     */
    private void initLastTime(List<String> list) {
        if (list != null) {
            int size = list.size();
            mMedicationTimesWrap = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                MedicationTimesDialog.MedicationTime medicationTime = new MedicationTimesDialog.MedicationTime(i, list.get(i));
                mMedicationTimesWrap.add(medicationTime);
            }
        }
    }

    /**
     * Only compared for equality, so the keys just have to stay the same between calls; every
     * value except the image is the trimmed label text, so a change shows up only once it reaches
     * a label.
     */
    private String initValues(String imgSrc) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("family", mTvRelationName.getText().toString().trim());
            jsonObject.put("img", imgSrc);
            jsonObject.put("drugname", mEditDrugName.getText().toString().trim());
            jsonObject.put("medicatonCharge", mTvCharge.getText().toString().trim());
            jsonObject.put("medicationDescription", mTvDescription.getText().toString().trim());
            jsonObject.put("medicationCycle", mTvMedicationCycle.getText().toString().trim());
            jsonObject.put("medicatoinTimes", mTvMedicationTimes.getText().toString().trim());
            jsonObject.put("start_date", mTvStartDate.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * The dose mode comes from the description label through getDoseMode, while interval, amount,
     * unit and times come from the member fields. SMS notice is always sent as 0, and by this
     * point mImgSrc holds a remote address or is empty.
     */
    private void opDoseRemind(){
        JbuOpDoseRemindRequest request=new JbuOpDoseRemindRequest();
        JbuOpDoseRemindEntity entity=new JbuOpDoseRemindEntity();
        entity.setDose_remind_id(mDoseID);
        entity.setFamily_id(mFamilyExtra.family_id);
        entity.setProduct_name(mDrugName);
        entity.setImg_src(mImgSrc);
        entity.setDose_num(mMedicationValue);
        entity.setUnit_name(mMedicationUnit);
        entity.setDose_interval(mMedicationCycle);
        entity.setSms_notice(0);
        entity.setDose_time(mMedicationTimes);
        entity.setStart_date(mTvStartDate.getText().toString().trim());
        entity.setDose_mode(getDoseMode(mTvDescription.getText().toString().trim()));
        addRequest(request,new PostDataCreator().getPostData(request.getKey(),entity));
        setLoadingVisible(true);
    }

    /**
     * Checks run in form order and the first failure shows its toast and stops. The drug name is
     * read from the edit box here because typing does not update mDrugName. The times check looks
     * at the list, not the label.
     */
    private void saveMedicationReminder(){
        if (TextUtils.isEmpty(mTvRelationName.getText().toString().trim())) {
            MainAppLike.makeToast("请选择家人");
            return ;
        }
        mDrugName = mEditDrugName.getText().toString().trim();
        if (TextUtils.isEmpty(mDrugName)) {
            MainAppLike.makeToast("请输入药品名称");
            return ;
        }
        if (TextUtils.isEmpty(mMedicationUnit)) {
            MainAppLike.makeToast("请选择每次用量");
            return ;
        }
        if (TextUtils.isEmpty(mTvMedicationCycle.getText().toString().trim())) {
            MainAppLike.makeToast("请选择服药周期");
            return ;
        }
        if(mMedicationTimes==null||mMedicationTimes.size()<=0){
            MainAppLike.makeToast("请至少添加一个提醒时间");
            return;
        }
        if (TextUtils.isEmpty(mTvStartDate.getText().toString().trim())) {
            MainAppLike.makeToast("请选择开始时间");
            return ;
        }
        // The loading view is hidden again by the operate response or by an upload error.
        setLoadingVisible(true);
        if(!TextUtils.isEmpty(mImgSrc)){
            // An address starting with "http" counts as already uploaded, so the image is sent as
            // it is.
            if(mImgSrc.startsWith("http")){
                opDoseRemind();
            }else{
                // local image: upload first, then submit with the uploaded url
                UseCaseHandler.getInstance().execute(fileUploadUseCase,new FileUploadUseCase.RequestValues(mImgSrc, Bucket.ZHEB,true),new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(FileUploadUseCase.ResponseValue response) {
                        // Only the first uploaded entry's address is used; it replaces the local
                        // path, so a later save after a failed request skips the upload.
                        mImgSrc=response.getUploadList().get(0).getUrl();
                        opDoseRemind();
                    }

                    @Override
                    public void onError(String errMsg) {
                        setLoadingVisible(false);
                        Toaster.show(errMsg);
                    }

                    @Override
                    public void onProgress(int progress, int total) {
                        // Progress is left to the callback's default handling.
                        UseCase.UseCaseCallback.super.onProgress(progress,total);
                    }
                });
            }
        }else{
            opDoseRemind();
        }
    }
}
