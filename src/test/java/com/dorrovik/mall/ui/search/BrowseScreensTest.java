/*
 * Opens the category, goods-search and goods-detail screens through their static start methods,
 * using a fresh MainActivity as the caller. next then takes the started intent, checks which
 * activity it targets and builds that activity from it. Result lists are compared as strings
 * produced by names. Tests read the backend store under its lock; one of them removes a field and
 * puts it back in a finally block. The tall window set by @Config lets more rows be laid out at
 * once.
 */
package com.dorrovik.mall.ui.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.ContentData;
import com.dorrovik.mall.ui.CategoryActivity;
import com.dorrovik.mall.ui.GoodsDetailActivity;
import com.dorrovik.mall.ui.cart.CartActivity;
import com.dorrovik.mall.widgets.PriceView;
import com.dorrovik.mall.ui.SearchActivity;
import com.dorrovik.mall.ui.TakeawayCategoryActivity;
import com.dorrovik.mall.ui.dialog.WordNoticeDialog;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.widgets.SearchResultView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lanriza.kit.base.RecyclerViewAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category, goods-search and goods-detail screens, opened the way their callers open them.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class BrowseScreensTest extends AppTestBase {

    /**
     * For a RecyclerViewAdapter, each item's getName result is called by reflection; an item
     * without getName contributes its toString. Other adapters give "[]". Two shops come out as
     * "[Pizza Palace, Burger Harbour]" through List.toString.
     */
    static String names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() instanceof RecyclerViewAdapter) {
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                Object item = ((RecyclerViewAdapter) list.getAdapter()).getData(i);
                try {
                    Method name = item.getClass().getMethod("getName");
                    out.add(String.valueOf(name.invoke(item)));
                } catch (ReflectiveOperationException e) {
                    out.add(String.valueOf(item));
                }
            }
        }
        return out.toString();
    }

    /**
     * Fails unless the queued intent targets the given class; if nothing was started, the intent
     * is null and the call throws.
     */
    @SuppressWarnings("unchecked")
    static <T> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Puts the keyword in the search box and fires IME_ACTION_SEARCH, as the keyboard's search key
     * would.
     */
    static void search(android.app.Activity activity, String keyword) {
        EditText edit = activity.findViewById(R.id.textView5);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void takeawayCategoryListsItsShopsAdvertAndNoticeAndSwitchesCategory() {
        // What a tagged home category row hands over (ImageTextGridBrowseViewHolder).
        List<ContentData> row = new Gson().fromJson("[{\"id\":1,\"title\":\"Fast food\",\"jumpType\":\"5\",\"jumpContent\":\"11\"},"
                + "{\"id\":2,\"title\":\"Healthy\",\"jumpType\":\"5\",\"jumpContent\":\"12\"}]", new TypeToken<List<ContentData>>() {
        }.getType());
        // Opens on the first item, whose jumpContent is 11, so its three shops load, the advert
        // card shows and a notice dialog follows. Tapping position 1 switches to category 12.
        TakeawayCategoryActivity.start(main(), row, row.get(0), 0);
        TakeawayCategoryActivity activity = next(TakeawayCategoryActivity.class);
        SearchResultView result = activity.findViewById(R.id.searc_result_filter);
        waitFor("shops of category 11", () -> names(result.getResultView()).equals("[Pizza Palace, Burger Harbour, Pizza Corner]"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_adv).getVisibility());
        waitFor("category notice", () -> ShadowDialog.getLatestDialog() instanceof WordNoticeDialog);

        RecyclerView categories = activity.findViewById(R.id.list);
        categories.scrollToPosition(1);
        idle();
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("shops of category 12", () -> names(result.getResultView()).equals("[Pizza Corner, Green Salad Bar]"));
    }

    @Test
    public void homeGridCategoryShowsItsShopsAndOnlyItsNoticeAndItsShopOpens() {
        // The home's category grid as the stand-in serves it; Sweets is category 13.
        List<ContentData> row = new ArrayList<>();
        // Keeps only the jumpType "5" entries from the second home component's contentList, so
        // Sweets ends up at position 2, which is passed as the start position.
        for (JsonElement e : backend.getStore().list("homeComponents").get(1).getAsJsonObject().getAsJsonArray("contentList")) {
            ContentData item = new Gson().fromJson(e, ContentData.class);
            if ("5".equals(item.getJumpType())) {
                row.add(item);
            }
        }
        assertEquals("Sweets", row.get(2).getTitle());
        TakeawayCategoryActivity.start(main(), row, row.get(2), 2);
        TakeawayCategoryActivity activity = next(TakeawayCategoryActivity.class);
        SearchResultView result = activity.findViewById(R.id.searc_result_filter);
        waitFor("shops of category 13", () -> names(result.getResultView()).equals("[Kunafa Corner]"));
        waitFor("category notice", () -> ShadowDialog.getLatestDialog() instanceof WordNoticeDialog);
        // Counts every WordNoticeDialog shown, not just the latest one, so a notice belonging to
        // another category would fail the count of 1.
        int notices = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof WordNoticeDialog) {
                notices++;
                assertEquals("Kunafa and baklava trays are back", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
            }
        }
        assertEquals(1, notices);
        // Dismisses the notice before tapping the first shop row.
        ShadowDialog.getLatestDialog().dismiss();

        idle();
        result.getResultView().findViewHolderForAdapterPosition(0).itemView.performClick();
        ShopActivity shop = next(ShopActivity.class);
        waitFor("the shop", () -> shop.getShop() != null && "Kunafa Corner".equals(shop.getShop().getName()));
    }

    @Test
    public void goodsSearchSortsAndInShopSearchKeepsToTheShop() {
        // Type 1 searches goods. The left sort label switches to ascending price, which reverses
        // the two results.
        SearchActivity.start(main(), 1);
        SearchActivity goods = next(SearchActivity.class);
        SearchResultView result = goods.findViewById(R.id.searc_result_filter);
        search(goods, "coffee");
        waitFor("goods", () -> names(result.getResultView()).equals("[Arabica Coffee Beans, Coffee Mug]"));
        idle();
        result.getTopOptionsView().getLeftLabel().performClick();
        waitFor("price ascending", () -> names(result.getResultView()).equals("[Coffee Mug, Arabica Coffee Beans]"));

        // The shop toolbar's search (ShopActivity) passes the shop id.
        SearchActivity.start(main(), 3, 503, "");
        // Type 3 with shop id 503 limits the dish results to that shop, so "pizza" finds only its
        // Pepperoni Pizza.
        SearchActivity inShop = next(SearchActivity.class);
        SearchResultView dishes = inShop.findViewById(R.id.searc_result_filter);
        search(inShop, "pizza");
        waitFor("dishes of shop 503", () -> names(dishes.getResultView()).equals("[Pepperoni Pizza]"));

        // A shop page's dishes show their prices.
        SearchActivity.start(main(), 3, 2001, "");
        SearchActivity noor = next(SearchActivity.class);
        SearchResultView juice = noor.findViewById(R.id.searc_result_filter);
        search(noor, "mango");
        waitFor("dishes of shop 2001", () -> names(juice.getResultView()).equals("[Mango Juice]"));
        RecyclerView rows = juice.getResultView();
        // Measures and lays out the list at 1080 by 2000 pixels so row 0 is bound and its price
        // view is filled before it is read.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        PriceView price = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.salePriceView);
        assertEquals(0, new BigDecimal("8").compareTo(price.getPrice()));
    }

    @Test
    public void selfStoreCategoryShowsSectionsOfTheChosenCategory() {
        MainActivity main = main();
        // The self-store categories are loaded and waited for before CategoryActivity starts. With
        // jumpContent 21 it must show 2 top sections and at least 3 detail rows.
        DataStore.getInstance().initWithNetwork();
        waitFor("self-store categories", () -> DataStore.getInstance().getSelfStoreCategories() != null);
        CategoryActivity.start(main, new Gson().fromJson("{\"jumpType\":\"5\",\"jumpContent\":\"21\"}", ContentData.class));
        CategoryActivity activity = next(CategoryActivity.class);
        waitFor("sections", () -> {
            RecyclerView top = activity.findViewById(R.id.list_category_top);
            return top != null && top.getAdapter() != null && top.getAdapter().getItemCount() == 2;
        });
        RecyclerView detail = activity.findViewById(R.id.list_category_detail);
        assertTrue(detail.getAdapter().getItemCount() >= 3);
    }

    @Test
    public void goodsDetailOpensFromTheGoodsSearchAndItsFavouriteIsAddedAndRemovedThere() {
        login("971501234567", "secret1");
        SearchActivity.start(main(), 1);
        SearchActivity search = next(SearchActivity.class);
        SearchResultView result = search.findViewById(R.id.searc_result_filter);
        search(search, "coffee");
        waitFor("goods", () -> names(result.getResultView()).equals("[Arabica Coffee Beans, Coffee Mug]"));
        idle();
        result.getResultView().findViewHolderForAdapterPosition(0).itemView.performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        TextView name = detail.findViewById(R.id.nameView);
        waitFor("detail", () -> "Arabica Coffee Beans".equals(name.getText().toString()));
        // compareTo ignores scale, so a sale price of 45.00 equals 45.
        assertEquals(0, new BigDecimal("45").compareTo(((PriceView) detail.findViewById(R.id.salePriceView)).getPrice()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.propertyView).getVisibility());

        TextView favorite = detail.findViewById(R.id.btnFavorite);
        assertFalse(favorite.isSelected());
        favorite.performClick();
        // The first tap adds one favourites record with targetId 9001 and merchantId 61, and marks
        // the button selected. The second tap removes the record and clears the selection.
        waitFor("favourite recorded", () -> favorites().size() == 1 && favorite.isSelected());
        JsonObject recorded = favorites().get(0).getAsJsonObject();
        assertEquals(9001, recorded.get("targetId").getAsLong());
        assertEquals(61, recorded.get("merchantId").getAsLong());
        // the second tap removes it by the id the add answered
        favorite.performClick();
        waitFor("favourite removed", () -> favorites().isEmpty() && !favorite.isSelected());

        // the cart icon opens the self-store cart on its own tab (empty: nothing adds to it)
        detail.onCartClicked(null);
        // onCartClicked(null) opens the cart with only the self-store part visible, and that part
        // is empty.
        CartActivity cart = next(CartActivity.class);
        View selfStore = cart.findViewById(R.id.selfStoreCartView);
        assertEquals(View.VISIBLE, selfStore.getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.takeAwayCartView).getVisibility());
        waitFor("empty self-store cart", () -> cart.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goodsWithoutPicturesStillOpensItsDetail() {
        JsonObject mug;
        JsonElement pictures;
        // Removes the mug's picList under the store lock; the finally block puts it back even if
        // an assertion fails.
        synchronized (backend.getStore()) {
            mug = backend.getStore().find("selfStoreGoods", "id", "9003");
            pictures = mug.remove("picList");
        }
        try {
            GoodsDetailActivity.start(main(), 9003);
            GoodsDetailActivity detail = next(GoodsDetailActivity.class);
            TextView name = detail.findViewById(R.id.nameView);
            waitFor("detail", () -> "Coffee Mug".equals(name.getText().toString()));
            // Without pictures the detail still loads the name, and the favourite button still has
            // a click listener.
            assertTrue(detail.findViewById(R.id.btnFavorite).hasOnClickListeners());
        } finally {
            synchronized (backend.getStore()) {
                mug.add("picList", pictures);
            }
        }
    }

    /**
     * Copies the records while holding the lock, so callers can iterate over the copy without
     * holding it.
     */
    static List<JsonElement> favorites() {
        List<JsonElement> out = new ArrayList<>();
        synchronized (backend.getStore()) {
            backend.getStore().list("favorites").forEach(out::add);
        }
        return out;
    }
}
