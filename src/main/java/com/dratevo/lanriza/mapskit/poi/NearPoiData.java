package com.dratevo.lanriza.mapskit.poi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Backend answer of the place searches (/common/map/getCommonMapTextSearch,
 * /common/map/getNearbyDetailSearch). mapApi names the provider the backend used ("google" or
 * "baidu"); results are that provider's raw place objects (Gson maps, to be re-read as
 * GoogleNearPoiData or BaiduNearPoiData). cityCode / countryCode describe the searched area.
 */
public class NearPoiData implements Serializable {

    private String mapApi;
    private String status;
    private List<Object> results;
    private String cityCode;
    private String countryCode;

    /** Never null; "" when the backend did not say. */
    public String getMapApi() {
        return mapApi == null ? "" : mapApi;
    }

    public void setMapApi(String mapApi) {
        this.mapApi = mapApi;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** Never null. */
    public List<Object> getResults() {
        if (results == null) {
            results = new ArrayList<>();
        }
        return results;
    }

    public void setResults(List<Object> results) {
        this.results = results;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
