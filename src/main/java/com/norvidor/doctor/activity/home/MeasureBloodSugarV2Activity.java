/*
 * Shows one blood sugar reading in one of two modes, chosen by the single-view extra. In
 * measurement mode a fresh reading from the intent is shown, spoken aloud and posted with an add
 * request. The evaluation in the add response fills the result area and supplies the record id
 * that a later remark commit modifies. In single-view mode a stored record, passed in or fetched
 * by id, is shown read-only and can be deleted. Every server reply comes back through
 * onDataResonse and is dispatched by its result type. The click handler writes the oral-drug and
 * insulin choices into two int fields, which the modify request reads.
 */
package com.norvidor.doctor.activity.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.ConsultFDoctorDialog;
import com.norvidor.doctor.activity.home.adapter.AdditionGirdSugarAdapter;
import com.norvidor.doctor.activity.home.logic.AddGuideDialogManager;
import com.norvidor.doctor.activity.home.logic.AdditionGridManager;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.data.BloodSugarData;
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
import norvidor.protocal.foreground.request.JbAddBloodSugarRequest;
import norvidor.protocal.foreground.request.JbDeleteBloodSugarRequest;
import norvidor.protocal.foreground.request.JbGetBloodSugarDetailRequest;
import norvidor.protocal.foreground.request.JbModifyBloodSugarRequest;
import norvidor.protocal.foreground.request.entity.JbAddBloodSugarEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteBloodSugarEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodSugarDetailEntity;
import norvidor.protocal.foreground.request.entity.JbModifyBloodSugarEntity;

