/*
 * Shows the products linked to a coupon, whose id comes from the launching intent, in a two-column
 * grid under a header image, title and subtitle taken from the same response. initView sets up the
 * grid and an observer on the view model's "Result" data, and registers refresh and load-more
 * listeners that change pageNum and call initData. initData sends a request only when the user has
 * a home location. Each result updates the header, appends the page's unseen items to
 * searchProductEntityList, which the adapter shares, and shows or hides the empty view.
 */
package com.dorrovik.mall.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.MoreProductEntity;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.viewholder.MoreProductResultViewHolder;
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

public class MoreProductActivity extends BaseActivity<SearchViewModel> {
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
    @BindView(R.id.cl_empty_view)
    ConstraintLayout cl_empty_view;
    private RecyclerViewAdapter adapter;
    private int pageNum = 1;
    private int pageSize = 20;
    private List<SearchProductEntity> searchProductEntityList = new ArrayList<>();

    /**
     * The id is stored under the "couponId" key that initData reads back.
     */
    public static void start(Context context, long couponId) {
        Intent intent = new Intent(context, MoreProductActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).autoStatusBarDarkModeEnable(true, 0.2f).init();
        // Two vertical columns; items of uneven height pack into whichever column is shorter.
        StaggeredGridLayoutManager gridLayout = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridLayout.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(gridLayout);
        IItemDecoration iItemDecoration = new IItemDecoration();
        int dp18 = getResources().getDimensionPixelSize(R.dimen.dp_18);
        // Integer division, so a pixel size of 36 gives 18 and an odd size such as 37 also gives
        // 18.
        int dp9 = dp18 / 2;
        iItemDecoration.addConfig(0, dp9, dp9, dp18, 0);
        iItemDecoration.addConfig(0, dp9, dp9, dp18);
        recyclerView.addItemDecoration(iItemDecoration);
        // Runs once for each posted result, whether it comes from a refresh or a load-more, so it
        // has to end both indicators.
        mViewModel.withMutable("Result", MoreProductEntity.class).observe(this, (MoreProductEntity datas) -> {
            LoadingDialog.dismiss(this);
            swipeRefreshLayout.finishRefresh();
            // A page shorter than pageSize is taken as the last one: 12 items with pageSize 20
            // stops further loading. A null list goes to finishLoadMore, so loading stays enabled.
            if (datas.getProductList() != null && datas.getProductList().size() < pageSize) {
                swipeRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                swipeRefreshLayout.finishLoadMore();
            }
            Glide.with(this).load(datas.getBackgroundUrl()).error(R.drawable.bg_white_r8).into(imageView);
            title.setText(datas.getTitle());
            subTitle.setText(datas.getSubTitle());
            List<SearchProductEntity> productList = datas.getProductList();
            // Removes items already shown from productList itself, before it is appended, so the
            // grid shows no repeats.
            filterRepeatShop(productList);
            if (productList != null) {
                searchProductEntityList.addAll(productList);
            }
            // The adapter is built only once, over the shared list; later results hand it that
            // same list again.
            if (null == adapter) {
                adapter = new RecyclerViewAdapter<MoreProductResultViewHolder, SearchProductEntity>(searchProductEntityList) {
                };
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setDatas(searchProductEntityList);
            }
            // The check is on the whole accumulated list, so an empty later page leaves earlier
            // items on screen.
            if (searchProductEntityList.size() > 0) {
                cl_empty_view.setVisibility(View.GONE);
            } else {
                cl_empty_view.setVisibility(View.VISIBLE);
            }
        });
        swipeRefreshLayout.setEnableRefresh(true);
        swipeRefreshLayout.setEnableLoadMore(true);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 and clearing the list makes the next result replace the
                // shown items instead of adding to them. Without a home location no request is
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
                // If no home location exists, initData takes this increment back.
                pageNum++;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Falls back to 0 when the intent has no "couponId" extra.
        long couponId = getIntent().getLongExtra("couponId", 0L);
        LbsPoint homeLocation = DataStore.getInstance().getMe().getHomeLocation();
        if (homeLocation != null) {
            mViewModel.getMoreProduct(couponId, homeLocation.getLongitude(), homeLocation.getLatitude(), pageNum, pageSize);
        } else {
            // Takes back the load-more increment so the next attempt asks for the same page;
            // pageNum never drops below 1.
            if (pageNum > 1) {
                --pageNum;
            }
            // No result will arrive to end the indicators, so both are stopped here.
            swipeRefreshLayout.finishRefresh();
            swipeRefreshLayout.finishLoadMore();
        }
    }

    // Drops items of a newly loaded page that are already in the shown list
    private void filterRepeatShop(List<SearchProductEntity> datas) {
        // A null or empty page has nothing to filter.
        if (datas == null || datas.size() <= 0) {
            return;
        }
        for (Iterator<SearchProductEntity> iterator = datas.iterator(); iterator.hasNext(); ) {
            SearchProductEntity currentEntity = iterator.next();
            // Matching uses SearchProductEntity's equals, checked against every shown item, so the
            // cost grows with the list size times the page size.
            if (searchProductEntityList.contains(currentEntity)) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_more_product;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    //深色字体：true，白色字体：false
    @Override
    public boolean isStatusDark() {
        return true;
    }
}
