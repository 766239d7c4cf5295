/*
 * Shows a shop's goods as a category list on the left, linked to a SortDetailFragment that lists
 * the goods inside R.id.lin_fragment. Each category list from the view model rebuilds the LeftSort
 * rows, records required categories in the shop cart view and MMKV, sets a new SortAdapter and
 * replaces the detail fragment. Row clicks, "required_item" bus events and the detail fragment's
 * CheckListener callbacks all pass through setChecked, which highlights the row, moves the detail
 * list and centres the row. A "SHOP_REFRESH" bus event requests the categories again, which starts
 * the cycle over.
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
import com.dorrovik.mall.widgets.linkrollingrecyclerview.CheckListener;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.ItemHeaderDecoration;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.RvListener;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.SortAdapter;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.SortBean;
import com.dorrovik.mall.widgets.linkrollingrecyclerview.SortDetailFragment;
import com.google.gson.Gson;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.MmkvUtil;

import java.util.ArrayList;
import java.util.List;

public class AllDishesFragment extends BaseShopFragment<ShopViewModel> implements CheckListener {
    @BindView(R.id.rv_sort)
    RecyclerView rvSort;

    private SortAdapter mSortAdapter;
    public  List<DeliveredCategory> mDeliveredCategoryList = null;
    private SortDetailFragment mSortDetailFragment;
    private LinearLayoutManager mLinearLayoutManager;
    private SortBean mSortBean;
    /**
     * Set before a move this fragment starts itself, so the next unchecked callback only clears it
     * instead of moving the highlight.
     */
    private boolean isMoved;
    /**
     * Category the last programmatic move aimed at; setChecked with true uses it for the header
     * tag, so callers set it to the same position first.
     */
    private int targetPosition;
    /**
     * Goods of every category flagged required, added up across the loop and cleared for each new
     * category list.
     */
    private List<DeliveredGoods> deliveredGoodslist = new ArrayList<>();
    /**
     * Index of the last category flagged required; it stays 0 when none is flagged, so a jump then
     * goes to the first category.
     */
    private int requiredPosition = 0;
    /**
     * Static and public, so every instance shares it; the next category list to arrive consumes it
     * with a delayed jump to the required category.
     */
    public static boolean isJumpRequired = false;
    public static AllDishesFragment newInstance() {
        return new AllDishesFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.all_dishes_fragment;
    }

    @Override
    public void initView(View view) {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rvSort.setLayoutManager(mLinearLayoutManager);


        mViewModel.getListDeliveredCategoryLiveData().observe(getViewLifecycleOwner(), new Observer<List<DeliveredCategory>>() {
            @Override
            public void onChanged(List<DeliveredCategory> mDeliveredCategoryList) {
                try {
                    LoadingDialog.dismiss(getLifecycleActivity());
                    // The parameter shadows the field, so the qualified name is needed to store
                    // the list.
                    AllDishesFragment.this.mDeliveredCategoryList = mDeliveredCategoryList;

                    // A null list stops here, after the loading dialog is dismissed, and leaves
                    // the previous adapter and detail fragment in place.
                    if (null == AllDishesFragment.this.mDeliveredCategoryList) {
                        return;
                    }
                    List<LeftSort> beans = new ArrayList<>();
                    // Reset once per shop; a category without the flag must not wipe the stored
                    // required goods of an earlier one.
                    MmkvUtil.put("required_no_self_goods", "");
                    deliveredGoodslist.clear();
                    for (int i = 0; i < AllDishesFragment.this.mDeliveredCategoryList.size(); i++) {
                        LeftSort sortBean = new LeftSort();
                        sortBean.setName(AllDishesFragment.this.mDeliveredCategoryList.get(i).getName());
                        sortBean.setIsRequired(AllDishesFragment.this.mDeliveredCategoryList.get(i).getIsRequired());
                        // With flagged categories at indexes 1 and 4, requiredPosition ends at 4
                        // and deliveredGoodslist holds the goods of both.
                        if (AllDishesFragment.this.mDeliveredCategoryList.get(i).getIsRequired() == 1) {
                            requiredPosition = i;
                            deliveredGoodslist.addAll(AllDishesFragment.this.mDeliveredCategoryList.get(i).getProductList());
                            ((ShopActivity) getLifecycleActivity()).shopCartView.setRequiredList(deliveredGoodslist);
                            ((ShopActivity) getLifecycleActivity()).shopCartView.setRequiredPosition(i);
                            ((ShopActivity) getLifecycleActivity()).shopCartView.setRequiredName(AllDishesFragment.this.mDeliveredCategoryList.get(i).getName());
                            // Rewritten for each flagged category, so after the loop MMKV holds
                            // the JSON of all required goods but the position and name of the last
                            // one.
                            MmkvUtil.put("required_no_self_goods", new Gson().toJson(deliveredGoodslist));
                            MmkvUtil.put("required_position", i);
                            MmkvUtil.put("required_name", AllDishesFragment.this.mDeliveredCategoryList.get(i).getName());
                        }
                        beans.add(sortBean);
                    }

                    // Only subPosition is used, and a click does nothing until a detail fragment
                    // exists.
                    mSortAdapter = new SortAdapter(getContext(), beans, new RvListener() {

                        @Override
                        public void onItemClick(int position, int subPosition) {
                            if (null != mSortDetailFragment) {
                                isMoved = true;
                                targetPosition = subPosition;
                                setChecked(subPosition, true);
                            }
                        }
                    });
                    rvSort.setAdapter(mSortAdapter);
                    createFragment();
                    if (AllDishesFragment.isJumpRequired){
                        // FragmentTransaction.commit() runs asynchronously, so the 500 ms delay
                        // gives the new detail fragment time to attach before setChecked calls
                        // setData on it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isMoved = true;
                                targetPosition = requiredPosition;
                                setChecked(requiredPosition,true);
                            }
                        },500);
                        // Cleared at once rather than inside the Runnable, so only this list
                        // triggers the jump.
                        AllDishesFragment.isJumpRequired = false;
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }



            }
        });
        // The payload is ignored; when a shop is available the categories are requested again, and
        // the result returns through the observer above.
        LiveDataBus.get().with("SHOP_REFRESH", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String id) {
                if (getShop()!=null) {
                    mViewModel.requestShopCateGory(getShop().getMerchantId(), getShop().getId());
                }
            }
        });
        LiveDataBus.get().with("required_item", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                isMoved = true;
                targetPosition = integer;
                setChecked(targetPosition, true);
            }
        });
    }

    /**
     * Does nothing without a shop. The old detail fragment is removed and the new one added in one
     * transaction, so both changes apply together on commit.
     */
    public void createFragment() {
        if (getShop()!=null) {
            FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
            if (null != mSortDetailFragment) {
                fragmentTransaction.remove(mSortDetailFragment);
            }
            // The new fragment gets the shop id and the host's dishes id, then the view model,
            // this fragment as CheckListener and a back-reference.
            mSortDetailFragment = SortDetailFragment.newInstance(getShop().getId(),((ShopActivity)getLifecycleActivity()).getDishesId());
            mSortDetailFragment.setCartViewModel(mViewModel);
            mSortDetailFragment.setListener(this);
            mSortDetailFragment.setAllDishesFragment(this);
            fragmentTransaction.add(R.id.lin_fragment, mSortDetailFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 是否设为当前选选中状态，做移动
     *
     * @param position 当前位置
     * @param isChecked 是否设为当前选选中状态
     */
    private void setChecked(final int position, boolean isChecked) {
        if (isChecked) {
            mSortAdapter.setCheckedPosition(position);

            int section = 0;
            // Adds the product counts of all earlier categories. With counts 3, 2 and 4, position
            // 2 gives section 5 and setData(7), one extra slot for each earlier category.
            for (int i = 0; i < position; i++) {
                if (!CodeUtil.isEmpty(mDeliveredCategoryList) && !CodeUtil.isEmpty(mDeliveredCategoryList.get(i).getProductList())) {
                    section += mDeliveredCategoryList.get(i).getProductList().size();
                }
            }
            //点击时再去刷新detail数据源
            mSortDetailFragment.setData(section + position);
            ItemHeaderDecoration.setCurrentTag(String.valueOf(targetPosition));
        } else {
            // An unchecked call right after a programmatic move only clears the flag, keeping the
            // highlight that move set.
            if (isMoved) {
                isMoved = false;
            } else {
                mSortAdapter.setCheckedPosition(position);
            }
            ItemHeaderDecoration.setCurrentTag(String.valueOf(position));
        }
        moveToCenter(position);
    }

    /**
     * 将选中的内容移动到中间位置
     */
    private void moveToCenter(int position) {
        //根据分类栏目的第一个可见Item位置取得选中的子View
        View childAt = rvSort.getChildAt(position - mLinearLayoutManager.findFirstVisibleItemPosition());
        // getChildAt indexes laid-out children, hence the offset by the first visible position; a
        // row off screen gives null and no scroll.
        if (null != childAt) {
            // Brings the row's top to the middle: a top of 800 in a 1200-pixel list scrolls by
            // 200.
            int y = (childAt.getTop() - rvSort.getHeight() / 2);
            rvSort.smoothScrollBy(0, y);
        }
    }

    @Override
    public void check(int position, boolean isChecked) {
        setChecked(position, isChecked);
    }

    /**
     * Assumes the host is ShopActivity; any other host throws ClassCastException.
     */
    public Shop getShop(){
        return ((ShopActivity)getLifecycleActivity()).getShop();
    }

    /**
     * Returns an empty new list until the detail fragment exists.
     */
    public List<DeliveredGoods> getDatas(){
        return null != mSortDetailFragment ? mSortDetailFragment.getListDatas():new ArrayList<>();
    }
    public List<DeliveredCategory> getDeliveredCategoryList(){
        return mDeliveredCategoryList;
    }
}
