/*
 * Shows one family-circle message with its comments and lets the user comment on it or act on its
 * author. onCreate takes the message id from the intent, initState queues the detail request, and
 * onDataResonse hands the returned detail to showFamilyMsg, which fills the header, body, date and
 * comment list. Text typed in FamilyCircleEditManager goes to publicComment as a request. When the
 * server accepts it, onDataResonse records it in FcFamilyListHelper and commendSuccess appends it
 * to the adapter. The detail and add-comment responses share one callback and are told apart by
 * result type.
 */
package com.norvidor.doctor.activity.family;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welveto.utils.PhoneUtils;
import com.welveto.utils.TimeUtil;
import com.norvidor.doctor.MainAppLike;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.family.content.FamilyCircleEditManager;
import com.norvidor.doctor.activity.page.adapter.FamilyCircleCommendAdapter;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.EcardListHelper;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.entity.CommentWrapper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import java.util.Date;
import java.util.List;

import norvidor.protocal.PostDataCreator;
import norvidor.protocal.base.BaseHttpResult;
import norvidor.protocal.familycircle.request.JbfcGetMsgDetailRequest;
import norvidor.protocal.familycircle.request.JbfcMsgAddCommentRequest;
import norvidor.protocal.familycircle.request.entity.JbfcGetMsgDetailEntity;
import norvidor.protocal.familycircle.request.entity.JbfcMsgAddCommentEntity;

import model.family.FamilyMsgComment;
import model.family.FamilyMsgDetailExt;

