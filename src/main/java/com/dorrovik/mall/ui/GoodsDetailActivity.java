/*
 * Shows one product's detail screen for the goods id passed in the launching intent. initView sets
 * up the toolbar, registers an observer on the view model's goods live data and then requests the
 * details; each delivered Goods is stored in the shared goods field and initGoodsInfo fills the
 * name, description, price, sales, attributes, banner, sku picker, HTML detail and favorite button
 * from it. The cart badge and favorite button then follow their own view model live data. Click
 * listeners read the goods field, so until the first delivery they must cope with it being null.
 */
package com.dorrovik.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.sku.Sku;
import com.dorrovik.mall.ui.cart.CartActivity;
import com.dorrovik.mall.vm.GoodsViewModel;
import com.dorrovik.mall.widgets.DetailToolbar;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.widgets.PropertyView;
import com.dorrovik.mall.widgets.SkuView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity<GoodsViewModel> {


    @BindView(R.id.bannerView)
    Banner bannerView;
    @BindView(R.id.toolBar)
    DetailToolbar toolbar;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nameView)
    TextView nameView;

    @BindView(R.id.descView)
    TextView descView;

    @BindView(R.id.skuResultView)
    TextView skuResultView;
    @BindView(R.id.propertyView)
    PropertyView propertyView;

    @BindView(R.id.propertyViewLine)
    View propertyViewLine;

    @BindView(R.id.btnAddToCart)
    View btnAddToCart;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.bubbleView)
    TextView bubbleView;

    @BindView(R.id.salePriceView)
    PriceView salePriceView;

    @BindView(R.id.saleAmountView)
    TextView saleAmountView;

    @BindView(R.id.btnFavorite)
    TextView btnFavorite;

    private SkuView skuView;
    private Goods goods;

    @Override
    public void initView() {
        toolbar.inflateMenu(R.menu.detail);
        toolbar.bindAppbarLayout(appBarLayout);
        toolbar.setNavigationIcon(R.drawable.ic_back_circle);
        toolbar.setNavigationContentDescription("NAVIGATION");
        // The back arrow simply finishes this activity.
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Add-to-cart and the sku result row (see initGoodsInfo) share one listener, which opens
        // the sku panel.
        btnAddToCart.setOnClickListener(onLoginClickListener);
        Intent intent = getIntent();
        // A missing extra reads as 0, which the check below treats like any non-positive id.
        long goodsId = intent.getLongExtra("goodsId", 0);
        // With no valid id nothing is requested, goods stays null and the shared click listener
        // returns early.
        if (goodsId > 0) {
            // The observer is registered before the request so the response reaches it, and it
            // runs again for every later value.
            mViewModel.getLiveData().observe(this, new Observer<Goods>() {
                @Override
                public void onChanged(Goods o) {
                    goods = o;
                    initGoodsInfo();
                }
            });
            mViewModel.requestGoodsDetail(goodsId);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Reads the count from DataStore rather than from the live data value; with no cart the badge
     * text is left unchanged. For example a count of 3 shows "3" and the badge, while 0 or a null
     * cart makes it INVISIBLE, which keeps its layout space.
     */
    private void updateCartInfo() {
        int count = 0;
        NetCart selfStoreCart = DataStore.getInstance().getSelfStoreNetCart();
        if (selfStoreCart != null) {
            count = selfStoreCart.getCount();
            bubbleView.setText(String.valueOf(count));
        }
        bubbleView.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initGoodsInfo() {
        // The emitted count is ignored; any change only triggers a fresh read through
        // updateCartInfo.
        mViewModel.getCartCountLiveData().observe(this, count -> {
            updateCartInfo();
        });
        mViewModel.requestSelfStoreCart(false);
        nameView.setText(goods.getName());
        descView.setText(goods.getDescription());
        double[] priceArea = goods.getPriceArea();
        // Only the first entry of the price area is shown, so the array must hold at least one
        // element.
        salePriceView.setPrice(priceArea[0]);

        saleAmountView.setText(getString(R.string.month_count_sale, goods.getSales()));
        // With an empty attribute list the table and its divider line are both hidden.
        if (!CodeUtil.isEmpty(goods.getAttributeList())) {
            propertyView.getTableView().setData(goods.getAttributeList());
        } else {
            propertyViewLine.setVisibility(View.GONE);
            propertyView.setVisibility(View.GONE);
        }

        // The images are copied into a new list before being handed to the banner.
        List<String> imgList = new ArrayList<>();
        imgList.addAll(goods.getImgList());
        bannerView.setImages(imgList)
                .setImageLoader(new GlideImageLoader(0))
                .start();

        skuResultView.setOnClickListener(onLoginClickListener);
        View skuRootView = findViewById(R.id.skuRootView);
        skuView = new SkuView(skuRootView);
        // Only onSelect changes this screen, writing the chosen sku's name into the result row.
        skuView.setData(goods, new SkuView.Callback() {
            @Override
            public void onSelect(String name) {
                skuResultView.setText(name);
            }

            @Override
            public void onAdded(Sku sku, int count) {

            }

            @Override
            public void reUnSelect() {

            }
        });

        // Setting a WebViewClient makes the WebView load navigated links itself instead of passing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadData(goods.getDetail(),"text/html",null);
        // Null values are skipped; true or false sets the button's selected state.
        mViewModel.getFavoriteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean!=null)
                {
                    updateFavoriteState(aBoolean);
                }
            }
        });
        // The selected state decides the action: a selected button removes the favorite by its
        // favoriteId, otherwise it is added by merchant and goods id.
        btnFavorite.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                if(v.isSelected())
                {
                    mViewModel.deleteFromFavorite(goods.getFavoriteId());
                }else {
                    mViewModel.addToFavorite(goods.getMerchantId(),goods.getId());
                }
            }
        });
        // Initial state comes from the goods itself: selected only when favoriteId is above 0.
        updateFavoriteState();
    }

    private void updateFavoriteState(boolean addFavorite) {
        btnFavorite.setSelected(addFavorite);
    }
    private void updateFavoriteState() {
        btnFavorite.setSelected(goods.getFavoriteId()>0);
    }


    /**
     * Shared by add-to-cart and the sku row; the panel opens only when the goods has more than one
     * sku, so a single sku or an empty list opens nothing.
     */
    private OnLoginClickListener onLoginClickListener = new OnLoginClickListener() {
        @Override
        public void doClick(View v) {
            // details not loaded yet
            if (goods == null) {
                return;
            }
            if (goods.getSkuList().size() > 1) {
                skuView.show();
            } else if (goods.getSkuList().size() > 0) {
                Sku sku = goods.getSkuList().get(0);
            }

        }
    };

    /**
     * Logs the id and launches only for ids above 0, passing it as the "goodsId" extra that
     * initView reads.
     */
    public static void start(Context context, long goodsId) {

        Logger.d("goods>>" + goodsId);
        if (goodsId > 0) {
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", goodsId);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The goods field is cleared before the base class tears down.
        goods=null;
        super.onDestroy();
    }

    public void onCartClicked(View view) {
        CartActivity.start(this);
    }

    public void onServiceClicked(View view) {

    }

    /**
     * Unlike the favorite button listener, this always adds and never checks the current state; it
     * does nothing before the goods has loaded.
     */
    public void onFavoriteClicked(View view) {
        if(goods!=null)
        {
            mViewModel.addToFavorite(goods.getMerchantId(),goods.getId());
        }
    }
}
