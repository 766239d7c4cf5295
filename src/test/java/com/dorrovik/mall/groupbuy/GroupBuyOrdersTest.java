/*
 * Drives the group-buy order screens against the seeded orders. Each test opens an activity from
 * an Intent that carries an order id, clicks views, and follows the activity the click starts
 * through nextStarted, which consumes the queue of started intents. Results are checked on screen
 * through shows, and in the backend store through order and codeStatus, which read deep copies of
 * stored orders. The tests cancel bookings, withdraw refunds and delete orders, so reseed restores
 * the seed after each test, while logIn runs before each one.
 */
package com.dorrovik.mall.groupbuy;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.groupbuy.ui.ApplyRefundActivity;
import com.dorrovik.mall.groupbuy.ui.DBSubscriberDetailActivity;
import com.dorrovik.mall.groupbuy.ui.GBOrderDetailActivity;
import com.dorrovik.mall.groupbuy.ui.RefundFailedActivity;
import com.dorrovik.mall.groupbuy.ui.RefundSuccessActivity;
import com.dorrovik.mall.groupbuy.ui.SeeQRCodeActivity;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.HomeOrderFragment;
import com.dorrovik.mall.ui.me.fragment.OrderFragment;
import com.dorrovik.mall.ui.me.viewholder.GroupBuyOrderListViewHolder;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Group-buy orders of user 1003 (seeded: a paid deal with an unused, a refused and a refunded
 * code; a booking waiting for the store): the refund result screens, withdrawing a refund,
 * cancelling a booking, and the orders tab listing them.
 */
public class GroupBuyOrdersTest extends GroupBuyTestBase {
    /**
     * Seeded order with three codes. The test reads code rows 8202 (refused) and 8203 (refunded)
     * by id, and reaches them on screen at positions 1 and 2.
     */
    static final long PAID = 8101;
    /**
     * Cast to int wherever a screen takes the id as an int extra, and wherever it is compared with
     * Order.getId in the list checks.
     */
    static final long BOOKING = 8102;

    @Before
    public void logIn() {
        // Requests for the seeded orders are made by their owner; a test that needs another
        // account logs in again on top of this.
        login("971557654321", "secret3");
    }

    /** Each test starts from the seeded orders. */
    @org.junit.After
    public void reseed() {
        // Without this, a cancelled booking, withdrawn refund or deleted order would carry into
        // the next test, and the exact id-list comparisons would fail.
        backend.reset();
    }

