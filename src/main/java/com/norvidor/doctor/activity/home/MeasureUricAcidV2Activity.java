/*
 * Shows one uric acid result and lets the user act on it, in one of two modes picked from the
 * launch intent. In measurement mode a fresh device reading is displayed, posted to the server at
 * once and spoken aloud. The add response then fills in the evaluation, may show a points toast, a
 * medal dialog and a follow-up dialog, and enables saving a remark. In single-view mode an
 * existing record is shown read-only, either passed in whole or fetched by id, and can be deleted.
 * All server calls go through addRequest and come back in onDataResonse, which dispatches on the
 * result type and clears the loading indicator.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welveto.utils.CommAppUtils;
import com.welveto.utils.TimeUtil;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.doctor.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.doctor.activity.home.content.MeasureResult;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.home.logic.AdditionGridManager;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.data.UricAcidData;
import com.norvidor.doctor.common.BaiduTtsHelper;
import com.norvidor.doctor.common.HealthParser;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.mvp.data.BaseResult;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.entity.MedalPrices;
import com.norvidor.doctor.mvp.mvp.dialog.GotMedalDialog;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbAddUricAcidRequest;
import norvidor.protocal.foreground.request.JbDeleteUricAcidRequest;
import norvidor.protocal.foreground.request.JbGetUricAcidDetailRequest;
import norvidor.protocal.foreground.request.JbModifyUricAcidRequest;
import norvidor.protocal.foreground.request.entity.JbAddUricAcidEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteUricAcidEntity;
import norvidor.protocal.foreground.request.entity.JbModifyUricAcidEntity;

import model.UricAcid;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * 优化后的尿酸结果页
 *
 */
public class MeasureUricAcidV2Activity extends YiBaoBaseActivity {
    /**
     * Intent keys: the data key is read only in measurement mode, the record and measure-id keys
     * only in single view, and the family and single-view keys in both.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_MEASURE_ID="measure_id";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_UricAcid = "uricacid";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    // 解析数据
    private UricAcidData mUricAcidData;
    // 解析数据后转化的模型
    private UricAcid mUricAcid;
    /**
     * Header view whose background is reset to the theme title-bar colour on every resume.
     */
    View mLayoutHead;
    private FamilyExtra mFamilyExtra;
    /**
     * Chosen once in onCreate; drives the title, which extras are required, and whether commit or
     * delete is offered.
     */
    private boolean mSingleView = false;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator4;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextBloodSugar;
    private TextView mTextResult;
    private TextView mTextState;
    private TextView mTextLowNumber;
    private TextView mTextHighNumber;
    private EditText mEditRemark;
    private View mBtnCommit, mBtnRestart, mBtnOther;
    private Button mBtnDeleteRemark;


    /**
     * Server id of the record created by the add request, set in updateEvaluation; until it
     * arrives the commit button sends nothing.
     */
    private String mUricAcidId;
    /**
     * Id passed in single view; used to fetch the detail and as the fallback id when deleting.
     */
    private String mMeasureId;
    // 加项
    private View mViewAddition;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;
    private ScrollView mScrollview;
    private View mViewRemark;

    /**
     * Built on first use and reused for later delete taps.
     */
    private NormalDialog mDeleteDialog;

    /**
     * Holds the medal-fetch subscription so onDestroy can dispose it if it is still running.
     */
    private Disposable mDisposable;

    // 弹出医生对话框
    private ConsultFDoctorDialog mConsultFDoctorDialog;

    @Override
    public void initManager() {

    }

