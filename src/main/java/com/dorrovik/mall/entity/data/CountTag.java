/*
 * Subclasses share the protected count, and each subclass chooses the type T.
 */
package com.dorrovik.mall.entity.data;

/**
 * 带有计数器的Tag
 */
public abstract class CountTag<T> implements Tag {
    protected T count;
}
