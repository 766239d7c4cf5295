package com.dorrovik.mall.ui.me.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.vm.CartViewModel;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Order lists by tab (paged with pageNum/pageSize) and the order actions: cancel, delete, delete a
 * group-buy order, mark as read. It is a CartViewModel because the order confirm screen also
 * watches the cart count. Created directly (new OrderViewModel()) by the order rows and the
 * detail screen.
 */
public class OrderViewModel extends CartViewModel {

    /** status of the all-orders list that selects group-buy orders waiting to be used. */
    private static final String STATUS_GROUP_BUY_TO_USE = "20";

    private final MutableLiveData<List<Order>> mLiveData = new MutableLiveData<>();
    private final MutableLiveData<Object> mCancelOrderLiveData = new MutableLiveData<>();

    /**
     * The page just loaded, for the tab that asked; an empty list when the request failed.
     */
    public MutableLiveData<List<Order>> getLiveData() {
        return mLiveData;
    }

    /**
     * Receives the result of a cancel made without a subscriber of its own.
     */
    public MutableLiveData<Object> getCancelOrderLiveData() {
        return mCancelOrderLiveData;
    }

    public void getAllOrderList() {
        HttpMethods.getInstance().requestOrderList(pageNum, pageSize, null, new ListSubscriber());
    }

    public void getPendingList() {
        HttpMethods.getInstance().requestNonPayment(pageNum, pageSize, new ListSubscriber());
    }

    public void getTobeReceivedList() {
        HttpMethods.getInstance().requestUnconfirmed(pageNum, pageSize, new ListSubscriber());
    }

    /**
     * Group-buy orders paid and not yet used.
     */
    public void getToBeUseList() {
        HttpMethods.getInstance().requestOrderList(pageNum, pageSize, STATUS_GROUP_BUY_TO_USE, new ListSubscriber());
    }

    public void getToBeCommentList() {
        HttpMethods.getInstance().requestNoEvaluation(pageNum, pageSize, new ListSubscriber());
    }

    /**
     * Marks the orders as read; the result is only logged.
     */
    public void readOrder() {
        HttpMethods.getInstance().readOrder(new ZSubscriber<Object>() {
            @Override
            public void accept(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("Kit", e);
            }
        });
    }

    /**
     * Cancels the order. The result goes to the subscriber, or to getCancelOrderLiveData when the
     * subscriber is null.
     */
    public void cancelOrder(String orderId, ZSubscriber<Object> subscriber) {
        HttpMethods.getInstance().cancelOrder(orderId, new ZSubscriber<Object>() {
            @Override
            public void accept(Object o) throws Throwable {
                if (subscriber != null) {
                    subscriber.accept(o);
                } else {
                    mCancelOrderLiveData.setValue(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (subscriber != null) {
                    subscriber.onError(e);
                } else {
                    super.onError(e);
                }
            }
        });
    }

    public void delOrder(long orderId, ZSubscriber<Object> subscriber) {
        HttpMethods.getInstance().delOrder(orderId, subscriber);
    }

    public void delGBOrder(long orderId, ZSubscriber<Object> subscriber) {
        HttpMethods.getInstance().delGBOrder(orderId, subscriber);
    }

    /**
     * Posts each loaded page; a failure posts an empty page so the list stops refreshing.
     */
    private class ListSubscriber extends ZSubscriber<List<Order>> {
        @Override
        public void accept(List<Order> orders) {
            mLiveData.setValue(orders != null ? orders : new ArrayList<>());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLiveData.setValue(new ArrayList<>());
        }
    }
}
