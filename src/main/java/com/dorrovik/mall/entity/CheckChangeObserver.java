/*
 * Callback contract with two notifications: a check-state change and a request to refresh data.
 */
package com.dorrovik.mall.entity;

public interface CheckChangeObserver {
    void onCheckChange();

    void refreshData();
}
