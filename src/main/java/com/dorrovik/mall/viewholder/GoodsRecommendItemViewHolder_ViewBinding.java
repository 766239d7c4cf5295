/*
 * Looks up the holder's five views by id in the source view and stores them in its fields; unbind
 * nulls the same fields once. Each lookup throws an exception carrying the quoted field
 * description when the id is absent or the view has another type.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;

public class GoodsRecommendItemViewHolder_ViewBinding implements Unbinder {
    private GoodsRecommendItemViewHolder target;

    public GoodsRecommendItemViewHolder_ViewBinding(GoodsRecommendItemViewHolder target, View source) {
        this.target = target;

        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mTvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'mTvSub'", TextView.class);
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mPriceView'", PriceView.class);
        target.mAmountView = Utils.findRequiredViewAsType(source, R.id.amountView, "field 'mAmountView'", AmountView.class);
    }

    @Override
    public void unbind() {
        GoodsRecommendItemViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        target.mIv = null;
        target.mTv = null;
        target.mTvSub = null;
        target.mPriceView = null;
        target.mAmountView = null;
    }
}
