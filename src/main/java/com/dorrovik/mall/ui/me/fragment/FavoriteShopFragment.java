/*
 * Shows the user's favorite shops in a list that the favorites screen can put into check mode.
 * initView observes the view model's shop list and then requests it. Each delivered list replaces
 * the adapter and pushes the checked favorite ids to the host, which must be a FavoriteActivity
 * because every delivery casts to it. The list is requested again when the host activity restarts,
 * and rows are redrawn whenever onCheckChange is called.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CheckChangeObserver;
import com.dorrovik.mall.entity.data.FavoriteShop;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.ui.me.vm.FavoriteViewModel;
import com.lanriza.kit.base.ActivityLifecycleCallbacks;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavoriteShopFragment extends BaseFragment<FavoriteViewModel> implements CheckChangeObserver, ActivityLifecycleCallbacks {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.emptyView)
    CommonYellowEmptyView commonEmptyView;
    /**
     * Last list delivered by the view model; null until the first delivery, and the source read by
     * getCheckCount.
     */
    private List<FavoriteShop> favoriteGoods;

    public static FavoriteShopFragment newInstance() {
        return new FavoriteShopFragment();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.favorite_fragment;
    }

    @Override
    public void initView(View view) {
        LoadingDialog.show(getLifecycleActivity());
        // Each delivery closes the loading dialog opened above and shows the empty view only for a
        // null or empty list.
        mViewModel.getShopLiveData().observe(this, favoriteGoods -> {
            LoadingDialog.dismiss(getLifecycleActivity());
            commonEmptyView.setEmptyImage(R.drawable.ic_no_favorite_yellow);
            commonEmptyView.setEmptyContentTv(R.string.noFavorite);
            commonEmptyView.setVisibility(favoriteGoods != null && favoriteGoods.size() > 0 ? View.GONE : View.VISIBLE);
            refreshData(favoriteGoods);
        });
        mViewModel.requestFavoriteShopList();
        ((BaseActivity) getLifecycleActivity()).addActivityLifecycleCallbacks(this);
        IItemDecoration itemDecoration = new IItemDecoration();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        // The first three arguments get the dp_20 size and the last gets 0.
        itemDecoration.addConfig(padding,padding,padding,0);
        mRecyclerView.addItemDecoration(itemDecoration);
    }

    public void refreshData(List<FavoriteShop> favoriteGoods) {
        this.favoriteGoods = favoriteGoods;
        // Each delivery swaps in a fresh adapter over the new list, then the activity's selection
        // is recomputed from that list.
        FavoriteShopAdapter shopAdapter = new FavoriteShopAdapter(this, favoriteGoods);
        mRecyclerView.setAdapter(shopAdapter);
        getFavoriteActivity().updateCheckCount(getCheckCount());
    }

    @Override
    public void onCheckChange() {
        // The guard skips the redraw while no view or adapter is set, such as before the first
        // delivery or after unbind clears mRecyclerView.
        if (null != mRecyclerView && null != mRecyclerView.getAdapter()) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshData() {
        mViewModel.requestFavoriteShopList();
    }

    public FavoriteActivity getFavoriteActivity() {
        return (FavoriteActivity) getLifecycleActivity();
    }

    /**
     * Returns the favorite ids of checked shops, not a number. For shops A, B and C with A and C
     * checked, it returns A's and C's favorite ids in list order. Before any data arrives, it
     * returns an empty list.
     */
    final List<Long> getCheckCount() {
        List<Long> list = new ArrayList<>();
        if (favoriteGoods == null) {
            return list;
        }
        for (FavoriteShop goods : favoriteGoods) {
            if (goods.isCheck()) {
                list.add(goods.getFavoriteId());
            }
        }
        return list;
    }

    @Override
    public void onActivityRestarted() {
        // isAdded stops a host restart from reloading while this fragment is detached.
        if (isAdded()) {
            mViewModel.requestFavoriteShopList();
        }
    }
}