import model.BloodSugar;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class MeasureBloodSugarV2Activity extends YiBaoBaseActivity {
    /**
     * Intent extra keys read in onCreate; the family and data extras are required unless the
     * single-view flag is true.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_BLOODSUGAR = "bloodsugar";
    public static final String EXTRA_MEASURE_ID = "measure_id";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_BLOODSUGARTIME = "bloodsugartime";
    private FamilyExtra mFamilyExtra;
    private BloodSugarData mBloodSugarData;
    /**
     * Server id of the record made by the add request; it is assigned only in updateEvaluation,
     * and a commit sends nothing while it is empty.
     */
    private String mBloodSugarId;
    private ScrollView mScrollview;
    private TextView mTextDate, mTextTime, mTextState, mTextNouseLine, mTextjinjectionLine;
    private TextView mTextDescription;
    private TextView mTextBloodSugar;
    private TextView mTextUnit;
    private EditText mEditBloodSugarSport;
    private EditText mEditBloodSugarFood;
    private Button mBtnNoUse;
    private Button mBtnUse;
    private Button mBloodNoJinjection;
    private Button mBloodJinJection;
    private EditText mEditeOther;
    private TextView mTextTimePosition;
    private View mBtnCommit, mBtnRestart;
    private View mBtnOther;
    private ImageView mImageIndicator1;
    private ImageView mImageIndicator2;
    private Button mBtnDeleteRemark;
    private ConsultFDoctorDialog mConsultFDoctorDialog;
    /**
     * True for the read-only detail screen; it decides which widgets show, whether choice buttons
     * restyle on click, and whether onCreate demands the family and reading.
     */
    private boolean mSingleView = false;
    /**
     * Stored record shown in single view, taken from the intent or from the detail response; the
     * delete dialog reads its id through getBloodSugar.
     */
    private BloodSugar mBloodSugar;
    /**
     * Starts empty and is overwritten from the intent in measurement mode, where it can become
     * null if the extra is absent; initState checks for that.
     */
    private String mBloodSugarTime = "";
    private View mViewLoading;
    View mLayoutHead;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdSugarAdapter mAdditionGirdSugarAdapter;
    private View mViewAdditionArea;
    private View mViewSport, mViewFood, mViewOral, mViewInsulinum, mViewOther, mViewRemark;
    private View mViewbBreakFast;
    private NormalDialog mDeleteDialog;
    /**
     * Record id used to fetch the detail when no BloodSugar object came with the intent.
     */
    private String mMeasureId;
    /**
     * Holds only the latest medal-fetch subscription, disposed in onDestroy.
     */
    private Disposable mDisposable;

    /**
     * 0 means not chosen, 1 is set by mBtnNoUse and 2 by mBtnUse; mInsulin below uses the same
     * values for the two injection buttons, and a 0 is left out of the modify request.
     */
    private int mOraldrug = 0;
    private int mInsulin = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mBloodSugarData = (BloodSugarData) getIntent().getSerializableExtra(EXTRA_DATA);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mBloodSugar = (BloodSugar) getIntent().getSerializableExtra(EXTRA_BLOODSUGAR);
        mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);
        // Measurement mode cannot run without the family and the reading, so it closes before the
        // layout is inflated; single view goes on even with no extras and initState decides later
        // whether there is anything to show.
        if (!mSingleView) {
            mBloodSugarTime = getIntent().getStringExtra(EXTRA_BLOODSUGARTIME);
            if (mFamilyExtra == null || mBloodSugarData == null) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_measure_blood_sugar_v2);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        // Every view field used by initState and the click handler is assigned here, so this must
        // run before them.
        mScrollview = (ScrollView) findViewById(R.id.scrollow_view);
        mScrollview.scrollTo(0, 0);
        mTextDate = (TextView) findViewById(R.id.date_text);
        mTextTime = (TextView) findViewById(R.id.time_text);
        mBtnDeleteRemark = (Button) findViewById(R.id.pressure_delete_remark);
        mTextState = (TextView) findViewById(R.id.text_state);
        mImageIndicator1 = (ImageView) findViewById(R.id.image_indicator_sugar_other1);
        mImageIndicator2 = (ImageView) findViewById(R.id.image_indicator_sugar_other2);
        mTextNouseLine = (TextView) findViewById(R.id.blood_nouse_line);
        mTextjinjectionLine = (TextView) findViewById(R.id.blood_noinjection_line);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextBloodSugar = (TextView) findViewById(R.id.text_blood_sugar);
        mTextUnit = (TextView) findViewById(R.id.text_unit);
        mEditBloodSugarSport = (EditText) findViewById(R.id.blood_sugar_edit_sport);
        mEditBloodSugarFood = (EditText) findViewById(R.id.blood_sugar_edit_food);
        mBtnNoUse = (Button) findViewById(R.id.blood_sugar_nouse);
        mBtnUse = (Button) findViewById(R.id.blood_sugar_use);
        mBloodNoJinjection = (Button) findViewById(R.id.blood_sugar_noinjection);
        mBloodJinJection = (Button) findViewById(R.id.blood_sugar_injection);
        mEditeOther = (EditText) findViewById(R.id.blood_sugar_othercontext);
        mTextTimePosition = (TextView) findViewById(R.id.bloodsugar_timeposition);
        mViewSport = findViewById(R.id.sport_view);
        mViewFood = findViewById(R.id.food_view);
        mViewOral = findViewById(R.id.oral_view);
        mViewInsulinum = findViewById(R.id.insulinum_view);
        mViewOther = findViewById(R.id.other_view);
        mViewRemark = findViewById(R.id.remark_view);
        // The commit button's id is taken from the norvidor.protocal R class, not the app's own R.
        mBtnCommit = findViewById(norvidor.protocal.R.id.btn_commit);
        mBtnRestart = findViewById(R.id.btn_restart);
        mBtnOther = findViewById(R.id.btn_other);
        mViewLoading = findViewById(R.id.view_loading);
        mViewAdditionArea = findViewById(R.id.view_addition);
        mViewbBreakFast = findViewById(R.id.blood_sugar_break);
        mLayoutHead = findViewById(R.id.layout_head);
        // All listeners point at this activity, and onClick tells the sources apart by reference.
        mBtnRestart.setOnClickListener(this);
        mBtnOther.setOnClickListener(this);
        mBtnCommit.setOnClickListener(this);
        mBtnDeleteRemark.setOnClickListener(this);
        mBtnNoUse.setOnClickListener(this);
        mBtnUse.setOnClickListener(this);
        mBloodNoJinjection.setOnClickListener(this);
        mBloodJinJection.setOnClickListener(this);
        mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);
        // The cast requires the grid's parent in the layout to be a LinearLayout; any other parent
        // throws a ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);
        // Four columns, filled from the list AdditionGridManager returns for blood sugar.
        mNoScrollGridView.setNumColumns(4);
        mAdditionGirdSugarAdapter = new AdditionGirdSugarAdapter(this);
        mAdditionGirdSugarAdapter.updateData(AdditionGridManager.getBloddSugarList());
        mNoScrollGridView.setAdapter(mAdditionGirdSugarAdapter);
    }

    @Override
    public void initState() {
        // The time-point label comes from the record in single view and from the intent's time
        // text in measurement mode.
        if (mSingleView) {
            setTitle("血糖详情");
            if (mBloodSugar != null && mBloodSugar.getTime_point() != null) {
                mTextTimePosition.setText(CommAppUtils.bloodSugarTimePoint(mBloodSugar.getTime_point()) + "血糖");
            }
        } else {
            setTitle("测量结果");
            setTitleMenu(0, "历史记录");
            mTextTimePosition.setText(mBloodSugarTime + "血糖");
        }

        setTitleBarVisible(true);
        // Runs before any data is loaded; in measurement mode it only sets the commit and delete
        // buttons and the focusability of the inputs.
        remarkShowView(mBloodSugar);
        // The branches go in priority order: a fresh reading is uploaded first, then a passed
        // record is shown, then a record is fetched by id, and with none of these the screen
        // closes. For example, single view with only a measure id takes the third branch and fills
        // the views when the detail result arrives.
        if (mBloodSugarData != null && mBloodSugarTime != null) {
            // The time text is turned into the int time point that the add request carries.
            updateData(mFamilyExtra, CommAppUtils.bloodSugarTime(mBloodSugarTime), mBloodSugarData);
            String tts = "您的血糖为" + mBloodSugarData.bloodSugar + "mmol/L";
            // Any speech the helper is still playing is stopped before the new reading is
            // announced.
            BaiduTtsHelper.getInstance().stop();
            BaiduTtsHelper.getInstance().speak(tts);
        } else if (mBloodSugar != null) {
            updateSingleData(mBloodSugar);
            hideDeleteRemarkBtn();
        } else if (!TextUtils.isEmpty(mMeasureId)) {
            hideDeleteRemarkBtn();
            getBloodSugarDetail(mMeasureId);
        } else {
            finish();
        }

        // The addition grid is hidden in both modes when the helper reports the flag.
        if (EcardListHelper.getInstance().isHideLaobai()) {
            mViewAdditionArea.setVisibility(View.GONE);
        }
    }

    /**
     * Despite its name, this can also show the delete button: && binds tighter than ||, so an old
     * member alone is enough, and otherwise the member's id must equal the logged-in user's id. A
     * null family always hides it.
     */
    private void hideDeleteRemarkBtn() {
        if (mFamilyExtra == null) {
            mBtnDeleteRemark.setVisibility(View.GONE);
            return;
        }
        if (mFamilyExtra.is_old_member ||
                mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId()) {
            mBtnDeleteRemark.setVisibility(View.VISIBLE);
        } else {
            mBtnDeleteRemark.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The head colour is set again on every resume, so a theme change made on another screen
        // shows on return.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        if (v == mBtnCommit) {
            // A commit needs at least one remark: sport, food or other text after trimming, or an
            // oral or insulin choice.
            if (mEditBloodSugarSport.getText().toString().trim().equals("")
                    && mEditBloodSugarFood.getText().toString().trim().equals("")
                    && mOraldrug == 0
                    && mInsulin == 0
                    && mEditeOther.getText().toString().trim().equals("")) {
                MainAppLike.makeToast("请填写备注");

                return;
            }
            // Before the add response has supplied the server id, a commit sends nothing and shows
            // no message.
            if (!TextUtils.isEmpty(mBloodSugarId)) {
                modifyBloodSugar(mBloodSugarId);
            }
        }

        // Delete is offered only when a stored record is loaded.
        if (v == mBtnDeleteRemark && mBloodSugar != null) {
            showDeleteDialog();
        }
        // Each choice button stores its value in both modes, but only measurement mode restyles
        // the pair to show the selection.
        if (v == mBtnNoUse) {
            mOraldrug = 1;
            if (!mSingleView)
                updateBtnState(mBtnNoUse);
        }
        if (v == mBtnUse) {
            mOraldrug = 2;
            if (!mSingleView)
                updateBtnState(mBtnUse);
        }
        if (v == mBloodNoJinjection) {
            mInsulin = 1;
            if (!mSingleView)
                updateBtnState(mBloodNoJinjection);
        }
        if (v == mBloodJinJection) {
            mInsulin = 2;
            if (!mSingleView)
                updateBtnState(mBloodJinJection);
        }
    }

    @SuppressLint("NewApi")
    public void remarkShowView(BloodSugar bloodSugar) {
        // Text remarks are compared with the empty string, so a null remark counts as filled and
        // its row stays visible.
        if (mSingleView && bloodSugar != null) {
            mViewSport.setVisibility("".equals(bloodSugar.getSport_remark()) ? View.GONE : View.VISIBLE);
            mViewFood.setVisibility("".equals(bloodSugar.getFood_remark()) ? View.GONE : View.VISIBLE);
            mViewOral.setVisibility((bloodSugar.getMedicine_remark() == 0) ? View.GONE : View.VISIBLE);
            mViewInsulinum.setVisibility((bloodSugar.getInsulin_remark() == 0) ? View.GONE : View.VISIBLE);
            mViewOther.setVisibility("".equals(bloodSugar.getOther_remark()) ? View.GONE : View.VISIBLE);

            // The remarks header shows if any one of the five remark fields is set, and hides when
            // all are empty or zero.
            if (!("".equals(bloodSugar.getSport_remark())) ||
                    !("".equals(bloodSugar.getFood_remark())) ||
                    !(bloodSugar.getMedicine_remark() == 0) ||
                    !(bloodSugar.getInsulin_remark() == 0) ||
                    !("".equals(bloodSugar.getOther_remark()))) {
                mViewRemark.setVisibility(View.VISIBLE);
            } else {
                mViewRemark.setVisibility(View.GONE);
            }
            mTextNouseLine.setVisibility(View.GONE);
            mTextjinjectionLine.setVisibility(View.GONE);
            // Only the chosen answer is shown: 1 shows the no-use button, and any other value
            // shows the use button. A value of 0 also shows the use button, but its whole row was
            // hidden above.
            if (bloodSugar.getMedicine_remark() == 1) {
                mBtnNoUse.setVisibility(View.VISIBLE);
                mBtnNoUse.setGravity(Gravity.BOTTOM);
                mBtnUse.setVisibility(View.GONE);
                mBtnNoUse.setBackgroundResource(R.drawable.me_icom_white);
            } else {
                mBtnNoUse.setVisibility(View.GONE);
                mBtnUse.setVisibility(View.VISIBLE);
                mBtnUse.setGravity(Gravity.BOTTOM);
                mBtnUse.setBackgroundResource(R.drawable.me_icom_white);
            }

            if (bloodSugar.getInsulin_remark() == 1) {
                mBloodNoJinjection.setVisibility(View.VISIBLE);
                mBloodNoJinjection.setGravity(Gravity.BOTTOM);
                mBloodJinJection.setVisibility(View.GONE);
                mBloodNoJinjection.setBackgroundResource(R.drawable.me_icom_white);
            } else {
                mBloodNoJinjection.setVisibility(View.GONE);
                mBloodJinJection.setVisibility(View.VISIBLE);
                mBloodJinJection.setGravity(Gravity.BOTTOM);
                mBloodJinJection.setBackgroundResource(R.drawable.me_icom_white);
            }
        }
        // These lines run in both modes, making single view read-only and leaving commit only in
        // measurement mode.
        mBtnCommit.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mBtnDeleteRemark.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        mEditBloodSugarSport.setFocusable(!mSingleView);
        mEditBloodSugarFood.setFocusable(!mSingleView);
        mEditeOther.setFocusable(!mSingleView);
        mBtnNoUse.setFocusable(!mSingleView);
        mBtnUse.setFocusable(!mSingleView);
        mBloodNoJinjection.setFocusable(!mSingleView);
        mBloodJinJection.setFocusable(!mSingleView);
    }

    @SuppressLint("NewApi")
    public void updateBtnState(View view) {
        // The clicked button and its partner are restyled together, so only one of a pair looks
        // selected. Any view outside the oral pair falls to the insulin branch. For example,
        // clicking mBtnUse gives mBtnNoUse blood_selected_wl with new_text_gray, and mBtnUse
        // blood_selected_gr with textcolor_gray.
        if (view == mBtnNoUse || view == mBtnUse) {
            mBtnNoUse.setBackgroundResource((view == mBtnNoUse) ? R.drawable.blood_selected_gl : R.drawable.blood_selected_wl);
            mBtnUse.setBackgroundResource((view == mBtnNoUse) ? R.drawable.blood_selected_wr : R.drawable.blood_selected_gr);
            mBtnNoUse.setTextColor(getResources().getColor((view == mBtnNoUse) ? R.color.textcolor_gray : R.color.new_text_gray));
            mBtnUse.setTextColor(getResources().getColor((view == mBtnNoUse) ? R.color.new_text_gray : R.color.textcolor_gray));
        } else {
            mBloodNoJinjection.setBackgroundResource((view == mBloodNoJinjection) ? R.drawable.blood_selected_gl : R.drawable.blood_selected_wl);
            mBloodJinJection.setBackgroundResource((view == mBloodNoJinjection) ? R.drawable.blood_selected_wr : R.drawable.blood_selected_gr);
            mBloodNoJinjection.setTextColor(getResources().getColor((view == mBloodNoJinjection) ? R.color.textcolor_gray : R.color.new_text_gray));
            mBloodJinJection.setTextColor(getResources().getColor((view == mBloodNoJinjection) ? R.color.new_text_gray : R.color.textcolor_gray));
        }
    }

    public void updateData(FamilyExtra familyExtra, int timePoint, BloodSugarData bloodSugarData) {
        mFamilyExtra = familyExtra;
        if (bloodSugarData != null) {
            mBloodSugarData = bloodSugarData;
            // Sets the "first_get_pressure" preference to true each time a reading is shown here.
            PreferenceUtils.putBoolean(MeasureBloodSugarV2Activity.this, "first_get_pressure", true);
            mTextState.setText("");
            mTextDescription.setText("正在获取评估结果...");
            // The device's current time becomes the record time: it is shown as date and
            // hours:minutes, and sent with seconds included.
            Date date = new Date();
            mTextDate.setText(TimeUtil.getDateYmd(date));
            mTextTime.setText(TimeUtil.getDateHm(date));
            mTextBloodSugar.setText(bloodSugarData.bloodSugar + "");
            // The upload is queued here, and its evaluation arrives later in onDataResonse.
            addBloodSugar(mBloodSugarData, timePoint, TimeUtil.getDateYmd(date), TimeUtil.getDateHmss(date));

            // 1 = mmol/L, 2 = mg/dL
            updateBloodSugar(bloodSugarData.useMmolUnit ? 1 : 2);
        }
    }

    public void updateEvaluation(BloodSugar bloodSugar) {
        try {
            if (bloodSugar != null) {
                // The id is stored before the risk is parsed, so a later exception in this block
                // does not stop a commit.
                mBloodSugarId = bloodSugar.getBlood_sugar_id();
                String risk = HealthParser.getRiskGradeMessage(bloodSugar);
                mTextState.setText(risk);
                mTextDescription.setText(bloodSugar.getEvaluation_result());
                updatePressurePositon(bloodSugar.getRisk_grade());

                int risk_grade = bloodSugar.getRisk_grade();
                // Grades -1 and 0 open the guide dialog directly; any other grade first opens the
                // consult dialog, titled with the risk message.
                if (risk_grade == -1 || risk_grade == 0) {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureBloodSugarV2Activity.this);
                } else {
                    showConsultFDoctorDialog(risk);
                }
            } else {
                mTextDescription.setText("无法获取评估结果");
            }
        } catch (Exception ex) {
            mTextDescription.setText("无法获取评估结果");
        }
    }

    public void updatePressurePositon(Integer risk) {
        // The Integer is unboxed for the comparison, so a null grade throws here; grade 0 shows
        // the first indicator, and any other grade shows the second.
        mImageIndicator1.setVisibility((risk == 0) ? View.VISIBLE : View.GONE);
        mImageIndicator2.setVisibility((risk == 0) ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("NewApi")
    public void updateSingleData(BloodSugar bloodSugar) {
        mTextState.setText("");
        mTextDescription.setText(bloodSugar.getEvaluation_result());
        String risk = HealthParser.getRiskGradeMessage(bloodSugar);
        mTextState.setText(risk);
        updatePressurePositon(bloodSugar.getRisk_grade());
        mTextDate.setText(bloodSugar.getRecord_date());
        // Only an H:M:S value gets through, trimmed to hours and minutes; for example "08:30:15"
        // shows "08:30", while "08:30" leaves the time text unchanged.
        if (bloodSugar.getRecord_time() != null) {
            String[] arr = bloodSugar.getRecord_time().split(":");
            if (arr != null && arr.length == 3) {
                String time = arr[0] + ":" + arr[1];
                mTextTime.setText(time);
            }
        }
        mTextBloodSugar.setText(bloodSugar.getRecord_value() + "");
        mEditBloodSugarSport.setText(bloodSugar.getSport_remark());
        mEditBloodSugarFood.setText(bloodSugar.getFood_remark());
        mEditeOther.setText((bloodSugar.getOther_remark()));
        // The unit comes from the stored record, using the same 1 and 2 codes as a fresh reading.
        updateBloodSugar(bloodSugar.getSugar_unit());
        // Runs again now that the real record is known, so the empty remark rows can be hidden.
        remarkShowView(bloodSugar);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // The result types are checked in turn; only the last pair is chained with else, and each
        // reply matches one type.
        if (result instanceof JbAddBloodSugarRequest.Result) {
            JbAddBloodSugarRequest.Result result1 = (JbAddBloodSugarRequest.Result) result;
            // The evaluation is applied before ret_code is checked, so a failed add with no record
            // shows the failure text.
            updateEvaluation(result1.mBloodSugar);
            // Speech and the points toast happen only when the add succeeded, and the placeholder
            // risk text "无结果" is not spoken.
            if (result1.ret_code == 0) {
                String str = HealthParser.getRiskGradeMessage(result1.mBloodSugar);
                if (!TextUtils.isEmpty(str) && !str.equals("无结果")) {
                    BaiduTtsHelper.getInstance().speak(HealthParser.getRiskGradeMessage(result1.mBloodSugar));
                }
                // 积分信息
                if (!EcardListHelper.getInstance().isHideTaskScore() && result1.mBloodSugar.getTask_score() != null && result1.mBloodSugar.getTask_score() > 0) {
                    MainAppLike.showToastCenter("恭喜,收获" + result1.mBloodSugar.getTask_score() + "积分～");
                }
            }


            // New medals are fetched after every add response, whatever its ret_code. The call
            // runs on the IO scheduler and its result comes back on the main thread. The dialog
            // opens only when at least one medal is returned, and errors are ignored.
            mDisposable = RetrofitManager.getInstance().getApiService()
                    .fetchNewMedals()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<MedalPrices>>() {

                        @Override
                        public void accept(BaseResult<MedalPrices> result) throws Exception {
                            if (result.isSuccess() &&
                                    result.getData() != null &&
                                    result.getData().getMedals().size() > 0) {
                                GotMedalDialog dialog = new GotMedalDialog(MeasureBloodSugarV2Activity.this);
                                dialog.show();
                                dialog.setMedalPrices(result.getData());
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }
        if (result instanceof JbDeleteBloodSugarRequest.Result) {
            setLoadingVisible(false);
            JbDeleteBloodSugarRequest.Result result1 = (JbDeleteBloodSugarRequest.Result) result;
            // On success the screen closes with RESULT_OK, so the screen that launched it receives
            // that result.
            if (result1.ret_code == 0) {
                MainAppLike.makeToast("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                MainAppLike.makeToast("删除失败");
            }
        }
        if (result instanceof JbModifyBloodSugarRequest.Result) {
            setLoadingVisible(false);
            JbModifyBloodSugarRequest.Result result1 = (JbModifyBloodSugarRequest.Result) result;
            // Success closes the screen; a failure keeps the remarks so the user can submit again.
            if (result1.ret_code == 0) {
                MainAppLike.makeToast("提交成功");
                finish();
            } else {
                MainAppLike.makeToast("提交失败，请重新提交");
            }
        } else if (result instanceof JbGetBloodSugarDetailRequest.Result) {
            setLoadingVisible(false);
            JbGetBloodSugarDetailRequest.Result result1 = (JbGetBloodSugarDetailRequest.Result) result;
            if (result1.ret_code == 0 && result1.mBloodSugar != null) {
                // A success reply without an id is treated as a deleted record: a toast shows and
                // the views stay empty.
                if (result1.mBloodSugar.getBlood_sugar_id() == null) {
                    MainAppLike.makeToast("详细记录已被删除");
                    return;
                } else {
                    // The time-point label is set here, because initState sets it from the record
                    // only when one was passed in.
                    mTextTimePosition.setText(CommAppUtils.bloodSugarTimePoint(result1.mBloodSugar.getTime_point()) + "血糖");
                    mBloodSugar = result1.mBloodSugar;
                    updateSingleData(mBloodSugar);
                    hideDeleteRemarkBtn();
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        // Disposing stops a late medal response from opening a dialog on a finished activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        BaiduTtsHelper.getInstance().stop();
        super.onDestroy();
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Menu id 0 is the history item added in initState in measurement mode; it opens the
        // health monitor for this family.
        if (id == 0) {
            if (mFamilyExtra != null) {
                startActivity(HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 1));
            }
        }
    }

    private void updateBloodSugar(int type) {
        // Any code other than 1 or 2, such as an unset 0, leaves the unit label blank.
        if (type == 1) {
            mTextUnit.setText("mmol/L");
        } else if (type == 2) {
            mTextUnit.setText("mg/dL");
        } else {
            mTextUnit.setText("");
        }
    }

    /**
     * Uses mFamilyExtra without a null check; measurement mode gets here only after onCreate has
     * ensured it is set.
     */
    private void addBloodSugar(BloodSugarData bloodSugarData, int timePoint, String date, String time) {
        if (bloodSugarData != null) {
            JbAddBloodSugarRequest request = new JbAddBloodSugarRequest();
            JbAddBloodSugarEntity entity = new JbAddBloodSugarEntity();
            entity.setRecord_date(date);
            entity.setRecord_time(time);
            entity.setTime_point(timePoint);
            entity.setRecord_value(bloodSugarData.bloodSugar);
            entity.setSugar_unit(bloodSugarData.useMmolUnit ? 1 : 2);
            // The input type sent is the device id of the reading.
            entity.setInput_type(bloodSugarData.getDeviceID());
            entity.setMember_user_id(mFamilyExtra.member_user_id);
            // The body is built from the request key and the entity, then queued; the reply is
            // handled by onDataResonse.
            JSONObject json = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, json);
        }
    }

    private void getBloodSugarDetail(String bloodSugarId) {
        JbGetBloodSugarDetailRequest request = new JbGetBloodSugarDetailRequest();
        JbGetBloodSugarDetailEntity entity = new JbGetBloodSugarDetailEntity();
        entity.setBlood_sugar_id(bloodSugarId);
        JSONObject json = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, json);
        // The loading view stays visible until the detail result hides it.
        setLoadingVisible(true);
    }

    private void modifyBloodSugar(String bloodSugarId) {
        JbModifyBloodSugarRequest request = new JbModifyBloodSugarRequest();
        JbModifyBloodSugarEntity entity = new JbModifyBloodSugarEntity();
        entity.setBlood_sugar_id(bloodSugarId);
        // The trimmed text remarks are always sent, even when empty, while the two choice fields
        // are sent only when a button was pressed.
        entity.setSport_remark(mEditBloodSugarSport.getText().toString().trim());
        entity.setFood_remark(mEditBloodSugarFood.getText().toString().trim());
        if(mOraldrug!=0) {
            entity.setMedicine_remark(mOraldrug);
        }
        if(mInsulin!=0){
            entity.setInsulin_remark(mInsulin);
        }
        entity.setOther_remark(mEditeOther.getText().toString().trim());
        JSONObject json = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, json);
        // The loading view is hidden again when the modify result arrives.
        setLoadingVisible(true);
    }

    private void showConsultFDoctorDialog(String title) {
        // The dialog is built once and reused, and later calls only change its title. Cancelling
        // it opens the guide dialog, the same one low-risk results get directly.
        if (mConsultFDoctorDialog == null) {
            mConsultFDoctorDialog = new ConsultFDoctorDialog(this);
            mConsultFDoctorDialog.setClickCancelListener(new YiBaoDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    AddGuideDialogManager.getInstance().showMeasureDialog(MeasureBloodSugarV2Activity.this);
                }
            });
        }
        mConsultFDoctorDialog.setState(title);
        mConsultFDoctorDialog.show();
    }

    private void showDeleteDialog() {
        // Built once; every later delete click reuses it.
        if (mDeleteDialog == null) {
            mDeleteDialog = new NormalDialog(this);
            mDeleteDialog.setTitle("确定要删除该条测量记录吗？");
            mDeleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer layer) {
                    // The id is read again when Yes is pressed; with no id the dialog just closes
                    // and no request is sent.
                    if (getBloodSugar(MeasureBloodSugarV2Activity.this).getBlood_sugar_id() != null) {
                        JbDeleteBloodSugarRequest request = new JbDeleteBloodSugarRequest();
                        JbDeleteBloodSugarEntity entity = new JbDeleteBloodSugarEntity();
                        entity.setBlood_sugar_id(getBloodSugar(MeasureBloodSugarV2Activity.this).getBlood_sugar_id());
                        JSONObject json = new PostDataCreator().getPostData(request.getKey(), entity);
                        addRequest(request, json);
                        // The loading view is hidden again when the delete result arrives.
                        setLoadingVisible(true);
                    }
                    layer.dismiss();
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
     * Static accessor that returns the record field of the given activity; the delete dialog's
     * listener uses it to read the current record.
     */
    public static BloodSugar getBloodSugar(MeasureBloodSugarV2Activity activity) {
        return activity.mBloodSugar;
    }
}
