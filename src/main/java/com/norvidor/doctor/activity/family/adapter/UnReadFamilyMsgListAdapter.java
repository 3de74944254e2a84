package com.norvidor.doctor.activity.family.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.activity.base.YiBaoBaseAdapter;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.family.FamilyUnreadComment;

/**
 * 未读消息列表
 */
public class UnReadFamilyMsgListAdapter extends YiBaoBaseAdapter {
    private List<FamilyUnreadComment> mFamilyUnreadComments;

    public UnReadFamilyMsgListAdapter(Context context) {
        super(context);
        mFamilyUnreadComments = new ArrayList<>();
    }


    /**
     * Appends for paging and ignores null. Use update() to replace the list.
     */
    public void add(List<FamilyUnreadComment> msgInfos) {
        if (msgInfos != null) {
            mFamilyUnreadComments.addAll(msgInfos);
            notifyDataSetChanged();
        }
    }

    @Override
    public FamilyUnreadComment getItem(int position) {
        return mFamilyUnreadComments.get(position);
    }

    @Override
    public int getCount() {
        return mFamilyUnreadComments.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable across add() or update().
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Standard convertView reuse: the holder is stored in the tag on first inflate.
        if (convertView == null) {
            convertView = createView(R.layout.layout_unread_familymsglist_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        FamilyUnreadComment unReadFamilyMsg = getItem(position);
        // An empty thumb sets the default avatar explicitly, so a recycled row doesn't keep the
        // previous person's image.
        if (!TextUtils.isEmpty(unReadFamilyMsg.getHead_thumb()))
            ImageLoader.loadImageGlide(holder.mIvAvatar, unReadFamilyMsg.getHead_thumb());//加载评论对象的头像
        else
            holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);

        // The row uses the FamilyExtra found for the commenter's user id. If it is the current
        // user, only the role name shows. Otherwise the member name is appended in parentheses.
        FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(unReadFamilyMsg.getUser_id());
        if (familyExtra.is_self) {
            holder.mTvFamilyCall.setText(unReadFamilyMsg.getOpp_family_role_name());
        } else {
            holder.mTvFamilyCall.setText(unReadFamilyMsg.getOpp_family_role_name() + FamilyConstant.getSubNameParentheses(familyExtra.member_name));
        }

        holder.mTvComment.setText(unReadFamilyMsg.getComment_content());//评论内容
        holder.mTvTime.setText(TimeUtil.getTimestampString(unReadFamilyMsg.getCreated_at()));//评论时间
        holder.mTvContent.setText(unReadFamilyMsg.getMsg_content());//被评论内容

        return convertView;
    }

    /**
     * A null list keeps the existing rows. Otherwise the contents are replaced in full.
     */
    public void update(List<FamilyUnreadComment> list) {
        if (list != null) {
            mFamilyUnreadComments.clear();
            mFamilyUnreadComments.addAll(list);
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder {
        public ImageCircleView mIvAvatar;
        public TextView mTvFamilyCall;//家庭角色称呼
        public TextView mTvComment; //评论内容
        public TextView mTvTime; //评论时间
        public TextView mTvContent; //被评论内容

        public ViewHolder(View convertView) {
            mIvAvatar = convertView.findViewById(R.id.iv_avatar);
            mTvFamilyCall = convertView.findViewById(R.id.tv_family_call);
            mTvComment = convertView.findViewById(R.id.tv_commend);
            mTvTime = convertView.findViewById(R.id.tv_time);
            // This id resolves through norvidor.protocal.R, not the app's R.
            mTvContent = convertView.findViewById(norvidor.protocal.R.id.tv_content);
        }
    }
}
