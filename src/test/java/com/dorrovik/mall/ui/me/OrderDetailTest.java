/*
 * Opens the order detail screen for seeded orders by id and checks the amounts, the status text
 * and the actions that each order state offers. open builds the activity from an intent carrying
 * the order id. It waits until the detail field is loaded before any test reads views. Dialog
 * actions are checked through ShadowDialog's latest dialog and their effects by polling the
 * backend store. Navigation is checked through the next started intent. Each test picks orders
 * whose states differ: unpaid, preparing, delivered, refunding, refunded, refused refund and
 * finished.
 */
package com.dorrovik.mall.ui.me;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.dialog.DeliverDescribeDialog;
import com.dorrovik.mall.ui.order.TRefundFailedActivity;
import com.dorrovik.mall.ui.order.TRefundSuccessActivity;
import com.dorrovik.mall.ui.order.TRefundingActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.ImageTextview;
import com.dorrovik.mall.widgets.OrderImageTextView;
import com.lanriza.kit.utils.PriceFormatUtil;
import com.lanriza.kit.widget.RowView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order detail screen: amounts, status text, pay, delete, copy, the shop link, the free-delivery
 * description and the refund screens.
 */
public class OrderDetailTest extends AppTestBase {

    /**
     * Every test opens orders as the same user, so each one logs in first.
     */
    @Before
    public void logIn() {
        login("971501234567", "secret1");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The screen loads the order asynchronously. open polls until the activity's detail field is
     * set, then idles once more so the views bound from it are filled before assertions run.
     */
    static OrderDetailActivity open(long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor("detail of " + orderId, () -> activity.detail != null);
        idle();
        return activity;
    }

    /**
     * Reads the value side of a RowView, which is the part showing the amount.
     */
    static String value(OrderDetailActivity activity, int row) {
        return ((RowView) activity.findViewById(row)).getValue();
    }

    static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Finds the action in the order action bar whose view tree shows the label. findViewsWithText
     * matches text that contains the label, ignoring case, so the first child holding such text is
     * returned. Any child that is not an ImageTextview makes the cast throw. A missing label
     * raises an AssertionError naming it.
     */
    static ImageTextview action(OrderDetailActivity activity, int labelRes) {
        OrderImageTextView bar = activity.findViewById(R.id.order_image_text_view);
        String label = activity.getString(labelRes);
        for (int i = 0; i < bar.getChildCount(); i++) {
            ImageTextview child = (ImageTextview) bar.getChildAt(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            child.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return child;
            }
        }
        throw new AssertionError("no action " + label);
    }

    @Test
    public void deliveredOrderShowsItsAmountsCopiesItsNumberAndExplainsFreeDelivery() {
        OrderDetailActivity activity = open(5005);
        // 2 x 18 + 14 dishes, 2 packing, 5 delivery, no tax, 3 coupon (and 2 off the delivery).
        assertEquals(PriceFormatUtil.format(new java.math.BigDecimal("50.00"), "AED"), value(activity, R.id.dish_total));
        assertEquals(PriceFormatUtil.format(new java.math.BigDecimal("2"), "AED"), value(activity, R.id.packageRow));
        // The row with id taxRow is expected to show 57, which is 50 for dishes + 2 packing + 5
        // delivery.
        assertEquals(PriceFormatUtil.format(new java.math.BigDecimal("57"), "AED"), value(activity, R.id.taxRow));
        assertEquals(PriceFormatUtil.format(new java.math.BigDecimal("0"), "AED"), value(activity, R.id.taxAmount));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.discountPriceRow).getVisibility());
        // The coupon row shows the 3 off with a leading minus sign, while the first-order discount
        // row stays hidden.
        assertEquals("-" + PriceFormatUtil.format(new java.math.BigDecimal("3.00"), "AED"), value(activity, R.id.discountPriceRow));
        assertEquals(View.GONE, activity.findViewById(R.id.firstDiscountPriceRow).getVisibility());
        // A delivered order shows no pay button.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_pay).getVisibility());
        assertEquals(activity.getString(R.string.order_detail_receive_completed), text(activity, R.id.tv_order_status));
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // Copying puts the order number on the system clipboard, which the test reads back as the
        // first clip item.
        activity.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TO240005", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The free-delivery description opens a DeliverDescribeDialog rather than a new screen.
        activity.findViewById(R.id.deliverFreeDescribe).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeliverDescribeDialog);
        assertTrue(dialog.isShowing());

        // The shop name links to the shop screen.
        activity.findViewById(R.id.tv_shop_name).performClick();
        Intent shop = nextStarted();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
    }

    @Test
    public void unpaidOrderShowsPayAndPreparingOrderCountsDown() {
        OrderDetailActivity unpaid = open(5001);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_pay).getVisibility());
        // The unpaid status text is the waiting-for-payment tip with "15" filled into its
        // placeholder.
        assertEquals(String.format(unpaid.getString(R.string.online_wait_pay_tip), "15"), text(unpaid, R.id.tv_order_status));
        // Cancel sits in the action bar of an unpaid order; no delete before the order is over.
        action(unpaid, R.string.cancel_order);

        OrderDetailActivity preparing = open(5003);
        String status = text(preparing, R.id.tv_order_status);
        // 25 minutes from an order placed 10 minutes ago: 14 or 15 whole minutes are left.
        assertTrue(status, status.equals(String.format(preparing.getString(R.string.expected_meal_out), "14"))
                || status.equals(String.format(preparing.getString(R.string.expected_meal_out), "15")));
    }

    /**
     * Checks a confirmation dialog's question, cancel text and confirm text against string
     * resources resolved through the dialog's own context.
     */
    static void assertAsks(Dialog dialog, int question, int cancel, int confirm) {
        Context context = dialog.getContext();
        assertEquals(context.getString(question), ((TextView) dialog.findViewById(R.id.tipContent)).getText().toString());
        assertEquals(context.getString(cancel), ((TextView) dialog.findViewById(R.id.cancel)).getText().toString());
        assertEquals(context.getString(confirm), ((TextView) dialog.findViewById(R.id.tv_save)).getText().toString());
    }

    @Test
    public void orderIsCancelledFromTheDetailAfterTheDialogAsks() {
        OrderDetailActivity activity = open(5002);
        // Cancelling order 5002 asks first. Only the confirm button sends the cancellation, after
        // which the stored status is expected to become 10.
        action(activity, R.string.cancel_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertAsks(dialog, R.string.dialog_cancel_order_question, R.string.dialog_keep_order, R.string.cancel_order);
        dialog.findViewById(R.id.tv_save).performClick();
        waitFor("cancelled", () -> backend.getStore().find("orders", "id", "5002").get("status").getAsInt() == 10);
    }

    @Test
    public void finishedOrderIsDeletedFromTheDetail() {
        OrderDetailActivity activity = open(5011);
        // For a finished order, the end icon asks to delete. Confirming adds a deleted field to
        // the stored order and closes the screen.
        activity.findViewById(R.id.iv_end).performClick();
        assertAsks(ShadowDialog.getLatestDialog(), R.string.dialog_delete_order_question, R.string.cancel, R.string.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();
        waitFor("deleted", () -> backend.getStore().find("orders", "id", "5011").has("deleted"));
        waitFor("closed", activity::isFinishing);
    }

    @Test
    public void refundingRefundedAndRefusedOrdersOpenTheirRefundScreens() {
        OrderDetailActivity refunding = open(5007);
        // A refunding order shows the refund row. Tapping it opens the refunding screen, which
        // loads its own detail until the price contains 71.
        assertEquals(View.VISIBLE, refunding.findViewById(R.id.refund_layout).getVisibility());
        refunding.findViewById(R.id.refund_layout).performClick();
        Intent intent = nextStarted();
        assertEquals(TRefundingActivity.class.getName(), intent.getComponent().getClassName());
        TRefundingActivity screen = Robolectric.buildActivity(TRefundingActivity.class, intent).setup().get();
        TextView price = screen.findViewById(R.id.tv_price);
        waitFor("refund detail", () -> price.getText().toString().contains("71"));

        // For the refunded and refused orders the same row leads to the success and failed
        // screens. The refused order's status reads the refund-failed string.
        OrderDetailActivity refunded = open(5008);
        refunded.findViewById(R.id.refund_layout).performClick();
        Intent success = nextStarted();
        assertEquals(TRefundSuccessActivity.class.getName(), success.getComponent().getClassName());

        OrderDetailActivity refused = open(5009);
        assertEquals(refused.getString(R.string.refund_failed), ((TextView) refused.findViewById(R.id.refund_status)).getText().toString());
        refused.findViewById(R.id.refund_layout).performClick();
        Intent failed = nextStarted();
        assertEquals(TRefundFailedActivity.class.getName(), failed.getComponent().getClassName());
        TRefundFailedActivity failedScreen = Robolectric.buildActivity(TRefundFailedActivity.class, failed).setup().get();
        TextView failedPrice = failedScreen.findViewById(R.id.tv_price);
        // The failed screen loads its detail asynchronously. The refusal reason is then expected
        // in the tv_agree_time view, with its container shown.
        waitFor("refund detail", () -> failedPrice.getText().toString().contains("45"));
        TextView reason = failedScreen.findViewById(R.id.tv_agree_time);
        assertTrue(reason.getText().toString(), reason.getText().toString().contains("The store had already handed the order to the rider"));
        assertEquals(View.VISIBLE, failedScreen.findViewById(R.id.constraintlayout_agree).getVisibility());
    }
}
