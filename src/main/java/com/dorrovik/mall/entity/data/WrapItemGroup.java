/*
 * Adds a private int count to ItemGroup, keeping the same type parameter T.
 */
package com.dorrovik.mall.entity.data;

public class WrapItemGroup<T> extends ItemGroup<T> {
    private int count;

}
