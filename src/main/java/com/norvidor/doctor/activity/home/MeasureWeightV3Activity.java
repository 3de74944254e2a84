/*
 * Shows the result of a body-fat scale measurement, taken from one of three sources: a fresh
 * reading from the scale in EXTRA_DATA, a stored record in EXTRA_WEIGHT, or a record id in
 * EXTRA_MEASURE_ID that is fetched from the server. A fresh reading is shown, spoken aloud and
 * posted to the server. The server's reply carries comparison values, and these drive the
 * comparison texts, the rebuilt indicator rows, the follow-up dialogs and a medal check. The
 * header comes from one of two ViewStubs, chosen by whether the data has a score above zero. The
 * indicator rows are sorted into higher, normal and out-of-range groups, and the rows behave like
 * an accordion. mFamilyExtra is required throughout, and the screen finishes without it.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.ActivityUtils;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.dialog.CloseDialogListener;
import com.norvidor.doctor.activity.dialog.MeasureWeightAlertDialog;
import com.norvidor.doctor.activity.dialog.MeasureWeightErrorDialog;
import com.norvidor.doctor.activity.dialog.MeasureWeightIntervalDialog;
import com.norvidor.doctor.activity.home.adapter.AdditionGirdAdapter;
import com.norvidor.doctor.activity.home.content.ItemBMIContent;
import com.norvidor.doctor.activity.home.content.ItemBaseContent;
import com.norvidor.doctor.activity.home.content.ItemBodyAgeContent;
import com.norvidor.doctor.activity.home.content.ItemBoneContent;
import com.norvidor.doctor.activity.home.content.ItemFatContent;
import com.norvidor.doctor.activity.home.content.ItemFatFreeWeightContent;
import com.norvidor.doctor.activity.home.content.ItemMetabolicContent;
import com.norvidor.doctor.activity.home.content.ItemMoistureContent;
import com.norvidor.doctor.activity.home.content.ItemProteinContent;
import com.norvidor.doctor.activity.home.content.ItemSkeletalMuscleContent;
import com.norvidor.doctor.activity.home.content.ItemSkinContent;
import com.norvidor.doctor.activity.home.content.ItemVisceralContent;
import com.norvidor.doctor.activity.home.content.ItemWeightContent;
import com.norvidor.doctor.activity.home.logic.AdditionGridManager;
import com.norvidor.doctor.activity.personal.HealthMonitorActivity;
import com.norvidor.doctor.bluetooth.data.FatScaleData;
import com.norvidor.doctor.common.BaiduTtsHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.mvp.data.BaseResult;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.entity.MedalPrices;
import com.norvidor.doctor.mvp.mvp.dialog.GotMedalDialog;
import com.norvidor.doctor.view.NoScrollGridView;
import com.norvidor.doctor.view.RiseNumberTextView;
import com.norvidor.xingye.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import norvidor.PreferenceUtils;
import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbAddWeightRequest;
import norvidor.protocal.foreground.request.JbDeleteWeightRequest;
import norvidor.protocal.foreground.request.JbGetWeightDetailRequest;
import norvidor.protocal.foreground.request.entity.JbAddWeightEntity;
import norvidor.protocal.foreground.request.entity.JbDeleteWeightEntity;
import norvidor.protocal.foreground.request.entity.JbGetWeightDetailEntity;

import model.Weight;

/*
* 自动测量体重电子秤v3版本
* */
public class MeasureWeightV3Activity extends YiBaoBaseAutoSizeActivity implements ItemBaseContent.ItemClickListener {

    private Button mBtnMeasureAgain;
    private RiseNumberTextView mTextWeight; //体重
    private RiseNumberTextView mRtvBodyScore; //身体得分
    private TextView mTextFat; //脂肪
    private TextView mTextBMI; //bmi
    private TextView mTextWeightCompare; //体重改变比较
    private TextView mTextFeedback; //反馈语
    private TextView mTextDate;
    private View mViewCompareArea;
    private View mViewAdditionArea;
    private AdditionGirdAdapter mAdditionGirdAdapter;
    private NoScrollGridView mNoScrollGridView;
    private LinearLayout mItemContainerHigher;
    private LinearLayout mItemContainerOut;
    private LinearLayout mItemContainer;
    private List<ItemBaseContent> mItemBaseContentHigher = new ArrayList<>(); //高级指标的添加
    private List<ItemBaseContent> mItemBaseContentOut = new ArrayList<>(); //未达标项目
    private List<ItemBaseContent> mItemBaseContent = new ArrayList<>(); //正常的itemBaseContent
    private TextView mTvOutCount;
    private TextView mTvHigherCount;
    private TextView mTvNormalCount;
    private View mLayoutNormal;
    private View mLayoutOut;
    private TextView mTvDateOut;
    private View mViewDelete;
    private View mLayoutDelete;
    private TextView mTvCompareFatpercenter;
    private View mLayoutHigher;
    /**
     * True in detail mode for one stored record: the compare and follow-up areas are hidden, the
     * history menu is skipped, and the delete layout may be shown.
     */
    private boolean mSingleView = false;
    private View mViewSperatorNormal;
    /**
     * Only one of this stub and mLayoutHeadOld is inflated, chosen in initResultView. The header
     * fields that belong to the other stub stay null.
     */
    private ViewStub mLayoutHeadNew;
    private TextView mTvMeasureTime;
    private ImageView mIvBodyShape;
    private TextView mTvBodyShape;
    private ImageView mIvBodyShapeExp;
    private ViewStub mLayoutHeadOld;

