/*
 * Stand-in for the Baidu Location SDK (com.baidu.location), which is not served and ships native
 * code. Only the members the app calls exist. There is no positioning here: a fix comes from the
 * System property "stub.location" ("lat,lng"), otherwise every request fails.
 */
package com.baidu.location;

/** Request settings of a LocationClient. scanSpan below 1000 ms means a single fix per start. */
public class LocationClientOption {

    private int scanSpan;
    private boolean openGps;
    private String coorType = "gcj02";
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean ignoreKillProcess = true;

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public void setCoorType(String coorType) {
        if (coorType != null) {
            this.coorType = coorType;
        }
    }

    public String getCoorType() {
        return coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }

    public boolean isNeedLocationDescribe() {
        return needLocationDescribe;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public boolean isIgnoreKillProcess() {
        return ignoreKillProcess;
    }
}
