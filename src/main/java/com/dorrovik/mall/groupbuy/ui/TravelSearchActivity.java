/*
 * Runs a paged keyword search of travel listings for one store and shows the results in a
 * refreshable list. A search starts either from the keyboard's search action or from a tapped
 * suggestion or history tag. Both paths reset the view model's pageNum to 1 and call getData,
 * which sends the store id, keyword and optional home coordinates to the view model.
 * Pull-to-refresh and load-more repeat the remembered searchKey, and load-more advances pageNum
 * first. Results come back through the view model's observed LiveData, and showDetails replaces or
 * appends the list depending on whether a load-more was in progress.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.groupbuy.entity.TravelSearchBean;
import com.dorrovik.mall.groupbuy.vh.TravelSearchViewHolder;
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

public class TravelSearchActivity extends BaseActivity<GBSearchViewModel> {

    private static final String TAG = "TravelSearchActivity";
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
    private RecyclerViewAdapter<TravelSearchViewHolder, TravelSearchBean> mRecyclerViewAdapter;
    /**
     * Results shown so far across pages: replaced by a first-page response and extended by each
     * load-more response.
     */
    private List<TravelSearchBean> searchLists = new ArrayList<>();
    private long storeId;
    /**
     * Last submitted keyword, repeated by refresh and load-more; reset to empty when the search
     * box is cleared.
     */
    private String searchKey = "";

    public static void start(Context context, long storeId) {
        Intent intent = new Intent(context, TravelSearchActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_search_travel;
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
    public void initView() {
        initSearchEditLayout();
        initSearchKeyLayout();
        initRefreshView();
        initAdapter();
    }

    @Override
    public void initData() {
        // Falls back to 0 when the intent carries no storeId extra, i.e. when the activity is not
        // launched through start().
        storeId = getIntent().getLongExtra("storeId", 0);
        initDataListener();
    }

    private void initRefreshView() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before fetching so the request asks for the next page; because the
                // layout is still loading, showDetails appends the response.
                mViewModel.pageNum++;
                getData(searchKey);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and showDetails then replaces the list because the
                // layout is not in its loading state.
                mViewModel.pageNum = 1;
                getData(searchKey);
            }
        });
    }


    private void initSearchEditLayout() {
        // 设置是否可编辑
        mSearchLayout.setEditable();
        // 设置整体背景
        mSearchLayout.setBackgroundResource(R.drawable.bg_solid_f5f6f7_r32);
        // 设置搜索框提示语
        mSearchLayout.setSearchHint(getString(R.string.search_group_hit));
        // 监听回车搜索事件
        mSearchLayout.setOnEditorActionListener((view1, actionId, event) -> {
            // Every branch returns false, so the event is never consumed and default editor
            // handling still runs.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                String keyword = mSearchLayout.getKeyword();
                // An empty keyword sends no request and leaves searchKey unchanged.
                if(TextUtils.isEmpty(keyword)){
                    return false;
                }

                LoadingDialog.show(this);
                mViewModel.pageNum = 1;
                getData(keyword);
                searchKey = keyword;
            }

            return false;
        });
        mSearchLayout.setTextChanger(text -> {
            // Only an empty text resets the screen: the list and the empty view are both hidden
            // and the stored keyword is forgotten, so stale results do not stay on screen.
            if(TextUtils.isEmpty(text)){
                mViewModel.pageNum = 1;
                mRecyclerViewAdapter.setDatas(null);
                mRefreshLayout.setVisibility(View.GONE);
                cl_empty_view.setVisibility(View.GONE);
                searchKey = "";
            }
        });
    }


    private void initSearchKeyLayout() {
        FlowLayout flowLayout = mSearchKeyWordLayout.findViewById(R.id.flowlayout);
        flowLayout.setMaxRows(2);
        List<String> strings = new ArrayList<>();
        strings.add("蛋炒饭");
        strings.add("肯德基宅急送");
        strings.add("旺比包子");
        strings.add("滋补人参蒸鸡");
        strings.add("草本汤");
        strings.add("沙县小吃");
        strings.add("莆田天九炝肉");
        mSearchKeyWordLayout.setGuessSearchTags(strings);
        mSearchKeyWordLayout.initHistory("search_travel_history_keyword");
        mSearchKeyWordLayout.setFlowClick(v1 -> {
            // The tapped tag view carries its keyword as its tag object, and the cast expects a
            // String.
            String key = (String) v1.getTag();
            // Puts the keyword into the search box so it matches the search being run.
            mSearchLayout.setEditKeyword(key);
            mViewModel.pageNum = 1;
            LoadingDialog.show(this);
            getData(key);
            searchKey = key;
        });

    }

    private void getData(String key){
        // Coordinates are sent as decimal strings; without a home location, empty strings are sent
        // in their place.
        LbsPoint homeLocation = DataStore.getInstance().getMe().getHomeLocation();
        if (homeLocation != null) {
            mViewModel.getTravelSearchResult(storeId, key, homeLocation.getLatitude() + "", homeLocation.getLongitude() + "", mViewModel.pageNum, mViewModel.pageSize);
        } else {
            mViewModel.getTravelSearchResult(storeId, key, "", "", mViewModel.pageNum, mViewModel.pageSize);
        }
        // Runs on every request, including refresh and load-more pages, so the same keyword is
        // added to history each time.
        mSearchKeyWordLayout.addHistory(key);
    }

    private void initAdapter() {

        mRecyclerViewAdapter = new RecyclerViewAdapter<TravelSearchViewHolder, TravelSearchBean>() {
            @Override
            public void onBindViewHolder(TravelSearchViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        int padding20 = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration mIItemDecoration = new IItemDecoration();
        mIItemDecoration.addConfig(padding20, padding20, padding20, padding20, 0);
        mIItemDecoration.addConfig(0, padding20, padding20, padding20);
        mRecyclerView.addItemDecoration(mIItemDecoration);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
    }

    private void initDataListener() {
        mViewModel.getTravelSearchResult().observe(this, new Observer<List<TravelSearchBean>>() {
            @Override
            public void onChanged(List<TravelSearchBean> searchBeans) {
                showDetails(searchBeans);
            }
        });
    }

    private void showDetails(List<TravelSearchBean> searchBeans) {
        // Read before closeHeaderOrFooter ends the loading state, so this response can still be
        // classed as a load-more.
        boolean isLoadMore = mRefreshLayout.isLoading();
        mRefreshLayout.closeHeaderOrFooter();
        LoadingDialog.dismiss(this);
        // An empty or null first page shows the empty view. A null load-more response just
        // returns. An empty load-more list falls through, so setNoMoreData(true) stops further
        // paging.
        if (searchBeans == null || searchBeans.size() == 0) {
            if (!isLoadMore) {
                cl_empty_view.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                return;
            }
            if (searchBeans == null) {
                return;
            }
        }
        if(!isLoadMore){
            // Keeps the response list object itself, so later addAll calls grow that same list.
            searchLists = searchBeans;
        }else{
            searchLists.addAll(searchBeans);
        }
        // Only a full page suggests more data. For example, with pageSize 10, a response of 7
        // items marks the end, while one of 10 keeps load-more enabled.
        if(searchBeans.size() >= mViewModel.pageSize){
            mRefreshLayout.setNoMoreData(false);
        }else{
            mRefreshLayout.setNoMoreData(true);
        }
        mRefreshLayout.setVisibility(View.VISIBLE);
        cl_empty_view.setVisibility(View.GONE);
        mRecyclerViewAdapter.setDatas(searchLists);
    }

}
