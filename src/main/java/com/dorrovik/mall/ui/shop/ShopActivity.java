/*
 * Shows one store's page: a header with store details and discount tags, a tab pager of dishes,
 * reviews and store info, and a cart bar. Startup reads shopId, dishesId and menuId from the
 * intent and asks the view model for the store. Each store result goes through initShopInfo, which
 * either redraws only the discount tags or runs the reorder path in buyAgain before
 * initListRunnable builds the tabs and header. Cart state comes from DataStore, as the server cart
 * on each store result and as local carts on resume and on cart-count changes, and is pushed into
 * shopCartView.
 */
package com.dorrovik.mall.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.adapter.TagsPagerAdapter;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartDelete;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.entity.data.ErrorGoods;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.entity.data.OrderErrorGoodsList;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.tracker.PageUploadUtils;
import com.dorrovik.mall.ui.SearchActivity;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.dorrovik.mall.ui.dialog.MerchantBusyDialog;
import com.dorrovik.mall.ui.dialog.MerchantCloseDialog;
import com.dorrovik.mall.ui.dialog.ShowSoldOutDialog;
import com.dorrovik.mall.utils.DiscountUtil;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.PlatformDiscountView;
import com.dorrovik.mall.widgets.SearchToolbar;
import com.dorrovik.mall.widgets.WxPayTagView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.behavior.AppBarStateChangeListener;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.utils.StatusBarCompat;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.tagView.TagsLayout;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShopActivity extends BaseActivity<ShopViewModel> {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.shopCartView)
    ShopCartView shopCartView;
    @BindView(R.id.tvShopName)
    TextView shopNameView;
    @BindView(R.id.monthSaleCountView)
    TextView monthSaleCountView;
    @BindView(R.id.shopLogoView)
    ImageView shopLogoView;
    @BindView(R.id.scoreView)
    TextView scoreView;
    @BindView(R.id.notificationView)
    TextView notificationView;
    @BindView(R.id.iv_shopImg)
    ImageView iv_shopImg;
    @BindView(R.id.payName)
    WxPayTagView payName;
    @BindView(R.id.platformTagLayout)
    TagsLayout platformTagLayout;
    @BindView(R.id.shopTagLayout)
    TagsLayout shopTagLayout;
    @BindView(R.id.textView21)
    TextView tvAverageMealTime;
    @BindView(R.id.discountsView)
    HRecyclerView discountsView;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.statusView)
    View statusView;

    private List<Fragment> fragments;
    private String[] tags;

    @BindView(R.id.toolBar)
    SearchToolbar toolbar;
    //定位到菜单时 AppBar 折叠的偏移量
    private int mCollapsHeight = 1500;


    @BindView(R.id.view_combinded_order_layout)
    FrameLayout view_combinded_order_layout;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @Override
    public boolean isStatusDark() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemForTheme(true);
        super.onCreate(savedInstanceState);
    }

    AutoTransition autoTransition;

    /**
     * Zero when the intent has no shopId; then no store is requested and a toast is shown instead.
     */
    private long shopId;
    private long dishesId;
    /**
     * Set by requestShopDetail before each request and read when the result arrives: true limits
     * initShopInfo and initListRunnable to redrawing the discount tags, false runs the reorder
     * check and the full page build.
     */
    private boolean isRefreshDiscount;
    private long menuId;
    private NetCart netCart;
    private boolean isExpand;
    private int width;

    @Override
    public void initView() {
        PageUploadUtils.pageEvent(1003);
        LoadingDialog.show(this,true);
        // Sizes the placeholder view to the full screen width and the status bar's height before
        // the toolbar is given it.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.width = (int) CommonUtils.getScreenInfo(this)[0];
        layoutParams.height = StatusBarCompat.getStatusBarHeight(this);
        statusView.setLayoutParams(layoutParams);
        toolbar.setStatusView(statusView);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent1));
        toolbar.bindAppbarLayout(appBarLayout);
        // Fades the header image as the bar collapses: at alpha 0.4 the image is drawn at 0.6, and
        // at 0.1 or below it stays fully opaque.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float alpha) {
                if (alpha > 0.1) {
                    iv_shopImg.setAlpha(1 - alpha);
                } else {
                    iv_shopImg.setAlpha(1);
                }
            }
        });
        fragments = new ArrayList<>();
        tags = getResources().getStringArray(R.array.shop_tabs);
        // The second tab title is a format template; it starts filled with 0 and setCommentCount
        // later replaces it with the real review count.
        tags[1] = String.format(tags[1], 0);
        // Each id falls back to 0 when the extra is missing; a dishesId or menuId of 0 means no
        // item to jump to.
        shopId = getIntent().getLongExtra("shopId", 0);
        dishesId = getIntent().getLongExtra("dishesId", 0);
        menuId = getIntent().getLongExtra("menuId", 0);
        if (shopId != 0) {
            // Fires for every store result, not just the first, so each reload repeats the header
            // work, the server cart fetch and the optional collapse.
            mViewModel.getShopLiveData().observe(this, new Observer<Shop>() {
                @Override
                public void onChanged(Shop shop) {
                    initShopInfo(shop);
                    // Only cart entries whose store id equals this page's shopId update the cart
                    // bar; carts of other stores in the reply are ignored.
                    DataStore.getInstance().requestTakeAwayServerCart(new ZSubscriber<TakeAwayCartEntity>() {
                        @Override
                        public void accept(TakeAwayCartEntity t) throws Throwable {
                            if (t != null && t.getShoppingCartStoreVOList() != null && t.getShoppingCartStoreVOList().size() > 0) {
                                for (int i = 0; i < t.getShoppingCartStoreVOList().size(); i++) {

                                    if (t.getShoppingCartStoreVOList().get(i).getStoreId() == shopId) {
                                        updateCatInfo(t.getShoppingCartStoreVOList().get(i));
                                    }
                                }
                            }
                        }
                    });
                    // When the page was opened for a menu, the app bar is collapsed by pushing its
                    // offset up by mCollapsHeight; the catch keeps a layout-params cast failure
                    // from stopping the page.
                    try {
                        if (menuId > 0) {
                            ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
                            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) params;
                            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                            if (behavior instanceof AppBarLayout.Behavior) {
                                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                                appBarLayoutBehavior.setTopAndBottomOffset(-mCollapsHeight);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The first request passes false, so the result takes the reorder check and full page
            // build, not the discount-only redraw.
            requestShopDetail(false);
        } else {
            Toast.makeText(this, ResourceUtil.getResString(R.string.shop_id_not_0), Toast.LENGTH_SHORT).show();
        }

        // The store loads asynchronously, so a tap before the first result does nothing.
        toolbar.setSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShop != null) {
                    SearchActivity.start(v.getContext(), 3, mShop.getId(), "" + mShop.getType());
                }
            }
        });


        showErrorGoods();
        // The combined-order banner shows while the stored flag is unset or true and
        // CurrencyUnitUtil.isIn() is false; tapping the banner opens the tip dialog.
        if (MmkvUtil.getBoolean("combindedOrderTip",true) && (!CurrencyUnitUtil.isIn())){
            view_combinded_order_layout.setVisibility(View.VISIBLE);
            view_combinded_order_layout.setOnClickListener(new CombinedTipClickListener(this));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view_combinded_order_layout.setVisibility(View.GONE);
                    // Persisting false keeps the banner hidden on later visits, since the check
                    // above reads this key at startup.
                    MmkvUtil.put("combindedOrderTip",false);
                }
            });
        }else {
            view_combinded_order_layout.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is stored before the request because the view model answers through the LiveData
     * observed in initView, which reads it on arrival.
     */
    public void requestShopDetail(boolean isRefreshDiscount) {
        this.isRefreshDiscount = isRefreshDiscount;
        mViewModel.requestShopDetail(shopId);
    }

    /**
     * Tab 1 holds the reviews page, matching the evaluation fragment added second in
     * initListRunnable; the null check covers calls made before the tabs exist.
     */
    public void setCommentCount(int count) {
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setText(getString(R.string.evaluate_amount, count));
        }
    }

    @Override
    public void initData() {
        // The cart bar shares this page's view model.
        shopCartView.setCartViewModel(mViewModel);
    }

    /**
     * 再来一单
     */
    private void buyAgain() {
        // Reorder path: only when the intent carries goodsInfoList are the old order's items
        // re-added; every other branch goes straight to building the page.
        if (getIntent().getExtras().containsKey("goodsInfoList")) {
            ArrayList<OrderDetail.GoodsInfo> goodInfoList = getIntent().getParcelableArrayListExtra("goodsInfoList");
            NetCarts carts = DataStore.getInstance().getNetCarts();
            if (carts != null) {
                NetCart netCart = carts.getCartByShop(mShop.getId());
                if (netCart != null) {
                    // Calls clean on this store's cart and adds the reorder items only once that
                    // call succeeds.
                    DataStore.getInstance().getNetCarts().clean(netCart, new ZSubscriber<CartDelete>() {
                        @Override
                        public void accept(CartDelete t) throws Throwable {
                            buyAgainAddToCart(goodInfoList);
                        }

                        @Override
                        public void onError(Throwable t) {
                            // If clearing fails, the items are not re-added and the page is built
                            // as is.
                            super.onError(t);
                            initListRunnable.run();
                        }
                    });
                } else {
                    // No existing cart for this store, so the items are added directly.
                    buyAgainAddToCart(goodInfoList);
                }
            } else {
                // With no local carts loaded, the reorder items are not added and only the page is
                // built.
                initListRunnable.run();
            }
        } else {
            initListRunnable.run();
        }
    }

    private void buyAgainAddToCart(ArrayList<OrderDetail.GoodsInfo> goodsInfos) {
        // The loading dialog stays up until TakeAwayCartSubscriber dismisses it once the final
        // server cart reply arrives.
        LoadingDialog.show(this);
        // Copies the list so later changes to the caller's list do not affect the emitted items.
        Observable<OrderDetail.GoodsInfo> observable1 = Observable.fromIterable(new ArrayList<>(goodsInfos));
        // Zipping with a 200 ms interval spaces the add requests out: item n is paired with tick n
        // and sent about (n+1) times 200 ms after subscribing.
        Observable<Long> observable2 = Observable.interval(200, TimeUnit.MILLISECONDS);
        Observable.zip(observable1, observable2, (o1, o2) -> {
            // Each pair adds one ordered item to the take-away cart with its product, sku,
            // quantity, price and display fields; the tick value is passed downstream.
            DataStore.getInstance().getNetCarts().addToTakeAwayCart((CartViewModel) mViewModel, mShop.getId(), mShop.getMerchantId(), 1, o1.getQuantity(), o1.getProductId(), o1.getSkuId(), o1.getQuantity(), o1.getPrice(), o1.getProductPic(), o1.getProductDesc(), o1.getProductName(), null, null);
            return o2;
        }).subscribe(time -> {
            // Ticks run 0, 1, 2, so with three items the last add has tick 2, which meets 3 - 1;
            // one second later the server cart is fetched and the page is built.
            if (time >= goodsInfos.size() - 1) {
                toolbar.postDelayed(() -> {
                    DataStore.getInstance().requestTakeAwayServerCart(new TakeAwayCartSubscriber(this));
                }, 1000);
            }
        });
    }


    /**
     * Null until the first store result arrives; onResume, the search tap and updateCatInfo check
     * for that.
     */
    protected Shop mShop;

    private void initShopInfo(Shop shop) {
        mShop = shop;
        // Tells observers of the SHOP_REFRESH channel that store data has been reloaded; the value
        // itself is an empty string.
        LiveDataBus.get().with("SHOP_REFRESH", String.class).postValue("");
        // A business status other than 1 shows the closed dialog with the first business-time
        // entry, so that list must be non-empty here; otherwise an order status of 0 shows the
        // busy dialog.
        if (this.mShop.getStoreBusinessStatus() != 1) {
            MerchantCloseDialog merchantCloseDialog = new MerchantCloseDialog(this);
            merchantCloseDialog.setBusinessTime(shop.getBusinessTimeDtos().get(0));
            merchantCloseDialog.show();
        } else if (this.mShop.getStoreOrderStatus() == 0) {
            MerchantBusyDialog merchantBusyDialog = new MerchantBusyDialog(this);
            merchantBusyDialog.show();
        }

        // The pay tag shows only when online pay is supported (value 1) and the build is not the
        // Google channel; a missing pay name is shown as an empty string.
        if (!(mShop.getSupportOnlinePay() == 1 && !AppUtils.isGoogleChannel(this))) {
            payName.setVisibility(View.GONE);
        } else {
            payName.setVisibility(View.VISIBLE);
            payName.setPayName(TextUtils.isEmpty(mShop.getSupportOnlinePayName()) ? "" : mShop.getSupportOnlinePayName());
        }

        // Runs on every shop result. A discount refresh only redraws the tags; otherwise buyAgain
        // and the page build follow.
        setCommentCount(mShop.getStoreCommentNum());

        // The refresh case skips the reorder check and the one-time page build and only redraws
        // the discount tags.
        if (isRefreshDiscount) {
            initListRunnable.run();
        } else {
            buyAgain();
        }
    }

    private void updateCartInfoPre() {
        NetCarts localCarts = DataStore.getInstance().getNetCarts();
        // With no local carts at all, the cart bar is collapsed and cleared.
        if (localCarts == null || localCarts.getCartList() == null || localCarts.getCartList().size() <= 0) {
            shopCartView.hideCartDetail();
            shopCartView.setEmpty();
            return;
        }
        for (int i = 0; i < localCarts.getCartList().size(); i++) {
            // A null cart for this store is passed on as well; updateCatInfo shows the empty state
            // for it.
            updateCatInfo(localCarts.getCartByShop(mShop.getId()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped before the first store result, since the cart lookup needs the store id.
        if (mShop != null) {
            updateCartInfoPre();
        }
    }

    public void updateDiscountInfo(List<Discount> discountList) {
        // A null or empty list leaves the existing tags untouched.
        if (discountList != null && discountList.size() > 0) {
            List<Discount> shopDiscountList = new ArrayList<>();
            List<Discount> platformDiscountList = new ArrayList<>();
            for (int i = 0; i < discountList.size(); i++) {
                // Type 1 goes to the store's own tag row and every other type to the platform row;
                // for types [1, 2, 1] that gives two store tags and one platform tag.
                if (discountList.get(i).getDiscountType() == 1) {
                    shopDiscountList.add(discountList.get(i));
                } else {
                    platformDiscountList.add(discountList.get(i));
                }

            }
            // Both rows are cleared first so a discount refresh replaces the tags instead of
            // appending to them.
            platformTagLayout.removeAllViews();
            shopTagLayout.removeAllViews();
            for (int i = 0; i < shopDiscountList.size(); i++) {
                TextView tv = getShopDiscountView();
                tv.setText(DiscountUtil.getDiscountName(this, shopDiscountList.get(i)));
                shopTagLayout.addView(tv);
            }
            for (int i = 0; i < platformDiscountList.size(); i++) {
                PlatformDiscountView platformDiscountView = new PlatformDiscountView(this);
                platformDiscountView.setData(platformDiscountList.get(i));
                platformDiscountView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
                platformTagLayout.addView(platformDiscountView);
            }
        }
    }

    private TextView getShopDiscountView() {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        // Padding is in pixels and the text size in scaled pixels, so the tag's padding does not
        // scale with the user's font setting.
        textView.setPadding(20, 5, 20, 5);
        textView.setTextSize(12);
        textView.setTextColor(getResources().getColor(R.color.color10));
        textView.setBackground(getDrawable(R.drawable.bg_stoke_solid_red_r4));
        return textView;
    }

    /**
     * Does nothing before the store is loaded. A null or empty cart shows the empty state;
     * otherwise the cart is stamped with this store's id before it is shown.
     */
    public void updateCatInfo(NetCart netCart) {
        if (mShop != null) {
            if (netCart == null || netCart.isEmpty()) {
                shopCartView.setEmpty();
            } else {
                netCart.setStoreId(mShop.getId());
                shopCartView.setData(netCart);
            }
            // The busy state follows the store's order status, even when the cart is empty.
            shopCartView.setBusy(mShop.getStoreOrderStatus() == 0);
        }
    }


    /**
     * Builds the page, reached from the reorder branches, TakeAwayCartSubscriber, or the discount
     * refresh. Only the discount tags are redrawn when isRefreshDiscount is true; otherwise the
     * pager, header and observers are set up.
     */
    Runnable initListRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isRefreshDiscount) {
                shopCartView.setShop(mShop);
                toolbar.setShop(mShop, mViewModel);

                // Type 1 stores use the supermarket layout, and only that layout receives the dish
                // id, menu id and store menu list from here.
                if (mShop.getType() == 1) {
                    AllDishesSupermarketFragment supermarketFragment = AllDishesSupermarketFragment.newInstance();
                    supermarketFragment.setDishId(dishesId);
                    supermarketFragment.setMenuId(menuId);
                    supermarketFragment.setMenuIndex(mShop.isMenuIndexLarge(menuId));
                    supermarketFragment.setStoreMenuDtos(mShop.getStoreMenuDtoList());
                    fragments.add(supermarketFragment);
                } else {
                    AllDishesFragment allDishesFragment = AllDishesFragment.newInstance();
                    fragments.add(allDishesFragment);
                }

                // Fragment order must match the tab titles: dishes at 0, reviews at 1, store info
                // at 2.
                EvaluationFragment evaluationFragment = EvaluationFragment.newInstance();
                fragments.add(evaluationFragment);
                ShopInfoFragment shopInfoFragment = ShopInfoFragment.newInstance();
                fragments.add(shopInfoFragment);
                TagsPagerAdapter adapter = new TagsPagerAdapter(getSupportFragmentManager(), tags, fragments);
                // A limit of 3 keeps the other two pages alive beside the visible one, so
                // switching tabs does not rebuild them.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                // The starting tab comes from the index extra; the default 0 opens the dishes tab.
                int index = getIntent().getIntExtra("index", 0);
                viewPager.setCurrentItem(index);


                // Appends a resize query to the image URL so a scaled image is fetched; with no
                // background URL the header shows the main color instead.
                if (!TextUtils.isEmpty(mShop.getBackgroundUrl()))
                    Glide.with(iv_shopImg).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img)).load(mShop.getBackgroundUrl() + "?x-oss-process=image/resize,h_800,w_1000").into(iv_shopImg);
                else
                    iv_shopImg.setBackgroundColor(getResources().getColor(R.color.main));
                Glide.with(shopLogoView).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img)).load(mShop.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500").into(shopLogoView);

                shopNameView.setText(mShop.getName());
                tvAverageMealTime.setText(String.format(getString(R.string.average_meal_time), mShop.getAverageChuCanTime()));
                if (mShop.isNewStore()) {
                    scoreView.setText(getString(R.string.new_merchant));
                } else {
                    // Formats stars to one decimal, so 4.56 becomes 4.6; new stores show a label
                    // instead of a score.
                    scoreView.setText(String.format("%.1f", mShop.getStars()));
                }
                // The monthly sale count is set only when above zero; otherwise the view keeps its
                // layout text.
                if (mShop.getMonthOrderNum() > 0) {
                    monthSaleCountView.setText(getString(R.string.month_count_sale, mShop.getMonthOrderNum()));
                }
                if (!TextUtils.isEmpty(mShop.getNotice())) {
                    notificationView.setText(getString(R.string.mall_notice, mShop.getNotice()));
                } else {
                    // INVISIBLE rather than GONE, so an empty notice still takes up its space in
                    // the header.
                    notificationView.setVisibility(View.INVISIBLE);
                }
                // Every cart-count change re-reads the local carts into the cart bar.
                mViewModel.getCartCountLiveData().observe(ShopActivity.this, s -> {
                    updateCartInfoPre();
                });

                // Stores the chat user id on the current store object whenever the view model
                // publishes it.
                mViewModel.withMutable("requestIMUserIdByShop", String.class).observe(ShopActivity.this, s -> mShop.setImUserId(s));
            }
            // Runs in both the full build and the refresh case.
            updateDiscountInfo(mShop.getDiscounts());
        }
    };


    private OrderErrorGoodsList mOrderErrorGoodsList;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_shop;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The short start overloads all pass their values to the five-argument version with the unused
     * ids and lists set to 0 or null.
     */
    public static void start(Context context, long shopId) {
        start(context, shopId, 0, null, null);
    }

    public static void start(Context context, long shopId, long dishesId) {
        start(context, shopId, dishesId, null, null);
    }

    public static void start(Context context, long shopId, List<OrderDetail.GoodsInfo> goodsInfos) {
        start(context, shopId, 0, (ArrayList<OrderDetail.GoodsInfo>) goodsInfos, null);
    }

    public static void start(Context context, long shopId, long dishesId, List<ErrorGoods> errorGoods) {
        start(context, shopId, dishesId, null, (ArrayList<ErrorGoods>) errorGoods);
    }

    /**
     * The only start overload that sets menuId; it adds no reorder or sold-out lists.
     */
    public static void start(Context context, long shopId, long dishesId, long menuId) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("dishesId", dishesId);
        intent.putExtra("menuId", menuId);
        context.startActivity(intent);
    }

    public static void start(Context context, long shopId, long dishesId, ArrayList<OrderDetail.GoodsInfo> goodsInfos, ArrayList<ErrorGoods> errorGoods) {
        Intent intent = new Intent(context, ShopActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("dishesId", dishesId);
        // Lists are attached only when not empty, so the page checks for the key alone to decide
        // whether to reorder or show sold-out items.
        if (!CodeUtil.isEmpty(goodsInfos)) {
            intent.putParcelableArrayListExtra("goodsInfoList", goodsInfos);
        }
        if (!CodeUtil.isEmpty(errorGoods)) {
            intent.putParcelableArrayListExtra("errorGoodsList", errorGoods);
        }
        context.startActivity(intent);
    }

    /**
     * Null until the first store result arrives.
     */
    public Shop getShop() {
        return mShop;
    }

    public long getDishesId() {
        return dishesId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Before the pager is built there are no fragments to forward to.
        if (fragments == null) {
            return;
        }
        // Forwards the result to the fragment of the visible page only.
        Fragment fragment = fragments.get(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Opens the store with a sold-out list and no dish to jump to; the int store id is widened to
     * long.
     */
    public static void buyAgain(Context context, int storeId, List<ErrorGoods> errorGoods) {
        start(context, storeId, 0, errorGoods);
    }

    private void showErrorGoods() {
        if (getIntent().getExtras().containsKey("errorGoodsList")) {
            ArrayList<ErrorGoods> goodInfoList = getIntent().getParcelableArrayListExtra("errorGoodsList");
            // Sold-out items are mapped to cart goods carrying only a name and picture, and the
            // dialog is shown only for a non-empty list.
            ShowSoldOutDialog dialog = new ShowSoldOutDialog(ShopActivity.this, R.layout.dialog_show_sold_out_goods, false);
            if (goodInfoList != null && goodInfoList.size() > 0) {
                List<CartGoods> cartGoodsList = new ArrayList<>();
                for (int i = 0; i < goodInfoList.size(); i++) {
                    CartGoods g = new CartGoods();
                    g.setProductName(goodInfoList.get(i).productName);
                    g.setProductPic(goodInfoList.get(i).img);
                    cartGoodsList.add(g);
                }
                dialog.setData(cartGoodsList);
                dialog.show();
            }
        }
    }

    /**
     * Animates the next layout changes inside viewGroup over 200 ms; the transition is kept in a
     * field so it can be reached later.
     */
    private void beginDelayedTransition(ViewGroup viewGroup, Transition.TransitionListener listener) {
        autoTransition = new AutoTransition();
        autoTransition.setDuration(200);
        if (listener != null)
            autoTransition.addListener(listener);
        TransitionManager.beginDelayedTransition(viewGroup, autoTransition);
    }

    /**
     * Converts dp to pixels with rounding: at density 3, 10 dp gives 30.5, truncated to 30.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Converts pixels to dp with rounding: at density 3, 31 px gives 10.33 plus 0.5, truncated to
     * 10.
     */
    private int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
