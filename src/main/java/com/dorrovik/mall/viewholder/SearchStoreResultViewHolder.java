/*
 * Binds one store search result into a row. The row shows the logo, tag icon, name, rating or
 * new-store text, a sales and spending summary, delivery terms, distance from the user's home
 * location, a product strip, a discount-label strip, and a closed or busy overlay. setData does
 * all of this work on every bind. It replaces decorations, layout managers, adapters and the click
 * listener so recycled rows show only the new store. The row click and the discount labels share
 * one open rule: business status 1 and order status not 0.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchStoreEntity;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.WxPayTagView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.IItemDecoration;

public class SearchStoreResultViewHolder extends RecyclerViewHolder<SearchStoreEntity> {
    @BindView(R.id.icon)
    ImageView mIv;
    @BindView(R.id.ivNewMerchant)
    ImageView ivNewMerchant;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.lab_recycleview)
    RecyclerView lab_recycleview;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.rate)
    TextView mTvRate;
    @BindView(R.id.status)
    TextView mTvStatus;
    @BindView(R.id.payName)
    WxPayTagView payName;
    @BindView(R.id.solgan)
    TextView mTvDelivery;
    @BindView(R.id.distance)
    TextView mTvDistance;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_busy_content)
    TextView tv_busy_content;
    /**
     * Adapter for the product strip, rebuilt on each bind that has products.
     */
    RecyclerViewAdapter adapter;
    /**
     * Adapter for the discount-label strip, rebuilt on each bind that has discounts.
     */
    RecyclerViewAdapter adapter1;
    /**
     * The container's context, captured at construction and used for the string lookups in
     * setData.
     */
    Context mContext;

    public SearchStoreResultViewHolder(@NonNull ViewGroup mContainer) {
        super(mContainer, R.layout.adapter_search_result_sale);
        this.mContext = mContainer.getContext();
    }


    View.OnClickListener mClick = new OnLoginClickListener() {
        @Override
        public void doClick(View v) {
            ShopActivity.start(v.getContext(), getItemData().getId());
        }
    };

    /**
     * Holds the entity from the most recent setData call.
     */
    private SearchStoreEntity shop;

    @Override
    public void setData(SearchStoreEntity data) {
        this.shop = data;
        // The online-pay tag appears only when the flag is 1 and the app is not on the Google
        // channel. A null or empty pay name is shown as an empty string.
        if (data.getSupportOnlinePay() == 1 && !AppUtils.isGoogleChannel(itemView.getContext())) {
            payName.setVisibility(View.VISIBLE);
            payName.setPayName(TextUtils.isEmpty(data.getSupportOnlinePayName()) ? "" : data.getSupportOnlinePayName());
        } else {
            payName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getIntro())) {
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText(data.getIntro());
        } else {
            tv_comment.setVisibility(View.GONE);
        }
        for (int i = 0; i < mRecyclerView.getItemDecorationCount(); i++) {
            mRecyclerView.removeItemDecorationAt(i);
        }
        // The tag image is loaded only when an icon URL exists. Otherwise the view stays hidden.
        ivNewMerchant.setVisibility(!TextUtils.isEmpty(data.getStoreTagIcon()) ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(data.getStoreTagIcon())) {
            Glide.with(ivNewMerchant).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)).load(data.getStoreTagIcon()).into(ivNewMerchant);
        }
        GlideManager.displayImageCache(mIv, data.getIconUrl(), null);
        mTvName.setText(data.getName());
        // New stores show a label in place of stars. Other stores show their stars with one
        // decimal, so 4.67 becomes "4.7".
        if (data.isNewStore()) {
            mTvRate.setText(getString(R.string.new_merchant));
        } else {
            mTvRate.setText(String.format("%.1f", data.getStars()));
        }

        // The monthly sales text and its two-space separator are added only when showSaleNum is 1.
        // Otherwise the status line holds just the per-capita spend.
        String saleCount = "";
        if (data.getShowSaleNum() == 1) {
            String monthCount = mContext.getString(R.string.month_count_sale, data.getMonthOrderNum());
            saleCount = monthCount + "  ";
        }
        String average = itemView.getResources().getString(R.string.capita, PriceFormatUtil.format(data.getAverageConsumption()), CurrencyUnitUtil.getUnit());
        mTvStatus.setText(saleCount + average);
        // Combines the minimum order cost with the currency unit, followed by the average meal
        // time, into a single delivery line.
        String delivery = mContext.getString(R.string.delivery_conditions, PriceFormatUtil.format(data.getLeastOrderCost()), CurrencyUnitUtil.getUnit());
        String time = mContext.getString(R.string.average_meal_time, data.getAverageChuCanTime());
        mTvDelivery.setText(delivery + "  " + time);

        // One decoration instance, offset by dp_20, is added to both the product strip and the
        // label strip.
        IItemDecoration decoration = new IItemDecoration();
        decoration.addConfig(0, 0, mRecyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.dp_20), 0);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        // A null or empty product list hides the strip. A new adapter is created for every bind
        // that has products.
        if (data.getProductList() != null && !data.getProductList().isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            adapter = new RecyclerViewAdapter<SearchStoreShopItemViewHolder, SearchStoreEntity.ProductListBean>(data.getProductList()) {
                @Override
                public void onViewAttachedToWindow(@NonNull SearchStoreShopItemViewHolder holder) {
                    super.onViewAttachedToWindow(holder);
                    holder.setStoreId(data.getId());
                    holder.setStoreBusinessStatus(data.getStoreBusinessStatus());
                    holder.setStoreOrderStatus(data.getStoreOrderStatus());
                    holder.setType(data.getType());
                }

                @Override
                public void onBindViewHolder(@NonNull SearchStoreShopItemViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
            mRecyclerView.setAdapter(adapter);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Removing index 0 until the count is zero clears every earlier decoration before the
        // shared one is added.
        while (lab_recycleview.getItemDecorationCount() > 0) {
            lab_recycleview.removeItemDecorationAt(0);
        }
        lab_recycleview.addItemDecoration(decoration);
        lab_recycleview.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), RecyclerView.HORIZONTAL, false));
        // The label strip is hidden when there are no discounts. Otherwise it receives a new
        // adapter that is tied to this holder and this entity.
        if (data.getDiscounts() != null && !data.getDiscounts().isEmpty()) {
            lab_recycleview.setVisibility(View.VISIBLE);
            adapter1 = new SearchStoreDiscountAdapter(SearchStoreResultViewHolder.this,data.getDiscounts(),data);
            lab_recycleview.setAdapter(adapter1);
        } else {
            lab_recycleview.setVisibility(View.GONE);
        }

        // Distance runs from the user's saved home location to the store's coordinates. A null
        // result hides the distance field.
        LbsPoint lbsPoint = DataStore.getInstance().getMe().getHomeLocation();
        String distance = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), lbsPoint, new LbsPoint(data.getLatitude(), data.getLongitude()));
        if (distance == null) {
            mTvDistance.setVisibility(View.GONE);
        } else {
            mTvDistance.setText(distance);
            mTvDistance.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind. The id is read from the current item at click
        // time, while the statuses come from the data bound here.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.getStoreBusinessStatus() == 1 && data.getStoreOrderStatus() != 0) {
                    if (data.getType() == 1) {
                        SuperMainActivity.start(v.getContext(), getItemData().getId());
                    } else {
                        ShopActivity.start(v.getContext(), getItemData().getId());
                    }
                    // Reports the tapped store together with this row's absolute position in the
                    // adapter.
                    EventUploadUtils.eventCateGoryItem(data,getAbsoluteAdapterPosition());
                }
            }
        });
        // Picks one of three overlay states. Business status other than 1 shows the closed overlay
        // with hours. Otherwise order status 0 shows the busy overlay with a resume time. Anything
        // else hides the overlay. Every branch sets all four overlay views, so a recycled row
        // keeps no stale state.
        if (data.getStoreBusinessStatus() != 1) {
            tv_mask.setText(R.string.merchant_close);
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_closed);
            tv_mask.setBackground(drawable);
            tv_mask.setPadding(0, 0, 10, 0);

            // Cleared first so that a closed store with no hours shows no leftover text from a
            // previous row.
            tv_content.setText("");
            // Only the first business-time entry is used. Up to three start-end periods are joined
            // by line breaks, so 09:00-14:00 and 17:00-21:00 become two lines.
            if (data.getBusinessTimeDtos().size() > 0) {
                String startTime = "";
               if(!TextUtils.isEmpty(data.getBusinessTimeDtos().get(0).getStartTime1())){
                   startTime =  data.getBusinessTimeDtos().get(0).getStartTime1() + "-" + data.getBusinessTimeDtos().get(0).getEndTime1();
               }
                if(!TextUtils.isEmpty(data.getBusinessTimeDtos().get(0).getStartTime2())){
                   startTime+= "\n"+data.getBusinessTimeDtos().get(0).getStartTime2() + "-" + data.getBusinessTimeDtos().get(0).getEndTime2();
                }
                if(!TextUtils.isEmpty(data.getBusinessTimeDtos().get(0).getStartTime3())){
                   startTime+= "\n"+data.getBusinessTimeDtos().get(0).getStartTime3() + "-" + data.getBusinessTimeDtos().get(0).getEndTime3();
                }
                // When none of the three start times is set, the content stays empty instead of
                // showing the business-time template.
                if(TextUtils.isEmpty(startTime)){
                    tv_content.setText("");
                }else{
                    tv_content.setText("" + String.format(getString(R.string.business_time),startTime));
                }
            }

            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_busy_content.setVisibility(View.GONE);
        } else if (data.getStoreOrderStatus() == 0) {
            tv_mask.setText(R.string.merchant_busy);
            Drawable drawable = itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_busy);
            tv_mask.setBackground(drawable);
            tv_mask.setPadding(0, 0, 35, 0);
            // The busy end time is formatted as HH:mm and inserted into the normal-order-receiving
            // string.
            tv_busy_content.setText("" + String.format(getString(R.string.normal_order_receiving),DateUtils.formatTime(data.getBusyEndTime(), "HH:mm")));


            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            tv_busy_content.setVisibility(View.VISIBLE);
        } else {
            mask.setVisibility(View.GONE);
            tv_mask.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_busy_content.setVisibility(View.GONE);
        }


    }


}
