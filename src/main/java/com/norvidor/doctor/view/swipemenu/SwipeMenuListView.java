/*
 * Wraps the caller's adapter so that each row view sits inside a SwipeMenuLayout, which holds the
 * row content at full width and a strip of buttons just past its right edge. Horizontal drags are
 * caught in onInterceptTouchEvent and onTouchEvent and become horizontal scrolling of the touched
 * row, which reveals the buttons; on release the row snaps open or shut. The list tracks the row
 * under the finger and the row left open, and a down on any other row closes the open one first. A
 * button tap closes its row and reports to the OnMenuItemClickListener.
 */
package com.norvidor.doctor.view.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows can be swiped to the left to reveal a menu of buttons made by its
 * SwipeMenuCreator; a tap on a button closes the menu and tells the OnMenuItemClickListener the
 * row's position, the menu and the button's index. One row is open at a time.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * How far a finger must move, in pixels, before a drag counts as a swipe; the value comes from
     * the platform's ViewConfiguration.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * True from the first move judged horizontal until the finger lifts. While it is set, move
     * events scroll the row instead of the list.
     */
    private boolean mSwiping;
    /**
     * The row under the finger at the last down event. It is null when the down hit no row or a
     * view that is not a SwipeMenuLayout.
     */
    private SwipeMenuLayout mTouchLayout;
    /**
     * The row whose menu was left open. At most one row is tracked, and it is cleared when that
     * row is closed or recycled.
     */
    private SwipeMenuLayout mOpenLayout;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // A null adapter passes through unwrapped. Otherwise the list only sees the MenuAdapter,
        // and the caller's adapter stays reachable through getWrappedAdapter.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** Closes the row whose menu is open, if any. */
    public void closeMenu() {
        if (mOpenLayout != null) {
            mOpenLayout.close();
            mOpenLayout = null;
        }
    }

    private SwipeMenuLayout layoutAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // pointToPosition gives an adapter position, but getChildAt wants an index among the
        // visible children, so the first visible position is subtracted: position 12 with 10 at
        // the top is child 2.
        View child = getChildAt(position - getFirstVisiblePosition());
        // Header and footer views are not wrapped, so they give null and can never be swiped.
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is handled here as well as in onTouchEvent, because a child that
                // consumes the down, such as a menu button, keeps onTouchEvent from getting it.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mTouchLayout = layoutAt(mDownX, mDownY);
                // A down on any row other than the open one closes the open row first. Returning
                // true takes the gesture away from the row's children.
                if (mOpenLayout != null && mOpenLayout != mTouchLayout) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalSwipe(ev)) {
                    // Once the drag is horizontal, the gesture is taken from the children, so
                    // later moves reach onTouchEvent and scroll the row.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isHorizontalSwipe(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // A drag counts as a swipe only on a row that has a menu, once the finger has moved
        // sideways more than the touch slop and more than it moved up or down. With a slop of 16,
        // dx -20 and dy 8 qualify, but dx -20 and dy 25 do not.
        return mTouchLayout != null && mTouchLayout.hasMenu() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                mTouchLayout = layoutAt(mDownX, mDownY);
                // Same check as on interception, for downs that reach the list directly because no
                // child took them.
                if (mOpenLayout != null && mOpenLayout != mTouchLayout) {
                    closeMenu();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mSwiping && isHorizontalSwipe(ev)) {
                    mSwiping = true;
                    // Keeps a scrolling parent from taking over the rest of the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // A copy of the event turned into ACTION_CANCEL ends the list's own press and
                    // scroll tracking, so lifting the finger neither clicks the row nor scrolls
                    // the list.
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mSwiping) {
                    // The drag is measured from the down point, starting from the full menu width
                    // if this row was already open. With a 300 px menu, an open row dragged 100 px
                    // right sits at 200, and a closed row dragged 120 px left sits at 120.
                    int base = mTouchLayout == mOpenLayout ? mTouchLayout.getMenuWidth() : 0;
                    mTouchLayout.swipeTo((int) (base + mDownX - ev.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    mSwiping = false;
                    // The row snaps open only past half the menu width: with a 300 px menu, a
                    // release at 160 opens it and a release at 150 closes it.
                    if (mTouchLayout.getScrollX() > mTouchLayout.getMenuWidth() / 2) {
                        mTouchLayout.open();
                        mOpenLayout = mTouchLayout;
                    } else {
                        mTouchLayout.close();
                        if (mOpenLayout == mTouchLayout) {
                            mOpenLayout = null;
                        }
                    }
                    // Consumed so the list does not treat the lift as a click.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onMenuButtonClick(SwipeMenuLayout layout, int index) {
        // The row closes before the listener runs. The position reported is the one from the row's
        // last bind.
        layout.close();
        if (mOpenLayout == layout) {
            mOpenLayout = null;
        }
        if (mOnMenuItemClickListener != null) {
            mOnMenuItemClickListener.onMenuItemClick(layout.position, layout.menu, index);
        }
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** A row: the adapter's view with the menu laid out to its right, shown by scrolling. */
    private class SwipeMenuLayout extends ViewGroup {
        /**
         * The adapter's row view. It is always child 0, so menuView follows it.
         */
        private View content;
        private final LinearLayout menuView;
        /**
         * Package-private so that the list can read them when a button is tapped.
         */
        SwipeMenu menu;
        int position;

        SwipeMenuLayout(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            addView(menuView);
        }

        void bind(View newContent, SwipeMenu newMenu, int newPosition) {
            // When a recycled row gets the same content view back, it stays in place; only a
            // different view is swapped in.
            if (content != newContent) {
                if (content != null) {
                    removeView(content);
                }
                content = newContent;
                // A view can have only one parent, so a view still attached elsewhere is detached
                // before it is added here.
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                addView(content, 0);
            }
            position = newPosition;
            // MenuAdapter makes a new SwipeMenu on every getView, so the buttons are rebuilt on
            // each bind.
            if (menu != newMenu) {
                menu = newMenu;
                buildMenu();
            }
        }

        private void buildMenu() {
            menuView.removeAllViews();
            if (menu == null) {
                return;
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                final int index = i;
                SwipeMenuItem item = menu.getMenuItem(i);
                TextView button = new TextView(getContext());
                button.setText(item.getTitle());
                button.setGravity(Gravity.CENTER);
                // A size of 0 or less keeps the TextView's default. Pixel units use the item's
                // value as it is.
                if (item.getTitleSize() > 0) {
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTitleSize());
                }
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout is captured rather than a position, so a click reports
                        // whatever position the layout is bound to when it is tapped.
                        onMenuButtonClick(SwipeMenuLayout.this, index);
                    }
                });
                // Each button takes its item's pixel width and the row's full height.
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(),
                        LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }

        boolean hasMenu() {
            return getMenuWidth() > 0;
        }

        /**
         * Summed again on every call rather than stored, so it always follows the current menu.
         */
        int getMenuWidth() {
            int width = 0;
            if (menu != null) {
                for (SwipeMenuItem item : menu.getMenuItems()) {
                    width += item.getWidth();
                }
            }
            return width;
        }

        void swipeTo(int x) {
            // Clamped between closed and fully open: with a 300 px menu, 350 becomes 300 and -20
            // becomes 0.
            scrollTo(Math.max(0, Math.min(getMenuWidth(), x)), 0);
        }

        void open() {
            scrollTo(getMenuWidth(), 0);
        }

        void close() {
            scrollTo(0, 0);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A row that asks for a fixed height gets exactly that height; otherwise the content
            // picks its own height.
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            int heightSpec = lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
            int height = content.getMeasuredHeight();
            // The button strip is made exactly as tall as the content, so the buttons fill the
            // row.
            menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            int height = b - t;
            content.layout(0, 0, width, height);
            // The menu sits just beyond the right edge, out of sight until the layout scrolls left
            // by up to the menu width.
            menuView.layout(width, 0, width + getMenuWidth(), height);
        }
    }

    /** Wraps the caller's adapter so each row carries its swipe menu. */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            this.mAdapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout layout;
            View oldContent = null;
            if (convertView instanceof SwipeMenuLayout) {
                layout = (SwipeMenuLayout) convertView;
                // A recycled row is closed first, so a menu opened on the old item does not show
                // on the new one. If it was the tracked open row, the tracking is dropped as well.
                layout.close();
                if (mOpenLayout == layout) {
                    mOpenLayout = null;
                }
                oldContent = layout.content;
            } else {
                layout = new SwipeMenuLayout(parent.getContext());
            }
            // The old content goes back as convertView so the wrapped adapter can reuse it; the
            // row container is passed as the parent.
            View content = mAdapter.getView(position, oldContent, layout);
            // A new menu is made on each call, so the creator runs every time a row is bound.
            SwipeMenu menu = new SwipeMenu(getContext());
            if (mMenuCreator != null) {
                mMenuCreator.create(menu);
            }
            layout.bind(content, menu, position);
            return layout;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // View types pass through, so rows recycle into containers whose content came from the
            // same type.
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
