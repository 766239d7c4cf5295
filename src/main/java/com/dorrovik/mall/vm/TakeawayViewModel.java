package com.dorrovik.mall.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.entity.SearchEntity;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.ShopByMenu;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

/**
 * Results of a takeaway category page: the shops (with the category's adverts) or the dishes of
 * the category, for the query in a SearchEntity (category ids, position, paging, sort, filters).
 * A failed request posts null, so the screen can close its loading state.
 */
public class TakeawayViewModel extends BaseViewModel {

    private final MutableLiveData<List<Dishes>> mDishesLiveData = new MutableLiveData<>();
    private final MutableLiveData<ShopByMenu> mShopByMenuLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Dishes>> getDishesLiveData() {
        return mDishesLiveData;
    }

    public MutableLiveData<ShopByMenu> getShopByMenuLiveData() {
        return mShopByMenuLiveData;
    }

    public void getShopsWithCategory(SearchEntity entity) {
        HttpMethods.getInstance().requestShopsByMenu(entity, new ZSubscriber<ShopByMenu>() {
            @Override
            public void accept(ShopByMenu shopByMenu) {
                mShopByMenuLiveData.setValue(shopByMenu);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mShopByMenuLiveData.setValue(null);
            }
        });
    }

    public void getGoodsWithCategory(SearchEntity entity) {
        HttpMethods.getInstance().requestDishesByMenu(entity, new ZSubscriber<List<Dishes>>() {
            @Override
            public void accept(List<Dishes> dishes) {
                mDishesLiveData.setValue(dishes);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mDishesLiveData.setValue(null);
            }
        });
    }
}
