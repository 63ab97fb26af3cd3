/*
 * Wraps a map of String keys to untyped values, so callers cast each value they read; the getter
 * returns the map itself.
 */
package com.rallarex.todolist.model;

import java.util.HashMap;

public class Geometry {
    private HashMap<String, Object> location;

    public HashMap<String, Object> getLocation() {
        return location;
    }

    public void setLocation(HashMap<String, Object> location) {
        this.location = location;
    }
}
