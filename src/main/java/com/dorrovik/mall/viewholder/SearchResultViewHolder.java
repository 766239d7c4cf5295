/*
 * Binds one shop search result to its row: icon, name, rating, sales and average spend text,
 * minimum-order text, distance from the user's home location, a horizontal list of the shop's
 * products, and discount tags laid out in a FlowLayout. Both the row and each product in the inner
 * list share one click listener, which opens the shop of whatever item is currently bound. A mask
 * covers the row when the business status is not 1. Because holders are recycled, setData rebuilds
 * the decoration, adapter and tags and sets each optional view's visibility on every call.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.entity.data.SearchShop;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.utils.DiscountUtil;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.IItemDecoration;

public class SearchResultViewHolder extends RecyclerViewHolder<SearchShop> {
    @BindView(R.id.icon)
    ImageView mIv;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.rate)
    TextView mTvRate;
    @BindView(R.id.status)
    TextView mTvStatus;
    @BindView(R.id.solgan)
    TextView mTvDelivery;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.distance)
    TextView mTvDistance;
    @BindView(R.id.flow)
    FlowLayout mFlowLayout;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    Context mContext;
    public SearchResultViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_search_result_sale);
        mContext = parent.getContext();
    }

    View.OnClickListener mClick = v -> {
        // getItemData() is read at tap time, not at bind time, so the id is that of the shop bound
        // when the click happens.
        ShopActivity.start(v.getContext(), getItemData().getId());
    };

    RecyclerViewAdapter adapter;
    @Override
    public void setData(SearchShop data) {

        // setData adds a new decoration every time, so earlier ones are removed by index first.
        for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
            mRecyclerView.removeItemDecorationAt(i);
        }
        GlideManager.displayImageCache(mIv, data.getIconUrl(), null);

        mTvName.setText(data.getName());
        // The rating keeps one decimal, for example 4.56 shows as "4.6".
        mTvRate.setText(String.format("%.1f", data.getStars()));
        // When getShowSaleNum() is 1 the monthly sale count and two spaces are placed before the
        // average spend text; any other value leaves that part empty.
        String desc = data.getShowSaleNum()==1?mContext.getString(R.string.month_count_sale, data.getMonthOrderNum())+"  ":"";
        mTvStatus.setText(desc+(itemView.getResources().getString(R.string.capita, PriceFormatUtil.format(data.getAverageConsumption()), CurrencyUnitUtil.getUnit())));
        String desc1 = mContext.getString(R.string.delivery_conditions, PriceFormatUtil.format(data.getLeastOrderCost()), CurrencyUnitUtil.getUnit());
        mTvDelivery.setText(desc1+"  ");
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(0, 0, mRecyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
        mRecyclerView.addItemDecoration(decoration);
        // The layout manager is created again on every bind, making the inner list scroll
        // horizontally.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // An empty or null product list hides the inner list instead of leaving the previous
        // shop's products visible.
        if (data.getProductList() == null || data.getProductList().isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter = new RecyclerViewAdapter<SearchShopGoodsItemViewHolder, Shop.Product>(data.getProductList()) {
                @Override
                public void onBindViewHolder(SearchShopGoodsItemViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // tapping a product opens the shop, same as tapping the shop row
                    holder.itemView.setOnClickListener(SearchResultViewHolder.this.mClick);
                }
            };
            mRecyclerView.setAdapter(adapter);
        }

        if (data.getDiscounts() == null || data.getDiscounts().isEmpty()) {
            mFlowLayout.setVisibility(View.GONE);
        } else {
            mFlowLayout.setVisibility(View.VISIBLE);
            // Tags from an earlier bind are removed before this shop's discounts are added.
            mFlowLayout.removeAllViews();
            mFlowLayout.setRowSpacing(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20));
            mFlowLayout.setChildSpacing(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20));
            for (int i = 0; i < data.getDiscounts().size(); i++) {
                Discount discount = data.getDiscounts().get(i);
                // Each tag is inflated with no parent and then added to the FlowLayout, with its
                // text taken from DiscountUtil.getDiscountName.
                TextView item = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.view_discount_item, null);
                item.setText(DiscountUtil.getDiscountName(mContext, discount));
                mFlowLayout.addView(item);
            }
        }
        LbsPoint locationPoint = DataStore.getInstance().getMe().getHomeLocation();
        String distance = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), locationPoint, new LbsPoint(data.getLatitude(), data.getLongitude()));
        // A null distance hides the view so a recycled row does not show the previous shop's
        // distance.
        if (distance == null){
            mTvDistance.setVisibility(View.GONE);
        }else {
            mTvDistance.setText(distance);
            mTvDistance.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(mClick);
        // Any business status other than 1 shows the mask image and its text.
        if (data.getStoreBusinessStatus() != 1) {
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            tv_mask.setVisibility(View.GONE);
        }
    }
}
