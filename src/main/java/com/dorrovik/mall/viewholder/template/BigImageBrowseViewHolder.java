/*
 * Shows the picture of a group's first content entry in a single image view, loading a resized
 * copy with a default drawable shown while loading and on error.
 */
package com.dorrovik.mall.viewholder.template;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.widgets.BrowseViewHolder;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.utils.GlideManager;

/**
 * 大图展示
 */

public class BigImageBrowseViewHolder extends BrowseViewHolder<Group> {

    /**
     * Assigned from R.id.icon in adapter_store_single_pic_item by the matching view binding class.
     */
    @BindView(R.id.icon)
    ImageView mIvBig;

    public BigImageBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_store_single_pic_item);
    }

    @Override
    public void onBindView(int position, Group data) {
        // Only the first content entry is read. An empty content list makes get(0) throw
        // IndexOutOfBoundsException, and an empty picture URL leaves the view untouched.
        if(!TextUtils.isEmpty(
                data.getContentList().get(0).getPicUrl())) {
            // Appends a resize query (h_300, w_500) to the URL. The same default drawable serves
            // as the placeholder and as the error image.
            GlideManager.displayImageCache(mIvBig,
                    data.getContentList().get(0).getPicUrl() + "?x-oss-process=image/resize,h_300,w_500",
                    new RequestOptions()
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img));
        }
    }

}
