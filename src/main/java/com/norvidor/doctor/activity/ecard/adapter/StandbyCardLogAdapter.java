/*
 * Shows a vertical timeline of text entries, one per row, taken from the string list passed to
 * update. Each row is a date text, a point image and a connecting line. The last row gets a
 * different text color and point image, and its line is hidden so the timeline ends there.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

public class StandbyCardLogAdapter extends YiBaoBaseAdapter {

    /**
     * Stays null until update is called; getCount then returns 0, which keeps getView from reading
     * the list.
     */
    private List<String> mLogisticsList;

    public StandbyCardLogAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getCount() {
        if (mLogisticsList != null) {
            return mLogisticsList.size();
        } else {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View root = convertView;

        // The views are looked up only for a new row; a recycled row gets its holder back from the
        // tag stored below.
        if (root == null) {
            holder = new ViewHolder();

            root = createView(R.layout.standby_card_log_item, parent);
            ViewHolder.setTextLogicsicsDate(holder, (TextView) root.findViewById(R.id.logicsics_date));
            ViewHolder.setImageLogicsicspoints(holder, (ImageView) root.findViewById(R.id.logicsticsd_firstpoints));
            ViewHolder.setImageLogLine(holder, (ImageView) root.findViewById(R.id.card_logicaticsd_line));

            root.setTag(holder);
        } else {
            holder = (ViewHolder) root.getTag();
        }

        // The last position is found by comparing with getCount() - 1. For a list of 3 entries
        // only position 2 takes this branch. The else branch sets the color, image and line again
        // for the other rows, because a recycled row may have been the last row before.
        if (position == this.getCount() - 1) {
            ViewHolder.getTextLogicsicsDate(holder).setTextColor(
                    mContext.getResources().getColor(R.color.all_bgcolor));
            ViewHolder.getImageLogicsicspoints(holder).setImageResource(R.drawable.card_point_blue_o);
            ViewHolder.getImageLogLine(holder).setVisibility(View.GONE);
        } else {
            ViewHolder.getTextLogicsicsDate(holder).setTextColor(mContext.getResources().getColor(R.color.text_gray));
            ViewHolder.getImageLogicsicspoints(holder).setImageResource(R.drawable.card_point_blue);
            ViewHolder.getImageLogLine(holder).setVisibility(View.VISIBLE);
        }
        // The text comes straight from the list by position, so each entry is shown as it stands.
        ViewHolder.getTextLogicsicsDate(holder).setText(mLogisticsList.get(position));

        return root;
    }

    /**
     * Replaces the list by reference and asks the ListView to redraw. A null list empties the view
     * through getCount.
     */
    public void update(List<String> data) {
        mLogisticsList = data;
        notifyDataSetChanged();
    }

    @Override
    public String getItem(int position) {
        if (mLogisticsList != null) {
            return mLogisticsList.get(position);
        } else {
            return null;
        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        private ImageView mImageLogLine, mImageLogicsicspoints;
        private TextView mTextLogicsicsDate;

        public static ImageView getImageLogLine(ViewHolder holder) {
            return holder.mImageLogLine;
        }

        public static ImageView getImageLogicsicspoints(ViewHolder holder) {
            return holder.mImageLogicsicspoints;
        }

        public static TextView getTextLogicsicsDate(ViewHolder holder) {
            return holder.mTextLogicsicsDate;
        }

        public static void setImageLogLine(ViewHolder holder, ImageView mImageLogLine) {
            holder.mImageLogLine = mImageLogLine;
        }

        public static void setImageLogicsicspoints(ViewHolder holder, ImageView mImageLogicsicspoints) {
            holder.mImageLogicsicspoints = mImageLogicsicspoints;
        }

        public static void setTextLogicsicsDate(ViewHolder holder, TextView mTextLogicsicsDate) {
            holder.mTextLogicsicsDate = mTextLogicsicsDate;
        }
    }
}
