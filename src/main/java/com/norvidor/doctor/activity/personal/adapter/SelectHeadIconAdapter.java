/*
 * Shows a list of preset avatars in which each row pairs one boy and one girl image at the same
 * index, and reports a tapped avatar as its drawable id plus the matching thumbnail URL. The four
 * arrays are parallel: index i of a resource array pairs with index i of the URL array of the same
 * kind. Binding stores the row index as each image's tag, and the one shared click handler reads
 * that tag and the clicked view's id to choose which pair of arrays to use.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import entity.Recommend;

import java.util.ArrayList;

public class SelectHeadIconAdapter extends RecyclerView.Adapter implements View.OnClickListener {


    public interface SelectImageClickListener {
        void selectImage(int recourseResourceId, String url);
    }

    /**
     * Its length sets the row count, so GIRL_RESID and both URL arrays need at least as many
     * entries, or binding and clicks index past their ends.
     */
    private int[] BOY_RESID = {R.drawable.onehead, R.drawable.twohead, R.drawable.threehead, R.drawable.fourhead, R.drawable.fivehead, R.drawable.sixhead,
            R.drawable.sevenhead, R.drawable.eighthead};

    private int[] GIRL_RESID = {R.drawable.onegrilhead, R.drawable.twogirlhead,
            R.drawable.threegirlhead, R.drawable.fourgirlhead, R.drawable.fivegirlhead, R.drawable.sixgirlhead,
            R.drawable.sevengirlhead, R.drawable.eightgirlhead};


    /**
     * Entry i is sent together with GIRL_RESID[i] when the girl avatar in row i is tapped.
     */
    private String[] GIRL_HEADTHUMB_URL = {"http://avatar.cdn.example/headthumb/female_1.jpg",
            "http://avatar.cdn.example/headthumb/female_2.jpg",
            "http://avatar.cdn.example/headthumb/female_3.jpg",
            "http://avatar.cdn.example/headthumb/female_4.jpg",
            "http://avatar.cdn.example/headthumb/female_5.jpg",
            "http://avatar.cdn.example/headthumb/female_6.jpg",
            "http://avatar.cdn.example/headthumb/female_7.jpg",
            "http://avatar.cdn.example/headthumb/female_8.jpg"

    };

    private String[] BOY_HEADTHUMB_URL = {"http://avatar.cdn.example/headthumb/male_1.jpg",
            "http://avatar.cdn.example/headthumb/male_2.jpg",
            "http://avatar.cdn.example/headthumb/male_3.jpg",
            "http://avatar.cdn.example/headthumb/male_4.jpg",
            "http://avatar.cdn.example/headthumb/male_5.jpg",
            "http://avatar.cdn.example/headthumb/male_6.jpg",
            "http://avatar.cdn.example/headthumb/male_7.jpg",
            "http://avatar.cdn.example/headthumb/male_8.jpg"};


    /**
     * May stay null; clicks then do nothing.
     */
    public SelectImageClickListener mSelectImageClick;

    public SelectHeadIconAdapter() {
    }


    @Override
    public int getItemCount() {
        // With eight boy entries there are eight rows; the girl array is not consulted for the
        // count.
        if (BOY_RESID != null && BOY_RESID.length > 0) {
            return BOY_RESID.length;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectHeadIconAdapter.ViewHolder viewHolder = (SelectHeadIconAdapter.ViewHolder) holder;
        viewHolder.mImageBoyHead.setImageResource(BOY_RESID[position]);
        viewHolder.mImageGirlHead.setImageResource(GIRL_RESID[position]);
        // Tags carry the row index that onClick reads back; setting them on every bind keeps a
        // recycled holder pointing at its current row.
        viewHolder.mImageBoyHead.setTag(position);
        viewHolder.mImageGirlHead.setTag(position);
        viewHolder.mImageSelectBoyHead.setTag(position);
        viewHolder.mImageSelectGirlHead.setTag(position);
        // Selection marks are hidden on each bind, and nothing in this adapter shows them.
        viewHolder.mImageSelectBoyHead.setVisibility(View.GONE);
        viewHolder.mImageSelectGirlHead.setVisibility(View.GONE);
        viewHolder.mImageBoyHead.setOnClickListener(this);
        viewHolder.mImageGirlHead.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set during binding; only the two head images get this listener,
        // and both carry a tag.
        int tag = (int) v.getTag();
        switch (v.getId()) {
            // Example: tapping the boy image in row 2 sends BOY_RESID[2] and BOY_HEADTHUMB_URL[2].
            case R.id.boy_headf:
                if (mSelectImageClick != null) {
                    mSelectImageClick.selectImage(BOY_RESID[tag], BOY_HEADTHUMB_URL[tag]);
                }
                break;
            case R.id.girl_head:
                if (mSelectImageClick != null) {
                    mSelectImageClick.selectImage(GIRL_RESID[tag], GIRL_HEADTHUMB_URL[tag]);
                }
                break;
            default:
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.select_head_icon_item, parent, false);
        // Applied once when a holder is created, so recycled holders keep the scaling without
        // repeating it.
        ResolutionUtils.scale(view);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageBoyHead;
        public ImageView mImageGirlHead;
        public ImageView mImageSelectBoyHead;
        public ImageView mImageSelectGirlHead;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageBoyHead = (ImageView) itemView.findViewById(R.id.boy_headf);
            mImageGirlHead = (ImageView) itemView.findViewById(R.id.girl_head);
            mImageSelectBoyHead = (ImageView) itemView.findViewById(R.id.boy_select_icon);
            mImageSelectGirlHead = (ImageView) itemView.findViewById(R.id.girl_select_head);
        }
    }

    public void setImageClickListener(SelectImageClickListener listener) {
        mSelectImageClick = listener;
    }

    /**
     * The argument is not read; the call only rebinds the fixed avatar rows.
     */
    public void update(ArrayList<Recommend> listrecommend) {
        notifyDataSetChanged();
    }
}
