/*
 * Smallest list-entry contract: something that reports a display name.
 */
package com.dorrovik.mall.entity.data;

public interface Item {
      public String getName();
}
