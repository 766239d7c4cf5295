// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the kit's entry
// singleton, giving the configuration and the notifier.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.easeui.manager.EaseConfigsManager;
import com.hyphenate.easeui.model.EaseNotifier;

/**
 * EaseIMKit entry point.
 */
public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private final EaseConfigsManager configsManager = new EaseConfigsManager();
    private Context appContext;
    private EaseNotifier notifier;

    private EaseIM() {
    }

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    /** Remembers the application context (used by the notifier). */
    public synchronized EaseIM init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        return this;
    }

    public EaseConfigsManager getConfigsManager() {
        return configsManager;
    }

    public synchronized EaseNotifier getNotifier() {
        if (notifier == null) {
            notifier = new EaseNotifier(appContext);
        }
        return notifier;
    }
}
