/*
 * Walks the group-buy screens end to end against the backend. Each screen is opened directly with
 * the intent the previous one started, and results are checked both in the UI and in the orders
 * held in the backend store. The static helpers return the newest popup, wait out the OK button's
 * one-second guard and send a tap through a row's touch handling. openMassageDeal is the common
 * start of the two booking tests.
 */
package com.dorrovik.mall.groupbuy;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.dialog.SeeCouponDialog;
import com.dorrovik.mall.groupbuy.ui.ApplyRefundActivity;
import com.dorrovik.mall.groupbuy.ui.DBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.DBSubmitOrderActivity;
import com.dorrovik.mall.groupbuy.ui.DBSubscriberDetailActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBOrderDetailActivity;
import com.dorrovik.mall.groupbuy.ui.GBPaymentSuccessfulActivity;
import com.dorrovik.mall.groupbuy.ui.GBSearchActivity;
import com.dorrovik.mall.groupbuy.ui.GBStoreDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.GBSubmitOrderActivity;
import com.dorrovik.mall.groupbuy.ui.RefundingActivity;
import com.dorrovik.mall.groupbuy.ui.fragment.GBFragment;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group-buy section from the main tab: home rows and store lists, search, buying a deal with
 * offline pay, its codes with their QR image and a refund, and booking a time slot.
 */
public class GroupBuyJourneyTest extends GroupBuyTestBase {

