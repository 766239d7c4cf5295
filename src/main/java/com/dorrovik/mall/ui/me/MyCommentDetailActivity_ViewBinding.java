/*
 * Binds the detail activity's view fields by looking up each id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so it
 * must run after the content view is set; the two-argument form accepts any root. Every lookup
 * must find a view of the declared type, and unbind may succeed only once.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.lanriza.kit.widget.HRecyclerView;
import com.lanriza.kit.widget.VRecyclerView;

public class MyCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MyCommentDetailActivity target;

  public MyCommentDetailActivity_ViewBinding(MyCommentDetailActivity target) {
    // Roots the lookups at the decor view, which spans the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyCommentDetailActivity_ViewBinding(MyCommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, quoting the
    // field text in the message. Because lookups run in sequence, a missing tv_dateMerchant fails
    // here before any later field is assigned.
    target.tv_dateMerchant = Utils.findRequiredViewAsType(source, R.id.tv_dateMerchant, "field 'tv_dateMerchant'", TextView.class);
    target.iv_avatarMerchant = Utils.findRequiredViewAsType(source, R.id.iv_avatarMerchant, "field 'iv_avatarMerchant'", ImageView.class);
    target.tv_nameMerchant = Utils.findRequiredViewAsType(source, R.id.tv_nameMerchant, "field 'tv_nameMerchant'", TextView.class);
    target.nrb_star = Utils.findRequiredViewAsType(source, R.id.nrb_star, "field 'nrb_star'", NiceRatingBar.class);
    target.tv_commtentContentMerchant = Utils.findRequiredViewAsType(source, R.id.tv_commtentContentMerchant, "field 'tv_commtentContentMerchant'", TextView.class);
    target.rv_imgMerchant = Utils.findRequiredViewAsType(source, R.id.rv_imgMerchant, "field 'rv_imgMerchant'", HRecyclerView.class);
    target.tv_fllowComment = Utils.findRequiredViewAsType(source, R.id.tv_fllowComment, "field 'tv_fllowComment'", TextView.class);
    target.tv_merchantReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_merchantReplyContent, "field 'tv_merchantReplyContent'", TextView.class);
    target.lin_merchantReply = Utils.findRequiredViewAsType(source, R.id.lin_merchantReply, "field 'lin_merchantReply'", LinearLayout.class);
    target.tv_dateRider = Utils.findRequiredViewAsType(source, R.id.tv_dateRider, "field 'tv_dateRider'", TextView.class);
    target.iv_avatarRider = Utils.findRequiredViewAsType(source, R.id.iv_avatarRider, "field 'iv_avatarRider'", ImageView.class);
    target.tv_nameRider = Utils.findRequiredViewAsType(source, R.id.tv_nameRider, "field 'tv_nameRider'", TextView.class);
    target.iv_face = Utils.findRequiredViewAsType(source, R.id.iv_face, "field 'iv_face'", ImageView.class);
    target.tv_faceTip = Utils.findRequiredViewAsType(source, R.id.tv_faceTip, "field 'tv_faceTip'", TextView.class);
    target.tv_commtentContentRider = Utils.findRequiredViewAsType(source, R.id.tv_commtentContentRider, "field 'tv_commtentContentRider'", TextView.class);
    target.tv_dateGoods = Utils.findRequiredViewAsType(source, R.id.tv_dateGoods, "field 'tv_dateGoods'", TextView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", VRecyclerView.class);
    // The panel views bound from here on are the ones shwoAnonymousLayout switches between.
    target.cl_apply_content = Utils.findRequiredViewAsType(source, R.id.cl_apply_content, "field 'cl_apply_content'", ConstraintLayout.class);
    target.tv_apply_title = Utils.findRequiredViewAsType(source, R.id.tv_apply_title, "field 'tv_apply_title'", TextView.class);
    target.tv_apply_content = Utils.findRequiredViewAsType(source, R.id.tv_apply_content, "field 'tv_apply_content'", TextView.class);
    target.ll_apply = Utils.findRequiredViewAsType(source, R.id.ll_apply, "field 'll_apply'", LinearLayout.class);
    target.tv_refused = Utils.findRequiredViewAsType(source, R.id.tv_refused, "field 'tv_refused'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_already_refused = Utils.findRequiredViewAsType(source, R.id.tv_already_refused, "field 'tv_already_refused'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call set target to null.
   */
  @Override
  public void unbind() {
    MyCommentDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // After unbind, any use of these views through the activity hits a null field.
    target.tv_dateMerchant = null;
    target.iv_avatarMerchant = null;
    target.tv_nameMerchant = null;
    target.nrb_star = null;
    target.tv_commtentContentMerchant = null;
    target.rv_imgMerchant = null;
    target.tv_fllowComment = null;
    target.tv_merchantReplyContent = null;
    target.lin_merchantReply = null;
    target.tv_dateRider = null;
    target.iv_avatarRider = null;
    target.tv_nameRider = null;
    target.iv_face = null;
    target.tv_faceTip = null;
    target.tv_commtentContentRider = null;
    target.tv_dateGoods = null;
    target.rv_goods = null;
    target.cl_apply_content = null;
    target.tv_apply_title = null;
    target.tv_apply_content = null;
    target.ll_apply = null;
    target.tv_refused = null;
    target.tv_agree = null;
    target.tv_already_refused = null;
  }
}
