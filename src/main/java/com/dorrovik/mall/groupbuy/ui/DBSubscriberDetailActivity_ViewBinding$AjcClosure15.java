package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs setOnClickListenerBody14 for unbind and ignores args. The captured listener is null, so the
 * view's listener is cleared.
 */
public class DBSubscriberDetailActivity_ViewBinding$AjcClosure15 extends AroundClosure {
   public DBSubscriberDetailActivity_ViewBinding$AjcClosure15(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DBSubscriberDetailActivity_ViewBinding.setOnClickListenerBody14((DBSubscriberDetailActivity_ViewBinding) state[0],
            (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