    static PopupWindow latestPopup() {
        // Robolectric records the popup windows shown in the application; the newest is the one
        // the last click opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The OK button drops taps within a second of the last one on the wall clock. */
    static void sleepPastDoubleTapGuard() {
        try {
            // A real sleep rather than looper time, because the guard reads the wall clock; 1100
            // ms is the second plus a margin of 100 ms.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void homeTabShowsRowsStoreListsSearchAndOrders() {
        // Location is set before MainActivity is built.
        locateInDubai();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.setMainTab(MainActivity.TAB_GROUP_BUY);
        idle();
        Fragment tab = main.getTabLayout().getCurrentFragment();
        assertTrue(tab instanceof GBFragment);
        View root = tab.getView();
        RecyclerView rows = root.findViewById(R.id.list);
        waitFor("home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        // banner and category grid; the recommendation group has no group-buy template
        assertEquals(2, rows.getAdapter().getItemCount());
        ViewPager pager = root.findViewById(R.id.view_pager);
        // Two pages of store lists, the first titled "Eat out"; between them they must show Golden
        // Wok and Blue Lagoon Spa.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Eat out", pager.getAdapter().getPageTitle(0));
        waitFor("store lists of the tabs", () -> shows(pager, "Golden Wok") && shows(pager, "Blue Lagoon Spa"));

        root.findViewById(R.id.search_layout).findViewById(R.id.view).performClick();
        assertNotNull(nextStarted(GBSearchActivity.class));
        // Every test starts logged out, so the orders icon leads to login.
        click(root.findViewById(R.id.iv_order));
        assertNotNull(nextStarted(LoginActivity.class));
    }

    @Test
    public void searchFindsADealByAWordOfItsNameAndItsStoreHeaderOpensTheStore() {
        GBSearchActivity search = open(GBSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), GBSearchActivity.class));
        EditText box = search.findViewById(R.id.search_layout).findViewById(R.id.textView5);
        box.setText("hotpot");
        // Runs the editor action the keyboard's search key would send.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.list);
        waitFor("results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        assertTrue(texts(list).toString(), shows(list, "Family hotpot set for 4"));
        assertTrue(texts(list).toString(), shows(list, "Golden Wok"));
        assertFalse(shows(list, "Noodle lunch for two"));
        assertFalse(shows(list, "Blue Lagoon Spa"));

        // The first child is the store header; tapping its name opens the store.
        View row = list.getChildAt(0);
        tap(row, row.findViewById(R.id.tv_name));
        assertNotNull(nextStarted(GBStoreDetailsActivity.class));
    }

    /** A finger on the middle of a view, routed from the row that holds it as the screen routes it. */
    static void tap(View row, View target) {
        // Starts at the target's centre and adds each view's left and top up to row, giving
        // coordinates in row's frame. For example, a 100x40 target at (20,10) inside a child at
        // (0,60) is tapped at (70,90). target must lie inside row.
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        for (View v = target; v != row; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // DOWN and UP share a down time, with UP 50 ms later, so together they form one tap; idle
        // then runs the posted click.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void buysTwoWithOfflinePayThenSeesCodesQrAndRefundsOne() {
        login("971501234567", "secret1");
        GBDetailsActivity details = open(GBDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GBDetailsActivity.class).putExtra("id", "5001"));
        waitFor("deal", () -> shows(details.getWindow().getDecorView(), "Family hotpot set for 4"));
        click(details.findViewById(R.id.ll_snap_up));
        Intent[] submitIntent = new Intent[1];
        // nextStarted is polled inside waitFor because the start may happen only once the looper
        // has run; the array carries the intent out of the lambda.
        waitFor("submit screen", () -> (submitIntent[0] = nextStarted(GBSubmitOrderActivity.class)) != null);
        GBSubmitOrderActivity submit = open(GBSubmitOrderActivity.class, submitIntent[0]);

        // One tap on plus makes the amount 2.
        click(submit.findViewById(R.id.iv_increase));
        assertEquals("2", ((TextView) submit.findViewById(R.id.tv_amount)).getText().toString());
        click(submit.findViewById(R.id.ClPayMethod));
        click(latestPopup().getContentView().findViewById(R.id.ll_type_offline));
        click(submit.findViewById(R.id.tvPayConfirm));
        Intent[] done = new Intent[1];
        waitFor("payment success", () -> (done[0] = nextStarted(GBPaymentSuccessfulActivity.class)) != null);
        GBPaymentSuccessfulActivity success = open(GBPaymentSuccessfulActivity.class, done[0]);
        waitFor("success page", () -> shows(success.getWindow().getDecorView(), "Family hotpot set for 4"));

        // The store holds one order for deal 5001 with orderStatus 20; its detail screen lists two
        // codes, one per item.
        List<JsonObject> orders = orders(5001);
        assertEquals(1, orders.size());
        assertEquals(20, orders.get(0).get("orderStatus").getAsInt());
        int orderId = orders.get(0).get("id").getAsInt();
        GBOrderDetailActivity detail = open(GBOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GBOrderDetailActivity.class).putExtra("orderId", orderId));
        RecyclerView codes = detail.findViewById(R.id.recycler_view);
        waitFor("two codes", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 2);
        String code = orders.get(0).getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("couponCode").getAsString();
        layout(codes);
        click(codes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_see_coupon_code));
        waitFor("QR dialog", () -> ShadowDialog.getLatestDialog() instanceof SeeCouponDialog);
        Dialog qr = ShadowDialog.getLatestDialog();
        // Spaces are removed before comparing, so a code shown in groups still matches.
        assertTrue(texts(qr.getWindow().getDecorView()).toString().replace(" ", "").contains(code));
        ImageView image = qr.findViewById(R.id.iv_coupon_code);
        // The QR image is set later than the text, so the test waits for it.
        waitFor("QR image", () -> image.getDrawable() != null);
        qr.dismiss();

        click(detail.findViewById(R.id.tv_refund));
        Intent refundIntent = nextStarted(ApplyRefundActivity.class);
        assertNotNull(refundIntent);
        ApplyRefundActivity apply = open(ApplyRefundActivity.class, refundIntent);
        RecyclerView pick = apply.findViewById(R.id.rv_coupons);
        waitFor("codes to pick", () -> pick.getAdapter() != null && pick.getAdapter().getItemCount() == 2);
        layout(pick);
        // Picks the second code (position 1); the tip dialog then confirms the refund.
        click(pick.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.relative));
        click(apply.findViewById(R.id.tv_refund));
        Dialog tip = ShadowDialog.getLatestDialog();
        click(tip.findViewById(R.id.tv_refund));
        waitFor("refund applied", () -> orders(5001).get(0).getAsJsonArray("orderDetails").get(1).getAsJsonObject()
                .get("couponCodeStatus").getAsInt() == 70);
        // Only the picked code changes status: the second becomes 70 and the first stays at 10.
        assertEquals(10, orders(5001).get(0).getAsJsonArray("orderDetails").get(0).getAsJsonObject().get("couponCodeStatus").getAsInt());

