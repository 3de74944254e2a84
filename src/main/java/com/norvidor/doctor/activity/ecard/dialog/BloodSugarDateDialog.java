/*
 * A dialog listing date strings to pick from, with a recolourable title and separator. setDateList
 * stores the list, and show loads it into the adapter each time the dialog appears. A tapped row's
 * item goes to the inherited mItemSelectListener, and the dialog then closes.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.home.adapter.BloodSugarDateAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class BloodSugarDateDialog extends YiBaoDialog {
    private ListView mListView;
    private BloodSugarDateAdapter mBloodSugarAdapter;
    private List<String> mList;
    private TextView mTextView;
    private TextView mTextSep;

    public BloodSugarDateDialog(Context context) {
        super(context, R.layout.blood_sugar_datedialog, R.style.hkwbasedialog);

    }



    @Override
    public void initState() {

    }

    /**
     * Looks up the views that setStyle recolours. setStyle dereferences them, so it needs this to
     * have run first.
     */
    public void initUI(){
        mListView = findViewById(R.id.bloodsugar_listview);
        mTextSep = findViewById(R.id.tv_sep);
        mTextView = findViewById(R.id.tv_title_name);
    }

    @Override
    public void initManager() {
        mBloodSugarAdapter = new BloodSugarDateAdapter(mContext);
        mListView.setAdapter(mBloodSugarAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(mItemSelectListener != null){
                    // The listener is optional. The dialog below closes whether or not one is set.
                    mItemSelectListener.onItemSelect(mBloodSugarAdapter.getItem(position));
                }
                dismiss();
            }
        });
    }

    /**
     * Applies one colour both to the separator's background and to the title text.
     */
    public void setStyle(int color){
        mTextSep.setBackgroundColor(color);
        mTextView.setTextColor(color);
    }

    @Override
    public void show() {
        super.show();
        // The list is pushed in on every show, so setDateList between showings changes what the
        // next showing lists.
        mBloodSugarAdapter.update(mList);
        mBloodSugarAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    public void setDateList(List<String> list){
        mList = list;
    }
}
