package com.dorrovik.mall.supermarket.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Shop;
import com.dorrovik.mall.entity.item.BubbleInfo;
import com.dorrovik.mall.entity.item.TabInfo;
import com.dorrovik.mall.ui.TabShellActivity;
import com.dorrovik.mall.ui.cart.CartView;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.dorrovik.mall.vm.CartViewModel;
import com.hyphenate.easeim.common.livedatas.LiveDataBus;
import com.lanriza.kit.base.BaseFragment;
import com.lanriza.kit.net.ZSubscriber;


/**
 * Tab shell of one supermarket store, built like MainActivity: the store home (SuperFragment),
 * a categories tab that opens SuperClassifiActivity, and the cart. The store detail loaded by
 * SuperFragment is kept in {@link #mShop}. Tab indexes match the cart bubble SuperFragment posts
 * (2) and LiveDataBus "super_cart", which selects a tab by index.
 */
public class SuperMainActivity extends TabShellActivity {
    public static final int TAB_HOME = 0;
    public static final int TAB_CATEGORY = 1;
    public static final int TAB_CART = 2;

    /**
     * Detail of the store shown, set by SuperFragment once loaded; null until then.
     */
    public Shop mShop;

    private long mStoreId;

    public static void start(Context context, long storeId) {
        Intent intent = new Intent(context, SuperMainActivity.class);
        intent.putExtra("storeId", storeId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_super_main;
    }

    @Override
    public void initView() {
        mStoreId = getIntent().getLongExtra("storeId", 0);
        initTabs(TAB_HOME,
                new TabInfo(getString(R.string.main_tab_takeaway), R.drawable.ic_main_tab_takeaway),
                new TabInfo(getString(R.string.super_tab_category), R.drawable.ic_category),
                new TabInfo(getString(R.string.main_tab_cart), R.drawable.ic_main_tab_cart));
    }

    @Override
    public void initData() {
        // Posted (with the cart index) after a reorder of a supermarket order.
        // The bus is sticky, so the value is cleared once used and a later store screen does not
        // replay it.
        LiveDataBus.get().with("super_cart", Integer.class).observe(this, tab -> {
            if (tab != null) {
                setMainTab(tab);
                LiveDataBus.get().with("super_cart", Integer.class).setValue(null);
            }
        });
    }

    /**
     * The categories tab has no fragment; it opens its own screen.
     */
    @Override
    public boolean isBindGroupFragment(int position) {
        return position != TAB_CATEGORY;
    }

    @Override
    public boolean onTabSelectedBefore(View view, int position) {
        if (position == TAB_CATEGORY) {
            SuperClassifiActivity.start(this, 0L);
            return true;
        }
        return false;
    }

    @Override
    public Fragment bindFragment(int position) {
        if (position == TAB_CART) {
            return new SuperCartFragment();
        }
        return SuperFragment.newInstance(mStoreId);
    }

    /**
     * Tapping the selected home tab again scrolls the home to the top.
     */
    @Override
    public void onScrollToTop(View view, int position) {
        Object home = mTabLayout.getFragmentList().get(TAB_HOME);
        if (home instanceof SuperFragment) {
            ((SuperFragment) home).scrollToTop();
        }
    }

    /**
     * True while the store home is the tab shown.
     */
    public boolean onTakeAwayFragment() {
        return mTabLayout.getCurrentFragment() instanceof SuperFragment;
    }

    /**
     * The home tab turns into a "back to top" rocket once the home is scrolled past its header.
     */
    public void updateRocket() {
        setTabIcon(TAB_HOME, R.drawable.ic_main_tab_rocket);
    }

    public void updateRocketReset() {
        setTabIcon(TAB_HOME, R.drawable.ic_main_tab_takeaway);
    }

    /**
     * Cart tab of the supermarket shell: the takeaway cart (layout fragment_cart with its
     * CartView), refetched each time the tab is selected. Its count goes to the cart bubble.
     */
    public static class SuperCartFragment extends BaseFragment<CartViewModel> {

        CartView cartView;

        @Override
        public int getLayoutResID() {
            return R.layout.fragment_cart;
        }

        @Override
        public void initView(View rootView) {
            cartView = rootView.findViewById(R.id.cartView);
            cartView.setCartViewModel(mViewModel);
            mViewModel.getCartCountLiveData().observe(this, count -> {
                LoadingDialog.dismiss(getLifecycleActivity());
                updateBubble(count == null ? 0 : count);
                cartView.updateData();
            });
            cartView.showTakeAwayTab();
            cartView.updateData();
            updateBubble(DataStore.getInstance().getNetCarts().getCount());
        }

        @Override
        public void onFragmentSelected() {
            super.onFragmentSelected();
            LoadingDialog.show(getLifecycleActivity());
            DataStore.getInstance().requestTakeAwayServerCart(new ZSubscriber<TakeAwayCartEntity>() {
                @Override
                public void accept(TakeAwayCartEntity entity) {
                    LoadingDialog.dismiss(getLifecycleActivity());
                    if (cartView != null) {
                        cartView.updateData();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LoadingDialog.dismiss(getLifecycleActivity());
                }
            });
        }

        private void updateBubble(int count) {
            if (getLifecycleActivity() instanceof SuperMainActivity) {
                ((SuperMainActivity) getLifecycleActivity()).getViewModel().getBubbleInfoLiveData()
                        .setValue(new BubbleInfo(TAB_CART, String.valueOf(count)));
            }
        }

        @Override
        public boolean isStatusDark() {
            return true;
        }
    }
}
