/*
 * A list of family members, each row showing a round avatar and a nickname. Each row stores its
 * position in its tag at bind time, and onClick uses it to look up the Family and pass it to the
 * registered listener. update only replaces the list, so the owner must notify the RecyclerView.
 */
package com.norvidor.doctor.activity.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.xingye.R;

import java.util.List;

import model.Family;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> implements View.OnClickListener {
    public interface RecyclerViewItemClickListener {
        void onItemClick(Family family);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImageHeader;
        public TextView mTextName;
        public View mView;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            mImageHeader = (ImageView) v.findViewById(R.id.image_header);
            mTextName = (TextView) v.findViewById(R.id.member_name);
        }
    }

    private List<Family> mList;
    private RecyclerViewItemClickListener mRecyclerViewItemClickListener;

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onClick(View v) {
        if (mRecyclerViewItemClickListener != null) {
            // Reads the position saved in onBindViewHolder, so a row that was never bound with an
            // item carries no tag.
            int pos = ((Integer) v.getTag()).intValue();
            Family item = mList.get(pos);
            if (item != null) {
                // Taps are ignored when no listener is set or the entry at that position is null.
                mRecyclerViewItemClickListener.onItemClick(item);
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (mList != null) {
            Family item = mList.get(position);
            if (item != null) {
                // The position is set only for non-null entries, and the shared click handler
                // depends on it.
                holder.mView.setTag(Integer.valueOf(position));
                // The image loader falls back to the default portrait drawable when this image is
                // not used.
                ImageLoader.loadCycleImage(holder.mImageHeader, item.getHead_thumb(), R.drawable.me_message_head_portrait_two);
                holder.mTextName.setText(item.getMember_nick_name());
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.member_choise_item, parent, false);
        ResolutionUtils.scale(v);

        ViewHolder vh = new ViewHolder(v);
        // Every row shares the adapter as its click listener.
        v.setOnClickListener(this);
        return vh;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener listener) {
        mRecyclerViewItemClickListener = listener;
    }

    /**
     * Replaces the reference without notifying, so the caller must call a notify method
     * afterwards.
     */
    public void update(List<Family> list) {
        mList = list;
    }

}
