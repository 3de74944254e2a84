/*
 * Lists family members for the health record screen, each with an avatar, a role-and-name label
 * and a record count. The self row takes its count from setTotalCount and shows a dot when
 * setDealCount is above zero. Other rows look up their count by user id in the list from
 * setMemberCounts. The setters and update only store values, so they must run before the list is
 * drawn or redrawn.
 */
package com.norvidor.doctor.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.List;

import norvidor.protocal.tpa.request.JbCheckAuthTpaRequest;

public class HealthCloudAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    private List<FamilyExtra> mList;
    /**
     * Only the self row reads this value, and any value above zero shows the dot.
     */
    private int mDealCount;
    private int mTotalCount;
    private List<JbCheckAuthTpaRequest.MemberCountEntity> mMemberCounts;


    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTvRecordNum;
        public ImageView mIvAvatar;
        public View mViewDot;
    }

    public HealthCloudAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public FamilyExtra getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    /**
     * Null becomes 0, so the self row shows "0" instead of failing when the value is unboxed.
     */
    public void setTotalCount(Integer totalCount) {
        if (totalCount == null) {
            this.mTotalCount = 0;
        } else {
            this.mTotalCount = totalCount;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = createView(R.layout.cloud_list_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.mIvAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.mTvRecordNum = (TextView) convertView.findViewById(R.id.tv_record_num);
            holder.mViewDot = convertView.findViewById(R.id.iv_red_dot);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FamilyExtra visitPatient = getItem(position);

        if (visitPatient != null) {
            String avatar = visitPatient.head_thumb;
            // A null or empty avatar url falls back to the default head image, which also replaces
            // any image left on a recycled row.
            if (!TextUtils.isEmpty(avatar)) {
                ImageLoader.loadImageGlide(holder.mIvAvatar, avatar);
            } else {
                holder.mIvAvatar
                        .setImageResource(R.drawable.me_message_head_portrait_two);
            }
            String opp_family_role_name = visitPatient.opp_family_role_name;
            String member_name = visitPatient.member_name;
            // The label is the role followed by the name in parentheses: role R and name N give "R
            // (N)".
            holder.mTextName.setText(opp_family_role_name + " (" + member_name + ")");

            if (visitPatient.is_self) {
                if (mDealCount > 0) {
                    holder.mViewDot.setVisibility(View.VISIBLE);
                } else {
                    holder.mViewDot.setVisibility(View.GONE);
                }
                holder.mTvRecordNum.setText(String.valueOf(mTotalCount));
            } else {
                holder.mViewDot.setVisibility(View.GONE);
                // i is declared outside the loop so the check after it can tell whether a match
                // was found. A break leaves i below size, while a full pass leaves i equal to
                // size.
                int i = 0;
                if (mMemberCounts != null) {
                    for (int size = mMemberCounts.size(); i < size; i++) {
                        JbCheckAuthTpaRequest.MemberCountEntity entry = mMemberCounts.get(i);
                        // Ids are compared with intValue because == on two Integer objects
                        // compares references. An entry with a null id on either side never
                        // matches.
                        if (entry.getUser_id() != null && visitPatient.member_user_id != null && entry.getUser_id().intValue() == visitPatient.member_user_id.intValue()) {
                            // A null total shows "0". Example: with counts [{user 5, total 3}],
                            // member id 5 shows "3"; member id 7 finds no match, i ends at 1 and
                            // the row shows "0".
                            holder.mTvRecordNum.setText(String.valueOf(entry.getTotal_count() == null ? "0" : entry.getTotal_count()));
                            break;
                        }
                    }
                    if (i >= mMemberCounts.size()) {
                        holder.mTvRecordNum.setText("0");
                    }
                } else {
                    holder.mTvRecordNum.setText("0");
                }
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Keeps the caller's list by reference; nothing here triggers a redraw.
     */
    public void update(List<FamilyExtra> list) {
        this.mList = list;
    }

    public void setDealCount(int dealCount) {
         this.mDealCount = dealCount;
    }

    public void setMemberCounts(List<JbCheckAuthTpaRequest.MemberCountEntity> memberCounts) {
        this.mMemberCounts = memberCounts;

    }
}
