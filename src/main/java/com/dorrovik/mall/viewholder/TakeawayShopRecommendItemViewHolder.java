/*
 * Fills one recommended-shop row of a list from a RecommendShop record and wires its tap. The
 * constructor picks a Chinese or other-language layout, and the matching binding class fills the
 * view fields. setData sets the currency unit, loads the icon and tag images with Glide, and
 * writes the name, rating, sales, per-capita spend, delivery terms, distance and intro. It also
 * builds a discount strip and shows a closed or busy overlay chosen from two status codes.
 * Visibility is set in both branches of each check because the same holder is reused for different
 * shops as the list scrolls.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.AppUtils;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.utils.Logger;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.HRecyclerView;

public class TakeawayShopRecommendItemViewHolder extends RecyclerViewHolder<RecommendShop> {
    @BindView(R.id.icon)
    ImageView mIv;
    @BindView(R.id.ivNewMerchant)
    ImageView ivNewMerchant;
    @BindView(R.id.delivery)
    TextView mTvDelivery;
    @BindView(R.id.name)
    TextView nameView;
    @BindView(R.id.rate)
    TextView rateView;
    @BindView(R.id.status)
    TextView statusView;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.tv_average_meal_time)
    TextView tv_average_meal_time;
    @BindView(R.id.discountsView)
    HRecyclerView discountsView;
    @BindView(R.id.lin_close_tip)
    LinearLayout linCloseTip;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_busy_content)
    TextView tv_busy_content;
    @BindView(R.id.tv_pay_name)
    TextView payName;
    @BindView(R.id.iv_tag)
    ImageView iv_tag;
    /**
     * Context of the parent list, used for resource string lookups that take format arguments.
     */
    Context mContext;

    /**
     * Picks the layout by comparing the app language to "zh": exactly "zh" gets the Chinese
     * layout, and any other value gets the _en layout. Both layouts must contain every id the
     * binding class looks up, or binding fails.
     */
    public TakeawayShopRecommendItemViewHolder(ViewGroup vg) {
        super(vg, BaseApplication.getInstance().getAppLanguage(BaseApplication.getInstance()).equals("zh") ?
                R.layout.adapter_scale_shop_recommend_item : R.layout.adapter_scale_shop_recommend_item_en);
        mContext = vg.getContext();
    }

    @Override
    public void setData(RecommendShop shop) {
        // Runs first so that every later CurrencyUnitUtil.getUnit call in this bind uses this
        // shop's currency.
        CurrencyUnitUtil.updateUnit(shop.getCurrencyName());
        // The appended query asks the image host for a 300 by 300 resize. The same drawable shows
        // while loading and replaces a failed load.
        Glide.with(mIv)
                .applyDefaultRequestOptions(new RequestOptions()
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img))
                .load(shop.getIconUrl() + "?x-oss-process=image/resize,h_300,w_300")
                .into(mIv);
        // The tag image shows only when the shop has a tag icon URL. Hiding it otherwise keeps a
        // previous shop's tag from lingering on a reused row.
        ivNewMerchant.setVisibility(TextUtils.isEmpty(shop.getStoreTagIcon()) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(shop.getStoreTagIcon())) {
            Glide.with(mIv)
                    .applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img))
                    .load(shop.getStoreTagIcon())
                    .into(ivNewMerchant);
        }

        // The online-pay label and its tag icon appear only when the flag equals 1 and the app is
        // not on the Google channel. The else branch hides both again for reused rows.
        if (shop.getSupportOnlinePay() == 1 && !AppUtils.isGoogleChannel(itemView.getContext())) {
            payName.setVisibility(View.VISIBLE);
            iv_tag.setVisibility(View.VISIBLE);
            payName.setText(TextUtils.isEmpty(shop.getSupportOnlinePayName()) ? "" : shop.getSupportOnlinePayName());
        } else {
            payName.setVisibility(View.GONE);
            iv_tag.setVisibility(View.GONE);
        }

        nameView.setText(shop.getName());
        tv_average_meal_time.setText(String.format(getString(R.string.item_average_meal_time), shop.getAverageChuCanTime()));
        Logger.d("shopName>>" + nameView.getText().toString() + ",star>" + shop.getStars());
        // New stores show a text label instead of a score. Otherwise the stars are printed with
        // one decimal, so 4.56 becomes "4.6".
        if (shop.isNewStore())
            rateView.setText(getString(R.string.new_merchant));
        else
            rateView.setText(String.format("%.1f", shop.getStars()));
        String saleNumTip = "";
        // When sales display is enabled (value 1), the monthly order count plus two spaces is put
        // before the per-capita spend text. Otherwise the spend text stands alone.
        if (shop.getShowSaleNum() == 1)
            saleNumTip = mContext.getString(R.string.month_count_sale, shop.getMonthOrderNum()) + "  ";
        else saleNumTip = "";
        statusView.setText(saleNumTip
                + mContext.getString(R.string.capita, PriceFormatUtil.format(shop.getAverageConsumption()), CurrencyUnitUtil.getUnit()));
        String deliveryTip;
        if (shop.getDeliverCost() > 0)
            deliveryTip = mContext.getString(R.string.delivery_cost, PriceFormatUtil.format(shop.getLeastOrderCost()), CurrencyUnitUtil.getUnit());
        else
            deliveryTip = mContext.getString(R.string.delivery_cost_free);
        // The text shown is the minimum-order condition with the shop's formatted price and
        // currency unit.
        deliveryTip = mContext.getString(R.string.delivery_conditions, PriceFormatUtil.format(shop.getLeastOrderCost()), CurrencyUnitUtil.getUnit());
        mTvDelivery.setText(String.format("%s %s", deliveryTip, ""));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is always reported with the row's adapter position, even when no screen
                // opens.
                EventUploadUtils.eventHomeRecommendShopItem(shop, getAbsoluteAdapterPosition());
                // A screen opens only for a shop that is open (business status 1) and taking
                // orders (order status not 0). Type 1 opens the supermarket screen, and any other
                // type opens the regular shop screen.
                if (shop.getStoreBusinessStatus() == 1
                        && shop.getStoreOrderStatus() != 0) {
                    if (shop.getType() == 1) {
                        SuperMainActivity.start(TakeawayShopRecommendItemViewHolder.this.itemView.getContext(), shop.getId());
                    } else {
                        ShopActivity.start(view.getContext(), shop.getId());
                    }
                }
            }
        });
        // An empty discount list hides the strip. Otherwise a new adapter over this shop's
        // discounts is set on each bind.
        if (CodeUtil.isEmpty(shop.getDiscounts())) discountsView.setVisibility(View.GONE);
        else {
            discountsView.setVisibility(View.VISIBLE);
            RecyclerViewAdapter<DiscountViewHolder, Discount> adapter = new RecyclerViewAdapter<DiscountViewHolder, Discount>(shop.getDiscounts()) {
            };
            discountsView.setAdapter(adapter);
        }

        // Distance is measured from the user's stored home location to the shop's coordinates. A
        // null formatted result hides the field.
        LbsPoint home = DataStore.getInstance().getMe().getHomeLocation();
        String distanceStr = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(),
                home,
                new LbsPoint(shop.getLatitude(), shop.getLongitude()));
        if (distanceStr == null) distance.setVisibility(View.GONE);
        else {
            distance.setText(distanceStr);
            distance.setVisibility(View.VISIBLE);
        }

        // Any business status other than 1 counts as closed. The overlay shows the closed label
        // and background, and the first business-time entry becomes the opening-hours text.
        if (shop.getStoreBusinessStatus() != 1) {
            tv_mask.setText(R.string.merchant_close);
            tv_mask.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_closed));
            tv_mask.setPadding(0, 0, 10, 0);

            // Cleared first so a recycled row shows no old hours when the shop has no time
            // entries.
            tv_content.setText("");
            if (shop.getBusinessTimeDtos().size() > 0) {
                String businessTimeTip = "";
                // Up to three ranges from the first entry are joined by newlines, and a range is
                // added only when its start time is non-empty. Starts 09:00 and 17:00 with ends
                // 14:00 and 22:00 give "09:00-14:00\n17:00-22:00".
                if (!TextUtils.isEmpty(shop.getBusinessTimeDtos().get(0).getStartTime1())) {
                    businessTimeTip = shop.getBusinessTimeDtos().get(0).getStartTime1() + "-" + shop.getBusinessTimeDtos().get(0).getEndTime1();
                }
                if (!TextUtils.isEmpty(shop.getBusinessTimeDtos().get(0).getStartTime2())) {
                    businessTimeTip = businessTimeTip + "\n" + shop.getBusinessTimeDtos().get(0).getStartTime2() + "-" + shop.getBusinessTimeDtos().get(0).getEndTime2();
                }
                if (!TextUtils.isEmpty(shop.getBusinessTimeDtos().get(0).getStartTime3())) {
                    businessTimeTip = businessTimeTip + "\n" + shop.getBusinessTimeDtos().get(0).getStartTime3() + "-" + shop.getBusinessTimeDtos().get(0).getEndTime3();
                }
                // If no range had a start time, the hours text stays empty rather than showing a
                // bare format string.
                if (TextUtils.isEmpty(businessTimeTip)) {
                    tv_content.setText("");
                } else {
                    tv_content.setText("" + String.format(getString(R.string.business_time), businessTimeTip));
                }
            }
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_busy_content.setVisibility(View.GONE);
        } else {
            // An open shop with order status 0 is busy. The overlay shows the busy label and the
            // time, formatted as HH:mm, when normal ordering resumes.
            if (shop.getStoreOrderStatus() == 0) {
                tv_mask.setText(R.string.merchant_busy);
                tv_mask.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_busy));
                // The right padding is 35 here and 10 in the closed state.
                tv_mask.setPadding(0, 0, 35, 0);
                tv_busy_content.setText("" + String.format(getString(R.string.normal_order_receiving), DateUtils.formatTime(shop.getBusyEndTime(), "HH:mm")));
                mask.setVisibility(View.VISIBLE);
                tv_mask.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                tv_busy_content.setVisibility(View.VISIBLE);
            } else {
                // The shop is open and taking orders, so every overlay view is hidden.
                mask.setVisibility(View.GONE);
                tv_mask.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_busy_content.setVisibility(View.GONE);
            }
        }
        // The intro line shows only when the intro text is non-empty.
        if (!TextUtils.isEmpty(shop.getIntro())) {
            tv_comment.setVisibility(View.VISIBLE);
            tv_comment.setText(shop.getIntro());
        } else {
            tv_comment.setVisibility(View.GONE);
        }
    }
}
