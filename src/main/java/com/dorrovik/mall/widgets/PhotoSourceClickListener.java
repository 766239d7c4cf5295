/*
 * Reacts to the choice made in the photo source dialog by starting the gallery or the camera for
 * PostCommentActivity. It first registers a one-shot result callback on that activity, then
 * launches the app, so the callback is in place before any result comes back. A resulting bitmap
 * goes to the front of the shared bitmap list.
 */
package com.dorrovik.mall.widgets;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.dorrovik.android.dialog.BottomBean;
import com.dorrovik.android.dialog.BottomDialog;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.utils.FileUtil;
import com.dorrovik.mall.utils.ImageUtil;
import com.lanriza.kit.utils.DirectoryUtils;
import com.lanriza.kit.utils.Logger;

import java.io.File;

class PhotoSourceClickListener implements BottomDialog.OnItemClick {
    final PhotoItemClickListener listener;
    final View view;

    PhotoSourceClickListener(PhotoItemClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onClick(BottomBean bean, int position) {
        // Unique cache file name from the current time, e.g. "mall_<millis>.jpg"; the lambda
        // captures it so the camera result is read from the same file the camera wrote.
        String photoPath = DirectoryUtils.getApplicationExternalCacheDir(listener.riderCommentView.getContext()) + File.separator + "mall_" + System.currentTimeMillis() + "." + "jpg";
        ((PostCommentActivity) view.getContext()).setIPhotoSelector((requestCode, data) -> {
            // Camera results come from the file on disk; any other code is treated as a gallery
            // pick carrying a Uri in the intent.
            if (requestCode == PostCommentActivity.CODE_TAKE_PHOTO) {
                ImageUtil.fileCoverToBitmap(photoPath, 1200, 90, true, bitmap -> {
                    if (bitmap != null) {
                        // Inserting at index 0 keeps the null "add" tile last in the list.
                        listener.riderCommentView.getBitmaps().add(0, bitmap);
                        listener.riderCommentView.photoAdapter.notifyDataSetChanged();
                        Logger.e("bitmap w==" + bitmap.getWidth() + ",h==" + bitmap.getHeight() + ",length==" + bitmap.getByteCount());
                    }
                });
            } else {
                if (data == null) {
                    return;
                }
                Uri selectedUri = data.getData();
                Bitmap bitmap = ImageUtil.ImageSizeCompress(listener.riderCommentView.getContext(), 1200, 90, selectedUri);
                if (bitmap != null) {
                    listener.riderCommentView.getBitmaps().add(0, bitmap);
                    listener.riderCommentView.photoAdapter.notifyDataSetChanged();
                    Logger.e("bitmap w==" + bitmap.getWidth() + ",h==" + bitmap.getHeight() + ",length==" + bitmap.getByteCount());
                }
            }

            ((PostCommentActivity) view.getContext()).setIPhotoSelector(null);
        });
        // Position 0 of the dialog is the gallery; every other position opens the camera.
        if (position == 0) {
            FileUtil.startGalleryApp(((Activity) listener.riderCommentView.getContext()), PostCommentActivity.CODE_SELECT_PHOTO, 102);
        } else {
            FileUtil.startCameraApp(((Activity) listener.riderCommentView.getContext()), photoPath, PostCommentActivity.CODE_TAKE_PHOTO, 102);
        }

    }
}
