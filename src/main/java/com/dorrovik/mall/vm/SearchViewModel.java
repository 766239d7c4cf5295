package com.dorrovik.mall.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.entity.MoreProductEntity;
import com.dorrovik.mall.entity.SearchData;
import com.dorrovik.mall.entity.SearchEntity;
import com.dorrovik.mall.http.HttpHeader;
import com.dorrovik.mall.supermarket.entity.SuperMoreProductEntity;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.BaseHttpMethods;
import com.lanriza.kit.net.ErrorHandler;
import com.lanriza.kit.net.HttpResult;
import com.lanriza.kit.net.HttpResultFunc;
import com.lanriza.kit.net.IHttpService;
import com.lanriza.kit.net.ZSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Searches and "more products" pages. Search results and the takeaway more-products page are
 * posted on the "Result" channel (a List for searches, a MoreProductEntity for the page); a failed
 * search posts an empty list so the screen can close its loading state. The supermarket
 * more-products page has its own LiveData.
 */
public class SearchViewModel extends BaseViewModel {

    /** Search types of SearchActivity / SearchResultView. */
    private static final int TYPE_TAKEAWAY_SHOP = 0;
    private static final int TYPE_GOODS = 1;
    private static final int TYPE_CATEGORY_TAKEAWAY = 2;
    private static final int TYPE_SHOP_DISHES = 3;
    private static final int TYPE_SUPER_GOODS = 5;

    /** SearchData.type of the shop mode of SearchStoreProductActivity. */
    private static final int STORE_PRODUCT_TYPE_SHOP = 1;

    private final MutableLiveData<SuperMoreProductEntity> mSuperMoreProductLiveData = new MutableLiveData<>();

    /**
     * Keyword search of SearchActivity. Type 0 searches shops (store results), 1 and 4 self-store
     * goods, 2 the shops of the chosen takeaway categories, 3 the goods of one store (storeId of
     * the entity), 5 supermarket goods.
     */
    public void searchKeyWord(int type, SearchEntity entity) {
        switch (type) {
            case TYPE_TAKEAWAY_SHOP: {
                SearchData data = toSearchData(entity);
                data.setType(STORE_PRODUCT_TYPE_SHOP);
                HttpMethods.getInstance().searchStore(data, new ListSubscriber<>());
                break;
            }
            case TYPE_CATEGORY_TAKEAWAY:
                HttpMethods.getInstance().searchTakeaway(entity, new ListSubscriber<>());
                break;
            case TYPE_SHOP_DISHES:
                HttpMethods.getInstance().searchProductInStore(entity, new ListSubscriber<>());
                break;
            case TYPE_SUPER_GOODS:
                HttpMethods.getInstance().searchSupermarketGoods(toSearchData(entity), new ListSubscriber<>());
                break;
            case TYPE_GOODS:
            default:
                HttpMethods.getInstance().searchSelfStoreGoods(entity, new ListSubscriber<>());
                break;
        }
    }

    /**
     * Takeaway store/product search: shop mode (type 1) gives store results, any other type
     * product results.
     */
    public void searchStoreProduct(SearchData data) {
        if (data.getType() == STORE_PRODUCT_TYPE_SHOP) {
            HttpMethods.getInstance().searchStore(data, new ListSubscriber<>());
        } else {
            HttpMethods.getInstance().searchProduct(data, new ListSubscriber<>());
        }
    }

    /**
     * Supermarket goods search of SearchStoreProductActivity (type 5). The second argument only
     * selects this search; the endpoint takes no further value.
     */
    public void searchStoreProduct(SearchData data, int superType) {
        HttpMethods.getInstance().searchSupermarketGoods(data, new ListSubscriber<>());
    }

    /**
     * One page of the products of a home broadcast component, posted on "Result". A failure
     * posts nothing.
     */
    public void getMoreProduct(long componentId, double longitude, double latitude, int pageNum, int pageSize) {
        HttpMethods.getInstance().getMoreProduct(componentId, longitude, latitude, pageNum, pageSize,
                new ZSubscriber<MoreProductEntity>() {
                    @Override
                    public void accept(MoreProductEntity entity) {
                        postValue("Result", entity);
                    }
                });
    }

    public MutableLiveData<SuperMoreProductEntity> getSuperMoreProductLivData() {
        return mSuperMoreProductLiveData;
    }

    /**
     * One page of the supermarket hot-style (hotId) or activity (activityId) products; the unused
     * one is null. A failure posts nothing.
     */
    public void getSuperMoreProduct(Long hotId, Long activityId, int pageNum, int pageSize, double longitude, double latitude) {
        SuperMoreRequests.get().getSuperMoreProduct(hotId, activityId, pageNum, pageSize, longitude, latitude,
                new ZSubscriber<SuperMoreProductEntity>() {
                    @Override
                    public void accept(SuperMoreProductEntity entity) {
                        mSuperMoreProductLiveData.setValue(entity);
                    }
                });
    }

    private static SearchData toSearchData(SearchEntity entity) {
        SearchData data = new SearchData();
        data.setSearchKey(entity.getKeyword());
        data.setPageNum(entity.getPageNum());
        data.setPageSize(entity.getPageSize());
        data.setSortType(entity.getSortType());
        data.setCategoryIds(entity.getCategoryIds());
        data.setLatitude(parseDouble(entity.getLatitude()));
        data.setLongitude(parseDouble(entity.getLongitude()));
        return data;
    }

    private static double parseDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Posts a search page on "Result", or an empty list when the request failed.
     */
    private class ListSubscriber<T> extends ZSubscriber<List<T>> {
        @Override
        public void accept(List<T> list) {
            postValue("Result", list != null ? list : new ArrayList<T>());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            postValue("Result", new ArrayList<T>());
        }
    }

    /**
     * The supermarket more-products endpoint, which neither HttpService nor SuperHttpService
     * declares.
     */
    interface SuperMoreService extends IHttpService {
        @GET("/api/merchant/supermarket/product/more")
        Observable<HttpResult<SuperMoreProductEntity>> getSuperMoreProduct(@Query("hotId") Long hotId,
                                                                         @Query("activityId") Long activityId,
                                                                         @Query("pageNum") int pageNum,
                                                                         @Query("pageSize") int pageSize,
                                                                         @Query("longitude") double longitude,
                                                                         @Query("latitude") double latitude);
    }

    /**
     * Client of SuperMoreService with the mall headers and the usual request chain.
     */
    static class SuperMoreRequests extends BaseHttpMethods<SuperMoreService> {
        private static SuperMoreRequests sInstance;

        static SuperMoreRequests get() {
            if (sInstance == null) {
                sInstance = new SuperMoreRequests();
            }
            return sInstance;
        }

        @Override
        public Map<String, String> getHeader() {
            return HttpHeader.getHeader();
        }

        void getSuperMoreProduct(Long hotId, Long activityId, int pageNum, int pageSize, double longitude,
                                 double latitude, ZSubscriber<SuperMoreProductEntity> subscriber) {
            Observable<HttpResult<SuperMoreProductEntity>> observable =
                    mService.getSuperMoreProduct(hotId, activityId, pageNum, pageSize, longitude, latitude);
            observable
                    .map(new HttpResultFunc<>("/api/merchant/supermarket/product/more"))
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber, new ErrorHandler(subscriber));
        }
    }
}
