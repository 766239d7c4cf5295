/*
 * Assigns the holder's grid field from the given view when constructed and nulls it on unbind.
 * Unbind may run once; a second call throws IllegalStateException because the target is already
 * cleared.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.lanriza.kit.widget.GridRecyclerView;

public class ImageTextGridBrowseViewHolder_ViewBinding implements Unbinder {
  private ImageTextGridBrowseViewHolder target;

  public ImageTextGridBrowseViewHolder_ViewBinding(ImageTextGridBrowseViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if R.id.list is missing from source or is not a GridRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", GridRecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageTextGridBrowseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
