package com.dratevo.lanriza.mapskit.poi;

/**
 * Nearby-place search of one map provider. M is the map wrapper the searcher may draw on.
 */
public interface IPoiSearcher<M> {

    void setMap(M map);

    /**
     * Searches places within radius metres of (lat, lon).
     *
     * @param types    place types to keep (provider specific; Google type names)
     * @param isGeoPoi true to put the reverse-geocoded address of the point itself first
     * @param callback always called once, with an empty list when nothing was found
     */
    void searchPois(double lat, double lon, int radius, String[] types, boolean isGeoPoi, IPoiResultListener callback);

    void release();
}
