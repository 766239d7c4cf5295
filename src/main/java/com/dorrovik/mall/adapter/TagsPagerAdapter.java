/*
 * Feeds a ViewPager from two parallel sources: tags gives the page count and titles, and fragments
 * gives the page at each index.
 */
package com.dorrovik.mall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TagsPagerAdapter<T> extends FragmentPagerAdapter {

    protected T[] tags;
    protected List<Fragment> fragments;

    public TagsPagerAdapter(FragmentManager fm, T[] tags, List<Fragment> fragments) {
        super(fm);
        this.tags = tags;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing array, out-of-range index or null tag yields an empty title instead of an
        // exception.
        if (tags == null || position < 0 || position >= tags.length || tags[position] == null) {
            return "";
        }
        return tags[position].toString();
    }

    @Override
    public int getCount() {
        // The count follows tags, so tags must be non-null and fragments must hold at least
        // tags.length entries for getItem.
        return tags.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
    }
}
