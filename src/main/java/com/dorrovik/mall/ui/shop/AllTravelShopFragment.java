/*
 * Builds a category sidebar for a group-buy store and links it to a detail list. It turns the
 * activity's GBStoreDetails menu groups into DeliveredCategory and DeliveredGoods lists, fills a
 * SortAdapter with one LeftSort per category, and adds a TravelSortDetailFragment that shows the
 * goods. Selection flows both ways. Sidebar clicks and "required_item" bus events call setChecked
 * with isScroll true, which scrolls the detail list. The detail fragment reports its position back
 * through check(), which highlights the sidebar. The category flagged as required is handed to the
 * activity's cart view and also stored in MMKV.
 */
package com.dorrovik.mall.ui.shop;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.LeftSort;
import com.dorrovik.mall.entity.data.DeliveredCategory;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.groupbuy.entity.GBStoreDetails;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.CheckListener;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.ItemHeaderDecoration;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.RvListener;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.SortAdapter;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.SortBean;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.TravelSortDetailFragment;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class AllTravelShopFragment extends BaseShopFragment<ShopViewModel> implements CheckListener {
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;
    /**
     * Created by createFragment; click and bus handlers do nothing while it is null.
     */
    private TravelSortDetailFragment mSortDetailFragment;
    /**
     * Static, so it carries over to the next instance that loads; it is cleared as soon as the
     * delayed jump is posted, so only one load jumps.
     */
    public static boolean isJumpRequired;

    private LinearLayoutManager mLinearLayoutManager;
    private SortAdapter mSortAdapter;
    /**
     * Set when a selection starts from the sidebar or the bus, so that the next non-scroll
     * callback from the detail fragment is swallowed instead of moving the highlight.
     */
    private boolean isMoved;
    private SortBean mSortBean;
    /**
     * Read by setChecked for the header-decoration tag, so callers assign it before calling
     * setChecked with isScroll true.
     */
    private int targetPosition;

    public List<DeliveredCategory> mDeliveredCategoryList = null;
    /**
     * Collects the goods of every required category; position and name are overwritten, so the
     * last required category wins.
     */
    private List<DeliveredGoods> deliveredGoodslist = new ArrayList<>();
    private int requiredPosition = 0;

    public static AllTravelShopFragment newInstance() {
        return new AllTravelShopFragment();
    }

    @Override
    public void initView(View v) {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rvSort.setLayoutManager(mLinearLayoutManager);
        List<GBStoreDetails.GroupMenuBuyListBean> groupMenuBuyList = getGBShop().getGroupMenuBuyList();
        List<DeliveredCategory> mDeliveredCategoryList = new ArrayList<DeliveredCategory>();

        if (groupMenuBuyList != null) {
            for (GBStoreDetails.GroupMenuBuyListBean groupMenuBuyListBean : groupMenuBuyList) {
                DeliveredCategory deliveredCategory = new DeliveredCategory();
                deliveredCategory.setName(groupMenuBuyListBean.getMenuName());
                deliveredCategory.setId(groupMenuBuyListBean.getMenuId());
                ArrayList<DeliveredGoods> list = new ArrayList<DeliveredGoods>();
              for (GBStoreDetails.GroupMenuBuyListBean.GroupBuyListBean groupBuyListBean : groupMenuBuyListBean.getGroupBuyList()) {
                  DeliveredGoods deliveredGoods = new DeliveredGoods();
                  // 团带组菜单id(不需要组菜单 ，传团的)
                  deliveredGoods.setMenuId(groupMenuBuyListBean.getMenuId());
                  deliveredGoods.setCategoryName(groupMenuBuyListBean.getMenuName());

                  // The first image, if any, becomes the row icon.
                  if (!groupBuyListBean.getImages().isEmpty()) {
                      deliveredGoods.setIconUrl((String) groupBuyListBean.getImages().get(0));
                  }

                  deliveredGoods.setName(groupBuyListBean.getGroupBuy().getGroupBuyName());
                  deliveredGoods.setDescription(groupBuyListBean.getGroupBuy().getGroupByBrief());
                  // 包装费
                  deliveredGoods.setPackageAmount(groupBuyListBean.getGroupBuy().getOriginalPrice().subtract(groupBuyListBean.getGroupBuy().getPrice()).floatValue());
                  //价格
                  deliveredGoods.setLowestPrice(groupBuyListBean.getGroupBuy().getPrice().floatValue());
                  //团购id
                  deliveredGoods.setId(groupBuyListBean.getGroupBuy().getId());
                  // 产品类型
                  deliveredGoods.setType(groupBuyListBean.getGroupBuy().getType());
                  list.add(deliveredGoods);
              }

                deliveredCategory.setProductList(list);
                mDeliveredCategoryList.add(deliveredCategory);
            }
        }
        // Any exception in this block is only printed, which can leave the adapter and detail
        // fragment unset.
        try {
            LoadingDialog.dismiss(getLifecycleActivity());
            this.mDeliveredCategoryList = mDeliveredCategoryList;
            if (mDeliveredCategoryList == null) return;

            List<LeftSort> sortBeans = new ArrayList<>();
            // Reset once per load; a category without the flag must not wipe the stored required
            // goods of an earlier one.
            MmkvUtil.put("required_no_self_goods", "");

            for (int i = 0; i < this.mDeliveredCategoryList.size(); i++) {
                LeftSort deliverySort = new LeftSort();
                deliverySort.setName(this.mDeliveredCategoryList.get(i).getName());
                deliverySort.setIsRequired(this.mDeliveredCategoryList.get(i).getIsRequired());

                if (this.mDeliveredCategoryList.get(i).getIsRequired() == 1) {
                    // When several categories are required, the last index found here is the one
                    // used for the delayed jump.
                    requiredPosition = i;
                    //必点
                    deliveredGoodslist.addAll(this.mDeliveredCategoryList.get(i).getProductList());
                    ((ShopActivity) getLifecycleActivity()).shopCartView.setRequiredList(deliveredGoodslist);
                    ((ShopActivity) getLifecycleActivity()).shopCartView.setRequiredPosition(i);
                    ((ShopActivity) getLifecycleActivity()).shopCartView.setRequiredName(this.mDeliveredCategoryList.get(i).getName());
                    MmkvUtil.put("required_no_self_goods", new Gson().toJson(deliveredGoodslist));
                    MmkvUtil.put("required_position", i);
                    MmkvUtil.put("required_name", this.mDeliveredCategoryList.get(i).getName());
                }

                sortBeans.add(deliverySort);
            }

            mSortAdapter = new SortAdapter(getContext(), sortBeans, new RvListener() {
                @Override
                public void onItemClick(int group, int position) {
                    if (mSortDetailFragment != null) {
                        isMoved = true;
                        targetPosition = (position);
                        setChecked(position, true);
                    }
                }
            });
            rvSort.setAdapter(mSortAdapter);
            // Runs after the adapter is set, because the detail fragment's check() callbacks go
            // through setChecked, which uses mSortAdapter.
            createFragment();
            if (isJumpRequired) {
                // The 500 ms delay gives the added fragment time to attach before it is asked to
                // scroll to the required category.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        targetPosition = requiredPosition;
                        setChecked(requiredPosition, true);
                    }
                }, 500);
                isJumpRequired = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Other screens can post a category index to select it; the fragment's view is the
        // lifecycle owner, so the observer ends with it.
        LiveDataBus.get().with("required_item", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Events are ignored when setup did not create the adapter and detail fragment.
                if (mSortAdapter == null || mSortDetailFragment == null) return;
                isMoved = true;
                targetPosition = (integer);
                setChecked(targetPosition, true);
            }
        });

    }

    /**
     * The fragment is added to R.id.lin_fragment through the parent fragment manager only when the
     * store details are present. It is given this fragment as its CheckListener, so scrolling in
     * it calls check().
     */
    public void createFragment() {
        if (getGBShop() != null) {
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            mSortDetailFragment = TravelSortDetailFragment.newInstance(getGBShop().getGroupStoreInfoVO().getId(),
                    ((TravelShopActivity) getLifecycleActivity()).getDishesId());
            mSortDetailFragment.setCartViewModel(mViewModel);
            mSortDetailFragment.setListener(this);
            mSortDetailFragment.setAllDishesFragment(this);
            transaction.add(R.id.lin_fragment, mSortDetailFragment);
            transaction.commit();
        }
    }

    /**
     * With isScroll true, the sidebar highlight is set and the detail list is told where to
     * scroll. With isScroll false, the call is a report from the detail list: the highlight is
     * updated unless a sidebar-started move is still pending. Both paths then centre the sidebar
     * row.
     */
    private void setChecked(int position, boolean isScroll) {

        if (isScroll) {
            mSortAdapter.setCheckedPosition(position);
            int count = 0;
            // The flat index is the product count of all earlier categories plus the position. For
            // example, with categories of 3 and 2 goods, position 2 gives 5 + 2 = 7.
            for (int i = 0; i < position; i++) {

                if (!CodeUtil.isEmpty(mDeliveredCategoryList) && !CodeUtil.isEmpty(mDeliveredCategoryList.get(i).getProductList())) {
                    count = count + mDeliveredCategoryList.get(i).getProductList().size();
                }
            }
            mSortDetailFragment.setData(count + position);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            if (isMoved) {
                // This consumes the flag once, so later scroll reports from the detail list update
                // the highlight again.
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        moveToCenter(position);
    }

    /**
     * RecyclerView 移动到当前位置，将position置于屏幕的中间对齐
     *
     * @param position item position
     */
    private void moveToCenter(int position) {
        //将点击的position转换为当前屏幕上可见的item的位置以滚动
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        if (childAt != null) {
            //计算需要滑动的y轴距离
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            //RecyclerView移动到当前位置
            rvSort.smoothScrollBy(0, y);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.all_dishes_fragment;
    }

    @Override
    public void check(int position, boolean isScroll) {
        setChecked(position, isScroll);
    }

    public Shop getShop() {
        return ((ShopActivity) getLifecycleActivity()).getShop();
    }

    public GBStoreDetails getGBShop() {
        return ((TravelShopActivity) getLifecycleActivity()).getGBShop();
    }

    /**
     * Returns an empty list instead of null before the detail fragment exists.
     */
    public List<DeliveredGoods> getDatas() {
        if (mSortDetailFragment != null) {
            return mSortDetailFragment.getListDatas();
        } else {
            return new ArrayList<DeliveredGoods>();
        }
    }

    public List<DeliveredCategory> getDeliveredCategoryList() {
        return mDeliveredCategoryList;
    }
}
