/*
 * Looks up six child views of a ShopRateView by id and assigns them to its fields: the rating
 * text, the comment count, the rating bar, the tag and comment lists, and the refresh layout.
 * unbind clears all of them.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopRateView_ViewBinding implements Unbinder {
  private ShopRateView target;

  public ShopRateView_ViewBinding(ShopRateView target) {
    // The view itself serves as the root that is searched for the ids.
    this(target, target);
  }

  public ShopRateView_ViewBinding(ShopRateView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.shopRateView = Utils.findRequiredViewAsType(source, R.id.shopRateView, "field 'shopRateView'", TextView.class);
    target.commentCountView = Utils.findRequiredViewAsType(source, R.id.commentCountView, "field 'commentCountView'", TextView.class);
    target.niceRatingBar = Utils.findRequiredViewAsType(source, R.id.niceRatingBar, "field 'niceRatingBar'", NiceRatingBar.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", RecyclerView.class);
    target.contentsView = Utils.findRequiredViewAsType(source, R.id.contentsView, "field 'contentsView'", RecyclerView.class);
    target.commentRefreshLayout = Utils.findRequiredViewAsType(source, R.id.commentRefreshLayout, "field 'commentRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopRateView target = this.target;
    // Clearing the target first makes any later unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRateView = null;
    target.commentCountView = null;
    target.niceRatingBar = null;
    target.tagsView = null;
    target.contentsView = null;
    target.commentRefreshLayout = null;
  }
}