public class FamilyMsgDetailActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY_MSG_ID = "family_msg_id";

    private ImageView mIvAvatar;//头像
    private TextView mTvName;//名字
    private TextView mTvDate;//日期
    private TextView mTvDescription;//内容
    private ListView mListCommend;//评论列表
    private View mLayoutContent;
    private View mLayoutComment;//评论部分
    private View mLayoutLastOp;//打电话
    private ImageView mIvLast;
    private TextView mTvLast;
    private View mView;
    private View mViewBottom;
    private View mRootView;
    private ImageView mIvHealthIcon;
    private TextView mTvHealthDesc;
    private View mLayoutShare;

    /**
     * -1 marks a missing intent extra; onCreate finishes the activity on it before any layout is
     * set.
     */
    private int mFamilyMsgId = -1;

    private FamilyCircleCommendAdapter adapter;

    private FamilyCircleEditManager mFamilyCircleEditManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyMsgId = getIntent().getIntExtra(EXTRA_FAMILY_MSG_ID, -1);
        if(mFamilyMsgId == -1) {
            finish();
            return;
        }
        setContentView(R.layout.activity_family_msg_detail);
    }

    @Override
    public void initUI() {
        mRootView = findViewById(R.id.scroolview);
        mTvName = (TextView)findViewById(R.id.tv_name);
        mTvDescription= (TextView)findViewById(R.id.tv_description);
        mIvAvatar = (ImageView)findViewById(R.id.iv_avatar);
        mTvDate = (TextView)findViewById(R.id.tv_date);
        mListCommend = (ListView)findViewById(R.id.list_family_circle_commend);
        mViewBottom = findViewById(R.id.view_bottom);
        mLayoutContent = findViewById(R.id.layout_content);
        mLayoutComment = findViewById(R.id.layout_comment);
        mLayoutLastOp = findViewById(R.id.layout_last_op);
        mIvLast = (ImageView)findViewById(R.id.iv_last);
        mTvLast = (TextView)findViewById(R.id.tv_last);
        mView = findViewById(R.id.iv_list_evaluate1);

        mIvHealthIcon = (ImageView)findViewById(R.id.iv_health_icon);
        mTvHealthDesc = (TextView)findViewById(R.id.tv_health_desc);
        mLayoutShare = findViewById(R.id.layout_share_item);
        mLayoutShare.setVisibility(View.GONE);
    }

    @Override
    public void initManager() {
        // Uses mListCommend and mRootView, so initUI must have run first or these calls reach null
        // views.
        adapter = new FamilyCircleCommendAdapter(this);
        mListCommend.setAdapter(adapter);

        // The editor is bound to the scroll root; its publish callback routes the typed text,
        // message id and like flag to publicComment.
        mFamilyCircleEditManager = new FamilyCircleEditManager(this, mRootView);
        mFamilyCircleEditManager.setOnPublicListener(new FamilyCircleEditManager.OnPublicListener() {
            @Override
            public void onPublic(String content, int familyMsgId, int isLike) {
                publicComment(familyMsgId, content, isLike);
            }
        });
        mListCommend.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still scrolls while an
                // open keyboard is closed.
                getFamilyCircleEditManager(FamilyMsgDetailActivity.this).closeKeyboard();
                return false;
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if(result != null) {
            // Both response types arrive here; a null result is ignored.
            if(result instanceof JbfcMsgAddCommentRequest.Result) {
                JbfcMsgAddCommentRequest.Result data = (JbfcMsgAddCommentRequest.Result) result;
                if(data.ret_code == 0) {
                    // Points are announced only when they are not hidden and are positive, e.g. a
                    // task_score of 5 raises a toast and 0 stays silent.
                    if(!EcardListHelper.getInstance().isHideTaskScore() && data.task_score > 0) {
                        MainAppLike.showToastCenter("恭喜,收获" + data.task_score + "积分～");
                    }
                    CommentWrapper wrapper = new CommentWrapper();
                    wrapper.familyMsgCommentId = data.familyMsgCommentId;
                    // Tag slots 0, 1 and 2 hold content, isLike and message id as publicComment
                    // set them, so these casts depend on that order.
                    wrapper.content = (String)data.getTag(0);
                    wrapper.isLike = (Integer)data.getTag(1);
                    wrapper.familyMsgId = (Integer)data.getTag(2);
                    FcFamilyListHelper.getInstance().addFamilyCircleComment(wrapper);
                    commendSuccess(wrapper.content, wrapper.familyMsgId);
                }
            } else if(result instanceof JbfcGetMsgDetailRequest.Result) {
                // Loading is hidden whatever ret_code is; only a zero code fills the page,
                // otherwise it stays empty.
                setLoadingVisible(false);
                JbfcGetMsgDetailRequest.Result data = (JbfcGetMsgDetailRequest.Result) result;
                if(data.ret_code == 0) {
                    showFamilyMsg(data.getFamilyMsgDetailExt());
                }
            }
        }
    }

    /**
     * 根据评论列表的数量,更改样式
     */

    private void updateCommentListStyle(List<FamilyMsgComment> msgComments) {

        // A null or empty list clears the adapter and drops the padding and bottom divider; a
        // non-empty one gets 20 px top and 5 px bottom padding and shows the divider.
        if (msgComments == null || msgComments.size() <= 0) {
            adapter.update(null);
            mListCommend.setVisibility(View.VISIBLE);
            mListCommend.setPadding(0, 0, 0, 0);
            mViewBottom.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
        } else {
            adapter.update(msgComments);
            mListCommend.setVisibility(View.VISIBLE);
            mListCommend.setPadding(0, 20, 0, 5);
            mViewBottom.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);

        }
    }

    /**
     * Empty content only raises a toast. Otherwise the request is queued; the comment is appended
     * locally and the input cleared once the server has saved it (onDataResonse).
     */
    private void publicComment(int familyMsgId, String content, int isLike) {
        if(TextUtils.isEmpty(content)) {
            MainAppLike.makeToast("请输入评价内容");
            return;
        }
        JbfcMsgAddCommentRequest request = new JbfcMsgAddCommentRequest();
        JbfcMsgAddCommentEntity entity = new JbfcMsgAddCommentEntity();
        entity.setFamily_msg_id(familyMsgId);
        entity.setComment_content(content);
        entity.setIs_like(isLike);
        // The same slots are read back in onDataResonse to rebuild the comment once the server has
        // accepted it.
        request.setTag(0, content);
        request.setTag(1, isLike);
        request.setTag(2, familyMsgId);
        addRequest(request,new PostDataCreator().getPostData(request.getKey(), entity));
    }

    private void commendSuccess(String content, int messageId) {
        // Builds the local copy from the current user and the current time rather than from server
        // data, then refreshes the list and empties the input.
        FamilyMsgComment comment = new FamilyMsgComment();
        comment.setComment_content(content);
        comment.setUser_id(UserStateHelper.getInstance().getUserId());
        comment.setFamily_msg_comment_id(messageId);
        comment.setCreated_at(new Date());
        adapter.add(comment);
        adapter.notifyDataSetChanged();
        mFamilyCircleEditManager.clearEditContent();
    }

    private void queryFamilyMsgDetail(int messageId) {
        JbfcGetMsgDetailRequest request = new JbfcGetMsgDetailRequest();
        JbfcGetMsgDetailEntity entity = new JbfcGetMsgDetailEntity();
        entity.setFamily_msg_id(messageId);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        // Loading is turned off again in onDataResonse when the detail result arrives.
        setLoadingVisible(true);
    }

    private void showFamilyMsg(final FamilyMsgDetailExt msg) {
        // The author is looked up among known family members by the message's user id; null means
        // an unknown author, which leaves the name untouched, disables the detail clicks and shows
        // the call option.
        final FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(msg.getUser_id());
        if (familyExtra != null && !TextUtils.isEmpty(familyExtra.head_thumb)) {
            ImageLoader.loadImageGlide(mIvAvatar, familyExtra.head_thumb);
        } else {
            mIvAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        if (familyExtra != null) {
            // Own entries show only the role name; for anyone else the member name is appended
            // through getSubNameParentheses.
            if(familyExtra.is_self) {
                mTvName.setText(familyExtra.opp_family_role_name);
            } else {
                mTvName.setText(familyExtra.opp_family_role_name + FamilyConstant.getSubNameParentheses(familyExtra.member_name));
            }
        }
        // 类型 21、22 以分享卡片样式展示
        if(msg.getMsg_type().byteValue() == 21 || msg.getMsg_type().byteValue() == 22){
            // Share cards use the title as the text line, hiding it when blank, and put the
            // content beside the image, which falls back to a placeholder.
            if(TextUtils.isEmpty(msg.getMsg_title())) {
                mTvDescription.setVisibility(View.GONE);
            } else {
                mTvDescription.setText(msg.getMsg_title());
                mTvDescription.setVisibility(View.VISIBLE);
            }
            mLayoutShare.setVisibility(View.VISIBLE);
            ImageLoader.loadImageGlide(mIvHealthIcon, msg.getImg_src(), R.drawable.informationpicature);
            mTvHealthDesc.setText(msg.getMsg_content());
        } else {
            mLayoutShare.setVisibility(View.GONE);
            mTvDescription.setVisibility(View.VISIBLE);
            SpannableStringBuilder spannableString = new SpannableStringBuilder();
            String nameStr = FamilyConstant.getMsgTypeName(msg.getMsg_type_name());
            spannableString.append(nameStr);

            // The span is set while the builder holds only the type name, and EXCLUSIVE_EXCLUSIVE
            // keeps it from spreading to text appended later; e.g. a 4-character name is coloured
            // over 0 to 4 and the content from index 4 keeps the default colour.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#bba687"));
            spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            String desStr = msg.getMsg_content();
            spannableString.append(desStr);
            mTvDescription.setText(spannableString);
        }

        // Text and share card open the same message detail, and only when the author is known.
        mTvDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(familyExtra != null) {
                    FamilyConstant.startMsgDetail(FamilyMsgDetailActivity.this, msg, familyExtra);
                }
            }
        });
        mLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(familyExtra != null) {
                    FamilyConstant.startMsgDetail(FamilyMsgDetailActivity.this, msg, familyExtra);
                }
            }
        });
        mTvDate.setText(TimeUtil.getTimestampString(msg.getCreated_at()));
        updateCommentListStyle(msg.getMsg_comment_list());
        // When the author is the current user, the comment entry is made INVISIBLE, which keeps
        // its space, and the last button becomes a comment button; in every other case it reads as
        // a phone call.
        if(familyExtra == null || familyExtra.member_user_id == null || familyExtra.member_user_id != UserStateHelper.getInstance().getUserId()) {
            mLayoutComment.setVisibility(View.VISIBLE);
            mIvLast.setImageResource(R.drawable.phone_button);
            mTvLast.setText("打电话");
        } else {
            mLayoutComment.setVisibility(View.INVISIBLE);
            mIvLast.setImageResource(R.drawable.comment_button);
            mTvLast.setText("评论");
        }
        mLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFamilyCircleEditManager(FamilyMsgDetailActivity.this).showEditCommentLayout(msg, 0, 0);
            }
        });

        mLayoutLastOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Follows the condition above: an own message opens the comment editor, anyone
                // else is dialled on mobile_no, and an unknown author does nothing.
                if(familyExtra != null) {
                    if(familyExtra.member_user_id != null && familyExtra.member_user_id == UserStateHelper.getInstance().getUserId()) {
                        getFamilyCircleEditManager(FamilyMsgDetailActivity.this).showEditCommentLayout(msg, 0, 0);
                    } else {
                        PhoneUtils.callDial(FamilyMsgDetailActivity.this, familyExtra.mobile_no);
                    }
                }
            }
        });
    }

    @Override
    public void initState() {
        setTitle("消息");
        setTitleBarVisible(true);
        queryFamilyMsgDetail(mFamilyMsgId);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Returns the manager built in initManager, so it is null before that runs.
     */
    public static FamilyCircleEditManager getFamilyCircleEditManager(FamilyMsgDetailActivity activity) {
        return activity.mFamilyCircleEditManager;
    }

    /**
     * Lets other classes post a comment through this activity's request queue and response
     * handling.
     */
    public static void sendComment(FamilyMsgDetailActivity activity, int familyMessageId, String content, int isLike) {
        activity.publicComment(familyMessageId, content, isLike);
    }
}
