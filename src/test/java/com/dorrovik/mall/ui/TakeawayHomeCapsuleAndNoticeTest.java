/*
 * Tests of the takeaway home's order capsule, its web and text notice popups, a start with a saved
 * home location, and the click event of the category tabs. Tests edit orders and notices in the
 * backend store under its lock, and @After clears the location property and the saved home and
 * resets the backend so each test starts from the same data. nextStarted skips started intents
 * until one of a given class, shown and texts pick the dialogs still showing, clicks copies the
 * recorded notice clicks, and notice fills the fields a notice record needs around a short JSON.
 */
package com.dorrovik.mall.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.MapEntity;
import com.dorrovik.mall.ui.dialog.H5NoticeDialog;
import com.dorrovik.mall.ui.dialog.ImgNoticeDialog;
import com.dorrovik.mall.ui.dialog.WordNoticeDialog;
import com.dorrovik.mall.ui.me.OrderDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.easeim.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeaway home's order capsule taps and its web and text notice popups, from MainActivity.
 */
public class TakeawayHomeCapsuleAndNoticeTest extends AppTestBase {

    MainActivity main;
    TakeawayFragment home;

    @Before
    public void locate() {
        locateInDubai();
    }

    @After
    public void restore() {
        System.clearProperty("stub.location");
        // Clears the home saved by the saved-home test so later tests start without one.
        DataStore.getInstance().getMe().saveHomeLocation(null);
        // Undoes the deleted flags and added notices that tests write into the store.
        backend.reset();
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getTakeawayFragment();
        waitFor("home rows", () -> home.browseAdapter.getItemCount() > 0);
    }

