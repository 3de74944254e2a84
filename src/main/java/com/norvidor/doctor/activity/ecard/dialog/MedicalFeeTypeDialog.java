/*
 * Lets the user pick one entry from the medical_feetype_items string array. The entries fill a
 * CommonChooseAdapter on the ListView, and a tap passes the chosen item to the inherited
 * mItemSelectListener, if one is set, then closes the dialog. initManager reads mListView, so
 * initUI must run before it.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.dialog.adapter.CommonChooseAdapter;
import com.norvidor.xingye.R;

/**
 * 就诊号就诊类型选择
 */
public class MedicalFeeTypeDialog extends YiBaoDialog {
    private ListView mListView;
    private CommonChooseAdapter mChooseAdapter;


    public MedicalFeeTypeDialog(Context context) {
        super(context, R.layout.dialog_medical_feetype,R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
        String[] items = mContext.getResources().getStringArray(R.array.medical_feetype_items);
        mChooseAdapter = new CommonChooseAdapter(mContext);
        mChooseAdapter.update(items);
        mListView.setAdapter(mChooseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The dialog closes on any tap even when no listener is set, in which case the
                // choice is dropped.
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemSelect(mChooseAdapter.getItem(position));
                }
                dismiss();
            }
        });

    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.medical_feetype_listview);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initState() {

    }
}
