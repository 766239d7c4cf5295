/*
 * Binds one SearchProductEntity to a product row: image, name, lowest price, an unavailable mask,
 * an optional discount label with a struck-through tax price, and a cart quantity widget. setData
 * fills the fields that SuperMoreProductResultViewHolder_ViewBinding assigned, then registers a
 * click listener that opens the detail screen. That registration goes through AopAspect with a
 * SuperMoreProductResultViewHolder$AjcClosure1, whose run calls setOnClickListener_aroundBody0 to
 * make the real setOnClickListener call. All holders share the static cartViewModel.
 */
package com.dorrovik.mall.supermarket.vh;

import android.content.Context;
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
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SuperMoreProductResultViewHolder extends RecyclerViewHolder<SearchProductEntity> {
    /**
     * Describes the setOnClickListener call site; it is set once in the static initializer and
     * used to build each join point in setData.
     */
    private static JoinPoint.StaticPart staticPart0;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.unit)
    PriceView mPriceView;
    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView  tv_scribing_price;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    Context mContext;
    /**
     * Static, so all holders share it; each constructor replaces it, and every later setData binds
     * through the newest instance.
     */
    public  static CartViewModel cartViewModel;

    static {
        initJoinPoints();
    }

    // Static join point describing the itemView.setOnClickListener call site
    private static void initJoinPoints() {
        Factory factory = new Factory("SuperMoreProductResultViewHolder.java", SuperMoreProductResultViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 110);
    }

    public SuperMoreProductResultViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_super_product_item);
        mContext=parent.getContext();
        cartViewModel = new CartViewModel();
    }
    @Override
    public void setData(SearchProductEntity entity) {
        // A null entity leaves every view showing whatever it last displayed.
        if(entity == null){
            return;
        }
        Logger.e("name==="+entity.getName());
        // Placeholder and error both use the default image, and a fixed resize query is appended
        // to the icon URL.
        Glide.with(mIv).applyDefaultRequestOptions(new RequestOptions().override(mIv.getWidth(),mIv.getHeight())
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img))
                .load(entity.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500").into(mIv);
        mTv.setText(entity.getName());
        mPriceView.setPrice(entity.getLowestPrice());
        // Any status other than 1 shows the mask and its text.
        if (entity.getStatus() != 1) {
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            tv_mask.setVisibility(View.GONE);
        }
        if(entity.getDiscountFlag() ==1){
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            // The OR keeps the paint's existing flags; the else branch hides this view but never
            // clears the strike-through flag.
            tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String newDiscount;
            // A fractional discount keeps its decimals and a whole one drops them: 8.5 has
            // remainder 0.5 and gives "8.5", while 8.00 has remainder 0 and gives "8".
            if(entity.getDiscount().remainder(BigDecimal.ONE).floatValue()>0){
                newDiscount = entity.getDiscount().floatValue()+"";
            }else {
                newDiscount = entity.getDiscount().intValue()+"";
            }
            // The sign string is appended only when the app language is exactly "zh"; any other
            // language goes through StringUtil.getDiscountPercent.
            if(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")){
                String dis = newDiscount + getString(R.string.discount_sign);
                tvDiscountStyle.setText(dis);
            }
            else{
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(newDiscount));
            }

            tv_scribing_price.setText(CurrencyUnitUtil.getUnit()+ PriceFormatUtil.format(entity.getTaxPrice()));
        }else {
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }
        // The entity is stored as the widget's tag before bindGoods ties it to the shared cart
        // model.
        amountView.setTag(entity);
        amountView.bindGoods(cartViewModel, entity,false);
        View.OnClickListener listener = __ -> {
            DishesDetailActivity.start(__.getContext(),entity.getId());
        };
        // The click listener is registered through the tracking aspect
        JoinPoint joinPoint = Factory.makeJP(staticPart0, this, itemView, listener);
        try {
            // In this method the listener reaches itemView only through the closure, whose run
            // calls setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SuperMoreProductResultViewHolder$AjcClosure1(new Object[]{this, itemView, listener, joinPoint})
                            .linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable throwable) {
            // The advice is declared to throw Throwable; rethrow passes it on unchanged, and the
            // leading throw marks the statement as never completing.
            throw rethrow(throwable);
        }
    }

    static final void setOnClickListener_aroundBody0(SuperMoreProductResultViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Casting to the type parameter lets a checked Throwable leave without a throws clause; the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
