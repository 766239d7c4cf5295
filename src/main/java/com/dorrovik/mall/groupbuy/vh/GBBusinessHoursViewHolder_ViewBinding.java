/*
 * Looks up the holder's single time TextView by id in the row view, and nulls it on unbind; a
 * missing view or one of the wrong type throws when the holder is built.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GBBusinessHoursViewHolder_ViewBinding implements Unbinder {
    private GBBusinessHoursViewHolder target;

    public GBBusinessHoursViewHolder_ViewBinding(GBBusinessHoursViewHolder target, View source) {
        this.target = target;

        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    }

    @Override
    public void unbind() {
        GBBusinessHoursViewHolder target = this.target;
        // Unbinding twice throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_time = null;
    }
}
