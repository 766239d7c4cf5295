/*
 * Before each test, adds two home components to the shared backend store, and after each test
 * removes the last two entries again. row scrolls a list position by position until a holder of
 * the wanted type is bound. home builds MainActivity and waits for the takeaway list to reach four
 * rows. Every store edit is made inside a synchronized block on the store object.
 */
package com.dorrovik.mall.groupbuy;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.groupbuy.ui.GBCategoryActivity;
import com.dorrovik.mall.groupbuy.ui.GBDetailsActivity;
import com.dorrovik.mall.groupbuy.ui.TravelSearchActivity;
import com.dorrovik.mall.supermarket.vh.template.GBRecommendViewHolder;
import com.dorrovik.mall.ui.TakeawayFragment;
import com.dorrovik.mall.ui.shop.TravelShopActivity;
import com.dorrovik.mall.viewholder.template.TakeAwayGroupBuyViewHolder;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The group-buy entries on the takeaway home: its group-buy row opening a group-buy shop (with
 * its menu and search) and a category, and the recommendations row opening a deal.
 */
public class GroupBuyEntriesTest extends GroupBuyTestBase {

    /** The takeaway home of this test also carries a group-buy row and a recommendations row. */
    @Before
    public void seedHomeRows() {
        locateInDubai();
        // Edits are made under the store's monitor; the search-tap test relies on the same monitor
        // to hold back the backend's answer.
        synchronized (backend.getStore()) {
            // The entries are used by position: the first, with jumpContent 301, opens shop 301,
            // and the second, with jumpContent 2, opens the category that lists the spa store.
            backend.getStore().list("homeComponents").add(JsonParser.parseString("{\"id\": 91, \"sort\": 91, \"type\": 11,"
                    + " \"style\": 5, \"title\": \"Group buy\", \"contentList\": ["
                    + "{\"id\": 911, \"title\": \"Golden Wok\", \"picUrl\": \"http://127.0.0.1/img/gb-store-301.png\", \"jumpType\": \"11\", \"jumpContent\": \"301\"},"
                    + "{\"id\": 912, \"title\": \"Spa\", \"contentName\": \"Spa\", \"picUrl\": \"http://127.0.0.1/img/gb-cat-spa.png\", \"jumpType\": \"9\", \"jumpContent\": \"2\"},"
                    + "{\"id\": 913, \"title\": \"Food\", \"contentName\": \"Food\", \"picUrl\": \"http://127.0.0.1/img/gb-cat-food.png\", \"jumpType\": \"9\", \"jumpContent\": \"1\"}]}"));
            backend.getStore().list("homeComponents").add(JsonParser.parseString("{\"id\": 92, \"sort\": 92, \"type\": 12,"
                    + " \"style\": 101, \"title\": \"Recommended\", \"contentList\": [{\"id\": 921, \"contentId\": 1}]}"));
        }
    }

    @After
    public void dropHomeRows() {
        synchronized (backend.getStore()) {
            // Removes the last two entries, which are the two seeded ones as long as nothing else
            // was appended during the test.
            backend.getStore().list("homeComponents").remove(backend.getStore().list("homeComponents").size() - 1);
            backend.getStore().list("homeComponents").remove(backend.getStore().list("homeComponents").size() - 1);
        }
    }

