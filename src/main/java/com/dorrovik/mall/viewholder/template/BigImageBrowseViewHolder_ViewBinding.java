/*
 * Assigns the holder's image field from the given view when constructed and nulls it on unbind.
 * Unbind may run once; a second call throws IllegalStateException because the target is already
 * cleared.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class BigImageBrowseViewHolder_ViewBinding implements Unbinder {
  private BigImageBrowseViewHolder target;

  public BigImageBrowseViewHolder_ViewBinding(BigImageBrowseViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if source has no R.id.icon view or that view is not an ImageView.
    target.mIvBig = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvBig'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigImageBrowseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBig = null;
  }
}
