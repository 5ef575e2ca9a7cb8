/*
 * Serves ViewPager2 from a prebuilt fragment list: the page count is the list size and each
 * position returns the instance stored at that index.
 */
package com.weldemex.module_core.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pager2嵌套Fragment适配器
 */
class FragmentPager2Adapter(activity: FragmentActivity, var fragments: List<Fragment>) :
        FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
