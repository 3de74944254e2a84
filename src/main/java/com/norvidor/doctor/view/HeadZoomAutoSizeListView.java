/*
 * A ListView whose header ImageView stretches when the list is pulled past its top, fades as it
 * grows, and animates back to its rest height afterwards. Pulling past a refresh threshold and
 * releasing calls the refresh listener and shows a progress bar. Reaching the footer while idle
 * calls the load-more listener. The flags mIsRefreshing, isLoading and mHasLoadAll keep the two
 * from overlapping until completeRefresh clears them. setHeaderImage must run before touch,
 * overscroll or idle-scroll events arrive, because those paths read headerImage without a null
 * check.
 */
package com.norvidor.doctor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.welveto.utils.ViewUtils;
import com.norvidor.xingye.R;
import com.nineoldandroids.view.ViewHelper;

@SuppressLint("NewApi")
public class HeadZoomAutoSizeListView extends ListView implements AbsListView.OnScrollListener {
    private ImageView headerImage;
    /**
     * Rest height, measured in setHeaderImage; -1 until then.
     */
    private int headerImageHeight = -1;
    /**
     * Stretch limit computed in setHeaderImage, e.g. rest 200 with scaleRatio 1.5 gives 300.
     */
    private int headerImageMaxHeight = -1;
    /**
     * Extra height the running ResetAnimaton still has to remove; each new reset animation
     * overwrites it.
     */
    private int headerImageScaleHeight = -1;

    /**
     * 放大倍数
     */
    private float scaleRatio = 1.5f;

    /**
     * 透明度 0.0~1.0,默认0.5f
     */
    private float headerImageMinAlpha = 0.5f;
    /**
     * 复位动画时间(毫秒)
     */
    private long durationMillis = 1000;
    /**
     * Release threshold for refresh, as a multiple of rest height: with rest 200, the header must
     * exceed 260.
     */
    private float mRefreshRatio = 1.3f;
    private ProgressBar mProgressBar;
    private boolean mIsRefreshing = false;
    private Animation mAnimationPbIn;
    private Animation mAnimationPbOut;
    private View footerView = null;
    private boolean isLoading = false;
    private boolean mHasLoadAll = false;

    private OnLoadMoreListener mOnLoadMoreListener;
    private OnRefreshListener mOnRefreshListener;
    private View mFooterArea;

    public HeadZoomAutoSizeListView(Context context) {
        this(context, null);
    }

