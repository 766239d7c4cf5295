/*
 * Finds the single image view by id in the source view and assigns it to the holder; unbind clears
 * it and throws IllegalStateException if called a second time. A missing or mistyped view throws
 * during construction.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class HomeGoodsItemViewHolder_ViewBinding implements Unbinder {
    private HomeGoodsItemViewHolder target;

    public HomeGoodsItemViewHolder_ViewBinding(HomeGoodsItemViewHolder target, View source) {
        this.target = target;

        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeGoodsItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
    }
}
