/*
 * Connects the comment text view and the horizontal image list of
 * GroupBuyDetailsEvalutionViewHolder to their views by id, and clears both on unbind.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.HRecyclerView;

public class GroupBuyDetailsEvalutionViewHolder_ViewBinding implements Unbinder {
  private GroupBuyDetailsEvalutionViewHolder target;

  @UiThread
  public GroupBuyDetailsEvalutionViewHolder_ViewBinding(GroupBuyDetailsEvalutionViewHolder target,
      View source) {
    this.target = target;

    target.tv_addition = Utils.findRequiredViewAsType(source, R.id.tv_addition, "field 'tv_addition'", TextView.class);
    // The view must be an HRecyclerView, not just any RecyclerView, or the lookup throws.
    target.rv_commentImg = Utils.findRequiredViewAsType(source, R.id.rv_commentImg, "field 'rv_commentImg'", HRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBuyDetailsEvalutionViewHolder target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addition = null;
    target.rv_commentImg = null;
  }
}
