/*
 * Subclasses ItemGroup with no added members, so it carries the same data under a separate type.
 */
package com.dorrovik.mall.entity.data;

public class ScrollItemGroup<T> extends ItemGroup<T> {
}
