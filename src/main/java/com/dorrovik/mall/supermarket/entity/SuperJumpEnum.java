/*
 * Four jump kinds, with ordinals running from 0 for UNDEFINED to 3.
 */
package com.dorrovik.mall.supermarket.entity;

public enum SuperJumpEnum {

    /**
     * 未指定
     */
    UNDEFINED,

    SUPER_LINK,

    SUPER_DETAILS,

    SUPER_CLASSIFI

}
