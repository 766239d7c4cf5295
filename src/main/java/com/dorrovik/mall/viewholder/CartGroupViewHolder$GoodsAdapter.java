/*
 * Binds the goods rows of one merchant group in the cart. Each bind copies the group's merchant
 * id, status and order status from netCart onto the row holder and hands it the cart's view model.
 * It then wires the row's controls back to the owning CartGroupViewHolder: the row click goes
 * through the click-tracking aspect to the group holder, and the check boxes and amount view
 * report into it so it can recompute the total price.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.CartGoods;
import com.dorrovik.mall.entity.data.NetCart;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartGroupViewHolder$GoodsAdapter extends RecyclerViewAdapter<CartGoodsViewHolder, CartGoods> {
    final CartGroupViewHolder groupHolder;
    final NetCart netCart;
    /**
     * Description of the contentLayout.setOnClickListener call, built once when the class loads
     * and shared by every join point made in onBindViewHolder.
     */
    private static JoinPoint.StaticPart staticPart0;

    static {
        // Must run before any bind, since makeJP reads staticPart0.
        CartGroupViewHolder$GoodsAdapter.initJoinPoints();
    }

    CartGroupViewHolder$GoodsAdapter(final CartGroupViewHolder groupHolder, final List<CartGoods> list, final NetCart netCart) {
        super(list);
        this.groupHolder = groupHolder;
        this.netCart = netCart;
    }

    @Override
    public void onBindViewHolder(final CartGoodsViewHolder holder, final int position) {
        try {
            holder.setMerchantId(netCart.getMerchantId());
            // The group holder keeps only the most recently bound row holder; each bind overwrites
            // it.
            this.groupHolder.holder = holder;
            holder.setCartViewModel(this.groupHolder.cartView.getCartViewModel());
            holder.setStatus(netCart.getStatus());
            holder.setOrderStatus(netCart.getOrderStatus());
            super.onBindViewHolder(holder, position);
            final ConstraintLayout contentLayout = holder.contentLayout;
            final View.OnClickListener onClickListener = this.groupHolder;
            // The listener is not set directly: the call is packed into a closure and passed to
            // the aspect, and the listener is installed only when that closure runs
            // setOnClickListener_aroundBody0.
            final JoinPoint joinPoint = Factory.makeJP(staticPart0, this, contentLayout, onClickListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CartGroupViewHolder$GoodsAdapter$AjcClosure1(new Object[] { this, contentLayout, onClickListener, joinPoint }).linkClosureAndJoinPoint(4112), onClickListener);
            final CheckBox checkBox = holder.itemView.findViewById(R.id.checkBox);
            final CheckBox deleteCheckBox = holder.itemView.findViewById(R.id.deleteCheckBox);
            // Both boxes find their item through the view's tag, not the position, so a recycled
            // row acts on the item it is tagged with; an untagged box changes nothing.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                final CartGoods data = (CartGoods) buttonView.getTag();
                if (data != null) {
                    data.setCheck(buttonView.isChecked());
                    this.groupHolder.updateTotalPrice();
                }
            });
            // Same pattern for delete mode: marks the item for deletion instead of purchase, then
            // recomputes the total.
            deleteCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    final CartGoods data = (CartGoods)buttonView.getTag();
                    if (data != null) {
                        data.setDeleteCheck(buttonView.isChecked());
                        CartGroupViewHolder$GoodsAdapter.this.groupHolder.updateTotalPrice();
                    }
                }
            });
            // Amount changes go to the group's shared listener, not a per-row one.
            holder.amountView.addListener(this.groupHolder.mAmountChangeListener);
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves the method as it is; rethrow never
            // returns, and the throw only makes the catch block end in a throw for Java's flow
            // rules.
            throw rethrow(t);
        }
    }

    private static void initJoinPoints() {
        final Factory factory;
        // Records a method-call join point for
        // ConstraintLayout.setOnClickListener(View.OnClickListener) returning void.
        staticPart0 = (factory = new Factory("CartGroupViewHolder.java", CartGroupViewHolder$GoodsAdapter.class)).makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "androidx.constraintlayout.widget.ConstraintLayout", "android.view.View$OnClickListener", "l", "", "void"), 219);
    }

    /**
     * The plain body the closure replays: installs listener on layout; adapter and joinPoint are
     * passed along but not used here.
     */
    static final void setOnClickListener_aroundBody0(final CartGroupViewHolder$GoodsAdapter adapter, final ConstraintLayout layout, final View.OnClickListener listener, final JoinPoint joinPoint) {
        layout.setOnClickListener(listener);
    }

    // Rethrows anything raised by the around advice without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none.
        throw (T) thrown;
    }
}
