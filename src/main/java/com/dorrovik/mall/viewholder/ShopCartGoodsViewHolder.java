/*
 * Shows one cart line: image, name, attribute text, price and a quantity control tied to a
 * CartViewModel. setCartViewModel and setMerchantId should be called before setData, which hands
 * the view model to AmountView and derives the goods' self-store flag from the merchant id. A mask
 * covers the row when the goods' status is not 1. Each bind resets the mask's click listener to
 * null through AopAspect and a ShopCartGoodsViewHolder$AjcClosure1.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ShopCartGoodsViewHolder extends RecyclerViewHolder<CartGoods> {
    private static JoinPoint.StaticPart staticPart0;

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.descView)
    TextView descView;
    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.salePriceView)
    PriceView salePriceView;
    @BindView(R.id.maskView)
    ConstraintLayout maskView;
    @BindView(R.id.bottomGapView)
    View bottomGapView;

    /**
     * This view model is passed to AmountView on every bind. If it was never set, null is passed.
     */
    private CartViewModel cartViewModel;
    /**
     * A merchant id of 0 marks the goods as self store. For example, 0 gives setSelfStore(true)
     * and 42 gives false.
     */
    private long merchantId;

    static {
        initJoinPoints();
    }

    // Static join point describing the tracked setOnClickListener call
    private static void initJoinPoints() {
        Factory factory = new Factory("ShopCartGoodsViewHolder.java", ShopCartGoodsViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 61);
    }

    public void setCartViewModel(CartViewModel viewModel) {
        cartViewModel = viewModel;
    }

    public void setMerchantId(long merchantId){
        this.merchantId = merchantId;
    }

    public ShopCartGoodsViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_shop_item_goods);
    }

    static final void setOnClickListener_aroundBody0(ShopCartGoodsViewHolder holder, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    @Override
    public void setData(CartGoods cartGoods) {
        try {
            // Clears the mask's click listener through the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, maskView, (Object) null);
            Object[] state = {this, maskView, null, point};
            AopAspect.aspectOf().setOnClickListenerAround(new ShopCartGoodsViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112), null);
            // Status 1 hides the mask. Any other status shows it over the row.
            maskView.setVisibility(cartGoods.getStatus() == 1 ? View.GONE : View.VISIBLE);
            // The gap shows only under the last item. With 5 items, only position 4 shows it. This
            // needs the holder to be attached to an adapter.
            bottomGapView.setVisibility(getBindingAdapterPosition() == getBindingAdapter().getItemCount()-1 ? View.VISIBLE : View.GONE);
            // The row's tag carries the product id of the goods bound here.
            itemView.setTag(cartGoods.getProductId());

            titleView.setText(cartGoods.getProductName());

            descView.setText(CartGoods.convertAttributeValuesToString(cartGoods.getAttrValue()));
            salePriceView.setPrice(cartGoods.getPrice());

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img);
            // The picture URL gets a fixed query asking for a 500 by 300 resize. The default image
            // covers loading and errors.
            Glide.with(imageView).applyDefaultRequestOptions(options).load(cartGoods.getProductPic()+"?x-oss-process=image/resize,h_300,w_500").into(imageView);

            // This writes the flag into the cart goods object itself, so AmountView sees it in the
            // next step.
            cartGoods.setSelfStore(merchantId==0);

            // This comes last so AmountView receives the goods with its self-store flag already
            // set.
            amountView.bindCartGoods(cartViewModel,cartGoods);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception pass without a throws clause. The
        // RuntimeException return type lets setData write throw rethrow(...).
        throw (T) thrown;
    }
}
