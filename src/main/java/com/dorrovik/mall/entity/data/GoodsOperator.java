/*
 * Two actions that a Goods can hold in its operator field, which is not parcelled.
 */
package com.dorrovik.mall.entity.data;

public enum GoodsOperator {
    NONE,
    BUY_NOW
}
