/*
 * Fills one recommended-shop row: setData loads the shop image and optional tag icon, shows the
 * name, a rating or new-store label, monthly sales, the distance from the user's home location,
 * and two nested horizontal lists for products and discounts. The store's business and order
 * status choose the overlay (closed with business hours, busy with a resume time, or none) and
 * also decide whether taps on the row or on a product open ShopActivity. The constructor already
 * reads recommendShopGoodsList, so the annotated fields must be bound by the time the superclass
 * constructor returns.
 */
package com.dorrovik.mall.viewholder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.tracker.EventUploadUtils;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dratevo.lanriza.mapskit.util.MapUtil;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.CodeUtil;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

public class TakeawayRecommendShopItemViewHolder extends RecyclerViewHolder<RecommendShop> {

    @BindView(R.id.icon)
    ShapeableImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.ivNewMerchant)
    ImageView ivNewMerchant;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.discountsView)
    HRecyclerView discountsView;
    @BindView(R.id.shopLayout)
    View shopLayout;
    @BindView(R.id.recommendShopGoodsList)
    HRecyclerView recommendShopGoodsList;
    @BindView(R.id.mask)
    ImageView mask;
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_busy_content)
    TextView tv_busy_content;

    /**
     * The item decoration is added once per holder here rather than in setData, so rebinding a
     * recycled holder does not stack extra decorations on the product list.
     */
    public TakeawayRecommendShopItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_shop_recommend);
        IItemDecoration itemDecoration = new IItemDecoration();
        itemDecoration.addConfig(0, 0, itemView.getResources().getDimensionPixelSize(R.dimen.dp_30), 0);
        recommendShopGoodsList.addItemDecoration(itemDecoration);
    }

    @Override
    public void setData(RecommendShop recommendShop) {
        // The URL gets a resize query asking for a 500x300 image, and the request is sized to the
        // icon's current laid-out width and height.
        Glide.with(icon).load(recommendShop.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500").apply(new RequestOptions()
                .placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img)
                .override(icon.getWidth(), icon.getHeight())).into(icon);
        // Visibility is set on both branches so a recycled row that showed a tag hides it when the
        // new shop has none.
        ivNewMerchant.setVisibility(TextUtils.isEmpty(recommendShop.getStoreTagIcon()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(recommendShop.getStoreTagIcon())) {
            Glide.with(ivNewMerchant).applyDefaultRequestOptions(new RequestOptions()
                    .placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img)).load(recommendShop.getStoreTagIcon()).into(ivNewMerchant);
        }
        name.setText(recommendShop.getName());
        /*
        1.显示月销量
         */
        if (recommendShop.getShowSaleNum() == 1) {
            status.setVisibility(View.VISIBLE);
        } else {
            status.setVisibility(View.GONE);
        }
        // The sales text is set even when the view is hidden; only a getShowSaleNum() of exactly 1
        // shows it, and any other value hides it.
        status.setText(getString(R.string.month_count_sale, recommendShop.getMonthOrderNum()));
        if (recommendShop.isNewStore()) {
            rate.setText(getString(R.string.new_merchant));
        } else {
            // Rounds the stars to one decimal, e.g. 4.66 becomes "4.7"; String.format uses the
            // default locale, so the separator may be a comma.
            rate.setText(String.format("%.1f", recommendShop.getStars()));
        }
        // The listener is replaced on every bind and captures this shop. The tap event is always
        // uploaded, but the shop opens only when business status is 1 and order status is not 0,
        // i.e. open and not busy.
        shopLayout.setOnClickListener(v -> {
            EventUploadUtils.eventHomeRecommendShop(recommendShop, getBindingAdapterPosition());
            if (recommendShop.getStoreBusinessStatus() == 1 && recommendShop.getStoreOrderStatus() != 0) {
                ShopActivity.start(itemView.getContext(), recommendShop.getId());
            }

        });
        // A fresh adapter is built on each bind. Each product's click repeats the same open/busy
        // check as the row and also passes the product id at the bound position i.
        RecyclerViewAdapter<RecommendShopGoodsViewHolder, DeliveredGoods> adapter = new RecyclerViewAdapter<RecommendShopGoodsViewHolder, DeliveredGoods>(recommendShop.getProductList()) {
            @Override
            public void onBindViewHolder(@NonNull RecommendShopGoodsViewHolder holder, final int i) {
                super.onBindViewHolder(holder, i);
                holder.itemView.setOnClickListener(v -> {
                    EventUploadUtils.eventHomeRecommendShop(recommendShop, getBindingAdapterPosition());
                    if (recommendShop.getStoreBusinessStatus() == 1 && recommendShop.getStoreOrderStatus() != 0) {
                        ShopActivity.start(itemView.getContext(), recommendShop.getId(), getData(i).getId());
                    }
                });
            }
        };
        recommendShopGoodsList.setAdapter(adapter);
        // A null result from the formatter hides the distance view; any other string is shown.
        LbsPoint me = DataStore.getInstance().getMe().getHomeLocation();
        String s = MapUtil.getMeterBetweenPointsWithFormat(itemView.getContext(), me, new LbsPoint(recommendShop.getLatitude(), recommendShop.getLongitude()));
        if (s == null) {
            distance.setVisibility(View.GONE);
        } else {
            distance.setText(s);
            distance.setVisibility(View.VISIBLE);
        }
        // An empty discount list hides the strip; otherwise a new adapter over the discounts is
        // attached on each bind.
        if (CodeUtil.isEmpty(recommendShop.getDiscounts())) {
            discountsView.setVisibility(View.GONE);
        } else {
            discountsView.setVisibility(View.VISIBLE);
            RecyclerViewAdapter<DiscountViewHolder, Discount> discountViewRecyclerViewAdapter = new RecyclerViewAdapter<DiscountViewHolder, Discount>(recommendShop.getDiscounts()) {
            };
            discountsView.setAdapter(discountViewRecyclerViewAdapter);
        }
        // Any business status other than 1 is treated as closed.
        if (recommendShop.getStoreBusinessStatus() != 1) {
            /*
            商家停业
             */
            tv_mask.setText(R.string.merchant_close);
            tv_mask.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_closed));
            tv_mask.setPadding(0, 0, 10, 0);
            // Cleared first so a recycled row does not keep the previous shop's hours when this
            // shop has no business-time entries.
            tv_content.setText("");
            // Only the first business-time entry is used. Up to three ranges are joined with
            // newlines, e.g. "09:00-14:00\n17:00-22:00". A range is included only when its start
            // time is non-empty; the end time is not checked.
            if (recommendShop.getBusinessTimeDtos().size() > 0) {
                String text = "";
                if (!TextUtils.isEmpty(recommendShop.getBusinessTimeDtos().get(0).getStartTime1())) {
                    text = recommendShop.getBusinessTimeDtos().get(0).getStartTime1() + "-" + recommendShop.getBusinessTimeDtos().get(0).getEndTime1();
                }
                if (!TextUtils.isEmpty(recommendShop.getBusinessTimeDtos().get(0).getStartTime2())) {
                    text = text + "\n" + recommendShop.getBusinessTimeDtos().get(0).getStartTime2() + "-" + recommendShop.getBusinessTimeDtos().get(0).getEndTime2();
                }

                if (!TextUtils.isEmpty(recommendShop.getBusinessTimeDtos().get(0).getStartTime3())) {
                    text = text + "\n" + recommendShop.getBusinessTimeDtos().get(0).getStartTime3() + "-" + recommendShop.getBusinessTimeDtos().get(0).getEndTime3();
                }

                // If no range had a start time, the text stays empty and the hours line is left
                // blank instead of showing a format with nothing in it.
                if (TextUtils.isEmpty(text)) {
                    tv_content.setText("");
                } else {
                    tv_content.setText("" + String.format(getString(R.string.business_time), text));
                }
            }
            // Closed rows show the mask, the label and the hours, and hide the busy line.
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_busy_content.setVisibility(View.GONE);
        } else {
            Log.i("TAG", "setData: ===================" + recommendShop.getStoreOrderStatus() + "==================" + recommendShop.getName());
            /*
            商家接单状态  0 忙碌，其他 接单
             */
            if (recommendShop.getStoreOrderStatus() == 0) {
                tv_mask.setText(R.string.merchant_busy);
                tv_mask.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_busy));
                tv_mask.setPadding(0, 0, 35, 0);
                // The busy end time is formatted as HH:mm and put into the normal-order-receiving
                // message, telling when the shop takes orders again.
                tv_busy_content.setText("" + String.format(getString(R.string.normal_order_receiving), DateUtils.formatTime(recommendShop.getBusyEndTime(), "HH:mm")));
                // Busy rows show the mask and the resume-time line, and hide the business-hours
                // line.
                mask.setVisibility(View.VISIBLE);
                tv_mask.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                tv_busy_content.setVisibility(View.VISIBLE);

            } else {
                // Open shops that accept orders hide all four overlay views, which undoes any
                // overlay left from a previous bind.
                mask.setVisibility(View.GONE);
                tv_mask.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_busy_content.setVisibility(View.GONE);
            }
        }
    }


}
