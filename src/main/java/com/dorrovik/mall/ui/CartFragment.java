/*
 * Cart tab fragment, tab index 1, that shows a CartView driven by HomeViewModel. initView hands
 * the view model to CartView. Every cart-count update then dismisses the loading dialog, refreshes
 * the tab bubble and redraws CartView. Selecting the tab shows the loading dialog and requests the
 * take-away server cart, and a "cart_refresh" event repeats that request. onResume asks the view
 * model for the self-store cart. On success, nothing in the request callbacks closes the dialog;
 * only onError or the count observer does.
 */
package com.dorrovik.mall.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.cart.CartView;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.dorrovik.mall.vm.HomeViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ZSubscriber;

public class CartFragment extends TabFragment<HomeViewModel> {

    @BindView(R.id.cartView)
    CartView cartView;

    @Override
    public void onFragmentSelected() {
        super.onFragmentSelected();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .statusBarColor(R.color.white)
                .init();
        // Paired with the dismiss calls in onError and in the cart-count observer; the success
        // callback below does not dismiss.
        LoadingDialog.show(getLifecycleActivity());
        DataStore.getInstance().requestTakeAwayServerCart(new ZSubscriber<TakeAwayCartEntity>() {
            @Override
            public void onError(Throwable th) {
                super.onError(th);
                LoadingDialog.dismiss(getLifecycleActivity());
            }

            @Override
            public void accept(TakeAwayCartEntity takeAwayCartEntity) throws Throwable {

            }
        });
        ((MainActivity) getLifecycleActivity()).getViewModel().getNoticePush(2, 0);
    }

    @Override
    public void initView(View v) {
        cartView.setCartViewModel(mViewModel);
        // Bound to the fragment's lifecycle, so updates stop once the fragment is destroyed.
        mViewModel.getCartCountLiveData().observe(this, (Observer<Integer>) count -> {
            LoadingDialog.dismiss(getLifecycleActivity());
            updateBubble(String.valueOf(count));
            cartView.updateData();
        });
        cartView.showTakeAwayTab();
        // Seeds the bubble from DataStore's cached cart count so it shows a number before the
        // first LiveData update arrives.
        updateBubble(String.valueOf(DataStore.getInstance().getNetCarts().getCount()));
        // Tied to the host activity's lifecycle rather than the fragment's, so events keep
        // arriving for as long as the activity is alive.
        LiveEventBus.get("cart_refresh").observe(getLifecycleActivity(), new Observer() {
            @Override
            public void onChanged(Object o) {
                DataStore.getInstance().requestTakeAwayServerCart(new ZSubscriber<TakeAwayCartEntity>() {
                    @Override
                    public void onError(Throwable th) {
                        super.onError(th);
                        LoadingDialog.dismiss(getLifecycleActivity());
                    }

                    @Override
                    public void accept(TakeAwayCartEntity takeAwayCartEntity) throws Throwable {

                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.requestSelfStoreCart(false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_cart;
    }

    @Override
    protected int getTabIndex() {
        return 1;
    }

    @Override
    public boolean isStatusDark() {
        return true;
    }
}
