/*
 * Holder for ContentData items in a browse list; it inflates the same recommendation card layout
 * as GoodsRecommendItemViewHolder and binds only its image view.
 */
package com.dorrovik.mall.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.widgets.BrowseViewHolder;

public class HomeGoodsItemViewHolder extends BrowseViewHolder<ContentData> {

    @BindView(R.id.iv)
    ImageView mIv;

    public HomeGoodsItemViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_goods_recommend);
    }

    @Override
    public void onBindView(int pos, ContentData contentData) {
    }

}
