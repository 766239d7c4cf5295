/*
 * Adds two private fields, fixCount and overMore, to ItemGroup; this class has no methods of its
 * own.
 */
package com.dorrovik.mall.entity.data;

public class FixedItemGroup extends ItemGroup {
    private int fixCount;
    private boolean overMore;


}
