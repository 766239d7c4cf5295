/*
 * Fills a foldable list row for one category item with its image, name, description and starting
 * price, while keeping the quantity stepper hidden and set to zero.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryContentData;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.widget.FoldRecyclerViewHolder;

public class CategoryChildAdapterr extends FoldRecyclerViewHolder<CategoryContentData> {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.price)
    PriceView price;
    @BindView(R.id.amountView)
    AmountView amountView;

    public CategoryChildAdapterr(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_food_item);
    }

    @Override
    public void setData(CategoryContentData data) {
        // A resize query is appended to the icon URL, and the default image is used while loading
        // and when loading fails.
        GlideManager.displayImageCache(iv, data.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500",
                new RequestOptions().placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img));
        name.setText(data.getName());
        tvSub.setText(data.getDescription());
        // The price shown is the first SKU's price, or 0.0 when CodeUtil.isEmpty reports no SKUs;
        // the element is cast to Sku, so any other element type throws ClassCastException.
        price.setPrice(CodeUtil.isEmpty(data.getSkuList()) ? 0.0 : ((Sku) data.getSkuList().get(0)).getPrice());
        amountView.setAmountText(0);
        // INVISIBLE rather than GONE keeps the stepper's space in the row.
        amountView.setVisibility(View.INVISIBLE);
    }

}
