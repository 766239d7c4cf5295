/*
 * Page-change listener with empty bodies, so callers can override only the callbacks they need
 * instead of all three.
 */
package com.dorrovik.mall.behavior;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerChangeListener implements ViewPager.OnPageChangeListener{
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
