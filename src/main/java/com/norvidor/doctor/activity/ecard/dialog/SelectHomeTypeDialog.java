/*
 * List picker for either building types or room types taken from a list of Wellness entries.
 * obtainHomeTypelist fills the shared string list and pushes it to the adapter that initManager
 * created, and initTypeTitle sets the heading from mTitletype. Tapping a row reports its position
 * to mItemSelectListener and closes the dialog, while getFloorTypeName reads a label back from the
 * adapter.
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

import model.Wellness;

public class SelectHomeTypeDialog extends YiBaoDialog {

    private TextView mViewTitle;
    private ListView mMemberdialogListview;
    private MyMemberDialogAdapter mAdapter;
    private ArrayList<String> mDatajlist = new ArrayList<String>();

    /**
     * 0 lists the house type of every entry; any other value lists the room types of one entry.
     * initTypeTitle picks its heading for 1 versus anything else.
     */
    private int mTitletype = 0;//区分房型和楼型
    private int mFloorPosition = 0;

    public SelectHomeTypeDialog(Context context) {
        super(context, R.layout.activity_hometype, R.style.hkwbasedialog_full);
    }

    private void initTypeTitle() {
        if (mTitletype == 1) {
            mViewTitle.setText("选择房型");
        } else {
            mViewTitle.setText("选择楼型");
        }
    }

    @Override
    public void initManager() {
        mAdapter = new MyMemberDialogAdapter(getContext());
        // Requires initUI to have bound the list view first.
        mMemberdialogListview.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        setFullWidth();
        initTypeTitle();
    }

    @Override
    public void initUI() {
        mViewTitle = (TextView) findViewById(R.id.comm_hometypetitleid);
        mMemberdialogListview = (ListView) findViewById(R.id.selecthometye_listview);

        mViewTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);
    }

    /**
     * Must run after the views and the adapter exist, since it updates mAdapter and mViewTitle.
     * Labels are appended to mDatajlist, so a second call adds to the earlier ones. For room
     * types, floorPositon must be a valid index into the non-empty list; for example, 3 with a
     * two-entry list throws IndexOutOfBoundsException.
     */
    public void obtainHomeTypelist(List<Wellness> typelist, int titletype, int floorPositon) {
        mTitletype = titletype;
        mFloorPosition = floorPositon;
        if (mTitletype == 0) {
            if (typelist != null) {
                for (int i = 0; i < typelist.size(); i++) {
                    mDatajlist.add(typelist.get(i).getHouseType());
                }
            }
        } else {
            if (typelist != null && typelist.size() > 0) {
                List<Wellness> roomlist = typelist.get(mFloorPosition)
                        .getRoom_list();
                if (roomlist != null) {
                    for (int i = 0; i < roomlist.size(); i++) {
                        mDatajlist.add(roomlist.get(i).getRoomType());
                    }
                }
            }
        }
        mAdapter.updateData(mDatajlist);
        initTypeTitle();
    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle) {
            dismiss();
        }
    }

    ListView.OnItemClickListener intemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(position);
                // The adapter's position is recorded only when a listener exists.
                mAdapter.setPosition(position);
            }
            dismiss();
        }
    };

    public String getFloorTypeName(int position) {
        return mAdapter.getItem(position);
    }
}
