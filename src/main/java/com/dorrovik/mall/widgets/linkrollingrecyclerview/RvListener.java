package com.dorrovik.mall.widgets.linkrollingrecyclerview;

/**
 * Row click callback of an {@link RvAdapter}: id is the clicked view's id and position the
 * row's adapter position.
 */
public interface RvListener {
    void onItemClick(int id, int position);
}
