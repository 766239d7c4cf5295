/*
 * Shows a store's home page for the store id passed in its arguments. initView sets up the
 * toolbar, pull-to-refresh, list and click listeners, and attaches the LiveData observers before
 * getData requests the home data and the shop detail. Each home response rebuilds the browse rows
 * through updateBrowseRowData and the tab pager through updateSelectData. App bar scrolling drives
 * onOffsetChanged, which slides and widens the search bar, fades the header, and toggles a dark
 * back button that is created on first use over iv_back. Click registrations and finish() calls go
 * through AopAspect, using the closure classes and the static setOnClickListener_aroundBody
 * methods.
 */
package com.dorrovik.mall.supermarket.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.entity.data.GroupList;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.ui.SearchStoreProductActivity;
import com.dorrovik.mall.ui.TabFragment;
import com.dorrovik.mall.ui.dialog.ContactMerchantDialog;
import com.dorrovik.mall.ui.me.FeedBackActivity;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.dorrovik.mall.utils.ColorUtil;
import com.dorrovik.mall.utils.LocationUtil;
import com.dorrovik.mall.vm.HomeViewModel;
import com.dorrovik.mall.widgets.BrowseAdapter;
import com.dorrovik.mall.widgets.BrowseRow;
import com.dorrovik.mall.widgets.BrowseTemplate;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.hyphenate.easeim.section.chat.activity.ChatActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.CallUtils;
import com.lanriza.kit.utils.CommonUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.ResourceUtil;
import com.lanriza.kit.utils.StatusBarCompat;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The host must be a SuperMainActivity, because the listeners, observers and onOffsetChanged cast
 * the host activity or context to that type without checking.
 */
