/*
 * Shows one supermarket category's products as a paged vertical list inside a tabbed parent,
 * loading pages through the shared ShopViewModel and appending them to dishesList, which backs the
 * adapter. Paging state lives in the view model's pageNum: the observer in initView clears the
 * list on page 1, appends later pages, and ends paging when a page returns fewer than pageSize
 * items. Dragging the header or footer past set offsets switches the parent ITabLayout to the
 * previous or next category, so those gestures act only after setITabLayout has been called. When
 * a productId is passed, pageSize becomes 500 and the list scrolls to that product once its page
 * arrives. The back-to-top button's click listener is attached through AopAspect's around advice,
 * with ClickListenerClosure calling back into invokeSetOnClickListener.
 */
package com.dorrovik.mall.supermarket.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.supermarket.vh.AllDishesSuperClassifiFragment;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.dorrovik.mall.viewholder.DishViewHolder;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.IItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.ttpai.track.AopAspect;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AllDishesClassifiContentFragment extends BaseFragment<ShopViewModel> {

    /**
     * Join point for the top button's setOnClickListener call; filled once by initJoinPoints in
     * the static initializer and passed to Factory.makeJP in initView.
     */
    private static JoinPoint.StaticPart setOnClickListenerJoinPoint;
    @BindView(R.id.list_category_detail)
    RecyclerView mRecyclerDetail;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_headTip)
    TextView tv_headTip;
    @BindView(R.id.footer)
    ClassicsFooter mFooter;
    @BindView(R.id.srl_classics_title)
    TextView tv_footTip;
    @BindView(R.id.releative_top)
    RelativeLayout releative_top;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    /**
     * Read from the arguments in getInstanceBundle, where a missing key reads as 0; storeId is
     * sent to the query only when it is above 0, otherwise null is sent.
     */
    long merchantId;
    long storeId;
    int menuId;
    /**
     * Set true once the last page has arrived; onFooterMoving ignores footer drags until it is
     * true, and page 1 resets it to false.
     */
    private boolean isNoMoreData;
    /**
     * Wraps dishesList itself, so every change to that list is followed by notifyDataSetChanged.
     */
    RecyclerViewAdapter<DishViewHolder, Dishes> adapter;
    /**
     * Filled in initView from the user's home location when one is set; stays empty otherwise.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Parent tab strip; null until setITabLayout runs, and every pull handler returns early while
     * it is null.
     */
    private ITabLayout mTabLayout;
    int supermarketCategoryId;
    /**
     * Owned by this fragment and shared by reference with the adapter.
     */
    List<Dishes> dishesList = new ArrayList<>();
    /**
     * 15 by default; initView raises it to 500 when a productId is given, and the observer's
     * "short page is the last page" test compares against this value.
     */
    private int pageSize = 15;

    static {
        initJoinPoints();
    }

    /**
     * Store-menu variant; supermarketCategoryId and productId are absent, so getInstanceBundle
     * reads them as 0.
     */
    public static AllDishesClassifiContentFragment newInstance(long merchantId, long storeId, int menuId) {
        Bundle bundle = new Bundle();
        bundle.putLong("merchantId", merchantId);
        bundle.putLong("storeId", storeId);
        bundle.putInt("menuId", menuId);
        AllDishesClassifiContentFragment fragment = new AllDishesClassifiContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the store-menu variant, with an added dishId key.
     */
    public static AllDishesClassifiContentFragment newInstance(long merchantId, long storeId, int menuId, long dishId) {
        Bundle bundle = new Bundle();
        bundle.putLong("merchantId", merchantId);
        bundle.putLong("storeId", storeId);
        bundle.putInt("menuId", menuId);
        bundle.putLong("dishId", dishId);
        AllDishesClassifiContentFragment fragment = new AllDishesClassifiContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Category variant; merchantId, storeId and menuId read back as 0, so the query gets a null
     * store id, and a positive productId switches on the large page and the scroll to that
     * product.
     */
    public static AllDishesClassifiContentFragment newInstance(int supermarketCategoryId, long productId) {
        Bundle bundle = new Bundle();
        bundle.putInt("supermarketCategoryId", supermarketCategoryId);
        bundle.putLong("productId", productId);
        AllDishesClassifiContentFragment fragment = new AllDishesClassifiContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        merchantId = bundle.getLong("merchantId");
        storeId = bundle.getLong("storeId");
        menuId = bundle.getInt("menuId");
        supermarketCategoryId = bundle.getInt("supermarketCategoryId");
        productId = bundle.getLong("productId");

    }

    /**
     * A positive value requests a scroll to that product; the second-stage scroll resets it to 0
     * so later pages do not scroll again.
     */
    private long productId;

    @Override
    public void initView(View view) {
        // Set before the first request below, which sends this size.
        pageSize = productId > 0 ? 500 : 15;
        tv_footTip.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_gray_normal));
        mRecyclerDetail.setTag(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerDetail.setLayoutManager(linearLayoutManager);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(30, 10, 0, 0);
        mRecyclerDetail.addItemDecoration(iItemDecoration);
        adapter = new RecyclerViewAdapter<DishViewHolder, Dishes>(dishesList) {

        };
        mRecyclerDetail.setAdapter(adapter);
        // Handles every page result in order: a null result only reveals the list, an empty one
        // ends paging, and anything else is appended after a page-1 reset.
        mViewModel.getSupermarketProductLiveData().observe(this, listDishes -> {
            // Called first so the footer stops its loading animation whatever the result.
            refreshlayout.finishLoadMore();
            // A null result leaves dishesList and the paging flags untouched.
            if (listDishes == null) {
                progress_bar.setVisibility(View.GONE);
                mRecyclerDetail.setVisibility(View.VISIBLE);
                return;
            }
            // An empty page ends paging without changing dishesList.
            if (listDishes.size() == 0) {
                refreshlayout.finishLoadMoreWithNoMoreData();
                progress_bar.setVisibility(View.GONE);
                mRecyclerDetail.setVisibility(View.VISIBLE);
                isNoMoreData = true;
                // controlBottomTex is a static text view shared through DishViewHolder and may
                // still be null, hence the check.
                if (DishViewHolder.controlBottomTex != null) {
                    DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                }
                tv_footTip.setText(getString(R.string.pull_up_tip));
                return;
            }
            // Page 1 comes from the first load or from onFragmentSelected; clearing first keeps a
            // reselected tab from showing its items twice.
            if (mViewModel.pageNum == 1) {
                refreshlayout.resetNoMoreData();
                dishesList.clear();
                isNoMoreData = false;
            }
            // A page shorter than the requested pageSize is taken as the last one.
            if (listDishes.size() < pageSize) {
                // With pageSize 15, a page of 9 items ends paging here; a page of exactly 15 keeps
                // load-more on, and if the next request is empty, the empty branch above ends it.
                refreshlayout.finishLoadMoreWithNoMoreData();
                isNoMoreData = true;
                if (DishViewHolder.controlBottomTex != null) {
                    DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                }
                tv_footTip.setText(getString(R.string.pull_up_tip));
            } else {
                if (DishViewHolder.controlBottomTex != null) {
                    DishViewHolder.controlBottomTex.setText(getString(R.string.load_more));
                }
            }
            // These static fields are set before notifyDataSetChanged so the bound holders use the
            // parent's cart view model and this store; the cast requires the parent fragment to be
            // an AllDishesSuperClassifiFragment.
            DishViewHolder.cartViewModel = ((AllDishesSuperClassifiFragment) getParentFragment()).getViewModel();
            DishViewHolder.storeId = storeId;
            dishesList.addAll(listDishes);
            adapter.notifyDataSetChanged();
            if (productId > 0) {
                // Posted 200 ms later, after the notify above, so the scroll searches and moves
                // within the updated list.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isStartScroll(listDishes);
                    }
                }, 200);
            }
            // Reveals the list hidden by onFragmentSelected 300 ms later, after the product scroll
            // is posted; an exception while swapping visibility is printed, not thrown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        progress_bar.setVisibility(View.GONE);
                        mRecyclerDetail.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 300);
        });
        if (DataStore.getInstance().getMe().getHomeLocation() != null) {
            latitude = "" + DataStore.getInstance().getMe().getHomeLocation().getLatitude();
            longitude = "" + DataStore.getInstance().getMe().getHomeLocation().getLongitude();
        }
        // First request uses the view model's current pageNum.
        mViewModel.supermarketProduct(supermarketCategoryId, storeId > 0 ? String.valueOf(storeId) : null, null, mViewModel.pageNum, pageSize);

        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after page 1 a pull-up raises pageNum to 2 and requests it, and the
                // observer appends the result because pageNum is no longer 1.
                mViewModel.pageNum = mViewModel.pageNum + 1;
                mViewModel.supermarketProduct(supermarketCategoryId, storeId > 0 ? String.valueOf(storeId) : null, null, mViewModel.pageNum, pageSize);
            }
        });
        // Drives category switching from header and footer drags; offsets are in pixels reported
        // by the refresh layout.
        refreshlayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                if (mTabLayout == null) return;
                int parentPosition = mTabLayout.getCurrentItem();

                // On the first tab, or with no current tab, the header only shows the at-top text.
                if (parentPosition <= 0) {
                    tv_headTip.setText(getString(R.string.at_top));
                } else {

                    if (parentPosition > 0)
                        if (isDragging && offset > 3) {
                            tv_headTip.setText(getString(R.string.drop_down_tip));
                        }
                    if (isDragging && offset > 160) {
                        tv_headTip.setText(getString(R.string.release_head_tip));
                    }
                    if (!isDragging && offset < 20) {
                        tv_headTip.setText(getString(R.string.drop_down_tip));
                    }

                }

                // Closes the header without a refresh once it is released and back below 165.
                if (!isDragging && offset < 165) {
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                if (mTabLayout == null) return;
                int parentPosition = mTabLayout.getCurrentItem();
                // Releasing the header on any tab after the first selects the previous tab.
                if (parentPosition > 0) {//切换到上一个分类
                    mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), parentPosition - 1);
                }

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                // Footer drags act only after the last page has loaded and a tab layout is set.
                if (!isNoMoreData || mTabLayout == null) {
                    return;
                }

                int currentposition = mTabLayout.getCurrentItem();
                int countSize = mTabLayout.getFragmentList().size();

                // On any tab but the last, dragging past 260 shows the release tip, and once
                // released while still above 250 the next tab is selected through
                // setMainItemClick2.
                if (currentposition < (countSize - 1)) {
                    if (isDragging && offset > 3) {
                        if (DishViewHolder.controlBottomTex != null) {
                            DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                        }
                        tv_footTip.setText(getString(R.string.pull_up_tip));
                    }

                    if (isDragging && offset > 260) {
                        if (DishViewHolder.controlBottomTex != null) {
                            DishViewHolder.controlBottomTex.setText(getString(R.string.release_foot_tip));
                        }

                        tv_footTip.setText(getString(R.string.release_foot_tip));
                    }
                    if (!isDragging && offset > 250) {
                        mTabLayout.getAdapter().setMainItemClick2(mTabLayout.getTabHolderMap(), currentposition + 1);
                    }
                    if (!isDragging && offset < 20) {
                        if (DishViewHolder.controlBottomTex != null) {
                            DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                        }
                        tv_footTip.setText(getString(R.string.pull_up_tip));
                    }

                } else if (currentposition == (countSize - 1)) {
                    if (DishViewHolder.controlBottomTex != null) {
                        DishViewHolder.controlBottomTex.setText(getString(R.string.at_bottom));
                    }
                    tv_footTip.setText(getString(R.string.at_bottom));
                }

                // With 10 tabs and the current one at 7, scrollby is 3, so the strip is nudged 20
                // px on every footer move.
                int scrollby = countSize - currentposition;
                if (scrollby <= 5) {
                    mTabLayout.mRecyclerView.scrollBy(0, 20);//使其脱离底部
                }
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });
        // The second-stage scroll listener is needed only when a target product was given.
        if (productId > 0) {
            addOnScrollListener();
        }
        mRecyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {//底部button的显示和隐藏
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button shows once the first visible item is at index 5 or later.
                if (linearLayoutManager.findFirstVisibleItemPosition() >= 5) {
                    releative_top.setVisibility(View.VISIBLE);
                } else {
                    releative_top.setVisibility(View.GONE);
                }
            }
        });
        View.OnClickListener onTopClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerDetail.scrollToPosition(0);
            }
        };
        //通过AopAspect环绕设置点击监听
        JoinPoint joinPoint = Factory.makeJP(setOnClickListenerJoinPoint, this, releative_top, onTopClickListener);
        try {
            AopAspect.aspectOf().setOnClickListenerAround(new ClickListenerClosure(new Object[]{this, releative_top, onTopClickListener, joinPoint})
                    .linkClosureAndJoinPoint(4112), onTopClickListener);
        } catch (Throwable throwable) {
            // rethrow passes the Throwable on unchanged and unwrapped, even a checked one.
            throw rethrow(throwable);
        }
    }


    /**
     * Index of the target product within the delivered page, found by isStartScroll.
     */
    private int mScrollPosition;
    private LinearLayoutManager linearLayoutManager;
    /**
     * moving and readyMove form a two-stage scroll: isStartScroll sets both when the target is at
     * or after the first visible item, and the scroll listener finishes the move once scrolling
     * goes idle.
     */
    private boolean moving;
    private boolean readyMove;

    /**
     * Runs once, from the static initializer, before any initView.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AllDishesClassifiContentFragment.java", AllDishesClassifiContentFragment.class);
        setOnClickListenerJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.widget.RelativeLayout", "android.view.View$OnClickListener", "l", "", "void"), 349);
    }


    /**
     * Second stage: when scrolling goes idle with a move pending, the target's child view is found
     * relative to the first visible item and its top offset is scrolled away, bringing it to the
     * top.
     */
    private void addOnScrollListener() {
        mRecyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    /**
                     * 检测是否处于静止
                     */
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) moving = false;

                    //等待滚动到-静止-状态时
                    if (!moving && readyMove) {
                        int currentFirstItem = linearLayoutManager.findFirstVisibleItemPosition();
                        //计算需要滚动的位置
                        int top = mRecyclerDetail.getChildAt(mScrollPosition - currentFirstItem).getTop();
                        mRecyclerDetail.smoothScrollBy(0, top);//可以滚动的位置中增加适配型距离(使其刚好滚动到我们想要的条目显示到屏幕顶端)
                        moving = true;
                        readyMove = false;
                        // Cleared so later page deliveries do not scroll to the product again.
                        productId = 0;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Linear search for productId in the page just delivered; if it is not found, mScrollPosition
     * keeps its previous value, 0 at first.
     */
    private void isStartScroll(List<Dishes> data) {
        try {
            if (productId != 0 && data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).getId() == productId) {
                        mScrollPosition = i;
                        break;
                    }
                }
                int currentFirstItem = linearLayoutManager.findFirstVisibleItemPosition();
                mRecyclerDetail.smoothScrollToPosition(mScrollPosition);


                //判断需要跳转的item位置是在前面还是在后面（若是在后面，则需要滚动两次完成需求，第一次滚动到动位置，第二次滚动到具体位置）
                if (mScrollPosition >= currentFirstItem) {
                    readyMove = true;
                    moving = true; //设置滚动为true
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onFragmentSelected() {
        setImmersionBar(false);
        super.onFragmentSelected();
        mRecyclerDetail.setVisibility(View.INVISIBLE);
        progress_bar.setVisibility(View.VISIBLE);
        if (mViewModel != null) {
            mViewModel.pageNum = 1;
            mViewModel.supermarketProduct(supermarketCategoryId, storeId > 0 ? String.valueOf(storeId) : null, null, mViewModel.pageNum, pageSize);
        }
    }

    /**
     * Must be called before the header and footer drags can switch tabs.
     */
    public void setITabLayout(ITabLayout iTabLayout1) {
        mTabLayout = iTabLayout1;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_alldishes_content;
    }


    /**
     * Called by ClickListenerClosure.run to perform the real setOnClickListener on the button.
     */
    static final void invokeSetOnClickListener(AllDishesClassifiContentFragment allDishesClassifiContentFragment, RelativeLayout relativeLayout, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        relativeLayout.setOnClickListener(onClickListener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
