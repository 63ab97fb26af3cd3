package com.rallarex.todolist.ui.home.model;

/**
 * A point kept as a task's structured_location JSON. The constructor takes longitude first, as
 * text, and parses both values.
 */
public class LocationModel {

    private double longitude;
    private double latitude;

    public LocationModel(String longitude, String latitude) {
        this.longitude = Double.parseDouble(longitude);
        this.latitude = Double.parseDouble(latitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
