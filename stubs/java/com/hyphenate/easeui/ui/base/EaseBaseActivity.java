// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: base activity of
// the kit's screens, with status-bar helpers.
package com.hyphenate.easeui.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/**
 * AppCompatActivity with status-bar colour and icon helpers.
 */
public class EaseBaseActivity extends AppCompatActivity {

    /**
     * Lets the content view fit the system windows (or not), colours the status bar with colorId,
     * and picks light status-bar icons when isDark (the colour is dark) or dark icons otherwise.
     * Call after setContentView.
     */
    public void setFitSystemForTheme(boolean fitSystemForTheme, @ColorRes int colorId, boolean isDark) {
        ViewGroup content = findViewById(android.R.id.content);
        View root = content == null ? null : content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemForTheme);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, colorId));
        setStatusBarIconsLight(isDark);
    }

    /** Light (white) status-bar icons when light is true, dark icons otherwise. */
    protected void setStatusBarIconsLight(boolean light) {
        Window window = getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!light);
    }
}
