/*
 * Wraps coupon requests for the views. drawCoupon and couponCalOrderAmount report through held
 * MutableLiveData fields that the getters expose. The multi-order and delivery-coupon calls pass
 * the caller's own ZSubscriber straight to HttpMethods, so their results never reach these fields.
 */
package com.dorrovik.mall.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.data.CouponCalOrderAmountData;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

public class DiscountViewModel extends BaseViewModel {

    /**
     * These holders are raw and untyped, so observers must cast: an Integer for drawCoupon and a
     * CouponCalOrderAmountData for the amount call.
     */
    MutableLiveData mutableLiveData = new MutableLiveData();
    MutableLiveData couponCalOrderAmountLiveData = new MutableLiveData();
    MutableLiveData couponCalMultiOrderAmountLiveData = new MutableLiveData();

    public void drawCoupon(long couponId) {
        HttpMethods.getInstance().drawCoupon(new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer o) throws Throwable {
                // setValue, unlike postValue, must run on the main thread, so this relies on the
                // subscriber delivering there.
                mutableLiveData.setValue(o);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // A failed draw only shows the error text, and mutableLiveData keeps its old
                // value.
                ToastUtils.showToast(ex.getMessage());
            }
        }, couponId);
    }

    public void couponCalOrderAmount(String couponType, long couponId) {
        HttpMethods.getInstance().couponCalOrderAmount(couponType, couponId, new ZSubscriber<CouponCalOrderAmountData>() {
            @Override
            public void accept(CouponCalOrderAmountData o) throws Throwable {
                couponCalOrderAmountLiveData.setValue(o);

            }

            // A failure becomes a CouponCalOrderAmountData with errorMessage set. One observer
            // therefore sees both outcomes and tells them apart by that field.
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                CouponCalOrderAmountData couponCalOrderAmountData = new CouponCalOrderAmountData();
                couponCalOrderAmountData.errorMessage = ex.getMessage();
                couponCalOrderAmountLiveData.setValue(couponCalOrderAmountData);
            }
        });
    }

    /**
     * Both overloads only forward to HttpMethods, passing productId along unchanged where given,
     * and the result goes to the passed subscriber.
     */
    public void couponCalOrderAmountMult(String couponType, long couponId, long storeId, ZSubscriber consumer) {
        HttpMethods.getInstance().couponCalOrderAmountMult(couponType, couponId, storeId, consumer);
    }

    public void couponCalOrderAmountMult(String couponType, long couponId, long storeId, long productId, ZSubscriber consumer) {
        HttpMethods.getInstance().couponCalOrderAmountMult(couponType, couponId, storeId, productId, consumer);
    }

    public void useDeliveryCoupon(long couponId, ZSubscriber consumer) {
        HttpMethods.getInstance().useDeliveryCoupon(couponId, consumer);
    }

    public MutableLiveData getMutableLiveData() {
        return mutableLiveData;
    }


    public MutableLiveData getCouponCalOrderAmountLiveData() {
        return couponCalOrderAmountLiveData;
    }

    public MutableLiveData getCouponCalMultiOrderAmountLiveData() {
        return couponCalMultiOrderAmountLiveData;
    }
}