public class SuperFragment extends TabFragment<HomeViewModel> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    // join point metadata for the click tracking aspect
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;

    public
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_im)
    ImageView iv_im;
    @BindView(R.id.tabLayout)
    TabLayout mMoreTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.cl_content)
    CoordinatorLayout cl_content;
    @BindView(R.id.emptyView)
    CommonYellowEmptyView emptyView;
    @BindView(R.id.search_layout)
    SearchLayout mSearchLayout;
    @BindView(R.id.collapsingTitle)
    FrameLayout collapsingTitle;
    @BindView(R.id.iv_bg_home_bottom)
    ImageView iv_bg_home_bottom;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_super_logo)
    ImageView iv_super_logo;
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.collapseActionView)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.statusView)
    View statusView;

    @BindView(R.id.iv_feedback)
    ImageView iv_feedback;
    private List<String> mMenuData;
    private List<Long> mMenuEventData;
    /**
     * Store id read from the "storeId" argument in getInstanceBundle. Bundle.getLong returns 0
     * when the key is absent.
     */
    private long superId;

    ViewPagerAdapter pagerAdapter;
    BrowseAdapter browseAdapter;
    /**
     * Last non-zero height of the collapsing toolbar. onOffsetChanged compares the scroll distance
     * with it to switch the collapsed title's background.
     */
    public int mCollapsHeight;
    /**
     * Dark back button that showDarkBackButton creates on its first call and adds to cl_root. It
     * is null until then and is reused afterwards.
     */
    private ImageView imageView;

    static {
        // Builds the join point parts once, when the class loads. Factory.makeJP later combines
        // each part with the receiver and arguments of the matching setOnClickListener or finish
        // call.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SuperFragment.java", SuperFragment.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 222);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 307);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 327);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 343);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                        "android.view.View$OnClickListener", "l", "", "void"), 372);
        staticPart5 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "androidx.fragment.app.FragmentActivity", "", "", "", "void"), 720);
    }

    /**
     * Stores the id under "storeId", the same key that getInstanceBundle reads back into superId.
     */
    public static SuperFragment newInstance(long superId) {
        Bundle args = new Bundle();
        args.putLong("storeId", superId);
        SuperFragment fragment = new SuperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        superId = bundle.getLong("storeId");
    }

    /**
     * On the first call it builds an ImageView with the black back icon, gives it iv_back's size
     * and padding, and places it over iv_back inside cl_root. Later calls only toggle its
     * visibility. The first call reads iv_back's size and screen position, so iv_back must already
     * be laid out.
     */
    public void showDarkBackButton(boolean isShowBackBtn) {
        if (imageView == null) {
            Rect rect = new Rect();
            Rect rect1 = new Rect();
            iv_back.getGlobalVisibleRect(rect);
            cl_root.getGlobalVisibleRect(rect1);
            imageView = new ImageView(getLifecycleActivity());
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_black));
            // Reports the finish join point to AopAspect.onFinish and then finishes the host
            // activity, the same steps that onClick runs for iv_back.
            View.OnClickListener backListener = new View.OnClickListener() {
                // join point metadata for the tracked finish() call
                private final JoinPoint.StaticPart finishPart;

                {
                    Factory factory = new Factory("SuperFragment.java", getClass());
                    finishPart = factory.makeSJP("method-call",
                            factory.makeMethodSig("1", "finish", "androidx.fragment.app.FragmentActivity", "", "",
                                    "", "void"), 225);
                }

                @Override
                public void onClick(View v) {
                    FragmentActivity activity = getLifecycleActivity();
                    JoinPoint point = Factory.makeJP(finishPart, this, activity);
                    AopAspect.aspectOf().onFinish(point);
                    activity.finish();
                }
            };
            // The listener is registered through AopAspect's around advice, not by calling
            // setOnClickListener directly. It is attached when the advice runs
            // SuperFragment$AjcClosure1, whose run calls setOnClickListener_aroundBody0.
            JoinPoint backPoint = Factory.makeJP(staticPart0, this, imageView, backListener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SuperFragment$AjcClosure1(new Object[]{this, imageView, backListener, backPoint})
                            .linkClosureAndJoinPoint(4112), backListener);
            // The view must be added before its layout params are read. A view built in code has
            // no layout params until addView gives it ConstraintLayout's default ones, which the
            // cast below relies on.
            cl_root.addView(imageView);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = iv_back.getWidth();
            layoutParams.height = iv_back.getHeight();
            layoutParams.leftMargin = iv_back.getPaddingLeft() * 2;
            imageView.setLayoutParams(layoutParams);
            imageView.setPadding(iv_back.getPaddingLeft(), iv_back.getPaddingTop(), iv_back.getPaddingRight(), iv_back.getPaddingBottom());
            // iv_back's top minus cl_root's top, both in screen coordinates, is iv_back's vertical
            // position inside cl_root. For example, tops of 120 and 40 give a Y of 80.
            imageView.setY(rect.top - rect1.top + (iv_back.getHeight() - iv_back.getHeight()) / 2);
            imageView.setX(rect.left + (iv_back.getWidth() - iv_back.getWidth()) / 2);
        }
        imageView.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Performs the real listener registration for the dark back button when
     * SuperFragment$AjcClosure1.run is invoked.
     */
    static final void setOnClickListener_aroundBody0(SuperFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Order matters: the observers in initDataListener exist before getData sends its requests.
     * The loading dialog shown here is dismissed only by the home data observer.
     */
    @Override
    public void initView(View view) {
        initToolBar();
        initRefreshView();
        initRecyclerView();
        initViewListener();
        initDataListener();
        // Seeds the cart badge from DataStore's cached cart count. The cart-count observer later
        // calls updateBubbleSuper with the same first argument.
        updateBubbleSuper(2, String.valueOf(DataStore.getInstance().getNetCarts().getCount()));
        initBannerBackground();
        LoadingDialog.show(getLifecycleActivity());
        // Refreshes when a "refresh_foreground" event names a SuperMainActivity whose current tab
        // fragment is a SuperFragment. autoRefresh starts the refresh, and the OnRefreshListener
        // then calls getData.
        LiveDataBus.get().with("refresh_foreground", Activity.class).observe(this, new Observer<Activity>() {
            @Override
            public void onChanged(Activity activity) {
                if (activity instanceof SuperMainActivity
                        && ((SuperMainActivity) activity).getTabLayout().getCurrentFragment() instanceof SuperFragment) {
                    refreshlayout.autoRefresh();
                }
            }
        });
        getData();
    }

    /**
     * Created with new inside this fragment, so this instance alone holds it. It supplies the shop
     * detail and the favorite state observed in initDataListener.
     */
    private ShopViewModel mShopViewModel = new ShopViewModel();

    /**
     * Requests the home data for the current location and the shop detail for superId, then posts
     * the current pager index on "refresh_good_shop". It runs on first setup and on every
     * pull-to-refresh, and its results arrive through the observers in initDataListener.
     */
    private void getData() {
        LbsPoint location = LocationUtil.getLocation();
        mViewModel.requestSuperHomeData(location.getLatitude(), location.getLongitude());
        mShopViewModel.requestShopDetail(superId);
        LiveDataBus.get().with("refresh_good_shop", int.class).postValue(mViewPager.getCurrentItem());
    }

    private void initToolBar() {
        // marginStart is the search bar's resting start margin. seachLayoutTranslateY adds to it
        // as the bar moves up.
        marginStart = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // statusView is sized to the screen width and the status bar height.
        layoutParams.width = (int) CommonUtils.getScreenInfo(getLifecycleActivity())[0];
        layoutParams.height = StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
        statusView.setLayoutParams(layoutParams);
        // The Chinese logo is used only when the app language equals "zh". Every other language
        // gets the English logo.
        iv_super_logo.setImageResource(BaseApplication.getInstance().getAppLanguage(getContext()).equals("zh") ? R.drawable.ic_super_logo : R.drawable.ic_super_logo_en);
    }

    private void initRefreshView() {
        // Only pull-to-refresh is used here; load-more is disabled.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_super;
    }

    /**
     * Backing list shared with browseAdapter. The home data observer clears it, and
     * updateBrowseRowData appends to it, so it holds only the rows of the latest non-null
     * response.
     */
    private List<BrowseRow> list = new ArrayList<>();

    private void initRecyclerView() {
        browseAdapter = new BrowseAdapter(list);
        IItemDecoration mIItemDecoration = new IItemDecoration();
        mIItemDecoration.addConfig(getResources().getDimensionPixelSize(R.dimen.dp_84), 0, 0, 0, 0);
        mRecyclerView.addItemDecoration(mIItemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(browseAdapter);
    }

    /*
     * 初始化点击事件
     *
     * */
    private void initViewListener() {
        // This listener is never removed, so mCollapsHeight follows every layout pass. Passes with
        // zero height are ignored, so the last real height is kept.
        mCollapsingToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mCollapsingToolbarLayout != null && mCollapsingToolbarLayout.getHeight() > 0) {
                    mCollapsHeight = mCollapsingToolbarLayout.getHeight();
                }
            }
        });
        //open the store product search
        View searchView = mSearchLayout.findViewById(R.id.view);
        View.OnClickListener searchListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStoreProductActivity.start(getLifecycleActivity(), 5);
            }
        };
        // Search clicks are registered through the around advice. SuperFragment$AjcClosure3
        // carries the real call, setOnClickListener_aroundBody2.
        JoinPoint searchPoint = Factory.makeJP(staticPart1, this, searchView, searchListener);
        AopAspect.aspectOf().setOnClickListenerAround(
                new SuperFragment$AjcClosure3(new Object[]{this, searchView, searchListener, searchPoint})
                        .linkClosureAndJoinPoint(4112), searchListener);

        // Sets offset to the distance between the vertical centers of the search bar and iv_back,
        // minus the status bar height. For example, search top 200 and height 80, back top 40 and
        // height 48, and status bar 60 give 200+40-40-24-60 = 116. The listener removes itself on
        // the first pass where both views have a height, so offset is computed only once.
        mSearchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (iv_back.getHeight() > 0 && mSearchLayout.getHeight() > 0) {
                    mSearchLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    offset = mSearchLayout.getTop() + mSearchLayout.getHeight() / 2 - iv_back.getTop() - iv_back.getHeight() / 2 - StatusBarCompat.getStatusBarHeight(getLifecycleActivity());
                }
            }
        });
        // Registers this fragment for app bar offsets, which drive the search bar, header fade and
        // collapsed title in onOffsetChanged.
        mAppBarLayout.addOnOffsetChangedListener(this);

        iv_collection.clearColorFilter();
        // Acts only when the host activity already holds a loaded shop. If the icon is selected,
        // the favorite is removed by its favoriteId; otherwise it is added by merchant id and shop
        // id. The icon is then flipped at once, and the favorite observer sets it again when a
        // non-null result arrives.
        OnLoginClickListener collectionListener = new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                if (((SuperMainActivity) getLifecycleActivity()).mShop != null) {
                    iv_collection.clearColorFilter();
                    if (view.isSelected()) {
                        mShopViewModel.removeShopFavorite(((SuperMainActivity) getLifecycleActivity()).mShop.getFavoriteId());
                    } else {
                        mShopViewModel.addShopFavorite(((SuperMainActivity) getLifecycleActivity()).mShop.getMerchantId(), ((SuperMainActivity) getLifecycleActivity()).mShop.getId());
                    }
                    iv_collection.setSelected(!view.isSelected());
                }

            }
        };
        JoinPoint collectionPoint = Factory.makeJP(staticPart2, this, iv_collection, collectionListener);
        AopAspect.aspectOf().setOnClickListenerAround(
                new SuperFragment$AjcClosure5(new Object[]{this, iv_collection, collectionListener, collectionPoint})
                        .linkClosureAndJoinPoint(4112), collectionListener);

        // Opens the contact dialog only once the shop is loaded. Calling needs a non-empty store
        // phone and otherwise shows a toast. Messaging does nothing when the chat id is empty.
        OnLoginClickListener imListener = new OnLoginClickListener() {
            @Override
            public void doClick(View view) {
                if (((SuperMainActivity) getLifecycleActivity()).mShop != null) {
                    ContactMerchantDialog contactMerchantDialog = new ContactMerchantDialog();
                    contactMerchantDialog.setContactListener(new ContactMerchantDialog.ContactListener() {
                        @Override
                        public void onCallClick() {
                            if (!TextUtils.isEmpty(((SuperMainActivity) getLifecycleActivity()).mShop.getStoreDetailPhone())) {
                                CallUtils.callTelDetail(getLifecycleActivity(), ((SuperMainActivity) getLifecycleActivity()).mShop.getStoreDetailPhone());
                            } else {
                                Toast.makeText(getLifecycleActivity(), ResourceUtil.getResString(R.string.merchant_phone_empty), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onMessageClick() {
                            if (!TextUtils.isEmpty(((SuperMainActivity) getLifecycleActivity()).mShop.getMerchantHuangXinId())) {
                                ChatActivity.actionStart(getLifecycleActivity(), ((SuperMainActivity) getLifecycleActivity()).mShop.getMerchantHuangXinId(), 1);
                            }
                        }
                    });
                    contactMerchantDialog.showPop(getLifecycleActivity());
                }
            }
        };
        JoinPoint imPoint = Factory.makeJP(staticPart3, this, iv_im, imListener);
        AopAspect.aspectOf().setOnClickListenerAround(
                new SuperFragment$AjcClosure7(new Object[]{this, iv_im, imListener, imPoint})
                        .linkClosureAndJoinPoint(4112), imListener);

        View.OnClickListener feedbackListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedBackActivity.startActivity(getLifecycleActivity());
            }
        };
        JoinPoint feedbackPoint = Factory.makeJP(staticPart4, this, iv_feedback, feedbackListener);
        AopAspect.aspectOf().setOnClickListenerAround(
                new SuperFragment$AjcClosure9(new Object[]{this, iv_feedback, feedbackListener, feedbackPoint})
                        .linkClosureAndJoinPoint(4112), feedbackListener);

    }

    /**
     * Each of these static methods makes the real setOnClickListener call for one closure: 2 for
     * the search view, 4 for the collection icon, 6 for the message icon and 8 for the feedback
     * icon.
     */
    static final void setOnClickListener_aroundBody2(SuperFragment fragment, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody4(SuperFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody6(SuperFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody8(SuperFragment fragment, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    private void initDataListener() {
        // Every emission ends the refresh and dismisses the loading dialog first. Non-null data
        // shows the content and rebuilds the rows and tabs; null hides the content and search bar
        // and shows only the empty view.
        mViewModel.getTakeawayLiveData().observe(this, data -> {
            refreshlayout.finishRefresh();
            LoadingDialog.dismiss(getLifecycleActivity());
            if (data != null) {
                emptyView.setVisibility(View.GONE);
                cl_content.setVisibility(View.VISIBLE);
                mSearchLayout.setVisibility(View.VISIBLE);
                // The list is cleared here because updateBrowseRowData appends to it instead of
                // replacing it. Without the clear, rows would pile up across refreshes.
                list.clear();
                updateData(data);
            } else {
                cl_content.setVisibility(View.GONE);
                mSearchLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        });

        mViewModel.getCartCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                updateBubbleSuper(2, String.valueOf(integer));
            }
        });

        mShopViewModel.getShopFavoriteLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null result is ignored, so the icon keeps its current selected state.
                if (aBoolean != null) {
                    iv_collection.setSelected(aBoolean);
                }
            }
        });

        mShopViewModel.getShopLiveData().observe(this, new Observer<Shop>() {
            @Override
            public void onChanged(Shop shop) {
                // The loaded shop is stored on the host activity, where the click listeners read
                // it. A favorite status of 1 selects the icon, and an empty "super_cart_msg" event
                // is posted afterwards.
                if (shop != null) {
                    ((SuperMainActivity) getLifecycleActivity()).mShop = shop;
                    iv_collection.setSelected(((SuperMainActivity) getLifecycleActivity()).mShop.getFavoriteStatus() == 1);
                    LiveDataBus.get().with("super_cart_msg", String.class).postValue("");
                }
            }
        });
    }

    private void initBannerBackground() {
        LiveEventBus.get("super_banners_change", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer colorPrimary) {
                // The top gradient runs from the banner color to a color that
                // ColorUtil.getCurrentColor derives from it and white with fraction 0.25, and the
                // bottom image goes on from that color to white. Any exception, including unboxing
                // a null color, is caught and printed, and the previous backgrounds stay.
                try {
                    int darkColor = ColorUtil.getCurrentColor(0.25f, colorPrimary, Color.parseColor("#FFFFFF"));
                    //头部背景色
                    GradientDrawable gradientOne = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{colorPrimary, darkColor});
                    topLayout.setBackground(gradientOne);
                    gradientOne.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    //底部背景色
                    GradientDrawable gradientTwo = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{darkColor, Color.parseColor("#FFFFFF")});
                    gradientTwo.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    iv_bg_home_bottom.setBackground(gradientTwo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getStatusColor() {
        return R.color.yellow_FFCF00;
    }

    @Override
    public boolean isStatusDark() {
        return false;
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // On selection the status bar gets light icons, the same setting seachLayoutTranslateY
        // uses when the header is fully shown.
        ImmersionBar.with(this).statusBarDarkFont(false).autoStatusBarDarkModeEnable(true, 0.2f).init();
    }

    @Override
    protected int getTabIndex() {
        return 0;
    }

    @Override
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    private void updateData(GroupList groupList) {
        // Rows are built first, because updateBrowseRowData both fills the list and returns the
        // select group that updateSelectData turns into tabs.
        Group group = updateBrowseRowData(groupList);
        updateSelectData(group);
    }

    /**
     * Rebuilds the pager adapter and tabs on every data update. mMenuData and mMenuEventData hold
     * titles and content ids in tab order. A home without a select group keeps no tabs.
     */
    private void updateSelectData(Group selectGroup) {
        if (selectGroup == null) {
            return;
        }
        // A new adapter is built for every response, so tab pages from the previous response are
        // not reused.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        if (mMenuData != null) {
            mMenuData.clear();
        } else {
            mMenuData = new ArrayList<>();
        }
        if (mMenuEventData != null) {
            mMenuEventData.clear();
        } else {
            mMenuEventData = new ArrayList<>();
        }
        mMoreTabLayout.removeAllTabs();
        // For example, three content items give three tabs, menu entries at indexes 0 to 2, and
        // SuperSelectFragment pages created with those same indexes. Every item is cast to
        // ContentData.
        for (int i = 0; i < selectGroup.getContentList().size(); i++) {
            String menu = ((ContentData) selectGroup.getContentList().get(i)).getTitle();
            mMenuData.add(menu);
            mMenuEventData.add(((ContentData) selectGroup.getContentList().get(i)).getComponentContentId());
            mMoreTabLayout.addTab(mMoreTabLayout.newTab());
            pagerAdapter.addFragment(SuperSelectFragment.newInstance((ContentData) selectGroup.getContentList().get(i), i), menu);
        }
        mViewPager.setAdapter(pagerAdapter);
        // Old listeners are cleared before setupWithViewPager, so the custom listener added below
        // does not pile up across updates.
        mMoreTabLayout.clearOnTabSelectedListeners();
        mMoreTabLayout.setupWithViewPager(mViewPager);

        collapsingTitle.setVisibility(View.VISIBLE);
        for (int i = 0; i < mMoreTabLayout.getTabCount(); i++) {
            // The custom view must be set before getCustomView is read. Titles and subtitles
            // longer than 10 characters get "..." appended after their full text.
            mMoreTabLayout.getTabAt(i).setCustomView(R.layout.tab_view_for_takeaway);
            TabLayout.Tab tab = mMoreTabLayout.getTabAt(i);
            View tabView = tab.getCustomView();
            if (tabView != null) {
                TextView title = tabView.findViewById(R.id.main_tab_title);
                TextView default_title = tabView.findViewById(R.id.main_tab_default_title);
                TextView tv_tips = tabView.findViewById(R.id.tv_tips);
                String subTitle = ((ContentData) selectGroup.getContentList().get(i)).getSubTitle();
                title.setText(String.format("%s%s", tab.getText(), tab.getText().length() > 10 ? "..." : ""));
                default_title.setText(String.format("%s%s", tab.getText(), tab.getText().length() > 10 ? "..." : ""));
                tv_tips.setText(String.format("%s%s", subTitle, subTitle.length() > 10 ? "..." : ""));

                // Only the first tab starts in the selected style, matching the pager's first
                // page.
                resetTab(tab, i == 0);
            }
        }
        // Selecting a tab posts 1 on "super_refresh_recommended_goods" and restyles that tab as
        // selected; unselecting restores the plain style. Reselecting does nothing.
        mMoreTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LiveDataBus.get().with("super_refresh_recommended_goods", int.class).postValue(1);
                if (tab.getCustomView() != null) {
                    resetTab(tab, true);
                }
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
     * Walks the groups in order and skips any whose content list is null. A non-empty group with
     * template 400105 becomes the select group and adds no row; when there are several, the last
     * one wins. Other non-zero templates become rows, with 100101 remapped to 2200007 and 200005
     * to 2200008, and a row is kept only if it resolves a holder class. An empty 400105 group goes
     * to the row branch.
     */
    private Group updateBrowseRowData(GroupList groupList) {
        Group selectGroup = null;
        Logger.d("groupList>>" + groupList.groups.size());
        List<BrowseRow> rowList = new ArrayList<>();

        for (int n = 0; n < groupList.groups.size(); n++) {
            Group group = groupList.groups.get(n);
            int bt = BrowseTemplate.getTemplate(group);
            List contentList = group.getContentList();
            if (null != contentList) {
                Logger.d("browseTemplate>>" + bt + ",group==" + n + ",type>>" + group.getType() + ",style>>" + group.getStyle() + ",size>>" + contentList.size());


                if (!group.getContentList().isEmpty() && bt == 400105) {
                    selectGroup = group;
                } else if (bt != 0) {
                    if (bt == 100101) {
                        bt = 2200007;
                    }
                    if (bt == 200005) {
                        bt = 2200008;
                    }
                    BrowseRow row = new BrowseRow(group, bt);
                    if (row.getHolderClass() != null) {
                        rowList.add(row);
                    }
                }
            }
        }

        // With no rows the adapter is only told that the list was cleared.
        if (rowList.size() > 0) {
            // Appends to list, which the home data observer has just cleared, and then hands that
            // same list to replaceData.
            list.addAll(rowList);
            browseAdapter.replaceData(list);
        } else {
            browseAdapter.notifyDataSetChanged();
        }
        return selectGroup;
    }

    /**
     * Upward travel limit for the search bar, in pixels. It is set once by the search layout
     * listener and is 0 until then.
     */
    int offset = 0;

    int marginStart;

    private void seachLayoutTranslateY(int verticalOffset) {
        mSearchLayout.setTranslationY(verticalOffset);

        ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) mSearchLayout.getLayoutParams();
        // The start margin grows by the upward travel divided by 1.25. For example, a translation
        // of -100 adds 80 pixels to marginStart.
        marginLayoutParams.setMarginStart(marginStart + (int) Math.abs((mSearchLayout.getTranslationY() / 1.25)));
        mSearchLayout.setLayoutParams(marginLayoutParams);

        // Maps translation to header opacity: 1 at rest, 0 at -offset. For example, with offset
        // 116, a translation of -58 gives -0.5 + 1 = 0.5.
        float alpha = mSearchLayout.getTranslationY() / offset + 1;
        topLayout.setAlpha(alpha);
        // Fully shown keeps light status icons and a white search bar and hides the dark back
        // button. Fully faded switches to the gray-stroke search bar. In between uses dark status
        // icons. Both states other than fully shown show the dark back button.
        if (alpha >= 1) {
            ImmersionBar.with(this).statusBarDarkFont(false).autoStatusBarDarkModeEnable(true, 0.2f).init();
            mSearchLayout.setBackgroundResource(R.drawable.bg_solid_white_r32);
            showDarkBackButton(false);
        } else if (alpha == 0) {
            mSearchLayout.setBackgroundResource(R.drawable.bg_stoke_gray_r32);
            showDarkBackButton(true);
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).autoStatusBarDarkModeEnable(true, 0.2f).init();
            mSearchLayout.setBackgroundResource(R.drawable.bg_solid_white_r32);
            showDarkBackButton(true);
        }
    }

    public int lastVerticalOffset;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Logger.d("onOffsetChanged%d", verticalOffset);
        // Work is done only when the offset differs from the previous call. Within the limit, the
        // translation follows minus the scrolled distance and is clamped at -offset. For example,
        // with offset 116, a verticalOffset of -50 gives -50, and -200 gives -116.
        int offsetAbs = Math.abs(verticalOffset);
        if (offsetAbs >= 0 && lastVerticalOffset != verticalOffset) {
            if (mSearchLayout == null) {
                return;
            }
            if (mSearchLayout.getTranslationY() < -offset) {//已经超过最大值
                if (offsetAbs <= offset) {
                    seachLayoutTranslateY(offsetAbs);
                }
            } else {
                seachLayoutTranslateY(offsetAbs > offset ? -offset : -offsetAbs);
            }
        }

        // When the host's onTakeAwayFragment check holds, scrolling at least the collapsing
        // toolbar height paints the collapsed title white and calls updateRocket. Otherwise the
        // title is light gray and updateRocketReset is called.
        if (((SuperMainActivity) getContext()).onTakeAwayFragment() && lastVerticalOffset != verticalOffset) {
            Logger.d("onOffsetChanged----%d", (lastVerticalOffset - verticalOffset));
            if (Math.abs(verticalOffset) >= mCollapsHeight) {
                collapsingTitle.setBackgroundColor(Color.WHITE);
                ((SuperMainActivity) getContext()).updateRocket();
            } else {
                collapsingTitle.setBackgroundColor(Color.parseColor("#F5F6F7"));
                ((SuperMainActivity) getContext()).updateRocketReset();
            }
        }
        // Saved last, so both checks above compare against the previous call's offset.
        lastVerticalOffset = verticalOffset;
    }

    /*
     * 滑动到顶部
     *
     * */
    public void scrollToTop() {
        // Sets the app bar behavior's offset back to 0 to expand it, posts null on
        // "LIVE_EVENT_SCROLL_TO_TOP", and resets the search bar to translation 0. Any exception,
        // such as a failed layout params cast, is printed and logged rather than thrown.
        try {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout
                    .getLayoutParams();
            CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                int radio = appBarBehavior.getTopAndBottomOffset();
                if (radio != 0) {
                    appBarBehavior.setTopAndBottomOffset(0);
                }
            }
            LiveDataBus.get().with("LIVE_EVENT_SCROLL_TO_TOP").postValue(null);
            seachLayoutTranslateY(0);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("scrollToTop%s", e.getMessage());
        }
    }

    /**
     * A selected tab gets a bold 17sp title in #FF8100 inside a running shimmer, plus a drawable
     * background and white text on the tips. An unselected tab stops the shimmer, shows
     * default_title in place of the styled title, and gets gray tips with no background. The tab
     * must carry the custom view set in updateSelectData.
     */
    private void resetTab(TabLayout.Tab tab, boolean state) {
        TextView title = tab.getCustomView().findViewById(R.id.main_tab_title);
        ShimmerFrameLayout shimmerView = tab.getCustomView().findViewById(R.id.shimmer_view_container);
        TextView default_title = tab.getCustomView().findViewById(R.id.main_tab_default_title);
        TextView tv_tips = tab.getCustomView().findViewById(R.id.tv_tips);

        title.getPaint().setColor(Color.parseColor(state ? "#FF8100" : "#333333"));
        title.setTypeface(state ? Typeface.defaultFromStyle(Typeface.BOLD) : null);
        title.setTextSize(state ? 17 : 15);
        title.getPaint().setFakeBoldText(state);

        if (state) {
            shimmerView.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            default_title.setVisibility(View.GONE);
            if (!shimmerView.isShimmerStarted()) {
                shimmerView.startShimmer();
            }
        } else {
            if (shimmerView.isShimmerStarted()) {
                shimmerView.stopShimmer();
            }
            shimmerView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            default_title.setVisibility(View.VISIBLE);
        }


        tv_tips.setBackground(state ? ContextCompat.getDrawable(requireActivity(), R.drawable.bg_radius_fd7f12_5dp) : null);
        tv_tips.setTextColor(Color.parseColor(state ? "#ffffff" : "#999999"));
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FragmentActivity activity = getLifecycleActivity();
                JoinPoint point = Factory.makeJP(staticPart5, this, activity);
                AopAspect.aspectOf().onFinish(point);
                activity.finish();
                break;
        }
    }
}
