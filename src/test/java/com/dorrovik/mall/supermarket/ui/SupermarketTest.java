/*
 * Robolectric tests that drive the supermarket screens against the app's test backend, whose JSON
 * collections (superHome, favorites, carts) are read and edited in place through
 * backend.getStore(). The helpers at the top do the UI work. layout forces measure and layout so
 * RecyclerView holders exist, row and boundRow find a row by its exact text, and nextStarted and
 * follow pop started Intents and build the next activity from them. openStore builds
 * SuperMainActivity for a store id and waits until its shop and home rows are in. A test usually
 * calls drainStarted before a click, so the next nextStarted returns only what that click started.
 * The backend is reset before each test, and the home location saved in the DataStore singleton is
 * cleared after each.
 */
package com.dorrovik.mall.supermarket.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrovik.android.widget.ITabLayout;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.SearchProductEntity;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.entity.data.FavoriteType;
import com.dorrovik.mall.supermarket.vh.template.SuperBrowseJumpUtil;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dorrovik.mall.supermarket.vh.template.SuperHotStyleViewHolder;
import com.dorrovik.mall.supermarket.vh.template.SuperImageBannerViewHolder;
import com.dorrovik.mall.supermarket.vh.template.SuperImageTextGridBrowseViewHolder;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.ui.SearchStoreProductActivity;
import com.dorrovik.mall.ui.TakeawayFragment;
import com.dorrovik.mall.ui.TakeawayShopRecommendFragment;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.dorrovik.mall.ui.me.FavoriteActivity;
import com.dorrovik.mall.ui.me.FeedBackActivity;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.base.RecyclerViewAdapter;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The supermarket: store home, recommended products, favourite / contact / feedback, products to
 * the cart, the category screen and the home-row jumps, against the backend stand-in.
 */
public class SupermarketTest extends AppTestBase {

    /**
     * Each test starts from the seed data (carts and favourites of the others are gone).
     */
    @Before
    public void seedData() {
        backend.reset();
    }

    @After
    public void forgetHomeLocation() {
        // DataStore is a singleton that outlives each test, so a home location saved by the
        // category and hot-item tests would otherwise carry over into the next test.
        DataStore.getInstance().getMe().saveHomeLocation(null);
    }

    /**
     * Moves the main looper's clock on until the condition holds (delayed scrolls and reveals),
     * while answers that are still on their way arrive.
     */
    static void advanceUntil(String what, java.util.function.BooleanSupplier condition) {
        // The deadline is ten seconds of wall time. Each round idles the main looper for 200 ms of
        // virtual time so postDelayed work runs, then sleeps 20 ms of real time so answers
        // arriving on other threads can be posted.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more so that a timeout fails with the given message
        // instead of returning quietly.
        assertTrue(what, condition.getAsBoolean());
    }

    static void click(View view) {
        // Idling first runs pending posted work so the view is current when clicked; idling
        // afterwards runs what the click posted, such as an activity start.
        idle();
        view.performClick();
        idle();
    }

    /**
     * Robolectric's shadow application keeps started Intents in a queue; each call removes and
     * returns the oldest one, or null when the queue is empty.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Empties the started-activity queue so that the next nextStarted() call sees only what a
     * later action starts.
     */
    static void drainStarted() {
        while (nextStarted() != null) {
            idle();
        }
    }

    /**
     * Pops the next started Intent and checks that it targets the expected class. It then builds
     * and fully sets up that activity with the same Intent, so the activity reads the extras that
     * were actually sent.
     */
    static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void layout(View view, int width, int height) {
        // Width is exact and height is an upper bound. RecyclerView lays out only the rows that
        // fit, so callers pass large heights (3000, 6000) to get holders for more positions.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, height);
        idle();
    }

