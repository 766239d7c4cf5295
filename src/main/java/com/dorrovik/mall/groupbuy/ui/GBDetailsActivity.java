/*
 * Shows one group-buy offer fetched by id. initData reads the "id" extra and asks the view model
 * to load it, and the observer set up in initDataListener passes each non-null result to
 * showDetails, which fills prices, purchase-limit state, banner images, detail rows, HTML detail
 * and purchase notes. Two tab bars are kept in step: tabLayout sits in the scrolling content, and
 * tabLayoutCopy becomes visible once scrollY passes tabLocationDistanceY. A tag on tabLayout
 * records whether a selection came from a user click, which scrolls to the section, or from
 * scrolling, which must not scroll again. GBDetailsBuyClickListener reads mGBDetails, isCanBuy and
 * mLastClickTime from this activity, so buying only proceeds after showDetails has run.
 */
package com.dorrovik.mall.groupbuy.ui;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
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
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.hyphenate.easeim.web.WebKit;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GBDetailsActivity extends GBToolBarActivity<GBDetailsViewModel> implements View.OnClickListener {
    private static final String TAG = "GBDetailsActivity";
    /**
     * Minimum gap in milliseconds between handled buy clicks; GBDetailsBuyClickListener compares
     * the current time with mLastClickTime against it.
     */
    public static final long TIME_INTERVAL = 1000L;
    @BindView(R.id.price_view_total)
    PriceView price_view_total;
    @BindView(R.id.price_view_group)
    PriceView price_view_group;
    @BindView(R.id.price_view_buy)
    PriceView price_view_buy;
    @BindView(R.id.buy_layout)
    ConstraintLayout buy_layout;

    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.ll_snap_up)
    LinearLayout ll_snap_up;
    @BindView(R.id.tv_snap_up_limit)
    TextView tv_snap_up_limit;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.details_layout)
    ConstraintLayout details_layout;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_group_buy_name)
    TextView tv_group_buy_name;
    @BindView(R.id.tv_group_buy_tag)
    TextView tv_group_buy_tag;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;

    @BindView(R.id.tv_purchase_limit)
    TextView tv_purchase_limit;
    @BindView(R.id.group_buy_details_list)
    RecyclerView mRecyclerViewGroupBuy;

    @BindView(R.id.webView)
    WebKit mWebView;


    @BindView(R.id.purchase_notes_list)
    RecyclerView mRecyclerViewPurchaseNotes;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.tabs_copy)
    TabLayout tabLayoutCopy;
    @BindView(R.id.purchase_notes_layout)
    ConstraintLayout purchase_notes_layout;

    //图文详情
    @BindView(R.id.tv_graphic_details)
    TextView tv_graphic_details;

    @BindView(R.id.split_line_fives)
    View split_line_fives;

    @BindView(R.id.split_line_four)
    View split_line_four;

    /**
     * Holds the last non-null details from the view model and stays null until the first load
     * succeeds; the scroll handler, the chat click and the buy listener all check for null before
     * using it.
     */
    GBDetails mGBDetails;
    private RecyclerViewAdapter<GroupBuyDetailsStatisticsViewHolder, GBDetails.DetailDTO> mGroupBuyAdapter;
    private RecyclerViewAdapter<GroupBuyPurchaseNotesViewHolder, GBDetailsNotice> mPurchaseNotesAdapter;
    /**
     * The banner and the image preview are given this same list, so a tapped banner position
     * indexes the right image; showDetails clears and refills it on each load instead of replacing
     * it.
     */
    private List<String> mBannerImgUrls = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_group_buy_details;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    /**
     * Only wires views and listeners; no content is shown until the observed details arrive and
     * showDetails runs.
     */
    @Override
    public void initView() {
        initToolBar();

        initBanner();
        initGroupBuyAdapter();

        initPurchaseNotesAdapter();
        initRefreshLayout();

        initDataListener();
        initListener();
        initScrollView();
    }

    /**
     * 下滑的时候滑动距离
     */
    private void initScrollView() {
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tab syncing runs only when purchase notes exist, because initTab adds the second
                // tab only in that case and getTabAt(1) would otherwise be null.
                if (mGBDetails != null && mGBDetailsNotices != null && mGBDetailsNotices.size() > 0) {
                    // tabLocationDistanceY is measured in showDetails after a 100 ms delay; before
                    // that it is 0, so any positive scroll shows the copy bar.
                    if (scrollY > tabLocationDistanceY) {
                        tabLayoutCopy.setVisibility(View.VISIBLE);
                    } else {
                        tabLayoutCopy.setVisibility(View.GONE);
                    }
                    // The threshold is the notes section top minus dp_130, the same offset
                    // scrollToDistance uses. For example, with a top of 2000 px and dp_130 at 390
                    // px, the threshold is 1610. A tab-click scroll lands exactly on 1610, where
                    // neither branch runs, so that scroll does not reselect a tab.
                    if (scrollY < purchase_notes_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130)) {
                        if (mTabPosition == 1) {
                            // The scroll tag makes onTabSelected skip scrollToDistance and reset
                            // the tag to click, so a selection caused by scrolling does not move
                            // the view. The mTabPosition check avoids reselecting the tab that is
                            // already current.
                            tabLayout.setTag(TAB_TYPE_SCROLL);
                            tabLayout.getTabAt(0).select();
                        }
                    } else if (scrollY > purchase_notes_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130)) {
                        if (mTabPosition == 0) {
                            tabLayout.setTag(TAB_TYPE_SCROLL);
                            tabLayout.getTabAt(1).select();
                        }
                    }
                }
            }
        });
    }

    /**
     * 监听器
     */
    private void initListener() {
        ll_snap_up.setOnClickListener(new GBDetailsBuyClickListener(this));
    }


    @Override
    public void initData() {
        // startActivity stores the id under this key; it is null if the activity is launched
        // another way.
        groupBuyId = getIntent().getStringExtra("id");
        // The observer dismisses this dialog when the first result arrives, whether or not that
        // result is null.
        LoadingDialog.show(this);
        getData();
    }

    private void initToolBar() {
        setTitle(R.string.group_buy_details);
        setToolBarBackgound(getStatusColor());
    }

    /**
     * Values for tabLayout's tag; the tag distinguishes a click-driven selection from a
     * scroll-driven one.
     */
    private static final String TAB_TYPE_CLICK = "click";
    private static final String TAB_TYPE_SCROLL = "scroll";

    /**
     * Runs on every load, so it first clears listeners and tabs to stop refreshes from stacking
     * listeners or duplicating tabs. The second tab is added under the same notes check that the
     * scroll handler uses.
     */
    private void initTab() {
        tabLayout.clearOnTabSelectedListeners();
        tabLayoutCopy.clearOnTabSelectedListeners();
        mTabPosition = 0;
        tabLayout.removeAllTabs();
        tabLayoutCopy.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.group_buy_details)));
        tabLayoutCopy.addTab(tabLayoutCopy.newTab().setText(getString(R.string.group_buy_details)));
        if (mGBDetails != null && mGBDetailsNotices != null && mGBDetailsNotices.size() > 0) {
            tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.purchase_notes)));
            tabLayoutCopy.addTab(tabLayoutCopy.newTab().setText(getString(R.string.purchase_notes)));
        }
        // Starts in click mode so the first user tap scrolls. The listeners are attached after the
        // tabs are added, so building the tabs fires no selection callbacks.
        tabLayout.setTag(TAB_TYPE_CLICK);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tabLayoutCopy != null && tabLayoutCopy.getTabAt(tab.getPosition()) != null) {
                    // The copy's listener then selects this same position on tabLayout. Because
                    // that tab is already selected, the TabLayout reports a reselect rather than a
                    // new selection, which ends the loop.
                    mTabPosition = tab.getPosition();
                    tabLayoutCopy.getTabAt(tab.getPosition()).select();
                    // A click scrolls to the section. A scroll-driven selection only consumes the
                    // scroll marker so that the next selection counts as a click again.
                    if (tabLayout.getTag().equals(TAB_TYPE_CLICK)) {
                        scrollToDistance(tab.getPosition());
                    } else {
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
                // Forwards every copy-bar selection to the main bar, so all position and scrolling
                // logic runs in tabLayout's listener.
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
     * Scrolls so the section top sits dp_130 below the scroll position, the same offset the scroll
     * handler uses; positions other than 0 and 1 do nothing.
     */
    private void scrollToDistance(int i) {
        switch (i) {
            case 0:
                mScrollView.scrollTo(0, details_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130));
                break;
            case 1:
                mScrollView.scrollTo(0, purchase_notes_layout.getTop() - getResources().getDimensionPixelOffset(R.dimen.dp_130));
                break;
        }
    }

    private void initBanner() {
        mBanner.setIndicatorSize(WRAP_CONTENT, WRAP_CONTENT);
        mBanner.setDelayTime(5000);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Opens a full-screen preview of all banner images, starting at the tapped one.
                ImagePreview.getInstance().setContext(GBDetailsActivity.this)
                        .setImageList(mBannerImgUrls)
                        .setIndex(position)
                        .start();
            }
        });
        // Side padding with clipToPadding off lets neighbouring pages show at the ViewPager's
        // edges, with dp_30 between pages.
        ViewPager pager = mBanner.findViewById(R.id.bannerViewPager);
        pager.setClipToPadding(false);
        pager.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0, getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
        pager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.dp_30));
        mBanner.setImgRadius(getResources().getDimensionPixelSize(R.dimen.dp_20));
    }

    private void initGroupBuyAdapter() {
        mGroupBuyAdapter = new RecyclerViewAdapter<GroupBuyDetailsStatisticsViewHolder, GBDetails.DetailDTO>() {
            @Override
            public void onBindViewHolder(@NonNull GroupBuyDetailsStatisticsViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        int h = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int b = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(h, b, b, h, 0);
        decoration.addConfig(0, b, b, h);
        mRecyclerViewGroupBuy.addItemDecoration(decoration);

        mRecyclerViewGroupBuy.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewGroupBuy.setAdapter(mGroupBuyAdapter);
    }


    private void initPurchaseNotesAdapter() {
        mPurchaseNotesAdapter = new RecyclerViewAdapter<GroupBuyPurchaseNotesViewHolder, GBDetailsNotice>() {
            @Override
            public void onBindViewHolder(@NonNull GroupBuyPurchaseNotesViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };

        int h = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        int b = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(h, b, b, h, 0);
        decoration.addConfig(0, b, b, h);
        mRecyclerViewPurchaseNotes.addItemDecoration(decoration);

        mRecyclerViewPurchaseNotes.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPurchaseNotes.setAdapter(mPurchaseNotesAdapter);
    }


    private void initRefreshLayout() {
        // Only pull-to-refresh is enabled; it reloads the same groupBuyId, and the observer closes
        // the refresh header when the result arrives.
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
     * Entry point for callers; the id passed here is what initData later reads back.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, GBDetailsActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    private String groupBuyId;


    private void getData() {
        mViewModel.getGBDetails(groupBuyId);
    }

    private int tabLocationDistanceY = 0;
    private int mTabPosition = 0;
    private List<GBDetailsNotice> mGBDetailsNotices;

    private void initDataListener() {
        mViewModel.getGBDetails().observe(this, new Observer<GBDetails>() {
            @Override
            public void onChanged(GBDetails groupBuyDetails) {
                // The refresh header and loading dialog are closed for every result, including
                // null, so a failed load does not leave a spinner running; on null the previous
                // content stays on screen.
                mRefreshLayout.closeHeaderOrFooter();
                LoadingDialog.dismiss(GBDetailsActivity.this);
                if (groupBuyDetails != null) {
                    mGBDetails = groupBuyDetails;
                    showDetails(groupBuyDetails);
                }
            }
        });
    }

    /**
     * Recomputed by showDetails on each load and read by GBDetailsBuyClickListener; mLastClickTime
     * is written only by that listener.
     */
    boolean isCanBuy = true;
    long mLastClickTime = 0L;

    /**
     * Expects getGroupBuy() to be non-null, since it is dereferenced without a check. It resets
     * every dependent view so that a refresh replaces all state left by the previous load.
     */
    private void showDetails(GBDetails groupBuyDetails) {
        tv_store_name.setText(groupBuyDetails.getStoreName());
        tv_group_buy_name.setText(groupBuyDetails.getGroupBuy().getGroupBuyName());
        tv_group_buy_tag.setText(mViewModel.getGuaranteeServiceStr(groupBuyDetails.getGroupBuy()));
        tv_introduction.setText(groupBuyDetails.getGroupBuy().getGroupByBrief());

        price_view_total.setPrice(groupBuyDetails.getGroupBuy().getOriginalPrice());
        price_view_group.setPrice(groupBuyDetails.getGroupBuy().getPrice());
        price_view_buy.setPrice(groupBuyDetails.getGroupBuy().getPrice());

        // The discount is the original price minus the group price; for example, 120 − 85.5 shows
        // 34.5 after the currency label.
        BigDecimal disCount = new BigDecimal(groupBuyDetails.getGroupBuy().getOriginalPrice() - groupBuyDetails.getGroupBuy().getPrice());
        tv_discount.setText(getString(R.string.aed_discounted, CurrencyUnitUtil.getUnit()) + PriceFormatUtil.format(disCount));
        // Defaults to an orange, buyable button with both limit labels hidden; only limit type 1
        // changes these.
        ll_snap_up.setBackgroundResource(R.drawable.bg_solod_orange_r45);
        tv_snap_up_limit.setVisibility(View.GONE);
        tv_purchase_limit.setVisibility(View.GONE);
        isCanBuy = true;
        // Limit type 1 shows the per-person limit. A count at or over the limit greys the button
        // and blocks buying. A count between 0 and the limit shows what remains; for example, a
        // limit of 3 with 1 bought shows 2. Otherwise the full limit is shown.
        if (groupBuyDetails.getGroupBuy().getPerBuyLimitType() == 1) {
            tv_purchase_limit.setVisibility(View.VISIBLE);
            tv_purchase_limit.setText(getString(R.string.limit_per_person, groupBuyDetails.getGroupBuy().getPerBuyLimit()));

            if (groupBuyDetails.getUserBuyedCount() > 0 && groupBuyDetails.getUserBuyedCount() >= groupBuyDetails.getGroupBuy().getPerBuyLimit()) {//已购买达到上限
                ll_snap_up.setBackgroundResource(R.drawable.bg_solod_grey_r45);
                tv_snap_up_limit.setVisibility(View.GONE);
                isCanBuy = false;
            } else if (groupBuyDetails.getUserBuyedCount() > 0 && groupBuyDetails.getUserBuyedCount() < groupBuyDetails.getGroupBuy().getPerBuyLimit()) {
                int limitNum = groupBuyDetails.getGroupBuy().getPerBuyLimit() - groupBuyDetails.getUserBuyedCount();
                tv_snap_up_limit.setVisibility(View.VISIBLE);
                ll_snap_up.setBackgroundResource(R.drawable.bg_solod_orange_r45);
                tv_snap_up_limit.setText(getString(R.string.purchase_limit_before, limitNum));
            } else {
                tv_snap_up_limit.setVisibility(View.VISIBLE);
                ll_snap_up.setBackgroundResource(R.drawable.bg_solod_orange_r45);
                tv_snap_up_limit.setText(getString(R.string.purchase_limit, groupBuyDetails.getGroupBuy().getPerBuyLimit()));
            }
        }


        // Rebuilt in place so the preview's reference to mBannerImgUrls stays current.
        mBannerImgUrls.clear();
        for (GBDetails.ImagesDTO imagesDTO : groupBuyDetails.getImages()) {
            mBannerImgUrls.add(imagesDTO.getImageUrl());
        }
        mBanner.setImages(mBannerImgUrls)
                .setImageLoader(new GlideImageLoader(R.drawable.ic_default_img))
                .start();

        // An empty or missing detail list is passed to the adapter as null.
        if (groupBuyDetails.getDetail() != null && groupBuyDetails.getDetail().size() > 0) {
            mGroupBuyAdapter.setDatas(groupBuyDetails.getDetail());
        } else {
            mGroupBuyAdapter.setDatas(null);
        }




        // The HTML loads with a null base URL. When there is no HTML, an empty page is loaded so
        // content from a previous load does not remain.
        if (!TextUtils.isEmpty(groupBuyDetails.getGroupBuy().getImgTextDetail())) {

            split_line_four.setVisibility(View.VISIBLE);
            tv_graphic_details.setVisibility(View.VISIBLE);
            split_line_fives.setVisibility(View.VISIBLE);


            mWebView.getSettings().setSupportZoom(false);
            mWebView.getSettings().setTextZoom(100);
            mWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);

            mWebView.loadDataWithBaseURL(null, HtmlUtil.getHtmlData(groupBuyDetails.getGroupBuy().getImgTextDetail()), "text/html", "utf-8", null);
        } else {
            split_line_four.setVisibility(View.GONE);
            tv_graphic_details.setVisibility(View.GONE);
            split_line_fives.setVisibility(View.GONE);
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }

        mGBDetailsNotices = new ArrayList<>();
        // The view model derives the notes from the details; an empty or null result hides the
        // notes section.
        mGBDetailsNotices = mViewModel.getPurchaseNotesData(groupBuyDetails);
        //是否展示购买须知
        if (mGBDetailsNotices != null && mGBDetailsNotices.size() > 0) {
            purchase_notes_layout.setVisibility(View.VISIBLE);
            mPurchaseNotesAdapter.setDatas(mGBDetailsNotices);
        } else {
            purchase_notes_layout.setVisibility(View.GONE);
        }
        // Must run after mGBDetailsNotices is set, because initTab decides from it whether to add
        // the second tab.
        initTab();
        // Reads positions and heights after a delay, once the views have laid out. The notes list
        // gets a minimum height of the screen height minus the buy bar, status bar, toolbar and
        // tab bar; for example, 2340 − 180 − 80 − 150 − 130 = 1800 px. This lets a scroll reach
        // the notes section top.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabLocationDistanceY = tabLayout.getTop() - tabLayoutCopy.getTop();
                mRecyclerViewPurchaseNotes.setMinimumHeight(getResources().getDisplayMetrics().heightPixels - buy_layout.getHeight() - ImmersionBar.getStatusBarHeight(GBDetailsActivity.this)
                        - mLayoutToolBar.getHeight() - tabLayout.getHeight()
                );
            }
        }, 100);
    }


    /**
     * Both the chat icon and its label open chat, but only after details have loaded with a
     * non-empty chat id.
     */
    @OnClick({R.id.iv_connect, R.id.tv_connect})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_connect:
            case R.id.tv_connect:
                if (mGBDetails != null && !TextUtils.isEmpty(mGBDetails.getHxId())) {
                    // 1: 单聊
                    ChatActivity.actionStart(this, mGBDetails.getHxId(), 1);
                }
                break;
        }
    }

}
