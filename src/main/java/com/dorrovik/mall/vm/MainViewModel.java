/*
 * Feeds the main screen with app version info, merchant review data and notice lists, each fetched
 * through HttpMethods and delivered through a LiveData getter. Both notice requests write to the
 * same mNoticePush, so the page observing it cannot tell which call produced a list. Version and
 * merchant results use postValue, while notices use setValue.
 */
package com.dorrovik.mall.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.MerchantComment;
import com.dorrovik.mall.entity.item.BubbleInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.utils.SingleLiveData;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.bean.VersionData;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;

import java.util.List;

public class MainViewModel extends CartViewModel {

    MutableLiveData<BubbleInfo> bubbleInfoLiveData = new MutableLiveData<>();
    MutableLiveData<VersionData> versionDataLiveData = new MutableLiveData<>();
    MutableLiveData<MerchantComment> MerchantCommentLiveData = new MutableLiveData<>();

    /**
     * A SingleLiveData from the app's utils rather than a plain MutableLiveData; it receives the
     * notice lists from both notice methods.
     */
    SingleLiveData<List<NoticePush>> mNoticePush = new SingleLiveData<>();

    public MutableLiveData<BubbleInfo> getBubbleInfoLiveData() {
        return bubbleInfoLiveData;
    }

    public MutableLiveData<VersionData> getVersionDataLiveData() {
        return versionDataLiveData;
    }

    public void getVersion() {
        HttpMethods.getInstance().getVersion(new ZSubscriber<VersionData>() {
            @Override
            public void accept(VersionData versionData) throws Throwable {
                // postValue can be called from any thread, and observers get the value on the main
                // thread; several quick posts may collapse into the last one.
                versionDataLiveData.postValue(versionData);
            }
        });
    }

    public MutableLiveData<MerchantComment> getMerchantCommentLiveData() {
        return MerchantCommentLiveData;
    }


    public SingleLiveData<List<NoticePush>> getNoticePush() {
        return mNoticePush;
    }

    /**
     * 获取公告
     * @param page
     * @param pageSize
     * @param categoryId
     */
    public void getNoticePushCategory(int page,int pageSize,Long categoryId){
        // The category id is a boxed Long and is passed to HttpMethods as it is. Errors are only
        // logged, so nothing is emitted on failure.
        HttpMethods.getInstance().getNoticePushCategory(page, pageSize, categoryId, new ZSubscriber<List<NoticePush>>() {
            @Override
            public void accept(List<NoticePush> noticePushes) throws Throwable {
                mNoticePush.setValue(noticePushes);
            }

            @Override
            public void onError(Throwable e) {
                Logger.e("Kit",e);
            }
        });
    }

    /**
     * 获取公告
     * @param page
     * @param pageSize
     */
    public void getNoticePush(int page,int pageSize){
        // Without a home location on the cached Me, nothing is requested and mNoticePush is left
        // untouched.
        if (DataStore.getInstance().getMe().getHomeLocation() != null) {
            HttpMethods.getInstance().noticePush(page, pageSize, new ZSubscriber<List<NoticePush>>() {
                @Override
                public void accept(List<NoticePush> noticePushes) throws Throwable {
                    mNoticePush.setValue(noticePushes);
                }

                @Override
                public void onError(Throwable e) {
                    Logger.e("Kit",e);
                }
            });
        }
    }

    /**
     * 获取商家点评
     */
    public void getMerchantComment() {
        // Failures go to ZSubscriber's default handling, and the previous review data stays in
        // place.
        HttpMethods.getInstance().MerchantComment(new ZSubscriber<MerchantComment>() {
            @Override
            public void accept(MerchantComment merchantComment) throws Throwable {
                MerchantCommentLiveData.postValue(merchantComment);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
