/*
 * Base class for the per-device header handlers that MeasureHeaderContent chooses.
 * showLastMeasureView binds the shared header widgets, resets the result panel with
 * showLastMeasureResult(null, -1), and lets the subclass apply its own style. Clicks on the
 * reminder, video and add-family views are routed to OnHeadClickListener. A scroll listener and
 * updateFamilyListLayout show or hide the left and right cover images, and only do so when there
 * are more than four members. Subclasses supply the panel id, the styling, the record query and
 * the result display, and addRequest forwards their HTTP requests to the hosting activity.
 */
package com.norvidor.doctor.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welveto.utils.ViewUtils;
import com.norvidor.doctor.activity.base.YiBaoBaseActivity;
import com.norvidor.doctor.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.doctor.activity.family.adapter.MeasureFamilyAdapter;
import com.norvidor.doctor.data.extra.FamilyExtra;
import com.norvidor.xingye.R;

import norvidor.protocal.base.BaseHttpRequest;

import org.json.JSONObject;

public abstract class MeasureHeaderHandlerStrategy implements View.OnClickListener {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected MeasureFamilyAdapter mMeasureFamilyAdapter;
    protected FamilyExtra mFamilyExtra;
    protected View mLastMeasureResultView;
    protected ImageView mLeftCover;
    protected ImageView mRightCover;
    protected View mLayoutFamily;
    protected View mLayoutAdd;
    protected ImageView mIvAddFamily;
    protected View mViewRemindSetting;
    protected TextView mTvRemindSetting;
    protected ImageView mIvRemind;
    protected View mViewPlayVideo;
    protected ImageView mIvPlayVideo;
    protected TextView mTvPlayVideo;
    protected OnHeadClickListener mOnClickListener;

    public MeasureHeaderHandlerStrategy(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        // The RecyclerView must already hold a MeasureFamilyAdapter, because
        // updateFamilyListLayout calls getItemCount on this field.
        this.mMeasureFamilyAdapter = (MeasureFamilyAdapter) recyclerView.getAdapter();
    }

    private void initUI(View view) {
        mLeftCover = view.findViewById(R.id.iv_left_cover);
        mRightCover = view.findViewById(R.id.iv_right_cover);
        mLayoutFamily = view.findViewById(R.id.layout_family_list);
        mLayoutAdd = view.findViewById(R.id.layout_add_root);
        mIvAddFamily = view.findViewById(R.id.iv_add_family_avatar);
        mViewRemindSetting = view.findViewById(R.id.view_remind_setting);
        mTvRemindSetting = view.findViewById(R.id.tv_reminder_setting);
        mIvRemind = view.findViewById(R.id.iv_remind);
        mViewPlayVideo = view.findViewById(R.id.view_play_video);
        // This id comes from the norvidor.protocal R class, while the other ids come from the
        // app's R class.
        mIvPlayVideo = view.findViewById(norvidor.protocal.R.id.iv_play_video);
        mTvPlayVideo = view.findViewById(R.id.tv_play_video);
        mViewRemindSetting.setOnClickListener(this);
        mViewPlayVideo.setOnClickListener(this);
        mIvAddFamily.setOnClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // getChildAt returns attached child views, so index 0 is the first visible row
                // rather than adapter position 0.
                View firstView = recyclerView.getChildAt(0);
                if (firstView == null) return;
                int firstLeft = firstView.getLeft();
                int paddingLeft = recyclerView.getPaddingLeft();
                // When the first child's left edge is at or past the left padding, the list is at
                // its start: the left cover hides, and the right cover shows only if there are
                // more than four items.
                if (firstLeft >= paddingLeft) {
                    mLeftCover.setVisibility(View.GONE);
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mRightCover.setVisibility(View.VISIBLE);
                    } else {
                        mRightCover.setVisibility(View.GONE);
                    }
                } else {
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mLeftCover.setVisibility(View.VISIBLE);
                    } else {
                        mLeftCover.setVisibility(View.GONE);
                    }
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View lastView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (lastView == null) {
                    return;
                }

