/*
 * ButterKnife binding that fills mIvIcon and mTvName from the ids icon and tv, casting each to its
 * field type and throwing if one is missing; unbind sets both to null and throws
 * IllegalStateException if called a second time.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class CategoryItemBrowseViewHolder_ViewBinding implements Unbinder {
  private CategoryItemBrowseViewHolder target;

  public CategoryItemBrowseViewHolder_ViewBinding(CategoryItemBrowseViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryItemBrowseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
  }
}
