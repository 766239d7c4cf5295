/*
 * A ButterKnife binding for SearchLayout. It finds the overlay view and the EditText in the
 * layout, assigns them to its fields, and clears both fields and the held target on unbind.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class SearchLayout_ViewBinding implements Unbinder {
  private SearchLayout target;

  @UiThread
  public SearchLayout_ViewBinding(SearchLayout target) {
    this(target, target);
  }

  @UiThread
  public SearchLayout_ViewBinding(SearchLayout target, View source) {
    this.target = target;

    // findRequiredView does no type check here because the field is a plain View; it still throws
    // if the id is missing.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.editText = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SearchLayout target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.editText = null;
  }
}
