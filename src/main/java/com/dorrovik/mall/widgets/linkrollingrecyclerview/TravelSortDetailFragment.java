/*
 * Hosts a vertical RecyclerView that lists each category as a title row followed by its products,
 * built from the category list of an AllTravelShopFragment. initPresenter creates the layout
 * manager, TravelShopDetailAdapter and ItemHeaderDecoration over the shared mDatas list, then
 * fills that list. For rows to appear, setAllDishesFragment, setListener and the store id from the
 * arguments must already be in place. When a dishes id is supplied, the matching category is
 * reported back and the list scrolls to that product through smoothMoveToPosition. The move flag
 * and mIndex let the scroll listener finish the alignment after a long jump.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.ui.shop.AllTravelShopFragment;
import com.dorrovik.mall.vm.CartViewModel;
import com.lanriza.kit.utils.CodeUtil;

import java.util.ArrayList;
import java.util.List;

public class TravelSortDetailFragment extends BaseFragment<SortDetailPresenter, String> implements CheckListener {

    private long storeId;
    private long dishesId;
    /**
     * Index in mDatas to scroll to for the requested product; it stays 0 if nothing matched.
     */
    private int dishesIdPosition;
    private RecyclerView mRv;
    private TravelShopDetailAdapter mAdapter;
    private ItemHeaderDecoration mDecoration;
    /**
     * Shared by reference with the adapter and the decoration, so adding to it and notifying is
     * enough to update both.
     */
    private List<DeliveredGoods> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;
    /**
     * A category index, not a list index, of the requested product's category.
     */
    private int dishesIdHeadPosition;
    private CheckListener checkListener;

    private boolean move = false;//记录是否需要移动
    private int mIndex = 0;//目标项的位置
    private List<DeliveredCategory> mDeliveredCategoryList = null;


    private AllTravelShopFragment allDishesFragment;

    private CartViewModel cartViewModel;

    /**
     * The keys written here must match those read in getInstanceBundle.
     */
    public static TravelSortDetailFragment newInstance(long storeId, long dishesId) {
        Bundle bundle = new Bundle();
        bundle.putLong("storeId", storeId);
        bundle.putLong("dishesId", dishesId);
        TravelSortDetailFragment fragment = new TravelSortDetailFragment();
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void getData() {
    }

    @Override
    protected void initListener() {

        //  设置RecyclerView滚动监听

        mRv.addOnScrollListener(new RecyclerViewListener());

    }

    @Override
    protected SortDetailPresenter initPresenter() {

        showRightPage(1);
        //  设置为RecyclerView适配器
        mManager = new LinearLayoutManager(mContext);
        mManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(mManager);

        // The item click callback is empty because the adapter's holder handles navigation itself.
        mAdapter = new TravelShopDetailAdapter(mContext, mDatas, new RvListener() {
            @Override
            public void onItemClick(int id, int position) {

            }

        });
        mAdapter.setSortDetailFragment(this);
        // The store id must already be read from the arguments, or the adapter gets 0.
        mAdapter.setShopId(storeId);
        mAdapter.setCartViewModel(cartViewModel);
        mRv.setAdapter(mAdapter);

        mDecoration = new ItemHeaderDecoration(mContext, mDatas);
        mRv.addItemDecoration(mDecoration);
        // checkListener is read only once here, so setListener must be called before this point
        // for the decoration to report to it.
        mDecoration.setCheckListener(checkListener);
        initData();
        return new SortDetailPresenter();
    }

    public List<DeliveredGoods> getListDatas() {
        return mDatas;
    }

    private void initData() {
        // Without the parent fragment or its category list, the list stays empty.
        if (allDishesFragment == null) return;

        mDeliveredCategoryList = allDishesFragment.getDeliveredCategoryList();
        if (mDeliveredCategoryList == null) {
            return;
        }
        try {
            for (int i = 0; i < mDeliveredCategoryList.size(); i++) {
                DeliveredGoods sortbean = new DeliveredGoods();
                // Each category adds a head row tagged with the category index, then its products
                // with the same tag. Two categories with 2 and 1 products give rows H0, P, P, H1,
                // P.
                sortbean.setHead(true);
                sortbean.setPositionTag(String.valueOf(i));
                sortbean.setCategoryName(mDeliveredCategoryList.get(i).getName());
                mDatas.add(sortbean);
                List<DeliveredGoods> productList = mDeliveredCategoryList.get(i).getProductList();
                if (!CodeUtil.isEmpty(productList)) {
                    for (int j = 0; j < productList.size(); j++) {
                        DeliveredGoods sortbeanChild = productList.get(j);
                        sortbeanChild.setPositionTag(String.valueOf(i));
                        sortbeanChild.setCategoryName(mDeliveredCategoryList.get(i).getName());
                        mDatas.add(sortbeanChild);
                        if (sortbeanChild.getId() == dishesId) {
                            dishesIdHeadPosition = i;
                            // The matched product was just added at size minus 1, so size minus 2
                            // is the row directly above it. A match added as row 3 gives a target
                            // of 2.
                            dishesIdPosition = mDatas.size() - 2;
                            if (dishesIdPosition < 0) {
                                dishesIdPosition = 0;
                            }
                        }
                    }
                }
            }
            //通知列表刷新
            mAdapter.notifyDataSetChanged();
            mDecoration.setData(mDatas);
            if (allDishesFragment != null && dishesId > 0) {
                // Tells the parent which category to select, then scrolls the list to the target
                // row.
                allDishesFragment.check(dishesIdHeadPosition, true);
                setData(dishesIdPosition);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void setData(int position) {
        this.mIndex = position;
        // Stops any fling so its remaining motion does not shift the list after the jump.
        mRv.stopScroll();
        smoothMoveToPosition(position);
    }


    @Override
    public void onClick(View v) { }

    @Override
    public void refreshView(int position, String s) { }

    @SuppressWarnings("WeakerAccess")
    public void setListener(CheckListener listener) {
        this.checkListener = listener;
    }

    /**
     * RecyclerView移动到当前位置，
     *
     * @param n 要跳转的位置
     */
    private void smoothMoveToPosition(int n) {
        int firstItem = mManager.findFirstVisibleItemPosition();
        int lastItem = mManager.findLastVisibleItemPosition();
        Log.d("first--->", String.valueOf(firstItem));
        Log.d("last--->", String.valueOf(lastItem));

        // When the target is at or above the first visible row, scrollToPosition brings it into
        // view at the top.
        if (n <= firstItem) {
            mRv.scrollToPosition(n);
        } else if (n <= lastItem) {
            Log.d("pos---->", n + "" + "VS" + firstItem);
            // The child index is relative to the first visible row, so first 3 and target 5 use
            // child 2. Scrolling by its top aligns that row with the top of the list.
            int top = mRv.getChildAt(n - firstItem).getTop();
            Log.d("top---->", String.valueOf(top));
            mRv.scrollBy(0, top);
        } else {
            // Past the last visible row, scrollToPosition only brings the target into view at the
            // bottom, so move flags the listener to pull it up to the top afterwards.
            mRv.scrollToPosition(n);
            move = true;
        }

    }


    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Whichever callback sees move first clears it, so the alignment runs once per jump.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                Log.d("n---->", String.valueOf(n));
                // Skips the alignment when the target is not among the laid-out children.
                if (n >= 0 && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    Log.d("top--->", String.valueOf(top));
                    mRv.smoothScrollBy(0, top);
                }
            }

        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (move) {
                move = false;
                int n = mIndex - mManager.findFirstVisibleItemPosition();
                if (n >= 0 && n < mRv.getChildCount()) {
                    int top = mRv.getChildAt(n).getTop();
                    mRv.scrollBy(0, top);
                }
            }
        }
    }

    @Override
    public void check(int position, boolean scroll) {
        // Forwards to the listener given through setListener.
        checkListener.check(position, scroll);
    }

    /**
     * Also forwards to the adapter if it already exists, so this works before or after
     * initPresenter.
     */
    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
        if (mAdapter != null)
            mAdapter.setCartViewModel(cartViewModel);
    }

    public void setAllDishesFragment(AllTravelShopFragment allDishesFragment) {
        this.allDishesFragment = allDishesFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds all rows on return, so labels and the bottom gap reflect the current data.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }
}
