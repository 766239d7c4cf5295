/*
 * Runs the group-buy refund, the coupon-code cancel and two refund-detail lookups, each through
 * GBHttpMethods, and publishes every result in its own LiveData so that screens can observe them
 * independently. The two actions post a fixed placeholder on success instead of the server
 * response, so observers react to the emission itself. Every error callback here only logs after
 * the base handling and posts nothing, so a failed call leaves its LiveData unchanged.
 */
package com.dorrovik.mall.groupbuy.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.groupbuy.entity.RefundDetail;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class GBRefundViewModel extends BaseViewModel {

    /**
     * Emits once per successful refund; the value carries no data.
     */
    MutableLiveData<Object> refundLiveData = new MutableLiveData<>();
    MutableLiveData<RefundDetail> refundDetailLiveData = new MutableLiveData<>();
    MutableLiveData<RefundDetail> orderRefundDetailLiveData = new MutableLiveData<>();
    /**
     * Emits once per successful cancel; like refundLiveData, the value carries no data.
     */
    MutableLiveData<Object> couponMaCancleLiveData = new MutableLiveData<>();

    /**
     * 团购退款
     * @param couponCodeList
     */
    public void refund(List<String> couponCodeList){
        // The whole list of coupon codes goes in one request, and success is reported once for all
        // of them.
        GBHttpMethods.getInstance().refund(couponCodeList, new ZSubscriber<Object>() {
            @Override
            public void accept(Object object) throws Throwable {
                refundLiveData.postValue("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===========================================" + e);
            }
        });
    }

    /**
     * 取消券码
     * @param couponCodeList
     */
    public void couponMaCancle(List<String> couponCodeList){
        GBHttpMethods.getInstance().couponMaCancle(couponCodeList, new ZSubscriber<Object>() {
            @Override
            public void accept(Object object) throws Throwable {
                couponMaCancleLiveData.postValue("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===========================================" + e);
            }
        });
    }

    /**
     * 通过团购单号查询退款详情
     * @param couponCode
     */
    public void refundDetail(long couponCode){
        // Looks up by a single coupon code and posts to refundDetailLiveData; orderRefundDetail
        // uses a separate LiveData, so the two lookups never overwrite each other.
        GBHttpMethods.getInstance().refundDetail(couponCode, new ZSubscriber<RefundDetail>() {
            @Override
            public void accept(RefundDetail groupBuyRefund) throws Throwable {
                refundDetailLiveData.postValue(groupBuyRefund);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===========================================" + e);
            }
        });
    }

    /**
     * 通过团购下单id查询退款详情
     * @param groupOrderId
     */
    public void orderRefundDetail(long groupOrderId){
        // Same flow keyed by the order id, with results going only to orderRefundDetailLiveData.
        GBHttpMethods.getInstance().orderRefundDetail(groupOrderId, new ZSubscriber<RefundDetail>() {
            @Override
            public void accept(RefundDetail groupBuyRefund) throws Throwable {
                orderRefundDetailLiveData.postValue(groupBuyRefund);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===========================================" + e);
            }
        });
    }

    public MutableLiveData<Object> getRefundLiveData() {
        return refundLiveData;
    }

    public MutableLiveData<RefundDetail> getRefundDetailLiveData() {
        return refundDetailLiveData;
    }

    public MutableLiveData<RefundDetail> getOrderRefundDetailLiveData() {
        return orderRefundDetailLiveData;
    }

    public MutableLiveData<Object> getCouponMaCancleLiveData() {
        return couponMaCancleLiveData;
    }
}
