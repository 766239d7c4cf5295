/*
 * Binds a RiderCommentView's child views and click handlers. The constructor finds each required
 * view in source and stores it on the target. For the bad, soso and good options, it also builds a
 * debouncing listener that forwards to onCommentClick, and hands the setOnClickListener call to
 * AopAspect's around advice as a closure. unbind works only once: it nulls the target's fields,
 * then routes setOnClickListener(null) for each kept option view through the same advice. The six
 * static join-point parts are built in the class initializer, before any instance reads them.
 */
package com.dorrovik.mall.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RiderCommentView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private RiderCommentView target;

  /**
   * Kept separately from target.bad so unbind can still clear this view's listener after the
   * target's field is nulled.
   */
  private View badView;

  /**
   * Describes the setOnClickListener call for the bad option. It is combined with this instance,
   * the view and the listener into a full join point in the constructor.
   */
  private static JoinPoint.StaticPart bindBadJp;

  private View sosoView;

  private static JoinPoint.StaticPart bindSosoJp;

  private View goodView;

  private static JoinPoint.StaticPart bindGoodJp;

  private static JoinPoint.StaticPart unbindBadJp;

  private static JoinPoint.StaticPart unbindSosoJp;

  private static JoinPoint.StaticPart unbindGoodJp;

  static {
    // Must run before any constructor, because makeJP reads the static parts assigned here.
    initStaticParts();
  }

  public RiderCommentView_ViewBinding(RiderCommentView target) {
    // Searches for child views within the target itself.
    this(target, target);
  }

  public RiderCommentView_ViewBinding(final RiderCommentView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIvIcon'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTvTime'", TextView.class);
    target.et_riderComment = Utils.findRequiredViewAsType(source, R.id.et_riderComment, "field 'et_riderComment'", EditText.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    View view;
    // The view is looked up once and cast separately, so the same object becomes the field, the
    // listener's target and badView.
    view = Utils.findRequiredView(source, R.id.bad, "field 'bad' and method 'onCommentClick'");
    target.bad = Utils.castView(view, R.id.bad, "field 'bad'", LinearLayout.class);
    badView = view;
    // Each option gets its own listener, but all three call onCommentClick with the clicked view,
    // so the target can only tell them apart through v.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick(v);
      }
    };
    // The click listener is installed through the tracking aspect
    JoinPoint joinPoint = Factory.makeJP(bindBadJp, this, view, listener);
    // The state order {binding, view, listener, joinPoint} must match the casts in
    // BindBadClosure.run. If the advice proceeds, that closure calls bindBadClick, which performs
    // the real setOnClickListener.
    AopAspect.aspectOf().setOnClickListenerAround(new BindBadClosure(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
    view = Utils.findRequiredView(source, R.id.soso, "field 'soso' and method 'onCommentClick'");
    target.soso = Utils.castView(view, R.id.soso, "field 'soso'", LinearLayout.class);
    sosoView = view;
    // Reusing the locals view, listener and joinPoint does not disturb the bad binding, since its
    // closure already holds its own state array.
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick(v);
      }
    };
    joinPoint = Factory.makeJP(bindSosoJp, this, view, listener);
    AopAspect.aspectOf().setOnClickListenerAround(new BindSosoClosure(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
    view = Utils.findRequiredView(source, R.id.good, "field 'good' and method 'onCommentClick'");
    target.good = Utils.castView(view, R.id.good, "field 'good'", LinearLayout.class);
    goodView = view;
    listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentClick(v);
      }
    };
    joinPoint = Factory.makeJP(bindGoodJp, this, view, listener);
    AopAspect.aspectOf().setOnClickListenerAround(new BindGoodClosure(new Object[]{this, view, listener, joinPoint}).linkClosureAndJoinPoint(4112), listener);
    target.iv_bad = Utils.findRequiredViewAsType(source, R.id.iv_bad, "field 'iv_bad'", ImageView.class);
    target.iv_soso = Utils.findRequiredViewAsType(source, R.id.iv_soso, "field 'iv_soso'", ImageView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
  }

  @Override
  public void unbind() {
    RiderCommentView target = this.target;
    // Throws on a second call. The field is cleared before any other work, so any later unbind
    // also fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.et_riderComment = null;
    target.rv_photo = null;
    target.bad = null;
    target.soso = null;
    target.good = null;
    target.iv_bad = null;
    target.iv_soso = null;
    target.iv_good = null;

    // Listeners are cleared through the saved view references, because the target's fields were
    // just nulled above.
    View view;
    view = badView;
    JoinPoint joinPoint = Factory.makeJP(unbindBadJp, this, view, (Object) null);
    // Index 2 of the state is null, and casting null to OnClickListener in the closure succeeds,
    // so the view ends up with no listener.
    AopAspect.aspectOf().setOnClickListenerAround(new UnbindBadClosure(new Object[]{this, view, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
    badView = null;
    view = sosoView;
    joinPoint = Factory.makeJP(unbindSosoJp, this, view, (Object) null);
    AopAspect.aspectOf().setOnClickListenerAround(new UnbindSosoClosure(new Object[]{this, view, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
    sosoView = null;
    view = goodView;
    joinPoint = Factory.makeJP(unbindGoodJp, this, view, (Object) null);
    AopAspect.aspectOf().setOnClickListenerAround(new UnbindGoodClosure(new Object[]{this, view, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
    goodView = null;
  }

  /**
   * Reached from BindBadClosure.run. It performs the setOnClickListener call that the constructor
   * handed to the aspect.
   */
  static final void bindBadClick(RiderCommentView_ViewBinding binding, View target, View.OnClickListener listener, JoinPoint joinPoint) {
    target.setOnClickListener(listener);
  }

  static final void bindSosoClick(RiderCommentView_ViewBinding binding, View target, View.OnClickListener listener, JoinPoint joinPoint) {
    target.setOnClickListener(listener);
  }

  static final void bindGoodClick(RiderCommentView_ViewBinding binding, View target, View.OnClickListener listener, JoinPoint joinPoint) {
    target.setOnClickListener(listener);
  }

  private static void initStaticParts() {
    // All six static parts describe the same method call, View.setOnClickListener(OnClickListener)
    // returning void. Each call site still gets its own part so its join point can be told apart.
    Factory factory = new Factory("RiderCommentView_ViewBinding.java", RiderCommentView_ViewBinding.class);
    bindBadJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 46);
    bindSosoJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 55);
    bindGoodJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 64);
    unbindBadJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 94);
    unbindSosoJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 96);
    unbindGoodJp = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 98);
  }

  /**
   * Unbind counterparts, reached from the Unbind*Closure classes with a null listener, which
   * detaches the click handler.
   */
  static final void unbindBadClick(RiderCommentView_ViewBinding binding, View target, View.OnClickListener listener, JoinPoint joinPoint) {
    target.setOnClickListener(listener);
  }

  static final void unbindSosoClick(RiderCommentView_ViewBinding binding, View target, View.OnClickListener listener, JoinPoint joinPoint) {
    target.setOnClickListener(listener);
  }

  static final void unbindGoodClick(RiderCommentView_ViewBinding binding, View target, View.OnClickListener listener, JoinPoint joinPoint) {
    target.setOnClickListener(listener);
  }

}
