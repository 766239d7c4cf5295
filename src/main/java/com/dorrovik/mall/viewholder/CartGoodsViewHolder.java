/*
 * Binds one cart line item into a row of a CartGroupVRecyclerView: setData fills in the text,
 * price, image and quantity, then sets the checkbox, the quantity stepper and the grey mask from
 * the status values passed to the setters and from the item's own status. The view model, status
 * and order status setters have to run before setData, because setData reads those fields. When an
 * item's status is not 1, the listeners on its mask and row are cleared through the click-tracking
 * aspect, which receives each call as a closure plus a join point. Quantity changes come back
 * through onAmountChange, which updates the parent list and the group adapter.
 */
package com.dorrovik.mall.viewholder;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.ui.cart.CartGroupVRecyclerView;
import com.dorrovik.mall.ui.cart.TakeAwayCartView;
import com.dorrovik.mall.vm.CartViewModel;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CartGoodsViewHolder extends RecyclerViewHolder<CartGoods> implements AmountView.OnAmountChangeListener{

    /**
     * Static descriptions of the two setOnClickListener call sites, built once in the static block
     * and reused for every join point that setData creates.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.deleteCheckBox)
    CheckBox deleteCheckBox;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.imageView)
    ImageView imageView;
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
    @BindView(R.id.contentLayout)
    ConstraintLayout contentLayout;
    /**
     * Handed to the AmountView on every bind, so it has to be set before setData.
     */
    private CartViewModel cartViewModel;
    private long merchantId;
    /**
     * Row-level status: 0 hides the quantity stepper, and only 1 allows the checkbox to be
     * enabled.
     */
    private int status;
    /**
     * Must also equal 1 for the checkbox to be enabled.
     */
    private int orderStatus;
    /**
     * True when the parent view has no tag; outside manager mode it decides whether the select
     * checkbox and the sale price are shown.
     */
    boolean isCheckVisiable;
    private CartGroupVRecyclerView cartGroupVRecyclerView;

    static {
        initJoinPoints();
    }

    // Join point metadata for the click-tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("CartGoodsViewHolder.java", CartGoodsViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout",
                "android.view.View$OnClickListener", "l", "", "void"), 109);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 110);
    }

    /**
     * The parent must be a CartGroupVRecyclerView, or the cast throws ClassCastException; the
     * reference is kept for onAmountChange.
     */
    public CartGoodsViewHolder(ViewGroup viewGroup) {
        super(viewGroup, R.layout.adapter_item_cart_goods);
        isCheckVisiable = viewGroup.getTag() == null;
        cartGroupVRecyclerView = (CartGroupVRecyclerView)viewGroup;
    }

    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
    }

    public void setMerchantId(long merchantId){
        this.merchantId = merchantId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public void setData(CartGoods data) {

        // The tags let code that holds only these views reach this row's product id or its
        // CartGoods.
        contentLayout.setTag(data.getProductId());
        checkBox.setTag(data);
        deleteCheckBox.setTag(data);
        // Manager mode is a static flag shared by every holder, so all rows switch to the delete
        // checkbox together; that checkbox takes its state from isDeleteCheck instead of isCheck.
        if (TakeAwayCartView.isManagerMode){
            checkBox.setVisibility(View.GONE);
            deleteCheckBox.setVisibility(View.VISIBLE);
            deleteCheckBox.setChecked(data.isDeleteCheck());
        }else {
            checkBox.setVisibility(isCheckVisiable ? View.VISIBLE : View.GONE);
            checkBox.setChecked(data.isCheck());
            deleteCheckBox.setVisibility(View.GONE);
        }

        salePriceView.setVisibility(isCheckVisiable ? View.VISIBLE : View.GONE);
        titleView.setText(data.getProductName());
        descView.setText(CartGoods.convertAttributeValuesToString(data.getAttrValue()));
        priceView.setText(PriceFormatUtil.format(data.getPrice()));
        salePriceView.setPrice(data.getPrice());
        // A resize query is appended to the product picture URL, and the default image shows while
        // loading and on error.
        Glide.with(imageView).applyDefaultRequestOptions(
                new RequestOptions()
                        .placeholder(R.drawable.ic_default_img)
                        .error(R.drawable.ic_default_img)
        ).load(data.getProductPic() + "?x-oss-process=image/resize,h_300,w_500").into(imageView);
        amountView.setAmountText(data.getQuantity());
        // Registering this holder as the listener sends quantity changes to onAmountChange.
        amountView.bindCartGoods(cartViewModel , data);
        amountView.addListener(this);
        amountView.setInCart(true);
        Log.e("amountView",""+data.getId());
        // Manager mode uses INVISIBLE so the stepper keeps its space; outside it, status 0 removes
        // the stepper (GONE) and any other status shows it. Example: isManagerMode false and
        // status 2 gives VISIBLE.
        amountView.setVisibility(TakeAwayCartView.isManagerMode ? View.INVISIBLE : status == 0 ? View.GONE : View.VISIBLE);
        //如果商品不上架则将其置灰
        if (status == 1 && orderStatus == 1 && data.getStatus() == 1 && !amountView.isOutOfNumber()){
            // All four conditions must hold: status 1, orderStatus 1, item status 1, and a stepper
            // that is not out of number. For example, orderStatus 0 takes the else branch.
            checkBox.setEnabled(true);
        }else {
            // In the disabled case the box is also unchecked, which overrides the isCheck value
            // set above.
            checkBox.setEnabled(false);
            checkBox.setChecked(false);
        }
        // Any item status other than 1 shows the grey mask over the row.
        maskView.setVisibility(data.getStatus() == 1 ? View.INVISIBLE : View.VISIBLE);
        if (data.getStatus() != 1){
            // Clearing the listeners goes through the click-tracking aspect
            ConstraintLayout mask = maskView;
            // Each call builds a join point from the static part, with this holder, the mask as
            // target and a null listener as the only argument.
            JoinPoint maskPoint = Factory.makeJP(staticPart0, this, mask, (Object) null);
            // The aspect's around advice receives the closure; running it sets the mask's click
            // listener to null.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new CartGoodsViewHolder$AjcClosure1(new Object[]{this, mask, null, maskPoint}).linkClosureAndJoinPoint(4112),
                    null);
            // The same is done for the row's itemView, using the View closure.
            View item = itemView;
            JoinPoint itemPoint = Factory.makeJP(staticPart1, this, item, (Object) null);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new CartGoodsViewHolder$AjcClosure3(new Object[]{this, item, null, itemPoint}).linkClosureAndJoinPoint(4112),
                    null);
        }

    }

    /**
     * These are the bodies the closures call; only the target and the listener are used, while the
     * holder and join point parameters are ignored.
     */
    static final void setOnClickListener_aroundBody0(CartGoodsViewHolder holder, ConstraintLayout layout,
            View.OnClickListener listener, JoinPoint point) {
        layout.setOnClickListener(listener);
    }

    static final void setOnClickListener_aroundBody2(CartGoodsViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Records the group's position in the parent list. When the quantity reaches 0, it tells the
     * group adapter that this row was removed and that the rows from mPosition onward changed.
     */
    @Override
    public void onAmountChange(AmountView view, int amount) {
        cartGroupVRecyclerView.getParentRecyclerView().setClickIndex(cartGroupVRecyclerView.getPosition());
        if (amount == 0){
            cartGroupVRecyclerView.getAdapter().notifyItemRemoved(mPosition);
            cartGroupVRecyclerView.getAdapter().notifyItemRangeChanged(mPosition, cartGroupVRecyclerView.getAdapter().getItemCount());
        }
    }
}
