/*
 * Carries the activity, the RefundTipDialog and a join point so that the tracking aspect's around
 * advice can perform the dialog's show by calling ApplyRefundActivity.showTipDialog.
 */
package com.dorrovik.mall.groupbuy.ui;

import com.dorrovik.mall.groupbuy.dialog.RefundTipDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyRefundActivity$AjcClosure1 extends AroundClosure {
  public ApplyRefundActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state array is the one passed to the constructor, ordered as ApplyRefundActivity.onClick
    // builds it: activity, dialog, join point.
    Object[] state = (Object[])this.state;
    ApplyRefundActivity activity = (ApplyRefundActivity) state[0];
    ApplyRefundActivity.showTipDialog(activity, (RefundTipDialog)state[1], (JoinPoint)state[2]);
    return null;
  }
}
