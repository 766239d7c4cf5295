/*
 * Runs GenerateOrderHelper.toBatchPay on the logged-in user's cart and records what the checkout
 * gate does next: a toast, a dialog or a started screen. cartWith resets the user's cart on the
 * backend, fills it through the app's HTTP client, reloads DataStore's server cart so that
 * getNetCarts holds the new lines, and then builds the main screen. pay hands that cart to the
 * helper and polls until an answer shows. Each refusal test changes one backend value before
 * paying and restores it in a finally block, so later tests see the original state.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Dialog;
import android.os.Looper;

import com.dorrovik.backend.CartRoutes;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.CartGoodsResult;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.CommTipDialog;
import com.dorrovik.mall.ui.dialog.IpTipDialog;
import com.dorrovik.mall.ui.dialog.RequiredProductDialog;
import com.dorrovik.mall.ui.dialog.ShowSoldOutDialog;
import com.dorrovik.mall.ui.cart.TakeAwayCartEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The checkout gate: what GenerateOrderHelper sends to confirmMult and how it answers the
 * stand-in's refusals (sold out, required item, other country, order limit, platform repair).
 */
public class GenerateOrderHelperTest extends AppTestBase {

    private MainActivity cartWith(String phone, String password, long userId, long productId, long skuId, int quantity) {
        return cartWith(phone, password, userId, productId, skuId, quantity, true);
    }

    /** A cart at Noor Grill, with or without the cutlery of its required category. */
    private MainActivity cartWith(String phone, String password, long userId, long productId, long skuId, int quantity,
                                  boolean cutlery) {
        // Lines are removed from the backend's own cart array first, so the cart holds only the
        // lines added here.
        login(phone, password);
        JsonArray lines = CartRoutes.lines(backend.getStore(), userId);
        while (lines.size() > 0) {
            lines.remove(0);
        }
        // One flag is reused for every async step. It is reset after each wait so the next wait
        // can't pass on the previous call's answer.
        boolean[] done = new boolean[1];
        HttpMethods.getInstance().addTakeAwayGoodsToCart(2001, 501, productId, skuId, quantity, 0, "", "", "", null, userId,
                new ZSubscriber<CartGoodsResult>() {
                    @Override
                    public void accept(CartGoodsResult r) {
                        done[0] = true;
                    }
                });
        waitFor("add", () -> done[0]);
        done[0] = false;
        // Without the cutlery line the cart lacks the shop's required category; the required-item
        // test depends on that.
        if (cutlery) {
            HttpMethods.getInstance().addTakeAwayGoodsToCart(2001, 501, 3004, 4005, 1, 0, "", "", "", null, userId,
                    new ZSubscriber<CartGoodsResult>() {
                        @Override
                        public void accept(CartGoodsResult r) {
                            done[0] = true;
                        }
                    });
            waitFor("add cutlery", () -> done[0]);
            done[0] = false;
        }
        // The cart is reloaded into DataStore because pay and the tests read it from getNetCarts,
        // not from the backend.
        DataStore.getInstance().requestTakeAwayServerCart(new ZSubscriber<TakeAwayCartEntity>() {
            @Override
            public void accept(TakeAwayCartEntity e) {
                done[0] = true;
            }
        });
        waitFor("cart", () -> done[0]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets the main screen's startup run before the queue of started
        // activities is drained.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The home tab's location permission request is not part of the checkout.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return main;
    }

    /** Pays the whole cart and runs the helper's one-second wait and the answer. */
    private static Object pay(MainActivity main) {
        GenerateOrderHelper.getInstance().toBatchPay(main, DataStore.getInstance().getNetCarts().getCartList());
        Object[] outcome = new Object[1];
        // Each poll advances 300 ms. A showing dialog wins unless its class name contains
        // "Loading", since a loading dialog can show before the answer. Otherwise peek checks for
        // a started screen without taking it, and only then is that screen popped. The result is
        // either a Dialog or an Intent.
        waitFor("the gate's answer", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && !(dialog.getClass().getName().contains("Loading"))) {
                outcome[0] = dialog;
            } else if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                outcome[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return outcome[0] != null;
        });
        return outcome[0];
    }

