/*
 * Shows one blood pressure reading in one of two modes. In the new-reading mode, a fresh device
 * measurement is shown, uploaded as a new record, and then filled in with the server's evaluation.
 * In the single-view mode, a stored record is shown, either passed in or fetched by id, and it can
 * be deleted. onCreate reads the intent extras. initUI binds the views that initManager and
 * initState later rely on. Every server reply comes back through onDataResonse and is handled by
 * its result type. The record id from the add reply is kept in mBloodPressureId and is needed
 * before a remark can be committed.
 */
package com.norvidor.doctor.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welveto.utils.TimeUtil;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.doctor.activity.home.adapter.AdditionGirdBPressureAdapter;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.home.logic.AdditionGridManager;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.data.BloodPressureData;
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

import norvidor.GlobalManager;
import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbAddBloodPressureRequest;
import norvidor.protocal.foreground.request.JbDeleteBloodPressureRequest;
import norvidor.protocal.foreground.request.JbGetBloodPressureDetailRequest;
import norvidor.protocal.foreground.request.JbModifyBloodPressureRequest;
import norvidor.protocal.foreground.request.entity.JbAddBloodPressureEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteBloodPressureEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodPressureDetailEntity;
import norvidor.protocal.foreground.request.entity.JbModifyBloodPressureEntity;

import model.BloodPressure;

import per.goweii.layer.core.Layer;

// 血压测量完成界面
public class MeasureBloodPressureV2Activity extends YiBaoBaseActivity {
    /**
     * Intent extra keys read in onCreate: EXTRA_DATA holds a fresh BloodPressureData,
     * EXTRA_BLOODPRESSURE a stored record, EXTRA_MEASURE_ID an id to fetch, and EXTRA_SINGLE_VIEW
     * selects view-only mode.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_MEASURE_ID = "measure_id";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_BLOODPRESSURE = "bloodpressure";

    /**
     * The member the reading belongs to; its member_user_id goes into the add request and decides
     * delete-button visibility, and it is passed on to the history screen.
     */
    private FamilyExtra mFamilyExtra;

    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextSystolicPressure;
    private TextView mTextDiastolicPressure;
    private TextView mTextHeartRate;
    private TextView mTextState;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator3;
    private ImageView mImageIndicator4;
    private ImageView mImageIndicator5;
    private ImageView mImageIndicator6;
    private ImageView mImageIndicatorHeart1;
    private ImageView mImageIndicatorHeart2;
    private ImageView mImageIndicatorHeart3;
    private TextView mTextHeartState;
    private TextView mTextDescription;
    private EditText mEditRemark;
    private TextView mTextRemark;
    private View mViewRemark;
    private View mBtnCommit;
    private View mBtnRestart;
    private View mBtnOther;
    /**
     * Trimmed remark captured on commit; the modify request sends it and the success handler
     * displays it, so it must be set before modifyBloodPressure runs.
     */
    private String mRemark;
    private ScrollView mScrollview;
    private View mScrollViewChild;
    private View mViewSytolicYpertension;
    private View mViewNormalBloodPressure;
    private View mViewAdditionArea;
    private Button mBtnDeleteRemark;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdBPressureAdapter mAdditionGirdAdapter;
    /**
     * Server id of the newly added record, taken from the add reply in updateEvaluation; while it
     * is empty, committing a remark only shows a network toast.
     */
    private String mBloodPressureId;
    View mLayoutHead;

    /**
     * Fresh device reading in the new-reading mode; mBloodPressure below is the server record used
     * in single view and by delete.
     */
    private BloodPressureData mBloodPressureData;
    private BloodPressure mBloodPressure;

    private boolean mSingleView = false;    // 是否是单独查看
    private String mMeasureId;
    private NormalDialog mDeleteDialog;
    /**
     * Holds only the latest medal-fetch subscription, disposed in onDestroy.
     */
    private Disposable mDisposable;

    /**
     * Created lazily on first use and reused afterwards, with only its state text changed per
     * show.
     */
    private ConsultFDoctorDialog mConsultFDoctorDialog;

