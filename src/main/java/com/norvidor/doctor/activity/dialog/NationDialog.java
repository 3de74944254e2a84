/*
 * Dialog that lists the nation_dialog_items string array in a ListView. A tapped entry is reported
 * through GetNationListener and then the dialog closes; the cancel button only closes it. The
 * adapter is filled from mItems, and the click handler indexes mItems by list position.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.doctor.activity.adapter.NationAdapter;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.xingye.R;

public class NationDialog extends YiBaoDialog {

    private View mBtnCancel;

    private ListView mListView;

    private String[] mItems;

    private NationAdapter mNationAdapter;

    /**
     * Public, and can also be set through setGetNationListener; while it is null, taps only
     * dismiss.
     */
    public GetNationListener mGetNationListener;

    public NationDialog(Context context) {
        super(context, R.layout.dialog_nation, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mListView= (ListView) findViewById(R.id.nation_listview);
        // The cancel id comes from norvidor.protocal.R, unlike the list id.
        mBtnCancel=findViewById(norvidor.protocal.R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);

    }

    @Override
    public void initManager() {
        // mItems keeps the array so the click handler can turn a position back into its string.
        mItems=mContext.getResources().getStringArray(R.array.nation_dialog_items);
        mNationAdapter=new NationAdapter(mContext);
        mNationAdapter.update(mItems);
        mListView.setAdapter(mNationAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last row never reaches the listener; every other row does. Example: if the
                // adapter reports 5 rows, positions 0 to 3 call onGetNation and position 4 only
                // dismisses. The dialog closes in both cases.
                if (position<mNationAdapter.getCount()-1) {
                    if (mGetNationListener!=null) {
                        mGetNationListener.onGetNation(mItems[position]);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v==mBtnCancel) {
            dismiss();
        }
    }

    public void setGetNationListener(GetNationListener getNationListener) {
        mGetNationListener = getNationListener;
    }

    public interface GetNationListener{
        void onGetNation(String nation);
    }
}
