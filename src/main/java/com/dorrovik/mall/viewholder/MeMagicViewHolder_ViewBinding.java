/*
 * Fills MeMagicViewHolder's title, badge and icon fields from the row view by id, and clears them
 * in unbind. A missing or mistyped view throws with the quoted field description; unbinding twice
 * throws IllegalStateException.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class MeMagicViewHolder_ViewBinding implements Unbinder {
    private MeMagicViewHolder target;

    public MeMagicViewHolder_ViewBinding(MeMagicViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDotMsg = Utils.findRequiredViewAsType(source, R.id.tv_dotMsg, "field 'mTvDotMsg'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before this.target is cleared, so its fields can still
        // be nulled after the guard.
        MeMagicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDotMsg = null;
        target.mIvIcon = null;
    }
}
