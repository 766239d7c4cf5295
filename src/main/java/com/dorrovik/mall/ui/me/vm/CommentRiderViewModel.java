/*
 * Loads the rider comment list for a given state, the rating tags and a single comment's detail
 * into three LiveData fields. It also sends a new rider comment or a read mark through
 * HttpMethods. A successful submission is announced on the LiveDataBus channel
 * "commentRiderSuccess" rather than through a field.
 */
package com.dorrovik.mall.ui.me.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.CommentRider;
import com.dorrovik.mall.entity.CommentRiderDetail;
import com.dorrovik.mall.entity.data.CommentRiderTag;
import com.dorrovik.mall.http.HttpMethods;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.util.List;

public class CommentRiderViewModel extends BaseViewModel {

    private MutableLiveData<List<CommentRider>> mWaitCommentRiderLiveData = new MutableLiveData<>();
    private MutableLiveData<List<CommentRiderTag>> mCommentRiderTagsLiveData = new MutableLiveData<>();
    private MutableLiveData<CommentRiderDetail> commentRiderDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<List<CommentRider>> getWaitCommentRiderLiveData() {
        return mWaitCommentRiderLiveData;
    }

    public MutableLiveData<List<CommentRiderTag>> getCommentRiderTagsLiveData() {
        return mCommentRiderTagsLiveData;
    }

    public MutableLiveData<CommentRiderDetail> getCommentRiderDetailLiveData() {
        return commentRiderDetailLiveData;
    }

    /**
     * Replaces the holder itself. Observers attached to the previous instance stop receiving what
     * deliverCommentDetail posts, because that callback writes to whatever the field holds when it
     * runs.
     */
    public void setCommentRiderDetailLiveData(MutableLiveData<CommentRiderDetail> commentRiderDetailLiveData) {
        this.commentRiderDetailLiveData = commentRiderDetailLiveData;
    }

    /**
     * state is forwarded unchanged. pageNum and pageSize are not declared here and come from
     * BaseViewModel, so page selection happens outside this method.
     */
    public void deliverCommentList(int state) {
        HttpMethods.getInstance().deliverCommentList(state, pageNum, pageSize, new ZSubscriber<List<CommentRider>>() {


            @Override
            public void accept(List<CommentRider> commentRiders) {
                mWaitCommentRiderLiveData.postValue(commentRiders);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    public void getCommentRiderTags() {
        // With no onError override, a failure leaves mCommentRiderTagsLiveData unchanged and is
        // handled only by ZSubscriber's default onError.
        HttpMethods.getInstance().getCommentRiderTags(3, new ZSubscriber<List<CommentRiderTag>>() {
            @Override
            public void accept(List<CommentRiderTag> commentRiderTags) throws Throwable {
                mCommentRiderTagsLiveData.postValue(commentRiderTags);
            }
        });
    }

    /**
     * Ratings and tag ids are passed to the request as given. On success, an empty string is
     * posted as a pure signal.
     */
    public void deliverComment(long orderId, long deliverId, List<Long> tags, String content, int taste, int qulity) {
        HttpMethods.getInstance().deliverComment(orderId, deliverId, tags, content, taste, qulity, new ZSubscriber<Object>() {


            @Override
            public void accept(Object o) {
                LiveDataBus.get().with("commentRiderSuccess", String.class).postValue("");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    public void readDeliver() {
        HttpMethods.getInstance().readDeliver(new ZSubscriber<Object>() {


            @Override
            public void accept(Object o) {
                // After the server accepts the read mark, the current user is re-synced from the
                // network so the locally held user reflects the change.
                DataStore.getInstance().getMe().syncFromNet();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    public void deliverCommentDetail(long orderId, long commentId) {
        HttpMethods.getInstance().deliverCommentDetail(orderId, commentId, new ZSubscriber<CommentRiderDetail>() {

            @Override
            public void accept(CommentRiderDetail commentRiderDetail) throws Throwable {
                commentRiderDetailLiveData.postValue(commentRiderDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: =======================" + e);
            }
        });
    }
}
