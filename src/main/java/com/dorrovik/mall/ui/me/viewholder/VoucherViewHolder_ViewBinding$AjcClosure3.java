/*
 * Holds the state array for the unbind-time around-advice call. When the aspect proceeds, it
 * passes binding, view, listener and join point to setOnClickListenerUnbind; the listener slot
 * holds null.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoucherViewHolder_ViewBinding$AjcClosure3
  extends AroundClosure
{
  public VoucherViewHolder_ViewBinding$AjcClosure3(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    VoucherViewHolder_ViewBinding.setOnClickListenerUnbind((VoucherViewHolder_ViewBinding)state[0], (View)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
