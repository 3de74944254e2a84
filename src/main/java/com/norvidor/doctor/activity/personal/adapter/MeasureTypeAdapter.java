/*
 * Shows measurement types as a single-choice list of radio buttons, matched by measure name. The
 * chosen name lives in mSelected, set by setSelectedDes or by a click, and each bind checks a row
 * only when its name equals it. A click stores the name, redraws all rows and then passes the type
 * and position to the listener.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.MeasureType;

public class MeasureTypeAdapter extends YiBaoBaseAutoSizeAdapter {

    private List<MeasureType> mData = new ArrayList<>();
    /**
     * Name of the chosen type; null leaves every row unchecked, and rows sharing a name are all
     * checked.
     */
    private String mSelected;
    private OnItemClickListener mItemClickListener;

    public MeasureTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.layout_sigle_text, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MeasureType item = (MeasureType) getItem(position);

        holder.mRbItem.setText(item.getMeasure_name());

        if (mSelected != null && mSelected.equals(item.getMeasure_name())) { // 选中
            holder.mRbItem.setChecked(true);
        } else {
            holder.mRbItem.setChecked(false);
        }

        holder.mRbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does not change mSelected.
                if (mItemClickListener != null) {
                    mSelected = item.getMeasure_name();
                    // Redrawing unchecks the previously chosen row, since every bind compares
                    // against the new name.
                    notifyDataSetChanged();
                    mItemClickListener.onItem(item, position);
                }
            }
        });
        // Only the last row hides its bottom divider; the others reset it to visible because rows
        // are recycled.
        if (position == getCount() - 1) {
            holder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            holder.mViewBottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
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

    public void update(List<MeasureType> list) {
        // A null list is ignored; an empty list clears all rows.
        if (list != null) {
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public RadioButton mRbItem;
        public View mViewBottomLine;

        public ViewHolder(View view) {
            mRbItem = view.findViewById(R.id.rb_item);
            mViewBottomLine = view.findViewById(R.id.view_bottom_line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Sets the chosen name without redrawing; it appears on the next update or refresh.
     */
    public void setSelectedDes(String des) {
        mSelected = des;
    }

    public interface OnItemClickListener {
        void onItem(MeasureType measureType, int position);
    }
}
