/*
 * Runs a group-buy search screen. A keyword comes either from the search box's IME search action
 * or from a tag tapped in the keyword panel. It is sent to the view model with the home location
 * and the view model's page number and size, and the observed result list is shown in a paged
 * RecyclerView inside a pull-to-refresh layout. The view model's pageNum is shared state: each new
 * search and each pull-to-refresh set it to 1, and load-more increments it. searchKey keeps the
 * last searched keyword so that refresh and load-more repeat the same query.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.entity.GBSearchBean;
import com.dorrovik.mall.groupbuy.vh.GroupBuySearchViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBSearchViewModel;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.dorrovik.mall.widgets.SearchKeyWordLayout;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GBSearchActivity extends BaseActivity<GBSearchViewModel> {
    private static final String TAG = GBSearchActivity.class.getSimpleName();

    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.search_keywork_layout)
    SearchKeyWordLayout mSearchKeyWordLayout;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cl_empty_view)
    ConstraintLayout cl_empty_view;

    /**
     * Created in initAdapter; the text-change listener and showDetails both use it, so initView
     * must run before any text change or result arrives.
     */
    private RecyclerViewAdapter<GroupBuySearchViewHolder, GBSearchBean> mRecyclerViewAdapter;
    /**
     * Accumulated rows across pages: a first-page result replaces it and a load-more result is
     * appended to it.
     */
    private List<GBSearchBean> searchLists = new ArrayList<>();
    /**
     * Empty until a search runs, and reset to empty when the box is cleared; refresh and load-more
     * reuse it.
     */
    private String searchKey = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, GBSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initSearchEditLayout();
        initSearchKeyLayout();
        initRefreshView();
        initAdapter();
    }

    @Override
    public void initData() {
        initDataListener();
    }

    private void initRefreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Moves to the next page before fetching, so the request asks for page pageNum + 1
                // of the current keyword.
                mViewModel.pageNum++;
                getData(searchKey);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mViewModel.pageNum = 1;
                getData(searchKey);
            }
        });
    }

    /**
     * 搜索输入框
     */
    private void initSearchEditLayout() {
        mSearchLayout.setEditable();
        mSearchLayout.setBackgroundResource(R.drawable.bg_solid_f5f6f7_r32);
        mSearchLayout.setSearchHint(getString(R.string.search_group_hit));
        // Both branches return false, so the editor action is never reported as consumed; an empty
        // keyword starts no search.
        mSearchLayout.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = mSearchLayout.getKeyword();
                if (TextUtils.isEmpty(keyword)) {
                    return false;
                }
                LoadingDialog.show(this);
                mViewModel.pageNum = 1;
                getData(keyword);
                searchKey = keyword;
            }
            return false;
        });
        // Clearing the text empties the adapter and hides both the list and the empty view,
        // leaving the keyword panel as the only content.
        mSearchLayout.setTextChanger(txt -> {
            if (TextUtils.isEmpty(txt)) {
                mViewModel.pageNum = 1;
                mRecyclerViewAdapter.setDatas(null);
                mRefreshLayout.setVisibility(View.GONE);
                cl_empty_view.setVisibility(View.GONE);
                searchKey = "";
            }
        });
    }

    /**
     * 搜索关键词搜索
     */
    private void initSearchKeyLayout() {
        ((FlowLayout) mSearchKeyWordLayout.findViewById(R.id.flowlayout)).setMaxRows(2);
        List<String> mVals = new ArrayList<>();
        mVals.add("蛋炒饭");
        mVals.add("肯德基宅急送");
        mVals.add("旺比包子");
        mVals.add("滋补人参蒸鸡");
        mVals.add("草本汤");
        mVals.add("沙县小吃");
        mVals.add("莆田天九炝肉");
        mSearchKeyWordLayout.setGuessSearchTags(mVals);
        // The string is passed as the key under which the search history is kept.
        mSearchKeyWordLayout.initHistory("search_group_buy_history_keyword");
        // Each tag's view carries its keyword as its tag; it is written into the box and searched
        // from page 1, as the IME action does.
        mSearchKeyWordLayout.setFlowClick(v -> {
            String keyword = (String) v.getTag();
            mSearchLayout.setEditKeyword(keyword);
            LoadingDialog.show(this);
            mViewModel.pageNum = 1;
            getData(keyword);
            searchKey = keyword;
        });
    }

    /**
     * 获取数据
     */
    private void getData(String keyword) {
        // Without a home location the query still runs, with empty strings for latitude and
        // longitude.
        LbsPoint latlng = ((DataStore.getInstance().getMe()).getHomeLocation());
        if (latlng != null) {
            mViewModel.getGBSearchResult(keyword, latlng.getLatitude() + "", latlng.getLongitude() + "",mViewModel.pageNum,mViewModel.pageSize);
        } else {
            mViewModel.getGBSearchResult(keyword, "", "",mViewModel.pageNum,mViewModel.pageSize);
        }
        //设置历史记录
        mSearchKeyWordLayout.addHistory(keyword);
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        mRecyclerViewAdapter = new RecyclerViewAdapter<GroupBuySearchViewHolder, GBSearchBean>() {
            @Override
            public void onBindViewHolder(@NonNull GroupBuySearchViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // The same pixel value, converted from the dp_20 dimension, is used for every spacing
        // passed to the decoration.
        int space = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(space, space, space, space, 0);
        decoration.addConfig(0, space, space, space);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    private void initDataListener() {
        mViewModel.getGBSearchResult().observe(this, new Observer<List<GBSearchBean>>() {
            @Override
            public void onChanged(List<GBSearchBean> gbSearchBeans) {
                showDetails(gbSearchBeans);
            }
        });
    }

    /**
     * 显示详情
     */
    private void showDetails(List<GBSearchBean> gbSearchBeans) {
        // Read before closeHeaderOrFooter, which ends the loading state; this flag tells a
        // load-more result from a first page.
        boolean isLoad = mRefreshLayout.isLoading();
        mRefreshLayout.closeHeaderOrFooter();
        LoadingDialog.dismiss(this);
        // A null or empty first page shows the empty view. An empty load-more page falls through:
        // nothing is appended, and 0 < pageSize marks no more data.
        if ((gbSearchBeans == null || gbSearchBeans.size() == 0) && !isLoad) {
            cl_empty_view.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
            return;
        }
        // A null load-more result leaves the list and the footer state unchanged.
        if (gbSearchBeans == null) {
            return;
        }
        if (!isLoad) {
            searchLists = gbSearchBeans;
        } else {
            searchLists.addAll(gbSearchBeans);
        }
        // A full page means more may follow; for example, with pageSize 10, a page of 10 keeps
        // load-more enabled and a page of 7 disables it.
        if (gbSearchBeans.size() >= mViewModel.pageSize) {
            mRefreshLayout.setNoMoreData(false);
        } else {
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.setVisibility(View.VISIBLE);
        cl_empty_view.setVisibility(View.GONE);
        mRecyclerViewAdapter.setDatas(searchLists);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search_group_buy;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
}
