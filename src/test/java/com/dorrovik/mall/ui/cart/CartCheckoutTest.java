/*
 * Drives the cart tab and the confirmation screen through Robolectric against the in-process
 * backend, whose cart array and order list the tests read and edit directly. Before each test,
 * user 1001's cart is emptied and refilled through the app's HTTP client, so every test starts
 * from three lines in two shops. openCartTab builds the main screen and waits for the shop rows.
 * checkout presses the bar's pay button and builds the confirmation from the intent it started,
 * and pickAddress feeds an address result back into that screen. Activities never start for real:
 * each test pops the recorded intent and builds the next screen from it, and closeScreens destroys
 * the confirmations afterwards.
 */
package com.dorrovik.mall.ui.cart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.backend.CartRoutes;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.android.wxapi.WXPayEntryActivity;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.AddressInfo;
import com.dorrovik.mall.entity.data.CartGoodsResult;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.CreateOrderSuccessActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanriza.kit.net.ZSubscriber;
import com.lanriza.kit.widget.RowView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab and the checkout from the launcher's main screen, against the backend stand-in:
 * items of two shops go in through the app's own add-to-cart call.
 */
public class CartCheckoutTest extends AppTestBase {

    @Before
    public void fillCart() {
        // Login runs first, then the cart is emptied, so lines left by an earlier test never add
        // to the counts and totals checked below.
        login("971501234567", "secret1");
        clearCart();
        // The quantities total 3 + 1 + 4 = 8, the count the tab's bubble must show. The grill's
        // lines come to 36.5 plus 3 for packaging, and the market's to 24.
        addToCart(2001, 501, 3001, 4001, 3);   // Noor Grill: 3 x 12 + 3 x 1 package
        addToCart(2001, 501, 3004, 4005, 1);   // and its required cutlery, 0.5
        addToCart(2002, 502, 3011, 4011, 4);   // Fresh Corner Market: 4 x 6
    }

    /**
     * Empties the cart array that the backend's cart routes return for user 1001, removing the
     * first element until none remain, with no HTTP call.
     */
    private static void clearCart() {
        JsonArray lines = CartRoutes.lines(backend.getStore(), 1001);
        while (lines.size() > 0) {
            lines.remove(0);
        }
    }

    private static void addToCart(long storeId, long merchantId, long productId, long skuId, int quantity) {
        // A one-element array is the slot the callback writes into, since the anonymous subscriber
        // can only capture effectively final locals. The test waits until the slot is filled, so
        // each add completes before the next starts and the lines keep this order.
        CartGoodsResult[] result = new CartGoodsResult[1];
        // The arguments after quantity are the same fixed values in every add in these tests; only
        // store, merchant, product, SKU, quantity and user vary.
        HttpMethods.getInstance().addTakeAwayGoodsToCart(storeId, merchantId, productId, skuId, quantity, 0, "", "", "",
                null, 1001, new ZSubscriber<CartGoodsResult>() {
                    @Override
                    public void accept(CartGoodsResult r) {
                        result[0] = r;
                    }
                });
        waitFor("add to cart", () -> result[0] != null);
    }

    /** Measures and lays out the window so the lists create their rows. */
    private static void layout(Activity activity) {
        // An exact size of 1080 by 4000 pixels gives the recycler views room for every row, so
        // findViewHolderForAdapterPosition finds a holder at each position these tests use.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists only after a layout pass has bound that position, which is why callers
        // run layout first. The assertion names the position when the holder is missing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private MainActivity openCartTab() {
        return openCartTab(2);
    }

    private MainActivity openCartTab(int shops) {
        // setup takes the activity through create, start and resume before the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home tab's location permission request is not part of the cart.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Switching tabs starts the cart load. The wait holds until the shop list's adapter
        // reports exactly the expected number of shops: two by default, or one where a test has
        // removed the market's line.
        main.setMainTab(MainActivity.TAB_CART);
        waitFor("the shops in the cart tab", () -> groups(main) != null && groups(main).getAdapter() != null
                && groups(main).getAdapter().getItemCount() == shops);
        idle();
        // Rows are created only once the window is measured and laid out, so layout comes after
        // the data has arrived.
        layout(main);
        return main;
    }

