/*
 * Fills the family circle header: the cover image, the logged-in user's avatar and name, a row of
 * family avatars ending in an add button, and an unread-message label. The owner calls
 * showUserInfo, showFamilies, setDefaultCover and showUnreadMsgNum to refresh these views, and
 * reads the cover and progress bar through getters. mDefaultCover is kept so that a cover tap can
 * pass it to UpdateDefaultCoverActivity. mIvUnreadAdd is set only by showFamilies, so
 * setUnReadAddVisiable relies on that call having run.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.doctor.activity.family.UnReadFamilyMsgListActvity;
import com.norvidor.doctor.activity.family.UpdateDefaultCoverActivity;
import com.norvidor.doctor.activity.page.TabPageView;
import com.norvidor.doctor.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.doctor.activity.personal.MyFamiliesActivity;
import com.norvidor.doctor.common.ImageLoader;
import com.norvidor.doctor.data.FcFamilyListHelper;
import com.norvidor.doctor.data.UserStateHelper;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.doctor.view.ImageCircleView;
import com.norvidor.xingye.R;

import java.util.ArrayList;
import java.util.List;

import model.User;

public class FamilyCircleHeadPage extends TabPageView implements View.OnClickListener {

    private ImageView mIvScalHead;
    private ImageView mIvAvatar;
    private TextView mTvName;
    private LinearLayout mLayoutFamilies;
    private ProgressBar mProgressBar;
    private TextView mTvUnreadMsgNum;
    private ImageView mIvUnreadAdd;
    /**
     * Last value given to setDefaultCover; when it is null or empty, the bundled default cover is
     * shown.
     */
    private String mDefaultCover;

    public FamilyCircleHeadPage(Context context, ViewGroup parent) {
        super(context, R.layout.layout_main_family_circle_head_v2, parent);
    }

    @Override
    protected void initUI() {
        mIvScalHead = findViewById(R.id.iv_hander);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_user_name);
        mLayoutFamilies = findViewById(R.id.layout_family);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
        mIvScalHead.setOnClickListener(this);
        mIvAvatar.setOnClickListener(this);
        mTvUnreadMsgNum = findViewById(R.id.tv_unread_msg_num);
        mTvUnreadMsgNum.setOnClickListener(this);
    }

    @Override
    protected void initManager() {

    }

    @Override
    protected void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v == mIvAvatar) {
            User user = UserStateHelper.getInstance().getUser();
            // With no logged-in user the avatar tap does nothing; otherwise it opens the detail
            // screen for the user's own entry from FcFamilyListHelper.
            if (user == null) {
                return;
            }
            FamilyExtra familyExtra = FcFamilyListHelper.getInstance().getMySelf();
            mContext.startActivity(FamilyDetailInfoActivity.getLaunchIntent(mContext, familyExtra));
        } else if (v == mIvScalHead) {
            mContext.startActivity(UpdateDefaultCoverActivity.getLaunchIntent(mContext, mDefaultCover));
        } else if (v == mTvUnreadMsgNum) {
            mContext.startActivity(new Intent(mContext, UnReadFamilyMsgListActvity.class));
        }
    }

    public ImageView getIvScalHead() {
        return mIvScalHead;
    }

    public void showUserInfo() {
        User user = UserStateHelper.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.getHead_thumb())) {
            ImageLoader.loadImageGlide(mIvAvatar, user.getHead_thumb());
        }
        // The nickname wins, and an empty nickname falls back to the real name. The avatar keeps
        // its current image when the user has no thumbnail.
        if (!TextUtils.isEmpty(user.getNick_name())) {
            mTvName.setText(user.getNick_name());
        } else {
            mTvName.setText(user.getReal_name());
        }
    }

    public void showFamilies() {
        // Copies the helper's list before reading it; removeAllViews clears the row, so repeated
        // calls rebuild it instead of appending.
        List<FamilyExtra> list = new ArrayList<>();
        list.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        mLayoutFamilies.removeAllViews();
        // More than four families shows three heads and a "more" icon; otherwise every family is
        // shown. Six families give 3 heads + more + add button, and four give 4 heads + add, so
        // the row never holds more than five children.
        if (list.size() > 4) {
            addFamilyHeads(list, 3);
            View lastView = createFamilyView(R.drawable.user_more, mLayoutFamilies, null);
            mLayoutFamilies.addView(lastView);
        } else {
            addFamilyHeads(list, list.size());
        }
        mLayoutFamilies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(MyFamiliesActivity.getLaunchIntent(mContext));
            }
        });
        addFamilyButton(mLayoutFamilies);
    }

    private void addFamilyHeads(List<FamilyExtra> list, int toPos) {
        for (int i = 0; i < toPos; i++) {
            View view = createFamilyView(R.drawable.me_message_head_portrait_two, mLayoutFamilies, list.get(i).head_thumb);
            mLayoutFamilies.addView(view);
        }
    }

    private void addFamilyButton(ViewGroup parentView) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_btn, parentView, false);
        ResolutionUtils.scale(view);
        ImageCircleView circleView = (ImageCircleView) view.findViewById(R.id.iv_add);
        circleView.setImageResource(R.drawable.add_button);
        // Replaced on every showFamilies call, so it refers to the badge on the current add
        // button.
        mIvUnreadAdd = view.findViewById(R.id.iv_unread_add);
        parentView.addView(view);
    }

    private View createFamilyView(int defaultResID, ViewGroup parentView, String headThumb) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_user_small, parentView, false);
        ResolutionUtils.scale(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_avatar_small);
        // The local drawable is shown first; when a thumbnail URL exists, it is loaded over it
        // with the default portrait as placeholder. The "more" icon passes null and keeps only its
        // drawable.
        ImageLoader.loadCircleDrawable(imageView, defaultResID);
        if (!TextUtils.isEmpty(headThumb)) {
            ImageLoader.loadCycleImage(imageView, headThumb, R.drawable.me_message_head_portrait_two);
        }
        return view;
    }

    public void setDefaultCover(String defaultCover) {
        mDefaultCover = defaultCover;
        if (TextUtils.isEmpty(mDefaultCover)) {
            ImageLoader.loadDrawableGlide(mIvScalHead, R.drawable.default_cover_05);
        } else {
            ImageLoader.loadImageGlide(mIvScalHead, defaultCover);
        }
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public void setUnReadAddVisiable(int unReadNum) {
        // Any positive count shows the badge; zero or a negative count hides it.
        mIvUnreadAdd.setVisibility(unReadNum > 0 ? View.VISIBLE : View.GONE);
    }

    public void showUnreadMsgNum(int num, int visiable) {
        if (num > 99) {// 最多显示99条
            num = 99;
        }
        mTvUnreadMsgNum.setText(num + "条新消息   >");
        mTvUnreadMsgNum.setVisibility(visiable);
        // The cover's bottom margin depends only on whether visiable is GONE: it is 105 or 195
        // times the scale height, so a scale of 1.5 gives 157 px or 292 px. INVISIBLE gets the
        // larger margin. The cast needs the cover's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mIvScalHead.getLayoutParams();
        if (visiable == View.GONE) {
            layoutParams.bottomMargin = (int) (105 * ResolutionUtils.getScaleHeight());
        } else {
            layoutParams.bottomMargin = (int) (195 * ResolutionUtils.getScaleHeight());
        }
        mIvScalHead.setLayoutParams(layoutParams);
    }
}
