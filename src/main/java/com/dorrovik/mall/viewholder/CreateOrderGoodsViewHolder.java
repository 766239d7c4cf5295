/*
 * Binds an OrderGoods line of an order being created. It loads the product image, fills in the
 * attribute summary, name, quantity and price, and, for discounted goods, shows a discount badge
 * and a struck-through tax price. The badge text depends on whether the discount is whole or
 * fractional and on the app language.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.OrderGoods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;

public class CreateOrderGoodsViewHolder extends RecyclerViewHolder<OrderGoods> {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.countView)
    TextView countView;
    @BindView(R.id.descView)
    TextView descView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;

    public CreateOrderGoodsViewHolder(ViewGroup group) {
        super(group, R.layout.adapter_create_order_goods);
    }

    @Override
    public void setData(OrderGoods data) {
        // The placeholder and the error image are the same default drawable. The query suffix asks
        // the image host for a resized image 300 high and 500 wide.
        Glide.with(imageView)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img))
                .load(data.getProductPic() + "?x-oss-process=image/resize,h_300,w_500")
                .into(imageView);
        // The attribute values are turned into one display string by the CartGoods helper.
        descView.setText(CartGoods.convertAttributeValuesToString(data.getAttributeValue()));
        titleView.setText(data.getProductName());
        // The count is shown with an x prefix, so a quantity of 3 shows as "x3".
        countView.setText("x" + String.valueOf(data.getQuantity()));
        priceView.setText(PriceFormatUtil.format(data.getPrice()));

        // Only a discountFlag of 1 shows the badge and the struck-through price. Any other value
        // hides both.
        if(data.getDiscountFlag() == 1){
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // The strike flag is ORed into the existing paint flags, so other flags stay set. Once
            // added it stays on this view, and non-discounted rows rely on the else branch hiding
            // the view.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String discount = "";
            // remainder(ONE) keeps only the fraction. For 8.5 the remainder is 0.5, so the badge
            // shows "8.5". For 8.00 the remainder is 0, so intValue gives "8".
            if(data.getDiscount().remainder(BigDecimal.ONE ).floatValue() > 0){
                discount ="" + data.getDiscount().floatValue();
            }else{
                discount ="" + data.getDiscount().intValue();
            }
            // When the app language is "zh", the number is followed by the discount_sign string.
            // Every other language passes the number to StringUtil.getDiscountPercent.
            if(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")){
                tvDiscountStyle.setText(discount+getString(R.string.discount_sign));
            }else{
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount+""));
            }
            // Here the currency unit is put in front of the formatted tax price, while priceView
            // above gets the formatted price with no unit.
            tv_scribing_price.setText(CurrencyUnitUtil.getUnit()+PriceFormatUtil.format(data.getTaxPrice()));
        }else{
            // Both views are hidden again, so a recycled row does not show the previous item's
            // discount.
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }
    }
}
