/*
 * Shows a list of MedicineType entries as numbered rows, each holding a zero-padded index and the
 * entry's type name. The caller hands a list to update, and getCount, getItem and getView then
 * read that same list through the shared mList field.
 */
package com.norvidor.doctor.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.MedicineType;

public class AssistantHerbAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Keeps the two row TextViews so that a recycled row does not need to look them up again.
     */
    public static class ViewHolder {
        public TextView mTextNo;
        public TextView mTextName;
    }

    public List<MedicineType> mList;

    public AssistantHerbAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mList != null) {
            return mList.size();
        }

        return 0;
    }

    /**
     * A null list is ignored, so the previous entries stay. The list is kept by reference, and the
     * view is not refreshed here.
     */
    public void update(List<MedicineType> list) {

        if (list != null) {
            mList = list;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = createView(R.layout.assistant_herb_list_item, parent);
            vh = new ViewHolder();
            vh.mTextNo = (TextView) convertView.findViewById(R.id.medication_no);
            vh.mTextName = (TextView) convertView.findViewById(R.id.medication_type);
            convertView.setTag(vh);
        }

        // Pads single-digit numbers: position 0 shows "01", position 8 shows "09" and position 9
        // shows "10".
        if(position < 9){
            vh.mTextNo.setText("0"+(position+1));
        }else{
            vh.mTextNo.setText(""+(position+1));
        }

        MedicineType item = getItem(position);
        if (item != null) {
            vh.mTextName.setText(item.getType_name());
        }

        return convertView;
    }

    @Override
    public MedicineType getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }

        return null;
    }

    @Override
    public void onClick(View v) {
    }
}
