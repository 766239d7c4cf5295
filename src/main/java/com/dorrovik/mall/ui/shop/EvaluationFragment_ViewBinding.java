/*
 * Binds EvaluationFragment's rate view and empty placeholder from the fragment's root view by id,
 * and nulls both on unbind. unbind() may be called only once.
 */
package com.dorrovik.mall.ui.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.ShopRateView;

public class EvaluationFragment_ViewBinding implements Unbinder {
  private EvaluationFragment target;

  /**
   * Takes an explicit source view, which for a fragment is its inflated root.
   */
  @UiThread
  public EvaluationFragment_ViewBinding(EvaluationFragment target, View source) {
    this.target = target;

    // The userRateView id fills the shopRateView field as a ShopRateView; a wrong type or missing
    // id throws here.
    target.shopRateView = Utils.findRequiredViewAsType(source, R.id.userRateView, "field 'shopRateView'", ShopRateView.class);
    target.emptyEvaluationView = Utils.findRequiredView(source, R.id.emptyEvaluationView, "field 'emptyEvaluationView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluationFragment target = this.target;
    // A second unbind() finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopRateView = null;
    target.emptyEvaluationView = null;
  }
}
