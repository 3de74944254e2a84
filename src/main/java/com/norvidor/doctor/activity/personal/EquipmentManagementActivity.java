/*
 * Shows a list of equipment entries with a footer row and adds an entry in memory each time the
 * add view is tapped. It sends no requests, and onDataResonse ignores every result.
 */
package com.norvidor.doctor.activity.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.personal.adapter.EquipmentAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;

import norvidor.protocal.base.BaseHttpResult;

public class EquipmentManagementActivity extends YiBaoBaseActivity {

    private ListView           mListView;
    private EquipmentAdapter   mEquipmentAdapter;
    private View              mViewAdd;

    private LinearLayout       mLayoutFooter;
    private ArrayList<String> mList;

    @Override
    public void initManager() {

        // The adapter starts with two entries, both "1". onClick later appends to this same mList
        // before notifying the adapter.
        mEquipmentAdapter = new EquipmentAdapter(this);
        mList = new ArrayList<String>();
        mList.add("1");
        mList.add("1");
        mEquipmentAdapter.update(mList);
        mListView.setAdapter(mEquipmentAdapter);
    }

    @Override
    public void initState() {
        setTitle("设备管理");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.equipment_listview);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with the list as parent but attachToRoot set to false gives the footer list
        // layout params without attaching it, so addFooterView can add it.
        mLayoutFooter = (LinearLayout) inflater.inflate(R.layout.equipment_listview_footer, mListView, false);
        // The footer is added here, before initManager calls setAdapter, which relies on initUI
        // running first.
        mListView.addFooterView(mLayoutFooter);
        ResolutionUtils.scale(mLayoutFooter);
        mViewAdd = findViewById(R.id.equipment_add);
        mViewAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewAdd) {
            // Each tap appends another "1", and notifyDataSetChanged makes the list show one more
            // row.
            mList.add("1");
            mEquipmentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_equipment_management);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {}
}
