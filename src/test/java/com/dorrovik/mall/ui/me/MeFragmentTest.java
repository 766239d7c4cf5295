/*
 * Checks the Me tab of the main screen through Robolectric: what it shows to a logged-in user and
 * to a logged-out one, and which screen each tap starts. Each test seeds the backend store where
 * it needs data, logs in, and builds the main activity on the Me tab through the shared helpers.
 * It then reads view text or the next started intent. Clicks go through the shared click helper,
 * which idles the main looper before and after the click, so the started intent is already
 * recorded when nextStarted reads it.
 */
package com.dorrovik.mall.ui.me;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.google.gson.JsonParser;
import com.hyphenate.easeim.UserAgreementActivity;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.utils.PriceFormatUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends MeTestBase {

    /**
     * Resolves a string resource against the application, so the expected texts use the same
     * locale the fragment uses.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void meTabShowsTheUserAndAdvertWhoseClickOpensItsPage() {
        // Seeding holds the store's lock, the same object the shared helpers lock when reading, so
        // the list is not changed while other code holding that lock walks it.
        synchronized (backend.getStore()) {
            backend.getStore().list("advertisements").add(JsonParser.parseString(
                    "{\"id\":41,\"adTypeId\":4,\"title\":\"Promo\",\"image\":\"http://127.0.0.1/img/promo.png\","
                            + "\"jumpType\":1,\"jumpContent\":\"https://api.shop.example/app/promo\",\"sort\":1}"));
        }
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        View view = me.getView();

        assertEquals("Amira", text(view, R.id.tv_user_name));
        assertEquals("501234567", text(view, R.id.tvLevel));
        assertEquals(PriceFormatUtil.format(12.5f), text(view, R.id.tv_balance));
        // The advert card appears only once its data has loaded, so the test polls for the card to
        // become visible instead of asserting at once.
        waitFor("advert", () -> view.findViewById(R.id.cv_adv).getVisibility() == View.VISIBLE);

        ViewGroup pager = view.findViewById(R.id.bannerViewPager);
        // The seeded advert is the only one, so the pager's first child is its page. Clicking it
        // should start the web page screen with the advert's jump content as the URL.
        click(pager.getChildAt(0));
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://api.shop.example/app/promo", page.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    public void meTabCountsTheUsersFavouriteGoodsAndShops() {
        synchronized (backend.getStore()) {
            // One favourite has type 1 and two have type 2, so the tab is expected to show 1
            // collected goods and 2 collected shops.
            for (String f : new String[]{"{\"favoriteId\":71,\"typeId\":1,\"targetId\":3001}", "{\"favoriteId\":72,\"typeId\":2,\"targetId\":2001}",
                    "{\"favoriteId\":73,\"typeId\":2,\"targetId\":201}"}) {
                com.google.gson.JsonObject favorite = JsonParser.parseString(f).getAsJsonObject();
                // Each favourite gets user id 1001, the stored user that this login belongs to, so
                // all three count for that user.
                favorite.addProperty("userId", 1001);
                backend.getStore().list("favorites").add(favorite);
            }
        }
        login("971501234567", "secret1");
        View view = openMeTab().getView();
        assertEquals(String.format(string(R.string.look_goods_collection_already), 1), text(view, R.id.tvGoodCollectNum));
        assertEquals(String.format(string(R.string.look_merchant_collection_already), 2), text(view, R.id.tvStoreCollectNum));
    }

    @Test
    public void serviceGridOpensWebPagesAndTheUserAgreement() {
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        ViewGroup grid = me.getView().findViewById(R.id.recyclerview_magic);

        click(row(grid, string(R.string.business_cooperation)));
        // follow builds the started activity, so its WebView can be searched for and its last
        // loaded URL read from the shadow.
        WebViewActivity cooperation = follow(WebViewActivity.class);
        WebView web = (WebView) findWebView(cooperation.getWindow().getDecorView());
        assertEquals("https://api.shop.example/app/recruitment/index.html#/cooperation", shadowOf(web).getLastLoadedUrl());

        click(row(grid, string(R.string.living_expenses)));
        // Only the prefix is checked, so the value after the language parameter may be anything.
        assertTrue(nextStarted().getStringExtra(WebViewActivity.EXTRA_URL).startsWith("https://api.shop.example/app/lifeservice/#/?lang="));

        click(row(grid, string(R.string.user_agreement)));
        UserAgreementActivity agreement = follow(UserAgreementActivity.class);
        // Within the agreement screen, the privacy row starts the web page screen with both the
        // privacy URL and the privacy title.
        click(agreement.findViewById(R.id.user_privacy_layout));
        Intent privacy = nextStarted();
        assertEquals("https://api.shop.example/help/index.html#/agreement?type=1", privacy.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(string(R.string.user_privacy_agreement), privacy.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }

    @Test
    public void loggedOutTabAsksToLogInInsteadOfOpeningTheProfile() {
        DataStore.getInstance().getMe().logout();
        MeFragment me = openMeTab();
        View view = me.getView();
        assertEquals(string(R.string.login_register), text(view, R.id.tv_user_name));
        assertEquals("-", text(view, R.id.tv_balance));

        // Tapping the account card while logged out must start the login screen rather than the
        // profile.
        click(view.findViewById(R.id.cardview_account));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void balanceOpensRechargeWithItsPresetAmounts() {
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        click(me.getView().findViewById(R.id.balanceLayout));
        RechargeActivity recharge = follow(RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.recyclerview);
        // The recharge list is expected to hold six preset amounts as rows.
        assertEquals(6, amounts.getChildCount());
        assertTrue(onScreen(amounts.getChildAt(0)));
        click(amounts.getChildAt(0));
        assertTrue(onScreen(recharge.findViewById(R.id.btn_pay)));
        assertTrue(recharge.findViewById(R.id.btn_pay).isEnabled());
    }

    /**
     * Searches depth-first for the first WebView under root, in child order, and returns null when
     * the tree has none.
     */
    private static View findWebView(View root) {
        if (root instanceof WebView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findWebView(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
