/*
 * Two request paths feed the charts. Six paged series and sleep go through addRequest with the
 * page number as the request tag and come back in onDataResonse; cholesterol comes from a Retrofit
 * Single that hands its page straight to showCholesterol. Each show method merges the page into a
 * per-series store (page 1 or lower replaces it), redraws the whole store oldest first, and
 * compares the store size with the server total to decide whether a left-edge scroll may load
 * more. Subclasses bind their views in initUI before calling initChartView and queryHealthData.
 * Every query reads the "family" extra's member id.
 */
package com.norvidor.doctor.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.norvidor.doctor.activity.dialog.HealthAlertWindow;
import com.norvidor.doctor.activity.dialog.HealthDataDialog;
import com.norvidor.doctor.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.doctor.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.doctor.activity.home.MeasureWeightV3Activity;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.mvp.data.RetrofitManager;
import com.norvidor.doctor.mvp.data.entity.Cholesterol;
import com.norvidor.doctor.view.chart.BarChartView;
import com.norvidor.doctor.view.chart.ChartPoint;
import com.norvidor.doctor.view.chart.LineChartView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetBloodPressureByDateRequest;
import norvidor.protocal.foreground.request.JbGetBloodPressureListRequest;
import norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest;
import norvidor.protocal.foreground.request.JbGetBloodSugarListRequest;
import norvidor.protocal.foreground.request.JbGetOxygenListRequest;
import norvidor.protocal.foreground.request.JbGetSleepsListRequest;
import norvidor.protocal.foreground.request.JbGetSportsListRequest;
import norvidor.protocal.foreground.request.JbGetUricAcidListRequest;
import norvidor.protocal.foreground.request.JbGetWeightByDateRequest;
import norvidor.protocal.foreground.request.JbGetWeightListRequest;
import norvidor.protocal.foreground.request.entity.JbGetBloodPressureByDateEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodPressureListEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodSugarByDateEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodSugarListEntity;
import norvidor.protocal.foreground.request.entity.JbGetOxygenListEntity;
import norvidor.protocal.foreground.request.entity.JbGetSleepsEntity;
import norvidor.protocal.foreground.request.entity.JbGetSleepsListEntity;
import norvidor.protocal.foreground.request.entity.JbGetSportsListEntity;
import norvidor.protocal.foreground.request.entity.JbGetUricAcidListEntity;
import norvidor.protocal.foreground.request.entity.JbGetWeightByDateEntity;
import norvidor.protocal.foreground.request.entity.JbGetWeightListEntity;

import model.BloodPressure;
import model.BloodSugar;
import model.Oxygen;
import model.Sports;
import model.UricAcid;
import model.Weight;

/**
 * Base of the health chart screens. Reads the "show_type" and "family" extras, pages each series
 * from the server (page 1 is the newest), draws it on the line charts the subclass binds (oldest on
 * the left; scrolling to the left edge loads the next, older page), and opens the records of a
 * tapped point's day. Show types: 0 pressure, 1 sugar, 2 weight, 3 sleep, 4 sport, 5 uric,
 * 6 oxygen, 7 cholesterol.
 */
public abstract class HealthChartActivity extends YiBaoBaseActivity {
    /**
     * Page size sent with every paged query; the cholesterol series also uses it to judge whether
     * another page can exist.
     */
    protected static final int PAGE_SIZE = 20;

    /**
     * Stays -1 until onCreate reads "show_type"; a value outside 0..7 shows no area and queries
     * nothing.
     */
    protected int mShowType = -1;
    /**
     * Its member_user_id names the user every query asks about, and it is passed on to the measure
     * screens, the records dialog and the popup.
     */
    protected FamilyExtra mFamilyExtra;

    /**
     * One area per show type; queryHealthData makes only the selected one visible, and any left
     * null by the subclass is skipped.
     */
    protected View mViewBloodPressure;
    protected View mViewBloodSugar;
    protected View mViewUric;
    protected View mViewCholesterol;
    protected View mViewWeight;
    protected View mViewSport;
    protected View mViewSleep;
    protected View mViewOxygen;

    /**
     * Shown when a series has nothing to draw and hidden otherwise; sleep has no such view.
     */
    protected View mEmptyBloodPressure;
    protected View mEmptyBloodSugar;
    protected View mEmptyUric;
    protected View mEmptyWeight;
    protected View mEmptySport;
    protected View mEmptyOxygen;
    protected View mEmptyCholesterol;

