/*
 * Handles the user's own comments: a paged list, a single comment's detail, follow-up replies and
 * deletion, each through one HttpMethods call. List and detail results go into their LiveData
 * fields. A successful follow-up posts 0 to mFollowCommentLiveData as a signal, and deletion
 * publishes nothing.
 */
package com.dorrovik.mall.ui.me.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.entity.MyComment;
import com.dorrovik.mall.entity.MyCommentDetail;
import com.dorrovik.mall.entity.MyCommentResponse;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class MyCommentModel extends BaseViewModel {

    private MutableLiveData<List<MyComment>> mMyCommentLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> mFollowCommentLiveData = new MutableLiveData<>();
    private MutableLiveData<MyCommentDetail> mMyCommentDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<List<MyComment>> getMyCommentLiveData() {
        return mMyCommentLiveData;
    }

    public MutableLiveData<Integer> getFollowCommentLiveData() {
        return mFollowCommentLiveData;
    }

    public MutableLiveData<MyCommentDetail> getMyCommentDetailLiveData() {
        return mMyCommentDetailLiveData;
    }

    /**
     * Uses pageNum and pageSize from BaseViewModel and publishes only the
     * storeCommentContentDtoList part of the response.
     */
    public void getMyComment(){
        HttpMethods.getInstance().getMyComment(pageNum, pageSize, new ZSubscriber<MyCommentResponse>() {

            @Override
            public void accept(MyCommentResponse myCommentResponse) {
                mMyCommentLiveData.postValue(myCommentResponse.getStoreCommentContentDtoList());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }

    public void followComment(long comentId,String repliCommentContent ){
        HttpMethods.getInstance().followComment(comentId, repliCommentContent, new ZSubscriber<Object>() {

            @Override
            public void accept(Object o) {
                // The posted 0 is only a completion marker; the reply itself is not returned.
                mFollowCommentLiveData.postValue(0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
    /**
     * The empty accept means a successful delete notifies no observer here, so refreshing the list
     * with getMyComment is left to the caller.
     */
    public void delComment(long comentId ){
        HttpMethods.getInstance().delComment(comentId, new ZSubscriber<Object>() {
            @Override
            public void accept(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }


    /**
     * Detail goes to mMyCommentDetailLiveData; a failure leaves it unchanged.
     */
    public void getCommentDetail(long commentId){
        HttpMethods.getInstance().getCommentDetail(commentId, new ZSubscriber<MyCommentDetail>() {

            @Override
            public void accept(MyCommentDetail myCommentDetail) {
                mMyCommentDetailLiveData.postValue(myCommentDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });

    }
}
