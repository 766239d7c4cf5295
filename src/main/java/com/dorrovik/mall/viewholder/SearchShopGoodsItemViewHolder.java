/*
 * Shows one Shop.Product in a list row with its image, name and lowest price. View binding fills
 * the fields from the row layout given to the super constructor, and setData copies the product's
 * values into them each time the row is bound.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;

public class SearchShopGoodsItemViewHolder extends RecyclerViewHolder<Shop.Product> {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.price)
    PriceView priceView;

    public SearchShopGoodsItemViewHolder(@NonNull ViewGroup mContainer) {
        super(mContainer, R.layout.adapter_search_shop_goods_item);
    }

    @Override
    public void setData(Shop.Product data) {
        // Appends a resize query for 300 by 500 to the icon URL, and uses the same default
        // drawable while loading and on error.
        GlideManager.displayImageCache(mIv, data.getIconUrl()+"?x-oss-process=image/resize,h_300,w_500", new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img));
        mTv.setText(data.getName());
        // A null or empty lowest price shows as 0, and text such as "12.5" becomes 12.5f.
        // Non-numeric text makes parseFloat throw.
        float price=TextUtils.isEmpty(data.getLowestPrice())?0:Float.parseFloat(data.getLowestPrice());
        priceView.setPrice(price);
    }
}
