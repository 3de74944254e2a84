/*
 * Wraps a ScrollOverListView that fills a vertical LinearLayout, and adds an inflated footer with
 * a text line and a spinner for loading more rows. The list reports touches and edge pulls back
 * through the OnScrollOverListener methods. Reaching the bottom while auto-fetch is enabled and
 * the rows overflow the screen sets mIsFetchMoreing, switches the footer to its loading text and
 * calls onMore. Releasing the finger when the list can refresh calls onRefresh. Callers report
 * that a request has finished through notifyComplete, refreshComplete, notifyDidMore or
 * setBottomGone. These post messages to mUIHandler, which clears the fetch flag and resets the
 * footer.
 */
package com.norvidor.doctor.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welveto.ResolutionUtils;
import com.norvidor.xingye.R;

public class PullDownView extends LinearLayout implements ScrollOverListView.OnScrollOverListener
{
	/**
	 * Message codes for mUIHandler; each posting method sends one of these and handleMessage
	 * switches on it.
	 */
	private static final int WHAT_DID_REFRESH = 3;

	private static final int WHAT_gone_MORE = 4;

	private static final int WHAT_DID_MORE = 5;

	/**
	 * Pixel distance a finger must move from the down point before onMotionMove stops reporting
	 * the gesture as still starting.
	 */
	private static final int START_PULL_DEVIATION = 20;

	private ScrollOverListView mListView;

	private RelativeLayout mFooterView;

	private RelativeLayout allLayout;
	
	private RelativeLayout rl_bottom;
	
	private RelativeLayout anothear; // 绑定对象

    private View mFooterArea;

	private TextView mFooterTextView;

	private ProgressBar mFooterLoadingView;

	private LinearLayout layout;
	
	private LinearLayout layoutsend;
	
	private int count;
	
	private OnPullDownListener mOnPullDownListener;

	private float mMotionDownLastY;

	/**
	 * Set only through enableAutoFetchMore; onListViewBottomAndPullUp starts no fetch while this
	 * is false.
	 */
	private boolean mEnableAutoFetchMore;

	/**
	 * True from the start of a load-more until mUIHandler handles WHAT_gone_MORE or WHAT_DID_MORE;
	 * while it is true, further bottom pulls are ignored, so only one fetch runs at a time.
	 */
	private boolean mIsFetchMoreing;

	private boolean mIsPullUpDone;

