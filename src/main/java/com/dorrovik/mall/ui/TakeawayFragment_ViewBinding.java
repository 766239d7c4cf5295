/*
 * Binds a TakeawayFragment's layout views into its fields and wires two of them, the order-status
 * row and the new-user animation, to the fragment's onClick. No listener is set directly. Each
 * registration builds an AspectJ join point from a static description and wraps the binding, view,
 * listener and join point in an AjcClosure. Both go to AopAspect.setOnClickListenerAround. When
 * that closure runs, it reaches a static setOnClickListener_aroundBody method, which makes the
 * real View call. unbind reverses the work: it clears every field and sends null listeners down
 * the same aspect path.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.SearchLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanriza.kit.widget.CommonYellowEmptyView;
import com.lanriza.kit.widget.dropdownmenu.DropDownMenu;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TakeawayFragment_ViewBinding implements Unbinder {
  /**
   * Static descriptions of the four setOnClickListener call sites: 0 and 1 for the constructor, 2
   * and 3 for unbind.
   */
  private static JoinPoint.StaticPart staticPart0 = null;
  private static JoinPoint.StaticPart staticPart1 = null;
  private static JoinPoint.StaticPart staticPart2 = null;
  private static JoinPoint.StaticPart staticPart3 = null;

  /**
   * The fragment being bound. It is non-null from construction until unbind, which sets it to null
   * to mark the bindings as cleared.
   */
  private TakeawayFragment target;

  /**
   * Kept separately from target.rl_orderStatus because unbind nulls the fragment field first and
   * still needs the view to detach its listener.
   */
  private View rlOrderStatusView;

  private View ivNewUserView;

  static {
    // Runs once when the class loads, so the static parts exist before any constructor or unbind
    // builds a join point from them.
    initJoinPoints();
  }

  // Join point descriptions for the setOnClickListener calls routed through the tracking aspect.
  private static void initJoinPoints() {
    // Every join point below shares this factory's source description. Only the static part
    // differs between the four call sites.
    Factory factory = new Factory("TakeawayFragment_ViewBinding.java", TakeawayFragment_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 61);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 85);
    staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 133);
    staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 135);
  }

  /**
   * Binds in layout order. A missing view or a view of the wrong type makes Butterknife's Utils
   * throw, so partial binding ends with an exception.
   */
  public TakeawayFragment_ViewBinding(final TakeawayFragment target, View source) {
    try {
      this.target = target;

      target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
      target.tvClickTop = Utils.findRequiredViewAsType(source, R.id.tvClickTop, "field 'tvClickTop'", TextView.class);
      target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mIvLocation'", ImageView.class);
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mRecyclerView'", RecyclerView.class);
      target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", SearchLayout.class);
      target.mMoreTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mMoreTabLayout'", TabLayout.class);
      target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
      target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
      target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapseActionView, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
      target.imView = Utils.findRequiredViewAsType(source, R.id.imView, "field 'imView'", ImageView.class);
      target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
      target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", CommonYellowEmptyView.class);
      target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
      target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
      target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
      View view;
      // The same view serves both the field and the click handler, so it is looked up once as a
      // plain View and then cast.
      view = Utils.findRequiredView(source, R.id.rl_orderStatus, "field 'rl_orderStatus' and method 'onClick'");
      target.rl_orderStatus = Utils.castView(view, R.id.rl_orderStatus, "field 'rl_orderStatus'", RelativeLayout.class);
      // Saved for unbind, because the fragment field is cleared before the listener is detached.
      rlOrderStatusView = view;
      // Butterknife's debouncing listener drops rapid repeat taps before forwarding the click to
      // the fragment's onClick.
      DebouncingOnClickListener orderStatusListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // Describes this call with this binding as the caller, the view as the target and the
      // listener as the argument.
      JoinPoint orderStatusPoint = Factory.makeJP(staticPart0, this, view, orderStatusListener);
      // The state array order (binding, view, listener, join point) must match the casts in
      // AjcClosure1.run. The listener itself reaches the view only if the advice runs the closure.
      AopAspect.aspectOf().setOnClickListenerAround(new TakeawayFragment_ViewBinding$AjcClosure1(new Object[]{this, view, orderStatusListener, orderStatusPoint}).linkClosureAndJoinPoint(4112), orderStatusListener);
      target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
      target.tv_estimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tv_estimate'", TextView.class);
      target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
      target.collapsingTitle = Utils.findRequiredViewAsType(source, R.id.collapsingTitle, "field 'collapsingTitle'", FrameLayout.class);
      target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
      // statusView is bound without a type check because the fragment field is a plain View.
      target.statusView = Utils.findRequiredView(source, R.id.statusView, "field 'statusView'");
      target.ivTigerHead = Utils.findRequiredViewAsType(source, R.id.ivTigerHead, "field 'ivTigerHead'", ImageView.class);
      target.ivTigerEnd = Utils.findRequiredViewAsType(source, R.id.ivTigerEnd, "field 'ivTigerEnd'", ImageView.class);
      target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
      target.iv_bg_home_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bg_home_bottom, "field 'iv_bg_home_bottom'", ImageView.class);
      target.lin_location = Utils.findRequiredViewAsType(source, R.id.lin_location, "field 'lin_location'", LinearLayout.class);
      target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
      target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
      target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
      target.coordinatorlayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'coordinatorlayout'", CoordinatorLayout.class);
      // The second clickable view. It follows the same find, cast, save and debounced-listener
      // steps as the order-status row, but uses staticPart1 and AjcClosure3.
      view = Utils.findRequiredView(source, R.id.iv_new_user, "field 'mIvNewUser' and method 'onClick'");
      target.mIvNewUser = Utils.castView(view, R.id.iv_new_user, "field 'mIvNewUser'", LottieAnimationView.class);
      ivNewUserView = view;
      DebouncingOnClickListener newUserListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      JoinPoint newUserPoint = Factory.makeJP(staticPart1, this, view, newUserListener);
      AopAspect.aspectOf().setOnClickListenerAround(new TakeawayFragment_ViewBinding$AjcClosure3(new Object[]{this, view, newUserListener, newUserPoint}).linkClosureAndJoinPoint(4112), newUserListener);
    } catch (Throwable throwable) {
      // Because rethrow always throws, this throw statement only satisfies the compiler. The
      // original throwable propagates unchanged and is not wrapped.
      throw rethrow(throwable);
    }
  }

  /**
   * The real listener call for the order-status row, reached only through AjcClosure1. The binding
   * and join point parameters are unused here.
   */
  static final void setOnClickListener_aroundBody0(TakeawayFragment_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * The real listener call for the new-user view, reached only through AjcClosure3.
   */
  static final void setOnClickListener_aroundBody2(TakeawayFragment_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      TakeawayFragment target = this.target;
      // A second unbind finds target null and fails, so bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulls every bound field so the fragment no longer holds views after its layout is gone.
      target.mTvLocation = null;
      target.tvClickTop = null;
      target.mIvLocation = null;
      target.mRecyclerView = null;
      target.mSearchLayout = null;
      target.mMoreTabLayout = null;
      target.mViewPager = null;
      target.mAppBarLayout = null;
      target.mCollapsingToolbarLayout = null;
      target.imView = null;
      target.iv_red = null;
      target.emptyView = null;
      target.refreshlayout = null;
      target.constraintLayout = null;
      target.iv_top_bg = null;
      target.rl_orderStatus = null;
      target.tv_order_status = null;
      target.tv_estimate = null;
      target.iv_avatar = null;
      target.collapsingTitle = null;
      target.dropDownMenu = null;
      target.statusView = null;
      target.ivTigerHead = null;
      target.ivTigerEnd = null;
      target.iv_next = null;
      target.iv_bg_home_bottom = null;
      target.lin_location = null;
      target.tv_tip = null;
      target.tv_go = null;
      target.iv_close = null;
      target.coordinatorlayout = null;
      target.mIvNewUser = null;

      // Builds the join point with a null argument, so the aspect sees a listener being removed
      // rather than set.
      JoinPoint orderStatusPoint = Factory.makeJP(staticPart2, this, rlOrderStatusView, (Object) null);
      // The null in the state array becomes the listener passed to view.setOnClickListener by
      // setOnClickListener_aroundBody4.
      AopAspect.aspectOf().setOnClickListenerAround(new TakeawayFragment_ViewBinding$AjcClosure5(new Object[]{this, rlOrderStatusView, null, orderStatusPoint}).linkClosureAndJoinPoint(4112), null);
      // Dropped only after the detach call, since the closure above needs the view.
      rlOrderStatusView = null;
      JoinPoint newUserPoint = Factory.makeJP(staticPart3, this, ivNewUserView, (Object) null);
      // Same removal for the new-user view, using staticPart3 and AjcClosure7.
      AopAspect.aspectOf().setOnClickListenerAround(new TakeawayFragment_ViewBinding$AjcClosure7(new Object[]{this, ivNewUserView, null, newUserPoint}).linkClosureAndJoinPoint(4112), null);
      ivNewUserView = null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Detaches the order-status listener with the null stored in AjcClosure5's state.
   */
  static final void setOnClickListener_aroundBody4(TakeawayFragment_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Detaches the new-user listener with the null stored in AjcClosure7's state.
   */
  static final void setOnClickListener_aroundBody6(TakeawayFragment_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable from the aspect without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so a checked exception passes through as is even
    // though the caller infers an unchecked type.
    throw (T) thrown;
  }
}
