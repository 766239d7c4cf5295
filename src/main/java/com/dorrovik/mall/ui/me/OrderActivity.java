/*
 * Hosts an OrderView and hands it the fragment manager and a tab index chosen by the caller.
 * startActivity stores the index under ORDER_TYPE, and initView reads it back; initData loads
 * nothing.
 */
package com.dorrovik.mall.ui.me;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.me.vm.OrderViewModel;
import com.dorrovik.mall.ui.order.OrderView;
import com.lanriza.kit.base.BaseActivity;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderActivity extends BaseActivity<OrderViewModel> {
    @BindView(R.id.orderView)
    OrderView orderView;
    /**
     * Intent key shared by startActivity and initView.
     */
    static final String ORDER_TYPE = "order_type";
    int mOrderTab;

    // Join point descriptor used by the tracking aspect
    private static JoinPoint.StaticPart staticPart0 = null;

    static {
        // Static initializers run in textual order, so this runs after the "= null" initializer
        // above and keeps the built descriptor.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderActivity.java", OrderActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                        "arg0", "", "void"), 57);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_order;
    }

    @Override
    public int getStatusColor() {
        return R.color.white;
    }

    @Override
    public void initView() {
        // A missing extra gives tab 0.
        mOrderTab = getIntent().getIntExtra(ORDER_TYPE, 0);
        orderView.initView(getSupportFragmentManager(), mOrderTab);
    }

    @Override
    public void initData() {

    }

    /**
     * Notifies the aspect with a join point only when context is an Application; the catch passes
     * any throwable on unchanged.
     */
    public static void startActivity(Context context, int orderTab) {
        try {
            Intent intent = new Intent(context, OrderActivity.class);
            intent.putExtra(ORDER_TYPE, orderTab);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart0, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables escape without
        // a throws clause; the method never returns.
        throw (T) thrown;
    }
}
