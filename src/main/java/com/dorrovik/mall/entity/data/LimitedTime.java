/*
 * Contract with a single long value, read through getLongtimeSecond. ItemGroup holds one.
 */
package com.dorrovik.mall.entity.data;

public interface LimitedTime {
      long getLongtimeSecond();
}
