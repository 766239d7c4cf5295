/*
 * Stand-in for the Google Places SDK (com.google.android.libraries.places), which is not served.
 * Only the members the app calls exist. There is no Places service here: answers come from the
 * small place list of stubs/places.json (com.baidu.mapapi.search.StandInPlaces) and the device
 * location setting.
 */
package com.google.android.libraries.places.api.net;

import com.baidu.mapapi.search.StandInPlaces;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import java.util.ArrayList;
import java.util.List;

/**
 * The client handed out by Places.createClient. findCurrentPlace answers the known places within
 * NEAR_METERS of the device location (the System property "stub.location" = "lat,lng", as the
 * location stand-ins read it), nearest first, each with a likelihood falling from 1 at the point
 * to 0 at NEAR_METERS. Without a device location the request fails.
 */
public final class StandInPlacesClient implements PlacesClient {

    public static final double NEAR_METERS = 1000;

    private static ApiException unavailable() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED,
                "Places service is not available (stand-in)"));
    }

    @Override
    public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
        double[] at = deviceLocation();
        if (at == null) {
            return Tasks.forException(unavailable());
        }
        List<PlaceLikelihood> likelihoods = new ArrayList<>();
        for (StandInPlaces.Place p : StandInPlaces.near(at[0], at[1], NEAR_METERS)) {
            Place place = new Place(p.uid, p.name, p.address, new LatLng(p.lat, p.lng));
            likelihoods.add(new PlaceLikelihood(place, 1 - p.metersTo(at[0], at[1]) / NEAR_METERS));
        }
        return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
    }

    private static double[] deviceLocation() {
        String value = System.getProperty("stub.location");
        if (value == null || value.split(",").length != 2) {
            return null;
        }
        try {
            String[] parts = value.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
