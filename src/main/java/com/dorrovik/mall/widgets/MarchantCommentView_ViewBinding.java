/*
 * ButterKnife binding that fills the seven view fields of MarchantCommentView from a source view
 * and sets them back to null in unbind.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.FlowLayout;
import com.lanriza.kit.widget.TagsEditText;

public class MarchantCommentView_ViewBinding implements Unbinder {
  private MarchantCommentView target;

  public MarchantCommentView_ViewBinding(MarchantCommentView target) {
    // The view inflates its layout into itself, so it serves as its own source.
    this(target, target);
  }

  public MarchantCommentView_ViewBinding(MarchantCommentView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong type throws, and the quoted field name goes
    // into the message.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'mRatingBar'", RatingBar.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlowLayout'", FlowLayout.class);
    target.mIvAnonymous = Utils.findRequiredViewAsType(source, R.id.anonymous, "field 'mIvAnonymous'", ImageView.class);
    target.et_merchantComment = Utils.findRequiredViewAsType(source, R.id.et_merchantComment, "field 'et_merchantComment'", TagsEditText.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    MarchantCommentView target = this.target;
    // A second unbind throws; target is nulled first so this state is kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBar = null;
    target.mFlowLayout = null;
    target.mIvAnonymous = null;
    target.et_merchantComment = null;
    target.rv_photo = null;
    target.rv_tags = null;
    target.textView2 = null;
  }
}
