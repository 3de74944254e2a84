/*
 * Shows family members as avatar and name rows, followed by one trailing row that offers to add a
 * family member. The row count is therefore always the member count plus one. Rows reuse a
 * ViewHolder kept in the view tag. update replaces the adapter's copy of the members and refreshes
 * the list.
 */
package com.norvidor.doctor.activity.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class FamilyListDialogAdapter extends YiBaoBaseAdapter {

    public static class ViewHolder {
        public ImageView mIvAvatar;
        public TextView mTvName;

        public ViewHolder(View convertView) {
            mIvAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) convertView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holds only real members. The trailing add row has no entry here.
     */
    private List<FamilyExtra> mFamilyExtras = new ArrayList<FamilyExtra>();

    public FamilyListDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = createView(R.layout.layout_family_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 最后一项为添加家人入口
        if (position == getCount() - 1) {
            holder.mTvName.setText("添加家人");
            holder.mIvAvatar.setImageResource(R.drawable.tianjia1);
            return convertView;
        }

        final FamilyExtra info = getItem(position);
        // An empty or null head_thumb falls back to the default portrait, which also replaces any
        // avatar left on a reused row.
        if (TextUtils.isEmpty(info.head_thumb)) {
            holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        } else {
            ImageLoader.loadImageGlide(holder.mIvAvatar, info.head_thumb);
        }
        String family_role_name =info.opp_family_role_name;
        String member_name =info.member_name;
        // For example, role "A" and name "B" give "A(B)". A null field is printed as the text
        // "null" by string concatenation.
        holder.mTvName.setText(family_role_name + "(" + member_name + ")");
        return convertView;
    }

    /**
     * A null list is ignored and the list is not refreshed. Otherwise the entries are copied and
     * the list is redrawn.
     */
    public void update(List<FamilyExtra> items) {
        if (items != null) {
            mFamilyExtras.clear();
            mFamilyExtras.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public FamilyExtra getItem(int position) {
        // Valid only for positions below getCount() - 1. The last position has no entry and would
        // throw.
        return mFamilyExtras.get(position);
    }

    @Override
    public int getCount() {
        return mFamilyExtras.size() + 1;
    }

}
