/*
 * Lists Team packages in a full-width dialog that reuses the member list layout, with its hint and
 * add views hidden. The caller fills it with updateList and can mark the current row with
 * updatePosition, using getCurrPosition to turn a title into an index. Tapping a row marks it in
 * the adapter, passes that Team to mItemSelectListener and closes the dialog. Tapping the title
 * also closes it.
 */
package com.norvidor.doctor.activity.ecard.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.ecard.adapter.PhysicaSetMealSelectAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.Team;

public class SetMealListDialog extends YiBaoDialog {
    private ListView mMemberdialogListview;
    private TextView mTextTitle;
    private PhysicaSetMealSelectAdapter mPhysicalAdapter;
    private TextView mTextHint;
    private View mViewAdd;//添加数据的业务,套餐列表不需要,所以隐藏
    private List<Team> mTeamList;

    public SetMealListDialog(Context context) {
        super(context, R.layout.activity_memberlist, R.style.hkwbasedialog_full);
    }

    /**
     * 获取当前这条数据的item position
     *
     * @param mProdSetMealEntities 套餐列表
     * @param mTeamId 要查找的套餐标题
     * @return 匹配的位置,没有时为-1
     */
    public int getCurrPosition(List<Team> mProdSetMealEntities, String mTeamId) {
        // A null list or an empty title gives -1 at once. The match is made against each Team's
        // title, not an id, and with duplicate titles the first index wins.
        if (!TextUtils.isEmpty(mTeamId) && mProdSetMealEntities != null) {
            String selectId = mTeamId;
            int size = mProdSetMealEntities.size();
            for (int i = 0; i < size; i++) {
                Team entity = mProdSetMealEntities.get(i);
                String proId = entity.getTitle();//列表中每一条套餐数据的标题
                if (selectId.equals(proId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void initUI() {
        mMemberdialogListview = (ListView) findViewById(R.id.memberdialog_listview);
        mTextTitle = (TextView) findViewById(R.id.comm_titleidmember);
        mTextHint = (TextView) findViewById(R.id.text_hint);
        // The shared layout's hint and add entry serve the member list; a package list has no use
        // for them.
        mTextHint.setVisibility(View.GONE);
        mTextTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(this.intemClickListener);
        mViewAdd = findViewById(R.id.add_family);
    }

    @Override
    public void initManager() {
        mPhysicalAdapter = new PhysicaSetMealSelectAdapter(getContext());
        mMemberdialogListview.setAdapter(mPhysicalAdapter);
    }

    @Override
    public void initState() {
        setFullWidth();
        mTextTitle.setText("套餐列表");
        mViewAdd.setVisibility(View.GONE);
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        if (v == mTextTitle) {
            dismiss();
        }
    }

    /**
     * 控件item点击
     */
    AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // With no listener set, the row is neither marked nor reported, but the dialog still
            // closes.
            if (mItemSelectListener != null) {
                mPhysicalAdapter.updatePosition(position);
                // Indexes mTeamList by the adapter position, so the list given to updateList must
                // be the same list the adapter shows.
                mItemSelectListener.onItemSelect(mTeamList.get(position));
            }
            dismiss();
        }
    };


    /**
     * The adapter is created in initManager, so this must run only after that.
     */
    public void updateList(List<Team> list) {
        this.mTeamList = list;
        mPhysicalAdapter.obtionList(mTeamList);
    }

    public void updatePosition(int memberPosition) {
        // Unlike updateList, this quietly does nothing before the adapter exists.
        if (mPhysicalAdapter != null) {
            mPhysicalAdapter.updatePosition(memberPosition);
        }
    }
}
