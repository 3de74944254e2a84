/*
 * Shows a list of strings, one per row, using a recycled holder. When the stored preference
 * "old_version" is true, the text size is also forced to a fixed pixel value. update ignores a
 * null array, so once items are set the list cannot be emptied through it. getCount is zero until
 * the first non-null update.
 */
package com.norvidor.doctor.activity.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import norvidor.PreferenceUtils;

public class UserDegreeAdapter extends YiBaoBaseAdapter {
    private String[] mItems;

    public UserDegreeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mItems != null) {
            return mItems.length;
        }
        return 0;
    }

    @Override
    public String getItem(int position) {
        if (mItems != null) {
            return mItems[position];
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = createView(R.layout.degree_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView)convertView.findViewById(R.id.degree_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // The preference is read again on every row bind. 44 is in raw pixels (COMPLEX_UNIT_PX),
        // not sp or dp, so it looks smaller on denser screens. When the flag is false the size is
        // left untouched.
        if (PreferenceUtils.getBoolean(mContext, "old_version", false)) {
            holder.mTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, 44);
        }
        holder.mTextName.setText(getItem(position));
        return convertView;
    }

    public void update(String[] items) {
        // A null argument is ignored, so the rows shown before stay in place rather than being
        // cleared.
        if (items != null) {
            mItems = items;
        }
    }

    public static class ViewHolder {
        public TextView mTextName;
    }
}
