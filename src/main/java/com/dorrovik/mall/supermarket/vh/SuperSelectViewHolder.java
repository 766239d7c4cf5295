/*
 * Binds one SearchProductEntity to a product card: image, title, lowest price, an optional
 * discount label with a struck-through tax price, an unavailable mask, click-through to the detail
 * screen, and a cart quantity widget. Views come from SuperSelectViewHolder_ViewBinding. The click
 * listener is attached through AopAspect with a SuperSelectViewHolder$AjcClosure1, whose run calls
 * setOnClickListener_aroundBody0. All holders share the static cartViewModel.
 */
package com.dorrovik.mall.supermarket.vh;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.StringUtil;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SuperSelectViewHolder extends RecyclerViewHolder<SearchProductEntity> {
    private static JoinPoint.StaticPart staticPart0;
    /**
     * Shared by all holders; every constructor call replaces it, so bindGoods always uses the most
     * recently created instance.
     */
    public  static CartViewModel cartViewModel;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.iv_photo) ImageView iv_photo;
    @BindView(R.id.price_view) PriceView price_view;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    @BindView(R.id.amountView) AmountView amountView;

    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_mask)
    TextView tv_mask;

    static {
        initJoinPoints();
    }

    // Static join point describing the itemView.setOnClickListener call site
    private static void initJoinPoints() {
        Factory factory = new Factory("SuperSelectViewHolder.java", SuperSelectViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 103);
    }

    public SuperSelectViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_super_select_item);
        cartViewModel = new CartViewModel();
    }

    /**
     * Forwards all three arguments to the base class unchanged.
     */
    @Override
    public void setData(SearchProductEntity data, int position, int totalCount) {
        super.setData(data, position, totalCount);
    }

    @Override
    public void setData(SearchProductEntity data) {
        // data must be non-null, since there is no guard and this first line dereferences it; the
        // same fixed resize query is appended to the icon URL.
        Glide.with(iv_photo).applyDefaultRequestOptions(new RequestOptions().override(iv_photo.getWidth(),iv_photo.getHeight())
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img))
                .load(data.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500").into(iv_photo);
        tv_title.setText(data.getName());

        price_view.setPrice(data.getLowestPrice());

        // Only a discount flag of exactly 1 shows the discount label and the struck-through price;
        // any other value hides both.
        if (data.getDiscountFlag() == 1) {
            tv_discount.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String newDiscount;
            // Decimals are dropped only for whole discounts: 7.5 gives "7.5", while 7.00 gives
            // "7".
            if(data.getDiscount().remainder(BigDecimal.ONE).floatValue()>0){
                newDiscount = data.getDiscount().floatValue()+"";
            }else {
                newDiscount = data.getDiscount().intValue()+"";
            }
            // discount_sign is appended only for app language "zh"; other languages use
            // StringUtil.getDiscountPercent.
            if(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")){
                String dis = newDiscount + getString(R.string.discount_sign);
                tv_discount.setText(dis);
            }
            else{
                tv_discount.setText(StringUtil.getDiscountPercent(newDiscount));
            }

            // The tax price is shown as a float string with no currency unit, so 12.50 becomes
            // "12.5".
            tv_scribing_price.setText(data.getTaxPrice().floatValue()+"");
        }else {
            tv_discount.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }

        // Any status other than 1 covers the card with the mask and its text.
        if (data.getStatus() != 1) {
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            tv_mask.setVisibility(View.GONE);
        }


        // The anonymous listener captures data, so each click opens the detail screen for the
        // entity bound when the listener was created.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override public void onClick(View __) {
                DishesDetailActivity.start(__.getContext(),data.getId());
            }
        };
        // The click listener is registered through the tracking aspect
        JoinPoint joinPoint = Factory.makeJP(staticPart0, this, itemView, listener);
        // The listener reaches itemView only through the closure, whose run calls
        // setOnClickListener_aroundBody0 with this holder, itemView, the listener and the join
        // point.
        try {
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SuperSelectViewHolder$AjcClosure1(new Object[]{this, itemView, listener, joinPoint})
                            .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // Any Throwable from the advice passes through rethrow unchanged, including checked
            // ones.
            throw rethrow(throwable);
        }

        // Tagging and binding happen after the click registration; the tag holds the same entity
        // that is passed to bindGoods.
        amountView.setTag(data);
        amountView.bindGoods(cartViewModel, data,false);



    }

    static final void setOnClickListener_aroundBody0(SuperSelectViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable escape without a throws
     * clause; the method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
