/*
 * Binds a list of recommend items to rows that each show one item's image. Tapping a row's image
 * logs a click event keyed by the row's position and opens the item's detail through AdHandler,
 * but only when the item has a page source. update swaps in a new backing list and redraws every
 * row. onCreateViewHolder inflates and scales each row before the holder looks up its
 * advertisement image and its spacer image.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.MbClickUtils;
import com.norvidor.doctor.activity.home.logic.AdHandler;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.JsRecommendItem;
import model.JsRecommendItemExt;

public class HomeHeadRecyViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Starts empty. update may replace it with null, and getItemCount then reports zero rows.
     */
    private List<JsRecommendItemExt> mData = new ArrayList<>();
    private Context mContext;

    public HomeHeadRecyViewAdapter(Context context){
        mContext = context;
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder mHolder = (ViewHolder) holder;
        JsRecommendItemExt item = mData.get(position);
        // A null entry returns before anything is set, so the recycled row keeps whatever image
        // and listener it was last bound with.
        if (item == null) {
            return;
        }
        mHolder.mImageAdvertisment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The item is looked up again at tap time from whatever list mData holds then.
                    // Any exception from the lookup or the handlers is printed and the tap does
                    // nothing more.
                    JsRecommendItem item = mData.get(position);
                    if (v.getId() == R.id.image_advertisement && item != null) {
                        // Items without a page source are still displayed, but tapping them
                        // neither logs an event nor opens a detail view.
                        if (item.getPageSrc() == null) {
                            return;
                        }
                        // The event name is "AD_" plus the row index, so a tap on the third row
                        // logs AD_2.
                        MbClickUtils.onClickEvent(mContext,"AD_" + position);
                        AdHandler.showRecommendDetail(mContext, item);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        ImageLoader.loadGift(mHolder.mImageAdvertisment, item.getImgSrc(), R.drawable.msg_chat_default);
        // The spacer is hidden only on the last row. With 3 items, rows 0 and 1 show it and row 2
        // does not. Both branches set visibility because rows are recycled.
        if (position == getItemCount() - 1) {
            mHolder.mImageSpace.setVisibility(View.GONE);
        } else {
            mHolder.mImageSpace.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty. Taps are handled by the per-row listeners set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {

    }

    public void update(List<JsRecommendItemExt> list) {
        // Keeps the caller's list object itself, so later changes the caller makes to it appear on
        // the next bind.
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_head_recyclerview, parent, false);
        ResolutionUtils.scale(parentView);
        return new ViewHolder(parentView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageAdvertisment;
        public ImageView mImageSpace;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageAdvertisment = (ImageView) itemView.findViewById(R.id.image_advertisement);
            mImageSpace = (ImageView) itemView.findViewById(R.id.image_space);
        }
    }
}
