/*
 * Implementers report an int style through getStyle; no values are defined here.
 */
package com.dorrovik.mall.entity.data;

public interface Style {

    int getStyle();
}
