/*
 * Looks up the view with each of four ids inside a root view and stores it in the matching field
 * of a SearchTopOptionsView, then sets those fields back to null on unbind.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SearchTopOptionsView_ViewBinding implements Unbinder {
  private SearchTopOptionsView target;

  public SearchTopOptionsView_ViewBinding(SearchTopOptionsView target) {
    // With no separate root given, the target view itself is searched for its child views.
    this(target, target);
  }

  public SearchTopOptionsView_ViewBinding(SearchTopOptionsView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted field name is used in that error.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", OptionLabelView.class);
    target.middle = Utils.findRequiredViewAsType(source, R.id.middle, "field 'middle'", OptionLabelView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", OptionLabelView.class);
    target.constraintlayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchTopOptionsView target = this.target;
    // A second unbind throws, because the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.middle = null;
    target.right = null;
    target.constraintlayout = null;
  }
}
