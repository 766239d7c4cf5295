/*
 * Binds the tip dialog's title view, content view and bottom button to the dialog, and undoes this
 * in unbind. A missing view makes the lookup throw instead of leaving the field null.
 */
package com.dorrovik.mall.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;

public class FreeDiscountTipDialog_ViewBinding implements Unbinder {
  private FreeDiscountTipDialog target;

  private View bottomContentView;

  @UiThread
  public FreeDiscountTipDialog_ViewBinding(FreeDiscountTipDialog target) {
    // Uses the dialog window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreeDiscountTipDialog_ViewBinding(final FreeDiscountTipDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bottom_content, "method 'onClick'");
    bottomContentView = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of taps does not run onClick
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeDiscountTipDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;

    bottomContentView.setOnClickListener(null);
    bottomContentView = null;
  }
}
