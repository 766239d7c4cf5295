/*
 * Keeps one process-wide delivered-goods list in a static field, null until assigned.
 */
package com.dorrovik.mall.data;

import com.dorrovik.mall.entity.data.DeliveredGoods;

import java.util.List;

public class Variable {
    public static List<DeliveredGoods> deliveredGoods;
}
