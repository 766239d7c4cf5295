/*
 * Binds a flat list of DeliveredGoods into two row kinds for a RecyclerView. Items flagged as head
 * become category title rows (view type 0), and every other item becomes a product card (view type
 * 1). getItemViewType picks the type, getLayoutId maps it to a layout, and ClassifyHolder looks up
 * only that layout's views and fills them in bindHolder. The owning fragment hands in the store id
 * and the fragment itself through setters. The store id is copied onto each product as it is
 * bound, so setShopId must run before binding for the right value to land.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;

import java.util.List;

public class TravelShopDetailAdapter extends RvAdapter<DeliveredGoods> {

    /**
     * Written onto each product via setStoreId at bind time; it stays 0 until setShopId is called.
     */
    private long storeId;
    private TravelSortDetailFragment sortDetailFragment;
    private CartViewModel cartViewModel;

    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
    }


    public TravelShopDetailAdapter(Context c, List<DeliveredGoods> list, RvListener listener) {
        super(c, list, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Head rows map to type 0 and products to type 1; getLayoutId and ClassifyHolder both rely
        // on this numbering.
        return !list.get(position).isHead() ? 1 : 0;
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }


    @Override
    protected int getLayoutId(int viewType) {
        int layoutId;
        switch (viewType) {
            case 0:
                layoutId = R.layout.item_category_title;
                break;
            case 1:
            // Any type other than 0 falls back to the product layout.
            default:
                layoutId = R.layout.adapter_item_travel_shop;
                break;

        }
        return layoutId;
    }

    public void setShopId(long storeId) {
        this.storeId = storeId;
    }

    public void setSortDetailFragment(TravelSortDetailFragment sortDetailFragment) {
        this.sortDetailFragment = sortDetailFragment;
    }

    public class ClassifyHolder extends RvHolder<DeliveredGoods> {

        /**
         * Only the fields for the holder's view type are looked up and the rest stay null, so a
         * title holder can only bind a title and a product holder only a product.
         */
        TextView tvTitle, tvSortName, tvTime, discount, tv_subscriber;
        PriceView salePriceView;
        ImageView ivAvatar;
        ConstraintLayout maskView;
        TextView bottomGapView;

        public ClassifyHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            switch (viewType) {
                case 0:
                    tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    salePriceView = itemView.findViewById(R.id.salePriceView);
                    ivAvatar = itemView.findViewById(R.id.imageView);
                    tvSortName = itemView.findViewById(R.id.titleView);
                    maskView = itemView.findViewById(R.id.maskView);
                    discount = itemView.findViewById(R.id.discount);
                    tv_subscriber = itemView.findViewById(R.id.tv_subscriber);
                    tvTime = itemView.findViewById(R.id.tv_time);
                    bottomGapView = itemView.findViewById(R.id.bottomGapView);
                    break;
            }
        }

        @Override
        public void bindHolder(DeliveredGoods sortBean, int position) {
            itemView.setTag(sortBean);
            // Recomputed from the item's head flag, so it takes the same branch the constructor
            // used for this row's type.
            int itemViewType = TravelShopDetailAdapter.this.getItemViewType(position);
            switch (itemViewType) {
                case 0:
                    tvTitle.setText(sortBean.getCategoryName());
                    break;
                case 1:
                    // An empty or null description hides the line instead of leaving a blank gap.
                    if (TextUtils.isEmpty(sortBean.getDescription())) {
                        tvTime.setVisibility(View.GONE);
                    } else {
                        tvTime.setVisibility(View.VISIBLE);
                        tvTime.setText(sortBean.getDescription());
                    }
                    // Type 1 items get the buy label and open GBDetailsActivity; every other type
                    // gets the subscriber label and opens DBDetailsActivity, which matches both
                    // click handlers below.
                    if (sortBean.getType() == 1) {
                        tv_subscriber.setText(mContext.getString(R.string.buy));
                    } else {
                        tv_subscriber.setText(mContext.getString(R.string.subscriber));
                    }
                    // Stamps the adapter's store id onto the item object itself, so anything
                    // holding this object afterwards sees it.
                    sortBean.setStoreId(storeId);

                    salePriceView.setPrice(sortBean.getLowestPrice());

                    // Placeholder and error share one default image, and the icon URL gets an
                    // image-resize query asking for a 200 by 200 version.
                    Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_default_img).error(R.drawable.ic_default_img)).load(sortBean.getIconUrl() + "?x-oss-process=image/resize,h_200,w_200").into(ivAvatar);

                    tvSortName.setText(sortBean.getName());

                    // The whole card navigates only when ClickUtils.isFastClick() returns true;
                    // the id is passed as a string, so id 42 becomes "42".
                    itemView.setOnClickListener(v -> {
                        if (!ClickUtils.isFastClick()) return;
                        if (sortBean.getType() == 1) {
                            GBDetailsActivity.startActivity(itemView.getContext(), sortBean.getId()+"");
                        } else {
                            DBDetailsActivity.startActivity(itemView.getContext(), sortBean.getId()+"");
                        }
                    });
                    float packageAmount = sortBean.getPackageAmount();

                    // Zero or negative package amounts hide the label. A value such as 5.5 shows
                    // the discount string with the currency unit, followed by PriceFormatUtil's
                    // rendering of 5.5.
                    if (packageAmount > 0) {
                        discount.setVisibility(View.VISIBLE);
                        discount.setText(mContext.getString(R.string.discount_aed, CurrencyUnitUtil.getUnit()) + PriceFormatUtil.format(sortBean.getPackageAmount()));
                    } else {
                        discount.setVisibility(View.GONE);
                    }
                    // Uses the same navigation as the card click, so tapping the button opens the
                    // same detail screen.
                    tv_subscriber.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!ClickUtils.isFastClick()) return;

                            if (sortBean.getType() == 1) {
                                GBDetailsActivity.startActivity(itemView.getContext(), sortBean.getId()+ "");
                            } else {
                                DBDetailsActivity.startActivity(itemView.getContext(), sortBean.getId() + "");
                            }
                        }
                    });
                    // The text is cleared so the gap view acts purely as spacing.
                    bottomGapView.setText("");
                    // Shown only on the last adapter row; with 10 rows, only position 9 gets the
                    // gap. A recycled holder hides it again when bound at any other position.
                    bottomGapView.setVisibility(getBindingAdapterPosition() == getBindingAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
                    break;
            }

        }
    }

}
