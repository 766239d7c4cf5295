/*
 * Activity for a travel-type shop page. initView reads shopId, dishesId and menuId from the
 * intent, observes the view model's shop-detail LiveData and requests the detail; each delivered
 * detail goes through initShopInfo into mShop and then buyAgain, which either clears and refills
 * the cart for a repeat order or runs InitListRunnable to build the page. A combined-order panel
 * switches between a compact square and a wide bar through initExpand and initClose, with isExpand
 * updated only when the 200 ms transition ends. The static start overloads build the launch intent
 * and notify the tracking aspect first when the context is an Application.
 */
package com.dorrovik.mall.ui.shop;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartDelete;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.entity.data.ErrorGoods;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.entity.data.OrderDetail;
import com.dorrovik.mall.entity.data.OrderErrorGoodsList;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.groupbuy.ui.TravelSearchActivity;
import com.dorrovik.mall.tracker.PageUploadUtils;
import com.dorrovik.mall.ui.dialog.ShowSoldOutDialog;
import com.dorrovik.mall.utils.DiscountUtil;
import com.dorrovik.mall.widgets.PlatformDiscountView;
import com.dorrovik.mall.widgets.SearchToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.behavior.AppBarStateChangeListener;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.utils.StatusBarCompat;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.tagView.TagsLayout;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TravelShopActivity extends ShopActivity {

    // join points reported to the tracking aspect
    private static JoinPoint.StaticPart setClickListenerPart0;
    private static JoinPoint.StaticPart setClickListenerPart1;
    private static JoinPoint.StaticPart setClickListenerPart2;
    private static JoinPoint.StaticPart startActivityPart0;
    private static JoinPoint.StaticPart startActivityPart1;
    private static JoinPoint.StaticPart showDialogPart;

    static {
        initJoinPoints();
    }

    /**
     * Builds the static join-point descriptions once per class load; startActivityPart0 and
     * startActivityPart1 feed the two start methods that build intents, and showDialogPart feeds
     * showErrorGoods.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("TravelShopActivity.java", TravelShopActivity.class);
        setClickListenerPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 263);
        setClickListenerPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 275);
        setClickListenerPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.FrameLayout",
                        "android.view.View$OnClickListener", "l", "", "void"), 282);
        startActivityPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 533);
        startActivityPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 547);
        showDialogPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.ShowSoldOutDialog", "", "", "", "void"),
                590);
    }

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.toolBar)
    SearchToolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_shopImg)
    ImageView iv_shopImg;
    @BindView(R.id.iv_icon)
    ImageView shopLogoView;
    @BindView(R.id.tv_name)
    TextView shopNameView;
    @BindView(R.id.tv_capita_distance)
    TextView tv_capita_distance;
    @BindView(R.id.textView21)
    TextView tvAverageMealTime;
    @BindView(R.id.platformTagLayout)
    TagsLayout platformTagLayout;
    @BindView(R.id.shopTagLayout)
    TagsLayout shopTagLayout;

    @BindView(R.id.tv_scoreView)
    TextView scoreView;
    @BindView(R.id.discountsView)
    HRecyclerView discountsView;
    @BindView(R.id.monthSaleCountView)
    TextView monthSaleCountView;
    @BindView(R.id.tv_notificationView)
    TextView notificationView;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.shopCartView)
    ShopCartView shopCartView;

    /**
     * Set by requestShopDetail before each request; InitListRunnable skips all page setup while it
     * is true.
     */
    boolean isRefreshDiscount;

    @BindView(R.id.tv_business_status)
    TextView tv_business_status;

    @BindView(R.id.view_combinded_order_layout)
    FrameLayout view_combinded_order_layout;
    @BindView(R.id.lay_combined_order)
    RelativeLayout lay_combined_order;
    @BindView(R.id.tv_combined_order_describe)
    TextView tv_combined_order_describe;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_combined_pic)
    ImageView iv_combined_pic;

    /**
     * Filled by InitListRunnable in tab order; onRequestPermissionsResult indexes it by the
     * pager's current item.
     */
    List<Fragment> fragments;

    /**
     * Tab titles from shop_tabs_travel, handed to the pager adapter together with fragments.
     */
    String[] tags;

    /**
     * Null until the first shop detail arrives; search, chat, buyAgain's cart lookup and onResume
     * rely on it being set.
     */
    protected GBStoreDetails mShop;

    /**
     * Zero when the intent has no shopId extra; then no request is made and a toast is shown
     * instead.
     */
    private long shopId;
    private long dishesId;
    /**
     * A positive value makes each delivered detail push the app bar up by mCollapsHeight.
     */
    private long menuId;

    private NetCart netCart;

    /**
     * Pixel offset used, negated, as the app bar behavior's top-and-bottom offset when menuId is
     * positive.
     */
    private int mCollapsHeight = 1500;
    /**
     * Screen width in pixels, read again on each initExpand.
     */
    private int width;
    private OrderErrorGoodsList mOrderErrorGoodsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemForTheme(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_travel_shop;
    }

    @Override
    public boolean isStatusDark() {
        return false;
    }

    @Override
    public void initView() {
        // The loading dialog opened here is dismissed only when a shop detail arrives.
        PageUploadUtils.pageEvent(1003);
        LoadingDialog.show(this,true);
        // statusView is sized to the full screen width and the status-bar height, then handed to
        // the toolbar.
        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        //获取屏幕分辨率
        params.width = (int) CommonUtils.getScreenInfo(this)[0];
        params.height = StatusBarCompat.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        toolbar.setStatusView(statusView);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent1));
        toolbar.bindAppbarLayout(appBarLayout);
        // Fades the banner as the app bar collapses: past an offset of 0.1 the alpha is 1 -
        // offset, so 0.4 gives 0.6; at or below 0.1 it stays fully opaque.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state, float offSet) {
                if (offSet > 0.1) {
                    iv_shopImg.setAlpha(1 - offSet);
                } else {
                    iv_shopImg.setAlpha(1.0f);
                }
            }
        });
        fragments = new ArrayList<>();
        tags = getResources().getStringArray(R.array.shop_tabs_travel);
        // Missing extras read as 0; dishesId is only handed out through getDishesId.
        shopId = getIntent().getLongExtra("shopId", 0);
        dishesId = getIntent().getLongExtra("dishesId", 0);
        menuId = getIntent().getLongExtra("menuId", 0);
        setmViewModel(new ShopViewModel());
        // Only a nonzero shopId registers the observer and sends the request.
        if (shopId != 0) {
            ((ShopViewModel) mViewModel).getmGBLiveData().observe(this, new Observer<GBStoreDetails>() {
                @Override
                public void onChanged(GBStoreDetails gbShopDetail) {
                    LoadingDialog.dismiss(TravelShopActivity.this);
                    initShopInfo(gbShopDetail);
                    //有位置才跳转
                    try {
                        // When menuId is positive the app bar is pushed up by mCollapsHeight
                        // pixels on each delivery; a behavior that is not an AppBarLayout.Behavior
                        // is skipped, and any exception is only printed.
                        if (menuId > 0) {
                            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                            if (behavior instanceof AppBarLayout.Behavior) {
                                ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-mCollapsHeight);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Passing false clears isRefreshDiscount, so the first delivered detail builds the
            // page.
            requestShopDetail(false);
        } else {
            Toast.makeText(this, ResourceUtil.getResString(R.string.shop_id_not_0), Toast.LENGTH_SHORT).show();
        }

        // Search opens only once a shop is loaded and uses its store id.
        toolbar.setSearchClickListener(v -> {
            if (mShop != null) {
                TravelSearchActivity.start(v.getContext(), mShop.getGroupStoreInfoVO().getId());
            }
        });

        // This page hides the favorite icon and shows the chat icon, which InitListRunnable wires
        // up.
        toolbar.ivShopFavorite.setVisibility(View.GONE);
        toolbar.ivShopChat.setVisibility(View.VISIBLE);

        // Runs at once, before any shop detail arrives, so the sold-out dialog can appear while
        // the page is still loading.
        showErrorGoods();
        // The combined-order frame starts hidden.
        view_combinded_order_layout.setVisibility(View.GONE);
    }


    @Override
    public void requestShopDetail(boolean isRefreshDiscount) {
        // The flag is stored before the request so InitListRunnable, run after the detail arrives,
        // sees the caller's choice.
        this.isRefreshDiscount = isRefreshDiscount;
        mViewModel.requestTravelShopDetail(shopId);
    }

    @Override
    public void setCommentCount(int count) {
        // Tab 1 is the shop info tab added by InitListRunnable; before the pager is set up
        // getTabAt(1) is null and nothing changes.
        if (tabLayout.getTabAt(1) != null) {
            tabLayout.getTabAt(1).setText(getString(R.string.evaluate_amount, count));
        }
    }

    @Override
    public void initData() {
        shopCartView.setVisibility(View.GONE);
    }

    /**
     * Decides what follows each shop detail. With a goodsInfoList extra it clears this shop's
     * existing net cart and then re-adds the goods through buyAgainAddToCart, or re-adds them at
     * once when the shop has no cart; when DataStore holds no carts at all, nothing happens.
     * Without the extra, InitListRunnable builds the page. getExtras() is used directly, so the
     * intent must carry extras, which every start overload puts.
     */
    private void buyAgain() {
        if (getIntent().getExtras().containsKey("goodsInfoList")) {
            ArrayList<OrderDetail.GoodsInfo> goodsInfoArrayList = getIntent().getParcelableArrayListExtra("goodsInfoList");
            NetCarts netCarts = DataStore.getInstance().getNetCarts();
            if (netCarts != null) {
                NetCart netCart = netCarts.getCartByShop(mShop.getGroupStoreInfoVO().getId());
                if (netCart != null) {
                    DataStore.getInstance().getNetCarts()
                            .clean(netCart, new ZSubscriber<CartDelete>() {
                                @Override
                                public void accept(CartDelete cartDelete)
                                        throws Throwable {
                                    buyAgainAddToCart(goodsInfoArrayList);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                } else {
                    buyAgainAddToCart(goodsInfoArrayList);
                }
            }
        } else {
            initListRunnable.run();
        }
    }

    private void buyAgainAddToCart(ArrayList<OrderDetail.GoodsInfo> goodsInfoList) {
    }

    final void updateCartInfoPre() {
    }

    /**
     * One instance, created with the activity, serves every detail delivery, so its run may
     * execute more than once; isRefreshDiscount decides whether it rebuilds.
     */
    private Runnable initListRunnable = new TravelShopActivity$InitListRunnable(this);

    /**
     * Stores the detail first, so getGBShop returns the new shop by the time SHOP_REFRESH
     * observers run, then continues with buyAgain.
     */
    private void initShopInfo(GBStoreDetails gbShopDetail) {
        this.mShop = gbShopDetail;
        LiveDataBus.get().with("SHOP_REFRESH", String.class).postValue("");
        buyAgain();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is updated only after a shop has been loaded.
        if (mShop != null) {
            updateCartInfoPre();
        }
    }

    @Override
    public void updateDiscountInfo(List<Discount> discounts) {
        // Splits the discounts by type: type 1 becomes a red text tag in the shop row, every other
        // type a PlatformDiscountView in the platform row. Both rows are cleared first, so
        // repeated calls replace the tags instead of appending; a null or empty list leaves the
        // existing tags untouched. For example, types [1, 2, 1] give two shop tags and one
        // platform tag.
        if (discounts != null && discounts.size() > 0) {
            List<Discount> shopDiscount = new ArrayList<>();
            List<Discount> platDiscount = new ArrayList<>();

            for (int i = 0; i < discounts.size(); i++) {
                if (discounts.get(i).getDiscountType() == 1) {
                    shopDiscount.add(discounts.get(i));
                } else {
                    platDiscount.add(discounts.get(i));
                }
            }
            platformTagLayout.removeAllViews();
            shopTagLayout.removeAllViews();
            //店铺折扣
            for (int i = 0; i < shopDiscount.size(); i++) {
                TextView tagTv = getShopDiscountView();
                tagTv.setText(DiscountUtil.getDiscountName(this, shopDiscount.get(i)));

                shopTagLayout.addView(tagTv);
            }
            //平台折扣
            for (int i = 0; i < platDiscount.size(); i++) {
                PlatformDiscountView discountView = new PlatformDiscountView(this);
                discountView.setData(platDiscount.get(i));
                // -2 is WRAP_CONTENT for both width and height.
                discountView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
                platformTagLayout.addView(discountView);
            }
        }


    }

    /**
     * Builds one shop discount tag: wrap-content size with margin params, 20 px horizontal and 5
     * px vertical padding, and 12sp text on a rounded red-stroke background.
     */
    private TextView getShopDiscountView() {
        TextView shopDiscountTv = new TextView(this);
        shopDiscountTv.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        shopDiscountTv.setPadding(20, 5, 20, 5);
        shopDiscountTv.setTextSize(12);
        shopDiscountTv.setTextColor(getResources().getColor(R.color.color10));
        shopDiscountTv.setBackground(getDrawable(R.drawable.bg_stoke_solid_red_r4));    // 缺省圆角背景
        return shopDiscountTv;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * These overloads pass through to the five-argument start, with dishesId 0 and null lists
     * where none are given.
     */
    public static void start(Context context, long shopId) {
        start(context, shopId, 0, null, null);
    }

    public static void start(Context context, long shopId, long dishesId) {
        start(context, shopId, dishesId, null, null);
    }

    public static void start(Context context, long shopId, List<OrderDetail.GoodsInfo> goodsInfoList) {
        // The list is cast to ArrayList, so callers must pass an ArrayList.
        start(context, shopId, 0, (ArrayList<OrderDetail.GoodsInfo>) goodsInfoList, null);
    }

    public static void start(Context context, long shopId, long dishesId, List<ErrorGoods> errorGoodsList) {
        start(context, shopId, dishesId, null, (ArrayList<ErrorGoods>) errorGoodsList);
    }

    /**
     * Only this launcher sets menuId, and it carries no goods lists. When context is an
     * Application, the tracking aspect is told about the launch before startActivity.
     */
    public static void start(Context context, long shopId, long dishesId, long menuId) {
        try {
            Intent intent = new Intent(context, TravelShopActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("dishesId", dishesId);
            intent.putExtra("menuId", menuId);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // Any throwable from the launch is rethrown unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * A list is attached only when CodeUtil.isEmpty reports it non-empty, so buyAgain and
     * showErrorGoods find the key only when there is something to process.
     */
    public static void start(Context context, long shopId, long dishesId, ArrayList<OrderDetail.GoodsInfo> goodsInfoList, ArrayList<ErrorGoods> errorGoodsList) {
        try {
            Intent intent = new Intent(context, TravelShopActivity.class);
            intent.putExtra("shopId", shopId);
            intent.putExtra("dishesId", dishesId);
            if (!CodeUtil.isEmpty(goodsInfoList)) {
                intent.putParcelableArrayListExtra("goodsInfoList", goodsInfoList);
            }
            if (!CodeUtil.isEmpty(errorGoodsList)) {
                intent.putParcelableArrayListExtra("errorGoodsList", errorGoodsList);
            }
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityPart1, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public GBStoreDetails getGBShop() {
        return this.mShop;
    }

    @Override
    public long getDishesId() {
        return dishesId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the fragment on the visible tab; fragments must already hold an
        // entry at that position, which InitListRunnable adds.
        int pos = viewPager.getCurrentItem();
        Fragment fragment = fragments.get(pos);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Repeat-order entry that reports sold-out goods: the int shopId widens to long and dishesId
     * is 0, so the page opens with the sold-out dialog built from errorGoodsList.
     */
    public static void buyAgain(Context context, int shopId, List<ErrorGoods> errorGoodsList) {
        start(context, shopId, 0, errorGoodsList);
    }


    @Override
    public void updateCatInfo(NetCart netCart) {
    }

    /**
     * Turns each ErrorGoods into a CartGoods that carries only its name and picture and lists them
     * in a ShowSoldOutDialog. The dialog is built whenever the key exists but shown only for a
     * non-empty list, through the aspect's dialogShowAround with a closure whose run calls
     * showSoldOutDialog6.
     */
    private void showErrorGoods() {
        try {
            if (getIntent().getExtras().containsKey("errorGoodsList")) {
                ArrayList<ErrorGoods> errorGoodsList = getIntent().getParcelableArrayListExtra("errorGoodsList");
                ShowSoldOutDialog dialog = new ShowSoldOutDialog(this, R.layout.dialog_show_sold_out_goods, false);
                if (errorGoodsList != null && errorGoodsList.size() > 0) {
                    List<CartGoods> data = new ArrayList<>();
                    for (int i = 0; i < errorGoodsList.size(); i++) {
                        CartGoods cartGoods = new CartGoods();
                        cartGoods.setProductName(errorGoodsList.get(i).productName);
                        cartGoods.setProductPic(errorGoodsList.get(i).img);
                        data.add(cartGoods);
                    }
                    dialog.setData(data);
                    // the dialog is shown through the tracking aspect
                    JoinPoint point = Factory.makeJP(showDialogPart, this, dialog);
                    AopAspect.aspectOf().dialogShowAround(
                            new TravelShopActivity$AjcClosure7(new Object[]{this, dialog, point}).linkClosureAndJoinPoint(4112));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Widens the combined-order panel to the screen width minus 35 dp and 80 dp tall, and shows
     * the tip text and close icon. On a 1080 px screen at density 3, px2dip gives 360, so the
     * width is dip2px(325) = 975 px. Both the inner layout and the outer frame are resized before
     * the 200 ms transition, and isExpand becomes true only when it ends.
     */
    public void initExpand() {
        try {
            tv_combined_order_describe.setText(getString(R.string.pay_together_tip1));
            tv_combined_order_describe.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lay_combined_order.getLayoutParams();
            width = (int) CommonUtils.getScreenInfo(this)[0];
            params.width = dip2px(px2dip(width) - 35);
            params.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
            lay_combined_order.setLayoutParams(params);


            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_combinded_order_layout.getLayoutParams();
            layoutParams.width = dip2px(px2dip(width) - 35);
            layoutParams.height = dip2px(80);
            view_combinded_order_layout.setLayoutParams(layoutParams);

            beginDelayedTransition(lay_combined_order, new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {

                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    isExpand = true;
                }

                @Override
                public void onTransitionCancel(Transition transition) {

                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by CombinedOrderClickListener to choose the next action; set only in the transition-end
     * callbacks, so it keeps its old value while an animation runs or if one is cancelled.
     */
    boolean isExpand;

    /**
     * Shrinks the inner layout to an 80 dp square, 240 px at density 3, and hides the tip text and
     * close icon. The outer frame shrinks to the same square only when the transition ends, so the
     * inner layout animates inside the still-wide frame.
     */
    final void initClose() {
        try {
            tv_combined_order_describe.setVisibility(View.GONE);
            tv_combined_order_describe.setText("");
            ivClose.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lay_combined_order.getLayoutParams();
            int s = dip2px(80);
            params.width = s;
            params.height = s;
            params.setMargins(dip2px(0), dip2px(0), dip2px(0), dip2px(0));
            lay_combined_order.setLayoutParams(params);
            beginDelayedTransition(lay_combined_order, new Transition.TransitionListener() {
                @Override
                public void onTransitionStart(Transition transition) {
                }

                @Override
                public void onTransitionEnd(Transition transition) {
                    isExpand = false;
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view_combinded_order_layout.getLayoutParams();
                    layoutParams.width = s;
                    layoutParams.height = s;
                    view_combinded_order_layout.setLayoutParams(layoutParams);
                }

                @Override
                public void onTransitionCancel(Transition transition) {
                }

                @Override
                public void onTransitionPause(Transition transition) {

                }

                @Override
                public void onTransitionResume(Transition transition) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaced on every beginDelayedTransition call; each new AutoTransition carries only the
     * listener passed with that call.
     */
    AutoTransition autoTransition;

    /**
     * Animates the container's pending layout changes over 200 ms; the listener, when given,
     * receives that transition's callbacks.
     */
    private void beginDelayedTransition(final ViewGroup container, final Transition.TransitionListener onTransitionEnd) {
        autoTransition = new AutoTransition();
        autoTransition.setDuration(200L);
        if (onTransitionEnd != null) {
            autoTransition.addListener(onTransitionEnd);
        }

        TransitionManager.beginDelayedTransition(container, autoTransition);
    }


    /**
     * Rounds dp to px: at density 3, 80 dp gives (int)(240 + 0.5) = 240.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Rounds px to dp: 1080 px at density 2.75 gives (int)(392.7 + 0.5) = 393.
     */
    private int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Plain targets of the around-closures: each one performs the single call its closure wraps.
     */
    static final void setImageClickListener0(TravelShopActivity instance, ImageView view, View.OnClickListener clickListener, JoinPoint joinPoint) {
        view.setOnClickListener(clickListener);
    }

    static final void setImageClickListener2(TravelShopActivity instance, ImageView view, View.OnClickListener clickListener, JoinPoint joinPoint) {
        view.setOnClickListener(clickListener);
    }

    static final void showSoldOutDialog6(TravelShopActivity instance, ShowSoldOutDialog dialog, JoinPoint joinPoint) {
        dialog.show();
    }

    static final void setFrameClickListener4(TravelShopActivity instance, FrameLayout lay, View.OnClickListener clickListener, JoinPoint joinPoint) {
        lay.setOnClickListener(clickListener);
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable propagates unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
