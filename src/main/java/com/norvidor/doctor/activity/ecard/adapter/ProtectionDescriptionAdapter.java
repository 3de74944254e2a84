/*
 * Renders each SecurityDuty as a numbered row with its duty name and maximum amount. update copies
 * the given duties into the adapter's list and refreshes. getView numbers rows from one and
 * formats amounts with two decimals.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.xingye.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import model.SecurityDuty;

/**
 * 保障说明的适配器
 */
public class ProtectionDescriptionAdapter extends YiBaoBaseAdapter {
    private List<SecurityDuty> mSecurityDuty = new ArrayList<>();
    public ProtectionDescriptionAdapter(Context context)
    {
        super(context);
    }
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(null==view)
        {
            view = createView(R.layout.layout_protection_description,viewGroup);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else
        {
            viewHolder = (ViewHolder) view.getTag();
        }
        SecurityDuty securityDuty = getItem(i);
        // The label is followed by the row number counted from one, so position 0 shows the label
        // with 1.
        viewHolder.mTvDutyName.setText("责任名称"+(i+1));
        viewHolder.mTvDutyNameValue.setText(securityDuty.getDutyName());
        if(securityDuty.getMaxAmount()!=null) {
            // The "#.00" pattern always gives two decimals. For example, a max amount of 1234.5
            // becomes "1234.50" and 1000 becomes "1000.00".
            NumberFormat numberFormat = new DecimalFormat("#.00");
            String moneyValue = numberFormat.format(securityDuty.getMaxAmount().doubleValue());
            viewHolder.mTvAmountValue.setText(moneyValue);

        }else
        {
            // A missing max amount shows "0" with no decimals, unlike formatted amounts.
            viewHolder.mTvAmountValue.setText("0");
        }
        return view;
    }

    /**
     * Copies into the owned list. A null argument leaves the current duties in place and still
     * refreshes.
     */
    public void update(List<SecurityDuty> datas)
    {
        if(null!= datas)
        {
            mSecurityDuty.clear();
            mSecurityDuty.addAll(datas);
        }
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return mSecurityDuty.size();
    }

    @Override
    public SecurityDuty getItem(int i) {
        return mSecurityDuty.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public static  class ViewHolder{
        public TextView mTvDutyName;
        public TextView mTvDutyNameValue;
        public TextView mTvAmountValue;
        /**
         * Looks up the three row views once, at inflation, so rebinding a recycled row only sets
         * text.
         */
        public ViewHolder(View convertView)
        {
            mTvDutyName = convertView.findViewById(R.id.tv_duty_name);
            mTvDutyNameValue = convertView.findViewById(R.id.tv_duty_name_value);
            mTvAmountValue = convertView.findViewById(R.id.tv_duty_amount_value);

        }
    }
}
