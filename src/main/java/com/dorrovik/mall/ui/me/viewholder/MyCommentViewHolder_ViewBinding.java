/*
 * Connects a MyCommentViewHolder to the views of an inflated comment item, and later disconnects
 * it. The constructor looks up fifteen views in the source view by resource id and writes them
 * into the holder's fields. unbind nulls those same fields and drops its own reference to the
 * holder. Construction comes first, and unbind may run only once per instance.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.lanriza.kit.widget.HRecyclerView;

public class MyCommentViewHolder_ViewBinding implements Unbinder {
  private MyCommentViewHolder target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws an exception naming the
   * quoted field when the id is absent from source, so a layout missing any of these ids cannot be
   * bound. The class argument fixes the cast, so for example nrb_star must be a NiceRatingBar.
   */
  public MyCommentViewHolder_ViewBinding(MyCommentViewHolder target, View source) {
    this.target = target;

    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name =  Utils.findRequiredViewAsType(source,R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date =  Utils.findRequiredViewAsType(source,R.id.tv_date, "field 'tv_date'", TextView.class);
    target.nrb_star =  Utils.findRequiredViewAsType(source,R.id.nrb_star, "field 'nrb_star'", NiceRatingBar.class);
    target.tv_comment =  Utils.findRequiredViewAsType(source,R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.rv_img =  Utils.findRequiredViewAsType(source,R.id.rv_img, "field 'rv_img'", HRecyclerView.class);
    target.tv_fllowCommentContent =  Utils.findRequiredViewAsType(source,R.id.tv_fllowCommentContent, "field 'tv_fllowCommentContent'", TextView.class);
    target.lin_merchantReply = Utils.findRequiredViewAsType(source, R.id.lin_merchantReply, "field 'lin_merchantReply'", LinearLayout.class);
    target.tv_merchantReplyContent=  Utils.findRequiredViewAsType(source,R.id.tv_merchantReplyContent, "field 'tv_merchantReplyContent'", TextView.class);
    target.tv_followComment=  Utils.findRequiredViewAsType(source,R.id.tv_followComment, "field 'tv_followComment'", TextView.class);
    target.tv_del=  Utils.findRequiredViewAsType(source,R.id.tv_del, "field 'tv_del'", TextView.class);
    target.tv_lookUp=  Utils.findRequiredViewAsType(source,R.id.tv_lookUp, "field 'tv_lookUp'", TextView.class);
    target.iv_face= Utils.findRequiredViewAsType(source,R.id.iv_face, "field 'iv_face'", ImageView.class);
    target.tv_faceTip=  Utils.findRequiredViewAsType(source,R.id.tv_faceTip, "field 'tv_faceTip'", TextView.class);

  }

  /**
   * Copies and clears target before touching the fields, so a second call finds null and throws
   * IllegalStateException instead of nulling twice. Afterwards the holder keeps no references to
   * the item's views.
   */
  @Override
  public void unbind() {
    MyCommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_head = null;
    target.iv_avatar= null;
    target.tv_name=null;
    target.tv_date=null;
    target.nrb_star=null;
    target.tv_comment=null;
    target.rv_img=null;
    target.tv_fllowCommentContent=null;
    target.lin_merchantReply=null;
    target.tv_merchantReplyContent=null;
    target.tv_followComment=null;
    target.tv_del=null;
    target.tv_lookUp=null;
    target.iv_face=null;
    target.tv_faceTip=null;

  }
}
