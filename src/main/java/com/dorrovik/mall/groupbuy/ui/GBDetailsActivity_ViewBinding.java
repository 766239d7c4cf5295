/*
 * Binds the group-buy details layout into a GBDetailsActivity: the constructor fills 25 view
 * fields with required lookups, then gives the connect icon and connect text each a debounced
 * listener that calls target.onClick. Neither listener is set directly; each install becomes a
 * join point plus an AjcClosure1 or AjcClosure3 handed to AopAspect's around-advice. unbind nulls
 * every field and sends null listeners through AjcClosure5 and AjcClosure7 the same way. The four
 * static join point parts are set by initJoinPoints when the class loads, before any binding
 * exists.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.easeim.web.WebKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GBDetailsActivity_ViewBinding implements Unbinder {
  private GBDetailsActivity target;

  /**
   * Kept because the activity has no field for the icon, and unbind needs the view to clear its
   * listener.
   */
  private View ivConnectView;

  /**
   * Same role for the connect text view.
   */
  private View tvConnectView;

  static {
    // Static blocks run in textual order, so the four clickJoinPoint fields below must stay
    // without initializers or they would overwrite what initJoinPoints set.
    initJoinPoints();
  }

  public GBDetailsActivity_ViewBinding(GBDetailsActivity target) {
    // Uses the window's decor view as the root that every lookup searches.
    this(target, target.getWindow().getDecorView());
  }

  public GBDetailsActivity_ViewBinding(final GBDetailsActivity target, View source) {
    try {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field in the
    // message, so a layout that drops any of these ids fails here rather than at first use.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.mRecyclerViewGroupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy_details_list, "field 'mRecyclerViewGroupBuy'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebKit.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerViewPurchaseNotes = Utils.findRequiredViewAsType(source, R.id.purchase_notes_list, "field 'mRecyclerViewPurchaseNotes'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'tv_store_name'", TextView.class);
    target.tv_group_buy_name = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_name, "field 'tv_group_buy_name'", TextView.class);
    target.tv_group_buy_tag = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_tag, "field 'tv_group_buy_tag'", TextView.class);
    target.tv_purchase_limit = Utils.findRequiredViewAsType(source, R.id.tv_purchase_limit, "field 'tv_purchase_limit'", TextView.class);
    target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
    target.price_view_total = Utils.findRequiredViewAsType(source, R.id.price_view_total, "field 'price_view_total'", PriceView.class);
    target.price_view_group = Utils.findRequiredViewAsType(source, R.id.price_view_group, "field 'price_view_group'", PriceView.class);
    target.price_view_buy = Utils.findRequiredViewAsType(source, R.id.price_view_buy, "field 'price_view_buy'", PriceView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.ll_snap_up = Utils.findRequiredViewAsType(source, R.id.ll_snap_up, "field 'll_snap_up'", LinearLayout.class);
    target.details_layout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'details_layout'", ConstraintLayout.class);
    target.purchase_notes_layout = Utils.findRequiredViewAsType(source, R.id.purchase_notes_layout, "field 'purchase_notes_layout'", ConstraintLayout.class);
    target.tabLayoutCopy = Utils.findRequiredViewAsType(source, R.id.tabs_copy, "field 'tabLayoutCopy'", TabLayout.class);
    target.tv_snap_up_limit = Utils.findRequiredViewAsType(source, R.id.tv_snap_up_limit, "field 'tv_snap_up_limit'", TextView.class);
    // findRequiredView skips the type check and returns a plain View for the split lines.
    target.split_line_four = Utils.findRequiredView(source, R.id.split_line_four, "field 'split_line_four'");
    target.tv_graphic_details = Utils.findRequiredViewAsType(source, R.id.tv_graphic_details, "field 'tv_graphic_details'", TextView.class);
    target.split_line_fives = Utils.findRequiredView(source, R.id.split_line_fives, "field 'split_line_fives'");
    target.buy_layout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buy_layout'", ConstraintLayout.class);

    // The description names the onClick method in the error if iv_connect is absent.
    View connectIcon = Utils.findRequiredView(source, R.id.iv_connect, "method 'onClick'");
    this.ivConnectView = connectIcon;
    // Butter Knife's debouncing wrapper forwards accepted clicks to target.onClick with the
    // clicked view.
    DebouncingOnClickListener iconListener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };

    // listeners are installed through the tracking aspect
    // The array order this, view, listener, join point must match the indexes AjcClosure1 casts
    // back in run.
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint0, this, connectIcon, iconListener);
    // If the aspect proceeds with this closure, AjcClosure1.run reaches setClickListenerBody0, the
    // point where the icon's listener is actually set.
    AopAspect.aspectOf().setOnClickListenerAround(new GBDetailsActivity_ViewBinding$AjcClosure1(new Object[]{this, connectIcon, iconListener, joinPoint}).linkClosureAndJoinPoint(4112),  iconListener);

    // The text view feeds the same target.onClick, so both views lead to one handler that receives
    // whichever view was clicked.
    View connectText = Utils.findRequiredView(source, R.id.tv_connect, "method 'onClick'");
    this.tvConnectView = connectText;

    DebouncingOnClickListener textListener  = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    };

    // Uses clickJoinPoint1, a static part separate from the icon's, so each install has its own
    // join point.
    JoinPoint joinPoint2 = Factory.makeJP(clickJoinPoint1, this, connectText, textListener);

    // Mirrors the icon install; AjcClosure3.run ends in setClickListenerBody2 for the text view.
    AopAspect.aspectOf().setOnClickListenerAround(new GBDetailsActivity_ViewBinding$AjcClosure3(new Object[]{this, connectText, textListener, joinPoint2}).linkClosureAndJoinPoint(4112), textListener);
    } catch (Throwable undeclared) {
      // rethrow lets any Throwable, checked ones included, leave the constructor without wrapping.
      throw rethrow(undeclared);
    }
  }

  /**
   * Target of AjcClosure1.run; sets the icon listener on the view.
   */
  static final void setClickListenerBody0(GBDetailsActivity_ViewBinding bindActivity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Target of AjcClosure3.run for the connect text view.
   */
  static final void setClickListenerBody2(GBDetailsActivity_ViewBinding bindActivity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
    GBDetailsActivity target = this.target;
    // A null target means unbind already ran; control falls through to the throw below.
    if (target != null) {
      // Nulling the binding's reference first makes a second call take the throwing path.
      this.target = null;

      // Clears every view field so the activity holds no views after unbinding.
      target.mBanner = null;
      target.tabLayout = null;
      target.mRecyclerViewGroupBuy = null;
      target.mWebView = null;
      target.mScrollView = null;
      target.mRecyclerViewPurchaseNotes = null;
      target.mRefreshLayout = null;
      target.tv_store_name = null;
      target.tv_group_buy_name = null;
      target.tv_group_buy_tag = null;
      target.tv_purchase_limit = null;
      target.tv_introduction = null;
      target.price_view_total = null;
      target.price_view_group = null;
      target.price_view_buy = null;
      target.tv_discount = null;
      target.ll_snap_up = null;
      target.details_layout = null;
      target.purchase_notes_layout = null;
      target.tabLayoutCopy = null;
      target.tv_snap_up_limit = null;
      target.split_line_four = null;
      target.tv_graphic_details = null;
      target.split_line_fives = null;
      target.buy_layout = null;

      // clickJoinPoint2 describes the icon's removal call, with a null argument matching the null
      // listener handed to the aspect next.
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint2, this, ivConnectView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new GBDetailsActivity_ViewBinding$AjcClosure5(new Object[]{this, ivConnectView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);

      // Cleared only after the closure above has captured the icon view.
      this.ivConnectView = null;


      // clickJoinPoint3 does the same for the connect text view.
      JoinPoint joinPoint2 = Factory.makeJP(clickJoinPoint3, this, tvConnectView, (Object) null);

      AopAspect.aspectOf().setOnClickListenerAround(new GBDetailsActivity_ViewBinding$AjcClosure7(new Object[]{this, tvConnectView, null, joinPoint2}).linkClosureAndJoinPoint(4112), null);
      this.tvConnectView = null;
      // Returns so the success path skips the throw that follows.
      return;
    }
    // Reached when target was already null, that is on a repeat unbind.
    throw new IllegalStateException("Bindings already cleared.");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Target of AjcClosure5.run; with the null listener from unbind it clears the icon's click
   * listener.
   */
  static final void setClickListenerBody4(GBDetailsActivity_ViewBinding bindActivity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Target of AjcClosure7.run; clears the text view's listener the same way.
   */
  static final void setClickListenerBody6(GBDetailsActivity_ViewBinding bindActivity, View view, View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Parts 0 and 1 serve the icon and text installs in the constructor, parts 2 and 3 their
   * removals in unbind.
   */
  private static JoinPoint.StaticPart clickJoinPoint0;

  private static JoinPoint.StaticPart clickJoinPoint1;

  private static JoinPoint.StaticPart clickJoinPoint2;

  private static JoinPoint.StaticPart clickJoinPoint3;

  private static void initJoinPoints() {
		// One factory describes this class; each static part below describes a call to
		// View.setOnClickListener(View.OnClickListener) returning void.
		Factory factory = new Factory("GBDetailsActivity_ViewBinding.java", GBDetailsActivity_ViewBinding.class);

		clickJoinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 68);

		clickJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 76);

		clickJoinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 117);


		clickJoinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 119);
  }

  /**
   * T is inferred as RuntimeException at call sites, so no throws clause is needed, and callers
   * can write throw rethrow(...) to end the path.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
