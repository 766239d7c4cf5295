/*
 * Defines the integer order-status codes 0 through 8 and an annotation that lets lint check int
 * parameters and fields against that exact set.
 */
package com.dorrovik.mall.entity.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OrderStatus {

    /**
     * Code 0 stands for the full order list rather than a single state.
     */
    public static final int ALL_ORDER_LIST = 0;
    public static final int PENDING_ORDER = 1;
    public static final int TO_BE_RECEIVED = 2;
    public static final int COMPLETED = 3;
    public static final int TO_BE_COMMENT = 4;
    public static final int REFUNDING = 5;
    public static final int REFUNDED = 6;
    public static final int CANCELING = 7;
    public static final int CANCELED = 8;

    /**
     * Source retention means the annotation is dropped at compile time; it only lets lint flag
     * ints annotated with Status that are not one of these nine constants.
     */
    @IntDef({ALL_ORDER_LIST, PENDING_ORDER, TO_BE_RECEIVED, COMPLETED, TO_BE_COMMENT, REFUNDING, REFUNDED, CANCELING, CANCELED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }
}
