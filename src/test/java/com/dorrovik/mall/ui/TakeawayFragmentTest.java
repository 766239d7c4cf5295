/*
 * Robolectric tests of the takeaway home fragment hosted in MainActivity: its rows, its category
 * tab strip with paged shop lists, clicks on shop rows, banner and mall grid, the notice popup,
 * the order capsule, the new-user gift, the message and search entries, and the page-view event.
 * Each test begins located in Dubai with no recorded notice clicks and ends with the location
 * property cleared and the user logged out. openHome builds MainActivity and fills main and home;
 * shopPage selects a pager page, forces it to lay out and waits for its shops. Started intents are
 * drained before a click so the next intent read is the one that click started.
 */
package com.dorrovik.mall.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.entity.data.RecommendShop;
import com.dorrovik.mall.http.HttpMethods;
import com.dorrovik.mall.ui.dialog.ImgNoticeDialog;
import com.dorrovik.mall.ui.login.LoginActivity;
import com.dorrovik.mall.ui.shop.ShopActivity;
import com.dorrovik.mall.viewholder.template.ImageBannerBrowseViewHolder;
import com.dorrovik.mall.viewholder.template.ImageTextGridBrowseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.easeim.WebViewActivity;
import com.lanriza.kit.base.ViewPagerAdapter;
import com.lanriza.kit.language.AppLanguageUtils;
import com.lanriza.kit.net.ZSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The takeaway home tab as MainActivity shows it, against the backend stand-in: the location
 * fix is Dubai (stand-in location), whose warehouse is open.
 */
public class TakeawayFragmentTest extends AppTestBase {

    /**
     * Set by openHome; tests must call openHome before touching main or home.
     */
    MainActivity main;
    TakeawayFragment home;

    @Before
    public void locate() {
        locateInDubai();
        // list is fetched on each pass and its head removed until empty, so every test starts with
        // zero recorded notice clicks.
        while (backend.getStore().list("noticeClicks").size() > 0) {
            backend.getStore().list("noticeClicks").remove(0);
        }
    }

    @After
    public void logout() {
        System.clearProperty("stub.location");
        // Logging out only when logged in lets tests that never logged in end cleanly too.
        if (DataStore.getInstance().getMe().isLogin()) {
            DataStore.getInstance().getMe().logout();
        }
    }

