/*
 * Tests the settings screen reached from the Me tab. openSettings logs in, opens the Me tab, taps
 * its settings icon and returns the SettingActivity that tap starts. setNewestVersion writes the
 * appVersion record in the backend store, which decides what the version row's check shows. One
 * test taps every settings row and checks the screen each one starts, then expects the update
 * dialog. The other sets isShow to 0 before opening settings and waits for the up-to-date toast.
 */
package com.dorrovik.mall.ui.me;

import android.app.Dialog;
import android.view.ViewGroup;

import com.dorrovik.android.ui.LanguageActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.NoticeActivity;
import com.dorrovik.mall.ui.login.AccountSecurityActivity;
import com.google.gson.JsonObject;
import com.lanriza.kit.ui.dialog.VersionDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingActivityTest extends MeTestBase {

    /**
     * Resolves a resource id against the Robolectric application, so assertions compare with the
     * same localized text the screen shows.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static SettingActivity openSettings() {
        login("971501234567", "secret1");
        MeFragment me = openMeTab();
        click(me.getView().findViewById(R.id.iv_setting));
        return follow(SettingActivity.class);
    }

    /**
     * Writes all five fields while holding the store's monitor, so code that reads under the same
     * lock never sees a half-written record; the tests pair isShow 1 with the dialog and 0 with
     * the toast.
     */
    private static void setNewestVersion(int isShow) {
        synchronized (backend.getStore()) {
            JsonObject version = backend.getStore().object("appVersion");
            version.addProperty("isShow", isShow);
            version.addProperty("versionNo", "9.9.0");
            version.addProperty("title", "New version");
            version.addProperty("versionUpdateContent", "Faster checkout");
            version.addProperty("versionUrl", "https://api.shop.example/app.apk");
        }
    }

    @Test
    public void settingRowsOpenTheirScreensAndTheVersionCheckOffersTheUpdate() {
        SettingActivity settings = openSettings();
        ViewGroup list = settings.findViewById(R.id.list);

        // Each row is found by its visible title; the follow after each click fails the test if
        // the expected screen was not started.
        click(row(list, string(R.string.setting_per)));
        follow(PersonalInfoActivity.class);
        click(row(list, string(R.string.account_security)));
        follow(AccountSecurityActivity.class);
        click(row(list, string(R.string.setting_msg)));
        NoticeActivity notice = follow(NoticeActivity.class);
        // The notice screen's switch label must read notice_opened for this account.
        assertEquals(string(R.string.notice_opened), text(notice.getWindow().getDecorView(), R.id.tv_switch));
        click(row(list, string(R.string.select_language1)));
        follow(LanguageActivity.class);

        // The record is changed only here, after the navigation checks, and the tap below is what
        // triggers the check that reads it.
        setNewestVersion(1);
        click(row(list, string(R.string.setting_version)));
        // The dialog shows only after an asynchronous answer, so the test polls for a
        // VersionDialog instead of checking at once.
        waitFor("version dialog", () -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The versionUpdateContent text written above must appear somewhere in the dialog's view
        // tree.
        assertTrue(textView(dialog.getWindow().getDecorView(), "Faster checkout") != null);
    }

    @Test
    public void versionCheckWithoutNewerVersionSaysTheAppIsUpToDate() {
        // The record is set before the screen opens here; the check still runs only when the row
        // is tapped.
        setNewestVersion(0);
        SettingActivity settings = openSettings();
        click(row(settings.findViewById(R.id.list), string(R.string.setting_version)));
        waitFor("up-to-date toast", () -> string(R.string.is_latest_version).equals(ShadowToast.getTextOfLatestToast()));
    }
}