    /**
     * Bound by the subclass; initChartView and draw skip any that stay null.
     */
    protected LineChartView mPresssureLineChart;
    protected LineChartView mHeartRateLineChart;
    protected LineChartView mSugarFpgLineChart;
    protected LineChartView mSugarPpgLineChart;
    protected LineChartView mUricLineChart;
    protected LineChartView mWeightLineChart;
    protected LineChartView mBMILineChart;
    protected LineChartView mSportLineChart;
    protected BarChartView mSleepBarChart;
    protected LineChartView mOxygenLineChart;
    protected LineChartView mCholesterolLineChart;

    /**
     * Last page loaded per series, updated only when a page comes back successfully; queryMore
     * asks for the one after it.
     */
    protected int mPressurePageNO = 1;
    protected int mSugarPageNO = 1;
    protected int mUricPageNO = 1;
    protected int mWeightPageNO = 1;
    protected int mSportPageNO = 1;
    protected int mOxygenPageNo = 1;
    protected int mCholesterolPageNO = 1;

    /** 0 all, 1 morning, 2 afternoon, 3 evening. */
    protected int mPressureClassify = 0;
    /** 1 breakfast, 2 lunch, 3 dinner, 4 bedtime / early morning. */
    protected int mSugarClassify = 1;

    // Records loaded so far per series, newest first, and the server's total counts.
    private final ArrayList<BloodPressure> mPressureList = new ArrayList<>();
    private final ArrayList<BloodSugar> mSugarList = new ArrayList<>();
    private final ArrayList<UricAcid> mUricList = new ArrayList<>();
    private final ArrayList<Weight> mWeightList = new ArrayList<>();
    private final ArrayList<Sports> mSportList = new ArrayList<>();
    private final ArrayList<Oxygen> mOxygenList = new ArrayList<>();
    private final ArrayList<Cholesterol> mCholesterolList = new ArrayList<>();
    /**
     * Totals as reported by the list answers. Cholesterol has none, because its REST answer
     * carries no count.
     */
    private int mPressureTotal, mSugarTotal, mUricTotal, mWeightTotal, mSportTotal, mOxygenTotal;
    /**
     * One flag per show type, indexed like show_type. Each is set on the first successful answer
     * and never cleared here.
     */
    private final boolean[] mLoaded = new boolean[8];

