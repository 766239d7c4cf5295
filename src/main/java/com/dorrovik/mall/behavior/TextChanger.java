/*
 * Callback contract that receives a new text value through textChange.
 */
package com.dorrovik.mall.behavior;

public interface TextChanger {
    void textChange(String text);
}
