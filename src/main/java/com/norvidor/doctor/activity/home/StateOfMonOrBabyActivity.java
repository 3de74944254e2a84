/*
 * Lists how the mother or the baby changes over a pregnancy, with the type and current pregnancy
 * day passed in the launch intent. onCreate reads the extras, initState builds the title and
 * starts a background database load, and initManager creates the list adapter with the same type
 * and day. The load's result is handed to that adapter on the UI thread, and the list is scrolled
 * near the current day.
 */
package com.norvidor.doctor.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.home.adapter.StateOfMonOrBabyAdapter;
import com.norvidor.doctor.provider.PregnancyDbManager;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.base.BaseHttpResult;

/**
 * @description: 孕母/胎儿变化界面
 */
public class StateOfMonOrBabyActivity extends YiBaoBaseActivity {
    /**
     * 类型：妈妈
     */
    public static final int TYPE_MON = 0;

    /**
     * 类型：宝宝
     */
    public static final int TYPE_BABY = 1;

    /**
     * Extra keys read back in onCreate; getLuancherIntent is the matching way to fill them.
     */
    public static final String EXTRA_TYPE = "type";

    public static final String EXTRA_PREGNANCY_DAY = "pregnancy_day";

    /**
     * Any value other than TYPE_MON is shown as the baby in the title.
     */
    private int mType = TYPE_MON;

    private int mPregnancyDay;
    ListView mListView;
    StateOfMonOrBabyAdapter mStateOfMonOrBabyAdapter;

    public static Intent getLuancherIntent(Context context, int type, int pregnancyDay) {
        Intent intent = new Intent(context, StateOfMonOrBabyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_PREGNANCY_DAY, pregnancyDay);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to 0, which means TYPE_MON and day 0.
        mType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        mPregnancyDay = getIntent().getIntExtra(EXTRA_PREGNANCY_DAY, 0);
        setContentView(R.layout.activity_state_of_mom_or_baby);
    }

    @Override
    public void initState() {
        StringBuilder sb = new StringBuilder();
        // For example, type 1 takes the else branch, so the title becomes the baby text followed
        // by the changes suffix.
        if (TYPE_MON == mType) {
            sb.append("妈妈");
        } else {
            sb.append("宝宝");
        }
        sb.append("的变化");
        setTitle(sb.toString());
        setTitleBarVisible(true);
        getPregnancyStateInfo();
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_state);
    }

    @Override
    public void initManager() {
        mStateOfMonOrBabyAdapter = new StateOfMonOrBabyAdapter(StateOfMonOrBabyActivity.this);
        mStateOfMonOrBabyAdapter.setType(mType);
        mStateOfMonOrBabyAdapter.setPregnancyDay(mPregnancyDay);
        mListView.setAdapter(mStateOfMonOrBabyAdapter);
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {

    }

    @Override
    public void onClick(View v) {

    }


    private void getPregnancyStateInfo() {
        setLoadingVisible(true);
        // Load from the database off the main thread, then update the list on the UI thread
        new Thread() {
            public void run() {
                // The query runs on this worker thread; the raw List is passed unchanged to the
                // adapter.
                final List pregnancyStateInfoList = PregnancyDbManager.getInstance().findPregnancyStateInfoList(StateOfMonOrBabyActivity.this);
                // The adapter, list and loading view are only touched on the main thread, so the
                // result is posted back with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);
                        mStateOfMonOrBabyAdapter.update(pregnancyStateInfoList);
                        // Selects the row two before the current day; for example day 10 selects
                        // position 8. Days 0 to 2 leave the list at its start, so the position
                        // never goes negative.
                        if (mPregnancyDay > 2) {
                            mListView.setSelection(mPregnancyDay - 2);
                        }
                    }
                });
            }

        }.start();
    }
}
