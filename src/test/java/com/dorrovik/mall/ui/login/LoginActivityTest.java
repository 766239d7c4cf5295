/*
 * Tests the login screen: the normal login from the Me tab and what follows it, the phone-length
 * check, a wrong password, logging into a cancelled account, and a login started by a gated
 * action. meTab and fill are shared with the other account tests. Each test reads its result from
 * DataStore's Me, the backend user record, toasts, dialogs and the started-activity queue.
 */
package com.dorrovik.mall.ui.login;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.dialog.IsCancellationDialog;
import com.dorrovik.mall.ui.me.SettingActivity;
import com.google.gson.JsonObject;
import com.lanriza.kit.utils.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AccountTestBase {

    /**
     * Opens MainActivity on its Me tab; the one-second idle lets posted tab work run before the
     * current fragment is read and cast.
     */
    public static MeFragment meTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setMainTab(MainActivity.TAB_ME);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (MeFragment) main.getTabLayout().getCurrentFragment();
    }

    static void fill(LoginActivity login, String phone, String password) {
        waitForCodes(login.areaCodeView);
        login.etMobile.setText(phone);
        login.etPassword.setText(password);
        // Clicked only while unselected, so a screen that already shows the tick keeps it.
        if (!login.mIvCheck.isSelected()) {
            click(login.mIvCheck);
        }
    }

    @Test
    public void logsInFromTheMeTabThenRunsTheAfterLoginChain() {
        // Tapping the user name while logged out starts LoginActivity.
        click(meTab().getView().findViewById(R.id.tv_user_name));
        LoginActivity login = next(LoginActivity.class);
        waitForCodes(login.areaCodeView);
        assertEquals("971", login.areaCodeView.getCountryTextView().getText().toString());
        assertEquals("50", login.areaCodeView.getPhoneCodeTextView().getText().toString());
        login.etMobile.setText("1234567");
        login.etPassword.setText("secret1");
        // The login button stays disabled until the agreement is ticked; click asserts that a view
        // is enabled, so tapping it now would fail the test.
        assertFalse("login waits for the agreement tick", login.login.isEnabled());
        click(login.mIvCheck);
        click(login.login);

        // After login the Me in DataStore carries user 1001 with country 971, prefix 50 and the
        // typed number, and the screen finishes.
        waitFor("login", () -> DataStore.getInstance().getMe().isLogin());
        Me me = DataStore.getInstance().getMe();
        assertEquals(1001, me.getUserId());
        assertEquals("971", me.getCountryNo());
        assertEquals("50", me.getAreaCode());
        assertEquals("1234567", me.getPhoneNum());
        assertTrue(login.isFinishing());
        JsonObject user = backendUser(1001);
        // The push token stored under the xinge_push_token key must reach the backend record, and
        // the user detail must arrive and set the name, both after the login itself.
        waitFor("push token report", () -> user.has("pushToken"));
        assertEquals(MmkvUtil.getString("xinge_push_token"), user.get("pushToken").getAsString());
        waitFor("user detail", () -> "Amira".equals(DataStore.getInstance().getMe().getName()));
    }

    @Test
    public void refusesANumberTooShortForTheCountryAndShowsAWrongPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // 123456 is one digit shorter than the seven-digit numbers used with prefix 50, and the
        // phoneLimit toast is read right after the click without waiting.
        fill(login, "123456", "secret1");
        click(login.login);
        assertEquals(login.getString(R.string.phoneLimit), ShadowToast.getTextOfLatestToast());

        login.etMobile.setText("1234567");
        // A number of the right length with a wrong password reaches the backend, whose error
        // toast the test waits for; the user stays logged out and the screen stays open.
        login.etPassword.setText("wrong11");
        click(login.login);
        waitFor("error message", () -> "wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataStore.getInstance().getMe().isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void asksBeforeLoggingIntoACancelledAccountWhichTheLoginRestores() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, "7654321", "secret3");
        // The prefix is switched to 55 after fill, so the number sent is 55 plus 7654321, the
        // account that asks before logging in.
        login.areaCodeView.setPhoneCode("55");
        click(login.login);
        waitFor("the question", () -> ShadowDialog.getLatestDialog() instanceof IsCancellationDialog);
        Dialog ask = ShadowDialog.getLatestDialog();
        // Cancelling closes the question and keeps the user logged out.
        click(ask.findViewById(R.id.cancel));
        assertFalse(ask.isShowing());
        assertFalse(DataStore.getInstance().getMe().isLogin());

        click(login.login);
        // The second tap must show a new dialog, hence the check that the latest dialog is not the
        // first one.
        waitFor("the question again", () -> ShadowDialog.getLatestDialog() != ask
                && ShadowDialog.getLatestDialog() instanceof IsCancellationDialog);
        // Confirming logs in as user 1003 and clears that user's logout flag in the backend.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("login", () -> DataStore.getInstance().getMe().isLogin());
        assertEquals(1003, DataStore.getInstance().getMe().getUserId());
        assertFalse(backendUser(1003).get("logout").getAsBoolean());
    }

    @Test
    public void aLoginFromTheGateRunsTheActionThatAskedForIt() {
        MeFragment me = meTab();
        // The settings icon while logged out leads to LoginActivity with its back view shown;
        // after login, the SettingActivity that asked for it is started.
        click(me.getView().findViewById(R.id.iv_setting));
        LoginActivity login = next(LoginActivity.class);
        assertEquals(View.VISIBLE, login.backView.getVisibility());
        fill(login, "1234567", "secret1");
        click(login.login);
        waitFor("login", () -> DataStore.getInstance().getMe().isLogin());
        nextIntent(SettingActivity.class);
    }
}