    @Test
    public void aShopBelowItsMinimumIsNotSent() {
        // One portion at 12 is below the shop's minimum of 30, so nothing is sent.
        MainActivity main = cartWith("971501234567", "secret1", 1001, 3001, 4001, 1);   // 12 < 30
        GenerateOrderHelper.getInstance().toBatchPay(main, DataStore.getInstance().getNetCarts().getCartList());
        // Two seconds cover the helper's one-second wait. The toast must say there is nothing to
        // settle, and no screen may start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(main.getString(R.string.no_items_to_settle), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anItemSoldOutSinceTheCartLoadedShowsTheSoldOutDialog() {
        MainActivity main = cartWith("971501234567", "secret1", 1001, 3001, 4001, 3);
        // The dish is marked unavailable on the backend after the cart has loaded, so only the
        // gate's server check can catch it; status 1 is restored whatever the outcome.
        JsonObject dish = backend.getStore().find("dishes", "id", "3001");
        dish.addProperty("status", 0);
        try {
            assertEquals(ShowSoldOutDialog.class, pay(main).getClass());
        } finally {
            dish.addProperty("status", 1);
        }
    }

    @Test
    public void aMissingRequiredCategoryShowsTheRequiredItemDialog() {
        // Noor Grill's "Cutlery" category is required.
        MainActivity main = cartWith("971501234567", "secret1", 1001, 3001, 4001, 3, false);
        assertEquals(RequiredProductDialog.class, pay(main).getClass());
    }

    @Test
    public void anAccountOfAnotherCountryGetsTheIpTip() {
        MainActivity main = cartWith("971501234567", "secret1", 1001, 3001, 4001, 3);
        JsonObject user = backend.getStore().find("users", "userId", "1001");
        // The original country is kept so that the finally block can restore it.
        String country = user.get("countryNo").getAsString();
        user.addProperty("countryNo", "62");   // registered in Indonesia, ordering in Abu Dhabi
        try {
            assertEquals(IpTipDialog.class, pay(main).getClass());
        } finally {
            user.addProperty("countryNo", country);
        }
    }

    @Test
    public void tooManyUnpaidOrdersAndPlatformRepairShowTheirDialogs() {
        MainActivity main = cartWith("971501234567", "secret1", 1001, 3001, 4001, 3);
        JsonObject settings = backend.getStore().object("checkoutSettings");
        settings.addProperty("maxUnpaidOrders", 1);   // order 5001 of the seed is unpaid
        try {
            assertEquals(CommTipDialog.class, pay(main).getClass());
        } finally {
            settings.addProperty("maxUnpaidOrders", 3);
        }
        // The first tip dialog is dismissed; otherwise pay's first poll would find it still
        // showing and return it again.
        ShadowDialog.getLatestDialog().dismiss();
        // A non-empty repair message alone makes the gate refuse with the same tip dialog class;
        // the message is cleared afterwards.
        settings.addProperty("platformRepairMsg", "Down for repair until 6 pm");
        try {
            Dialog dialog = (Dialog) pay(main);
            assertTrue(dialog instanceof CommTipDialog);
        } finally {
            settings.addProperty("platformRepairMsg", "");
        }
    }

    @Test
    public void aCartThatPassesOpensTheConfirmation() {
        MainActivity main = cartWith("971501234567", "secret1", 1001, 3001, 4001, 3);
        // Three portions at 12 plus the 0.5 cutlery make 36.5, above the minimum of 30, so the
        // gate starts the confirmation screen instead of showing a dialog.
        Object next = pay(main);
        assertEquals(android.content.Intent.class, next.getClass());
        assertEquals(CreateOrderNewActivity.class.getName(), ((android.content.Intent) next).getComponent().getClassName());
    }
}
