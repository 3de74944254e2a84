/*
 * Shows a single total-cholesterol reading in one of two modes, chosen by a boolean intent extra.
 * In measure mode it takes a fresh device reading and a family member. It displays and speaks the
 * value, uploads it, then shows the server's evaluation and risk grade, runs the consult or guide
 * dialogs, checks for new medals, and lets the user submit a remark against the id the upload
 * returned. In single-view mode it shows a stored record, either passed in or fetched by measure
 * id, with a read-only remark and a delete option. The upload stores mCholesterolId and
 * mAddCholesterolRequest, and the remark submit depends on both. onCreate validates the extras
 * before inflating the layout, and initState uses views that initUI looks up.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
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
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.home.logic.AdditionGridManager;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.data.CholestenoneData;
import com.norvidor.doctor.common.BaiduTtsHelper;
import com.norvidor.doctor.common.HealthParser;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.mvp.data.BaseResult;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.RxException;
import com.norvidor.doctor.mvp.data.entity.Cholesterol;
import com.norvidor.doctor.mvp.data.entity.MedalPrices;
import com.norvidor.doctor.mvp.data.request.AddCholesterolRequest;
import com.norvidor.doctor.mvp.mvp.dialog.GotMedalDialog;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.xingye.R;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import norvidor.PreferenceUtils;
import norvidor.protocal.base.BaseHttpResult;

import per.goweii.layer.core.Layer;

import retrofit2.HttpException;

public class MeasureCholesterolActivity extends YiBaoBaseActivity {
    private View mViewAddition;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_CHOLESTEROL = "cholesterol";
    /**
     * Boolean flag for the mode: true opens a stored record in detail mode, and false or absent
     * means a new reading arrived in EXTRA_DATA.
     */
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    /**
     * Read with getStringExtra and passed to Integer.parseInt, so the caller must supply numeric
     * text. Anything else throws NumberFormatException in onCreate.
     */
    public static final String EXTRA_MEASURE_ID = "measure_id";
    private TextView mTextDate;
    private TextView mTextTime;
    private Button mBtnDeleteRemark;

    // 评估结果与恢复建议
    private TextView mTextState;
    /**
     * Risk-grade markers: updateCholesterolPositon shows mImageIndicator1 for grade 0,
     * mImageIndicator2 for grade 2 and mImageIndicator4 for grade 3. Any other grade, such as 1,
     * hides all three.
     */
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private ImageView mImageIndicator4;
    private TextView mTextDescription;

    // 血胆固醇
    private TextView mTextCholesterol;
    /**
     * Hold the fixed 5.2 and 6.2 labels written by updateCholesterolPositon.
     */
    private TextView mTextLowNumber;
    private TextView mTextHighNumber;

    // 备注
    private EditText mEditRemark;

    // 评估结果
    private TextView mTextResult;

    private FamilyExtra mFamilyExtra;

    // 测量结果
    private CholestenoneData mCholestenoneData;

    /**
     * Built by addCholesterol when a new reading is uploaded, then reused by modifyCholesterol
     * with the remark added. It stays null in single-view mode, where the commit path is never
     * reached.
     */
    private AddCholesterolRequest mAddCholesterolRequest;

    private ScrollView mScrollview;
    private ConsultFDoctorDialog mConsultFDoctorDialog;

    private NormalDialog mDeleteDialog;

    private boolean mSingleView = false;
    /**
     * Record shown in detail mode, either from EXTRA_CHOLESTEROL or filled in after
     * getCholesterolDetail succeeds. The delete request reads its id, so deletion needs this to be
     * set.
     */
    private Cholesterol mCholesterol;

    /**
     * Holds only the medal subscription started after a successful upload, so onDestroy can
     * dispose it.
     */
    private Disposable mDisposable;

    private View mViewRemark;
    private View mBtnCommit;

    private View mLayoutHead;

    /**
     * Stays -1 until updateEvaluation stores the id the server returned. onClick treats -1 as "no
     * uploaded record", so commit taps before the upload finishes do nothing.
     */
    private long mCholesterolId = -1;

    /**
     * Measure id from EXTRA_MEASURE_ID, or -1 when that extra is absent.
     */
    private int mMeasureId;

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        // Read in both modes. In detail mode it may be null, which hideDeleteRemarkBtn and
        // onMenuClick both allow for.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mSingleView) {
            mCholesterol = (Cholesterol) getIntent().getSerializableExtra(EXTRA_CHOLESTEROL);
            // FamilyConstant.startRecrodDetail sends the id as text
            mMeasureId = getIntent().hasExtra(EXTRA_MEASURE_ID) ? Integer.parseInt(getIntent().getStringExtra(EXTRA_MEASURE_ID)) : -1;
            // Detail mode needs either a full record or an id to fetch one. Returning before
            // setContentView means no views are inflated for an activity that is finishing.
            if (mCholesterol == null && mMeasureId == -1) {
                finish();
                return;
            }
        } else {
            this.mCholestenoneData = (CholestenoneData) getIntent().getSerializableExtra(EXTRA_DATA);
            // Measure mode needs both: the member supplies member_user_id for the upload, and the
            // data supplies the value.
            if (mFamilyExtra == null || mCholestenoneData == null) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_measure_cholesterol);
    }

    @Override
    public void onDestroy() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        BaiduTtsHelper.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void initUI() {
        mScrollview = findViewById(R.id.scrollow_view);
        // Resets the scroll position so the result summary at the top is in view.
        mScrollview.scrollTo(0, 0);

        mTextDate = findViewById(R.id.date_text);
        mTextTime = findViewById(R.id.time_text);
        mBtnDeleteRemark = findViewById(R.id.pressure_delete_remark);
        mTextState = findViewById(R.id.text_state);

        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_ua_other1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_ua_other2);
        mImageIndicator4 = (ImageView) findViewById(R.id.image_indicator_ua_other4);

        mTextDescription = findViewById(R.id.text_description);
        mTextCholesterol = findViewById(R.id.text_blood_ua);

        mTextLowNumber = findViewById(R.id.lowNumber);
        mTextHighNumber = findViewById(R.id.highNumber);
        mEditRemark = findViewById(R.id.blood_ua_othercontext);
        mTextResult = findViewById(R.id.text_result);
        mViewRemark = findViewById(R.id.remark_view);
        mBtnCommit = findViewById(norvidor.protocal.R.id.btn_commit);

        mLayoutHead = findViewById(R.id.layout_head);
        mViewAddition = findViewById(R.id.view_addition);
        mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);

        // The cast assumes the grid's parent is a LinearLayout. Width is forced to MATCH_PARENT so
        // the four columns share the full row.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT; // 宽度充满父布局
        mNoScrollGridView.setLayoutParams(linearParams);

        mNoScrollGridView.setNumColumns(4);
        mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
        mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getCholesterolList());
        mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);

        mAdditionGirdSugarAdapter.setItemClickListener(new AdditionGirdSugarAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String s) {
                // Items are matched by their label text. Only the "再来一台" item opens the device
                // shop, and any other label is ignored.
                if (s.equals("再来一台")) {
                    ActivityUtils.goToDeviceShopForThreeOnOne(MeasureCholesterolActivity.this);
                }
            }
        });

        // The activity is the shared click listener; onClick tells the two buttons apart by view
        // identity.
        mBtnCommit.setOnClickListener(this);
        mBtnDeleteRemark.setOnClickListener(this);
    }

    @Override
    public void initState() {
        if (mSingleView) {
            setTitle("胆固醇详情");
        } else {
            setTitle("测量结果");
            // Menu index 0 is the history entry that onMenuClick handles. Detail mode adds no
            // menu.
            setTitleMenu(0, "历史记录");
        }
        setTitleBarVisible(true);
        // Here mCholesterol is null in measure mode and in the fetch-by-id path, so this call only
        // sets button visibility. In measure mode, commit is shown and delete is hidden.
        remarkShowView(mCholesterol);

        // The checks run in order: a fresh reading first, then a passed-in record, then a fetch by
        // id. Only measure mode attaches the line-limit watcher, so filling the remark in detail
        // mode never triggers trimming.
        if (mCholestenoneData != null) {
            updateData(mFamilyExtra, mCholestenoneData);
            mEditRemark.addTextChangedListener(textWatcher);
            String txt = "您的总胆固醇为" + mCholestenoneData.cholestenone + "mmol/L";
            // Stops any current speech first so the new sentence starts cleanly. onDestroy stops
            // it again.
            BaiduTtsHelper.getInstance().stop();
            BaiduTtsHelper.getInstance().speak(txt);
        } else if (mCholesterol != null) {
            mEditRemark.setFocusable(false);
            updateSingleData(mCholesterol);
            // Must follow updateSingleData: that call ends in remarkShowView, which makes delete
            // visible in single view, and this call narrows it to the owner or an old member.
            hideDeleteRemarkBtn();
        } else if (mMeasureId != -1) {
            mEditRemark.setFocusable(false);
            hideDeleteRemarkBtn();
            // Until the fetch succeeds, the screen shows only the layout defaults and the
            // delete-button state set just above.
            getCholesterolDetail(mMeasureId);
        } else {
            finish();
        }
    }

    /**
     * Fetches the record by id, passed as a string. doOnSubscribe sits below subscribeOn, so it
     * runs on the subscribing main thread and can touch the loading view. doFinally hides that
     * view after either success or error.
     */
    private void getCholesterolDetail(int id) {
        RetrofitManager.getInstance().getApiService().getCholesterolData(String.valueOf(id))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setLoadingVisible(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        setLoadingVisible(false);
                    }
                })
                .subscribe(new SingleObserver<BaseResult<Cholesterol>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseResult<Cholesterol> bloodPressureBaseResult) {
                        if (bloodPressureBaseResult.isSuccess()) {
                            // The fetched record is kept so the delete dialog has an id.
                            // hideDeleteRemarkBtn is called again because updateSingleData just
                            // made the button visible.
                            updateSingleData(bloodPressureBaseResult.getData());
                            mCholesterol = bloodPressureBaseResult.getData();
                            hideDeleteRemarkBtn();
                        } else {
                            mBtnDeleteRemark.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 means the session expired: the user is told and logged out. Any
                        // other error shows the exception message.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            MainAppLike.makeToast("登录信息过期，请重新登录");
                            ActivityUtils.logout(MeasureCholesterolActivity.this);
                            return;
                        }
                        MainAppLike.makeToast(e.getMessage());
                    }
                });
    }

    /**
     * Shows delete only for a known member who is the logged-in user or is marked is_old_member,
     * and a null member hides it. Since && binds tighter than ||, the test reads as member != null
     * && ((id != null && id == userId) || is_old_member). For example, member id 12 with user 12
     * shows the button, while member id 12 with user 30 and not an old member hides it.
     */
    private void hideDeleteRemarkBtn() {
        if (mFamilyExtra != null && (mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id.intValue() == UserStateHelper.getInstance().getUserId()
                || mFamilyExtra.is_old_member)) {
            mBtnDeleteRemark.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteRemark.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NewApi")
    public void remarkShowView(Cholesterol cholesterol) {
        // In detail mode the remark section is hidden when the record has no remark. A null record
        // leaves the section unchanged.
        if (mSingleView && cholesterol != null) {
            if (TextUtils.isEmpty(cholesterol.getRemark())) {
                mViewRemark.setVisibility(View.GONE);
            } else {
                mViewRemark.setVisibility(View.VISIBLE);
            }
        }
        mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        // Single view always shows delete here; callers then run hideDeleteRemarkBtn to apply
        // ownership.
        mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        if (view == mBtnCommit) {
            // Submitting a remark needs the server id from the upload, so taps before the upload
            // completes are ignored without a message.
            if (mCholesterolId != -1) {
                modifyCholesterol(mCholesterolId);
            }
        }
        // Both branches open the dialog, but its confirm handler sends a request only when
        // mCholesterol holds an id. With only mMeasureId set and the fetch still pending,
        // confirming just closes the dialog.
        if (view == mBtnDeleteRemark) {
            if (mCholesterol != null) {
                showDeleteDialog();
            } else if (mMeasureId != -1) {
                showDeleteDialog();
            } else {
                MainAppLike.makeToast("这条记录已删除");
            }
        }
    }

    public void updateData(FamilyExtra member, CholestenoneData data) {
        // Stores the member and reading. A null reading changes nothing but the member.
        mFamilyExtra = member;
        if (data != null) {
            mCholestenoneData = data;
            // Sets the "first_get_cholesterol" preference flag to true every time a reading
            // arrives.
            PreferenceUtils.putBoolean(this, "first_get_cholesterol", true);
            mTextState.setText("");
            // Placeholder text shown until updateEvaluation fills in the result or the failure
            // text.
            mTextDescription.setText("正在获取评估结果...");
            // One Date is used for both the display and the upload, so the shown date and time
            // match what the server receives.
            Date d = new Date();
            mTextDate.setText(TimeUtil.getDateYmd(d));
            mTextTime.setText(TimeUtil.getDateHm(d));
            mTextCholesterol.setText("" + data.cholestenone);
            addCholesterol(data, TimeUtil.getDateYmd(d), TimeUtil.getDateHmss(d));
        }
    }

    public void updateCholesterolPositon(Cholesterol cholesterol) {
        // Fixed labels, whatever the reading. Only the marker chosen from getRisk_grade changes;
        // for example, grade 2 shows mImageIndicator2 alone.
        mTextLowNumber.setText("5.2");
        mTextHighNumber.setText("6.2");

        int riskGrade = cholesterol.getRisk_grade();
        mImageIndicator1.setVisibility(0 == riskGrade ? View.VISIBLE : View.GONE);
        mImageIndicator2.setVisibility(2 == riskGrade ? View.VISIBLE : View.GONE);
        mImageIndicator4.setVisibility(3 == riskGrade ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the detail view from a stored record. getRiskGradeMessage drives both the state text
     * and the result text, which turns green only when the text equals exactly "正常" and red
     * otherwise, including when it is empty.
     */
    public void updateSingleData(Cholesterol cholesterol) {
        mTextState.setText("");

        mTextDescription.setText(cholesterol.getEvaluation_result());

        String strState = HealthParser.getRiskGradeMessage(cholesterol);
        mTextState.setText(strState);

        mTextResult.setText(strState);
        if (TextUtils.equals("正常", strState)) {
            mTextResult.setTextColor(getResources().getColor(R.color.background_uric_green));
        } else {
            mTextResult.setTextColor(getResources().getColor(R.color.red));
        }

        mEditRemark.setText(cholesterol.getRemark());
        // Making the field non-focusable turns the remark into read-only text.
        mEditRemark.setFocusable(false);

        updateCholesterolPositon(cholesterol);
        // Both the date and the time fields are derived from the record's single getRecord_time
        // value.
        mTextDate.setText(TimeUtil.getDateYMD(cholesterol.getRecord_time()));
        mTextTime.setText(TimeUtil.getTimeHMSByY(cholesterol.getRecord_time()));
        mTextCholesterol.setText("" + cholesterol.getRecord_value());
        remarkShowView(cholesterol);
    }

    /**
     * Runs after an upload response and may receive null when the server returned no data. Any
     * exception in the block is caught and replaced with the failure text.
     */
    public void updateEvaluation(Cholesterol cholesterol) {
        try {
            if (cholesterol != null) {
                // Set before the UI steps, so commit is enabled even if a later step in the block
                // throws.
                mCholesterolId = cholesterol.getCholesterol_id();
                String status = HealthParser.getRiskGradeMessage(cholesterol);
                mTextState.setText(status);

                mTextResult.setText(status);
                if (TextUtils.equals("正常", status)) {
                    mTextResult.setTextColor(getResources().getColor(R.color.background_uric_green));
                } else {
                    mTextResult.setTextColor(getResources().getColor(R.color.red));
                }

                mTextDescription.setText(cholesterol.getEvaluation_result());

                updateCholesterolPositon(cholesterol);
                // Grade 3 opens the consult dialog, whose cancel action leads on to the guide
                // dialog. Every other grade goes straight to the guide dialog.
                if (cholesterol.getRisk_grade() == 3) {
                    showConsultFDoctorDialog(status);
                } else {
                    showAddMeasureDialog();
                }
            } else {
                mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception e) {
            mTextDescription.setText("无法获取评估结果");
        }
    }

    /**
     * Builds the upload from the device model, the reading's device id, the formatted date and
     * time, the value and the member's user id. The remark starts as null and is added later by
     * modifyCholesterol. The other constant arguments are passed as they stand.
     */
    private void addCholesterol(CholestenoneData bloodSugarData, String date, String time) {
        mAddCholesterolRequest = new AddCholesterolRequest(
                Build.MODEL,
                "ANDROID",
                bloodSugarData.getDeviceID(),
                "10.1.0.2",
                date,
                time,
                1,
                bloodSugarData.cholestenone,
                mFamilyExtra.member_user_id,
                null);
        RetrofitManager.getInstance().getApiService().addCholesterol(mAddCholesterolRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setLoadingVisible(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        setLoadingVisible(false);
                    }
                })
                .subscribe(new SingleObserver<BaseResult<Cholesterol>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResult<Cholesterol> bloodPressureBaseResult) {
                        if (bloodPressureBaseResult.isSuccess()) {
                            // The grade message is spoken only for a successful result whose text
                            // is non-empty and not "无结果".
                            String status = HealthParser.getRiskGradeMessage(bloodPressureBaseResult.getData());
                            if (!TextUtils.isEmpty(status) && !status.equals("无结果")) {
                                BaiduTtsHelper.getInstance().speak(HealthParser.getRiskGradeMessage(bloodPressureBaseResult.getData()));
                            }
                        }

                        // Runs even when isSuccess is false. getData may then be null, and
                        // updateEvaluation shows the failure text.
                        updateEvaluation(bloodPressureBaseResult.getData());

                        // Checks for newly earned medals only after an upload response. A dialog
                        // appears only when the list has at least one medal.
                        mDisposable = RetrofitManager.getInstance().getApiService().fetchNewMedals()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                                    @Override
                                    public void accept(BaseResult<MedalPrices> baseResult) throws Exception {
                                        if (baseResult.isSuccess() && baseResult.getData() != null
                                                && baseResult.getData().getMedals().size() > 0) {
                                            GotMedalDialog gotMedalDialog = new GotMedalDialog(MeasureCholesterolActivity.this);
                                            gotMedalDialog.show();
                                            gotMedalDialog.setMedalPrices(baseResult.getData());
                                        }
                                    }
                                }, new RxException(new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        // Same 401 handling as the other requests: expired login
                                        // is reported and the user is logged out, and other errors
                                        // show the exception message.
                                        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
                                            MainAppLike.makeToast("登录信息过期，请重新登录");
                                            ActivityUtils.logout(MeasureCholesterolActivity.this);
                                            return;
                                        }
                                        MainAppLike.makeToast(throwable.getMessage());
                                    }
                                }, MeasureCholesterolActivity.this));
                    }

                    // On an upload error the description shows the "unable to get result" text.
                    @Override
                    public void onError(Throwable e) {
                        mTextDescription.setText("无法获取评估结果");
                    }
                });
    }

    /**
     * Sends the remark against the uploaded record's id, then finishes on success so the user
     * leaves after one submit.
     */
    private void modifyCholesterol(long id) {
        // Validation runs on trimmed text: blank input or text that CommAppUtils.emojiMatcher
        // flags is rejected with a toast and sends nothing.
        if (mEditRemark.getText().toString().trim().equals("")) {
            MainAppLike.makeToast("请填写备注");
            return;
        }

        if (CommAppUtils.emojiMatcher(mEditRemark.getText().toString().trim())) {
            MainAppLike.makeToast("存在非法字符,请重新输入");
            return;
        }

        // The untrimmed text is stored on the shared request from addCholesterol. A retry after a
        // failure overwrites the remark on that same object.
        mAddCholesterolRequest.setRemark(mEditRemark.getText().toString());
        RetrofitManager.getInstance().getApiService().updateCholesterolRemark(String.valueOf(id), mAddCholesterolRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        setLoadingVisible(true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        setLoadingVisible(false);
                    }
                })
                .subscribe(new SingleObserver<BaseResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResult<Boolean> bloodPressureBaseResult) {
                        if (bloodPressureBaseResult.isSuccess()) {
                            MainAppLike.makeToast("提交成功");
                            finish();
                        } else {
                            MainAppLike.makeToast("提交失败，请重新提交");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            MainAppLike.makeToast("登录信息过期，请重新登录");
                            ActivityUtils.logout(MeasureCholesterolActivity.this);
                            return;
                        }
                        MainAppLike.makeToast("提交失败，请重新提交");
                    }
                });
    }

    /**
     * 加入咨询付费医生提示
     */
    private void showConsultFDoctorDialog(String s) {
        // Created once and reused. The cancel listener chains to the guide dialog, matching the
        // non-grade-3 path in updateEvaluation, and only the state text is refreshed on each call.
        if (mConsultFDoctorDialog == null) {
            mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    showAddMeasureDialog();
                }
            });
        }
        mConsultFDoctorDialog.setState(s);
        mConsultFDoctorDialog.show();
    }

    /**
     * 加入提示完善引导
     */
    private void showAddMeasureDialog() {
        AddGuideDialogManager.getInstance().showMeasureDialog(this);
    }

    /**
     * Limits the remark to three visible lines. When the text wraps past three lines, one
     * character is removed. Calling setText inside afterTextChanged fires this watcher again, so
     * removal repeats one character at a time until the text fits.
     */
    TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable s) {

            //输入的最大行数

            int maxLine = 3;

            if (mEditRemark.getLineCount() > maxLine) {

                //删除多余输入的文字

                String etContent = s.toString();

                int cursorStart = mEditRemark.getSelectionStart();

                int cursorEnd = mEditRemark.getSelectionEnd();

                // With a collapsed cursor strictly inside the text, the character before it is
                // removed; for example, cursor 10 in 20 characters removes index 9. A cursor at
                // the end or a selection falls to the else branch, which drops the last character.
                if (cursorStart == cursorEnd && cursorStart < etContent.length() && cursorStart >= 1) {
                    etContent = etContent.substring(0, cursorStart - 1) + etContent.substring(cursorStart);
                } else {
                    etContent = etContent.substring(0, s.length() - 1);
                }

                mEditRemark.setText(etContent);

                // The cursor is moved to the end because setText resets the selection.
                mEditRemark.setSelection(mEditRemark.getText().length());

            }

        }

    };

    /**
     * 删除测量结果
     */

    private void showDeleteDialog() {
        // Built once and reused. Confirming dismisses the dialog first, then sends the delete
        // request, which shows the loading view for its duration.
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(this);
            mDeleteDialog.setTitle("确定要删除该条测量记录吗？");
            mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer layer) {
                    layer.dismiss();
                    // A null record or an id of -1 skips the request, so confirming only closes
                    // the dialog.
                    if (mCholesterol != null && mCholesterol.getCholesterol_id() != -1) {
                        RetrofitManager.getInstance().getApiService().deleteCholesterolData(mCholesterol.getCholesterol_id())
                                .subscribeOn(Schedulers.io())
                                .doOnSubscribe(new Consumer<Disposable>() {
                                    @Override
                                    public void accept(Disposable disposable) throws Exception {
                                        setLoadingVisible(true);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        setLoadingVisible(false);
                                    }
                                })
                                .subscribe(new SingleObserver<BaseResult<Boolean>>() {

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(BaseResult<Boolean> bloodPressureBaseResult) {
                                        if (bloodPressureBaseResult.isSuccess()) {
                                            MainAppLike.makeToast("删除成功");
                                            // RESULT_OK tells a caller that started this screen
                                            // for a result that the record was deleted.
                                            setResult(RESULT_OK);
                                            finish();
                                        } else {
                                            MainAppLike.makeToast("删除失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An expired login logs the user out; any other failure
                                        // shows the generic delete-failed toast.
                                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                                            MainAppLike.makeToast("登录信息过期，请重新登录");
                                            ActivityUtils.logout(MeasureCholesterolActivity.this);
                                            return;
                                        }
                                        MainAppLike.makeToast("删除失败");
                                    }
                                });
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

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    @Override
    public void onMenuClick(int menuIndex) {
        super.onMenuClick(menuIndex);
        // Index 0 is the history menu added in initState. It needs a member, so nothing opens when
        // mFamilyExtra is null.
        if (0 == menuIndex && null != mFamilyExtra) {
            Intent intent = HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 7);
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so the header follows the theme's current title-bar color.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }
}
