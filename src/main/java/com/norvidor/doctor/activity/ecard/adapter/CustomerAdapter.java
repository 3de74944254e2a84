/*
 * Shows a list of Customer entries in a BaseQuickAdapter, one row each using
 * item_customer_autosize, with the unit name bound into tv_unit_name. update hands the list to
 * setNewInstance and then notifies a full refresh.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.xingye.R;

import java.util.List;

import model.Customer;

public class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {
    public CustomerAdapter() {
        super(R.layout.item_customer_autosize);
    }

    public void update(List<Customer> list){
        // setNewInstance replaces the adapter's data with the given list.
        setNewInstance(list);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Customer customer) {
        baseViewHolder.setText(R.id.tv_unit_name, customer.getUnitName());
    }
}
