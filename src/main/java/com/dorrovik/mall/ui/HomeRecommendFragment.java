/*
 * Shows a two-column grid of recommended goods for one ContentData section. The section arrives as
 * a serializable fragment argument and is read back in getInstanceBundle. Its sort type and
 * content ids then drive the goods request made in initView. The adapter is created only when that
 * request returns its list, so the grid has no adapter until then.
 */
package com.dorrovik.mall.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.http.HttpMethods;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.List;

public class HomeRecommendFragment extends BaseFragment {
    ContentData data;
    RecyclerViewAdapter mAdapter;

    /**
     * Returns null if building the fragment or its arguments throws, so callers get either a
     * configured fragment or null.
     */
    public static HomeRecommendFragment newInstance(ContentData contentData) {
        try {
            HomeRecommendFragment fragment = new HomeRecommendFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", contentData);
            fragment.setArguments(bundle);
            return fragment;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger.d("throwable>>" + throwable.getMessage());
        }
        return null;
    }

    @Override
    public void getInstanceBundle(Bundle bundle) {
        super.getInstanceBundle(bundle);
        // Uses the same "data" key as newInstance, and a bundle without that key leaves data null.
        data = (ContentData) bundle.getSerializable("data");
        if (data != null) {
            Logger.d("title>>" + data.getTitle());
        }
    }

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @Override
    public void initView(View view) {
        // Pixel offset of the dp_20 dimension, reused for all three decoration configs.
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp_20);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(padding, 0, 0, padding, 0);
        iItemDecoration.addConfig(padding, 0, 0, padding, 1);
        iItemDecoration.addConfig(0, 0, 0, padding);
        mRecyclerView.addItemDecoration(iItemDecoration);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        HttpMethods.getInstance().requestSelfStoresBySort(data.getSortType(), data.getContentIds(), new ZSubscriber<List<SimpleGoods>>() {
            @Override
            public void accept(List<SimpleGoods> data) throws Throwable {
                mAdapter = new GoodsRecommendAdapter(HomeRecommendFragment.this, data);
                mRecyclerView.setAdapter(mAdapter);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home_more;
    }
}
