/*
 * Stand-in for the Baidu Search SDK (com.baidu.mapapi.search), which is not served and needs the
 * Baidu servers. Only the members the app calls exist. Searches answer from the small place list
 * of stubs/places.json (StandInPlaces), through their listener, on the main thread.
 */
package com.baidu.mapapi.search.core;

/** Base of all search results: the error code (NO_ERROR when the search succeeded). */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
