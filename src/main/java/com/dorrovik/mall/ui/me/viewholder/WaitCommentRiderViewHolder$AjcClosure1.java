/*
 * Holds the state array for the lin_notNeed around-advice call. When the aspect proceeds, it
 * passes holder, layout, listener and join point to
 * WaitCommentRiderViewHolder.setOnClickListenerNotNeed.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitCommentRiderViewHolder$AjcClosure1
  extends AroundClosure
{
  public WaitCommentRiderViewHolder$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    WaitCommentRiderViewHolder.setOnClickListenerNotNeed((WaitCommentRiderViewHolder)state[0], (LinearLayout)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
    return null;
  }
}
