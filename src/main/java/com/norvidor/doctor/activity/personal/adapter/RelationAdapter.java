/*
 * Lists the relation options from the relation_dialog_items string array, one row per option. The
 * row whose text equals the relation passed to the constructor is checked. update can swap in
 * other options.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

/**
 * Function:选择关系的适配器
 */
public class RelationAdapter extends YiBaoBaseAdapter {
    
    private String   mRelation;
    private String[] mItems;
    
    public RelationAdapter(Context context, String relation) {
        super(context);
        mItems = mContext.getResources().getStringArray(R.array.relation_dialog_items);
        mRelation = relation;
    }
    
    @Override
    public int getCount() {
        if (mItems != null) {
            return mItems.length;
        }
        return 0;
    }
    
    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = createView(R.layout.relation_edit_item, viewGroup);
            viewHolder = new ViewHolder();
            viewHolder.mTextName = (TextView) view.findViewById(R.id.relation_name);
            viewHolder.mCheckBox = (CheckBox) view.findViewById(R.id.item_checkbox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
    
        String item = getItem(position);
        // A null or empty entry leaves that row's text and checkbox as they were.
        if (item != null && !item.equals("")) {
            viewHolder.mTextName.setText(item);
            // Exact text match; a null relation checks no row.
            if (item.equals(mRelation)) {
                viewHolder.mCheckBox.setChecked(true);
            }else{
                viewHolder.mCheckBox.setChecked(false);
            }
        }
        return view;
    }
    
    /**
     * Replaces the options without calling notifyDataSetChanged; null is ignored.
     */
    public void update(String[] strings) {
        if (strings != null) {
            mItems = strings;
        }
    }
    
    @Override
    public String getItem(int position) {
        if (mItems != null) {
            // There is no range check, so position must be inside the array.
            return mItems[position];
        }
        return null;
    }
    
    public static class ViewHolder {
        public TextView mTextName;
        public CheckBox mCheckBox;
    }
}
