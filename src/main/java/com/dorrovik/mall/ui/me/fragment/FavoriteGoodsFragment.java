/*
 * Shows the user's favorite goods in a grid, with a check mode owned by the host FavoriteActivity.
 * initView shows a loading dialog, observes the view model's goods live data and requests the
 * list. Each result dismisses the dialog and toggles the empty view. It also installs a new
 * FavoriteGoodsAdapter over that list and keeps the same list in favoriteGoods. Row clicks either
 * toggle an item's check flag and report the checked favorite ids to the activity, or open the
 * dish detail.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CheckChangeObserver;
import com.dorrovik.mall.entity.data.Goods;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.ui.me.viewholder.FavoriteGoodsViewHolder;
import com.dorrovik.mall.ui.me.vm.FavoriteViewModel;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.lanriza.kit.base.ActivityLifecycleCallbacks;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.GridRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavoriteGoodsFragment extends BaseFragment<FavoriteViewModel> implements CheckChangeObserver, ActivityLifecycleCallbacks {


    @BindView(R.id.recyclerview)
    GridRecyclerView mRecyclerView;
    @BindView(R.id.emptyView)
    CommonYellowEmptyView commonEmptyView;
    RecyclerViewAdapter adapter;
    /**
     * The same list object the adapter holds, so check flags toggled through rows are seen by
     * getCheckCount.
     */
    private List<Goods> favoriteGoods;

    @Override
    public void initView(View view) {

        // Dismissed in the observer when a result arrives.
        LoadingDialog.show(getLifecycleActivity());
        mViewModel.getGoodsLiveData().observe(this, new Observer<List<Goods>>() {
            @Override
            public void onChanged(List<Goods> result) {
                LoadingDialog.dismiss(getLifecycleActivity());
                commonEmptyView.setEmptyImage(R.drawable.ic_no_favorite_yellow);
                commonEmptyView.setEmptyContentTv(R.string.noFavorite);
                // A null or zero-size result shows the empty view; refreshData still runs with
                // that value.
                commonEmptyView.setVisibility(result == null || result.size() <= 0 ? View.VISIBLE : View.GONE);
                refreshData(result);
            }
        });
        mViewModel.requestFavoriteGoodsList();

        ((BaseActivity) getLifecycleActivity()).addActivityLifecycleCallbacks(this);
        // Registers for the host's lifecycle callbacks so onActivityRestarted can reload the list.
        // The cast fails unless the host is a BaseActivity.
        IItemDecoration decoration = new IItemDecoration();
        int padding = getResources().getDimensionPixelSize(R.dimen.dp_20);
        int padding1 = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // Spacing uses dp_20 for the first value, dp_10 for the next two and 0 for the last, all
        // in pixels.
        decoration.addConfig(padding, padding1, padding1, 0);
        mRecyclerView.addItemDecoration(decoration);
    }

    public static FavoriteGoodsFragment newInstance() {
        return new FavoriteGoodsFragment();
    }

    public void refreshData(List<Goods> data) {
        this.favoriteGoods = data;
        // Each result builds a new adapter rather than updating the old one.
        adapter = new FavoriteGoodsAdapter(this, data);
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onCheckChange() {
        // The null checks allow this call before views are bound or before the first result
        // installs an adapter.
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    @Override
    public int getLayoutResID() {
        return R.layout.favorite_goods_fragment;
    }

    /**
     * 刷新页面数据
     */
    @Override
    public void refreshData() {
        // The reply reaches the same live data observer as the first load, so the grid is rebuilt
        // from it.
        mViewModel.requestFavoriteGoodsList();

    }

    public FavoriteActivity getFavoriteActivity() {
        // Unchecked cast; valid only while the fragment is hosted by FavoriteActivity.
        return (FavoriteActivity) getLifecycleActivity();
    }

    /**
     * Collects the favorite ids, not goods ids, of checked items in list order. For example, three
     * goods with the first and third checked give those two favorite ids. It needs favoriteGoods,
     * which is null until the first result arrives.
     */
    final List<Long> getCheckCount() {
        List<Long> check = new ArrayList<>();
        for (Goods goods : favoriteGoods) {
            if (goods.isCheck()) {
                check.add(goods.getFavoriteId());
            }
        }
        return check;
    }

    @Override
    public void onActivityRestarted() {
        //页面重新显示时刷新收藏列表
        if (isAdded()) mViewModel.requestFavoriteGoodsList();
    }

    /**
     * Holds the fragment explicitly so click handlers can reach its activity, its checked-id list
     * and its recycler view.
     */
    class FavoriteGoodsAdapter extends RecyclerViewAdapter<FavoriteGoodsViewHolder, Goods> {
        final FavoriteGoodsFragment fragment;

        FavoriteGoodsAdapter(FavoriteGoodsFragment fragment, List<Goods> list) {
            super(list);
            this.fragment = fragment;
        }


        @Override
        public void onBindViewHolder(FavoriteGoodsViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Relies on the holder having tagged the checkbox with its Goods. In check mode a
            // click toggles the flag, pushes the new id list to the activity and redraws the row.
            // Otherwise it opens the dish detail by goods id. The row takes the same click, since
            // the checkbox is hidden outside check mode.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Goods data = (Goods) holder.checkBox.getTag();

                    if (fragment.getFavoriteActivity().isCheckMode()) {
                        data.setCheck(!data.isCheck());
                        fragment.getFavoriteActivity().updateCheckCount(fragment.getCheckCount());
                        // position is the value captured when this row was bound.
                        fragment.mRecyclerView.getAdapter().notifyItemChanged(position);
                    } else {
                        DishesDetailActivity.start(fragment.getLifecycleActivity(), data.getId());
                    }
                }
            };
            holder.checkBox.setOnClickListener(listener);
            holder.itemView.setOnClickListener(listener);
        }
    }


}
