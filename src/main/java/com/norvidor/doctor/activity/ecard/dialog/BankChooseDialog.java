/*
 * A dialog listing banks to pick from. The caller hands over the list with setBankList, and show
 * pushes it into the adapter on every showing. Tapping a row passes that Bank to the inherited
 * mItemSelectListener and closes the dialog.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.BankChooseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Bank;

public class BankChooseDialog extends YiBaoDialog {
    private ListView mListView;
    private BankChooseAdapter mBankChooseAdapter;
    private List<Bank> mList;

    public BankChooseDialog(Context context) {
        super(context, R.layout.dialog_choose_bank, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.bank_listview);
    }

    @Override
    public void initManager() {
        mBankChooseAdapter = new BankChooseAdapter(mContext);
        mListView.setAdapter(mBankChooseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mItemSelectListener != null){
                    // The listener is optional. The dialog below closes either way.
                    mItemSelectListener.onItemSelect(mBankChooseAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // The adapter is refreshed on each show, so a list set while the dialog is hidden appears
        // the next time it opens.
        mBankChooseAdapter.update(mList);
        mBankChooseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Only the reference is kept. It takes effect on the next call to show.
     */
    public void setBankList(List<Bank> list){
        mList = list;
    }
}
