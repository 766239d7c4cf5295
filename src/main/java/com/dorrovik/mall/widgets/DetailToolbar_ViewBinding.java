/*
 * Binds DetailToolbar's four annotated views; ButterKnife.bind finds this class by its name. The
 * constructor looks each id up in the source view and fails if one is absent, naming the field in
 * the message. unbind clears the fields and refuses a second call because the target is already
 * null.
 */
package com.dorrovik.mall.widgets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class DetailToolbar_ViewBinding implements Unbinder {
  private DetailToolbar target;

  public DetailToolbar_ViewBinding(DetailToolbar target) {
    this(target, target);
  }

  public DetailToolbar_ViewBinding(DetailToolbar target, View source) {
    this.target = target;

    target.tabView1 = Utils.findRequiredView(source, R.id.tabView1, "field 'tabView1'");
    target.tabView2 = Utils.findRequiredView(source, R.id.tabView2, "field 'tabView2'");
    target.tabView3 = Utils.findRequiredView(source, R.id.tabView3, "field 'tabView3'");
    target.detailRoot = Utils.findRequiredView(source, R.id.detailRoot, "field 'detailRoot'");
  }

  @Override
  public void unbind() {
    DetailToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabView1 = null;
    target.tabView2 = null;
    target.tabView3 = null;
    target.detailRoot = null;
  }
}
