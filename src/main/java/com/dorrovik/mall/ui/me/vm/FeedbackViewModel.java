/*
 * Submits feedback text with optional pictures. Pictures are uploaded first and their URLs joined
 * into one string for the feedback request; success is signalled by posting an empty string to
 * mLiveData.
 */
package com.dorrovik.mall.ui.me.vm;

import androidx.lifecycle.MutableLiveData;

import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;

import java.io.File;
import java.util.List;

public class FeedbackViewModel extends BaseViewModel {
    MutableLiveData<Object> mLiveData = new MutableLiveData<>();

    public MutableLiveData<Object> getLiveData() {
        return mLiveData;
    }

    /**
     * pics must be non-null. An empty list skips the upload and sends an empty picture string.
     */
    public void feekback(String leaveMsg, List<File> pics){
        if (pics.size()>0){
            HttpMethods.getInstance().uploadCommentImgs("5", pics, new ZSubscriber<List<String>>() {
                @Override
                public void accept(List<String> strings) throws Throwable {
                    String picStr = "";
                    // Each URL is followed by a comma, so [a, b] becomes "a,b,", and a single URL
                    // still ends in a comma.
                    for (String str :strings) {
                        picStr = picStr+str+",";

                    }
                    // Neither request overrides onError, so a failed upload or submission leaves
                    // mLiveData untouched.
                    HttpMethods.getInstance().feedback(leaveMsg,picStr, new ZSubscriber<Object>() {
                        @Override
                        public void accept(Object o) throws Throwable {
                            mLiveData.postValue("");
                        }

                    });
                }
            });
        }else {
            HttpMethods.getInstance().feedback(leaveMsg,"", new ZSubscriber<Object>() {
                @Override
                public void accept(Object o) throws Throwable {
                    mLiveData.postValue("");
                }
            });
        }


    }
}
