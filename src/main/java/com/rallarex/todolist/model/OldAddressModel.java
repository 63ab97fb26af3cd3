/*
 * The outer class has no fields of its own. Its data lives in the static nested ResultsBean, which
 * holds an address, a name and a LocationBean with lat and lng. Because they are static, both
 * nested classes can be created without an outer instance. Coordinates are doubles that default to
 * 0.0, so a LocationBean that was never filled reports 0, 0 rather than null, while an unset
 * location field is null.
 */
package com.rallarex.todolist.model;

/**
 * The older form of a saved place, still found in search history written by earlier versions.
 */
public class OldAddressModel {

    public static class ResultsBean {
        private String address;
        private LocationBean location;
        private String name;

        public String getAddress() {
            return address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class LocationBean {
            private double lat;
            private double lng;

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