    /**
     * Does nothing for null data. The date, time, the three readings, the device id as input type
     * and the member id go into one add request, whose reply is handled in onDataResonse.
     */
    private void addBloodPressure(BloodPressureData bloodPressureData, String date, String time) {
        if (bloodPressureData != null) {
            JbAddBloodPressureRequest request = new JbAddBloodPressureRequest();
            request.setTag(false);
            JbAddBloodPressureEntity entity = new JbAddBloodPressureEntity();
            entity.setRecord_date(date);
            entity.setRecord_time(time);
            entity.setSystolic_pressure(bloodPressureData.systolicPressure);
            entity.setDiastolic_pressure(bloodPressureData.diastolicPressure);
            entity.setHeart_rate(bloodPressureData.heartRate);
            entity.setInput_type(bloodPressureData.getDeviceID());
            entity.setMember_user_id(mFamilyExtra.member_user_id);

            PostDataCreator<JbAddBloodPressureEntity> creator = new PostDataCreator<>();
            addRequest(request, creator.getPostData(request.getKey(), entity));
        }
    }

    /**
     * Requests a stored record by id and shows the loader, which the detail branch of
     * onDataResonse hides again.
     */
    private void getBloodPressure(String measureId) {
        JbGetBloodPressureDetailRequest request = new JbGetBloodPressureDetailRequest();
        JbGetBloodPressureDetailEntity entity = new JbGetBloodPressureDetailEntity();
        entity.setBlood_pressure_id(measureId);
        PostDataCreator<JbGetBloodPressureDetailEntity> creator = new PostDataCreator<>();
        addRequest(request, creator.getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * Despite the name, this shows the delete button when the family extra is an old member or its
     * member_user_id equals the logged-in user id; a null extra or null member id hides it.
     */
    private void hideDeleteBtn() {
        if (mFamilyExtra != null && (mFamilyExtra.is_old_member || (mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id.intValue() == UserStateHelper.getInstance().getUserId()))) {
            mBtnDeleteRemark.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Sends only the record id and the current mRemark; no other fields are changed by this
     * request.
     */
    private void modifyBloodPressure(String id) {
        JbModifyBloodPressureRequest request = new JbModifyBloodPressureRequest();
        JbModifyBloodPressureEntity entity = new JbModifyBloodPressureEntity();
        entity.setBlood_pressure_id(id);
        entity.setRemark(mRemark);
        PostDataCreator<JbModifyBloodPressureEntity> creator = new PostDataCreator<>();
        addRequest(request, creator.getPostData(request.getKey(), entity));
    }

    private void showConsultFDoctorDialog(String state) {
        if (mConsultFDoctorDialog == null) {
            mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            // Cancelling the consult dialog falls back to the measure guide dialog, the same one
            // low risk grades get directly.
            mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureBloodPressureV2Activity.this);
                }
            });
        }
        mConsultFDoctorDialog.setState(state);
        mConsultFDoctorDialog.show();
    }

