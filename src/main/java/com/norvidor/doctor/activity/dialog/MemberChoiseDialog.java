/*
 * Dialog that lists the family members from FamilyListHelper in one horizontally scrolling
 * RecyclerView row; tapping a member shows a toast with that member's nick name and closes the
 * dialog.
 */
package com.norvidor.doctor.activity.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.home.adapter.RecyclerViewAdapter;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import java.util.List;

import model.Family;

/**
 * 成员选择Dialog
 */
public class MemberChoiseDialog extends YiBaoDialog {

    private RecyclerViewAdapter mRecyclerViewAdapter;
    
    private RecyclerView mRecyclerView;
    
    public MemberChoiseDialog(Context context) {
        super(context, R.layout.dialog_member_choise, R.style.hkwbasedialog);
    }

    @Override
    public void initUI() {
        mRecyclerView= (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext);
        // Horizontal orientation puts the members in a single row that scrolls sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initManager() {
        // The member list is fetched from the FamilyListHelper singleton when initManager runs and
        // handed to the adapter through update.
        List<Family> list= FamilyListHelper.getInstance().getFamilyList(true);
        mRecyclerViewAdapter=new RecyclerViewAdapter();
        mRecyclerViewAdapter.update(list);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // The click handler only shows a toast and dismisses; no chosen member is passed back to
        // the code that opened the dialog.
        mRecyclerViewAdapter.setOnItemClickListener(new RecyclerViewAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(Family family) {
                MainAppLike.makeToast(family.getMember_nick_name());
                dismiss();
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void onClick(View v) {

    }
}
