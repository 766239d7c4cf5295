/*
 * Shows one dish's detail page. It reads "id" from the intent, requests the dish through
 * DishesViewModel, and fills the banner, text, HTML detail, price, discount and rating views when
 * it arrives. After the dish loads, the shop is fetched once and cached in mShop. Each cart-count
 * change then reruns updateCartInfo, which rebuilds the bottom ShopCartView from the shop's cart
 * in DataStore. Required items are gathered by shop type: type 1 requests dishes for each required
 * menu, and other types request categories and keep the ones flagged required.
 */
package com.dorrovik.mall.ui.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.entity.data.NetCarts;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.utils.HtmlUtil;
import com.dorrovik.mall.vm.DishesViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.DetailToolbar;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.widgets.UserRateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StatusBarCompat;
import com.lanriza.kit.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DishesDetailActivity extends BaseActivity<DishesViewModel> {

    //============ view object ============

    @BindView(R.id.toolBar)
    DetailToolbar toolBar;

    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.bannerView)
    Banner bannerView;

    @BindView(R.id.nameView)
    TextView nameView;

    @BindView(R.id.descView)
    TextView descView;

    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;

    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;

    @BindView(R.id.detailViewLine)
    View detailViewLine;

    @BindView(R.id.detailViewLabel)
    TextView detailViewLabel;

    @BindView(R.id.detailView)
    WebView detailView;

    @BindView(R.id.packageView)
    TextView packageView;

    @BindView(R.id.salePriceView)
    PriceView salePriceView;

    @BindView(R.id.saleAmountView)
    TextView saleAmountView;

    @BindView(R.id.userRateView)
    UserRateView userRateView;

    @BindView(R.id.amountView)
    AmountView amountView;

    @BindView(R.id.navigationView)
    View navigationView;

    @BindView(R.id.shopCartView)
    ShopCartView shopCartView;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.view6)
    View view6;
    //============ extra object ============

    private Shop mShop;
    /**
     * Null until the dish response arrives; updateCartInfo does nothing before then.
     */
    private Dishes mDish;
    private NetCart netCart;
    public List<DeliveredCategory> mDeliveredCategoryList = null;
    private List<DeliveredGoods> deliveredGoodslist = new ArrayList<>();
    private List<Dishes> dishesList = new ArrayList<>();
    /**
     * Ensures the required-items observer is registered only once, although updateBottomCartView
     * runs on every cart-count change.
     */
    private boolean mRequiredObserved;

    //============ override method  ============

    @Override
    public boolean isStatusDark() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSystemForTheme(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_dishes_detail;
    }

    @Override
    public void initView() {
        toolBar.inflateMenu(R.menu.detail);
        toolBar.bindAppbarLayout(appBarLayout);
        toolBar.setNavigationIcon(R.drawable.ic_back_circle);
        toolBar.setNavigationContentDescription("NAVIGATION");
        toolBar.setNavigationOnClickListener(view -> {
            finish();
        });

        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) bannerView.getLayoutParams();
        // The banner is made square, with its width and height both set to the screen width from
        // CommonUtils.getScreenInfo.
        layoutParams.width = (int) CommonUtils.getScreenInfo(this)[0];
        layoutParams.height = (int) CommonUtils.getScreenInfo(this)[0];
        bannerView.setLayoutParams(layoutParams);
        bannerView.requestLayout();

        ViewGroup.LayoutParams params = statusView.getLayoutParams();
        params.width = (int) CommonUtils.getScreenInfo(this)[0];
        // The spacer gets the status bar's height and is handed to the toolbar along with the app
        // bar.
        params.height = StatusBarCompat.getStatusBarHeight(this);
        statusView.setLayoutParams(params);
        toolBar.setStatusView(statusView);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing extra defaults to 0, so nothing is requested and the cart view is never bound
        // to the view model.
        long dishesId = intent.getLongExtra("id", 0);
        if (dishesId > 0) {
            mViewModel.getDishLiveData().observe(this, this::initDishInfo);
            mViewModel.requestDishDetail(dishesId);

            shopCartView.setCartViewModel(mViewModel);
        }
    }

    private void updateCartInfo() {
        if (mDish != null) {
            // The first call subscribes to the shop LiveData and requests the shop by the dish's
            // store id. Later calls reuse the cached shop.
            if (mShop == null) {
                mViewModel.getShopLiveData().observe(this, shop -> {
                    mShop = shop;
                    updateBottomCartView(mShop);
                });
                mViewModel.requestShopDetail(mDish.getStoreId());
            } else {
                updateBottomCartView(mShop);
            }
        }
    }

    private void updateBottomCartView(Shop shop) {
        if (shop.getType() == 1) {
            //遍历出必点单品
            List<Shop.StoreMenuDto> storeMenuDtoList = shop.getStoreMenuDtoList();
            // The list is emptied before new requests so each refresh rebuilds it; the observer
            // below appends every response and pushes the whole list to the cart view.
            dishesList.clear();
            for (int i = 0; i < storeMenuDtoList.size(); i++) {
                Shop.StoreMenuDto storeMenuDto = storeMenuDtoList.get(i);
                if (storeMenuDto.getIsRequired() == 1) {
                    // A page size of 10000 fetches the menu's dishes in one page.
                    mViewModel.requestListDish(shop.getMerchantId(),
                            shop.getId(),
                            storeMenuDto.getId(),
                            shop.getLatitude() + "",
                            shop.getLongitude() + "",
                            mViewModel.pageNum,
                            10000);
                    // With several required menus, the cart view ends up with the last one's index
                    // and name.
                    shopCartView.setRequiredPosition(i);
                    shopCartView.setRequiredName(storeMenuDto.getName());
                }
            }
            if (!mRequiredObserved) {
                mRequiredObserved = true;
                mViewModel.getListDishesLiveData().observe(this, dishes -> {
                    dishesList.addAll(dishes);
                    shopCartView.setDishesList(dishesList);
                });
            }
        } else {
            mViewModel.requestShopCateGory(shop.getMerchantId(), shop.getId());
            if (!mRequiredObserved) {
                mRequiredObserved = true;
                mViewModel.getListDeliveredCategoryLiveData().observe(this, mDeliveredCategoryList -> {
                    this.mDeliveredCategoryList = mDeliveredCategoryList;
                    if (this.mDeliveredCategoryList == null) return;
                    // The list is cleared on each category response so that repeated emissions do
                    // not duplicate goods.
                    deliveredGoodslist.clear();
                    //遍历出必点单品
                    for (int i = 0; i < this.mDeliveredCategoryList.size(); i++) {
                        DeliveredCategory dliveredCategory = this.mDeliveredCategoryList.get(i);
                        if (dliveredCategory.getIsRequired() == 1) {
                            deliveredGoodslist.addAll(this.mDeliveredCategoryList.get(i).getProductList());
                            shopCartView.setRequiredList(deliveredGoodslist);
                            shopCartView.setRequiredPosition(i);
                            shopCartView.setRequiredName(this.mDeliveredCategoryList.get(i).getName());
                        }
                    }
                });
            }
        }
        shopCartView.setShop(shop);

        // If DataStore holds no carts, netCart keeps whatever it held from an earlier call.
        NetCarts netCarts = DataStore.getInstance().getNetCarts();
        if (netCarts != null) {
            netCart = netCarts.getCartByShop(shop.getId());
        }
        // The cart is tagged with this shop's id before it is shown; a missing or empty cart shows
        // the empty state.
        if (netCart != null && !netCart.isEmpty()) {
            netCart.setStoreId(shop.getId());
            shopCartView.setData(netCart);
        } else {
            shopCartView.setEmpty();
        }

        // A store order status of 0 marks the shop as busy in the cart view.
        shopCartView.setBusy(mShop.getStoreOrderStatus() == 0);
    }

    private void initDishInfo(Dishes dishes) {
        mDish = dishes;
        List<String> imageInfos = new ArrayList<>();
        imageInfos.addAll(mDish.getImgList());
        bannerView.setImages(imageInfos)
                .setImageLoader(new GlideImageLoader(0))
                .start();
        nameView.setText(mDish.getName());
        if (!TextUtils.isEmpty(mDish.getDescription())) {
            descView.setText(mDish.getDescription());
        } else {
            descView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mDish.getDetail())) {
            String digest = HtmlUtil.getHtmlData(mDish.getDetail());
            // The detail HTML is loaded with no base URL or history URL, as UTF-8 text/html.
            detailView.loadDataWithBaseURL(null, digest, "text/html", "utf-8", null);
        } else {
            detailView.setVisibility(View.GONE);
            detailViewLabel.setVisibility(View.GONE);
            detailViewLine.setVisibility(View.GONE);
        }

        packageView.setText(getString(R.string.package_const, CurrencyUnitUtil.getUnit(),
                PriceFormatUtil.format(mDish.getPackageCharges())));

        salePriceView.setPrice(mDish.getLowestPrice());
        saleAmountView.setText(getString(R.string.month_count_sale, mDish.getMonthSaleNum()));

        amountView.bindGoods(mViewModel, mDish, true);
        userRateView.setData(mDish.getId(), mDish.getCommentList());
        userRateView.setCommentCount(mDish.getCommentNum());


        if (mDish.getDiscountFlag() == 1) {
            tvDiscountStyle.setVisibility(View.VISIBLE);
            tv_scribing_price.setVisibility(View.VISIBLE);
            tv_scribing_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            String discount;
            // Whole discounts drop the decimal part. For example, 8.5 shows as "8.5" and 8.00
            // shows as "8".
            if (mDish.getDiscount().remainder(BigDecimal.ONE).floatValue() > 0) {
                discount = mDish.getDiscount().floatValue() + "";
            } else {
                discount = mDish.getDiscount().intValue() + "";
            }

            // Only the "zh" language gets the number followed by the discount sign; other
            // languages get StringUtil's percent form.
            if (BaseApplication.getInstance().getAppLanguage(this).equals("zh")) {
                //zh为中文，其他语言显示为百分比
                tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
            } else {
                tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
            }
            // The struck-through price shows the tax price with the currency unit.
            tv_scribing_price.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(mDish.getTaxPrice()));
        } else {
            tvDiscountStyle.setVisibility(View.GONE);
            tv_scribing_price.setVisibility(View.GONE);
        }

        // Cart changes from this page rerun the cart refresh, and the direct call after it fills
        // the bottom bar right away.
        mViewModel.getCartCountLiveData().observe(this, type -> updateCartInfo());
        updateCartInfo();

        toolBar.setGoods(mDish);
        toolBar.setViewModel(mViewModel);
        // A positive favorite id marks the dish as already favorited.
        toolBar.setFavorite(mDish.getFavoriteId() > 0 ? true : false);
    }

    //============ static class  ============
    public static void start(Context context, long id) {
        // Puts the id under "id", the key initData reads.
        Intent intent = new Intent(context, DishesDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

}
