/*
 * Shows one product of a searched store as a list cell: image, name, lowest price and a mask when
 * the product is not in status 1. Store id, store business and order status, and type are set from
 * outside through setters. They are read only when the cell is tapped, where they decide whether
 * the tap opens anything and which screen it opens. The click listener is not set directly:
 * setData packs holder, itemView, listener and a join point into an AjcClosure1 and hands it to
 * AopAspect.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.supermarket.ui.SuperClassifiActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SearchStoreShopItemViewHolder extends RecyclerViewHolder<SearchStoreEntity.ProductListBean> {
    /**
     * Describes the tracked setOnClickListener call. It is built once in the static initializer,
     * before any instance reaches setData.
     */
    private static JoinPoint.StaticPart staticPart0;

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.price)
    PriceView priceView;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    /**
     * This store id is passed to ShopActivity when type is not 1.
     */
    private long storeId;
    /**
     * Chooses the screen a tap opens: 1 opens SuperClassifiActivity, and any other value opens
     * ShopActivity.
     */
    private int type;

    static {
        initJoinPoints();
    }

    // Static join point describing the tracked setOnClickListener call
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchStoreShopItemViewHolder.java", SearchStoreShopItemViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 86);
    }

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public SearchStoreShopItemViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_search_shop_goods_item);
    }

    /**
     * A tap does anything only when this is 1 and storeOrderStatus is not 0. For example, 1 and 0
     * leaves the tap ignored.
     */
    private int storeBusinessStatus;
    private int storeOrderStatus;

    public int getStoreBusinessStatus() {
        return storeBusinessStatus;
    }

    public void setStoreBusinessStatus(int storeBusinessStatus) {
        this.storeBusinessStatus = storeBusinessStatus;
    }

    public int getStoreOrderStatus() {
        return storeOrderStatus;
    }

    public void setStoreOrderStatus(int storeOrderStatus) {
        this.storeOrderStatus = storeOrderStatus;
    }

    @Override
    public void setData(SearchStoreEntity.ProductListBean product) {
        try {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img);
            // The icon URL gets a fixed query asking for a 500 by 300 resize. The default image
            // shows while loading and on error.
            Glide.with(mIv).applyDefaultRequestOptions(options).load(product.getIconUrl()+"?x-oss-process=image/resize,h_300,w_500").into(mIv);

            mTv.setText(product.getName());
            // The price goes through its text form before parseFloat. A value whose text is not a
            // number makes parseFloat throw, and the catch below passes that on.
            float price = TextUtils.isEmpty("" + product.getLowestPrice()) ? 0 : Float.parseFloat("" + product.getLowestPrice());
            priceView.setPrice(price);

            // Status 1 hides both the mask and its text. Any other value, such as 0, shows them.
            if (product.getStatus() != 1) {
                mask.setVisibility(View.VISIBLE);
                tv_mask.setVisibility(View.VISIBLE);
            } else {
                mask.setVisibility(View.GONE);
                tv_mask.setVisibility(View.GONE);
            }
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fields are read at tap time, not at bind time, so setter calls made after
                    // setData still take effect.
                    if (storeBusinessStatus ==1&&storeOrderStatus!=0){
                        if (type == 1) {
                            // The supermarket category id and id come from the holder's current
                            // item data, looked up when the tap happens.
                            SuperClassifiActivity.startActivity(itemView.getContext(), SearchStoreShopItemViewHolder.this.getItemData().getSupermarketCategoryId(), SearchStoreShopItemViewHolder.this.getItemData().getId());
                        } else {
                            ShopActivity.start(itemView.getContext(), SearchStoreShopItemViewHolder.this.storeId, SearchStoreShopItemViewHolder.this.getItemData().getId());
                        }
                    }
                }
            };
            // The listener is registered through the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, itemView, listener);
            Object[] state = {this, itemView, listener, point};
            // The aspect receives the closure and the listener. The listener is only registered
            // when the closure's run calls setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(new SearchStoreShopItemViewHolder$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * This is the body the closure runs. It sets the listener on the view it is given, which is
     * itemView here.
     */
    static final void setOnClickListener_aroundBody0(SearchStoreShopItemViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
