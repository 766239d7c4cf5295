/*
 * Binds order rows inside OrderListDialog and gives every bound row a click listener, with the
 * listener registration passed through the tracking aspect. Each onBindViewHolder call first lets
 * the base adapter fill the holder. It then creates an OrderListItemClickListener that knows this
 * adapter and the row position. The aspect's around advice receives a closure whose run calls
 * setOnClickListenerBody, and that method makes the actual setOnClickListener call. The dialog
 * field is shared with the listener, which reads the dialog's callback and order data when a row
 * is tapped.
 */
package com.hyphenate.easeui.modules.dialog;

import android.view.View;

import com.hyphenate.easeui.adapter.OrderListViewHolder;
import com.hyphenate.easeui.entity.OrderListInfo;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderListAdapter extends RecyclerViewAdapter<OrderListViewHolder, OrderListInfo.ChatOrderInfoVoListBean> {
    /**
     * Describes the setOnClickListener call to the aspect; the static block fills it once, before
     * any adapter instance exists.
     */
    private static JoinPoint.StaticPart itemClickStaticPart = null;
    final OrderListDialog dialog;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OrderListDialog.java", OrderListAdapter.class);
        itemClickStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 68);
    }

    OrderListAdapter(OrderListDialog dialog, List<OrderListInfo.ChatOrderInfoVoListBean> list) {
        super(list);
        this.dialog = dialog;
    }

    @Override
    public void onBindViewHolder(OrderListViewHolder holder, int position) {
        try {
            super.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            // A new listener is created on every bind, so a recycled holder's view gets a listener
            // for its current position in place of the old one.
            OrderListItemClickListener orderViewListViewHolder = new OrderListItemClickListener(this, position);
            JoinPoint clickPoint = Factory.makeJP(itemClickStaticPart, this, itemView, orderViewListViewHolder);
            // 4112: closure flags expected by the woven around advice
            AopAspect.aspectOf().setOnClickListenerAround(
                    new OrderListAdapterClickClosure(new Object[]{this, itemView, orderViewListViewHolder, clickPoint})
                            .linkClosureAndJoinPoint(4112), orderViewListViewHolder);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword lets Java treat this branch as ending the
            // method, while the original throwable propagates unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Performs the registration that the around advice wraps; it is reached through
     * OrderListAdapterClickClosure.run with the values captured at bind time.
     */
    static final void setOnClickListenerBody(OrderListAdapter adapter, View view, View.OnClickListener listener,
            JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
