/*
 * Fills one favourited shop row from a FavoriteShop: icon, name, rating, sales and per-capita
 * spend, minimum order, distance from the user's home location, and a horizontal list of
 * discounts. The checkbox shows only while the hosting FavoriteActivity is in check mode, and its
 * state mirrors the item's check flag. Views with no data, such as distance or discounts, are
 * hidden rather than left blank.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.entity.data.FavoriteShop;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.viewholder.DiscountViewHolder;
import com.bumptech.glide.Glide;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.HRecyclerView;

public class FavoriteShopViewHolder extends RecyclerViewHolder<FavoriteShop> {

    @BindView(R.id.icon)
    ImageView mIv;
    @BindView(R.id.iv_location)
    ImageView iv_location;

    @BindView(R.id.delivery)
    TextView mTvDelivery;

    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.rate)
    TextView rateView;
    @BindView(R.id.status)
    TextView statusView;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.discountsView)
    HRecyclerView discountsView;

    public FavoriteShopViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_favorite_list_item);
    }

    @Override
    public void setData(FavoriteShop data) {
        Glide.with(mIv).load(data.getIconUrl()).into(mIv);
        nameView.setText(data.getName());
        Logger.d("shopName>>" + nameView.getText().toString() + ",star>" + data.getStars());
        // A new store shows a label instead of a star rating.
        if (data.isNewStore()) {
            rateView.setText(getString(R.string.new_merchant));
        } else {
            // Rounds to one decimal in the default locale, for example 4.56 becomes "4.6" and 4
            // becomes "4.0".
            rateView.setText(String.format("%.1f", data.getStars()));
        }

        String monthCountSale = "";
        // The sales count is shown only when the flag is exactly 1; the two trailing spaces
        // separate it from the per-capita text.
        if (data.getShowSaleNum() == 1) {
            monthCountSale = itemView.getResources().getString(R.string.month_count_sale, data.getMonthOrderNum()) + "  ";
        }
        // The amount is formatted and then paired with the current currency unit from
        // CurrencyUnitUtil.
        String capita = itemView.getResources().getString(R.string.capita, PriceFormatUtil.format(data.getAverageConsumption()), CurrencyUnitUtil.getUnit());
        statusView.setText(monthCountSale + capita);

        String deliveryCost = "";
        // A positive cost is formatted with the currency unit; zero or a negative cost uses the
        // free-delivery string.
        if (data.getDeliveryCost() > 0) {
            deliveryCost = itemView.getResources().getString(R.string.delivery_cost, PriceFormatUtil.format(data.getDeliveryCost()), CurrencyUnitUtil.getUnit());
        } else {
            deliveryCost = itemView.getResources().getString(R.string.delivery_cost_free);
        }
        String deliveryConditions = itemView.getResources().getString(R.string.delivery_conditions, PriceFormatUtil.format(data.getLeastOrderCost()), CurrencyUnitUtil.getUnit());
        mTvDelivery.setText(String.format("%s %s", deliveryConditions, ""));

        // The checkbox is GONE outside check mode, unlike the goods row, so the row collapses
        // around it.
        if (!((FavoriteActivity) itemView.getContext()).isCheckMode()) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(data.isCheck());
        }
        // The distance is measured from the stored home location, not from the device's current
        // position.
        LbsPoint homeLocation = DataStore.getInstance().getMe().getHomeLocation();
        String distanceText = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), homeLocation, new LbsPoint(data.getLatitude(), data.getLongitude()));
        // A null distance hides both the text and its location icon together.
        if (distanceText == null) {
            distance.setVisibility(View.GONE);
            iv_location.setVisibility(View.GONE);
        } else {
            distance.setText(distanceText);
            distance.setVisibility(View.VISIBLE);
            iv_location.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each bind, so a recycled row never keeps another shop's
        // discounts.
        if (CodeUtil.isEmpty(data.getDiscounts())) {
            discountsView.setVisibility(View.GONE);
        } else {
            discountsView.setVisibility(View.VISIBLE);
            RecyclerViewAdapter<DiscountViewHolder, Discount> adapter = new RecyclerViewAdapter<DiscountViewHolder, Discount>(data.getDiscounts()) {
            };
            discountsView.setAdapter(adapter);
        }

    }
}
