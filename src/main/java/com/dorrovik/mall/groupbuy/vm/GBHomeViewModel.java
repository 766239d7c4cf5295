/*
 * Loads the group-buy home list for a location and exposes it as LiveData. getGroupBuyHome calls
 * GBHttpMethods asynchronously. On success the raw Group list is wrapped in a GroupList before
 * posting. On failure the error is logged and null is posted, so observers of
 * getGroupBuyHomeLiveData see either a GroupList or null.
 */
package com.dorrovik.mall.groupbuy.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.GroupList;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class GBHomeViewModel extends BaseViewModel {

    MutableLiveData<GroupList> groupBuyHomeLiveData = new MutableLiveData<>();

    /**
     * Latitude and longitude are boxed and passed through unchanged, so null coordinates reach the
     * request as they are.
     */
    public void getGroupBuyHome(Double latitude, Double longitude) {
        GBHttpMethods.getInstance().groupBuyHome(latitude, longitude, new ZSubscriber<List<Group>>() {
            @Override
            public void accept(List<Group> groupList) throws Throwable {
                groupBuyHomeLiveData.postValue(new GroupList(groupList));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===========================================" + e);
                groupBuyHomeLiveData.postValue(null);
            }
        });
    }

    public MutableLiveData<GroupList> getGroupBuyHomeLiveData() {
        return groupBuyHomeLiveData;
    }
}
