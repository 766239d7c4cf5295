/*
 * Fills one recommended-shop card from a RecommendShop: icon, names, monthly sales, rating, a
 * banner picked by app language, a nested goods list and a closed or busy overlay. The constructor
 * inflates adapter_brand_shop and decorates the goods list once.
 * TakeawayBrandShopItemViewHolder_ViewBinding fills the view fields. setData runs on every bind
 * and replaces the click listeners, the goods adapter and all overlay visibilities, so a recycled
 * holder keeps no state from the shop it showed before. Business status 1 with order status not 0
 * is the one case in which taps open the shop and the overlay stays hidden.
 */
package com.dorrovik.mall.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateUtils;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.IItemDecoration;

public class TakeawayBrandShopItemViewHolder extends RecyclerViewHolder<RecommendShop> {
    @BindView(R.id.icon)
    ShapeableImageView icon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.imageView1)
    ImageView imageView1;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.subName)
    TextView subName;
    @BindView(R.id.discountsView)
    HRecyclerView discountsView;
    @BindView(R.id.shopLayout)
    View shopLayout;
    @BindView(R.id.recommendShopGoodsList)
    HRecyclerView recommendShopGoodsList;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.mask)
    ImageView mask;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_mask)
    TextView tv_mask;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_content)
    TextView tv_content;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_busy_content)
    TextView tv_busy_content;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tv_supermarket_des)
    TextView tv_supermarket_des;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.top_bg)
    ImageView top_bg;

    /**
     * The decoration is added here, not in setData, because each addItemDecoration call stacks
     * another decoration, so adding it on every rebind would multiply the spacing.
     */
    public TakeawayBrandShopItemViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.adapter_brand_shop);
        IItemDecoration iItemDecoration = new IItemDecoration();
        iItemDecoration.addConfig(0, 0, itemView.getResources().getDimensionPixelSize(R.dimen.dp_30), 0);
        recommendShopGoodsList.addItemDecoration(iItemDecoration);
    }

    @Override
    public void setData(RecommendShop data) {
        // The URL gets an image-resize query asking for 200x200, and the default image serves as
        // both placeholder and error image.
        Glide.with(icon).load(data.getIconUrl() + "?x-oss-process=image/resize,h_200,w_200").apply(new RequestOptions().placeholder(R.drawable.ic_default_img)
                .error(R.drawable.ic_default_img).override(icon.getWidth(), icon.getHeight())).into(icon);
        subName.setText(data.getSubTitle());
        // subName always gets the subtitle, but tv_supermarket_des is shown only when it is
        // non-empty and is otherwise set to GONE so it takes no space.
        if (!TextUtils.isEmpty(data.getSubTitle())) {
            tv_supermarket_des.setVisibility(View.VISIBLE);
            tv_supermarket_des.setText(data.getSubTitle());
        } else {
            tv_supermarket_des.setVisibility(View.GONE);
        }
        name.setText(data.getName());
        status.setText(getString(R.string.month_count_sale, data.getMonthOrderNum()));
        // One decimal place in the default locale, so 4.56 becomes "4.6", and some locales show a
        // comma instead.
        rate.setText(String.format("%.1f", data.getStars()));
        // Only the language code "zh" selects bg_supermaket_top; every other language gets the _en
        // drawable.
        top_bg.setImageResource(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh") ? R.drawable.bg_supermaket_top : R.drawable.bg_supermaket_top_en);
        // The banner and the shop area both open SuperMainActivity with the same status check, and
        // each bind replaces the listener so it captures the current shop.
        top_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getStoreBusinessStatus() == 1 && data.getStoreOrderStatus() != 0) {
                    SuperMainActivity.start(itemView.getContext(), data.getId());
                }
            }
        });
        shopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getStoreBusinessStatus() == 1 && data.getStoreOrderStatus() != 0) {
                    SuperMainActivity.start(itemView.getContext(), data.getId());
                }
            }
        });

        // A new adapter is built per bind because the shop is a final field of the adapter;
        // passing this supplies the context for item taps.
        BrandShopGoodsAdapter goodsAdapter = new BrandShopGoodsAdapter(this, data.getProductList(), data);
        recommendShopGoodsList.setAdapter(goodsAdapter);
        // The branch order matters: a shop whose business status is not 1 shows the closed overlay
        // even if its order status is 0, and the busy overlay appears only when business status is
        // 1.
        if (data.getStoreBusinessStatus() != 1) {
            tv_mask.setText(R.string.merchant_close);
            tv_mask.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_closed));
            tv_mask.setPadding(0, 0, 10, 0);
            // Only the first business-time entry is read. Up to three start-end ranges are
            // appended, each only when its start time is non-empty: "09:00"/"12:00" and
            // "14:00"/"20:00" with no third start give "09:00-12:00\n14:00-20:00".
            if (data.getBusinessTimeDtos().size() > 0) {
                String defaultTime = "";
                if (!TextUtils.isEmpty(data.getBusinessTimeDtos().get(0).getStartTime1())) {
                    defaultTime = data.getBusinessTimeDtos().get(0).getStartTime1() + "-" + data.getBusinessTimeDtos().get(0).getEndTime1();
                }
                if (!TextUtils.isEmpty(data.getBusinessTimeDtos().get(0).getStartTime2())) {
                    defaultTime += "\n" + data.getBusinessTimeDtos().get(0).getStartTime2() + "-" + data.getBusinessTimeDtos().get(0).getEndTime2();
                }
                if (!TextUtils.isEmpty(data.getBusinessTimeDtos().get(0).getStartTime3())) {
                    defaultTime += "\n" + data.getBusinessTimeDtos().get(0).getStartTime3() + "-" + data.getBusinessTimeDtos().get(0).getEndTime3();
                }
                // With no ranges the text is cleared instead of showing the business_time format
                // with an empty value.
                if (TextUtils.isEmpty(defaultTime)) {
                    tv_content.setText("");
                } else {
                    tv_content.setText("" + String.format(getString(R.string.business_time), defaultTime));
                }
            } else {
                tv_content.setText("");
            }
            // Every branch sets all four overlay views, because a recycled holder would otherwise
            // keep the visibility from its previous shop.
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_busy_content.setVisibility(View.GONE);
        } else if (data.getStoreOrderStatus() == 0) {
            tv_mask.setText(R.string.merchant_busy);
            tv_mask.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.ic_shop_busy));
            tv_mask.setPadding(0, 0, 35, 0);
            // The busy end time is formatted as HH:mm by DateUtils and inserted into the
            // normal_order_receiving string.
            tv_busy_content.setText("" + String.format(getString(R.string.normal_order_receiving),
                    DateUtils.formatTime(data.getBusyEndTime(), "HH:mm")));
            mask.setVisibility(View.VISIBLE);
            tv_mask.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            tv_busy_content.setVisibility(View.VISIBLE);
        } else {
            // When business status is 1 and order status is not 0, the whole overlay is hidden.
            mask.setVisibility(View.GONE);
            tv_mask.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_busy_content.setVisibility(View.GONE);
        }
    }
}
