/*
 * Shows one tab of recommended takeaway shops as a paged list that loads more on scroll but has
 * pull-to-refresh turned off. Its arguments give a ContentData and a position. getData requests a
 * page for position + 1 at the user's home location. The response replaces the list on page 1 or
 * is appended on later pages after shops already shown are removed. A bus event reloads from page
 * 1, and another scrolls the list to the top. pageNum is shared between the load-more listener,
 * the bus handler and the response callbacks.
 */
package com.dorrovik.mall.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.viewholder.TakeawayShopRecommendItemViewHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TakeawayShopRecommendFragment extends BaseFragment {

    private int categoryId;

    RecyclerViewAdapter mAdapter;

    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    ContentData data;
    /**
     * Backs the adapter directly, so changes must be followed by notifyDataSetChanged.
     */
    List<RecommendShop> list = new ArrayList<>();
    /**
     * 1-based page index. It moves up on load-more and back down when that load fails.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private String longitude = "";
    private String latitude = "";

    private int position;

    /**
     * Returns null if building the arguments throws, so callers get no fragment rather than an
     * exception.
     */
    public static TakeawayShopRecommendFragment newInstance(ContentData data, int position) {
        try {
            TakeawayShopRecommendFragment fragment = new TakeawayShopRecommendFragment();

            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger.d("throwable>>" + throwable.getMessage());
        }
        return null;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        // Reads the keys written by newInstance(ContentData, int). A missing position reads as 0.
        data = (ContentData) bundle.getSerializable("data");
        position = bundle.getInt("position");
        if (data != null) {
            Logger.d("title>>" + data.getTitle());
        }
    }

    @Override
    public void initView(View view) {

        // Only loading more at the bottom is enabled. Reloading page 1 comes from the bus event.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the response callbacks see the
                // page being loaded.
                pageNum++;
                getData();
            }
        });
        mAdapter = new RecyclerViewAdapter<TakeawayShopRecommendItemViewHolder, RecommendShop>(list) {
        };
        mRecyclerView.setAdapter(mAdapter);
        // Example: a 40px spacing gives v = 4, so both configs get 36 and 40.
        int SPACING = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration itemDecoration = new IItemDecoration();
        int v = SPACING / 10;
        itemDecoration.addConfig(0, 0, SPACING - v, SPACING, 0);
        itemDecoration.addConfig(0, 0, SPACING - v, SPACING);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Resetting the no-more-data flag lets load-more work again after an earlier short page
        // ended it.
        LiveDataBus.get().with("refresh_good_shop", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                // Reloads the first page, which replaces the list instead of appending.
                pageNum = 1;
                if (refreshlayout != null) {
                    refreshlayout.resetNoMoreData();
                }
                getData();
            }
        });

        // Loads page 1 on first view creation.
        getData();
        LiveDataBus.get().with("LIVE_EVENT_SCROLL_TO_TOP").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    public void getData() {
        // Without a home location, latitude and longitude keep their previous values.
        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (lbsPoint != null) {
            latitude = "" + lbsPoint.getLatitude();
            longitude = "" + lbsPoint.getLongitude();
        }

        // The category sent is position + 1, so position 0 requests category 1.
        HttpMethods.getInstance().requestShopsBySort(position + 1, pageNum, pageSize, longitude, latitude, new ZSubscriber<List<RecommendShop>>() {
            @Override
            public void accept(List<RecommendShop> data1s) throws Throwable {
                // Page 1 replaces the list, so a refresh never keeps stale shops.
                if (pageNum == 1) {
                    list.clear();
                }
                if (refreshlayout != null) {
                    // A short page marks the end. With pageSize 20, a reply of 15 shops stops
                    // further loading, while exactly 20 allows another.
                    if (data1s.size() < pageSize) {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshlayout.finishLoadMore();
                    }
                }
                // Filtering runs after the page-1 clear, so on a reload it only checks against an
                // empty list.
                filterRepeatShop(data1s);
                list.addAll(data1s);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back the failed page so the next load-more requests it again. For example,
                // a failure on page 3 resets to 2, and the next scroll asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (refreshlayout != null) {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Removes in place from the response, so the caller's addAll sees only new shops. Matching
     * uses RecommendShop.equals through List.contains.
     */
    private void filterRepeatShop(List<RecommendShop> data1s) {
        if (data1s != null && data1s.size() > 0) {
            Iterator<RecommendShop> iterator = data1s.iterator();
            while (iterator.hasNext()) {
                RecommendShop next = iterator.next();
                if (list.contains(next)) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Stores the id under "CID", which getInstanceBundle does not read.
     */
    public static TakeawayShopRecommendFragment newInstance(int CID) {
        Bundle bundle = new Bundle();
        bundle.putInt("CID", CID);
        TakeawayShopRecommendFragment fragment = new TakeawayShopRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_more;
    }
}
