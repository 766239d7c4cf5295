/*
 * Robolectric tests that follow a logged-in user's order from its detail screen into the delivery
 * map and into the review form, then into the list of the user's reviews. The detail helper opens
 * OrderDetailActivity for an order id and waits until its action bar has been filled; tapAction
 * clicks the action that carries a given label. Each screen that follows is built from the intent
 * the previous click started, which nextStarted takes from the application shadow. The chat test
 * edits the shared backend store under its lock and puts the removed field back in finally, so
 * later tests see order 5004 unchanged.
 */
package com.dorrovik.mall.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.mall.ui.me.MyCommentActivity;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.widgets.ImageTextview;
import com.dorrovik.mall.widgets.OrderImageTextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following a delivery on the map, and reviewing a delivered order from its detail.
 */
public class OrderMapAndReviewTest extends AppTestBase {

    @Before
    public void logIn() {
        // Runs before each test, so every screen opened below belongs to this account's session.
        login("971501234567", "secret1");
    }

    static Intent nextStarted() {
        // Each call consumes one recorded intent, so two calls in a row return different intents,
        // and null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static OrderDetailActivity detail(long orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        OrderImageTextView bar = activity.findViewById(R.id.order_image_text_view);
        // More than one child in the action bar is taken as the sign that the order's actions have
        // been added; idle then lets pending work settle before the activity is used.
        waitFor("detail of " + orderId, () -> bar.getChildCount() > 1);
        idle();
        return activity;
    }

