/*
 * Reacts to a takeaway cart response. On success it refreshes the cart tab bubble of the fragment.
 * On error it runs ZSubscriber's own handling first and then closes the loading dialog of the
 * fragment's activity.
 */
package com.dorrovik.mall.ui;

import com.dorrovik.android.ui.LoadingDialog;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.lanriza.kit.net.ZSubscriber;

class TakeawayFragment$CartBubbleSubscriber extends ZSubscriber<TakeAwayCartEntity> {
    final TakeawayFragment fragment;

    TakeawayFragment$CartBubbleSubscriber(TakeawayFragment takeawayFragment) {
        this.fragment = takeawayFragment;
    }

    @Override
    public void accept(TakeAwayCartEntity cart) throws Throwable {
        // The bubble text is the count DataStore's net carts hold when this runs, written as a
        // decimal string; the cart passed in does not supply it.
        this.fragment.updateBubble(MainActivity.TAB_CART, String.valueOf(DataStore.getInstance().getNetCarts().getCount()));
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        LoadingDialog.dismiss(this.fragment.getLifecycleActivity());
    }
}
