package com.norvidor.doctor.mvp.mvvm.binding

import androidx.databinding.BindingAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/** Ends the pull-down refresh once loading is over. */
@BindingAdapter("isRefresh")
fun isRefresh(view: SmartRefreshLayout, refreshing: Boolean) {
    if (!refreshing) view.finishRefresh()
}

/** Ends the pull-up load once loading is over. */
@BindingAdapter("isLoadMore")
fun isLoadMore(view: SmartRefreshLayout, loading: Boolean) {
    if (!loading) view.finishLoadMore()
}

/** Runs the block when the user pulls down to refresh. */
@BindingAdapter("onRefresh")
fun onRefresh(view: SmartRefreshLayout, block: () -> Unit) {
    view.setOnRefreshListener { block() }
}
