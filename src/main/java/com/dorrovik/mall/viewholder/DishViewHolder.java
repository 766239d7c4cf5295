/*
 * Renders one Dishes item in a goods list: sale price, image, name, description, cart amount
 * control, a mask for items not in status 1, a discount badge with a struck-through original
 * price, and a bottom gap on the last row. Click listeners are not set directly. Each call is
 * packed into a closure together with a join point and handed to the tracking aspect's around
 * method, and the closure's run invokes the static body that calls setOnClickListener. The public
 * static fields cartViewModel, storeId and controlBottomTex are shared by all instances.
 */
package com.dorrovik.mall.viewholder;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.base.BaseApplication;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.CurrencyUnitUtil;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.utils.StringUtil;
import com.ttpai.track.AopAspect;

import java.math.BigDecimal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DishViewHolder extends RecyclerViewHolder<Dishes> {

    /**
     * Static descriptors of the three setOnClickListener call sites, built once in the static
     * initializer and combined with per-call data in Factory.makeJP.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.titleView)
    TextView tvSortName;
    @BindView(R.id.imageView)
    ShapeableImageView ivAvatar;
    @BindView(R.id.descView)
    TextView descView;
    @BindView(R.id.salePriceView)
    PriceView salePriceView;
    @BindView(R.id.priceView)
    TextView priceView;
    @BindView(R.id.amountView)
    AmountView amountView;
    @BindView(R.id.maskView)
    ConstraintLayout maskView;
    @BindView(R.id.tvDiscountStyle)
    TextView tvDiscountStyle;
    @BindView(R.id.tv_scribing_price)
    TextView tv_scribing_price;
    boolean isCheckVisiable;
    @BindView(R.id.bottomGapView)
    TextView bottomGapView;

    /**
     * Shared by every holder, so each bind hands the same cart model to amountView.bindGoods.
     */
    public static CartViewModel cartViewModel;
    public static long storeId;
    public static TextView controlBottomTex;

    static {
        initJoinPoints();
    }

    /**
     * Each static part records a method-call signature for setOnClickListener: the declaring type
     * (ConstraintLayout for the mask, View for the row), the listener parameter type and a void
     * return.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DishViewHolder.java", DishViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 91);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 92);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 94);
    }

    public DishViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_item_goods);
        // True only when the parent carries no tag; a tagged parent gives false.
        isCheckVisiable = parent.getTag() == null ? true : false;
    }


    @Override
    public void setData(Dishes data) {
        try {
            salePriceView.setPrice(data.getLowestPrice());
            // The checkbox and the plain price view are hidden on every bind, so only the sale
            // price, set to the lowest price, shows.
            checkBox.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
            // The placeholder and error images are the same default drawable, and the URL gets a
            // resize query for height and width 200.
            Glide.with(itemView.getContext()).applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_default_img)
                    .error(R.drawable.ic_default_img))
                    .load(data.getIconUrl() + "?x-oss-process=image/resize,h_200,w_200").into(ivAvatar);
            tvSortName.setText(data.getName());
            // TextUtils.isEmpty treats null and empty alike, so either one hides the description.
            descView.setVisibility(TextUtils.isEmpty(data.getDescription()) ? View.GONE : View.VISIBLE);
            descView.setText(data.getDescription());
            amountView.setTag(data);
            amountView.bindGoods(cartViewModel, data, false);
            // Status 1 is the normal case; any other value shows the mask and takes the first
            // listener branch below.
            maskView.setVisibility(data.getStatus() != 1 ? View.VISIBLE : View.GONE);
            // Click listeners are set through the tracking aspect
            if (data.getStatus() != 1) {
                // The mask and the whole row both get a null listener here, which clears any
                // listener a recycled holder kept from an earlier item in status 1.
                JoinPoint maskPoint = Factory.makeJP(staticPart0, this, maskView, (Object) null);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new DishViewHolder$AjcClosure1(new Object[]{this, maskView, null, maskPoint})
                                .linkClosureAndJoinPoint(4112), null);
                JoinPoint itemPoint = Factory.makeJP(staticPart1, this, itemView, (Object) null);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new DishViewHolder$AjcClosure3(new Object[]{this, itemView, null, itemPoint})
                                .linkClosureAndJoinPoint(4112), null);
            } else {
                // Opens the detail screen for the dish id only when ClickUtils.isFastClick()
                // returns true; the lambda captures data, so each bind makes a fresh listener.
                View.OnClickListener listener = v -> {
                    if (ClickUtils.isFastClick()) {
                        DishesDetailActivity.start(v.getContext(), data.getId());
                    }
                };
                // The listener goes into the join point and also serves as the aspect's second
                // argument. The closure state holds holder, view, listener and join point in the
                // order run reads them.
                JoinPoint itemPoint = Factory.makeJP(staticPart2, this, itemView, listener);
                AopAspect.aspectOf().setOnClickListenerAround(
                        new DishViewHolder$AjcClosure5(new Object[]{this, itemView, listener, itemPoint})
                                .linkClosureAndJoinPoint(4112), listener);
            }
            // At the last adapter position, for example position 9 of 10 items, this holder's gap
            // view becomes the shared controlBottomTex.
            if (getBindingAdapterPosition() == getBindingAdapter().getItemCount() - 1) {
                controlBottomTex = bottomGapView;
            }
            if(data.getDiscountFlag()==1){
                tvDiscountStyle.setVisibility(View.VISIBLE);
                tv_scribing_price.setVisibility(View.VISIBLE);

                // Adds the strike-through flag with a bitwise OR so other paint flags stay set;
                // the else branch only hides the view and leaves the flag in place.
                tv_scribing_price.getPaint().setFlags(tv_scribing_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                String discount;
                // A discount with a fractional part keeps it, so 8.5 gives "8.5". A whole value
                // drops its scale through intValue, so 8.00 gives "8".
                if(data.getDiscount().remainder(BigDecimal.ONE).floatValue()>0){
                    discount = data.getDiscount().floatValue()+"";
                }else{
                    discount = data.getDiscount().intValue()+"";
                }
                // For the zh language the number is followed by the discount_sign string; for any
                // other language StringUtil.getDiscountPercent formats it.
                if(BaseApplication.getInstance().getAppLanguage(itemView.getContext()).equals("zh")){
                    tvDiscountStyle.setText(discount + getString(R.string.discount_sign));
                }else {
                    tvDiscountStyle.setText(StringUtil.getDiscountPercent(discount));
                }
                // The struck-through label is the currency unit followed by the formatted tax
                // price.
                tv_scribing_price.setText(CurrencyUnitUtil.getUnit() + PriceFormatUtil.format(data.getTaxPrice()));
            }else {
                tvDiscountStyle.setVisibility(View.GONE);
                tv_scribing_price.setVisibility(View.GONE);
            }
            // The gap is visible only on the last row, so it follows the end of the list as items
            // change.
            bottomGapView.setVisibility(getBindingAdapterPosition() == getBindingAdapter().getItemCount() - 1 ? View.VISIBLE : View.GONE);
        } catch (Throwable throwable) {
            // Any throwable from binding, checked ones included, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * The three aroundBody methods hold the actual setOnClickListener calls, and the closures
     * invoke them with their unpacked state.
     */
    static final void setOnClickListener_aroundBody0(DishViewHolder holder, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(DishViewHolder holder, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody4(DishViewHolder holder, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable
        // propagates without a declared checked exception. The RuntimeException return type only
        // lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