    private static Intent nextStarted(String className) {
        Intent next;
        // Intents of other classes are consumed and lost; null comes back when none of the wanted
        // class is pending.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(className)) {
                return next;
            }
        }
        return null;
    }

    private static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Returns the first dialog of the type still showing, in the order dialogs were shown;
        // null when none is.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }

    private static List<JsonObject> clicks() {
        List<JsonObject> out = new ArrayList<>();
        // Copies the records while holding the store's lock, giving the test a snapshot it can
        // read after release.
        synchronized (backend.getStore()) {
            backend.getStore().list("noticeClicks").forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    @Test
    public void capsuleOpensTheOrderDetailWhileTheStoreHasItAndTheMapWhileARiderBringsIt() {
        login("971501234567", "secret1");
        openHome();
        // the newest order in progress of user 1001 waits for the store (status 2)
        waitFor("capsule", () -> home.rl_orderStatus.getVisibility() == View.VISIBLE);
        // The capsule starts on order 5002, which waits for the store to take it, and a tap opens
        // its detail.
        assertEquals(main.getString(R.string.pendding_merchant_order_taking), home.tv_order_status.getText().toString());
        drainStarted();
        home.rl_orderStatus.performClick();
        Intent detail = nextStarted(OrderDetailActivity.class.getName());
        assertNotNull(detail);
        assertEquals(5002L, detail.getLongExtra("orderId", 0));

        // once the orders waiting for the store are gone, the capsule follows the delivering one
        synchronized (backend.getStore()) {
            // Marking both orders deleted leaves 5004 as the order to follow; orderStatusFollow
            // asks again without reopening the home.
            backend.getStore().find("orders", "id", "5002").addProperty("deleted", true);
            backend.getStore().find("orders", "id", "5003").addProperty("deleted", true);
        }
        home.getViewModel().orderStatusFollow();
        waitFor("delivering", () -> main.getString(R.string.rider_distribution).equals(home.tv_order_status.getText().toString()));
        idle();
        home.rl_orderStatus.performClick();
        // peek leaves the intent in place, so the wait does not consume the intent read on the
        // next line.
        waitFor("map opened", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Either map screen is accepted here.
        assertTrue(map.getComponent().getClassName(), map.getComponent().getClassName().equals(MapActivity.class.getName())
                || map.getComponent().getClassName().equals(BDMapActivity.class.getName()));
        MapEntity entity = (MapEntity) map.getSerializableExtra("mapEntity");
        assertEquals(5004L, entity.getOrderDetail().getId());
        assertEquals("Omar", entity.getRiderName());
        // The map gets order 5004 and its status as the string "6".
        assertEquals("6", entity.getOrderStatus());
    }

    @Test
    public void capsuleShowsTheMinutesWhileTheStoreCooksAndTheRidersDistanceWhileDelivering() {
        login("971501234567", "secret1");
        synchronized (backend.getStore()) {
            // With 5002 deleted before opening, the capsule starts on order 5003, which the store
            // is cooking.
            backend.getStore().find("orders", "id", "5002").addProperty("deleted", true);
        }
        openHome();
        // order 5003 is ready in 15 minutes; the rider of order 5004 is some hundred metres away
        waitFor("cooking", () -> main.getString(R.string.merchant_received_order).equals(home.tv_order_status.getText().toString()));
        String minutes = home.tv_estimate.getText().toString();
        // Accepts 14 or 15 as a whole number in the estimate text.
        assertTrue(minutes, minutes.matches(".*\\b1[45]\\b.*"));
        synchronized (backend.getStore()) {
            backend.getStore().find("orders", "id", "5003").addProperty("deleted", true);
        }
        home.getViewModel().orderStatusFollow();
        waitFor("delivering", () -> main.getString(R.string.rider_distribution).equals(home.tv_order_status.getText().toString()));
        String distance = home.tv_estimate.getText().toString();
        // While delivering, the estimate must hold a whole number of metres such as "350m".
        assertTrue(distance, distance.matches(".*\\d+m\\b.*"));
    }

    @Test
    public void webAndTextNoticesShowTheirContentJumpByTheirButtonsAndRecordDontRemind() {
        synchronized (backend.getStore()) {
            JsonArray notices = backend.getStore().list("notices");
            // The first seeded notice is disabled so the three added ones are the only popups: 102
            // web style 2, 103 text style 3, and 104 text style 4.
            notices.get(0).getAsJsonObject().addProperty("enabled", false);
            notices.add(notice("{\"id\":102,\"noticeStyle\":2,\"title\":\"Web\",\"jumpType1\":0,"
                    + "\"jumpContent1\":\"https://pages.example.com/ramadan.html\"}"));
            notices.add(notice("{\"id\":103,\"noticeStyle\":3,\"title\":\"Free delivery\",\"pushContent\":\"On pizza today\","
                    + "\"jumpType1\":4,\"jumpContent1\":\"2001\",\"noticeStyleContent1\":\"Order now\"}"));
            notices.add(notice("{\"id\":104,\"noticeStyle\":4,\"title\":\"New terms\",\"pushContent\":\"Please read\","
                    + "\"jumpType2\":2,\"jumpContent2\":\"https://pages.example.com/terms.html\",\"noticeStyleContent2\":\"Read\"}"));
        }
        openHome();
        // Waits until the web popup and both text popups are showing together.
        waitFor("web and text popups", () -> shown(H5NoticeDialog.class) != null && texts().size() == 2);
        drainStarted();

        // web style: the page of jumpContent1; "don't remind" and close record it
        H5NoticeDialog web = shown(H5NoticeDialog.class);
        WebView page = web.findViewById(R.id.webView);
        // The web popup loads the URL given in jumpContent1.
        assertEquals("https://pages.example.com/ramadan.html", shadowOf(page).getLastLoadedUrl());
        web.findViewById(R.id.iv_select).performClick();
        idle();
        web.findViewById(R.id.iv_close).performClick();
        assertFalse(web.isShowing());
        waitFor("web notice muted", () -> clicks().size() == 1);
        // Ticking "don't remind" then closing records one click, for notice 102.
        assertEquals(102, clicks().get(0).get("noticeId").getAsLong());

        // text style 1: the first button opens the shop of jump type 4, with "don't remind"
        WordNoticeDialog text = texts().get(0);
        assertEquals("On pizza today", ((TextView) text.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Order now", ((TextView) text.findViewById(R.id.tv_1)).getText().toString());
        text.findViewById(R.id.iv_select).performClick();
        idle();
        // jumpType1 4 with jumpContent1 "2001" makes the first button open shop 2001; the ticked
        // box records notice 103 as the second click.
        text.findViewById(R.id.tv_1).performClick();
        Intent shop = nextStarted(ShopActivity.class.getName());
        assertNotNull(shop);
        assertEquals(2001L, shop.getLongExtra("shopId", 0));
        assertFalse(text.isShowing());
        waitFor("text notice muted", () -> clicks().size() == 2);
        assertEquals(103, clicks().get(1).get("noticeId").getAsLong());

        // text style 2: the second button opens the web page of jump type 2; nothing is recorded
        WordNoticeDialog text2 = texts().get(0);
        assertEquals("New terms", ((TextView) text2.findViewById(R.id.tv_title)).getText().toString());
        idle();
        // The second button follows jumpType2 2, opening WebViewActivity at jumpContent2; without
        // the ticked box, no third click is recorded.
        text2.findViewById(R.id.tv_2).performClick();
        Intent terms = nextStarted(WebViewActivity.class.getName());
        assertNotNull(terms);
        assertEquals("https://pages.example.com/terms.html", terms.getStringExtra(WebViewActivity.EXTRA_URL));
        assertFalse(text2.isShowing());
        idle();
        assertEquals(2, clicks().size());
    }

    @Test
    public void aStartWithASavedHomeShowsTheNoticeOnceThoughTheHomeAsksTwice() {
        LbsPoint home = new LbsPoint(25.2048, 55.2708);
        home.setCountry("AE");
        // The saved home at these coordinates is in place before MainActivity starts.
        DataStore.getInstance().getMe().saveHomeLocation(home);
        int[] lists = {0};
        synchronized (backend.getStore()) {
            // the stand-in holds its answers until the lists are counted
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The observer is attached inside the lock, before the backend can answer, so both
            // deliveries of the list are counted.
            main.getViewModel().getNoticePush().observeForever(list -> lists[0]++);
        }
        waitFor("the notices, asked for twice", () -> lists[0] == 2);
        long popups = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ImgNoticeDialog && d.isShowing()).count();
        // Two answers but exactly one image popup showing: the second ask must not open a
        // duplicate.
        assertEquals(1, popups);
    }

    @Test
    public void choosingACategoryTabReportsTheClickEvent() {
        openHome();
        waitFor("tabs", () -> home.mMoreTabLayout.getTabCount() == 4);
        // Selecting tab 2 reports a click event whose section info carries that tab's name and
        // sort value 2.
        home.mMoreTabLayout.getTabAt(2).select();
        waitFor("click event", () -> tabEvent() != null);
        JsonObject info = tabEvent().getAsJsonObject("section").getAsJsonObject("info");
        assertEquals("Top rated", info.get("infoName").getAsString());
        assertEquals(2, info.get("infoSort").getAsInt());
    }

    /** The click event (report type 1) of the home's tag strip, or null. */
    private static JsonObject tabEvent() {
        synchronized (backend.getStore()) {
            for (JsonElement e : backend.getStore().list("events")) {
                JsonObject o = e.getAsJsonObject();
                // Only report type 1 events with a section are examined; the section's info and
                // sort are then read without further checks.
                if (o.get("reportType").getAsInt() == 1 && o.has("section")
                        && o.getAsJsonObject("section").getAsJsonObject("info").get("infoSort").getAsInt() == 2) {
                    return o;
                }
            }
        }
        return null;
    }

    /** The text popups still showing, in the order they were shown. */
    private static List<WordNoticeDialog> texts() {
        List<WordNoticeDialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WordNoticeDialog && d.isShowing()) {
                out.add((WordNoticeDialog) d);
            }
        }
        return out;
    }

    private static JsonElement notice(String json) {
        JsonObject n = JsonParser.parseString(json).getAsJsonObject();
        n.addProperty("domainId", 1);
        n.addProperty("categoryId", 0);
        n.addProperty("enabled", true);
        n.addProperty("noticeType", 0);
        n.addProperty("operateType", 1);
        n.addProperty("remindType", 0);
        // Text fields missing from the given JSON are added as empty strings; keys already present
        // keep their values.
        for (String k : new String[]{"pushContent", "jumpContent1", "jumpContent2", "noticeStyleContent1", "noticeStyleContent2"}) {
            if (!n.has(k)) {
                n.addProperty(k, "");
            }
        }
        // Missing numeric fields such as the jump types are added as 0, which here means no jump.
        for (String k : new String[]{"jumpType1", "jumpType2", "secondsContent1", "secondsContent2", "housePlaceCode"}) {
            if (!n.has(k)) {
                n.addProperty(k, 0);
            }
        }
        return n;
    }
}
