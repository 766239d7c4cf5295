/*
 * Connects TakeawayBrandShopItemViewHolder's annotated fields to the views in its inflated layout
 * and later disconnects them. The constructor looks up each id in the source view and casts it to
 * the field's type. unbind nulls every field and can run only once. Each id and type here must
 * match the @BindView declarations and the layout, or the lookup fails when the holder is created.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.widget.HRecyclerView;

public class TakeawayBrandShopItemViewHolder_ViewBinding implements Unbinder {
    /**
     * A non-null value means the fields are bound; unbind sets it to null to mark them cleared.
     */
    private TakeawayBrandShopItemViewHolder target;

    @UiThread
    public TakeawayBrandShopItemViewHolder_ViewBinding(TakeawayBrandShopItemViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ShapeableImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'rate'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", TextView.class);
        target.discountsView = Utils.findRequiredViewAsType(source, R.id.discountsView, "field 'discountsView'", HRecyclerView.class);
        // shopLayout is declared as a plain View, so it is looked up without a type cast; the
        // holder only sets a click listener on it.
        target.shopLayout = Utils.findRequiredView(source, R.id.shopLayout, "field 'shopLayout'");
        target.recommendShopGoodsList = Utils.findRequiredViewAsType(source, R.id.recommendShopGoodsList, "field 'recommendShopGoodsList'", HRecyclerView.class);
        target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", ImageView.class);
        target.tv_mask = Utils.findRequiredViewAsType(source, R.id.tv_mask, "field 'tv_mask'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_busy_content = Utils.findRequiredViewAsType(source, R.id.tv_busy_content, "field 'tv_busy_content'", TextView.class);
        target.tv_supermarket_des = Utils.findRequiredViewAsType(source, R.id.tv_supermarket_des, "field 'tv_supermarket_des'", TextView.class);
        target.top_bg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'top_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so a second unbind finds
        // null and throws instead of running again.
        TakeawayBrandShopItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields releases the holder's references to the views; any setData call
        // after this would find null fields.
        target.icon = null;
        target.name = null;
        target.imageView1 = null;
        target.rate = null;
        target.status = null;
        target.distance = null;
        target.subName = null;
        target.discountsView = null;
        target.shopLayout = null;
        target.recommendShopGoodsList = null;
        target.mask = null;
        target.tv_mask = null;
        target.tv_content = null;
        target.tv_busy_content = null;
        target.tv_supermarket_des = null;
        target.top_bg = null;
    }
}
