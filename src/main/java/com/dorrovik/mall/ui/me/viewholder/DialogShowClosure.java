/*
 * Around-closure for showing the delete-order dialog. Its state array holds the clicker, the
 * dialog and the join point, and run passes them to OrderStatusClicker.showAroundBody.
 */
package com.dorrovik.mall.ui.me.viewholder;

import org.aspectj.runtime.internal.AroundClosure;

 public class DialogShowClosure extends AroundClosure {
  public DialogShowClosure(Object[] args){ super(args); }
  public Object run(Object[] args) {
   Object[] state = (Object[]) this.state;
   OrderStatusClicker.showAroundBody(
    (com.dorrovik.mall.ui.me.viewholder.OrderStatusClicker)state[0]
    , (com.dorrovik.mall.ui.dialog.CommTipDialog)state[1]
    , (org.aspectj.lang.JoinPoint)state[2]);
   return null;
  }
 }