	/**
	 * Built with the no-argument constructor, so it handles messages on the looper of the thread
	 * that creates the view; completion calls can therefore come from other threads.
	 */
	private Handler mUIHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case WHAT_DID_REFRESH:
					mListView.onRefreshComplete();
					break;
				// Clears the fetch flag and hides the whole footer, used when a load returns no
				// further rows.
				case WHAT_gone_MORE:
					mIsFetchMoreing = false;
					// 如果是连续加载，到头时把底部提示去掉，再次使用的话还能看到
					mFooterView.setVisibility(View.GONE);
					break;
				// Clears the fetch flag and resets the footer to its idle prompt with the spinner
				// hidden, ready for the next bottom pull.
				case WHAT_DID_MORE:
					mIsFetchMoreing = false;
					mFooterView.setVisibility(View.VISIBLE);
					mFooterTextView.setText("上拉查看更多");
					mFooterLoadingView.setVisibility(View.GONE);
					break;
			}
		}
	};

	public PullDownView(Context context)
	{
		super(context);
		initHeaderViewAndFooterViewAndListView(context);
	}

	public PullDownView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initHeaderViewAndFooterViewAndListView(context);
	}

	/**
	 * Stores whether the list should show its header, then posts WHAT_DID_REFRESH so that
	 * onRefreshComplete runs through the handler.
	 */
	private void RefreshComplete(boolean showLast)
	{
		if (showLast)
			setShowHeader();
		else
			setHideHeader();
		mUIHandler.sendEmptyMessage(WHAT_DID_REFRESH);
	}

	/**
	 * Shows or hides the footer, which also turns auto-fetch on or off, then posts WHAT_DID_MORE
	 * to reset the footer text and the fetch flag.
	 */
	private void notifyDidMore(boolean showLast)
	{
		if (showLast)
			setShowFooter();
		else
			setHideFooter();
		mUIHandler.sendEmptyMessage(WHAT_DID_MORE);
	}

	public void addCount(int count)
	{
		this.count = count;
		mListView.setCount(count);
	}
	
	public void addRelativeLayout(RelativeLayout anothear)
	{
		this.anothear = anothear;
		mListView.setRelayoutview(anothear);
	}
	
	/**
	 * Runs from both constructors, so the layout fields forwarded to the list here still hold
	 * their default values; the public setters forward later values.
	 */
	private void initHeaderViewAndFooterViewAndListView(Context context)
	{
		setOrientation(LinearLayout.VERTICAL);
		mListView = new ScrollOverListView(context);
		mListView.setOnScrollOverListener(this);
		mListView.setCacheColorHint(0);
		mListView.setRelayoutview(anothear);
		mListView.setCount(count);
		mListView.setrl_bottom(rl_bottom);
		mListView.setallLayout(allLayout);
		
		mListView.setlayout(layout);
		
		mListView.setlayoutsend(layoutsend);
		
		mListView.setDivider(null);
		mListView.setDividerHeight(0);
		mListView.setSelector(new ColorDrawable(0));
		addView(mListView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// A no-op default listener, so callbacks that arrive before setOnPullDownListener do not
		// dereference null.
		mOnPullDownListener = new OnPullDownListener()
		{
			@Override
			public void onRefresh() {

			}

			@Override
			public void onMore() {
			}
		};

		mFooterView = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.pulldown_footer,
				mListView,
				false);
		
		mFooterArea = mFooterView.findViewById(R.id.pulldown_footer_area);
		mFooterTextView = (TextView)mFooterView.findViewById(R.id.pulldown_footer_text);
		mFooterLoadingView = (ProgressBar)mFooterView.findViewById(R.id.pulldown_footer_loading);

		mFooterView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (mIsFetchMoreing)
					return;
			}
		});
		
		ResolutionUtils.scale(mFooterView);
		// The footer is added as a list footer, so it counts in getFooterViewsCount and getCount;
		// isFillScreenItem subtracts it for that reason.
		mListView.addFooterView(mFooterView);
	}
	
	public void setLayoutsend(LinearLayout layout)
	{
		this.layoutsend = layout;
		mListView.setlayoutsend(layout);
	}
	
	public void setlayout(LinearLayout layout)
	{
		this.layout = layout;
		mListView.setlayout(layout);
	}

	public void setrl_bottom(RelativeLayout rl_bottom)
	{
		this.rl_bottom = rl_bottom;
		mListView.setrl_bottom(rl_bottom);
	}
	
	/**
	 * True when the data rows do not all fit on screen. Example: first=0, last visible=10, one
	 * footer gives all = 10-1-0+1 = 10 rows shown; getCount 21 gives more = 20; 10 < 20, so the
	 * result is true. With 7 rows and last visible=7, all = 7 = more, so the result is false and
	 * auto-fetch does not trigger.
	 */
	private boolean isFillScreenItem()
	{
		int more;
		int first = mListView.getFirstVisiblePosition();
		int all = mListView.getLastVisiblePosition() - mListView.getFooterViewsCount() - first + 1;
		more = mListView.getCount() - mListView.getFooterViewsCount();
		if (all >= more)
			return false;
		else
			return true;
	}

	/**
	 * 如果自动加载更多，那么前提条件是ListView一屏内是不够显示itemcount数量的。
	 * 
	 * @param hasMore
	 *            是否提供加载更多
	 * @param callBackBottomCount
	 *            到达距离底部几条item时回调
	 */
	public void enableAutoFetchMore(boolean hasMore, int callBackBottomCount)
	{
		// The bottom distance is passed to the list only when enabling; disabling only hides the
		// spinner.
		if (hasMore)
		{
			mListView.setBottomPosition(callBackBottomCount);
			mFooterLoadingView.setVisibility(View.VISIBLE);
		}
		else
		{
			mFooterLoadingView.setVisibility(View.GONE);
		}

		mEnableAutoFetchMore = hasMore;
	}

	/**
	 * 请在请求网络返回后调用
	 * 
	 * @param showHead
	 *            是否显示终点字样
	 */
	public void notifyComplete(boolean showHead, boolean showFoot)
	{
		// Updates the header first and then the footer; each posts its own message, so the handler
		// processes the refresh before the more.
		RefreshComplete(showHead);
		notifyDidMore(showFoot);
	}
	
	/**
	 * 请在请求网络返回后调用
	 * 
	 */
	public void refreshComplete() 
	{
		mUIHandler.sendEmptyMessage(WHAT_DID_REFRESH);
	}

	/**
	 * 请在请求网络返回后调用
	 */
	public void notifyDidMore()
	{
		mUIHandler.sendEmptyMessage(WHAT_DID_MORE);
	}
	
	/**
	 * 更多返回0条结果时，调用此方法，效果为无更多内容，底部隐藏
	 */
	public void setBottomGone()
	{
		mUIHandler.sendEmptyMessage(WHAT_gone_MORE);
	}
		
	public void setallLayout(RelativeLayout allLayout)
	{
		this.allLayout = allLayout;
		mListView.setallLayout(allLayout);
 	}
	
	public void setHeadVisible() {
		mListView.setCanRefleash(false);
	}
	
	public void setHideHeader()
	{
		mListView.showRefresh = false;
	}

	public void setShowHeader()
	{
		mListView.showRefresh = true;
	}
	
	public void setHideFooter()
	{
		mFooterArea.setVisibility(View.GONE);
		mFooterTextView.setVisibility(View.GONE);
		mFooterLoadingView.setVisibility(View.GONE);
		//设置为不能自动加载更多
		enableAutoFetchMore(false,1);
	}
	
	public void setBottomVisible()
	{
		//setfootview
		mIsFetchMoreing = true;
		mFooterTextView.setText("加载更多中...");
		mFooterView.setVisibility(View.VISIBLE);
		mFooterLoadingView.setVisibility(View.VISIBLE);
	}
	
	public void setShowFooter()
	{
		mFooterArea.setVisibility(View.VISIBLE);
		mFooterTextView.setVisibility(View.VISIBLE);
		mFooterLoadingView.setVisibility(View.VISIBLE);
		//设置为自动加载更多
		enableAutoFetchMore(true,1);
	}

	public ListView getListView()
	{
		return mListView;
	}

	public void setOnPullDownListener(OnPullDownListener onRefreshListener)
	{
		mOnPullDownListener = onRefreshListener;
	}

	public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener)
	{
		if (mListView != null)
			mListView.setCustomScrollListener(onScrollListener);
	}

	public void setAdapter(ListAdapter adapter)
	{
		mListView.setAdapter(adapter);
	}

	/**
	 * 下拉刷新监听器
	 * 
	 */
	public interface OnPullDownListener
	{
		/**
		 * 向下拉松开后刷新
		 */
		void onRefresh();

		/**
		 * 到达底部松开来加载更多
		 */
		void onMore();
	}

	@Override
	public boolean onListViewTopAndPullDown(int delta)
	{
		return true;
	}

	@Override
	public boolean onMotionDown(MotionEvent ev)
	{
		// Resets the pull-up state and stores the down point that onMotionMove measures from.
		mIsPullUpDone = false;
		mMotionDownLastY = ev.getY();
		return false;
	}

	@Override
	public boolean onListViewBottomAndPullUp(int delta)
	{
		// Starts no fetch when auto-fetch is off, when a fetch is already running, or when all
		// rows fit on screen.
		if (!mEnableAutoFetchMore || mIsFetchMoreing || !isFillScreenItem())
			return false;

		// The flag is set before onMore, so a second bottom pull during the callback is rejected.
		mIsFetchMoreing = true;
		mFooterTextView.setText("加载更多中...");
		mFooterLoadingView.setVisibility(View.VISIBLE);
		mOnPullDownListener.onMore();
		return true;
	}

	@Override
	public boolean onMotionUp(MotionEvent ev)
	{
		// The list's refresh-ready flag is cleared before onRefresh, so a later release does not
		// fire the refresh again.
		if (mListView.isCanRefleash())
		{
			mListView.setCanRefleash(false);
			mOnPullDownListener.onRefresh();
			return false;
		}
		return false;
	}

	@Override
	public boolean onMotionMove(MotionEvent ev, int delta)
	{
		if (mIsPullUpDone)
			return true;
		// Example: down at y=300 and now at y=315 gives 15, which is under 20, so the method
		// returns true.
		int absMotionY = (int)Math.abs(ev.getY() - mMotionDownLastY);
		if (absMotionY < START_PULL_DEVIATION)
			return true;
		return false;
	}
}