        // Reopened so that the list reflects the refund; the refunded code's button now opens
        // RefundingActivity, which shows 199.
        GBOrderDetailActivity again = open(GBOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GBOrderDetailActivity.class).putExtra("orderId", orderId));
        RecyclerView codes2 = again.findViewById(R.id.recycler_view);
        waitFor("codes", () -> codes2.getAdapter() != null && codes2.getAdapter().getItemCount() == 2);
        layout(codes2);
        click(codes2.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_see_coupon_code));
        Intent progress = nextStarted(RefundingActivity.class);
        assertNotNull(progress);
        RefundingActivity refunding = open(RefundingActivity.class, progress);
        waitFor("refund progress", () -> shows(refunding.getWindow().getDecorView(), "199"));
    }

    /** Logs in and opens deal 6001, the massage, once its details show. */
    private DBDetailsActivity openMassageDeal() {
        login("971501234567", "secret1");
        DBDetailsActivity details = open(DBDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DBDetailsActivity.class).putExtra("id", "6001"));
        waitFor("deal", () -> shows(details.getWindow().getDecorView(), "Full body massage 60 minutes"));
        // Another second of looper time lets work posted after the details appear run before the
        // caller clicks.
        idle();
        return details;
    }

    @Test
    public void booksAFreeSlotAndCannotPickAFullOne() {
        DBDetailsActivity details = openMassageDeal();
        // Book now must lie wholly inside the window, so the click lands on a visible button.
        assertTrue(onScreen(details.findViewById(R.id.tv_bookNow)));
        click(details.findViewById(R.id.tv_bookNow));
        PopupWindow popup = latestPopup();
        assertNotNull(popup);
        RecyclerView slots = popup.getContentView().findViewById(R.id.rv_time);
        layout(slots);
        assertEquals(2, slots.getAdapter().getItemCount());
        // the second slot has no stock left: picking it selects nothing
        click(slots.findViewHolderForAdapterPosition(1).itemView);
        click(popup.getContentView().findViewById(R.id.tv_ok));
        // OK with no slot selected shows the not-selected toast and starts nothing.
        assertEquals(ShadowToast.getTextOfLatestToast(), details.getString(R.string.not_selected_date));
        assertNull(nextStarted(DBSubmitOrderActivity.class));

        layout(slots);
        click(slots.findViewHolderForAdapterPosition(0).itemView);
        // The first OK press started the one-second guard, so the second press waits it out.
        sleepPastDoubleTapGuard();
        click(popup.getContentView().findViewById(R.id.tv_ok));
        Intent[] submitIntent = new Intent[1];
        waitFor("submit screen", () -> (submitIntent[0] = nextStarted(DBSubmitOrderActivity.class)) != null);
        DBSubmitOrderActivity submit = open(DBSubmitOrderActivity.class, submitIntent[0]);
        // Submitting asks for confirmation in a dialog; its tv_1 button makes the booking.
        click(submit.findViewById(R.id.tv_submitOrder));
        Dialog hint = ShadowDialog.getLatestDialog();
        click(hint.findViewById(R.id.tv_1));
        waitFor("booking", () -> nextStarted(DBSubscriberDetailActivity.class) != null);
        List<JsonObject> orders = orders(6001);
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).get("orderNum").getAsInt());
        // Integer division: any relationId from 70010 to 70019 passes.
        assertEquals(7001, orders.get(0).get("relationId").getAsLong() / 10);
    }

    @Test
    public void theBookingDialogShowsTheTimesOfTheLatestLoad() {
        // The popup opened after the reload must let the second slot be picked and show its time,
        // so it has to use the times of the latest load, not the first.
        DBDetailsActivity details = openMassageDeal();
        click(details.findViewById(R.id.tv_bookNow));
        latestPopup().dismiss();
        // the full slot gets stock again, and the details are loaded anew
        JsonObject fullSlot;
        synchronized (backend.getStore()) {
            fullSlot = backend.getStore().find("gbDeals", "id", "6001").getAsJsonArray("slots").get(1).getAsJsonObject();
            fullSlot.addProperty("stock", 5);
        }
        try {
            ((TextView) details.findViewById(R.id.tv_ding_buy_name)).setText("");
            details.initData();
            waitFor("reloaded deal", () -> shows(details.getWindow().getDecorView(), "Full body massage 60 minutes"));
            idle();
            click(details.findViewById(R.id.tv_bookNow));
            PopupWindow popup = latestPopup();
            RecyclerView slots = popup.getContentView().findViewById(R.id.rv_time);
            layout(slots);
            click(slots.findViewHolderForAdapterPosition(1).itemView);
            assertTrue(shows(popup.getContentView().findViewById(R.id.tv_bookTime), "00:01 ~ 23:59"));
        } finally {
            synchronized (backend.getStore()) {
                // Stock goes back to 0, so later tests see a full slot again.
                fullSlot.addProperty("stock", 0);
            }
        }
    }
}
