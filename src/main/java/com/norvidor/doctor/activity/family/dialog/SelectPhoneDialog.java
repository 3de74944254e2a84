/*
 * Shows a list of phone numbers and hands the one the user taps to a listener with its spaces
 * removed. initUI attaches the adapter that updateList fills, and initManager wires the item click
 * that closes the dialog and forwards the number.
 */
package com.norvidor.doctor.activity.family.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.family.adapter.SelectPhoneAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class SelectPhoneDialog extends YiBaoDialog {
    ListView mListView;
    SelectPhoneAdapter mSelectPhoneAdapter;
    OnPhoneSelectedListener mOnPhoneSelectedListener;

    public SelectPhoneDialog(Context context) {
        super(context, R.layout.dialog_select_phone);
    }

    @Override
    public void initManager() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is closed before the listener runs. The spaces are stripped from the
                // picked entry, so "138 0000 0000" becomes "13800000000".
                dismiss();
                String phoneNumberText = mSelectPhoneAdapter.getItem(position);
                if(mOnPhoneSelectedListener != null){
                    mOnPhoneSelectedListener.onPhoneSelected(phoneNumberText.replace(" ", ""));
                }
            }
        });
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.lv_phone);
        mSelectPhoneAdapter = new SelectPhoneAdapter(getContext());
        mListView.setAdapter(mSelectPhoneAdapter);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Does nothing if initUI has not yet created the adapter, so the list passed in before then is
     * dropped.
     */
    public void updateList(List<String> phoneList){
        if(mSelectPhoneAdapter != null) {
            mSelectPhoneAdapter.update(phoneList);
        }
    }

    public void setOnPhoneSelectedListener(OnPhoneSelectedListener listener){
        mOnPhoneSelectedListener = listener;
    }

    public static interface  OnPhoneSelectedListener{
        void onPhoneSelected(String selectedPhone);
    }
}
