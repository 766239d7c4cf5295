/*
 * Cart widget with two tabs, self-store and takeaway, each backed by its own child cart view, plus
 * a manage toggle, an empty-state panel, a back button and a leave-cart button. Each click
 * listener is registered through the aspect's setOnClickListenerAround with a closure holding this
 * view, the target, the listener and a join point. When the aspect proceeds, the closure calls the
 * matching setOnClickListenerBody method, which installs the listener. currentCart points at the
 * visible child and receives data refreshes, while the payment methods read the shared cart list
 * from DataStore.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.NetCart;
import com.dorrovik.mall.supermarket.ui.SuperMainActivity;
import com.dorrovik.mall.vm.CartViewModel;
import com.lanriza.kit.utils.ClickUtils;
import com.lanriza.kit.utils.MmkvUtil;
import com.lanriza.kit.utils.ToastUtil;
import com.ttpai.track.AopAspect;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CartView extends ConstraintLayout {
    // Join points reported to the tracking aspect
    private static JoinPoint.StaticPart takeAwayClickPart = null;
    private static JoinPoint.StaticPart selfStoreClickPart = null;
    private static JoinPoint.StaticPart emptyClickPart = null;
    private static JoinPoint.StaticPart manageClickPart = null;
    private static JoinPoint.StaticPart toSeseClickPart = null;
    private static JoinPoint.StaticPart backClickPart = null;
    private static JoinPoint.StaticPart backFinishPart = null;
    private static JoinPoint.StaticPart toSeseFinishPart = null;
    @BindView(R.id.backView)
    View backView;
    @BindView(R.id.manage)
    TextView manageBtn;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.imageView11)
    ImageView imageView11;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.btnToSese)
    View btnToSese;
    @BindView(R.id.tabSelfStoreView)
    View tabSelfStoreView;
    @BindView(R.id.tabTakeAwayView)
    View tabTakeAwayView;
    @BindView(R.id.selfStoreCartView)
    SelfStoreCartView selfStoreView;
    @BindView(R.id.takeAwayCartView)
    TakeAwayCartView takeAwayView;
    private CartViewModel cartViewModel;
    /**
     * True while both child carts are in manage mode. Only showManagerMode and showNormalMode
     * change it, and the manage button reads it to pick which one to call.
     */
    private Boolean currentManageState = false;
    /**
     * The visible child cart. It stays null until showSelfStoreTab or showTakeAwayTab runs, which
     * is why updateData and updateCheckAllState check for null.
     */
    ICart currentCart;

    static {
        initJoinPoints();
    }

    /**
     * Builds one static join-point description for each intercepted call: six setOnClickListener
     * calls and two Activity.finish calls. Every instance shares them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CartView.java", CartView.class);
        takeAwayClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 101);
        selfStoreClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 108);
        emptyClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 110);
        manageClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.widget.TextView",
                "android.view.View$OnClickListener", "l", "", "void"), 119);
        toSeseClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 129);
        backClickPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "setOnClickListener", "android.view.View",
                "android.view.View$OnClickListener", "l", "", "void"), 159);
        backFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "android.app.Activity", "", "", "", "void"), 159);
        toSeseFinishPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "finish", "android.app.Activity", "", "", "", "void"), 131);
    }

    public CartView(Context context) {
        super(context);
        init();
    }

    public CartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The order matters here. The layout must be inflated into this view before ButterKnife.bind,
     * and binding must come before setOnClickListeners and every field access below, or those
     * fields are still null.
     */
    private void init() {
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.view_cart, this);
            ButterKnife.bind(this);
            setOnClickListeners();

            // The stored flag defaults to true when absent and picks between two empty-state
            // images and texts. True shows the plain ic_cart_empty pair.
            boolean younger = MmkvUtil.getBoolean("show_new_year_icon", true);
            if (younger) {
                imageView11.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_empty));
                textView9.setText(getResources().getString(R.string.cart_empty));
            } else {
                imageView11.setImageDrawable(getResources().getDrawable(R.drawable.ic_cart_empty_new_year));
                textView9.setText(getResources().getString(R.string.cart_empty_new_year));
            }

            // Each child gets a back-reference to this view before any tab is shown.
            selfStoreView.setCartView(this);
            takeAwayView.setCartView(this);

            View.OnClickListener takeAwayListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTakeAwayTab();
                }
            };
            // Every registration follows the same steps. It builds the join point from the static
            // part, this view, the target and the listener, packs those four into the closure
            // state, and lets the aspect run around it.
            JoinPoint takeAwayPoint = Factory.makeJP(takeAwayClickPart, this, tabTakeAwayView, takeAwayListener);
            // The array order must match the casts in the closure's run method: this view, target,
            // listener, join point.
            Object[] takeAwayState = {this, tabTakeAwayView, takeAwayListener, takeAwayPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new TakeAwayClickClosure(takeAwayState).linkClosureAndJoinPoint(4112), takeAwayListener);

            View.OnClickListener selfStoreListener = v -> showSelfStoreTab();
            JoinPoint selfStorePoint = Factory.makeJP(selfStoreClickPart, this, tabSelfStoreView, selfStoreListener);
            Object[] selfStoreState = {this, tabSelfStoreView, selfStoreListener, selfStorePoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new SelfStoreClickClosure(selfStoreState).linkClosureAndJoinPoint(4112), selfStoreListener);

            // Swallows clicks on the empty state
            View.OnClickListener emptyListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            };
            JoinPoint emptyPoint = Factory.makeJP(emptyClickPart, this, emptyView, emptyListener);
            Object[] emptyState = {this, emptyView, emptyListener, emptyPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new EmptyClickClosure(emptyState).linkClosureAndJoinPoint(4112), emptyListener);
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves the constructor unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * Called from TakeAwayClickClosure.run once the aspect proceeds. Only target and listener are
     * used, installing the listener on the takeaway tab.
     */
    static final void setOnClickListenerBody0(CartView cartView, View target, View.OnClickListener listener,
            JoinPoint point) {
        target.setOnClickListener(listener);
    }

    /**
     * Called from SelfStoreClickClosure.run; it installs the self-store tab listener.
     */
    static final void setOnClickListenerBody2(CartView cartView, View target, View.OnClickListener listener,
            JoinPoint point) {
        target.setOnClickListener(listener);
    }

    /**
     * Called from EmptyClickClosure.run; it installs the listener that swallows clicks on the
     * empty panel.
     */
    static final void setOnClickListenerBody4(CartView cartView, View target, View.OnClickListener listener,
            JoinPoint point) {
        target.setOnClickListener(listener);
    }

    /**
     * Called from ManageClickClosure.run. Its target is typed TextView because the manage button
     * is bound as one.
     */
    static final void setOnClickListenerBody6(CartView cartView, TextView target, View.OnClickListener listener,
            JoinPoint point) {
        target.setOnClickListener(listener);
    }

    /**
     * Registers the manage and leave-cart listeners through the aspect, in the same way as the tab
     * listeners in init.
     */
    private void setOnClickListeners() {
        try {
            View.OnClickListener manageListener = v -> {
                // The mode toggles only when ClickUtils.isFastClick returns true; otherwise the
                // tap is ignored.
                if (ClickUtils.isFastClick()) {
                    if (!currentManageState) {
                        showManagerMode();
                    } else {
                        showNormalMode();
                    }
                }
            };
            JoinPoint managePoint = Factory.makeJP(manageClickPart, this, manageBtn, manageListener);
            Object[] manageState = {this, manageBtn, manageListener, managePoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new ManageClickClosure(manageState).linkClosureAndJoinPoint(4112), manageListener);

            View.OnClickListener toSeseListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The checks compare exact classes, so a subclass of these activities
                        // matches no branch and the tap does nothing. In CartActivity the screen
                        // closes. In MainActivity the main tab becomes 1 for a self-store cart and
                        // 0 otherwise. In SuperMainActivity it becomes TAB_HOME.
                        if (getContext().getClass() == CartActivity.class) {
                            Activity activity = (Activity) getContext();
                            // The finish is reported to the aspect before Activity.finish runs.
                            JoinPoint finishPoint = Factory.makeJP(toSeseFinishPart, CartView.this, activity);
                            AopAspect.aspectOf().onFinish(finishPoint);
                            activity.finish();
                        } else if (getContext().getClass() == MainActivity.class) {
                            ((MainActivity) getContext()).setMainTab(currentCart.isSelfStore() ? 1 : 0);
                        } else if (getContext().getClass() == SuperMainActivity.class) {
                            ((SuperMainActivity) getContext()).setMainTab(SuperMainActivity.TAB_HOME);
                        }
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            };
            JoinPoint toSesePoint = Factory.makeJP(toSeseClickPart, this, btnToSese, toSeseListener);
            Object[] toSeseState = {this, btnToSese, toSeseListener, toSesePoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new ToSeseClickClosure(toSeseState).linkClosureAndJoinPoint(4112), toSeseListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called from ToSeseClickClosure.run; it installs the leave-cart listener on btnToSese.
     */
    static final void setOnClickListenerBody8(CartView cartView, View target, View.OnClickListener listener,
            JoinPoint point) {
        target.setOnClickListener(listener);
    }

    /**
     * Puts both child carts into manage mode, not only the visible one, so the mode survives a tab
     * switch.
     */
    public void showManagerMode() {
        selfStoreView.showManagerState();
        takeAwayView.showManagerState();
        manageBtn.setText(R.string.completed);
        currentManageState = true;
    }

    /**
     * Takes both child carts out of manage mode and restores the manager label on the button.
     */
    public void showNormalMode() {
        selfStoreView.exitManagerState();
        takeAwayView.exitManagerState();
        manageBtn.setText(R.string.manager);
        currentManageState = false;
    }

    /**
     * Makes the back button visible and registers a listener that finishes the host. The listener
     * casts the context to Activity, so the host must be an Activity or the click throws
     * ClassCastException.
     */
    public void showBackView() {
        try {
            backView.setVisibility(VISIBLE);
            View.OnClickListener backListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Activity activity = (Activity) getContext();
                        JoinPoint finishPoint = Factory.makeJP(backFinishPart, CartView.this, activity);
                        AopAspect.aspectOf().onFinish(finishPoint);
                        activity.finish();
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
            };
            JoinPoint backPoint = Factory.makeJP(backClickPart, this, backView, backListener);
            Object[] backState = {this, backView, backListener, backPoint};
            AopAspect.aspectOf().setOnClickListenerAround(
                    new BackClickClosure(backState).linkClosureAndJoinPoint(4112), backListener);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called from BackClickClosure.run; it installs the back-button listener.
     */
    static final void setOnClickListenerBody10(CartView cartView, View target, View.OnClickListener listener,
            JoinPoint point) {
        target.setOnClickListener(listener);
    }

    public View getBackView() {
        return backView;
    }


    public void setCartViewModel(CartViewModel cartViewModel) {
        this.cartViewModel = cartViewModel;
    }

    public CartViewModel getCartViewModel() {
        return cartViewModel;
    }


    /**
     * Checks the shared DataStore carts, not the contents of either child view.
     */
    public boolean isEmpty() {
        return DataStore.getInstance().getNetCarts().isEmpty();
    }

    public void toPay(NetCart cart) {
        GenerateOrderHelper.getInstance().toSinglePay(getContext(), cart);
    }

    /**
     * Scans the shared carts and stops at the first one with a checked item. With none, an empty
     * list included, it shows a long toast and pays nothing. Example: for [A unchecked, B
     * checked], the scan stops at B and the whole list, A included, goes to toBatchPay.
     */
    public void toBatchPayPre() {
        List<NetCart> netCartList = DataStore.getInstance().getNetCarts().getCartList();
        boolean hasCheckGoods = false;
        for (int i = 0; i < netCartList.size();i++){
           if (netCartList.get(i).containsCheck()){
               hasCheckGoods = true;
               break;
           }
        }
        if (!hasCheckGoods){
            ToastUtil.showLongToast(getContext().getString(R.string.batch_pay_for_no_select));
            return;
        }
        GenerateOrderHelper.getInstance().toBatchPay(getContext(), netCartList);
    }

    /**
     * Unlike showTakeAwayTab, this also refreshes the self-store view before making it current.
     */
    public void showSelfStoreTab() {
        selfStoreView.setVisibility(VISIBLE);
        takeAwayView.setVisibility(GONE);
        selfStoreView.updateData();
        tabSelfStoreView.setSelected(true);
        tabTakeAwayView.setSelected(false);
        currentCart = selfStoreView;
    }

    /**
     * Does not refresh the takeaway view; later updateData calls reach it once it is current.
     */
    public void showTakeAwayTab() {
        selfStoreView.setVisibility(GONE);
        takeAwayView.setVisibility(VISIBLE);
        tabSelfStoreView.setSelected(false);
        tabTakeAwayView.setSelected(true);
        currentCart = takeAwayView;
    }

    public void updateData() {
        if (currentCart != null) {
            currentCart.updateData();
        }
    }

    /**
     * Forwards to the visible child only; it does nothing before a tab has been chosen.
     */
    public void updateCheckAllState() {
        if (currentCart != null) {
            currentCart.updateCheckAllState();
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
