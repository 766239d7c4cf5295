/*
 * Shows a two-column staggered grid of products for a coupon id, loaded 20 per page with
 * pull-to-refresh and load-more. initData reads the "type" and "couponId" extras written by start,
 * plus the user's home location, and asks the view model for page pageNum. The observer registered
 * in initView receives every page, fills the header image and titles, drops products already
 * shown, appends the rest to searchProductEntityList and hands that list to the adapter. pageNum
 * is shared by the refresh and load-more listeners, which change it before calling initData, and
 * by initData, which steps it back when it cannot send a request.
 */
package com.dorrovik.mall.supermarket.ui;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.supermarket.entity.SuperMoreProductEntity;
import com.dorrovik.mall.supermarket.vh.SuperMoreProductResultViewHolder;
import com.dorrovik.mall.vm.SearchViewModel;
import com.bumptech.glide.Glide;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.gyf.immersionbar.ImmersionBar;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuperMoreProductActivity extends BaseActivity<SearchViewModel> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.view)
    ImageView imageView;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;


    /**
     * Null until the first response arrives; the observer creates it once and afterwards only
     * passes it the updated list.
     */
    private RecyclerViewAdapter adapter;
    /**
     * 1-based number of the page last requested.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Holds every product shown so far, across all pages; the observer appends to it and the
     * refresh listener clears it.
     */
    private List<SearchProductEntity> searchProductEntityList = new ArrayList<>();


    /**
     * Type values decide which id slot of getSuperMoreProduct receives couponId; this one is also
     * the default when the "type" extra is missing.
     */
    public final static int TYPE_SUPER_HOT_STYLE = 1;
    public final static int TYPE_SUPER_ACTIVITIES = 2;

    /**
     * Writes the two extras that initData reads back on every request.
     */
    public static void start(Context context, long couponId, int type) {
        Intent intent = new Intent(context, SuperMoreProductActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_super_more_product;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .autoStatusBarDarkModeEnable(true, 0.2f).init();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        IItemDecoration itemDecoration = new IItemDecoration();
        int dp8 = getResources().getDimensionPixelSize(R.dimen.dp_18);
        itemDecoration.addConfig(0, dp8 / 2, dp8 / 2, dp8, 0);
        itemDecoration.addConfig(0, dp8 / 2, dp8 / 2, dp8);
        recyclerView.addItemDecoration(itemDecoration);

        // Each response lands here, whether it came from the first load, a refresh or a load-more.
        mViewModel.getSuperMoreProductLivData().observe(this, (SuperMoreProductEntity superMoreProductEntity) -> {
            LoadingDialog.dismiss(this);
            swipeRefreshLayout.finishRefresh();
            // The size is taken before duplicates are filtered out. With pageSize 20, a page of 19
            // items disables load-more, while exactly 20 keeps it enabled even if the next page
            // turns out empty.
            if (superMoreProductEntity.getProductList().size() < pageSize) {
                swipeRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                swipeRefreshLayout.finishLoadMore();
            }
            Glide.with(SuperMoreProductActivity.this).load(superMoreProductEntity.getBackgroundUrl())
                    .error(R.drawable.bg_white_r8)
                    .into(imageView);
            title.setText(superMoreProductEntity.getTitle());
            subTitle.setText(superMoreProductEntity.getSubTitle());
            List<SearchProductEntity> productData = superMoreProductEntity.getProductList();
            // Filtering before addAll keeps a product that appears on two pages from showing
            // twice; after a refresh the list is empty, so nothing is dropped.
            filterRepeatShop(productData);
            searchProductEntityList.addAll(productData);
            if (adapter == null) {
                // The adapter wraps the same list instance, so later pages only need setDatas on
                // that instance.
                this.adapter = new RecyclerViewAdapter<SuperMoreProductResultViewHolder, SearchProductEntity>(searchProductEntityList) {
                };
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setDatas(searchProductEntityList);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page number is reset and the list is cleared before the request, so the next
                // response rebuilds the grid from scratch. Without a home location no request is
                // sent, so the shown items are kept.
                pageNum = 1;
                if (DataStore.getInstance().getMe().getHomeLocation() != null) {
                    searchProductEntityList.clear();
                }
                initData();
            }
        });
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; initData undoes this if it cannot send
                // one.
                ++pageNum;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // A missing type falls back to hot style, and a missing couponId reads as 0.
        int mType = getIntent().getIntExtra("type", TYPE_SUPER_HOT_STYLE);
        long id = getIntent().getLongExtra("couponId", 0);
        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (lbsPoint == null) {
            // Steps back the load-more increment so the next attempt asks for the same page; page
            // 1 is never lowered.
            if (pageNum > 1) {
                --pageNum;
            }
            // Both indicators are stopped as failed, because either a refresh or a load-more may
            // have led here.
            swipeRefreshLayout.finishRefresh(false);
            swipeRefreshLayout.finishLoadMore(false);
            return;
        }
        // Hot style sends couponId as the first id argument; every other type, including
        // activities, sends it as the second. Longitude is passed before latitude.
        if (mType == TYPE_SUPER_HOT_STYLE) {
            mViewModel.getSuperMoreProduct(id, null, pageNum, pageSize, lbsPoint.getLongitude(), lbsPoint.getLatitude());
        } else {
            mViewModel.getSuperMoreProduct(null, id, pageNum, pageSize, lbsPoint.getLongitude(), lbsPoint.getLatitude());
        }
    }

    /**
     * 过滤已加载过的重复商品
     */
    private void filterRepeatShop(List<SearchProductEntity> list) {
        // Empty or null pages are left untouched.
        if (list != null && list.size() > 0) {
            Iterator<SearchProductEntity> shopEntity = list.iterator();
            while (shopEntity.hasNext()) {
                SearchProductEntity sp = shopEntity.next();
                // contains compares with SearchProductEntity's equals against every product
                // already shown.
                if (searchProductEntityList.contains(sp)) {
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // edits the caller's list in place, which is the list the observer then
                    // appends.
                    shopEntity.remove();
                }
            }
        }
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
