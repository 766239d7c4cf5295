/*
 * Looks up the name, address and position text views in the inflated item and stores them in the
 * holder's fields. A missing id, or a view that is not a TextView, fails at construction. unbind
 * clears them.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AddrMapViewHolder_ViewBinding implements Unbinder {
    private AddrMapViewHolder target;

    public AddrMapViewHolder_ViewBinding(AddrMapViewHolder target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
        target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.address, "field 'mTvAddr'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mTvPosition'", TextView.class);
    }

    @Override
    public void unbind() {
        AddrMapViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvAddr = null;
        target.mTvPosition = null;
    }
}
