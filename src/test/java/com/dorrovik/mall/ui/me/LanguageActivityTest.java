/*
 * Tests switching the app language from the Me tab. A saved home location sets the country, and
 * the user then picks a language in LanguageActivity, saves and confirms the dialog. The activity
 * finishes while restarting into SplashActivity with CLEAR_TASK. The tests check the language code
 * on the user's server record, the stored preference, and the restarted screens' strings, reached
 * through meTabAfterSplash. The default Locale and the currency unit are global, so @After puts
 * back START and AED, or later tests would run in the switched language.
 */
package com.dorrovik.mall.ui.me;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dorrovik.android.ui.LanguageActivity;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dratevo.lanriza.mapskit.LbsPoint;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.splash.SplashActivity;
import com.lanriza.kit.utils.CurrencyUnitUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LanguageActivityTest extends MeTestBase {
    /**
     * Captured once when the class loads, before any test changes the default locale.
     */
    private static final Locale START = Locale.getDefault();

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @After
    public void backToTheStartLanguage() {
        Locale.setDefault(START);
        CurrencyUnitUtil.updateUnit(CurrencyUnitUtil.AED);
    }

    @Test
    public void switchingToChineseTellsTheServerAndRestartsInChinese() {
        // the home screen sets up the language list for the country of the home location
        LbsPoint home = new LbsPoint(24.4539, 54.3773);
        home.setName("Corniche Road");
        home.setCountry("AE");
        DataStore.getInstance().getMe().saveHomeLocation(home);
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        click(row(me.getView().findViewById(R.id.recyclerview_magic), string(R.string.select_language1)));
        LanguageActivity language = follow(LanguageActivity.class);
        ViewGroup list = language.findViewById(R.id.recyclerView);
        // A home country of AE gives a list of exactly three languages.
        assertEquals(3, list.getChildCount());

        // The click goes to the radio button inside the row, not to the row itself.
        click(row(list, "中文").findViewById(R.id.rb_language_name));
        click(language.findViewById(R.id.tv_save));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));

        waitFor("restart", language::isFinishing);
        // The server stores Chinese as the code "0"; the Indonesian test below expects "3".
        assertEquals("0", storedUser(1001).get("language").getAsString());
        assertEquals("zh", PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString(string(R.string.app_language_pref_key), ""));
        Intent restart = nextStarted();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Builds the splash from the restart intent itself, so its resources must already resolve
        // to a "zh" locale.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("zh", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        MainActivity main = meTabAfterSplash();
        // The tab bar labels for home, cart, orders and me must all appear in Chinese.
        for (String tab : new String[]{"首页", "购物车", "订单", "我的"}) {
            assertNotNull("tab " + tab, textView(main.getWindow().getDecorView(), tab));
        }
        View meTab = ((MeFragment) main.getTabLayout().getCurrentFragment()).getView();
        row(meTab.findViewById(R.id.recyclerview_magic), "语言");
        // With the new language, tv_coupon shows the Chinese empty-coupon text.
        assertEquals("暂无", text(meTab, R.id.tv_coupon));
    }

    @Test
    public void switchingToIndonesianInJakartaRestartsWithTheMeTabAndTabBarInIndonesian() {
        // a home in Jakarta turns the market to rupiah and offers Indonesian
        LbsPoint home = new LbsPoint(-6.2088, 106.8456);
        home.setName("Monas");
        home.setCountry("ID");
        DataStore.getInstance().getMe().saveHomeLocation(home);
        login("628123456789", "secret2");
        MeFragment me = openMeTab();
        // Waits until the app has filled the home location's district, so the language list is
        // only opened after the home area has been answered.
        waitFor("the home's area answer", () -> DataStore.getInstance().getMe().getHomeLocation().getDistrict() != null);
        click(row(me.getView().findViewById(R.id.recyclerview_magic), string(R.string.select_language1)));
        LanguageActivity language = follow(LanguageActivity.class);

        click(row(language.findViewById(R.id.recyclerView), "Bahasa Indonesia").findViewById(R.id.rb_language_name));
        click(language.findViewById(R.id.tv_save));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("restart", language::isFinishing);
        assertEquals("3", storedUser(1002).get("language").getAsString());

        // Only the splash's startup matters here; meTabAfterSplash picks up the MainActivity that
        // it starts.
        Robolectric.buildActivity(SplashActivity.class, nextStarted()).setup();
        MainActivity main = meTabAfterSplash();
        // Checks the Me and Order tab items of the tab bar for their Indonesian labels.
        assertNotNull(textView(main.getTabLayout().getTabHolderMap().get(MainActivity.TAB_ME).itemView, "Saya"));
        assertNotNull(textView(main.getTabLayout().getTabHolderMap().get(MainActivity.TAB_ORDER).itemView, "Pesanan"));
        row(main.getTabLayout().getCurrentFragment().getView().findViewById(R.id.recyclerview_magic), "Bahasa");
    }

    /** After a restart: the splash hands over to MainActivity, shown on its Me tab. */
    private static MainActivity meTabAfterSplash() {
        // Idling lets the splash hand over before follow reads the started MainActivity. The
        // second idle, after setMainTab, lets the Me fragment's view exist before callers read
        // getCurrentFragment.
        idle();
        MainActivity main = follow(MainActivity.class);
        main.setMainTab(MainActivity.TAB_ME);
        idle();
        return main;
    }
}