    public HeadZoomAutoSizeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadZoomAutoSizeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registers itself as scroll listener so that idle states drive load-more and header
        // reset; replacing the listener from outside disables both.
        setOnScrollListener(this);
        mAnimationPbIn = AnimationUtils.loadAnimation(context, R.anim.scale_in_center);
        mAnimationPbOut = AnimationUtils.loadAnimation(context, R.anim.scale_out_center);
    }


    /**
     * Plays the scale-in only when the bar is not already shown, so repeated calls during a drag
     * do not restart the animation.
     */
    private synchronized void animPbIn() {
        if (mProgressBar == null) {
            return;
        }
        if (!mProgressBar.isShown()) {
            mProgressBar.setVisibility(View.VISIBLE);
            mProgressBar.startAnimation(mAnimationPbIn);
        } else {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If the bar is visible it animates out and is hidden at animation end; otherwise it is reset
     * to progress 0 and hidden at once.
     */
    private synchronized void animPbOut() {
        if (mProgressBar == null) {
            return;
        }
        if (mProgressBar.isShown()) {
            mAnimationPbOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mProgressBar.startAnimation(mAnimationPbOut);
        } else {
            mProgressBar.setProgress(0);
            mProgressBar.setVisibility(View.GONE);
            mProgressBar.invalidate();
        }
    }


    /**
     * Load-more fires only when the list is idle, the footer is attached and is the last visible
     * row, and no load or refresh is running. isLoading is set before the callback so later idle
     * events do not fire it again; setLoading(false) or completeRefresh clears it.
     */
    private void ifNeedLoad(AbsListView absListView, int scrollState) {
        // Once everything is loaded, this early return also skips the idle-state header reset
        // below.
        if (mHasLoadAll) {
            return;
        }

        if (footerView != null && footerView.getParent() != null && scrollState == SCROLL_STATE_IDLE && !isLoading && !mIsRefreshing && absListView.getLastVisiblePosition() == absListView.getPositionForView(footerView) && mOnLoadMoreListener != null) {
            showFooterView();
            if (mOnLoadMoreListener != null) {
                isLoading = true;
                mOnLoadMoreListener.onLoadMore();
            }
        }


        // Covers a fling or overscroll that leaves the header stretched without a finger release,
        // by starting the reset once the list settles.
        if (scrollState == SCROLL_STATE_IDLE && headerImage.getLayoutParams().height > headerImageHeight) {
            headerImage.clearAnimation();
            headerImage.startAnimation(new ResetAnimaton());
        }
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        ifNeedLoad(absListView, scrollState);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (headerImage == null)
            return;

        View item = (View) headerImage.getParent();

        // When the header's row has scrolled partly off the top while stretched, the header
        // shrinks by the hidden amount instead of the row moving. For example, height 280 and top
        // -30 give 250, never below rest.
        if (item.getTop() < 0 && headerImage.getLayoutParams().height > headerImageHeight) {
            headerImage.getLayoutParams().height = Math.max(headerImageHeight, headerImage.getLayoutParams().height + item.getTop());
            // Lays the row back out at top 0 so the shrink takes up the scroll offset.
            item.layout(item.getLeft(), 0, item.getRight(), item.getBottom());
            headerImage.requestLayout();
        }

        // The bar is shown while the header is past the refresh threshold; below it the bar is
        // hidden, unless a refresh is running.
        if (mProgressBar != null) {
            if (headerImage.getLayoutParams().height > mRefreshRatio * headerImageHeight) {
                animPbIn();
            } else if (!mIsRefreshing) {
                animPbOut();
            }
        }
        updateHeaderAlpha();
    }

    /**
     * Alpha falls linearly with stretch. With rest 200, max 300 and height 250, rate is 0.5 and
     * alpha is 1 - 0.5 * (1 - 0.5) = 0.75; at max height it reaches headerImageMinAlpha. It
     * changes only while the header is above rest height.
     */
    private void updateHeaderAlpha() {
        if (headerImage.getLayoutParams().height - headerImageHeight > 0) {
            float rate = ((float) (headerImage.getLayoutParams().height - headerImageHeight)) / (headerImageMaxHeight - headerImageHeight);
            ViewHelper.setAlpha(headerImage, 1.0f - rate * (1.0f - headerImageMinAlpha));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 手指抬起时，图片恢复到原来的大小
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // On release while stretched, refresh fires only if the header is past the threshold
            // and neither refresh nor load-more is running. In every stretched case the reset
            // starts and the event is consumed, so ListView never sees this up or cancel.
            if (headerImage.getLayoutParams().height > headerImageHeight) {
                if (headerImage.getLayoutParams().height > mRefreshRatio * headerImageHeight) {
                    if (mOnRefreshListener != null && !mIsRefreshing && !isLoading) {
                        mOnRefreshListener.onRefresh();
                        this.mIsRefreshing = true;
                        animPbIn();
                    }
                }

                headerImage.clearAnimation();
                headerImage.startAnimation(new ResetAnimaton());
                return true;
            }
        }

        return super.onTouchEvent(ev);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A negative deltaY (pulling down) grows the header by its magnitude up to max, and a
        // positive one shrinks it back toward rest. For example, height 200 and deltaY -40 give
        // 240. super is not called, so the list's own overscroll is handled only through the
        // header height.
        if ((deltaY < 0 && headerImage.getLayoutParams().height < headerImageMaxHeight) || (deltaY > 0 && headerImage.getLayoutParams().height > headerImageHeight)) {
            // 向下滑动OverScroll

            headerImage.getLayoutParams().height = Math.max(headerImageHeight, Math.min(headerImageMaxHeight, headerImage.getLayoutParams().height - deltaY));
            headerImage.requestLayout();
        }
        return true;
    }

    public void setHeaderImage(ImageView headerImage) {
        this.headerImage = headerImage;
        // The height is measured here, so setScaleRatio must be called before this method to
        // change the stretch limit.
        headerImageHeight = ViewUtils.getViewHeight(headerImage);
        headerImageMaxHeight = (int) (headerImageHeight * scaleRatio);
        headerImage.getLayoutParams().height = headerImageHeight;
    }

    /**
     * The constructor records the current excess height. Each frame removes excess ×
     * interpolatedTime from both the height and the remaining excess; e.g. an excess of 100 at
     * time 0.5 drops the height by 50 and leaves 50. Frames stop changing anything once the height
     * is back at rest.
     */
    public class ResetAnimaton extends Animation {
        public ResetAnimaton() {
            // The duration is read when each animation is built, so setHeaderImageDurationMillis
            // affects only later resets.
            setDuration(durationMillis);
            headerImageScaleHeight = headerImage.getLayoutParams().height - headerImageHeight;
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            if (headerImage.getLayoutParams().height - headerImageHeight > 0) {
                // Compound assignment to an int truncates the float product each frame.
                headerImage.getLayoutParams().height -= headerImageScaleHeight * interpolatedTime;
                headerImageScaleHeight -= headerImageScaleHeight * interpolatedTime;
                headerImage.requestLayout();
            }
        }
    }

    /**
     * 复位动画时间(毫秒)
     */
    public void setHeaderImageDurationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }

    /**
     * 透明度 0.0~1.0,默认0.5f
     */
    public void setHeaderImageMinAlpha(float alpha) {
        headerImageMinAlpha = alpha;
    }

    /**
     * 放大倍数
     */
    public void setScaleRatio(float scaleRatio) {
        this.scaleRatio = scaleRatio;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * On API levels above 22 the bar's indeterminate drawable is replaced with the app's loading
     * drawable.
     */
    public void setProgressBar(ProgressBar progressBar) {
        this.mProgressBar = progressBar;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            Resources resources = getResources();
            Drawable drawable = resources.getDrawable(R.drawable.progress_default_loading_6);
            mProgressBar.setIndeterminateDrawable(drawable);
        }
    }

    /**
     * Shows or hides the bar directly, without the scale animations.
     */
    public void setRefreshing(boolean refreshing) {
        this.mIsRefreshing = refreshing;
        if (mProgressBar != null) {
            mProgressBar.setVisibility(mIsRefreshing ? VISIBLE : GONE);
        }
    }

    public boolean isRefreshing() {
        return mIsRefreshing;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }


    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mOnLoadMoreListener = loadMoreListener;
    }


    public interface OnLoadMoreListener {
        public void onLoadMore();
    }


    /**
     * The footer is inflated only on the first call. It stays in the list with its content area
     * collapsed, so ifNeedLoad can still find its position.
     */
    public void initBottomView() {
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer, this, false);
            mFooterArea = footerView.findViewById(R.id.layout_footer_content);

            ProgressBar loadingPB = (ProgressBar) footerView.findViewById(R.id.progress_bar_footer);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                Resources resources = getResources();
                Drawable drawable = resources.getDrawable(R.drawable.progress_default_loading_6);
                loadingPB.setIndeterminateDrawable(drawable);
            }
        }

        if (footerView != null) {
            addFooterView(footerView);
            setFooterDividersEnabled(false);
            hideFooterView();
        }
    }

    /**
     * Collapses only the inner content area, not the footer row itself.
     */
    public void hideFooterView() {
        if (mFooterArea != null) {
            mFooterArea.setVisibility(GONE);
        }
    }

    public void showFooterView() {
        if (mFooterArea != null) {
            mFooterArea.setVisibility(VISIBLE);
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    /**
     * Ends both refresh and load-more and hides the footer and bar. Passing true stops any later
     * load-more.
     */
    public void completeRefresh(boolean hasLoadAll) {
        mIsRefreshing = false;
        isLoading = false;
        mHasLoadAll = hasLoadAll;
        hideFooterView();
        animPbOut();
    }
}
