/*
 * Binds a SimpleGoods item into a recommendation card: it logs the name, loads the icon into the
 * bound image view, writes the name and lowest price, hides the amount widget and makes a tap open
 * the goods detail screen for the item's id. The tap listener is not set directly. setData builds
 * a join point and a closure holding holder, view, listener and join point, then hands both to the
 * tracking aspect, whose around advice decides when the closure runs
 * setOnClickListener_aroundBody0. Any Throwable from this path leaves through rethrow unchanged.
 */
package com.dorrovik.mall.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.SimpleGoods;
import com.dorrovik.mall.ui.GoodsDetailActivity;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.utils.Logger;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GoodsRecommendItemViewHolder extends RecyclerViewHolder<SimpleGoods> {
    // Join point describing the tracked setOnClickListener call
    private static final JoinPoint.StaticPart staticPart0;

    Context mContext;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.amountView)
    AmountView mAmountView;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.tv_sub)
    TextView mTvSub;
    @BindView(R.id.unit)
    PriceView mPriceView;

    static {
        Factory factory = new Factory("GoodsRecommendItemViewHolder.java", GoodsRecommendItemViewHolder.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                        "android.view.View$OnClickListener", "l", "", "void"), 57);
    }

    public GoodsRecommendItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.adapter_goods_recommend);
        this.mContext = parent.getContext();
    }

    @Override
    public void setData(SimpleGoods goods) {
        try {
            Logger.e("name===" + goods.getName());
            Glide
                    .with(mIv)
                    .load(goods.getIconUrl() + "?x-oss-process=image/resize,h_300,w_500")
                    .apply(
                            new RequestOptions().override(mIv.getWidth(), mIv.getHeight())
                                    .placeholder(R.drawable.ic_default_img)
                                    .error(R.drawable.ic_default_img)
                    )
                    .into(mIv);
            mTv.setText(goods.getName());
            mPriceView.setPrice(goods.getLowestPrice());
            View view = this.itemView;
            // The lambda captures goods, so each rebind installs a listener for the newly bound
            // item's id.
            View.OnClickListener listener = v -> GoodsDetailActivity.start(v.getContext(), goods.getId());
            // The click listener is installed through the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, view, listener);
            // Order matters: the closure casts index 0 to the holder, 1 to the view, 2 to the
            // listener and 3 to the join point.
            Object[] state = {this, view, listener, point};
            AopAspect.aspectOf().setOnClickListenerAround(new GoodsRecommendItemViewHolder$AjcClosure1(state)
                    .linkClosureAndJoinPoint(4112), listener);
            mAmountView.setVisibility(View.INVISIBLE);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void setOnClickListener_aroundBody0(GoodsRecommendItemViewHolder holder, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
