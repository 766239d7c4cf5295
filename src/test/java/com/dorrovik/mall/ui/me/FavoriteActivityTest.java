/*
 * Tests the favourites screen. addFavorite posts a shop or dish favourite through HttpMethods and
 * blocks until its callback delivers an id. openFavorites then enters FavoriteActivity from the Me
 * tab through the given layout. From what the tests read, page 1 lists shops and page 0 lists
 * dishes. The shop test covers opening the shop, manage mode, removal and the empty view; the dish
 * test covers opening its detail and adding it to the cart, which is checked in the backend store
 * under its lock.
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrovik.backend.CartRoutes;
import com.dorrovik.mall.R;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.shop.DishesDetailActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.google.gson.JsonArray;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FavoriteActivityTest extends MeTestBase {

    /**
     * shop picks addShopToFavorite over addGoodsToFavorite; the tests pass merchant 501 with id
     * 2001 for the shop or 3001 for the dish.
     */
    private static void addFavorite(boolean shop, long merchantId, long id) {
        // A one-element array lets the anonymous subscriber store the result that the waitFor
        // lambda reads; a non-null value means the callback has run.
        Integer[] favoriteId = new Integer[1];
        ZSubscriber<Integer> done = new ZSubscriber<Integer>() {
            @Override
            public void accept(Integer value) {
                favoriteId[0] = value;
            }
        };
        if (shop) {
            HttpMethods.getInstance().addShopToFavorite(merchantId, id, done);
        } else {
            HttpMethods.getInstance().addGoodsToFavorite(merchantId, id, done);
        }
        waitFor("favourite added", () -> favoriteId[0] != null);
    }

    private static FavoriteActivity openFavorites(int layoutId) {
        MeFragment me = openMeTab();
        click(me.getView().findViewById(layoutId));
        return follow(FavoriteActivity.class);
    }

    private static ViewGroup list(FavoriteActivity favorites, int page) {
        return favorites.pagerAdapter.getItem(page).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void favouriteShopShowsOpensTheShopAndGoesAwayWhenRemoved() {
        login("971501234567", "secret1");
        addFavorite(true, 501, 2001);
        // leftLayout opens the pager on page 1, the shop list, as the next line asserts; the dish
        // test uses rightLayout and reads page 0.
        FavoriteActivity favorites = openFavorites(R.id.leftLayout);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) favorites.findViewById(R.id.view_pager)).getCurrentItem());
        waitFor("shop listed", () -> textView(list(favorites, 1), "Noor Grill") != null);

        click(row(list(favorites, 1), "Noor Grill"));
        Intent shop = nextStarted();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2001L, shop.getLongExtra("shopId", 0));

        // Tapping the text that matches the manager string turns on manage mode, shown by
        // removeLayout; in that mode the next tap on the row selects the shop instead of opening
        // it.
        click(textView(favorites.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(R.string.manager)));
        assertEquals(View.VISIBLE, favorites.findViewById(R.id.removeLayout).getVisibility());
        click(row(list(favorites, 1), "Noor Grill"));
        click(favorites.findViewById(R.id.btnRemove));
        // After removal, the list must end up empty, the remove bar hidden and the page's
        // emptyView shown.
        waitFor("shop removed", () -> list(favorites, 1).getChildCount() == 0);
        assertEquals(View.GONE, favorites.findViewById(R.id.removeLayout).getVisibility());
        assertEquals(View.VISIBLE, favorites.pagerAdapter.getItem(1).getView().findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void favouriteDishOpensItsDetailAndGoesIntoTheCart() {
        login("971501234567", "secret1");
        addFavorite(false, 501, 3001);
        FavoriteActivity favorites = openFavorites(R.id.rightLayout);
        waitFor("dish listed", () -> textView(list(favorites, 0), "Chicken Shawarma") != null);
        View dish = row(list(favorites, 0), "Chicken Shawarma");

        click(dish);
        Intent detail = nextStarted();
        assertEquals(DishesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3001L, detail.getLongExtra("id", 0));

        ViewGroup amount = dish.findViewById(R.id.amountView);
        // The last child of amountView is clicked; the cart check below expects this to leave
        // exactly one line, for product 3001.
        click(amount.getChildAt(amount.getChildCount() - 1));
        waitFor("dish in the cart", () -> {
            synchronized (backend.getStore()) {
                // 1001 is the user id for the login 971501234567, the same id the feedback test
                // asserts for that login.
                JsonArray lines = CartRoutes.lines(backend.getStore(), 1001);
                return lines.size() == 1 && lines.get(0).getAsJsonObject().get("productId").getAsLong() == 3001;
            }
        });
    }
}