    /**
     * The row of a list that shows exactly this text.
     */
    static View row(RecyclerView list, String text) {
        // Each position is scrolled to and laid out before its holder is asked for, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. The first
        // row containing a TextView with exactly this text wins, and an AssertionError is thrown
        // when none matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list, 1080, 3000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * A row of the list bound on its own (for lists whose rows are not all laid out), or null.
     */
    @SuppressWarnings("unchecked")
    static View boundRow(RecyclerView list, String text) {
        // A fresh holder is created and bound for every position without attaching it to the list,
        // so this also reaches positions far past the laid-out window. The returned view is
        // detached, but clicking it runs whatever listeners the adapter set while binding.
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search. It returns the first TextView whose whole text equals the
     * given text (case-sensitive, untrimmed), or null. It works on any subtree, attached or not.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static SuperMainActivity openStore(long storeId) {
        // The storeId extra is put as a long, matching the getLongExtra("storeId") checks in the
        // tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SuperMainActivity.class).putExtra("storeId", storeId);
        SuperMainActivity store = Robolectric.buildActivity(SuperMainActivity.class, intent).setup().get();
        SuperFragment home = home(store);
        // The wait needs both the loaded shop and at least one browse row, so callers never see a
        // half-filled home.
        waitFor("store home", () -> store.mShop != null && home.browseAdapter.getItemCount() > 0);
        return store;
    }

    static SuperFragment home(SuperMainActivity store) {
        // The home fragment is taken by its tab index from the tab layout's own fragment list, not
        // looked up through the fragment manager.
        return (SuperFragment) store.getTabLayout().getFragmentList().get(SuperMainActivity.TAB_HOME);
    }

    static RecyclerView.ViewHolder homeRow(SuperFragment home, int position) {
        // A 6000 px height lets every home row lay out; a position that still is not laid out
        // yields null.
        layout(home.mRecyclerView, 1080, 6000);
        return home.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @SuppressWarnings("unchecked")
    static List<SearchProductEntity> recommended(SuperFragment home, int tab) {
        // Selecting the tab and laying out the pager makes the ViewPager create that page, so
        // page.getView() below is not null.
        home.mViewPager.setCurrentItem(tab);
        layout(home.mViewPager, 1080, 2000);
        SuperSelectFragment page = (SuperSelectFragment) ((ViewPagerAdapter) home.mViewPager.getAdapter()).getItem(tab);
        RecyclerView list = page.getView().findViewById(R.id.list);
        waitFor("recommended products of tab " + tab, () -> list.getAdapter().getItemCount() > 0);
        // Returns the adapter's data in display order once it is non-empty; for example, tab 0 is
        // later compared with ids 3017, 3011, 3019, 3014, 3013 in that order.
        return ((RecyclerViewAdapter) list.getAdapter()).getDatas();
    }

    static List<Long> ids(List<? extends com.dorrovik.mall.entity.data.Goods> goods) {
        List<Long> ids = new ArrayList<>();
        for (com.dorrovik.mall.entity.data.Goods g : goods) {
            ids.add(g.getId());
        }
        return ids;
    }

    /**
     * The products shown by the category screen's current child category.
     */
    static AllDishesClassifiContentFragment content(SuperClassifiActivity screen) {
        // All three parts are needed. The tab layout is null until categories are in, the current
        // fragment may not yet be a content fragment, and its product list may still be empty.
        waitFor("category products", () -> tabs(screen) != null
                && tabs(screen).getCurrentFragment() instanceof AllDishesClassifiContentFragment
                && !((AllDishesClassifiContentFragment) tabs(screen).getCurrentFragment()).dishesList.isEmpty());
        return (AllDishesClassifiContentFragment) tabs(screen).getCurrentFragment();
    }

    /**
     * The child-category tabs of the category screen, or null before its categories are in.
     */
    static ITabLayout tabs(SuperClassifiActivity screen) {
        // The lookup runs inside fragment_root, so it finds the tab layout of the category
        // fragment and not another view that shares the tabLayout id.
        return screen.findViewById(R.id.fragment_root).findViewById(R.id.tabLayout);
    }

    static List<String> names(AllDishesClassifiContentFragment content) {
        List<String> names = new ArrayList<>();
        content.dishesList.forEach(d -> names.add(d.getName()));
        return names;
    }

    static OnMultiListener edgeListener(SmartRefreshLayout layout) throws Exception {
        // Walks the class and its superclasses and reads, by reflection, the first declared field
        // of type OnMultiListener. The tests then call that listener directly to act out pulls
        // past the list ends.
        for (Class<?> c = layout.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == OnMultiListener.class) {
                    f.setAccessible(true);
                    return (OnMultiListener) f.get(layout);
                }
            }
        }
        throw new AssertionError("no multi listener");
    }

    static List<JsonObject> cartLines(long userId) {
        List<JsonObject> lines = new ArrayList<>();
        // Each entry of the "carts" collection has a userId and an items array. The lines of every
        // cart of that user are flattened into one list, so carts at several stores all count.
        for (JsonElement cart : backend.getStore().list("carts")) {
            if (cart.getAsJsonObject().get("userId").getAsLong() == userId) {
                cart.getAsJsonObject().getAsJsonArray("items").forEach(l -> lines.add(l.getAsJsonObject()));
            }
        }
        return lines;
    }

    @Test
    public void supermarketRowOfTheTakeawayHomeOpensItsStoreHome() {
        locateInDubai();
        // The finally clears the "stub.location" system property, so the location does not outlive
        // this test even when an assertion fails.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            TakeawayFragment takeaway = main.getTakeawayFragment();
            // The fragment's view and the pager's adapter both arrive later than setup(), so the
            // wait checks the view for null first.
            waitFor("home tabs", () -> takeaway.getView() != null
                    && ((ViewPager) takeaway.getView().findViewById(R.id.view_pager)).getAdapter() != null);
            ViewPager pager = takeaway.getView().findViewById(R.id.view_pager);
            pager.setCurrentItem(0);
            layout(pager, 1080, 2000);
            TakeawayShopRecommendFragment page = (TakeawayShopRecommendFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(0);
            waitFor("shops", () -> page.mRecyclerView.getAdapter() != null && page.mRecyclerView.getAdapter().getItemCount() > 0);
            // the supermarket is further down the list: load pages until it is in
            SmartRefreshLayout more = page.getView().findViewById(R.id.refreshlayout);
            // boundRow is used because the list's rows are not all laid out. Each round asks for
            // one more page and waits until the row count grows past the count seen before.
            while (boundRow(page.mRecyclerView, "Fresh Corner Market") == null) {
                int shown = page.mRecyclerView.getAdapter().getItemCount();
                more.autoLoadMore();
                waitFor("next page", () -> page.mRecyclerView.getAdapter().getItemCount() > shown);
            }
            drainStarted();
            click(boundRow(page.mRecyclerView, "Fresh Corner Market"));
            Intent intent = nextStarted();
            assertEquals(SuperMainActivity.class.getName(), intent.getComponent().getClassName());
            // 2002 is the seeded store whose name the row shows; the extra must match for the
            // store home to load it.
            assertEquals(2002L, intent.getLongExtra("storeId", 0));
            SuperMainActivity store = Robolectric.buildActivity(SuperMainActivity.class, intent).setup().get();
            // Three is the number of home rows of store 2002 that the next test checks one by one.
            waitFor("store home", () -> store.mShop != null && home(store).browseAdapter.getItemCount() == 3);
        } finally {
            System.clearProperty("stub.location");
        }
    }

    @Test
    public void storeHomeShowsItsRowsAndTheRecommendedProductsOfEachTab() {
        SuperMainActivity store = openStore(2002);
        SuperFragment home = home(store);
        assertEquals("Fresh Corner Market", store.mShop.getName());
        // banner, aisle grid and hot row; the picks group becomes the tab strip
        assertEquals(3, home.browseAdapter.getItemCount());
        // Each home position is checked by the holder type the adapter chose for it, which shows
        // which row template each group of the home data maps to.
        assertTrue(homeRow(home, 0) instanceof SuperImageBannerViewHolder);
        assertTrue(homeRow(home, 1) instanceof SuperImageTextGridBrowseViewHolder);
        assertTrue(homeRow(home, 2) instanceof SuperHotStyleViewHolder);
        // the banner's first colour tints the header (posted as a colour int)
        assertTrue(home.topLayout.getBackground() instanceof GradientDrawable);

        // Two tabs here and two recommended lists below come from the picks group; tab 1 is titled
        // "Deals".
        assertEquals(2, home.mMoreTabLayout.getTabCount());
        TextView deals = home.mMoreTabLayout.getTabAt(1).getCustomView().findViewById(R.id.main_tab_default_title);
        assertEquals("Deals", deals.getText().toString());
        assertEquals(Arrays.asList(3017L, 3011L, 3019L, 3014L, 3013L), ids(recommended(home, 0)));
        assertEquals(Arrays.asList(3031L, 3012L), ids(recommended(home, 1)));

        // a recommended product opens its detail
        RecyclerView list = ((SuperSelectFragment) ((ViewPagerAdapter) home.mViewPager.getAdapter()).getItem(1)).getView().findViewById(R.id.list);
        drainStarted();
        click(row(list, "Orange Juice 1L"));
        Intent detail = nextStarted();
        assertEquals(DishesDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id travels as the long extra "id"; 3031 is also the second id in tab 1's
        // list.
        assertEquals(3031L, detail.getLongExtra("id", 0));
    }

    @Test
    public void homeWithoutPicksKeepsItsRowsAndAnEmptyHomeShowsTheEmptyView() {
        // list() returns the store's live array, so removing an entry here changes what the store
        // home loads. Dropping the last group removes the picks, which leaves 3 rows, no tabs and
        // a hidden collapsing title.
        com.google.gson.JsonArray groups = backend.getStore().list("superHome");
        groups.remove(groups.size() - 1);
        SuperMainActivity store = openStore(2002);
        SuperFragment home = home(store);
        assertEquals(3, home.browseAdapter.getItemCount());
        assertEquals(0, home.mMoreTabLayout.getTabCount());
        assertEquals(View.GONE, home.collapsingTitle.getVisibility());

        // With every group removed, a refresh brings an empty home. The empty view is then shown
        // while the content and the search bar are hidden.
        while (groups.size() > 0) {
            groups.remove(0);
        }
        home.refreshlayout.autoRefresh();
        waitFor("empty view", () -> home.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.cl_content.getVisibility());
        assertEquals(View.GONE, home.mSearchLayout.getVisibility());
    }

    @Test
    public void favouriteTheStoreThenReopenItFromMyFavourites() {
        // Without a login, tapping the favourite icon starts LoginActivity instead of storing
        // anything.
        SuperMainActivity guest = openStore(2002);
        drainStarted();
        click(home(guest).iv_collection);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        login("971501234567", "secret1");
        SuperMainActivity store = openStore(2002);
        SuperFragment home = home(store);
        assertFalse(home.iv_collection.isSelected());
        click(home.iv_collection);
        // Exactly one favourite is expected, since the backend is reset before each test. A store
        // favourite carries typeId 2, and the store id may sit under targetId or id, so both keys
        // are accepted.
        waitFor("favourite stored", () -> backend.getStore().list("favorites").size() == 1);
        JsonObject favorite = backend.getStore().list("favorites").get(0).getAsJsonObject();
        assertEquals(2, favorite.get("typeId").getAsInt());
        assertEquals(2002L, (favorite.has("targetId") ? favorite.get("targetId") : favorite.get("id")).getAsLong());
        assertTrue(home.iv_collection.isSelected());

        FavoriteActivity.startActivity(store, FavoriteType.FAVORITE_SHOP);
        FavoriteActivity favorites = follow(FavoriteActivity.class);
        waitFor("shop listed", () -> find(favorites.getWindow().getDecorView(), "Fresh Corner Market") != null);
        View name = find(favorites.getWindow().getDecorView(), "Fresh Corner Market");
        // The name's TextView itself is not clickable, so the loop climbs to the direct child of
        // the RecyclerView, which is the row view.
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        click(name);
        Intent reopened = nextStarted();
        assertEquals(SuperMainActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals(2002L, reopened.getLongExtra("storeId", 0));

        // opened again, the store shows as a favourite, and a tap removes it
        SuperMainActivity again = openStore(2002);
        assertTrue(home(again).iv_collection.isSelected());
        click(home(again).iv_collection);
        waitFor("favourite removed", () -> backend.getStore().list("favorites").size() == 0);
        assertFalse(home(again).iv_collection.isSelected());
    }

    @Test
    public void contactSearchAndFeedbackOpenTheirScreens() {
        login("971501234567", "secret1");
        SuperMainActivity store = openStore(2002);
        SuperFragment home = home(store);
        drainStarted();

        click(home.iv_im);
        // The latest popup is the contact menu opened by the IM icon just above.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // the store has no detail phone: a toast instead of a call
        click(popup.getContentView().findViewById(R.id.lin_call));
        assertFalse(popup.isShowing());
        assertEquals(store.getString(R.string.merchant_phone_empty), ShadowToast.getTextOfLatestToast());

        // the search bar opens the supermarket product search (type 5)
        click(home.mSearchLayout.findViewById(R.id.view));
        SearchStoreProductActivity search = follow(SearchStoreProductActivity.class);
        assertEquals(5, search.getIntent().getIntExtra("type", 0));
        // textView5 is the keyword field. onEditorAction with IME_ACTION_SEARCH acts like the
        // keyboard's search key.
        EditText keyword = search.findViewById(R.id.textView5);
        keyword.setText("orange");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.searc_result_filter);
        waitFor("supermarket products", () -> find(results, "Oranges 1kg") != null && find(results, "Orange Juice 1L") != null);
        // Apples are in the same store but do not match the keyword, so the results are filtered
        // by "orange".
        assertNull(find(results, "Apples 1kg"));

        click(home.iv_feedback);
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void categoryTabListsProductsAddsOneToTheCartAndPullingPastTheEndsSwitchesCategory() throws Exception {
        login("971501234567", "secret1");
        // with a home location the old code sent its coordinates as store id and product name
        DataStore.getInstance().getMe().saveHomeLocation(new LbsPoint(24.47, 54.37));
        SuperMainActivity store = openStore(2002);
        drainStarted();
        // The tab's item view is clicked as the user would tap it, instead of calling setMainTab.
        click(store.getTabLayout().getTabHolderMap().get(SuperMainActivity.TAB_CATEGORY).itemView);
        // the categories tab opens its own screen and the home stays selected
        assertTrue(store.onTakeAwayFragment());
        SuperClassifiActivity screen = follow(SuperClassifiActivity.class);

        // The screen opens on its first child category, whose three products are listed in this
        // order.
        AllDishesClassifiContentFragment fruit = content(screen);
        assertEquals(Arrays.asList("Bananas 1kg", "Apples 1kg", "Oranges 1kg"), names(fruit));

        // "+" on a product puts it into the user's cart
        View add = ((ViewGroup) row(fruit.mRecyclerDetail, "Apples 1kg").findViewById(R.id.amountView)).getChildAt(2);
        click(add);
        // Cart lines are looked up under userId 1001, which this test takes as the account logged
        // in above.
        waitFor("cart line", () -> cartLines(1001).size() == 1);
        assertEquals(3012L, cartLines(1001).get(0).get("productId").getAsLong());
        assertEquals(2002L, cartLines(1001).get(0).get("storeId").getAsLong());

        // a short page is the last one: pulling past the bottom moves to the next child category
        OnMultiListener edges = edgeListener(fruit.refreshlayout);
        // The arguments are footer, isDragging, percent, offset, footerHeight and maxDragHeight. A
        // drag to offset 270 of 300 shows the release tip, and the same pull ended (isDragging
        // false) at 260 moves to child category 1.
        edges.onFooterMoving(null, true, 2f, 270, 60, 300);
        assertEquals(screen.getString(R.string.release_foot_tip), fruit.tv_footTip.getText().toString());
        edges.onFooterMoving(null, false, 2f, 260, 60, 300);
        ITabLayout tabs = tabs(screen);
        waitFor("next category", () -> tabs.getCurrentItem() == 1);
        AllDishesClassifiContentFragment vegetables = content(screen);
        assertEquals(Arrays.asList("Tomatoes 1kg", "Cucumbers 1kg"), names(vegetables));
        // and pulling past the top moves back
        edgeListener(vegetables.refreshlayout).onHeaderReleased(null, 60, 300);
        waitFor("previous category", () -> tabs.getCurrentItem() == 0);
        assertEquals(Arrays.asList("Bananas 1kg", "Apples 1kg", "Oranges 1kg"), names(content(screen)));

        // the cart tab of the store shows the line
        store.setMainTab(SuperMainActivity.TAB_CART);
        idle();
        View cart = store.getTabLayout().getCurrentFragment().getView();
        waitFor("cart shows the product", () -> find(cart, "Apples 1kg") != null);
    }

    @Test
    public void hotItemOpensItsCategoryAtThatProductAndTheRowOpensMoreProducts() {
        login("971501234567", "secret1");
        // the more-products page asks only once the user has a home location
        DataStore.getInstance().getMe().saveHomeLocation(new LbsPoint(24.47, 54.37));
        SuperMainActivity store = openStore(2002);
        SuperFragment home = home(store);
        // Position 2 is the hot-style row, as checked in the home-rows test.
        SuperHotStyleViewHolder hot = (SuperHotStyleViewHolder) homeRow(home, 2);
        RecyclerView items = hot.itemView.findViewById(R.id.list);
        drainStarted();
        click(row(items, "Cheddar 200g"));
        Intent intent = nextStarted();
        assertEquals(SuperClassifiActivity.class.getName(), intent.getComponent().getClassName());
        // The hot item passes its child category (822) and its product (3018). The screen must
        // then select tab 1 and scroll its eight-product list to Cheddar, the eighth product, at
        // index 7.
        assertEquals(822, intent.getIntExtra("supermarketCategoryId", 0));
        assertEquals(3018L, intent.getLongExtra("productId", 0));
        SuperClassifiActivity screen = Robolectric.buildActivity(SuperClassifiActivity.class, intent).setup().get();
        AllDishesClassifiContentFragment cheese = content(screen);
        assertEquals(1, tabs(screen).getCurrentItem());
        assertEquals(8, cheese.dishesList.size());
        assertEquals("Cheddar 200g", names(cheese).get(7));
        // the list scrolls to the product, and "back to top" brings the first one back
        LinearLayoutManager rows = (LinearLayoutManager) cheese.mRecyclerDetail.getLayoutManager();
        // The scroll to the product is delayed, so the clock is advanced. A last visible row of 7
        // and a first above 0 show the list actually moved down.
        advanceUntil("scrolled to the product", () -> rows.findLastVisibleItemPosition() == 7 && rows.findFirstVisibleItemPosition() > 0);
        advanceUntil("back-to-top button", () -> cheese.releative_top.getVisibility() == View.VISIBLE);
        click(cheese.releative_top);
        advanceUntil("back at the top", () -> rows.findFirstVisibleItemPosition() == 0);

        // the sold-out item shows its mask
        View cucumbers = row(items, "Cucumbers 1kg");
        assertEquals(View.VISIBLE, cucumbers.findViewById(R.id.tv_sold_out).getVisibility());

        // the row's picture opens its more-products page, whose products go into the cart
        click(hot.itemView.findViewById(R.id.iv_background));
        SuperMoreProductActivity more = follow(SuperMoreProductActivity.class);
        RecyclerView products = more.findViewById(R.id.list);
        // Exactly three products are expected, and one of them is added to the cart as above.
        waitFor("more products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 3);
        click(((ViewGroup) row(products, "Orange Juice 1L").findViewById(R.id.amountView)).getChildAt(2));
        waitFor("cart line", () -> cartLines(1001).size() == 1);
        assertEquals(3031L, cartLines(1001).get(0).get("productId").getAsLong());
    }

    @Test
    public void bannerAndGridEntriesJumpByTheirType() {
        SuperMainActivity store = openStore(2002);
        SuperFragment home = home(store);
        ViewGroup pager = homeRow(home, 0).itemView.findViewById(R.id.bannerViewPager);
        drainStarted();
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        // Only the banner pages the ViewPager has created are children. The map is keyed by target
        // class, so a repeated target would overwrite the earlier entry and then fail the set
        // comparison below.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            Intent next = nextStarted();
            opened.put(next.getComponent().getClassName(), next);
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList(SuperClassifiActivity.class.getName(),
                DishesDetailActivity.class.getName(), WebViewActivity.class.getName())), opened.keySet());
        // The category jump carries child category 821 and the product jump carries product 3017.
        assertEquals(821, opened.get(SuperClassifiActivity.class.getName()).getIntExtra("supermarketCategoryId", 0));
        assertEquals(3017L, opened.get(DishesDetailActivity.class.getName()).getLongExtra("id", 0));

        // a grid tile without jump content opens its own supermarket category
        RecyclerView grid = homeRow(home, 1).itemView.findViewById(R.id.list);
        click(row(grid, "Juice"));
        Intent juice = nextStarted();
        assertEquals(SuperClassifiActivity.class.getName(), juice.getComponent().getClassName());
        assertEquals(832, juice.getIntExtra("supermarketCategoryId", 0));
    }

    @Test
    public void bannerEntryWithoutPictureIsNotOpenedByTheShownPages() {
        // The edit is made while holding the store's monitor, so it does not interleave with other
        // code that synchronizes on the same store.
        synchronized (backend.getStore()) {
            // Removes picUrl from the first entry of the banner group with id "71". The set below
            // then lacks the category screen that this entry opened in the previous test.
            backend.getStore().find("superHome", "id", "71").getAsJsonArray("contentList").get(0).getAsJsonObject().remove("picUrl");
        }
        SuperMainActivity store = openStore(2002);
        ViewGroup pager = homeRow(home(store), 0).itemView.findViewById(R.id.bannerViewPager);
        drainStarted();
        java.util.Set<String> opened = new java.util.HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            opened.add(nextStarted().getComponent().getClassName());
        }
        assertEquals(new java.util.HashSet<>(Arrays.asList(DishesDetailActivity.class.getName(), WebViewActivity.class.getName())), opened);
    }

    @Test
    public void jumpRulesIgnoreUnknownTypesAndBadContent() {
        SuperMainActivity store = openStore(2002);
        drainStarted();
        // Four inputs must start nothing: jumpType "0", jumpType "9", a non-numeric jumpType with
        // no content, and jumpType "2" with non-numeric content.
        for (String json : new String[]{"{\"jumpType\":\"0\",\"jumpContent\":\"3017\"}",
                "{\"jumpType\":\"9\",\"jumpContent\":\"3017\"}", "{\"jumpType\":\"x\"}",
                "{\"jumpType\":\"2\",\"jumpContent\":\"milk\"}"}) {
            // Gson builds the ContentData straight from JSON, so fields missing from the string
            // stay at their defaults.
            SuperBrowseJumpUtil.jump(store, new Gson().fromJson(json, ContentData.class));
            assertNull(json, nextStarted());
        }
        // jumpType "3" with content 801 opens the category screen. Because 801 is a top category,
        // the screen shows the products of its first child.
        SuperBrowseJumpUtil.jump(store, new Gson().fromJson("{\"jumpType\":\"3\",\"jumpContent\":\"801\"}", ContentData.class));
        SuperClassifiActivity screen = follow(SuperClassifiActivity.class);
        // a top category opens on its first child
        assertEquals(Arrays.asList("Bananas 1kg", "Apples 1kg", "Oranges 1kg"), names(content(screen)));
    }
}
