/*
 * Handles clicks in the photo strip of a GoodsCommentViewHolder row. A null item opens
 * SelectPhotoDialog. Choosing an entry there registers a photo callback on the hosting
 * PostCommentActivity and launches the gallery or the camera. The callback turns the result into a
 * bitmap and inserts it at the front of the photo list. A non-null item is removed from the list
 * instead. Each change is followed by notifyDataSetChanged on the holder's photoAdapter. The
 * dialog is shown through AopAspect using ShowDialogClosure.
 */
package com.dorrovik.mall.viewholder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dorrovik.android.dialog.BottomBean;
import com.dorrovik.android.dialog.BottomDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.ui.dialog.SelectPhotoDialog;
import com.dorrovik.mall.utils.FileUtil;
import com.dorrovik.mall.utils.ImageUtil;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.OnItemClickedListener;
import com.lanriza.kit.utils.DirectoryUtils;
import com.ttpai.track.AopAspect;

import java.io.File;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhotoClickListener extends OnItemClickedListener {

   // Join point describing the dialog's show() call, handed to the tracking aspect
   private static final JoinPoint.StaticPart SHOW_DIALOG_JOIN_POINT;

   static {
       Factory factory = new Factory("GoodsCommentViewHolder.java", PhotoClickListener.class);
       SHOW_DIALOG_JOIN_POINT = factory.makeSJP("method-call",
               factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.SelectPhotoDialog", "", "", "", "void"),
               153);
   }

   /**
    * The holder whose mContext and photoAdapter this listener uses. It is created in setData after
    * photoAdapter is assigned.
    */
   final GoodsCommentViewHolder  holder;
   /**
    * The list passed in by the holder together with its adapter. Photos are added to or removed
    * from this list, and then the adapter is told to redraw.
    */
   final List bitmaps;
   PhotoClickListener(GoodsCommentViewHolder holder,List bitmaps){
       this.holder = holder;
       this.bitmaps = bitmaps;
   }

    @Override
    public void onItemClicked(View view, Object data, int position) {
        if (data == null) {
            // With six or more items in the adapter, a toast is shown and no picker opens.
            if (holder.photoAdapter.getDatas() != null && holder.photoAdapter.getDatas().size() >= 6){
                ToastUtils.showToast(R.string.max_five);
                return;
            }
            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(holder.mContext);
            selectPhotoDialog.setOnItemClick(new BottomDialog.OnItemClick() {
                @Override
                public void onClick(BottomBean bottomBean, int position) {
                    // The camera output path is fixed before either option runs, so the camera app
                    // and the later decode use the same file. The millisecond timestamp gives each
                    // shot a distinct name.
                    final String cameraFile = DirectoryUtils.getApplicationExternalCacheDir(holder.mContext) + File.separator + "mall_" + System.currentTimeMillis() + ".jpg";
                    ((PostCommentActivity)view.getContext()).setIPhotoSelector((requestCode, data1) -> {
                        if (requestCode == PostCommentActivity.CODE_TAKE_PHOTO) {//拍照
                            // The camera file is decoded through a callback. A null bitmap leaves
                            // the list unchanged.
                            ImageUtil.fileCoverToBitmap(cameraFile, 1200, 90, true,
                                    bitmap -> {
                                        if (bitmap != null) {
                                            // New photos are inserted at index 0, so the most
                                            // recent one appears first in the strip.
                                            bitmaps.add(0, bitmap);
                                            holder.photoAdapter.notifyDataSetChanged();
                                        }
                                    });

                        } else {
                            if (data1 == null) {
                                return;
                            }
                            // A gallery result carries the chosen image as the Intent's Uri, which
                            // is compressed into a bitmap here.
                            Uri uri = data1.getData();
                            Bitmap bitmap = ImageUtil.ImageSizeCompress(holder.mContext, 1200, 90, uri);
                            if (bitmap != null) {
                                bitmaps.add(0, bitmap);
                                holder.photoAdapter.notifyDataSetChanged();
                            }
                        }
                        ((PostCommentActivity)view.getContext()).setIPhotoSelector(null);
                    });
                    // 104: gallery request, 103: camera request, 102: permission request
                    if (position == 0) {
                        // Dialog position 0 opens the gallery; any other position opens the
                        // camera, which writes to cameraFile.
                        FileUtil.startGalleryApp(((Activity) holder.mContext), PostCommentActivity.CODE_SELECT_PHOTO, 102);
                    } else {
                        FileUtil.startCameraApp(((Activity) holder.mContext), cameraFile, PostCommentActivity.CODE_TAKE_PHOTO, 102);
                    }
                }
            });
            try {
                // Shows the dialog through the tracking aspect
                JoinPoint point = Factory.makeJP(SHOW_DIALOG_JOIN_POINT, this, selectPhotoDialog);
                // This order must match ShowDialogClosure.run, which casts index 0 to the
                // listener, 1 to the dialog and 2 to the join point.
                Object[] state = {this, selectPhotoDialog, point};
                AopAspect.aspectOf().dialogShowAround(new ShowDialogClosure(state).linkClosureAndJoinPoint(4112));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }else {
            // List.remove(Object) removes only the first element equal to the clicked item.
            bitmaps.remove(data);
            holder.photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The call the closure runs, which shows the dialog. The listener and join point are passed in
     * but not used here.
     */
    static void showDialogAroundBody(PhotoClickListener listener, SelectPhotoDialog dialog, JoinPoint point) {
        dialog.show();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
