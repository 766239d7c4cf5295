/*
 * Binds a coupon view holder's fields to views in its item layout and wires the detail row's click
 * to the holder's onClick. Both setOnClickListener calls, in bind and in unbind, go through the
 * tracking aspect's around advice. Join-point templates are built once when the class loads. Each
 * bind or unbind makes a join point from one of them, packs it with the view and listener into a
 * state array, and hands a closure over that array to the aspect. unbind clears every field and
 * the listener, and it may run only once per binding.
 */
package com.dorrovik.mall.ui.me.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private CouponViewHolder target;

  /**
   * Detail row kept so that unbind can clear the listener set on it.
   */
  private View linDetailView;

  public CouponViewHolder_ViewBinding(final CouponViewHolder target, View source) {
    try {
      this.target = target;

      // Each lookup throws, naming the field, when the view is missing or has the wrong type, so a
      // layout mismatch shows up at bind time.
      target.bgView = Utils.findRequiredViewAsType(source, R.id.bgView, "field 'bgView'", ImageView.class);
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
      target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
      target.tvMin = Utils.findRequiredViewAsType(source, R.id.tvMin, "field 'tvMin'", TextView.class);
      target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
      target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
      target.tvBubble = Utils.findRequiredViewAsType(source, R.id.tvBubble, "field 'tvBubble'", TextView.class);
      target.expiredView = Utils.findRequiredViewAsType(source, R.id.expiredView, "field 'expiredView'", ImageView.class);
      target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
      target.tv_newcomer_activities = Utils.findRequiredViewAsType(source, R.id.tv_newcomer_activities, "field 'tv_newcomer_activities'", TextView.class);
      target.tv_store_exclusive = Utils.findRequiredViewAsType(source, R.id.tv_store_exclusive, "field 'tv_store_exclusive'", TextView.class);
      target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
      target.lin_rules = Utils.findRequiredViewAsType(source, R.id.lin_rules, "field 'lin_rules'", LinearLayout.class);
      target.tv_rules = Utils.findRequiredViewAsType(source, R.id.tv_rules, "field 'tv_rules'", TextView.class);
      // The description string only feeds the error message when lin_detail is absent.
      linDetailView = Utils.findRequiredView(source, R.id.lin_detail, "method 'onClick'");
      // ButterKnife's debouncing listener drops a click that arrives before the previous one has
      // been handled, then forwards the click to target.onClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      };
      // The click listener is installed through the tracking aspect
      JoinPoint joinPoint = Factory.makeJP(bindClickJoinPoint, this, linDetailView, listener);
      // The order must match the casts in the closure's run: binding, view, listener, join point.
      Object[] state = {this, linDetailView, listener, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new CouponViewHolder_ViewBinding$BindClickClosure(state)
          .linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      // Passes any throwable, checked ones included, up unchanged without declaring it.
      throw rethrow(thrown);
    }
  }

  @Override
  public void unbind() {
    try {
      CouponViewHolder target = this.target;
      // A second unbind fails here instead of nulling fields on a holder that may already be
      // rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.bgView = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvMin = null;
      target.tvRange = null;
      target.tvValue = null;
      target.tvBubble = null;
      target.expiredView = null;
      target.tv_detail = null;
      target.tv_newcomer_activities = null;
      target.tv_store_exclusive = null;
      target.iv_icon = null;
      target.lin_rules = null;
      target.tv_rules = null;

      // The click listener is cleared through the tracking aspect
      JoinPoint joinPoint = Factory.makeJP(unbindClickJoinPoint, this, linDetailView, (Object) null);
      // The null listener is what removes the click handler once the aspect proceeds.
      Object[] state = {this, linDetailView, null, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new CouponViewHolder_ViewBinding$UnbindClickClosure(state)
          .linkClosureAndJoinPoint(4112), null);
      // Cleared only after the state array above has captured the view.
      linDetailView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

/**
 * Static parts shared by every instance; makeJP combines them with the per-call target and
 * arguments.
 */
private static JoinPoint.StaticPart bindClickJoinPoint;
private static JoinPoint.StaticPart unbindClickJoinPoint;

private static void initJoinPoints() {
    Factory factory = new Factory("CouponViewHolder_ViewBinding.java", CouponViewHolder_ViewBinding.class);

    bindClickJoinPoint = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 43);

    unbindClickJoinPoint = factory.makeSJP("method-call",
        factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 73);
}

static {
    // Runs at class load, so both static parts exist before any constructor or unbind uses them.
    initJoinPoints();
}

/**
 * The only place the listener is actually set; it is reached through the aspect via the bind
 * closure.
 */
static final void bindClickBody(CouponViewHolder_ViewBinding _this, View view, View.OnClickListener listener, JoinPoint _aroundJp) {
    view.setOnClickListener(listener);
}

/**
 * Same call as the bind body; it receives null from unbind and so removes the handler.
 */
static final void unbindClickBody(CouponViewHolder_ViewBinding _this, View view, View.OnClickListener listener, JoinPoint _aroundJp) {
    view.setOnClickListener(listener);
}

// Rethrows any throwable without declaring it
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown as is and the method
    // never returns.
    throw (T) thrown;
}
}
