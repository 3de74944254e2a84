/*
 * Adapter for a list of family-circle messages. Each row looks up the poster's family record by
 * user id and fills in the avatar, name, time, message body or share card, a nested comment list
 * and the action buttons. When no record is found, only the row body is hidden. Comment editing is
 * handed to an IOptionListener set by the host: the comment buttons ask it to show the editor, and
 * touching the comment list asks it to hide the editor. update replaces the messages in
 * mFamilyCircle, add appends to them, and setNoFamily toggles an add-family tip on the first row.
 */
package com.norvidor.doctor.activity.page.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.utils.PhoneUtils;
import com.welveto.utils.TimeUtil;
import com.welveto.utils.ViewBgUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.doctor.activity.family.AddFamilySelectedListActivity;
import com.norvidor.doctor.activity.family.FamilyConstant;
import com.norvidor.doctor.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import model.family.FamilyMsgExt;

public class FamilyCircleV2Adapter extends YiBaoBaseAutoSizeAdapter {

    /**
     * The adapter's own copy of the rows: update and add copy element references into this list,
     * so later changes to the caller's list do not reach it until the next call.
     */
    private List<FamilyMsgExt> mFamilyCircle = new ArrayList<>();
    private IOptionListener mOnOptionListener;
    /**
     * When true, row 0 also shows the add-family tip; the tip's close button resets this flag
     * through setNoFamily.
     */
    private boolean mNoFamily = false;