    /**
     * Returns the first bound holder of the given type, or null if no row has it. Each position is
     * scrolled to and laid out first, because a RecyclerView binds only the rows it has placed.
     */
    static <T> T row(RecyclerView rows, Class<T> type) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            layout(rows);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (type.isInstance(holder)) {
                return type.cast(holder);
            }
        }
        return null;
    }

    /** The rows of the takeaway home. */
    static RecyclerView home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TakeawayFragment home = main.getTakeawayFragment();
        RecyclerView rows = home.getView().findViewById(R.id.list);
        // The count of four covers the seeded rows; a different seed changes it.
        waitFor("home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        return rows;
    }

    @Test
    public void groupBuyRowOpensShopWithMenuAndSearchAndACategory() {
        TakeAwayGroupBuyViewHolder groupBuy = row(home(), TakeAwayGroupBuyViewHolder.class);
        assertNotNull(groupBuy);

        click(groupBuy.itemView.findViewById(R.id.firstItem));
        // The shop opened from entry 301 later passes 301 as storeId to the search screen.
        Intent shopIntent = nextStarted(TravelShopActivity.class);
        assertNotNull(shopIntent);
        TravelShopActivity shop = open(TravelShopActivity.class, shopIntent);
        View root = shop.getWindow().getDecorView();
        waitFor("shop", () -> shows(root, "Golden Wok"));
        // The menu's texts appear only after a layout pass, so one is run on each try.
        waitFor("menu", () -> {
            layout(root);
            return shows(root, "Sets") && shows(root, "Noodle lunch for two");
        });
        shop.findViewById(R.id.toolBar).findViewById(R.id.searchLogo).performClick();
        Intent search = nextStarted(TravelSearchActivity.class);
        assertNotNull(search);
        assertEquals(301L, search.getLongExtra("storeId", 0));

        // The category first lists only the spa store; tapping the tab at position 1 switches the
        // list to the food stores.
        click(groupBuy.itemView.findViewById(R.id.secondItem));
        Intent categoryIntent = nextStarted(GBCategoryActivity.class);
        assertNotNull(categoryIntent);
        GBCategoryActivity category = open(GBCategoryActivity.class, categoryIntent);
        RecyclerView stores = category.findViewById(R.id.list_result);
        waitFor("spa stores", () -> {
            layout(stores);
            return shows(stores, "Blue Lagoon Spa");
        });
        assertFalse(shows(stores, "Golden Wok"));
        RecyclerView tabs = category.findViewById(R.id.list);
        tabs.scrollToPosition(1);
        layout(tabs);
        click(tabs.findViewHolderForAdapterPosition(1).itemView);
        waitFor("food stores", () -> {
            layout(stores);
            return shows(stores, "Golden Wok") && !shows(stores, "Blue Lagoon Spa");
        });
    }

    @Test
    public void aSearchTapBeforeTheShopsDetailsArriveOpensNothing() {
        Intent shopIntent = new Intent(RuntimeEnvironment.getApplication(), TravelShopActivity.class).putExtra("shopId", 301L);
        synchronized (backend.getStore()) {
            // the stand-in holds the shop's details until the tap is made
            TravelShopActivity shop = Robolectric.buildActivity(TravelShopActivity.class, shopIntent).setup().get();
            shop.findViewById(R.id.toolBar).findViewById(R.id.searchLogo).performClick();
        }
        // Checked after the monitor is released; the earlier tap must still have started nothing.
        assertNull(nextStarted(TravelSearchActivity.class));
    }

    @Test
    public void recommendationsRowShowsDealsAndOpensOne() {
        GBRecommendViewHolder recommend = row(home(), GBRecommendViewHolder.class);
        assertNotNull(recommend);
        RecyclerView deals = recommend.itemView.findViewById(R.id.list);
        // The deals load separately from the home rows; the first one is deal 5001, whose tap
        // passes id "5001".
        waitFor("recommended deals", () -> deals.getAdapter() != null && deals.getAdapter().getItemCount() == 2);
        layout(deals);
        // The message lists the row texts, so a failure shows what was there.
        assertTrue(texts(deals).toString(), shows(deals, "Family hotpot set for 4"));
        click(deals.findViewHolderForAdapterPosition(0).itemView);
        Intent deal = nextStarted(GBDetailsActivity.class);
        assertNotNull(deal);
        assertEquals("5001", deal.getStringExtra("id"));
    }

    /** A group-buy group of type 10 (id 100101, the main banner's id) gets no takeaway banner row. */
    @Test
    public void groupBuyHomeDropsAGroupWhoseIdIsAMainTemplate() {
        // The entry is added for this test only; the finally block removes the last entry again,
        // even when an assertion fails.
        synchronized (backend.getStore()) {
            backend.getStore().list("gbHome").add(JsonParser.parseString("{\"id\": 9105, \"type\": 10, \"style\": 101,"
                    + " \"sort\": 5, \"title\": \"Turns\", \"contentList\": [{\"id\": 41, \"title\": \"Turn\", \"jumpType\": \"1\", \"jumpContent\": \"5001\"}]}"));
        }
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Each idle moves the main looper on a second, so posted work and the tab switch take
            // effect.
            idle();
            main.setMainTab(MainActivity.TAB_GROUP_BUY);
            idle();
            RecyclerView rows = main.getTabLayout().getCurrentFragment().getView().findViewById(R.id.list);
            waitFor("home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // banner and category grid only
            assertEquals(2, rows.getAdapter().getItemCount());
        } finally {
            synchronized (backend.getStore()) {
                backend.getStore().list("gbHome").remove(backend.getStore().list("gbHome").size() - 1);
            }
        }
    }
}
