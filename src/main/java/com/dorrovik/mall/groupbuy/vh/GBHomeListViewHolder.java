/*
 * Binds one store card of the group-buy home list: image, name, star rating, per-capita amount,
 * intro, distance from the user's home location, and a nested list of up to two products. Tapping
 * the card opens the store details by store id. Each bind clears and refills the lists field, then
 * attaches a new adapter over it. A footer appears only when the store has more products than the
 * card shows.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.GroupBuyHomeList;
import com.dorrovik.mall.groupbuy.ui.GBStoreDetailsActivity;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class GBHomeListViewHolder extends RecyclerViewHolder<GroupBuyHomeList> {

    @BindView(R.id.icon)
    ShapeableImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.delivery)
    TextView delivery;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.item_foot)
    ConstraintLayout item_foot;
    /**
     * Cleared and refilled in setData on every bind, so it holds only the current store's
     * products.
     */
    private List<GroupBuyHomeList.GroupBuyList> lists = new ArrayList<>();
    RecyclerViewAdapter mAdapter;

    public GBHomeListViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_gb_home_list_item);
    }

    @Override
    public void setData(GroupBuyHomeList groupBuyHomeList) {
        GlideManager.displayImageCache(icon,groupBuyHomeList.getStorePic(),null);
        name.setText(groupBuyHomeList.getStoreName());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GBStoreDetailsActivity.startActivity(itemView.getContext(),groupBuyHomeList.getStoreId());
            }
        });
        // A star value of 0 hides both the rating and its icon. The text is still set below, so it
        // is current whenever it is shown.
        if (groupBuyHomeList.getStoreStar() == 0){
            rate.setVisibility(View.GONE);
            imageView1.setVisibility(View.GONE);
        }else {
            rate.setVisibility(View.VISIBLE);
            imageView1.setVisibility(View.VISIBLE);
        }
        rate.setText(groupBuyHomeList.getStoreStar() + "");
        // The capita string resource takes the formatted average amount and the currency unit as
        // its two format arguments.
        status.setText(itemView.getContext().getString(R.string.capita, PriceFormatUtil.format(groupBuyHomeList.getAverageMount()), CurrencyUnitUtil.getUnit()));
        // TextUtils.isEmpty is true for both null and "", so either one hides the intro line.
        if (TextUtils.isEmpty(groupBuyHomeList.getIntro())){
            delivery.setVisibility(View.GONE);
        }else {
            delivery.setVisibility(View.VISIBLE);
            delivery.setText(groupBuyHomeList.getIntro());
        }

        // A null result hides the distance. The store's coordinates are unboxed with
        // doubleValue(), so a null coordinate throws instead.
        String distanceStr = MapUtil.getGBMeterBetweenPointsWithFormat(DataStore.getInstance().getMe().getHomeLocation(),
                new LbsPoint(groupBuyHomeList.getLatitude().doubleValue(), groupBuyHomeList.getLongitude().doubleValue()));

        if (distanceStr == null){
            distance.setVisibility(View.GONE);
        }else {
            distance.setText(distanceStr);
            distance.setVisibility(View.VISIBLE);
        }

        // Show at most two products: one of each kind if both exist
        lists.clear();
        // For example, 3 group-buys and 2 purchases show the first of each. 3 group-buys and no
        // purchases show the first two group-buys. 0 and 0 leave the list empty.
        if (groupBuyHomeList.getGroupBuyVOList().size()>0 && groupBuyHomeList.getPurcharseList().size()>0){
            lists.add(groupBuyHomeList.getGroupBuyVOList().get(0));
            lists.add(groupBuyHomeList.getPurcharseList().get(0));
        }else {
            if (groupBuyHomeList.getGroupBuyVOList().size()>0){
                // The loop walks the whole list, but the i < 2 guard adds only indexes 0 and 1.
                for (int i = 0; i < groupBuyHomeList.getGroupBuyVOList().size(); i++) {
                    if (i < 2)lists.add(groupBuyHomeList.getGroupBuyVOList().get(i));
                }
            }else if (groupBuyHomeList.getPurcharseList().size()>0){
                for (int i = 0; i < groupBuyHomeList.getPurcharseList().size(); i++) {
                    if (i < 2)lists.add(groupBuyHomeList.getPurcharseList().get(i));
                }
            }
        }

        mAdapter = new RecyclerViewAdapter<GBHomeListProductViewHolder, GroupBuyHomeList.GroupBuyList>(lists) {
        };

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // Every branch above shows min(total, 2) products, so the footer appears exactly when some
        // are left out: 2 + 1 = 3 shows it, 1 + 1 = 2 hides it.
        if (groupBuyHomeList.getGroupBuyVOList().size() + groupBuyHomeList.getPurcharseList().size() > 2){
            item_foot.setVisibility(View.VISIBLE);
        }else {
            item_foot.setVisibility(View.GONE);
        }
    }
}
