/*
 * Loads a goods item's detail and toggles its favourite state, adding to CartViewModel's
 * behaviour. liveData holds the item, and addToFavorite writes the returned favourite id onto that
 * held item so that a later deleteFromFavorite can be given it. favoriteLiveData reports each
 * outcome as true or false.
 */
package com.dorrovik.mall.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.net.ZSubscriber;

public class GoodsViewModel extends CartViewModel {

    MutableLiveData<Goods> liveData = new MutableLiveData<>();

    MutableLiveData<Boolean> favoriteLiveData = new MutableLiveData<>();


    public void requestGoodsDetail(long goodsId) {
        HttpMethods.getInstance().requestGoodsDetail(goodsId, new ZSubscriber<Goods>() {
            @Override
            public void accept(Goods goods) throws Throwable {
                liveData.setValue(goods);
            }
        });
    }

    public MutableLiveData<Goods> getLiveData() {
        return liveData;
    }

    public MutableLiveData<Boolean> getFavoriteLiveData() {
        return favoriteLiveData;
    }


    public void addToFavorite(long merchantId,long goodsId){
        HttpMethods.getInstance().addGoodsToFavorite(merchantId, goodsId, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                // the page removes the favourite by the id the add answers
                if (liveData.getValue() != null) {
                    liveData.getValue().setFavoriteId(integer);
                }
                // Set only after the id is stored, so an observer reacting to true can already
                // read the id from liveData.
                favoriteLiveData.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed add reports false, unlike a failed delete, which leaves the flag as it
                // was.
                favoriteLiveData.setValue(false);
            }
        });
    }

    public void deleteFromFavorite(long favoriteId){
        // Takes the favourite record id, not the goods id, and sends it as its decimal string.
        HttpMethods.getInstance().deleteFavoriteGoods(String.valueOf(favoriteId), new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                favoriteLiveData.setValue(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
