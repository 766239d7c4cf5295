package com.dorrovik.mall.ui.me;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.data.DataStore;
import com.dratevo.lanriza.mapskit.LbsPoint;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Location and address tests: the device fix comes from the "stub.location" setting, location
 * permission is granted, and there is no saved home location at the start.
 */
public abstract class AddressTestBase extends AppTestBase {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        DataStore.getInstance().getMe().saveHomeLocation(null);
        try {
            // ButterKnife's click debounce is static; a test that ended before its re-enable ran
            // would leave it off for the next one
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        synchronized (backend.getStore()) {
            // each test starts with the seeded addresses only
            com.google.gson.JsonArray addresses = backend.getStore().list("addresses");
            for (int i = addresses.size() - 1; i >= 0; i--) {
                if (addresses.get(i).getAsJsonObject().get("addressId").getAsLong() > 1000) {
                    addresses.remove(i);
                }
            }
        }
    }

    @After
    public void clearLocation() {
        System.clearProperty("stub.location");
    }

    protected static void deviceAt(double lat, double lng) {
        System.setProperty("stub.location", lat + "," + lng);
    }

    protected static void home(String name, String city, String country, double lat, double lng) {
        LbsPoint point = new LbsPoint(lat, lng);
        point.setName(name);
        point.setCity(city);
        point.setCountry(country);
        DataStore.getInstance().getMe().saveHomeLocation(point);
    }

    /** Waits for the activity to start one for a result, and answers that request. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> target) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(target.getSimpleName() + " started", () -> {
            ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(target.getName())) {
                found[0] = shadowOf(from).getNextStartedActivityForResult();
                return true;
            }
            if (next != null) {
                shadowOf(from).getNextStartedActivityForResult();
            }
            return false;
        });
        return found[0];
    }

    /** Waits for the activity to start another one (plain startActivity). */
    protected static Intent started(Class<?> target) {
        Intent[] found = new Intent[1];
        waitFor(target.getSimpleName() + " started", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(target.getName())) {
                found[0] = next;
                return true;
            }
            return false;
        });
        return found[0];
    }

    /** The first shown view whose text equals the given one, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row that shows the text (the shown view itself, or its clickable parent). */
    protected static void clickText(Activity activity, String text) {
        View[] view = new View[1];
        waitFor("\"" + text + "\" shown", () -> (view[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        View v = view[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        v.performClick();
        idle();
    }
}
