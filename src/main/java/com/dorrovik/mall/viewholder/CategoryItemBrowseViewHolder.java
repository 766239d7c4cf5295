/*
 * Shows one category entry as an icon and a title, loading the picture from the item's URL with a
 * resize query appended.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class CategoryItemBrowseViewHolder extends RecyclerViewHolder<ContentData> {

    @BindView(R.id.icon)
    ImageView mIvIcon;
    @BindView(R.id.tv)
    TextView mTvName;

    public CategoryItemBrowseViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_category_item);
    }

    @Override
    public void setData(ContentData data) {
        // Only an error fallback is given here, with no placeholder like the ones the other
        // holders set.
        GlideManager.displayImageCache(mIvIcon,data.getPicUrl() + "?x-oss-process=image/resize,h_300,w_500",
                new RequestOptions().error(R.drawable.ic_default_img));
        mTvName.setText(data.getTitle());
    }
}
