/*
 * Drives the review screens for the logged-in user against the seeded backend store. It adds a
 * follow-up to a review, answers a store's anonymity request in the review detail, and rates a
 * rider before reopening that rating. Screens are built directly from intents with Robolectric.
 * Results are confirmed by polling the store with waitFor, because the screens save through calls
 * that finish later. The review with comment id 8001 is the record that the first two tests read
 * and change through review().
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.R;
import com.dorrovik.mall.entity.CommentRider;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My reviews (follow-up, detail with the store's anonymity request) and the rider reviews.
 */
public class MyReviewsTest extends AppTestBase {

    /**
     * Runs before each test, so every screen opens with the same logged-in user.
     */
    @Before
    public void logIn() {
        login("971501234567", "secret1");
    }

    /**
     * Takes the next intent the application started off the queue, or returns null when none is
     * queued.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JsonObject review() {
        // Looks the review up afresh on each call, so polled checks see the changes the screens
        // make.
        return backend.getStore().find("orderComments", "commentId", "8001");
    }

    @Test
    public void followUpIsAddedFromMyReviewsOnce() {
        MyCommentActivity mine = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_myComment);
        // The list fills asynchronously, so the test waits for exactly one item. It then idles so
        // the row's views are laid out before they are read.
        waitFor("my reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        idle();
        View row = list.getChildAt(0);
        assertEquals("Good biryani, a bit salty", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        row.findViewById(R.id.tv_followComment).performClick();
        Intent intent = nextStarted();
        assertEquals(FollowCommentActivity.class.getName(), intent.getComponent().getClassName());

        FollowCommentActivity follow = Robolectric.buildActivity(FollowCommentActivity.class, intent).setup().get();
        // Submitting with an empty field must send nothing; the stored review then has no
        // follow-up field.
        follow.findViewById(R.id.tv_submit).performClick();
        idle();
        assertTrue("nothing is sent without text", !review().has("followCommentContent"));
        ((EditText) follow.findViewById(R.id.et_followComment)).setText("  Tried it again, much better  ");
        follow.findViewById(R.id.tv_submit).performClick();
        waitFor("follow-up kept", () -> review().has("followCommentContent"));
        // The typed text had surrounding spaces, but the stored follow-up is expected without
        // them, so the screen trims the text before sending.
        assertEquals("Tried it again, much better", review().get("followCommentContent").getAsString());
        waitFor("closed", follow::isFinishing);
        // After the follow-up screen closes, the first row is expected to show the new text and
        // hide its follow-up button, so a review takes only one follow-up from this list.
        waitFor("row updated", () -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_fllowCommentContent)).getText().toString().contains("much better"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.tv_followComment).getVisibility());
    }

    @Test
    public void reviewDetailAnswersTheStoresAnonymityRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCommentDetailActivity.class).putExtra("commentId", 8001L);
        MyCommentDetailActivity detail = Robolectric.buildActivity(MyCommentDetailActivity.class, intent).setup().get();
        View panel = detail.findViewById(R.id.cl_apply_content);
        // Both the request panel and its answer buttons must be visible before the agree button
        // can be clicked.
        waitFor("request shown", () -> panel.getVisibility() == View.VISIBLE
                && detail.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        assertEquals("Samir", ((TextView) detail.findViewById(R.id.tv_nameRider)).getText().toString());
        detail.findViewById(R.id.tv_agree).performClick();
        // Agreeing is expected to store anonymity status 2, replace the request title with the
        // agreed hint and hide the buttons.
        waitFor("agreed", () -> review().get("anonymousStatus").getAsInt() == 2);
        TextView title = detail.findViewById(R.id.tv_apply_title);
        waitFor("answer shown", () -> detail.getString(R.string.has_agreed_to_hint).equals(title.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_apply).getVisibility());
    }

    @Test
    public void riderIsRatedFromTheWaitingListAndTheRatingShowsInItsDetail() {
        CommentRider rider = new CommentRider();
        rider.setOrderId(5012);
        rider.setDeliverName("Karim");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiderCommentActivity.class)
                .putExtra("commentRider", rider).putExtra("isNeed", true);
        RiderCommentActivity rate = Robolectric.buildActivity(RiderCommentActivity.class, intent).setup().get();
        RecyclerView tags = rate.findViewById(R.id.rv_tags);
        // The good side's tags and the local "other".
        waitFor("tags", () -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 3);
        idle();
        // The tag at position 0 is expected to be the one with id 321. No star count is chosen, so
        // the stored rating of 3 stars comes from the screen's default.
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag).performClick();
        rate.findViewById(R.id.btn_comment).performClick();
        // Polls until a rider rating for order 5012 exists, then reads it once.
        waitFor("rating kept", () -> backend.getStore().find("riderComments", "orderId", "5012") != null);
        JsonObject kept = backend.getStore().find("riderComments", "orderId", "5012");
        assertEquals(3, kept.get("stars").getAsInt());
        assertEquals(321, kept.getAsJsonArray("tagIds").get(0).getAsInt());
        waitFor("closed", rate::isFinishing);

        CommentRider rated = new CommentRider();
        rated.setOrderId(5012);
        Intent show = new Intent(RuntimeEnvironment.getApplication(), CommendRiderDetailActivity.class).putExtra("comment", rated);
        // The detail gets only the order id, so the rating it shows must come from the store. No
        // text was typed, so the comment view stays empty.
        CommendRiderDetailActivity detail = Robolectric.buildActivity(CommendRiderDetailActivity.class, show).setup().get();
        waitFor("detail", () -> ((TextView) detail.findViewById(R.id.tv_comment_status)).getText().length() > 0);
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_comment)).getText().toString());
    }
}
