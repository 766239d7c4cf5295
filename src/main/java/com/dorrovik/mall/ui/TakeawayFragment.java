/*
 * Runs the takeaway home tab: it finds a location, checks whether delivery is open there, loads
 * the home page groups and shows them as a list of rows above a tab strip of shop pages. Location
 * comes from a saved home address, a fresh device fix or an address or city picked on another
 * screen. Each source ends in availableNetwork or requestTakeawayData, and the results come back
 * through HomeViewModel LiveData observers registered in initView. A 30-second poll, which runs
 * between onResume and onStop, keeps an order-status banner current. App-bar scrolling slides the
 * search box over the location label and switches the collapsed title's colour.
 */
package com.dorrovik.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorrovik.android.ui.LanguageActivity;
import com.dorrovik.mall.CustomApplication;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.adapter.DropMenuAdapter;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.MapEntity;
import com.dorrovik.mall.entity.data.AvailableNetwork;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.GetLocationCountryResponse;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.GroupList;
import com.dorrovik.mall.entity.data.OrderStatusFollow;
import com.dorrovik.mall.entity.data.WarehouseEntity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.tracker.PageUploadUtils;
import com.dorrovik.mall.ui.dialog.H5NoticeDialog;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.dorrovik.mall.ui.me.CitySelectActivity;
import com.dorrovik.mall.ui.me.HomeAddressActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.vm.HomeViewModel;
import com.dorrovik.mall.widgets.BrowseAdapter;
import com.dorrovik.mall.widgets.BrowseRow;
import com.dorrovik.mall.widgets.BrowseTemplate;
import com.dorrovik.mall.widgets.SearchLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.baidu.MyLocation;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.MapPoint;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.DemoHelper;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeui.entity.SplashEntity;
import com.hyphenate.easeui.model.EaseEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.CompsiteDisposableHelper;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateTimeUtil;
import com.lanriza.kit.utils.LogUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.utils.StatusBarCompat;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.IItemDecoration;
import com.lanriza.kit.widget.dropdownmenu.DropDownMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;
import org.aspectj.lang.JoinPoint;

/**
 * Acts as the app-bar offset listener, the permission callback target and the geocoder listener
 * for the GeoCoder made in registerLocationForCallback.
 */
