/*
 * Binds the views of a MeFragment layout to the fragment's fields and wires eight views to its
 * onclick method, then undoes both in unbind. The constructor looks each view up by id in the
 * source view and writes it into the fragment. For each click view it builds a debouncing listener
 * and hands the setOnClickListener call to the tracking aspect along with an AspectJ join point.
 * The static join-point parts are built once when the class is initialized, before any constructor
 * can run. unbind may succeed only once; it clears the fragment fields and asks the aspect to set
 * each stored click view's listener to null.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.moregood.banner.Banner;
import com.dorrovik.mall.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.lanriza.kit.widget.BubbleLayout;
import com.lanriza.kit.widget.GridRecyclerView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Sixteen static join-point parts, one per setOnClickListener call site, all assigned in
   * preClinit_4112. Parts 0 to 7 are used when listeners are attached in the constructor, and
   * parts 8 to 15 are used when they are cleared in unbind.
   */
  private static JoinPoint.StaticPart clickJoinPoint0;
  private static JoinPoint.StaticPart clickJoinPoint1;
  private static JoinPoint.StaticPart clickJoinPoint10;
  private static JoinPoint.StaticPart clickJoinPoint11;
  private static JoinPoint.StaticPart clickJoinPoint12;
  private static JoinPoint.StaticPart clickJoinPoint13;
  private static JoinPoint.StaticPart clickJoinPoint14;
  private static JoinPoint.StaticPart clickJoinPoint15;
  private static JoinPoint.StaticPart clickJoinPoint2;
  private static JoinPoint.StaticPart clickJoinPoint3;
  private static JoinPoint.StaticPart clickJoinPoint4;
  private static JoinPoint.StaticPart clickJoinPoint5;
  private static JoinPoint.StaticPart clickJoinPoint6;
  private static JoinPoint.StaticPart clickJoinPoint7;
  private static JoinPoint.StaticPart clickJoinPoint8;
  private static JoinPoint.StaticPart clickJoinPoint9;

  /**
   * Fragment whose fields this binding fills. It is set to null by the first unbind, and that null
   * is how a second unbind is detected.
   */
  private MeFragment target;

  /**
   * Views bound only for clicks, kept so unbind can reach them again to clear their listeners.
   * Apart from iv_msg_grey they are not stored on the fragment, so these references are this
   * class's only handle on them.
   */
  private View ivMsgGreyView;
  private View relCouponView;
  private View relMeCollectionView;
  private View relMeAddressView;
  private View relMeCustomerServiceView;
  private View relMyCommonProblemView;
  private View relServiceAgreementView;
  private View relMyCommentView;

  /**
   * Every lookup is required: if an id is absent from source, ButterKnife's Utils throws, and the
   * quoted description names the field or method in the message. Steps run in order, so a failure
   * part way through leaves the earlier fields set on the target and the later ones untouched.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    try {
      this.target = target;

      target.mOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order, "field 'mOrderRecyclerView'", RecyclerView.class);
      target.recyclerview_magic = Utils.findRequiredViewAsType(source, R.id.recyclerview_magic, "field 'recyclerview_magic'", GridRecyclerView.class);
      target.mIvSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
      // These three locals are reused for each click binding. Each binding creates its own
      // listener instance, but every listener calls the same target.onclick and passes it the
      // clicked view.
      View view;
      DebouncingOnClickListener listener;
      JoinPoint point;
      // iv_msg_grey is both a field and a click target. It is found once without a type, cast for
      // the field, and the same View is kept for setting up its listener now and clearing it
      // later.
      view = Utils.findRequiredView(source, R.id.iv_msg_grey, "field 'iv_msg_grey' and method 'onclick'");
      target.iv_msg_grey = Utils.castView(view, R.id.iv_msg_grey, "field 'iv_msg_grey'", ImageView.class);
      ivMsgGreyView = view;
      // ButterKnife's DebouncingOnClickListener forwards to doClick and ignores further clicks on
      // any such listener until its posted re-enable runs. A rapid double tap therefore reaches
      // onclick once.
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      // Listeners are set through the tracking aspect, which proceeds via the matching closure.
      point = Factory.makeJP(clickJoinPoint0, this, view, listener);
      // The closure packs this, the view, the listener and the join point into an array. The
      // aspect receives the closure together with the listener, and the aspect's own code decides
      // whether and when the real setOnClickListener call happens.
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure1(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      target.userName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'userName'", TextView.class);
      target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
      target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
      target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
      target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
      // These three layouts are requested with no type, so they are stored as plain View and no
      // cast check is made.
      target.balanceLayout = Utils.findRequiredView(source, R.id.balanceLayout, "field 'balanceLayout'");
      target.couponLayout = Utils.findRequiredView(source, R.id.couponLayout, "field 'couponLayout'");
      target.integralLayout = Utils.findRequiredView(source, R.id.integralLayout, "field 'integralLayout'");
      // The view under cardview_account is cast to ImageView. The cast check throws if the layout
      // holds a different view type under that id.
      target.avatarLayoutView = Utils.findRequiredViewAsType(source, R.id.cardview_account, "field 'avatarLayoutView'", ImageView.class);
      target.tv_pattern = Utils.findRequiredViewAsType(source, R.id.tv_pattern, "field 'tv_pattern'", TextView.class);
      target.rel_mess = Utils.findRequiredViewAsType(source, R.id.rel_mess, "field 'rel_mess'", RelativeLayout.class);
      target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
      target.tvGoodCollectNum = Utils.findRequiredViewAsType(source, R.id.tvGoodCollectNum, "field 'tvGoodCollectNum'", TextView.class);
      target.tvStoreCollectNum = Utils.findRequiredViewAsType(source, R.id.tvStoreCollectNum, "field 'tvStoreCollectNum'", TextView.class);
      // leftLayout is stored as merchantCollectionLayout and rightLayout as goodsCollectionLayout.
      // The fragment sees only the field names, so a change to either id must keep this pairing.
      target.merchantCollectionLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'merchantCollectionLayout'", LinearLayout.class);
      target.goodsCollectionLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'goodsCollectionLayout'", LinearLayout.class);
      target.constraintLayout_magic = Utils.findRequiredViewAsType(source, R.id.constraintLayout_magic, "field 'constraintLayout_magic'", ConstraintLayout.class);
      target.bubbleLayout = Utils.findRequiredViewAsType(source, R.id.bubbleLayout, "field 'bubbleLayout'", BubbleLayout.class);
      target.ivBubbleDelete = Utils.findRequiredViewAsType(source, R.id.ivBubbleDelete, "field 'ivBubbleDelete'", ImageView.class);
      target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
      target.iv_tiger_tail = Utils.findRequiredViewAsType(source, R.id.iv_tiger_tail, "field 'iv_tiger_tail'", ImageView.class);
      target.iv_tiger_head = Utils.findRequiredViewAsType(source, R.id.iv_tiger_head, "field 'iv_tiger_head'", ImageView.class);
      target.iv_icon_bg = Utils.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'iv_icon_bg'", ImageView.class);
      target.cv_adv = Utils.findRequiredViewAsType(source, R.id.cv_adv, "field 'cv_adv'", CardView.class);
      target.bn_adv = Utils.findRequiredViewAsType(source, R.id.bn_adv, "field 'bn_adv'", Banner.class);
      target.statusMuslim = Utils.findRequiredViewAsType(source, R.id.statusMuslim, "field 'statusMuslim'", SwitchButton.class);
      // From here on the views are bound only for clicks. The description names just the method,
      // and each view is kept in a field of this class instead of the fragment.
      view = Utils.findRequiredView(source, R.id.rel_coupon, "method 'onclick'");
      relCouponView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      // Each binding has its own static part and closure class, numbered in step: static part n
      // goes with closure 2n+1. Here part 1 goes with closure 3, and earlier part 0 went with
      // closure 1.
      point = Factory.makeJP(clickJoinPoint1, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure3(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.rel_me_collection, "method 'onclick'");
      relMeCollectionView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      point = Factory.makeJP(clickJoinPoint2, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure5(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.rel_me_address, "method 'onclick'");
      relMeAddressView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      point = Factory.makeJP(clickJoinPoint3, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure7(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.rel_me_customer_service, "method 'onclick'");
      relMeCustomerServiceView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      point = Factory.makeJP(clickJoinPoint4, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure9(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.rel_my_common_problem, "method 'onclick'");
      relMyCommonProblemView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      point = Factory.makeJP(clickJoinPoint5, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure11(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.rel_service_agreement, "method 'onclick'");
      relServiceAgreementView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      point = Factory.makeJP(clickJoinPoint6, this, view, listener);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure13(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
      view = Utils.findRequiredView(source, R.id.rel_myComment, "method 'onclick'");
      relMyCommentView = view;
      listener = new DebouncingOnClickListener() {
        public void doClick(View v) {
          target.onclick(v);
        }
      };
      point = Factory.makeJP(clickJoinPoint7, this, view, listener);
      // This is the last of the eight attach steps; rel_myComment uses static part 7 and closure
      // 15.
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure15(new Object[]{this, view, listener, point}).linkClosureAndJoinPoint(4112), listener);
    } catch (Throwable thrown) {
      // sneakyThrow always throws, so the throw keyword here only tells the compiler that the
      // block cannot fall through. Any failure from the lookups or the aspect calls leaves the
      // constructor as is, checked or not.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The order of steps is fixed: the target reference is cleared first, then all thirty fragment
   * fields, then the eight stored click views through the aspect.
   */
  @Override
  public void unbind() {
    try {
      MeFragment target = this.target;
      // A second call, or a call after a failed first one, lands here because target was already
      // set to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // This is cleared before anything else. If a later step throws, a repeat unbind still
      // reports the bindings as cleared instead of running the nulling again.
      this.target = null;

      // Nulling these fields drops the fragment's references to the views. The click views keep
      // their listeners, and through them the fragment, until the steps below run.
      target.mOrderRecyclerView = null;
      target.recyclerview_magic = null;
      target.mIvSetting = null;
      target.iv_msg_grey = null;
      target.userName = null;
      target.tvLevel = null;
      target.tvBalance = null;
      target.tvCoupon = null;
      target.tvIntegral = null;
      target.balanceLayout = null;
      target.couponLayout = null;
      target.integralLayout = null;
      target.avatarLayoutView = null;
      target.tv_pattern = null;
      target.rel_mess = null;
      target.tv_num = null;
      target.tvGoodCollectNum = null;
      target.tvStoreCollectNum = null;
      target.merchantCollectionLayout = null;
      target.goodsCollectionLayout = null;
      target.constraintLayout_magic = null;
      target.bubbleLayout = null;
      target.ivBubbleDelete = null;
      target.frameLayout = null;
      target.iv_tiger_tail = null;
      target.iv_tiger_head = null;
      target.iv_icon_bg = null;
      target.cv_adv = null;
      target.bn_adv = null;
      target.statusMuslim = null;

      // The null argument is cast to Object so that the single-argument makeJP overload is chosen.
      JoinPoint point;
      // Static parts 8 to 15 describe the clearing calls. Part 8 pairs with closure 17 by the same
      // 2n+1 rule the constructor follows.
      point = Factory.makeJP(clickJoinPoint8, this, ivMsgGreyView, (Object) null);
      // Passing null as the listener asks for the view's click listener to be removed, which lets
      // go of the anonymous listener that holds the fragment.
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure17(new Object[]{this, ivMsgGreyView, null, point}).linkClosureAndJoinPoint(4112), null);
      // The stored view is dropped only after the aspect call, since the closure array and the
      // join point both take it.
      ivMsgGreyView = null;
      point = Factory.makeJP(clickJoinPoint9, this, relCouponView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure19(new Object[]{this, relCouponView, null, point}).linkClosureAndJoinPoint(4112), null);
      relCouponView = null;
      point = Factory.makeJP(clickJoinPoint10, this, relMeCollectionView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure21(new Object[]{this, relMeCollectionView, null, point}).linkClosureAndJoinPoint(4112), null);
      relMeCollectionView = null;
      point = Factory.makeJP(clickJoinPoint11, this, relMeAddressView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure23(new Object[]{this, relMeAddressView, null, point}).linkClosureAndJoinPoint(4112), null);
      relMeAddressView = null;
      point = Factory.makeJP(clickJoinPoint12, this, relMeCustomerServiceView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure25(new Object[]{this, relMeCustomerServiceView, null, point}).linkClosureAndJoinPoint(4112), null);
      relMeCustomerServiceView = null;
      point = Factory.makeJP(clickJoinPoint13, this, relMyCommonProblemView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure27(new Object[]{this, relMyCommonProblemView, null, point}).linkClosureAndJoinPoint(4112), null);
      relMyCommonProblemView = null;
      point = Factory.makeJP(clickJoinPoint14, this, relServiceAgreementView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure29(new Object[]{this, relServiceAgreementView, null, point}).linkClosureAndJoinPoint(4112), null);
      relServiceAgreementView = null;
      point = Factory.makeJP(clickJoinPoint15, this, relMyCommentView, (Object) null);
      AopAspect.aspectOf().setOnClickListenerAround(new MeFragment_ViewBinding$AjcClosure31(new Object[]{this, relMyCommentView, null, point}).linkClosureAndJoinPoint(4112), null);
      // This is the last clear. After it, every view field of this class and of the fragment is
      // null.
      relMyCommentView = null;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The body methods hold the plain View.setOnClickListener call for each join point. They are
   * numbered 0 to 30 in even steps, so body 2n lines up with static part n and closure 2n+1.
   * Bodies 0 to 14 match the constructor's bindings, and 16 to 30 match the clears in unbind.
   * binding and point are not read here.
   */
  static final void setOnClickListenerBody0(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody2(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody4(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody6(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody8(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody10(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody12(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody14(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * This is the first body for the unbind side; it lines up with static part 8 and closure 17,
   * where the listener passed in is null.
   */
  static final void setOnClickListenerBody16(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody18(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody20(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody22(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody24(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody26(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody28(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  static final void setOnClickListenerBody30(MeFragment_ViewBinding binding, View view, OnClickListener listener, JoinPoint point) {
    view.setOnClickListener(listener);
  }

  /**
   * Builds all sixteen static join-point parts from one Factory tied to this class. Each part
   * describes a call to View.setOnClickListener(View.OnClickListener) returning void, so the parts
   * differ only in the trailing int passed to makeSJP.
   */
  private static void preClinit_4112() {
    Factory factory = new Factory("MeFragment_ViewBinding.java", MeFragment_ViewBinding.class);
    // The assignments follow the string order of the field names (0, 1, 10 to 15, 2 to 9), not the
    // order of use. This is harmless because no assignment reads another.
    clickJoinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 56);
    clickJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 90);
    clickJoinPoint10 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 188);
    clickJoinPoint11 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 190);
    clickJoinPoint12 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 192);
    clickJoinPoint13 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 194);
    clickJoinPoint14 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 196);
    clickJoinPoint15 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 198);
    clickJoinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 98);
    clickJoinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 106);
    clickJoinPoint4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 114);
    clickJoinPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 122);
    clickJoinPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 130);
    clickJoinPoint7 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 138);
    clickJoinPoint8 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 184);
    clickJoinPoint9 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 186);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the same throwable object is rethrown unchanged.
    // The declared return type exists only so callers can write throw sneakyThrow(...).
    throw (T) thrown;
  }

  static {
    // Java runs this when the class is initialized, which happens before the first constructor
    // call, so the static parts are set before any binding uses them.
    preClinit_4112();
  }
}