    /**
     * Picks the data source in order of precedence: a device reading, then a passed record, then a
     * measure id to fetch; with none of them the screen closes.
     */
    @Override
    public void initState() {
        if (mSingleView) {
            setTitle("尿酸详情");
        } else {
            setTitle("测量结果");
            setTitleMenu(0,"历史记录");
        }
        setTitleBarVisible(true);
        remarkShowView(mUricAcid);
        // Measurement path: updateData posts the new record before the remark watcher is attached
        // and the reading is spoken.
        if (mUricAcidData != null) {
            updateData(mFamilyExtra, mUricAcidData);
            mEditRemark.addTextChangedListener(textWatcher);
            String mSpeakString = "您的尿酸为" + mUricAcidData.mUricAcid + "mmol/L";

            // Stopping first cuts off any utterance still playing, so the new value is heard at
            // once.
            BaiduTtsHelper.getInstance().stop();
            BaiduTtsHelper.getInstance().speak(mSpeakString);

        } else if(mUricAcid != null) {
            mEditRemark.setFocusable(false);
            updateSingleData(mUricAcid);
            // Runs after remarkShowView, which had made the delete button visible in single view,
            // so this call decides its final visibility.
            hideDeleteRemarkBtn();
        } else if(!TextUtils.isEmpty(mMeasureId)){
            //打开一个空的也可以。之后从服务器拉取过来
            mEditRemark.setFocusable(false);
            hideDeleteRemarkBtn();
            getBloodSugarDetail(mMeasureId);
        }
        else {
            finish();
        }
        // Hides the addition grid whichever source was used.
        if (EcardListHelper.getInstance().isHideLaobai()) {
            mViewAddition.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mScrollview = findViewById(R.id.scrollow_view);
        // Starts the scroll view at the top.
        mScrollview.scrollTo(0,0);

        mTextDate = findViewById(R.id.date_text);
        mTextTime = findViewById(R.id.time_text);
        mBtnDeleteRemark = findViewById(R.id.pressure_delete_remark);

        mTextState = findViewById(R.id.text_state);

        mImageIndicator1 = findViewById(R.id.image_indicator_ua_other1);
        mImageIndicator2 = findViewById(R.id.image_indicator_ua_other2);
        mImageIndicator4 = findViewById(R.id.image_indicator_ua_other4);
        mTextDescription = findViewById(R.id.text_description);
        mTextBloodSugar = findViewById(R.id.text_blood_ua);
        mTextLowNumber = findViewById(R.id.lowNumber);
        mTextHighNumber = findViewById(R.id.highNumber);
        mEditRemark = findViewById(R.id.blood_ua_othercontext);
        mTextResult = findViewById(R.id.text_result);
        mViewRemark = findViewById(R.id.remark_view);
        mBtnCommit = findViewById(norvidor.protocal.R.id.btn_commit);
        mBtnRestart = findViewById(R.id.btn_restart);
        mBtnOther = findViewById(R.id.btn_other);

        mBtnRestart.setOnClickListener(this);
        mBtnOther.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDeleteRemark.setOnClickListener(this);

        // 加项
        mViewAddition = findViewById(R.id.view_addition);
        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        // The cast requires the grid's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);
        mNoScrollGridView.setNumColumns(4);
        mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
        mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getUricAcidList());
        mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);
        mAdditionGirdSugarAdapter.setItemClickListener(new AdditionGirdSugarAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String itemName) {
                // Only this one item name opens another screen; taps on every other item do
                // nothing.
                if (itemName.equals("再来一台"))
                    ActivityUtils.goToActivity("健康设备", MeasureUricAcidV2Activity.this);
            }
        });

        mLayoutHead = findViewById(R.id.layout_head);
    }

    /**
     * Extras are checked before setContentView, so an invalid launch finishes and returns without
     * inflating the layout. Single view needs a record or a non-empty measure id, while
     * measurement mode needs both the family and the reading. The family may therefore be null in
     * single view, and later code checks for that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);

        if (mSingleView) {
            mUricAcid = (UricAcid) getIntent().getSerializableExtra(EXTRA_UricAcid);
            mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);
            if (mUricAcid == null && TextUtils.isEmpty(mMeasureId)) {
                finish();
                return;
            }
        } else {
            mUricAcidData = (UricAcidData) getIntent().getSerializableExtra(EXTRA_DATA);
            if (mFamilyExtra == null || mUricAcidData == null) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_measure_uric_acid_v2);
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View v) {
        // The commit button only modifies an existing record, so a tap before the add response has
        // set the id does nothing.
        if (v == mBtnCommit) {
            if (!TextUtils.isEmpty(mUricAcidId)) {
                modifyBloodSugar(mUricAcidId);
            }
        }
        // Either a record or a measure id is enough to open the confirmation; with neither, only a
        // toast appears.
        if (v == mBtnDeleteRemark) {
            if (mUricAcid != null) {
                showDeleteDialog();
            } else if(!TextUtils.isEmpty(mMeasureId)){
                showDeleteDialog();
            } else {
                MainAppLike.makeToast("这条记录已删除");
            }
        }
    }

    /**
     * The member id comes from the family, which onCreate guarantees in measurement mode. Loading
     * is shown after the request is queued and is hidden in onDataResonse.
     */
    private void addBloodSugar(UricAcidData data, String strRecordDate, String strRecordTime) {
        if (data != null) {
            JbAddUricAcidRequest request = new JbAddUricAcidRequest();
            JbAddUricAcidEntity entity = new JbAddUricAcidEntity();
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            entity.setRecord_date(strRecordDate);
            entity.setRecord_time(strRecordTime);
            entity.setRecord_unit(1);
            entity.setRecord_value(data.mUricAcid);
            entity.setInput_type(data.getDeviceID());
            JSONObject jb = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, jb);
            setLoadingVisible(true);
        }
    }

    /**
     * The id travels in the delete entity type, the same one the delete request uses.
     */
    private void getBloodSugarDetail(String measureId) {
        JbGetUricAcidDetailRequest request = new JbGetUricAcidDetailRequest();
        JbDeleteUricAcidEntity entity = new JbDeleteUricAcidEntity();
        entity.setUric_acid_id(measureId);
        JSONObject jb = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, jb);
        setLoadingVisible(true);
    }

    /**
     * The remark is trimmed before both checks and before sending. An empty remark, or one
     * containing a match from the emoji check, stops with a toast and no request.
     */
    private void modifyBloodSugar(String strBloodSugarId) {
        if (mEditRemark.getText().toString().trim().equals("")) {
            MainAppLike.makeToast("请填写备注");
            return;
        }
        if (CommAppUtils.emojiMatcher(mEditRemark.getText().toString().trim())) {
            MainAppLike.makeToast("存在非法字符,请重新输入");
            return;
        }
        JbModifyUricAcidRequest request = new JbModifyUricAcidRequest();
        JbModifyUricAcidEntity entity = new JbModifyUricAcidEntity();
        entity.setUric_acid_id(strBloodSugarId);
        entity.setRemark(mEditRemark.getText().toString().trim());
        JSONObject jb = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, jb);
        setLoadingVisible(true);
    }

    /**
     * Each branch is selected by the concrete result type, and each branch turns off the loading
     * indicator.
     */
    @Override
    public void onDataResonse(@NonNull BaseHttpResult response) {
        if (response instanceof JbAddUricAcidRequest.Result) {
            JbAddUricAcidRequest.Result result = (JbAddUricAcidRequest.Result) response;
            setLoadingVisible(false);
            // A zero return code counts as success; only then is the risk message spoken, and only
            // when it is non-empty and differs from the "no result" text.
            if (result.ret_code == 0) {
                String strGradeMessage = HealthParser.getRiskGradeMessage(result.mUricAcid);
                if (!TextUtils.isEmpty(strGradeMessage) && !strGradeMessage.equals("无结果")) {
                    BaiduTtsHelper.getInstance().speak(HealthParser.getRiskGradeMessage(result.mUricAcid));
                }
                // The points toast also needs the task score hidden flag off and a positive,
                // non-null score.
                if (!EcardListHelper.getInstance().isHideTaskScore()) {
                    if (result.mUricAcid.getTask_score() != null && result.mUricAcid.getTask_score() > 0) {
                        MainAppLike.showToastCenter("恭喜,收获" + result.mUricAcid.getTask_score() + "积分～");
                    }
                }
            }
            // The evaluation and the medal fetch run whatever the return code was.
            updateEvaluation(result.mUricAcid);
            // The fetch runs on an io thread and delivers on the main thread. A dialog appears
            // only for a successful result with a non-empty medal list, and errors are ignored.
            mDisposable = RetrofitManager.getInstance().getApiService().fetchNewMedals()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                        @Override
                        public void accept(BaseResult<MedalPrices> result) {
                            if (result.isSuccess()) {
                                if (result.getData() != null) {
                                    if (result.getData().getMedals().size() > 0) {
                                        GotMedalDialog dialog = new GotMedalDialog(MeasureUricAcidV2Activity.this);
                                        dialog.show();
                                        dialog.setMedalPrices(result.getData());
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }
        if (response instanceof JbDeleteUricAcidRequest.Result) {
            setLoadingVisible(false);
            JbDeleteUricAcidRequest.Result result = (JbDeleteUricAcidRequest.Result) response;
            if (result.ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                // RESULT_OK tells the launching screen the record is gone before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }
        if (response instanceof JbModifyUricAcidRequest.Result) {
            setLoadingVisible(false);
            JbModifyUricAcidRequest.Result result = (JbModifyUricAcidRequest.Result) response;
            // A successful remark save closes the screen; a failure keeps it open so the user can
            // retry.
            if (result.ret_code == 0) {
                MainAppLike.makeToast("提交成功");
                finish();
            } else {
                MainAppLike.makeToast("提交失败，请重新提交");
            }
        } else if (response instanceof JbGetUricAcidDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetUricAcidDetailRequest.Result result = (JbGetUricAcidDetailRequest.Result) response;
            if (result.ret_code == 0) {
                // A success response with no record or no record id is treated as already deleted,
                // so the delete button is hidden.
                if(result.mUricAcid != null && result.mUricAcid.getUric_acid_id() != null) {

                    updateSingleData(result.mUricAcid);
                    mUricAcid = result.mUricAcid;
                    hideDeleteRemarkBtn();
                } else {
                    mBtnDeleteRemark.setVisibility(View.GONE);
                    MainAppLike.makeToast("详细记录已被删除");
                }
            }
        }
    }


    /**
     * The dialog is built once. Its cancel action opens the measure guide dialog, and the state
     * text is refreshed before every show.
     */
    private void showConsultFDoctorDialog(String strEvaluate) {
        if (mConsultFDoctorDialog == null) {
            mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureUricAcidV2Activity.this);
                }
            });
        }
        mConsultFDoctorDialog.setState(strEvaluate);
        mConsultFDoctorDialog.show();
    }

    /**
     * Stores the family and reading, sets the preference flag, and shows placeholder text until
     * the evaluation arrives. The current time is shown as hours and minutes but sent with the
     * longer getDateHmss format, and the date is both shown and sent as year-month-day.
     */
    public void updateData(FamilyExtra familyExtra, UricAcidData uricAcidData) {
        mFamilyExtra = familyExtra;
        if (uricAcidData != null) {
            mUricAcidData = uricAcidData;
            PreferenceUtils.putBoolean(this, "first_get_uric", true);
            mTextState.setText("");
            mTextDescription.setText("正在获取评估结果...");
            Date curDate = new Date();
            mTextDate.setText(TimeUtil.getDateYmd(curDate));
            mTextTime.setText(TimeUtil.getDateHm(curDate));
            mTextBloodSugar.setText(mUricAcidData.mUricAcid + "");
            String strRecordDate = TimeUtil.getDateYmd(curDate);
            String strRecordTime = TimeUtil.getDateHmss(curDate);
            addBloodSugar(mUricAcidData, strRecordDate, strRecordTime);
        }
    }

    /**
     * Fills the result area from the add response and then opens exactly one follow-up dialog. Any
     * exception inside, as well as a null record, leaves only the "cannot get evaluation" text.
     */
    public void updateEvaluation(UricAcid uricAcid) {
        try {
            if (uricAcid != null) {
                mUricAcidId = uricAcid.getUric_acid_id();
                String status = HealthParser.getRiskGradeMessage(uricAcid);
                // The "too high" label is shown with the milder "high" wording; every other label
                // is kept as is.
                if (status != null && status.equals("尿酸过高")) {
                    status = "尿酸偏高";
                }
                mTextState.setText(status);
                mTextResult.setText(status);
                // Green only for the "normal" label; any other label, including null, is red.
                if (status != null && status.equals("尿酸正常")) {
                    mTextResult.setTextColor(getResources().getColor(R.color.background_uric_green));
                } else {
                    mTextResult.setTextColor(getResources().getColor(R.color.red));
                }

                mTextDescription.setText(uricAcid.getEvaluation_result());
                updatePressurePositon(uricAcid);

                // Unboxing a null grade throws here, which the catch turns into the failure text.
                // A grade of -1 or 0 leads to the guide dialog, and any other grade leads to the
                // consult-doctor dialog.
                byte riskGrade = uricAcid.getRisk_grade();
                if (riskGrade == -1 || riskGrade == 0) {
                    AddGuideDialogManager.getInstance().showMeasureDialog(this);
                } else {
                    // 弹出询问医生
                    showConsultFDoctorDialog(status);
                }
            } else {
                mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception e) {
            mTextDescription.setText("无法获取评估结果");
        }

    }

    /**
     * A null risk grade returns before anything changes, leaving the range numbers and indicators
     * as they were.
     */
    public void updatePressurePositon(UricAcid uricAcid) {
        if (uricAcid.getRisk_grade() == null) {
            return;
        }

        // The range endpoints shown depend only on whether MeasureResult judges the member male,
        // for example 0.20 to 0.42 for male and 0.14 to 0.36 otherwise.
        boolean isMale = MeasureResult.isMale(uricAcid, mFamilyExtra);
        mTextLowNumber.setText(isMale ? 0.20 + "" : 0.14 + "");
        mTextHighNumber.setText(isMale ? 0.42 + "" : 0.36 + "");

        // At most one indicator shows: grade 1 the first, 0 the second, 2 or 3 the fourth. Any
        // other value hides all three.
        Byte state = uricAcid.getRisk_grade();
        mImageIndicator1.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        mImageIndicator2.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        mImageIndicator4.setVisibility(state == 2 || state == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * Same labelling and colour rules as updateEvaluation, but with no dialogs and no exception
     * guard, so a null record throws. The remark is made read-only and the date and time come from
     * the record rather than the clock.
     */
    @SuppressLint("NewApi")
    public void updateSingleData(UricAcid uricAcid) {
        mTextState.setText("");
        mTextDescription.setText(uricAcid.getEvaluation_result());
        String status = HealthParser.getRiskGradeMessage(uricAcid);
        if (status != null && status.equals("尿酸过高")) {
            status = "尿酸偏高";
        }
        mTextState.setText(status);
        mTextResult.setText(status);
        if (status != null && status.equals("尿酸正常")) {
            mTextResult.setTextColor(getResources().getColor(R.color.background_uric_green));
        } else {
            mTextResult.setTextColor(getResources().getColor(R.color.red));
        }
        mEditRemark.setText(uricAcid.getRemark());
        mEditRemark.setFocusable(false);

        updatePressurePositon(uricAcid);

        mTextDate.setText(TimeUtil.getDateYmd(uricAcid.getRecord_date()));
        mTextTime.setText(TimeUtil.getDateHm(uricAcid.getRecord_time()));
        mTextBloodSugar.setText(uricAcid.getRecord_value() + "");
        // Calling this last makes the delete button visible again in single view, so callers call
        // hideDeleteRemarkBtn afterwards.
        remarkShowView(uricAcid);
    }

    /**
     * In single view the remark section appears only when the record has a non-empty remark. A
     * null record leaves that section unchanged while the buttons still switch: commit in
     * measurement mode, delete in single view.
     */
    @SuppressLint("NewApi")
    public void remarkShowView(UricAcid uricAcid) {
        if (mSingleView && uricAcid != null) {
            if (TextUtils.isEmpty(uricAcid.getRemark())) {
                mViewRemark.setVisibility(View.GONE);
            } else {
                mViewRemark.setVisibility(View.VISIBLE);
            }
        }
        mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
    }

    // 隐藏删除备注按钮
    private void hideDeleteRemarkBtn() {
        // Without a family the delete button is hidden. Otherwise && binds tighter than ||, so it
        // shows when the member is the signed-in user, or whenever is_old_member is set, whatever
        // the member id.
        if (mFamilyExtra != null && (mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id.intValue() == UserStateHelper.getInstance().getUserId()
                || mFamilyExtra.is_old_member)) {
            mBtnDeleteRemark.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Attached only in measurement mode, where the remark is editable.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void afterTextChanged(Editable s) {
            // 超过三行时删掉刚输入的字符
            if (mEditRemark.getLineCount() > 3) {
                String str = s.toString();
                int cursorPos = mEditRemark.getSelectionStart();
                if (cursorPos == mEditRemark.getSelectionEnd() && cursorPos < str.length() && cursorPos >= 1) {
                    str = str.substring(0, cursorPos - 1) + str.substring(cursorPos);
                } else {
                    str = str.substring(0, s.length() - 1);
                }
                mEditRemark.setText(str);
                mEditRemark.setSelection(mEditRemark.getText().length());
            }
        }
    };

    /**
     * The dialog and its listener are created only once, and the listener reads the record and
     * measure id as they are when the user taps yes.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(this);
            mDeleteDialog.setTitle("确定要删除该条测量记录吗？");
            mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer layer) {
                    layer.dismiss();
                    // The request is sent when there is no record, or when the record has a
                    // non-null id. Example: a record whose id is the empty string passes this
                    // check, but the inner test then sends the measure id instead.
                    if (mUricAcid == null || mUricAcid.getUric_acid_id() != null) {
                        JbDeleteUricAcidRequest request = new JbDeleteUricAcidRequest();
                        JbDeleteUricAcidEntity entity = new JbDeleteUricAcidEntity();
                        if(mUricAcid == null || TextUtils.isEmpty(mUricAcid.getUric_acid_id())) {
                            entity.setUric_acid_id(mMeasureId);
                        } else {
                            entity.setUric_acid_id(mUricAcid.getUric_acid_id());
                        }
                        JSONObject jb = new PostDataCreator().getPostData(request.getKey(), entity);
                        addRequest(request, jb);
                        setLoadingVisible(true);
                    }
                }

                @Override
                public void onClickNo(@NonNull Layer layer) {
                    layer.dismiss();
                }
            });
        }
        mDeleteDialog.show();
    }

    /**
     * Item 0 is the history menu that initState adds only outside single view; without a family
     * the tap does nothing.
     */
    @Override
    public void onMenuClick(int itemId) {
        super.onMenuClick(itemId);
        if(itemId == 0) {
            if(mFamilyExtra!=null){
                startActivity(HealthMonitorActivity.getLauncherIntent(this,mFamilyExtra,5));
            }
        }
    }

    /**
     * The medal subscription is disposed and speech is stopped before the base teardown, so no
     * callback or audio outlives the screen.
     */
    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        BaiduTtsHelper.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header colour is reapplied on every resume, so a theme change made elsewhere shows
        // when the user returns.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

}