    static void tapAction(OrderDetailActivity activity, int labelRes) {
        OrderImageTextView bar = activity.findViewById(R.id.order_image_text_view);
        String label = activity.getString(labelRes);
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches text that contains the label,
        // ignoring case, anywhere in the child's subtree; the click goes to the child itself, not
        // to the matching text view.
        for (int i = 0; i < bar.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            bar.getChildAt(i).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                bar.getChildAt(i).performClick();
                return;
            }
        }
        // Fails with the label when no child matches, rather than returning as if a tap happened.
        throw new AssertionError("no action " + label);
    }

    static Marker rider(BDMapActivity map) {
        // last is overwritten on each match, so the result is the Marker latest in overlay order,
        // or null when the map holds no Marker.
        Marker last = null;
        for (Overlay o : map.mMapView.getMap().getOverlays()) {
            if (o instanceof Marker) {
                last = (Marker) o;
            }
        }
        return last;
    }

    @Test
    public void deliveringOrderShowsTheRiderMovingOnTheMapAndTheRiderCanBeCalled() throws Exception {
        OrderDetailActivity activity = detail(5004);
        // The delivery-status action must start BDMapActivity; that same intent is then used to
        // build the map screen.
        tapAction(activity, R.string.delivery_statu);
        Intent intent = nextStarted();
        assertEquals(BDMapActivity.class.getName(), intent.getComponent().getClassName());

        BDMapActivity map = Robolectric.buildActivity(BDMapActivity.class, intent).setup().get();
        // Ready means the distance text has an "m", no "--" placeholder, and the map holds at
        // least three overlays.
        waitFor("rider position", () -> map.tvContent.getText().toString().contains("m")
                && !map.tvContent.getText().toString().contains("--") && map.mMapView.getMap().getOverlays().size() >= 3);
        // Worked number: 25.08 + 0.01 × 10 / 30 ≈ 25.0833, and the bounds leave about 0.001 either
        // side of it.
        double lat1 = rider(map).getPosition().latitude;
        // On the line from the store (25.08) to the user (25.09), a third of the way after 10 of 30 minutes.
        assertTrue(String.valueOf(lat1), lat1 > 25.0825 && lat1 < 25.0845);

        // Wall-clock time has to pass for the next refresh to give a rider position different from
        // lat1.
        Thread.sleep(1500);
        map.findViewById(R.id.iv_refresh).performClick();
        waitFor("moved", () -> rider(map).getPosition().latitude > lat1);
        // A delta of 0 makes this an exact inequality on the latitude.
        assertNotEquals(lat1, rider(map).getPosition().latitude, 0);

        map.findViewById(R.id.tv_rider).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.lin_call).performClick();
        Intent call = nextStarted();
        // The call intent's data must be the tel: URI for the rider's number.
        assertEquals(Uri.parse("tel:971507000701"), call.getData());
    }

    @Test
    public void riderWithoutChatIdOpensNoChat() {
        JsonObject rider;
        JsonElement chatId;
        // The store is only changed while holding its monitor, the same lock the other tests take
        // around their edits.
        synchronized (backend.getStore()) {
            rider = backend.getStore().find("orders", "id", "5004").getAsJsonObject("rider");
            // remove returns the field's old value, kept so the finally block can put it back.
            chatId = rider.remove("deliveryHuangXinId");
        }
        try {
            OrderDetailActivity activity = detail(5004);
            tapAction(activity, R.string.delivery_statu);
            BDMapActivity map = Robolectric.buildActivity(BDMapActivity.class, nextStarted()).setup().get();
            // the screen's own click handler, past ButterKnife's static debounce that an earlier test may leave off
            map.onclick(map.findViewById(R.id.tv_rider));
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lin_msg).performClick();
            // A null here means tapping the message entry started no activity at all.
            assertNull(nextStarted());
        } finally {
            synchronized (backend.getStore()) {
                rider.add("deliveryHuangXinId", chatId);
            }
        }
    }

    /** A rating bar drawn as wide as it measures for its stars, and those are five. */
    static void assertFiveStars(RatingBar bar) {
        // The drawn width is read before measure, which changes only the measured width; the two
        // then must agree with exactly five stars.
        int drawn = bar.getWidth();
        // The UNSPECIFIED constant passed as a whole spec means unspecified with size 0, so the
        // bar measures to its natural width.
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(5, bar.getNumStars());
        assertEquals(bar.getMeasuredWidth(), drawn);
    }

    @Test
    public void deliveredOrderIsReviewedWithTwoDishesAndTheRiderShowsUnderMyReviewsAndIsDeletedThere() {
        OrderDetailActivity activity = detail(5005);
        tapAction(activity, R.string.comment_order);
        Intent intent = nextStarted();
        assertEquals(PostCommentActivity.class.getName(), intent.getComponent().getClassName());
        // The rider's delivery id travels inside the serialized Order extra, so the review form
        // can address the rider.
        assertEquals(702, ((Order) intent.getSerializableExtra("data")).getDeliverId());

        PostCommentActivity post = Robolectric.buildActivity(PostCommentActivity.class, intent).setup().get();
        View riderView = post.findViewById(R.id.rider);
        assertEquals(View.VISIBLE, riderView.getVisibility());
        // The good button's tag is set once the rider's tags arrive; the tag then holds the id
        // 303.
        waitFor("rider tags", () -> riderView.findViewById(R.id.good).getTag() != null);
        assertEquals(303, riderView.findViewById(R.id.good).getTag());
        View submit = post.findViewById(R.id.summit);
        // Submit stays disabled until the shop has a star rating.
        assertTrue(!submit.isEnabled());

        RatingBar shopStars = post.findViewById(R.id.marchant).findViewById(R.id.rating);
        assertFiveStars(shopStars);
        // every star value offers the shop's tags of that value
        RecyclerView tags = post.findViewById(R.id.marchant).findViewById(R.id.rv_tags);
        // Each star value from 1 to 5 is set in turn, and the tag list must fill for each before
        // moving on.
        for (int star = 1; star <= 5; star++) {
            shopStars.setRating(star);
            waitFor("tags at " + star + " stars", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() > 0);
        }
        shopStars.setRating(4);
        assertTrue(submit.isEnabled());
        riderView.findViewById(R.id.good).performClick();
        RecyclerView goods = post.findViewById(R.id.rv_goods);
        idle();
        // Measuring at 1000 px wide with unbounded height and laying out to the measured height
        // makes both dish rows into children; without the layout getChildCount would not reach 2.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        goods.layout(0, 0, 1000, goods.getMeasuredHeight());
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(2, goods.getChildCount());
        assertFiveStars(goods.getChildAt(0).findViewById(R.id.rating));
        ((RatingBar) goods.getChildAt(0).findViewById(R.id.rating)).setRating(5);
        ((RatingBar) goods.getChildAt(1).findViewById(R.id.rating)).setRating(3);

        submit.performClick();
        // Waits for the stored review first and then for the screen to finish, so the reads below
        // see the saved record.
        waitFor("review kept", () -> backend.getStore().find("orderComments", "orderId", "5005") != null);
        waitFor("closed", post::isFinishing);
        JsonObject review = backend.getStore().find("orderComments", "orderId", "5005");
        // The order's star is the shop's rating of 4; the dish stars keep row order, 5 then 3.
        assertEquals(4, review.get("star").getAsInt());
        JsonElement dishes = review.get("products");
        assertEquals(2, dishes.getAsJsonArray().size());
        assertEquals(5, dishes.getAsJsonArray().get(0).getAsJsonObject().get("stars").getAsInt());
        assertEquals(3, dishes.getAsJsonArray().get(1).getAsJsonObject().get("stars").getAsInt());
        JsonObject riderReview = backend.getStore().find("riderComments", "orderId", "5005");
        // The rider review is stored apart from the order review, with 3 stars and the deliverer
        // id 702 from the order.
        assertEquals(3, riderReview.get("stars").getAsInt());
        assertEquals(702, riderReview.get("deliverId").getAsInt());

        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_myComment);
        // Two reviews are expected: the one just posted plus one already in the store.
        waitFor("my reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        idle();
        ArrayList<View> found = new ArrayList<>();
        list.getChildAt(0).findViewsWithText(found, "Marina Grill", View.FIND_VIEWS_WITH_TEXT);
        assertTrue("the new review comes first", !found.isEmpty());

        // Deleting asks first; the dialog's question, cancel and delete labels are checked before
        // delete is pressed.
        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(mine.getString(R.string.dialog_delete_comment_question), ((TextView) ask.findViewById(R.id.tipContent)).getText().toString());
        assertEquals(mine.getString(R.string.cancel), ((TextView) ask.findViewById(R.id.cancel)).getText().toString());
        assertEquals(mine.getString(R.string.delete), ((TextView) ask.findViewById(R.id.tv_save)).getText().toString());
        ask.findViewById(R.id.tv_save).performClick();
        // Deletion is confirmed only when the store no longer finds a review for order 5005.
        waitFor("review deleted", () -> backend.getStore().find("orderComments", "orderId", "5005") == null);
    }
}
