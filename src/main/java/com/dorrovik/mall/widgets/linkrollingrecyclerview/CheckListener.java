/*
 * Callback receiving a position and its new checked state.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

public interface CheckListener {
    void check(int pos, boolean isChecked);

}
