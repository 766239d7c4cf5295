/*
 * Tests registration: the full path from a gated action through login to register, with an SMS
 * code and an automatic login, and the refusals of the register form. The register screen is built
 * from the intent the login screen started, so its result can be passed back to the login screen.
 * The login screen then finishes and lets the gated action start SettingActivity. The second test
 * also checks the send-code button's 60-second countdown.
 */
package com.dorrovik.mall.ui.login;

import android.content.Intent;
import android.os.Looper;

import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.dorrovik.mall.account.Me;
import com.dorrovik.mall.data.DataStore;
import com.dorrovik.mall.ui.MeFragment;
import com.dorrovik.mall.ui.me.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterActivityTest extends AccountTestBase {

    @Test
    public void registersFromTheGateWithTheSmsCodeThenLogsInOpensMainAndRunsTheAction() {
        MeFragment me = LoginActivityTest.meTab();
        click(me.getView().findViewById(R.id.iv_setting));
        LoginActivity login = next(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        Intent registerIntent = nextIntent(RegisterActivity.class);
        // Built from the started intent so the result can be routed back to the login screen
        // through receiveResult.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, registerIntent).setup().get();
        waitForCodes(register.areaCodeView);
        register.etMobile.setText("2345678");
        click(register.sendCodeView);
        // Sending disables the button and starts the countdown label at 60s.
        assertFalse(register.sendCodeView.isEnabled());
        assertEquals("60s", register.sendCodeView.getText().toString());
        register.etCode.setText(smsCode("502345678"));
        register.etPassword.setText("newuser1");
        register.etPasswordSure.setText("newuser1");
        click(register.mIvCheck);
        click(register.mBtRegister);

        // A successful registration logs in with no login tap, finishes the screen with
        // ACTION_REGISTER and starts MainActivity.
        waitFor("automatic login", () -> DataStore.getInstance().getMe().isLogin());
        Me user = DataStore.getInstance().getMe();
        assertEquals("971", user.getCountryNo());
        assertEquals("50", user.getAreaCode());
        assertEquals("2345678", user.getPhoneNum());
        assertTrue(register.isFinishing());
        nextIntent(MainActivity.class);
        assertEquals(DataStore.ACTION_REGISTER, shadowOf(register).getResultCode());
        // Handing that result to the login screen finishes it and lets the gated action start
        // SettingActivity.
        shadowOf(login).receiveResult(registerIntent, shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        assertTrue(login.isFinishing());
        nextIntent(SettingActivity.class);
    }

    @Test
    public void countsDownThenRefusesDifferentPasswordsAWrongCodeAndATakenPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        waitForCodes(register.areaCodeView);
        click(register.mIvCheck);
        register.etMobile.setText("3456789");
        register.etPassword.setText("abcdef1");
        register.etPasswordSure.setText("abcdef2");
        // The passwords differ, so the local check's toast comes first, before any code is sent or
        // checked.
        register.etCode.setText("000000");
        click(register.mBtRegister);
        assertEquals(register.getString(R.string.confirm_passd_error_dif), ShadowToast.getTextOfLatestToast());

        click(register.sendCodeView);
        String code = smsCode("503456789");
        // Idling 61 seconds of main-looper time runs the whole 60-second countdown, which
        // re-enables the button with its send-code label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(register.sendCodeView.isEnabled());
        assertEquals(register.getString(R.string.account_send_code), register.sendCodeView.getText().toString());

        register.etPasswordSure.setText("abcdef1");
        // A code sure to differ from the one sent: 111111 if the sent code happens to be 000000,
        // otherwise 000000.
        register.etCode.setText(code.equals("000000") ? "111111" : "000000");
        click(register.mBtRegister);
        waitFor("wrong code message", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        // With prefix 50, 1234567 is the number the login tests sign in with, so the backend
        // answers that it is already registered and no login happens.
        register.etMobile.setText("1234567");
        click(register.mBtRegister);
        waitFor("taken phone message", () -> "this phone number is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DataStore.getInstance().getMe().isLogin());
    }
}
