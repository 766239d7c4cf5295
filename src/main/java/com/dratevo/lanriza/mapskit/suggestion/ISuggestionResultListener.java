package com.dratevo.lanriza.mapskit.suggestion;

import com.dratevo.lanriza.mapskit.MapPoint;

import java.util.List;

/**
 * Receives the places matching a keyword (an empty list when nothing matched).
 */
public interface ISuggestionResultListener {
    void onGetSuggestionResult(List<MapPoint> mapPoints);
}
