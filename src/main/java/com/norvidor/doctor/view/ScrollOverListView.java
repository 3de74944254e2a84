/*
 * A ListView with a pull-down header that it slides into view by changing the header's top
 * padding, plus touch callbacks for its owner. onTouchEvent tracks a pull from the top of the list
 * and moves mState through PULL_TO_REFRESH and RELEASE_TO_REFRESH. Lifting the finger in
 * RELEASE_TO_REFRESH sets mCanRefleash and shows REFRESHING until onRefreshComplete. Both
 * onTouchEvent and onScroll report reaching the list's end to the OnScrollOverListener. A caller
 * can replace that listener but cannot clear it.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.xingye.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with a pull-down-to-refresh header (layout pull_down_head) that reports its touches to
 * an OnScrollOverListener: pulling down past the header's height and letting go marks it ready to
 * refresh (isCanRefleash) and shows "refreshing" until onRefreshComplete; scrolling within
 * bottomPosition items of the end reports onListViewBottomAndPullUp.
 */
public class ScrollOverListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Header states read by updateHeader. Any other value shows the same as DONE.
     */
    public static final int RELEASE_TO_REFRESH = 0;
    public static final int PULL_TO_REFRESH = 1;
    public static final int REFRESHING = 2;
    public static final int DONE = 3;
    /** Pull distance is divided by this, so the header follows the finger slowly. */
    private static final int RATIO = 3;

    /** Whether pulling down shows the refresh header. */
    public boolean showRefresh = true;

    /**
     * The default listener answers false to everything, so touches go on to the ListView.
     * setOnScrollOverListener ignores null, so this field is never null and calls on it need no
     * check.
     */
    private OnScrollOverListener mOnScrollOverListener = new OnScrollOverListener() {
        @Override
        public boolean onListViewTopAndPullDown(int delta) {
            return false;
        }

        @Override
        public boolean onListViewBottomAndPullUp(int delta) {
            return false;
        }

        @Override
        public boolean onMotionDown(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onMotionMove(MotionEvent ev, int delta) {
            return false;
        }

        @Override
        public boolean onMotionUp(MotionEvent ev) {
            return false;
        }
    };
    /**
     * The list registers itself as its own OnScrollListener, so a caller's scroll listener is kept
     * here and each callback is forwarded to it.
     */
    private OnScrollListener mCustomScrollListener;

    private LinearLayout mHeadView;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mTipsTextView;
    private TextView mLastUpdatedTextView;
    /**
     * Natural header height. A top padding of minus this hides the header, and a pull of this many
     * divided pixels arms the refresh.
     */
    private int mHeadContentHeight;

    private int mState = DONE;
    /**
     * Set when a release starts a refresh and cleared by onRefreshComplete. The owner reads it
     * through isCanRefleash to know it should load.
     */
    private boolean mCanRefleash;
    /**
     * True while a pull is tracked from mStartY. It is set once a press or move finds the list at
     * its top and cleared on up or cancel.
     */
    private boolean mIsRecored;
    private int mStartY;
    private int mLastY;
    /**
     * Kept at 1 or more; onScroll uses it to decide how close to the end counts as the bottom.
     */
    private int mBottomPosition = 1;
    private int mCount;

    private RelativeLayout mRelayoutView;
    private RelativeLayout mRlBottom;
    private RelativeLayout mAllLayout;
    private LinearLayout mLayout;
    private LinearLayout mLayoutSend;

    public ScrollOverListView(Context context) {
        super(context);
        init(context);
    }

    public ScrollOverListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated with the list as parent only for its layout params, not attached to it.
        mHeadView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_down_head, this, false);
        mArrowImageView = mHeadView.findViewById(R.id.head_arrowImageView);
        mProgressBar = mHeadView.findViewById(R.id.head_progressBar);
        mTipsTextView = mHeadView.findViewById(R.id.head_tipsTextView);
        mLastUpdatedTextView = mHeadView.findViewById(R.id.head_lastUpdatedTextView);
        // UNSPECIFIED specs measure the header at its natural height before the list has laid
        // anything out.
        mHeadView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeadContentHeight = mHeadView.getMeasuredHeight();
        // A negative top padding equal to its height pushes the header fully out of sight.
        mHeadView.setPadding(0, -mHeadContentHeight, 0, 0);
        // Added as a non-selectable header, so it is position 0 and the data rows come after it.
        addHeaderView(mHeadView, null, false);
        // The list listens to its own scrolling. A caller's listener given to
        // setCustomScrollListener is forwarded from here, while calling setOnScrollListener would
        // replace this one.
        super.setOnScrollListener(this);
        // Brings the arrow, progress bar and text in line with the starting DONE state.
        updateHeader();
    }

    public void setOnScrollOverListener(OnScrollOverListener listener) {
        if (listener != null) {
            mOnScrollOverListener = listener;
        }
    }

    public void setCustomScrollListener(OnScrollListener listener) {
        mCustomScrollListener = listener;
    }

    /** Items from the end at which scrolling reports onListViewBottomAndPullUp. */
    public void setBottomPosition(int bottomPosition) {
        // For example, 0 or -2 becomes 1.
        mBottomPosition = Math.max(1, bottomPosition);
    }

    public boolean isCanRefleash() {
        return mCanRefleash;
    }

    public void setCanRefleash(boolean canRefleash) {
        mCanRefleash = canRefleash;
    }

    /** Shows header state RELEASE_TO_REFRESH, PULL_TO_REFRESH, REFRESHING or DONE. */
    public void setState(int state) {
        mState = state;
        updateHeader();
    }

    /** Ends a refresh: hides the header and notes the time. */
    public void onRefreshComplete() {
        mState = DONE;
        mCanRefleash = false;
        mLastUpdatedTextView.setText("最近更新:" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // Shows DONE, which also slides the header back out of sight.
        updateHeader();
    }

    public void setCount(int count) {
        mCount = count;
    }

    public void setRelayoutview(RelativeLayout view) {
        mRelayoutView = view;
    }

    public void setrl_bottom(RelativeLayout rlBottom) {
        mRlBottom = rlBottom;
    }

    public void setallLayout(RelativeLayout allLayout) {
        mAllLayout = allLayout;
    }

    public void setlayout(LinearLayout layout) {
        mLayout = layout;
    }

    public void setlayoutsend(LinearLayout layoutSend) {
        mLayoutSend = layoutSend;
    }

    /**
     * Sets the arrow, progress bar and hint for mState. Only REFRESHING (padding 0) and DONE
     * (hidden) move the header. The two pull states leave the padding to onTouchEvent, which sets
     * it right after calling this.
     */
    private void updateHeader() {
        switch (mState) {
            case RELEASE_TO_REFRESH:
                mArrowImageView.setVisibility(View.VISIBLE);
                // The arrow turns round once the pull is far enough to refresh on release.
                mArrowImageView.setRotation(180);
                mProgressBar.setVisibility(View.GONE);
                mTipsTextView.setText("松开刷新");
                break;
            case PULL_TO_REFRESH:
                mArrowImageView.setVisibility(View.VISIBLE);
                mArrowImageView.setRotation(0);
                mProgressBar.setVisibility(View.GONE);
                mTipsTextView.setText("下拉刷新");
                break;
            case REFRESHING:
                mHeadView.setPadding(0, 0, 0, 0);
                mArrowImageView.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.VISIBLE);
                mTipsTextView.setText("正在刷新...");
                break;
            case DONE:
            default:
                mHeadView.setPadding(0, -mHeadContentHeight, 0, 0);
                mArrowImageView.setRotation(0);
                mProgressBar.setVisibility(View.GONE);
                mTipsTextView.setText("下拉刷新");
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                // A press with position 0, the header, on screen starts tracking a pull from here.
                if (getFirstVisiblePosition() == 0 && !mIsRecored) {
                    mIsRecored = true;
                    mStartY = y;
                }
                if (mOnScrollOverListener.onMotionDown(ev)) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // delta is the move since the last event and is positive when the finger goes
                // down.
                int delta = y - mLastY;
                mLastY = y;
                // A move can also start the track when scrolling during the gesture has brought
                // the list back to its top.
                if (!mIsRecored && getFirstVisiblePosition() == 0) {
                    mIsRecored = true;
                    mStartY = y;
                }
                if (showRefresh && mIsRecored && mState != REFRESHING) {
                    // This is finger travel divided by RATIO. With a 60-pixel header, 150 pixels
                    // of travel give 50 (PULL_TO_REFRESH) and 180 give 60 (RELEASE_TO_REFRESH).
                    int pulled = (y - mStartY) / RATIO;
                    if (pulled > 0 && getFirstVisiblePosition() == 0) {
                        mState = pulled >= mHeadContentHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                        updateHeader();
                        // The padding grows from minus the height toward 0 and past it, so the
                        // header shows as far as it is pulled. A pull of 50 on a 60-pixel header
                        // leaves -10.
                        mHeadView.setPadding(0, pulled - mHeadContentHeight, 0, 0);
                        mOnScrollOverListener.onListViewTopAndPullDown(delta);
                        mOnScrollOverListener.onMotionMove(ev, delta);
                        // The event is consumed so the list does not scroll while the header is
                        // pulled, and the listener's answers are ignored here.
                        return true;
                    } else if (mState != DONE) {
                        mState = DONE;
                        updateHeader();
                    }
                }
                // An upward finger move while the last row is shown reports a pull at the bottom,
                // even during a refresh.
                if (delta < 0 && getLastVisiblePosition() == getCount() - 1) {
                    mOnScrollOverListener.onListViewBottomAndPullUp(delta);
                }
                if (mOnScrollOverListener.onMotionMove(ev, delta)) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a release past the threshold starts a refresh. The header then stays
                // REFRESHING, and new pulls are ignored, until onRefreshComplete or setState
                // changes it.
                if (mState == RELEASE_TO_REFRESH) {
                    mCanRefleash = true;
                    setState(REFRESHING);
                } else if (mState == PULL_TO_REFRESH) {
                    setState(DONE);
                }
                // Each gesture tracks its own pull, so the next press or move sets a new start.
                mIsRecored = false;
                if (mOnScrollOverListener.onMotionUp(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        // Reached only when nothing above consumed the event, so the ListView scrolls as usual.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mCustomScrollListener != null) {
            mCustomScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mCustomScrollListener != null) {
            mCustomScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // Counts only the data rows, without header and footer views.
        int dataCount = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        // The bottom is reported when the last visible row is within mBottomPosition of the last
        // data row, and not while the first position is on screen. With 1 header, no footer, 20
        // data rows and mBottomPosition 1, first + visible must reach 21, so the last row must
        // show. This can fire on every scroll callback while it holds.
        if (dataCount > 0 && visibleItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount - mBottomPosition + 1 - getFooterViewsCount()
                && firstVisibleItem > 0) {
            mOnScrollOverListener.onListViewBottomAndPullUp(0);
        }
    }

    /** Told about the list's touches; a true answer consumes the event. */
    public interface OnScrollOverListener {
        boolean onListViewTopAndPullDown(int delta);

        boolean onListViewBottomAndPullUp(int delta);

        boolean onMotionDown(MotionEvent ev);

        boolean onMotionMove(MotionEvent ev, int delta);

        boolean onMotionUp(MotionEvent ev);
    }
}