    /**
     * Intent extra keys read in onCreate. EXTRA_DATA carries a fresh FatScaleData, EXTRA_WEIGHT a
     * stored Weight and EXTRA_MEASURE_ID the id of a record to fetch.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_WEIGHT = "weight";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_MEASURE_ID = "measure_id";
    public static final String EXTRA_IS_PHYSICAL_REPORT = "is_physical_reprot";
    private View mLayoutHead;
    private MeasureWeightErrorDialog mErrorDialog;

    /**
     * Required: onCreate finishes when it is absent. It supplies the member id for uploads and the
     * user height that decides whether BMI can be shown.
     */
    private FamilyExtra mFamilyExtra;
    private FatScaleData mFatScaleData;
    private Weight mWeight; //详情传入的对象
    /**
     * The id of the record the server returned for the latest evaluation. The error and
     * only-weight dialogs delete this record when the user cancels.
     */
    private String mNewWightId;
    private MeasureWeightAlertDialog mAlertDialog;
    private MeasureWeightIntervalDialog mIntervalDialog;
    private String mMeasureId;
    /**
     * Holds the medal-fetch subscription so onDestroy can dispose it.
     */
    private Disposable mDisposable;
    private boolean mIsPhysicalReport = false; //是否是体质报告
    private boolean mIsNewHeader = false; //是否是新的header 有时间显示的进入

