/*
 * Fills one grid cell of a group-buy category row. The constructor finds the icon and title views
 * once, and setData loads the item's picture into the icon through GlideManager and writes its
 * title.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

/**
 * Grid cell of a group-buy home category row: icon and title. Taps are handled by the row holder
 * (GBImageTextGridBrowseVH).
 */
public class GBCategoryItemBrowseViewHolder extends RecyclerViewHolder<ContentData> {

    private final ImageView mIvIcon;
    private final TextView mTvName;

    public GBCategoryItemBrowseViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_category_item);
        mIvIcon = itemView.findViewById(R.id.icon);
        mTvName = itemView.findViewById(R.id.tv);
    }

    @Override
    public void setData(ContentData data) {
        // The query appended to the picture URL asks the image server for a 300 by 300 px copy. If
        // loading fails, the default image drawable is shown instead.
        GlideManager.displayImageCache(mIvIcon, data.getPicUrl() + "?x-oss-process=image/resize,h_300,w_300",
                new RequestOptions().error(R.drawable.ic_default_img));
        mTvName.setText(data.getTitle());
    }
}
