package com.dorrovik.mall.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrovik.android.widget.AreaCodeView;
import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.data.DataStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the account screens' tests share: a logged-out start, taps as a user makes them, the next
 * screen the app opened, and the SMS the backend stand-in "sent" to a number.
 */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void startLoggedOut() {
        if (DataStore.getInstance().getMe().isLogin()) {
            DataStore.getInstance().logout();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Taps a view after the app's double-tap window has passed. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("enabled: " + view, view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next screen of that type the app started (earlier others are skipped). */
    protected static Intent nextIntent(Class<? extends Activity> type) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        fail("no " + type.getSimpleName() + " was started");
        return null;
    }

    /** Opens the next screen of that type the app started. */
    protected static <T extends Activity> T next(Class<T> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** Waits until the picker has its codes from the backend (first country "971", prefix "50"). */
    protected static void waitForCodes(AreaCodeView view) {
        waitFor("area codes", () -> view.getCountryTextView().getText().length() > 0);
    }

    /** The code of the newest SMS the backend sent to the number (waits for one to be sent). */
    protected static String smsCode(String phone) {
        waitFor("an SMS to " + phone, () -> {
            synchronized (backend.getStore()) {
                return backend.getStore().list("smsMessages").toString().contains("\"" + phone + "\"");
            }
        });
        JsonArray outbox = backend.getStore().list("smsMessages");
        for (int i = outbox.size() - 1; i >= 0; i--) {
            JsonObject sms = outbox.get(i).getAsJsonObject();
            if (sms.get("phoneNum").getAsString().equals(phone)) {
                return sms.get("code").getAsString();
            }
        }
        fail("no SMS sent to " + phone);
        return null;
    }

    protected static JsonObject backendUser(long userId) {
        return backend.getStore().find("users", "userId", String.valueOf(userId));
    }

    /** The row of a list that shows the text. */
    protected static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
