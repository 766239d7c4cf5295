/*
 * Shows one takeaway category: a horizontal strip of sibling categories, an advert banner, and a
 * paged list of shops or goods fetched through the view model. The static start method stashes the
 * category list and passes the chosen id and index in the intent. initView reads them into
 * mSearchEntity, and initData subscribes to results before the first requestData. Paging state
 * (pageNum, mSwitchType, mSortType, mSearchEntity) is shared with the category adapter and the
 * filter listener, which reset it to page 1 and reload. Listener setup, dialog shows, activity
 * starts and finish each go through AopAspect with a closure or join point describing the call.
 */
package com.dorrovik.mall.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.moregood.banner.Banner;
import com.android.moregood.banner.listener.OnBannerListener;
import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.ui.RichTextActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchEntity;
import com.dorrovik.mall.entity.SearchSort;
import com.dorrovik.mall.entity.data.Advert;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.SearchComplex;
import com.dorrovik.mall.loader.GlideImageLoader;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.tracker.PageUploadUtils;
import com.dorrovik.mall.ui.dialog.H5NoticeDialog;
import com.dorrovik.mall.ui.dialog.ImgNoticeDialog;
import com.dorrovik.mall.ui.dialog.WordNoticeDialog;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.vm.MainViewModel;
import com.dorrovik.mall.vm.TakeawayViewModel;
import com.dorrovik.mall.widgets.ISearchOptionsLayouter;
import com.dorrovik.mall.widgets.ISearchOptionsOptListener;
import com.dorrovik.mall.widgets.OptionState;
import com.dorrovik.mall.widgets.SearchLayout;
import com.dorrovik.mall.widgets.SearchResultView;
import com.dorrovik.mall.widgets.SwitchOptionsView;
import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.easeim.WebViewActivity;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.bean.NoticePush;
import com.lanriza.kit.behavior.AppBarStateChangeListener;
import com.dorrovik.mall.behavior.ViewPagerChangeListener;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TakeawayCategoryActivity extends BaseActivity<TakeawayViewModel> {
    public static final String TAG = TakeawayCategoryActivity.class.getSimpleName();

    /**
     * Filled by Butter Knife from the ids in the layout returned by getLayoutResID.
     */
    @BindView(R.id.list) RecyclerView mRecyclerView;
    @BindView(R.id.search_layout) SearchLayout search_layout;
    @BindView(R.id.searc_result_filter) SearchResultView mSearchResultView;
    @BindView(R.id.bn_adv) Banner bn_adv;
    @BindView(R.id.cv_adv) CardView cv_adv;
    @BindView(R.id.appbar) AppBarLayout appbar;

    /**
     * The list is not put in the intent but stored in the static field, which initView later hands
     * to the adapter. A null list returns without launching. contentData is read unguarded, and
     * its jump content, the category id as text, becomes the "jumpContent" extra; selected becomes
     * the "index" extra.
     */
    public static void start(Context context, List<ContentData> categoryItemList, ContentData contentData, int selected) {
        try {
            if (categoryItemList == null) return;
            TakeawayCategoryActivity.categoryItemList = categoryItemList;
            Intent intent = new Intent(context, TakeawayCategoryActivity.class);
            intent.putExtra("jumpContent", contentData.getJumpContent());
            intent.putExtra("index", selected);
            // For an Application context the aspect is told of the startActivity call before it
            // happens; any other context starts directly without that notification.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(startActivityJp, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable t) {
            // rethrow propagates the original throwable unchanged, so checked exceptions escape
            // without a throws clause.
            throw rethrow(t);
        }
    }
    /**
     * Static, so it outlives the activity and holds the list last passed to start; initView reads
     * it once when building the adapter.
     */
    static List<ContentData> categoryItemList;
    RecyclerViewAdapter mAdapter;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_category_takeaway;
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
        try {
            // Subscribes to notice pushes before the getNoticePushCategory request below can
            // produce them.
            observe();
            PageUploadUtils.pageEvent(1002);
            // Position of the selected category in the strip, defaulting to 0; the adapter
            // compares each bound position with it to set the selected state.
            mSelected = getIntent().getIntExtra("index", 0);

            // Long.valueOf throws on a missing or non-numeric jumpContent. The error is logged,
            // categoryIds stays unset, no notice request is made, and setup continues. For "12",
            // categoryIds becomes "12".
            try {
                String jumpContent = getIntent().getStringExtra("jumpContent");
                long categoryId = Long.valueOf(jumpContent);
                mSearchEntity.setCategoryIds(categoryId + "");
                mainViewModel.getNoticePushCategory(6, 0, categoryId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            View view = search_layout.findViewById(R.id.view);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchStoreProductActivity.start(TakeawayCategoryActivity.this, 0);
                }
            };
            // The join point records this call site. The aspect receives the closure, whose run
            // does the actual view.setOnClickListener through setOnClickListenerImpl.
            JoinPoint point = Factory.makeJP(setOnClickJp, this, view, listener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SetOnClickClosure(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112),
                    listener);
            search_layout.setBackgroundResource(R.drawable.bg_solid_f5f6f7_r32);

            // Seeds the request with page 1 and size 1000 and, when the user has a home location,
            // its latitude and longitude as strings.
            mSearchEntity.setPageNum(pageNum);
            mSearchEntity.setPageSize(pageSize);
            if (DataStore.getInstance().getMe().getHomeLocation() != null) {
                mSearchEntity.setLatitude(DataStore.getInstance().getMe().getHomeLocation().getLatitude() + "");
                mSearchEntity.setLongitude(DataStore.getInstance().getMe().getHomeLocation().getLongitude() + "");
            }
            mSearchEntity.resetwithoutCategoryIds();

            IItemDecoration decoration = new IItemDecoration();
            decoration.addConfig(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            // The adapter shares this activity's fields, so category taps change mSelected,
            // mSearchEntity and pageNum directly.
            mAdapter = new TakeawayCategoryAdapter(this, categoryItemList);
            mRecyclerView.setAdapter(mAdapter);

            // mLayoutListener handles sort, shop/goods and filter changes; mSearchOptionsLayout
            // builds the option labels.
            mSearchResultView.setISearchFilterLayoutListener(mLayoutListener);
            mSearchResultView.setISearchOptionsLayout(mSearchOptionsLayout);
            mSearchResultView.setSearchType(2);
            // The selected category may be off screen, so the strip scrolls to it once the adapter
            // is set.
            mRecyclerView.smoothScrollToPosition(mSelected);
            refreshlayout = mSearchResultView.findViewById(R.id.refreshLayout);
            // Pull-to-refresh is off. Load-more is the only way to page forward: each time it
            // bumps pageNum and requests the next page with the same filters.
            refreshlayout.setEnableRefresh(false);
            refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    ++pageNum;
                    mSearchEntity.setPageNum(pageNum);
                    requestData();
                }
            });

            appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state, float percentage) {
                    // Posts "1" while the percentage is under 0.9 and "2" only at exactly 1.0.
                    // Values in between, such as 0.95, post nothing, so the last posted value
                    // holds through that band.
                    if (percentage < 0.9) {
                        LiveDataBus.get().with("isshow", String.class).postValue("1");
                    } else if (percentage == 1.0f) {
                        LiveDataBus.get().with("isshow", String.class).postValue("2");
                    }
                }
            });

            // The condition row and the shop/goods switch are hidden. If the switch is shown
            // again, its callbacks change mSwitchType without resetting pageNum, unlike
            // switchTypeBetweenShopGoods.
            mSearchResultView.findViewById(R.id.condition).setVisibility(View.GONE);
            switchOptionsView = mSearchResultView.findViewById(R.id.switch_option);
            switchOptionsView.setVisibility(View.GONE);
            switchOptionsView.setOnItemClickListener(new SwitchOptionsView.OnItemClickListener() {
                @Override
                public void shop() {
                    mSwitchType = 0;
                    requestData();
                }

                @Override
                public void product() {
                    mSwitchType = 1;
                    requestData();
                }
            });
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Target of SetOnClickClosure.run; this is where the search box listener is actually attached.
     */
    static final void setOnClickListenerImpl(TakeawayCategoryActivity activity, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    SwitchOptionsView switchOptionsView;
    /**
     * pageNum is 1-based: every sort, type, filter or category change sets it back to 1, and
     * load-more increments it.
     */
    int pageNum = 1;
    /**
     * A shop page shorter than this size marks the end of data in initData.
     */
    private int pageSize = 1000;
    /**
     * Last sort type applied; selectSort compares against it so that picking the current sort
     * again does not reload.
     */
    int mSortType = 0;
    /**
     * 0 requests shops and any other value requests goods; see requestData.
     */
    int mSwitchType = 0;
    SmartRefreshLayout refreshlayout;
    int mSelected;
    /**
     * A single mutable request object reused by every request; the adapter also writes categoryIds
     * and pageNum into it.
     */
    SearchEntity mSearchEntity = new SearchEntity();

    /**
     * Builds two-state labels for the left, middle and right options and hides all three. The
     * second state of each middle and right label is highlighted green. iconSize is 1.5 times the
     * 18dp padding in pixels: where the padding is 18 px, icons are 27 px.
     */
    ISearchOptionsLayouter mSearchOptionsLayout = view -> {
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_18);
        // left
        List<OptionState> leftList = new ArrayList<>();
        leftList.add(new OptionState().setId(1).setTitle(R.string.switch_goods));//商店、商品选择项
        leftList.add(new OptionState().setId(2).setTitle(R.string.switch_shop));
        view.getLeftLabel().addClickStates(leftList);
        view.getLeftLabel().setVisibility(View.GONE);
        // middle
        int iconSize = (int) (1.5 * padding);
        List<OptionState> middleList = new ArrayList<>();
        middleList.add(new OptionState().setTitle(R.string.sort).setImg(R.drawable.ic_forward_down).setImgWidth(iconSize).setImgHeight(iconSize));
        middleList.add(new OptionState().setTitle(R.string.sort).setImg(R.drawable.ic_forward_up).setHighlightColor(R.color.green));
        view.getMiddleLabel().addClickStates(middleList);
        view.getMiddleLabel().setVisibility(View.GONE);
        // right
        List<OptionState> rightList = new ArrayList<>();
        rightList.add(new OptionState().setTitle(R.string.sort).setImg(R.drawable.ic_sort).setImgWidth(iconSize).setImgHeight(iconSize));
        rightList.add(new OptionState().setTitle(R.string.sort).setImg(R.drawable.ic_sort).setHighlightColor(R.color.green));
        view.getRightLabel().addClickStates(rightList);
        view.getRightLabel().setIconLeft(true);
        view.getRightLabel().setVisibility(View.GONE);

        view.bindOnlyState(5);
        view.invalidate();
    };

    /**
     * Callbacks from the search result view. updateCategories, dismiss and selectCategories do
     * nothing; the rest reset paging and reload.
     */
    ISearchOptionsOptListener mLayoutListener = new ISearchOptionsOptListener() {

        @Override
        public void updateCategories(List<ContentData> categories) {
        }

        @Override
        public void dismiss() {

        }

        @Override
        public void selectCategories(List<ContentData> categories) {
        }

        @Override
        public void selectSort(SearchSort sort) {
            // Reloads only when the sort actually changes. A change clears the no-more-data flag
            // and restarts at page 1, so the new order begins from the first page.
            if (mSortType != sort.getType()) {
                refreshlayout.resetNoMoreData();
                pageNum = 1;
                mSortType = sort.getType();
                mSearchEntity.setSortType(mSortType);
                mSearchEntity.setPageNum(pageNum);
                requestData();
                Logger.d("sortType>>" + mSortType);
            }
        }

        @Override
        public void switchTypeBetweenShopGoods(int type) {
            // Dish results are cleared on every call, even when the type is unchanged and no
            // reload follows.
            mSearchResultView.clearCategoryDishes();
            if (mSwitchType != type) {
                mSwitchType = type;
                refreshlayout.resetNoMoreData();
                pageNum = 1;
                mSearchEntity.setPageNum(pageNum);
                requestData();
            }
        }

        @Override
        public void setSearchComplex(SearchComplex bean) {
            Logger.e("setSearchComplex----------" + mSwitchType);
            refreshlayout.resetNoMoreData();
            pageNum = 1;
            mSearchEntity.setDiscountType(bean.getDiscount());
            mSearchEntity.setDeliveryMethod(bean.getDelivery());
            mSearchEntity.setMinConsumer(bean.getMinConsumer());
            mSearchEntity.setMaxConsumer(bean.getMaxConsumer());
            mSearchEntity.setPageNum(pageNum);
            requestData();

        }
    };

    /**
     * A view model built directly here, separate from mViewModel; in this activity it serves
     * notice pushes, and the adapter also calls it on category taps.
     */
    MainViewModel mainViewModel = new MainViewModel();
    private void observe() {
        // Each push in the list yields its own dialog, so several pushes open several dialogs.
        // Notice type 0 picks the dialog by style: 1 image, 2 H5, 3 and 4 word dialogs with
        // different layouts; any other style shows nothing. Every other notice type shows an H5
        // dialog. A null or empty list does nothing.
        mainViewModel.getNoticePush().observe( this, list -> {
            try {
                if(list != null && list.size() > 0){
                    for(NoticePush push : list){
                        if (push.getNoticeType() == 0) {
                            switch (push.getNoticeStyle()) {
                                case 1:
                                    ImgNoticeDialog imgNoticeDialog = new ImgNoticeDialog(this, R.layout.dialog_notice_img);
                                    imgNoticeDialog.setData(push);
                                    // Each show goes through dialogShowAround; the closure's run
                                    // calls the matching show...Impl method, which shows the
                                    // dialog.
                                    AopAspect.aspectOf().dialogShowAround(new ShowImgDialogClosure(new Object[]{this, imgNoticeDialog,
                                            Factory.makeJP(showImgDialogJp, this, imgNoticeDialog)}).linkClosureAndJoinPoint(4112));
                                    break;
                                case 2:
                                    H5NoticeDialog h5NoticeDialog = new H5NoticeDialog(this, R.layout.dialog_notice_h5);
                                    h5NoticeDialog.setData(push);
                                    AopAspect.aspectOf().dialogShowAround(new ShowH5DialogClosure(new Object[]{this, h5NoticeDialog,
                                            Factory.makeJP(showH5DialogJp, this, h5NoticeDialog)}).linkClosureAndJoinPoint(4112));
                                    break;
                                case 3:
                                    WordNoticeDialog wordNoticeDialog = new WordNoticeDialog(this, R.layout.dialog_notice_word);
                                    wordNoticeDialog.setData(push);
                                    AopAspect.aspectOf().dialogShowAround(new ShowWordDialogClosure(new Object[]{this, wordNoticeDialog,
                                            Factory.makeJP(showWordDialogJp, this, wordNoticeDialog)}).linkClosureAndJoinPoint(4112));
                                    break;
                                case 4:
                                    WordNoticeDialog wordNoticeDialog2 = new WordNoticeDialog(this, R.layout.dialog_notice_word2);
                                    wordNoticeDialog2.setData(push);
                                    AopAspect.aspectOf().dialogShowAround(new ShowWord2DialogClosure(new Object[]{this, wordNoticeDialog2,
                                            Factory.makeJP(showWord2DialogJp, this, wordNoticeDialog2)}).linkClosureAndJoinPoint(4112));
                                    break;
                            }
                        } else {
                            Log.i(TAG, "observe --> getJumpContent1="+push.getJumpContent1());
                            H5NoticeDialog h5NoticeDialog = new H5NoticeDialog(this, R.layout.dialog_notice_h5);
                            h5NoticeDialog.setData(push);
                            AopAspect.aspectOf().dialogShowAround(new ShowH5Dialog2Closure(new Object[]{this, h5NoticeDialog,
                                    Factory.makeJP(showH5Dialog2Jp, this, h5NoticeDialog)}).linkClosureAndJoinPoint(4112));

                        }
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        });
    }

    /**
     * Targets of the five dialog closures; each shows the dialog it is given.
     */
    static final void showImgDialogImpl(TakeawayCategoryActivity activity, ImgNoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    static final void showH5DialogImpl(TakeawayCategoryActivity activity, H5NoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    static final void showWordDialogImpl(TakeawayCategoryActivity activity, WordNoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    static final void showWord2DialogImpl(TakeawayCategoryActivity activity, WordNoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    static final void showH5Dialog2Impl(TakeawayCategoryActivity activity, H5NoticeDialog dialog, JoinPoint point) {
        dialog.show();
    }

    @Override
    public void initData() {
        // A dish result hides the loading dialog and hands the dishes to the result view; a null
        // value only hides the loading dialog.
        mViewModel.getDishesLiveData().observe(this, dishes -> {
            LoadingDialog.dismiss(TakeawayCategoryActivity.this);
            if (dishes != null) {
                mSearchResultView.setDishesData(dishes);
            }
        });
        mViewModel.getShopByMenuLiveData().observe(this, listShopByMenu -> {
            LoadingDialog.dismiss(TakeawayCategoryActivity.this);
            if (listShopByMenu != null && listShopByMenu.getStoreInfoDtoList() != null) {
                // A page shorter than pageSize is the last one. For example, 400 stores against a
                // size of 1000 finishes with no more data, while exactly 1000 allows another
                // load-more.
                if (listShopByMenu.getStoreInfoDtoList().size() < pageSize) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshlayout.finishLoadMore();
                }
                // Adverts are refreshed on every shop response, later pages included.
                showAdvter(listShopByMenu.getAdvertisementInfoVOList());
                mSearchResultView.setCategoryForShop(listShopByMenu.getStoreInfoDtoList(), pageNum);
            }
        });
        mSearchEntity.setPageNum(pageNum);
        // Another screen posting an Activity on "refresh_foreground" reloads this page, with the
        // current page and filters, when that activity is a TakeawayCategoryActivity.
        LiveDataBus.get().with("refresh_foreground", Activity.class)
                .observe(this, new Observer<Activity>() {
                    @Override
                    public void onChanged(Activity activity) {
                        if (activity instanceof TakeawayCategoryActivity) {
                            requestData();
                        }
                    }
                });
        // Initial load, after both result observers are registered.
        requestData();
    }

    void requestData() {
        // The loading dialog shows only for page 1, so load-more pages don't show it; the
        // observers in initData dismiss it.
        if (pageNum == 1) LoadingDialog.show(TakeawayCategoryActivity.this);
        if (mSwitchType == 0) {
            mViewModel.getShopsWithCategory(mSearchEntity);
        } else {
            mViewModel.getGoodsWithCategory(mSearchEntity);

        }
    }


    @OnClick({R.id.iv_back})
    public void onclick(View view) {
        try {
            switch (view.getId()) {

                case R.id.iv_back:
                    AopAspect.aspectOf().onFinish(Factory.makeJP(finishJp, this, this));
                    finish();
                    break;
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Animates the card and banner heights together over 500 ms, from 0 to end when opening and
     * from end to 0 when closing. Each frame sets both layout heights and requests layout. A frame
     * that throws is logged and the animation continues.
     */
    private void performAnim2(final int end, boolean show) {
        ValueAnimator valueAnimator = null;
        if (show) {
            valueAnimator = ValueAnimator.ofInt(0, end);
        } else {
            valueAnimator = ValueAnimator.ofInt(end, 0);
        }

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                try {
                    int h = (int) valueAnimator.getAnimatedValue();
                    cv_adv.getLayoutParams().height = h;
                    cv_adv.requestLayout();
                    bn_adv.getLayoutParams().height = h;
                    bn_adv.requestLayout();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    private void showAdvter(List<Advert> advertList) {
        //banner
        if (advertList != null && advertList.size() > 0) {
            cv_adv.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> advList = new ArrayList<>();
                        for (Advert advert : advertList) {
                            advList.add(advert.getAdvertiesMentIcon());
                        }
                        Random random = new Random();
                        // nextInt(size) picks an index from 0 to size - 1; for example, 3 adverts
                        // give 0, 1 or 2.
                        bn_adv.setCurrentItem(random.nextInt(advertList.size()));
                        bn_adv.setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                // position indexes the advertList captured from this response.
                                // Type 5 opens the supermarket, using 0 when the content is empty,
                                // and type 4 opens rich text; types not listed do nothing.
                                Advert item = advertList.get(position);
                                switch (item.getJumpType()) {
                                    case 3: // 商品详情
                                        DishesDetailActivity.start(TakeawayCategoryActivity.this, Long.parseLong(item.getJumpContent()));
                                        break;
                                    case 2: // 商店详情
                                        ShopActivity.start(TakeawayCategoryActivity.this, Long.parseLong(item.getJumpContent()));
                                        break;
                                    case 5:
                                        SuperMainActivity.start(TakeawayCategoryActivity.this, TextUtils.isEmpty(item.getJumpContent()) ? 0 : Long.parseLong(item.getJumpContent()));
                                        break;
                                    case 4:
                                        RichTextActivity.startActivity(TakeawayCategoryActivity.this, item.getJumpContent());
                                        break;
                                    case 1: // webview
                                        WebViewActivity.startActivity(TakeawayCategoryActivity.this, item.getJumpContent(), "");
                                        break;
                                }
                            }
                        });

                        bn_adv.setImages(advList).setImageLoader(new GlideImageLoader(0)).start();
                        bn_adv.setOnPageChangeListener(new ViewPagerChangeListener());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 500);

            // Opens only from height 0, so repeated responses with adverts do not replay the
            // animation.
            if (cv_adv.getLayoutParams().height == 0) {
                performAnim2(getResources().getDimensionPixelOffset(R.dimen.dp_750), true);
            }

        } else {
            if (cv_adv.getLayoutParams().height > 0)
                performAnim2(getResources().getDimensionPixelOffset(R.dimen.dp_750), false);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    /**
     * Static descriptions of each intercepted call site, built once in the static block and
     * combined with runtime objects by Factory.makeJP.
     */
    private static final JoinPoint.StaticPart startActivityJp;
    private static final JoinPoint.StaticPart setOnClickJp;
    private static final JoinPoint.StaticPart finishJp;
    private static final JoinPoint.StaticPart showImgDialogJp;
    private static final JoinPoint.StaticPart showH5DialogJp;
    private static final JoinPoint.StaticPart showWordDialogJp;
    private static final JoinPoint.StaticPart showWord2DialogJp;
    private static final JoinPoint.StaticPart showH5Dialog2Jp;


    static {
        // Each makeSJP records one method-call signature: modifiers, name, declaring type,
        // parameter types and names, and return type.
        Factory factory = new Factory("TakeawayCategoryActivity.java", TakeawayCategoryActivity.class);

        startActivityJp = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 131);
        setOnClickJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 162);
        finishJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.TakeawayCategoryActivity", "", "", "", "void"), 422);
        showImgDialogJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.ImgNoticeDialog", "", "", "", "void"), 345);
        showH5DialogJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.H5NoticeDialog", "", "", "", "void"), 351);
        showWordDialogJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 357);
        // showWord2DialogJp and showH5Dialog2Jp share their signatures with showWordDialogJp and
        // showH5DialogJp; only the final argument differs.
        showWord2DialogJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.WordNoticeDialog", "", "", "", "void"), 363);
        showH5Dialog2Jp = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.dorrovik.mall.ui.dialog.H5NoticeDialog", "", "", "", "void"), 370);
    }
}