    /**
     * Fills the three-column follow-up grid. A click is matched on the item's display text, so a
     * label that differs from these literal strings falls into default and does nothing.
     */
    @Override
    public void initManager() {
        mAdditionGirdAdapter = new AdditionGirdAdapter(this);
        mAdditionGirdAdapter.updateData(AdditionGridManager.getWeightList());
        mNoScrollGridView.setAdapter(mAdditionGirdAdapter);
        mAdditionGirdAdapter.setItemClickListener(new AdditionGirdAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String name) {
                switch (name) {
                    case "继续测量":
                        finish();
                        break;
                    case "再来一台":
                        ActivityUtils.goToActivity("健康设备", MeasureWeightV3Activity.this);
                        break;
                    case "查看历史数据":
                        startActivity(HealthMonitorActivity.getLauncherIntent(MeasureWeightV3Activity.this, mFamilyExtra, 2));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sets the title for the mode and then picks the data source in priority order: the fresh
     * scale reading, then the passed Weight, then a fetch by id. With none of these the screen
     * closes. It reads views that initUI assigned, so those fields must be set by then.
     */
    @Override
    public void initState() {
        setTitleBarVisible(true);
        if (!mSingleView) {
            if (mIsPhysicalReport)
                setTitle("体质报告");
            else setTitle("测量结果");
            setTitleMenu(0, R.drawable.ic_weight_history);
        } else setTitle("体重详情");
        mViewCompareArea.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mViewAdditionArea.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mLayoutDelete.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        // A fresh reading is a new measurement, not a stored record, so delete is hidden even in
        // detail mode.
        if (mFatScaleData != null) {
            mLayoutDelete.setVisibility(View.GONE);
            showFatScaleData(mFatScaleData);
            updateEvaluation(mFatScaleData);
            addWeight(mFatScaleData);
            /*触发播报*/
            String broadVoice = "您的体重为" + mFatScaleData.weight + "kg,";
            broadVoice = broadVoice + mTextFeedback.getText().toString();
            // Stopping first cuts off any announcement still playing, so two announcements do not
            // overlap.
            BaiduTtsHelper.getInstance().stop();
            BaiduTtsHelper.getInstance().speak(broadVoice);
        } else if (mWeight != null) {
            hideDeleteBtn();
            updateData(mWeight);
            updateEvaluation(mWeight);
        } else if (!TextUtils.isEmpty(mMeasureId)) {
            hideDeleteBtn();
            // Nothing is drawn yet. The header and rows are built when the detail result arrives
            // in onDataResponse.
            getWeightDetail(mMeasureId);
        } else finish();
    }

    /**
     * Delete is shown only in detail mode, and only when the record's member id equals the
     * logged-in user id or the member is flagged is_old_member. In every other case it is hidden.
     */
    private void hideDeleteBtn() {
        if ((mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id == UserStateHelper.getInstance().getUserId()) || mFamilyExtra.is_old_member) //本人
            mLayoutDelete.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        else mLayoutDelete.setVisibility(View.GONE);
    }

    /**
     * Binds the views and click listeners. The result header is built here only when the data
     * arrived with the intent.
     */
    @Override
    public void initUI() {
        mTextWeightCompare = (TextView) findViewById(R.id.text_compare_message);
        mTvCompareFatpercenter = findViewById(R.id.tv_compare_fatpercenter);
        mBtnMeasureAgain = (Button) findViewById(R.id.btn_measure_again);
        mBtnMeasureAgain.setOnClickListener(this);
        mViewCompareArea = findViewById(R.id.view_compare);
        mTextDate = findViewById(R.id.text_date_time);
        mItemContainer = findViewById(R.id.measure_item_container);
        mItemContainerOut = findViewById(R.id.measure_item_container_out);
        mItemContainerHigher = findViewById(R.id.measure_item_container_higer);
        mTvDateOut = findViewById(R.id.text_date_time_out);
        mTvHigherCount = findViewById(R.id.tv_higher_count);
        mTvOutCount = findViewById(R.id.tv_out_count);
        mTvNormalCount = findViewById(R.id.tv_normal_count);
        mLayoutHigher = findViewById(R.id.layout_higher);
        mLayoutOut = findViewById(R.id.layout_out);
        mLayoutNormal = findViewById(R.id.layout_normal);
        mViewSperatorNormal = findViewById(R.id.view_seperaotr_normal);
        // For the fetch-by-id path the header type depends on the fetched record's score, so
        // inflation waits for the response.
        if (TextUtils.isEmpty(mMeasureId))
            initResultView(true);

        mViewAdditionArea = findViewById(R.id.view_addition);
        mLayoutDelete = findViewById(R.id.layout_delete);
        mViewDelete = findViewById(R.id.btn_delete);
        mViewDelete.setOnClickListener(this);
        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        // The grid shows three columns and is stretched to the parent's width. The cast assumes
        // the grid sits in a LinearLayout.
        mNoScrollGridView.setNumColumns(3);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);
    }

    /**
     * Picks the header from the score: above zero inflates the new stub with score, time and body
     * shape, otherwise the old stub with weight, fat and BMI. When both data fields are null,
     * mIsNewHeader keeps its current value.
     */
    private void initResultView(boolean fromNewIntent) {
        if (mFatScaleData != null)
            mIsNewHeader = mFatScaleData.score > 0;
        else if (mWeight != null)
            mIsNewHeader = mWeight.getScore() > 0;
        if (mIsNewHeader) {
            mLayoutHeadNew = findViewById(R.id.layout_head_new);
            // Inflating replaces the stub in the hierarchy, so the header's child views can only
            // be found by id after this call.
            RelativeLayout layout = (RelativeLayout) mLayoutHeadNew.inflate();
            mTvMeasureTime = findViewById(R.id.tv_measure_time);
            mRtvBodyScore = findViewById(R.id.rtv_body_score);
            mIvBodyShape = findViewById(R.id.iv_body_shape);
            mTvBodyShape = findViewById(R.id.tv_body_shape);
            mIvBodyShapeExp = findViewById(R.id.iv_body_shape_exp);
            mIvBodyShapeExp.setOnClickListener(this);
        } else {
            mLayoutHeadOld = findViewById(R.id.layout_head_old);
            RelativeLayout layout = (RelativeLayout) mLayoutHeadOld.inflate();
            mTextWeight = (RiseNumberTextView) findViewById(R.id.text_weight); //体重
            mTextFat = (TextView) findViewById(R.id.text_fat); //脂肪
            mTextBMI = (TextView) findViewById(R.id.text_bmi); //bmi
            // The comparison text shows a placeholder until a server result with compare values
            // arrives.
            mTextWeightCompare.setText("--");
        }
        mLayoutHead = findViewById(R.id.layout_head);
        // The header is tinted with the theme's title bar color, and onResume reapplies it.
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextFeedback = (TextView) findViewById(R.id.text_feedback); //反馈
        mTextFeedback.setOnClickListener(this);
    }

    /**
     * The first check has no else, so the later checks still run, but no view matches more than
     * one branch.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnMeasureAgain)
            finish();
        if (v == mViewDelete) {
            // Deleting needs detail mode and a loaded record. The loading indicator stays up until
            // the delete result comes back in onDataResponse.
            if (mSingleView && mWeight != null) {
                deleteWeight(mWeight.getWeight_id());
                setLoadingVisible(true);
            }
        } else if(v==mTextFeedback){
            ActivityUtils.goToActivity("健身教练",this);
        }else if (v == mIvBodyShapeExp){
            // The fresh reading's body shape is preferred over the stored record's. With no body
            // shape, the explanation screen is not opened.
            String bodyShape = "";
            if (mFatScaleData != null) bodyShape = mFatScaleData.bodyshape;
            else if (mWeight != null) bodyShape = mWeight.getBodyshape();
            if(TextUtils.isEmpty(bodyShape)) return;
            Intent intent = new Intent(this, BodyShapeExpActivity.class);
            intent.putExtra("bodyshape", bodyShape);
            startActivity(intent);
        }
    }

    /**
     * Reads every extra before the layout is set. A missing family extra ends the screen before
     * setContentView, because most later code dereferences mFamilyExtra.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mFatScaleData = (FatScaleData) getIntent().getSerializableExtra(EXTRA_DATA);
        mWeight = (Weight) getIntent().getSerializableExtra(EXTRA_WEIGHT);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);
        mIsPhysicalReport = getIntent().getBooleanExtra(EXTRA_IS_PHYSICAL_REPORT, false); //是否是体质报告功能
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_measure_weight_v3);
    }

    /**
     * Handles results of the three requests this screen sends, dispatching on the result type. A
     * null result is ignored.
     */
    @Override
    public void onDataResponse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbAddWeightRequest.Result) {
                JbAddWeightRequest.Result request = (JbAddWeightRequest.Result) result;
                // A ret_code of 0 means success. Only then are the rows rebuilt with the server's
                // compare values and the follow-up dialog chosen.
                if (request.ret_code == 0) {
                    updateEvaluation(request.mWeight);
                    showAlertDialog(request.mWeight);
                    if (request.mWeight != null && request.mWeight.getTask_score() != null && request.mWeight.getTask_score().intValue() > 0)
                        MainAppLike.showToastCenter("恭喜,收获" + request.mWeight.getTask_score() + "积分～");
                }
                // The medal check runs after every add-weight result, whether it succeeded or not.
                // The request runs on the io scheduler and its result is delivered on the main
                // thread. A dialog appears only when at least one medal is returned, and failures
                // are dropped by the empty error consumer.
                mDisposable = RetrofitManager.getInstance().getApiService().fetchNewMedals().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                            @Override
                            public void accept(BaseResult<MedalPrices> medalPricesBaseResult) {
                                if (medalPricesBaseResult.isSuccess() && medalPricesBaseResult.getData() != null && medalPricesBaseResult.getData().getMedals().size() > 0) {
                                    GotMedalDialog gotMedalDialog = new GotMedalDialog(MeasureWeightV3Activity.this);
                                    gotMedalDialog.show();
                                    gotMedalDialog.setMedalPrices(medalPricesBaseResult.getData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });
            } else if (result instanceof JbGetWeightDetailRequest.Result) {
                setLoadingVisible(false);
                JbGetWeightDetailRequest.Result request = (JbGetWeightDetailRequest.Result) result;
                if (request.ret_code == 0) {
                    // A successful reply with no record or no record id is reported as a deleted
                    // record, and the screen stays empty.
                    if (request.mWeight == null || request.mWeight.getWeight_id() == null)
                        MainAppLike.makeToast("详细记录已被删除");
                    else {
                        mWeight = request.mWeight;
                        // The header must be inflated before updateData, which writes into the
                        // header views.
                        initResultView(false);
                        updateData(request.mWeight);
                        updateEvaluation(request.mWeight);
                        mWeight = request.mWeight;
                    }
                }
            } else if (result instanceof JbDeleteWeightRequest.Result) {
                JbDeleteWeightRequest.Result request = (JbDeleteWeightRequest.Result) result;
                setLoadingVisible(false);
                if (request.ret_code == 0) {
                    // The caller receives RESULT_OK and the screen closes only in detail mode. A
                    // failed delete shows a toast, again only in detail mode.
                    if (mSingleView) {
                        setResult(Activity.RESULT_OK);
                        MainAppLike.makeToast("删除成功");
                        finish();
                    }
                } else if (mSingleView)
                    MainAppLike.makeToast("删除失败");
            }
        }
    }

