/*
 * Shows the order-success screen. initView wires the back view and btnToSese to finish the
 * activity. It reads either an orderInfo list or an orderId from the intent extras, logs an
 * analytics event for the first order, and fills the recycler view either from the list or from
 * the payComplete response. Every listener registration and finish call is routed through
 * AopAspect with a JoinPoint built from static descriptors set up in the static initializer;
 * registrations are wrapped in closures that call back into the static aroundBody methods. The two
 * start overloads are the entry points: one passes the list, the other only an id.
 */
package com.dorrovik.mall.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.OrderInfo;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.utils.NoticePushUtils;
import com.dorrovik.mall.viewholder.CreateOrderSuccessViewHolder;
import com.huawei.hms.analytics.HiAnalytics;
import com.lanriza.kit.base.BaseActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.widget.VRecyclerView;
import com.ttpai.track.AopAspect;

import java.io.Serializable;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateOrderSuccessActivity extends BaseActivity {
    /**
     * Static join point descriptors, one per intercepted call. staticPart0 to staticPart2 are
     * listener registrations, staticPart3 and staticPart4 the startActivity calls in the start
     * methods, and staticPart5 the finish in the btnToSese listener.
     */
    private static JoinPoint.StaticPart staticPart0;
    private static JoinPoint.StaticPart staticPart1;
    private static JoinPoint.StaticPart staticPart2;
    private static JoinPoint.StaticPart staticPart3;
    private static JoinPoint.StaticPart staticPart4;
    private static JoinPoint.StaticPart staticPart5;
    // finish() call inside the back button listener
    private static JoinPoint.StaticPart staticPart6;

    /**
     * Injected by CreateOrderSuccessActivity_ViewBinding before initView uses them.
     */
    @BindView(R.id.backView)
    View backView;

    @BindView(R.id.orderRecyclerView)
    VRecyclerView orderRecyclerView;

    @BindView(R.id.btn_orderDetail)
    Button btn_orderDetail;

    @BindView(R.id.btnToSese)
    Button btnToSese;

    /**
     * Null until inflateUI runs; initView checks this to decide whether the list in the extras can
     * be shown directly.
     */
    private RecyclerViewAdapter<CreateOrderSuccessViewHolder, OrderInfo> adapter;

    /**
     * Read from the orderId extra, 0 when absent; only a positive value triggers the payComplete
     * request.
     */
    private long orderId;

    static {
        // Runs once when the class loads, so every descriptor exists before any instance method
        // builds a join point from it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Each makeSJP pairs the call kind with a method signature whose string arguments are
        // modifiers, method name, declaring type, parameter types, parameter names, exception
        // types and return type.
        Factory factory = new Factory("CreateOrderSuccessActivity.java", CreateOrderSuccessActivity.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 57);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 63);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 99);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 131);
        staticPart4 = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 139);
        staticPart5 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.CreateOrderSuccessActivity", "", "", "",
                "void"), 63);
        staticPart6 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "com.dorrovik.mall.ui.CreateOrderSuccessActivity", "", "", "",
                "void"), 60);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_create_order_success_new;
    }

    @Override
    public void initView() {
        try {
            setFitSystemForTheme(true,R.color.main);
            // Stores true under first_pay each time this screen initialises, not only the first
            // time.
            MmkvUtil.put("first_pay",true);
            // The back listener reports the finish join point to the aspect's onFinish before
            // finishing, so the aspect sees the call before it happens.
            View.OnClickListener backListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        JoinPoint point = Factory.makeJP(staticPart6, this, CreateOrderSuccessActivity.this);
                        // If onFinish throws, finish is skipped and the throwable propagates
                        // through rethrow.
                        AopAspect.aspectOf().onFinish(point);
                        finish();
                    } catch (Throwable undeclared) {
                        throw rethrow(undeclared);
                    }
                }
            };
            // Instead of calling backView.setOnClickListener directly, the call's pieces are
            // packed into a closure and handed to the aspect's around advice; the real
            // registration happens when that closure runs setOnClickListener_aroundBody0.
            JoinPoint backPoint = Factory.makeJP(staticPart0, this, backView, backListener);
            // 4112 is the AspectJ closure flag set for this call site
            AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderSuccessActivity$AjcClosure1(
                    new Object[]{this, backView, backListener, backPoint}).linkClosureAndJoinPoint(4112), backListener);

            View.OnClickListener toSeseListener = v -> {
                try {
                    // Inside the lambda, this is the activity, so it serves as both the join
                    // point's this and its target, whereas the anonymous back listener passes
                    // itself as this.
                    JoinPoint point = Factory.makeJP(staticPart5, this, this);
                    AopAspect.aspectOf().onFinish(point);
                    finish();
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            };
            JoinPoint toSesePoint = Factory.makeJP(staticPart1, this, btnToSese, toSeseListener);
            AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderSuccessActivity$AjcClosure3(
                    new Object[]{this, btnToSese, toSeseListener, toSesePoint}).linkClosureAndJoinPoint(4112),
                    toSeseListener);

            // With no extras, nothing is shown: no analytics event, no adapter and no request.
            if (getIntent().getExtras() != null) {
                // Unchecked cast of the Serializable stored by start(Context, List); this is null
                // when the screen was started with only an id.
                List<OrderInfo> orderInfoList = (List<OrderInfo>) getIntent().getExtras().get("orderInfo");
                // Defaults to 0 when the screen is started with the list, which keeps the
                // payComplete branch from running.
                orderId = getIntent().getExtras().getLong("orderId", 0);
                // Analytics uses only the first order. An empty, non-null list skips the event but
                // still reaches inflateUI below, which hides the detail button and binds an empty
                // adapter.
                if (orderInfoList != null && orderInfoList.size() != 0) {
                  Bundle params = new Bundle();
                  // String concatenation turns each value into text, and a null value becomes the
                  // text null instead of throwing.
                  params.putString("OrderId", orderInfoList.get(0).getOrderId() + "");
                  params.putString("OrderAmount", orderInfoList.get(0).getOrderPayAmount() + "");
                  // getMe is dereferenced directly, so a null current user in DataStore makes this
                  // throw.
                  params.putString("UserID", DataStore.getInstance().getMe().getUserId() + "");
                  params.putString("createTime", orderInfoList.get(0).getCreateTime() + "");
                  params.putString("storeName", orderInfoList.get(0).getStoreName() + "");
                  params.putString("UserPhone", DataStore.getInstance().getMe().getPhoneNum());
                  HiAnalytics.getInstance(this).onEvent("OrderSuccess", params);
                }
                // A list in the extras is shown directly; otherwise a positive id fetches the
                // orders. For example, start(context, 42L) leaves the list null and orderId at 42,
                // so payComplete runs.
                if (adapter == null && orderInfoList != null) {
                  inflateUI(orderInfoList);
                } else if (orderId > 0) {
                  HttpMethods.getInstance().payComplete(orderId, new ZSubscriber<List<OrderInfo>>() {
                    @Override
                    public void accept(List<OrderInfo> orderInfoList) {
                      // The server's list goes through the same inflateUI path as a list passed in
                      // the extras.
                      inflateUI(orderInfoList);
                    }
                  });
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable from the body, checked or not, propagates unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    /**
     * Performs the back view's registration; it is reached only through
     * CreateOrderSuccessActivity$AjcClosure1.run. The activity and join point parameters are
     * unused.
     */
    static final void setOnClickListener_aroundBody0(CreateOrderSuccessActivity activity, View view,
            View.OnClickListener listener, JoinPoint point) {
        view.setOnClickListener(listener);
    }

    /**
     * Performs the btnToSese registration, reached through
     * CreateOrderSuccessActivity$AjcClosure3.run.
     */
    static final void setOnClickListener_aroundBody2(CreateOrderSuccessActivity activity, Button button,
            View.OnClickListener listener, JoinPoint point) {
        button.setOnClickListener(listener);
    }

    /**
     * Wires the detail button only when there is exactly one order, because the button opens that
     * single order; with zero or several orders the button is removed from the layout. It then
     * binds the list to a new adapter, replacing any earlier one.
     */
    private void inflateUI(List<OrderInfo> orderInfoList){
        try {
            if (orderInfoList.size() == 1){
                View.OnClickListener detailListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order id is read from the captured list when the button is clicked,
                        // not when the listener is created.
                        OrderDetailActivity.start(CreateOrderSuccessActivity.this,orderInfoList.get(0).getOrderId());
                    }
                };
                JoinPoint point = Factory.makeJP(staticPart2, this, btn_orderDetail, detailListener);
                AopAspect.aspectOf().setOnClickListenerAround(new CreateOrderSuccessActivity$AjcClosure5(
                        new Object[]{this, btn_orderDetail, detailListener, point}).linkClosureAndJoinPoint(4112),
                        detailListener);
            }else {
                btn_orderDetail.setVisibility(View.GONE);
            }
            // The empty braces create an anonymous subclass of RecyclerViewAdapter with the view
            // holder and item types as its type arguments.
            adapter = new RecyclerViewAdapter<CreateOrderSuccessViewHolder, OrderInfo>(orderInfoList) {
            };
            orderRecyclerView.setAdapter(adapter);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Performs the detail button's registration, reached through
     * CreateOrderSuccessActivity$AjcClosure5.run.
     */
    static final void setOnClickListener_aroundBody4(CreateOrderSuccessActivity activity, Button button,
            View.OnClickListener listener, JoinPoint point) {
        button.setOnClickListener(listener);
    }

    /**
     * Nothing is loaded here; all data work happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a notice push on every resume, including returns from other screens.
        NoticePushUtils.getNoticePush(CreateOrderSuccessActivity.this, 7, 0);
    }


    /**
     * Opens the screen with a full order list. The list is cast to Serializable before being
     * stored, so a list type that does not implement it throws ClassCastException here.
     */
    public static void start(Context context, List<OrderInfo> value) {
        try {
            Intent intent = new Intent(context, CreateOrderSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderInfo", (Serializable) value);
            intent.putExtras(bundle);
            // Only an Application context triggers the aspect's before hook; any other context
            // goes straight to startActivity.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart3, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Opens the screen with only an id; initView then fetches the orders through payComplete,
     * provided the id is positive.
     */
    public static void start(Context context, long orderId) {
        try {
            Intent intent = new Intent(context, CreateOrderSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", orderId);
            intent.putExtras(bundle);
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(Factory.makeJP(staticPart4, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
