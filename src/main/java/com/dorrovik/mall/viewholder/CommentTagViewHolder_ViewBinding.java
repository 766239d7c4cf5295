/*
 * Looks up the tag text view of the comment tag holder by id and assigns it to the holder. unbind
 * clears the field.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CommentTagViewHolder_ViewBinding implements Unbinder {
    private CommentTagViewHolder target;

    public CommentTagViewHolder_ViewBinding(CommentTagViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view that is not a TextView, fails here rather than during setData.
        target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    }

    @Override
    public void unbind() {
        CommentTagViewHolder target = this.target;
        // Calling unbind again throws, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tag = null;
    }
}
