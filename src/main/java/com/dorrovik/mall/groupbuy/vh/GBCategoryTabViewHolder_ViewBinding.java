/*
 * Fills the four view fields of GBCategoryTabViewHolder from the row's views by id, using lookups
 * that check both that the view exists and that it has the expected class, and sets those fields
 * back to null when unbind is called.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBCategoryTabViewHolder_ViewBinding implements Unbinder {
    private GBCategoryTabViewHolder target;

    public GBCategoryTabViewHolder_ViewBinding(GBCategoryTabViewHolder target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        // The container is cast to ConstraintLayout, so changing its type in the layout file makes
        // this lookup throw.
        target.cl_1 = Utils.findRequiredViewAsType(source, R.id.cl_1, "field 'cl_1'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        GBCategoryTabViewHolder target = this.target;
        // A repeat call throws, because the first call has already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIcon = null;
        target.mTv = null;
        target.mTv1 = null;
        target.cl_1 = null;
    }
}