    /**
     * Stops speech and disposes the medal subscription, so no medal dialog is shown after the
     * activity is gone.
     */
    @Override
    public void onDestroy() {
        BaiduTtsHelper.getInstance().stop();
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Accordion behaviour across all three groups. The clicked item toggles between open and
     * closed, and every other item in every group is closed. Each item object lives in one list,
     * so exactly one item is toggled per click.
     */
    @Override
    public void onItemClick(ItemBaseContent baseContent) {
        /*点击某个item，其他的item都需要缩起*/
        int count = mItemBaseContent.size();
        for (int i = 0; i < count; i++) {
            if (baseContent == mItemBaseContent.get(i)) {
                if (mItemBaseContent.get(i).isExpandOpened())
                    mItemBaseContent.get(i).closeExpand();
                else mItemBaseContent.get(i).openExpand();
            } else mItemBaseContent.get(i).closeExpand();
        }
        int higherCount = mItemBaseContentHigher.size();
        for (int i = 0; i < higherCount; i++) {
            if (baseContent == mItemBaseContentHigher.get(i)) {
                if (mItemBaseContentHigher.get(i).isExpandOpened())
                    mItemBaseContentHigher.get(i).closeExpand();
                else mItemBaseContentHigher.get(i).openExpand();
            } else mItemBaseContentHigher.get(i).closeExpand();
        }
        int outCount = mItemBaseContentOut.size();
        for (int i = 0; i < outCount; i++) {
            if (baseContent == mItemBaseContentOut.get(i)) {
                if (mItemBaseContentOut.get(i).isExpandOpened())
                    mItemBaseContentOut.get(i).closeExpand();
                else mItemBaseContentOut.get(i).openExpand();
            } else mItemBaseContentOut.get(i).closeExpand();
        }
    }

    /**
     * The only menu item is the history icon added in initState, so any menu click opens the
     * history screen.
     */
    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        startActivity(HealthMonitorActivity.getLauncherIntent(this, mFamilyExtra, 2));
    }

    /**
     * Handles a new scale reading delivered to a running instance. It repeats the display,
     * evaluation and upload steps of initState, but not the speech.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FamilyExtra family = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
        FatScaleData data = (FatScaleData) intent.getSerializableExtra(EXTRA_DATA);
        if (mFamilyExtra == null || mFatScaleData == null) {
            finish();
            return;
        }
        mFamilyExtra = family;
        mFatScaleData = data;
        showFatScaleData(data);
        updateEvaluation(data);
        addWeight(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mLayoutHead!=null)
            mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    /**
     * Returns the stored counter and saves (value % 7) + 1. Starting from 0, the calls return 0,
     * 1, 2 … 7, then 1 … 7 again. Because 7 % 7 + 1 is 1, the value 0 appears only on the very
     * first call.
     */
    private int incressInterver() {
        int interver = PreferenceUtils.getInt(this, "weight_measure_interval", 0);
        PreferenceUtils.putInt(this, "weight_measure_interval", (interver % 7 + 1));
        return interver;
    }

    /**
     * Draws a fresh reading into whichever header was inflated, and records in preferences that a
     * weight has been received. The new header animates the score over 700 ms and shows the time
     * only when a stored record exists. The old header animates the weight, shows fat only above
     * 0.001, and shows BMI only when canShowBmi allows it, which is also the only case that
     * refreshes the feedback line.
     */
    public void showFatScaleData(FatScaleData fatScaleData) {
        if (fatScaleData == null)
            return;
        this.mFatScaleData = fatScaleData;
        PreferenceUtils.putBoolean(this, "first_get_weight", true);
        if (mIsNewHeader) {
            mRtvBodyScore.withNumber(fatScaleData.score);
            mRtvBodyScore.setDuration(700);
            mRtvBodyScore.start();
            if (mWeight != null)
                mTvMeasureTime.setText(mWeight.getRecord_date() + " " + mWeight.getRecord_time());
            mTvBodyShape.setText(fatScaleData.bodyshape);
            mIvBodyShape.setImageResource(CommAppUtils.getDrawableIntByBodyShapeStr(fatScaleData.bodyshape));
        } else {
            // Clears any trend arrows left by a previous record, because a fresh reading has no
            // compare values.
            mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextWeight.withNumber(fatScaleData.weight);
            mTextWeight.setDuration(700);
            mTextWeight.start();
            if (isMeasurementStandard(fatScaleData.fat))
                mTextFat.setText(fatScaleData.fat + "%");
            else mTextFat.setText("- -");
            if (canShowBmi(fatScaleData.bmi)) {
                mTextBMI.setText(fatScaleData.bmi + "");
                updateFeedBack(fatScaleData.bmi);
            } else mTextBMI.setText("- -");
        }
    }

    /**
     * Draws a stored record into the inflated header. Fat and BMI need values above 0.01, and BMI
     * also needs a positive user height. Only then are the value, feedback line and trend arrow
     * set; otherwise "- -" is shown.
     */
    public void updateData(Weight weight) {
        if (weight == null)
            return;
        if (!mIsNewHeader) {
            if (weight.getRecord_value() != null) {
                mTextWeight.withNumber(weight.getRecord_value().floatValue());
                mTextWeight.setDuration(700);
                mTextWeight.start();
            } else mTextWeight.setText("- -");
            mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (weight.getFat_percent() != null) {
                float fatPercent = weight.getFat_percent().floatValue();
                if (fatPercent > 0.01) {
                    mTextFat.setText(fatPercent + "%");
                    updateFatPercentState(weight);
                } else mTextFat.setText("- -");
            } else mTextFat.setText("- -");

            mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (weight.getBmi_value() != null) {
                float bmi = weight.getBmi_value().floatValue();
                if (bmi > 0.01 && mFamilyExtra.user_height != null && mFamilyExtra.user_height.floatValue() > 0) {
                    mTextBMI.setText(bmi + "");
                    updateFeedBack(bmi);
                    updateBMIState(weight);
                } else mTextBMI.setText("- -");
            } else mTextBMI.setText("- -");
        } else {
            mRtvBodyScore.withNumber(weight.getScore());
            mRtvBodyScore.setDuration(700);
            mRtvBodyScore.start();
            // Reads the time from mWeight, not from the parameter. Every caller here sets mWeight
            // to the same record before calling.
            mTvMeasureTime.setText(mWeight.getRecord_date() + " " + mWeight.getRecord_time());
            mTvBodyShape.setText(weight.getBodyshape());
            mIvBodyShape.setImageResource(CommAppUtils.getDrawableIntByBodyShapeStr(weight.getBodyshape()));
        }
    }

