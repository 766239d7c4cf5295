/*
 * Shows a row of order action buttons and turns their clicks into calls on an onStatusItemClicker.
 * setOrderStatus stores the status and chooses which buttons are visible and how they are
 * labelled; the shared mClickListener later reports that stored status back, choosing the callback
 * by the clicked view's id. initView does not set the listeners directly: each call is packed with
 * a JoinPoint into an OrderStatusView$AjcClosure and handed to AopAspect.setOnClickListenerAround.
 * Its descriptors are built once at class load.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.R;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderStatusView extends LinearLayout {
    /**
     * Descriptors for the change, comment, delete and pay listener calls, in that order; null
     * until the static initializer runs.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    private static JoinPoint.StaticPart staticPart2 = null;
    private static JoinPoint.StaticPart staticPart3 = null;

    /**
     * Status last given to setOrderStatus, 0 before any call; the listener reads it at click time.
     */
    int mStatus;
    onStatusItemClicker mOnStatusItemClicker;

    @BindView(R.id.btn_change)
    Button mBtnChange;
    @BindView(R.id.btn_comment)
    Button mBtnComment;
    @BindView(R.id.btn_delOder)
    Button btn_delOder;
    @BindView(R.id.tv_to_pay)
    Button tv_to_pay;

    static {
        // Runs at class load, before any constructor, so Factory.makeJP in initView never receives
        // a null descriptor.
        initJoinPoints();
    }

    // join point descriptors for the four tracked setOnClickListener calls
    private static void initJoinPoints() {
        // Each descriptor names a call to Button.setOnClickListener that takes a
        // View.OnClickListener and returns void; the four differ only in their final number.
        Factory factory = new Factory("OrderStatusView.java", OrderStatusView.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 84);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 85);
        staticPart2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 86);
        staticPart3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.Button",
                "android.view.View$OnClickListener", "l", "", "void"), 87);
    }

    public OrderStatusView(Context context) {
        super(context);
        initView();
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * mClickListener already holds its lambda here, because instance field initializers run right
     * after the super constructor returns.
     */
    private void initView() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.view_order_status, this);
            // Binding must follow inflation so the four @BindView ids exist; without it the
            // buttons stay null and setting their listeners throws.
            ButterKnife.bind(this);
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            setOrientation(LinearLayout.HORIZONTAL);
            setClipChildren(false);
            // each listener is set through the tracking aspect
            Button changeButton = mBtnChange;
            View.OnClickListener changeListener = mClickListener;
            // The join point records this view as caller, the button as target and the listener as
            // argument.
            JoinPoint changePoint = Factory.makeJP(staticPart0, this, changeButton, changeListener);
            Object[] changeState = {this, changeButton, changeListener, changePoint};
            // The listener is attached only if the aspect runs this closure, which then calls
            // setOnClickListener_aroundBody0.
            AopAspect.aspectOf().setOnClickListenerAround(new OrderStatusView$AjcClosure1(changeState).linkClosureAndJoinPoint(4112),
                    changeListener);
            Button commentButton = mBtnComment;
            View.OnClickListener commentListener = mClickListener;
            JoinPoint commentPoint = Factory.makeJP(staticPart1, this, commentButton, commentListener);
            Object[] commentState = {this, commentButton, commentListener, commentPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new OrderStatusView$AjcClosure3(commentState).linkClosureAndJoinPoint(4112),
                    commentListener);
            Button delButton = btn_delOder;
            View.OnClickListener delListener = mClickListener;
            JoinPoint delPoint = Factory.makeJP(staticPart2, this, delButton, delListener);
            Object[] delState = {this, delButton, delListener, delPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new OrderStatusView$AjcClosure5(delState).linkClosureAndJoinPoint(4112),
                    delListener);
            Button payButton = tv_to_pay;
            View.OnClickListener payListener = mClickListener;
            JoinPoint payPoint = Factory.makeJP(staticPart3, this, payButton, payListener);
            Object[] payState = {this, payButton, payListener, payPoint};
            AopAspect.aspectOf().setOnClickListenerAround(new OrderStatusView$AjcClosure7(payState).linkClosureAndJoinPoint(4112),
                    payListener);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is passed on unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the change button's listener; reached through OrderStatusView$AjcClosure1.run.
     */
    static final void setOnClickListener_aroundBody0(OrderStatusView view, Button button, View.OnClickListener listener,
            JoinPoint point) {
        button.setOnClickListener(listener);
    }

    /**
     * Comment button, through OrderStatusView$AjcClosure3.
     */
    static final void setOnClickListener_aroundBody2(OrderStatusView view, Button button, View.OnClickListener listener,
            JoinPoint point) {
        button.setOnClickListener(listener);
    }

    /**
     * Delete button, through OrderStatusView$AjcClosure5.
     */
    static final void setOnClickListener_aroundBody4(OrderStatusView view, Button button, View.OnClickListener listener,
            JoinPoint point) {
        button.setOnClickListener(listener);
    }

    /**
     * Pay button, through OrderStatusView$AjcClosure7.
     */
    static final void setOnClickListener_aroundBody6(OrderStatusView view, Button button, View.OnClickListener listener,
            JoinPoint point) {
        button.setOnClickListener(listener);
    }

    /**
     * One listener serves all four buttons. Clicks do nothing until a non-null clicker is set. The
     * comment button maps to the left callback and the change button to the right one.
     */
    private View.OnClickListener mClickListener = view -> {
        if (mOnStatusItemClicker != null) {
            switch (view.getId()) {
                case R.id.btn_comment:
                    mOnStatusItemClicker.onStatuItemLeftClick(mStatus);
                    break;
                case R.id.btn_change:
                    mOnStatusItemClicker.onStatuItemRightClick(mStatus);
                    break;
                case R.id.btn_delOder:
                    mOnStatusItemClicker.onStatusItemDelClick(mStatus);
                    break;
                case R.id.tv_to_pay:
                    // Unlike the other three, toPay receives no status.
                    mOnStatusItemClicker.toPay();
                    break;
                default:
                    break;
            }
        }
    };

    public void setOnStatusItemClicker(onStatusItemClicker onStatusItemClicker) {
        mOnStatusItemClicker = onStatusItemClicker;
    }

    /**
     * Delete shows for every status of 7 or more, codes above 14 included, while pay and change
     * start hidden. For example, status 7 with contains_change 1 shows delete, change (to_comment)
     * and comment (buy_again); status 2 shows only comment (cancel_order); 0 or a negative status
     * shows nothing.
     */
    public void setOrderStatus(int status, long payDateLine, int contains_change) {
        this.mStatus = status;
        btn_delOder.setVisibility(status >= 7 ? VISIBLE : GONE);
        tv_to_pay.setVisibility(GONE);
        mBtnChange.setVisibility(GONE);
        switch (status) {
            case 1:
                mBtnComment.setVisibility(GONE);
                break;
            case 2:
                mBtnComment.setVisibility(VISIBLE);
                mBtnChange.setVisibility(GONE);
                mBtnComment.setText(R.string.cancel_order);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                mBtnComment.setVisibility(GONE);
                mBtnChange.setVisibility(GONE);
                mBtnComment.setText(R.string.distribution_status);
                break;
            case 7:
            case 8:
                // Only a value of exactly 1 shows the change button.
                if (contains_change == 1) {
                    mBtnChange.setVisibility(VISIBLE);
                } else {
                    mBtnChange.setVisibility(GONE);
                }
                mBtnComment.setVisibility(VISIBLE);
                mBtnComment.setText(R.string.buy_again);
                mBtnChange.setText(R.string.to_comment);
                break;
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                mBtnChange.setVisibility(GONE);
                mBtnComment.setVisibility(VISIBLE);
                mBtnComment.setText(R.string.buy_again);
                break;
            default:
                mBtnComment.setVisibility(GONE);
                mBtnChange.setVisibility(GONE);
                break;
        }
    }

    /**
     * The generic cast is erased, so checked throwables pass without being declared. The return
     * type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The first three methods receive the status last set through setOrderStatus.
     */
    public interface onStatusItemClicker {
        void onStatuItemLeftClick(int status);

        void onStatuItemRightClick(int status);

        void onStatusItemDelClick(int status);

        void toPay();
    }
}
