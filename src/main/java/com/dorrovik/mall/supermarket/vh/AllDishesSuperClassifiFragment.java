/*
 * Shows a vertical tab list of subcategories, with one content fragment per tab. Callers set
 * childBeanList, menuId2, menuIndex and prodoctId before initView runs. initView turns the
 * subcategories into tab items and picks the selected index. After a delay it scrolls that tab
 * into view and may click the tab at requiredPosition. Observers save every delivered dishes list
 * as JSON, and bus events click tabs through the tab layout's adapter using the holder map that
 * onBindHolder fills.
 */
package com.dorrovik.mall.supermarket.vh;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CategoryItem;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.supermarket.entity.CategoryEntity;
import com.dorrovik.mall.supermarket.ui.AllDishesClassifiContentFragment;
import com.dorrovik.mall.ui.shop.BaseShopFragment;
import com.dorrovik.mall.ui.shop.ShopViewModel;
import com.dorrovik.mall.viewholder.CategorySuperMarketTabViewHolder;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class AllDishesSuperClassifiFragment extends BaseShopFragment<ShopViewModel> implements ITabLayout.OnBindFragmentCallBack {

    @BindView(R.id.tabLayout)
    ITabLayout mTabLayout;
    /**
     * Id of the subcategory to preselect. When it is above zero, initView looks up that id's index
     * and attaches the aligning scroll listener.
     */
    private int menuId2;
    private int menuIndex;
    /**
     * readyMove marks that a second, aligning scroll is still owed. moving is true while a scroll
     * started here is in progress.
     */
    private boolean readyMove;
    private boolean moving;
    /**
     * Static, so it is shared by all instances. The first delayed run that sees it true performs
     * the jump and clears it.
     */
    public static boolean isJumpRequired;
    /**
     * Nothing here clears this list, so each emission is appended to earlier ones before the whole
     * list is saved.
     */
    private List<Dishes> dishesList = new ArrayList<>();
    private boolean observersAdded;

    private long prodoctId;

    public List<CategoryEntity.ChildBean> getChildBeanList() {
        return childBeanList;
    }

    public void setChildBeanList(List<CategoryEntity.ChildBean> childBeanList) {
        this.childBeanList = childBeanList;
    }

    /**
     * When this is null, initView stops right after dismissing the loading dialog, and no tabs are
     * set.
     */
    public List<CategoryEntity.ChildBean> childBeanList = null;

    public void setMenuId2(int menuId2) {
        this.menuId2 = menuId2;
    }

    public void setProdoctId(long prodoctId) {
        this.prodoctId = prodoctId;
    }

    public void setMenuIndex(int menuIndex) {
        this.menuIndex = menuIndex;
    }

    public static AllDishesSuperClassifiFragment newInstance() {
        AllDishesSuperClassifiFragment fragment = new AllDishesSuperClassifiFragment();
        return fragment;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.all_dishes_supermarket_fragment;
    }

    /**
     * Tab position that is clicked by the delayed jump and by the select_required_item event.
     */
    private int requiredPosition = 15;

    private LinearLayoutManager linearLayoutManager;

    @Override
    public void initView(View parentView) {
        mTabLayout.setOnBindFragmentCallBack(this);
        mTabLayout.setmParentFragment(this);
        mTabLayout.mRecyclerView.setBackgroundColor(getResources().getColor(R.color.color4));
        linearLayoutManager = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        mTabLayout.mRecyclerView.setLayoutManager(linearLayoutManager);
        if (menuId2 > 0) {
            addScrollListener();
        }
        // The dialog is dismissed before the null check, so it closes even when there is no data.
        LoadingDialog.dismiss(getLifecycleActivity());
        if (childBeanList == null) {
            return;
        }
        List<CategoryItem> datas = new ArrayList<>();
        for (int i = 0; i < childBeanList.size(); i++) {
            CategoryEntity.ChildBean childBean = childBeanList.get(i);
            CategoryItem item = new CategoryItem();
            item.setId(childBean.getId());
            item.setTitle(childBean.getName());
            // With a target id, the matching index becomes menuIndex but no item is marked
            // selected here. For example, ids [4, 7, 9] with menuId2 = 9 give menuIndex 2. If no
            // id matches, menuIndex keeps the value from setMenuIndex. Without a target id, the
            // first item is selected and menuIndex is 0.
            if (menuId2 > 0) {
                if (childBean.getId() == menuId2) {
                    menuIndex = i;
                }
            } else {
                if (i == 0) {
                    menuIndex = i;
                    item.setSelected(true);

                }
            }
            datas.add(item);
        }
        // An empty list still gets one blank tab, and bindFragment then passes id 0 for it.
        if (childBeanList.size() == 0) {
            datas.add(new CategoryItem());
        }
        mTabLayout.setData(datas, menuIndex);



        // The delayed work runs 500 ms later on the thread that ran initView, after the tab list
        // has had time to lay out.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Index 0 is already at the top, so only later tabs need scrolling.
                if (menuIndex>0){
                    isStartScroll();
                }
                if (isJumpRequired) {
                    mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), requiredPosition);
                    isJumpRequired = false;
                }
            }
        }, 500);

        // The observers follow this fragment's lifecycle, so they are added once per instance.
        if (observersAdded) {
            return;
        }
        observersAdded = true;
        // Observers are bound to this fragment's lifecycle. Each emitted list is appended, and the
        // accumulated list is stored as JSON under "required_self_goods".
        mViewModel.getListDishesLiveData().observe(this, new Observer<List<Dishes>>() {
            @Override
            public void onChanged(List<Dishes> myGoodItemList) {
                dishesList.addAll(myGoodItemList);
                MmkvUtil.put("required_self_goods", new Gson().toJson(dishesList));
            }
        });

        LiveDataBus.get().with("required_item", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                // The event's integer is used directly as the tab position to click.
                mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), s);
            }
        });

        LiveDataBus.get().with("select_required_item", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The string payload is ignored, and the tab at requiredPosition is clicked
                // instead.
                mTabLayout.getAdapter().setMainItemClick(mTabLayout.getTabHolderMap(), requiredPosition);

            }
        });


    }

    @Override
    public Fragment bindFragment(int position) {
        // Each tab's content fragment gets that subcategory's id, or 0 for the blank tab of an
        // empty list. It also gets the shared tab layout.
        AllDishesClassifiContentFragment fragment = AllDishesClassifiContentFragment.newInstance(childBeanList.size() > 0 ? childBeanList.get(position).getId() : 0, prodoctId);
        fragment.setITabLayout(mTabLayout);
        return fragment;
    }

    @Override
    public void onFragmentSelected(int position, int type) {

    }

    @Override
    public CategorySuperMarketTabViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CategorySuperMarketTabViewHolder(parent);

    }

    @Override
    public void onFragmentSelected() {
        setImmersionBar(false);
        super.onFragmentSelected();
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position, int type, Object tag) {

        // Only the first holder seen for a position is kept. setMainItemClick looks tabs up in
        // this map, so a position that was never bound cannot be clicked.
        if (!mTabLayout.getTabHolderMap().containsKey(position)) {
            mTabLayout.getTabHolderMap().put(position, holder);
        }
    }

    private void addScrollListener() {
        mTabLayout.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                try {
                    // When a scroll stops and an aligning move is pending, the target's child
                    // index is found relative to the first visible row, and the list scrolls by
                    // that child's top so the tab reaches the top. For example, menuIndex 12 with
                    // first visible 9 uses child 3, and a top of 240 scrolls 240 px. Setting
                    // moving and clearing readyMove keep the follow-up scroll from triggering
                    // again. A missing child is caught and logged.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        moving = false;
                    }
                    if (!moving && readyMove) {
                        int n = menuIndex - linearLayoutManager.findFirstVisibleItemPosition();
                        View childAt = mTabLayout.mRecyclerView.getChildAt(n);
                        int top = childAt.getTop();
                        mTabLayout.mRecyclerView.smoothScrollBy(0, top);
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
        });
    }


    /**
     * smoothScrollToPosition only brings the target into view. readyMove then asks the scroll
     * listener to align it to the top once the scroll stops.
     */
    private void isStartScroll() {
        try {
            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            mTabLayout.mRecyclerView.smoothScrollToPosition(menuIndex);
            //大于firstItem的在当前屏幕 小于的在屏幕上面的RecyclerView的屏幕  标记 移动第二次
            if (menuIndex >= firstVisibleItem) {
                readyMove = true;
                moving = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
