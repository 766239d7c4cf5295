/*
 * Builds the group-buy home tab: a status-bar spacer, a collapsing header with a search bar, a
 * RecyclerView of template rows, and category tabs over a ViewPager. Data comes from
 * GBHomeViewModel.getGroupBuyHome, called with a saved home location, a fresh location fix or null
 * coordinates. The LiveData observer set up in initView passes each non-null GroupList to
 * onObtainData, which splits its groups into browse rows and pager pages. AppBarLayout scrolling
 * drives onOffsetChanged, which moves and narrows the search bar using the offset measured once
 * after layout. initView creates the adapter, observer and listeners that the other methods use.
 */
package com.dorrovik.mall.groupbuy.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.GroupList;
import com.dorrovik.mall.entity.data.OrderTab;
import com.dorrovik.mall.groupbuy.entity.GBJumpEnum;
import com.dorrovik.mall.groupbuy.ui.GBSearchActivity;
import com.dorrovik.mall.groupbuy.vh.template.GBBrowseTemplate;
import com.dorrovik.mall.groupbuy.vm.GBHomeViewModel;
import com.dorrovik.mall.tracker.PageUploadUtils;
import com.dorrovik.mall.ui.TabFragment;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.dorrovik.mall.ui.me.OrderActivity;
import com.dorrovik.mall.widgets.BrowseAdapter;
import com.dorrovik.mall.widgets.BrowseRow;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dratevo.baidu.MyLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.StatusBarCompat;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GBFragment extends TabFragment<GBHomeViewModel> implements AppBarLayout.OnOffsetChangedListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.collapseActionView)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.tabLayout)
    TabLayout mMoreTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.emptyView)
    CommonYellowEmptyView emptyView;
    /**
     * Titles of the category tabs; created on the first onObtainData call and cleared on later
     * calls so titles from an earlier response do not pile up.
     */
    private List<String> mMenuData;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_lab)
    ImageView ivLab;
    @BindView(R.id.iv_bg_home_bottom)
    ImageView iv_bg_home_bottom;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Pixel distance from the title image's vertical center to the search bar's, minus the
     * status-bar height; measured once after layout and used as the limit for the search bar's
     * upward translation. It is 0 until measured.
     */
    int offset = 0;
    /**
     * Last AppBarLayout offset handled; onOffsetChanged skips callbacks that repeat it.
     */
    public int lastVerticalOffset;
    /**
     * Height of the collapsing toolbar; onOffsetChanged treats a scroll distance at or beyond it
     * as fully collapsed.
     */
    public int mCollapsHeight;
    @BindView(R.id.collapsingTitle)
    FrameLayout collapsingTitle;
    private CompositeDisposable mSecondCompositeDisposable;
    /**
     * Backing list for browseAdapter; cleared before each response and refilled by onObtainData.
     */
    private List<BrowseRow> list = new ArrayList<>();
    BrowseAdapter browseAdapter;
    /**
     * 20dp in pixels: the base start and end margin of the search bar, to which
     * seachLayoutTranslateY adds scroll-based extra margin.
     */
    int marginStart;
    ViewPagerAdapter pagerAdapter;

    public static GBFragment newInstance() {
        GBFragment fragment = new GBFragment();
        return fragment;
    }

    @Override
    public void initView(View rootView) {
        PageUploadUtils.pageEvent(1001);
        // Sizes the spacer to the full screen width and the status-bar height so the header
        // content starts below the status bar.
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        layoutParams.width = (int) CommonUtils.getScreenInfo(getLifecycleActivity())[0];
        layoutParams.height = StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
        statusView.setLayoutParams(layoutParams);

        browseAdapter = new BrowseAdapter(list);
        mRecyclerView.setAdapter(browseAdapter);
        marginStart = getResources().getDimensionPixelOffset(R.dimen.dp_20);


        // This listener is never removed, so mCollapsHeight follows later size changes; a height
        // of 0 before the first measure is ignored.
        mCollapsingToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCollapsingToolbarLayout != null && mCollapsingToolbarLayout.getHeight() > 0) {
                    mCollapsHeight = mCollapsingToolbarLayout.getHeight();
                }
            }
        });

        View searchViewButton = mSearchLayout.findViewById(R.id.view);
        searchViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GBSearchActivity.start(getLifecycleActivity());
            }
        });
        // Runs until both views have a nonzero height, then removes itself and stores offset.
        // Example: search bar top 300 and height 80 give center 340; title top 200 and height 60
        // give center 230; with a 60px status bar, offset = 340 - 230 - 60 = 50.
        mSearchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (ivTitle.getHeight() > 0 && mSearchLayout.getHeight() > 0) {
                    mSearchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    offset = (mSearchLayout.getTop() + (mSearchLayout.getHeight() / 2)) - ivTitle.getTop() - (ivTitle.getHeight() / 2) - StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
                }
            }
        });

        // Logged-in users open the order list on the all-orders tab; everyone else is sent to
        // login.
        iv_order.setOnClickListener(v -> {
            if (DataStore.getInstance().getMe().isLogin()) {

                OrderActivity.startActivity(getLifecycleActivity(), OrderTab.ALL_ORDER.ordinal());
            } else {

                LoginActivity.start(getContext());
            }
        });
        mAppBarLayout.addOnOffsetChangedListener(this);
        // Only pull-to-refresh is enabled; no paging is done here.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reuses the saved home location, or null coordinates when none is
                // saved. It then posts the pager's current index on "refresh_good_shop" so the
                // category pages reload as well.
                LbsPoint currentLbsPoint = DataStore.getInstance().getMe().getHomeLocation();
                if (currentLbsPoint == null) {
                    mViewModel.getGroupBuyHome(null, null);
                } else {
                    mViewModel.getGroupBuyHome(currentLbsPoint.getLatitude(), currentLbsPoint.getLongitude());
                }
                //刷新商品，店铺界面
                LiveDataBus.get().with("refresh_good_shop", int.class).postValue(mViewPager.getCurrentItem());
            }
        });


        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(getResources().getDimensionPixelSize(R.dimen.dp_84), 0, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every response, null or not, stops the refresh animation and dismisses the loading
        // dialog. A null result hides the content and shows the empty view. A non-null result
        // clears list first, so onObtainData never appends to rows from the previous response.
        mViewModel.getGroupBuyHomeLiveData().observe(this, groupList -> {
            refreshlayout.finishRefresh();
            LoadingDialog.dismiss(getLifecycleActivity());
            if (groupList != null) {
                emptyView.setVisibility(View.GONE);
                constraintLayout.setVisibility(View.VISIBLE);

                list.clear();
                onObtainData(groupList);
            } else {
                constraintLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        // Shown before the first request; the observer above dismisses it when a response arrives.
        LoadingDialog.show(getLifecycleActivity(), true);
        updateBubble(MainActivity.TAB_CART, String.valueOf(DataStore.getInstance().getNetCarts().getCount()));

        mSecondCompositeDisposable = new CompositeDisposable();

        iv_top_bg.setColorFilter(this.getResources().getColor(R.color.yellow_home_top));
        // Starts loading only after the observer is registered.
        LocationInfo();
    }

    private void LocationInfo() {
        // With a saved home location, data is requested right away, and location updates still
        // start. A later fix then does not request again.
        LbsPoint oldLbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        if (oldLbsPoint != null) {
            mViewModel.getGroupBuyHome(oldLbsPoint.getLatitude(), oldLbsPoint.getLongitude());
        }
        MyLocation myLocation = MyLocation.getInstance();
        myLocation.init(getLifecycleActivity());
        myLocation.start();
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation location) {
                // Callbacks that arrive after the activity is gone or destroyed are ignored.
                if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()) {

                } else {
                    LbsPoint homeLbsPoint = new LbsPoint();
                    homeLbsPoint.setLatitude(location.getLatitude());
                    homeLbsPoint.setLongitude(location.getLongitude());
                    homeLbsPoint.setDistrict(location.getDistrict());
                    homeLbsPoint.setCountry(location.getCountry());

                    // Set on every successful fix, whether or not a home location was already
                    // saved.
                    MmkvUtil.put("isNeedShow", true);

                    CustomApplication.getInstance().getFlavors().setSettingLbsPoint(
                            new LbsPoint(location.getLatitude(),
                                    location.getLongitude()));
                    // Only when nothing was saved before does a fix trigger a request with its
                    // coordinates and a single-point POI list.
                    if (oldLbsPoint == null) {
                        MapPoint mapPoint = new MapPoint(location.getLatitude(), location.getLongitude(),
                                location.getAddress().street, location.getAddrStr(),
                                location.getCity(), location.getCountry());
                        List<MapPoint> mapPoints = new ArrayList<>();
                        mapPoints.add(mapPoint);
                        homeLbsPoint.setPois(mapPoints);
                        mViewModel.getGroupBuyHome(location.getLatitude(), location.getLongitude());
                        // The fix is saved as the home location only when its country equals the
                        // R.string.china or R.string.dubai text; otherwise it is used just for
                        // this request.
                        if (location.getCountry().equals(getString(R.string.china)) || location.getCountry().equals((getString(R.string.dubai)))) {
                            DataStore.getInstance().getMe().saveHomeLocation(homeLbsPoint);
                        }
                    }
                }
            }

            @Override
            public void locationError(int errorCode) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()) {

                } else {

                    // On a location error, null coordinates are requested only if no saved
                    // location already caused a request.
                    if (oldLbsPoint == null) {
                        mViewModel.getGroupBuyHome(null, null);
                    }
                }
            }
        });
    }


    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        PageUploadUtils.pageEvent(1001);
        ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(1, ((MainActivity) getLifecycleActivity()).discountType);
        ((MainActivity) getLifecycleActivity()).discountType = 0;
        ImmersionBar.with(this).statusBarDarkFont(true).autoStatusBarDarkModeEnable(true, 0.2f).init();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each group with a non-null content list is handled in turn; groups whose list is null are
     * skipped entirely.
     */
    private void onObtainData(GroupList groupList) {
        Logger.d("groupList>>" + groupList.groups.size());
        List<BrowseRow> tempList = new ArrayList<>();
        Group group2 = null;
        for (int i = 0; i < groupList.groups.size(); i++) {
            Group group = groupList.groups.get(i);
            int type = GBBrowseTemplate.getTemplate(group);
            List list = group.getContentList();
            if (list != null) {
                Logger.d("browseTemplate>>" + type + ",group==" + i + ",type>>" + group.getType() + ",style>>" + group.getStyle() + ",size>>" + list.size());
                // A type-5 group with content is kept as the source of the category tabs and is
                // not shown as a row; if several exist, the last one wins.
                if (!group.getContentList().isEmpty() && group.getType() == 5) {
                    group2 = group;
                    continue;
                }

                // NOT_SUPPORT_TEMPLATE means the group has no row layout.
                if (type != GBBrowseTemplate.NOT_SUPPORT_TEMPLATE) {
                    // Type-2 groups with content also have their marketing entries cached; the row
                    // still shows the full group.
                    if (group.getType() == 2 && group.getContentList().size() > 0) {
                        deleteNotGroupCategoryData(group);
                    }
                    // The view type is BrowseRow.GROUP_BUY plus the template number, and rows
                    // without a holder class are dropped.
                    BrowseRow item = new BrowseRow(group, BrowseRow.GROUP_BUY + type);
                    if (type == 20005) {
                        item.setTag(0);
                    }
                    if (item.getHolderClass() != null) {
                        tempList.add(item);
                    }
                }
            }
        }

        // replaceData runs only when at least one row was built.
        if (tempList.size() > 0) {
            list.addAll(tempList);
            browseAdapter.replaceData(list);
        }

        //团购类别
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        if (mMenuData != null) {
            mMenuData.clear();
        } else {
            mMenuData = new ArrayList<>();
        }

        if (group2 != null) {


            for (int i = 0; i < group2.getContentList().size(); i++) {
                String groupName = ((ContentData) group2.getContentList().get(i)).getTitle();
                mMenuData.add(groupName);
                mMoreTabLayout.addTab(mMoreTabLayout.newTab());

                pagerAdapter.addFragment(GBHomeListFragment.newInstance((ContentData) group2.getContentList().get(i), i), groupName);
            }
        }
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles. The loop below then
        // gives each tab the group_buy_tab_view layout, showing the tab's text in bold.
        mMoreTabLayout.setupWithViewPager(mViewPager);
        collapsingTitle.setVisibility(View.VISIBLE);

        for (int i = 0; i < mMoreTabLayout.getTabCount(); i++) {
            mMoreTabLayout.getTabAt(i).setCustomView(R.layout.group_buy_tab_view);
            TabLayout.Tab tab = mMoreTabLayout.getTabAt(i);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView tabTextView = tabView.findViewById(R.id.main_tab_title);
                tabTextView.setText(tab.getText());
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        // Selecting a tab with text posts 1 on "refresh_good_shop"; unselecting and reselecting do
        // nothing further.
        mMoreTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) return;
                if (tab.getText() != null) {
                    LiveDataBus.get().with("refresh_good_shop", int.class).postValue(1);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) return;
                if (tab.getText() == null) {
                    return;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    /**
     * 只保留跳转类型为团购营销的类别数据，并缓存下来
     */
    private void deleteNotGroupCategoryData(Group group) {
        // Keeps the entries whose jump type string equals the ordinal of GBJumpEnum.GB_MARKETING
        // as text (an ordinal of 3 matches "3"), then stores them under "data_group_buy_category".
        // The group's own content list is left unchanged; only the cached copy is filtered.
        List tempList = new ArrayList<>();

        for (int i = 0; i < group.getContentList().size(); i++) {
            if (((ContentData) group.getContentList().get(i)).getJumpType().equals(String.valueOf(GBJumpEnum.GB_MARKETING.ordinal()))) {
                tempList.add(group.getContentList().get(i));
            }
        }
        MmkvUtil.put("data_group_buy_category", (Serializable) tempList);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_group_buy;
    }

    @Override
    public int getStatusColor() {
        return R.color.yellow_FFCF00;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    protected int getTabIndex() {
        return 0;
    }

    /**
     * Moves the search bar by translationY and widens its margins as it rises: the start margin
     * grows by |t|*3.25 and the end margin by |t|/1.55. ivLab's alpha becomes t/offset + 1.
     * Example with offset 50 and t = -25: start margin +81, end margin +16, alpha 0.5. At t = -50
     * the alpha is 0, and at t = 0 it is 1.
     */
    private void seachLayoutTranslateY(int translationY) {
        mSearchLayout.setTranslationY(translationY);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSearchLayout.getLayoutParams();
        layoutParams.setMarginStart(marginStart + (int) Math.abs((mSearchLayout.getTranslationY() * 3.25)));
        layoutParams.setMarginEnd(marginStart + (int) Math.abs((mSearchLayout.getTranslationY() / 1.55)));
        mSearchLayout.setLayoutParams(layoutParams);
        ivLab.setAlpha(mSearchLayout.getTranslationY() / offset + 1);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Logger.d("onOffsetChanged%d", verticalOffset);
        // Shadows the field: the local is the scroll distance, while this.offset is the measured
        // limit.
        int offset = Math.abs(verticalOffset);
        if (offset >= 0 && lastVerticalOffset != verticalOffset) {
            // If the bar is already translated past -offset, it is updated only while the scroll
            // distance is within offset. Otherwise it follows the negative scroll distance,
            // clamped at -offset: with offset 50, a scroll of 30 gives -30 and a scroll of 80
            // gives -50.
            if (mSearchLayout.getTranslationY() < -this.offset) {
                if (offset <= this.offset) {
                    seachLayoutTranslateY(offset);
                }
            } else {
                seachLayoutTranslateY((offset > this.offset) ? -this.offset : -offset);
            }
        }
        // Requires the context to be MainActivity and acts only while it reports the group-buy
        // fragment as showing. The title bar turns white once the scroll reaches mCollapsHeight
        // and light gray before that.
        if (((MainActivity) getContext()).onGroupBuyFragment()) {
            if (lastVerticalOffset != verticalOffset) {
                Logger.d("onOffsetChanged----%d", lastVerticalOffset - verticalOffset);
                if (Math.abs(verticalOffset) >= mCollapsHeight) {
                    collapsingTitle.setBackgroundColor(Color.WHITE);
                } else {
                    collapsingTitle.setBackgroundColor(Color.parseColor("#F5F6F7"));
                }
            }
        }
        // Recorded last so both blocks above compare against the previous callback's value.
        lastVerticalOffset = verticalOffset;
    }

    public void scrollToTop() {
        try {
            // Setting the behavior's offset to 0 expands the header without animation. The posted
            // LIVE_EVENT_SCROLL_TO_TOP event lets listeners scroll their own content, and
            // seachLayoutTranslateY(0) restores the base margins and full alpha. Any exception,
            // such as a cast failure, is only logged.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = params.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.setTopAndBottomOffset(0);
                }
            }
            LiveDataBus.get().with("LIVE_EVENT_SCROLL_TO_TOP").postValue(null);
            seachLayoutTranslateY(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("scrollToTop%s", e.getMessage());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger.e("====onPermissionsGranted===");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger.e("====onPermissionsDenied===");
        // When permission is denied, the home data loads without coordinates.
        mViewModel.getGroupBuyHome(null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
