/*
 * Robolectric tests of CategoryActivity opened as the home grid does it, through
 * CategoryActivity.start with jumpType "5" and content "21", on a fixed 411×800 dp screen.
 * Sections come from the backend's "categoryContents" collection, which a test can extend with
 * addSection before opening. page() finds the visible CategoryContentFragment by the section count
 * of its top grid, and selected() checks that at most one grid item is selected. The backend is
 * reset after each test, which drops any added sections.
 */
package com.dorrovik.mall.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ContentData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The self-store category screen opened as the home grid row opens it: the left tabs switch the
 * category, the section grid and the folded list follow each other.
 */
@Config(qualifiers = "w411dp-h800dp")
public class CategoryScrollSyncTest extends AppTestBase {

    @After
    public void restore() {
        // Resetting after the test removes sections added by addSection, so later tests see the
        // seeded menus again.
        backend.reset();
    }

    /** Adds a section of menu 21 with the given number of goods. */
    private static void addSection(String title, int goods, long firstId) {
        // Goods get consecutive ids starting at firstId, used as id, contentId and jumpContent,
        // with names "title 1", "title 2" and so on. For example, addSection("Juice", 8, 9801)
        // adds ids 9801 to 9808.
        JsonObject section = new JsonObject();
        section.addProperty("menuId", 21);
        section.addProperty("title", title);
        JsonArray list = new JsonArray();
        for (int i = 0; i < goods; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", firstId + i);
            item.addProperty("contentId", firstId + i);
            item.addProperty("name", title + " " + (i + 1));
            item.addProperty("jumpType", "1");
            item.addProperty("jumpContent", String.valueOf(firstId + i));
            list.add(item);
        }
        section.add("contentList", list);
        // The edit holds the store's monitor, so it does not interleave with other code that
        // synchronizes on the same store.
        synchronized (backend.getStore()) {
            backend.getStore().list("categoryContents").add(section);
        }
    }

    private static int selected(RecyclerView grid) {
        // Returns -1 when nothing is selected and fails as soon as a second selected item is
        // found. Every grid position must be laid out, or the holder lookup returns null.
        int found = -1;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (grid.findViewHolderForAdapterPosition(i).itemView.isSelected()) {
                assertEquals("one section selected", -1, found);
                found = i;
            }
        }
        return found;
    }

    /** The category screen on category 21 (Drinks), as the home grid row opens it. */
    private static CategoryActivity open() {
        // MainActivity is built first as the context to start from, and categories must be loaded
        // before start() is called.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DataStore.getInstance().initWithNetwork();
        waitFor("self-store categories", () -> DataStore.getInstance().getSelfStoreCategories() != null);
        CategoryActivity.start(main, new Gson().fromJson("{\"jumpType\":\"5\",\"jumpContent\":\"21\"}", ContentData.class));
        // The started Intent is popped and the activity is built from it, so the extras set by
        // start() reach the screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
    }

    /** The shown category page whose grid holds this many sections, or null. */
    private static CategoryContentFragment page(CategoryActivity activity, int sections) {
        // Hidden fragments are skipped, so only the page on screen is matched by its section
        // count.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryContentFragment && !f.isHidden() && ((CategoryContentFragment) f).mRecyclerTop.getAdapter() != null
                    && ((CategoryContentFragment) f).mRecyclerTop.getAdapter().getItemCount() == sections) {
                return (CategoryContentFragment) f;
            }
        }
        return null;
    }

    @Test
    public void tappingALeftTabShowsTheSectionsOfItsCategory() {
        CategoryActivity activity = open();
        // menu 21: Coffee and Tea; menu 22: Snacks
        waitFor("sections of menu 21", () -> page(activity, 2) != null);
        ITabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab 1 is scrolled into view first so that its holder exists before it is clicked.
        tabs.mRecyclerView.scrollToPosition(1);
        idle();
        tabs.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("sections of menu 22", () -> page(activity, 1) != null);
        // The menu 21 page, with two sections, is no longer the one shown.
        assertNull(page(activity, 2));
    }

    @Test
    public void tappingASectionScrollsTheListToItAndScrollingTheListSelectsTheSection() {
        // menu 21: Coffee (2 goods), Tea (1), then Juice (8) and Water (8)
        addSection("Juice", 8, 9801);
        addSection("Water", 8, 9901);
        CategoryActivity activity = open();
        waitFor("sections of menu 21", () -> page(activity, 4) != null);
        idle();
        RecyclerView grid = page(activity, 4).mRecyclerTop;
        RecyclerView list = page(activity, 4).mRecyclerDetail;
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, selected(grid));

        // Juice's header is row 5 (Coffee header + 2, Tea header + 1)
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(5, rows.findFirstVisibleItemPosition());
        assertEquals(2, selected(grid));

        // scrolling the list up into Tea selects Tea, then back to the top selects Coffee
        rows.scrollToPositionWithOffset(4, 0);
        idle();
        assertEquals(1, selected(grid));
        // A scroll far larger than the content stops at the top, so row 0 is first and Coffee is
        // selected.
        list.scrollBy(0, -10000);
        idle();
        assertEquals(0, rows.findFirstVisibleItemPosition());
        assertEquals(0, selected(grid));
    }
}
