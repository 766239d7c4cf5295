package com.dratevo.lanriza.mapskit.district;

import com.dratevo.lanriza.mapskit.LbsPoint;

import java.util.List;

/**
 * Receives the result of an administrative-district search.
 */
public interface IDistrictResultListener {

    /**
     * @param center     centre of the district, or null when it was not found
     * @param boundaries outline rings of the district (each a list of points); empty when not
     *                   found or not available from the provider
     */
    void onDistrictResult(LbsPoint center, List<List<LbsPoint>> boundaries);
}
