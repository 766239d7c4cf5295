package com.dorrovik.mall.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the group-buy tests: idling, following started screens, and reading the texts a
 * screen shows.
 */
public abstract class GroupBuyTestBase extends AppTestBase {

    @org.junit.After
    public void forgetLocation() {
        System.clearProperty("stub.location");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Skips started activities until one of the class, or null. */
    static Intent nextStarted(Class<?> type) {
        Intent intent;
        while ((intent = nextStarted()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The texts of all shown TextViews under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText() != null) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static boolean shows(View view, String text) {
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Lays a list out on a large screen so all its rows exist. */
    static void layout(View view) {
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** The stand-in's group-buy orders of one deal. */
    static List<JsonObject> orders(long dealId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders()) {
            if (o.get("groupBuyId").getAsLong() == dealId) {
                out.add(o);
            }
        }
        return out;
    }

    /** The stand-in's group-buy orders of user 1001 (the seed holds orders of user 1003 only). */
    static List<JsonObject> orders() {
        List<JsonObject> out = new ArrayList<>();
        synchronized (backend.getStore()) {
            for (JsonElement e : backend.getStore().list("gbOrders")) {
                if (e.getAsJsonObject().get("userId").getAsLong() == 1001) {
                    out.add(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return out;
    }

    /** One stored group-buy order by id, as it is now. */
    static JsonObject order(long id) {
        synchronized (backend.getStore()) {
            return backend.getStore().find("gbOrders", "id", String.valueOf(id)).deepCopy();
        }
    }

    /** The stored state of one code row of an order. */
    static int codeStatus(long orderId, long codeId) {
        for (JsonElement e : order(orderId).getAsJsonArray("orderDetails")) {
            if (e.getAsJsonObject().get("id").getAsLong() == codeId) {
                return e.getAsJsonObject().get("couponCodeStatus").getAsInt();
            }
        }
        throw new AssertionError("no code " + codeId);
    }
}
