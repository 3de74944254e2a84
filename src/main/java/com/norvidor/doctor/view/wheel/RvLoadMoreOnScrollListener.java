package com.norvidor.doctor.view.wheel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore once when a downward scroll shows the last item, with the item count then.
 * It asks again only after the list has grown.
 */
public abstract class RvLoadMoreOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager mLayoutManager;
    private int mLastLoadCount = -1;

    public RvLoadMoreOnScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) {
            return;
        }
        int itemsCount = mLayoutManager.getItemCount();
        int lastVisible = mLayoutManager.findLastVisibleItemPosition();
        if (itemsCount > 0 && lastVisible >= itemsCount - 1 && itemsCount != mLastLoadCount) {
            mLastLoadCount = itemsCount;
            onLoadMore(itemsCount);
        }
    }

    public abstract void onLoadMore(int itemsCount);
}
