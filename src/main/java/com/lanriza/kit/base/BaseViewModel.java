package com.lanriza.kit.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewModel base with a map of keyed LiveData channels ("Result", "head", ...). postValue,
 * getMutable and withMutable all use the same map, and a channel is created on first use, so a
 * value posted before anyone observes is still delivered (LiveData keeps the last value).
 * Has a public no-arg constructor because some callers create view models directly.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Paging state of list screens: the page to load next (from 1) and the page size.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    private final Map<String, MutableLiveData<Object>> mLiveDatas = new HashMap<>();

    public BaseViewModel() {
    }

    /**
     * Posts value to the channel named key (from any thread).
     */
    public void postValue(String key, Object value) {
        getMutable(key).postValue(value);
    }

    /**
     * The channel named key, created if needed.
     */
    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> getMutable(String key) {
        synchronized (mLiveDatas) {
            MutableLiveData<Object> liveData = mLiveDatas.get(key);
            if (liveData == null) {
                liveData = new MutableLiveData<>();
                mLiveDatas.put(key, liveData);
            }
            return (MutableLiveData<T>) (MutableLiveData<?>) liveData;
        }
    }

    /**
     * The channel named key, typed by cls (the class only fixes the generic type).
     */
    public <T> MutableLiveData<T> withMutable(String key, Class<T> cls) {
        return getMutable(key);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        synchronized (mLiveDatas) {
            mLiveDatas.clear();
        }
    }
}
