/*
 * Shows a shop's menus as a tab list whose pages are AllDishesContentFragment instances made in
 * bindFragment. The menus must first be given through setStoreMenuDtos; each "SHOP_REFRESH" bus
 * event turns them into CategoryItem tabs, requests the dishes of required menus and selects the
 * first tab, then after 500 ms scrolls to menuIndex or jumps to the required tab. Dishes from the
 * view model are appended to dishesList, saved to MMKV and handed to the shop cart view. The
 * "required_item" and "select_required_item" events click a tab through the tab adapter and the
 * holder map filled in onBindHolder.
 */
package com.dorrovik.mall.ui.shop;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.viewholder.CategorySuperMarketTabViewHolder;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class AllDishesSupermarketFragment extends BaseShopFragment<ShopViewModel> implements ITabLayout.OnBindFragmentCallBack {
    @BindView(R.id.tabLayout)
    ITabLayout mTabLayout;
    /**
     * Menu and dish to open, set by the host; bindFragment passes dishId only to the tab whose
     * menu id matches.
     */
    private long menuId;
    private int menuIndex;
    private long dishId;
    /**
     * Armed by isStartScroll while the second move to the top is still due; the scroll listener
     * consumes it.
     */
    private boolean readyMove;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while the scroll toward menuIndex is under way; an idle state clears it, which lets the
     * pending move run.
     */
    private boolean moving;
    private List<Dishes> dishesList = new ArrayList<>();
    private RecyclerView.OnScrollListener scrollListener;
    private int requiredPosition = 15;
    public static boolean isJumpRequired = false;
    public List<Shop.StoreMenuDto> getStoreMenuDtos() {
        return storeMenuDtos;
    }

    public void setStoreMenuDtos(List<Shop.StoreMenuDto> storeMenuDtos) {
        this.storeMenuDtos = storeMenuDtos;
    }

    public  List<Shop.StoreMenuDto> storeMenuDtos = null;

    public void setDishId(long dishId){
        this.dishId = dishId;
    }

    public void setMenuId(long menuId) {
        this.menuId = menuId;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public static AllDishesSupermarketFragment newInstance() {
        return new AllDishesSupermarketFragment();
    }

    @Override
    public void initView(View view) {
        mTabLayout.setOnBindFragmentCallBack(this);
        mTabLayout.setmParentFragment(this);
        mTabLayout.mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color4));
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mTabLayout.mRecyclerView.setLayoutManager(linearLayoutManager);
        LoadingDialog.dismiss(getLifecycleActivity());
        LiveDataBus.get().with("SHOP_REFRESH", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                // The listener is attached before the null check, so it is in place even when no
                // menus are set yet; addScrollListener drops any earlier one first.
                if (menuIndex > 0) {
                    addScrollListener();
                }

                    if (storeMenuDtos == null){
                        return;
                    }
                List<CategoryItem> list = new ArrayList<>();
                // Cleared here because the dishes observer appends, so each refresh starts the
                // required dishes afresh.
                dishesList.clear();
                CategoryItem categoryItem;
                for (int i = 0; i < storeMenuDtos.size(); i++) {
                    Shop.StoreMenuDto storeMenuDto = storeMenuDtos.get(i);
                    categoryItem = new CategoryItem();
                    // The tab id comes from the menu's sort value, not its id.
                    categoryItem.setId(storeMenuDto.getSort());
                    categoryItem.setTitle(storeMenuDto.getName());
                    categoryItem.setIsRequired(storeMenuDto.getIsRequired());
                    if (storeMenuDto.getIsRequired() == 1) {
                        requiredPosition = i;
                        // Requests the required menu's dishes; the results arrive through the
                        // dishes observer below.
                        mViewModel.requestListDish(getShop().getMerchantId(), getShop().getId(), storeMenuDto.getId(),
                                getShop().getLatitude() + "", getShop().getLongitude() + "", mViewModel.pageNum, 10000);
                        ((ShopActivity)getLifecycleActivity()).shopCartView.setRequiredPosition(i);
                        ((ShopActivity)getLifecycleActivity()).shopCartView.setRequiredName(storeMenuDto.getName());
                        MmkvUtil.put("required_position", i);
                        MmkvUtil.put("required_name", storeMenuDto.getName());
                    }
                    if (i == 0) {
                        categoryItem.setSelected(true);
                    }
                    list.add(categoryItem);
                }
                mTabLayout.setData(list, menuIndex);
                // The delay gives the tab list time to bind its holders, which setMainItemClick
                // looks up in the holder map.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (menuIndex > 0) {
                            isStartScroll();
                        }
                        // Consumed inside the delayed task, so the jump happens once.
                        if (AllDishesSupermarketFragment.isJumpRequired){
                            mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), requiredPosition);
                            AllDishesSupermarketFragment.isJumpRequired = false;
                        }
                    }
                },500);

            }
        });
        mViewModel.getListDishesLiveData().observe(getViewLifecycleOwner(), new Observer<List<Dishes>>() {
            @Override
            public void onChanged(List<Dishes> list) {
                // Appends, so the dishes of several required menus add up until the next refresh
                // clears the list; the whole list is then written to MMKV as JSON.
                dishesList.addAll(list);
                MmkvUtil.put("required_self_goods", new Gson().toJson(dishesList));
                ((ShopActivity)getLifecycleActivity()).shopCartView.setDishesList(dishesList);
            }
        });

        LiveDataBus.get().with("required_item", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), integer);
            }
        });
        // The string payload is ignored; it always clicks the tab at requiredPosition.
        LiveDataBus.get().with("select_required_item", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String position) {

                mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), requiredPosition);

            }
        });
    }

    public Shop getShop() {
        return ((ShopActivity) getLifecycleActivity()).getShop();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.all_dishes_supermarket_fragment;
    }

    @Override
    public Fragment bindFragment(int position) {
        // The local int shadows the long field, so the comparison uses this.menuId. With menuId 42
        // and dishId 7, the tab for menu 42 opens on dish 7 and the others open plainly.
        int menuId = storeMenuDtos.get(position).getId();
        AllDishesContentFragment childFragment;
        if (this.menuId == menuId && (menuIndex > 0 || dishId > 0)) {
            childFragment = AllDishesContentFragment.newInstance(getShop().getMerchantId(),getShop().getId(), menuId, dishId);
        } else {
            childFragment = AllDishesContentFragment.newInstance(getShop().getMerchantId(),getShop().getId(), menuId);
        }
        childFragment.setITabLayout(mTabLayout);
        return childFragment;
    }

    @Override
    public CategorySuperMarketTabViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CategorySuperMarketTabViewHolder(parent);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int bean, int position, Object object) {
        // Only the first holder bound for a key is stored; setMainItemClick reads this map to find
        // the tab to click.
        if (!mTabLayout.getTabHolderMap().containsKey(bean)) {
            mTabLayout.getTabHolderMap().put(bean, holder);
        }
    }

    @Override
    public void onFragmentSelected(int selectedTab, int preSelectedTab) {

    }


    /**
     * 滚动停止后，将目标菜单项移动至顶部
     */
    private void addScrollListener() {

        if (scrollListener != null) {
            mTabLayout.mRecyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // Idle ends the first scroll, clearing moving so the alignment below can run
                    // in the same callback.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //滚动停止时，允许进行第二次移动
                        moving = false;
                    }
                    // Runs once per arming, since it sets moving and clears readyMove after
                    // scrolling.
                    if (!moving && readyMove) {
                        //根据第一个可见条目取得目标条目，移动至顶端
                        int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                        // Turns the adapter position into a child index: menuIndex 12 with first
                        // visible 9 gives child 3, and a top of 240 scrolls by 240 so that item
                        // sits at the top edge.
                        int movePosition = menuIndex - firstItem;
                        //获取顶部的高度，然后移动
                        View topChild = mTabLayout.mRecyclerView.getChildAt(movePosition);
                        // A child that is not laid out is null; the exception is caught below with
                        // readyMove still set.
                        int move = topChild.getTop();
                        mTabLayout.mRecyclerView.smoothScrollBy(0, move);
                        //将移动标志位重置
                        moving = true;
                        readyMove = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        };
        mTabLayout.mRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * 滚动到指定菜单位置
     */
    private void isStartScroll() {
        try {
            int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
            mTabLayout.mRecyclerView.smoothScrollToPosition(menuIndex);
            // The second move to the top is armed only when the target is at or below the first
            // visible item; moving is set so an idle state must come first.
            if (menuIndex >= firstItem) {
                //滚动停止后还需将目标条目移动至顶部
                readyMove = true;
                moving = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
