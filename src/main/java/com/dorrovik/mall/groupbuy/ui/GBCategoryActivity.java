/*
 * Lists group-buy offers for one category, with a horizontal row of category tabs and a paged
 * pull-to-refresh result list below. The static start reads the cached category list from MMKV,
 * keeps it in a static field and passes the index of the category whose name matches; initView and
 * initHeadTab read that index into mSelected. getData requests page pageNum of the selected
 * category with the user's home coordinates, then replaces or extends list, which the result
 * adapter displays. The tab adapter and the refresh listeners trigger reloads by changing
 * mSelected and pageNum and then calling getData.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.GroupBuyHomeList;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.groupbuy.vh.GBHomeListViewHolder;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.vm.SearchViewModel;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.behavior.AppBarStateChangeListener;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBCategoryActivity extends BaseActivity<SearchViewModel> {
    /**
     * Static join-point descriptors for the search-box click, the back-button finish and the
     * Application-context launch, all built once in the static initializer.
     */
    private static JoinPoint.StaticPart searchClickJoinPoint = null;
    private static JoinPoint.StaticPart finishJoinPoint = null;
    private static JoinPoint.StaticPart startActivityJoinPoint = null;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_result)
    RecyclerView mRecyclerViewResult;
    @BindView(R.id.search_layout)
    SearchLayout search_layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Raw type holding a GBCategoryTabAdapter, which reads and writes this activity's mSelected,
     * pageNum and mRefreshLayout.
     */
    private RecyclerViewAdapter mTabAdapter;
    private RecyclerViewAdapter<GBHomeListViewHolder, GroupBuyHomeList> mRecyclerViewAdapter;
    /**
     * Given to the result adapter when it is created; getData clears and refills this same list
     * and then calls notifyDataSetChanged.
     */
    private List<GroupBuyHomeList> list = new ArrayList<>();
    /**
     * Index into categoryItemList of the selected tab; package-private so the tab adapter can
     * change it.
     */
    int mSelected;
    /**
     * One-based page counter: page 1 replaces the rows, and higher pages append to them.
     */
    int pageNum = 1;
    /**
     * A page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 15;

    static {
        initJoinPoints();
    }

    // Join points woven for the AopAspect tracker
    private static void initJoinPoints() {
        Factory factory = new Factory("GBCategoryActivity.java", GBCategoryActivity.class);
        searchClickJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 82);
        finishJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.groupbuy.ui.GBCategoryActivity", "", "", "",
                        "void"), 165);
        startActivityJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 266);
    }

    @Override
    public void initView() {
        try {
            // Defaults to 0 when start found no category with a matching name and so set no
            // "index" extra.
            mSelected = getIntent().getIntExtra("index", 0);
            View viewById = search_layout.findViewById(R.id.view);
            // The listener is not attached directly: it goes to AopAspect's around advice along
            // with a closure whose run attaches it through setOnClickListenerBody.
            View.OnClickListener searchClick = v -> {
                GBSearchActivity.start(GBCategoryActivity.this);
            };
            JoinPoint point = Factory.makeJP(searchClickJoinPoint, this, viewById, searchClick);
            // GBCategoryActivityClickClosure.run reads index 0 as the activity, 1 as the view, 2
            // as the listener and 3 as the join point, so this order must stay.
            Object[] state = {this, viewById, searchClick, point};
            AopAspect.aspectOf().setOnClickListenerAround(new GBCategoryActivityClickClosure(state).linkClosureAndJoinPoint(4112),
                    searchClick);
            search_layout.setBackgroundResource(R.drawable.bg_solid_f5f6f7_r32);
            appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state, float f) {
                    // The offset fraction is used rather than the state
                    if (f < 0.9) {
                        // Below 0.9 posts "1" and exactly 1.0 posts "2"; values from 0.9 up to
                        // just under 1.0 post nothing, so the last value stays. For example, 0.5
                        // posts "1" and 0.95 posts nothing.
                        LiveDataBus.get().with("isshow", String.class).postValue("1");
                    } else if (f == 1.0f) {
                        LiveDataBus.get().with("isshow", String.class).postValue("2");
                    }
                }
            });
            initHeadTab();
            initRefreshLayout();
            initResultList();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Attaches the listener on behalf of the around advice once the closure runs.
     */
    static final void setOnClickListenerBody(GBCategoryActivity activity, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @Override
    public void initData() {
        // First load uses the initial pageNum of 1, so the list is filled rather than extended.
        getData();
    }


    public void getData() {
        try {
            // Dismissed in accept, in onError and in the catch below, so the dialog is closed on
            // each path.
            LoadingDialog.show(this);
            String longitude = "";
            String latitude = "";
            LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
            if (lbsPoint != null) {
                // Concatenating with "" turns each coordinate into its decimal string; with no
                // home location both stay empty strings.
                latitude = lbsPoint.getLatitude() + "";
                longitude = lbsPoint.getLongitude() + "";
            }
            // A null category list, an out-of-range mSelected or a non-numeric jump content throws
            // here. The catch below logs it and closes the loading indicators.
            HttpMethods.getInstance().groupBuyHomeList(Integer.parseInt(categoryItemList.get(mSelected).getJumpContent()), pageNum, pageSize, longitude, latitude, new ZSubscriber<List<GroupBuyHomeList>>() {

                @Override
                public void accept(List<GroupBuyHomeList> data) throws Throwable {
                    LoadingDialog.dismissed();
                    // Page 1 comes from the first load, a refresh or a tab change, and replaces
                    // the rows; later pages append.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(data);

                    mRecyclerViewAdapter.notifyDataSetChanged();
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        // After a page-1 load, clears any earlier no-more-data state so load-more
                        // works again.
                        if (pageNum == 1) {
                            mRefreshLayout.resetNoMoreData();
                        }
                        // With pageSize 15, a full page of 15 rows allows another load-more, while
                        // a page of 7 rows ends paging.
                        if (data.size() < pageSize) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                }


                @Override
                public void onError(Throwable e) {
                    LoadingDialog.dismissed();
                    super.onError(e);
                    // Ends the refresh and load-more indicators and leaves the list as it was.
                    if (pageNum > 1) {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        pageNum--;
                    }
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                }
            });
        } catch (Exception e) {
            // Closes the same indicators as onError so the screen does not stay in a loading state
            // when the request cannot be built.
            e.printStackTrace();
            LoadingDialog.dismissed();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @OnClick({R.id.iv_back})
    public void onclick(View v) {
        try {
            int i = v.getId();
            if (i == R.id.iv_back) {
                // Reports the finish to the tracker before the activity actually finishes.
                JoinPoint point = Factory.makeJP(finishJoinPoint, this, this);
                AopAspect.aspectOf().onFinish(point);
                finish();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void initHeadTab() {
        // Reads the same extra that initView already read, so both give the same index.
        mSelected = getIntent().getIntExtra("index", 0);
        // Tabs come from the static categoryItemList that start stored.
        mTabAdapter = new GBCategoryTabAdapter(this, categoryItemList);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
        mRecyclerView.addItemDecoration(iItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRecyclerView.setAdapter(mTabAdapter);
        // Scrolls the tab row so that the tab passed in by start is in view.
        mRecyclerView.smoothScrollToPosition(mSelected);
    }


    private void initResultList() {
        // Built around list itself, so getData's changes show once notifyDataSetChanged is called.
        mRecyclerViewAdapter = new RecyclerViewAdapter<GBHomeListViewHolder, GroupBuyHomeList>(list) {
            @Override
            public void onBindViewHolder(GBHomeListViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        int gap = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(gap, gap, gap, gap, 0);
        iItemDecoration.addConfig(0, gap, gap, gap);
        mRecyclerViewResult.addItemDecoration(iItemDecoration);
        mRecyclerViewResult.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewResult.setAdapter(mRecyclerViewAdapter);
    }

    private void initRefreshLayout() {
        // Pull-down resets to page 1 and pull-up advances pageNum; each then calls getData, which
        // reads pageNum as already set.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getData();

            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onError lowers it again if the request fails.
                pageNum++;
                getData();
            }
        });
    }

    /**
     * Written by start and read by initHeadTab and getData; holds the category list from the most
     * recent start.
     */
    private static List<ContentData> categoryItemList;

    public static void start(Context context, ContentData categoryItem) {
        try {
            try {
                // When nothing is cached under this key, start returns without launching anything.
                List<ContentData> contentData = (List<ContentData>) MmkvUtil.getSerializable("data_group_buy_category");
                if (contentData == null) {
                    return;
                }
                categoryItemList = contentData;
                Intent intent = new Intent(context, GBCategoryActivity.class);
                // Linear search by content name where the first match wins; with no match no
                // "index" extra is set, and the screen opens at index 0. A null categoryItem
                // throws NullPointerException, which the inner catch prints, so nothing is
                // launched.
                for (int i = 0; i < contentData.size(); i++) {
                    if (contentData.get(i).getContentName().equals(categoryItem.getContentName())) {
                        intent.putExtra("index", i);
                        break;
                    }
                }
                if (context instanceof Application) {
                    AopAspect.aspectOf().startActivityApplicationBefore(
                            Factory.makeJP(startActivityJoinPoint, null, context, intent));
                }
                context.startActivity(intent);
            } catch (Exception e) {
                // Any Exception, such as a failed startActivity, is printed and swallowed here;
                // only throwables that are not Exceptions reach rethrow.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_group_buy_category;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable as is; the return type exists
        // only so callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
