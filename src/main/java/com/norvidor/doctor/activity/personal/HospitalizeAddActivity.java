/*
 * Shows and edits one medical-visit record for a family member: a new one when no id extra is
 * given, or one loaded from the server by id. The visit type text in mTvType drives the screen.
 * showAddTreamentType picks which rows are visible, getHospitalizeType turns the text into the
 * code 1, 2 or 3, and saveHospitalizeInfo checks only that type's fields before sending one
 * SaveHospitalizeMultiRequest. Field values come back through onActivityResult or the date dialog,
 * and images go through PicGridViewAdapter. Both server replies arrive in onDataResonse, which
 * fills the form or closes the screen after a save. mFromType and mHospitalizeListExt together
 * decide whether leaving asks for confirmation.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.CommonConfirmNoTipDialog;
import com.norvidor.doctor.activity.dialog.WheelDateSelectedDialog;
import com.norvidor.doctor.activity.personal.adapter.PicGridViewAdapter;
import com.norvidor.doctor.activity.personal.request.SaveHospitalizeMultiRequest;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetHospitalizeDetailRequest;
import norvidor.protocal.foreground.request.entity.JbGetHospitalizeDetailEntity;

import model.HosImg;
import model.HospitalizeListExt;
import model.ImgUrl;

/**
* 新增就医记录
*
* 用于选择就医类型以及其他一些操作
*/

public class HospitalizeAddActivity extends YiBaoBaseActivity {
    /**
     * Intent extra keys read in onCreate; only EXTRA_FAMILY is required, and a missing EXTRA_FROM
     * falls back to FROM_INPUT.
     */
    public static final String EXTRA_ID = "hospitalize_id";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_FROM = "from_type";
    /**
     * Source of the record: FROM_INPUT adds images through the upload screen, FROM_TPA adds them
     * from CloudImageGridActivity and is sent as hospitalize_from 1 on save.
     */
    public static final int FROM_INPUT = 0;
    public static final int FROM_TPA = 1;

    /**
     * Request codes for startActivityForResult; REQUEST_TREAM_INFO is shared by five text fields,
     * and the returned type inside the result Intent tells them apart.
     */
    public static final int REQUEST_PIC = 835;
    public static final int REQUEST_PIC_TPA = 836;
    public static final int REQUEST_TREAM_TYPE = 833;
    public static final int REQUEST_TREAM_INFO = 834;

    private View mLayoutType;
    private View mLayoutTime;
    private View mLayoutInHospitalTime;
    private View mLayoutOutHospitalTime;
    private View mLayoutHospital;
    private View mLayoutDepart;
    private View mLayoutTreamName;
    private View mLayoutTreamMidical;
    private View mLayoutDrugsStore;

    private TextView mTvType;
    private TextView mTvTime;
    private TextView mTvInHospitalTime;
    private TextView mTvOutHospitalTime;
    private TextView mTvHospital;
    private TextView mTvDepart;
    private TextView mTvTreamentName;
    private TextView mTvTreamentMedical;
    private TextView mTvDrugsStore;
    private GridView mGridView;

    private PicGridViewAdapter mPicGridViewAdapter;
    /**
     * Empty or null means a new record; this controls the title, whether details are fetched, and
     * the exit prompt, and it is sent unchanged as hospitalize_id on save.
     */
    private String mHospitalizeId;//就医id，首次进来无，以此为标记
    /**
     * Ids of every image that came with the loaded detail; stays null until updateInfo runs and is
     * sent as del_img_ids.
     */
    private List<String> mListDelImgID;
    /**
     * Detail from the server, null until a successful detail reply; the TPA image picker and the
     * exit prompt both depend on it.
     */
    private HospitalizeListExt mHospitalizeListExt;
    private FamilyExtra mFamilyExtra;

    CommonConfirmNoTipDialog mCommonConfirmDialog;
    private WheelDateSelectedDialog mWheelDateDialog;//时间选择器

