/*
 * RecyclerView adapter that shows FamilyRole names as square cells whose side is a quarter of the
 * screen width after subtracting 3 pixels. update replaces the whole list, and clicking a cell
 * passes that role to the registered OnItemClickListener. The roles named "朋友" and "亲戚" are drawn
 * in text_blue and every other role in text_black.
 */
package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyRole;

public class AddFamilySelectedMoreAdapter extends RecyclerView.Adapter< AddFamilySelectedMoreAdapter.ViewHolder> {
    /**
     * Owned by the adapter; update copies into it rather than keeping the caller's list.
     */
    List<FamilyRole> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Screen width in pixels, read once in the constructor and used to size every cell.
     */
    private int mScreenWidth;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvFamilyCall;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFamilyCall = (TextView) itemView.findViewById(R.id.tv_family_call);
        }
    }
    public AddFamilySelectedMoreAdapter(Context context){
        mScreenWidth=context.getResources().getDisplayMetrics().widthPixels;
    }
    public void update(List<FamilyRole> data) {
        // A null list is ignored, leaving the current items shown; an empty list clears them.
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        final FamilyRole entity = mData.get(position);
        holder.mTvFamilyCall.setText(entity.getFamily_role_name());

        holder.mTvFamilyCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Looks the role up by the position captured when the row was bound, not the
                    // one it holds at click time.
                    mOnItemClickListener.onItemClick(mData.get(position));
                }
            }
        });
        // Both branches set a colour because holders are recycled; without the else, a reused cell
        // could keep blue text for an ordinary role.
        if ("朋友".equals(entity.getFamily_role_name())||"亲戚".equals(entity.getFamily_role_name()))
        {
            holder.mTvFamilyCall.setTextColor(holder.mTvFamilyCall.getContext().getResources().getColor(R.color.text_blue));
        }else {
            holder.mTvFamilyCall.setTextColor(holder.mTvFamilyCall.getContext().getResources().getColor(R.color.text_black));
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_family_selected_more_list_item, parent, false);
        ResolutionUtils.scale(view);
        ViewHolder viewHolder = new ViewHolder(view);
        ViewGroup.LayoutParams  layoutp = viewHolder.mTvFamilyCall.getLayoutParams();
        // Integer division, e.g. a 1080-pixel screen gives (1080-3)/4 = 269 pixels per side.
        int itemWidth=(mScreenWidth-3)/4;
        if (layoutp != null) {
            layoutp.width = itemWidth;
            // Width and height are equal, so each cell is square.
            layoutp.height = itemWidth;
        } else {
            // When the inflated view has no layout params, new ones of the same square size are
            // created.
            layoutp = new ViewGroup.LayoutParams(itemWidth, itemWidth);
        }
        viewHolder.mTvFamilyCall.setLayoutParams(layoutp);
        return viewHolder;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(FamilyRole entity);
    }
}
