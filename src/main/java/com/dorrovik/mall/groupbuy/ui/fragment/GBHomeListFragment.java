/*
 * Shows one group-buy content section as a vertical list that loads pages from the server and
 * appends them. getInstanceBundle reads back the arguments set by newInstance. initView wires the
 * list, adapter and observers and makes the first request, and getData fetches the page in pageNum
 * using the user's home location. pageNum is shared state: load-more raises it, a refresh event
 * resets it to 1, a failed request lowers it, and a response is accepted only if it still matches
 * it.
 */
package com.dorrovik.mall.groupbuy.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.GroupBuyHomeList;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.groupbuy.vh.GBHomeListViewHolder;
import com.dorrovik.mall.http.HttpMethods;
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
import java.util.List;

public class GBHomeListFragment extends BaseFragment {
    @BindView(R.id.list)
    public RecyclerView mRecyclerView;
    ContentData data;
    RecyclerViewAdapter mAdapter;
    List<GroupBuyHomeList> list = new ArrayList<>();
    private int pageNum = 1;
    /**
     * A response shorter than pageSize ends paging. With 1000, a page of 999 items marks no more
     * data, while a full 1000 leaves load-more on.
     */
    private int pageSize = 1000;
    /**
     * Coordinates are sent as strings and stay empty until a home location is known. A later call
     * without a location reuses the last values.
     */
    private String longitude = "";
    private String latitude = "";
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_more;
    }

    /**
     * If building the fragment throws, the error is logged and null is returned, so callers must
     * handle a null result.
     */
    public static GBHomeListFragment newInstance(ContentData content, int position) {
        try {
            GBHomeListFragment fragment = new GBHomeListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", content);
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger.d("throwable>>" + throwable.getMessage());
        }
        return null;
    }

    private int position;

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);

        data = (ContentData) bundle.getSerializable("data");
        position = bundle.getInt("position");
        if (data != null) {
            Logger.d("title>>" + data.getTitle());
        }
    }

    @Override
    public void initView(View view) {
        // Pull-to-refresh is off. Only load-more at the bottom requests further pages, each by
        // advancing pageNum before calling getData.
        refreshlayout.setEnableRefresh(false);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum += 1;
                getData();
            }
        });
        mAdapter = new RecyclerViewAdapter<GBHomeListViewHolder, GroupBuyHomeList>(list) {
        };
        mRecyclerView.setAdapter(mAdapter);
        int itemSpace = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration itemDecoration = new IItemDecoration();
        // The third value is ninety percent of itemSpace by integer division, e.g. 40 px gives 40
        // - 4 = 36.
        itemDecoration.addConfig(itemSpace,0,itemSpace-itemSpace/10,itemSpace,0);
        itemDecoration.addConfig(0,0,itemSpace-itemSpace /10,itemSpace);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both observers are tied to this fragment's lifecycle, so they stop receiving events once
        // it is destroyed.
        LiveDataBus.get().with("refresh_good_shop", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Reloads from the first page, which replaces the list rather than appending.
                pageNum = 1;
                getData();
            }
        });

        getData();

        LiveDataBus.get().with("LIVE_EVENT_SCROLL_TO_TOP").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                mRecyclerView.scrollToPosition(0);
            }
        });

    }

    public void getData() {
        // Without section data there is nothing to request, so paging is closed at once and no
        // call is made.
        if (data == null) {
            if (refreshlayout != null) {
                refreshlayout.finishLoadMoreWithNoMoreData();
            }
            return;
        }
        LbsPoint location = DataStore.getInstance().getMe().getHomeLocation();
        if (location != null) {
            this.latitude = location.getLatitude() +"";
            this.longitude = location.getLongitude() + "";
        }
        // The page number is captured so the callbacks can tell whether pageNum has moved on while
        // the request was in flight, e.g. after a refresh event reset it to 1.
        final int requestPage = pageNum;
        // Only the first content id of the section is sent.
        HttpMethods.getInstance().groupBuyHomeList(data.getContentIds().get(0), pageNum,pageSize, longitude,latitude, new ZSubscriber<List<GroupBuyHomeList>>() {
            @Override
            public void accept(List<GroupBuyHomeList> list1) throws Throwable {
                // A response for a page other than the current one is stale and is dropped.
                if (requestPage != pageNum) {
                    return;
                }
                // Page 1 replaces the list, and later pages append to it.
                if(pageNum == 1){
                    list.clear();
                }
                list.addAll(list1);
                mAdapter.notifyDataSetChanged();
                if(refreshlayout!=null){
                    if(list1.size()<pageSize){
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }else{
                        refreshlayout.finishLoadMore();
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolling back lets the next load-more retry the same page: a failure at page 3
                // returns pageNum to 2, and load-more raises it to 3 again. Page 1 is never
                // lowered, and a stale failure leaves pageNum alone.
                if (requestPage == pageNum && pageNum > 1) {
                    pageNum -= 1;
                }
                if(refreshlayout!=null){
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }


    public static GBHomeListFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("CID", categoryId);
        GBHomeListFragment fragment = new GBHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int categoryId;

}
