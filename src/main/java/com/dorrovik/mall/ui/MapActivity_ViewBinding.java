/*
 * Binds MapActivity's tvContent field and five clickable views to the activity, then releases them
 * in unbind. The constructor finds each view in the source tree and wraps target.onclick in a
 * debouncing listener. It passes the view, the listener and a fresh JoinPoint to AopAspect's
 * around advice rather than calling setOnClickListener directly. unbind repeats that hand-off with
 * a null listener for each view and clears every stored reference. The ten static StaticPart
 * fields are filled once by preClinit in the static block and pair with the ten hand-offs in
 * order; each static body method holds a plain setOnClickListener call.
 */
package com.dorrovik.mall.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The view fields keep the clicked views reachable after construction, so unbind can pass the very
 * same view objects back through the advice.
 */
public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as the bound flag and throws when it
   * is already null.
   */
  private MapActivity target;

  /**
   * Stored only for unbind; the four view fields below follow the same rule and each is nulled
   * right after its own release call.
   */
  private View ivBackView;

  private View ivRefreshView;

  private View linKefuView;

  private View tvMerchantView;

  private View tvRiderView;

  public MapActivity_ViewBinding(MapActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required, so a layout missing any of the six ids makes the constructor
   * throw and leaves the binding half built.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    try {
      this.target = target;

      // Finds the view and casts it to TextView; a missing id or a view of another type throws,
      // and the quoted text names the field in that error.
      target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      View view;
      // The description string goes into the error message only; the lookup itself depends on
      // R.id.iv_back alone.
      view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclick'");
      ivBackView = view;
      // ButterKnife's DebouncingOnClickListener calls doClick for a click and ignores further
      // clicks until it re-enables itself on a later main-thread pass, so a double tap runs
      // onclick once.
      DebouncingOnClickListener ivBackListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
           // Passes the clicked view through, so one onclick method serves all five views and must
           // tell them apart by the view it receives.
           target.onclick(clickedView);
        }
      };
      // Builds a runtime join point from static part 0 with this binding as the caller, ivBackView
      // as the callee and the listener as the single argument.
      JoinPoint joinPoint = Factory.makeJP(setOnClickStaticPart0, this, ivBackView, ivBackListener);


      // The closure receives binding, view, listener and join point in that order, matching the
      // parameter order of the static body methods; the listener also goes to the advice as its
      // own argument.
      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure1(new Object[]{this, ivBackView, ivBackListener, joinPoint}).linkClosureAndJoinPoint(4112), ivBackListener);


      // Same steps for iv_refresh, paired with StaticPart1 and MapActivity_ViewBinding$AjcClosure3.
      view = Utils.findRequiredView(source, R.id.iv_refresh, "method 'onclick'");
      ivRefreshView = view;
      DebouncingOnClickListener ivRefreshListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
           target.onclick(clickedView);
        }
      };
      // Each view gets a new JoinPoint built from its own static part, so the advice can tell the
      // five calls apart.
      JoinPoint joinPoint2 = Factory.makeJP(setOnClickStaticPart1, this, ivRefreshView, ivRefreshListener);


      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure3(new Object[]{this, ivRefreshView, ivRefreshListener, joinPoint2}).linkClosureAndJoinPoint(4112), ivRefreshListener);



      // Same steps for lin_kefu, paired with StaticPart2 and MapActivity_ViewBinding$AjcClosure5.
      view = Utils.findRequiredView(source, R.id.lin_kefu, "method 'onclick'");
      linKefuView = view;
      DebouncingOnClickListener linKefuListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onclick(clickedView);
        }
      };

      // Same four steps; only the resource id, stored field, static part and closure class change
      // from view to view.
      JoinPoint joinPoint3 = Factory.makeJP(setOnClickStaticPart2, this, linKefuView, linKefuListener);


      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure5(new Object[]{this, linKefuView, linKefuListener, joinPoint3}).linkClosureAndJoinPoint(4112), linKefuListener);


      // Same steps for tv_merchant, paired with StaticPart3 and MapActivity_ViewBinding$AjcClosure7.
      view = Utils.findRequiredView(source, R.id.tv_merchant, "method 'onclick'");
      tvMerchantView = view;
      DebouncingOnClickListener tvMerchantListener = new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onclick(clickedView);
        }
      };

      JoinPoint joinPoint4 = Factory.makeJP(setOnClickStaticPart3, this, tvMerchantView, tvMerchantListener);



      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure7(new Object[]{this, tvMerchantView, tvMerchantListener, joinPoint4}).linkClosureAndJoinPoint(4112), tvMerchantListener);




      // Same steps for tv_rider, paired with StaticPart4 and MapActivity_ViewBinding$AjcClosure9.
      view = Utils.findRequiredView(source, R.id.tv_rider, "method 'onclick'");
      // The last of the five views; its static part is number 4, which ends the binding set.
      tvRiderView = view;
      DebouncingOnClickListener tvRiderListener= new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onclick(clickedView);
        }
      };

      JoinPoint joinPoint5 = Factory.makeJP(setOnClickStaticPart4, this, tvRiderView, tvRiderListener);


      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure9(new Object[]{this, tvRiderView, tvRiderListener, joinPoint5}).linkClosureAndJoinPoint(4112), tvRiderListener);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }


  /**
   * Must be called at most once; later calls throw IllegalStateException because target is already
   * null.
   */
  @Override
  public void unbind() {
    try {
      // Copies target to a local so it can still be used after the field is cleared below.
      MapActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The join point is built before any field is cleared, while ivBackView still holds the
        // bound view.
        JoinPoint joinPoint = Factory.makeJP(setOnClickStaticPart5, this, ivBackView, (Object) null);
      // Clearing target early means a second unbind is refused even if a later release step
      // throws.
      this.target = null;

      target.tvContent = null;


      // Sends a null listener through the same advice path, in place of the debouncing listener
      // set in the constructor.
      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure11(new Object[]{this, ivBackView, null, joinPoint}).linkClosureAndJoinPoint(4112), null);
      this.ivBackView = null;

      JoinPoint joinPoint2 = Factory.makeJP(setOnClickStaticPart6, this, ivRefreshView, (Object) null);

      // The remaining four views follow the same release order: join point, advice call with null,
      // then field cleared.
      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure13(new Object[]{this, ivRefreshView, null, joinPoint2}).linkClosureAndJoinPoint(4112), null);
      this.ivRefreshView = null;


      JoinPoint joinPoint3 = Factory.makeJP(setOnClickStaticPart7, this, linKefuView, (Object) null);

      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure15(new Object[]{this, linKefuView, null, joinPoint3}).linkClosureAndJoinPoint(4112), null);
      this.linKefuView = null;

      JoinPoint joinPoint4 = Factory.makeJP(setOnClickStaticPart8, this, tvMerchantView, (Object) null);

      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure17(new Object[]{this, tvMerchantView, null, joinPoint4}).linkClosureAndJoinPoint(4112), null);
      this.tvMerchantView = null;

      JoinPoint joinPoint5 = Factory.makeJP(setOnClickStaticPart9, this, tvRiderView, (Object) null);

      AopAspect.aspectOf().setOnClickListenerAround(new MapActivity_ViewBinding$AjcClosure19(new Object[]{this, tvRiderView, null, joinPoint5}).linkClosureAndJoinPoint(4112), null);
      this.tvRiderView = null;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }


    /**
     * Body for static part 0; each body performs only the direct setOnClickListener call and
     * ignores its binding and join point parameters.
     */
    static final void setOnClickListenerAroundBody0(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
             view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody2(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
            view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody4(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
            view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody6(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
            view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody8(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }

    /**
     * Bodies 10 through 18 match the unbind calls, which pass a null listener.
     */
    static final void setOnClickListenerAroundBody10(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody12(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody14(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody16(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }

    static final void setOnClickListenerAroundBody18(MapActivity_ViewBinding binding, View view, View.OnClickListener onClickListener, JoinPoint joinPoint) {
        view.setOnClickListener(onClickListener);
    }

    // Rethrows the throwable unchanged; the advice may throw checked exceptions it does not declare.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so at the call site T is inferred as RuntimeException and the
        // throwable leaves as it is. Declaring a RuntimeException return type lets callers write
        // throw rethrow(...), which tells Java that the path ends there.
        throw (T) thrown;
    }


    /**
     * Static parts 0 through 4 describe the five bind calls, one per view in constructor order.
     */
    private static JoinPoint.StaticPart setOnClickStaticPart0;

    private static JoinPoint.StaticPart setOnClickStaticPart1;

    private static JoinPoint.StaticPart setOnClickStaticPart2;
    private static JoinPoint.StaticPart setOnClickStaticPart3;

    private static JoinPoint.StaticPart setOnClickStaticPart4;

    /**
     * Static parts 5 through 9 describe the five unbind calls, in the same view order as the bind
     * set.
     */
    private static JoinPoint.StaticPart setOnClickStaticPart5;

    private static JoinPoint.StaticPart setOnClickStaticPart6;
    private static JoinPoint.StaticPart setOnClickStaticPart7;

    private static JoinPoint.StaticPart setOnClickStaticPart8;

    private static JoinPoint.StaticPart setOnClickStaticPart9;
    static {
      // Runs once when the class loads, before any constructor, so every StaticPart field is set
      // before makeJP reads it.
      preClinit();
    }

    private static void preClinit() {
    // One Factory, keyed by file name and class, produces all ten static parts.
    Factory factory = new Factory("MapActivity_ViewBinding.java", MapActivity_ViewBinding.class);

    // Each static part records a method-call to View.setOnClickListener(View.OnClickListener)
    // returning void. All ten use the same signature and differ only in the final integer
    // argument.
    final JoinPoint.StaticPart setOnClickStaticPart00 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 41);

        setOnClickStaticPart0 = setOnClickStaticPart00;

    final JoinPoint.StaticPart setOnClickStaticPart22 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 49);

        setOnClickStaticPart1 = setOnClickStaticPart22;

    final JoinPoint.StaticPart setOnClickStaticPart32 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 57);

        setOnClickStaticPart2 = setOnClickStaticPart32;

    final JoinPoint.StaticPart setOnClickStaticPart42 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 65);

        setOnClickStaticPart3 = setOnClickStaticPart42;

    final JoinPoint.StaticPart setOnClickStaticPart52 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 73);

        setOnClickStaticPart4 = setOnClickStaticPart52;




      // The unbind set begins here and fills fields 5 through 9 in the same pattern as the bind
      // set.
      final JoinPoint.StaticPart setOnClickStaticPart002 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 90);

        setOnClickStaticPart5 = setOnClickStaticPart002;

    final JoinPoint.StaticPart setOnClickStaticPart222 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 92);

        setOnClickStaticPart6 = setOnClickStaticPart222;

    final JoinPoint.StaticPart setOnClickStaticPart322 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 94);

        setOnClickStaticPart7 = setOnClickStaticPart322;

    final JoinPoint.StaticPart setOnClickStaticPart422 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 96);

        setOnClickStaticPart8 = setOnClickStaticPart422;

    final JoinPoint.StaticPart setOnClickStaticPart522 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 98);

        setOnClickStaticPart9 = setOnClickStaticPart522;
    }
}
