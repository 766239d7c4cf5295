/*
 * Robolectric tests of the takeaway shop page, the dish detail and the dish comment list, run
 * against the `backend` test store shared through `AppTestBase`. Before each test every cart in
 * the store is emptied, the local cart is logged out and a user logs in, so each test starts with
 * an empty server and local cart. Screens are started through `start`, which records their
 * controllers so that `closeScreens` can destroy them after the test. The tests click rows, amount
 * buttons and dialogs, then compare the UI with the server cart copied by `serverCart` or
 * `favorites`. `find` and `dishRow` locate views inside fragment pages that the activity's
 * `findViewById` calls do not reach directly.
 */
package com.dorrovik.mall.ui.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.backend.CartRoutes;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.widgets.AmountView;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.ui.dialog.MerchantBusyDialog;
import com.dorrovik.mall.ui.dialog.MerchantCloseDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopActivityTest extends AppTestBase {
    /**
     * The user whose cart lines `serverCart` reads from the store.
     */
    static final long USER = 1001;

    @Before
    public void loggedInWithEmptyCart() {
        // Emptying every cart's item list in the shared store keeps one test's additions out of
        // the next one's server cart counts.
        backend.getStore().list("carts").forEach(c -> c.getAsJsonObject().add("items", new JsonArray()));
        // Logs the local cart holder out, so no local lines from the previous test remain before
        // the new login.
        DataStore.getInstance().getNetCarts().logout();
        login("971501234567", "secret1");
    }

    /**
     * Static, so the list outlives the test instance; `closeScreens` clears it after destroying
     * each controller.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Screens of one test must not hear the shop events of the next one. */
    @After
    public void closeScreens() {
        opened.forEach(ActivityController::destroy);
        // Clearing keeps a controller from being destroyed a second time after a later test.
        opened.clear();
    }

    /**
     * `setup` runs the activity through create, start, resume and visible before it is returned;
     * the recorded controller is destroyed in `closeScreens`.
     */
    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static ShopActivity open(long shopId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shopId", shopId);
        ShopActivity shop = start(ShopActivity.class, intent);
        // The shop detail arrives from the backend after the screen is up, so the screen is usable
        // only once `getShop` returns it; `idle` then runs the view work posted on arrival.
        waitFor("shop detail", () -> shop.getShop() != null);
        idle();
        return shop;
    }

    /** Opens a takeaway shop and waits for its dish list. */
    static ShopActivity openMenu(long shopId) {
        ShopActivity shop = open(shopId);
        waitFor("menu", () -> {
            // The dish list lives inside a fragment page, so it is searched for from the decor
            // view; the menu counts as loaded once at least one row is laid out.
            RecyclerView list = find(shop.getWindow().getDecorView(), RecyclerView.class, R.id.rv);
            return list != null && list.getChildCount() > 0;
        });
        return shop;
    }

    static JsonArray serverCart() {
        // The copy is taken while holding the store's lock, the same object the tests lock when
        // they change the store. `deepCopy` detaches it, so later store changes do not alter the
        // returned array.
        synchronized (backend.getStore()) {
            return CartRoutes.lines(backend.getStore(), USER).deepCopy();
        }
    }

    /**
     * Searches depth-first from `root`, checking each view before its children, and returns the
     * first view of the given type with the given id, or null.
     */
    static <T extends View> T find(View root, Class<T> type, int id) {
        if (type.isInstance(root) && root.getId() == id) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the menu's dish list that shows the dish. */
    static View dishRow(ShopActivity shop, String name) {
        // Only rows currently laid out are searched, so a dish scrolled off the list is not found
        // and the method throws `AssertionError`.
        RecyclerView list = find(shop.getWindow().getDecorView(), RecyclerView.class, R.id.rv);
        assertNotNull("dish list", list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.titleView);
            if (title != null && name.equals(title.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** The chips of one option group of the SKU dialog, bound as the dialog's list binds them. */
    @SuppressWarnings("unchecked")
    static ViewGroup optionGroup(RecyclerView options, int position) {
        // Creates and binds a holder outside the list's own layout, so a group's chips can be
        // reached even when the dialog's list has not laid that row out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) options.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(options, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.flowLayout);
    }

    /**
     * Child 2 of an `AmountView` is the increase button and child 0 is the decrease button; `idle`
     * lets the cart request queued by the click start.
     */
    static void plus(AmountView amount) {
        ((ViewGroup) amount).getChildAt(2).performClick();
        idle();
    }

    static void minus(AmountView amount) {
        ((ViewGroup) amount).getChildAt(0).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aRateDiscountTagShowsTheShareThatIsPaid() {
        JsonObject rate = new JsonObject();
        rate.addProperty("id", 73);
        // A discount of type 3 carries a rate in `discountAmount`: 0.85 of the price is paid,
        // which the tag shows as "pay 85%" once 40 is spent.
        rate.addProperty("discountType", 3);
        rate.addProperty("minOrderAmount", 40);
        rate.addProperty("discountAmount", 0.85);
        rate.addProperty("userStatus", 1);
        JsonArray discounts = backend.getStore().find("shops", "id", "2001").getAsJsonArray("discounts");
        synchronized (backend.getStore()) {
            discounts.add(rate);
        }
        try {
            ViewGroup tags = open(2001).findViewById(R.id.platformTagLayout);
            // The shop already shows one platform tag, so the added discount makes two, and it is
            // the second tag.
            assertEquals(2, tags.getChildCount());
            assertEquals("Spend 40, pay 85%", text(tags.getChildAt(1), R.id.name));
        } finally {
            // The discount is removed again even if an assertion fails, since the store is shared
            // by the later tests.
            synchronized (backend.getStore()) {
                discounts.remove(discounts.size() - 1);
            }
        }
    }

    @Test
    public void opensShopWithHeaderDiscountTagsMenuReviewsAndInfo() {
        ShopActivity shop = openMenu(2001);
        assertEquals("Noor Grill", text(shop.getWindow().getDecorView(), R.id.tvShopName));
        assertEquals(1, ((ViewGroup) shop.findViewById(R.id.shopTagLayout)).getChildCount());
        assertEquals(1, ((ViewGroup) shop.findViewById(R.id.platformTagLayout)).getChildCount());
        RecyclerView categories = shop.findViewById(R.id.rv_sort);
        // Shop 2001's menu has three categories on the left, among them the Drinks and Cutlery
        // ones used by later tests.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertNotNull(dishRow(shop, "Chicken Shawarma"));

        androidx.viewpager.widget.ViewPager pager = shop.findViewById(R.id.view_pager);
        // Page 1 of the pager holds the reviews and page 2 the shop information; `userRateView` is
        // only found once the reviews page has been created.
        pager.setCurrentItem(1);
        waitFor("reviews", () -> find(shop.getWindow().getDecorView(), View.class, R.id.userRateView) != null
                && find(shop.getWindow().getDecorView(), View.class, R.id.userRateView).getVisibility() == View.VISIBLE);
        com.google.android.material.tabs.TabLayout tabs = shop.findViewById(R.id.tabs);
        // The reviews tab title includes the review count, 2 for this shop.
        assertTrue(tabs.getTabAt(1).getText().toString().contains("2"));

        pager.setCurrentItem(2);
        idle();
        TextView hours = find(shop.getWindow().getDecorView(), TextView.class, R.id.businessTimeView);
        assertEquals("09:00-23:00", hours.getText().toString());
        TextView address = find(shop.getWindow().getDecorView(), TextView.class, R.id.locationDetailView);
        assertEquals("12 Corniche Road, Abu Dhabi", address.getText().toString());
    }

    @Test
    public void addsADishAndADishWithOptionsThenRemovesOneAndTheCartBarShowsTheServerCart() {
        ShopActivity shop = openMenu(2001);
        plus(dishRow(shop, "Chicken Shawarma").findViewById(R.id.amountView));
        waitFor("shawarma in the server cart", () -> serverCart().size() == 1);

        // the "Drinks" category on the left scrolls the dish list to its dishes
        RecyclerView categories = shop.findViewById(R.id.rv_sort);
        // Category row 1 is Drinks; tapping it scrolls the dish list so the Mango Juice row is
        // laid out and `dishRow` can find it.
        categories.getChildAt(1).performClick();
        idle();
        // Mango Juice has option groups, so the increase button opens the option dialog instead of
        // adding the dish straight away.
        plus(dishRow(shop, "Mango Juice").findViewById(R.id.amountView));
        Dialog sku = ShadowDialog.getLatestDialog();
        assertNotNull("option dialog", sku);
        assertTrue(sku.isShowing());
        RecyclerView options = sku.findViewById(R.id.optionTagRecyclerView);
        assertEquals(2, options.getAdapter().getItemCount());
        ViewGroup ice = optionGroup(options, 0);
        ViewGroup add = optionGroup(options, 1);
        // Picks the first chip in each of the two groups; `btn_ok` is expected to be enabled after
        // both choices.
        ice.getChildAt(0).performClick();
        add.getChildAt(0).performClick();
        assertTrue(sku.findViewById(R.id.btn_ok).isEnabled());
        sku.findViewById(R.id.btn_ok).performClick();
        waitFor("juice in the server cart", () -> serverCart().size() == 2);
        JsonObject juice = serverCart().get(1).getAsJsonObject();
        // The chosen chips' tag ids reach the server line as a single comma-joined string.
        assertEquals("91,93", juice.get("productAttributeTagIds").getAsString());

        categories.getChildAt(0).performClick();
        idle();
        minus(dishRow(shop, "Chicken Shawarma").findViewById(R.id.amountView));
        // Decreasing the shawarma from one removes its line, leaving only the juice on the server.
        waitFor("shawarma out of the server cart", () -> serverCart().size() == 1);

        // the cart bar re-reads the server cart when its icon is tapped
        shop.findViewById(R.id.showDetailView).performClick();
        // The bubble shows "1" for the single juice line left in the cart.
        waitFor("cart bar", () -> "1".equals(text(shop.getWindow().getDecorView(), R.id.bubbleView)));
        PriceView total = shop.findViewById(R.id.totalPriceView);
        assertEquals(0, new BigDecimal("8.5").compareTo(total.getPrice()));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.cartLayout).getVisibility());
        // 8 of goods against a minimum of 30
        TextView tip = shop.findViewById(R.id.tv_full_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        // The tip shows how much is still missing from the minimum order: 30 minus 8 leaves 22.
        assertTrue(tip.getText().toString(), tip.getText().toString().contains("22"));
    }
    /** Every option group is a row of the dialog's list on screen, not only the first one. */
    @Test
    public void optionDialogShowsTheSecondOptionGroupAndItsChipSelects() {
        ShopActivity shop = openMenu(2001);
        ((RecyclerView) shop.findViewById(R.id.rv_sort)).getChildAt(1).performClick();
        idle();
        plus(dishRow(shop, "Mango Juice").findViewById(R.id.amountView));
        Dialog sku = ShadowDialog.getLatestDialog();
        idle();
        RecyclerView options = sku.findViewById(R.id.optionTagRecyclerView);
        // Both groups must be real rows of the dialog's list, which the tall test screen leaves
        // room for.
        assertEquals(2, options.getChildCount());
        TextView mint = (TextView) ((ViewGroup) options.getChildAt(1).findViewById(R.id.flowLayout)).getChildAt(0);
        assertEquals("Mint", mint.getText().toString());
        // `isShown` together with a non-zero height proves the chip was laid out on screen, not
        // only created.
        assertTrue(mint.isShown() && mint.getHeight() > 0);
        mint.performClick();
        // A selected chip turns its text to the highlight color.
        assertEquals(android.graphics.Color.parseColor("#FF8F00"), mint.getCurrentTextColor());
    }

    @Test
    public void payWithoutTheRequiredCategoryAsksForItAndSelectJumpsToIt() {
        ShopActivity shop = openMenu(2001);
        plus(dishRow(shop, "Chicken Shawarma").findViewById(R.id.amountView));
        waitFor("shawarma in the server cart", () -> serverCart().size() == 1);

        // The cart holds no dish from the required Cutlery category, so the pay button opens
        // `RequiredProductDialog` instead of going on to payment.
        shop.findViewById(R.id.btn_pay_layout).performClick();
        idle();
        Dialog required = ShadowDialog.getLatestDialog();
        assertTrue(required instanceof com.dorrovik.mall.ui.dialog.RequiredProductDialog);
        assertTrue(required.isShowing());
        // `tv_save` closes the dialog and selects the required category in the left list.
        required.findViewById(R.id.tv_save).performClick();
        idle();
        assertTrue(!required.isShowing());
        // the required "Cutlery" category is now the checked one on the left
        RecyclerView categories = shop.findViewById(R.id.rv_sort);
        // Each category row's second child is its name; the selected category is drawn in bold.
        TextView cutlery = (TextView) ((ViewGroup) categories.getChildAt(2)).getChildAt(1);
        assertEquals(android.graphics.Typeface.BOLD, cutlery.getTypeface().getStyle());
    }

    static JsonArray favorites() {
        // Copied under the store's lock and detached, as `serverCart` does.
        synchronized (backend.getStore()) {
            return backend.getStore().list("favorites").deepCopy();
        }
    }

    @Test
    public void dishWithoutPicturesOpensItsDetailWithItsIcon() {
        // as DishesDetailActivity.start opens it (the dish's favourite row, a home grid entry)
        DishesDetailActivity dish = start(DishesDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DishesDetailActivity.class).putExtra("id", 3002L));
        View root = dish.getWindow().getDecorView();
        waitFor("dish detail", () -> "Mango Juice".equals(text(root, R.id.nameView)));
        androidx.viewpager.widget.ViewPager banner = dish.findViewById(R.id.bannerViewPager);
        // The dish has no pictures, yet the banner still has at least one page.
        assertTrue(banner.getAdapter().getCount() > 0);
    }

    @Test
    public void dishDetailShowsTheDishChangesTheSameCartOpensItsCommentsAndFavouritesIt() {
        ShopActivity shop = openMenu(2001);
        dishRow(shop, "Chicken Shawarma").performClick();
        // Tapping the row records an intent to the dish detail; the screen is built from it
        // through `start`, so `closeScreens` destroys it after the test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DishesDetailActivity.class.getName(), next.getComponent().getClassName());
        DishesDetailActivity dish = start(DishesDetailActivity.class, next);
        View root = dish.getWindow().getDecorView();
        waitFor("dish detail", () -> "Chicken Shawarma".equals(text(root, R.id.nameView)));
        androidx.viewpager.widget.ViewPager banner = dish.findViewById(R.id.bannerViewPager);
        assertTrue(banner.getAdapter().getCount() > 0);
        assertEquals(0, new BigDecimal("12").compareTo(((PriceView) dish.findViewById(R.id.salePriceView)).getPrice()));
        assertTrue(text(root, R.id.packageView), text(root, R.id.packageView).contains("1"));
        // The dish description is loaded into the `WebView` with a base URL, and the shadow keeps
        // the last data passed in.
        assertTrue(shadowOf((android.webkit.WebView) dish.findViewById(R.id.detailView))
                .getLastLoadDataWithBaseURL().data.contains("saj bread"));

        // The detail screen's amount view adds to the same server cart as the shop page, and its
        // own cart bar shows the line.
        plus(dish.findViewById(R.id.amountView));
        waitFor("shawarma in the server cart", () -> serverCart().size() == 1);
        waitFor("cart bar", () -> "1".equals(text(root, R.id.bubbleView)));

        TextView rate = (TextView) ((ViewGroup) dish.findViewById(R.id.userRateView)).getChildAt(0);
        // The review summary includes the dish's comment count, 3, which the comment list later
        // holds.
        assertTrue(rate.getText().toString(), rate.getText().toString().contains("3"));
        dish.findViewById(R.id.userRateView).performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsCommentActivity.class.getName(), comments.getComponent().getClassName());
        GoodsCommentActivity list = start(GoodsCommentActivity.class, comments);
        RecyclerView commentRows = list.findViewById(R.id.rv_goodsComment);
        waitFor("comments", () -> commentRows.getAdapter().getItemCount() == 3);
        idle();
        assertTrue(commentRows.getChildCount() > 0 && onScreen(commentRows.getChildAt(0)));

        View favorite = dish.findViewById(R.id.menu_favorite);
        // The first tap records a favourite for the dish and its merchant and activates the view;
        // the second tap deletes the record and deactivates it.
        favorite.performClick();
        waitFor("favourite recorded", () -> favorites().size() == 1 && favorite.isActivated());
        JsonObject recorded = favorites().get(0).getAsJsonObject();
        assertEquals(3001, recorded.get("targetId").getAsLong());
        assertEquals(501, recorded.get("merchantId").getAsLong());
        favorite.performClick();
        waitFor("favourite removed", () -> favorites().size() == 0 && !favorite.isActivated());
    }

    @Test
    public void enteringAClosedShopShowsItsHoursAndABusyShopSaysSo() {
        // Shop 2003 is closed, so a `MerchantCloseDialog` shows its opening hours as soon as the
        // page opens.
        open(2003);
        Dialog closed = ShadowDialog.getLatestDialog();
        assertTrue(closed instanceof MerchantCloseDialog);
        assertTrue(closed.isShowing());
        assertTrue(text(closed.getWindow().getDecorView(), R.id.tipContent).contains("06:00-11:00"));
        // `tv_save` dismisses the dialog.
        closed.findViewById(R.id.tv_save).performClick();
        assertFalse(closed.isShowing());

        // Shop 2004 is busy, so the latest dialog is a `MerchantBusyDialog` instead.
        open(2004);
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy instanceof MerchantBusyDialog);
        assertTrue(busy.isShowing());
    }

    @Test
    public void clearingTheCartFromTheCartBarEmptiesTheServerCart() {
        ShopActivity shop = openMenu(2001);
        plus(dishRow(shop, "Chicken Shawarma").findViewById(R.id.amountView));
        waitFor("shawarma in the server cart", () -> serverCart().size() == 1);
        // The cart bar icon opens the cart panel where `cleanCartView` is shown.
        shop.findViewById(R.id.showDetailView).performClick();
        idle();
        shop.findViewById(R.id.cleanCartView).performClick();
        waitFor("server cart emptied", () -> serverCart().size() == 0);
        // Clearing empties the server cart and also drops the shop's local cart, so
        // `getCartByShop` returns null.
        waitFor("local cart emptied", () -> DataStore.getInstance().getNetCarts().getCartByShop(2001) == null);
    }
}
