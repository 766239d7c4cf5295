/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not served.
 * Only the members the app calls exist. There is no Places service here: the client answers from
 * the small place list of stubs/places.json.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/** Places requests. */
public interface PlacesClient {

    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
