/*
 * Binds one searched product to a goods list row. It shows an unavailable mask, a bottom spacer on
 * the final row, a discount label with a struck-through original price, the sale price, a
 * thumbnail, the name and the description. The annotated views are filled by the binding before
 * setData runs. Tapping opens the dish detail screen only for products with status 1. Quantity
 * controls are wired to the view model of the current ShopActivity and are left untouched when
 * none is found.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;

public class SearchDishViewHolder extends RecyclerViewHolder<SearchProductEntity> {

    @BindView(R.id.titleView)
    TextView tvSortName;
    @BindView(R.id.imageView)
    ImageView ivAvatar;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.salePriceView)
    PriceView salePriceView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.descView)
    TextView descView;

    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.maskView)
    ConstraintLayout maskView;
    @BindView(R.id.bottomGapView)
    View bottomGapView;

    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;

    /**
     * Context of the parent list, used as the Glide scope for the thumbnail.
     */
    Context mContext;

    public SearchDishViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_goods);
        mContext = parent.getContext();
    }

    @Override
    public void setData(SearchProductEntity data) {

        // Status 1 is the only value treated as available; any other status shows the mask.
        maskView.setVisibility(data.getStatus() == 1 ? View.GONE : View.VISIBLE);
        // The last adapter position gets a 250-pixel spacer, so with 8 items position 7 shows it;
        // because holders are recycled, the else branch must hide it again.
        int bottomPosition = getAbsoluteAdapterPosition();
        int itemCount = getBindingAdapter().getItemCount();

        if (bottomPosition == itemCount - 1) {
            ViewGroup.LayoutParams layoutParams = this.bottomGapView.getLayoutParams();
            layoutParams.height = 250;
            this.bottomGapView.setLayoutParams(layoutParams);
            this.bottomGapView.setVisibility(View.VISIBLE);
        } else {
            this.bottomGapView.setVisibility(View.GONE);
        }

        if (data.getStatus() != 1) {
            // Clearing both listeners matters when a recycled holder previously bound an available
            // product.
            maskView.setOnClickListener(null);
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(v -> {
                // Navigation to the detail screen happens only when ClickUtils.isFastClick returns
                // true.
                if (ClickUtils.isFastClick()) {
                    DishesDetailActivity.start(v.getContext(), data.getId());
                }
            });
        }

        if (data.getDiscountFlag() == 1) {
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // OR-ing in the strike-through flag keeps the paint's other flags.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // A fractional discount keeps its decimals and a whole one drops them: 8.5 has
            // remainder 0.5 and gives "8.5", while 8.0 has remainder 0 and gives "8".
            float remainderDiscount = data.getDiscount().remainder(BigDecimal.ONE).floatValue();
            String percent = remainderDiscount > 0 ? data.getDiscount().floatValue() + "" : data.getDiscount().intValue() + "";
            String language = BaseApplication.getInstance().getAppLanguage(itemView.getContext());
            // Only the "zh" app language appends discount_sign directly; other languages format
            // the number through StringUtil.getDiscountPercent.
            if (language.equals("zh")) {
                tvDiscountStyle.setText(percent + getString(R.string.discount_sign));
            } else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(percent));
            }
            // The struck-through text is the tax price with the currency unit prefixed.
            tv_scribing_price.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(data.getTaxPrice()));
        } else {
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }

        salePriceView.setPrice(data.getPrice());
        checkBox.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);

        // OSS resize parameters for the thumbnail
        Glide.with(mContext)
                .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img))
                .load(data.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500")
                .into(ivAvatar);
        tvSortName.setText(data.getName());
        descView.setText(data.getDescription());

        // The lifecycle lookup result is cast to ShopActivity, and a null result leaves the
        // quantity control unbound.
        ShopActivity shopActivity = (ShopActivity) BaseApplication.getInstance().getLifecycleCallbacks().current(ShopActivity.class);

        if (shopActivity != null) {
            Logger.e("shopActivity!=null");
            // The product is kept as the amount control's tag and bound to the shop's view model.
            amountView.setTag(data);
            amountView.bindGoods(shopActivity.getViewModel(), data, false);
        }
    }
}
