package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs setOnClickListenerBody26 for unbind and ignores args. The captured listener is null, so the
 * view's listener is cleared.
 */
public class DBSubscriberDetailActivity_ViewBinding$AjcClosure27 extends AroundClosure {
   public DBSubscriberDetailActivity_ViewBinding$AjcClosure27(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DBSubscriberDetailActivity_ViewBinding.setOnClickListenerBody26((DBSubscriberDetailActivity_ViewBinding) state[0],
            (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
