/*
 * Stand-in for the HappyBubble library (com.xujiaji.happybubble, not served by the registry).
 * The app only declares a field of this type; this is a plain Dialog.
 */
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;

/** Popup dialog pointing at a view (here: a plain dialog). */
public class BubbleDialog extends Dialog {

    public BubbleDialog(Context context) {
        super(context);
    }
}
