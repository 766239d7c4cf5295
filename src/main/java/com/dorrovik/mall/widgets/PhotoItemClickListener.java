/*
 * Handles taps on the rider comment view's photo strip, where a null item is the trailing "add
 * photo" tile and any other item is an existing photo. Tapping the tile opens a SelectPhotoDialog
 * whose choice goes to PhotoSourceClickListener, and the dialog's show call is routed through the
 * tracking aspect via ShowDialogClosure. Tapping a photo removes it from the shared bitmap list.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.OnItemClickedListener;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoItemClickListener extends OnItemClickedListener {
    /**
     * Describes the show call once per class, and each click builds its join point from it.
     */
    private static JoinPoint.StaticPart showJoinPoint;
    final RiderCommentView riderCommentView;

    static {
        Factory factory = new Factory("RiderCommentView.java", PhotoItemClickListener.class);
        showJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.SelectPhotoDialog", "", "", "", "void"),
                182);
    }

    PhotoItemClickListener(RiderCommentView riderCommentView) {
        this.riderCommentView = riderCommentView;
    }

    @Override
    public void onItemClicked(View view, Object item, int position) {
        if (item == null) {
            // The list keeps the null tile at its end, so six entries means five photos plus the
            // tile; adding is refused from there.
            if (riderCommentView.photoAdapter.getDatas() != null && riderCommentView.photoAdapter.getDatas().size() >= 6) {
                ToastUtils.showToast(R.string.max_five);
                return;
            }
            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(riderCommentView.getContext());
            selectPhotoDialog.setOnItemClick(new PhotoSourceClickListener(this, view));
            // the dialog is shown through the tracking aspect
            JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, selectPhotoDialog);
            // The closure reads the dialog from index 1 of this array, so the order must stay
            // listener, dialog, join point.
            Object[] state = {this, selectPhotoDialog, joinPoint};
            try {
                AopAspect.aspectOf().dialogShowAround(new ShowDialogClosure(state).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }

        } else {
            // Removes the first entry equal to the tapped bitmap, then refreshes the adapter over
            // the same list.
            riderCommentView.getBitmaps().remove(item);
            riderCommentView.photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called back by ShowDialogClosure when the aspect lets the show call go ahead.
     */
    static final void showDialog(SelectPhotoDialog selectPhotoDialog) {
        selectPhotoDialog.show();
    }

    // rethrows the original throwable unchanged, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
