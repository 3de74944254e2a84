/*
 * List dialog offering the strings of the user_degree array. Tapping a row dismisses the dialog
 * and passes that row's string to the listener if one is set.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.adapter.UserDegreeAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class UserDegreeDialog extends YiBaoDialog {

    private ListView mListView;
    private String[] mItems;
    private UserDegreeAdapter mUserDegreeAdapter;
    public GetDegreeListener mGetDegreeListener;

    public UserDegreeDialog(Context context) {
        super(context, R.layout.dialog_user_degree,R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
        // Uses mListView, so initUI must have run before this method.
        mItems = mContext.getResources().getStringArray(R.array.user_degree);
        mUserDegreeAdapter = new UserDegreeAdapter(mContext);
        mUserDegreeAdapter.update(mItems);
        mListView.setAdapter(mUserDegreeAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UserDegreeDialog.this.dismiss();
                if (mGetDegreeListener != null) {
                    // position indexes mItems directly, which matches the rows because the adapter
                    // was given the same array.
                    mGetDegreeListener.onGetDegree(mItems[position]);
                }
            }
        });
    }

    @Override
    public void initUI() {
        mListView = (ListView) findViewById(R.id.degree_listview);
    }

    @Override
    public void onClick(View v) {
    }

    public void setGetDegreeListener(GetDegreeListener listener) {
        mGetDegreeListener = listener;
    }

    public interface GetDegreeListener {
        public void onGetDegree(String degree);
    }
}
