/*
 * Binds goods rows into a two-type RecyclerView list: rows flagged as heads show a category title,
 * others show a goods card with price, image, cart amount control and discount. getItemViewType
 * picks the type, getLayoutId maps it to a layout, getHolder builds a ClassifyHolder that looks up
 * only that layout's views, and bindHolder fills them. Click listeners are not set directly but
 * handed to the tracking aspect inside closures that make the real setOnClickListener call. The
 * cart view model and shop id should be set before rows bind, since each goods bind reads them.
 */
package com.dorrovik.mall.widgets.linkrollingrecyclerview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.DeliveredGoods;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClassifyDetailAdapter extends RvAdapter<DeliveredGoods> {
    /**
     * Passed to every goods row's AmountView at bind time, so a row uses whatever model is set
     * when it binds.
     */
    private CartViewModel cartViewModel;
    /**
     * Stamped onto each goods object in bindHolder, so a change here only reaches rows bound
     * afterwards.
     */
    private long storeId;
    private SortDetailFragment sortDetailFragment;

    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
    }

    public ClassifyDetailAdapter(Context context, List<DeliveredGoods> list, RvListener listener) {
        super(context, list, listener);
    }


    @Override
    public int getItemViewType(int position) {
        // Type 0 is a category head and type 1 a goods row; the same numbers choose the layout in
        // getLayoutId and which views the holder looks up.
        return list.get(position).isHead() ? 0 : 1;
    }

    @Override
    protected RvHolder getHolder(View view, int viewType) {
        return new ClassifyHolder(view, viewType, listener);
    }

    public void setShopId(long shopId) {
        storeId = shopId;
    }

    public void setSortDetailFragment(SortDetailFragment sortDetailFragment) {
        this.sortDetailFragment = sortDetailFragment;
    }


    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.item_category_title : R.layout.adapter_item_goods;
    }

    public class ClassifyHolder extends RvHolder<DeliveredGoods> {
        /**
         * Static descriptions of the three listener calls, built once in preClinit and shared by
         * all holders; each bind makes a fresh join point from one of them.
         */
        private static JoinPoint.StaticPart maskClickPart;
        private static JoinPoint.StaticPart itemClickPart;
        private static JoinPoint.StaticPart detailClickPart;
        TextView tvSortName;
        ImageView ivAvatar;
        PriceView salePriceView;
        AmountView amountView;
        TextView priceView;
        TextView descView;
        CheckBox checkBox;
        ConstraintLayout maskView;
        TextView bottomGapView;
        TextView tvTitle;
        TextView tvDiscountStyle;
        TextView tv_scribing_price;

        static {
            preClinit();
        }

        // Join point descriptions for the click listener calls routed through the tracking aspect
        private static void preClinit() {
            Factory factory = new Factory("ClassifyDetailAdapter.java", ClassifyHolder.class);
            maskClickPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setOnClickListener",
                    "androidx.constraintlayout.widget.ConstraintLayout", "android.view.View$OnClickListener", "l", "",
                    "void"), 126);
            itemClickPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                    "android.view.View$OnClickListener", "l", "", "void"), 127);
            detailClickPart = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                    "android.view.View$OnClickListener", "l", "", "void"), 129);
        }

        public ClassifyHolder(View itemView, int viewType, RvListener listener) {
            super(itemView, viewType, listener);
            // A head holder finds only tvTitle and a goods holder only its card views, so the
            // other group stays null and must not be touched for that type.
            if (viewType == 0) {
                tvTitle = itemView.findViewById(R.id.tv_title);
            } else if (viewType == 1) {
                checkBox = itemView.findViewById(R.id.checkBox);
                priceView = itemView.findViewById(R.id.priceView);
                salePriceView = itemView.findViewById(R.id.salePriceView);
                ivAvatar = itemView.findViewById(R.id.imageView);
                tvSortName = itemView.findViewById(R.id.titleView);
                descView = itemView.findViewById(R.id.descView);
                amountView = itemView.findViewById(R.id.amountView);
                maskView = itemView.findViewById(R.id.maskView);
                bottomGapView = itemView.findViewById(R.id.bottomGapView);
                tvDiscountStyle = itemView.findViewById(R.id.tvDiscountStyle);
                tv_scribing_price = itemView.findViewById(R.id.tv_scribing_price);
            }
        }

        @Override
        public void bindHolder(DeliveredGoods deliveredGoods, int position) {
            // The tag is set first because the detail listener reads the goods from the clicked
            // view's tag, so a recycled row opens the goods it now shows.
            itemView.setTag(deliveredGoods);
            int type = ClassifyDetailAdapter.this.getItemViewType(position);
            switch (type) {
                case 0:
                    tvTitle.setText(deliveredGoods.getCategoryName());
                    break;
                case 1:
                    // The store id is written into the goods object before AmountView.bindGoods
                    // receives it.
                    deliveredGoods.setStoreId(storeId);
                    salePriceView.setPrice(deliveredGoods.getLowestPrice());
                    // The checkbox and price text exist in the layout but are hidden for every
                    // goods row.
                    checkBox.setVisibility(View.GONE);
                    priceView.setVisibility(View.GONE);

                    // A resize query asking for a 200 by 200 image is appended to the icon URL;
                    // the default drawable shows while loading and on error.
                    Glide.with(mContext).applyDefaultRequestOptions(new RequestOptions()
                            .placeholder(R.drawable.ic_default_img)
                            .error(R.drawable.ic_default_img))
                            .load(deliveredGoods.getIconUrl() + "?x-oss-process=image/resize,h_200,w_200")
                            .into(ivAvatar);
                    tvSortName.setText(deliveredGoods.getName());
                    // The description is hidden when null or empty, but its text is still set,
                    // which replaces text left by a recycled row.
                    descView.setVisibility(TextUtils.isEmpty(deliveredGoods.getDescription()) ? View.GONE : View.VISIBLE);
                    descView.setText(deliveredGoods.getDescription());
                    amountView.setTag(deliveredGoods);
                    amountView.bindGoods(cartViewModel, deliveredGoods, false);
                    // Status 1 hides the mask and makes the row open the detail page; any other
                    // status shows the mask and leaves no click action on the row.
                    maskView.setVisibility(deliveredGoods.getStatus() == 1 ? View.GONE : View.VISIBLE);
                    // Click listeners are set through the tracking aspect
                    if (deliveredGoods.getStatus() != 1) {
                        // Both calls in this branch pass a null listener, so a recycled holder
                        // keeps no detail listener from an earlier bind; each builds a join point,
                        // wraps holder, target, listener and join point in a closure, and gives it
                        // to the aspect.
                        ConstraintLayout mask = maskView;
                        JoinPoint maskPoint = Factory.makeJP(maskClickPart, this, mask, (Object) null);
                        AopAspect.aspectOf().setOnClickListenerAround(new ClassifyDetailAdapter$ClassifyHolder$AjcClosure1(
                                new Object[]{this, mask, null, maskPoint}).linkClosureAndJoinPoint(4112), null);
                        View item = itemView;
                        JoinPoint itemPoint = Factory.makeJP(itemClickPart, this, item, (Object) null);
                        AopAspect.aspectOf().setOnClickListenerAround(new ClassifyDetailAdapter$ClassifyHolder$AjcClosure3(
                                new Object[]{this, item, null, itemPoint}).linkClosureAndJoinPoint(4112), null);
                    } else {
                        View item = itemView;
                        // Opens the detail page for the id of the goods tagged on the clicked
                        // view, only when ClickUtils.isFastClick() returns true.
                        View.OnClickListener clickListener = v -> {
                            if (ClickUtils.isFastClick()) {
                                DishesDetailActivity.start(v.getContext(), ((DeliveredGoods) v.getTag()).getId());
                            }
                        };
                        // Here the listener goes both into the closure state and into the aspect's
                        // second argument, unlike the null-listener branch.
                        JoinPoint point = Factory.makeJP(detailClickPart, this, item, clickListener);
                        AopAspect.aspectOf().setOnClickListenerAround(new ClassifyDetailAdapter$ClassifyHolder$AjcClosure5(
                                new Object[]{this, item, clickListener, point}).linkClosureAndJoinPoint(4112), clickListener);
                    }
                    if (deliveredGoods.getDiscountFlag() == 1) {
                        tvDiscountStyle.setVisibility(View.VISIBLE);
                        tv_scribing_price.setVisibility(View.VISIBLE);
                        // OR-ing in the strike-through flag keeps the paint's other flags and
                        // leaves it set across repeated binds.
                        tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                        String discount;
                        // A discount with a fractional part prints as a float, a whole one as an
                        // integer: 8.5 has remainder 0.5 and prints 8.5, while 8.00 has remainder
                        // 0 and prints 8.
                        if (deliveredGoods.getDiscount().remainder(BigDecimal.ONE).floatValue() > 0f) {
                            discount = deliveredGoods.getDiscount().floatValue() + "";
                        } else {
                            discount = deliveredGoods.getDiscount().intValue() + "";
                        }
                        // For Chinese the number is followed by the discount sign string; other
                        // languages pass the same text to StringUtil.getDiscountPercent.
                        if (BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")) {
                            tvDiscountStyle.setText(discount + itemView.getContext().getString(R.string.discount_sign));
                        } else {
                            tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
                        }
                        // The struck-through price is the tax price with the currency unit in
                        // front.
                        tv_scribing_price.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(deliveredGoods.getTaxPrice()));
                    } else {
                        // Hiding both views when the flag is not 1 removes discount display left
                        // on a recycled row.
                        tvDiscountStyle.setVisibility(View.GONE);
                        tv_scribing_price.setVisibility(View.GONE);
                    }
                    bottomGapView.setText("");
                    // The gap shows only under the last item: in a list of 10 items it is visible
                    // at binding position 9.
                    bottomGapView.setVisibility(getBindingAdapterPosition() == getBindingAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
                    break;
            }
        }

        /**
         * Called from the first closure's run with the values it unpacked; only the layout and
         * listener take part in the call.
         */
        static final void setOnClickListener_aroundBody0(ClassifyHolder holder, ConstraintLayout layout,
                View.OnClickListener listener, JoinPoint point) {
            layout.setOnClickListener(listener);
        }

        /**
         * Body for the itemView call made for rows whose status is not 1, reached through the
         * third closure.
         */
        static final void setOnClickListener_aroundBody2(ClassifyHolder holder, View view,
                View.OnClickListener listener, JoinPoint point) {
            view.setOnClickListener(listener);
        }

        /**
         * Body for the itemView call that attaches the detail listener to status 1 rows, reached
         * through the fifth closure.
         */
        static final void setOnClickListener_aroundBody4(ClassifyHolder holder, View view,
                View.OnClickListener listener, JoinPoint point) {
            view.setOnClickListener(listener);
        }
    }
}