    /**
     * Layout runs first because findViewHolderForAdapterPosition returns null for rows that are
     * not laid out, which would throw here.
     */
    static View codeRow(RecyclerView codes, int position) {
        layout(codes);
        return codes.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_see_coupon_code);
    }

    /**
     * The row at position 2 must lead to the refund-success screen and the row at position 1 to
     * the refund-failed screen. Withdrawing from the refund-failed screen must put code 8202 back
     * to status 10 and close that screen. The client is then called directly to show that 8203
     * cannot be withdrawn, and the booking is cancelled from its detail screen.
     */
    @Test
    public void refundScreensWithdrawARefusedRefundAndCancelABooking() {
        GBOrderDetailActivity detail = open(GBOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GBOrderDetailActivity.class).putExtra("orderId", (int) PAID));
        RecyclerView codes = detail.findViewById(R.id.recycler_view);
        // All three rows must be bound before codeRow can find a view holder at position 2.
        waitFor("three codes", () -> codes.getAdapter() != null && codes.getAdapter().getItemCount() == 3);

        click(codeRow(codes, 2));
        // Robolectric only records a start, so the matched intent is then used to build the
        // success screen itself; other started intents are skipped.
        Intent done = nextStarted(RefundSuccessActivity.class);
        assertNotNull(done);
        RefundSuccessActivity success = open(RefundSuccessActivity.class, done);
        waitFor("refunded amount", () -> shows(success.findViewById(R.id.tv_price), "199"));

        click(codeRow(codes, 1));
        Intent failedIntent = nextStarted(RefundFailedActivity.class);
        assertNotNull(failedIntent);
        RefundFailedActivity failed = open(RefundFailedActivity.class, failedIntent);
        waitFor("refused refund", () -> shows(failed.findViewById(R.id.tv_price), "199"));
        click(failed.findViewById(R.id.tv_cancel_refund));
        // Checked in the store rather than on screen, so the withdrawal must have reached the
        // backend, not just changed the view.
        waitFor("refund withdrawn", () -> codeStatus(PAID, 8202) == 10);
        waitFor("screen closed", failed::isFinishing);

        // A refunded code's refund can't be withdrawn.
        Throwable[] refused = new Throwable[1];
        // The one-element array lets the anonymous subscriber hand the error out. accept is left
        // empty because this call is expected to fail.
        HttpMethods.getInstance().cancelRefund(8203, new ZSubscriber<Object>() {
            @Override
            public void accept(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                refused[0] = e;
            }
        });
        // Only onError fills the slot, so this wait ends only on a failed request; code 8203 must
        // then still hold status 90.
        waitFor("refused", () -> refused[0] != null);
        assertEquals(90, codeStatus(PAID, 8203));

        DBSubscriberDetailActivity booking = open(DBSubscriberDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DBSubscriberDetailActivity.class)
                        .putExtra("orderId", (int) BOOKING).putExtra("type", 1));
        // Read from the app's resources so the expected text matches whatever this string resolves
        // to.
        String waiting = booking.getString(R.string.waitng_merchant_confirm_order);
        waitFor("waiting for the store", () -> shows(booking.findViewById(R.id.tv_status_name), waiting));
        click(booking.findViewById(R.id.cancel_order));
        // The cancel click is verified in the store, where the test expects orderStatus 30 for the
        // cancelled booking.
        waitFor("booking cancelled", () -> order(BOOKING).get("orderStatus").getAsInt() == 30);
        booking.finish();
    }

    /**
     * The refund-failed screen is started through its static helper with code 8202 from a
     * throwaway host activity. The intent it queues is then built, and the store's refusal reason
     * must appear in tv_agree_time.
     */
    @Test
    public void refusedCodeRefundShowsTheStoresReason() {
        // as a booking's code row opens it (CouponClickListener: by code, full status layout)
        RefundFailedActivity.start(Robolectric.setupActivity(android.app.Activity.class), 8202, 1, 2, "AED");
        // start only queues the intent; building the activity from it is what loads the reason.
        RefundFailedActivity failed = open(RefundFailedActivity.class, nextStarted(RefundFailedActivity.class));
        waitFor("the reason", () -> shows(failed.findViewById(R.id.tv_agree_time), "The code was already used at the store"));
    }

    @Test
    public void wechatPaidOrderOffersItsRefundWhichOpensTheRefundScreen() {
        // Replaces the login made in logIn for this test, because 8103 is not one of the seeded
        // orders listed for this class.
        login("628123456789", "secret2");
        GBOrderDetailActivity detail = open(GBOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GBOrderDetailActivity.class).putExtra("orderId", 8103));
        View refund = detail.findViewById(R.id.tv_refund);
        // The test waits for the button to become visible after the detail loads, because clicking
        // a hidden view would not reach ApplyRefundActivity.
        waitFor("refund button", () -> refund.getVisibility() == View.VISIBLE);
        click(refund);
        assertNotNull(nextStarted(ApplyRefundActivity.class));
    }

    /**
     * Builds a fresh MainActivity on each call and switches to the orders tab. It then pages to
     * the given index, idling after each step so fragments attach and load. A later call for index
     * 0 therefore gets its own screen instead of reusing the one from index 3.
     */
    static OrderFragment ordersTab(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.setMainTab(MainActivity.TAB_ORDER);
        idle();
        HomeOrderFragment fragment = (HomeOrderFragment) main.getTabLayout().getCurrentFragment();
        ViewPager pager = fragment.getView().findViewById(R.id.orderView).findViewById(R.id.view_pager);
        // false skips the scroll animation, so the page is current once the looper idles.
        pager.setCurrentItem(index, false);
        idle();
        // The casts assume the pager uses ViewPagerAdapter and that its pages are OrderFragment.
        return (OrderFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * Returns ids in adapter order, and an empty list while the adapter is null. A waiting
     * comparison therefore fails quietly until data arrives instead of throwing.
     */
    static List<Integer> ids(OrderFragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            // Reads the adapter's data list rather than bound rows, so no layout is needed; each
            // item is cast to Order.
            ids.add(((Order) ((com.lanriza.kit.base.RecyclerViewAdapter) list.getAdapter()).getDatas().get(i)).getId());
        }
        return ids;
    }

    /**
     * Page 3 must list only PAID. Its row shows the deal, store and status, opens the order detail
     * on click, and opens the codes screen from btn_change. Page 0 must list the booking before
     * PAID; cancelling the booking from its row brings up a delete button, and deleting leaves
     * only PAID.
     */
    @Test
    public void toUseTabListsPaidGroupBuyOrdersWhoseRowOpensDetailAndCodes() {
        OrderFragment toUse = ordersTab(3);
        waitFor("group-buy orders to use", () -> ids(toUse).equals(Arrays.asList((int) PAID)));
        RecyclerView list = toUse.getView().findViewById(R.id.recyclerview);
        layout(list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertTrue(row instanceof GroupBuyOrderListViewHolder);
        // The failure message lists every visible text of the row, showing what was there instead.
        assertTrue(texts(row.itemView).toString(), shows(row.itemView, "Family hotpot set for 4"));
        assertTrue(shows(row.itemView, "Golden Wok"));
        assertTrue(shows(row.itemView, "To be used"));

        click(row.itemView);
        Intent detail = nextStarted(GBOrderDetailActivity.class);
        assertNotNull(detail);
        // getIntExtra returns an int, which is widened to long for the comparison with PAID.
        assertEquals(PAID, detail.getIntExtra("orderId", 0));

        // The detail intent was already consumed by nextStarted, so the next match must come from
        // this button.
        click(row.itemView.findViewById(R.id.btn_change));
        Intent codesIntent = nextStarted(SeeQRCodeActivity.class);
        assertNotNull(codesIntent);
        SeeQRCodeActivity codes = open(SeeQRCodeActivity.class, codesIntent);
        RecyclerView qr = codes.findViewById(R.id.gb_qr_code).findViewById(R.id.recycler_view);
        waitFor("codes", () -> qr.getAdapter() != null && qr.getAdapter().getItemCount() == 3);
        layout(qr);
        ImageView first = qr.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_qr_code);
        // Waited for rather than asserted once, so the image may arrive after the rows are laid
        // out.
        waitFor("QR of the unused code", () -> first.getDrawable() != null);
        // Matched with its grouping spaces, as the code text appears on screen.
        assertTrue(shows(qr, "8101 0000 0001"));
        codes.finish();

        OrderFragment all = ordersTab(0);
        // Order matters: the booking must come first, which also puts it at position 0 for the
        // clicks below.
        waitFor("all orders", () -> ids(all).equals(Arrays.asList((int) BOOKING, (int) PAID)));

        // the booking is cancelled from its row, then deleted from the list
        RecyclerView allList = all.getView().findViewById(R.id.recyclerview);
        layout(allList);
        click(allList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_change));
        waitFor("booking cancelled", () -> order(BOOKING).get("orderStatus").getAsInt() == 30);
        // The list is laid out again on each check, since the row is rebound after the status
        // change and a stale holder would not show the new button.
        waitFor("delete button", () -> {
            layout(allList);
            RecyclerView.ViewHolder h = allList.findViewHolderForAdapterPosition(0);
            return h != null && h.itemView.findViewById(R.id.btn_delOder).getVisibility() == View.VISIBLE;
        });
        click(allList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_delOder));
        // Deleting asks for confirmation in a dialog. Without the tv_save click, the order stays
        // listed.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        waitFor("booking deleted", () -> ids(all).equals(Arrays.asList((int) PAID)));
    }
}
