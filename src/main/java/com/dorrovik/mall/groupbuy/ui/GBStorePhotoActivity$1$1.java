package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import cc.shinichi.library.ImagePreview;

/**
 * Opens the full-screen preview of every stored photo, starting at the tapped position. It reads
 * the shared static list, not the adapter's data.
 */
class GBStorePhotoActivity$1$1 implements View.OnClickListener {
    final GBStorePhotoActivity$1 adapter;

    final int position;

    GBStorePhotoActivity$1$1(GBStorePhotoActivity$1 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ImagePreview.getInstance().setContext(this.adapter.activity).setImageList(GBStorePhotoActivity.imgUrls).setIndex(position).start();
    }
}
