/*
 * Logs in, opens settings from the Me tab through the meTab helper of LoginActivityTest, and taps
 * logout. It then checks that the session is gone, that the screen finishes with result code 1024,
 * and that the stored phone number is kept.
 */
package com.dorrovik.mall.ui.me;

import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.login.AccountTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingLogoutTest extends AccountTestBase {

    @Test
    public void logsOutFromTheSettingsOfTheMeTab() {
        login("971501234567", "secret1");
        MeFragment me = com.dorrovik.mall.ui.login.LoginActivityTest.meTab();
        click(me.getView().findViewById(R.id.iv_setting));
        SettingActivity settings = next(SettingActivity.class);
        click(settings.findViewById(R.id.btn_logout));
        assertFalse(DataStore.getInstance().getMe().isLogin());
        // Must match the result code SettingActivity sets on logout; change both together.
        assertEquals(1024, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());
        // the phone stays for the next login
        assertEquals("1234567", DataStore.getInstance().getMe().getPhoneNum());
    }
}
