/*
 * Runs an offer row's listener assignment on behalf of the tracking aspect. When the aspect
 * proceeds, run unpacks the captured objects and calls setGroupBuyClickListenerBody.
 */
package com.dorrovik.mall.groupbuy.vh;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

  public class GroupBuySearchViewHolder$AjcClosure5 extends AroundClosure{

    public GroupBuySearchViewHolder$AjcClosure5(Object[] args){super(args);}

    @Override
    public Object run(Object[] args){
      Object[] state = this.state;
      // The slot order must match the array built in setGBData: holder, row layout, listener, join
      // point.
      GroupBuySearchViewHolder.setGroupBuyClickListenerBody((GroupBuySearchViewHolder) state[0], (ConstraintLayout)state[1],(View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
    }
 }
