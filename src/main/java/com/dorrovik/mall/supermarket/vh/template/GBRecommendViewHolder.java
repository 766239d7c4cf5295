/*
 * Shows the recommendations for one content block, fetched by the first content item's id and the
 * user's home location. Each onBindView gives its request a new token. It then rebuilds the inner
 * list's decoration and adapter over the shared recommendEntityList. A callback touches that list
 * only while its token still matches the latest bind, so a late reply to an earlier bind of a
 * recycled holder is dropped.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.util.Log;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.Group;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.supermarket.entity.RecommendEntity;
import com.dorrovik.mall.widgets.BrowseViewHolder;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.widget.IItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GBRecommendViewHolder extends BrowseViewHolder<Group> {
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    private RecyclerViewAdapter<GBRecommendStyleItemViewHolder, RecommendEntity> mAdapter;
    private List<RecommendEntity> recommendEntityList = new ArrayList<>();
    /**
     * Counts binds; each request keeps the value from its start and compares it with this field
     * when it returns.
     */
    private int bindToken;

    public GBRecommendViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_recommend_style);
    }

    @Override
    public void onBindView(int position, Group data) {
        final int token = ++bindToken;
        try {
            LbsPoint point = DataStore.getInstance().getMe().getHomeLocation();
            // Both stay 0 when no home location is stored.
            double latitude = 0;
            double longitude = 0;
            if (point != null) {
                latitude = point.getLatitude();
                longitude = point.getLongitude();
            }
            // Only the first content entry is read, cast to ContentData; an empty list or a
            // missing user throws here, and the catch below handles it.
            HttpMethods.getInstance().getRecommend(((ContentData) data.getContentList().get(0)).getContentId(), latitude, longitude, new ZSubscriber<List<RecommendEntity>>() {
                @Override
                public void accept(List<RecommendEntity> list) throws Throwable {
                    if (list != null && token == bindToken) {
                        recommendEntityList.clear();
                        recommendEntityList.addAll(list);
                        // mAdapter is read when the reply arrives; once onBindView has finished,
                        // that is the adapter built below over this same list.
                        mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed request empties the list only for the latest bind; the failure is
                    // logged either way.
                    if (token == bindToken) {
                        recommendEntityList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    Log.i("TAG", "onError: ==================" + e);
                }
            });
        } catch (Exception e) {
            // If the request could not start, the inner list is left empty, and the adapter below
            // is still built.
            recommendEntityList.clear();
            Log.i("TAG", "GBRecommendViewHolder: ====================" + e);
        }
        for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
            mRecyclerView.removeItemDecorationAt(i);
        }
        // Adds one spacing decoration built from the dp_20 dimension.
        IItemDecoration itemDecoration = new IItemDecoration();
        itemDecoration.addConfig(0, 0, mRecyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
        mRecyclerView.addItemDecoration(itemDecoration);
        // A fresh adapter over the same recommendEntityList instance is set on each bind, so
        // callbacks that refresh mAdapter change what is displayed.
        mAdapter = new RecyclerViewAdapter<GBRecommendStyleItemViewHolder, RecommendEntity>(recommendEntityList) {};
        mRecyclerView.setAdapter(mAdapter);
    }

}
