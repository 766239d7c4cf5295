/*
 * Submits an order review with optional photos. postComment converts the store, rider and
 * per-product bitmaps into JPEG files on an io thread and uploads each non-empty group in turn. It
 * writes the returned URLs into the Comment and only then posts the comment itself. The groups
 * travel in a map keyed 1 (store), 2 (rider) and 3 (goods), and the keys present pick one of seven
 * upload chains. getCommentTags separately loads the review tags of one type into a LiveData key
 * chosen by the caller.
 */
package com.dorrovik.mall.vm;

import android.content.Context;
import android.graphics.Bitmap;

import com.dorrovik.mall.entity.data.Comment;
import com.dorrovik.mall.entity.data.CommentTag;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.utils.ImageUtil;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseViewModel;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.DirectoryUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;

public class CommentViewModel extends BaseViewModel {

    /**
     * These key names are offered to callers as getCommentTags' key argument, so each tag list can
     * land in its own LiveData. This class never reads them itself.
     */
    public final String goodTags = "goodTags";
    public final String storeTags = "storeTags";
    public final String riderTags = "riderTags";
    public final String deliver = "deliver";


    /**
     * Different types should use different keys, otherwise whichever response is posted last
     * replaces the other.
     */
    public void getCommentTags(int type, String key) {

        HttpMethods.getInstance().getCommentTags(type, new ZSubscriber<List<CommentTag>>() {
            @Override
            public void accept(List<CommentTag> commentTagList) throws Throwable {
                // A null response is dropped, so observers keep their previous list. An empty list
                // is still posted.
                if (commentTagList != null) {
                    CommentViewModel.this.postValue(key, commentTagList);
                }
            }
        });
    }