    /**
     * The dialog is built once; confirming dismisses it and sends a delete for mBloodPressure's
     * id, and onClick only gets here when mBloodPressure is non-null.
     */
    private void showDeleteDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(this);
            mDeleteDialog.setTitle("确定要删除该条测量记录吗？");
            mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer layer) {
                    layer.dismiss();
                    JbDeleteBloodPressureRequest request = new JbDeleteBloodPressureRequest();
                    JbDeleteBloodPressureEntity entity = new JbDeleteBloodPressureEntity();
                    entity.setBlood_pressure_id(mBloodPressure.getBlood_pressure_id());
                    PostDataCreator<JbDeleteBloodPressureEntity> creator = new PostDataCreator<>();
                    addRequest(request, creator.getPostData(request.getKey(), entity));
                    setLoadingVisible(true);
                }

                @Override
                public void onClickNo(@NonNull Layer layer) {
                    layer.dismiss();
                }
            });
        }
        mDeleteDialog.show();
    }

    @Override
    public void initManager() {
        // The commit button follows the untrimmed text, so whitespace alone shows it; onClick then
        // trims and rejects the empty remark with a toast.
        mEditRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mEditRemark.getText().toString().equals("")) {
                    mBtnCommit.setVisibility(View.VISIBLE);
                } else {
                    mBtnCommit.setVisibility(View.GONE);
                }
            }
        });

        // The touch is used only to hide the keyboard; returning false lets the scroll view still
        // handle the gesture.
        mScrollViewChild.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                GlobalManager.showSoftInput(mEditRemark, false);
                return false;
            }
        });
    }

    @Override
    public void initState() {
        // In single view, the remark block is shown only when the passed record has a non-empty
        // remark; otherwise a history menu item with id 0 is added for onMenuClick.
        if (mSingleView) {
            setTitle("血压详情");
            if (mBloodPressure != null) {
                mViewRemark.setVisibility(TextUtils.isEmpty(mBloodPressure.getRemark()) ? View.GONE : View.VISIBLE);
            }
        } else {
            setTitleMenu(0, "历史记录");
            setTitle("测量结果");
        }
        setTitleBarVisible(true);
        
        // Overrides initUI: the commit button stays hidden until the user types a remark.
        mBtnCommit.setVisibility(View.GONE);

        // Sources are tried in order: fresh data, then a stored record that already has a risk
        // grade, then an id to fetch, else the screen closes. For example, a passed record with a
        // null risk grade and an id present falls through to the fetch.
        if (mBloodPressureData != null) {
            mBtnDeleteRemark.setVisibility(View.GONE);
            updateData(mFamilyExtra, mBloodPressureData);

            String description = "";
            // For 120/80/72 this reads as systolic 120mmHg, diastolic 80mmHg, heart rate 72 per
            // minute; speech is stopped first so this does not overlap an earlier utterance.
            description = "您的收缩压为" + mBloodPressureData.systolicPressure + "mmHg, "
                    + "舒张压为" + mBloodPressureData.diastolicPressure + "mmHg, "
                    + "心率为" + mBloodPressureData.heartRate + "次/分钟";
            BaiduTtsHelper.getInstance().stop();
            BaiduTtsHelper.getInstance().speak(description);
        } else if (mBloodPressure != null && mBloodPressure.getRisk_grade() != null) {
            hideDeleteBtn();
            updateSingleData(mBloodPressure);
        } else if (!TextUtils.isEmpty(mMeasureId)) {
            hideDeleteBtn();
            getBloodPressure(mMeasureId);
        } else {
            finish();
        }

        // The whole addition area, including the grid, is hidden when the card list flag asks for
        // it.
        if (EcardListHelper.getInstance().isHideLaobai()) {
            mViewAdditionArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mScrollview = findViewById(R.id.scrollow_view);
        mScrollview.scrollTo(0, 0);  //滚到最上方
        mScrollViewChild = findViewById(R.id.scrollview_child);
        mTextDate = findViewById(R.id.date_text);
        mTextTime = findViewById(R.id.time_text);
        mTextSystolicPressure = findViewById(R.id.text_systolic_pressure);
        mTextDiastolicPressure = findViewById(R.id.text_diastolic_pressure);
        mTextHeartRate = findViewById(R.id.text_heart_rate);
        mBtnDeleteRemark = findViewById(R.id.pressure_delete_remark);
        mTextState = findViewById(R.id.text_state);
        mImageIndicator1 = findViewById(R.id.image_indicator_1);
        mImageIndicator2 = findViewById(R.id.image_indicator_2);
        mImageIndicator3 = findViewById(R.id.image_indicator_3);
        mImageIndicator4 = findViewById(R.id.image_indicator_4);
        mImageIndicator5 = findViewById(R.id.image_indicator_5);
        mImageIndicator6 = findViewById(R.id.image_indicator_6);
        mTextHeartState = findViewById(R.id.btn_heart_normal);
        mImageIndicatorHeart1 = findViewById(R.id.image_indicator_heart_1);
        mImageIndicatorHeart2 = findViewById(R.id.image_indicator_heart_2);
        mImageIndicatorHeart3 = findViewById(R.id.image_indicator_heart_3);
        mTextDescription = findViewById(R.id.text_description);
        mEditRemark = findViewById(R.id.remark_edit);
        mTextRemark = findViewById(R.id.pressure_remark);
        mViewRemark = findViewById(R.id.remark_view);
        mViewSytolicYpertension = findViewById(R.id.systolic_ypertension_view);
        mViewNormalBloodPressure = findViewById(R.id.normal_bloodpressure_view);
        // The commit button id comes from the protocol module's R class, not the app's.
        mBtnCommit = findViewById(norvidor.protocal.R.id.btn_commit);
        mBtnRestart = findViewById(R.id.btn_restart);
        mBtnOther = findViewById(R.id.btn_other);
        mViewAdditionArea = findViewById(R.id.view_addition);

        // Single view starts with read-only remark text and a delete button; the new-reading mode
        // starts with an editable remark. initState then adjusts the commit and delete buttons
        // further.
        mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mEditRemark.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mTextRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);

        mBtnRestart.setOnClickListener(this);
        mBtnOther.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDeleteRemark.setOnClickListener(this);

        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        // The grid is forced to full width with four columns; only the layout params are changed,
        // other params stay as the layout sets them.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);
        mNoScrollGridView.setNumColumns(4);
        mAdditionGirdAdapter = new AdditionGirdBPressureAdapter(this);
        mAdditionGirdAdapter.updateData(AdditionGridManager.getBloddPressureList());
        mNoScrollGridView.setAdapter(mAdditionGirdAdapter);
        mAdditionGirdAdapter.setItemClickListener(new AdditionGirdBPressureAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String positionString) {
                // Items are matched by their label text, and only this label opens another screen.
                if (positionString.equals("再来一台")) {
                    ActivityUtils.goToActivity("健康设备", MeasureBloodPressureV2Activity.this);
                }
            }
        });

        mLayoutHead = findViewById(R.id.layout_head);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnCommit) {
            // A commit needs both a non-empty trimmed remark and the server id; without the id,
            // meaning the add reply has not arrived or had none, only a toast is shown.
            mRemark =  mEditRemark.getText().toString().trim();
            if (TextUtils.isEmpty(mRemark)) {
                MainAppLike.makeToast("备注不能为空");
                return;
            }

            if (!TextUtils.isEmpty(mBloodPressureId)) {
                modifyBloodPressure(mBloodPressureId);
                setLoadingVisible(true);
            } else {
                MainAppLike.makeToast("网络不佳，请稍后再试");
            }
        }
        // Both buttons simply close the screen.
        if (v == mBtnRestart || v == mBtnOther) {
            finish();
        }

        if (v == mBtnDeleteRemark && mBloodPressure != null) {
            showDeleteDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mBloodPressureData = (BloodPressureData) getIntent().getSerializableExtra(EXTRA_DATA);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mBloodPressure = (BloodPressure) getIntent().getSerializableExtra(EXTRA_BLOODPRESSURE);
        mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);
        // The new-reading mode needs both the family extra and the data; it finishes before
        // setContentView, so no layout is inflated in that case.
        if (!mSingleView && (mFamilyExtra == null || mBloodPressureData == null)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_measure_blood_pressure_v2);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // On success the remark switches to its read-only form and the screen then closes; on
        // failure the user can edit and commit again.
        if (result instanceof JbModifyBloodPressureRequest.Result) {
            setLoadingVisible(false);
            JbModifyBloodPressureRequest.Result realResult = (JbModifyBloodPressureRequest.Result) result;
            if (realResult.ret_code == 0) {
                MainAppLike.makeToast("提交成功");
                mBtnCommit.setVisibility(View.GONE);
                mEditRemark.setVisibility(View.GONE);
                mTextRemark.setVisibility(View.VISIBLE);
                mTextRemark.setText(mRemark);

                finish();
            } else {
                MainAppLike.makeToast("提交失败，请重新提交");
            }
        }

        if (result instanceof JbAddBloodPressureRequest.Result) {
            JbAddBloodPressureRequest.Result real = (JbAddBloodPressureRequest.Result) result;
	        // The evaluation is applied before ret_code is checked; updateEvaluation handles a
	        // null record by showing the fallback text.
	        updateEvaluation(real.mBloodPressure);
            if (real.ret_code == 0) {
                String voiceContent = HealthParser.getRiskGradeMessage(real.mBloodPressure);
                // Speech is skipped when the risk message is empty or equals the no-result text.
                if (!TextUtils.isEmpty(voiceContent) && !voiceContent.equals("无结果")) {
                    BaiduTtsHelper.getInstance().speak(HealthParser.getRiskGradeMessage(real.mBloodPressure));
                }
                // A points toast appears only when task scores are not hidden and the score is
                // above zero.
                if (!EcardListHelper.getInstance().isHideTaskScore() && real.mBloodPressure.getTask_score() != null && real.mBloodPressure.getTask_score() > 0) {
                    MainAppLike.showToastCenter("恭喜,收获" + real.mBloodPressure.getTask_score() + "积分～");
                }
            }

            //获取勋章
            mDisposable = RetrofitManager.getInstance().getApiService().fetchNewMedals()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                        // This medal check runs after every add reply, success or not; the dialog
                        // appears only for a successful reply with at least one medal.
                        @Override
                        public void accept(BaseResult<MedalPrices> result) {
                            if (result.isSuccess() && result.getData() != null && result.getData().getMedals().size() > 0) {
                                GotMedalDialog dialog = new GotMedalDialog(MeasureBloodPressureV2Activity.this);
                                dialog.show();
                                dialog.setMedalPrices(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors from the medal fetch are ignored, so nothing is shown.
                        @Override
                        public void accept(Throwable throwable) {
                        }
                    });
        }

        // A successful delete returns RESULT_OK to the launching screen and closes; a failure
        // keeps the screen open.
        if (result instanceof JbDeleteBloodPressureRequest.Result) {
            setLoadingVisible(false);
            JbDeleteBloodPressureRequest.Result real = (JbDeleteBloodPressureRequest.Result) result;
            if (real.ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        } else if (result instanceof JbGetBloodPressureDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetBloodPressureDetailRequest.Result real = (JbGetBloodPressureDetailRequest.Result) result;
            if (real.ret_code == 0) {
                // A successful reply without a record or record id is treated as already deleted;
                // a non-zero ret_code only hides the loader.
                if (real.mBloodPressure != null && real.mBloodPressure.getBlood_pressure_id() != null) {
                    mViewRemark.setVisibility(TextUtils.isEmpty(real.mBloodPressure.getRemark()) ? View.GONE : View.VISIBLE);
                    mBloodPressure = real.mBloodPressure;
                    updateSingleData(mBloodPressure);
                } else {
                    MainAppLike.makeToast("详细记录已被删除");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Speech is stopped and the medal subscription disposed, so neither keeps running for a
        // destroyed screen.
        BaiduTtsHelper.getInstance().stop();

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onMenuClick(int itemId) {
        super.onMenuClick(itemId);
        // Item 0 is the history entry added in initState; nothing opens without a family extra.
        if (itemId == 0) {
            if (mFamilyExtra != null) {
                Intent intent = HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 0);
                startActivity(intent);
            }
        }
    }

	@Override
	public void onResume() {
		super.onResume();
		// The head colour is reapplied on every resume, so a theme change takes effect on return.
		mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
	}

	/**
	 * Clears the remark and shows the three readings with a placeholder evaluation, stamped with
	 * the current time. It also sets the first_get_pressure preference and then uploads. The
	 * display uses getDateHm, while the upload uses getDateHmss; stored times are later split into
	 * three colon parts in updateSingleData.
	 */
	public void updateData(FamilyExtra familyExtra, BloodPressureData bloodPressureData) {
        mFamilyExtra = familyExtra;
        if (bloodPressureData != null) {
            mEditRemark.setText("");
            mBloodPressureData = bloodPressureData;
	        PreferenceUtils.putBoolean(this, "first_get_pressure", true);
            mTextSystolicPressure.setText("" + bloodPressureData.systolicPressure);
            mTextDiastolicPressure.setText("" + bloodPressureData.diastolicPressure);
            mTextHeartRate.setText("" + bloodPressureData.heartRate);
            mTextState.setText("");
            mTextDescription.setText("正在获取评估结果...");

            Date date = new Date();
            mTextDate.setText(TimeUtil.getDateYmd(date));
            mTextTime.setText(TimeUtil.getDateHm(date));

            addBloodPressure(bloodPressureData, TimeUtil.getDateYmd(date), TimeUtil.getDateHmss(date));
        }
    }

    public void updateEvaluation(BloodPressure bloodPressure) {
        try {
            if (bloodPressure != null) {
                // Stores the id needed by the remark commit. Any exception in this block, such as
                // unboxing a null grade or heart rate, ends in the fallback text.
                mBloodPressureId = bloodPressure.getBlood_pressure_id();
                String state = HealthParser.getRiskGradeMessage(bloodPressure);
                mTextState.setText(state);
                mTextDescription.setText(bloodPressure.getEvaluation_result());

                updatePressurePositon(bloodPressure.getRisk_grade(), bloodPressure.getHeart_rate().shortValue());

                int riskGraid = bloodPressure.getRisk_grade();

                // Grade 6 swaps the normal scale for the systolic-hypertension view.
                mViewSytolicYpertension.setVisibility(riskGraid == 6 ? View.VISIBLE : View.GONE);
                mViewNormalBloodPressure.setVisibility(riskGraid == 6 ? View.GONE : View.VISIBLE);

                // Grades -1, 0 and 1 get the measure guide dialog; any other grade, for example 3,
                // opens the consult dialog with the risk message.
                if (riskGraid == -1 || riskGraid == 0 || riskGraid == 1) {
                    AddGuideDialogManager.getInstance().showMeasureDialog(this);
                } else {
                    showConsultFDoctorDialog(state);
                }
            } else {
                mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception e) {
             mTextDescription.setText("无法获取评估结果");
        }
    }

    /**
     * Exactly one grade indicator is shown: 7 uses indicator 1, 0 uses 2, 1 uses 3, 2 or 3 use 4,
     * 4 uses 5 and 5 uses 6. Grades 6 and -1 show none, and a null grade throws on unboxing.
     */
    public void updatePressurePositon(Integer riskGrade, int heartRate) {
        mImageIndicator1.setVisibility(riskGrade == 7 ? View.VISIBLE : View.GONE);
        mImageIndicator2.setVisibility(riskGrade == 0 ? View.VISIBLE : View.GONE);
        mImageIndicator3.setVisibility(riskGrade == 1 ? View.VISIBLE : View.GONE);
        mImageIndicator4.setVisibility(riskGrade == 2 || riskGrade == 3 ? View.VISIBLE : View.GONE);
        mImageIndicator5.setVisibility(riskGrade == 4 ? View.VISIBLE : View.GONE);
        mImageIndicator6.setVisibility(riskGrade == 5 ? View.VISIBLE : View.GONE);

        // The heart bands are below 60, 60 through 100 inclusive, and above 100; so 100 is normal
        // and 101 is fast.
        mImageIndicatorHeart1.setVisibility(heartRate < 60 ? View.VISIBLE : View.GONE);
        mImageIndicatorHeart2.setVisibility(heartRate <= 100 && heartRate >= 60 ? View.VISIBLE : View.GONE);
        mImageIndicatorHeart3.setVisibility(heartRate > 100 ? View.VISIBLE : View.GONE);

        if (heartRate < 60) {
            mTextHeartState.setText("心率偏低");
        } else if (heartRate >= 60 && heartRate <= 100) {
            mTextHeartState.setText("心率正常");
        } else if (heartRate > 100) {
            mTextHeartState.setText("心率过快");
        }
    }

    /**
     * Fills the screen from a stored record without touching the remark editor or sending
     * anything. The risk grade and heart rate must be non-null here, since they are unboxed with
     * no catch.
     */
    public void updateSingleData(BloodPressure bloodPressure) {
        mTextSystolicPressure.setText("" + bloodPressure.getSystolic_pressure());
        mTextDiastolicPressure.setText("" + bloodPressure.getDiastolic_pressure());
        mTextHeartRate.setText("" + bloodPressure.getHeart_rate());
        mViewSytolicYpertension.setVisibility(bloodPressure.getRisk_grade() == 6 ? View.VISIBLE : View.GONE);
        mViewNormalBloodPressure.setVisibility(bloodPressure.getRisk_grade() == 6 ? View.GONE : View.VISIBLE);

        updatePressurePositon(bloodPressure.getRisk_grade(), bloodPressure.getHeart_rate().shortValue());
        mTextState.setText(HealthParser.getRiskGradeMessage(bloodPressure));
        mTextDescription.setText(bloodPressure.getEvaluation_result());
        mTextRemark.setText(TextUtils.isEmpty(bloodPressure.getRemark()) ? "" : bloodPressure.getRemark());
        bloodPressure.getRecord_time();
        // A record time of 08:30:15 shows as 08:30 with the record date; a time that does not
        // split into exactly three parts leaves date and time unchanged.
        if (bloodPressure.getRecord_time() != null) {
            String[] records = bloodPressure.getRecord_time().split(":");
            if (records != null && records.length == 3) {
                String time = records[0] + ":" + records[1];
                mTextDate.setText(bloodPressure.getRecord_date());
                mTextTime.setText(time);
            }
        }
    }
}
