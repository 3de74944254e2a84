/*
 * Shows feedback entries in a list, each with its text, a formatted add time and an optional reply
 * line. Callers load data through update, which either replaces the internal list or appends to it
 * and then triggers a redraw. getView reads each row back through getItem and fills recycled row
 * views through a ViewHolder kept in the view tag.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.FeedBack;

public class FeedBackAdapter extends YiBaoBaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until update adds entries.
     */
    private List<FeedBack> mList = new ArrayList<>();

    public static class ViewHolder {
        public TextView mTextFDTime;
        public TextView mTextFDContent;
        public TextView mTextRPContent;
    }

    public FeedBackAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public FeedBack getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row inflates the layout and keeps its three text views in a holder stored in the
        // tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = createView(R.layout.feedback_item, parent);
            holder = new ViewHolder();
            holder.mTextFDContent = (TextView) convertView.findViewById(R.id.feedback_content);
            holder.mTextFDTime = (TextView) convertView.findViewById(R.id.feedback_time);
            holder.mTextRPContent = (TextView) convertView.findViewById(R.id.reply_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FeedBack entry = getItem(position);

        if (entry != null) {

            holder.mTextFDContent.setText(entry.getFeedback_content());
            holder.mTextFDTime.setText(TimeUtil.getDateYmdHm(entry.getAdd_time()));
            // The reply line is hidden when the reply is null or empty; setting GONE here also
            // hides a reply left over from the entry this recycled view last showed.
            if (entry.getReply_content() != null && !entry.getReply_content().equals("")) {
                holder.mTextRPContent.setVisibility(View.VISIBLE);
                holder.mTextRPContent.setText("【小保回复】：" + entry.getReply_content());
            } else {
                holder.mTextRPContent.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * When bClear is true the list is replaced, as for a first page; when false the new entries
     * are appended, as for a following page. bClear must be non-null because it is unboxed. A null
     * list still clears the old entries when asked and still redraws.
     */
    public void update(List<FeedBack> list, Boolean bClear) {
        if (bClear) {
            mList.clear();
        }

        if (list != null) {
            mList.addAll(list);
        }

        notifyDataSetChanged();
    }

}
