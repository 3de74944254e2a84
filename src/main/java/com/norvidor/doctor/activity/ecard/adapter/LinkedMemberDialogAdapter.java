/*
 * Binds family members into rows made of a name and a checkbox, and checks only the row whose
 * member id matches the member passed to setFamily. The list and the selected member are both set
 * from outside by reference. Neither setter refreshes the list, so they must be called before the
 * adapter is attached or be followed by notifyDataSetChanged.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.List;

import model.CardHoldersFamily;

public class LinkedMemberDialogAdapter extends YiBaoBaseAdapter {

    /**
     * Null until update is called, and getCount reports 0 until then.
     */
    private List<CardHoldersFamily> mList;
    private CardHoldersFamily mFamily;

    public LinkedMemberDialogAdapter(Context context){
        super(context);
    }

    @Override
    public int getCount() {

        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public CardHoldersFamily getItem(int position) {
        if(mList != null){
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            convertView = createView(R.layout.patient_family_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView)convertView.findViewById(R.id.family_name);
            holder.mCheckBox = (CheckBox) convertView.findViewById(R.id.item_checkbox);
            convertView.setTag(holder);
        }else{

            holder = (ViewHolder)convertView.getTag();
        }

        CardHoldersFamily item = getItem(position);

        if(item != null){
            if(item.getMemberName() != null){
                holder.mTextName.setText(item.getMemberName());
            }else{
                holder.mTextName.setText("");
            }

            if(mFamily != null){
                // The ids are compared as int values, so two boxed numbers match by value rather
                // than by identity.
                holder.mCheckBox.setChecked(item.getMemberId().intValue() == mFamily.getMemberId().intValue());
            }else{
                // With no selected member, every checkbox is cleared, which also resets any check
                // left on a recycled row.
                holder.mCheckBox.setChecked(false);
            }
        }
        return convertView;
    }

    public void update(List<CardHoldersFamily> map) {
        mList = map;
    }

    public void setFamily(CardHoldersFamily family){
        mFamily = family;
    }

    public static class ViewHolder{
        public TextView mTextName;
        public CheckBox mCheckBox;


    }

}
