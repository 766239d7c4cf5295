/*
 * Opens the phone dialer pre-filled with the number through an ACTION_DIAL tel: URI.
 */
package com.hyphenate.easeim.section;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallUtils {

    public static void callTel(Context context, String phone) {

        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
