/*
 * Connects TakeawayCategoryViewHolder's four annotated fields to views in its inflated layout by
 * id and type, and clears them again in unbind. The pattern is the same as the shop binding, with
 * a single-use target guard.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class TakeawayCategoryViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while the fields are bound, and null after unbind.
     */
    private TakeawayCategoryViewHolder target;

    @UiThread
    public TakeawayCategoryViewHolder_ViewBinding(TakeawayCategoryViewHolder target, View source) {
        this.target = target;

        // Each id must exist in adapter_item_takeaway_category with a matching type, or the holder
        // fails when it is constructed.
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        target.cl_1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl_1'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeawayCategoryViewHolder target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTv = null;
        target.mTv1 = null;
        target.cl_1 = null;
    }
}
