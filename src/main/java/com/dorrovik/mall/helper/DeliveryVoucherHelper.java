/*
 * Lazily builds one shared instance under double-checked locking; the volatile field lets other
 * threads see the instance only once it is fully constructed.
 */
package com.dorrovik.mall.helper;

public class DeliveryVoucherHelper {
    private volatile static DeliveryVoucherHelper instance;

    public static DeliveryVoucherHelper getInstance() {
        if (instance == null) {
            synchronized (DeliveryVoucherHelper.class) {
                if (instance == null) {
                    instance = new DeliveryVoucherHelper();
                }
            }
        }
        return instance;
    }
}
