/*
 * Fetches one group-buy order detail by id and publishes it through a single LiveData. The success
 * callback posts the GBOrderDetail; the error callback logs and posts null, so a null value tells
 * observers of getOrderDetailLiveData that the load failed.
 */
package com.dorrovik.mall.groupbuy.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.groupbuy.entity.GBOrderDetail;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

public class GBOrderViewModel extends BaseViewModel {

    MutableLiveData<GBOrderDetail> orderDetailLiveData = new MutableLiveData<>();

    /**
     * Each call starts a new request; because postValue is used, if two results arrive before the
     * main thread runs, observers see only the last.
     */
    public void getOrderDetail(int orderId){
        GBHttpMethods.getInstance().gbOrderDetail(orderId, new ZSubscriber<GBOrderDetail>() {
            @Override
            public void accept(GBOrderDetail gbOrderDetail) throws Throwable {
                orderDetailLiveData.postValue(gbOrderDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===========================================" + e);
                orderDetailLiveData.postValue(null);
            }
        });
    }

    public MutableLiveData<GBOrderDetail> getOrderDetailLiveData() {
        return orderDetailLiveData;
    }
}