                // This block can override the right cover set above. The list counts as at its end
                // when the last child fits inside the right padding and the list is not at its
                // start. For example, with 6 members scrolled fully right, the left cover shows
                // and the right cover hides.
                if (lastView.getRight() <= (recyclerView.getWidth() - recyclerView.getPaddingRight()) && firstLeft < paddingLeft) {
                    mRightCover.setVisibility(View.GONE);
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mLeftCover.setVisibility(View.VISIBLE);
                    } else
                        mLeftCover.setVisibility(View.GONE);
                } else {
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mRightCover.setVisibility(View.VISIBLE);
                    } else {
                        mRightCover.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    public void onUnsteadyValue(double weight, boolean storageData) {
    }
    /**
     * Requests are forwarded only when the context is one of the two base activity types; with any
     * other context they are dropped without notice.
     */
    public void addRequest(BaseHttpRequest req, JSONObject jsonParams) {
        if (mContext != null) {
            if (mContext instanceof YiBaoBaseActivity)
                ((YiBaoBaseActivity) mContext).addRequest(req, jsonParams);
            else if (mContext instanceof YiBaoBaseAutoSizeActivity)
                ((YiBaoBaseAutoSizeActivity) mContext).addRequest(req, jsonParams);
        }
    }
    @Override
    public void onClick(View v) {
        if (mOnClickListener == null)
            return;
        // Views are matched by reference against the bound fields, so this works only for the
        // views bound by the last initUI call.
        if (v == mViewRemindSetting) {
            mOnClickListener.showReminderList();
        } else if (v == mViewPlayVideo) {
            mOnClickListener.showVideoPlay();
        } else if (v == mIvAddFamily) {
            mOnClickListener.addFamily();
        }
    }

    /**
     * The given view must contain the panel id and every id looked up in initUI. initUI runs
     * before the reset so that subclass code called by showLastMeasureResult and
     * initMeasureTypeStyle can use the bound fields.
     */
    public synchronized void showLastMeasureView(View view) {
        mLastMeasureResultView = view.findViewById(getLastMeasureViewId());
        mLastMeasureResultView.setVisibility(View.VISIBLE);
        initUI(view);
        showLastMeasureResult(null, -1);
        initMeasureTypeStyle(view);
    }

    public abstract void initMeasureTypeStyle(View view);

    public abstract int getLastMeasureViewId();

    public void updateFamilyListLayout() {
        // With more than four members, the list width is fixed at 4.5 times the add button's
        // width, so an add button 60 px wide gives 270 px, and both covers show. With four or
        // fewer, the list wraps its content and both covers hide.
        if (mMeasureFamilyAdapter.getItemCount() > 4) {
            ViewGroup.LayoutParams layoutParams = mLayoutFamily.getLayoutParams();
            layoutParams.width = (int) (ViewUtils.getViewWidth(mLayoutAdd) * 4.5);
            mLayoutFamily.setLayoutParams(layoutParams);
            mLeftCover.setVisibility(View.VISIBLE);
            mRightCover.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams layoutParams = mLayoutFamily.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLayoutFamily.setLayoutParams(layoutParams);
            mLeftCover.setVisibility(View.GONE);
            mRightCover.setVisibility(View.GONE);
        }
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        this.mFamilyExtra = familyExtra;
    }

    public abstract void queryLastRecord();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * showLastMeasureView calls this with a null item and type -1 to clear the panel.
     */
    public abstract void showLastMeasureResult(Object item, int type);

    public void setOnClickListener(OnHeadClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnHeadClickListener {

        void showReminderList();

        void showVideoPlay();

        void addFamily();
    }

    /**
     * Pairs a text colour with a description string for displaying a measurement result.
     */
    public static class ResultDesc {
        public int textColor;
        public String textDesc;

        public ResultDesc(int textColor, String textDesc) {
            this.textColor = textColor;
            this.textDesc = textDesc;
        }
    }

}
