package com.dratevo.lanriza.mapskit.district;

/**
 * Administrative-district search (outline of a city or district) of one map provider.
 */
public interface IDistrictSearcher {

    /** The provider's map object (IMaper.getMap()); may be used to draw the outline. */
    void setMap(Object map);

    /**
     * Looks up districtName inside dataCity. subDistrict asks for child districts where the
     * provider supports it. The listener is always called once.
     */
    void searchDistrict(String districtName, String dataCity, boolean subDistrict, IDistrictResultListener listener);
}
