/*
 * Binds a Goods item into a list row showing name, description, main image, price and an amount
 * widget reset to 1. Whether the checkbox and the plain price text are shown is fixed for each
 * holder at construction from the parent's tag, and setData reapplies it on every call.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.PriceFormatUtil;

public class GoodsViewHolder extends RecyclerViewHolder<Goods> {
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.descView)
    TextView descView;
    @BindView(R.id.salePriceView)
    PriceView salePriceView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.amountView)
    AmountView amountView;

    /**
     * True only when the parent had no tag; a parent with any tag hides the checkbox and price
     * text, using GONE so they take no space.
     */
    boolean isCheckVisiable;

    public GoodsViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_goods);
        if (parent.getTag() == null) {
            isCheckVisiable = true;
        } else {
            isCheckVisiable = false;
        }
    }

    @Override
    public void setData(Goods goods) {
        checkBox.setVisibility(isCheckVisiable ? View.VISIBLE : View.GONE);
        priceView.setVisibility(isCheckVisiable ? View.VISIBLE : View.GONE);
        titleView.setText(goods.getName());
        descView.setText(goods.getDescription());
        // The same price feeds both the formatted text view and the PriceView.
        priceView.setText(PriceFormatUtil.format(goods.getPrice()));
        salePriceView.setPrice(goods.getPrice());
        // Default options are applied before load, giving the shared default image during loading
        // and on error.
        Glide.with(imageView)
                .applyDefaultRequestOptions(
                        new RequestOptions()
                                .placeholder(R.drawable.ic_default_img)
                                .error(R.drawable.ic_default_img)
                )
                .load(goods.getMainImg() + "?x-oss-process=image/resize,h_300,w_500")
                .into(imageView);
        amountView.setAmountText(1);
    }
}
