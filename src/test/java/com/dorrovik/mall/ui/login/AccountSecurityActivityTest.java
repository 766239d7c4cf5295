/*
 * Drives the account-security jobs reached from Settings: changing the password, changing the
 * bound phone, and cancelling the account. Each job is checked on screen and in the backend's
 * stored user record. Each test logs in, opens Settings, taps the account-security row and then
 * the row for its job, using the base class's click, next and row helpers. Results are read from
 * toasts, the latest dialog, the activity's finishing state, the started-activity queue and the
 * backend store. Some tests log in again to prove the new credentials work.
 */
package com.dorrovik.mall.ui.login;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.dialog.CancellationDialog;
import com.dorrovik.mall.ui.dialog.UpdatePhoneDialog;
import com.dorrovik.mall.ui.me.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountSecurityActivityTest extends AccountTestBase {

    /** Settings, then its account-security row, then the row of that text. */
    static void openFromSettings(String rowText) {
        // setup() takes the activity through create, start and resume, so its list is filled
        // before row searches it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(row(settings.findViewById(R.id.list), settings.getString(R.string.account_security)));
        // next takes the AccountSecurityActivity intent that the row tap queued off the
        // started-activity queue and builds the screen from it.
        AccountSecurityActivity security = next(AccountSecurityActivity.class);
        click(row(security.recyclerView, rowText));
    }

    @Test
    public void changesThePasswordCheckingTheOldOne() {
        login("971561112223", "secret4");
        openFromSettings(text(R.string.setting_change_passd));
        UpdatePassdActivity update = next(UpdatePassdActivity.class);
        // A wrong old password with a matching new pair passes the form's checks, so the refusal
        // comes back as a toast the test must wait for, and the screen stays open.
        update.mEtOld.setText("wrong44");
        update.mEtNew.setText("better4");
        update.mEtNewSure.setText("better4");
        click(update.mBtn);
        waitFor("old password refused", () -> "the old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(update.isFinishing());

        // Only the old field changes; the new and confirm fields still hold the pair from the
        // first try.
        update.mEtOld.setText("secret4");
        click(update.mBtn);
        waitFor("changed", update::isFinishing);
        assertEquals(update.getString(R.string.update_passd_success), ShadowToast.getTextOfLatestToast());
        // Logging out and back in with the new password proves the change was stored, because the
        // login resolves to user 1011.
        DataStore.getInstance().logout();
        assertEquals(1011, login("971561112223", "better4").getUserId());
    }

    @Test
    public void changesTheBoundPhoneWithAnSmsCodeThenLogsOut() {
        login("628123456789", "secret2");
        openFromSettings(text(R.string.updatePhone));
        UpdatePhoneActivity update = next(UpdatePhoneActivity.class);
        // The SMS number is the picker's prefix plus the typed number, so the codes must be loaded
        // first: 50 plus 7000001 gives 507000001, which is what smsCode looks for.
        waitForCodes(update.areaCodeView);
        update.et_new_mobile.setText("7000001");
        click(update.sendCodeView);
        update.et_new_sure.setText(smsCode("507000001"));
        click(update.findViewById(R.id.btn));
        // The confirm button does not send the change directly; it opens an UpdatePhoneDialog
        // whose tv_confirm has to be tapped.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpdatePhoneDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));

        // A successful change logs the user out and starts LoginActivity, and only then is the
        // backend record checked for the new country, prefix and number.
        waitFor("logged out", () -> !DataStore.getInstance().getMe().isLogin());
        nextIntent(LoginActivity.class);
        JsonObject user = backendUser(1002);
        assertEquals("971", user.get("countryNo").getAsString());
        assertEquals("50", user.get("areaCode").getAsString());
        assertEquals("7000001", user.get("phoneNum").getAsString());
        assertEquals(1002, login("971507000001", "secret2").getUserId());
    }

    @Test
    public void cancelsTheAccountOnlyWithTheAgreementTick() {
        login("971561112224", "secret5");
        openFromSettings(text(R.string.cancellation));
        CancellationActivity cancel = next(CancellationActivity.class);
        // A reason is picked but the agreement stays unticked, so the button only gives the
        // agree-first toast and no CancellationDialog appears.
        click(row(cancel.recyclerView, cancel.getString(R.string.not_to_use_it_anymore)).findViewById(R.id.relative));
        click(cancel.findViewById(R.id.btn));
        assertEquals(cancel.getString(R.string.account_agree_first), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CancellationDialog);

        // Ticking the agreement lets the same button open the CancellationDialog; confirming logs
        // out, starts MainActivity and sets user 1012's logout flag in the backend.
        click(cancel.lin_agreement);
        click(cancel.findViewById(R.id.btn));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CancellationDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        waitFor("logged out", () -> !DataStore.getInstance().getMe().isLogin());
        nextIntent(MainActivity.class);
        assertTrue(backendUser(1012).get("logout").getAsBoolean());
    }

    @Test
    public void aCancellationIsRefusedWhileMoneyIsLeftOnTheAccount() {
        login("971501234567", "secret1");
        // Built directly instead of through Settings, since only the screen's own checks and the
        // backend's answer are under test here.
        CancellationActivity cancel = Robolectric.buildActivity(CancellationActivity.class).setup().get();
        click(row(cancel.recyclerView, cancel.getString(R.string.others)).findViewById(R.id.relative));
        click(cancel.lin_agreement);
        // With the others reason, a three-letter reason does not bring up the confirm dialog,
        // while the longer one does.
        cancel.et_reason.setText("abc");
        click(cancel.findViewById(R.id.btn));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CancellationDialog);
        cancel.et_reason.setText("I moved to another city");
        click(cancel.findViewById(R.id.btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The refusal is seen as any activity being started; peekNextStartedActivity leaves it on
        // the queue so nextIntent can then check that it is CancellationFailActivity.
        waitFor("refused", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextIntent(CancellationFailActivity.class);
        // A refused cancellation keeps the local login and leaves the backend's logout flag false.
        assertTrue(DataStore.getInstance().getMe().isLogin());
        assertFalse(backendUser(1001).get("logout").getAsBoolean());
    }

    /**
     * Reads a string resource from the application, so row texts can be looked up before any
     * activity exists.
     */
    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