    public int mFromType = FROM_INPUT;//0是手动输入 1是三方

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // All three extras are read before setContentView so the init hooks that use them see
        // final values.
        mHospitalizeId = getIntent().getStringExtra(EXTRA_ID);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mFromType = getIntent().getIntExtra(EXTRA_FROM,FROM_INPUT);

        // initState and saveHospitalizeInfo dereference mFamilyExtra without a check, so a launch
        // without it closes here before any layout is set.
        if (mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_hospitalize_add);
    }

    @Override
    public void initManager() {
        // Writes into mTvTime, so initUI must already have bound the views; a new record starts
        // with today's date, and a loaded detail overwrites it later.
        mTvTime.setText(TimeUtil.getDateYmd(new Date()));

        // A retry from the base class repeats only the detail fetch; the save request has no retry
        // here.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getHospitalize();
            }
        });
    }

    @Override
    public void initState() {
        // The title alone tells a user whether they are editing a saved record or creating one.
        if (!TextUtils.isEmpty(mHospitalizeId)){
            setTitle("就医详情");
        }else{
            setTitle("新增就医记录");
        }
        setTitleBarVisible(true);
        boolean opFamily = true;

        boolean showDel = true;
        // The user may edit only when the member is an old member or is the signed-in user. Even
        // then, field clicks follow opFamilyHealth, while the save menu is added regardless.
        // Everyone else gets a read-only form with no delete buttons on images.
        if (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId())) {
            opFamily = true;
            setTitleMenu(0, "保存");
            setClickAble(mFamilyExtra.opFamilyHealth);
        }else{
            opFamily = false;
            showDel = false;
            setClickAble(false);
        }
        // Adapter flags are fixed at creation, so a permission change needs a new adapter.
        mPicGridViewAdapter = new PicGridViewAdapter(this,showDel,opFamily);
        mGridView.setAdapter(mPicGridViewAdapter);
        mPicGridViewAdapter.setAddListener(new PicGridViewAdapter.AddListener() {
            @Override
            public void add() {
                // In TPA mode the add button does nothing until the detail with a case number has
                // loaded, because the cloud picker is keyed by that number.
                if (mFromType == FROM_INPUT){//手动输入
                    Intent intent = new Intent(HospitalizeAddActivity.this, UploadVideoMaterialActivity.class);
                    intent.putExtra("physical", "");
                    startActivityForResult(intent, REQUEST_PIC);
                } else if (mHospitalizeListExt != null && mHospitalizeListExt.getDivisional_case_no() != null){
                    Intent intent = new Intent(HospitalizeAddActivity.this, CloudImageGridActivity.class);
                    intent.putExtra("divisional_case_no",mHospitalizeListExt.getDivisional_case_no());
                    startActivityForResult(intent, REQUEST_PIC_TPA);
                }
            }
        });

        // The form defaults to outpatient layout; a loaded detail replaces this in updateInfo.
        mTvType.setText("门诊");
        showAddTreamentType();

        // Runs last so the adapter and layout exist before a reply can call updateInfo; it is a
        // no-op for new records.
        getHospitalize();
    }

    /**
     * Only the row containers are toggled; the text views and image grid keep their own click
     * handling.
     */
    private void setClickAble(boolean enable) {
        mLayoutType.setClickable(enable);
        mLayoutTime.setClickable(enable);
        mLayoutInHospitalTime.setClickable(enable);
        mLayoutOutHospitalTime.setClickable(enable);
        mLayoutHospital.setClickable(enable);
        mLayoutDepart.setClickable(enable);
        mLayoutTreamName.setClickable(enable);
        mLayoutTreamMidical.setClickable(enable);
        mLayoutDrugsStore.setClickable(enable);
    }

    @Override
    public void initUI() {
        mLayoutType = findViewById(R.id.layout_treament_type);
        mLayoutTime = findViewById(R.id.layout_treament_time);
        mLayoutHospital = findViewById(R.id.layout_treament_hospital);
        mLayoutDepart = findViewById(R.id.layout_treament_depart);
        mLayoutTreamName = findViewById(R.id.layout_treament_name);
        mLayoutTreamMidical = findViewById(R.id.layout_treament_medical);
        mLayoutDrugsStore = findViewById(R.id.layout_drugstore);
        mLayoutInHospitalTime = findViewById(R.id.layout_in_hospital_time);
        mLayoutOutHospitalTime = findViewById(R.id.layout_out_hospital_time);

        // The activity itself is the listener; onClick tells the rows apart by identity.
        mLayoutType.setOnClickListener(this);
        mLayoutTime.setOnClickListener(this);
        mLayoutHospital.setOnClickListener(this);
        mLayoutDepart.setOnClickListener(this);
        mLayoutTreamName.setOnClickListener(this);
        mLayoutTreamMidical.setOnClickListener(this);
        mLayoutDrugsStore.setOnClickListener(this);
        mLayoutInHospitalTime.setOnClickListener(this);
        mLayoutOutHospitalTime.setOnClickListener(this);

        mTvType = (TextView) findViewById(R.id.tv_treament_type_value);
        mTvTime = (TextView) findViewById(R.id.treament_time);
        mTvHospital = (TextView) findViewById(R.id.treament_hospital);
        mTvDepart = (TextView) findViewById(R.id.treament_department);
        mTvTreamentName = (TextView) findViewById(R.id.treament_name);
        mTvTreamentMedical = (TextView) findViewById(R.id.treament_medical);
        mTvDrugsStore = (TextView) findViewById(R.id.tv_drugstore);
        mTvInHospitalTime = (TextView) findViewById(R.id.tv_in_hospital_time);
        mTvOutHospitalTime = (TextView) findViewById(R.id.tv_out_hospital_time);

        mGridView = (GridView) findViewById(R.id.treament_pic_gridview);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // The detail reply hides the loader in every case, but a nonzero ret_code leaves the form
        // as it was with no message.
        if (null != data && data instanceof JbGetHospitalizeDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetHospitalizeDetailRequest.Result result = (JbGetHospitalizeDetailRequest.Result) data;
            // ret_code 0 marks success for both replies; the detail is kept because later back
            // presses and TPA image adds read it.
            if (result.ret_code == 0) {
                mHospitalizeListExt = result.mHospitalizeListExt;
                updateInfo(mHospitalizeListExt);
            }
        }
        if (null != data && data instanceof SaveHospitalizeMultiRequest.MultiRequestResult) {
            setLoadingVisible(false);
            SaveHospitalizeMultiRequest.MultiRequestResult result = (SaveHospitalizeMultiRequest.MultiRequestResult) data;
            // A successful save also shows the points earned when task scores are not hidden and
            // the score is above zero; for example, 5 shows a toast with 5 points.
            if (result.ret_code == 0) {
                MainAppLike.makeToast("保存成功");
                if (!EcardListHelper.getInstance().isHideTaskScore()) {
                    if (result.task_score > 0) {
                        MainAppLike.showToastCenter("恭喜,收获" + result.task_score + "积分～");
                    }
                }
                // RESULT_OK lets the opening screen refresh its list; a failed save keeps the
                // screen open with the entered data.
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("保存失败");
            }

        }
    }


    @Override
    public void onClick(View v) {
        // Date rows pass a mode to the dialog: 0 for the visit or purchase date, 1 for admission,
        // 2 for discharge.
        if (v == mLayoutTime) {
            showWheelDateDialog(mTvTime,0);
        } else if (v == mLayoutType) {
            // The current type is passed so the chooser can preselect it.
            Intent intent = SelectTreamentTypeActivity.getLaunchIntent(HospitalizeAddActivity.this,mTvType.getText().toString().trim());
            startActivityForResult(intent, REQUEST_TREAM_TYPE);
        } else if (v == mLayoutHospital) {
            // Each text row sends its sub-type and current text; onActivityResult routes the
            // answer back by that sub-type.
            Intent intent = InputTreamentInfoActivity.getLaunchIntent(HospitalizeAddActivity.this,InputTreamentInfoActivity.REQUEST_TREAM_HOSPITAL,mTvHospital.getText().toString().trim());
            startActivityForResult(intent, REQUEST_TREAM_INFO);
        } else if (v == mLayoutDepart) {
            Intent intent = InputTreamentInfoActivity.getLaunchIntent(HospitalizeAddActivity.this,InputTreamentInfoActivity.REQUEST_TREAM_DEPART,mTvDepart.getText().toString().trim());
            startActivityForResult(intent, REQUEST_TREAM_INFO);
        } else if (v == mLayoutTreamName) {
            Intent intent = InputTreamentInfoActivity.getLaunchIntent(HospitalizeAddActivity.this,InputTreamentInfoActivity.REQUEST_TREAM_NAME,mTvTreamentName.getText().toString().trim());
            startActivityForResult(intent, REQUEST_TREAM_INFO);
        } else if (v == mLayoutTreamMidical) {
            Intent intent = InputTreamentInfoActivity.getLaunchIntent(HospitalizeAddActivity.this,InputTreamentInfoActivity.REQUEST_TREAM_MEDICAL,mTvTreamentMedical.getText().toString().trim());
            startActivityForResult(intent, REQUEST_TREAM_INFO);
        } else if (v == mLayoutDrugsStore) {
            Intent intent = InputTreamentInfoActivity.getLaunchIntent(HospitalizeAddActivity.this,InputTreamentInfoActivity.REQUEST_TREAM_DRUGSSTORE,mTvDrugsStore.getText().toString().trim());
            startActivityForResult(intent, REQUEST_TREAM_INFO);
        } else if (v == mLayoutInHospitalTime) {
            showWheelDateDialog(mTvInHospitalTime,1);
        } else if (v == mLayoutOutHospitalTime) {
            showWheelDateDialog(mTvOutHospitalTime,2);
        }
    }

    @Override
    public void onMenuClick(int where) {
        super.onMenuClick(where);
        // Index 0 is the only menu item, the save entry added in initState.
        if (where == 0) {
            saveHospitalizeInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks change nothing, and each branch also ignores a null Intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TREAM_TYPE && data != null) {
                String value = SelectTreamentTypeActivity.getData(data);
                mTvType.setText(value);
                showAddTreamentType();
            } else if (requestCode == REQUEST_TREAM_INFO && data != null) {
                int type = InputTreamentInfoActivity.getType(data);
                String value = InputTreamentInfoActivity.getInfoValue(data);
                switch (type) {
                    case InputTreamentInfoActivity.REQUEST_TREAM_HOSPITAL:
                        mTvHospital.setText(value);
                        break;
                    case InputTreamentInfoActivity.REQUEST_TREAM_DEPART:
                        mTvDepart.setText(value);
                        break;
                    case InputTreamentInfoActivity.REQUEST_TREAM_NAME:
                        mTvTreamentName.setText(value);
                        break;
                    case InputTreamentInfoActivity.REQUEST_TREAM_MEDICAL:
                        mTvTreamentMedical.setText(value);
                        break;
                    case InputTreamentInfoActivity.REQUEST_TREAM_DRUGSSTORE:
                        mTvDrugsStore.setText(value);
                        break;
                }
            } else if (requestCode == REQUEST_PIC && data != null) {//手动输入
                // The upload screen returns its list under img_urls; addPics appends it after
                // images already shown.
                ArrayList mSelectedList = (ArrayList) data.getSerializableExtra("img_urls");
                mPicGridViewAdapter.addPics(mSelectedList);
                mPicGridViewAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_PIC_TPA && data != null) {//云图库
                // The cloud picker uses a different key, select_imagelist.
                ArrayList mSelectedList = (ArrayList) data.getSerializableExtra("select_imagelist");
                mPicGridViewAdapter.addPics(mSelectedList);
                mPicGridViewAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A true return means the confirm dialog took over, so the system back action is skipped.
        if (backPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean onBackClick() {
        // The title-bar back button uses the same rule; its return value tells the base class
        // whether the click was handled.
        return backPressed();
    }

    /**
     * Returns true only after showing the confirm dialog; the dialog's right button then finishes
     * the activity.
     */
    private boolean backPressed() {

        // 没有从服务器获取就医详情数据 （1:由于网络因素未返回就医详情 2:点击添加进入，未获取id）
        if (mHospitalizeListExt == null){
            // A record opened by id whose detail never arrived leaves without a prompt; only a
            // record with no id asks first.
            if (TextUtils.isEmpty(mHospitalizeId)) {
                showConfirmDialog();
                return true;
            }
        }else {
            // 是自己且是从第三方授权过来的待处理数据
            if (mFamilyExtra.is_self && mFromType == FROM_TPA
                    && mHospitalizeListExt.getDeal_state() != null && mHospitalizeListExt.getDeal_state().intValue() == 0){
                showConfirmDialog();
                return true;
            }
        }
        // Any loaded record that is not the user's own pending TPA item (deal_state 0) leaves
        // without a prompt.
        return false;
    }

    private void showConfirmDialog() {
        // The dialog is built once and reused; its right button always just finishes the screen.
        if (mCommonConfirmDialog == null) {
            mCommonConfirmDialog = new CommonConfirmNoTipDialog(this);
            mCommonConfirmDialog.setRightClickListener(new CommonConfirmNoTipDialog.OnRightClickListener() {
                @Override
                public void onRightClick() {
                    finish();
                }
            });
        }

        // The text is chosen on every call: manual entries warn about an unfinished record, TPA
        // entries about missing images.
        String msg = mFromType == FROM_INPUT ? "亲，您的就医记录未填写完整，确认要退出吗?" : "亲，您还没有完善影像，确认要退出吗?";

        // The tip text and button label are set after show, on the already visible dialog.
        mCommonConfirmDialog.show();
        mCommonConfirmDialog.showTipsLeft(msg);
        mCommonConfirmDialog.setRightText("确定");
    }

    /**
     * 获取就医详情
     */
    private void getHospitalize() {
        // Without an id there is nothing to fetch, and no loader is shown.
        if (!TextUtils.isEmpty(mHospitalizeId)) {
            JbGetHospitalizeDetailRequest request = new JbGetHospitalizeDetailRequest();
            JbGetHospitalizeDetailEntity jbGetHospitalizeDetailEntity = new JbGetHospitalizeDetailEntity();
            jbGetHospitalizeDetailEntity.setHospitalize_id(mHospitalizeId);
            org.json.JSONObject post = new PostDataCreator().getPostData(request.getKey(), jbGetHospitalizeDetailEntity);
            addRequest(request, post);
            setLoadingVisible(true);
        }
    }

    private String getHospitalizeType(HospitalizeListExt mInfo) {
        String type = "";
        // Maps the server code to the label the form uses: 2 gives 住院, 3 gives 购药, and null, 1 or
        // any other value gives 门诊.
        if (mInfo.getHospitalize_type() != null && mInfo.getHospitalize_type().intValue() == 2 ){
            type = "住院";
        }else if (mInfo.getHospitalize_type() != null && mInfo.getHospitalize_type().intValue() == 3){
            type = "购药";
        }else {
            type = "门诊";
        }
        return type;
    }

    private String getInHospotalTime(){
        String inTime = "";
        inTime = mTvInHospitalTime.getText().toString().trim();
        // The placeholder 未设置 counts as empty, so an unset date fails the required check in
        // saveHospitalizeInfo.
        if (TextUtils.isEmpty(inTime) || inTime.equals("未设置")){
            inTime = "";
        }
        return inTime;
    }

    private String getOutHospitalTime(){
        String outTime = "";
        outTime = mTvOutHospitalTime.getText().toString().trim();
        if (TextUtils.isEmpty(outTime) || outTime.equals("未设置")){
            outTime = "";
        }
        return outTime;
    }

    private int getHospitalizeType() {
        // The reverse of the label mapping: 门诊 gives 1, 住院 gives 2, 购药 gives 3, and empty or
        // unknown text falls back to 1.
        int type = 1;
        String value = mTvType.getText().toString().trim();
        if (!TextUtils.isEmpty(value)) {
            if ("门诊".equals(value)) {
                type = 1;
            } else if ("住院".equals(value)) {
                type = 2;
            } else if ("购药".equals(value)) {
                type = 3;
            }
        }

        return type;
    }

    private void updateInfo(HospitalizeListExt mInfo) {
        // A null detail leaves the form as it is.
        if (mInfo == null) {
            return;
        }
        // The type is applied first so the matching rows are visible before the fields are filled.
        mTvType.setText(getHospitalizeType(mInfo));
        showAddTreamentType();

        //门诊时间
        mTvTime.setText(TimeUtil.getDateYmd(mInfo.getHos_date()));

        //住院，出院时间
        mTvInHospitalTime.setText(TimeUtil.getDateYmd(mInfo.getHos_date()));
        // The visit date and admission date share hos_date, so switching type keeps the same date;
        // a missing discharge date leaves that row blank.
        mTvOutHospitalTime.setText(mInfo.getOut_date() == null ? "" : TimeUtil.getDateYmd(mInfo.getOut_date()));

        //就诊医院
        mTvHospital.setText(mInfo.getHospital_name() == null ? "" : mInfo.getHospital_name());

        //就诊科室
        mTvDepart.setText(mInfo.getHos_dept() == null ? "" : mInfo.getHos_dept());

        //购药药房
        mTvDrugsStore.setText(mInfo.getHospital_name() == null ? "" : mInfo.getHospital_name());

        //诊断疾病
        mTvTreamentName.setText(mInfo.getDisease_name());

        //用药情况
        mTvTreamentMedical.setText(mInfo.getDose_desc());

        // Reset on each detail load, so the ids always match the images of the latest reply.
        mListDelImgID = new ArrayList<>();
        List<HosImg> pics = mInfo.getImg_list();
        List<ImgUrl> mListImgUrl = new ArrayList<>();
        // Null entries are skipped, so the URL list and the id list stay the same length and in
        // the same order.
        for (HosImg mImg : pics) {
            if (mImg!=null){
                mListImgUrl.add(new ImgUrl(mImg.getImg_src()));
                mListDelImgID.add(mImg.getHos_img_id());
            }
        }

        // The extra tip is shown under the same condition that makes back ask for confirmation:
        // own record, TPA source, deal_state 0.
        if (mFamilyExtra.is_self && mFromType == FROM_TPA
                && mInfo.getDeal_state() != null && mInfo.getDeal_state().intValue() == 0){
            findViewById(R.id.iv_treament_pic_tip2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_treament_pic_tip2).setVisibility(View.GONE);
        }
        // updatePic replaces the grid contents, unlike addPics in onActivityResult, which appends.
        mPicGridViewAdapter.updatePic(mListImgUrl);
        mPicGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * 保存就医记录
     */
    private void saveHospitalizeInfo() {
        // The type code is read once and chooses which fields below are checked and sent.
        int type = getHospitalizeType();

        //就医类型
        String mTreamentType = mTvType.getText().toString().trim();

        // Unknown text still maps to type 1, so only an empty label stops the save here.
        if (TextUtils.isEmpty(mTreamentType)) {
            MainAppLike.makeToast("请选择就医类型");
            return;
        }

        SaveHospitalizeMultiRequest request = new SaveHospitalizeMultiRequest();

        // Outpatient needs a date, hospital and department. The first missing or rejected field
        // shows a toast and returns, and nothing is sent.
        if (type == 1) {
            //门诊就医时间
            String mTreamentTime = mTvTime.getText().toString().trim();
            // A true result from PickerDate.compareDate rejects the date with the
            // not-later-than-today message.
            if (PickerDate.compareDate(TimeUtil.stringToDate(mTreamentTime))) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }

            //门诊就医医院
            String mTreamentHospital = mTvHospital.getText().toString().trim();
            if (TextUtils.isEmpty(mTreamentHospital)) {
                MainAppLike.makeToast("请输入就诊医院");
                return;
            }

            //门诊就医科室
            String mTreamentDepart = mTvDepart.getText().toString().trim();
            if (TextUtils.isEmpty(mTreamentDepart)) {
                MainAppLike.makeToast("请输入就诊科室");
                return;
            }
            request.hospital_name = mTreamentHospital;
            request.hos_date = mTreamentTime;
            request.hos_dept = mTreamentDepart;

        } else if (type == 2) {

            //住院 入院时间
            String mInHospitalTime = getInHospotalTime();
            // Inpatient checks both dates are set before checking either against today, so an
            // unset date gets the more specific message.
            if (TextUtils.isEmpty(mInHospitalTime)) {
                MainAppLike.makeToast("请选择住院时间");
                return;
            }

            //住院 出院时间
            String mOutHospitalTime = getOutHospitalTime();
            if (TextUtils.isEmpty(mOutHospitalTime)) {
                MainAppLike.makeToast("请选择出院时间");
                return;
            }

            // The date range order is enforced by the date dialog, not here; save checks each date
            // only against today.
            if (PickerDate.compareDate(TimeUtil.stringToDate(mInHospitalTime))) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }

            if (PickerDate.compareDate(TimeUtil.stringToDate(mOutHospitalTime))) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }


            String mHospital = mTvHospital.getText().toString().trim();
            if (TextUtils.isEmpty(mHospital)) {
                MainAppLike.makeToast("请输入就诊医院");
                return;
            }
            // The admission date is sent as hos_date; hos_dept is not set for inpatient records.
            request.hospital_name = mHospital;
            request.hos_date = mInHospitalTime;
            request.out_date = mOutHospitalTime;

        } else if (type == 3) {
            // 购药时间
            String mTreamentTime = mTvTime.getText().toString().trim();
            if (PickerDate.compareDate(TimeUtil.stringToDate(mTreamentTime))) {
                MainAppLike.makeToast("请选择正确的日期,不可大于当前日期");
                return;
            }

            //购药药店
            String mTreamentDrugsStore = mTvDrugsStore.getText().toString().trim();
            if (TextUtils.isEmpty(mTreamentDrugsStore)) {
                MainAppLike.makeToast("请输入药店名称");
                return;
            }
            // The drugstore name goes into hospital_name, which is why updateInfo fills both the
            // hospital and drugstore rows from that one field.
            request.hospital_name = mTreamentDrugsStore;
            request.hos_date = mTreamentTime;
        }


        // The text is compared untrimmed, so only a completely empty field stops the save.
        String disease = mTvTreamentName.getText().toString();
        if (disease.equals("")) {
            MainAppLike.makeToast("请输入疾病名称");
            return;
        }

        // The medication text is optional and is sent even when empty.
        String medical = mTvTreamentMedical.getText().toString();

        request.disease_name = disease;
        request.dose_desc = medical;
        request.hospitalize_type = type;
        // member_user_id links the record to the family member from the launch extra, not to the
        // signed-in user.
        request.member_user_id = mFamilyExtra.member_user_id;
        request.hospitalize_id = mHospitalizeId;
        // For a loaded record this sends the ids of all images it arrived with, next to the
        // adapter's current list; for a new record it is null.
        request.del_img_ids = mListDelImgID;
        request.img_list = mPicGridViewAdapter.getImgList();
        // hospitalize_from follows mFromType: 0 for FROM_INPUT, 1 for FROM_TPA.
        request.hospitalize_from = mFromType == FROM_INPUT ? 0 : 1;
        // Every save sends deal_state 1, so a TPA record no longer matches the deal_state 0 check
        // that triggers the exit prompt.
        request.deal_state = 1;

        setLoadingVisible(true);
        addMultiRequest(request);
    }

    private void showAddTreamentType() {
        String value = mTvType.getText().toString().trim();
        // Empty or unknown text leaves the rows as they were; each row's separator is toggled with
        // it.
        if (!TextUtils.isEmpty(value)) {
            if (value.equals("购药")) {
                // Purchase shows the date and drugstore rows only.
                mLayoutTime.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_time).setVisibility(View.VISIBLE);
                mLayoutDrugsStore.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_drugsname).setVisibility(View.VISIBLE);

                mLayoutHospital.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_hospital).setVisibility(View.GONE);
                mLayoutDepart.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_depart).setVisibility(View.GONE);

                mLayoutInHospitalTime.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_in_time).setVisibility(View.GONE);
                mLayoutOutHospitalTime.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_out_time).setVisibility(View.GONE);
            } else if (value.equals("门诊")) {
                mLayoutTime.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_time).setVisibility(View.VISIBLE);
                mLayoutDrugsStore.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_drugsname).setVisibility(View.GONE);

                mLayoutHospital.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_hospital).setVisibility(View.VISIBLE);
                mLayoutDepart.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_depart).setVisibility(View.VISIBLE);

                mLayoutInHospitalTime.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_in_time).setVisibility(View.GONE);
                mLayoutOutHospitalTime.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_out_time).setVisibility(View.GONE);

            } else if (value.equals("住院")) {
                // Inpatient hides the single date row and department, and shows hospital plus
                // admission and discharge dates.
                mLayoutTime.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_time).setVisibility(View.GONE);
                mLayoutDrugsStore.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_drugsname).setVisibility(View.GONE);

                mLayoutHospital.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_hospital).setVisibility(View.VISIBLE);
                mLayoutDepart.setVisibility(View.GONE);
                findViewById(R.id.view_seperator_depart).setVisibility(View.GONE);

                mLayoutInHospitalTime.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_in_time).setVisibility(View.VISIBLE);
                mLayoutOutHospitalTime.setVisibility(View.VISIBLE);
                findViewById(R.id.view_seperator_out_time).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 时间弹出框
     */
    private void showWheelDateDialog(final TextView mTv,final int type){
        // One dialog is reused across the three date rows.
        if (mWheelDateDialog == null){
            mWheelDateDialog = new WheelDateSelectedDialog(this);
        }
        // The listener is replaced on every call so that it captures the current TextView and
        // mode; the previous listener is dropped.
        mWheelDateDialog.setDateSelectedListener(new WheelDateSelectedDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // A date in the future is rejected for all three modes before any range check.
                if (TimeUtil.compareDate(date)) {
                    MainAppLike.makeToast("输入时间不能大于当前时间");
                } else {
                    if (type == 0) {
                        mTv.setText(TimeUtil.getDateYmd(date));
                    }else if (type == 1){
                        String out_Hospital = getOutHospitalTime();
                        // Only runs when a discharge date is set; a true result from
                        // compareDate(date, discharge) rejects the admission date.
                        if (!TextUtils.isEmpty(out_Hospital) && TimeUtil.compareDate(date,TimeUtil.stringToDate(out_Hospital))){
                            MainAppLike.makeToast("住院时间不能大于出院时间");
                        }else {
                            mTv.setText(TimeUtil.getDateYmd(date));
                        }
                    }else if (type == 2){
                        String in_hospital = getInHospotalTime();
                        // The discharge check is the reverse: a false result from
                        // compareDate(date, admission) rejects it with the same message.
                        if (!TextUtils.isEmpty(in_hospital) && !TimeUtil.compareDate(date,TimeUtil.stringToDate(in_hospital))){
                            MainAppLike.makeToast("住院时间不能大于出院时间");
                        }else {
                            mTv.setText(TimeUtil.getDateYmd(date));
                        }
                    }
                }
            }
        });
        mWheelDateDialog.show();
        // Called after show so the wheel starts at the date in the field being edited.
        mWheelDateDialog.setCurrentDate(mTv);
    }
}
