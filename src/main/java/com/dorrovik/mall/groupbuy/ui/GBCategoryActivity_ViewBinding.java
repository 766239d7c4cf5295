/*
 * Binds the category screen's layout into a GBCategoryActivity with Butter Knife lookups and
 * installs the back button's click listener through AopAspect's around-advice instead of a direct
 * setOnClickListener. The constructor fills five view fields, then wraps the listener install in
 * an AjcClosure1 plus a join point; unbind nulls those fields and sends a null listener down the
 * same path via AjcClosure3. Both paths need the static join point parts that initJoinPoints sets
 * when the class loads.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBCategoryActivity_ViewBinding implements Unbinder {
  private GBCategoryActivity target;

  /**
   * Held so unbind can clear the listener on the back view, which the activity has no field for.
   */
  private View ivBackView;
  static {
                          // Static initializers run in textual order, so clickJoinPoint0 and
                          // clickJoinPoint1 below must stay without initializers; an explicit "=
                          // null" there would wipe what this call set.
                          initJoinPoints();
                  }
  public GBCategoryActivity_ViewBinding(GBCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GBCategoryActivity_ViewBinding(final GBCategoryActivity target, View source) {
    try {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // string names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewResult = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'mRecyclerViewResult'", RecyclerView.class);
    target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", SearchLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");

    this.ivBackView = backView;

    // Butter Knife's debouncing wrapper forwards accepted clicks to target.onclick with the
    // clicked view.
    DebouncingOnClickListener clickListener  = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    };
          // The join point records this binding as caller, backView as the call target and the
          // listener as its argument.
          JoinPoint joinPoint = Factory.makeJP(clickJoinPoint0, this, backView, clickListener);

    // the listener is installed through the tracking aspect
    AopAspect.aspectOf().setOnClickListenerAround(new GBCategoryActivity_ViewBinding$AjcClosure1(new Object[]{this, backView, clickListener, joinPoint}).linkClosureAndJoinPoint(4112), clickListener);
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable, checked ones included, leave the constructor unwrapped.
      throw rethrow(undeclared);
    }
  }

  static final  void setClickListenerBody0(GBCategoryActivity_ViewBinding bindActivity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
    GBCategoryActivity target = this.target;
	// A second unbind finds target null and throws.
	if (target == null) {
	  throw new IllegalStateException("Bindings already cleared.");
	} else {
		this.target = null;

		target.mRecyclerView = null;
		target.mRecyclerViewResult = null;
		target.search_layout = null;
		target.appbar = null;
		target.mRefreshLayout = null;

		// Builds the removal join point from clickJoinPoint1 with a null argument, matching the
		// null listener handed to the aspect on the next line.
		JoinPoint joinPoint = Factory.makeJP(clickJoinPoint1, this, ivBackView, (Object) null);
		 AopAspect.aspectOf().setOnClickListenerAround(new GBCategoryActivity_ViewBinding$AjcClosure3(new Object[]{this, ivBackView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
		// Cleared last, since the two lines above read ivBackView to build the join point and the
		// closure.
		this.ivBackView = null;
	}
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  static final void setClickListenerBody2(GBCategoryActivity_ViewBinding bindActivity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

    private static JoinPoint.StaticPart clickJoinPoint0;
    private static JoinPoint.StaticPart clickJoinPoint1;
    private static void initJoinPoints() {
                          Factory factory = new Factory("GBCategoryActivity_ViewBinding.java", GBCategoryActivity_ViewBinding.class);
                          // Both static parts describe a call to
                          // View.setOnClickListener(View.OnClickListener) returning void;
                          // clickJoinPoint0 serves the constructor, clickJoinPoint1 the unbind.
                          clickJoinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 40);

                          clickJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 61);
                  }

  /**
   * T is inferred as RuntimeException at call sites, so no throws clause is needed, and the return
   * type lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
