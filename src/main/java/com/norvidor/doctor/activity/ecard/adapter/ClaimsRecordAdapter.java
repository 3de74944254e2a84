/*
 * Shows claim record rows, each with two buttons. One button opens ClaimManualActivity and the
 * other opens ImageDataActivity, using the mContext given to the constructor. The rows carry no
 * per-record data, so every row behaves the same. With no list set, getCount falls back to three
 * rows. updateData keeps the old list when it is given null, but it still notifies the view.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.ecard.ClaimManualActivity;
import com.norvidor.doctor.activity.ecard.ImageDataActivity;
import com.norvidor.xingye.R;

import java.util.List;

/**
 * 理赔记录
 */
public class ClaimsRecordAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<String> mData = null;

    public ClaimsRecordAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        }
        // With no data the adapter still reports three rows, so the buttons show before any list
        // arrives.
        return 3;
    }

    @Override
    public String getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = createView(R.layout.claims_record, parent);
            holder.setBtnClaimExplainbook(holder, (Button) convertView
                    .findViewById(R.id.claim_explainbook));
            holder.setBtnClaimImage(holder, (Button) convertView
                    .findViewById(R.id.claim_image));
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set on every bind, for new and recycled rows alike. The handler reads only
        // the view id, so it does not matter which row a button sits in.
        holder.getBtnClaimExplainbook(holder).setOnClickListener(this);
        holder.getBtnClaimImage(holder).setOnClickListener(this);
        return convertView;
    }

    /**
     * A null list leaves mData as it was, while a non-null list replaces it by reference rather
     * than copying it.
     */
    public void updateData(List<String> list) {

        if (list != null) {
            mData = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The intent carries no extras, so both target activities start with no data from the
        // tapped row.
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.claim_explainbook) { // 理赔指南
            intent.setClass(mContext, ClaimManualActivity.class);
            mContext.startActivity(intent);
        } else if (id == R.id.claim_image) { // 影像资料
            intent.setClass(mContext, ImageDataActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Caches the two buttons of a row, reached through static accessors that take the holder as an
     * argument.
     */
    public static class ViewHolder {


        public static Button getBtnClaimExplainbook(ViewHolder ViewHolder) {
            return ViewHolder.mBtnClaimExplainbook;
        }

        public static Button getBtnClaimImage(ViewHolder ViewHolder) {
            return ViewHolder.mBtnClaimImage;
        }

        public static void setBtnClaimExplainbook(ViewHolder ViewHolder, Button button) {
            ViewHolder.mBtnClaimExplainbook = button;
        }

        public static void setBtnClaimImage(ViewHolder ViewHolder, Button button) {
            ViewHolder.mBtnClaimImage = button;
        }
        private Button mBtnClaimExplainbook;
        private Button mBtnClaimImage;


    }
}
