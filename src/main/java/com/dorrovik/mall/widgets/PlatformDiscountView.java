/*
 * Tag view that shows one discount's name and a receive or received status, and lets the user draw
 * the coupon by tapping the status. init inflates the layout and observes DiscountViewModel's live
 * data with the hosting ShopActivity as lifecycle owner. setData styles both text views by
 * discount type and user status. It then installs or clears the status click listener through
 * AopAspect's around advice. A draw result of 1 or more shows a success message and asks the
 * activity to reload shop details, which closes the loop from tap to refreshed data.
 */
package com.dorrovik.mall.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dorrovik.android.ui.LoadingView;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.OnLoginClickListener;
import com.dorrovik.mall.entity.data.Discount;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.utils.DiscountUtil;
import com.dorrovik.mall.vm.DiscountViewModel;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.ResourceUtil;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlatformDiscountView extends FrameLayout {
    /**
     * Join-point descriptors for setData's two setOnClickListener calls: 0 when installing the
     * draw listener, 1 when clearing it.
     */
    private static JoinPoint.StaticPart staticPart0 = null;
    private static JoinPoint.StaticPart staticPart1 = null;
    /**
     * One model per view, created in init. Its live data carries the draw results the observer
     * reacts to.
     */
    DiscountViewModel discountViewModel;
    TextView discountName;
    TextView discountStatus;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PlatformDiscountView.java", PlatformDiscountView.class);
        staticPart0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 96);
        staticPart1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                        "android.view.View$OnClickListener", "l", "", "void"), 105);
    }

    public PlatformDiscountView(Context context) {
        super(context);
        init();
    }

    public PlatformDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlatformDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PlatformDiscountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Every constructor ends here, so the context must be a ShopActivity. The lifecycle owner and
     * the success handling both cast it, and the cast fails for any other context.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_platform_dicount_tag, this);
        discountName = findViewById(R.id.name);
        discountStatus = findViewById(R.id.status);
        discountViewModel = new DiscountViewModel();
        // The activity is the lifecycle owner, so results are delivered according to its
        // lifecycle, not this view's attachment.
        discountViewModel.getMutableLiveData().observe((ShopActivity) getContext(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Values below 1 are ignored. For 1 or more, the code shows a success message and
                // then calls requestShopDetail(true) to refresh.
                if (integer >= 1) {
                    LoadingView.showSuccess((ShopActivity) getContext(), R.string.draw_coupon_success, true);
                    ((ShopActivity) getContext()).requestShopDetail(true);
                }
            }
        });
    }

    /**
     * discount must be non-null. Types 2, 3 and 4 each choose colours, backgrounds and the name
     * text. Any other type leaves those as they were but still sets the status text and listener.
     */
    public void setData(final Discount discount) {
        try {
            if (discount.getDiscountType() == 2) {
                // For example, type 2 with userStatus 1 gives #FF9A98 text on
                // platform_discount_gradient_3 with ic_full_minus_get1. Any other status gives
                // white text on platform_discount_gradient with ic_full_minus.
                discountName.setTextColor(discount.getUserStatus() == 1 ? Color.parseColor("#FF9A98") : Color.parseColor("#FFFFFF"));
                discountStatus.setTextColor(discount.getUserStatus() == 1 ? Color.parseColor("#FF9A98") : Color.parseColor("#FFFFFF"));
                discountName.setText(DiscountUtil.getDiscountName(getContext(), discount));
                discountName.setBackground(getContext().getResources().getDrawable(discount.getUserStatus() == 1 ? R.drawable.platform_discount_gradient_3 : R.drawable.platform_discount_gradient));
                discountStatus.setBackground(getContext().getResources().getDrawable(discount.getUserStatus() == 1 ? R.drawable.ic_full_minus_get1 : R.drawable.ic_full_minus));
            } else if (discount.getDiscountType() == 3) {
                discountName.setTextColor(discount.getUserStatus() == 1 ? Color.parseColor("#FFB574") : Color.parseColor("#FFFFFF"));
                discountStatus.setTextColor(discount.getUserStatus() == 1 ? Color.parseColor("#FFB574") : Color.parseColor("#FFFFFF"));
                discountName.setText(DiscountUtil.getDiscountName(getContext(), discount));
                discountName.setBackground(getContext().getResources().getDrawable(discount.getUserStatus() == 1 ? R.drawable.platform_discount_gradient_2 : R.drawable.platform_discount_gradient_1));
                discountStatus.setBackground(getContext().getResources().getDrawable(discount.getUserStatus() == 1 ? R.drawable.ic_full_discount_get : R.drawable.ic_full_amount_discount));
            } else if (discount.getDiscountType() == 4) {
                discountName.setTextColor(discount.getUserStatus() == 1 ? Color.parseColor("#FF9A98") : Color.parseColor("#FFFFFF"));
                discountStatus.setTextColor(discount.getUserStatus() == 1 ? Color.parseColor("#FF9A98") : Color.parseColor("#FFFFFF"));
                discountName.setText(DiscountUtil.getDiscountName(getContext(), discount));
                discountName.setBackground(getContext().getResources().getDrawable(discount.getUserStatus() == 1 ? R.drawable.platform_discount_gradient_3 : R.drawable.platform_discount_gradient_1));
                discountStatus.setBackground(getContext().getResources().getDrawable(discount.getUserStatus() == 1 ? R.drawable.ic_full_minus_get1 : R.drawable.ic_full_amount_discount));
            }
            // The status label depends only on userStatus: 1 shows received, anything else shows
            // receive.
            discountStatus.setText(ResourceUtil.getResString(discount.getUserStatus() == 1 ? R.string.received : R.string.receive));
            // Not yet received: install a login-aware listener whose drawCoupon call, by discount
            // id, is gated by ClickUtils.isFastClick.
            if (discount.getUserStatus() != 1) {
                TextView statusView = discountStatus;
                OnLoginClickListener clickListener = new OnLoginClickListener() {
                    @Override
                    public void doClick(View view) {
                        if (ClickUtils.isFastClick())
                            discountViewModel.drawCoupon(discount.getId());
                    }
                };
                JoinPoint point = Factory.makeJP(staticPart0, this, statusView, clickListener);
                // Array order must match what PlatformDiscountView$AjcClosure1 unpacks: view,
                // status TextView, listener, join point.
                Object[] state = {this, statusView, clickListener, point};
                AopAspect.aspectOf().setOnClickListenerAround(
                        new PlatformDiscountView$AjcClosure1(state).linkClosureAndJoinPoint(4112), clickListener);
            } else {
                // Already received: a null listener goes through the same advice, so the status
                // view no longer keeps a draw listener from an earlier setData.
                TextView statusView = discountStatus;
                JoinPoint point = Factory.makeJP(staticPart1, this, statusView, (Object) null);
                Object[] state = {this, statusView, null, point};
                AopAspect.aspectOf().setOnClickListenerAround(
                        new PlatformDiscountView$AjcClosure3(state).linkClosureAndJoinPoint(4112), null);
            }
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or view calls raise, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only when the advice proceeds through PlatformDiscountView$AjcClosure1; this is
     * where the draw listener is attached.
     */
    static final void setOnClickListener_aroundBody0(PlatformDiscountView view, TextView target,
            View.OnClickListener listener, JoinPoint point) {
        target.setOnClickListener(listener);
    }

    /**
     * Reached through PlatformDiscountView$AjcClosure3; sets the status view's listener to null.
     */
    static final void setOnClickListener_aroundBody2(PlatformDiscountView view, TextView target,
            View.OnClickListener listener, JoinPoint point) {
        target.setOnClickListener(listener);
    }

    // Rethrows the advice's throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
