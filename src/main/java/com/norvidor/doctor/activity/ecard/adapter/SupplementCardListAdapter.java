/*
 * Lists the supplementary cards of a member card as rows showing the holder's name, phone number
 * and a status label whose colour depends on the status code. A tap on a row reads the card bound
 * to that row's tag, picks one of two detail screens by status and starts it for a result from the
 * hosting activity, passing the card number given in updateData. Both the data list and that card
 * number come only from updateData.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.CommAppUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.ecard.SupplementCheckFailDetailActivity;
import com.norvidor.doctor.activity.ecard.SupplementDetailActivity;
import com.norvidor.xingye.R;

import java.util.List;

import model.AdditionalCard;

public class SupplementCardListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<AdditionalCard> mData;
    /**
     * Main card number sent as mcard_no to every detail screen; empty until updateData supplies
     * one.
     */
    private String mMcardNo="";

    public SupplementCardListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public int getCount() {

        return mData != null ? mData.size() : 0;
    }

    @Override
    public AdditionalCard getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.supplement_list_item,parent);
            holder.mTextName = (TextView) convertView.findViewById(R.id.mine_supplement_name);
            holder.mTextIdNo = (TextView) convertView.findViewById(R.id.mine_supplement_idno);
            holder.mTextState = (TextView) convertView.findViewById(R.id.account_info_state);
            holder.mReItemLayout = (RelativeLayout) convertView.findViewById(R.id.supp_itemlayout);
            // Registered once per created row; the card that was tapped is read from the layout's
            // tag, which every bind refreshes.
            holder.mReItemLayout.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AdditionalCard item = getItem(position);
        holder.mTextName.setText(item.getMemberName());
        // The view named for an ID number is filled with the holder's mobile phone.
        holder.mTextIdNo.setText(item.getMobilePhone());
        // The label text comes from CommAppUtils by status code; the switch below only chooses its
        // colour.
        holder.mTextState.setText(CommAppUtils.ebGetAdditionalCardList(item.getCardStatus()));
        // Statuses 1 and 4 are blue; 2, 3, 5, 8 and 9 are black; every other status, such as 6 or
        // 7, is gray.
        switch (item.getCardStatus()) {
            // 审核中
            case 1:
            // 审核失败
            case 4:
                holder.mTextState.setTextColor(convertView.getResources().getColor(R.color.new_blue));
                break;
            // 已激活
            case 3:
            // 待激活
            case 2:
            // 已冻结
            case 5:
            case 9:
            case 8:
                holder.mTextState.setTextColor(convertView.getResources().getColor(R.color.text_black));
                break;
            default:
                holder.mTextState.setTextColor(convertView.getResources().getColor(R.color.text_gray));
        }

        // Binding the card to the tappable layout lets onClick find it without a position.
        holder.mReItemLayout.setTag(item);
        return convertView;
    }

    @Override
    public void onClick(View v) {

        // Statuses 3, 5, 6, 7 and 9 open SupplementDetailActivity with a home_list_type label,
        // card id and member id. Statuses 1, 2, 4 and 8 open SupplementCheckFailDetailActivity
        // with a detail_fail_type label and card id only. Every branch also sends mcard_no.
        switch (v.getId()){
            case R.id.supp_itemlayout:
                Intent intent = null;
                int intState = ((AdditionalCard)v.getTag()).getCardStatus();
                if (intState == 3) {
                    intent = new Intent(mContext, SupplementDetailActivity.class);
                    intent.putExtra("home_list_type", "正常");
                    intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
                    intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
                    intent.putExtra("mcard_no", mMcardNo);
                } else if(intState == 4) {
                    intent = new Intent(mContext, SupplementCheckFailDetailActivity.class);
                    intent.putExtra("detail_fail_type", "审核失败");
                    intent.putExtra("mcard_no", mMcardNo);
                    intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
                } else if(intState == 1) {
                    intent = new Intent(mContext, SupplementCheckFailDetailActivity.class);
                    intent.putExtra("detail_fail_type", "审核中");
                    intent.putExtra("mcard_no", mMcardNo);
                    intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());

                } else if(intState == 2) {
                    intent = new Intent(mContext, SupplementCheckFailDetailActivity.class);
                    intent.putExtra("detail_fail_type", "待激活");
                    intent.putExtra("mcard_no", mMcardNo);
                    intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
                } else if(intState == 5) {
                    // 冻结
                    intent = new Intent(mContext, SupplementDetailActivity.class);
                    intent.putExtra("home_list_type", "冻结");
                    intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
                    intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
                    intent.putExtra("mcard_no", mMcardNo);
                } else if(intState == 7) {
                    intent = new Intent(mContext, SupplementDetailActivity.class);
                    intent.putExtra("home_list_type", "已取消");
                    intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
                    intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
                    intent.putExtra("mcard_no", mMcardNo);
                } else if(intState == 8) {
                    // 待寄送
                    intent = new Intent(mContext, SupplementCheckFailDetailActivity.class);
                    intent.putExtra("mcard_no", mMcardNo);
                    intent.putExtra("detail_card_id", ((AdditionalCard)v.getTag()).getCardId());
                    intent.putExtra("detail_fail_type", "待寄送");
                } else if(intState == 6) {
                    intent = new Intent(mContext, SupplementDetailActivity.class);
                    intent.putExtra("home_list_type", "已注销");
                    intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
                    intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
                    intent.putExtra("mcard_no", mMcardNo);
                } else if (intState == 9) {
                    intent = new Intent(mContext, SupplementDetailActivity.class);
                    intent.putExtra("home_list_type", "待补卡");
                    intent.putExtra("home_card_id", ((AdditionalCard)v.getTag()).getCardId());
                    intent.putExtra("home_member_id", ((AdditionalCard)v.getTag()).getMemberId());
                    intent.putExtra("mcard_no", mMcardNo);
                }
                // Any other status leaves intent null, so the tap does nothing. The context must
                // be an Activity, because the screen is started for a result with a fixed request
                // code.
                if (intent != null) {
                    ((Activity)mContext).startActivityForResult(intent,1858);
                }
                break;

        }
    }

    /**
     * Takes the caller's list object as is; the card number is only read when a row is tapped, so
     * every row uses the value stored here.
     */
    public void updateData(List<AdditionalCard> data,String cardNo) {
        mData = data;
        notifyDataSetChanged();
        mMcardNo = cardNo;
    }

    /**
     * Row views cached on the row's tag so that recycled rows skip the lookups.
     */
    public static class ViewHolder{

        private TextView mTextName;
        private TextView mTextIdNo;
        private TextView mTextState;
        private RelativeLayout mReItemLayout;
    }
}
