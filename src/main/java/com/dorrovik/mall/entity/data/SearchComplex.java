/*
 * Mutable filter holder in which every field has a getter and a setter that store values exactly
 * as given, with no checks. An untouched instance has null delivery and discount and a price range
 * of 0 to 0, and callers must keep minConsumer at or below maxConsumer.
 */
package com.dorrovik.mall.entity.data;

/**
 * The combined search filter: delivery ("1" = platform delivery), discount type ("1"/"2") and
 * the per-capita price range.
 */
public class SearchComplex {

    private String delivery;
    private String discount;
    private int minConsumer;
    private int maxConsumer;

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getMinConsumer() {
        return minConsumer;
    }

    public void setMinConsumer(int minConsumer) {
        this.minConsumer = minConsumer;
    }

    public int getMaxConsumer() {
        return maxConsumer;
    }

    public void setMaxConsumer(int maxConsumer) {
        this.maxConsumer = maxConsumer;
    }
}
