/*
 * Assigns the holder's three image fields from the given view when constructed and nulls all three
 * on unbind. Unbind may run once; a second call throws IllegalStateException because the target is
 * already cleared.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class ImagesIrregularViewHolder_ViewBinding implements Unbinder {
  private ImagesIrregularViewHolder target;

  public ImagesIrregularViewHolder_ViewBinding(ImagesIrregularViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, if its id is missing from source or is not an
    // ImageView, and lookups run in field order.
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'mIvIcon1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'mIvIcon2'", ImageView.class);
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'mIvIcon3'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagesIrregularViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon1 = null;
    target.mIvIcon2 = null;
    target.mIvIcon3 = null;
  }
}
