// Stand-in for the Baidu location SDK's LocationClientOption (not served): the stand-in client gets no fix, so the options are taken and have no effect.
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeed) {
    }

    public void setIsNeedLocationDescribe(boolean isNeed) {
    }

    public void setNeedDeviceDirect(boolean isNeed) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void setIsNeedLocationPoiList(boolean isNeed) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setIsNeedAltitude(boolean isNeed) {
    }
}
