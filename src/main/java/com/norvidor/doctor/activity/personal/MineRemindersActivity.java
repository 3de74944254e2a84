/*
 * Hosts two reminder lists, medication and measurement, as fragments stacked in one container and
 * switched by a radio group. The launching intent picks the starting tab through
 * getLauncherIntent. It also carries a family extra and a measure type, which are passed to the
 * fragments. onCreate stores the tab first; initUI looks up views, creates and adds both
 * fragments, then shows the chosen one; initState sets the title. Switching never re-creates a
 * fragment: it only shows one and hides the other, with the matching indicator view.
 */
package com.norvidor.doctor.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welveto.utils.SystemBarV2Helper;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.personal.fragment.MeasureRemindersFragment;
import com.norvidor.doctor.activity.personal.fragment.MedicationRemindersFragment;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpResult;

public class MineRemindersActivity extends YiBaoBaseAutoSizeActivity {


    public static final String TAG = "com.norvidor.doctor.activity.personal.MineRemindersActivity";

    /**
     * Starting tab, read from EXTRA_TAB in onCreate; any value other than TAB_MEDICATION opens the
     * measurement tab.
     */
    private int mCurTab = TAB_MEDICATION;

    public static final int TAB_MEDICATION = 0, TAB_MEASURE = 1;
    public static final String EXTRA_TAB = "tab";
    private View mViewBack;
    private TextView mTvTitle;
    private RadioGroup mRadioGroup;
    private RadioButton mRbMedication, mRbMeasure;
    private View mViewMedication, mViewMeasure;
    private MeasureRemindersFragment mMeasureRemindersFragment;
    private MedicationRemindersFragment mMedicationRemindersFragment;

    /**
     * Builds the intent that opens this screen on a given tab; for example TAB_MEASURE (1) makes
     * onCreate set mCurTab to 1, so initUI checks the measurement button.
     */
    public static Intent getLauncherIntent(Context context, int curTab) {
        Intent intent = new Intent(context, MineRemindersActivity.class);
        intent.putExtra(EXTRA_TAB, curTab);
        return intent;
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        // mTvTitle is assigned in initUI, so initUI must run before this method.
        mTvTitle.setText("我的提醒");
    }

    @Override
    public void initUI() {
        mViewBack = findViewById(com.norvidor.xingye.R.id.layout_titlebar_back_area);
        mViewBack.setOnClickListener(this);

        mTvTitle = findViewById(norvidor.protocal.R.id.tv_title);
        mRadioGroup = findViewById(com.norvidor.xingye.R.id.rg_reminders);
        mViewMeasure = findViewById(com.norvidor.xingye.R.id.view_measure);
        mViewMedication = findViewById(com.norvidor.xingye.R.id.view_medication);
        mRbMedication = findViewById(com.norvidor.xingye.R.id.rb_medication);
        mRbMeasure = findViewById(com.norvidor.xingye.R.id.rb_measure);

        // The listener reads both fragment fields when it fires, so no check change may happen
        // before the fragments are created below; the setChecked call at the end of this method is
        // the first change made here.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                if (checkId == mRbMedication.getId()) {
                    mViewMedication.setVisibility(View.VISIBLE);
                    mViewMeasure.setVisibility(View.GONE);
                    switchFragment(mMedicationRemindersFragment, mMeasureRemindersFragment);
                } else {
                    mViewMedication.setVisibility(View.GONE);
                    mViewMeasure.setVisibility(View.VISIBLE);
                    switchFragment(mMeasureRemindersFragment, mMedicationRemindersFragment);
                }
            }
        });

        FamilyExtra family = (FamilyExtra) getIntent().getSerializableExtra("family");
        // A missing measure_type defaults to 1.
        int measureType = getIntent().getIntExtra("measure_type", 1);

        // Each fragment is created once per initUI and kept in a field, so switchFragment always
        // shows and hides these same two instances.
        mMedicationRemindersFragment = MedicationRemindersFragment.newInstance(family);
        mMeasureRemindersFragment = MeasureRemindersFragment.newInstance(family, measureType);

        //初始化两个fragment
        getSupportFragmentManager().beginTransaction()
                .add(com.norvidor.xingye.R.id.frameout_reminders, mMedicationRemindersFragment)
                .add(com.norvidor.xingye.R.id.frameout_reminders, mMeasureRemindersFragment)
                .commitAllowingStateLoss();

        // The medication tab needs only the fragment switch. The measurement tab checks its radio
        // button, which runs the listener to swap both the indicator views and the fragments.
        if (mCurTab == TAB_MEDICATION) {//用药
            switchFragment(mMedicationRemindersFragment, mMeasureRemindersFragment);
        } else {
            mRbMeasure.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mViewBack) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so the tab is already set before any later setup step reads
        // it.
        mCurTab = getIntent().getIntExtra(EXTRA_TAB, 0);
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.xingye.R.layout.activity_mine_reminders);
    }


    @Override
    public void onDataResponse(BaseHttpResult baseHttpResult) {
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarV2Helper.tintStatusBar(this, ContextCompat.getColor(this, com.norvidor.xingye.R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment slide, Fragment hide) {
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved. If that state is later restored, the change may be lost.
        getSupportFragmentManager().beginTransaction().show(slide).hide(hide).commitAllowingStateLoss();
    }
}
