package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import cc.shinichi.library.ImagePreview;

/**
 * Opens the full-screen preview of every stored photo, starting at the tapped position. It reads
 * the shared static list, not the adapter's data.
 */
class GBStorePhotoActivity$PhotoAdapter$PreviewClickListener implements View.OnClickListener {
    final GBStorePhotoActivity$PhotoAdapter adapter;

    final int position;

    GBStorePhotoActivity$PhotoAdapter$PreviewClickListener(GBStorePhotoActivity$PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImagePreview.getInstance().setContext(this.adapter.activity).setImageList(GBStorePhotoActivity.imgUrls).setIndex(position).start();
    }
}
