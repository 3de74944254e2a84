/*
 * Shows one family member's blood sugar readings for a chosen month as a table, and opens a day's
 * readings when a row is tapped. The member comes from the "family" intent extra; without it the
 * activity closes. initState picks the current month and requests that month's data; the date
 * picker changes the month and requests again. onDataResonse handles the two server replies: a
 * month reply fills the table adapter, and a day reply goes to showHealthData, which opens a
 * detail screen for one reading or a dialog for several. When the detail screen returns OK, the
 * month is fetched again and the activity later reports RESULT_OK to its caller.
 */
package com.norvidor.doctor.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.customized.ThemeConfig;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.dialog.HealthDataDialog;
import com.norvidor.doctor.activity.home.adapter.BloodSugarTableAdapter;
import com.norvidor.doctor.common.PickerDate;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.Calendar;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.foreground.request.JbGetBloodSugarByDateRequest;
import norvidor.protocal.foreground.request.JbGetBloodSugarByMonthRequest;
import norvidor.protocal.foreground.request.entity.JbGetBloodSugarByDateEntity;
import norvidor.protocal.foreground.request.entity.JbGetBloodSugarByMonthEntity;

import model.BloodSugar;

public class BloodSugarTableActivity extends YiBaoBaseActivity implements BloodSugarTableAdapter.OnTableRowClickListener {

    /**
     * Tag keys that store the requested year and month on the month request; the reply returns
     * them through getTag.
     */
    private static final int KEY_YEAR = 1;
    private static final int KEY_MONTH = 2;

    View mLayoutTitleBar;
    private View mViewBack;
    private View mViewDate;
    private TextView mTextDate;
    private ListView mTableList;

    /**
     * mSelectMonth holds months 1 to 12, while Calendar and PickerDate count months from 0, so the
     * code adds or subtracts 1 at each boundary; -1 means not yet set.
     */
    private int mSelectYear = -1;
    private int mSelectMonth = -1;

    private BloodSugarTableAdapter mBloodSugarTableAdapter;

    private FamilyExtra mFamilyExtra;

