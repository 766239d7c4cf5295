/*
 * Connects GoodsCommentViewHolder's view fields to its inflated layout. The constructor looks up
 * each view by id, checks its type and assigns it to the matching field. unbind clears every field
 * once; calling unbind again throws. The quoted field names are passed to Utils so a failed lookup
 * can report which field was affected.
 */
package com.dorrovik.mall.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class GoodsCommentViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentViewHolder target;

  public GoodsCommentViewHolder_ViewBinding(GoodsCommentViewHolder target, View source) {
    this.target = target;

    // The divider is looked up as a plain View with no type check, because the field is declared
    // as View.
    target.line = Utils.findRequiredView(source, R.id.view1, "field 'line'");
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mTvDesc'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRating'", RatingBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.ed, "field 'mEtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    GoodsCommentViewHolder target = this.target;
    // target is cleared on the first unbind, so a repeated unbind fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.rv_photo = null;
    target.mIcon = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mRating = null;
    target.mEtContent = null;
  }
}
