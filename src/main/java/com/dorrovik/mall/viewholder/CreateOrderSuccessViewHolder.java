/*
 * Shows one created order in a list row: order number, creation time, store name and pay amount,
 * with a button that opens that order's detail screen. The button is hidden when the inherited
 * mCount is 1. Otherwise the button gets its click listener through the click-tracking aspect,
 * which is handed a closure that performs the real assignment. The static join point for that call
 * is built once, when the class loads.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.OrderInfo;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.DateUtils;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateOrderSuccessViewHolder extends RecyclerViewHolder<OrderInfo> {
    /**
     * Describes the button's setOnClickListener call site. The static block fills it before any
     * setData call can need it.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    @BindView(R.id.orderIdView)
    TextView orderIdView;
    @BindView(R.id.createOrderTimeView)
    TextView createOrderTimeView;
    @BindView(R.id.shopNameView)
    TextView shopNameView;
    @BindView(R.id.priceView)
    PriceView totalPrice;
    @BindView(R.id.tvOrderDetail)
    TextView btnViewOrder;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CreateOrderSuccessViewHolder.java", CreateOrderSuccessViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 49);
    }

    public CreateOrderSuccessViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_create_order_success_item);
    }

    @Override
    public void setData(OrderInfo orderInfo) {
        try {
            orderIdView.setText(orderInfo.getOrderSn());
            // The creation time is shown as year-month-day hours:minutes:seconds on a 24-hour
            // clock.
            createOrderTimeView.setText(DateUtils.formatTime(orderInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            shopNameView.setText(orderInfo.getStoreName());
            totalPrice.setPrice(orderInfo.getOrderPayAmount());
            // Only the inherited mCount decides the button: exactly 1 hides it, and any other
            // value shows it and attaches the listener.
            if (mCount == 1) {
                btnViewOrder.setVisibility(View.GONE);
            } else {
                btnViewOrder.setVisibility(View.VISIBLE);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures orderInfo, so a click opens the detail screen for
                        // the order that was bound when the listener was made.
                        OrderDetailActivity.start(itemView.getContext(), orderInfo.getOrderId());
                    }
                };
                // The listener is set through the click-tracking aspect
                JoinPoint point = Factory.makeJP(staticPart0, this, btnViewOrder, listener);
                // The closure's run reads these slots back by position, so their order must stay
                // as it is.
                Object[] state = {this, btnViewOrder, listener, point};
                AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderSuccessViewHolder$AjcClosure1(state)
                        .linkClosureAndJoinPoint(4112), listener);
            }
        } catch (Throwable thrown) {
            // Rethrows the original Throwable unchanged, without wrapping it in another exception.
            throw rethrow(thrown);
        }
    }

    /**
     * Performs the plain setOnClickListener call; it is reached when the closure's run is invoked.
     */
    static final void setOnClickListener_aroundBody0(CreateOrderSuccessViewHolder holder, TextView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Java infers T as RuntimeException at the call site, so checked exceptions pass through
     * without being declared. The caller's throw only satisfies flow analysis, because this method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
