/*
 * Holds one dish's detail and its favourite state for a dish page, filling both from HttpMethods
 * calls whose ZSubscriber callbacks write into LiveData. requestDishDetail fills dishLiveData, and
 * addFavorite then stamps the returned favourite id onto that held dish, so the detail should be
 * loaded before adding.
 */
package com.dorrovik.mall.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.lanriza.kit.net.ZSubscriber;

public class DishesViewModel extends ShopViewModel {
    MutableLiveData<Dishes> dishLiveData = new MutableLiveData<>();

    /**
     * True after a successful add, false after a successful remove; a failed call leaves it as it
     * was.
     */
    MutableLiveData<Boolean> mFavoriteLiveData = new MutableLiveData<>();

    public void removeFavorite(long dishId){
        // The id goes out as its decimal string, e.g. 42 becomes "42".
        HttpMethods.getInstance().deleteFavoriteGoods(String.valueOf(dishId), new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                mFavoriteLiveData.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void addFavorite(long dishId,long shopId){
        HttpMethods.getInstance().addGoodsToFavorite(dishId, shopId, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                // the page removes the favourite by the id the add answers
                if (dishLiveData.getValue() != null) {
                    // Only the cached object is changed, so observers of dishLiveData are not
                    // notified of the new id.
                    dishLiveData.getValue().setFavoriteId(integer);
                }
                mFavoriteLiveData.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void requestDishDetail(long dishId){
        // Errors are not overridden here and fall to ZSubscriber's own handling, so dishLiveData
        // keeps its last value.
        HttpMethods.getInstance().requestDishDetail(dishId, new ZSubscriber<Dishes>() {
            @Override
            public void accept(Dishes dishes) throws Throwable {
                if (dishLiveData!=null) {
                    dishLiveData.setValue(dishes);
                }
            }
        });
    }

    public MutableLiveData<Dishes> getDishLiveData() {
        return dishLiveData;
    }

    public MutableLiveData<Boolean> getFavoriteLiveData() {
        return mFavoriteLiveData;
    }
}
