package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs setOnClickListenerBody4 with the captured state and ignores args. The state order must
 * match that method's parameters.
 */
public class DBSubscriberDetailActivity_ViewBinding$AjcClosure5 extends AroundClosure {
   public DBSubscriberDetailActivity_ViewBinding$AjcClosure5(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      DBSubscriberDetailActivity_ViewBinding.setOnClickListenerBody4((DBSubscriberDetailActivity_ViewBinding) state[0],
            (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
      return null;
   }
}
