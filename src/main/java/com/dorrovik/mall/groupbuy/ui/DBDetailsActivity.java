/*
 * Shows one group-buy offer's details for the id in the launching intent, loaded through
 * GBDetailsViewModel and redrawn each time its LiveData emits. initView sets up the banner, the
 * two lists, pull-to-refresh, the scroll listener and the booking button. initData and every
 * pull-to-refresh ask the view model to load. The observer stores the result in mGBDetails and
 * calls showDetails, which fills the views, decides whether booking is allowed and rebuilds the
 * tabs. Two tab bars mirror each other: tabLayout scrolls the page to the details or notes
 * section, tabLayoutCopy is shown once the scroll passes tabLocationDistanceY, and scrolling past
 * sections moves the selected tab.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.groupbuy.dialog.SelectBookTimeDialog;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.entity.GBDetailsNotice;
import com.dorrovik.mall.groupbuy.vh.GroupBuyDetailsStatisticsViewHolder;
import com.dorrovik.mall.groupbuy.vh.GroupBuyPurchaseNotesViewHolder;
import com.dorrovik.mall.groupbuy.vm.GBDetailsViewModel;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.utils.HtmlUtil;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.common.utils.ToastUtils;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.web.WebKit;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 团购活动详情
 */
public class DBDetailsActivity extends GBToolBarActivity<GBDetailsViewModel> implements View.OnClickListener {
    private static final String TAG = "GBDetailsActivity";
    /**
     * Values for tabLayout's tag. The tag tells the tab listener whether a selection came from a
     * tap, which should scroll to that section, or from the scroll listener, which must not scroll
     * back.
     */
    private static final String TAB_TYPE_SCROLL = "scroll";
    private static final String TAB_TYPE_CLICK = "click";

    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.price_view_group)
    PriceView price_view_group;//团购价
    @BindView(R.id.price_view_total)
    PriceView price_view_total;//原价
    @BindView(R.id.tv_bookNow)
    TextView tv_bookNow;//立即预定
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.iv_shopConsume)
    ImageView iv_shopConsume;
    @BindView(R.id.tv_shopConsume)
    TextView tv_shopConsume;
    @BindView(R.id.store_name)
    TextView tv_store_name;//店铺名称
    @BindView(R.id.tv_ding_buy_name)
    TextView tv_ding_buy_name;//订购名称
    @BindView(R.id.group_buy_details_list)
    RecyclerView mRecyclerViewGroupBuy;//订购
    @BindView(R.id.purchase_notes_list)
    RecyclerView mRecyclerViewPurchaseNotes;//预定须知
    @BindView(R.id.purchase_notes_layout)
    ConstraintLayout purchase_notes_layout;//预定须知
    @BindView(R.id.details_layout)
    ConstraintLayout details_layout;//商品详情
    @BindView(R.id.buy_layout)
    ConstraintLayout buy_layout;//底部立即订购
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.webView)
    WebKit mWebView;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.tabs_copy)
    TabLayout tabLayoutCopy;
    @BindView(R.id.split_line_fives)
    View split_line_fives;//分隔符
    @BindView(R.id.split_line_four)
    View split_line_four;//分隔符
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_graphic_details)
    TextView tv_graphic_details;//图文详情
    private RecyclerViewAdapter<GroupBuyDetailsStatisticsViewHolder, GBDetails.DetailDTO> mGroupBuyAdapter;
    private RecyclerViewAdapter<GroupBuyPurchaseNotesViewHolder, GBDetailsNotice> mPurchaseNotesAdapter;

    /**
     * Cleared and refilled on each load. It is the same list the banner click passes to the image
     * preview, so the preview shows the latest images.
     */
    private List<String> mBannerImgUrls = new ArrayList<>();
    private String groupBuyId;
    /**
     * The difference between the tops of the two tab bars, measured 100 ms after each load. Until
     * then it is 0, so any positive scroll shows the copy bar.
     */
    private int tabLocationDistanceY = 0;//Tab置顶的位置
    /**
     * Index of the selected tab, 0 for details and 1 for notes. The scroll listener checks it so
     * it selects a tab only when the section actually changes.
     */
    private int mTabPosition = 0;//tab选中的序号
    private SelectBookTimeDialog bookTimeDialog;
    private GBDetails mGBDetails;
    /**
     * Set to false only inside showDetails, after mGBDetails has been assigned, so the click
     * handler can read the store status when this is false.
     */
    private boolean isCanBuy = true;//订购按钮是否可以点击
    /**
     * The button's background from the layout, captured before showDetails can replace it with the
     * grey one, so a later load that allows booking can restore it.
     */
    private Drawable bookNowBackground;//订购按钮可用时的背景
    private List<GBDetailsNotice> mGBDetailsNotices;

    /**
     * The "id" extra key must match the one initData reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, DBDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initToolBar();
        initBanner();
        initGroupBuyAdapter();
        initPurchaseNotesAdapter();
        initRefreshLayout();
        initDataListener();
        initScrollView();
        initListener();
    }

    private void initListener() {
        // Captured here so it holds the layout's original drawable rather than a grey one set
        // later.
        bookNowBackground = tv_bookNow.getBackground();
        tv_bookNow.setOnClickListener(new OnLoginClickListener() {
            @Override
            public void doClick(View v) {
                // A closed store (status 0) gets its own message. Any other blocked case means
                // showDetails found no available reservation time.
                if (!isCanBuy) {
                    if (mGBDetails.getStoreStatus() == 0) {
                        ToastUtils.showToast(R.string.store_closed_ing);
                    } else {
                        ToastUtils.showToast(R.string.not_ding_buy_products);
                    }
                    return;
                }
                if (mGBDetails != null) {
                    // The dialog is created and given data on the first tap and again once a load
                    // has brought other details. Other taps reopen that same instance.
                    if (bookTimeDialog == null || SelectBookTimeDialog.mGBDetails != mGBDetails) {
                        bookTimeDialog = new SelectBookTimeDialog(DBDetailsActivity.this);
                        bookTimeDialog.setDatas(mGBDetails);
                    }
                    bookTimeDialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    private void initScrollView() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Until details with at least one notice have loaded, the copy bar stays hidden
                // and the tabs never follow scrolling, because there is only one section.
                if (mGBDetails == null || mGBDetailsNotices == null || mGBDetailsNotices.size() <= 0) {
                    return;
                }
                if (scrollY > tabLocationDistanceY) {
                    tabLayoutCopy.setVisibility(View.VISIBLE);
                } else {
                    tabLayoutCopy.setVisibility(View.GONE);
                }
                //详情
                if (scrollY < purchase_notes_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130) && mTabPosition == 1) {
                    // Marks the selection as scroll-driven so the tab listener does not scroll the
                    // page back to the section's top.
                    tabLayout.setTag(TAB_TYPE_SCROLL);
                    tabLayout.getTabAt(0).select();
                }
                //须预定知
                else if (scrollY > purchase_notes_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130) && mTabPosition == 0) {
                    tabLayout.setTag(TAB_TYPE_SCROLL);
                    tabLayout.getTabAt(1).select();
                }
            }
        });
    }

    @Override
    public void initData() {
        // Null if the activity was started without the "id" extra that startActivity adds.
        groupBuyId = getIntent().getStringExtra("id");
        // Dismissed by the data observer on every emission, including a null one.
        LoadingDialog.show(this);
        getData();
    }

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        setTitle(R.string.ding_buy_details);
        // Uses the same colour the status bar gets from getStatusColor.
        setToolBarBackgound(getStatusColor());
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // initTab runs on every load, including each refresh, so existing tabs and listeners are
        // cleared before rebuilding.
        tabLayout.clearOnTabSelectedListeners();
        tabLayoutCopy.clearOnTabSelectedListeners();
        // The first added tab becomes selected, so the index is reset to match.
        mTabPosition = 0;
        tabLayout.removeAllTabs();
        tabLayoutCopy.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.ding_buy_details)));
        tabLayoutCopy.addTab(tabLayoutCopy.newTab().setText(getString(R.string.ding_buy_details)));
        // The notes tab is added only when the last load produced notices, so showDetails must set
        // mGBDetailsNotices before calling this.
        if (mGBDetails != null) {
            if (mGBDetailsNotices != null && mGBDetailsNotices.size() > 0) {
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.book_notes)));
                tabLayoutCopy.addTab(tabLayoutCopy.newTab().setText(getString(R.string.book_notes)));
            }
        }
        // Starts in click mode, so a tap scrolls to its section unless the scroll listener has
        // just switched the tag.
        tabLayout.setTag(TAB_TYPE_CLICK);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tabLayoutCopy != null && tabLayoutCopy.getTabAt(tab.getPosition()) != null) {
                    mTabPosition = tab.getPosition();
                    // Selecting the same index on the copy makes its listener select this tab
                    // again. Because this tab is already selected, that lands in the empty
                    // onTabReselected rather than looping.
                    tabLayoutCopy.getTabAt(tab.getPosition()).select();
                    if (tabLayout.getTag().equals(TAB_TYPE_CLICK)) {
                        scrollToDistance(tab.getPosition());
                    } else {
                        //事件滑动改变Tab
                        tabLayout.setTag(TAB_TYPE_CLICK);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayoutCopy.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Taps on the copy bar are forwarded to tabLayout, so scrolling and mTabPosition
                // are handled in one place.
                if (tab != null && tabLayout != null && tabLayout.getTabAt(tab.getPosition()) != null) {
                    tabLayout.getTabAt(tab.getPosition()).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Tab辅助显示
     *
     * @param position
     */
    private void scrollToDistance(int position) {
        // Places the chosen section's top at the dp_130 offset from the top of the scroll view.
        // This is the same threshold the scroll listener uses, so the tab chosen by a tap is not
        // switched straight back. Positions other than 0 and 1 do nothing.
        switch (position) {
            case 0:
                mScrollView.scrollTo(0, details_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130));
                break;
            case 1:
                mScrollView.scrollTo(0, purchase_notes_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130));
                break;
            default:
                break;
        }
    }

    /**
     * 初始化滚动播放控件
     */
    private void initBanner() {
        mBanner.setIndicatorSize(-2, -2);
        // 5000 is passed as the banner's delay time.
        mBanner.setDelayTime(5000);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens the full-screen preview at the tapped page, over all banner images.
                ImagePreview.getInstance()
                        .setContext(DBDetailsActivity.this)
                        .setImageList(mBannerImgUrls)
                        .setIndex(position)
                        .start();
            }
        });
        ViewPager bannerViewPager = mBanner.findViewById(R.id.bannerViewPager);
        // 不裁剪左右两侧padding
        bannerViewPager.setClipToPadding(false);
        // 设置左右间距
        bannerViewPager.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        // 两个item之间的间距
        bannerViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp_30));
        //设置图片圆角
        mBanner.setImgRadius(getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

    /**
     * 初始化团购内容列表
     */
    private void initGroupBuyAdapter() {
        // Overrides only to call super, so binding is the base adapter's.
        mGroupBuyAdapter = new RecyclerViewAdapter<GroupBuyDetailsStatisticsViewHolder, GBDetails.DetailDTO>() {
            @Override
            public void onBindViewHolder(@NonNull GroupBuyDetailsStatisticsViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        // Both lists use the same spacing, built from the dp_20 and dp_30 offsets.
        int topOffset = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int sideOffset = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(topOffset, sideOffset, sideOffset, topOffset, 0);
        decoration.addConfig(0, sideOffset, sideOffset, topOffset);
        mRecyclerViewGroupBuy.addItemDecoration(decoration);
        mRecyclerViewGroupBuy.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewGroupBuy.setAdapter(mGroupBuyAdapter);
    }

    /**
     * 初始化预定须知内容列表
     */
    private void initPurchaseNotesAdapter() {
        mPurchaseNotesAdapter = new RecyclerViewAdapter<GroupBuyPurchaseNotesViewHolder, GBDetailsNotice>() {
            @Override
            public void onBindViewHolder(@NonNull GroupBuyPurchaseNotesViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        int topOffset = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int sideOffset = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(topOffset, sideOffset, sideOffset, topOffset, 0);
        decoration.addConfig(0, sideOffset, sideOffset, topOffset);
        mRecyclerViewPurchaseNotes.addItemDecoration(decoration);
        mRecyclerViewPurchaseNotes.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPurchaseNotes.setAdapter(mPurchaseNotesAdapter);
    }

    /**
     * 刷新layout
     */
    private void initRefreshLayout() {
        // Only pull-down refresh is offered. It repeats the initial load, and the observer closes
        // the header when data returns.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        mViewModel.getGBDetails(groupBuyId);
    }

    private void initDataListener() {
        mViewModel.getGBDetails().observe(this, new Observer<GBDetails>() {
            @Override
            public void onChanged(GBDetails GBDetails) {
                // Both the refresh header and the loading dialog are closed even when the result
                // is null. In that case the previously shown details stay on screen.
                mRefreshLayout.closeHeaderOrFooter();
                LoadingDialog.dismiss(DBDetailsActivity.this);
                if (GBDetails != null) {
                    GBDetails b = GBDetails;
                    // Assigned before showDetails because showDetails reads the reservation times
                    // through mGBDetails.
                    mGBDetails = b;
                    showDetails(b);
                }
            }
        });
    }

    //动态显示
    private void showDetails(GBDetails b) {
        tv_store_name.setText(b.getStoreName());//店铺名称
        tv_ding_buy_name.setText(b.getGroupBuy().getGroupBuyName());//订购名
        tv_introduction.setText(b.getGroupBuy().getGroupByBrief());//介绍
        price_view_total.setPrice(b.getGroupBuy().getOriginalPrice());//原价
        price_view_group.setPrice(b.getGroupBuy().getPrice());//团购价
        // Reset on every load so a store that reopens or gains times becomes bookable again after
        // a refresh.
        isCanBuy = true;
        tv_bookNow.setBackground(bookNowBackground);
        if (b.getGroupBuy().getServeType() == 1) {//到店
            iv_shopConsume.setImageResource(R.drawable.ic_shop_consume);
            tv_shopConsume.setText(R.string.shop_consume);
        } else {
            iv_shopConsume.setImageResource(R.drawable.ic_the_door);
            tv_shopConsume.setText(R.string.the_door);
        }
        // Either condition alone disables booking. The two are independent, so both may set the
        // grey background.
        if (b.getStoreStatus() == 0) {//店铺状态
            tv_bookNow.setBackgroundResource(R.drawable.bg_solod_grey_r45);
            isCanBuy = false;
        }
        if (!SelectBookTimeDialog.isThereAvailableTime(mGBDetails.getReserveTimesDtos())) {
            tv_bookNow.setBackgroundResource(R.drawable.bg_solod_grey_r45);
            isCanBuy = false;
        }
        //轮播图
        mBannerImgUrls.clear();
        // getImages() must not be null, because a for-each loop over null throws.
        for (GBDetails.ImagesDTO i : b.getImages()) {
            mBannerImgUrls.add(i.getImageUrl());
        }
        mBanner.setImages(mBannerImgUrls).setImageLoader(new GlideImageLoader(R.drawable.ic_default_img)).start();

        //订购
        if (b.getDetail() != null && b.getDetail().size() > 0) {
            mGroupBuyAdapter.setDatas(b.getDetail());
        } else {
            mGroupBuyAdapter.setDatas(null);
        }
        //图文详情
        if (!TextUtils.isEmpty(b.getGroupBuy().getImgTextDetail())) {
            split_line_four.setVisibility(View.VISIBLE);
            tv_graphic_details.setVisibility(View.VISIBLE);
            split_line_fives.setVisibility(View.VISIBLE);
            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setTextZoom(100);
            mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            mWebView.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(b.getGroupBuy().getImgTextDetail()), "text/html", "utf-8", null);
        } else {
            split_line_four.setVisibility(View.GONE);
            tv_graphic_details.setVisibility(View.GONE);
            split_line_fives.setVisibility(View.GONE);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }

        //预约须知
        mGBDetailsNotices = new ArrayList<>();
        // Notices come from the view model's conversion of the loaded details. Whether the notes
        // section is shown, and whether a second tab exists, both depend on this list being
        // non-empty.
        mGBDetailsNotices = mViewModel.getPurchaseNotesData(b);
        if (mGBDetailsNotices != null && mGBDetailsNotices.size() > 0) {
            purchase_notes_layout.setVisibility(View.VISIBLE);
            // When the list is empty the adapter keeps whatever it held before. The section is
            // only hidden.
            mPurchaseNotesAdapter.setDatas(mGBDetailsNotices);
        } else {
            purchase_notes_layout.setVisibility(View.GONE);
        }
        // Rebuilt on each load because the number of tabs depends on the notices just computed.
        initTab();

        // The 100 ms delay lets the new content lay out before the tops and heights below are
        // read.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLocationDistanceY = tabLayout.getTop() - tabLayoutCopy.getTop();
                // Gives the notes list a minimum height of the screen height minus the bottom buy
                // bar, status bar, toolbar and tab bar. For example, 2000 − 150 − 60 − 140 − 120
                // leaves 1530 px.
                mRecyclerViewPurchaseNotes.setMinimumHeight(getResources().getDisplayMetrics().heightPixels - buy_layout.getHeight() - ImmersionBar.getStatusBarHeight(DBDetailsActivity.this) - mLayoutToolBar.getHeight() - tabLayout.getHeight());
            }
        }, 100);
    }

    @OnClick({R.id.iv_connect, R.id.tv_connect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_connect:
            case R.id.tv_connect:
                // Does nothing until details have loaded and contain a non-empty hxId.
                if (mGBDetails != null && !TextUtils.isEmpty(mGBDetails.getHxId())) {
                    ChatActivity.actionStart(this, mGBDetails.getHxId(), 1);
                }
                break;
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.activity_ding_buy_details;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    @Override
    public int getStatusColor() {
        // White, also used by initToolBar as the toolbar background, so the toolbar and status bar
        // match.
        return R.color.white;
    }

}