    private void openHome() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getTakeawayFragment();
        // Waiting on the pager adapter as well matters because shopPage casts it straight away.
        waitFor("home rows", () -> home.browseAdapter.getItemCount() > 0 && home.mViewPager.getAdapter() != null);
    }

    private TakeawayShopRecommendFragment shopPage(int index) {
        ViewPagerAdapter pages = (ViewPagerAdapter) home.mViewPager.getAdapter();
        // ViewPager adds its pages during measure, so a fixed 1080×2000 measure and layout make
        // the selected page's fragment load before its list is waited on.
        home.mViewPager.setCurrentItem(index);
        home.mViewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        home.mViewPager.layout(0, 0, 1080, 2000);
        idle();
        // getItem returns the fragment held for that index, the one whose list the test then
        // reads.
        TakeawayShopRecommendFragment page = (TakeawayShopRecommendFragment) pages.getItem(index);
        waitFor("shops of tab " + index, () -> page.list.size() > 0);
        return page;
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void drainStarted() {
        // Consumes every pending intent, idling between, so intents started while opening the home
        // are not mistaken for the one a later click starts.
        while (nextStarted() != null) {
            idle();
        }
    }

    @Test
    public void homeShowsRowsAndCategoryTabsWithPagedShopsAndPullToRefreshReloads() {
        openHome();
        // banner and category grid; the tab group becomes the strip, not a row
        assertEquals(2, home.browseAdapter.getItemCount());
        home.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        home.mRecyclerView.layout(0, 0, 1080, 4000);
        // The layout at 1080 px gives the recycler children, so view holders can be looked up by
        // position.
        assertTrue(home.mRecyclerView.findViewHolderForAdapterPosition(0) instanceof ImageBannerBrowseViewHolder);
        assertTrue(home.mRecyclerView.findViewHolderForAdapterPosition(1) instanceof ImageTextGridBrowseViewHolder);
        assertEquals(4, home.mMoreTabLayout.getTabCount());
        TextView title = home.mMoreTabLayout.getTabAt(2).getCustomView().findViewById(R.id.main_tab_default_title);
        assertEquals("Top rated", title.getText().toString());

        TakeawayShopRecommendFragment recommended = shopPage(0);
        // The first page holds 20 shops; loading more adds 8 more, giving 28.
        assertEquals(20, recommended.list.size());
        recommended.refreshlayout.autoLoadMore();
        waitFor("second page", () -> recommended.list.size() == 28);

        TakeawayShopRecommendFragment topRated = shopPage(2);
        // Top rated must come back in stars order, each shop at least as high as the next.
        for (int i = 1; i < topRated.list.size(); i++) {
            assertTrue(topRated.list.get(i - 1).getStars() >= topRated.list.get(i).getStars());
        }

        // pull to refresh reloads the home and the shop pages from their first page
        home.refreshlayout.autoRefresh();
        // Returning to 20 shows the refresh replaced the list instead of appending to the 28.
        waitFor("first page again", () -> recommended.list.size() == 20);
        assertEquals(2, home.browseAdapter.getItemCount());
    }

    @Test
    public void shopRowAndBannerPagesOpenTheirShops() {
        openHome();
        TakeawayShopRecommendFragment recommended = shopPage(0);
        RecyclerView list = recommended.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        drainStarted();
        // The first row must open ShopActivity for the first shop in the page's list.
        list.getChildAt(0).performClick();
        Intent shop = nextStarted();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(recommended.list.get(0).getId(), shop.getLongExtra("shopId", 0));

        // The banner leaves out the entry without a picture: every page opens its own shop.
        home.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        home.mRecyclerView.layout(0, 0, 1080, 4000);
        ViewGroup pager = home.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bannerViewPager);
        Set<Long> opened = new HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // idle before each click lets the previous start settle so each click yields its own
            // intent.
            idle();
            pager.getChildAt(i).performClick();
            Intent next = nextStarted();
            assertNotNull(next);
            assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
            opened.add(next.getLongExtra("shopId", 0));
        }
        // The shop ids opened from the banner must be exactly these two, with no other id among
        // them.
        assertEquals(new HashSet<>(java.util.Arrays.asList(2001L, 2002L)), opened);
    }

    @Test
    public void jakartaHomeListsOnlyJakartasShopInRupiahAndItsMallRowOpensACategoryPage() {
        // Set before openHome so the home is located in Jakarta as latitude,longitude; @After
        // clears it.
        System.setProperty("stub.location", "-6.2088,106.8456");
        openHome();
        TakeawayShopRecommendFragment recommended = shopPage(0);
        assertEquals(1, recommended.list.size());
        assertEquals("Warung Sari", recommended.list.get(0).getName());
        RecyclerView list = recommended.mRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        ArrayList<View> rupiah = new ArrayList<>();
        // The search ignores case and matches containment, so any text holding "RP" counts as the
        // rupiah price.
        list.getChildAt(0).findViewsWithText(rupiah, "RP", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(rupiah.isEmpty());
        // the language list with Indonesian: the system's, Chinese, English and Indonesian
        assertEquals(4, AppLanguageUtils.getSupportLanguageList().size());

        // the self-store row (an untagged grid) opens the category page of its entry
        home.mRecyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        home.mRecyclerView.layout(0, 0, 1080, 4000);
        ImageTextGridBrowseViewHolder mall = (ImageTextGridBrowseViewHolder) home.mRecyclerView.findViewHolderForAdapterPosition(1);
        drainStarted();
        // The grid's first entry must open CategoryActivity, whose top list is then expected to
        // show two sections.
        mall.getContentView().getChildAt(0).performClick();
        Intent category = nextStarted();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class, category).setup().get();
        waitFor("sections of Drinks", () -> {
            RecyclerView top = page.findViewById(R.id.list_category_top);
            return top != null && top.getAdapter() != null && top.getAdapter().getItemCount() == 2;
        });

        // Paris has no warehouse: no shops at all, not Dubai's
        List<RecommendShop> paris = new ArrayList<>();
        // A one-element array gives the callback a flag it can set, since the lambda cannot assign
        // a local.
        boolean[] answered = new boolean[1];
        // The coordinates are passed longitude first, then latitude, as the other arguments of the
        // request expect.
        HttpMethods.getInstance().requestShopsBySort(1, 1, 20, "2.3522", "48.8566", new ZSubscriber<List<RecommendShop>>() {
            @Override
            public void accept(List<RecommendShop> shops) {
                paris.addAll(shops);
                answered[0] = true;
            }
        });
        waitFor("Paris shops", () -> answered[0]);
        // An empty answer shows that a place without a warehouse gets no shops rather than those
        // of another city.
        assertTrue(paris.isEmpty());
    }

    @Test
    public void noticePopupShowsAndDontRemindIsRecorded() {
        openHome();
        waitFor("notice popup", () -> ShadowDialog.getLatestDialog() instanceof ImgNoticeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Ticking "don't remind" before closing is what makes the close record a click for notice
        // 101 with remind type 0.
        dialog.findViewById(R.id.iv_select).performClick();
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        waitFor("don't remind recorded", () -> backend.getStore().list("noticeClicks").size() == 1);
        JsonObject click = backend.getStore().list("noticeClicks").get(0).getAsJsonObject();
        assertEquals(101, click.get("noticeId").getAsLong());
        assertEquals(0, click.get("remindType").getAsInt());

        // the next home visit asks again and gets nothing to show
        List<Object> answers = new ArrayList<>();
        // observeForever with a LiveData delivers the current value on subscribe; clearing right
        // after drops it, so only the new answer is checked.
        main.getViewModel().getNoticePush().observeForever(answers::add);
        answers.clear();
        main.getViewModel().getNoticePush(1, 0);
        waitFor("notices again", () -> !answers.isEmpty());
        // The first answer after asking again is an empty list, since the notice is no longer due
        // for this user.
        assertTrue(((List) answers.get(0)).isEmpty());
    }

    @Test
    public void imageNoticeWithoutDontRemindOpensItsTargetAndRecordsNothing() {
        openHome();
        waitFor("notice popup", () -> ShadowDialog.getLatestDialog() instanceof ImgNoticeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        drainStarted();
        // Tapping the image without "don't remind" opens shop 2001 and closes the popup.
        dialog.findViewById(R.id.iv_img).performClick();
        Intent shop = nextStarted();
        assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(2001L, shop.getLongExtra("shopId", 0));
        assertFalse(dialog.isShowing());
        // idle lets any pending record arrive before checking that none was made.
        idle();
        assertTrue(backend.getStore().list("noticeClicks").isEmpty());
    }

    @Test
    public void capsuleShowsTheLoggedInUsersCurrentOrder() {
        login("971501234567", "secret1");
        openHome();
        waitFor("capsule", () -> home.rl_orderStatus.getVisibility() == View.VISIBLE);
        JsonObject follow = null;
        // Finds the first order of user 1001 with status from 2 to 6; follow == null keeps the
        // earliest match.
        for (JsonElement e : backend.getStore().list("orders")) {
            JsonObject o = e.getAsJsonObject();
            int status = o.get("status").getAsInt();
            if (o.get("userId").getAsLong() == 1001 && status >= 2 && status <= 6 && follow == null) {
                follow = o;
            }
        }
        assertNotNull(follow);
        String text = home.tv_order_status.getText().toString();
        // The capsule must show non-empty status text once such an order exists.
        assertFalse(text.isEmpty());
        assertEquals(View.VISIBLE, home.rl_orderStatus.getVisibility());
    }

    @Test
    public void capsuleStaysHiddenWhenLoggedOut() {
        openHome();
        idle();
        // Logged out, both the order capsule and the new-user gift stay hidden.
        assertEquals(View.GONE, home.rl_orderStatus.getVisibility());
        assertEquals(View.GONE, home.mIvNewUser.getVisibility());
    }

    @Test
    public void newUserGiftShowsForAUserWithoutDeliveredOrderAndOpensLogin() {
        login("628123456789", "secret2");
        openHome();
        // This account has no delivered order, so the gift icon shows; tapping it leads to login.
        waitFor("gift icon", () -> home.mIvNewUser.getVisibility() == View.VISIBLE);
        drainStarted();
        home.mIvNewUser.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void messageIconAsksForLoginThenOpensMessagesTabAndSearchBarOpensSearch() {
        openHome();
        drainStarted();
        // Logged out, the message icon starts LoginActivity instead of switching tabs.
        home.imView.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        idle();
        home.mSearchLayout.findViewById(R.id.view).performClick();
        Intent search = nextStarted();
        // Other intents started by the same click are skipped until the search screen's intent is
        // found; null means it never started.
        while (search != null && !search.getComponent().getClassName().equals(SearchStoreProductActivity.class.getName())) {
            search = nextStarted();
        }
        assertNotNull(search);

        login("971501234567", "secret1");
        idle();
        home.imView.performClick();
        // the tab is chosen at once; its fragment is made on the next loop turn
        assertTrue(main.getTabLayout().getTabHolderMap().get(MainActivity.TAB_MESSAGE).itemView.isSelected());
    }

    @Test
    public void homeReportsItsPageView() {
        // The event count taken before opening lets the final check see that opening the home
        // added events.
        int before = backend.getStore().list("events").size();
        openHome();
        waitFor("page event", () -> {
            for (JsonElement e : backend.getStore().list("events")) {
                JsonObject o = e.getAsJsonObject();
                // The page view is the event with page id 1001 and report type 2.
                if (o.has("pageId") && o.get("pageId").getAsInt() == 1001 && o.get("reportType").getAsInt() == 2) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(backend.getStore().list("events").size() > before);
    }
}
