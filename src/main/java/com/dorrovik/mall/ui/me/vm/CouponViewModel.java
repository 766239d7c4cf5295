/*
 * Exposes enabled and disabled coupon lists for observation. Each request method hands its
 * LiveData to a DataStore request method, so results arrive only through what DataStore posts into
 * it.
 */
package com.dorrovik.mall.ui.me.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.CouponItem;
import com.lanriza.kit.base.BaseViewModel;

import java.util.List;

public class CouponViewModel extends BaseViewModel {
   MutableLiveData<List<CouponItem>> mEnableLiveData = new MutableLiveData<>();
   MutableLiveData<List<CouponItem>> mDisableLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CouponItem>> getEnableLiveData() {
        return mEnableLiveData;
    }
    public MutableLiveData<List<CouponItem>> getDisableLiveData() {
        return mDisableLiveData;
    }
    public void getEnableCouponList() {
        DataStore.getInstance().requestEnableCoupon(mEnableLiveData);
    }
    public void getDisableCouponList() {
        DataStore.getInstance().requestDisableCoupon(mDisableLiveData);
    }
}
