/*
 * Holds the shop screen's state as LiveData fields and fills each one from asynchronous HTTP
 * calls: shop and group-buy store details, comments and their counts, categories, dish lists,
 * supermarket catalogues and the favourite flag. Each request method hands a ZSubscriber to a
 * singleton client, and that subscriber's accept pushes the answer into one field that the screen
 * observes through the getters. Supermarket results use postValue, while the rest use setValue and
 * so rely on callbacks arriving on the main thread. Shop comments page through the public
 * commentPage and commentPageSize fields, and the favourite calls update both the flag and the
 * loaded shop.
 */
package com.dorrovik.mall.ui.shop;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.GoodsComment;
import com.dorrovik.mall.entity.ShopEvaluation;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.DishCategory;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.supermarket.entity.CategoryEntity;
import com.dorrovik.mall.supermarket.http.SuperHttpMethods;
import com.dorrovik.mall.vm.CartViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class ShopViewModel extends CartViewModel {
    Shop currentShop;

    MutableLiveData<Shop> mLiveData = new MutableLiveData<>();
    MutableLiveData<GBStoreDetails> mGBLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> mShopFavoriteLiveData = new MutableLiveData<>();
    MutableLiveData<List<DishCategory>> mDishCategoryLiveData = new MutableLiveData<>();

    MutableLiveData<List<DeliveredCategory>> mListDeliveredCategoryLiveData = new MutableLiveData<>();
    MutableLiveData<List<Dishes>> mListDishesLiveData = new MutableLiveData<>();
    MutableLiveData<ShopEvaluation> mListCommentLiveData = new MutableLiveData<>();
    MutableLiveData<Integer> mCommentCountLiveData = new MutableLiveData<>();
    MutableLiveData<List<GoodsComment>> mGoodsCommentListLiveData = new MutableLiveData<>();

    MutableLiveData<List<CategoryEntity>> supermarketCategoryLiveData = new MutableLiveData<>();
    MutableLiveData<List<Dishes>> supermarketProductLiveData = new MutableLiveData<>();

    public MutableLiveData<List<Dishes>> getSupermarketProductLiveData() {
        return supermarketProductLiveData;
    }

    public MutableLiveData<List<CategoryEntity>> getSupermarketCategoryLiveData() {
        return supermarketCategoryLiveData;
    }

    /**
     * Fetches the supermarket category list and posts it as is. On failure only the inherited
     * error handling runs, so observers keep the previous list.
     */
    public void supermarketCategory() {
        SuperHttpMethods.getInstance().supermarketCategory(new ZSubscriber<List<CategoryEntity>>() {
            @Override
            public void accept(List<CategoryEntity> list) throws Throwable {
                supermarketCategoryLiveData.postValue(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Forwards every filter unchanged to the supermarket client. Unlike the category call, a
     * failure posts null, so observers must treat null as a failed page rather than an empty one.
     */
    public void supermarketProduct(int categoryId, String storeId, String productName, int page, int limit) {
        SuperHttpMethods.getInstance().supermarketProduct(categoryId, storeId, productName, page, limit, new ZSubscriber<List<Dishes>>() {
            @Override
            public void accept(List<Dishes> list) throws Throwable {
                supermarketProductLiveData.postValue(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                supermarketProductLiveData.postValue(null);
            }
        });
    }

    /**
     * The first page is 1, and each call reads 15 rows. Both fields are public so that the screen
     * can advance or reset paging before it asks for the next batch.
     */
    public int commentPage = 1;
    public int commentPageSize = 15;



    /**
     * LiveData's setValue throws off the main thread, so this relies on ZSubscriber delivering
     * accept there. A failure leaves the previous shop in place.
     */
    public void requestShopDetail(long shopId) {
        HttpMethods.getInstance().requestShopDetail(shopId,new ZSubscriber<Shop>(){
            @Override
            public void accept(Shop shop) throws Throwable {
                mLiveData.setValue(shop);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }


        });

    }

    public void requestTravelShopDetail(long shopId){
        HttpMethods.getInstance().requestTravelShopDetail(shopId, new ZSubscriber<GBStoreDetails>() {
            @Override
            public void accept(GBStoreDetails gbStoreDetails) throws Throwable {
                mGBLiveData.setValue(gbStoreDetails);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * This count shares mCommentCountLiveData with requestGoodCommentCount, so whichever answer
     * arrives last is the one observers see. No onError override is given, so failures fall to
     * ZSubscriber's default handling.
     */
    public void requestShopCommentCount(long shopId){
        HttpMethods.getInstance().queryShopCommentCount(shopId, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                if (mCommentCountLiveData != null){
                    mCommentCountLiveData.setValue(integer);
                }
            }
        });
    }

    /**
     * A null shop sends nothing. Otherwise the merchant id and shop id come from the shop, paging
     * comes from the fields above, and the sort type is fixed at 0. For example, on page 1 the
     * request asks for rows 1 to 15.
     */
    public void requestShopComment(Shop shop){
        if (shop == null){
            return;
        }
        requestShopComment(shop.getMerchantId(),shop.getId(),commentPage,commentPageSize,0);
    }

    /**
     * Each response replaces the whole ShopEvaluation in the field; pages are not appended.
     * Callers that want a running list must merge pages themselves.
     */
    public void requestShopComment(long merchantId,long shopId, int page,int pageSize,int sortType) {
        HttpMethods.getInstance().requestShopComment(merchantId,shopId,page,pageSize,sortType,new ZSubscriber<ShopEvaluation>(){
            @Override
            public void accept(ShopEvaluation shopEvaluation) throws Throwable {
                mListCommentLiveData.setValue(shopEvaluation);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Uses the same commentPage and commentPageSize as the shop comments, with sort type 0, so
     * changing those fields affects both kinds of comment list.
     */
    public void requestGoodComment(long dishId){
        HttpMethods.getInstance().requestGoodComment(dishId,commentPage,commentPageSize,0,new ZSubscriber<List<GoodsComment>>(){
            @Override
            public void accept(List<GoodsComment> shopEvaluation) throws Throwable {
                mGoodsCommentListLiveData.setValue(shopEvaluation);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void requestGoodCommentCount(long dishId){
        HttpMethods.getInstance().queryGoodCommentCount(dishId, new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer integer) throws Throwable {
                if (mCommentCountLiveData != null){
                    mCommentCountLiveData.setValue(integer);
                }
            }
        });
    }

    /**
     * On failure this sets null instead of keeping the old list, so an observer can tell a failed
     * load from a stale one.
     */
    public void requestShopCateGory(long shopId,long groupId) {

        HttpMethods.getInstance().requestShopCateGory(shopId,groupId,new ZSubscriber<List<DeliveredCategory>>() {

            @Override
            public void accept(List<DeliveredCategory> currentList) throws Throwable {
                mListDeliveredCategoryLiveData.setValue(currentList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mListDeliveredCategoryLiveData.setValue(null);
            }
        });

    }

    /**
     * The category and group ids are turned into strings by concatenation, so category 7 is sent
     * as "7". Page, pageNo and pageSize are all passed through, and the other arguments are fixed
     * literals. As with categories, a failure sets null.
     */
    public void requestListDish(long category, long groupId, int page, String priority, String dishesName, int pageNo, int pageSize) {

        HttpMethods.getInstance().requestDishList(category + "", groupId + "", page, 0, "0", "1000", "1", "", priority, dishesName, pageNo, pageSize, new ZSubscriber<List<Dishes>>(){
            @Override
            public void accept(List<Dishes> list) throws Throwable {
                mListDishesLiveData.setValue(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mListDishesLiveData.setValue(null);
            }
        });
    }

    public MutableLiveData<Shop> getShopLiveData() {
        return mLiveData;
    }

    public MutableLiveData<List<DishCategory>> getDishesCategoryLiveData() {
        return mDishCategoryLiveData;
    }

    public MutableLiveData<List<Dishes>> getListDishesLiveData() {
        return mListDishesLiveData;
    }

    public MutableLiveData<ShopEvaluation> getListCommentLiveData() {
        return mListCommentLiveData;
    }

    public MutableLiveData<List<DeliveredCategory>> getListDeliveredCategoryLiveData() {
        return mListDeliveredCategoryLiveData;
    }

    public MutableLiveData<Boolean> getShopFavoriteLiveData(){
        return mShopFavoriteLiveData;
    }

    public MutableLiveData<List<GoodsComment>> getGoodsCommentListLiveData() {
        return mGoodsCommentListLiveData;
    }

    /**
     * The shop id is sent as its decimal string, so 42 becomes "42". On success the flag becomes
     * false whatever number comes back, and on failure the flag is left unchanged.
     */
    public void removeShopFavorite(long shopId){
        HttpMethods.getInstance().deleteFavoriteShop(String.valueOf(shopId), new ZSubscriber<Integer>(){
            @Override
            public void accept(Integer sellId) throws Throwable {
                mShopFavoriteLiveData.setValue(false);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Both the merchant and the shop are sent. On success the flag becomes true, and the answered
     * favourite id is put into the shop, which removal sends.
     */
    public void addShopFavorite(long userId,long shopId){
        HttpMethods.getInstance().addShopToFavorite(userId, shopId, new ZSubscriber<Integer>(){
            @Override
            public void accept(Integer sellId) throws Throwable {
                // The id is written into the shop already held in mLiveData, with no new setValue,
                // so Shop observers are not notified. Only the favourite flag below fires. If no
                // shop has loaded yet, the id is dropped and only the flag changes.
                if (mLiveData.getValue() != null) {
                    mLiveData.getValue().setFavoriteId(sellId);
                }
                mShopFavoriteLiveData.setValue(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public MutableLiveData<GBStoreDetails> getmGBLiveData() {
        return mGBLiveData;
    }

    public MutableLiveData<Integer> getCommentCountLiveData() {
        return mCommentCountLiveData;
    }

    /**
     * The caller's subscriber receives the answer directly, so no field here changes.
     */
    public void requestIMUserIdByShop(long shopId, ZSubscriber<String> subscriber) {
        HttpMethods.getInstance().requestIMUserIdByShop(subscriber, shopId);

    }

    /**
     * The IM user id is handed to the inherited postValue under the key "requestIMUserIdByShop".
     * Observers must use that exact string to receive it.
     */
    public void requestIMUserIdByShop(long shopId) {
        HttpMethods.getInstance().requestIMUserIdByShop(new ZSubscriber<String>() {
            @Override
            public void accept(String str) throws Throwable {
                postValue("requestIMUserIdByShop", str);
            }
        }, shopId);
    }

    
}
