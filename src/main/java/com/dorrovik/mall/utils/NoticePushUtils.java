/*
 * Requests notice pushes through a shared static MainViewModel and, for each published list,
 * builds one dialog per notice and shows it. The notice style picks the dialog: 1 is an image
 * dialog, 2 is an H5 dialog, and 3 and 4 are text dialogs that differ only by layout. No show() is
 * called directly: each dialog is packed with a join point into a closure and handed to the
 * tracking aspect's dialogShowAround. When that closure runs, it calls the matching static show
 * method here. The join-point static parts are built once in the second static block. The observer
 * casts the context to LifecycleOwner, so the context must implement it.
 */
package com.dorrovik.mall.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.dialog.H5NoticeDialog;
import com.dorrovik.mall.ui.dialog.ImgNoticeDialog;
import com.dorrovik.mall.ui.dialog.WordNoticeDialog;
import com.dorrovik.mall.vm.MainViewModel;
import com.lanriza.kit.bean.NoticePush;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;

public class NoticePushUtils {
    /**
     * The single instance used by getNoticePush; it is created in the static block, so every
     * request and every observer registered through it share one model and its LiveData.
     */
    public static MainViewModel mViewModel;

    static {
        mViewModel = new MainViewModel();
    }
    /**
     * Issues the request first and then registers the observer on the same shared model, so the
     * list it publishes reaches this context's observer.
     */
    public static void getNoticePush(Context context, int domainId, int housePlaceCode) {
        mViewModel.getNoticePush(domainId,housePlaceCode);
        observe(context);
    }

    private static void observe(Context context) {
        observe(context, mViewModel);
    }

    /**
     * Shows the dialogs for every list the given view model publishes (MainActivity's own model).
     */
    public static void observe(Context context, MainViewModel viewModel) {
        // The home asks again on each selection and location fix: a notice whose dialog still
        // shows opens no second one.
        Map<Long, Dialog> showing = new HashMap<>();
        // The observer follows the context's lifecycle; a null or empty list shows nothing.
        viewModel.getNoticePush().observe((LifecycleOwner) context, noticePushList -> {
            try {
                if (noticePushList != null && noticePushList.size() > 0) {
                    Log.i("TAG", "observe --> noticePushList size=" + noticePushList.size());
                    for (NoticePush push : noticePushList) {
                        Log.i("TAG", "observe --> getNoticeType=" + push.getNoticeType());
                        // A dialog that was opened and then closed reports isShowing false, so it
                        // no longer blocks. Example: notice id 7 shown and dismissed, then id 7
                        // arrives again: a new dialog replaces the map entry and shows.
                        Dialog open = showing.get(push.getId());
                        if (open != null && open.isShowing()) {
                            continue;
                        }
                        /**
                         *  1：图片样式
                         *  2：H5样式
                         *  3：文本样式1
                         *  4：文本样式2
                         */
                        // Each dialog's show() is routed through the tracking aspect
                        switch (push.getNoticeStyle()) {
                            // A style outside 1 to 4 matches no case, so that notice gets no
                            // dialog and no map entry.
                            case 1:
                                ImgNoticeDialog imgDialog = new ImgNoticeDialog(context, R.layout.dialog_notice_img);
                                imgDialog.setData(push);
                                // Recorded before the show is handed to the aspect, so a repeat of
                                // this id in a later list finds it.
                                showing.put(push.getId(), imgDialog);
                                // The state array is [dialog, join point]; the join point has no
                                // this object, since the code runs in a static context, and has
                                // the dialog as its target. AjcClosure1.run unpacks both in that
                                // order.
                                NoticePushUtils$AjcClosure1 imgNoticeShowClosure = new NoticePushUtils$AjcClosure1(new Object[]{imgDialog, Factory.makeJP(imgShowPoint, null, imgDialog)});
                                // The dialog appears only when the advice runs the closure,
                                // because showImgDialog is reached only through AjcClosure1.run.
                                AopAspect.aspectOf().dialogShowAround(imgNoticeShowClosure.linkClosureAndJoinPoint(16));
                                break;
                            case 2:
                                H5NoticeDialog h5Dialog = new H5NoticeDialog(context, R.layout.dialog_notice_h5);
                                h5Dialog.setData(push);
                                showing.put(push.getId(), h5Dialog);
                                NoticePushUtils$AjcClosure3 h5NoticeShowClosure = new NoticePushUtils$AjcClosure3(new Object[]{h5Dialog, Factory.makeJP(h5ShowPoint, null, h5Dialog)});
                                AopAspect.aspectOf().dialogShowAround(h5NoticeShowClosure.linkClosureAndJoinPoint(16));
                                break;
                            case 3:
                                WordNoticeDialog wordNoticeDialog = new WordNoticeDialog(context, R.layout.dialog_notice_word);
                                wordNoticeDialog.setData(push);
                                showing.put(push.getId(), wordNoticeDialog);
                                NoticePushUtils$AjcClosure5 wordNoticeShowClosure = new NoticePushUtils$AjcClosure5(new Object[]{wordNoticeDialog, Factory.makeJP(wordShowPoint, null, wordNoticeDialog)});
                                AopAspect.aspectOf().dialogShowAround(wordNoticeShowClosure.linkClosureAndJoinPoint(16));
                                break;
                            case 4:
                                // Same dialog class as style 3, but with the second text layout
                                // and its own static part and closure.
                                WordNoticeDialog word2NoticeDialog = new WordNoticeDialog(context, R.layout.dialog_notice_word2);
                                word2NoticeDialog.setData(push);
                                showing.put(push.getId(), word2NoticeDialog);
                                NoticePushUtils$AjcClosure7 word2NoticeShowClosure = new NoticePushUtils$AjcClosure7(new Object[]{word2NoticeDialog, Factory.makeJP(word2ShowPoint, null, word2NoticeDialog)});
                                AopAspect.aspectOf().dialogShowAround(word2NoticeShowClosure.linkClosureAndJoinPoint(16));
                            break;
                        }
                    }
                }
            } catch (Throwable throwable) {
                // Any throwable from building or showing a dialog leaves the observer unchanged,
                // without being wrapped.
                throw sneakyThrow(throwable);
            }
        });
    }

    /**
     * One static part per show call site, each describing a call to show() on its dialog class;
     * they are final and set once in the static block below.
     */
    private static final JoinPoint.StaticPart imgShowPoint;
    private static final JoinPoint.StaticPart h5ShowPoint;
    private static final JoinPoint.StaticPart wordShowPoint;
    private static final JoinPoint.StaticPart word2ShowPoint;

    static {
        Factory factory = new Factory("NoticePushUtils.java", NoticePushUtils.class);
        imgShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"), 45);
        h5ShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.H5NoticeDialog", "", "", "", "void"), 51);
        wordShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 57);
        // Same signature as the style-3 part but a separate object, so the aspect can tell the two
        // call sites apart.
        word2ShowPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 63);
    }

    /**
     * 通知框 图片样式
     */
    static final void showImgDialog(ImgNoticeDialog dialog, JoinPoint point) {
        // Runs only when the aspect proceeds through AjcClosure1; shows the dialog on the thread
        // that runs the advice.
        dialog.show();
    }


    /**
     * 通知框 H5样式
     */
    static final void showH5Dialog(H5NoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }
    /**
     * 通知框 文本样式1
     */
    static final void showWordDialog(WordNoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }
    /**
     * 通知框 文本样式2
     */
    static final void showWord2Dialog(WordNoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(x), so the compiler sees that
        // branch end. The unchecked cast to T lets checked exceptions pass undeclared, and the
        // method never returns normally.
        throw (T) thrown;
    }
}
