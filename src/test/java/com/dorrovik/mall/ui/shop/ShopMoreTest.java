/*
 * Robolectric tests cover buying an order again, searching inside a shop, and a supermarket shop's
 * paged menus, using the same shared test store and login setup as the shop page tests. Screens
 * are started through the instance method `start`, which records controllers for `closeScreens`.
 * `nextStarted` takes recorded launch intents one at a time, and the tests drain it before a tap
 * so that the next read sees only the intent that tap started. Server cart state is read through a
 * locked, detached copy in `serverCart`.
 */
package com.dorrovik.mall.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovik.backend.CartRoutes;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.Order;
import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.ui.HomeOrderFragment;
import com.dorrovik.mall.ui.SearchActivity;
import com.dorrovik.mall.ui.dialog.ShowSoldOutDialog;
import com.dorrovik.mall.widgets.PriceView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanriza.kit.base.RecyclerViewHolder;
import com.lanriza.kit.base.ViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * More of the shop page: buying an order again from the Orders tab, searching inside a shop, and
 * the paged menus of a supermarket shop.
 */
public class ShopMoreTest extends AppTestBase {
    /**
     * The user whose cart lines are read from and added to the store.
     */
    static final long USER = 1001;
    /**
     * An instance field: JUnit 4 creates a new test instance for each test method, so the list
     * starts empty in every test without being cleared.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedInWithEmptyCart() {
        // Every cart in the store is emptied and the local cart is logged out before the login, so
        // each test starts with no lines on either side.
        backend.getStore().list("carts").forEach(c -> c.getAsJsonObject().add("items", new JsonArray()));
        DataStore.getInstance().getNetCarts().logout();
        login("971501234567", "secret1");
    }

    @After
    public void closeScreens() {
        opened.forEach(ActivityController::destroy);
    }

    <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Each call takes and removes the oldest intent not yet read from the shadow application, and
     * returns null once none is left.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JsonArray serverCart() {
        synchronized (backend.getStore()) {
            return CartRoutes.lines(backend.getStore(), USER).deepCopy();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Order 5005 at Marina Grill: 2 chicken shawarma (18 and a package fee of 1 each) and a hummus the shop no longer sells. */
    @Test
    public void buyAgainFromTheOrdersTabRefillsTheCartAndTheShopsCartBarShowsIt() {
        // The added line is changed while holding the store's lock, the same lock `serverCart`
        // takes to read it.
        synchronized (backend.getStore()) {
            // an older line at the same shop makes way for the order's goods
            JsonObject old = new JsonObject();
            old.addProperty("id", 99);
            old.addProperty("storeId", 201);
            old.addProperty("merchantId", 301);
            old.addProperty("productId", 1102);
            old.addProperty("productSkuId", 11021);
            old.add("productAttributeTagIds", com.google.gson.JsonNull.INSTANCE);
            old.addProperty("quantity", 3);
            // An older line at the same store with a different product and quantity 3; after
            // buying again only the order's goods remain, so this line is replaced rather than
            // kept.
            CartRoutes.lines(backend.getStore(), USER).add(old);
        }
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idle();
        main.setMainTab(MainActivity.TAB_ORDER);
        idle();
        // The Orders tab's fragment holds its own pager of order lists.
        View orders = ((HomeOrderFragment) main.getTabLayout().getCurrentFragment()).getView();
        ViewPager pager = orders.findViewById(R.id.view_pager);
        pager.setCurrentItem(4, false);   // to comment: order 5005 only
        idle();
        // Each page's list is inside the fragment the pager adapter returns for that page, here
        // page 4.
        RecyclerView list = ((ViewPagerAdapter) pager.getAdapter()).getItem(4).getView().findViewById(R.id.recyclerview);
        waitFor("order 5005", () -> list.getChildCount() > 0);
        RecyclerViewHolder<?> row = (RecyclerViewHolder<?>) list.findViewHolderForAdapterPosition(0);
        assertEquals(5005, ((Order) row.getItemData()).getId());
        // Drains intents started earlier, so `next` below can only be the one the row's button
        // starts.
        while (nextStarted() != null) { }
        row.itemView.findViewById(R.id.btn_comment).performClick();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it took, since a lambda cannot
        // assign a local variable.
        waitFor("shop opened", () -> (next[0] = nextStarted()) != null);
        assertEquals(ShopActivity.class.getName(), next[0].getComponent().getClassName());
        JsonArray lines = serverCart();
        assertEquals(1, lines.size());
        assertEquals(1101, lines.get(0).getAsJsonObject().get("productId").getAsLong());
        // The order's two shawarmas are in the cart as one line of quantity 2; the hummus the shop
        // no longer sells is not added.
        assertEquals(2, lines.get(0).getAsJsonObject().get("quantity").getAsInt());

        ShopActivity shop = start(ShopActivity.class, next[0]);
        // All shown dialogs are searched rather than only the latest, since another dialog may
        // have opened after the sold-out one.
        Dialog soldOut = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ShowSoldOutDialog).findFirst().orElse(null);
        assertNotNull("sold-out dialog", soldOut);
        // The sold-out dialog lists one row, the hummus.
        assertEquals(1, ((RecyclerView) soldOut.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The bubble counts the 2 shawarmas, and the total is 2 × (18 + 1 package fee) = 38.
        waitFor("cart bar", () -> shop.getShop() != null && "2".equals(text(shop.getWindow().getDecorView(), R.id.bubbleView)));
        assertEquals(0, new BigDecimal("38").compareTo(((PriceView) shop.findViewById(R.id.totalPriceView)).getPrice()));
        shop.findViewById(R.id.showDetailView).performClick();
        idle();
        assertEquals(View.VISIBLE, shop.findViewById(R.id.cartLayout).getVisibility());
        // The cart panel shows a single row, the shawarma line.
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.cartRecyclerView)).getAdapter().getItemCount());
    }

    /**
     * Static helper that takes the test instance, so the started shop is recorded in that
     * instance's `opened` list.
     */
    static ShopActivity openShop(ShopMoreTest test, long shopId) {
        ShopActivity shop = test.start(ShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", shopId));
        waitFor("shop detail", () -> shop.getShop() != null);
        idle();
        return shop;
    }

    /** The dish names the content list of the shown supermarket menu holds. */
    static List<String> menuDishes(ITabLayout menus) {
        List<String> names = new ArrayList<>();
        Fragment content = menus.getCurrentFragment();
        if (content == null || content.getView() == null) {
            return names;
        }
        RecyclerView list = content.getView().findViewById(R.id.list_category_detail);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.titleView));
        }
        return names;
    }

    @Test
    public void theShopToolbarSearchesInsideTheShop() throws Exception {
        ShopActivity shop = openShop(this, 2001);
        while (nextStarted() != null) { }
        // The search control sits inside the toolbar, so it is looked up there.
        shop.findViewById(R.id.toolBar).findViewById(R.id.searchLayout).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // Type 3, together with the store id and a `self_type` of "0", is what the search screen
        // receives to search within one shop.
        assertEquals(3, search.getIntExtra("type", 0));
        assertEquals(2001L, search.getLongExtra("storeId", 0));
        assertEquals("0", search.getStringExtra("self_type"));
        SearchActivity screen = start(SearchActivity.class, search);
        android.widget.EditText keyword = screen.findViewById(R.id.textView5);
        keyword.setText("shawarma");
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = ((com.dorrovik.mall.widgets.SearchResultView) screen.findViewById(R.id.searc_result_filter)).getResultView();
        waitFor("the shop's dish found", () -> results.getAdapter() != null && results.getAdapter().getItemCount() == 1);
        // The result's class is not referenced here, so its name is read by reflection through
        // `getName`.
        Object dish = ((com.lanriza.kit.base.RecyclerViewAdapter<?, ?>) results.getAdapter()).getData(0);
        assertEquals("Chicken Shawarma", dish.getClass().getMethod("getName").invoke(dish));
    }

    /** Opened with shop id 0, the page has no shop to search in: a tap on search opens nothing. */
    @Test
    public void searchOnAPageWithoutAShopOpensNothing() {
        ShopActivity shop = start(ShopActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", 0L));
        idle();
        while (nextStarted() != null) { }
        shop.findViewById(R.id.toolBar).findViewById(R.id.searchLayout).performClick();
        // After draining, no new intent appears, so the tap started nothing.
        assertEquals(null, nextStarted());
    }

    /** Fresh Corner Market (type 1) shows its menus Fruit and Dairy on the left, one page of dishes each. */
    @Test
    public void aSupermarketShopShowsItsMenusAndEachMenusDishes() {
        ShopActivity shop = openShop(this, 2002);
        ITabLayout menus = shop.findViewById(R.id.tabLayout);
        assertNotNull("supermarket menu", menus);
        // Shop 2002 has two menus; the first is shown at start, with the Fruit dishes.
        waitFor("menus", () -> menus.getAdapter().getItemCount() == 2);
        waitFor("fruit", () -> menuDishes(menus).equals(java.util.Arrays.asList("Bananas 1kg", "Apples 1kg")));
        // Tapping menu row 1 through the tab layout's inner list switches the content page to the
        // Dairy dishes.
        menus.mRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        waitFor("dairy", () -> menuDishes(menus).equals(java.util.Collections.singletonList("Laban 1L")));
    }
}
