/*
 * Lists the comments on a family circle message, showing each as the commenter's family role name,
 * a colon and the comment text. update replaces the whole list and add appends one comment, and
 * both refresh the list. getView resolves each comment's user id to a family entry through
 * FcFamilyListHelper when the row is bound.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyC;
import model.family.FamilyMsgComment;

public class FamilyCircleCommendAdapter extends YiBaoBaseAdapter {
    /**
     * Owned by the adapter and only cleared or appended to, never replaced.
     */
    private List<FamilyMsgComment> mCommends = new ArrayList<>();

    public FamilyCircleCommendAdapter(Context context) {
        super(context);
    }

    /**
     * A null list is treated as empty, so the adapter clears its comments instead of failing.
     */
    public void update(List<FamilyMsgComment> commonds) {
        if (commonds != null) {
            mCommends.clear();
            mCommends.addAll(commonds);
            notifyDataSetChanged();
        } else {
            mCommends.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mCommends.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Null comments are ignored and cause no refresh.
     */
    public void add(FamilyMsgComment msgComment) {
        if (msgComment != null) {
            mCommends.add(msgComment);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.layout_family_circle_commend_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem is declared to return Object, hence the cast back to the comment type.
        FamilyMsgComment item = (FamilyMsgComment) getItem(position);
        FamilyC family = FcFamilyListHelper.getInstance().findFamilyById(item.getUser_id());
        // A comment whose user has no family entry keeps its row but hides the content. Both
        // branches set visibility because rows are recycled.
        if (family != null) {
            holder.mLayoutContent.setVisibility(View.VISIBLE);
            StringBuilder name = new StringBuilder();
            // With no role name, the label is just the full-width colon.
            if (family.getOpp_family_role_name() != null) {
                name.append(family.getOpp_family_role_name());
            }
            name.append("：");
            holder.mTvName.setText(name.toString());
            holder.mTvCommend.setText(item.getComment_content());
        } else {
            holder.mLayoutContent.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView mTvName;
        public TextView mTvCommend;
        public View mLayoutContent;

        public ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mTvCommend = view.findViewById(R.id.tv_commend);
            mLayoutContent = view.findViewById(R.id.layout_content);
        }
    }
}
