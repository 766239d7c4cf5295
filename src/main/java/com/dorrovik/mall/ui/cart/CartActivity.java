/*
 * Shows a CartView full screen, links it to this activity's CartViewModel, and reloads the
 * self-store cart each time the activity resumes. initView passes the view model to the view and
 * shows the back button. It also makes every cart-count change redraw the visible tab and opens on
 * the self-store tab. start launches the activity. When the caller's context is the Application,
 * the tracking aspect is told about the startActivity call before it runs.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.vm.CartViewModel;
import com.lanriza.kit.base.BaseActivity;
import com.ttpai.track.AopAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CartActivity extends BaseActivity<CartViewModel> {
    // Join point reported to the tracking aspect when starting from an Application context
    private static JoinPoint.StaticPart startActivityPart = null;

    @BindView(R.id.cartView)
    CartView cartView;

    static {
        // Builds the join-point description once, when the class loads, so every call to start
        // reuses it.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CartActivity.java", CartActivity.class);
        startActivityPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent",
                "arg0", "", "void"), 44);
    }

    @Override
    public void initView() {
        cartView.setCartViewModel(mViewModel);
        cartView.showBackView();
        // The observer uses this activity as its lifecycle owner, so it stops receiving values
        // once the activity is destroyed. The count itself is ignored and only triggers a redraw
        // of the current tab.
        mViewModel.getCartCountLiveData().observe(this, aInteger -> cartView.updateData());
        cartView.showSelfStoreTab();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen shows the current self-store
        // cart.
        mViewModel.requestSelfStoreCart(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_cart;
    }

    public static void start(Context context) {
        try {
            Intent intent = new Intent(context, CartActivity.class);
            // Only Application contexts are reported to the aspect; an activity context starts the
            // screen directly.
            if (context instanceof Application) {
                AopAspect.aspectOf().startActivityApplicationBefore(
                        Factory.makeJP(startActivityPart, null, context, intent));
            }
            context.startActivity(intent);
        } catch (Throwable throwable) {
            // Any failure, checked or not, propagates unchanged to the caller.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
