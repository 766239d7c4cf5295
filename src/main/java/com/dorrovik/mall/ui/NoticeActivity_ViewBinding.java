/*
 * Assigns NoticeActivity's tv_switch field and sends clicks on the R.id.constraintLayout view to
 * the activity's onclick method. It keeps that view in view1 so unbind can detach the listener and
 * clear the field.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View view1;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    target.tv_switch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tv_switch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.constraintLayout, "method 'onclick'");
    view1 = view;
    // The debouncing listener ignores a click that follows another too quickly, so onclick does
    // not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_switch = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
