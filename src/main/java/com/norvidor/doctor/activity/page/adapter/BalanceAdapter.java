/*
 * Shows one row per Polices entry, with its year and its money figures. update copies a new list
 * into the adapter's own list and asks RecyclerView to redraw. onCreateViewHolder inflates a row
 * and scales it, and the ViewHolder caches the row's five text views. onBindViewHolder then fills
 * those views from the entry at the bound position, reaching them through the holder's static
 * accessors.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.common.ValueCast;
import com.norvidor.xingye.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import model.Polices;

public class BalanceAdapter extends RecyclerView.Adapter<BalanceAdapter.ViewHolder> {
    /**
     * The adapter owns this list and never replaces it; it is only cleared and refilled, so
     * getItemCount and onBindViewHolder always read the same list.
     */
    private List<Polices> mPolices = new ArrayList<>();

    /**
     * Copies the entries instead of keeping the caller's list, so later changes to that list reach
     * the adapter only when update is called again. The argument must not be null, because addAll
     * rejects a null collection.
     */
    public void update(List<Polices> polices) {
        mPolices.clear();
        mPolices.addAll(polices);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Polices polices = mPolices.get(position);
        // Appends the year character to the raw year value, so a year of N reads as N年.
        ViewHolder.yearView(holder).setText(polices.getYear() + "年");
        // A missing total or balance amount is shown as zero instead of being passed on as null.
        BigDecimal totalMoney = polices.getTotleAmount() == null ? new BigDecimal(0) : polices.getTotleAmount();
        BigDecimal balanceMoney = polices.getUsbAmount() == null ? new BigDecimal(0) : polices.getUsbAmount();
        ViewHolder.initMoneyView(holder).setText(ValueCast.formatMoney(totalMoney));
        BigDecimal usedMoney = polices.getUsedAmount();
        ViewHolder.usedMoneyView(holder).setText(ValueCast.formatMoney(usedMoney));
        ViewHolder.balanceMoneyView(holder).setText(ValueCast.formatMoney(balanceMoney));
        // Rows are recycled, so both branches must set visibility. Without the GONE branch, a row
        // that once showed a frozen fund would keep showing it for an entry that has none.
        if (polices.getFrozenFund() != null) {
            ViewHolder.frozenFundView(holder).setVisibility(View.VISIBLE);
            ViewHolder.frozenFundView(holder).setText(ValueCast.formatMoney(polices.getFrozenFund()));
        } else {
            ViewHolder.frozenFundView(holder).setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_insurance_balance, parent, false);
        ResolutionUtils.scale(itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mPolices.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvYear;
        private TextView mTvInitMoney;
        private TextView mTvUsedMoney;
        private TextView mTvBalanceMoney;
        private TextView mTvFrozenFund;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvYear = itemView.findViewById(R.id.tv_year1);
            mTvInitMoney = itemView.findViewById(R.id.tv_init_money1);
            mTvUsedMoney = itemView.findViewById(R.id.tv_used_money1);
            mTvBalanceMoney = itemView.findViewById(R.id.tv_balance_money1);
            mTvFrozenFund = itemView.findViewById(R.id.tv_expensereview);
        }

        public static TextView yearView(ViewHolder viewHolder) {
            return viewHolder.mTvYear;
        }

        public static TextView initMoneyView(ViewHolder viewHolder) {
            return viewHolder.mTvInitMoney;
        }

        public static TextView usedMoneyView(ViewHolder viewHolder) {
            return viewHolder.mTvUsedMoney;
        }

        public static TextView balanceMoneyView(ViewHolder viewHolder) {
            return viewHolder.mTvBalanceMoney;
        }

        public static TextView frozenFundView(ViewHolder viewHolder) {
            return viewHolder.mTvFrozenFund;
        }
    }
}
