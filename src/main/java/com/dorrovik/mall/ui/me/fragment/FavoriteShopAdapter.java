/*
 * Binds favorite-shop rows and gives each row a click handler. In the favorites screen's check
 * mode, a click toggles that shop's check flag and reports the new selection. Outside check mode,
 * it opens the shop's page. The handler is not set directly: AopAspect's around advice receives a
 * FavoriteShopClickClosure holding the adapter, row view, listener and join point. Running that
 * closure makes the real setOnClickListener call.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.view.View;

import com.dorrovik.mall.entity.data.FavoriteShop;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.ui.me.viewholder.FavoriteShopViewHolder;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FavoriteShopAdapter extends RecyclerViewAdapter<FavoriteShopViewHolder, FavoriteShop> {
    /**
     * Static description of the setOnClickListener call site, from which each bind builds its join
     * point.
     */
    private static JoinPoint.StaticPart staticPart0 = null;

    /**
     * Owner fragment, used for the host activity, the list of checked ids and the recycler view to
     * redraw.
     */
    final FavoriteShopFragment fragment;

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static initializer, so staticPart0 is set before any row is bound.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FavoriteShopFragment.java", FavoriteShopAdapter.class);
        staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 78);
    }

    FavoriteShopAdapter(FavoriteShopFragment fragment, List datas) {
        super(datas);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(FavoriteShopViewHolder holder, int position) {
        try {
            super.onBindViewHolder(holder, position);
            View itemView = holder.itemView;
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with two shops already checked, tapping a third unchecked row sets
                    // its flag, pushes three favorite ids to the activity and redraws only the
                    // position captured when this row was bound.
                    if (fragment.getFavoriteActivity().isCheckMode()) {
                        holder.getItemData().setCheck(!holder.getItemData().isCheck());
                        fragment.getFavoriteActivity().updateCheckCount(fragment.getCheckCount());
                        fragment.mRecyclerView.getAdapter().notifyItemChanged(position);
                    } else {
                        // Shops of type 1 open SuperMainActivity; every other type opens
                        // ShopActivity. Both are keyed by the shop id.
                        if(holder.getItemData().getType() == 1){
                            SuperMainActivity.start(fragment.getLifecycleActivity(), holder.getItemData().getId());
                        }else {
                            ShopActivity.start(fragment.getLifecycleActivity(), holder.getItemData().getId());
                        }
                    }
                }
            };
            // The listener is registered through the tracking aspect
            JoinPoint joinPoint = Factory.makeJP(staticPart0, this, itemView, listener);
            // The order this, itemView, listener, joinPoint must match the indices
            // FavoriteShopClickClosure casts in run, or that cast fails with ClassCastException.
            Object[] args = {this, itemView, listener, joinPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new FavoriteShopClickClosure(args).linkClosureAndJoinPoint(4112), listener);
        } catch (Throwable thrown) {
            // Any throwable from binding or the aspect propagates unchanged; sneakyThrow never
            // returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Performs the actual registration when the closure runs; the adapter and join point are
     * accepted but not used here.
     */
    static final void setOnClickListener_aroundBody0(FavoriteShopAdapter adapter, View view, View.OnClickListener listener,
            JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so a checked exception passes through without
        // being wrapped.
        throw (T) thrown;
    }
}
