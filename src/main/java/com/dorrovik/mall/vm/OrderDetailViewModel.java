/*
 * Fetches one order's detail and posts it, or null on failure, to a single LiveData.
 */
package com.dorrovik.mall.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

public class OrderDetailViewModel extends BaseViewModel {

    MutableLiveData<OrderDetail> mutableLiveData = new MutableLiveData<>();
    public MutableLiveData<OrderDetail> getMutableLiveData() {
        return mutableLiveData;
    }

    public void request(long orderId) {
        HttpMethods.getInstance().orderDetail(orderId, new ZSubscriber<OrderDetail>() {
            @Override
            public void accept(OrderDetail orderDetail) {
                // postValue lets this callback run off the main thread, and the observer still
                // receives the detail on the main thread.
                mutableLiveData.postValue(orderDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Null marks a failed load, so observers must check for it before reading any
                // fields.
                mutableLiveData.postValue(null);
                Log.i("TAG", "onError: =======dddd================="+e);
            }
        });
    }
}
