/*
 * Lists relation choices from a resource array in a full-width, bottom-anchored dialog; tapping an
 * entry reports it to mItemSelectListener and then dismisses. updateItem swaps the entries in the
 * adapter and refreshes the list.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoAutoSizeDialog;
import com.norvidor.doctor.activity.dialog.adapter.CommonChooseAdapter;
import com.norvidor.xingye.R;

public class ChooseRelationAutoSizeDialog extends YiBaoAutoSizeDialog {

    private ListView mListView;
    private CommonChooseAdapter mChooseAdapter;

    public ChooseRelationAutoSizeDialog(Context context) {
        super(context, R.layout.dialog_autosize_choose_relation, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
    }

    @Override
    public void initManager() {
        String[] items = mContext.getResources().getStringArray(R.array.relation_dialog_items_xingye);
        mChooseAdapter = new CommonChooseAdapter(mContext);
        mChooseAdapter.update(items);
        mListView.setAdapter(mChooseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemSelect(mChooseAdapter.getItem(position));
                }
                // Dismisses after the callback whether or not a listener is set.
                dismiss();
            }
        });
    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.relation_listview);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must run after initManager has created mChooseAdapter; notifyDataSetChanged makes the
     * ListView redraw with the new entries.
     */
    public void updateItem(String[] items) {
        mChooseAdapter.update(items);
        mChooseAdapter.notifyDataSetChanged();
    }
}
