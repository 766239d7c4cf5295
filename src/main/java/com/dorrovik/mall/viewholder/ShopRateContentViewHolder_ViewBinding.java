/*
 * Binds the ten view fields of the review row holder to their views by id and clears them on
 * unbind. The constructor must run before setData uses any field. unbind nulls every field it set
 * and works only once per binding.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.lanriza.kit.widget.HRecyclerView;

public class ShopRateContentViewHolder_ViewBinding implements Unbinder {
  private ShopRateContentViewHolder target;

  /**
   * Each field is looked up in the source view. A missing id or a view of the wrong class fails at
   * once, naming the field in the message. Both lists are expected as HRecyclerView, the rating as
   * NiceRatingBar and the reply block as LinearLayout.
   */
  @UiThread
  public ShopRateContentViewHolder_ViewBinding(ShopRateContentViewHolder target, View source) {
    this.target = target;

    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", HRecyclerView.class);
    target.rv_tag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rv_tag'", HRecyclerView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.nameView, "field 'nameView'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'timeView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", TextView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.tv_fllowCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_fllowCommentContent, "field 'tv_fllowCommentContent'", TextView.class);
    target.lin_reply = Utils.findRequiredViewAsType(source, R.id.lin_reply, "field 'lin_reply'", LinearLayout.class);
    target.tv_replyComment = Utils.findRequiredViewAsType(source, R.id.tv_replyComment, "field 'tv_replyComment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing the target first makes a repeated unbind throw "Bindings already
    // cleared." instead of running again.
    ShopRateContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img = null;
    target.rv_tag = null;
    target.avatarView = null;
    target.nameView = null;
    target.timeView = null;
    target.contentView = null;
    target.niceRatingBar = null;
    target.tv_fllowCommentContent = null;
    target.lin_reply = null;
    target.tv_replyComment = null;
  }
}
