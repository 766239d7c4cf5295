/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not served.
 * Only the members the app calls exist. There is no Places service here: every request fails.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The client handed out by Places.createClient: every request is an already failed Task. */
public final class StandInPlacesClient implements PlacesClient {

    private static ApiException unavailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Places service is not available (stand-in)"));
    }

    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        return Tasks.forException(unavailable());
    }
}
