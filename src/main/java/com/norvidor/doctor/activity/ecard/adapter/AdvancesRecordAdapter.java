/*
 * Shows a list of consumption records: each row has a title, a date, an outgoing or refund label
 * and a price, plus two controls whose visibility depends on the record's type, state and amount.
 * getView sets each clickable control's tag to that row's Consume, so the adapter's single onClick
 * can tell which record was tapped. Tapping the tracking label opens LogisticsTrackingActivity for
 * that record. Tapping the button opens a SendEvamengDialog filled with that record, which
 * closeDialog can later dismiss. updateData either replaces or extends the backing list and then
 * refreshes the list view.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.ecard.LogisticsTrackingActivity;
import com.norvidor.doctor.activity.ecard.dialog.SendEvamengDialog;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.Consume;

/**
 *  消费记录
 */
public class AdvancesRecordAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Holds only the most recently opened dialog, because each button tap creates a new one and
     * overwrites this reference.
     */
    private SendEvamengDialog mSendEvamentDialog;

    /**
     * Caches one row's child views so a recycled row skips findViewById; every access goes through
     * static getter and setter pairs that take the holder as an argument.
     */
    public static class ViewHolder {

        public static View getEvement(ViewHolder ViewHolder) {
            return ViewHolder.mEvement;
        }

        public static TextView getIextTime(ViewHolder ViewHolder) {
            return ViewHolder.mIextTime;
        }

        public static Button getTextEvement(ViewHolder ViewHolder) {
            return ViewHolder.mTextEvement;
        }

        public static TextView getTextLookState(ViewHolder ViewHolder) {
            return ViewHolder.mTextLookState;
        }

        public static TextView getTextPrice(ViewHolder ViewHolder) {
            return ViewHolder.mTextPrice;
        }

        public static TextView getTextTitle(ViewHolder ViewHolder) {
            return ViewHolder.mTextTitle;
        }

        public static TextView getTextZhichu(ViewHolder ViewHolder) {
            return ViewHolder.mTextZhichu;
        }

        public static void setEvement(ViewHolder ViewHolder, View view) {
            ViewHolder.mEvement = view;
        }

        public static void setIextTime(ViewHolder ViewHolder, TextView textView) {
            ViewHolder.mIextTime = textView;
        }

        public static void setTextEvement(ViewHolder ViewHolder, Button button) {
            ViewHolder.mTextEvement = button;
        }

        public static void setTextLookState(ViewHolder ViewHolder, TextView textView) {
            ViewHolder.mTextLookState = textView;
        }

        public static void setTextPrice(ViewHolder ViewHolder, TextView textView) {
            ViewHolder.mTextPrice = textView;
        }

        public static void setTextTitle(ViewHolder ViewHolder, TextView textView) {
            ViewHolder.mTextTitle = textView;
        }

        public static void setTextZhichu(ViewHolder ViewHolder, TextView textView) {
            ViewHolder.mTextZhichu = textView;
        }
        private TextView mIextTime;
        private Button mTextEvement;
        private TextView mTextLookState;
        private TextView mTextPrice;
        private TextView mTextTitle;
        private TextView mTextZhichu;
        private View mEvement;

    }

    /**
     * Never null after construction, because the constructor creates it and updateData only
     * changes its contents.
     */
    private List<Consume> mData;

    public AdvancesRecordAdapter(Context context) {
        super(context);
        this.mData = new ArrayList<Consume>();
        mContext = context;
    }

    /**
     * Does nothing if no dialog has been opened yet; only the last dialog created by onClick is
     * dismissed.
     */
    public void closeDialog() {
        if (mSendEvamentDialog != null) {
            mSendEvamentDialog.dismiss();
        }
    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    @Override
    public Consume getItem(int position) {
        if (mData != null) {
            // List.get throws IndexOutOfBoundsException for a position outside 0 to getCount()
            // minus 1.
            return mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its views are looked up once; recycled rows take their
        // holder back from the tag in the else branch.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.advances_list_item, parent);
            holder.setTextTitle(holder, (TextView) convertView
                    .findViewById(R.id.madvances_title));
            holder.setIextTime(holder, (TextView) convertView
                    .findViewById(R.id.advances_time));
            holder.setTextPrice(holder, (TextView) convertView
                    .findViewById(R.id.advans_price));
            holder.setTextLookState(holder, (TextView) convertView
                    .findViewById(R.id.advans_look_state));
            holder.setTextEvement(holder, (Button) convertView
                    .findViewById(R.id.advans_evementsl));
            holder.setTextZhichu(holder, (TextView) convertView
                    .findViewById(R.id.zhichu));
            holder.setEvement(holder, convertView.findViewById(R.id.frameout_advans));
            // Listeners are attached only when the row is created, since the adapter itself
            // handles the clicks and the per-record data travels in the tags set on every bind.
            holder.getTextLookState(holder).setOnClickListener(this);
            holder.getTextEvement(holder).setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Consume consume = getItem(position);
        if (consume != null) {
            // Tags are rewritten on each bind because a recycled row may have shown a different
            // record before.
            holder.getTextLookState(holder).setTag(consume);
            holder.getTextEvement(holder).setTag(consume);
            holder.getTextTitle(holder).setText(consume.getRsName());
            holder.getIextTime(holder).setText(TimeUtil.getDateYmd(consume.getCoDate()));
            // A positive amount gets the outgoing label "支出" and zero or below gets the refund
            // label "退款"; for example 12.5 shows 支出 and -3 shows 退款.
            holder.getTextZhichu(holder).setText(consume.getCoSwipe().floatValue() > 0.0F ? "支出" : "退款");
            // The raw amount is appended after the yuan sign, so the sign of a refund amount shows
            // up in the price text.
            holder.getTextPrice(holder).setText("￥" + consume.getCoSwipe());
            // The tracking label appears only when coType starts with "网上药", coState is 1 and NUM
            // is set. INVISIBLE rather than GONE keeps the row layout the same either way.
            if (consume.getCoType() != null && consume.getCoType().startsWith("网上药") &&
                    consume.getCoState().shortValue() == 1 && consume.getNUM() != null) {
                holder.getTextLookState(holder).setVisibility(View.VISIBLE);
            } else {
                holder.getTextLookState(holder).setVisibility(View.INVISIBLE);
            }
            // The button appears only when ueStatus is 0, the amount is positive and coState is 1;
            // for example, a refund with a negative amount never shows it.
            if (consume.getUeStatus() != null && consume.getCoType() != null && consume.getCoSwipe() != null
                    && consume.getUeStatus().shortValue() == 0 && consume.getCoSwipe().floatValue() > 0.0F
                    && consume.getCoState().shortValue() == 1) {
                holder.getTextEvement(holder).setVisibility(View.VISIBLE);
            } else {
                holder.getTextEvement(holder).setVisibility(View.INVISIBLE);
            }
            // The frameout_advans container is hidden for one specific store name or for coType
            // "慢病管理". TextUtils.equals accepts null on either side.
            if (TextUtils.equals("老白网上药房", consume.getRsName()) || TextUtils.equals(consume.getCoType(), "慢病管理")) {
                holder.getEvement(holder).setVisibility(View.INVISIBLE);
            } else {
                holder.getEvement(holder).setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.advans_look_state) {
            // The tag was set in getView, so this is the Consume bound to the tapped row.
            Consume bill = (Consume) v.getTag();
            Intent intent = new Intent(mContext, LogisticsTrackingActivity.class);
            intent.putExtra("coid", bill.getCoId());
            mContext.startActivity(intent);
        } else if (id == R.id.advans_evementsl) {
            Consume bills = (Consume) v.getTag();
            // Each tap builds a new dialog, and the field keeps only the newest one for
            // closeDialog.
            mSendEvamentDialog = new SendEvamengDialog(mContext);
            mSendEvamentDialog.obtinData(bills);
            mSendEvamentDialog.show();
        }
    }

    /**
     * With isRefresh true the list is cleared before adding, otherwise the items are appended;
     * with 10 rows, passing 5 items gives 15 when appending and 5 when refreshing. A null list
     * still clears on refresh and still notifies.
     */
    public void updateData(List<Consume> list, boolean isRefresh) {
        if (isRefresh) {
            mData.clear();
        }
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }
}
