package com.dratevo.lanriza.mapskit.suggestion;

/**
 * Keyword place search of one map provider.
 */
public interface ISuggestionSearcher {

    /**
     * Looks up places matching keyWord, limited to area (a city name) where the provider
     * supports it. The callback is always called once.
     */
    void requestSuggestion(String area, String keyWord, ISuggestionResultListener callback);

    void release();
}
