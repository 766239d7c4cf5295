/*
 * Helpers build a fresh MainActivity, switch it to the orders tab and reach each OrderFragment
 * page through the ViewPager adapter. They read order ids from the fragment's mList and scroll a
 * row into view before returning its holder. The tests compare the lists with the order records in
 * the backend store and read or change those records through stored. Two pieces of state are
 * shared: the backend store, whose changed records some tests reset, and Robolectric's queue of
 * started activities, which openDetail empties before it taps. The Before method logs in before
 * any of this runs.
 */
package com.dorrovik.mall.ui.me.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.ui.HomeOrderFragment;
import com.dorrovik.mall.ui.PostCommentActivity;
import com.dorrovik.mall.ui.me.OrderActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.ui.me.viewholder.OrderListViewHolder;
import com.dorrovik.mall.ui.order.OrderView;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.ImageTextview;
import com.dorrovik.mall.widgets.OrderImageTextView;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.JsonObject;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.utils.PriceFormatUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Orders tab and the order shortcut screen: the lists by tab, paging and refresh, and the actions
 * on a takeaway order row, and of a detail opened from a row: the labels of its action bar, its
 * refund line and its delivery breakdown.
 */
public class OrderListTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts with the same account logged in.
     */
    @Before
    public void logIn() {
        login("971501234567", "secret1");
    }

    /**
     * Pops one intent from the application's queue of started activities and returns null once the
     * queue is empty, so calling it repeatedly drains the queue.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Each idle lets queued main-looper work finish: first the activity's start, then the tab
     * switch, so the orders fragment and its view exist when they are read.
     */
    static OrderView openOrdersTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.setMainTab(MainActivity.TAB_ORDER);
        idle();
        HomeOrderFragment fragment = (HomeOrderFragment) main.getTabLayout().getCurrentFragment();
        return fragment.getView().findViewById(R.id.orderView);
    }

    /**
     * Switches pages only when needed, without animation, and idles so the page's load can start.
     * The tests use index 0 for all orders, 1 for pending payment, 2 for to receive, 3 for the
     * group-buy tab and 4 for to comment.
     */
    static OrderFragment tab(OrderView view, int index) {
        ViewPager pager = view.findViewById(R.id.view_pager);
        if (pager.getCurrentItem() != index) {
            pager.setCurrentItem(index, false);
            idle();
        }
        return (OrderFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(index);
    }

    /**
     * Keeps list order, so tests can check both sorting and paging with a single equals.
     */
    static List<Integer> ids(OrderFragment fragment) {
        List<Integer> ids = new ArrayList<>();
        for (Order o : fragment.mList) {
            ids.add(o.getId());
        }
        return ids;
    }

    /**
     * RecyclerView binds only positions in view, so the row is scrolled into place and laid out
     * first; otherwise findViewHolderForAdapterPosition would return null.
     */
    static OrderListViewHolder row(OrderFragment fragment, int orderId) {
        int index = ids(fragment).indexOf(orderId);
        assertTrue("order " + orderId + " is listed", index >= 0);
        fragment.mRecyclerView.scrollToPosition(index);
        idle();
        return (OrderListViewHolder) fragment.mRecyclerView.findViewHolderForAdapterPosition(index);
    }

    /**
     * The pull-up at the end of the list: the refresh layout hands it to its load-more listener.
     */
    static void pullUp(OrderFragment fragment) {
        // Reads SmartRefreshLayout's private load-more listener by reflection and calls it
        // directly, which triggers the next page without a touch gesture. Any reflection failure
        // is rethrown as an AssertionError so the test fails.
        try {
            java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
            f.setAccessible(true);
            ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(fragment.refreshlayout)).onLoadMore(fragment.refreshlayout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps the order's row and opens the detail it starts, once the detail's status tick has run.
     */
    static OrderDetailActivity openDetail(OrderFragment fragment, int orderId) {
        // Drains leftover intents so that the one read after the click is the detail's and not an
        // earlier screen's.
        while (nextStarted() != null) {
        }
        idle();
        row(fragment, orderId).itemView.performClick();
        // Builds the detail from the exact intent the row started; a non-empty status text is
        // taken as the sign that the detail has loaded.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted()).setup().get();
        TextView status = detail.findViewById(R.id.tv_order_status);
        waitFor("detail of " + orderId, () -> status.getText().length() > 0);
        idle();
        return detail;
    }

    /**
     * Tests write into the returned object and expect the next load to reflect it, so it is used
     * as the live record; the id is matched as a string.
     */
    static JsonObject stored(int orderId) {
        return backend.getStore().find("orders", "id", String.valueOf(orderId));
    }

    /**
     * Checks first that a dialog is showing, so a missing confirmation fails here rather than at
     * the click.
     */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_save).performClick();
    }

    @Test
    public void eachTabListsItsOrdersPagesAndRefreshes() {
        OrderView view = openOrdersTab();
        assertEquals(View.GONE, view.findViewById(R.id.iv_back).getVisibility());
        OrderFragment all = tab(view, 0);
        // The first page holds 10 orders in the order the server returns them, not sorted by id.
        waitFor("all orders", () -> all.mList.size() == 10);
        assertEquals(Arrays.asList(5002, 5001, 5003, 5004, 5007, 5009, 5008, 5005, 5010, 5006), ids(all));
        assertTrue(all.mRecyclerView.getChildCount() > 0);

        // A second page adds the remaining two, 5011 and 5012, so the list grows from 10 to 12.
        pullUp(all);
        waitFor("page 2", () -> all.mList.size() == 12);
        assertEquals(Arrays.asList(5011, 5012), ids(all).subList(10, 12));

        OrderFragment pending = tab(view, 1);
        waitFor("pending payment", () -> ids(pending).equals(Arrays.asList(5001)));
        OrderFragment toReceive = tab(view, 2);
        waitFor("to receive", () -> ids(toReceive).equals(Arrays.asList(5002, 5003, 5004)));
        OrderFragment toComment = tab(view, 4);
        waitFor("to comment", () -> ids(toComment).equals(Arrays.asList(5005)));
        OrderFragment toUse = tab(view, 3);
        // No order falls in tab 3, so its empty-state layout is shown.
        waitFor("no group-buy orders", () -> toUse.mLayoutNone.getVisibility() == View.VISIBLE);

        // A pull reloads from page 1 and shows what the stand-in holds now.
        stored(5005).addProperty("commentTime", System.currentTimeMillis());
        // Setting commentTime on 5005 takes it out of the to-comment tab, so a refresh from page 1
        // leaves that list empty and shows the empty layout.
        OrderFragment again = tab(view, 4);
        again.refreshlayout.autoRefresh();
        idle();
        waitFor("reloaded", () -> again.mList.isEmpty() && again.mLayoutNone.getVisibility() == View.VISIBLE);
        // Restores commentTime to 0, the value the earlier to-comment check for 5005 relied on.
        stored(5005).addProperty("commentTime", 0);
    }

    @Test
    public void orderShortcutOpensOnItsTab() {
        // The order_type extra picks the starting tab. Unlike the main tab, this screen shows the
        // back arrow.
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                new Intent().putExtra("order_type", 1)).setup().get();
        idle();
        OrderView view = activity.findViewById(R.id.orderView);
        assertEquals(1, view.getCurrentTab());
        OrderFragment pending = tab(view, 1);
        waitFor("pending payment", () -> ids(pending).equals(Arrays.asList(5001)));
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_back).getVisibility());
    }

    @Test
    public void pendingOrderIsCancelledFromItsRowAndLeavesTheTab() {
        // On this row btn_comment carries the cancel_order label and delete is hidden. Confirming
        // the cancel sets the record's status to 10, and the reload drops 5002 to leave [5003,
        // 5004].
        OrderFragment toReceive = tab(openOrdersTab(), 2);
        waitFor("to receive", () -> ids(toReceive).contains(5002));
        OrderListViewHolder holder = row(toReceive, 5002);
        Button cancel = holder.itemView.findViewById(R.id.btn_comment);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_order), cancel.getText().toString());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_delOder).getVisibility());
        cancel.performClick();
        confirmDialog();
        waitFor("cancelled", () -> stored(5002).get("status").getAsInt() == 10);
        waitFor("list reloaded", () -> !ids(toReceive).contains(5002));
        assertEquals(Arrays.asList(5003, 5004), ids(toReceive));
    }

    @Test
    public void deliveredOrderRowCommentsBuysAgainAndOpensTheDetail() {
        OrderFragment toComment = tab(openOrdersTab(), 4);
        waitFor("to comment", () -> ids(toComment).contains(5005));
        OrderListViewHolder holder = row(toComment, 5005);
        // Discards any queued intent so the next read is the one the comment button starts.
        nextStarted();

        // btn_change opens PostCommentActivity with the Order serialized under "data", including
        // its deliverId 702.
        holder.itemView.findViewById(R.id.btn_change).performClick();
        Intent comment = nextStarted();
        assertEquals(PostCommentActivity.class.getName(), comment.getComponent().getClassName());
        Order order = (Order) comment.getSerializableExtra("data");
        assertEquals(5005, order.getId());
        assertEquals(702, order.getDeliverId());

        // On a delivered row btn_comment buys again; the loop keeps popping intents until it finds
        // ShopActivity, because the start may come after asynchronous work.
        holder.itemView.findViewById(R.id.btn_comment).performClick();
        waitFor("shop opened to buy again", () -> {
            Intent i = nextStarted();
            return i != null && ShopActivity.class.getName().equals(i.getComponent().getClassName());
        });

        idle();
        holder.itemView.performClick();
        // A tap on the row itself starts the detail with the id as a long extra named orderId.
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(5005L, detail.getLongExtra("orderId", 0));
    }

    /** On a 360dp phone the action labels of a delivering and a completed order's detail each fit two lines, broken only at spaces. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void detailActionLabelsFitTwoLinesWithoutBreakingAWord() {
        // NATIVE graphics mode gives real text measurement, so label line breaks match a device.
        // For orders 5004 and 5006 the action bar must hold 4 labels, each at most two lines long.
        OrderFragment all = tab(openOrdersTab(), 0);
        waitFor("all orders", () -> ids(all).containsAll(Arrays.asList(5004, 5006)));
        for (int id : new int[]{5004, 5006}) {
            OrderDetailActivity detail = openDetail(all, id);
            OrderImageTextView bar = detail.findViewById(R.id.order_image_text_view);
            waitFor("actions of " + id, () -> bar.getChildCount() == 4);
            idle();
            for (int i = 0; i < bar.getChildCount(); i++) {
                TextView label = ((ImageTextview) bar.getChildAt(i)).getTitle();
                String text = label.getText().toString();
                Layout lines = label.getLayout();
                assertTrue(text, onScreen(label) && lines.getLineCount() <= 2);
                for (int line = 0; line < lines.getLineCount() - 1; line++) {
                    // getLineEnd(line) - 1 is the last character on that line; if a label wraps
                    // onto two lines, the first line must end in a space, which means no word was
                    // split.
                    assertEquals(text, ' ', text.charAt(lines.getLineEnd(line) - 1));
                }
            }
        }
    }

    @Test
    public void completedOrderDetailShowsNoRefundAmount() {
        OrderFragment all = tab(openOrdersTab(), 0);
        waitFor("all orders", () -> ids(all).contains(5006));
        OrderDetailActivity detail = openDetail(all, 5006);
        assertFalse(detail.findViewById(R.id.refund_status).isShown());
        assertFalse(detail.findViewById(R.id.refund_price).isShown());
    }

    /** On a 360dp phone a refunding order's status and amount stand whole on the "Refund details" line. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h740dp-xxhdpi")
    public void refundingOrderDetailShowsStatusAndAmountOnTheRefundLine() {
        // Order 5007 is refunding. The refund line is scrolled into view, then the label, the
        // status and the price must be direct children of that line and sit left to right inside
        // its width.
        OrderFragment all = tab(openOrdersTab(), 0);
        waitFor("all orders", () -> ids(all).contains(5007));
        OrderDetailActivity detail = openDetail(all, 5007);
        ViewGroup line = detail.findViewById(R.id.refund_layout);
        ((NestedScrollView) detail.findViewById(R.id.nestedscrollview)).scrollTo(0, line.getTop());
        idle();
        ArrayList<View> found = new ArrayList<>();
        line.findViewsWithText(found, detail.getString(R.string.refund_detail), View.FIND_VIEWS_WITH_TEXT);
        View label = found.get(0);
        TextView status = detail.findViewById(R.id.refund_status);
        PriceView price = detail.findViewById(R.id.refund_price);
        assertEquals(detail.getString(R.string.order_Refunding), status.getText().toString());
        // compareTo ignores BigDecimal scale, so a price of 71.00 still equals 71.
        assertEquals(0, new BigDecimal("71").compareTo(price.getPrice()));
        assertTrue(status.getParent() == line && price.getParent() == line);
        assertTrue(onScreen(label) && onScreen(status) && onScreen(price));
        assertTrue(label.getRight() <= status.getLeft() && status.getRight() <= price.getLeft() && price.getRight() <= line.getWidth());
    }

    @Test
    public void deliveryBreakdownNamesItsFullMinus() {
        OrderFragment all = tab(openOrdersTab(), 0);
        waitFor("all orders", () -> ids(all).contains(5005));
        OrderDetailActivity detail = openDetail(all, 5005);
        ViewGroup breakdown = detail.findViewById(R.id.discountDeliverLayout);
        assertEquals("50 or more: 2 off：", ((TextView) breakdown.findViewById(R.id.tv_activity_full_decrease_tip)).getText().toString());
        assertEquals(PriceFormatUtil.format(new BigDecimal("2.00"), "AED"),
                ((TextView) breakdown.findViewById(R.id.tv_activity_full_decrease_fee)).getText().toString());
        ArrayList<View> found = new ArrayList<>();
        breakdown.findViewsWithText(found, "null", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.isEmpty());
    }

    @Test
    public void finishedOrderIsDeletedFromItsRow() {
        OrderFragment all = tab(openOrdersTab(), 0);
        waitFor("all orders", () -> ids(all).contains(5010));
        OrderListViewHolder holder = row(all, 5010);
        holder.itemView.findViewById(R.id.btn_delOder).performClick();
        confirmDialog();
        waitFor("deleted", () -> stored(5010).has("deleted"));
        waitFor("list reloaded", () -> !ids(all).contains(5010) && all.mList.size() == 10);
    }

    @Test
    public void unpaidOrderAsksForPaymentWhichNeedsWeChat() {
        OrderFragment pending = tab(openOrdersTab(), 1);
        waitFor("pending payment", () -> ids(pending).contains(5001));
        View pay = row(pending, 5001).itemView.findViewById(R.id.tv_merge_pay_btn);
        assertEquals(View.VISIBLE, pay.getVisibility());
        pay.performClick();
        String installWeChat = RuntimeEnvironment.getApplication().getString(R.string.install_wx);
        waitFor("pay parameters asked", () -> installWeChat.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored(5001).get("status").getAsInt());
    }

    @Test
    public void anOrderOnItsWayCannotBeCancelledAndOnlyFinishedOnesDeleted() {
        OrderFragment toReceive = tab(openOrdersTab(), 2);
        waitFor("to receive", () -> ids(toReceive).contains(5003));
        OrderListViewHolder holder = row(toReceive, 5003);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_comment).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_delOder).getVisibility());

        // The stand-in holds to the same rules when asked directly.
        Object[] error = new Object[1];
        new com.dorrovik.mall.ui.me.vm.OrderViewModel().cancelOrder("5003", new com.lanriza.kit.net.ZSubscriber<Object>() {
            @Override
            public void accept(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                error[0] = e;
            }
        });
        waitFor("refused", () -> error[0] != null);
        assertEquals(3, stored(5003).get("status").getAsInt());
        Object[] deleteError = new Object[1];
        new com.dorrovik.mall.ui.me.vm.OrderViewModel().delOrder(5003, new com.lanriza.kit.net.ZSubscriber<Object>() {
            @Override
            public void accept(Object o) {
            }

            @Override
            public void onError(Throwable e) {
                deleteError[0] = e;
            }
        });
        waitFor("refused", () -> deleteError[0] != null);
        assertFalse(stored(5003).has("deleted"));
    }
}
