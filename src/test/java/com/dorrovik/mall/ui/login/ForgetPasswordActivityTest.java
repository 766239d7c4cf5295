/*
 * Walks the forgotten-password flow from the login screen: choose a country and prefix in the area
 * code dialog, request an SMS code, set a new password, and hand the result back to the login
 * screen. The forget screen is built from the exact intent the login screen started, so its result
 * can be fed back through receiveResult. The test ends by showing that the old password is refused
 * and the new one logs in.
 */
package com.dorrovik.mall.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.dialog.AreaCodeDialog;
import com.dorrovik.mall.R;
import com.dorrovik.mall.data.DataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends AccountTestBase {

    @Test
    public void resetsThePasswordWithAnSmsCodeThenTheNewOneLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget));
        // The intent is kept because receiveResult needs the same intent to route the result back
        // to the login screen.
        Intent forgetIntent = nextIntent(ForgetPasswordActivity.class);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, forgetIntent).setup().get();

        // The tap sits inside the condition, so it is repeated on each check until an
        // AreaCodeDialog is the latest dialog.
        waitFor("area codes", () -> {
            click(forget.findViewById(R.id.areaCodeLayout));
            return ShadowDialog.getLatestDialog() instanceof AreaCodeDialog;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView areas = dialog.findViewById(R.id.leftRecyclerview);
        // Picking country 62 on the left list sets the number to 62 and hides the prefix view;
        // picking 50 on the right list then shows country 971 with prefix 50.
        click(row(areas, "62"));
        assertEquals("62", forget.number.getText().toString());
        assertEquals(View.GONE, forget.tv_sub_num.getVisibility());
        click(forget.findViewById(R.id.areaCodeLayout));
        RecyclerView prefixes = ShadowDialog.getLatestDialog().findViewById(R.id.rightRecyclerview);
        click(row(prefixes, "50"));
        assertEquals("971", forget.number.getText().toString());
        assertEquals("50", forget.tv_sub_num.getText().toString());

        forget.etMobile.setText("1234567");
        click(forget.sendCodeView);
        // The code goes to prefix 50 plus 1234567, that is 501234567.
        forget.etCode.setText(smsCode("501234567"));
        forget.etPassword.setText("newpass1");
        forget.etPasswordSure.setText("newpass1");
        click(forget.mBtRegister);
        waitFor("reset", forget::isFinishing);
        // The screen finishes with result code 1026; passing that result to the login screen is
        // what makes it show the set_pass_success toast.
        assertEquals(1026, shadowOf(forget).getResultCode());
        shadowOf(login).receiveResult(forgetIntent, 1026, shadowOf(forget).getResultIntent());
        assertEquals(login.getString(R.string.set_pass_success), ShadowToast.getTextOfLatestToast());

        // fill waits for the area codes, types both fields and ticks the agreement only when it is
        // unticked.
        LoginActivityTest.fill(login, "1234567", "secret1");
        click(login.login);
        waitFor("old password refused", () -> "wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()));
        login.etPassword.setText("newpass1");
        click(login.login);
        waitFor("login", () -> DataStore.getInstance().getMe().isLogin());
        assertTrue(login.isFinishing());
        // The backend's stored password no longer equals the old one.
        assertFalse(backendUser(1001).get("password").getAsString().equals("secret1"));
    }
}
