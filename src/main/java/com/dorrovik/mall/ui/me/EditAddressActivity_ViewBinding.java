/*
 * Looks up the address-editing screen's views by resource id under a root view, stores them in
 * fields of an EditAddressActivity, and routes clicks on six of them to that activity's onClick.
 * None of the six setOnClickListener calls is made directly. Each is packed with a prebuilt join
 * point into an AjcClosure and handed to AopAspect, whose around-advice reaches the matching
 * setOnClickListenerBodyN only by running that closure. unbind reverses everything: it nulls the
 * fields and sends six null-listener calls through the same path. Create one binding per view
 * tree. A second unbind throws IllegalStateException.
 */
package com.dorrovik.mall.ui.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.widgets.MyGridView;
import com.lanriza.kit.widget.BubbleLayout;
import com.lanriza.kit.widget.HRecyclerView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * staticPart0 to staticPart5 describe the listener calls made in the constructor. staticPart6 to
   * staticPart11 describe the clearing calls made in unbind.
   */
  private static JoinPoint.StaticPart staticPart0 = null;
  private static JoinPoint.StaticPart staticPart1 = null;
  private static JoinPoint.StaticPart staticPart10 = null;
  private static JoinPoint.StaticPart staticPart11 = null;
  private static JoinPoint.StaticPart staticPart2 = null;
  private static JoinPoint.StaticPart staticPart3 = null;
  private static JoinPoint.StaticPart staticPart4 = null;
  private static JoinPoint.StaticPart staticPart5 = null;
  private static JoinPoint.StaticPart staticPart6 = null;
  private static JoinPoint.StaticPart staticPart7 = null;
  private static JoinPoint.StaticPart staticPart8 = null;
  private static JoinPoint.StaticPart staticPart9 = null;
  /**
   * Activity whose fields receive the views. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EditAddressActivity target;

  /**
   * Kept only so that unbind can reach the edit_area view again and clear its listener. The five
   * View fields below do the same for btn, iv_about_tip, lin_address, lin_distribution and
   * lin_take.
   */
  private View editAreaView;

  private View buttonView;

  private View aboutTipView;

  private View addressView;

  private View distributionView;

  private View takeView;

  static {
    // Runs once, when the class loads, so the twelve static parts exist before any constructor or
    // unbind passes them to Factory.makeJP.
    initJoinPoints();
  }

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches the window's decor view, so every required id only has to appear somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order. Butter Knife's findRequiredView and findRequiredViewAsType throw when
   * an id is missing or the view has the wrong type, so a layout mismatch stops binding part-way
   * and leaves only the earlier fields set.
   */
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    // Anything thrown, whether by a lookup or by the aspect's advice, is passed to rethrow and
    // reaches the caller unchanged, including checked exceptions.
    try {
      this.target = target;

      View view;
      DebouncingOnClickListener listener;
      JoinPoint point;
      Object[] state;
      target.mEditConsignee = Utils.findRequiredViewAsType(source, R.id.edit_consignee, "field 'mEditConsignee'", EditText.class);
      target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
      target.mEditSparePhone = Utils.findRequiredViewAsType(source, R.id.edit_phone2, "field 'mEditSparePhone'", EditText.class);
      target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", TextView.class);
      target.ivImage1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'ivImage1'", TextView.class);
      target.rv_addressTag = Utils.findRequiredViewAsType(source, R.id.rv_addressTag, "field 'rv_addressTag'", HRecyclerView.class);
      // edit_area is both a field and a click target: it is found untyped so it can be cast for
      // mEditArea and also stored raw in editAreaView.
      view = Utils.findRequiredView(source, R.id.edit_area, "field 'mEditArea' and method 'onClick'");
      target.mEditArea = Utils.castView(view, R.id.edit_area, "field 'mEditArea'", EditText.class);
      editAreaView = view;
      // Butter Knife's DebouncingOnClickListener filters rapid repeat clicks before doClick. All
      // six listeners forward to the same target.onClick, which receives the clicked view to tell
      // the sources apart.
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      // Listener registration goes through the tracking aspect
      point = Factory.makeJP(staticPart0, this, view, listener);
      state = new Object[]{this, view, listener, point};
      // The advice receives the closure and the listener. The view only gets its listener if the
      // advice runs the closure, which ends in setOnClickListenerBody0.
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure1(state).linkClosureAndJoinPoint(4112), listener);
      target.mEditDetailedAddress = Utils.findRequiredViewAsType(source, R.id.edit_detailed_address, "field 'mEditDetailedAddress'", TextView.class);
      target.etMakani = Utils.findRequiredViewAsType(source, R.id.et_makani, "field 'etMakani'", EditText.class);
      target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckBox'", CheckBox.class);
      // Same steps as edit_area, using staticPart1, AjcClosure3 and setOnClickListenerBody2.
      view = Utils.findRequiredView(source, R.id.btn, "field 'mButton' and method 'onClick'");
      target.mButton = Utils.castView(view, R.id.btn, "field 'mButton'", Button.class);
      buttonView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      point = Factory.makeJP(staticPart1, this, view, listener);
      state = new Object[]{this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure3(state).linkClosureAndJoinPoint(4112), listener);
      target.lin_map = Utils.findRequiredViewAsType(source, R.id.lin_map, "field 'lin_map'", LinearLayout.class);
      target.tv_periphery = Utils.findRequiredViewAsType(source, R.id.tv_periphery, "field 'tv_periphery'", TextView.class);
      target.edit_address_supplement = Utils.findRequiredViewAsType(source, R.id.edit_address_supplement, "field 'edit_address_supplement'", EditText.class);
      target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
      target.areaCodeView = Utils.findRequiredViewAsType(source, R.id.areaCodeLayout, "field 'areaCodeView'", AreaCodeView.class);
      target.ivBubbleDelete = Utils.findRequiredViewAsType(source, R.id.ivBubbleDelete, "field 'ivBubbleDelete'", ImageView.class);
      target.tv_makani = Utils.findRequiredViewAsType(source, R.id.tv_makani, "field 'tv_makani'", TextView.class);
      // Same steps again, using staticPart2, AjcClosure5 and setOnClickListenerBody4.
      view = Utils.findRequiredView(source, R.id.iv_about_tip, "field 'iv_about_tip' and method 'onClick'");
      target.iv_about_tip = Utils.castView(view, R.id.iv_about_tip, "field 'iv_about_tip'", ImageView.class);
      aboutTipView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      point = Factory.makeJP(staticPart2, this, view, listener);
      state = new Object[]{this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure5(state).linkClosureAndJoinPoint(4112), listener);
      // line7 is bound as a plain View with no type cast, so any view class under that id is
      // accepted.
      target.line7 = Utils.findRequiredView(source, R.id.line7, "field 'line7'");
      target.tv_tips_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tv_tips_content'", TextView.class);
      target.bdmap = Utils.findRequiredViewAsType(source, R.id.bdmap, "field 'bdmap'", MapView.class);
      target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", MyGridView.class);
      // lin_address has no target field; only the click binding needs it, so the lookup message
      // names just the method.
      view = Utils.findRequiredView(source, R.id.lin_address, "method 'onClick'");
      addressView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      // Same pairing pattern: staticPart3 with AjcClosure7, which ends in setOnClickListenerBody6.
      point = Factory.makeJP(staticPart3, this, view, listener);
      state = new Object[]{this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure7(state).linkClosureAndJoinPoint(4112), listener);
      // lin_distribution follows the lin_address pattern, using staticPart4, AjcClosure9 and
      // setOnClickListenerBody8.
      view = Utils.findRequiredView(source, R.id.lin_distribution, "method 'onClick'");
      distributionView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      point = Factory.makeJP(staticPart4, this, view, listener);
      state = new Object[]{this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure9(state).linkClosureAndJoinPoint(4112), listener);
      // lin_take follows the same pattern, using staticPart5, AjcClosure11 and
      // setOnClickListenerBody10.
      view = Utils.findRequiredView(source, R.id.lin_take, "method 'onClick'");
      takeView = view;
      listener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      };
      point = Factory.makeJP(staticPart5, this, view, listener);
      state = new Object[]{this, view, listener, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure11(state).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void unbind() {
    try {
      EditAddressActivity target = this.target;
      // target is the bound or unbound flag. After one successful or partial unbind it is null, so
      // any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before any other step, so if a later step throws, this binding still counts as
      // unbound.
      this.target = null;

      // Each field the constructor assigned is reset, so the activity no longer holds these views
      // through them.
      target.mEditConsignee = null;
      target.mEditPhone = null;
      target.mEditSparePhone = null;
      target.ivImage = null;
      target.ivImage1 = null;
      target.rv_addressTag = null;
      target.mEditArea = null;
      target.mEditDetailedAddress = null;
      target.etMakani = null;
      target.mCheckBox = null;
      target.mButton = null;
      target.lin_map = null;
      target.tv_periphery = null;
      target.edit_address_supplement = null;
      target.bubbleLayout = null;
      target.areaCodeView = null;
      target.ivBubbleDelete = null;
      target.tv_makani = null;
      target.iv_about_tip = null;
      target.line7 = null;
      target.tv_tips_content = null;
      target.bdmap = null;
      target.gridView = null;
      // A null listener takes the same aspect path as registration, so removals pass through the
      // aspect too. staticPart6 to staticPart11 pair with AjcClosure13 to AjcClosure23.
      JoinPoint point = Factory.makeJP(staticPart6, this, editAreaView, (Object) null);
      Object[] state = {this, editAreaView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure13(state).linkClosureAndJoinPoint(4112), null);
      // Released only after the clearing call, because the closure's state needed the view. The
      // same order holds for the five views below.
      editAreaView = null;
      point = Factory.makeJP(staticPart7, this, buttonView, (Object) null);
      state = new Object[]{this, buttonView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure15(state).linkClosureAndJoinPoint(4112), null);
      buttonView = null;
      point = Factory.makeJP(staticPart8, this, aboutTipView, (Object) null);
      state = new Object[]{this, aboutTipView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure17(state).linkClosureAndJoinPoint(4112), null);
      aboutTipView = null;
      point = Factory.makeJP(staticPart9, this, addressView, (Object) null);
      state = new Object[]{this, addressView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure19(state).linkClosureAndJoinPoint(4112), null);
      addressView = null;
      point = Factory.makeJP(staticPart10, this, distributionView, (Object) null);
      state = new Object[]{this, distributionView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure21(state).linkClosureAndJoinPoint(4112), null);
      distributionView = null;
      point = Factory.makeJP(staticPart11, this, takeView, (Object) null);
      state = new Object[]{this, takeView, null, point};
      AopAspect.aspectOf().setOnClickListenerAround(new EditAddressActivity_ViewBinding$AjcClosure23(state).linkClosureAndJoinPoint(4112), null);
      takeView = null;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * This builds one static part per listener call, each describing public void
   * View.setOnClickListener(View.OnClickListener). Only the staticPart index differs.
   */
  private static void initJoinPoints() {
    // All twelve static parts come from this one Factory, tied to this class and the given source
    // file name.
    Factory factory = new Factory("EditAddressActivity_ViewBinding.java", EditAddressActivity_ViewBinding.class);
    // The signature arguments are modifiers ("1", the public flag), method name, declaring type,
    // parameter type, parameter name, exception types and return type. staticPart0 to staticPart5
    // serve registration, and staticPart6 to staticPart11 serve clearing.
    staticPart0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 59);
    staticPart1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 71);
    staticPart2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 87);
    staticPart3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 99);
    staticPart4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 107);
    staticPart5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 115);
    staticPart6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 154);
    staticPart7 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 156);
    staticPart8 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 158);
    staticPart9 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 160);
    staticPart10 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 162);
    staticPart11 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 164);
  }

  /**
   * Reached from AjcClosure1: attaches the edit_area listener. Every Body method takes the same
   * four parameters that the closures unpack from state.
   */
  static final void setOnClickListenerBody0(EditAddressActivity_ViewBinding binding, View view,
      View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure11: attaches the lin_take listener.
   */
  static final void setOnClickListenerBody10(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure13: listener is null here, clearing the edit_area click listener.
   */
  static final void setOnClickListenerBody12(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure15: listener is null here, clearing the btn click listener.
   */
  static final void setOnClickListenerBody14(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure17: listener is null here, clearing the iv_about_tip click listener.
   */
  static final void setOnClickListenerBody16(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure19: listener is null here, clearing the lin_address click listener.
   */
  static final void setOnClickListenerBody18(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure3: attaches the btn listener.
   */
  static final void setOnClickListenerBody2(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure21: listener is null here, clearing the lin_distribution click
   * listener.
   */
  static final void setOnClickListenerBody20(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure23: listener is null here, clearing the lin_take click listener.
   */
  static final void setOnClickListenerBody22(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure5: attaches the iv_about_tip listener.
   */
  static final void setOnClickListenerBody4(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure7: attaches the lin_address listener.
   */
  static final void setOnClickListenerBody6(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Reached from AjcClosure9: attaches the lin_distribution listener.
   */
  static final void setOnClickListenerBody8(EditAddressActivity_ViewBinding binding,
      View view, View.OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  // Rethrows any throwable without having to declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable itself is thrown. The RuntimeException
    // return type lets callers write throw rethrow(thrown) so the compiler treats that path as
    // ending.
    throw (T) thrown;
  }
}
