/*
 * Shows one photo URL as an image, asking the image server for a resized copy.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class GBPhotoViewHolder extends RecyclerViewHolder<String> {

    @BindView(R.id.iv_photo)
    ImageView mImageView;

    public GBPhotoViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_photo_item);
    }

    @Override
    public void setData(String s) {
        // The suffix begins with '?', so s is expected to carry no query string of its own. A
        // failed load shows the default image.
        GlideManager.displayImageCache(mImageView,s+"?x-oss-process=image/resize,h_300,w_300",new RequestOptions().error(R.drawable.ic_default_img));
    }
}