    /**
     * Chooses one of five messages from the BMI band: below 18.5, 18.5 up to 24, 24 up to 28, and
     * 28 or more. nextInt(100) % 5 yields an index from 0 to 4. For example, a BMI of 22.3 falls
     * in the second band and gets one of weight_msg_11 to weight_msg_15.
     */
    private void updateFeedBack(float bmi) {
        if (bmi < 18.5) {
            int[] ids = null;
            int randomNumber = 0;
            randomNumber = new Random().nextInt(100) % 5;
            ids = new int[]{R.string.weight_msg_01, R.string.weight_msg_02, R.string.weight_msg_03, R.string.weight_msg_04, R.string.weight_msg_05};
            mTextFeedback.setText(ids[randomNumber]);
        } else if (bmi < 24) {
            int[] ids = null;
            int randomNumber = 0;
            randomNumber = new Random().nextInt(100) % 5;
            ids = new int[]{R.string.weight_msg_11, R.string.weight_msg_12, R.string.weight_msg_13, R.string.weight_msg_14, R.string.weight_msg_15};
            mTextFeedback.setText(ids[randomNumber]);
        } else if (bmi < 28) {
            int[] ids = null;
            int randomNumber = 0;
            randomNumber = new Random().nextInt(100) % 5;
            ids = new int[]{R.string.weight_msg_21, R.string.weight_msg_22, R.string.weight_msg_23, R.string.weight_msg_24, R.string.weight_msg_25};
            mTextFeedback.setText(ids[randomNumber]);
        } else {
            int[] ids = null;
            int randomNumber = 0;
            randomNumber = new Random().nextInt(100) % 5;
            ids = new int[]{R.string.weight_msg_31, R.string.weight_msg_32, R.string.weight_msg_33, R.string.weight_msg_34, R.string.weight_msg_35};
            mTextFeedback.setText(ids[randomNumber]);
        }
    }

    /**
     * BMI is meaningful only with a value above 0.01 and a positive user height on the family
     * member. Otherwise the screen shows "- -".
     */
    private boolean canShowBmi(float bmi) {
        return bmi > 0.01 && mFamilyExtra.user_height != null && mFamilyExtra.user_height.floatValue() > 0;
    }

