/*
 * Holds one place result with a name, addresses, a location and a Geometry. getAddress turns an
 * address of any Object type into a string.
 */
package com.rallarex.todolist.model;

import android.text.TextUtils;

public class PoisBean {
    /**
     * Typed Object so it can hold whatever setAddress was given; only getAddress turns it into
     * text.
     */
    private Object address;
    private String formatted_address;
    private Geometry geometry;
    private String location;
    private String name;

    /**
     * Returns "" for null and for any value whose toString is "[]", such as an empty list. A list
     * holding a and b yields "[a, b]" unchanged, and a String comes back as itself.
     */
    public String getAddress() {
        if (address == null) {
            return "";
        }
        String data = address.toString();
        if (TextUtils.equals("[]", data)) {
            return "";//去除空数组的情况
        }
        return data;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public void setFormatted_address(String formatted_address) {
        this.formatted_address = formatted_address;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

}