    /**
     * goodsImgs runs parallel to comment.getProductCommentList(): entry i holds the bitmaps for
     * product i. goodsImgs must be non-null because it is iterated without a check. The store and
     * rider lists may be null or empty.
     */
    public void postComment(Context context, Comment comment, List<Bitmap> storeImgs, List<Bitmap> riderImgs, List<List<Bitmap>> goodsImgs) {
        // just(true) only triggers the chain. map does the file work on the io scheduler set by
        // subscribeOn. The consumer, moved to the main thread by observeOn, starts the uploads.
        Observable.just(true)
                .map(new Function<Boolean, Map<Integer, List<File>>>() {
                    @Override
                    public Map<Integer, List<File>> apply(Boolean aBoolean) {

                        // Keys 1, 2 and 3 are put only when their group produced at least one
                        // file, so an absent key means that group has no images.
                        Map<Integer, List<File>> fileMap = new HashMap<>();
                        // All three loops reuse temp and compressPath, and each iteration
                        // overwrites both.
                        File temp;
                        String compressPath;

                        //1compress storeImgs
                        if (storeImgs != null && storeImgs.size() > 0) {
                            List<File> compressFileList = new ArrayList<>();
                            for (Bitmap itemBitmap : storeImgs) {
                                if (itemBitmap == null) {
                                    continue;
                                }
                                // Each file goes into the app's external cache dir and is named
                                // from the current millisecond. Only a non-null File returned by
                                // bitmapCoverToFile is kept, so a failed conversion just drops
                                // that image.
                                compressPath = DirectoryUtils.getApplicationExternalCacheDir(context) +
                                        File.separator + "mall_Compress_" +
                                        System.currentTimeMillis() + ".jpg";
                                temp = ImageUtil.bitmapCoverToFile(itemBitmap, compressPath);
                                if (temp != null) {
                                    compressFileList.add(temp);
                                }
                                if (itemBitmap.isRecycled()) {
                                    itemBitmap.recycle();
                                }
                            }
                            // Putting the list only when it is non-empty makes an all-null or
                            // all-failed group count as absent in the branch choice below.
                            if (compressFileList.size() > 0) {
                                fileMap.put(1, compressFileList);
                            }
                        }

                        //2compress riderImgs
                        if (riderImgs != null && riderImgs.size() > 0) {
                            List<File> compressFileList = new ArrayList<>();
                            for (Bitmap itemBitmap : riderImgs) {
                                if (itemBitmap == null) {
                                    continue;
                                }
                                compressPath = DirectoryUtils.getApplicationExternalCacheDir(context) +
                                        File.separator + "mall_Compress_" +
                                        System.currentTimeMillis() + ".jpg";
                                temp = ImageUtil.bitmapCoverToFile(itemBitmap, compressPath);
                                if (temp != null) {
                                    compressFileList.add(temp);
                                }
                                if (itemBitmap.isRecycled()) {
                                    itemBitmap.recycle();
                                }
                            }
                            if (compressFileList.size() > 0) {
                                fileMap.put(2, compressFileList);
                            }
                        }

                        //3compress goodsImgs
                        List<File> compressFileList = new ArrayList<>();

                        // Goods bitmaps from every product are flattened into one list in product
                        // order. A single upload handles the whole list, and its URLs are later
                        // split back per product by position.
                        for (List<Bitmap> goodsImgsItem : goodsImgs) {
                            for (Bitmap itemBitmap : goodsImgsItem) {
                                if (itemBitmap == null) {
                                    continue;
                                }
                                compressPath = DirectoryUtils.getApplicationExternalCacheDir(context) +
                                        File.separator + "mall_Compress_" +
                                        System.currentTimeMillis() + ".jpg";
                                temp = ImageUtil.bitmapCoverToFile(itemBitmap, compressPath);
                                if (temp != null) {
                                    compressFileList.add(temp);
                                }
                                if (itemBitmap.isRecycled()) {
                                    itemBitmap.recycle();
                                }
                            }
                        }
                        if (compressFileList.size() > 0) {
                            fileMap.put(3, compressFileList);
                        }
                        return fileMap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<Integer, List<File>>>() {
                    @Override
                    public void accept(Map<Integer, List<File>> fileMap) {

                        // This final step is shared by every path and runs only after the branch's
                        // uploads have written their URLs into comment. On success it posts the
                        // new comment id under "Result" and an empty string on
                        // "commentOrderSuccess" as a plain signal.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                HttpMethods.getInstance().postComments(comment, new ZSubscriber<Integer>() {
                                    @Override
                                    public void accept(Integer commentId) throws Throwable {

                                        CommentViewModel.this.postValue("Result", commentId);
                                        LiveDataBus.get().with("commentOrderSuccess", String.class).postValue("");

                                    }

                                });
                            }
                        };

                        // No image produced a file, so the comment is posted without any upload.
                        if (fileMap.isEmpty()) {
                            runnable.run();
                        } else {

                            // Each list is null when its key was never put; a present list is
                            // never empty.
                            List<File> storeFiles = fileMap.get(1);
                            List<File> deliverFiles = fileMap.get(2);
                            List<File> goodsFiles = fileMap.get(3);

                            // The seven branches cover every non-empty mix of the three groups.
                            // Where there are several groups, the uploads are nested so each one
                            // starts from the previous one's accept callback, in the order store,
                            // rider, goods. All of them use upload type "2".
                            if (storeFiles != null && deliverFiles == null && goodsFiles == null) {

                                HttpMethods.getInstance().uploadCommentImgs("2", storeFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> storeImgUrls) {
                                        comment.setStorePictures(storeImgUrls);
                                        runnable.run();
                                    }
                                });

                            } else if (storeFiles == null && deliverFiles != null && goodsFiles == null) {

                                // Rider photos come from key 2 and are stored with
                                // setDeliverPictures.
                                HttpMethods.getInstance().uploadCommentImgs("2", deliverFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> deliverImgUrls) {
                                        comment.setDeliverPictures(deliverImgUrls);
                                        runnable.run();
                                    }
                                });

                            } else if (storeFiles == null && deliverFiles == null && goodsFiles != null) {

                                HttpMethods.getInstance().uploadCommentImgs("2", goodsFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> goodsImgUrls) {
                                        // URLs are handed out in upload order, and product i takes
                                        // goodsImgs.get(i).size() - 1 of them, so each product's
                                        // last slot is not counted. The split lines up only when
                                        // that last slot yields no file, as with a null. For
                                        // example, [[a, b, null], [c, null]] uploads three files:
                                        // product 0 takes the first two URLs and product 1 takes
                                        // the third. If there are too few URLs, remove() throws
                                        // NoSuchElementException, and extra URLs are left unused.
                                        Queue<String> goodsQueue = new ConcurrentLinkedDeque<>(goodsImgUrls);
                                        int pictureSize;
                                        // goodsImgs needs at least as many entries as there are
                                        // product comments, since get(i) follows that count.
                                        for (int i = 0; i < comment.getProductCommentList().size(); i++) {
                                            pictureSize = goodsImgs.get(i).size() - 1;
                                            // Each product's pictures list is replaced rather than
                                            // appended to, so any earlier value is discarded.
                                            comment.getProductCommentList().get(i).setPictures(new ArrayList<>());
                                            for (int j = 0; j < pictureSize; j++) {
                                                comment.getProductCommentList().get(i).getPictures().add(goodsQueue.remove());
                                            }
                                        }
                                        runnable.run();
                                    }
                                });
                            } else if (storeFiles != null && deliverFiles != null && goodsFiles == null) {

                                // Store and rider: the rider upload starts only after the store
                                // URLs are set.
                                HttpMethods.getInstance().uploadCommentImgs("2", storeFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> storeImgUrls) {
                                        comment.setStorePictures(storeImgUrls);
                                        HttpMethods.getInstance().uploadCommentImgs("2", deliverFiles, new ZSubscriber<List<String>>() {
                                            @Override
                                            public void accept(List<String> deliverImgUrls) {
                                                comment.setDeliverPictures(deliverImgUrls);
                                                runnable.run();
                                            }
                                        });
                                    }
                                });

                            } else if (storeFiles != null && deliverFiles == null && goodsFiles != null) {

                                // Store, then goods; the deliver pictures stay as the caller set
                                // them.
                                HttpMethods.getInstance().uploadCommentImgs("2", storeFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> storeImgUrls) {
                                        comment.setStorePictures(storeImgUrls);
                                        HttpMethods.getInstance().uploadCommentImgs("2", goodsFiles, new ZSubscriber<List<String>>() {
                                            @Override
                                            public void accept(List<String> goodsImgUrls) {
                                                // Same per-product split as the goods-only branch.
                                                Queue<String> goodsQueue = new ConcurrentLinkedDeque<>(goodsImgUrls);
                                                int pictureSize;
                                                for (int i = 0; i < comment.getProductCommentList().size(); i++) {
                                                    pictureSize = goodsImgs.get(i).size() - 1;
                                                    comment.getProductCommentList().get(i).setPictures(new ArrayList<>());
                                                    for (int j = 0; j < pictureSize; j++) {
                                                        comment.getProductCommentList().get(i).getPictures().add(goodsQueue.remove());
                                                    }
                                                }
                                                runnable.run();
                                            }
                                        });
                                    }
                                });
                            } else if (storeFiles == null && deliverFiles != null && goodsFiles != null) {
                                // Rider, then goods; the store pictures stay as the caller set
                                // them.
                                HttpMethods.getInstance().uploadCommentImgs("2", deliverFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> deliverImgUrls) {
                                        comment.setDeliverPictures(deliverImgUrls);
                                        HttpMethods.getInstance().uploadCommentImgs("2", goodsFiles, new ZSubscriber<List<String>>() {
                                            @Override
                                            public void accept(List<String> goodsImgUrls) {
                                                Queue<String> goodsQueue = new ConcurrentLinkedDeque<>(goodsImgUrls);
                                                int pictureSize;
                                                for (int i = 0; i < comment.getProductCommentList().size(); i++) {
                                                    pictureSize = goodsImgs.get(i).size() - 1;
                                                    comment.getProductCommentList().get(i).setPictures(new ArrayList<>());
                                                    for (int j = 0; j < pictureSize; j++) {
                                                        comment.getProductCommentList().get(i).getPictures().add(goodsQueue.remove());
                                                    }
                                                }
                                                runnable.run();
                                            }
                                        });
                                    }
                                });

                            } else if (storeFiles != null && deliverFiles != null && goodsFiles != null) {

                                // All three groups run in sequence: store, rider, then goods, each
                                // started from the previous success, and the comment is posted
                                // after the goods split.
                                HttpMethods.getInstance().uploadCommentImgs("2", storeFiles, new ZSubscriber<List<String>>() {
                                    @Override
                                    public void accept(List<String> storeImgUrl) {
                                        comment.setStorePictures(storeImgUrl);

                                        HttpMethods.getInstance().uploadCommentImgs("2", deliverFiles, new ZSubscriber<List<String>>() {
                                            @Override
                                            public void accept(List<String> deliverImgUrl) {
                                                comment.setDeliverPictures(deliverImgUrl);

                                                HttpMethods.getInstance().uploadCommentImgs("2", goodsFiles, new ZSubscriber<List<String>>() {
                                                    @Override
                                                    public void accept(List<String> goodsImgUrls) {
                                                        Queue<String> goodsQueue = new ConcurrentLinkedDeque<>(goodsImgUrls);
                                                        int pictureSize;
                                                        for (int i = 0; i < comment.getProductCommentList().size(); i++) {
                                                            pictureSize = goodsImgs.get(i).size() - 1;
                                                            comment.getProductCommentList().get(i).setPictures(new ArrayList<>());
                                                            for (int j = 0; j < pictureSize; j++) {
                                                                comment.getProductCommentList().get(i).getPictures().add(goodsQueue.remove());
                                                            }
                                                        }
                                                        runnable.run();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
                });


    }


}
