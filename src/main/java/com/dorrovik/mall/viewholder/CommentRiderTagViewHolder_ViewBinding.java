/*
 * Finds the tag text view of the rider tag holder by id and assigns it, then nulls it again on
 * unbind.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CommentRiderTagViewHolder_ViewBinding implements Unbinder {
    private CommentRiderTagViewHolder target;

    public CommentRiderTagViewHolder_ViewBinding(CommentRiderTagViewHolder target, View source) {
        this.target = target;

        // The lookup is required and typed, so a missing id or a view that is not a TextView
        // throws during construction.
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentRiderTagViewHolder target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tag = null;
    }
}
