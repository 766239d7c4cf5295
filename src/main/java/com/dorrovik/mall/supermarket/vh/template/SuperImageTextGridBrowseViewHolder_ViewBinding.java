/*
 * Connects a SuperImageTextGridBrowseViewHolder's grid to the GridRecyclerView with id list under
 * a source view, and unbind clears it again. The constructor throws if that view is missing or has
 * another type.
 */
package com.dorrovik.mall.supermarket.vh.template;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.GridRecyclerView;

public class SuperImageTextGridBrowseViewHolder_ViewBinding implements Unbinder {
  private SuperImageTextGridBrowseViewHolder target;

  @UiThread
  public SuperImageTextGridBrowseViewHolder_ViewBinding(SuperImageTextGridBrowseViewHolder target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", GridRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperImageTextGridBrowseViewHolder target = this.target;
    // A repeat unbind finds no holder and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
