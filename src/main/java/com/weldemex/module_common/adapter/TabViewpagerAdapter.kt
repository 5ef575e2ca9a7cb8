package com.weldemex.module_common.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager adapter over fixed fragments, with the tab titles at the same indices.
 */
@Suppress("DEPRECATION")
class TabViewpagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** A fragment the screen already removed (its tabs rebuilt) is not detached, so a new adapter can add it again. */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if ((obj as Fragment).isAdded) super.destroyItem(container, position, obj)
    }
}
