/*
 * Binds the family members linked to a card holder into rows that show a name and a relation, plus
 * an optional review status and an optional cannot-continue marker. getView fills each row from
 * the adapter's own list, which update refills in place. Two display flags, set through
 * setShowStatus and setShowCheckAddPhotoClaim, decide which extra views getView touches. Both
 * setters refresh the list at once, but update does not, so new data appears on the next refresh.
 * Each row's views are looked up once and cached in a ViewHolder tag for reuse.
 */
package com.norvidor.doctor.activity.ecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.SpannableStringUtils;
import com.norvidor.doctor.data.FamilyListHelper;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.CardHoldersFamily;

public class LinkedMemberAdapter extends YiBaoBaseAdapter {

    /**
     * Created empty in the constructor and never replaced, so it is non-null from construction on,
     * although getCount and getItem still check for null.
     */
    private List<CardHoldersFamily> mList;

    /**
     * When true, getView shows the status label, and for a rejected member it also shows the
     * remark line.
     */
    private boolean isShowStatus = false;

    /**
     * When true, getView shows the cannot-continue label for members whose isCheckAddPhotoClaim is
     * false and hides it for the others.
     */
    private boolean isShowCheckAddPhotoClaim = false;

    public LinkedMemberAdapter(Context context){
        super(context);
        mList = new ArrayList<CardHoldersFamily>();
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
        // A recycled row already carries its ViewHolder as its tag, so only a freshly inflated row
        // runs the findViewById lookups.
        if(convertView == null){
            convertView = createView(R.layout.linked_member_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView)convertView.findViewById(R.id.member_name);
            holder.mTextRelation = (TextView)convertView.findViewById(R.id.member_relation);
            holder.mTextStatus = (TextView)convertView.findViewById(R.id.tv_status);
            holder.mTvRemark = (TextView)convertView.findViewById(R.id.tv_remark);
            holder.mTvCaonnotContinue = (TextView)convertView.findViewById(R.id.tv_cannot_continue);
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

            if(item.getRelationship() != null){
                // FamilyListHelper.getRelationNameByType turns the numeric relationship code into
                // the text that is shown.
                holder.mTextRelation.setText(FamilyListHelper.getRelationNameByType(item.getRelationship().intValue()));
            }else{
                holder.mTextRelation.setText("");
            }
            // Members that pass isCheckAddPhotoClaim are drawn in black and the others in the
            // gray_797878 color, whatever the two flags are set to.
            holder.mTextName.setTextColor(item.isCheckAddPhotoClaim() ? Color.BLACK : ContextCompat.getColor(holder.mTextName.getContext(),R.color.gray_797878));

            if(isShowCheckAddPhotoClaim){
                holder.mTvCaonnotContinue.setVisibility(item.isCheckAddPhotoClaim() ? View.GONE: View.VISIBLE);

            }

            // Visibility is set before the switch so that the default branch can hide the label
            // again for any state other than 0, 2 and 99.
            holder.mTextStatus.setVisibility(isShowStatus ? View.VISIBLE : View.GONE );
            if(isShowStatus) {
                switch (item.getNewCheckState()){
                    // under review
                    case 0:
                        holder.mTextStatus.setText("审核中");
                        holder.mTextStatus.setTextColor(Color.parseColor("#f85400"));
                        holder.mTvRemark.setVisibility(View.GONE);

                        break;
                    // rejected, show the reason
                    case 2:
                        holder.mTextStatus.setText("未通过");
                        holder.mTextStatus.setTextColor(Color.RED);
                        // The remark joins a fixed prefix with getCheck_remark() through
                        // SpannableStringUtils, using the text_gray_6 color resolved from
                        // mContext.
                        holder.mTvRemark.setText(SpannableStringUtils.getBuilder("原因：")
                                .append(item.getCheck_remark()).setForegroundColor(ContextCompat.getColor(mContext, R.color.text_gray_6)).create());

                        holder.mTvRemark.setVisibility(View.VISIBLE);

                        break;
                    // frozen
                    case 99:
                        holder.mTextStatus.setText("冻结");
                        holder.mTvRemark.setVisibility(View.GONE);
                        break;
                    default:
                        holder.mTextStatus.setVisibility(View.GONE);
                        holder.mTvRemark.setVisibility(View.GONE);
                }

            }

        }
        return convertView;
    }

    /**
     * Copies the entries into the existing list instead of keeping the caller's reference, so
     * later changes to the caller's list do not reach the adapter. No refresh is triggered here.
     */
    public void update(List<CardHoldersFamily> map) {
        mList.clear();
        mList.addAll(map);
    }

    public void setShowStatus(boolean showStatus){
        isShowStatus = showStatus;
        // Rebinds every visible row so the new flag value takes effect immediately.
        notifyDataSetChanged();
    }

    public void setShowCheckAddPhotoClaim(boolean checkAddPhotoClaim) {
        isShowCheckAddPhotoClaim = checkAddPhotoClaim;
        notifyDataSetChanged();
    }

    public static class ViewHolder{
        public TextView mTextName;
        public TextView mTextRelation;
        public TextView mTextStatus;
        public TextView mTvRemark;
        public TextView mTvCaonnotContinue;

    }

}
