/*
 * Shows one favourited goods item with its icon, name, price and monthly sales. Below them it
 * shows either a quantity control or a selection checkbox, depending on whether the hosting
 * FavoriteActivity is in check mode.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.lanriza.kit.base.RecyclerViewHolder;

public class FavoriteGoodsViewHolder extends RecyclerViewHolder<Goods> {

    @BindView(R.id.checkBox)
    public CheckBox checkBox;
    @BindView(R.id.iv)
    ImageView imageView;
    @BindView(R.id.tv)
    TextView textView;
    @BindView(R.id.tv_sub)
    TextView subTitleView;
    @BindView(R.id.unit)
    PriceView priceView;
    @BindView(R.id.amountView)
    AmountView amountView;


    public FavoriteGoodsViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_goods_favorite);
    }

    @Override
    public void setData(Goods data) {
        // Storing the item as the checkbox tag lets code that holds only the checkbox read back
        // its goods.
        checkBox.setTag(data);
        // Appends a resize query to the icon URL so the image is requested at 500 by 300.
        Glide.with(imageView).load(data.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500").into(imageView);
        textView.setText(data.getName());
        priceView.setPrice(data.getPrice());
        subTitleView.setText(getString(R.string.month_count_sale, data.getSales()));
        // Outside check mode, the checkbox stays INVISIBLE so it keeps its space and the row
        // layout does not shift when the mode toggles.
        if (!getFavoriteActivity().isCheckMode()) {
            checkBox.setVisibility(View.INVISIBLE);
            amountView.setVisibility(View.VISIBLE);
            amountView.bindGoods(getFavoriteActivity().getViewModel(), data, false);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.INVISIBLE);
            checkBox.setChecked(data.isCheck());
        }
    }

    private FavoriteActivity getFavoriteActivity() {
        // Assumes the row is inflated in a FavoriteActivity; any other context makes this cast
        // throw ClassCastException.
        return (FavoriteActivity) itemView.getContext();
    }
}
