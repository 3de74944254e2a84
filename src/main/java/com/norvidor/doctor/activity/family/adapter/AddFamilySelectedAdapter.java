package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyRole;

/**
 * Grid of family role names on the add-family screen; each cell shows one role's name.
 */
public class AddFamilySelectedAdapter extends YiBaoBaseAdapter {
    private List<FamilyRole> mData = new ArrayList<>();

    public AddFamilySelectedAdapter(Context context) {
        super(context);
    }

    /**
     * Null is ignored and keeps the current roles; a list replaces them.
     */
    public void update(List<FamilyRole> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.layout_add_family_selected_list_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTvFamilyCall.setText(mData.get(position).getFamily_role_name());
        return convertView;
    }

    private static class ViewHolder {
        TextView mTvFamilyCall;

        ViewHolder(View itemView) {
            mTvFamilyCall = (TextView) itemView.findViewById(R.id.tv_family_call);
        }
    }
}
