// Stand-in for the Baidu location SDK's BDLocation (not served): a location fix and what is known about its place; the stand-in client makes none.
package com.baidu.location;

import java.util.List;

public class BDLocation {

    private double latitude;
    private double longitude;
    private String country;
    private String countryCode;
    private String city;
    private int locationWhere;
    private String locationDescribe;
    private List<Poi> poiList;
    private PoiRegion poiRegion;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCity() {
        return city;
    }

    public int getLocationWhere() {
        return locationWhere;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public PoiRegion getPoiRegion() {
        return poiRegion;
    }
}