    private HealthDataDialog mHealthDataDialog;
    /**
     * Set once the detail screen returns RESULT_OK; onBackPressed then passes RESULT_OK back to
     * this activity's caller.
     */
    private boolean mDeleted = false;

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbGetBloodSugarByMonthRequest.Result) {
                setLoadingVisible(false);
                JbGetBloodSugarByMonthRequest.Result response = (JbGetBloodSugarByMonthRequest.Result) result;
                if (response.ret_code == 0) {
                    // Year and month come from the reply's tags, not from mSelectYear and
                    // mSelectMonth, so the adapter is labelled with the month that was actually
                    // requested.
                    Integer year = (Integer) response.getTag(KEY_YEAR);
                    Integer month = (Integer) response.getTag(KEY_MONTH);
                    mBloodSugarTableAdapter.addBloodSugarRecord(response.mBloodSugarMap);
                    mBloodSugarTableAdapter.setYearMonth(year, month);
                    mBloodSugarTableAdapter.notifyDataSetChanged();
                }
            }
            if (result instanceof JbGetBloodSugarByDateRequest.Result) {
                // Loading is hidden for every reply of either type, but data is applied only when
                // ret_code is 0; other codes leave the table unchanged.
                setLoadingVisible(false);
                JbGetBloodSugarByDateRequest.Result response = (JbGetBloodSugarByDateRequest.Result) result;
                if (response.ret_code == 0) {
                    showHealthData(response.mBloodSugar);
                }
            }
        }
    }

    @Override
    public void initManager() {
        mBloodSugarTableAdapter = new BloodSugarTableAdapter(this);
        mBloodSugarTableAdapter.setTableRowClickListener(this);
        mTableList.setAdapter(mBloodSugarTableAdapter);
    }

    @Override
    public void initState() {
        Calendar calendar = Calendar.getInstance();
        mSelectYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH runs from 0 to 11, so 1 is added to store months 1 to 12.
        mSelectMonth = calendar.get(Calendar.MONTH) + 1;
        mBloodSugarTableAdapter.setYearMonth(mSelectYear, mSelectMonth);
        mBloodSugarTableAdapter.notifyDataSetChanged();
        updateSelectDay(mSelectYear, mSelectMonth);
        getBloodSugarByMonth(mSelectYear, mSelectMonth);
    }

    @Override
    public void initUI() {
        mViewBack = findViewById(R.id.view_back_area);
        mViewDate = findViewById(R.id.view_date_area);
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTableList = (ListView) findViewById(R.id.table_listview);
        mLayoutTitleBar = findViewById(R.id.layout_title);

        mViewBack.setOnClickListener(this);
        mViewDate.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used for the single-reading detail screen in showHealthData.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (mHealthDataDialog != null) {
                mHealthDataDialog.dismiss();
            }
            mDeleted = true;
            // Refetches the selected month so the table matches what the detail screen left on the
            // server.
            getBloodSugarByMonth(mSelectYear, mSelectMonth);
        }
    }

    @Override
    public void onBackPressed() {
        if (mDeleted) {
            // Replaces the default back handling so the caller learns the data changed.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBack) {
            onBackPressed();
        }
        if (v == mViewDate) {
            PickerDate.PickerDateListener listener = new PickerDate.PickerDateListener() {
                @Override
                public void onDatePick(int year, int month, int day) {
                    mSelectYear = year;
                    // The picker reports months from 0, so month 0 becomes 1; the reverse
                    // conversion is applied when the picker is opened.
                    mSelectMonth = month + 1;
                    updateSelectDay(mSelectYear, mSelectMonth);
                    // Passes null to the adapter before the new month's request, then relabels the
                    // table with the new year and month.
                    mBloodSugarTableAdapter.addBloodSugarRecord(null);
                    mBloodSugarTableAdapter.setYearMonth(mSelectYear, mSelectMonth);
                    mBloodSugarTableAdapter.notifyDataSetChanged();
                    getBloodSugarByMonth(mSelectYear, mSelectMonth);
                }
            };
            PickerDate.showDateMonthDialog(this, mSelectYear, mSelectMonth - 1, listener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra("family");
        if (mFamilyExtra == null) {
            finish();
        } else {
            setContentView(R.layout.activity_bloodsugar_table);
        }
    }

    private void updateSelectDay(int year, int month) {
        // Pads single-digit months, so year Y with month 3 displays as "Y-03".
        if (month < 10) {
            mTextDate.setText(year + "-0" + month);
        } else {
            mTextDate.setText(year + "-" + month);
        }
    }

    private void getBloodSugarByMonth(int year, int month) {
        JbGetBloodSugarByMonthRequest request = new JbGetBloodSugarByMonthRequest();
        // Tags travel with the request and return on its Result, where onDataResonse reads them.
        request.setTag(KEY_YEAR, year);
        request.setTag(KEY_MONTH, month);
        JbGetBloodSugarByMonthEntity entity = new JbGetBloodSugarByMonthEntity();

        // Builds the yyyyMM date the server expects: month 3 appends "03", month 11 appends "11".
        String date = year + "";
        if (month < 10) {
            date += "0" + month;
        } else {
            date += month;
        }
        entity.setGet_date(date);
        // mFamilyExtra is non-null here because onCreate finishes the activity when the extra is
        // missing.
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume, so the title bar takes the current ThemeConfig color after
        // returning from another screen.
        mLayoutTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
    }

    public void showHealthData(List<? extends BloodSugar> mBloodSugarRecords) {
        // A null or empty list does nothing, so a day with no readings opens no screen.
        if (mBloodSugarRecords != null && mBloodSugarRecords.size() > 0) {
            if (mBloodSugarRecords.size() == 1) {
                BloodSugar record = (BloodSugar) mBloodSugarRecords.get(0);
                Intent intent = new Intent(this, MeasureBloodSugarV2Activity.class);
                intent.putExtra("family", mFamilyExtra);
                intent.putExtra("bloodsugar", record);
                intent.putExtra("singleview", true);
                // Started with code 101 so onActivityResult can refetch the month when this screen
                // returns OK.
                startActivityForResult(intent, 101);
            } else {
                // Each multi-reading reply creates a new dialog; the field keeps the latest one so
                // onActivityResult can dismiss it.
                mHealthDataDialog = new HealthDataDialog(this);
                mHealthDataDialog.show();
                mHealthDataDialog.setFamilyExtra(mFamilyExtra);
                mHealthDataDialog.update(mBloodSugarRecords);
            }
        }
    }


    @Override
    public void onTableRowClick(BloodSugar record, int pos) {
        // 查看当天的血糖
        queryBloodSugarDataByDate(record.getRecord_date(), pos);
    }

    /**
     * 根据日期查询方法
     * @param date 日期
     */
    public void queryBloodSugarDataByDate(String date, int pos) {
        // Unlike the month request, this one carries no tags; the reply goes straight to
        // showHealthData.
        JbGetBloodSugarByDateRequest request = new JbGetBloodSugarByDateRequest();
        JbGetBloodSugarByDateEntity entity = new JbGetBloodSugarByDateEntity();
        entity.setGet_date(date);
        entity.setGet_user_id(mFamilyExtra.member_user_id);
        // The row position from the table is sent to the server as the time point.
        entity.setTime_point(pos);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }
}
