/*
 * RecyclerView adapter for a row of family members where exactly one index, mSelectedIndex, is
 * highlighted. The selected item gets the selected avatar background, a visible dot tinted with
 * the selected text colour, and that colour on its name. Other items get an invisible dot and the
 * default background and text colour. Clicking an item or its avatar moves the selection, rebinds
 * every row and then notifies the listener. The colours and backgrounds can be replaced through
 * setters. resetList replaces the data and updateList appends it.
 */
package com.norvidor.doctor.activity.family.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class MeasureFamilyAdapter extends RecyclerView.Adapter<MeasureFamilyAdapter.ViewHolder> {
    private List<FamilyExtra> mFamilyExtraList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 0, so the first bound item is highlighted until a click or setSelectedIndex
     * changes it.
     */
    private int mSelectedIndex = 0;
    private int mSelectedTextColor = Color.parseColor("#3f4785");
    private int mSelectedAvatarBg = R.drawable.weight_touxiang1_bg;
    private int mDefaultTextColor = Color.parseColor("#ffffff");
    private int mDefaultAvatarBg = R.drawable.bg_white_stroke_circle_shape;

    public FamilyExtra getSelectedFamily() {
        // Returns null when the index is past the end, e.g. an empty list with index 0.
        if (mFamilyExtraList.size() > mSelectedIndex) {
            return mFamilyExtraList.get(mSelectedIndex);
        }
        return null;
    }

    /**
     * Does not reset mSelectedIndex: after replacing the list, index 2 highlights whatever is now
     * third.
     */
    public void resetList(List<FamilyExtra> extraList) {
        if (extraList != null) {
            mFamilyExtraList.clear();
            mFamilyExtraList.addAll(extraList);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends to the end, so the current selection keeps pointing at the same item.
     */
    public void updateList(List<FamilyExtra> extraList) {
        if (extraList != null) {
            mFamilyExtraList.addAll(extraList);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FamilyExtra extra = mFamilyExtraList.get(position);
        if (!TextUtils.isEmpty(extra.head_thumb)) {
            ImageLoader.loadImageGlide(holder.mIvFamilyHead, extra.head_thumb);
        } else {
            holder.mIvFamilyHead.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        // The remark name, when haveRemarkName reports one, takes precedence over the role name.
        String name = extra.haveRemarkName() ? extra.remark_name : extra.opp_family_role_name;
        holder.mTvFamilyCall.setText(name);
        if (mSelectedIndex == position) {
            holder.mIvFamilyHeadBg.setImageResource(mSelectedAvatarBg);
            holder.mViewDot.setVisibility(View.VISIBLE);
            // The dot's background must be a GradientDrawable, since it is cast here to be tinted
            // with the selected colour.
            GradientDrawable myGrad = (GradientDrawable) holder.mViewDot.getBackground();
            myGrad.setColor(mSelectedTextColor);
            holder.mViewDot.setBackground(myGrad);
            holder.mTvFamilyCall.setTextColor(mSelectedTextColor);
        } else {
            // INVISIBLE rather than GONE keeps the dot's space, so items keep the same layout
            // whether selected or not.
            holder.mViewDot.setVisibility(View.INVISIBLE);
            holder.mIvFamilyHeadBg.setImageResource(mDefaultAvatarBg);
            holder.mTvFamilyCall.setTextColor(mDefaultTextColor);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the full refresh so the old item is unhighlighted
                // and the new one highlighted in the same pass.
                mSelectedIndex = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(extra, position);
                }
            }
        });
        // The avatar has its own handler doing the same as the item click, so a tap on the avatar
        // also selects the member.
        holder.mIvFamilyHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedIndex = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(extra, position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_measure_family_item, parent, false);
        // The view is scaled before the holder is created, so the holder finds its views in the
        // scaled layout.
        ResolutionUtils.scale(view);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return mFamilyExtraList.size();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index, with no refresh; rows change on the next bind or notify.
        this.mSelectedIndex = selectedIndex;
    }

    public void setSelectedColor(int selectedColor) {
        // Used for both the selected name and the dot tint; like the other setters, it affects
        // rows only when they are next bound.
        this.mSelectedTextColor = selectedColor;
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.mDefaultTextColor = defaultTextColor;
    }

    public void setDefaultAvatarBg(int defaultAvatarBg) {
        this.mDefaultAvatarBg = defaultAvatarBg;
    }

    public void setSelectedAvatarBg(int selectedAvatarBg) {
        this.mSelectedAvatarBg = selectedAvatarBg;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvFamilyHeadBg;
        public ImageView mIvFamilyHead;
        public TextView mTvFamilyCall;
        public View mViewDot;

        public ViewHolder(View itemView) {
            super(itemView);
            mIvFamilyHeadBg = (ImageView) itemView.findViewById(R.id.iv_family_avatar_bg);
            mIvFamilyHead = (ImageView) itemView.findViewById(R.id.iv_family_avatar);
            mTvFamilyCall = (TextView) itemView.findViewById(R.id.tv_family_call);
            mViewDot = itemView.findViewById(R.id.iv_red_dot);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FamilyExtra entity, int position);
    }
}
