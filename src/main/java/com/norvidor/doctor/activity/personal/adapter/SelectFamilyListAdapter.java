/*
 * Lists family members as single-choice radio rows and reports the picked member to an
 * OnItemClickListener. The adapter keeps its own copy of the members from update plus one selected
 * member; each bind checks the row whose member_user_id matches that selection, and a tap moves
 * the selection, redraws all rows and then calls the listener.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFamilyListAdapter extends YiBaoBaseAutoSizeAdapter {
    private List<FamilyExtra> mfamilies = new ArrayList<FamilyExtra>();
    private OnItemClickListener mItemClickListener;
    /**
     * Compared by member_user_id rather than by reference, so a FamilyExtra obtained elsewhere
     * with the same id still checks its row.
     */
    private FamilyExtra mSelectedFamily;

    public SelectFamilyListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.layout_sigle_text, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final FamilyExtra item = (FamilyExtra) getItem(position);
        // The user's own row shows just the role name; other rows append the member-name text
        // built by FamilyConstant.
        if (item.is_self) {
            holder.mRbItem.setText(item.opp_family_role_name);
        } else {
            holder.mRbItem.setText(item.opp_family_role_name +
                    FamilyConstant.getSubNameParentheses(item.member_name));
        }
        // intValue unboxes both ids, so member_user_id must be non-null on every row and on the
        // selected member.
        if (mSelectedFamily != null && item.member_user_id.intValue() == mSelectedFamily.member_user_id.intValue()) {
            holder.mRbItem.setChecked(true);
        } else {
            holder.mRbItem.setChecked(false);
        }
        holder.mRbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a tap changes nothing here; with one, the selection is set
                // and all rows redrawn before the callback, so the callback runs after the new
                // check state is in place.
                if (mItemClickListener != null) {
                    mSelectedFamily = item;
                    notifyDataSetChanged();
                    mItemClickListener.onItem(item, position);
                }
            }
        });
        // Hides the divider under the last row only; the else branch restores it on recycled
        // views.
        if (position == getCount() - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * A null list is ignored and the old rows stay; otherwise the rows are copied into the
     * adapter's own list.
     */
    public void update(List<FamilyExtra> list) {
        if (list != null) {
            mfamilies.clear();
            mfamilies.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mfamilies.size();
    }

    @Override
    public Object getItem(int position) {
        return mfamilies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public static class ViewHolder {
        public RadioButton mRbItem;
        public View mViewBottomLine;

        public ViewHolder(View v) {
            mRbItem = (RadioButton) v.findViewById(R.id.rb_item);
            mViewBottomLine = v.findViewById(R.id.view_bottom_line);
        }
    }

    /**
     * Does not refresh the rows; the new check shows after the next update or
     * notifyDataSetChanged.
     */
    public void setSelectedFamily(FamilyExtra family) {
        mSelectedFamily = family;
    }

    public static interface OnItemClickListener {
        public void onItem(FamilyExtra item, int position);
    }
}
