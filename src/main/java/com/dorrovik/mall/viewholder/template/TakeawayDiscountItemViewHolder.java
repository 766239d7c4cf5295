/*
 * Shows one discounted takeaway item in a list row and lets the user add it to the takeaway cart
 * or open its detail page. The constructor finds the hosting MainActivity, either directly or
 * behind a ContextThemeWrapper, and takes its takeaway fragment from it. Both click listeners are
 * registered there, once per holder. setData fills the row from ContentData and separately
 * requests the full Dishes record, which is kept in mDishes only while the holder is still bound
 * to the same data. The add button reads mDishes, so it does nothing until that request has
 * returned.
 */
package com.dorrovik.mall.viewholder.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.ui.TakeawayFragment;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;

public class TakeawayDiscountItemViewHolder extends RecyclerViewHolder<ContentData> {
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.price)
    PriceView mPriceView;
    @BindView(R.id.amountView)
    TextView amountView;
    TakeawayFragment takeawayFragment;
    MainActivity mainActivity;
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    public TakeawayDiscountItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_scale_discount_child_item);
        // Only these two context shapes are recognised; with any other host, mainActivity and
        // takeawayFragment stay null and the add button does nothing.
        if (parent.getContext() instanceof MainActivity) {
            mainActivity = (MainActivity) parent.getContext();
        } else if (parent.getContext() instanceof ContextThemeWrapper) {
            ContextThemeWrapper wrapper = (ContextThemeWrapper) parent.getContext();
            if (wrapper.getBaseContext() instanceof MainActivity) {
                mainActivity = (MainActivity) wrapper.getBaseContext();
            }
        }
        if (mainActivity != null) {
            takeawayFragment = mainActivity.getTakeawayFragment();
        }
        // The animation runs first and the cart is only changed in its end callback, so the item
        // is added after the animation finishes.
        amountView.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                if(ClickUtils.isFastClick()) {
                    // A null takeawayFragment also covers a null mainActivity, because the
                    // fragment is only looked up when the activity was found. mDishes is null
                    // until the detail request from setData has succeeded.
                    if (takeawayFragment != null && mDishes != null && !CodeUtil.isEmpty(mDishes.getSkuList())) {
                        mainActivity.playAddToCartAnimation(amountView, new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Only the first SKU in the dish's list is added from this row.
                                Sku sku = mDishes.getSkuList().get(0);
                                if (sku != null) {
                                    CartGoods cartGoods = DataStore.getInstance().getNetCarts().getCartGoods(mDishes.getId(), sku.getId(), "");
                                    // Caps the cart at the SKU's maximum: with a maximum of 5 and
                                    // 5 already in the cart the toast shows, while with 4 one more
                                    // is added, making 5. A missing cart entry counts as none.
                                    if (cartGoods != null && cartGoods.getQuantity() >= sku.getMaxNumber()) {
                                        ToastUtils.showToast(getString(R.string.over_max, mDishes.getName(sku), sku.getMaxNumber()));
                                    } else {
                                        // Adds exactly one unit, and uses the dish's main picture
                                        // when the SKU has no picture URL.
                                        DataStore.getInstance().getNetCarts().addToTakeAwayCart(takeawayFragment.getViewModel(), mDishes.getStoreId(), mDishes.getMerchantId(), mDishes.getMinNumber(), mDishes.getMaxNumber(), mDishes.getId(), sku.getId(), 1,
                                                sku.getPrice(), TextUtils.isEmpty(sku.getPicUrl()) ? mDishes.getMainImg().getPicUrl() : sku.getPicUrl(), mDishes.getDescription(), mDishes.getName(sku), null, null
                                        );
                                    }
                                } else {
                                    ToastUtils.showFailToast(R.string.lost_sku);
                                }
                            }
                        });
                    }
                }
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Uses the foreground activity from the application's lifecycle tracker, not
                    // the holder's context; the FragmentActivity cast and any other exception in
                    // this block are caught and only printed.
                    Activity curActivity = BaseApplication.getInstance().getLifecycleCallbacks().current();
                    LoadingDialog.show((FragmentActivity) curActivity);
                    // Fetches the dish again on every tap, independently of mDishes, and opens
                    // ShopActivity with its store and dish ids; the loading dialog is dismissed on
                    // both success and error.
                    HttpMethods.getInstance().requestDishDetail(getItemData().getContentId(), new ZSubscriber<Dishes>() {
                        @Override
                        public void accept(Dishes dishes) throws Throwable {
                            LoadingDialog.dismiss(curActivity);
                            ShopActivity.start(curActivity, dishes.getStoreId(), dishes.getId());
                        }
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            LoadingDialog.dismiss(curActivity);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Full dish record for the bound item, filled asynchronously by setData; it stays null while
     * loading or when the request fails.
     */
    Dishes mDishes;
    /**
     * The currently bound data, compared by identity so that responses meant for an earlier
     * binding can be dropped.
     */
    ContentData mBoundData;

    @Override
    public void setData(ContentData data) {
        CurrencyUnitUtil.updateUnit(data.getCurrencyName());
        // Cleared before the new request so that a recycled holder cannot add the previous item to
        // the cart.
        mDishes = null;
        mBoundData = data;
        HttpMethods.getInstance().requestDishDetail(data.getContentId(), new ZSubscriber<Dishes>() {
            @Override
            public void accept(Dishes dishes) throws Throwable {
                // If the holder was rebound from A to B before A's response arrived, mBoundData is
                // B and A's dishes are discarded.
                if (mBoundData == data) {
                    mDishes = dishes;
                }
            }
        });
        tv_sub.setText(data.getProductDesc());
        Logger.d("o>>"+data.toString());
        // Appends a resize query (height 300, width 500) to the picture URL; the default image
        // shows while loading and on error.
        Glide.with(mIv).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)).load(data.getPicUrl()+"?x-oss-process=image/resize,h_300,w_500").into(mIv);
        mTv.setText(data.getTitle());
        mPriceView.setCurrency(CurrencyUnitUtil.checkUnit(data.getCurrencyName()));
        mPriceView.setPrice(data.getProductPrice());
    }
}
