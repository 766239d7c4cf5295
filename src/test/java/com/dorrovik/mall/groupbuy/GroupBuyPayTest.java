/*
 * Pays for group-buy deals through the submit screen. submitScreen fetches a deal and a confirmed
 * order from the group-buy client, and can rewrite the deal's payType through a Gson round trip.
 * It then opens GBSubmitOrderActivity with both as extras. The tests click pay, quantity and
 * dialog views, then check on-screen text, toasts, dialogs, and that no order was stored for user
 * 1001.
 */
package com.dorrovik.mall.groupbuy;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.entity.ConfirmOrderResponse;
import com.dorrovik.mall.groupbuy.entity.GBDetails;
import com.dorrovik.mall.groupbuy.http.GBHttpMethods;
import com.dorrovik.mall.groupbuy.ui.GBPaymentSuccessfulActivity;
import com.dorrovik.mall.groupbuy.ui.GBSubmitOrderActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.Gson;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Paying for a group-buy deal: WeChat without the WeChat app, the per-person limit on the
 * quantity, and a deal that offers no pay type.
 */
public class GroupBuyPayTest extends GroupBuyTestBase {

    @Before
    public void logIn() {
        // orders() counts stored orders of user 1001, so its emptiness checks rely on this account
        // placing any order the tests trigger.
        login("971501234567", "secret1");
    }

    /** The deal and a confirmed order number, as the deal page hands them to the submit screen. */
    static GBSubmitOrderActivity submitScreen(String dealId, String payType, String dealPayType) {
        // One-element arrays carry each callback's result out of the anonymous subscribers. The
        // confirm call must wait for the deal, because it needs the deal's group-buy id.
        GBDetails[] details = new GBDetails[1];
        ConfirmOrderResponse[] confirm = new ConfirmOrderResponse[1];
        GBHttpMethods.getInstance().getGBDetails(dealId, new ZSubscriber<GBDetails>() {
            @Override
            public void accept(GBDetails d) {
                details[0] = d;
            }
        });
        waitFor("deal", () -> details[0] != null);
        GBHttpMethods.getInstance().groupBuyConfirmOrder(details[0].getGroupBuy().getId(), payType, new ZSubscriber<ConfirmOrderResponse>() {
            @Override
            public void accept(ConfirmOrderResponse r) {
                confirm[0] = r;
            }
        });
        waitFor("confirm", () -> confirm[0] != null);
        GBDetails deal = details[0];
        // A non-null dealPayType overwrites groupBuy.payType in the deal's JSON and rebuilds the
        // object, so a test can present a deal unlike the one fetched; null keeps the deal as
        // fetched.
        if (dealPayType != null) {
            com.google.gson.JsonObject json = new Gson().toJsonTree(deal).getAsJsonObject();
            json.getAsJsonObject("groupBuy").addProperty("payType", dealPayType);
            deal = new Gson().fromJson(json, GBDetails.class);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GBSubmitOrderActivity.class)
                .putExtra("data", deal).putExtra("response", confirm[0]);
        return open(GBSubmitOrderActivity.class, intent);
    }

    @Test
    public void submitPageShowsTheTotalAndItsSubmitButtonOnTheScreen() {
        GBSubmitOrderActivity submit = submitScreen("5001", "3", null);
        PriceView total = submit.findViewById(R.id.tvTotalPrice);
        assertTrue(onScreen(total));
        // signum 1 means the shown total is above zero, so the check does not depend on the deal's
        // price.
        assertEquals(1, total.getPrice().signum());
        assertTrue(onScreen(submit.findViewById(R.id.tvPayConfirm)));
    }

    @Test
    public void wechatPayFindsNoWechatAppAndPlacesNoOrder() {
        GBSubmitOrderActivity submit = submitScreen("5001", "3", null);
        // With pay type "3", the screen must show the wx_pay method label.
        assertEquals(submit.getString(R.string.wx_pay), ((TextView) submit.findViewById(R.id.tvWxPayMethod)).getText().toString());
        click(submit.findViewById(R.id.tvPayConfirm));
        Dialog rule = ShadowDialog.getLatestDialog();
        // The pay click first shows a rule dialog, and only its tv_1 option goes on. The app then
        // answers with the install_wx toast instead of storing an order.
        assertTrue(shows(rule.getWindow().getDecorView(), "Unused codes can be refunded at any time"));
        click(rule.findViewById(R.id.tv_1));
        assertEquals(submit.getString(R.string.install_wx), ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void quantityStopsAtThePerPersonLimit() {
        GBSubmitOrderActivity submit = submitScreen("5001", "4", null);
        // Five presses are enough to try to pass the limit. Finding the amount held at 5 with a
        // dialog showing proves the limit stopped it.
        for (int i = 0; i < 5; i++) {
            click(submit.findViewById(R.id.iv_increase));
        }
        // the deal allows 5 per person
        assertEquals("5", ((TextView) submit.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aDealWithoutPayTypeDoesNothingOnPay() {
        GBSubmitOrderActivity submit = submitScreen("5002", "4", "");
        click(submit.findViewById(R.id.tvPayConfirm));
        // An extra idle lets delayed work from the click run before the test checks that no order
        // was stored and no success screen was started.
        idle();
        assertTrue(orders().isEmpty());
        assertNull(nextStarted(GBPaymentSuccessfulActivity.class));
    }
}
