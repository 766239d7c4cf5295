// Stand-in for the EaseIMKit UI library (Hyphenate), which is not served here: the new-message
// notifier. The stand-in SDK never receives messages, so it only clears its notification.
package com.hyphenate.easeui.model;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Chat message notifications.
 */
public class EaseNotifier {
    /** Id of the chat notification in the status bar. */
    public static final int NOTIFY_ID = 341;

    private final Context context;

    public EaseNotifier(Context context) {
        this.context = context;
    }

    /** Removes the chat notification. */
    public void reset() {
        if (context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFY_ID);
        }
    }
}
