/*
 * Extends Style, so every Tag supplies both an int style and a string value.
 */
package com.dorrovik.mall.entity.data;

public interface Tag extends Style {
    String getValue();
}
