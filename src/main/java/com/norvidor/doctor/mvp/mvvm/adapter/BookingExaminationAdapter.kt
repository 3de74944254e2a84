/*
 * Supplies ViewPager2 with one fragment per entry of mTitles, and picks the fragment class from
 * the PageType at each position.
 */
package com.norvidor.doctor.mvp.mvvm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.PageType
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.offlinebook.OfflineBookingFragment
import com.norvidor.doctor.mvp.mvvm.ui.bookingexamination.onlineshop.OnlineShopFragment

/** The pages of the examination booking screen, one a page type of mTitles. */
class BookingExaminationAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    /**
     * Null until a caller sets it, which gives no pages. It has a plain setter, so replacing the
     * list does not refresh the pager by itself.
     */
    var mTitles: ArrayList<PageType>? = null

    override fun getItemCount(): Int = mTitles?.size ?: 0

    override fun createFragment(position: Int): Fragment = when (mTitles?.get(position)) {
        PageType.PAGE_OFFLINE_BOOKING, PageType.PAGE_DENTAL_CLINIC -> OfflineBookingFragment.getInstance()
        else -> OnlineShopFragment.getInstance()
    }
}
