/*
 * Runs the app from its launcher entry as one test. It grants location permissions, sets a default
 * stub.location unless one is given, builds SplashActivity, lets its timer hand over to
 * MainActivity, and drives the main looper for a while so the home can load. It then draws
 * MainActivity's decor view into a bitmap saved as PNG, collects every visible non-empty text with
 * collectTexts into screen.txt under target/start, and prints the texts. Native graphics mode and
 * the fixed screen qualifiers make the drawing real and its size fixed.
 */
package com.dorrovik.start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrovik.mall.AppTestBase;
import com.dorrovik.mall.MainActivity;
import com.dorrovik.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the launcher activity against the backend stand-in,
 * lets the splash hand over to MainActivity, then writes target/start/screen.png and screen.txt.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The user allows the location, found in Dubai (stand-in location), so the home loads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // A value passed on the command line wins; the built-in coordinates apply only when none
        // is set.
        if (System.getProperty("stub.location") == null) {
            System.setProperty("stub.location", "25.2048,55.2708");
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds of simulated time must cover the splash countdown, or the next assertion
        // finds no MainActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // 50 rounds of 100 ms simulated time, each followed by a 20 ms real sleep, give about 5 s
        // simulated and about 1 s of wall time, so responses arriving on other threads can post
        // their callbacks and have them run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        File dir = new File("target/start");
        dir.mkdirs();
        View root = main.getWindow().getDecorView();
        // setup() has laid out the decor view, so its size follows the configured 360×740 dp
        // screen at xxhdpi, about 1080×2220 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // The quality argument is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("Screen reached: " + main.getClass().getName() + " (splash was " + splash.getClass().getName() + ")");
        System.out.print(texts);
    }

    /**
     * Walks the tree depth-first in child order and appends each visible TextView's non-empty text
     * plus a newline; buttons and edit fields count too, being TextViews. A view that is not
     * VISIBLE is skipped together with its whole subtree, so texts under hidden containers never
     * appear.
     */
    static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
