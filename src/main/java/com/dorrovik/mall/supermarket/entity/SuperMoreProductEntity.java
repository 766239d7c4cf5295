package com.dorrovik.mall.supermarket.entity;

import com.dorrovik.mall.entity.MoreProductEntity;

/**
 * A supermarket "more products" page: the same header and page of products as a takeaway one.
 */
public class SuperMoreProductEntity extends MoreProductEntity {
}
