package com.dratevo.lanriza.mapskit.poi;

import com.dratevo.lanriza.mapskit.MapPoint;

import java.util.List;

/**
 * Receives the places found by an IPoiSearcher (an empty list when nothing was found).
 */
public interface IPoiResultListener {
    void onMapPoisResult(List<MapPoint> maps);
}
