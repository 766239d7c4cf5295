/*
 * Carries the holder, the second top image, its click listener and a join point so that the around
 * advice in AopAspect can perform the second image's setOnClickListener call through run.
 */
package com.dorrovik.mall.viewholder.template;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakeAwayGroupBuyViewHolder$AjcClosure3 extends AroundClosure {
   public TakeAwayGroupBuyViewHolder$AjcClosure3(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order must match the array built in onBindView for the second image. The return
      // is null because the wrapped call is void.
      TakeAwayGroupBuyViewHolder.setOnClickListener_aroundBody2((TakeAwayGroupBuyViewHolder)state[0], (ShapeableImageView)state[1], (View.OnClickListener)state[2], (JoinPoint)state[3]);
      return null;
   }
}
