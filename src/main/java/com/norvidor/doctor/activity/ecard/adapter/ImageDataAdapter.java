/*
 * Shows one row per two strings, split into a basic-info group followed by a bill group. update
 * appends the strings, records the first group's size and two odd flags, and derives from them the
 * row that carries the "账单信息" header. getView uses the same values to hide the right-side image on
 * row oneDataSize/2 when the first flag is true, and on row size/2 when the second flag is true.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

public class ImageDataAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

        private List<String> mList = new ArrayList<String>();
        private int mTitleTag;//title 的下标 分为账单和基本信息
        private int mOneDataSize;
        private Boolean mOneOddEvent;
        private Boolean mTwoOddEvent;

        public ImageDataAdapter(Context context) {
            super(context);
        }


        //转换数据格式 key value 转成 value
        @Override
        public int getCount() {
            if (mList != null) {
                // Rounds up so an odd count still gets a row, e.g. 5 strings give 3 rows and 4
                // give 2.
                return (mList.size() + 1) / 2;
            }
            return 0;
        }

        /**
         * Counts strings, while getCount counts rows.
         */
        public int getListCount() {
            if (mList != null) {
                return mList.size();
            }
            return 0;
        }

        @Override
        public String getItem(int position) {
            // Here position indexes strings, not rows; an out-of-range position is caught and
            // logged, and null is returned.
            try {
                if (mList != null) {
                    return mList.get(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        public long getItemId(int position) {
            return 0;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = createView(R.layout.image_data_item, parent);
                viewHolder.mViewRight = (ImageView) view.findViewById(R.id.product_imageright);
                viewHolder.mTextTitle = (TextView) view.findViewById(R.id.title);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Row 0 always gets "基本信息", even when mTitleTag is also 0, because this check comes
            // first.
            if (position == 0) {
                viewHolder.mTextTitle.setVisibility(View.VISIBLE);
                viewHolder.mTextTitle.setText("基本信息");
            } else if (position == mTitleTag) {
                viewHolder.mTextTitle.setVisibility(View.VISIBLE);
                viewHolder.mTextTitle.setText("账单信息");
            } else {
                viewHolder.mTextTitle.setVisibility(View.GONE);
            }

            // Rows exist only after update has assigned both flags. For example, oneDataSize 5
            // with the first flag true hides the image on row 2.
            if (position == (mOneDataSize / 2)) {
                viewHolder.mViewRight.setVisibility(mOneOddEvent ? View.GONE : View.VISIBLE);
            } else if (position == (mList.size() / 2)) {
                viewHolder.mViewRight.setVisibility(mTwoOddEvent ? View.GONE : View.VISIBLE);
            } else {
                viewHolder.mViewRight.setVisibility(View.VISIBLE);
            }

            return view;
        }

        public static class ViewHolder {
            public TextView mTextTitle;
            public ImageView mViewRight;
        }


    /**
     * Appends to the strings already held. The header row is oneDataSize/2, plus one when the
     * first flag is true, e.g. 6 gives row 3 and 5 gives 5/2+1 = 3.
     */
    public void update(List<String> data, int oneDataSize, Boolean oneOddEvent, Boolean twoOddEvent) {
        mOneDataSize = oneDataSize;
        mOneOddEvent = oneOddEvent;
        mTwoOddEvent = twoOddEvent;
        if (data != null) {
            mList.addAll(data);
        }
        if (mOneOddEvent) {
            mTitleTag = mOneDataSize / 2 + 1;
        } else {
            mTitleTag = mOneDataSize / 2;
        }
        notifyDataSetChanged();
    }

        @Override
        public void onClick(View v) {
            v.getId();
        }
    }
