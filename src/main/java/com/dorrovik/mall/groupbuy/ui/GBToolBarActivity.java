/*
 * Base activity that wraps each subclass screen in a shared toolbar with a back button, a title
 * and two right-hand icons. setContentView sets the toolbar layout, inflates the subclass's own
 * layout into its content frame, binds ButterKnife to that content, then styles the toolbar from
 * the status-bar mode. The three click listeners are installed by handing a closure and join point
 * to the tracking aspect rather than by calling setOnClickListener directly, using static
 * descriptors built once in the class initializer. The view fields are null until setContentView
 * has run, so the setters must come after it.
 */
package com.dorrovik.mall.groupbuy.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.BaseViewModel;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class GBToolBarActivity<VM extends BaseViewModel> extends BaseActivity<VM> {
    /**
     * Static join point descriptors, filled once by initJoinPoints before any instance exists and
     * shared by all instances.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;

    /**
     * Toolbar views looked up in setContentView; they stay null until then.
     */
    public ImageView mIvBack;
    public TextView mTvTitle;
    public ImageView mIvOne;
    public ImageView mIvTow;
    ConstraintLayout mLayoutToolBar;
    /**
     * The subclass's inflated content, which ButterKnife binds against.
     */
    View rootView;

    static {
        initJoinPoints();
    }

    // Join point descriptors used by the tracking aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("GBToolBarActivity.java", GBToolBarActivity.class);
        // staticPart0 serves the back button and staticPart3 its finish call; staticPart1 and
        // staticPart2 serve the two icon setters.
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 47);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 82);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.ImageView",
                "android.view.View$OnClickListener", "l", "", "void"), 90);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.groupbuy.ui.GBToolBarActivity", "", "", "",
                "void"), 47);
    }

    @Override
    public void setContentView(int layoutResID) {
        try {
            // The shared toolbar layout becomes the window content; the subclass screen is added
            // inside it below.
            super.setContentView(R.layout.activity_group_buy_tool_bar);
            mIvBack = (ImageView) findViewById(R.id.iv_back);
            mIvOne = (ImageView) findViewById(R.id.iv_right_image_one);
            mTvTitle = (TextView) findViewById(R.id.tv_title);
            mIvTow = (ImageView) findViewById(R.id.iv_right_image_two);
            mLayoutToolBar = (ConstraintLayout) findViewById(R.id.toolbar);
            FrameLayout view = (FrameLayout) findViewById(R.id.viewStub);
            // Passing the frame as parent with attachToRoot false applies the frame's layout
            // params, while the addView below attaches the view exactly once.
            rootView = LayoutInflater.from(this).inflate(getLayoutResID(), view, false);
            view.addView(rootView);
            // Binding against rootView scopes ButterKnife lookups to the subclass content; the
            // unbinder is kept in the inherited mUnbinder field.
            mUnbinder = ButterKnife.bind(this, rootView);
            View.OnClickListener listener = v -> {
                try {
                    // The aspect's onFinish is told before finish() runs, so tracking sees the
                    // exit before the activity closes.
                    JoinPoint finishPoint = Factory.makeJP(staticPart3, this, this);
                    AopAspect.aspectOf().onFinish(finishPoint);
                    finish();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            };
            // Click listeners are installed through the tracking aspect
            JoinPoint point = Factory.makeJP(staticPart0, this, mIvBack, listener);
            // The aspect gets the closure and the listener; the back button's listener is set only
            // when the aspect runs the closure, which calls setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(
                    new GBToolBarActivity$AjcClosure1(new Object[]{this, mIvBack, listener, point})
                            .linkClosureAndJoinPoint(4112),
                    listener);
            // Must follow the view lookups, since setMode reads mIvBack and mTvTitle.
            setMode();
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * The actual back button install, reached through GBToolBarActivity$AjcClosure1.run.
     */
    static final void setOnClickListener_aroundBody0(GBToolBarActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    private void setMode() {
        // Dark mode picks a black arrow with a color108 title, otherwise a white arrow and white
        // title; in both cases the background follows getStatusColor().
        if (isStatusDark()) {
            mIvBack.setImageResource(R.drawable.ic_back_black);
            mTvTitle.setTextColor(getResources().getColor(R.color.color108));
        } else {
            mIvBack.setImageResource(R.drawable.ic_back_white_1);
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
        }
        setToolBarBackgound(getStatusColor());
    }


    /**
     * Writes the toolbar's own TextView; final so subclasses cannot route titles elsewhere.
     */
    public final void setTitle(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public final void setTitle(int titleId) {
        mTvTitle.setText(titleId);
    }

    public final void setNavigationIcon(int resId) {
        mIvBack.setImageResource(resId);
    }

    public final void setOneIcon(int resId) {
        mIvOne.setImageResource(resId);
    }

    static final void setOnClickListener_aroundBody2(GBToolBarActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Same aspect-mediated install as the back button, applied to mIvOne via
     * GBToolBarActivity$AjcClosure3; needs setContentView first.
     */
    public final void setOneOnClickListener(View.OnClickListener listener) {
        try {
            JoinPoint point = Factory.makeJP(staticPart1, this, mIvOne, listener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new GBToolBarActivity$AjcClosure3(new Object[]{this, mIvOne, listener, point})
                            .linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void setTowIcon(int resId) {
        mIvTow.setImageResource(resId);
    }

    static final void setOnClickListener_aroundBody4(GBToolBarActivity activity, ImageView view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Same aspect-mediated install for mIvTow, dispatched through GBToolBarActivity$AjcClosure5 to
     * setOnClickListener_aroundBody4.
     */
    public final void setTowOnClickListener(View.OnClickListener listener) {
        try {
            JoinPoint point = Factory.makeJP(staticPart2, this, mIvTow, listener);
            AopAspect.aspectOf().setOnClickListenerAround(
                    new GBToolBarActivity$AjcClosure5(new Object[]{this, mIvTow, listener, point})
                            .linkClosureAndJoinPoint(4112),
                    listener);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final void setToolBarBackgound(int color) {
        // The argument is applied as a resource id, matching setMode, which passes
        // getStatusColor().
        mLayoutToolBar.setBackgroundResource(color);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at each call site, so any throwable escapes without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(x). It never returns
        // normally.
        throw (T) thrown;
    }
}
