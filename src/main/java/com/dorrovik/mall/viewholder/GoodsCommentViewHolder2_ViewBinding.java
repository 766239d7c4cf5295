/*
 * Connects GoodsCommentViewHolder2's view fields to its inflated layout. The constructor looks up
 * each view by id, checks it has the field's type and stores it in the matching field. unbind
 * later sets every field back to null. The quoted field names are passed to Utils so a failed
 * lookup can report which field had a missing or mistyped view.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.lanriza.kit.widget.HRecyclerView;

public class GoodsCommentViewHolder2_ViewBinding implements Unbinder {
  private GoodsCommentViewHolder2 target;

  /**
   * All eight fields are assigned here, so the holder's views are usable as soon as this object
   * exists.
   */
  public GoodsCommentViewHolder2_ViewBinding(GoodsCommentViewHolder2 target, View source) {
    this.target = target;

    target.rv_commentImg = Utils.findRequiredViewAsType(source, R.id.rv_commentImg, "field 'rv_commentImg'", HRecyclerView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", ShapeableImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.lin_reply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'lin_reply'", LinearLayout.class);
    target.tv_replyComment = Utils.findRequiredViewAsType(source, R.id.tv_replyComment, "field 'tv_replyComment'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsCommentViewHolder2 target = this.target;
    // A second unbind throws IllegalStateException, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views, so unbind must not be
    // followed by another setData on the same holder.
    target.rv_commentImg = null;
    target.avatarView = null;
    target.nameView = null;
    target.timeView = null;
    target.contentView = null;
    target.niceRatingBar = null;
    target.lin_reply = null;
    target.tv_replyComment = null;
  }
}
