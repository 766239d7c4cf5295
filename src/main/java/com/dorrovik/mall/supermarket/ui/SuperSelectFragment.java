/*
 * Shows recommended products for one content entry in a two-column staggered grid, with load-more
 * but no pull-to-refresh. newInstance stores the content data and position as arguments, and
 * getInstanceBundle reads them back. initView then sets up paging, the grid and the bus listeners
 * before fetching page 1. getData sends the content id, page and home coordinates through
 * SuperHttpMethods; its callback drops stale pages, clears the list on page 1, filters repeats and
 * appends. pageNum is shared by the load-more listener, the refresh bus event and both callbacks.
 */
package com.dorrovik.mall.supermarket.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.supermarket.http.SuperHttpMethods;
import com.dorrovik.mall.supermarket.vh.SuperSelectViewHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SuperSelectFragment extends BaseFragment {

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    private RecyclerViewAdapter mAdapter;
    private List<SearchProductEntity> list = new ArrayList<>();
    /**
     * Must be set before getData runs, because getData reads its content id.
     */
    private ContentData mContentData;
    private int pageNum = 1;
    private int pageSize = 20;
    private int mPosition;

    /**
     * Returns null if building the arguments throws.
     */
    public static SuperSelectFragment newInstance(ContentData data, int position) {
        try {
            SuperSelectFragment fragment = new SuperSelectFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        mContentData = (ContentData) bundle.getSerializable("data");
        mPosition = bundle.getInt("position");
    }

    @Override
    public void initView(View view) {
        initRefreshView();
        initRecyclerView();
        // Listeners are registered before the first fetch so that bus events are handled from the
        // start.
        initDataListener();
        getData();
    }

    /**
     * 订阅刷新事件
     */
    private void initDataListener() {
        // The refresh event only resets the page and the no-more-data state. The list itself is
        // cleared when the page-1 response arrives.
        LiveDataBus.get().with("super_refresh_recommended_goods", int.class).observe(this, integer -> {
            pageNum = 1;
            // The view may already be unbound when the event arrives, hence the null check.
            if (refreshlayout != null) {
                refreshlayout.setNoMoreData(false);
            }
            getData();
        });
        // Any post on this bus key moves the grid back to its first item.
        LiveDataBus.get().with("LIVE_EVENT_SCROLL_TO_TOP").observe(this, o -> {
            mRecyclerView.scrollToPosition(0);
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        int divider = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        //装饰类
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                // Span index 0 is the left column and 1 is the right.
                int position = layoutParams.getSpanIndex();
                int laPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = divider;
                if (laPosition == 0 || laPosition == 1) {
                    //如果是第一个或第二个布局，则设置左边右边,上面,下面间距
                    outRect.top = divider;
                } else {
                    //否则，只设置左边右边,下面间距
                    outRect.top = 0;
                }
                // With divider D, a left item gets D on its left and D/2 on its right, and a right
                // item gets D/2 and D. The gap between columns is therefore D/2 + D/2 = D, the
                // same as each outer edge.
                if (position % 2 == 0) {
                    //左边的位置
                    outRect.left = divider;
                    outRect.right = divider / 2;
                } else {
                    //右边的位置
                    outRect.left = divider / 2;
                    outRect.right = divider;
                }
            }
        };

        mRecyclerView.addItemDecoration(itemDecoration);

        // The adapter wraps the list instance itself, so changing list and then calling
        // notifyDataSetChanged updates the grid.
        mAdapter = new RecyclerViewAdapter<SuperSelectViewHolder, SearchProductEntity>(list) {
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initRefreshView() {
        // Pull-to-refresh is off; a full reload only happens through the bus refresh event.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++pageNum;
                getData();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_super_select;
    }

    public void getData() {
        // Without a home location the request is still sent, with empty coordinate strings.
        String latTude = "";
        String longTude = "";
        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (lbsPoint != null) {
            latTude = lbsPoint.getLatitude() + "";
            longTude = lbsPoint.getLongitude() + "";
        }
        Long contentId = mContentData.getContentId();
        // Narrowing keeps only the low 32 bits; for example, a content id of 4294967297 is sent as
        // 1.
        int parentId = new Long(contentId).intValue();
        String finalLatTude = latTude;
        String finalLongTude = longTude;
        // Captures the page this request is for, so each callback can compare it with pageNum when
        // the response arrives.
        final int requestPage = pageNum;

        SuperHttpMethods.getInstance().requestRecommendProduct(parentId, pageNum, pageSize, finalLongTude, finalLatTude,
                new ZSubscriber<List<SearchProductEntity>>() {
                    @Override
                    public void accept(List<SearchProductEntity> data) throws Throwable {
                        // A response for a page other than the current one is stale and is
                        // dropped.
                        if (requestPage != pageNum) {
                            return;
                        }
                        // The count is taken before filtering, so the no-more-data check below
                        // uses the raw page size.
                        int nums = data == null ? 0 : data.size();
                        // Clearing happens here, not in the refresh event, so the old items stay
                        // visible until page 1 actually returns.
                        if (requestPage == 1) {
                            list.clear();
                        }
                        filterRepeatShop(data);
                        if (data != null) {
                            list.addAll(data);
                        }
                        mAdapter.notifyDataSetChanged();
                        if (refreshlayout != null) {
                            if (nums < pageSize) {
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshlayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Undoes the load-more increment only if this request is still current;
                        // for example, a failed page 3 sets pageNum back to 2, but if a refresh
                        // has already reset it to 1, it is left alone.
                        if (requestPage > 1 && requestPage == pageNum) {
                            --pageNum;
                        }
                        if (refreshlayout != null) {
                            // Stops the spinner without marking failure, so load-more stays
                            // available for a retry.
                            refreshlayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * 过滤已加载过的重复商品
     */
    private void filterRepeatShop(List<SearchProductEntity> productData) {
        // Empty or null pages are left untouched.
        if (productData != null && productData.size() > 0) {
            Iterator<SearchProductEntity> shopEntity = productData.iterator();
            while (shopEntity.hasNext()) {
                SearchProductEntity sp = shopEntity.next();
                // Matches use SearchProductEntity's equals against every product already in the
                // grid.
                if (list.contains(sp)) {
                    // Iterator removal edits the response list in place, so the callback's addAll
                    // appends only new products.
                    shopEntity.remove();
                }
            }
        }
    }
}
