/*
 * Looks up the recycler view, both top images and the indicator SeekBar in the inflated item
 * layout and assigns them to the holder's fields. unbind clears those fields again.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lanriza.kit.widget.HRecyclerView;

public class TakeAwayGroupBuyViewHolder_ViewBinding implements Unbinder {
  private TakeAwayGroupBuyViewHolder target;

  public TakeAwayGroupBuyViewHolder_ViewBinding(TakeAwayGroupBuyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so the
    // layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommendShopRecyclerView, "field 'recyclerView'", HRecyclerView.class);
    target.firstItem = Utils.findRequiredViewAsType(source, R.id.firstItem, "field 'firstItem'", ShapeableImageView.class);
    target.secondItem = Utils.findRequiredViewAsType(source, R.id.secondItem, "field 'secondItem'", ShapeableImageView.class);
    target.sbarIndicator = Utils.findRequiredViewAsType(source, R.id.sbar_indicator, "field 'sbarIndicator'", SeekBar.class);
  }

  @Override
  public void unbind() {
    TakeAwayGroupBuyViewHolder target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views.
    target.recyclerView = null;
    target.firstItem = null;
    target.secondItem = null;
    target.sbarIndicator = null;
  }
}
