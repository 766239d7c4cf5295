package com.dorrovik.mall.groupbuy.entity;

/**
 * Constant order fixes ordinal(), so UNDEFINED is 0.
 */
public enum GBJumpEnum {
    UNDEFINED,//未定义
    GB_ORDER,//查看订单
    GB_SHOP,//查看商店
    GB_LINK,//指定链接
    GB_MARKETING//卖点营销
}
