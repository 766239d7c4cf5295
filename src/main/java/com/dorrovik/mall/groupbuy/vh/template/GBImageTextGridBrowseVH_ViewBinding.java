/*
 * Butter Knife binding for the grid holder: the constructor finds R.id.list in the source view as
 * a GridRecyclerView, throwing if it is absent or of another type, and unbind releases that
 * reference.
 */
package com.dorrovik.mall.groupbuy.vh.template;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.GridRecyclerView;

public class GBImageTextGridBrowseVH_ViewBinding implements Unbinder {
  private GBImageTextGridBrowseVH target;

  public GBImageTextGridBrowseVH_ViewBinding(GBImageTextGridBrowseVH target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", GridRecyclerView.class);
  }

  @Override
  public void unbind() {
    GBImageTextGridBrowseVH target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the field of a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
