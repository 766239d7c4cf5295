package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.ui.shop.AllDishesFragment;
import com.dorrovik.mall.vm.CartViewModel;
import com.lanriza.kit.utils.CodeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Right-hand goods list of a takeaway shop's menu (the twin of TravelSortDetailFragment for
 * AllDishesFragment). It flattens the host's categories into header and goods rows shown by
 * {@link ClassifyDetailAdapter}, pins the current category title with
 * {@link ItemHeaderDecoration}, reports the category on top to the {@link CheckListener} while
 * scrolling, scrolls to a row on {@link #setData(int)} and, when opened for one dish (dishesId
 * &gt; 0), jumps to it.
 * <p>
 * setAllDishesFragment, setListener and setCartViewModel must be called before the fragment's
 * view is created (AllDishesFragment does so before committing it).
 */
public class SortDetailFragment extends BaseFragment<SortDetailPresenter, String> implements CheckListener {

    private long storeId;
    private long dishesId;
    private RecyclerView mRv;
    private ClassifyDetailAdapter mAdapter;
    private ItemHeaderDecoration mDecoration;
    private final List<DeliveredGoods> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;
    private CheckListener checkListener;
    private AllDishesFragment allDishesFragment;
    private CartViewModel cartViewModel;

    /** Set when a target row was brought into view but still has to be aligned to the top. */
    private boolean move = false;
    /** The row requested by the last setData call. */
    private int mIndex = 0;

    public static SortDetailFragment newInstance(long storeId, long dishesId) {
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", storeId);
        bundle.putLong("dishesId", dishesId);
        SortDetailFragment fragment = new SortDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        storeId = bundle.getLong("storeId");
        dishesId = bundle.getLong("dishesId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delivered_category_detail;
    }

    @Override
    protected void initCustomView(View view) {
        mRv = view.findViewById(R.id.rv);
    }

    @Override
    protected SortDetailPresenter initPresenter() {
        showRightPage(PAGE_CONTENT);
        mManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(mManager);

        mAdapter = new ClassifyDetailAdapter(mContext, mDatas, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {
                // Goods rows open their detail page themselves; header rows do nothing.
            }
        });
        mAdapter.setSortDetailFragment(this);
        mAdapter.setShopId(storeId);
        mAdapter.setCartViewModel(cartViewModel);
        mRv.setAdapter(mAdapter);

        mDecoration = new ItemHeaderDecoration(mContext, mDatas);
        mDecoration.setCheckListener(checkListener);
        mRv.addItemDecoration(mDecoration);
        return new SortDetailPresenter();
    }

    @Override
    protected void initListener() {
        mRv.addOnScrollListener(new RecyclerViewListener());
    }

    @Override
    protected void getData() {
        buildRows();
    }

    /**
     * Flattens the host's categories: each category gives a header row followed by its goods, all
     * tagged with the category index (categories of 2 and 1 goods give H0,g,g,H1,g with tags
     * 0,0,0,1,1). If dishesId is one of the goods, the list then jumps to it.
     */
    private void buildRows() {
        mDatas.clear();
        List<DeliveredCategory> categories = allDishesFragment != null ? allDishesFragment.getDeliveredCategoryList() : null;
        int dishCategory = -1;
        int dishRow = -1;
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                DeliveredCategory category = categories.get(i);
                DeliveredGoods head = new DeliveredGoods();
                head.setHead(true);
                head.setPositionTag(String.valueOf(i));
                head.setCategoryName(category.getName());
                mDatas.add(head);
                List<DeliveredGoods> products = category.getProductList();
                if (CodeUtil.isEmpty(products)) {
                    continue;
                }
                for (DeliveredGoods goods : products) {
                    goods.setPositionTag(String.valueOf(i));
                    goods.setCategoryName(category.getName());
                    mDatas.add(goods);
                    // The row just before the dish, so the dish sits under the pinned header.
                    if (dishesId > 0 && goods.getId() == dishesId) {
                        dishCategory = i;
                        dishRow = Math.max(0, mDatas.size() - 2);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mDecoration.setData(mDatas);
        if (dishRow >= 0) {
            // The host checks the dish's category on the left (and scrolls to its header), then
            // the list moves on to the dish itself.
            if (allDishesFragment != null) {
                allDishesFragment.check(dishCategory, true);
            }
            setData(dishRow);
        }
    }

    public List<DeliveredGoods> getListDatas() {
        return mDatas;
    }

    /**
     * Scrolls so that the row at position is at the top of the list.
     */
    public void setData(int position) {
        mIndex = position;
        if (mRv == null || mManager == null) {
            return;
        }
        mRv.stopScroll();
        smoothMoveToPosition(position);
    }

    private void smoothMoveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            View child = mRv.getChildAt(n - firstItem);
            if (child != null) {
                mRv.scrollBy(0, child.getTop());
            }
        } else {
            // The row is below the screen: bring it into view, then align it in the listener.
            mRv.scrollToPosition(n);
            move = true;
        }
    }

    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                alignTarget(true);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                alignTarget(false);
            }
        }
    }

    private void alignTarget(boolean smooth) {
        int n = mIndex - mManager.findFirstVisibleItemPosition();
        if (n >= 0 && n < mRv.getChildCount()) {
            int top = mRv.getChildAt(n).getTop();
            if (smooth) {
                mRv.smoothScrollBy(0, top);
            } else {
                mRv.scrollBy(0, top);
            }
        }
    }

    @Override
    public void check(int position, boolean isChecked) {
        if (checkListener != null) {
            checkListener.check(position, isChecked);
        }
    }

    public void setListener(CheckListener listener) {
        this.checkListener = listener;
        if (mDecoration != null) {
            mDecoration.setCheckListener(listener);
        }
    }

    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
        if (mAdapter != null) {
            mAdapter.setCartViewModel(cartViewModel);
        }
    }

    public void setAllDishesFragment(AllDishesFragment allDishesFragment) {
        this.allDishesFragment = allDishesFragment;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void refreshView(int position, String s) {
        if (mAdapter != null && position >= 0 && position < mDatas.size()) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the rows so amounts changed on other screens show up.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
