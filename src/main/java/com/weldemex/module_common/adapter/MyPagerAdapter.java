/*
 * Supplies a ViewPager with a fixed list of fragments and, when built with titles, a tab title for
 * each page by matching index. Both lists are stored as given, so count, page and title read from
 * the caller's lists at call time.
 */
package com.weldemex.module_common.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment>fragmentList;
    private final List<String>tabArr;

    public MyPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList){
        super(fragmentManager);
        this.tabArr=null;
        this.fragmentList=fragmentList;
    }


    /**
     * Titles and fragments are paired by position, so titles.get(i) labels fragments.get(i);
     * titles needs at least as many entries as fragments for every page to get a title.
     */
    public MyPagerAdapter(FragmentManager fragmentManager, List<String> titles, List<Fragment> fragments) {
            super(fragmentManager);
            this.tabArr = titles;
            this.fragmentList = fragments;
    }

    // Intentionally empty: pages are never destroyed.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object){

    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabArr.get(position);
    }
}
