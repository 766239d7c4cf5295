/*
 * Empty type held in Goods.state. It has no fields and is not written to a parcel.
 */
package com.dorrovik.mall.entity.data;

public class GoodsState {
}
