/*
 * Binds the holder's RecyclerView field to the view with id list and clears it on unbind.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class TakeawayDiscountBrowseViewHolder_ViewBinding implements Unbinder {
  private TakeawayDiscountBrowseViewHolder target;

  public TakeawayDiscountBrowseViewHolder_ViewBinding(TakeawayDiscountBrowseViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks a RecyclerView with this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TakeawayDiscountBrowseViewHolder target = this.target;
    // Because target is nulled right after this check, unbinding twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
