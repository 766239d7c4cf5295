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

public class StoreBannerBrowseViewHolder_ViewBinding implements Unbinder {
  private StoreBannerBrowseViewHolder target;

  public StoreBannerBrowseViewHolder_ViewBinding(StoreBannerBrowseViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if R.id.icon is missing from source or is not an ImageView.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoreBannerBrowseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
  }
}
