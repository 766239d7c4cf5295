/*
 * A ButterKnife binding for SearchKeyWordLayout. The constructor looks up five required child
 * views by id and assigns them to the layout's package-private fields; unbind clears those fields
 * and the held target.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.sku.view.FlowLayout;

public class SearchKeyWordLayout_ViewBinding implements Unbinder {
  private SearchKeyWordLayout target;

  @UiThread
  public SearchKeyWordLayout_ViewBinding(SearchKeyWordLayout target) {
    // The layout itself is the source, matching ButterKnife.bind(this) after the views were
    // inflated into it.
    this(target, target);
  }

  @UiThread
  public SearchKeyWordLayout_ViewBinding(SearchKeyWordLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.mTvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'mTvHistory'", TextView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", FlowLayout.class);
    target.mFlowLayoutSupport = Utils.findRequiredViewAsType(source, R.id.flowlayout_guess, "field 'mFlowLayoutSupport'", FlowLayout.class);
    target.mDelHistroy = Utils.findRequiredViewAsType(source, R.id.del, "field 'mDelHistroy'", ImageView.class);
    target.tv_guess = Utils.findRequiredViewAsType(source, R.id.tv_guess, "field 'tv_guess'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchKeyWordLayout target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHistory = null;
    target.mFlowLayout = null;
    target.mFlowLayoutSupport = null;
    target.mDelHistroy = null;
    target.tv_guess = null;
  }
}