    /**
     * Kept so that a new tap closes a popup still showing before opening its own.
     */
    private HealthAlertWindow mAlertWindow;
    private HealthDataDialog mHealthDataDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives -1 when the extra is absent.
        mShowType = getIntent().getIntExtra("show_type", -1);
        // Every query dereferences this, so the screen has to be started with the "family" extra.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra("family");
    }

    /** Axes, tap and scroll listeners of every chart the subclass bound in initUI. */
    public void initChartView() {
        // The second argument is the show type whose next page a left-edge scroll loads: pressure
        // and heart rate share type 0, weight and BMI share type 2. The last argument is the
        // chart's standard value.
        initLineChart(mPresssureLineChart, 0, labels(0, 40, 80, 120, 160, 200), 140);
        initLineChart(mHeartRateLineChart, 0, labels(0, 30, 60, 90, 120, 150), -1);
        initLineChart(mSugarFpgLineChart, 1, labels(0, 5, 10, 15, 20, 25), 6.1f);
        initLineChart(mSugarPpgLineChart, 1, labels(0, 5, 10, 15, 20, 25), 7.8f);
        initLineChart(mUricLineChart, 5, labels(0, 150, 300, 450, 600, 750), 420);
        initLineChart(mWeightLineChart, 2, labels(0, 30, 60, 90, 120, 150), -1);
        initLineChart(mBMILineChart, 2, labels(0, 10, 20, 30, 40, 50), 24);
        initLineChart(mSportLineChart, 4, labels(0, 4000, 8000, 12000, 16000, 20000), 10000);
        initLineChart(mOxygenLineChart, 6, labels(0, 20, 40, 60, 80, 100), 95);
        initLineChart(mCholesterolLineChart, 7, labels(0, 2, 4, 6, 8, 10), 5.2f);
        // The sleep bar chart gets only its axis, with no tap or scroll listeners, since sleep is
        // not paged.
        if (mSleepBarChart != null) {
            mSleepBarChart.setAxisYTickLabelList(labels(0, 2, 4, 6, 8, 10, 12));
        }
    }

    private void initLineChart(LineChartView chart, final int showType, List<String> yLabels, float standard) {
        // Lets a subclass leave out the charts it does not lay out.
        if (chart == null) {
            return;
        }
        chart.setAxisYTickLabelList(yLabels);
        chart.setStandardValue(standard);
        chart.setPointClickListener(new LineChartView.PointClickListener() {
            @Override
            public void onClick(LineChartView view, ChartPoint point) {
                // Opens the popup for the record tagged on the tapped point.
                showAlertWindow(view, point);
            }
        });
        // Fires when the user scrolls to the chart's left edge, which holds the oldest points,
        // while allowMore has scroll refresh switched on.
        chart.setScrollRefreshListener(new LineChartView.ScrollRefreshListener() {
            @Override
            public void onMore(LineChartView pointChartView) {
                queryMore(showType);
            }
        });
    }

    /**
     * Whole numbers lose their decimals: 40f gives "40", while 6.1f stays "6.1".
     */
    private static List<String> labels(float... values) {
        List<String> list = new ArrayList<>();
        for (float v : values) {
            list.add(v == (int) v ? String.valueOf((int) v) : String.valueOf(v));
        }
        return list;
    }

    /** Shows the area of showType and queries its series unless it is loaded and reFresh is false. */
    public void queryHealthData(boolean reFresh, int showType) {
        // Visibility is set before the range check, so an out-of-range type hides every area.
        setVisible(mViewBloodPressure, showType == 0);
        setVisible(mViewBloodSugar, showType == 1);
        setVisible(mViewWeight, showType == 2);
        setVisible(mViewSleep, showType == 3);
        setVisible(mViewSport, showType == 4);
        setVisible(mViewUric, showType == 5);
        setVisible(mViewOxygen, showType == 6);
        setVisible(mViewCholesterol, showType == 7);
        // Without reFresh, a loaded type keeps what it already shows. With reFresh it re-queries
        // at the series' current page number.
        if (showType < 0 || showType >= mLoaded.length || (mLoaded[showType] && !reFresh)) {
            return;
        }
        switch (showType) {
            case 0: queryBloodPressure(mPressurePageNO); break;
            case 1: querySugar(mSugarPageNO); break;
            case 2: queryWeight(mWeightPageNO); break;
            // Sleep sends no page number and is always tagged as page 1.
            case 3: querySleep(); break;
            case 4: querySport(mSportPageNO); break;
            case 5: queryUric(mUricPageNO); break;
            case 6: queryOxygen(mOxygenPageNo); break;
            case 7: queryCholesterol(mCholesterolPageNO); break;
            default: break;
        }
    }

    /**
     * Loads only while the store holds fewer records than the total. With a total of 45 and 40
     * records loaded at page 2, page 3 is requested. Sleep (type 3) has no case here, so its chart
     * never pages.
     */
    private void queryMore(int showType) {
        switch (showType) {
            case 0: if (mPressureList.size() < mPressureTotal) queryBloodPressure(mPressurePageNO + 1); break;
            case 1: if (mSugarList.size() < mSugarTotal) querySugar(mSugarPageNO + 1); break;
            case 2: if (mWeightList.size() < mWeightTotal) queryWeight(mWeightPageNO + 1); break;
            case 4: if (mSportList.size() < mSportTotal) querySport(mSportPageNO + 1); break;
            case 5: if (mUricList.size() < mUricTotal) queryUric(mUricPageNO + 1); break;
            case 6: if (mOxygenList.size() < mOxygenTotal) queryOxygen(mOxygenPageNo + 1); break;
            // With no total, a store of exactly PAGE_SIZE times the page count counts as full: 40
            // records at page 2 asks for page 3, while 35 records stops.
            case 7: if (mCholesterolList.size() == mCholesterolPageNO * PAGE_SIZE) queryCholesterol(mCholesterolPageNO + 1); break;
            default: break;
        }
    }

    /**
     * The page number rides on the request as its tag, so onDataResonse can tell whether to
     * replace or extend the store. The loading view stays up until onDataResonse hides it.
     */
    private void send(norvidor.protocal.base.BaseHttpRequest request, norvidor.protocal.base.RequestEntity entity, int pageNo) {
        request.setTag(pageNo);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void queryBloodPressure(int pageNo) {
        JbGetBloodPressureListEntity entity = new JbGetBloodPressureListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        entity.setUser_type(2);
        send(new JbGetBloodPressureListRequest(), entity, pageNo);
    }

    private void querySugar(int pageNo) {
        JbGetBloodSugarListEntity entity = new JbGetBloodSugarListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        entity.setUser_type(2);
        send(new JbGetBloodSugarListRequest(), entity, pageNo);
    }

    private void queryWeight(int pageNo) {
        JbGetWeightListEntity entity = new JbGetWeightListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        entity.setUser_type(2);
        send(new JbGetWeightListRequest(), entity, pageNo);
    }

    private void querySport(int pageNo) {
        JbGetSportsListEntity entity = new JbGetSportsListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        entity.setUser_type(2);
        send(new JbGetSportsListRequest(), entity, pageNo);
    }

    private void queryUric(int pageNo) {
        JbGetUricAcidListEntity entity = new JbGetUricAcidListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        entity.setUser_type(2);
        send(new JbGetUricAcidListRequest(), entity, pageNo);
    }

    private void queryOxygen(int pageNo) {
        JbGetOxygenListEntity entity = new JbGetOxygenListEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        entity.setUser_type(2);
        send(new JbGetOxygenListRequest(), entity, pageNo);
    }

    /** Cholesterol comes from the REST service, which gives no total: a full page means more may follow. */
    private void queryCholesterol(final int pageNo) {
        // Shows the loading view itself, because this path does not go through send.
        setLoadingVisible(true);
        // The call is made on the io scheduler and delivered on the main thread, so the store and
        // the chart are only touched on the main thread. The page number is captured by the lambda
        // instead of a tag.
        RetrofitManager.getInstance().getApiService().getCholesterolByPage(String.valueOf(mFamilyExtra.member_user_id), null, null, pageNo, PAGE_SIZE, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    setLoadingVisible(false);
                    // A failed answer or an error only hides the loading view; the page, the store
                    // and the loaded flag stay as they were.
                    if (result.isSuccess()) {
                        mLoaded[7] = true;
                        // Set before drawing, because showCholesterol's more-check reads it.
                        mCholesterolPageNO = pageNo;
                        showCholesterol(pageNo, result.getData());
                    }
                }, throwable -> setLoadingVisible(false));
    }

    private void querySleep() {
        JbGetSleepsEntity entity = new JbGetSleepsEntity();
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        entity.setUser_type(2);
        send(new JbGetSleepsListRequest(), entity, 1);
    }

    /**
     * By-date answers are tagged 0; onDataResonse reads the tag but none of their branches uses
     * it.
     */
    public void queryBloodPressureDataByDate(String date) {
        JbGetBloodPressureByDateEntity entity = new JbGetBloodPressureByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        send(new JbGetBloodPressureByDateRequest(), entity, 0);
    }

    public void queryBloodSugarDataByDate(String date, Integer timePoint) {
        JbGetBloodSugarByDateEntity entity = new JbGetBloodSugarByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        // A null time point is sent as 0.
        entity.setTime_point(timePoint == null ? 0 : timePoint);
        send(new JbGetBloodSugarByDateRequest(), entity, 0);
    }

    public void queryWeightDataByDate(String date) {
        JbGetWeightByDateEntity entity = new JbGetWeightByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        send(new JbGetWeightByDateRequest(), entity, 0);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        // Hidden for every non-null answer, whether it succeeded or not.
        setLoadingVisible(false);
        Object tag = result.getTag();
        // An answer without an Integer tag counts as page 1, which replaces the store.
        int pageNo = tag instanceof Integer ? (Integer) tag : 1;
        if (result instanceof JbGetBloodPressureListRequest.Result) {
            JbGetBloodPressureListRequest.Result r = (JbGetBloodPressureListRequest.Result) result;
            // A non-zero ret_code leaves the flag, total, page and chart as they were.
            if (r.ret_code == 0) {
                mLoaded[0] = true;
                mPressureTotal = r.total_count;
                mPressurePageNO = pageNo;
                showBloodPressure(pageNo, r.mBloodPressure);
            }
        } else if (result instanceof JbGetBloodSugarListRequest.Result) {
            JbGetBloodSugarListRequest.Result r = (JbGetBloodSugarListRequest.Result) result;
            if (r.ret_code == 0) {
                mLoaded[1] = true;
                mSugarTotal = r.total_count;
                mSugarPageNO = pageNo;
                // FPG is drawn first: that call replaces or extends the sugar store. The PPG call
                // then appends its own list and sets the empty view and both more flags.
                showBloodSugarFpg(pageNo, r.mFpgBloodSugarList);
                showBloodSugarPpg(pageNo, r.mPpgBloodSugarList);
            }
        } else if (result instanceof JbGetWeightListRequest.Result) {
            JbGetWeightListRequest.Result r = (JbGetWeightListRequest.Result) result;
            if (r.ret_code == 0) {
                mLoaded[2] = true;
                mWeightTotal = r.total_count;
                mWeightPageNO = pageNo;
                showWeight(pageNo, r.mWeightList);
            }
        } else if (result instanceof JbGetSportsListRequest.Result) {
            JbGetSportsListRequest.Result r = (JbGetSportsListRequest.Result) result;
            if (r.ret_code == 0) {
                mLoaded[4] = true;
                mSportTotal = r.total_count;
                mSportPageNO = pageNo;
                showSport(pageNo, r.mSports);
            }
        } else if (result instanceof JbGetUricAcidListRequest.Result) {
            JbGetUricAcidListRequest.Result r = (JbGetUricAcidListRequest.Result) result;
            if (r.ret_code == 0) {
                mLoaded[5] = true;
                mUricTotal = r.total_count;
                mUricPageNO = pageNo;
                showUric(pageNo, r.mUricAcid);
            }
        } else if (result instanceof JbGetOxygenListRequest.Result) {
            JbGetOxygenListRequest.Result r = (JbGetOxygenListRequest.Result) result;
            if (r.ret_code == 0) {
                mLoaded[6] = true;
                // This answer exposes its fields through getters, unlike the others.
                mOxygenTotal = r.getTotal_count();
                mOxygenPageNo = pageNo;
                showOxygen(pageNo, r.getOxygenList());
            }
        } else if (result instanceof JbGetSleepsListRequest.Result) {
            JbGetSleepsListRequest.Result r = (JbGetSleepsListRequest.Result) result;
            if (r.ret_code == 0) {
                // Sleep keeps no store or total; each answer replaces the whole chart.
                mLoaded[3] = true;
                showSleep(r.mSleepsList);
            }
        } else if (result instanceof JbGetBloodPressureByDateRequest.Result) {
            JbGetBloodPressureByDateRequest.Result r = (JbGetBloodPressureByDateRequest.Result) result;
            if (r.ret_code == 0) {
                // Records of one day, asked for from a tapped point; showHealthData decides how to
                // show them.
                showHealthData(r.mBloodPressure);
            }
        } else if (result instanceof JbGetBloodSugarByDateRequest.Result) {
            JbGetBloodSugarByDateRequest.Result r = (JbGetBloodSugarByDateRequest.Result) result;
            if (r.ret_code == 0) {
                showHealthData(r.mBloodSugar);
            }
        } else if (result instanceof JbGetWeightByDateRequest.Result) {
            JbGetWeightByDateRequest.Result r = (JbGetWeightByDateRequest.Result) result;
            if (r.ret_code == 0) {
                showHealthData(r.mWeightList);
            }
        }
    }

    /** One record opens its measure screen, several are listed in a dialog (as the sugar table does). */
    private void showHealthData(List<?> records) {
        // Nothing opens for an empty day.
        if (records == null || records.isEmpty()) {
            return;
        }
        if (records.size() == 1) {
            Object record = records.get(0);
            Intent intent = null;
            if (record instanceof BloodPressure) {
                intent = new Intent(this, MeasureBloodPressureV2Activity.class);
                intent.putExtra("bloodpressure", (Serializable) record);
            } else if (record instanceof BloodSugar) {
                intent = new Intent(this, MeasureBloodSugarV2Activity.class);
                intent.putExtra("bloodsugar", (Serializable) record);
            } else if (record instanceof Weight) {
                intent = new Intent(this, MeasureWeightV3Activity.class);
                intent.putExtra("weight", (Serializable) record);
            }
            // Records of any other type match none of the branches, so a single one of them opens
            // nothing.
            if (intent != null) {
                intent.putExtra("family", mFamilyExtra);
                intent.putExtra("singleview", true);
                startActivityForResult(intent, 101);
            }
        } else {
            // A new dialog is made each time; it is shown first and then handed the family and the
            // records.
            mHealthDataDialog = new HealthDataDialog(this);
            mHealthDataDialog.show();
            mHealthDataDialog.setFamilyExtra(mFamilyExtra);
            mHealthDataDialog.update(records);
        }
    }

    private void showAlertWindow(LineChartView view, ChartPoint point) {
        // Only points carrying a record open the popup.
        if (point.getTag() == null) {
            return;
        }
        if (mAlertWindow != null && mAlertWindow.isShowing()) {
            mAlertWindow.dismiss();
        }
        mAlertWindow = new HealthAlertWindow(this);
        mAlertWindow.setFamilyExtra(mFamilyExtra);
        // The popup gets the record and its yyyy-MM-dd day; its message is that day followed by
        // the point's shown value.
        mAlertWindow.setHealthData(point.getTag(), recordDate(point.getTag()));
        mAlertWindow.setMessage(recordDate(point.getTag()) + "  " + point.showVaule);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // x is the chart's window origin plus the point's centre, less the chart's horizontal
        // scroll, so the popup follows a scrolled chart; y is the point's top.
        mAlertWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                location[0] + point.getRect().centerX() - view.getScrollX(),
                location[1] + point.getRect().top);
    }

    // ---- drawing ----

    public void showBloodPressure(int pageNo, List<BloodPressure> list) {
        // The store stays newest first; the filter and the reverse below work on a copy.
        addPage(mPressureList, pageNo, list);
        List<BloodPressure> shown = new ArrayList<>();
        for (BloodPressure bp : mPressureList) {
            // Classify 0 keeps every record; any other value keeps only records whose record_time
            // falls in that part of the day. For example, "09:15" gives dayPart 1 and shows under
            // morning. Unreadable times give 0 and show only under "all".
            if (mPressureClassify == 0 || mPressureClassify == dayPart(bp.getRecord_time())) {
                shown.add(bp);
            }
        }
        // Reversed so the oldest is at the left and the newest at the right, where draw scrolls on
        // the first page.
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> systolic = new ArrayList<>();
        ArrayList<ChartPoint> diastolic = new ArrayList<>();
        ArrayList<ChartPoint> heart = new ArrayList<>();
        for (BloodPressure bp : shown) {
            x.add(shortDate(bp.getRecord_date()));
            // Systolic and diastolic share one chart, while heart rate has its own; null values
            // are drawn as 0.
            systolic.add(point(bp, num(bp.getSystolic_pressure()), 0xFFE94C3B));
            diastolic.add(point(bp, num(bp.getDiastolic_pressure()), 0xFF22A4F8));
            heart.add(point(bp, num(bp.getHeart_rate()), 0xFFFF9800));
        }
        draw(mPresssureLineChart, x, pageNo, systolic, diastolic);
        draw(mHeartRateLineChart, x, pageNo, heart);
        // Follows the filtered list, so a part of the day with no records shows the empty view
        // even when other records are loaded.
        setVisible(mEmptyBloodPressure, shown.isEmpty());
        // The more-check compares the unfiltered store with the server total.
        allowMore(mPresssureLineChart, mPressureList.size() < mPressureTotal);
    }

    public void showBloodSugarFpg(int pageNo, List<BloodSugar> list) {
        showSugar(pageNo, list, true);
    }

    public void showBloodSugarPpg(int pageNo, List<BloodSugar> list) {
        showSugar(pageNo, list, false);
    }

    private void showSugar(int pageNo, List<BloodSugar> list, boolean before) {
        if (before) {
            addPage(mSugarList, pageNo, list);
        } else if (list != null) {
            mSugarList.addAll(list);
        }
        // Before/after points of the selected meal: 7 or 1 before breakfast, 2 after; 3/4 lunch;
        // 5/6 dinner; 8 at bedtime.
        List<Integer> points;
        // For example, classify 2 puts time point 3 on the FPG chart and 4 on the PPG chart.
        // Classify 4 leaves the PPG chart with no points.
        if (mSugarClassify == 2) {
            points = before ? Arrays.asList(3) : Arrays.asList(4);
        } else if (mSugarClassify == 3) {
            points = before ? Arrays.asList(5) : Arrays.asList(6);
        } else if (mSugarClassify == 4) {
            points = before ? Arrays.asList(8) : Collections.<Integer>emptyList();
        } else {
            points = before ? Arrays.asList(7, 1) : Arrays.asList(2);
        }
        List<BloodSugar> shown = new ArrayList<>();
        // sortByDate already puts the oldest first, so unlike the other series there is no reverse
        // here.
        for (BloodSugar bs : sortByDate(mSugarList)) {
            // Records without a time point are left out.
            if (bs.getTime_point() != null && points.contains(bs.getTime_point())) {
                shown.add(bs);
            }
        }
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> values = new ArrayList<>();
        for (BloodSugar bs : shown) {
            x.add(shortDate(bs.getRecord_date()));
            // A null value is drawn as 0, coloured by its risk grade.
            values.add(point(bs, bs.getRecord_value() == null ? 0 : bs.getRecord_value(), riskColor(bs.getRisk_grade())));
        }
        draw(before ? mSugarFpgLineChart : mSugarPpgLineChart, x, pageNo, values);
        if (!before) {
            // Tracks the whole store rather than the filtered points, so it stays hidden while any
            // sugar record is loaded, even if the selected meal has none.
            setVisible(mEmptyBloodSugar, mSugarList.isEmpty());
            // Both sugar charts share one more flag.
            allowMore(mSugarFpgLineChart, mSugarList.size() < mSugarTotal);
            allowMore(mSugarPpgLineChart, mSugarList.size() < mSugarTotal);
        }
    }

    public void showUric(int pageNo, List<UricAcid> list) {
        addPage(mUricList, pageNo, list);
        // The store is newest first; the reversed copy draws the oldest at the left.
        List<UricAcid> shown = new ArrayList<>(mUricList);
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> values = new ArrayList<>();
        for (UricAcid ua : shown) {
            // UricAcid's record_date is a Date, so recordDate first formats it as yyyy-MM-dd, and
            // shortDate then keeps MM-dd.
            x.add(shortDate(recordDate(ua)));
            // The value and risk grade are Numbers here, turned into a float and an Integer for
            // the chart.
            values.add(point(ua, ua.getRecord_value() == null ? 0 : ua.getRecord_value().floatValue(),
                    riskColor(ua.getRisk_grade() == null ? null : ua.getRisk_grade().intValue())));
        }
        draw(mUricLineChart, x, pageNo, values);
        setVisible(mEmptyUric, shown.isEmpty());
        allowMore(mUricLineChart, mUricList.size() < mUricTotal);
    }

    public void showWeight(int pageNo, List<Weight> list) {
        addPage(mWeightList, pageNo, list);
        List<Weight> shown = new ArrayList<>(mWeightList);
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> weight = new ArrayList<>();
        ArrayList<ChartPoint> bmi = new ArrayList<>();
        for (Weight w : shown) {
            x.add(shortDate(w.getRecord_date()));
            weight.add(point(w, num(w.getRecord_value()), riskColor(w.getRisk_grade())));
            // BMI points get one fixed colour whatever the risk grade; both charts share the same
            // x labels.
            bmi.add(point(w, num(w.getBmi_value()), 0xFF22A4F8));
        }
        draw(mWeightLineChart, x, pageNo, weight);
        draw(mBMILineChart, x, pageNo, bmi);
        setVisible(mEmptyWeight, shown.isEmpty());
        // Only the weight chart's scroll refresh is switched here.
        allowMore(mWeightLineChart, mWeightList.size() < mWeightTotal);
    }

    public void showSport(int pageNo, List<Sports> list) {
        addPage(mSportList, pageNo, list);
        List<Sports> shown = new ArrayList<>(mSportList);
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> values = new ArrayList<>();
        for (Sports s : shown) {
            x.add(shortDate(s.getRecord_date()));
            // Every sport point gets one fixed colour, and a null value is drawn as 0.
            values.add(point(s, s.getRecord_value() == null ? 0 : s.getRecord_value(), 0xFF4FCF47));
        }
        draw(mSportLineChart, x, pageNo, values);
        setVisible(mEmptySport, shown.isEmpty());
        allowMore(mSportLineChart, mSportList.size() < mSportTotal);
    }

    public void showOxygen(int pageNo, List<Oxygen> list) {
        addPage(mOxygenList, pageNo, list);
        List<Oxygen> shown = new ArrayList<>(mOxygenList);
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> values = new ArrayList<>();
        for (Oxygen o : shown) {
            x.add(shortDate(o.getRecord_date()));
            // The chart plots the SpO2 value, coloured by risk grade.
            values.add(point(o, num(o.getSpo2()), riskColor(o.getRisk_grade())));
        }
        draw(mOxygenLineChart, x, pageNo, values);
        setVisible(mEmptyOxygen, shown.isEmpty());
        allowMore(mOxygenLineChart, mOxygenList.size() < mOxygenTotal);
    }

    public void showCholesterol(int pageNo, List<Cholesterol> list) {
        addPage(mCholesterolList, pageNo, list);
        List<Cholesterol> shown = new ArrayList<>(mCholesterolList);
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> values = new ArrayList<>();
        for (Cholesterol c : shown) {
            // Cholesterol's record_time serves as its date, both for the x label and in
            // recordDate.
            x.add(shortDate(c.getRecord_time()));
            values.add(point(c, c.getRecord_value(), riskColor(c.getRisk_grade())));
        }
        draw(mCholesterolLineChart, x, pageNo, values);
        setVisible(mEmptyCholesterol, shown.isEmpty());
        // Relies on queryCholesterol having set the page number just before this call.
        allowMore(mCholesterolLineChart, mCholesterolList.size() == mCholesterolPageNO * PAGE_SIZE);
    }

    private void showSleep(List<JbGetSleepsListEntity> list) {
        if (mSleepBarChart == null) {
            return;
        }
        // A null list gives an empty chart, which clears the bars shown before.
        List<JbGetSleepsListEntity> shown = list == null ? new ArrayList<JbGetSleepsListEntity>() : new ArrayList<>(list);
        Collections.reverse(shown);
        List<String> x = new ArrayList<>();
        ArrayList<ChartPoint> bars = new ArrayList<>();
        for (JbGetSleepsListEntity s : shown) {
            x.add(shortDate(s.getRecord_date()));
            ChartPoint p = new ChartPoint();
            // Minutes of deep and light sleep, shown in hours.
            p.maxValue = (s.getDeep_sleep() + s.getLight_sleep()) / 60f;
            // For example, 300 minutes of deep sleep and 150 of light sleep make 7.5 hours, shown
            // as "7.5".
            p.showVaule = String.format(Locale.CHINA, "%.1f", p.maxValue);
            bars.add(p);
        }
        mSleepBarChart.setAxisXTickLabelList(x);
        mSleepBarChart.setChartPointList(bars);
    }

    private static <T> void addPage(List<T> store, int pageNo, List<T> page) {
        // Page 1 (or lower) replaces the store and later pages append. A null page adds nothing
        // but still clears the store on page 1.
        if (pageNo <= 1) {
            store.clear();
        }
        if (page != null) {
            store.addAll(page);
        }
    }

    @SafeVarargs
    private final void draw(LineChartView chart, List<String> x, int pageNo, ArrayList<ChartPoint>... series) {
        if (chart == null) {
            return;
        }
        // The whole store is redrawn each time rather than appending the new page.
        chart.reset();
        chart.setAxisXTickLabelList(x);
        for (ArrayList<ChartPoint> s : series) {
            chart.addChartPointList(s);
        }
        chart.invalidate();
        // Only on the first page does the chart scroll to the newest points, posted so that it
        // runs after the view's next pass. Later pages keep the position the user scrolled to.
        if (pageNo <= 1) {
            chart.post(chart::smoothScroolToRight);
        }
    }

    /**
     * Switching this off stops onMore at the left edge until a later page switches it back on.
     */
    private static void allowMore(LineChartView chart, boolean more) {
        if (chart != null) {
            chart.setAllowScrollRefresh(more);
        }
    }

    /**
     * maxValue and ponitValue both take the value, and showVaule drops a ".0": 120f shows "120",
     * while 5.6f shows "5.6". The record is the tag that the popup reads.
     */
    private static ChartPoint point(Object record, float value, int color) {
        ChartPoint p = new ChartPoint();
        p.maxValue = value;
        p.ponitValue = value;
        p.showVaule = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
        p.pointColor = color;
        p.setTag(record);
        return p;
    }

    private static float num(Number n) {
        // A null value is plotted as 0.
        return n == null ? 0 : n.floatValue();
    }

    private static int riskColor(Integer riskGrade) {
        // A null grade or grade 0 gets one colour, and any other grade gets the second.
        return riskGrade == null || riskGrade == 0 ? 0xFF75DE75 : 0xFFE94C3B;
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so hidden areas take no space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** 1 morning (before 12:00), 2 afternoon (before 18:00), 3 evening; 0 if unknown. */
    private static int dayPart(String time) {
        // Null or one-character strings give 0.
        if (time == null || time.length() < 2) {
            return 0;
        }
        int idx = time.indexOf(':');
        // Takes up to two characters before the first colon: "14:05" gives 14 and so 2, and "9:30"
        // gives 9 and so 1. Without a colon, the first two characters are used.
        String hourStr = idx > 0 ? time.substring(Math.max(0, idx - 2), idx).trim() : time.substring(0, 2);
        try {
            int hour = Integer.parseInt(hourStr);
            return hour < 12 ? 1 : (hour < 18 ? 2 : 3);
        } catch (NumberFormatException e) {
            // A non-numeric hour gives 0, which shows only under "all".
            return 0;
        }
    }

    private static List<BloodSugar> sortByDate(List<BloodSugar> list) {
        List<BloodSugar> sorted = new ArrayList<>(list);
        // Compares the date text and then the time text; a null part takes part as the text
        // "null".
        Collections.sort(sorted, (a, b) -> (String.valueOf(a.getRecord_date()) + a.getRecord_time())
                .compareTo(String.valueOf(b.getRecord_date()) + b.getRecord_time()));
        return sorted;
    }

    private static String shortDate(String date) {
        if (date == null) {
            return "";
        }
        // "yyyy-MM-dd…" keeps characters 5 to 9, that is "MM-dd"; shorter strings are kept whole.
        return date.length() >= 10 ? date.substring(5, 10) : date;
    }

    /** The yyyy-MM-dd day of a record, as the by-date queries take it. */
    private static String recordDate(Object record) {
        String date = null;
        if (record instanceof BloodPressure) {
            date = ((BloodPressure) record).getRecord_date();
        } else if (record instanceof BloodSugar) {
            date = ((BloodSugar) record).getRecord_date();
        } else if (record instanceof Weight) {
            date = ((Weight) record).getRecord_date();
        } else if (record instanceof Sports) {
            date = ((Sports) record).getRecord_date();
        } else if (record instanceof Oxygen) {
            date = ((Oxygen) record).getRecord_date();
        } else if (record instanceof Cholesterol) {
            date = ((Cholesterol) record).getRecord_time();
        } else if (record instanceof UricAcid) {
            Date d = ((UricAcid) record).getRecord_date();
            // A null Date gives "".
            date = d == null ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(d);
        }
        if (date == null) {
            return "";
        }
        // Strings longer than ten characters, such as a date with a time, are cut to their first
        // ten.
        return date.length() > 10 ? date.substring(0, 10) : date;
    }
}
