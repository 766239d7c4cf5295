/*
 * Finds the shop RecyclerView and the title TextView in the inflated layout and assigns them to
 * the holder, then clears both on unbind.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.VRecyclerView;

public class TakeAwayRecommendShopBrowseViewHolder_ViewBinding implements Unbinder {
  private TakeAwayRecommendShopBrowseViewHolder target;

  public TakeAwayRecommendShopBrowseViewHolder_ViewBinding(
      TakeAwayRecommendShopBrowseViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks that id or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommendShopRecyclerView, "field 'recyclerView'", VRecyclerView.class);
    target.shopTitle = Utils.findRequiredViewAsType(source, R.id.shopTitle, "field 'shopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TakeAwayRecommendShopBrowseViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.shopTitle = null;
  }
}
