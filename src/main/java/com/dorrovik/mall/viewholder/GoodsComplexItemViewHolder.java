/*
 * Shows one dish in a compound item: its picture, its name and its lowest price. Tapping the whole
 * row opens the dish's detail screen. The click listener is not set directly. setData builds a
 * join point and a SetOnClickListenerClosure, then hands both to AopAspect's around method.
 * Running that closure calls setOnClickListenerAroundBody, which is what attaches the listener to
 * itemView.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Dishes;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.GlideManager;
import com.lanriza.kit.widget.HRecyclerView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsComplexItemViewHolder extends RecyclerViewHolder<Dishes> {

    // Join point describing the setOnClickListener call, handed to the tracking aspect
    private static final JoinPoint.StaticPart SET_ON_CLICK_LISTENER_JOIN_POINT;

    static {
        // The static join-point description is built once per class and reused by every setData
        // call.
        Factory factory = new Factory("GoodsComplexItemViewHolder.java", GoodsComplexItemViewHolder.class);
        SET_ON_CLICK_LISTENER_JOIN_POINT = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 58);
    }

    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.priceView)
    PriceView mPriceView;
    @BindView(R.id.shopIconView)
    ImageView shopIconView;
    @BindView(R.id.shopNameView)
    TextView shopNameView;
    @BindView(R.id.discountRecyclerView)
    HRecyclerView discountRecyclerView;
    Context mContext;

    public GoodsComplexItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_goods_complex);
        mContext = parent.getContext();
    }

    @Override
    public void setData(Dishes data) {
        try {
            GlideManager.displayImageCache(mIv, data.getIconUrl(), null);
            mTv.setText(data.getName());
            mPriceView.setPrice(data.getLowestPrice());
            // The dish id comes from this bind's data, so each rebind replaces the row's listener
            // with one for the new dish.
            View.OnClickListener listener = v -> {
                DishesDetailActivity.start(v.getContext(), data.getId());
            };
            // Sets the click listener through the tracking aspect
            JoinPoint point = Factory.makeJP(SET_ON_CLICK_LISTENER_JOIN_POINT, this, itemView, listener);
            // This order must match SetOnClickListenerClosure.run, which casts index 0 to the
            // holder, 1 to the view, 2 to the listener and 3 to the join point.
            Object[] state = {this, itemView, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new SetOnClickListenerClosure(state).linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable t) {
            // Any throwable from the image load, the setters or the aspect, checked ones included,
            // is rethrown unchanged rather than wrapped.
            throw rethrow(t);
        }
    }

    /**
     * The call the closure runs: it sets the listener on the given view. The holder and join point
     * are passed in but not used here.
     */
    static void setOnClickListenerAroundBody(GoodsComplexItemViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
