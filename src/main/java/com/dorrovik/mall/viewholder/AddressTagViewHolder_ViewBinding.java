/*
 * Looks up the tag text view in the inflated item and stores it in the holder. A missing id, or a
 * view that is not a TextView, fails at construction. unbind clears it and throws if called twice.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AddressTagViewHolder_ViewBinding implements Unbinder {
    private AddressTagViewHolder target;

    public AddressTagViewHolder_ViewBinding(AddressTagViewHolder target, View source) {
        this.target = target;

        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    }

    @Override
    public void unbind() {
        AddressTagViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tag = null;
    }
}
