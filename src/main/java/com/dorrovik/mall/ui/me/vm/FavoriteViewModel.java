/*
 * Loads the user's favourite goods and favourite shops through HttpMethods into two LiveData
 * fields that screens observe.
 */
package com.dorrovik.mall.ui.me.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.data.FavoriteShop;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class FavoriteViewModel extends BaseViewModel {
    MutableLiveData<List<Goods>> mGoodsLiveData = new MutableLiveData<>();
    MutableLiveData<List<FavoriteShop>> mShopLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Goods>> getGoodsLiveData() {
        return mGoodsLiveData;
    }

    /**
     * Uses setValue, which LiveData requires to run on the main thread, unlike the postValue calls
     * in the other view models here. A failure sets null and shows the error message, so observers
     * can clear the list.
     */
    public void requestFavoriteGoodsList(){
        HttpMethods.getInstance().requestFavoriteGoods(new ZSubscriber<List<Goods>>() {
            @Override
            public void accept(List<Goods> goodsRs) throws Throwable {
                mGoodsLiveData.setValue(goodsRs);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mGoodsLiveData.setValue(null);
                ToastUtils.showToast(e.getMessage());
            }
        });
    }

    public void requestFavoriteShopList(){
        // With no onError override, a failed shop request leaves mShopLiveData at its previous
        // value.
        HttpMethods.getInstance().requestFavoriteShop(new ZSubscriber<List<FavoriteShop>>() {
            @Override
            public void accept(List<FavoriteShop> shopList) throws Throwable {
                mShopLiveData.setValue(shopList);
            }
        });
    }

    public MutableLiveData<List<FavoriteShop>> getShopLiveData() {
        return mShopLiveData;
    }
}
