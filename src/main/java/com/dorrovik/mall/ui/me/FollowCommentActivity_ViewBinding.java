/*
 * Binds the activity's view fields from a root view, routes submit clicks to onclick, and clears
 * all of it in unbind. The one-argument constructor uses the window's decor view as that root.
 * Setting and removing the click listener both go through AopAspect.setOnClickListenerAround with
 * a closure holding the call's arguments, so the real setOnClickListener runs only when the advice
 * proceeds. A binding can be unbound only once; a second call throws IllegalStateException.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 追评
 */
public class FollowCommentActivity_ViewBinding implements Unbinder {
  private static JoinPoint.StaticPart staticPart0;
  private static JoinPoint.StaticPart staticPart1;

  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private FollowCommentActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields have been cleared.
   */
  private View submitView;

  static {
    // One descriptor for the listener set at bind time and one for the listener removed in unbind.
    Factory factory = new Factory("FollowCommentActivity_ViewBinding.java", FollowCommentActivity_ViewBinding.class);
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 42);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 65);
  }

  public FollowCommentActivity_ViewBinding(FollowCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowCommentActivity_ViewBinding(final FollowCommentActivity target, View source) {
    try {
      this.target = target;

      // Each lookup throws if the id is missing from source or the view has the wrong type, and
      // the message names the field.
      target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
      target.nrb_star = Utils.findRequiredViewAsType(source, R.id.nrb_star, "field 'nrb_star'", NiceRatingBar.class);
      target.et_followComment = Utils.findRequiredViewAsType(source, R.id.et_followComment, "field 'et_followComment'", EditText.class);
      target.content_num = Utils.findRequiredViewAsType(source, R.id.content_num, "field 'content_num'", TextView.class);
      View view;
      // The submit view is looked up once and serves both as the tv_submit field and as the click
      // source.
      view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onclick'");
      target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
      submitView = view;
      // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding one to
      // doClick.
      DebouncingOnClickListener listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      };
      // the click listener is set through the AOP around advice
      JoinPoint joinPoint = Factory.makeJP(staticPart0, this, view, listener);
      // The order must match the casts in AjcClosure1.run: binding, view, listener, join point.
      Object[] state = {this, view, listener, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new FollowCommentActivity_ViewBinding$AjcClosure1(state)
          .linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * The actual listener assignment, reached only through AjcClosure1.run; target and joinPoint are
   * not used here.
   */
  static final void setOnClickListener_aroundBody0(FollowCommentActivity_ViewBinding target, View view,
      View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      FollowCommentActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before anything else, so any later unbind hits the guard above.
      this.target = null;

      target.iv_avatar = null;
      target.tv_name = null;
      target.tv_date = null;
      target.nrb_star = null;
      target.et_followComment = null;
      target.content_num = null;
      target.tv_submit = null;

      // A null listener here removes the click handler from the submit view.
      JoinPoint joinPoint = Factory.makeJP(staticPart1, this, submitView, (Object) null);
      Object[] state = {this, submitView, null, joinPoint};
      AopAspect.aspectOf().setOnClickListenerAround(new FollowCommentActivity_ViewBinding$AjcClosure3(state)
          .linkClosureAndJoinPoint(4112), null);

      // Dropped only at the end, because the closure above still needed the view.
      this.submitView = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Reached through AjcClosure3.run with a null listener, which detaches the click handler.
   */
  static final void setOnClickListener_aroundBody2(FollowCommentActivity_ViewBinding target, View view,
      View.OnClickListener listener, JoinPoint joinPoint) {
    view.setOnClickListener(listener);
  }

  /**
   * Same unchecked rethrow as in the activity, which lets checked throwables pass through the
   * constructor and unbind undeclared.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
