/*
 * Looks up the rider comment screen's views under a root view, stores them on
 * RiderCommentActivity's fields, and wires three clickable views to the activity's onclick. No
 * setOnClickListener call is made directly. Each is packed with a join point into an AjcClosure
 * and handed to AopAspect.setOnClickListenerAround, and the matching __aroundBody method does the
 * plain call. unbind reverses this in one pass: it nulls the activity fields, then routes a null
 * listener through closures 7, 9 and 11. The static join point parts are filled by the static
 * block, which runs before any constructor.
 */
package com.dorrovik.mall.ui.me;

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

public class RiderCommentActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, where null marks
   * the binding as already released.
   */
  private RiderCommentActivity target;

  /**
   * Kept here because unbind nulls target.lin_notNeed before it clears this view's listener.
   * needView does the same for lin_need.
   */
  private View notNeedView;
  /**
   * Describes the not-need row's setOnClickListener call. It is null until initStaticParts runs
   * from the static block.
   */
  private static JoinPoint.StaticPart bindNotNeedPoint = null;

  private View needView;
  private static JoinPoint.StaticPart bindNeedPoint = null;

  /**
   * btn_comment has no activity field, so this is the only reference unbind can use to clear its
   * listener.
   */
  private View commentView;
  private static JoinPoint.StaticPart bindCommentPoint = null;

  /**
   * Builds one static part per listener call, three for binding and three for unbinding. All six
   * share the same View.setOnClickListener signature and differ only in the trailing number.
   */
  private static void initStaticParts(){
    Factory factory = new Factory("RiderCommentActivity_ViewBinding.java",RiderCommentActivity_ViewBinding.class);
    bindNotNeedPoint = factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),51);
    bindNeedPoint = factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),60);
    bindCommentPoint = factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),71);
    unbindNotNeedPoint = factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),102);
    unbindNeedPoint = factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),104);
    unbindCommentPoint = factory.makeSJP("method-call",factory.makeMethodSig("1","setOnClickListener","android.view.View","android.view.View$OnClickListener","l","","void"),106);
  }

  /**
   * Uses the window's decor view as the root, so the activity's content must be set before this is
   * called.
   */
  public RiderCommentActivity_ViewBinding(RiderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }


  public RiderCommentActivity_ViewBinding(final RiderCommentActivity target, View source) {
    // The catch passes any throwable, checked or not, out unchanged through rethrow, so the
    // constructor needs no throws clause.
    try {
      this.target = target;

      // Each ButterKnife findRequired call throws if the id is missing or the view has the wrong
      // type, and its text names the field in the message.
      target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
      target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
      target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tv_shopName'", TextView.class);
      target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
      target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
      target.iv_notNeed = Utils.findRequiredViewAsType(source, R.id.iv_notNeed, "field 'iv_notNeed'", ImageView.class);
      target.iv_need = Utils.findRequiredViewAsType(source, R.id.iv_need, "field 'iv_need'", ImageView.class);
      target.tv_notNeed = Utils.findRequiredViewAsType(source, R.id.tv_notNeed, "field 'tv_notNeed'", TextView.class);
      target.tv_need = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", TextView.class);
      View view;
      // The view is looked up once and serves both the lin_notNeed field and the click binding.
      view = Utils.findRequiredView(source, R.id.lin_notNeed, "field 'lin_notNeed' and method 'onclick'");
      target.lin_notNeed = Utils.castView(view, R.id.lin_notNeed, "field 'lin_notNeed'", LinearLayout.class);
      notNeedView = view;
      // ButterKnife's debouncing listener drops clicks that arrive while an earlier one is still
      // pending. All three listeners forward the clicked view to the same target.onclick.
      DebouncingOnClickListener notNeedListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onclick(clicked);
        }
      };
      // The join point records this binding, the view and the listener. Those three objects plus
      // the join point go into the closure's state in the order AjcClosure1.run reads them back.
      JoinPoint notNeedJoinPoint = Factory.makeJP(bindNotNeedPoint,this,view,notNeedListener);
      AopAspect.aspectOf().setOnClickListenerAround(new RiderCommentActivity_ViewBinding$AjcClosure1(new Object[]{this,view,notNeedListener,notNeedJoinPoint}).linkClosureAndJoinPoint(4112),notNeedListener);
      view = Utils.findRequiredView(source, R.id.lin_need, "field 'lin_need' and method 'onclick'");
      target.lin_need = Utils.castView(view, R.id.lin_need, "field 'lin_need'", LinearLayout.class);
      needView = view;
      DebouncingOnClickListener needListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onclick(clicked);
        }
      };
      JoinPoint needJoinPoint = Factory.makeJP(bindNeedPoint,this,view,needListener);
      AopAspect.aspectOf().setOnClickListenerAround(new RiderCommentActivity_ViewBinding$AjcClosure3(new Object[]{this,view,needListener,needJoinPoint}).linkClosureAndJoinPoint(4112),needListener);
      target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
      target.tv_tip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
      target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
      // btn_comment is looked up only for its click, so no activity field is set for it.
      view = Utils.findRequiredView(source, R.id.btn_comment, "method 'onclick'");
      commentView = view;
      DebouncingOnClickListener commentListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onclick(clicked);
        }
      };
      JoinPoint commentJoinPoint = Factory.makeJP(bindCommentPoint,this,view,commentListener);
      AopAspect.aspectOf().setOnClickListenerAround(new RiderCommentActivity_ViewBinding$AjcClosure5(new Object[]{this,view,commentListener,commentJoinPoint}).linkClosureAndJoinPoint(4112),commentListener);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Does the plain listener assignment for the comment button, and AjcClosure5.run calls it.
   */
  static final void bindCommentClick__aroundBody(RiderCommentActivity_ViewBinding binding,View view,View.OnClickListener listener,JoinPoint point){
    view.setOnClickListener(listener);
  }
  
  /**
   * Does the plain listener assignment for the need row, and AjcClosure3.run calls it.
   */
  static final void bindNeedClick__aroundBody(RiderCommentActivity_ViewBinding binding,View view,View.OnClickListener listener,JoinPoint point){
    view.setOnClickListener(listener);
  }
  
  /**
   * Does the plain listener assignment for the not-need row, and AjcClosure1.run calls it.
   */
  static final void bindNotNeedClick__aroundBody(RiderCommentActivity_ViewBinding binding,View view,View.OnClickListener listener,JoinPoint point){
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    try {
      RiderCommentActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Activity fields are cleared first. The three listener views survive in this binding's own
      // fields for the steps below.
      target.iv_avatar = null;
      target.tv_name = null;
      target.tv_time = null;
      target.tv_shopName = null;
      target.tv_address = null;
      target.tv_tip = null;
      target.iv_notNeed = null;
      target.iv_need = null;
      target.tv_notNeed = null;
      target.tv_need = null;
      target.lin_notNeed = null;
      target.lin_need = null;
      target.et_content = null;
      target.tv_tip1 = null;
      target.rv_tags = null;

      // The join point and closure are built while notNeedView is still set. Nulling it first
      // would hand run a null view, and setOnClickListener would throw a NullPointerException.
      JoinPoint notNeedJoinPoint = Factory.makeJP(unbindNotNeedPoint,this,notNeedView,(Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new RiderCommentActivity_ViewBinding$AjcClosure7(new Object[]{this,notNeedView,null,notNeedJoinPoint}).linkClosureAndJoinPoint(4112),null);
      this.notNeedView = null;

      JoinPoint needJoinPoint = Factory.makeJP(unbindNeedPoint,this,needView,(Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new RiderCommentActivity_ViewBinding$AjcClosure9(new Object[]{this,needView,null,needJoinPoint}).linkClosureAndJoinPoint(4112),null);
      this.needView = null;

      JoinPoint commentJoinPoint = Factory.makeJP(unbindCommentPoint,this,commentView,(Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new RiderCommentActivity_ViewBinding$AjcClosure11(new Object[]{this,commentView,null,commentJoinPoint}).linkClosureAndJoinPoint(4112),null);
      this.commentView = null;
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }

  /**
   * Static part for clearing the not-need row's listener in unbind, filled by initStaticParts.
   */
  private static JoinPoint.StaticPart unbindNotNeedPoint = null;

  private static JoinPoint.StaticPart unbindNeedPoint = null;

  private static JoinPoint.StaticPart unbindCommentPoint = null;

  // Placed after all join point field declarations so their initializers don't reset them.
  static {
    initStaticParts();
  }


  /**
   * Clears the comment button's listener when called with null, and AjcClosure11.run calls it.
   */
  static final void unbindCommentClick__aroundBody(RiderCommentActivity_ViewBinding binding,View view,View.OnClickListener listener,JoinPoint point){
    view.setOnClickListener(listener);
  }
  
  /**
   * Clears the need row's listener when called with null, and AjcClosure9.run calls it.
   */
  static final void unbindNeedClick__aroundBody(RiderCommentActivity_ViewBinding binding,View view,View.OnClickListener listener,JoinPoint point){
    view.setOnClickListener(listener);
  }
  
  /**
   * Clears the not-need row's listener when called with null, and AjcClosure7.run calls it.
   */
  static final void unbindNotNeedClick__aroundBody(RiderCommentActivity_ViewBinding binding,View view,View.OnClickListener listener,JoinPoint point){
    view.setOnClickListener(listener);
  }

  // Rethrows checked throwables from the aspect without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is unchecked and erased, so the original throwable leaves as is. The
    // RuntimeException return type lets callers write throw rethrow(...) to end the path.
    throw (T) thrown;
  }

}
