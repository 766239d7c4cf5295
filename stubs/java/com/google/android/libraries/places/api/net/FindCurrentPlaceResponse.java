/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not served.
 * Only the members the app calls exist. There is no Places service here: the client answers from
 * the small place list of stubs/places.json.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Candidate places for the device position. */
public final class FindCurrentPlaceResponse {

    private final List<PlaceLikelihood> placeLikelihoods;

    private FindCurrentPlaceResponse(List<PlaceLikelihood> placeLikelihoods) {
        this.placeLikelihoods = placeLikelihoods;
    }

    public static FindCurrentPlaceResponse newInstance(List<PlaceLikelihood> placeLikelihoods) {
        return new FindCurrentPlaceResponse(placeLikelihoods == null
                ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(placeLikelihoods)));
    }

    public List<PlaceLikelihood> getPlaceLikelihoods() {
        return placeLikelihoods;
    }
}
