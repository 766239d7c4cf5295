/*
 * Maps delivery method codes 1 to 3 to localized names, resolving each name once when the enum is
 * first loaded.
 */
package com.dorrovik.mall.entity.data;

import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.R;

public enum DeliverMethod {
    SELF_DELIVERY(1,R.string.self_delivery),
    MERCHANT_CUSTOM(2,R.string.merchant_custom),
    SELF_PICK_UP(3,R.string.self_pick_up);

    int value;
    String name;


    DeliverMethod(int value, int id){
        // Reads the string through the application singleton, so that instance must exist before
        // this enum is first used, and the name stays in the language current at load time.
        this.name = CustomApplication.getInstance().getApplicationContext().getString(id);
        this.value = value;
    }

    public static String getName(int value){
        for (DeliverMethod deliverMethod : DeliverMethod.values()) {
            if (deliverMethod.value == value){
                return deliverMethod.name;
            }
        }
        // An unknown code gives an empty string rather than null.
        return "";
    }

}
