/*
 * Looks up the row's four views in the inflated item and stores them in the holder's fields. A
 * missing id, or a view of the wrong type, makes the findRequired calls fail at construction.
 * unbind clears those same fields.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class AccountSecurityItemViewHolder_ViewBinding implements Unbinder {
    private AccountSecurityItemViewHolder target;

    public AccountSecurityItemViewHolder_ViewBinding(AccountSecurityItemViewHolder target, View source) {
        this.target = target;

        target.view = Utils.findRequiredView(source, R.id.line, "field 'view'");
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mTvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'mTvSub'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvHead'", ImageView.class);
    }

    @Override
    public void unbind() {
        AccountSecurityItemViewHolder target = this.target;
        // target is nulled before the fields are cleared, so a second unbind call throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.mTv = null;
        target.mTvSub = null;
        target.mIvHead = null;
    }
}
