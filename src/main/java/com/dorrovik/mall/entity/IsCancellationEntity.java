package com.dorrovik.mall.entity;

/**
 * Answer of the cancelled-account check for a phone number.
 */
public class IsCancellationEntity {

    /** the account behind the number was cancelled */
    private boolean logout;

    public boolean isLogout() {
        return logout;
    }
}
