/*
 * Tests the feedback form, opened from its row in the Me tab's list. picture writes a solid-colour
 * 60x40 PNG into the cache directory. addPicture feeds that path through the grid's add cell, the
 * album choice in the popup and the picker's result. The first test sends text plus two pictures
 * and checks the stored feedback and its uploads in the backend store. The second checks that an
 * empty message is refused with a toast and that nothing is stored.
 */
package com.dorrovik.mall.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.MeFragment;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedBackActivityTest extends MeTestBase {

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Fills a 60x40 ARGB bitmap with one colour and compresses it as PNG (PNG ignores the quality
     * value 100). It returns the absolute path, which is what the picker result carries.
     */
    private static String picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private static FeedBackActivity openFeedback() {
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        click(row(me.getView().findViewById(R.id.recyclerview_magic), string(R.string.feedback)));
        return follow(FeedBackActivity.class);
    }

    /** Taps the add cell, picks from the album and answers the picker with the path. */
    private static void addPicture(FeedBackActivity feedback, String path) {
        GridView grid = feedback.findViewById(R.id.gridview);
        idle();
        // The add cell is the grid's last item. With no pictures the count is 1, so the cell is
        // index 0; after one picture it is index 1. That is why two pictures give the count of 3
        // asserted below.
        int addCell = grid.getAdapter().getCount() - 1;
        // Clicks with a null view, passing the index as both position and id.
        grid.performItemClick(null, addCell, addCell);
        idle();
        // The latest popup is the menu opened by tapping the add cell; its tv_album entry chooses
        // the album.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pop.getContentView().findViewById(R.id.tv_album));
        // The album choice starts an activity for a result. Its intent is answered with RESULT_OK
        // and a SELECT_RESULT list holding the one path, just as the picker would answer.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(path);
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, chosen));
        // Lets the activity handle the result before the caller, or the next addPicture, reads the
        // grid count.
        idle();
    }

    /** Under the graphics a device has (and the start command uses): the pictures are decoded for real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackWithTwoPicturesReachesTheServer() throws Exception {
        FeedBackActivity feedback = openFeedback();
        addPicture(feedback, picture("shot1.png", Color.RED));
        addPicture(feedback, picture("shot2.png", Color.GREEN));
        assertEquals(3, ((GridView) feedback.findViewById(R.id.gridview)).getAdapter().getCount());

        ((EditText) feedback.findViewById(R.id.et_feed)).setText("The rider could not find the door");
        click(feedback.findViewById(R.id.tv_submit));
        // The activity finishing is the sign that the send completed.
        waitFor("feedback sent", feedback::isFinishing);
        assertEquals(string(R.string.feed_success), ShadowToast.getTextOfLatestToast());

        synchronized (backend.getStore()) {
            JsonArray all = backend.getStore().list("feedbacks");
            // The last stored feedback is taken to be the one just sent.
            JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
            assertEquals("The rider could not find the door", sent.get("leaveMsg").getAsString());
            assertEquals(1001, sent.get("userId").getAsLong());
            JsonArray pics = sent.getAsJsonArray("pics");
            assertEquals(2, pics.size());
            for (int i = 0; i < pics.size(); i++) {
                // Each picture URL is matched to its upload record. businessType "5" and a
                // positive size show that the PNG bytes reached the server.
                JsonObject upload = backend.getStore().find("uploads", "url", pics.get(i).getAsString());
                assertEquals("5", upload.get("businessType").getAsString());
                assertTrue(upload.get("size").getAsInt() > 0);
            }
        }
    }

    @Test
    public void feedbackWithoutTextIsNotSent() {
        FeedBackActivity feedback = openFeedback();
        // The count taken before the click lets the check hold whatever earlier tests have stored.
        int before;
        synchronized (backend.getStore()) {
            before = backend.getStore().list("feedbacks").size();
        }
        click(feedback.findViewById(R.id.tv_submit));
        assertEquals(string(R.string.please_input_feedback), ShadowToast.getTextOfLatestToast());
        // A refused send must leave the form open.
        assertTrue(!feedback.isFinishing());
        synchronized (backend.getStore()) {
            assertEquals(before, backend.getStore().list("feedbacks").size());
        }
    }
}
