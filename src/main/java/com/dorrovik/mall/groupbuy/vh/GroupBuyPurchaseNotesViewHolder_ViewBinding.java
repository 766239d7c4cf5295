/*
 * Assigns GroupBuyPurchaseNotesViewHolder's title and container fields from the row's views by id.
 * It fails with the quoted field name if either view is absent or of the wrong type, and unbind
 * releases both.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GroupBuyPurchaseNotesViewHolder_ViewBinding implements Unbinder {
  private GroupBuyPurchaseNotesViewHolder target;

  public GroupBuyPurchaseNotesViewHolder_ViewBinding(GroupBuyPurchaseNotesViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_purchase_notes, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyPurchaseNotesViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mLinearLayout = null;
  }
}