public class TakeawayFragment extends TabFragment<HomeViewModel> implements AppBarLayout.OnOffsetChangedListener, EasyPermissions.PermissionCallbacks, OnGetGeoCoderResultListener {

    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    public static final String TAG = TakeawayFragment.class.getSimpleName();
    /**
     * Made in initView over the list field, so rows added to that list are what it shows.
     */
    BrowseAdapter browseAdapter;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.emptyView)
    CommonYellowEmptyView emptyView;
    /**
     * Holds the rows currently shown; the takeaway observer clears it and onObtainData refills it.
     */
    private List<BrowseRow> list = new ArrayList<>();
    @BindView(R.id.imView)
    ImageView imView;
    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.tabLayout)
    TabLayout mMoreTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Rebuilt every time onObtainData finds a tab-strip group; each page is a shop fragment for
     * one content entry.
     */
    ViewPagerAdapter pagerAdapter;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout coordinatorlayout;
    @BindView(R.id.collapseActionView)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * lastVerticalOffset holds the previous app-bar offset so onOffsetChanged does no work when it
     * has not moved; mCollapsHeight is the collapsing toolbar's measured height, used as the
     * full-collapse distance.
     */
    public int lastVerticalOffset, mCollapsHeight;
    @BindView(R.id.collapsingTitle)
    FrameLayout collapsingTitle;
    public static final String ACTIVITIES_STATUS = "activities_status";
    public static final String SHOW_NEW_USER_ACTIVITIES = "show_new_user_activities";
    /**
     * Compared with 2 before the notice dialog is dismissed.
     */
    int mActivitesStatus;
    @BindView(R.id.iv_new_user)
    LottieAnimationView mIvNewUser;
    @BindView(R.id.ivTigerHead)
    ImageView ivTigerHead;
    @BindView(R.id.ivTigerEnd)
    ImageView ivTigerEnd;
    @BindView(R.id.tvClickTop)
    TextView tvClickTop;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.imageView1)
    ImageView mIvLocation;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    /**
     * The order-status poll from getOrderStatus; disposed in onStop and onDestroy.
     */
    private Disposable mDisposable;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    /**
     * May be null; callers either check it or wrap the dismiss in try/catch.
     */
    H5NoticeDialog h5NoticeDialog;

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

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_takeaway;
    }

    @BindView(R.id.statusView)
    View statusView;
    @BindView(R.id.lin_location)
    LinearLayout lin_location;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    @BindView(R.id.tv_go)
    TextView tv_go;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.rl_orderStatus)
    RelativeLayout rl_orderStatus;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_estimate)
    TextView tv_estimate;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    private ActivityResultLauncher<Intent> mLauncher;
    private ActivityResultLauncher<Intent> mCitySelectLauncher;
    /**
     * Titles of the shop tabs, index-aligned with mMenuEventData and with the tabs, so a drop-menu
     * position maps straight to a tab.
     */
    private List<String> mMenuData;
    /**
     * Content ids for event upload, one per entry in mMenuData.
     */
    private List<Long> mMenuEventData;
    /**
     * Last warehouse returned by the city-select screen; its coordinates drive a non-automatic
     * availability check.
     */
    private WarehouseEntity warehouseEntity = null;
    /**
     * Replaced each time registerLocationForCallback runs, destroying the previous instance;
     * released in onDestroy.
     */
    private GeoCoder mSearch = null;

    @Override
    public void initView(View view) {
        PageUploadUtils.pageEvent(1001);
        // Registered first so the order-status and order-detail observers exist before the
        // location work below can trigger requests.
        observe();
        //设置布局
        ViewGroup.LayoutParams para;
        para = statusView.getLayoutParams();
        // Stretches the status-bar placeholder to screen width and status-bar height so the
        // content starts below the system bar.
        para.width = (int) CommonUtils.getScreenInfo(getLifecycleActivity())[0];
        para.height = StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
        statusView.setLayoutParams(para);
        browseAdapter = new BrowseAdapter(list);
        // Every row gets the same dp_84 decoration value through the single config below.
        int decorationSpace = getResources().getDimensionPixelSize(R.dimen.dp_84);
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(decorationSpace, 0, 0, 0, 0);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecyclerView.setAdapter(browseAdapter);
        initListener();
        // Shows any saved home location and starts the device location fix; it uses mLauncher only
        // inside its click listener, which runs after the launchers are registered on the next
        // line.
        LocationInfo();
        registerLocationForCallback();
        // Base start margin of the search box; seachLayoutTranslateY adds to it while the box
        // slides up.
        marginStart = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        // Kept attached so mCollapsHeight follows later re-layouts; zero heights are skipped so an
        // unmeasured pass cannot set the collapse distance to 0.
        mCollapsingToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(mCollapsingToolbarLayout != null && mCollapsingToolbarLayout.getHeight() > 0) {
                    mCollapsHeight = mCollapsingToolbarLayout.getHeight();
                }
            }
        });
        View view1 = mSearchLayout.findViewById(R.id.view);

        view1.setOnClickListener((v)->{
            SearchStoreProductActivity.start(getLifecycleActivity(),0);
        });

        // Removed after the first pass where both views have a height, so offset is computed once.
        mSearchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mIvLocation.getHeight() > 0 && mSearchLayout.getHeight() > 0) {
                    mSearchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Vertical distance from the location icon's centre to the search box's
                    // centre, minus the status-bar height; e.g. search top 200, height 80, icon
                    // top 150, height 40, status bar 24 gives 200+40-150-20-24 = 46 px of travel.
                    offset = mSearchLayout.getTop() + mSearchLayout.getHeight() / 2 - mIvLocation.getTop() - mIvLocation.getHeight() / 2 - StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
                }
            }
        });
        // Logged-out users go to login; otherwise the main tab bar is told that item 2 was
        // clicked.
        imView.setOnClickListener(v -> {
            if (!DataStore.getInstance().getMe().isLogin()) {
                LoginActivity.start(getLifecycleActivity());
                return;
            }
            if (((MainActivity) getLifecycleActivity()).getTabLayout() != null) {
                ((MainActivity) getLifecycleActivity()).getTabLayout().getAdapter().setMainItemClick(((MainActivity) getLifecycleActivity()).getTabLayout().getTabHolderMap(), 2);
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(this);
        // The page only supports pull-to-refresh; paging happens inside the shop tabs.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a saved home the location client is restarted and the label gets the
                // default icon; its success callback then runs the availability check. With one,
                // data is requested straight from the saved coordinates.
                LbsPoint homeLocation = DataStore.getInstance().getMe().getHomeLocation();
                if (homeLocation == null) {
                    MyLocation.getInstance().init(getContext());
                    MyLocation.getInstance().start();
                    showTopLocation(null);
                } else
                    mViewModel.requestTakeawayData(homeLocation.getLatitude(), homeLocation.getLongitude());
                // Sends the current page index to the shop fragments so they reload along with the
                // header.
                LiveDataBus.get().with("refresh_good_shop", int.class).postValue(mViewPager.getCurrentItem());
            }
        });
        registerLocationForCallback();
        // Every result ends the refresh spinner; a null list means the request failed, so the
        // whole content area and search box give way to the empty view.
        mViewModel.getTakeawayLiveData().observe(this, list -> {
            refreshlayout.finishRefresh();
            if (list != null) {
                emptyView.setVisibility(View.GONE);
                coordinatorlayout.setVisibility(View.VISIBLE);
                mSearchLayout.setVisibility(View.VISIBLE);
                // Cleared before onObtainData, which only adds rows, so a reload never duplicates
                // rows.
                this.list.clear();
                onObtainData(list);
            } else {
                coordinatorlayout.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
        mViewModel.getCartCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateBubble(MainActivity.TAB_CART, String.valueOf(integer));
            }
        });
        updateBubble(MainActivity.TAB_CART, String.valueOf(DataStore.getInstance().getNetCarts().getCount()));
        updateMsg();
        // Any non-null chat event recounts unread messages for the red dot.
        LiveDataBus.get().with("message_change", EaseEvent.class).observe(this, event -> checkUnReadMsg(event));
        // Holds the countdown from refreshTime; it must exist before the first order-status result
        // can start one.
        mSecondCompositeDisposable = new CompositeDisposable();

        // Fully collapses the app bar (offset of minus the collapse height), then opens the
        // drop-down list of shop categories with the current page selected. Exceptions, such as a
        // missing adapter, are caught so the click does nothing.
        tvClickTop.setOnClickListener((v) -> {

            try {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    appBarLayoutBehavior.setTopAndBottomOffset(-mCollapsHeight);
                }

                ((MainActivity) getContext()).updateRocket();
                DropMenuAdapter adapter = (DropMenuAdapter) dropDownMenu.getAdapter();
                adapter.setSelectPosition(mViewPager.getCurrentItem());
                adapter.setCateList(mMenuData);
                dropDownMenu.setAdapter(adapter);
                dropDownMenu.openDetail(dropDownMenu.getMenuContainer().getChildAt(0), 0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Builds the drop menu with a single default entry until onObtainData supplies real tab
        // titles.
        dropDownMenuInit(null);
        // With the flag at its default true the black-on-yellow look is used and the head and end
        // images are hidden; false switches to the white-text set with those images shown.
        if (MmkvUtil.getBoolean("show_new_year_icon",true)){
            rl_orderStatus.setBackground(getResources().getDrawable(R.drawable.bg_capsule_green));
            iv_next.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_right_black));
            tv_order_status.setTextColor(getResources().getColor(R.color.black_111111));
            tv_estimate.setTextColor(getResources().getColor(R.color.black_111111));
            imView.setImageDrawable(getResources().getDrawable(R.drawable.ic_msg_black));
            mTvLocation.setTextColor(getResources().getColor(R.color.black_111111));
            ivTigerHead.setVisibility(View.GONE);
            ivTigerEnd.setVisibility(View.GONE);
            Drawable icon =getResources().getDrawable(R.drawable.ic_arrow_down_black);
            // setCompoundDrawables needs explicit bounds, so they are set to the drawable's
            // minimum size.
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            mTvLocation.setCompoundDrawables(null,null,icon,null);
            iv_bg_home_bottom.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_top_round_yellow_bg));
            iv_top_bg.setColorFilter(getResources().getColor(R.color.yellow_home_top));
        }else {
            rl_orderStatus.setBackground(getResources().getDrawable(R.drawable.ic_capsule_new_year));
            iv_next.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_right_white_new_year));
            tv_order_status.setTextColor(getResources().getColor(R.color.white));
            tv_estimate.setTextColor(getResources().getColor(R.color.white));
            imView.setImageDrawable(getResources().getDrawable(R.drawable.ic_msg_white));
            mTvLocation.setTextColor(getResources().getColor(R.color.white));
            ivTigerHead.setVisibility(View.VISIBLE);
            ivTigerEnd.setVisibility(View.VISIBLE);
            Drawable icon =getResources().getDrawable(R.drawable.ic_arrow_down_white);
            icon.setBounds(0,0,icon.getMinimumWidth(),icon.getMinimumHeight());
            mTvLocation.setCompoundDrawables(null,null,icon,null);
            iv_bg_home_bottom.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_home_bottom));
            iv_top_bg.setImageDrawable(getResources().getDrawable(R.drawable.ic_bg_home_top));
        }
        // Refreshes only when the foreground activity is MainActivity and its current tab is this
        // fragment, so a hidden tab does not reload.
        LiveDataBus.get().with("refresh_foreground", Activity.class)
                .observe(this, new Observer<Activity>() {
                    @Override
                    public void onChanged(Activity a) {
                        if (a instanceof MainActivity && ((MainActivity) a).getTabLayout().getCurrentFragment() instanceof TakeawayFragment) {
                            // The view may already be unbound when the event arrives.
                            if (refreshlayout != null)
                                refreshlayout.autoRefresh();
                        }
                    }
                });
    }

    /**
     * Wires the new-user gift icon to invite info, and lets other screens ask for a fresh invite
     * check.
     */
    private void initListener() {
        mViewModel.getInviteInfoEntityLiveData().observe(this, inviteInfoEntity -> {
            // Logged out: hide both the order banner and the gift icon and stop.
            if (!DataStore.getInstance().getMe().isLogin()) {
                tv_order_status.setVisibility(View.GONE);
                iv_next.setVisibility(View.GONE);
                rl_orderStatus.setVisibility(View.GONE);
                mIvNewUser.setVisibility(View.GONE);
                return;
            }
            if (inviteInfoEntity != null) {
                // Only invite type 1 with flag 2 shows the gift icon; every other result hides it.
                if (inviteInfoEntity.getInviteType() == 1 && inviteInfoEntity.getFlag() == 2) {
                    controlNewUserIconDisplay(true);
                } else {
                    controlNewUserIconDisplay(false);
                    if (mActivitesStatus == 2) {
                        try {
                            h5NoticeDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else
                controlNewUserIconDisplay(false);
        });
        LiveDataBus.get().with("show_new_user_icon", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                LogUtils.i(TAG, "initListener --> isShow=" + isShow + ", mActivitesStatus=" + mActivitesStatus);
                // A true value first closes the notice dialog; either value then re-requests
                // invite info, which lands in the observer above.
                if (isShow) {
                    if (h5NoticeDialog != null)
                        h5NoticeDialog.dismiss();
                }
                mViewModel.getInviteInfo(1);
            }
        });


    }

    /**
     * The gift icon and the order banner share space: showing the icon hides a visible banner, and
     * in every other case a logged-in user triggers an order-status request while a logged-out
     * user has the banner hidden.
     */
    public void controlNewUserIconDisplay(boolean show) {//按应用语言选择礼物动画
        // "zh" and "en" have their own animation files; any other language uses the third file.
        if (BaseApplication.getInstance().getAppLanguage(getLifecycleActivity()).equals("zh")) {
            mIvNewUser.setAnimation("data.json");
        } else if (BaseApplication.getInstance().getAppLanguage(getLifecycleActivity()).equals("en")) {
            mIvNewUser.setAnimation("data_en.json");
        } else
            mIvNewUser.setAnimation("data_in.json");
        // The animation loops and is started even when the view is about to be hidden.
        mIvNewUser.setRepeatCount(LottieDrawable.INFINITE);
        mIvNewUser.playAnimation();
        mIvNewUser.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show == true && rl_orderStatus.getVisibility() == View.VISIBLE) {
            rl_orderStatus.setVisibility(View.GONE);
        } else {
            if (DataStore.getInstance().getMe().isLogin()) {
                mViewModel.orderStatusFollow();
            } else {
                rl_orderStatus.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Called with null at start-up and with the real titles from onObtainData; the adapter is
     * created once and later calls only swap its category list.
     */
    private void dropDownMenuInit(List<String> cateList) {
        if(mMenuData == null) {
            mMenuData = new ArrayList<>();
            mMenuData.add(getString(R.string.good_store_recommend));
        }
        dropDownMenu.setOpenAndCloseInterpolator(new LinearOutSlowInInterpolator());
        dropDownMenu.setUpdateInterpolator(new LinearOutSlowInInterpolator());
        dropDownMenu.setMenuStatusListener(new DropDownMenu.MenuStatusListener() {
            @Override
            public void onMenuOpen() {
            }

            @Override
            public void onMenuClose() {
            }
        });
        if (dropDownMenu.getAdapter() == null) {
            DropMenuAdapter adapter = new DropMenuAdapter(getLifecycleActivity(), mMenuData);
            // A picked item selects the tab at the same position, which works because mMenuData
            // and the tabs are built in the same order.
            adapter.setItemClickListener(new DropMenuAdapter.ItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // Event upload needs both parallel lists; before onObtainData
                        // mMenuEventData is null, so nothing is sent.
                        if (mMenuData != null && mMenuEventData != null) {
                            EventUploadUtils.eventHomeDropMenu(mMenuData.get(position), mMenuEventData.get(position), position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMoreTabLayout.selectTab(mMoreTabLayout.getTabAt(position));
                }
            });
            adapter.setCateList(cateList);
            dropDownMenu.setAdapter(adapter);
        } else {
            ((DropMenuAdapter) dropDownMenu.getAdapter()).setCateList(cateList);
        }
        // The menu container is hidden after each set-up; the top bar's click opens it when
        // wanted.
        dropDownMenu.getMenuContainer().setVisibility(View.GONE);
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        try {
            PageUploadUtils.pageEvent(1001);
            // The notice push is only asked for once a home location exists, and the activity's
            // discountType is reset to 0 after being passed on.
            if (DataStore.getInstance().getMe().getHomeLocation() != null) {
                ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(1,((MainActivity) getLifecycleActivity()).discountType);
                ((MainActivity) getLifecycleActivity()).discountType = 0;
            }

            ImmersionBar.with(this).statusBarDarkFont(true)
                    .autoStatusBarDarkModeEnable(true, 0.2f)
                    .init();
            // The very first selection only clears the isFirst flag; later ones show the location
            // tip when permission is missing, at most once per fragment instance via isShowed.
            if (!MmkvUtil.getBoolean("isFirst", true)) {
                if (!MyLocation.getInstance().hasLocationPermission(getLifecycleActivity()) && !isShowed) {
                    isShowed = true;
                    showLocationTip();
                }
            } else {
                MmkvUtil.put("isFirst", false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isShowed;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.iv_bg_home_bottom)
    ImageView iv_bg_home_bottom;
    @BindView(R.id.iv_red)
    ImageView iv_red;
    @BindView(R.id.iv_next)
    ImageView iv_next;
    int marginStart;

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the 30-second order poll on each resume; onStop stops it.
        getOrderStatus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nulled after disposing so the poll's own logged-out check does not touch a stale
        // reference.
        if (mDisposable != null) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    private void observe() {
        // Keeps the latest status for the banner's click handler, then sets the banner text and
        // the image by status code.
        mViewModel.getOrderStatusFollow().observe(this, mOrderStatusFollow -> {
            this.mOrderStatusFollow = mOrderStatusFollow;
            switch (mOrderStatusFollow.getStatus()) {
                // Status 0 hides the banner and stops the poll; 7 and 8 change nothing here, so
                // the banner keeps its previous content.
                case 0:
                    rl_orderStatus.setVisibility(View.GONE);
                    if (mDisposable != null) {
                        mDisposable.dispose();
                    }
                    break;
                case 2://已经支付，给商家
                    tv_order_status.setText(getString(R.string.pendding_merchant_order_taking));
                    rl_orderStatus.setVisibility(View.VISIBLE);
                    tv_estimate.setVisibility(View.GONE);
                    break;
                case 3://商户已经接单

                    tv_order_status.setText(getString(R.string.merchant_received_order));

                    // getTimeDuration2 gives the coarse time left; under 1 the finer
                    // getTimeDuration3 value is used, and a positive value starts the countdown in
                    // refreshTime while zero or less shows the hurry-up text.
                    long diff = DateTimeUtil.getTimeDuration2(mOrderStatusFollow.getExpectTime());
                    if (diff < 1) {
                        long diff1 = DateTimeUtil.getTimeDuration3(mOrderStatusFollow.getExpectTime());
                        if (diff1 > 0) {
                            tv_estimate.setText(String.format(getString(R.string.expected_dinner_out_1), diff1));
                            refreshTime(diff1);
                        } else {
                            tv_estimate.setText(getString(R.string.urge_meal));

                        }
                    } else
                        tv_estimate.setText(String.format(getString(R.string.expected_dinner_out), diff + ""));//约22分钟后出餐

                    rl_orderStatus.setVisibility(View.VISIBLE);
                    tv_estimate.setVisibility(View.VISIBLE);
                    break;
                case 4://餐饮已出餐
                    tv_order_status.setText(getString(R.string.merchant_dinner_out));
                    tv_estimate.setText(getString(R.string.wait_rider_pick));//等待骑手接单
                    rl_orderStatus.setVisibility(View.VISIBLE);
                    tv_estimate.setVisibility(View.VISIBLE);


                    break;
                case 5://被骑手接单
                    tv_order_status.setText(getString(R.string.rider_picking));
                    // Zero or less time left shows the en-route-to-merchant text instead of an
                    // estimate.
                    long diff2 = DateTimeUtil.getTimeDuration2(mOrderStatusFollow.getExpectTime());
                    if (diff2 <= 0) {
                        tv_estimate.setText(getString(R.string.rush_to_merchant));//骑手正在赶往商家
                    } else
                        tv_estimate.setText(String.format(getString(R.string.expected_pick), diff2 + ""));//预计30分钟左右取到餐
                    rl_orderStatus.setVisibility(View.VISIBLE);
                    tv_estimate.setVisibility(View.VISIBLE);


                    break;
                case 6://配送中

                    tv_order_status.setText(getString(R.string.rider_distribution));
                    // The distance goes straight into the string resource as text.
                    tv_estimate.setText(String.format(getString(R.string.meters_from_you), mOrderStatusFollow.getDistance() + ""));//距您xx米
                    rl_orderStatus.setVisibility(View.VISIBLE);
                    tv_estimate.setVisibility(View.VISIBLE);
                    break;
                case 7:
                case 8:
            }
            // Statuses 2 to 4 show the store image, asked for at 120 by 120 and circle-cropped,
            // with the rider icon as placeholder and error image; 5 and 6 show the rider icon.
            switch (mOrderStatusFollow.getStatus()) {
                case 2:
                case 3:
                case 4:
                    Glide.with(iv_avatar).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_rider_defaul).error(R.drawable.ic_rider_defaul).apply(RequestOptions.bitmapTransform(new CircleCrop())))
                            .load(mOrderStatusFollow.getStoreImg() + "?x-oss-process=image/resize,h_120,w_120").into(iv_avatar);


                    break;
                case 5:


                case 6:
                    iv_avatar.setImageResource(R.drawable.ic_rider_defaul);
            }

        });
        // Fires after the banner click asks for an order's detail; copies store, rider, both end
        // points and timing into a MapEntity for the tracking map.
        mViewModel.getOrderDetail().observe(this, orderDetail -> {
            if (orderDetail != null) {
                MapEntity mapEntity = new MapEntity();
                mapEntity.setMerchantName(orderDetail.getStoreName());
                mapEntity.setMerchantMsgId(orderDetail.getStoreHuangXinId());
                mapEntity.setMerchantPhone(orderDetail.getStoreDetailPhone());
                mapEntity.setMerchantUrl(orderDetail.getStorePic());

                mapEntity.setRiderName(orderDetail.getDeliveryName());
                mapEntity.setRiderPhone(orderDetail.getDeliveryDetailPhone());
                mapEntity.setRiderMsgId(orderDetail.getDeliveryHuangXinId());
                mapEntity.setRiderId(orderDetail.getDeliveryId() + "");
                mapEntity.setEndTime(orderDetail.getExpectedReceiveTime());

                LbsPoint userPoint = new LbsPoint();
                userPoint.setLatitude(orderDetail.getReceiverLatitude());
                userPoint.setLongitude(orderDetail.getReceiverLongitude());
                mapEntity.setUserPoint(userPoint);

                LbsPoint merchantPoint = new LbsPoint();
                merchantPoint.setLatitude(orderDetail.getStoreLatitude());
                merchantPoint.setLongitude(orderDetail.getStoreLongitude());
                mapEntity.setMerchantPoint(merchantPoint);

                mapEntity.setExpectTime(orderDetail.getExpectTime());
                mapEntity.setExpectTimeString(orderDetail.getExpectTimeString());
                mapEntity.setOrderStatus(orderDetail.getStatus() + "");
                mapEntity.setOrderDetail(orderDetail);
                // The Google map screen is used when Play services are available, otherwise the
                // Baidu one.
                if (AppUtils.isGooglePlayServiceAvailable(getContext())){
                    MapActivity.startactivity(getContext(), mapEntity);
                }else {
                    BDMapActivity.startactivity(getContext(), mapEntity);
                }

            }
        });
        onEvent();

    }

    /**
     * Null events are ignored; any other event recounts.
     */
    private void checkUnReadMsg(EaseEvent event) {
        if (event == null) {
            return;
        }
        updateMsg();
    }

    public void updateMsg() {
        // The red dot shows when chat unread messages plus the stored notReadNum exceed 0; e.g. 0
        // chat and 3 stored shows it.
        int unSendCount = DemoHelper.getInstance().getChatManager().getUnreadMessageCount();
        long unReadCount = MmkvUtil.getLong("notReadNum", 0L);
        if (unReadCount + unSendCount > 0) {
            iv_red.setVisibility(View.VISIBLE);
        } else {
            iv_red.setVisibility(View.GONE);
        }
    }

    @Override
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Turns server groups into list rows, caches some groups for other screens, and uses the
     * tab-strip group to rebuild the shop tabs and drop menu.
     */
    private void onObtainData(GroupList groupList) {
        Logger.d("groupList>>" + groupList.groups.size());

        List<BrowseRow> list = new ArrayList<>();
        // Read but not applied to any view in this method.
        String backgroundUrl = groupList.groups.isEmpty() ? null : groupList.groups.get(0).getBackgroundUrl();
        Group takeawayFragmentGroup = null;
        for (int i = 0; i < groupList.groups.size(); i++) {
            Group group = groupList.groups.get(i);
            int browseTemplate = BrowseTemplate.getTemplate(group);
            List<ContentData> data = group.getContentList();
            if (data != null) {
                Logger.d("browseTemplate>>" + browseTemplate + ",group==" + i + ",type>>" + group.getType() + ",style>>" + group.getStyle() + ",size>>" + data.size());
                // A non-empty group with template 700105 is kept as the tab-strip group instead of
                // a row; if several match, the last one wins.
                if (!group.getContentList().isEmpty() && browseTemplate == 700105) {
                    takeawayFragmentGroup = group;
                } else if (browseTemplate != BrowseTemplate.NOT_SUPPORT_TEMPLATE) {
                    // Type-2 groups with content are cached for the takeaway search screen.
                    if (group.getType() == 2 && group.getContentList().size() > 0) {
                        MmkvUtil.put("search_takeaway_category", (Serializable) group.getContentList());
                    }
                    // Only entries whose jump type is "9" or "10" are cached.
                    if (browseTemplate == 1100005) {//团购分类数据
                        List<ContentData> dataList = new ArrayList<>();
                        for (int j = 0; j < group.getContentList().size(); j++) {
                            if (group.getContentList().get(j).getJumpType().equals("9") || group.getContentList().get(j).getJumpType().equals("10")) {
                                dataList.add(group.getContentList().get(j));
                            }
                        }
                        MmkvUtil.put("data_group_buy_category", (Serializable) dataList);
                    }
                    BrowseRow browseRow = new BrowseRow(group, browseTemplate);
                    if (browseTemplate == 200005) {
                        browseRow.setTag(0);
                    }
                    // Rows whose template maps to no holder class are left out so the adapter
                    // never meets a type it cannot bind.
                    if (browseRow.getHolderClass() != null)
                        list.add(browseRow);
                }
            }
        }
        // An empty result leaves the adapter untouched.
        if (list.size() > 0) {
            this.list.addAll(list);
            browseAdapter.replaceData(this.list);
        }
        // Without a tab-strip group there are no shop pages to build.
        if (takeawayFragmentGroup == null) {
            return;
        }
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());

        // Menu titles, event ids and tabs are cleared together so their indexes stay aligned with
        // the new pager pages.
        if (mMenuData != null) {
            mMenuData.clear();
        } else
            mMenuData = new ArrayList<>();
        if (mMenuEventData != null) {
            mMenuEventData.clear();
        } else
            mMenuEventData = new ArrayList<>();
        mMoreTabLayout.removeAllTabs();
        for (int i = 0; i < takeawayFragmentGroup.getContentList().size(); i++) {
            String title = takeawayFragmentGroup.getContentList().get(i).getTitle();

            mMenuData.add(title);
            mMenuEventData.add(takeawayFragmentGroup.getContentList().get(i).getComponentContentId());
            mMoreTabLayout.addTab(mMoreTabLayout.newTab());
            // Each content entry becomes one page, given its index, titled with the same title as
            // the tab and drop-menu entry.
            pagerAdapter.addFragment(TakeawayShopRecommendFragment.newInstance(takeawayFragmentGroup.getContentList().get(i), i), title);
        }
        dropDownMenuInit(mMenuData);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the pager titles, so the custom views are
        // applied after it.
        mMoreTabLayout.setupWithViewPager(mViewPager);
        collapsingTitle.setVisibility(View.VISIBLE);
        for (int i = 0; i < mMoreTabLayout.getTabCount(); i++) {
            mMoreTabLayout.getTabAt(i).setCustomView(R.layout.tab_view_for_takeaway);
            final TabLayout.Tab tab = mMoreTabLayout.getTabAt(i);
            final View customView = tab.getCustomView();
            if (customView != null) {
                TextView tabTitle = customView.findViewById(R.id.main_tab_title);
                TextView tabDefaultTitle = customView.findViewById(R.id.main_tab_default_title);
                TextView tvTips = customView.findViewById(R.id.tv_tips);
                String tips = takeawayFragmentGroup.getContentList().get(i).getSubTitle();
                // A title of more than 10 characters gets "..." appended; the first tab starts in
                // the selected style.
                tabTitle.setText(String.format("%s%s", tab.getText(), tab.getText().length() > 10 ? "..." : ""));
                tabDefaultTitle.setText(String.format("%s%s", tab.getText(), tab.getText().length() > 10 ? "..." : ""));
                tvTips.setText(String.format("%s%s", tips, tips.length() > 10 ? "..." : ""));
                resetTab(tab, i == 0);
            }
        }
        mMoreTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change posts 1 to the shop pages and closes an open drop menu.
                LiveDataBus.get().with("refresh_good_shop", int.class).postValue(1);
                if (dropDownMenu != null) {
                    dropDownMenu.closeDetail();
                }
                try {
                    EventUploadUtils.eventHomeDropMenu(tab.getText().toString(), mMenuEventData.get(tab.getPosition()), tab.getPosition());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tab.getCustomView() != null)
                    resetTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                resetTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Moves the search box, the head and end images and the location tip bar by the same amount,
     * widens the box's start margin by the distance over 1.25, and fades the location label.
     */
    private void seachLayoutTranslateY(int offset) {

        mSearchLayout.setTranslationY(offset);
        ivTigerHead.setTranslationY(offset);
        ivTigerEnd.setTranslationY(offset);
        lin_location.setTranslationY(offset);
        ConstraintLayout.LayoutParams ll = (ConstraintLayout.LayoutParams) mSearchLayout.getLayoutParams();
        // E.g. marginStart 40 and translation -50 give a margin of 40 + 40 = 80 px.
        ll.setMarginStart(marginStart + (int) Math.abs((mSearchLayout.getTranslationY() / 1.25)));
        mSearchLayout.setLayoutParams(ll);

        // Alpha runs from 1 at rest to 0 at full travel; e.g. offset 60 and translation -30 gives
        // 0.5.
        mTvLocation.setAlpha(mSearchLayout.getTranslationY() / this.offset + 1);

    }

    /**
     * Search-box travel in px, set once by the layout listener in initView; 0 until then.
     */
    int offset = 0;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        Logger.d("onOffsetChanged%d", verticalOffset);
        int mVerticalOffset = Math.abs(verticalOffset);
        // Work is skipped when the offset is unchanged, which also filters repeat callbacks.
        if (mVerticalOffset >= 0 && lastVerticalOffset != verticalOffset) {
            float f = mSearchLayout.getTranslationY();
            if (f < -offset) {
                if (mVerticalOffset <= offset) {
                    int translationY = mVerticalOffset;
                    seachLayoutTranslateY(translationY);
                }
            } else {
                // Travel follows the scroll but is clamped at -offset; e.g. offset 60 with scroll
                // 30 gives -30, scroll 100 gives -60.
                int translationY = mVerticalOffset > offset ? -offset : -mVerticalOffset;
                seachLayoutTranslateY(translationY);
            }
        }
        // Title colour and the activity's rocket button change only while this tab is shown; at or
        // past the full collapse height the title is white, otherwise light grey and any open drop
        // menu is closed.
        if (((MainActivity) getContext()).onTakeAwayFragment() && lastVerticalOffset != verticalOffset) {
            Logger.d("onOffsetChanged----%d", lastVerticalOffset - verticalOffset);
            if (Math.abs(verticalOffset) >= mCollapsHeight) {
                collapsingTitle.setBackgroundColor(Color.WHITE);
                ((MainActivity) getContext()).updateRocket();
            } else {
                collapsingTitle.setBackgroundColor(Color.parseColor("#F5F6F7"));
                ((MainActivity) getContext()).updateRocketReset();
                if (dropDownMenu != null && dropDownMenu.isOpen()) {
                    dropDownMenu.closeDetail();
                }
            }
        }
        lastVerticalOffset = verticalOffset;
    }

    /**
     * Expands the app bar, tells listeners through the scroll-to-top event, and puts the search
     * box back to rest; failures are logged only.
     */
    public void scrollToTop() {
        try {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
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

    private void onEvent() {
        // A placed order restarts the status poll so the banner appears without waiting up to 30
        // seconds.
        LiveEventBus.get("order_success", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String o) {
                getOrderStatus();
            }
        });


    }

    private void getOrderStatus() {
        // Clears the shared app-wide composite first; since mDisposable is overwritten below, an
        // earlier poll is only stopped through this clear.
        if (CompsiteDisposableHelper.getInstance().getCompositeDisposable() != null) {
            CompsiteDisposableHelper.getInstance().getCompositeDisposable().clear();
        }

        // Ticks at once and then every 30 seconds on the main thread; a logged-out tick disposes
        // the poll.
        mDisposable = Observable.interval(0, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (DataStore.getInstance().getMe().isLogin()) {
                            mViewModel.orderStatusFollow();
                        } else {
                            if (mDisposable != null) mDisposable.dispose();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        // Added to the shared composite so the next call's clear can stop it.
        if (CompsiteDisposableHelper.getInstance().getCompositeDisposable() != null) {
            CompsiteDisposableHelper.getInstance().getCompositeDisposable().add(mDisposable);
        }
    }

    private void getOrderDetail() {
        // Id 0 means no order to show.
        if (mOrderStatusFollow == null || mOrderStatusFollow.getId() == 0) return;
        mViewModel.orderDetail(mOrderStatusFollow.getId());
    }

    @Override
    public void onDestroy() {
        // Stops both the poll and the countdown and releases the geocoder before the base
        // teardown.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (mSecondDisposable != null) {
            mSecondDisposable.dispose();
        }
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private OrderStatusFollow mOrderStatusFollow;

    @OnClick({R.id.rl_orderStatus, R.id.iv_new_user})
    public void onClick(View view) {
        // The gift icon opens login; the order banner opens the detail page for statuses 2 to 4
        // and the tracking map for 5 to 8, the map after the detail request returns through the
        // observer.
        switch (view.getId()) {
            case R.id.iv_new_user:
                LoginActivity.start(getLifecycleActivity());
                break;
            case R.id.rl_orderStatus:
                if (mOrderStatusFollow == null || mOrderStatusFollow.getId() == 0) return;

                switch (mOrderStatusFollow.getStatus()) {
                    case 2:
                    case 3:
                    case 4:
                        OrderDetailActivity.start(getLifecycleActivity(), mOrderStatusFollow.getId());
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        getOrderDetail();
                        break;

                }
                break;
            default:
        }
    }

    private CompositeDisposable mSecondCompositeDisposable;
    private Disposable mSecondDisposable;
    private long remainSecond;

    /**
     * Counts down from timeDiff once a second, showing the value before decrementing; e.g. 3 shows
     * 3, 2, 1, then on completion remainSecond is 0 and the hurry-up text appears.
     */
    private void refreshTime(long timeDiff) {
        remainSecond = timeDiff;
        // Clearing the composite stops any earlier countdown so two timers never write the same
        // label.
        if (mSecondCompositeDisposable != null) {
            mSecondCompositeDisposable.clear();
        }
        Disposable disposable = mSecondDisposable = Flowable.intervalRange(0L, timeDiff, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                tv_estimate.setText(ResourceUtil.getResFormatString(R.string.expected_dinner_out_1, remainSecond));
                remainSecond--;
            }
        }).doOnComplete(new io.reactivex.rxjava3.functions.Action() {
            @Override
            public void run() throws Exception {
                if (remainSecond <= 0) {
                    mSecondDisposable.dispose();
                    tv_estimate.setText(ResourceUtil.getResString(R.string.urge_meal));
                }
            }
        }).subscribe();
        if (mSecondCompositeDisposable != null)
            mSecondCompositeDisposable.add(disposable);
    }

    /**
     * Asks the server whether delivery is open at myLocation and saves the result as the home
     * location; lbsPoint is the saved home or null, isAutomatic marks the start-up path, addressId
     * selects a saved address.
     */
    public void availableNetwork(LbsPoint lbsPoint, BDLocation myLocation, boolean isAutomatic, long addressId) {
        HttpMethods.getInstance().getAvailableNetwork(myLocation.getLatitude(), myLocation.getLongitude(), 1, addressId, new ZSubscriber<AvailableNetwork>() {
            @Override
            public void accept(AvailableNetwork availableNetwork) throws Throwable {
                LbsPoint entity = new LbsPoint();
                entity.setLatitude(availableNetwork.getLatitude());
                entity.setLongitude(availableNetwork.getLongitude());
                entity.setDistrict(availableNetwork.getAddressInfo());
                entity.setCountry(availableNetwork.getCountry());
                // A city already on the saved point wins over the server's city.
                if (lbsPoint != null && !TextUtils.isEmpty(lbsPoint.getCity())) {
                    entity.setCity(lbsPoint.getCity());
                } else {
                    entity.setCity(availableNetwork.getCity());
                }
                // Street and number come from myLocation; for a fix built from stored coordinates
                // these fields are whatever the new BDLocation holds.
                entity.setStreet(myLocation.getStreet());
                entity.setStreetNumber(myLocation.getStreetNumber());
                // A result with openFlag other than 1 still saves the location and loads data.
                if (availableNetwork == null || availableNetwork.getOpenFlag() != 1) {
                    showTopLocation(entity);
                    // With no saved home: the start-up path opens city selection, others trigger a
                    // refresh; either way the fix is stored as the single POI and data is
                    // requested.
                    if (lbsPoint == null) {
                        if (isAutomatic) {//打开app进入首页走这里
                            Intent mIntent = new Intent(getContext(), CitySelectActivity.class);
                            mCitySelectLauncher.launch(mIntent);
                        } else {
                            refreshlayout.autoRefresh();
                        }
                        MapPoint point = new MapPoint(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getAddress().street, myLocation.getAddrStr(), myLocation.getCity(), myLocation.getCountry());
                        List<MapPoint> mapPoint = new ArrayList<>();
                        mapPoint.add(point);
                        entity.setPois(mapPoint);
                        mViewModel.requestTakeawayData(myLocation.getLatitude(), myLocation.getLongitude());
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    } else {
                        mViewModel.requestTakeawayData(myLocation.getLatitude(), myLocation.getLongitude());
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    }

                } else {
                    // Open area: the location tip may be shown again and the app-wide settings
                    // point is set to the fix's coordinates.
                    MmkvUtil.put("isNeedShow", true);
                    CustomApplication.getInstance().getFlavors().setSettingLbsPoint(new LbsPoint(myLocation.getLatitude(), myLocation.getLongitude()));
                    // A POI is attached only when there was no saved home; with one, the entity is
                    // saved without it.
                    if (lbsPoint == null) {
                        MapPoint point = new MapPoint(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getAddress().street, myLocation.getAddrStr(), myLocation.getCity(), myLocation.getCountry());
                        List<MapPoint> mapPoint = new ArrayList<>();
                        mapPoint.add(point);
                        entity.setPois(mapPoint);
                        mViewModel.requestTakeawayData(myLocation.getLatitude(), myLocation.getLongitude());
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    } else {
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    }


                    // Then the label, invite info and notice push are refreshed, and the
                    // activity's discountType is reset to 0.
                    showTopLocation(entity);
                    mViewModel.getInviteInfo(1);
                    ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(1,((MainActivity) getLifecycleActivity()).discountType);
                    ((MainActivity) getLifecycleActivity()).discountType=0;
                    if (TextUtils.isEmpty(myLocation.getCountry()) || TextUtils.isEmpty(myLocation.getDistrict())) {
                        return;
                    }
                    availableNetwork.getChangeFlag();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===333333333333======================" + e);
                if (refreshlayout != null)
                    refreshlayout.finishRefresh();

            }
        });
    }
    /**
     * Same flow as the overload above, except that name is sent with the availability request.
     */
    public void availableNetwork(LbsPoint lbsPoint, BDLocation myLocation, boolean isAutomatic, long addressId,String name) {
        HttpMethods.getInstance().getAvailableNetwork(myLocation.getLatitude(), myLocation.getLongitude(), 1, addressId,name, new ZSubscriber<AvailableNetwork>() {
            @Override
            public void accept(AvailableNetwork availableNetwork) throws Throwable {
                LbsPoint entity = new LbsPoint();
                entity.setLatitude(availableNetwork.getLatitude());
                entity.setLongitude(availableNetwork.getLongitude());
                entity.setDistrict(availableNetwork.getAddressInfo());
                entity.setCountry(availableNetwork.getCountry());
                if (lbsPoint != null && !TextUtils.isEmpty(lbsPoint.getCity())) {
                    entity.setCity(lbsPoint.getCity());
                } else {
                    entity.setCity(availableNetwork.getCity());
                }
                entity.setStreet(myLocation.getStreet());
                entity.setStreetNumber(myLocation.getStreetNumber());
                if (availableNetwork == null || availableNetwork.getOpenFlag() != 1) {
                    showTopLocation(entity);
                    if (lbsPoint == null) {
                        if (isAutomatic) {//打开app进入首页走这里
                            Intent mIntent = new Intent(getContext(), CitySelectActivity.class);
                            mCitySelectLauncher.launch(mIntent);
                        } else {
                            refreshlayout.autoRefresh();
                        }
                        MapPoint point = new MapPoint(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getAddress().street, myLocation.getAddrStr(), myLocation.getCity(), myLocation.getCountry());
                        List<MapPoint> mapPoint = new ArrayList<>();
                        mapPoint.add(point);
                        entity.setPois(mapPoint);
                        mViewModel.requestTakeawayData(myLocation.getLatitude(), myLocation.getLongitude());
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    } else {
                        mViewModel.requestTakeawayData(myLocation.getLatitude(), myLocation.getLongitude());
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    }

                } else {
                    MmkvUtil.put("isNeedShow", true);
                    CustomApplication.getInstance().getFlavors().setSettingLbsPoint(new LbsPoint(myLocation.getLatitude(), myLocation.getLongitude()));
                    if (lbsPoint == null) {
                        MapPoint point = new MapPoint(myLocation.getLatitude(), myLocation.getLongitude(), myLocation.getAddress().street, myLocation.getAddrStr(), myLocation.getCity(), myLocation.getCountry());
                        List<MapPoint> mapPoint = new ArrayList<>();
                        mapPoint.add(point);
                        entity.setPois(mapPoint);
                        mViewModel.requestTakeawayData(myLocation.getLatitude(), myLocation.getLongitude());
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    } else {
                        DataStore.getInstance().getMe().saveHomeLocation(entity);
                    }


                    showTopLocation(entity);
                    mViewModel.getInviteInfo(1);
                    ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(1,((MainActivity) getLifecycleActivity()).discountType);
                    ((MainActivity) getLifecycleActivity()).discountType=0;
                    if (TextUtils.isEmpty(myLocation.getCountry()) || TextUtils.isEmpty(myLocation.getDistrict())) {
                        return;
                    }
                    availableNetwork.getChangeFlag();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.i("TAG", "onError: ===333333333333======================" + e);
                if (refreshlayout != null)
                    refreshlayout.finishRefresh();

            }
        });
    }

    /**
     * Wires the location label to the address screen, replays a saved home at once, then starts
     * the device fix whose callbacks only fill in when there is no saved home.
     */
    private void LocationInfo() {
        mTvLocation.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                mLauncher.launch(new Intent(getContext(), HomeAddressActivity.class));
            }
        });

        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        // A saved home is shown and refreshed straight away and then re-checked with its name, or
        // with text derived from it when the name is empty.
        if (lbsPoint != null) {
            CustomApplication.getInstance().getFlavors().setSettingLbsPoint(new LbsPoint(lbsPoint.getLatitude(), lbsPoint.getLongitude()));
            showTopLocation(lbsPoint);
            refreshlayout.autoRefresh();
            //获取活动状况
            mViewModel.getInviteInfo(1);
            BDLocation myLocation = new BDLocation();
            myLocation.setLatitude(lbsPoint.getLatitude());
            myLocation.setLongitude(lbsPoint.getLongitude());
            availableNetwork(lbsPoint, myLocation, true, MmkvUtil.getLong("address_id", 0L), TextUtils.isEmpty(lbsPoint.getName())?LbsPoint.getHomeLocationTxt(lbsPoint):lbsPoint.getName());
        }
        MyLocation.getInstance().init(getLifecycleActivity());
        MyLocation.getInstance().start();
        MyLocation.getInstance().setLocationResultsListener(new MyLocation.LocationResultsListener() {
            @Override
            public void locationSuccess(BDLocation myLocation) {
                try {
                    // Each fix is stored as the physical location and used for the splash config,
                    // whether or not a home is saved.
                    DataStore.getInstance().getMe().savePhysicsLocation(new LbsPoint(myLocation.getLatitude()
                            , myLocation.getLongitude()));
                    getSplash(myLocation.getLatitude()
                            , myLocation.getLongitude());

                    // The callback can arrive after the activity is gone; then nothing else runs.
                    if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()) {
                        return;
                    }
                    if (lbsPoint == null) {
                        availableNetwork(lbsPoint, myLocation, true, MmkvUtil.getLong("address_id", 0L));
                        return;
                    }
                } catch (Exception e) {
                    Log.i(TAG, "locationSuccess: ==================");
                    e.printStackTrace();
                }


            }

            @Override
            public void locationError(int errorCode) {
                if (getLifecycleActivity() == null || getLifecycleActivity().isDestroyed()) {
                    return;
                }
                // As on success, a saved home location is kept: it was checked above. Without one the
                // availability check still runs, with coordinates 0.0, 0.0.
                if (lbsPoint != null) {
                    return;
                }
                BDLocation myLocation = new BDLocation();
                myLocation.setLatitude(0.00);
                myLocation.setLongitude(0.00);
                availableNetwork(lbsPoint, myLocation, true, MmkvUtil.getLong("address_id", 0L));
            }
        });
    }

    /**
     * Caches the splash list; the first image is downloaded only when its url differs from the
     * stored start_splash, while an empty url or empty list clears start_splash.
     */
    public void getSplash(double latitude, double longitude) {
        com.hyphenate.easeui.http.HttpMethods.getInstance().startPageConfig("1", latitude, longitude, new ZSubscriber<List<SplashEntity>>() {
            @Override
            public void accept(List<SplashEntity> splashEntities) throws Throwable {
                if (splashEntities.size() > 0) {
                    if (!TextUtils.isEmpty(splashEntities.get(0).getImgUrl())) {
                        MmkvUtil.put("list_splash", (Serializable) splashEntities);
                        if (!MmkvUtil.getString("start_splash", "").equals(splashEntities.get(0).getImgUrl())) {
                            SplashDownLoadService.startDownLoadSplashImage(getLifecycleActivity(), splashEntities.get(0).getImgUrl());
                        }
                    } else {
                        MmkvUtil.put("start_splash", "");
                        MmkvUtil.put("list_splash", (Serializable) splashEntities);
                    }
                } else {
                    MmkvUtil.put("start_splash", "");
                    MmkvUtil.put("list_splash", (Serializable) splashEntities);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void showLocationTip() {
        // isNeedShow defaults to true; closing the bar sets it false, and an open-area
        // availability result sets it back to true.
        if (MmkvUtil.getBoolean("isNeedShow", true)) {
            lin_location.setVisibility(View.VISIBLE);
            tv_tip.setText(R.string.open_location_tip);
            tv_go.setText(getString(R.string.go_open));
            tv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lin_location.setVisibility(View.GONE);
                    // Opens this app's system settings page by its fixed package name so the user
                    // can grant location.
                    Uri uri = Uri.parse("package:" + "com.dorrovik.mall.android");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                    startActivity(intent);
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lin_location.setVisibility(View.GONE);
                    MmkvUtil.put("isNeedShow", false);
                }
            });
        }
    }

    /**
     * Offers switching to the location's district; the switch shows and loads it, but saves it as
     * home only when its country equals one of the two string resources compared below.
     */
    private void showLocationNotSameTip(BDLocation location) {
        lin_location.setVisibility(View.VISIBLE);
        tv_tip.setText(getString(R.string.location_not_same_tip, location.getDistrict()));
        tv_go.setText(getString(R.string.go_switch));
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_location.setVisibility(View.GONE);
                LbsPoint entity = new LbsPoint();
                entity.setLatitude(location.getLatitude());
                entity.setLongitude(location.getLongitude());
                entity.setDistrict(location.getDistrict());
                entity.setCountry(location.getCountry());
                entity.setStreet(location.getStreet());
                entity.setStreetNumber(location.getStreetNumber());
                MapPoint point = new MapPoint(location.getLatitude(), location.getLongitude(), location.getAddress().street, location.getAddrStr(), location.getCity(), location.getCountry());
                List<MapPoint> mapPoint = new ArrayList<>();
                mapPoint.add(point);
                entity.setPois(mapPoint);
                showTopLocation(entity);
                mViewModel.requestTakeawayData(location.getLatitude(), location.getLongitude());
                if (location.getCountry().equals(getString(R.string.china)) || location.getCountry().equals(getString(R.string.dubai)))
                    DataStore.getInstance().getMe().saveHomeLocation(entity);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_location.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the user to the address screen to pick an address in range.
     */
    private void showOutOfRangeTip() {
        lin_location.setVisibility(View.VISIBLE);
        tv_tip.setText(R.string.out_of_rang_tip);
        tv_go.setText(getString(R.string.go_switch));
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_location.setVisibility(View.GONE);

                mLauncher.launch(new Intent(getContext(), HomeAddressActivity.class));
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_location.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 顶部定位地址显示
     */
    private void showTopLocation(LbsPoint lbsPoint) {
        try {
            if (lbsPoint != null) {
                // A non-empty name is shown as is; otherwise text is derived from the point.
                if (lbsPoint.getName() != null && !lbsPoint.getName().equalsIgnoreCase("")) {
                    mTvLocation.setText(lbsPoint.getName());
                } else
                    mTvLocation.setText(LbsPoint.getHomeLocationTxt(lbsPoint));
                mIvLocation.setImageDrawable(AppLanguageUtils.getCountryDrawable(getContext(), lbsPoint.getCountry()));
                // Country "in" or "ID", in any case, sets the currency unit to "RP" and calls
                // LanguageActivity.init; any other country calls setNoIN. A null country throws
                // and is caught below.
                if (lbsPoint.getCountry().equalsIgnoreCase("in") || lbsPoint.getCountry().equalsIgnoreCase("ID")) {
                    CurrencyUnitUtil.updateUnit("RP");
                    LanguageActivity.init(requireActivity());
                } else
                    LanguageActivity.setNoIN(requireActivity());

            } else {
                // Null means no location yet, so the generic white icon is shown and the label
                // text is left alone.
                mIvLocation.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_location_white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the geocoder and both result launchers; initView calls it twice, and each call
     * replaces the geocoder and launchers.
     */
    private void registerLocationForCallback() {
        if (mSearch != null) {
            mSearch.destroy();
        }
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // Result code 1003 carries the picked MapPoint; any other code is ignored.
            if (result.getResultCode() == 1003) {
                MapPoint mapPoint = (MapPoint) data.getSerializableExtra("data");
                if (mapPoint != null) {
                    LbsPoint entity = new LbsPoint();
                    entity.setLatitude(mapPoint.getLatitude());
                    entity.setName(mapPoint.getName());
                    entity.setLongitude(mapPoint.getLongitude());
                    // An empty address falls back to the place name for the district.
                    entity.setDistrict(TextUtils.isEmpty(mapPoint.getAddress()) ? mapPoint.getName() : mapPoint.getAddress());
                    entity.setCountry(mapPoint.getCountry());
                    entity.setCity(mapPoint.getCity());
                    entity.setStreet(mapPoint.getStreet());
                    entity.setStreetNumber(mapPoint.getStreetNumber());
                    DataStore.getInstance().getMe().saveHomeLocation(entity);
                    showTopLocation(entity);
                    CustomApplication.getInstance().getFlavors().setSettingLbsPoint(new LbsPoint(mapPoint.getLatitude(), mapPoint.getLongitude()));
                    mViewModel.requestTakeawayData(mapPoint.getLatitude(), mapPoint.getLongitude());
                    ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(1,((MainActivity) getLifecycleActivity()).discountType);
                    // Tells the me-tab to reload with value 4 and re-fetches the server cart for
                    // the new address; the cart callbacks do nothing.
                    LiveDataBus.get().with("REFRESH_ME_ADV", Integer.class).setValue(4);
                    DataStore.getInstance().requestTakeAwayServerCart(new DataStore.OnObtainCartListener() {

                        @Override
                        public void onFinish(boolean isSuccess) {
                        }

                        @Override
                        public void onCount(int count) {

                        }

                    });
                }
            }
        });
        mCitySelectLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent data = result.getData();
            // Result code 3101 carries the picked warehouse.
            if (result.getResultCode() == 3101) {
                warehouseEntity = (WarehouseEntity) data.getSerializableExtra("data");
                if (warehouseEntity != null) {
                    LbsPoint homeLocation = DataStore.getInstance().getMe().getHomeLocation();
                    BDLocation myLocation = new BDLocation();
                    myLocation.setLongitude(warehouseEntity.getLongitude());
                    myLocation.setLatitude(warehouseEntity.getLatitude());
                    // address_id is reset to 0 and read back, so the check runs without a saved
                    // address id and as non-automatic.
                    MmkvUtil.put("address_id", 0);
                    availableNetwork(homeLocation, myLocation, false, MmkvUtil.getLong("address_id", 0L));
                }

            }
        });
    }


    /**
     * Needs the custom view set in onObtainData; selected tabs get orange bold 17sp text with
     * shimmer running, unselected ones grey 15sp default text with shimmer stopped.
     */
    private void resetTab(TabLayout.Tab tab, boolean isSelect) {
        TextView tabTitle = tab.getCustomView().findViewById(R.id.main_tab_title);
        ShimmerFrameLayout mview = tab.getCustomView().findViewById(R.id.shimmer_view_container);
        TextView tabDefaultTitle = tab.getCustomView().findViewById(R.id.main_tab_default_title);
        TextView tvTips = tab.getCustomView().findViewById(R.id.tv_tips);
        tabTitle.getPaint().setColor(Color.parseColor(isSelect ? "#FF8100" : "#333333"));
        tabTitle.setTypeface(isSelect ? Typeface.defaultFromStyle(Typeface.BOLD) : null);
        tabTitle.setTextSize(isSelect ? 17 : 15);
        tabTitle.getPaint().setFakeBoldText(isSelect);
        if (isSelect) {
            mview.setVisibility(View.VISIBLE);
            tabTitle.setVisibility(View.VISIBLE);
            tabDefaultTitle.setVisibility(View.GONE);
            if (!mview.isShimmerStarted())
                mview.startShimmer();
        } else {
            if (mview.isShimmerStarted()) {
                mview.stopShimmer();
            }
            mview.setVisibility(View.GONE);
            tabTitle.setVisibility(View.GONE);
            tabDefaultTitle.setVisibility(View.VISIBLE);
        }
        // Only the selected tab's tip gets the orange rounded background and white text.
        tvTips.setBackground(isSelect ? ContextCompat.getDrawable(requireActivity(), R.drawable.bg_radius_fd7f12_5dp) : null);
        tvTips.setTextColor(Color.parseColor(isSelect ? "#ffffff" : "#999999"));
    }

    /**
     * Fills in country and city by reverse geocoding, but only when the point has no country yet.
     */
    public void getGoogleMapInfo(LbsPoint lbsPoint) {

        if (!TextUtils.isEmpty(lbsPoint.getCountry())) {
            return;
        }
        String url = "http://api.map.baidu.com/reverse_geocoding/v3?location=%s&output=json&ak=%s&extensions_poi=1&coordtype=bd09ll&extensions_road=true&mcode=%s";
        Log.e("getGoogleMapInfo", url);
        StringBuilder sb = new StringBuilder();
        // Coordinates are joined as latitude, URL-encoded comma, longitude.
        sb.append(lbsPoint.getLatitude()).append("%2C").append(lbsPoint.getLongitude());
        String ak="YOUR_BAIDU_AK";

        String mcode="YOUR_BAIDU_MCODE";
        String googleURL = String.format(url, sb.toString(),ak,mcode);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.build();
        Request.Builder requestBuilder = new Request.Builder().get();
        Request request = requestBuilder.url(googleURL).build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's background thread, so the parse happens here and the view
                // update is posted to the UI thread.
                String body = response.body().string();
                Log.e("reverse_geocoding/v3", body);
                Gson gson = new Gson();
                GetLocationCountryResponse getLocationCountryResponse = gson.fromJson(body, GetLocationCountryResponse.class);
                Activity activity = getLifecycleActivity();
                // A detached fragment drops the result.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Missing parts of the response throw and are caught, leaving the
                            // point unsaved.
                            lbsPoint.setCountry(getLocationCountryResponse.getResult().getAddressComponent().getCountry());
                            lbsPoint.setCity(getLocationCountryResponse.getResult().getAddressComponent().getCity());
                            DataStore.getInstance().getMe().saveHomeLocation(lbsPoint);
                            showTopLocation(lbsPoint);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger.e("====onPermissionsGranted===");
        // Granting permission reruns the whole location set-up.
        LocationInfo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Logger.e("====onPermissionsDenied===");
        // Denial still loads the page, with null coordinates.
        mViewModel.requestTakeawayData(null, null);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        Log.e("onGetGeoCodeResult", result.getAddress());
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Builds a home point from the reverse-geocode result, shows it and saves it as home.
        Log.e("ReverseGeoCodeResult", result.getAddress());
        LbsPoint entity = new LbsPoint();
        entity.setLatitude(result.getLocation().latitude);
        entity.setLongitude(result.getLocation().longitude);
        entity.setDistrict(result.getAddressDetail().district);
        entity.setCountry(result.getAddressDetail().countryName);
        entity.setStreet(result.getAddressDetail().street);
        entity.setStreetNumber(result.getAddressDetail().streetNumber);
        mTvLocation.setText(LbsPoint.getHomeLocationTxt(entity));
        DataStore.getInstance().getMe().saveHomeLocation(entity);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure1.
     */
    static final void setOnClickListener_aroundBody0(TakeawayFragment fragment, View view,
            View.OnClickListener listener, JoinPoint point) {
        // View keeps one click listener, so this replaces any earlier one.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure3.
     */
    static final void setOnClickListener_aroundBody2(TakeawayFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        // As above, the listener replaces whatever the image view had.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure5.
     */
    static final void setOnClickListener_aroundBody4(TakeawayFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        // The text view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure7.
     */
    static final void setOnClickListener_aroundBody6(TakeawayFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        // The text view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure9.
     */
    static final void setOnClickListener_aroundBody8(TakeawayFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        // The text view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure11.
     */
    static final void setOnClickListener_aroundBody10(TakeawayFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        // The image view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure13.
     */
    static final void setOnClickListener_aroundBody12(TakeawayFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        // The text view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure15.
     */
    static final void setOnClickListener_aroundBody14(TakeawayFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        // The image view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure17.
     */
    static final void setOnClickListener_aroundBody16(TakeawayFragment fragment, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        // The text view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }

    /**
     * The plain registration reached through TakeawayFragment$AjcClosure19.
     */
    static final void setOnClickListener_aroundBody18(TakeawayFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        // The image view's previous click listener is replaced.
        view.setOnClickListener(listener);
    }
}