    /** The store groups of the takeaway tab. */
    private static View cartView(Activity main) {
        return main.findViewById(R.id.cartView);
    }

    /**
     * Each lookup returns null rather than throwing while the cart views aren't inflated, so the
     * polling condition in openCartTab can call them before the tab exists.
     */
    private static View takeAway(Activity main) {
        return cartView(main) == null ? null : cartView(main).findViewById(R.id.takeAwayCartView);
    }

    private static RecyclerView groups(Activity main) {
        View takeAway = takeAway(main);
        return takeAway == null ? null : takeAway.findViewById(R.id.cartRecyclerView);
    }

    @Test
    public void cartTabShowsShopsChecksAndDeletesInManageMode() {
        MainActivity main = openCartTab();
        RecyclerView groups = groups(main);
        // Shops appear in the order their lines were added: the grill first, the market second.
        assertEquals("Noor Grill", ((TextView) row(groups, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Fresh Corner Market", ((TextView) row(groups, 1).findViewById(R.id.tv_name)).getText().toString());
        TextView bubble = main.getTabLayout().getTabHolderMap().get(MainActivity.TAB_CART).itemView.findViewById(R.id.bubbleView);
        // The bubble sums quantities (3 + 1 + 4 = 8), not the three lines.
        assertEquals("8", bubble.getText().toString());
        assertEquals(View.GONE, cartView(main).findViewById(R.id.emptyView).getVisibility());

        // Unchecking the grill shop leaves only the market's 24 in the total.
        CheckBox grillCheck = row(groups, 0).findViewById(R.id.ckTitle);
        // With the grill unchecked, only the market's 4 x 6 = 24 counts in the net cart's check
        // total.
        grillCheck.performClick();
        idle();
        assertEquals(24.0, DataStore.getInstance().getNetCarts().getCheckTotal(), 0.001);
        // Re-checking the grill restores both shops as checked before manage mode starts.
        grillCheck.performClick();
        idle();

        // Manage mode: mark the market's bananas and delete them on the server.
        cartView(main).findViewById(R.id.manage).performClick();
        // Manage mode rebinds the rows, so the looper is idled and the window laid out again
        // before the delete checkboxes are looked up.
        idle();
        layout(main);
        // Each shop row holds its own item list; the market's only line is at its first position.
        RecyclerView marketItems = row(groups, 1).findViewById(R.id.groupList);
        CheckBox delete = row(marketItems, 0).findViewById(R.id.deleteCheckBox);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        takeAway(main).findViewById(R.id.btn_delete_select).performClick();
        // The cart drops from three lines to two once the market's line is deleted on the server.
        waitFor("the line leaves the server cart", () -> CartRoutes.lines(backend.getStore(), 1001).size() == 2);
        // The refresh event is posted by hand so the tab reloads from the server. Afterwards only
        // the grill remains, and the bubble drops to its 3 + 1 = 4.
        LiveEventBus.get("cart_refresh").post("");
        waitFor("the tab shows one shop", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 1);
        waitFor("the bubble counts 4", () -> "4".equals(bubble.getText().toString()));
    }

    @Test
    public void emptyCartShowsTheEmptyState() {
        // Clears the cart again after the before-method filled it, so the tab loads with no lines
        // at all.
        clearCart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The home tab's location permission request is not part of the cart.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        main.setMainTab(MainActivity.TAB_CART);
        waitFor("empty state", () -> cartView(main) != null
                && cartView(main).findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // The empty state's button leaves the cart, and the assertion checks that the main screen
        // switched to the takeaway tab.
        cartView(main).findViewById(R.id.btnToSese).performClick();
        idle();
        assertTrue(main.onTakeAwayFragment());
    }

    /**
     * Controllers of every confirmation screen opened through checkout, kept so that closeScreens
     * can destroy them after each test.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** A confirmation left open would also take the next test's voucher choice. */
    @org.junit.After
    public void closeScreens() {
        opened.forEach(org.robolectric.android.controller.ActivityController::destroy);
    }

    /** Pays both shops from the cart tab: the checkout gate opens the confirmation. */
    private CreateOrderNewActivity checkout(MainActivity main) {
        // the bar's button, not the first shop's own pay button
        ((View) takeAway(main).findViewById(R.id.checkAllView).getParent()).findViewById(R.id.btn_pay).performClick();
        // The started intent is caught inside the polling lambda, so it goes into a one-element
        // array.
        Intent[] next = new Intent[1];
        try {
            waitFor("confirmation screen", () -> {
                // Each poll advances the main looper by 300 ms, so the checkout gate's delayed
                // steps run before the application's queue of started activities is checked.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return next[0] != null;
            });
        } catch (AssertionError e) {
            // On a timeout, the failure message adds the latest toast and the class of the latest
            // dialog, which show which refusal the gate gave instead of the confirmation.
            Dialog dialog = ShadowDialog.getLatestDialog();
            throw new AssertionError(e.getMessage() + "; toast " + ShadowToast.getTextOfLatestToast()
                    + "; dialog " + (dialog == null ? null : dialog.getClass()));
        }
        assertEquals(CreateOrderNewActivity.class.getName(), next[0].getComponent().getClassName());
        // The confirmation is built from the exact intent the gate started, so it receives
        // whatever the gate put into that intent.
        org.robolectric.android.controller.ActivityController<CreateOrderNewActivity> screen =
                Robolectric.buildActivity(CreateOrderNewActivity.class, next[0]).setup();
        opened.add(screen);
        CreateOrderNewActivity confirm = screen.get();
        idle();
        layout(confirm);
        return confirm;
    }

    private static void pickAddress(CreateOrderNewActivity confirm) {
        // Tapping the address row starts the picker for a result. The test answers it directly
        // with RESULT_OK and an address under the "address_info" extra, without running the
        // picker.
        confirm.findViewById(R.id.orderAddressView).performClick();
        Intent picker = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressInfo address = new AddressInfo("Amira");
        address.setAddressId(9001);
        address.setPhoneNum("501234567");
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address_info", address));
        // The picker's start is also recorded in the application's queue. Draining it keeps later
        // waits from taking that intent as the next screen.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static String total(CreateOrderNewActivity confirm) {
        return ((TextView) confirm.findViewById(R.id.tv_total_price)).getText().toString();
    }


    @Test
    public void checkoutOfTwoShopsWithCouponAndOfflinePayPlacesTheOrders() {
        // Orders are counted first, so the checks below look only at the orders this test adds.
        int before = orders(1001).size();
        MainActivity main = openCartTab();
        CreateOrderNewActivity confirm = checkout(main);
        RecyclerView shops = confirm.findViewById(R.id.merchantOrderRecyclerView);
        assertEquals(2, shops.getAdapter().getItemCount());
        // 36.5 dishes + 3 package - 5 shop discount (type 4) at the grill, 24 at the market; no address yet.
        assertTrue(total(confirm), total(confirm).contains("58.5"));

        // No address: the submit stops with its message.
        confirm.findViewById(R.id.btn_pay).performClick();
        // Submitting without an address stops at a toast, so no order is placed yet.
        assertEquals(confirm.getString(R.string.please_select_address), ShadowToast.getTextOfLatestToast());

        // The address adds each shop's delivery fee (5 and the default 4).
        pickAddress(confirm);
        // 58.5 + 5 + 4 = 67.5.
        waitFor("fees", () -> total(confirm).contains("67.5"));

        // The grill's 5-off coupon: picked on the coupon screen, recomputed by the stand-in.
        layout(confirm);
        // The first shop row is the grill; its discount row opens the coupon screen.
        row(shops, 0).findViewById(R.id.discountPriceRow).performClick();
        Intent[] couponScreen = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, because
        // getNextStartedActivity removes it from the queue.
        waitFor("coupon screen", () -> (couponScreen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        SelectCouponActivity coupons = Robolectric.buildActivity(SelectCouponActivity.class, couponScreen[0]).setup().get();
        RecyclerView usable = coupons.findViewById(R.id.useableRecyclerView);
        // Layout is redone on each poll because the usable list fills only after the coupons load,
        // and rows appear only on a layout pass.
        waitFor("usable coupons", () -> {
            layout(coupons);
            return usable.findViewHolderForAdapterPosition(0) != null;
        });
        row(usable, 0).performClick();
        // The coupon takes 5 off: 67.5 - 5 = 62.5.
        waitFor("coupon applied", () -> total(confirm).contains("62.5"));

        // The grill's free-delivery voucher takes its 5 delivery fee off.
        layout(confirm);
        row(shops, 0).findViewById(R.id.deliveryVoucherRow).performClick();
        // The voucher screen's intent is read at once without waiting; the component check
        // confirms it is the delivery voucher screen.
        Intent voucherScreen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectDeliveryCouponActivity.class.getName(), voucherScreen.getComponent().getClassName());
        SelectDeliveryCouponActivity vouchers = Robolectric.buildActivity(SelectDeliveryCouponActivity.class, voucherScreen).setup().get();
        layout(vouchers);
        row(vouchers.findViewById(R.id.useableRecyclerView), 0).performClick();
        // Removing the grill's 5 delivery fee from 62.5 gives 57.5.
        waitFor("voucher applied", () -> total(confirm).contains("57.5"));

        // Offline pay (the default) places both orders and opens the order-placed page.
        confirm.findViewById(R.id.btn_pay).performClick();
        idle();
        // The pay button opens a dialog of pay types. Offline stays selected, so confirming it
        // places the orders.
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.tv_confirm).performClick();
        Intent[] placed = new Intent[1];
        waitFor("order placed", () -> (placed[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(CreateOrderSuccessActivity.class.getName(), placed[0].getComponent().getClassName());

        List<JsonObject> orders = orders(1001);
        // Exactly two new orders are expected, one per shop, each stored with status 2, and the
        // server cart must be left empty.
        assertEquals(before + 2, orders.size());
        for (JsonObject order : orders.subList(before, before + 2)) {
            assertEquals(2, order.get("status").getAsInt());
        }
        assertEquals(0, CartRoutes.lines(backend.getStore(), 1001).size());

        CreateOrderSuccessActivity success = Robolectric.buildActivity(CreateOrderSuccessActivity.class, placed[0]).setup().get();
        RecyclerView list = success.findViewById(R.id.orderRecyclerView);
        // The success page lists both orders, and its button finishes it.
        waitFor("placed orders listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        success.findViewById(R.id.btnToSese).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void wholeOrderDeliveryVoucherIsTakenOffThePlacedOrders() {
        // The new line is a third grill line in the same shop, so there are still two shops and
        // two orders.
        addToCart(2001, 501, 3003, 4004, 5);   // 5 large falafel plates: the order reaches the voucher's 150
        int before = orders(1001).size();
        CreateOrderNewActivity confirm = checkout(openCartTab());
        // Totals here are not fixed numbers; each wait only needs the total text to change from
        // its value before that step.
        String noAddress = total(confirm);
        pickAddress(confirm);
        waitFor("fees", () -> !total(confirm).equals(noAddress));
        String withFees = total(confirm);

        layout(confirm);
        // This test uses the confirmation's own delivery voucher row field, not a row inside a
        // shop.
        confirm.mDeliveryVoucherRowView.performClick();
        Intent[] voucherScreen = new Intent[1];
        waitFor("voucher screen", () -> (voucherScreen[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        SelectDeliveryCouponActivity vouchers = Robolectric.buildActivity(SelectDeliveryCouponActivity.class, voucherScreen[0]).setup().get();
        layout(vouchers);
        row(vouchers.findViewById(R.id.useableRecyclerView), 0).performClick();
        waitFor("voucher applied", () -> !total(confirm).equals(withFees));
        // The pay amount from the confirmation's last response is kept to compare with what the
        // backend stores.
        BigDecimal confirmed = confirm.mGenerateOrderResponse.getPayAmount();

        confirm.findViewById(R.id.btn_pay).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor("orders placed", () -> orders(1001).size() == before + 2);
        // Sums payAmount over the two new orders. compareTo is used because BigDecimal.equals also
        // compares scale, so 10.50 and 10.5 would not be equal.
        BigDecimal stored = BigDecimal.ZERO;
        for (JsonObject order : orders(1001).subList(before, before + 2)) {
            stored = stored.add(order.get("payAmount").getAsBigDecimal());
        }
        assertEquals(0, confirmed.compareTo(stored));
    }

    @Test
    public void wechatPayFindsNoWechatAndLeavesTheOrderUnpaid() {
        JsonArray lines = CartRoutes.lines(backend.getStore(), 1001);
        // The market's line was added last, so index 2 removes it and leaves the grill's two
        // lines; openCartTab then waits for one shop.
        lines.remove(2);   // only the grill takes online pay
        MainActivity main = openCartTab(1);
        CreateOrderNewActivity confirm = checkout(main);
        pickAddress(confirm);
        // The grill's 36.5 + 3 - 5 = 34.5, plus its 5 delivery fee, is 39.5.
        waitFor("fees", () -> total(confirm).contains("39.5"));
        confirm.findViewById(R.id.btn_pay).performClick();
        idle();
        Dialog pay = ShadowDialog.getLatestDialog();
        // The WeChat icon in the pay dialog switches the pay type before confirming.
        pay.findViewById(R.id.iv_type_wx).performClick();
        pay.findViewById(R.id.tv_confirm).performClick();
        Intent[] next = new Intent[1];
        waitFor("order detail of the unpaid order", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The order detail screen opens instead of a payment, and the newest order keeps status 1
        // rather than the 2 that offline orders get.
        assertEquals(OrderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        List<JsonObject> orders = orders(1001);
        assertEquals(1, orders.get(orders.size() - 1).get("status").getAsInt());
    }

    @Test
    public void payWithOpensThePayTypeChoiceAndThePickedTypeShows() {
        JsonArray lines = CartRoutes.lines(backend.getStore(), 1001);
        lines.remove(2);   // only the grill takes online pay
        CreateOrderNewActivity confirm = checkout(openCartTab(1));
        TextView payType = confirm.findViewById(R.id.tvPayMethodContent);
        // Offline pay is the default type. The popup's WeChat icon closes the popup and changes
        // the label.
        assertEquals(confirm.getString(R.string.offline_pay), payType.getText().toString());
        confirm.findViewById(R.id.tvPayMethodLayout).performClick();
        PopupWindow choice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(choice.isShowing());
        choice.getContentView().findViewById(R.id.iv_type_wx).performClick();
        assertFalse(choice.isShowing());
        assertEquals(confirm.getString(R.string.wx_pay), payType.getText().toString());
    }

    @Test
    public void payResultFromWechatIsPassedOn() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        Object[] got = new Object[1];
        // observeForever needs no lifecycle owner, so the test receives the event without an
        // active screen; any event sets the slot to "paid".
        LiveEventBus.get("event_gb_pay_success").observeForever(o -> got[0] = "paid");
        PayResp resp = new PayResp();
        // An errCode of 0 is the WeChat SDK's success code. The entry screen must pass it on over
        // the bus and then finish.
        resp.errCode = 0;
        entry.onResp(resp);
        idle();
        assertEquals("paid", got[0]);
        assertTrue(entry.isFinishing());
    }

    /** Amira's cart holds one Butter chicken of Spice Route (AED 32, no tax); the confirm page at 360x740dp. */
    private CreateOrderNewActivity checkoutButterChicken() {
        // Empties the cart the before-method filled, so the confirmation holds one shop with one
        // item.
        clearCart();
        addToCart(202, 302, 1201, 12011, 1);
        CreateOrderNewActivity confirm = checkout(openCartTab(1));
        View root = confirm.getWindow().getDecorView();
        android.util.DisplayMetrics screen = confirm.getResources().getDisplayMetrics();
        // Unlike layout, this measures to the display of the test's qualifiers: 360 by 740 dp at
        // xxhdpi, which is 1080 by 2220 pixels, so text wraps as it would on that screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
        return confirm;
    }

    private static View shop(CreateOrderNewActivity confirm) {
        // This cart has only one shop, at position 0.
        return row(confirm.findViewById(R.id.merchantOrderRecyclerView), 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void totalIncludingTaxIsTitledAsSuch() {
        View shop = shop(checkoutButterChicken());
        RowView taxRow = shop.findViewById(R.id.taxRow);
        RowView tax = shop.findViewById(R.id.taxAmount);
        // With no tax, the tax row shows 0.00 and the total row shows 32.00 + 0.00 = 32.00. The
        // total's title must contain the checkout-total string and differ from the tax title.
        assertEquals("0.00", tax.getValue());
        assertEquals("32.00", taxRow.getValue());
        assertTrue(taxRow.getTitle(), taxRow.getTitle().contains(shop.getContext().getString(R.string.checkout_total))
                && !taxRow.getTitle().equals(tax.getTitle()));
    }

    /** Each amount of the shop block shares its line with words saying what it is. */
    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopBlockAmountsStandBesideTheirLabels() {
        View shop = shop(checkoutButterChicken());
        // For each amount view, a label counts only if it is a sibling in the same parent, is
        // shown, has at least three letters in a row, and overlaps the amount vertically, which
        // means it sits on the same line.
        for (int id : new int[]{R.id.subTotal, R.id.subDiscount, R.id.linePrice, R.id.discountPrice}) {
            View amount = shop.findViewById(id);
            ViewGroup line = (ViewGroup) amount.getParent();
            boolean labelled = false;
            for (int i = 0; i < line.getChildCount(); i++) {
                View v = line.getChildAt(i);
                labelled |= v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().matches(".*\\p{L}{3}.*")
                        && v.getTop() < amount.getBottom() && amount.getTop() < v.getBottom();
            }
            // The failure message is the resource name of the amount that lacks a label.
            assertTrue(amount.getResources().getResourceEntryName(id), amount.isShown() && labelled);
        }
        // The stand-in names its delivery full-minus after its rule.
        JsonObject rule = backend.getStore().object("checkoutSettings").getAsJsonObject("deliverFullMinus");
        String name = ((TextView) shop.findViewById(R.id.tv_fullMinusName)).getText().toString();
        assertEquals(rule.get("minAmount").getAsString() + " or more: " + rule.get("amount").getAsString() + " off\uFF1A", name);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bottomBarDiscountReadsOnOneLineBesideTotalAndSubmit() {
        CreateOrderNewActivity confirm = checkoutButterChicken();
        TextView discount = confirm.findViewById(R.id.totalDiscountAmount);
        View submit = confirm.findViewById(R.id.btn_pay);
        // This order has no discount, so the text is 0.00. It must fit on one line, all three
        // views must be on screen, and the discount must end left of the submit button.
        assertEquals("0.00", discount.getText().toString());
        assertEquals(1, discount.getLineCount());
        assertTrue(onScreen(discount) && onScreen(submit) && onScreen(confirm.findViewById(R.id.cartTotalPriceView)));
        assertTrue(discount.getRight() <= submit.getLeft());
    }

    private static List<JsonObject> orders(long userId) {
        List<JsonObject> out = new ArrayList<>();
        // The order list is read under the store's monitor, the same object other code may lock
        // while changing it; matching orders are collected into a new list.
        synchronized (backend.getStore()) {
            for (JsonElement e : backend.getStore().list("orders")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == userId) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }
}
