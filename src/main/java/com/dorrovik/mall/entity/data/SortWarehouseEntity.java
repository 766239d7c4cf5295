/*
 * Groups WarehouseEntity entries under one country, and every field has a setter so a group can be
 * assembled in code. Unlike WarehouseEntity, this class is not Serializable.
 */
package com.dorrovik.mall.entity.data;

import java.util.List;

/**
 * The open cities of one country, grouped for the city picker.
 */
public class SortWarehouseEntity {

    private long warehouseId;
    private String countryCode;
    private String countryName;
    private List<WarehouseEntity> list;

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * Returns the stored list itself, so a caller that edits it changes this group.
     */
    public List<WarehouseEntity> getList() {
        return list;
    }

    public void setList(List<WarehouseEntity> list) {
        this.list = list;
    }
}
