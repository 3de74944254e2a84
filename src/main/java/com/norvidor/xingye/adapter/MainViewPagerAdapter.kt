/*
 * Supplies the main ViewPager2 with one fragment per tab label, choosing the fragment class from
 * the label text at each position. The page count is the label list size, so the list order sets
 * the page order.
 */
package com.norvidor.xingye.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvidor.xingye.fragment.DiscoverFragment
import com.norvidor.xingye.fragment.HomeFragment
import com.norvidor.xingye.fragment.MineFragment
import com.norvidor.xingye.fragment.SpecialServiceV2Fragment

class MainViewPagerAdapter(private val list: List<String>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // Any label other than the four known ones falls back to a new HomeFragment.
        return when (list[position]) {
            "首页" -> HomeFragment.newInstance()
            "推荐" -> SpecialServiceV2Fragment.newInstance()
            "发现" -> DiscoverFragment.newInstance()
            "我的" -> MineFragment.newInstance()
            else -> HomeFragment.newInstance()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
