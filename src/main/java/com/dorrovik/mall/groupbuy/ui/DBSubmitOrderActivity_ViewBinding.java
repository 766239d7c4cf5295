/*
 * Binds the order-submission screen: it finds each required view under a root, stores it on the
 * activity, and connects four clickable views (submit button, address row, change-phone link,
 * pay-method row) to the activity's onClick through debouncing listeners. Each setOnClickListener
 * call is packed with a static join point into an around-closure and given to AopAspect's around
 * advice instead of being made directly. unbind nulls the activity's fields, then clears the four
 * listeners along the same advice path with a null listener. The eight static join points are
 * built in the static initializer, before any constructor runs.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.view.TextViewDrawable;
import com.dorrovik.mall.widgets.PriceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DBSubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Join points 0 to 3 describe the four registrations in the constructor and 4 to 7 the four
     * clearings in unbind; each is used by exactly one closure class.
     */
    private static JoinPoint.StaticPart clickJoinPoint0 = null;
    private static JoinPoint.StaticPart clickJoinPoint1 = null;
    private static JoinPoint.StaticPart clickJoinPoint2 = null;
    private static JoinPoint.StaticPart clickJoinPoint3 = null;
    private static JoinPoint.StaticPart clickJoinPoint4 = null;
    private static JoinPoint.StaticPart clickJoinPoint5 = null;
    private static JoinPoint.StaticPart clickJoinPoint6 = null;
    private static JoinPoint.StaticPart clickJoinPoint7 = null;
    /**
     * Activity receiving the views; nulled first thing in unbind, which is how a second unbind is
     * detected.
     */
    private DBSubmitOrderActivity target;

    /**
     * Kept so unbind can still reach the submit button after the activity's own field has been
     * nulled.
     */
    private View submitOrderView;

    private View addressView;

    private View changePhoneView;

    /**
     * The pay-method row has no activity field, so this is the only reference unbind can use to
     * clear its listener.
     */
    private View payMethodView;

    static {
        // Runs once when the class loads, so every join point below is non-null before the first
        // binding is made.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // One factory for this class; each makeSJP below records a static part describing a call
        // to View.setOnClickListener with a View.OnClickListener argument.
        Factory factory = new Factory("DBSubmitOrderActivity_ViewBinding.java", DBSubmitOrderActivity_ViewBinding.class);
        clickJoinPoint0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 45);
        clickJoinPoint1 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 69);
        clickJoinPoint2 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 86);
        clickJoinPoint3 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 95);
        clickJoinPoint4 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 138);
        clickJoinPoint5 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 140);
        clickJoinPoint6 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 142);
        clickJoinPoint7 = factory.makeSJP("method-call", factory.makeMethodSig("1", "setOnClickListener", "android.view.View", "android.view.View$OnClickListener", "l", "", "void"), 144);
    }

    public DBSubmitOrderActivity_ViewBinding(DBSubmitOrderActivity target) {
        // Searches under the window's decor view, so the activity's content view must already be
        // set or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DBSubmitOrderActivity_ViewBinding(final DBSubmitOrderActivity target, View view) {
        // Any failure, such as ButterKnife's IllegalStateException for a missing or wrongly typed
        // view, propagates unchanged through rethrow.
        try {
            // Set before any lookup so the binding holds its target even if a later step throws.
            this.target = target;
            // Throws if tv_submitOrder is absent; the description names both the field and the
            // onClick method for the error message.
            View submitOrderButton = Utils.findRequiredView(view, R.id.tv_submitOrder, "field 'tv_submitOrder' and method 'onClick'");
            target.tv_submitOrder = Utils.castView(submitOrderButton, R.id.tv_submitOrder, "field 'tv_submitOrder'", TextView.class);
            this.submitOrderView = submitOrderButton;
            // Drops rapid repeat clicks, then calls the activity's single onClick, which must tell
            // the four views apart by the view it receives.
            DebouncingOnClickListener submitOrderListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            // Static part 0 plus this binding as caller, the button as target and the listener as
            // argument.
            JoinPoint submitOrderPoint = Factory.makeJP(clickJoinPoint0, this, submitOrderButton, submitOrderListener);
            // Order is binding, view, listener, join point, which is exactly what
            // ClickClosure1.run reads back.
            Object[] submitOrderArgs = {this, submitOrderButton, submitOrderListener, submitOrderPoint};
            // No direct setOnClickListener is made here; the listener is installed only when the
            // advice runs the closure.
            AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure1(submitOrderArgs).linkClosureAndJoinPoint(4112), submitOrderListener);
            // Fields without a click handler are found and cast in one step; each throws if the id
            // is missing or the view is of another class.
            target.ivGoodPic = Utils.findRequiredViewAsType(view, R.id.ivGoodPic, "field 'ivGoodPic'", ShapeableImageView.class);
            target.tvPhoneNum = Utils.findRequiredViewAsType(view, R.id.tvPhoneNum, "field 'tvPhoneNum'", EditText.class);
            target.bottomLayout = Utils.findRequiredViewAsType(view, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
            target.tvGoodName = Utils.findRequiredViewAsType(view, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
            target.tvGoodDes = Utils.findRequiredViewAsType(view, R.id.tvGoodDes, "field 'tvGoodDes'", TextView.class);
            target.tvGoodPrice = Utils.findRequiredViewAsType(view, R.id.tvGoodPrice, "field 'tvGoodPrice'", PriceView.class);
            target.tvSubPrice = Utils.findRequiredViewAsType(view, R.id.tvSubPrice, "field 'tvSubPrice'", PriceView.class);
            target.tvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tvTotalPrice, "field 'tvTotalPrice'", PriceView.class);
            target.iv_decrease = Utils.findRequiredViewAsType(view, R.id.iv_decrease, "field 'iv_decrease'", TextView.class);
            target.tv_amount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
            target.iv_increase = Utils.findRequiredViewAsType(view, R.id.iv_increase, "field 'iv_increase'", TextView.class);
            target.tvPayDes1 = Utils.findRequiredViewAsType(view, R.id.tvPayDes1, "field 'tvPayDes1'", TextViewDrawable.class);
            target.tvPayDes2 = Utils.findRequiredViewAsType(view, R.id.tvPayDes2, "field 'tvPayDes2'", TextViewDrawable.class);
            target.tvPayDes3 = Utils.findRequiredViewAsType(view, R.id.tvPayDes3, "field 'tvPayDes3'", TextViewDrawable.class);
            target.cl_addressInfo = Utils.findRequiredViewAsType(view, R.id.cl_addressInfo, "field 'cl_addressInfo'", ConstraintLayout.class);
            // Address row follows the submit button's four steps, using static part 1 and
            // ClickClosure3.
            View addressButton = Utils.findRequiredView(view, R.id.cl_address, "field 'cl_address' and method 'onClick'");
            target.cl_address = Utils.castView(addressButton, R.id.cl_address, "field 'cl_address'", ConstraintLayout.class);
            this.addressView = addressButton;
            DebouncingOnClickListener addressListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            JoinPoint addressPoint = Factory.makeJP(clickJoinPoint1, this, addressButton, addressListener);
            Object[] addressArgs = {this, addressButton, addressListener, addressPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure3(addressArgs).linkClosureAndJoinPoint(4112), addressListener);
            target.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
            target.tv_namePhone = Utils.findRequiredViewAsType(view, R.id.tv_namePhone, "field 'tv_namePhone'", TextView.class);
            target.tv_addressTip = Utils.findRequiredViewAsType(view, R.id.tv_addressTip, "field 'tv_addressTip'", TextView.class);
            target.tv_bookTime = Utils.findRequiredViewAsType(view, R.id.tv_bookTime, "field 'tv_bookTime'", TextView.class);
            target.tvGoodQuantity = Utils.findRequiredViewAsType(view, R.id.tvGoodQuantity, "field 'tvGoodQuantity'", TextView.class);
            target.tv_tip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
            target.iv_tip1 = Utils.findRequiredViewAsType(view, R.id.iv_tip1, "field 'iv_tip1'", ImageView.class);
            target.tvWxPayMethod = Utils.findRequiredViewAsType(view, R.id.tvWxPayMethod, "field 'tvWxPayMethod'", TextView.class);
            // Change-phone link follows the same steps, using static part 2 and ClickClosure5.
            View changePhoneButton = Utils.findRequiredView(view, R.id.tv_change_phone, "field 'tv_change_phone' and method 'onClick'");
            target.tv_change_phone = Utils.castView(changePhoneButton, R.id.tv_change_phone, "field 'tv_change_phone'", TextView.class);
            this.changePhoneView = changePhoneButton;
            DebouncingOnClickListener changePhoneListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            JoinPoint changePhonePoint = Factory.makeJP(clickJoinPoint2, this, changePhoneButton, changePhoneListener);
            Object[] changePhoneArgs = {this, changePhoneButton, changePhoneListener, changePhonePoint};
            AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure5(changePhoneArgs).linkClosureAndJoinPoint(4112), changePhoneListener);
            target.clPhoneLayout = Utils.findRequiredViewAsType(view, R.id.clPhoneLayout, "field 'clPhoneLayout'", ConstraintLayout.class);
            // Bound for clicks only, so the description names just onClick and no activity field
            // is assigned; uses static part 3 and ClickClosure7.
            View payMethodButton = Utils.findRequiredView(view, R.id.ClPayMethod, "method 'onClick'");
            this.payMethodView = payMethodButton;
            DebouncingOnClickListener payMethodListener = new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            };
            JoinPoint payMethodPoint = Factory.makeJP(clickJoinPoint3, this, payMethodButton, payMethodListener);
            Object[] payMethodArgs = {this, payMethodButton, payMethodListener, payMethodPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure7(payMethodArgs).linkClosureAndJoinPoint(4112), payMethodListener);
        } catch (Throwable throwable) {
            // rethrow's return type allows the throw keyword here, while the original throwable
            // escapes without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public void unbind() {
        try {
            // Copied to a local, then cleared, so a second unbind finds null and throws.
            DBSubmitOrderActivity target = this.target;
            if (target != null) {
                this.target = null;
                // Nulls each of the 27 activity fields the constructor assigned; the pay-method
                // row had none.
                target.tv_submitOrder = null;
                target.ivGoodPic = null;
                target.tvPhoneNum = null;
                target.bottomLayout = null;
                target.tvGoodName = null;
                target.tvGoodDes = null;
                target.tvGoodPrice = null;
                target.tvSubPrice = null;
                target.tvTotalPrice = null;
                target.iv_decrease = null;
                target.tv_amount = null;
                target.iv_increase = null;
                target.tvPayDes1 = null;
                target.tvPayDes2 = null;
                target.tvPayDes3 = null;
                target.cl_addressInfo = null;
                target.cl_address = null;
                target.tv_address = null;
                target.tv_namePhone = null;
                target.tv_addressTip = null;
                target.tv_bookTime = null;
                target.tvGoodQuantity = null;
                target.tv_tip = null;
                target.iv_tip1 = null;
                target.tvWxPayMethod = null;
                target.tv_change_phone = null;
                target.clPhoneLayout = null;
                // Clearing mirrors registration: static part 4 with a null argument, and
                // ClickClosure9 passes null to setOnClickListener, dropping the listener that
                // referenced the activity.
                JoinPoint submitOrderPoint = Factory.makeJP(clickJoinPoint4, this, submitOrderView, (Object) null);
                Object[] submitOrderArgs = new Object[]{this, submitOrderView, null, submitOrderPoint};
                AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure9(submitOrderArgs).linkClosureAndJoinPoint(4112), null);
                // Safe to null now, since the view was already copied into the closure's state.
                this.submitOrderView = null;
                // Address row is cleared the same way with static part 5 and ClickClosure11.
                JoinPoint addressPoint = Factory.makeJP(clickJoinPoint5, this, addressView, (Object) null);
                Object[] addressArgs = new Object[]{this, addressView, null, addressPoint};
                AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure11(addressArgs).linkClosureAndJoinPoint(4112), null);
                this.addressView = null;
                // Change-phone link is cleared with static part 6 and ClickClosure13.
                JoinPoint changePhonePoint = Factory.makeJP(clickJoinPoint6, this, changePhoneView, (Object) null);
                Object[] changePhoneArgs = new Object[]{this, changePhoneView, null, changePhonePoint};
                AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure13(changePhoneArgs).linkClosureAndJoinPoint(4112), null);
                this.changePhoneView = null;
                // Pay-method row is cleared with static part 7 and ClickClosure15; payMethodView
                // was its only reference.
                JoinPoint payMethodPoint = Factory.makeJP(clickJoinPoint7, this, payMethodView, (Object) null);
                Object[] payMethodArgs = new Object[]{this, payMethodView, null, payMethodPoint};
                AopAspect.aspectOf().setOnClickListenerAround(new DBSubmitOrderActivity_ViewBinding$ClickClosure15(payMethodArgs).linkClosureAndJoinPoint(4112), null);
                this.payMethodView = null;
                // Skips the throw below, which is reached only when target was already null.
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        } catch (Throwable throwable) {
            // Also lets the IllegalStateException above escape unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from ClickClosure1 when the advice runs it; installs the submit button's debouncing
     * listener.
     */
    static final void setOnClickListenerBody0(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure3; installs the address row's debouncing listener.
     */
    static final void setOnClickListenerBody2(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure5; installs the change-phone link's debouncing listener.
     */
    static final void setOnClickListenerBody4(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure7; installs the pay-method row's debouncing listener.
     */
    static final void setOnClickListenerBody6(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure9 during unbind with a null listener, which clears the submit
     * button's listener.
     */
    static final void setOnClickListenerBody8(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure11 during unbind; null listener clears the address row.
     */
    static final void setOnClickListenerBody10(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure13 during unbind; null listener clears the change-phone link.
     */
    static final void setOnClickListenerBody12(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    /**
     * Called from ClickClosure15 during unbind; null listener clears the pay-method row.
     */
    static final void setOnClickListenerBody14(DBSubmitOrderActivity_ViewBinding binding, View view, View.OnClickListener listener, JoinPoint joinPoint) {
        view.setOnClickListener(listener);
    }

    // Rethrows any throwable from the around advice unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the constructor and unbind need
        // no throws clause even for checked throwables.
        throw (T) thrown;
    }
}
