/*
 * Adapter that lists customers by policy number, one TextView per row, formatted with
 * GlobalManager.insertSpace. It starts empty and shows rows only after updateData hands it a list;
 * getView reuses recycled rows through the ViewHolder stored in each view's tag.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import norvidor.GlobalManager;

import model.Customer;

public class EcardPolicyChooseAdapter extends YiBaoBaseAdapter implements View.OnClickListener{
    /**
     * Empty until updateData; a null list there makes getCount return 0 and getItem return null.
     */
    private List<Customer> mData=new ArrayList<>();

    public EcardPolicyChooseAdapter(Context context){
        super(context);
    }

    @Override
    public int getCount() {
        return mData != null?mData.size(): 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        if(convertView == null){
            holder = new ViewHolder();
            view = createView(R.layout.ecard_policy_choose_item,parent);
            ViewHolder.setTextPolicyNo(holder,(TextView)view.findViewById(R.id.text_policy_no));
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        Customer customer = getItem(position);
        // Each rebinding overwrites the text left by the row's previous customer.
        if(customer != null){
            ViewHolder.getTextPolicyNo(holder).setText(GlobalManager.insertSpace(customer.getPolicyNO()));
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public Customer getItem(int i) {
        // The index must be below getCount(), otherwise List.get throws.
        return mData != null?mData.get(i):null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static class ViewHolder{
        private TextView mTextPolicyNo;
        public ViewHolder(){ }

        public static void setTextPolicyNo(ViewHolder viewHolder,TextView textPolicyNo){
            viewHolder.mTextPolicyNo = textPolicyNo;
        }

        public static TextView getTextPolicyNo(ViewHolder viewHolder){
            return viewHolder.mTextPolicyNo;
        }

    }

    /**
     * Stores the given list directly without calling notifyDataSetChanged, so the caller must
     * trigger the redraw.
     */
    public void updateData(List<Customer> list){
        mData = list;
    }
}