    public FamilyCircleV2Adapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Standard view recycling: a new row inflates the layout and stores its holder in the tag,
        // and a recycled row reuses that holder. Every view state and listener below is therefore
        // reset on each call rather than assumed fresh.
        if (convertView == null) {
            convertView = createView(R.layout.layout_family_circle_list_item2, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        final FamilyMsgExt info = getItem(position);
        // The poster's family record comes from a shared lookup, not from the message itself. If
        // the lookup has no entry for this user id, the row body is hidden in the else branch at
        // the end.
        final FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(info.getUser_id());
        if (familyExtra != null) {
            holder.mLayoutContent.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(familyExtra.head_thumb)) {
                ImageLoader.loadImageGlide(holder.mIvAvatar, familyExtra.head_thumb);
            } else {
                holder.mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
            }
            ViewBgUtils.addTouchDrak(holder.mIvAvatar, true);
            // The user's own entry shows only the role name; other members get the role name
            // followed by the remark name in parentheses, as formatted by FamilyConstant.
            if (familyExtra.is_self) {
                holder.mTvName.setText(familyExtra.opp_family_role_name);
            } else {
                holder.mTvName.setText(familyExtra.opp_family_role_name+FamilyConstant.getSubNameParentheses(familyExtra.showRemarkName()));
            }
            holder.mTvDate.setText(TimeUtil.getTimestampString(info.getCreated_at()));

            // Message types 21 and 22 are drawn as a share card, with the title as the description
            // (hidden if empty), an image and the content. All other types get a single
            // description line.
            if (info.getMsg_type().byteValue() == 21 || info.getMsg_type().byteValue() == 22) {
                if (!TextUtils.isEmpty(info.getMsg_title())) {
                    holder.mTvDescription.setText(info.getMsg_title());
                    holder.mTvDescription.setVisibility(View.VISIBLE);
                } else {
                    holder.mTvDescription.setVisibility(View.GONE);
                }
                holder.mLayoutShare.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(holder.mIvShareImage,info.getImg_src(),R.drawable.informationpicature);
                holder.mTvShareDesc.setText(info.getMsg_content());
            } else {
                holder.mLayoutShare.setVisibility(View.GONE);
                holder.mTvDescription.setVisibility(View.VISIBLE);
                // The type-name prefix is colored by a span over exactly the prefix range, 0 to
                // its length. The content is appended after the span is set, so it keeps the
                // default color. For a prefix of 4 characters, the span covers 0 to 4 and the
                // content starts at 4.
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                stringBuilder.append(FamilyConstant.getMsgTypeName(info.getMsg_type_name()));
                stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#bba687")),0,stringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(info.getMsg_content());
                holder.mTvDescription.setText(stringBuilder);
            }
            // The description and the share card open the same message detail screen, using the
            // message and the family record captured for this position.
            holder.mTvDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyConstant.startMsgDetail(mContext,info,familyExtra);
                }
            });

            holder.mLayoutShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FamilyConstant.startMsgDetail(mContext,info,familyExtra);
                }
            });
            // With comments, the nested list gets top and bottom padding and the bottom divider is
            // shown. The adapter is created lazily once per holder and then reused across recycled
            // rows.
            if ((info.getMsg_comment_list() != null) && info.getMsg_comment_list().size() > 0) {
                FamilyCircleCommendAdapter listAdapter = (FamilyCircleCommendAdapter)holder.mListCommend.getAdapter();
                if (listAdapter == null) {
                    listAdapter = new FamilyCircleCommendAdapter(mContext);
                    holder.mListCommend.setAdapter(listAdapter);
                }
                listAdapter.update(info.getMsg_comment_list());
                holder.mListCommend.setVisibility(View.VISIBLE);
                holder.mListCommend.setPadding(0, 20,0,5);
                holder.mViewBottom.setVisibility(View.VISIBLE);
                holder.mView.setVisibility(View.GONE);
            } else {
                // The comment adapter is still created and handed null here, because a recycled
                // row's adapter would otherwise keep the previous message's comments. Padding is
                // zeroed so the empty list takes no visible space.
                FamilyCircleCommendAdapter listAdapter = (FamilyCircleCommendAdapter)holder.mListCommend.getAdapter();
                if (listAdapter == null) {
                    listAdapter = new FamilyCircleCommendAdapter(mContext);
                    holder.mListCommend.setAdapter(listAdapter);
                }
                listAdapter.update(null);
                holder.mListCommend.setVisibility(View.VISIBLE);
                holder.mListCommend.setPadding(0, 0,0,0);
                holder.mViewBottom.setVisibility(View.GONE);

                holder.mView.setVisibility(View.GONE);
            }
            // One DetailListener instance serves both the avatar and the name, so tapping either
            // one opens the poster's detail screen.
            final DetailListener listener = new DetailListener(this, info, familyExtra);
            holder.mIvAvatar.setOnClickListener(listener);
            holder.mTvName.setOnClickListener(listener);



            // For the current user's own posts, the separate comment button is made invisible and
            // the last button becomes the comment action. For other members, both the comment
            // button and a call button are shown. INVISIBLE keeps the button's space in the
            // layout.
            if (familyExtra.member_user_id !=null && familyExtra.member_user_id == UserStateHelper.getInstance().getUserId() ) {
                holder.mLayoutComment.setVisibility(View.INVISIBLE);
                holder.mIvLast.setImageResource(R.drawable.comment_button);
                holder.mTvLast.setText("评论");
            }else {
                holder.mLayoutComment.setVisibility(View.VISIBLE);
                holder.mIvLast.setImageResource(R.drawable.phone_button);
                holder.mTvLast.setText("打电话");
            }


            // position is passed through to the host so it can tie the editor to this row; level 0
            // is the value used by every caller in this adapter.
            holder.mLayoutComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEditLayout(info, 0, position);
                }
            });
            // The same own-post check is repeated at click time: the last button opens the comment
            // editor on the user's own posts and dials the member's mobile number otherwise.
            holder.mLayoutLastOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (familyExtra.member_user_id !=null && familyExtra.member_user_id == UserStateHelper.getInstance().getUserId() ) {
                        showEditLayout(info, 0, position);
                    }else {
                        PhoneUtils.callDial(mContext,familyExtra.mobile_no);
                    }
                }
            });
            // Touching the comment list only asks the host to hide the editor. Returning false
            // leaves the event unconsumed, so the list still scrolls and handles taps.
            holder.mListCommend.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (mOnOptionListener != null) {
                        mOnOptionListener.hideEditComment();
                    }
                    return false;
                }
            });
            // The tip can appear only on row 0 while mNoFamily is set. Closing it clears the flag
            // and redraws the list, and tapping it opens the add-family screen.
            if (position == 0 && mNoFamily) {
                holder.mLayoutAddFamilyTips.setVisibility(View.VISIBLE);
                holder.mIvClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setNoFamily(false);
                    }
                });
                holder.mLayoutAddFamilyTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(AddFamilySelectedListActivity.getLaunchIntent(mContext));
                    }
                });
            } else {
                holder.mLayoutAddFamilyTips.setVisibility(View.GONE);
            }
        } else {
            // Without a family record, the listeners from an earlier binding of a recycled row
            // stay attached but sit inside the hidden layout.
            holder.mLayoutContent.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Holds the row's child views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        public TextView mTvName;
        public TextView mTvDescription;
        public ImageView mIvAvatar;
        public TextView mTvDate;
        public ListView mListCommend;
        public View mViewBottom;
        public TextView mTvLast;
        public ImageView mIvLast;
        public View mView;
        public View mLayoutContent;
        public View mLayoutComment;
        public View mLayoutLastOp;
        public RelativeLayout mLayoutAddFamilyTips;
        public ImageView mIvClose;
        public View mLayoutShare;
        public ImageView mIvShareImage;
        public TextView mTvShareDesc;

        public ViewHolder(View parent) {
            mTvName = (TextView)parent.findViewById(R.id.tv_name);
            mTvDescription = (TextView)parent.findViewById(R.id.tv_description);
            mIvAvatar = (ImageView)parent.findViewById(R.id.iv_avatar);
            mTvDate = (TextView)parent.findViewById(R.id.tv_date);
            mView = parent.findViewById(R.id.iv_list_evaluate1);
            mListCommend = (ListView)parent.findViewById(R.id.list_family_circle_commend);
            mViewBottom = parent.findViewById(R.id.view_bottom);

            mLayoutContent = parent.findViewById(R.id.layout_content);
            mLayoutComment = parent.findViewById(R.id.layout_comment);
            mLayoutLastOp = parent.findViewById(R.id.layout_last_op);
            mIvLast = (ImageView)parent.findViewById(R.id.iv_last);
            mTvLast = (TextView)parent.findViewById(R.id.tv_last);
            mLayoutAddFamilyTips = (RelativeLayout)parent.findViewById(R.id.layout_add_family_tip);
            mIvClose = (ImageView)parent.findViewById(R.id.iv_close);
            mLayoutShare = parent.findViewById(R.id.layout_share_item);
            mIvShareImage = (ImageView)parent.findViewById(R.id.iv_health_icon);
            mTvShareDesc = (TextView)parent.findViewById(R.id.tv_health_desc);
        }
    }

    /**
     * Redraws the whole list, because the tip's visibility is decided inside getView.
     */
    public void setNoFamily(boolean noFamily) {
        mNoFamily = noFamily;
        notifyDataSetChanged();
    }


    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced: a
     * non-null empty list clears them.
     */
    public void update(List<FamilyMsgExt> list) {
        if (list != null) {
            mFamilyCircle.clear();
            mFamilyCircle.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the existing rows, for example the next page; null is ignored.
     */
    public void add(List<FamilyMsgExt> list) {
        if (list != null) {
            mFamilyCircle.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mFamilyCircle.size();
    }

    @Override
    public FamilyMsgExt getItem(int position) {
        return mFamilyCircle.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable across update or add.
        return position;
    }

    /**
     * Does nothing until setOptionListener has been called, so the comment buttons are no-ops
     * without a host listener.
     */
    private void showEditLayout(FamilyMsgExt msg, int level, int position) {
        if (mOnOptionListener != null) {
            mOnOptionListener.showEditComment(msg, level, position);
        }
    }

    /**
     * Static, holding the adapter only through a WeakReference, so a row's click listener does not
     * keep the adapter reachable by itself. A tap after the adapter has been collected is dropped.
     */
    static public class DetailListener implements View.OnClickListener {
        private WeakReference<FamilyCircleV2Adapter> reference;
        private FamilyMsgExt info;
        private FamilyExtra family;

        public DetailListener(FamilyCircleV2Adapter adapter, FamilyMsgExt msg, FamilyExtra family) {
            this.info = msg;
            this.family = family;
            reference = new WeakReference<FamilyCircleV2Adapter>(adapter);
        }

        @Override
        public void onClick(View v) {
            FamilyCircleV2Adapter adapter = reference.get();
            if (adapter != null) {
                adapter.onDetail(info, family);
            }
        }
    }

    /**
     * Only the family record is used to build the launch intent; the message argument is ignored.
     */
    private void onDetail(FamilyMsgExt info, FamilyExtra familyExtra) {
        mContext.startActivity(FamilyDetailInfoActivity.getLaunchIntent(mContext, familyExtra));
    }

    public void setOptionListener(IOptionListener listener) {
        mOnOptionListener = listener;
    }

    /**
     * Implemented by the host screen, which owns the comment editor. It receives the message, a
     * level and the row position to show the editor, and a call to hide it.
     */
    public interface IOptionListener {
        void showEditComment(FamilyMsgExt msg, int level, int position);
        void hideEditComment();
    }

}
