/*
 * List picker of retail shop names. obtainShopRsidList collects each shop's name into mDatauit,
 * and initState hands that list to the adapter built in initManager, which is the only place
 * updateData is called here. Tapping a row reports its position to mItemSelectListener and closes
 * the dialog; tapping the title just closes it.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.MyMemberDialogAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Retailshop;

public class SelectOrganizationDialog extends YiBaoDialog {
    private TextView mTextTitle;
    private ListView mMemberdialogListview;
    private MyMemberDialogAdapter mAdapter;
    private ArrayList<String> mDatauit = new ArrayList<String>();

    public SelectOrganizationDialog(Context context) {
        super(context, R.layout.activity_organization, R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {
        mAdapter = new MyMemberDialogAdapter(getContext());
        mMemberdialogListview.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        setFullWidth();
        // Needs initManager to have created mAdapter beforehand.
        mAdapter.updateData(mDatauit);
    }

    @Override
    public void initUI() {
        mTextTitle = (TextView) findViewById(R.id.comm_titleid_makeappointement);
        mMemberdialogListview = (ListView) findViewById(R.id.selectexuit_listview);

        mTextTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);
    }

    /**
     * A null list adds nothing. Repeated calls append, so names build up in mDatauit.
     */
    public void obtainShopRsidList(List<Retailshop> uitlist) {

        if (uitlist != null) {
            for (int i = 0; i < uitlist.size(); i++) {
                mDatauit.add(uitlist.get(i).getRsName());
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mTextTitle) {
            dismiss();

        }
    }

    ListView.OnItemClickListener intemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            if (mItemSelectListener != null) {
                // Guards against a position past the adapter's count. Such a click, like any click
                // without a listener, only dismisses.
                if (position < mAdapter.getCount()) {
                    mItemSelectListener.onItemSelect(position);
                    mAdapter.setPosition(position);
                }
            }
            dismiss();
        }
    };
}
