/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not served.
 * Only the members the app calls exist. There is no Places service here: the client answers from
 * the small place list of stubs/places.json.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.StandInPlacesClient;

/** Entry point: remembers the API key and hands out clients that answer from the place list. */
public final class Places {

    private static String sApiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        sApiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return sApiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        return new StandInPlacesClient();
    }
}
