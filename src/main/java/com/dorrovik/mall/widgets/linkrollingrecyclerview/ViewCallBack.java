/*
 * Declares one callback, refreshView, taking a position and a value of generic type V.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

public interface ViewCallBack<V> {
     void refreshView(int position, V s);
}