    /**
     * Puts a down arrow after the BMI for a negative change and an up arrow for a positive one. A
     * change whose magnitude is below 0.0001 clears the arrow: -0.3 shows the down arrow, 0.00005
     * shows none. A null compare value leaves the arrows unchanged.
     */
    private void updateBMIState(Weight weight) {
        if (weight != null && weight.getBmi_value_compare() != null) {
            float value_change = weight.getBmi_value_compare().floatValue();
            if (Math.abs(value_change) - 0.0001 < 0) {
                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (value_change < 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    /**
     * Same arrow rule as updateBMIState, applied to the fat percentage.
     */
    private void updateFatPercentState(Weight weight) {
        if (weight != null && weight.getFat_percent_compare() != null) {
            float fat_change = weight.getFat_percent_compare().floatValue();
            if (Math.abs(fat_change) - 0.0001 < 0) {
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (fat_change < 0) {
                Drawable dwFatDown = getResources().getDrawable(R.drawable.tizhixiajiang);
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, dwFatDown, null);
            } else {
                Drawable dwFatAdd = getResources().getDrawable(R.drawable.tiziishangsheng);
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, dwFatAdd, null);
            }
        }
    }

    /**
     * Rebuilds the indicator rows for any input. Comparison texts are only updated when the input
     * is a Weight, because only server records carry compare values. Any exception is printed and
     * swallowed, so a failure can leave the screen partly updated.
     */
    public void updateEvaluation(Object weight1) {
        try {
            initItemContent(weight1);
            if (weight1 != null && weight1 instanceof Weight) {
                // Adopts the server record as the current one; the dialogs delete by mNewWightId.
                mWeight = (Weight) weight1;
                Weight weight = (Weight) weight1;
                mNewWightId = weight.getWeight_id();
                if (weight.getRecord_value_compare() != null) {
                    float value_change = weight.getRecord_value_compare().floatValue();
                    // A change whose magnitude is below 0.001 counts as no change. Otherwise the
                    // magnitude is shown: +1.25 gives "1.25 kg" in red with an up icon, and -0.8
                    // gives "0.8 kg" in blue with a down icon.
                    if (Math.abs(value_change) - 0.001 < 0) {
                        mTextWeightCompare.setText("无变化");
                        mTextWeightCompare.setTextColor(Color.LTGRAY);
                    } else if (value_change > 0) {
                        value_change = Math.abs(value_change);
                        String message = value_change + " kg";
                        mTextWeightCompare.setText(message);
                        mTextWeightCompare.setTextColor(Color.parseColor("#EE5649"));
                        Drawable drawable_out = getResources().getDrawable(R.drawable.weight_value_up);
                        mTextWeightCompare.setCompoundDrawablesWithIntrinsicBounds(drawable_out, null, null, null);
                    } else {
                        value_change = Math.abs(value_change);
                        String message = value_change + " kg";
                        mTextWeightCompare.setText(message);
                        mTextWeightCompare.setTextColor(Color.parseColor("#0099FF"));
                        Drawable drawable_out = getResources().getDrawable(R.drawable.weight_value_down);
                        mTextWeightCompare.setCompoundDrawablesWithIntrinsicBounds(drawable_out, null, null, null);
                    }
                } else {
                    mTextWeightCompare.setText("无变化");
                    mTextWeightCompare.setTextColor(Color.parseColor("#0099FF"));
                }

                // The fat comparison needs a positive fat percentage and a compare value. Without
                // both it shows "- -".
                if (weight.getFat_percent() != null && weight.getFat_percent().floatValue() > 0 && weight.getFat_percent_compare() != null) {
                    float value_change = weight.getFat_percent_compare().floatValue();
                    if (Math.abs(value_change) - 0.001 < 0) {
                        mTvCompareFatpercenter.setText("无变化");
                        mTvCompareFatpercenter.setTextColor(Color.LTGRAY);
                    } else if (value_change > 0) {
                        value_change = Math.abs(value_change);
                        String message = value_change + " %";
                        mTvCompareFatpercenter.setText(message);
                        mTvCompareFatpercenter.setTextColor(Color.parseColor("#EE5649"));
                        Drawable drawable_out = getResources().getDrawable(R.drawable.weight_value_up);
                        mTvCompareFatpercenter.setCompoundDrawablesWithIntrinsicBounds(drawable_out, null, null, null);
                    } else {
                        value_change = Math.abs(value_change);
                        String message = value_change + " %";
                        mTvCompareFatpercenter.setText(message);
                        mTvCompareFatpercenter.setTextColor(Color.parseColor("#0099FF"));
                        Drawable drawable_out = getResources().getDrawable(R.drawable.weight_value_down);
                        mTvCompareFatpercenter.setCompoundDrawablesWithIntrinsicBounds(drawable_out, null, null, null);
                    }
                } else {
                    mTvCompareFatpercenter.setText("- -");
                    mTvCompareFatpercenter.setTextColor(Color.parseColor("#0099FF"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all three row groups from scratch. It runs on every evaluation, so containers and
     * lists are emptied first to avoid duplicate rows.
     */
    private void initItemContent(Object weight1) {
        mItemContainer.removeAllViews();
        mItemBaseContent.clear();
        mItemContainerHigher.removeAllViews();
        mItemBaseContentHigher.clear();
        mItemContainerOut.removeAllViews();
        mItemBaseContentOut.clear();
        //全部初始化
        mItemBaseContentHigher.add(new ItemFatFreeWeightContent(this, mItemContainerHigher));
        float bodyAge = 0;
        if (weight1 != null) {
            if (weight1 instanceof Weight)
                bodyAge = ((Weight) weight1).getBody_age();
            else if (weight1 instanceof FatScaleData)
                bodyAge = ((FatScaleData) weight1).bodyage;
        }
        if (bodyAge > 0)
            mItemBaseContentHigher.add(new ItemBodyAgeContent(this, mItemContainerHigher));
        // Each standard item is updated with the data and, if visible, counted and routed to the
        // normal or out-of-range list by categoryAndShowCount.
        int normalCount = 0;
        ItemWeightContent itemWeightContent = new ItemWeightContent(this, mItemContainer);
        normalCount = categoryAndShowCount(itemWeightContent, weight1, normalCount); //体重
        ItemBMIContent bmiContent = new ItemBMIContent(this, mItemContainer);
        normalCount = categoryAndShowCount(bmiContent, weight1, normalCount); //bmi
        normalCount = categoryAndShowCount(new ItemFatContent(this, mItemContainer), weight1, normalCount); //脂肪
        normalCount = categoryAndShowCount(new ItemSkeletalMuscleContent(this, mItemContainer), weight1, normalCount); //肌肉
        normalCount = categoryAndShowCount(new ItemMoistureContent(this, mItemContainer), weight1, normalCount); //水分
        normalCount = categoryAndShowCount(new ItemSkinContent(this, mItemContainer), weight1, normalCount); //皮下脂肪
        normalCount = categoryAndShowCount(new ItemVisceralContent(this, mItemContainer), weight1, normalCount); //内脏脂肪
        normalCount = categoryAndShowCount(new ItemBoneContent(this, mItemContainer), weight1, normalCount); //骨量
        normalCount = categoryAndShowCount(new ItemProteinContent(this, mItemContainer), weight1, normalCount); //蛋白质
        normalCount = categoryAndShowCount(new ItemMetabolicContent(this, mItemContainer), weight1, normalCount); //基础代谢

        // When at most two items are visible and weight is one of them, only weight and BMI rows
        // are shown under one heading. For example, a scale that reports only weight typically
        // leaves weight and BMI visible, so the count is 2.
        if ((normalCount <= 2) && itemWeightContent.isVisible()) { //只测量了体重的只需要显示正常
            mLayoutHigher.setVisibility(View.GONE);
            mLayoutOut.setVisibility(View.GONE);
            mLayoutNormal.setVisibility(View.VISIBLE);
            mViewSperatorNormal.setVisibility(View.GONE);
            mTvNormalCount.setText("身体成分");
            mItemBaseContentHigher.clear();
            mItemBaseContentOut.clear();
            mItemBaseContent.clear();
            mItemBaseContent.add(itemWeightContent);
            mItemBaseContent.add(bmiContent);
            int normalCounts = mItemBaseContent.size();
            for (int i = 0; i < normalCounts; i++) {
                mItemContainer.addView(mItemBaseContent.get(i).getView());
                // Each row view is added hidden, then updated again with the same data, so a row
                // stays hidden unless its update shows it.
                mItemBaseContent.get(i).getView().setVisibility(View.GONE);
                mItemBaseContent.get(i).setOnItemClickListener(this);
                mItemBaseContent.get(i).update(mFamilyExtra, weight1);
            }
            // Without a positive user height the BMI row is forced hidden, matching canShowBmi.
            if (mFamilyExtra.user_height == null || mFamilyExtra.user_height.floatValue() <= 0) {
                bmiContent.getView().setVisibility(View.GONE);
            }
        } else {
            mLayoutHigher.setVisibility(View.VISIBLE);
            // Higher items never pass through categoryAndShowCount, so they are neither counted
            // nor split into normal and out-of-range.
            for (int i = 0; i < mItemBaseContentHigher.size(); i++) {
                mItemContainerHigher.addView(mItemBaseContentHigher.get(i).getView());
                mItemBaseContentHigher.get(i).getView().setVisibility(View.GONE);
                mItemBaseContentHigher.get(i).setOnItemClickListener(this);
                mItemBaseContentHigher.get(i).update(mFamilyExtra, weight1);
            }
            SpannableStringBuilder higherbuilder = new SpannableStringBuilder();
            higherbuilder.append("高级指标 ");
            higherbuilder.append(String.valueOf(mItemBaseContentHigher.size()));
            // "高级指标 " is five characters, so the span starts at index 5 and colors only the count
            // digits. For a count of 2, it covers index 5 up to 6.
            higherbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#36ACFE")), 5, higherbuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            higherbuilder.append(" 项");
            mTvHigherCount.setText(higherbuilder);
            mViewSperatorNormal.setVisibility(View.VISIBLE);
            if (mItemBaseContent.size() > 0) {
                int normalCounts = mItemBaseContent.size();
                for (int i = 0; i < normalCounts; i++) {
                    mItemContainer.addView(mItemBaseContent.get(i).getView());
                    mItemBaseContent.get(i).getView().setVisibility(View.GONE);
                    mItemBaseContent.get(i).setOnItemClickListener(this);
                    mItemBaseContent.get(i).update(mFamilyExtra, weight1);
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("达标项目 ");
                builder.append(String.valueOf(mItemBaseContent.size()));
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#60BE65")), 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" 项");
                mTvNormalCount.setText(builder);
                mLayoutNormal.setVisibility(View.VISIBLE);
            } else {
                mLayoutNormal.setVisibility(View.GONE);
            }
            if (mItemBaseContentOut.size() > 0) {
                int outCount = mItemBaseContentOut.size();
                for (int i = 0; i < outCount; i++) {
                    mItemContainerOut.addView(mItemBaseContentOut.get(i).getView());
                    mItemBaseContentOut.get(i).getView().setVisibility(View.GONE);
                    mItemBaseContentOut.get(i).setOnItemClickListener(this);
                    mItemBaseContentOut.get(i).update(mFamilyExtra, weight1);
                }
                SpannableStringBuilder builderOut = new SpannableStringBuilder();
                builderOut.append("未达标项目 ");
                builderOut.append(String.valueOf(mItemBaseContentOut.size()));
                // "未达标项目 " is six characters long, hence the start index of 6.
                builderOut.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7775")), 6, builderOut.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builderOut.append(" 项");
                mTvOutCount.setText(builderOut);
                mLayoutOut.setVisibility(View.VISIBLE);
            } else {
                mLayoutOut.setVisibility(View.GONE);
            }
            // The date labels are cleared in the grouped layout, even after addWeight has set
            // mTextDate.
            mTvDateOut.setText("");
            mTextDate.setText("");
        }
    }

    /**
     * Updates the item first, because its visibility and its normal state are derived from the
     * data. Returns showCount plus one when the item is visible, otherwise showCount unchanged.
     */
    private int categoryAndShowCount(ItemBaseContent itemBaseContent, Object weight, int showCount) {
        itemBaseContent.update(mFamilyExtra, weight);
        if (itemBaseContent.isVisible()) {
            showCount++;
            if (itemBaseContent.isNormarl())
                mItemBaseContent.add(itemBaseContent);
            else mItemBaseContentOut.add(itemBaseContent);
        }
        return showCount;
    }

    /**
     * A fat value of 0.001 or less means the scale measured weight only.
     */
    private boolean isMeasurementStandard(float fat) {
        return fat > 0.001;
    }

    /**
     * Picks the follow-up dialog after an upload, and only for a fresh reading. With fat measured
     * and BMI showable, the interval dialog may appear. With fat measured but no BMI, a weight
     * change above 3 kg outside detail mode triggers the error dialog. Without fat, the
     * only-weight alert is shown.
     */
    private void showAlertDialog(Weight weight) {
        if (weight == null)
            return;
        float bigDifference = 0;
        if (weight.getRecord_value_compare() != null)
            bigDifference = weight.getRecord_value_compare().floatValue();
        if (mFatScaleData == null)
            return;
        // The counter advances on every call that gets past both null checks, even when no dialog
        // ends up shown.
        int interval = incressInterver();
        if (isMeasurementStandard(mFatScaleData.fat)) {
            if (canShowBmi(mFatScaleData.bmi)) {
                showIntervalDialog(interval, mFatScaleData.bmi);
            } else {
                // The 3 kg limit applies in either direction: a change of -3.5 triggers the
                // dialog, and one of 2.9 does not.
                if (Math.abs(bigDifference) > 3 && !mSingleView) {
                    showBigDifferenceWeight();
                }
            }
        } else showOnlyWeightAlertDialog();
    }

    /**
     * Created once and reused. Cancel deletes the just-saved record and closes the screen, while
     * OK keeps it. Any interval or only-weight dialog is dismissed first, so the error dialog is
     * shown alone.
     */
    private void showBigDifferenceWeight() {
        if (mErrorDialog == null) {
            mErrorDialog = new MeasureWeightErrorDialog(this);
            mErrorDialog.setClickCancelListener(new YiBaoAutoSizeDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    deleteWeight(mNewWightId);
                    finish();
                }
            });
            mErrorDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                }
            });
        }
        if (mIntervalDialog != null && mIntervalDialog.isShowing())
            mIntervalDialog.dismiss();
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
        mErrorDialog.show();
    }

    /**
     * An empty or null id sends nothing. This happens, for example, when the server returned a
     * record without an id.
     */
    private void deleteWeight(String weight_id) {
        if (!TextUtils.isEmpty(weight_id)) {
            JbDeleteWeightRequest jbDeleteWeightRequest = new JbDeleteWeightRequest();
            JbDeleteWeightEntity jbDeleteWeightEntity = new JbDeleteWeightEntity();
            jbDeleteWeightEntity.setWeight_id(weight_id);
            addRequest(jbDeleteWeightRequest, new PostDataCreator().getPostData(jbDeleteWeightRequest.getKey(), jbDeleteWeightEntity));
        }
    }

    /**
     * The standard range includes 18.5 and excludes 24.
     */
    private boolean isStandard(float bmi) {
        return bmi >= 18.5 && bmi < 24;
    }

    /**
     * Shows the dialog only when the counter is a multiple of 7, which happens on the first upload
     * and then on every seventh one. The message and image depend on whether the BMI is in the
     * standard range. Its cancel button opens the coach screen and its OK button opens the coach
     * list.
     */
    private void showIntervalDialog(int interver, float bmi) {
        if ((interver % 7) == 0) {//需要显示bmi间隔弹窗
            int message = 0;
            int centerImg = 0;
            if (!isStandard(bmi)) {
                message = R.string.weight_measure_interval_no_standard;
                centerImg = R.drawable.budabiao;
            } else {
                message = R.string.weight_measure_interval_standard;
                centerImg = R.drawable.dabiao_03;
            }
            if (mIntervalDialog == null) {
                mIntervalDialog = new MeasureWeightIntervalDialog(this);
                mIntervalDialog.setClickCancelListener(new YiBaoAutoSizeDialog.ClickCancelListener() {
                    @Override
                    public void onActionCancel() {
                        ActivityUtils.goToActivity("健身教练", MeasureWeightV3Activity.this);
                    }
                });
                mIntervalDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {
                    @Override
                    public void onActionOK() {
                        ActivityUtils.gotoFitnessCoach(MeasureWeightV3Activity.this, ActivityUtils.FITNESS_COACHP_LIST_URl);
                    }
                });
                mIntervalDialog.setCloseDialogListener(new CloseDialogListener() {
                    @Override
                    public void closeDialog() {

                    }
                });
            }
            // An only-weight alert that is still showing takes precedence, so the interval dialog
            // is skipped this time.
            if (mAlertDialog != null && mAlertDialog.isShowing())
                return;
            mIntervalDialog.show();
            mIntervalDialog.setMessage(message);
            mIntervalDialog.setCenterImage(centerImg);
        }
    }

    /**
     * Warns that only weight was measured. Cancel deletes the new record and closes the screen. OK
     * clears the field, so the next call builds a new dialog.
     */
    private void showOnlyWeightAlertDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new MeasureWeightAlertDialog(this);
            mAlertDialog.setClickCancelListener(new YiBaoAutoSizeDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    deleteWeight(mNewWightId);
                    finish();
                }
            });
            mAlertDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    mAlertDialog = null;  //提示过只体重的弹窗就置空
                }
            });
        }
        mAlertDialog.show();
    }

    /**
     * Requests one stored record by id and shows loading until onDataResponse handles the reply.
     */
    private void getWeightDetail(String weight_id) {
        JbGetWeightDetailRequest jbGetWeightDetailRequest = new JbGetWeightDetailRequest();
        JbGetWeightDetailEntity jbGetWeightDetailEntity = new JbGetWeightDetailEntity();
        jbGetWeightDetailEntity.setWeight_id(weight_id);
        addRequest(jbGetWeightDetailRequest, new PostDataCreator().getPostData(jbGetWeightDetailRequest.getKey(), jbGetWeightDetailEntity));
        setLoadingVisible(true);
    }

    /**
     * Timestamps the reading with the local clock, shows it in mTextDate and, when data is
     * present, posts every measured value to the server. The date label is set even when
     * fatScaleData is null.
     */
    private void addWeight(FatScaleData fatScaleData) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        String date = calendar.get(Calendar.YEAR) + "";
        String month = "";
        // Calendar.MONTH is zero-based, so indices 0 to 8 are months 1 to 9 and get a leading
        // zero: index 2 gives "-03" and index 10 gives "-11".
        if (calendar.get(Calendar.MONTH) < 9)
            month = "-0" + (calendar.get(Calendar.MONTH) + 1);
        else month = "-" + (calendar.get(Calendar.MONTH) + 1);
        String day = "";
        if (calendar.get(Calendar.DAY_OF_MONTH) < 10)
            day = "-0" + calendar.get(Calendar.DAY_OF_MONTH);
        else day = "-" + calendar.get(Calendar.DAY_OF_MONTH);
        // The hour is not zero-padded, while minutes and seconds are. At 9:07:03 this builds
        // "9:07:03".
        String time = calendar.get(Calendar.HOUR_OF_DAY) + "";
        String min = "";
        if (calendar.get(Calendar.MINUTE) < 10)
            min = ":0" + calendar.get(Calendar.MINUTE);
        else min = ":" + calendar.get(Calendar.MINUTE);
        time += min;
        String sec = "";
        if (calendar.get(Calendar.SECOND) < 10)
            sec = ":0" + calendar.get(Calendar.SECOND);
        else sec = ":" + calendar.get(Calendar.SECOND);
        time += sec;
        date += month + day;
        if (mTextDate != null)
            mTextDate.setText(date + " " + time.substring(0, time.lastIndexOf(":")));
        if (fatScaleData != null) {
            JbAddWeightRequest jbAddWeightRequest = new JbAddWeightRequest();
            JbAddWeightEntity jbAddWeightEntity = new JbAddWeightEntity();
            jbAddWeightEntity.setRecord_date(date);
            jbAddWeightEntity.setRecord_time(time);
            jbAddWeightEntity.setRecord_value(fatScaleData.weight);
            jbAddWeightEntity.setWater_percent(fatScaleData.tbw);
            jbAddWeightEntity.setFat_percent(fatScaleData.fat);
            // The input type sent to the server is the scale's device id.
            jbAddWeightEntity.setInput_type(fatScaleData.getDeviceID());
            jbAddWeightEntity.setMember_user_id(mFamilyExtra.member_user_id);
            jbAddWeightEntity.setBasal_metabolic(fatScaleData.metabolic);
            jbAddWeightEntity.setSubcutaneous_fat_rate(fatScaleData.subcutaneousfat);
            jbAddWeightEntity.setVisceral_service_level(fatScaleData.viscerallevel);
            jbAddWeightEntity.setSkeletal_muscle_rate(fatScaleData.skeletal);
            jbAddWeightEntity.setBone_mass(fatScaleData.bonemass);
            jbAddWeightEntity.setProteins_percent(fatScaleData.proteins);
            jbAddWeightEntity.setBody_age(fatScaleData.bodyage);
            jbAddWeightEntity.setBody_shape(fatScaleData.bodyshape);

            //传输分数
            jbAddWeightEntity.setScore(fatScaleData.score);
            addRequest(jbAddWeightRequest, new PostDataCreator().getPostData(jbAddWeightRequest.getKey(), jbAddWeightEntity));
        }
    }
}
