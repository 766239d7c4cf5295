/*
 * Runs paged keyword searches for group-buy and travel results and publishes each kind in its own
 * LiveData. Each search converts the page number and size to strings before calling GBHttpMethods,
 * passes the location strings through untouched, and posts the list on success or null on failure.
 * For each result type the no-argument getter and the fetch method share a name, and the getter
 * returns the LiveData that the fetch fills.
 */
package com.dorrovik.mall.groupbuy.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.groupbuy.entity.GBSearchBean;
import com.dorrovik.mall.groupbuy.entity.TravelSearchBean;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class GBSearchViewModel extends BaseViewModel {
    /**
     * Paging state starting at page 1 with 15 items; the search methods take the page and size as
     * parameters, which shadow these fields inside them.
     */
    public int pageNum = 1;
    public int pageSize = 15;

    MutableLiveData<List<GBSearchBean>> gbSearchBean = new MutableLiveData<>();
    MutableLiveData<List<TravelSearchBean>> travelSearchBean = new MutableLiveData<>();

    public MutableLiveData<List<GBSearchBean>> getGBSearchResult() {
        return gbSearchBean;
    }

    public void getGBSearchResult(String keyword, String lat, String lon, int pageNum, int pageSize) {
        GBHttpMethods.getInstance().getGBSearchResult(keyword, lat, lon, Integer.toString(pageNum), Integer.toString(pageSize), new ZSubscriber<List<GBSearchBean>>() {
            @Override
            public void accept(List<GBSearchBean> gbSearchBean) {
                // The outer-class qualifier is needed because the callback parameter has the same
                // name as the field.
                GBSearchViewModel.this.gbSearchBean.postValue(gbSearchBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GBSearchViewModel.this.gbSearchBean.postValue(null);
            }

        });
    }

    public MutableLiveData<List<TravelSearchBean>> getTravelSearchResult() {
        return travelSearchBean;
    }

    /**
     * travelType is a boxed Long passed through as is, with the same paging and location handling
     * as the group-buy search.
     */
    public void getTravelSearchResult(Long travelType, String keyword, String lat, String lon, int pageNum, int pageSize) {
        GBHttpMethods.getInstance().getTravelSearchResult(travelType,keyword, lat, lon, Integer.toString(pageNum), Integer.toString(pageSize), new ZSubscriber<List<TravelSearchBean>>() {
            @Override
            public void accept(List<TravelSearchBean> travelSearchBean) {
                // Qualified for the same reason as in the group-buy search: the parameter shadows
                // the field.
                GBSearchViewModel.this.travelSearchBean.postValue(travelSearchBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                GBSearchViewModel.this.travelSearchBean.postValue(null);
            }

        });
    }

}
