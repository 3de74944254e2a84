/*
 * Backs a wheel view with strings held in the adapter's own list. updateList replaces the
 * contents, and indexOf returns -1 for a value that is not present.
 */
package com.norvidor.doctor.mvp.mvp.dialog

import com.norvidor.doctor.mvp.widgets.wheelview.adapter.WheelAdapter

/**
 * 字符串Adapter
 */
class StringWheelAdapter: WheelAdapter<String> {
    private var mList = ArrayList<String>()

    fun updateList(list: List<String>) {
        mList.clear()
        mList.addAll(list)
    }

    override fun getItem(index: Int): String {
        return mList[index]
    }

    override fun indexOf(o: String?): Int {
        return mList.indexOf(o)
    }

    override fun getItemsCount(): Int {
        return mList.size
    }
}
