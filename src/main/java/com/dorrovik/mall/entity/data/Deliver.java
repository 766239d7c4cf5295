/*
 * Holds one store's delivery settings as getter-only data; isDefault and getDeliverMethodValue
 * turn the integer flags into a boolean and a localized label.
 */
package com.dorrovik.mall.entity.data;

import android.content.Context;

import com.dorrovik.mall.R;

public class Deliver {

    private long id;
    private long storeId;
    private int deliverMethod;
    private float deliverCost;
    private float minAmount;
    private int maxDistance;
    private int isDefault;

    public long getId() {
        return id;
    }

    public long getStoreId() {
        return storeId;
    }

    public int getDeliverMethod() {
        return deliverMethod;
    }

    public float getDeliverCost() {
        return deliverCost;
    }
    public float getMinAmount() {
        return minAmount;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public boolean isDefault() {
        // Only exactly 1 counts as default; 0, 2 or a negative value all give false.
        return isDefault == 1;
    }

    public String getDeliverMethodValue(Context context){
        // Code 1 picks the platform label; any other value, including 0 or an unknown code, picks
        // the merchant label.
        return deliverMethod == 1?context.getString(R.string.deliver_by_platform):context.getString(R.string.deliver_by_erchant);
    }
}
