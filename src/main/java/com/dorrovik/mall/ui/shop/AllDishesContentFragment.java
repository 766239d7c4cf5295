/*
 * Shows one menu's dishes as a paged list inside a pull-to-refresh layout, and turns pulls past
 * the top or bottom into switching to the previous or next menu tab. initView builds the adapter
 * over dishesList, observes the view model's dish LiveData, requests the first page and installs
 * the load-more and header/footer listeners; onFragmentSelected resets pageNum to 1 and requests
 * again. Each delivery either replaces (page 1) or extends dishesList and sets isNoMoreData, which
 * the footer listener reads. Given a dishId, pages hold 500 items and the list scrolls to that
 * dish in two stages: isStartScroll starts the scroll and the scroll listener aligns the row's
 * top. Static fields on DishViewHolder share the cart view model, store id and a bottom hint text.
 */
package com.dorrovik.mall.ui.shop;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Dishes;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class AllDishesContentFragment extends BaseFragment<ShopViewModel> {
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
    /**
     * Set from outside through setITabLayout; onHeaderMoving and onFooterMoving do nothing while
     * it is null.
     */
    private ITabLayout mTabLayout;
    /**
     * Index of the target dish within the page last passed to isStartScroll, not within the whole
     * dishesList.
     */
    private int mScrollPosition;
    private LinearLayoutManager linearLayoutManager;
    /**
     * moving and readyMove form a small state machine: isStartScroll sets both, a zero-delta
     * onScrolled clears moving, and only then does the scroll listener do its one alignment step.
     */
    private boolean moving;
    private boolean readyMove;

    /**
     * True after an empty or short page; footer pulls switch tabs only while it is true.
     */
    private boolean isNoMoreData;

    /**
     * Sent as strings to requestListDish; both stay empty when the user has no home location.
     */
    private String latitude = "";  //纬度
    private String longitude = "";  //经度

    long merchantId;
    long storeId;
    int menuId;
    /**
     * Zero when the first newInstance was used, since a missing long reads back as 0; set to 0
     * again after alignment so later pages do not scroll.
     */
    private long dishId;

    public static AllDishesContentFragment newInstance(long merchantId, long storeId, int menuId) {
        Bundle bundle = new Bundle();
        bundle.putLong("merchantId", merchantId);
        bundle.putLong("storeId", storeId);
        bundle.putInt("menuId", menuId);

        AllDishesContentFragment fragment = new AllDishesContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //跳转到指定商品
    public static AllDishesContentFragment newInstance(long merchantId, long storeId, int menuId, long dishId) {
        // A positive dishId makes initView request 500 items per page and scroll to that dish.
        Bundle bundle = new Bundle();
        bundle.putLong("merchantId", merchantId);
        bundle.putLong("storeId", storeId);
        bundle.putInt("menuId", menuId);
        bundle.putLong("dishId", dishId);

        AllDishesContentFragment fragment = new AllDishesContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Keys must match those written by newInstance.
     */
    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        merchantId = bundle.getLong("merchantId");
        storeId = bundle.getLong("storeId");
        menuId = bundle.getInt("menuId");
        dishId = bundle.getLong("dishId");
    }

    /**
     * Backing list of the adapter; it is cleared and extended in place so the adapter keeps seeing
     * the same list.
     */
    List<Dishes> dishesList = new ArrayList<>();
    RecyclerViewAdapter<DishViewHolder, Dishes> adapter;

    /**
     * Both the request size and the threshold that marks a page as the last one.
     */
    private int pageSize = 15;

    @Override
    public void initView(View view) {
        // isStartScroll searches only the page just delivered, so with 500 per page a target among
        // a menu's first 500 dishes is found on page 1.
        pageSize = (dishId > 0) ? 500 : 15;
        tv_footTip.setTextColor(ContextCompat.getColor(getContext(), R.color.btn_gray_normal));
        mRecyclerDetail.setTag(false);
        linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerDetail.setLayoutManager(linearLayoutManager);

        IItemDecoration itemDecoration = new IItemDecoration();
        itemDecoration.addConfig(30, 10, 0, 0);
        mRecyclerDetail.addItemDecoration(itemDecoration);


        adapter = new RecyclerViewAdapter<DishViewHolder, Dishes>(dishesList) {
            @Override
            public void onViewAttachedToWindow(DishViewHolder holder) {
                super.onViewAttachedToWindow(holder);
            }
        };

        mRecyclerDetail.setAdapter(adapter);

        // Each delivery is the page for mViewModel.pageNum; the dialog and load-more spinner are
        // closed first so they close even on a null result.
        mViewModel.getListDishesLiveData().observe(this, new Observer<List<Dishes>>() {
            @Override
            public void onChanged(List<Dishes> listDishes) {
                LoadingDialog.dismiss(getLifecycleActivity());

                refreshlayout.finishLoadMore();
                if (listDishes == null) {
                    return;
                }

                // An empty page 1 clears the items shown earlier; an empty later page keeps them.
                if (listDishes.size() == 0) {
                    if (mViewModel.pageNum == 1) {
                        dishesList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    isNoMoreData = true;
                    if (DishViewHolder.controlBottomTex != null)
                        DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                    tv_footTip.setText(getString(R.string.pull_up_tip));
                    return;
                }
                // Page 1 with items restores load-more, which a short or empty earlier page may
                // have switched off, and clears old rows before the new ones are added.
                if (mViewModel.pageNum == 1) {
                    refreshlayout.resetNoMoreData();//恢复没有更多数据的原始状态
                    dishesList.clear();
                    isNoMoreData = false;
                }
                // A page shorter than the requested pageSize is taken as the last one, and further
                // load-more is switched off.
                if (listDishes.size() < pageSize) {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                    isNoMoreData = true;
                    if (DishViewHolder.controlBottomTex != null)
                        DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                    tv_footTip.setText(getString(R.string.pull_up_tip));
                } else {
                    if (DishViewHolder.controlBottomTex != null)
                        DishViewHolder.controlBottomTex.setText(getString(R.string.load_more));

                }

                // The parent must be an AllDishesSupermarketFragment or the cast throws; these
                // static fields are shared by every DishViewHolder.
                DishViewHolder.cartViewModel = ((AllDishesSupermarketFragment) getParentFragment()).getViewModel();
                DishViewHolder.storeId = storeId;

                dishesList.addAll(listDishes);
                adapter.notifyDataSetChanged();

                if (dishId > 0) {
                    // Runs 200 ms later on this thread's looper, after notifyDataSetChanged, and
                    // only while a target dish is still pending.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Passes this page, not dishesList; the found index matches the
                            // adapter position only on page 1, where dishesList was just cleared.
                            isStartScroll(listDishes);
                        }
                    }, 200);
                }
            }
        });

        if (DataStore.getInstance().getMe().getHomeLocation() != null) {
            latitude = DataStore.getInstance().getMe().getHomeLocation().getLatitude() + "";
            longitude =
                    DataStore.getInstance().getMe().getHomeLocation().getLongitude() + "";
        }
        // Uses whatever pageNum the view model already holds.
        mViewModel.requestListDish(merchantId, storeId, menuId, latitude, longitude, mViewModel.pageNum, pageSize);


        refreshlayout.setEnableRefresh(true);
        refreshlayout.setEnableLoadMore(true);
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request, so the observer sees a value above
                // 1 and appends.
                mViewModel.pageNum += 1;
                mViewModel.requestListDish(merchantId, storeId, menuId, latitude, longitude, mViewModel.pageNum, pageSize);
            }
        });


        refreshlayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                if (mTabLayout == null) {
                    return;
                }
                int currentPosition = mTabLayout.getCurrentItem();
                // On the first tab there is no previous menu, so only the at-top hint is shown.
                if (currentPosition <= 0) {
                    tv_headTip.setText(getString(R.string.at_top));
                } else if (currentPosition > 0) {
                    // Both checks run in turn, so a drag at offset 200 ends with the release hint.
                    if (isDragging && offset > 3)
                        tv_headTip.setText(getString(R.string.drop_down_tip));
                    if (isDragging && offset > 160)
                        tv_headTip.setText(getString(R.string.release_head_tip));
                    if (!isDragging && offset < 20) {
                        tv_headTip.setText(getString(R.string.drop_down_tip));
                    }
                }

                // The header never refreshes data; once released below offset 165 it is closed
                // here.
                if (!isDragging && offset < 165) {
                    refreshlayout.finishRefresh();
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {
                // Releasing the header selects the previous tab; nothing happens on the first tab.
                int currentPosition = mTabLayout.getCurrentItem();
                if (currentPosition > 0) {
                    mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), currentPosition - 1);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // Footer pulls only act once this menu has no more pages.
                if (!isNoMoreData || mTabLayout == null) {
                    return;
                }
                int currentPosition = mTabLayout.getCurrentItem();
                int size = mTabLayout.getFragmentList().size();
                // For example, with 6 tabs and tab 2 shown, a drag past 260 shows the release
                // hint, and a release while the offset is still above 250 selects tab 3 through
                // setMainItemClick2.
                if (currentPosition < (size - 1)) {
                    if (isDragging && offset > 3) {
                        if (DishViewHolder.controlBottomTex != null)
                            DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                        tv_footTip.setText(getString(R.string.pull_up_tip));
                    }
                    if (isDragging && offset > 260) {
                        if (DishViewHolder.controlBottomTex != null)
                            DishViewHolder.controlBottomTex.setText(getString(R.string.release_foot_tip));
                        tv_footTip.setText(getString(R.string.release_foot_tip));
                    }
                    if (!isDragging && offset > 250) {
                        mTabLayout.getAdapter().setMainItemClick2(mTabLayout.getTabHolderMap(), currentPosition + 1);
                    }
                    if (!isDragging && offset < 20) {
                        if (DishViewHolder.controlBottomTex != null)
                            DishViewHolder.controlBottomTex.setText(getString(R.string.pull_up_tip));
                        tv_footTip.setText(getString(R.string.pull_up_tip));
                    }
                } else if (currentPosition == (size - 1)) {
                    if (DishViewHolder.controlBottomTex != null)
                        DishViewHolder.controlBottomTex.setText(getString(R.string.at_bottom));
                    tv_footTip.setText(getString(R.string.at_bottom));
                }
                // Within 5 tabs of the end, each footer move scrolls the tab list 20 px; with 8
                // tabs and tab 4 shown, 8 − 4 = 4 qualifies.
                if ((size - currentPosition) <= 5) {
                    mTabLayout.mRecyclerView.scrollBy(0, 20);
                }
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

            }
        });

        // The alignment listener is needed only when a target dish was given.
        if (dishId > 0) {
            addOnScrollListener();
        }

    }

    //滚动定位指定菜单
    private void addOnScrollListener() {
        mRecyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // A zero delta, which RecyclerView reports after a layout pass, marks the
                    // earlier smooth scroll as settled.
                    if (dx == 0 && dy == 0) {
                        moving = false;
                    }
                    if (!moving && readyMove) {
                        // getChildAt indexes attached children, so the target's child index is its
                        // position minus the first visible one: target 12 with first visible 9
                        // gives child 3.
                        int CurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        View movetoView = mRecyclerDetail.getChildAt(mScrollPosition - CurrentPosition);
                        int top = movetoView.getTop();
                        // Scrolls by the row's top offset so the target row lands at the top of
                        // the list.
                        mRecyclerDetail.smoothScrollBy(0, top);
                        moving = true;
                        readyMove = false;
                        dishId = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //是否开始滚动检索 定位指定菜单
    private void isStartScroll(List<Dishes> listDishes) {
        try {
            if (dishId != 0 && listDishes != null) {
                // With no match mScrollPosition keeps its previous value, initially 0.
                for (int i = 0; i < listDishes.size(); i++) {
                    if (listDishes.get(i).getId() == dishId) {
                        mScrollPosition = i;
                        break;
                    }
                }
                // Read before scrolling so the comparison below uses the pre-scroll first visible
                // row.
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                mRecyclerDetail.smoothScrollToPosition(mScrollPosition);
                mRecyclerDetail.scrollBy(0, 50);
                // Only a target at or below the first visible row is handed to the scroll listener
                // for alignment; one above it gets just the smooth scroll.
                if (mScrollPosition >= findFirstVisibleItemPosition) {
                    readyMove = true;
                    moving = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        // Shows the dialog that the observer dismisses, then reloads this menu from page 1 so the
        // next delivery replaces the list.
        LoadingDialog.show(getLifecycleActivity());

        if (mViewModel != null) {
            mViewModel.pageNum = 1;
            mViewModel.requestListDish(merchantId, storeId, menuId, latitude, longitude, mViewModel.pageNum, pageSize);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_alldishes_content;
    }


    public void setITabLayout(ITabLayout mTabLayout) {
        this.mTabLayout = mTabLayout;
    }

}
