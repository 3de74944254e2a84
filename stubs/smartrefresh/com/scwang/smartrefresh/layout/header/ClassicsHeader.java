// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): a plain text header that tells the
// user what pulling down will do.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Unlike the library's header, this is centred text only, with no arrow, progress icon,
 * last-update time or finished text.
 */
public class ClassicsHeader extends FrameLayout implements RefreshHeader {

    private final TextView mTitle;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        setMinimumHeight(height);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setText("下拉可以刷新");
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, height, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                mTitle.setText("释放立即刷新");
                break;
            case Refreshing:
                mTitle.setText("正在刷新...");
                break;
            default:
                mTitle.setText("下拉可以刷新");
                break;
        }
    }
}
