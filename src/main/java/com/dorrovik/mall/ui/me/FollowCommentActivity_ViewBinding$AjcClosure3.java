/*
 * Holds the arguments of the unbind-time setOnClickListener call for AopAspect's around advice.
 * run unpacks binding, view, null listener and join point from state and calls
 * setOnClickListener_aroundBody2.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowCommentActivity_ViewBinding$AjcClosure3 extends AroundClosure { 
 public FollowCommentActivity_ViewBinding$AjcClosure3(Object[] args) { 
super(args);

}
@Override
public Object run(Object[] args) { 
Object[] state = this.state;

{
	FollowCommentActivity_ViewBinding.setOnClickListener_aroundBody2((FollowCommentActivity_ViewBinding) state[0], (View) state[1], (View.OnClickListener) state[2], (JoinPoint) state[3]);
	 return null;

}
}}
