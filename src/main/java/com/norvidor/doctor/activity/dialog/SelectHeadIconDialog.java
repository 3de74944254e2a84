/*
 * Shows a full-width horizontal strip of selectable head icons with a cancel button. Taps on the
 * cancel button or the root view close the dialog, and icon taps go to a listener set on the
 * adapter.
 */
package com.norvidor.doctor.activity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.doctor.activity.base.YiBaoDialog;
import com.norvidor.doctor.activity.personal.adapter.SelectHeadIconAdapter;
import com.norvidor.xingye.R;

public class SelectHeadIconDialog extends YiBaoDialog {

    private SelectHeadIconAdapter mSelectHeadAdapter;
    private RecyclerView mRecyclerView;
    private Button mBtnCancel;
    private View mViewHeadImage;

    public SelectHeadIconDialog(Context context) {
        super(context, R.layout.dialog_select_icon, R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @SuppressLint("NewApi")
    @Override
    public void initManager() {
        // mRecyclerView must already be found by initUI before the adapter can be attached here.
        mSelectHeadAdapter = new SelectHeadIconAdapter();
        mRecyclerView.setAdapter(mSelectHeadAdapter);
    }

    @Override
    public void initUI() {
        mRecyclerView = (RecyclerView) findViewById(R.id.select_headicon);
        mRecyclerView.setVisibility(View.VISIBLE);
        mBtnCancel = (Button) findViewById(R.id.cancel_head);
        mViewHeadImage = findViewById(R.id.view_headimage_root);
        mBtnCancel.setOnClickListener(this);
        mViewHeadImage.setOnClickListener(this);
        LinearLayoutManager linearManager = new LinearLayoutManager(mContext);
        linearManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mRecyclerView.setLayoutManager(linearManager);
        // Turns off the overscroll glow when the strip reaches either end.
        mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER); // 去掉滑到边缘的阴影
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnCancel || v == mViewHeadImage) {
            this.dismiss();
        }
    }

    /**
     * mSelectHeadAdapter exists only after initManager has run, so this must be called after that
     * point.
     */
    public void setSelectImageClickListener(SelectHeadIconAdapter.SelectImageClickListener listener) {
        mSelectHeadAdapter.setImageClickListener(listener);
    }
}
