/*
 * Looks up MeOrderViewHolder's four bound views by id in the row view and assigns them; unbind
 * nulls those fields. Each lookup throws with the quoted field description if the view is missing
 * or of a different type, and the first failure stops the rest.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class MeOrderViewHolder_ViewBinding implements Unbinder {
    private MeOrderViewHolder target;

    public MeOrderViewHolder_ViewBinding(MeOrderViewHolder target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvDotMsg = Utils.findRequiredViewAsType(source, R.id.tv_dotMsg, "field 'mTvDotMsg'", TextView.class);
        target.tv_dotNew = Utils.findRequiredViewAsType(source, R.id.tv_dotNew, "field 'tv_dotNew'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MeOrderViewHolder target = this.target;
        // A cleared target means unbind already ran, so a second call throws rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvDotMsg = null;
        target.tv_dotNew = null;
        target.mIvIcon = null;
    }
}
