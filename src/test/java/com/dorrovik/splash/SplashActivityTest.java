/*
 * Robolectric tests of SplashActivity's two start paths, chosen by what MMKV holds under
 * "start_splash" and "list_splash". With nothing stored, the default layout shows and a short
 * timer starts MainActivity. With a stored entry, the image and a skip label with its countdown
 * show, and tapping skip starts MainActivity at once. Each test launches the activity with the
 * intent from launcher() and reads started activities through nextStarted().
 */
package com.dorrovik.splash;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.mall.R;
import com.google.gson.Gson;
import com.hyphenate.easeui.entity.SplashEntity;
import com.lanriza.kit.utils.MmkvUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /**
     * Returns and removes the oldest intent the application recorded as started, so a later call
     * sees only later starts; null means nothing was started since the last call.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutStoredSplashShowsDefaultLayoutAndOpensMainWhenShortCountdownEnds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.constraintlayout).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.tv_intent).getVisibility());
        // Nothing has started during setup, so the hand-over runs on delayed main-looper messages
        // that only advance when the test idles the looper.
        assertNull(nextStarted());
        // 500 ms of simulated time is enough for the default-path timer; the test bounds its
        // length only from above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void storedSplashShowsImageAndCountdownAndSkipOpensMain() {
        // countDownTime 3 is what the skip label later shows as its trailing " 3".
        SplashEntity entry = new Gson().fromJson("{\"id\":1,\"imgUrl\":\"http://127.0.0.1/s.png\",\"countDownTime\":3,\"jumpType\":0,\"opearateType\":0}", SplashEntity.class);
        ArrayList<SplashEntity> list = new ArrayList<>();
        list.add(entry);
        // Both keys are written before the activity is built, so the stored path is taken when it
        // is created.
        MmkvUtil.put("start_splash", "http://127.0.0.1/s.png");
        MmkvUtil.put("list_splash", list);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        // 100 ms lets posted UI work run while staying far below the 3-second countdown, so
        // nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView skip = splash.findViewById(R.id.tv_intent);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.constraintlayout).getVisibility());
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().endsWith(" 3"));
        assertNull(nextStarted());

        skip.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Advancing 5 s, past the 3-second countdown, proves the timer was cancelled; otherwise
        // its end would start MainActivity a second time and the final assertNull would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("the countdown was cancelled by the tap", nextStarted());
    }
}
