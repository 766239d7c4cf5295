/*
 * Fills a DBDetailsActivity's view fields from its layout and wires two connect views to the
 * activity's onClick, then clears all of it on unbind. The constructor looks up each required view
 * by id under the source view and stores it in the target, failing if any view is missing or of
 * the wrong type. Each setOnClickListener call is sent through AopAspect's around advice. The call
 * is passed as a join point built from a static descriptor, plus a closure that performs the real
 * call, so the aspect sees every listener change. unbind can succeed only once per binding; it
 * nulls the target's fields and sends null listeners down the same path.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.ImageView;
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

public class DBDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Join-point descriptors created in the static initializer. They stay null until initJoinPoints
   * runs, so they must be set before any constructor or unbind uses them.
   */
  private static JoinPoint.StaticPart clickPart0 = null;

  private static JoinPoint.StaticPart clickPart1 = null;

  private static JoinPoint.StaticPart clickPart2 = null;

  private static JoinPoint.StaticPart clickPart3 = null;

  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private DBDetailsActivity target;

  /**
   * Kept so that unbind can reach the connect icon and clear its listener; it is set to null after
   * that.
   */
  private View ivConnectView;

  /**
   * Kept so that unbind can reach the connect text and clear its listener; it is set to null after
   * that.
   */
  private View tvConnectView;

  @Override
  public void unbind() {
      try {
          DBDetailsActivity target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          // Cleared before any other work, so a repeated unbind fails at the check above even if
          // this one throws later.
          this.target = null;

          // Drops every view reference the constructor stored, so the activity keeps no views
          // after unbinding.
          target.mBanner = null;
          target.tabLayout = null;
          target.mRecyclerViewGroupBuy = null;
          target.mWebView = null;
          target.mScrollView = null;
          target.mRecyclerViewPurchaseNotes = null;
          target.mRefreshLayout = null;
          target.tv_store_name=null;
          target.tv_ding_buy_name=null;
          target.tv_introduction=null;
          target.price_view_total=null;
          target.price_view_group=null;
          target.details_layout=null;
          target.purchase_notes_layout=null;
          target.tabLayoutCopy=null;
          target.tv_bookNow=null;
          target.iv_shopConsume=null;
          target.tv_shopConsume=null;
          target.split_line_four=null;
          target.tv_graphic_details =null;
          target.split_line_fives=null;
          target.buy_layout=null;

          // Builds a join point for a null-listener call on the icon. If the advice proceeds,
          // AjcClosure5 calls view.setOnClickListener(null).
          JoinPoint joinPoint = Factory.makeJP(clickPart2, this, ivConnectView, (Object) null);
          AopAspect.aspectOf().setOnClickListenerAround(new DBDetailsActivity_ViewBinding$AjcClosure5(new Object[]{this, ivConnectView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
          ivConnectView = null;

          // Same steps for the connect text view, using descriptor clickPart3 and AjcClosure7.
          JoinPoint joinPoint1 = Factory.makeJP(clickPart3, this, tvConnectView, (Object) null);
          AopAspect.aspectOf().setOnClickListenerAround(new DBDetailsActivity_ViewBinding$AjcClosure7(new Object[]{this, tvConnectView, null, joinPoint1}).linkClosureAndJoinPoint(4112), null);
          tvConnectView = null;
      } catch (Throwable thrown) {
          // rethrow lets any caught Throwable, checked or not, escape unchanged even though unbind
          // declares no checked exceptions.
          throw rethrow(thrown);
      }
  }

  public DBDetailsActivity_ViewBinding(DBDetailsActivity target) {
    // The window's decor view serves as the root, so each id is searched across the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public DBDetailsActivity_ViewBinding(final DBDetailsActivity target, View source) {
      try {
          this.target = target;
          // Each lookup throws if the id is absent under source or the view is not of the given
          // class. The quoted string names the field in that error message.
          target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
          target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
          target.mRecyclerViewGroupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy_details_list, "field 'mRecyclerViewGroupBuy'", RecyclerView.class);
          target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebKit.class);
          target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
          target.mRecyclerViewPurchaseNotes = Utils.findRequiredViewAsType(source, R.id.purchase_notes_list, "field 'mRecyclerViewPurchaseNotes'", RecyclerView.class);
          target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
          target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'tv_store_name'", TextView.class);
          target.tv_ding_buy_name = Utils.findRequiredViewAsType(source, R.id.tv_ding_buy_name, "field 'tv_ding_buy_name'", TextView.class);
          target.tv_introduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tv_introduction'", TextView.class);
          target.price_view_total = Utils.findRequiredViewAsType(source, R.id.price_view_total, "field 'price_view_total'", PriceView.class);
          target.price_view_group = Utils.findRequiredViewAsType(source, R.id.price_view_group, "field 'price_view_group'", PriceView.class);
          target.details_layout = Utils.findRequiredViewAsType(source, R.id.details_layout, "field 'details_layout'", ConstraintLayout.class);
          target.purchase_notes_layout = Utils.findRequiredViewAsType(source, R.id.purchase_notes_layout, "field 'purchase_notes_layout'", ConstraintLayout.class);
          target.tabLayoutCopy = Utils.findRequiredViewAsType(source, R.id.tabs_copy, "field 'tabLayoutCopy'", TabLayout.class);
          target.tv_bookNow = Utils.findRequiredViewAsType(source, R.id.tv_bookNow, "field 'tv_bookNow'", TextView.class);
          target.iv_shopConsume = Utils.findRequiredViewAsType(source, R.id.iv_shopConsume, "field 'iv_shopConsume'", ImageView.class);
          target.tv_shopConsume = Utils.findRequiredViewAsType(source, R.id.tv_shopConsume, "field 'tv_shopConsume'", TextView.class);
          // The split lines are bound as plain View, so no type check is made for them.
          target.split_line_four = Utils.findRequiredView(source, R.id.split_line_four, "field 'split_line_four'");
          target.tv_graphic_details = Utils.findRequiredViewAsType(source, R.id.tv_graphic_details, "field 'tv_graphic_details'", TextView.class);
          target.split_line_fives = Utils.findRequiredView(source, R.id.split_line_fives, "field 'split_line_fives'");
          target.buy_layout = Utils.findRequiredViewAsType(source, R.id.buy_layout, "field 'buy_layout'", ConstraintLayout.class);
          // The description names the onClick method in the error text if the view is missing.
          View connectIcon = Utils.findRequiredView(source, R.id.iv_connect, "method 'onClick'");
          ivConnectView = connectIcon;
          // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick,
          // which forwards the view to the activity's onClick.
          DebouncingOnClickListener onClickListener = new DebouncingOnClickListener() {
              @Override
              public void doClick(View clicked) {
                  target.onClick(clicked);
              }
          };
          // The join point records this binding, the view and the listener. The closure holds the
          // same values, so when the advice proceeds it calls
          // connectIcon.setOnClickListener(onClickListener).
          JoinPoint joinPoint = Factory.makeJP(clickPart0, this, connectIcon, onClickListener);
          AopAspect.aspectOf().setOnClickListenerAround(new DBDetailsActivity_ViewBinding$AjcClosure1(new Object[]{this, connectIcon, onClickListener, joinPoint}).linkClosureAndJoinPoint(4112), onClickListener);


          // Same pattern for the connect text; both views reach the same target.onClick, which
          // tells them apart by the clicked view passed in.
          View connectText = Utils.findRequiredView(source, R.id.tv_connect, "method 'onClick'");
          tvConnectView = connectText;
          DebouncingOnClickListener onClickListener1 = new DebouncingOnClickListener() {
              @Override
              public void doClick(View clicked) {
                  target.onClick(clicked);
              }
          };
          JoinPoint joinPoint1 = Factory.makeJP(clickPart1, this, connectText, onClickListener1);
          AopAspect.aspectOf().setOnClickListenerAround(new DBDetailsActivity_ViewBinding$AjcClosure3(new Object[]{this, connectText, onClickListener1, joinPoint1}).linkClosureAndJoinPoint(4112), onClickListener1);
      } catch (Throwable thrown) {
          // The caught throwable is rethrown as is, so a lookup failure reaches the caller without
          // wrapping.
          throw rethrow(thrown);
      }
  }

  /**
   * Performs the real listener install for the connect icon; in this code it is reached only
   * through AjcClosure1.run.
   */
  static final void setOnClickListener_aroundBody0(DBDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
  }

  /**
   * Performs the real listener install for the connect text; in this code it is reached only
   * through AjcClosure3.run.
   */
  static final void setOnClickListener_aroundBody2(DBDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
  }

  /**
   * Clears the connect icon's listener; in this code it is reached only through AjcClosure5.run
   * from unbind.
   */
  static final void setOnClickListener_aroundBody4(DBDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
  }

  /**
   * Clears the connect text's listener; in this code it is reached only through AjcClosure7.run
   * from unbind.
   */
  static final void setOnClickListener_aroundBody6(DBDetailsActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
      view.setOnClickListener(listener);
  }

  static {
    // Runs once at class load, before any instance exists, so all four descriptors are ready for
    // the constructor and unbind.
    initJoinPoints();
  }

  private static void initJoinPoints() {
      // The factory records this class and file name as the source location of each descriptor it
      // makes.
      Factory factory = new Factory("DBDetailsActivity_ViewBinding.java", DBDetailsActivity_ViewBinding.class);
      // Each descriptor describes a call to View.setOnClickListener(View.OnClickListener)
      // returning void. clickPart0 and clickPart1 serve the constructor, and clickPart2 and
      // clickPart3 serve unbind.
      clickPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 65);
      clickPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 73);
      clickPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 111);
      clickPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 113);
  }

  // Rethrows any throwable unchecked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown without
      // wrapping. The RuntimeException return type only lets callers write throw rethrow(thrown).
      throw (T) thrown;
  }
}
