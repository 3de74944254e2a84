/*
 * Renders a vertical track of logistics states in a RecyclerView, one row per LogisticsStateInfo
 * with its description and time. update copies the given list into the adapter's own list and
 * refreshes the whole view. onBindViewHolder styles the first row differently from the rest and
 * adds a bottom margin on the last row. It then posts a DesRunnable that sizes the row's bottom
 * separator once the row has been laid out.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.protocal.ecard.model.LogisticsStateInfo;

public class LogisticsDetailItemAdapter extends RecyclerView.Adapter<LogisticsDetailItemAdapter.ViewHolder> {

    /**
     * The adapter's own list; update clears and refills it, so later changes to the caller's list
     * are not seen until update is called again.
     */
    private List<LogisticsStateInfo> datas = new ArrayList<>();

    public void update(List<LogisticsStateInfo> datas) {
        // A null argument leaves the current rows and display unchanged.
        if(null != datas) {
            this.datas.clear();
            this.datas.addAll(datas);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogisticsStateInfo item = datas.get(position);
        // The first row gets dark text, a hidden top separator and the logistics1 icon; every
        // other row gets the opposite settings. Both branches set all three because holders are
        // reused across positions.
        if(position == 0) {
            int darkColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.text_black);
            holder.mTvDescription.setTextColor(darkColor);

            // INVISIBLE rather than GONE keeps the separator's space in the layout, so the icon
            // column stays aligned.
            holder.mViewTopSep.setVisibility(View.INVISIBLE);
            holder.mIvStatus.setImageResource(R.drawable.logistics1);
        }else {
            holder.mViewTopSep.setVisibility(View.VISIBLE);
            int lightColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.text_gray);
            holder.mTvDescription.setTextColor(lightColor);
            holder.mIvStatus.setImageResource(R.drawable.logistics2);
        }
        holder.mTvDescription.setText(item.getContext());
        holder.mTvDate.setText(item.getTime());

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.mLayoutDescription.getLayoutParams();
        // Only the last row gets a bottom margin of 20 units scaled by screen height; other rows
        // are set back to 0 because a reused holder may have been the last row before.
        params.bottomMargin = getItemCount() - 1 == position ? (int) (20 * ResolutionUtils.getScaleHeight()) : 0;
        holder.mLayoutDescription.setLayoutParams(params);
        // Posted to the item view's queue so it runs after the row is measured, when getHeight
        // reflects the newly bound text.
        holder.itemView.post(new DesRunnable(holder));
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_logistics_detail_track_item, parent, false);
        // Scales the inflated view's dimensions for the current screen before the holder looks up
        // its children.
        ResolutionUtils.scale(itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View mViewTopSep;
        public View mViewBottomSep;
        public ImageView mIvStatus;
        public TextView mTvDescription;
        public TextView mTvDate;
        public View mLayoutDescription;

        public ViewHolder(View view) {
            super(view);
            mViewTopSep = view.findViewById(R.id.view_top_sep);
            mViewBottomSep = view.findViewById(R.id.view_bottom_sep);
            mIvStatus = (ImageView) view.findViewById(R.id.iv_status);
            mTvDescription = (TextView) view.findViewById(R.id.tv_description);
            mTvDate = (TextView) view.findViewById(R.id.tv_track_date);
            mLayoutDescription = view.findViewById(R.id.layout_description);
        }
    }

    public class DesRunnable implements Runnable {
        private ViewHolder holder;

        public DesRunnable(ViewHolder holder){
            this.holder = holder;
        }

        @Override
        public void run() {
            // Worked example: a row 200 px tall with a height scale of 1.0 gives a separator 200 -
            // 65 = 135 px tall.
            int height = (int)(holder.itemView.getHeight() - 65 * ResolutionUtils.getScaleHeight());
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mViewBottomSep.getLayoutParams();
            // If the separator has no layout params yet, new ones are made one scaled pixel wide;
            // the height is then set in either case.
            if(null == params) {
                params = new RelativeLayout.LayoutParams((int)(1f * ResolutionUtils.getScaleWidth()), height);
            }
            params.height = height;
            holder.mViewBottomSep.setLayoutParams(params);
        }
    }
}
