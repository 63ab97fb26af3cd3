/*
 * Holds an id and a list of child HomeOrderId entries, forming a tree. getId and setId work on
 * uuid, while getListingId and setListingId return and replace the child list itself, not an id.
 */
package com.rallarex.todolist.ui.home.model;

import java.util.ArrayList;

public class HomeOrderId {

    private String                  uuid;
    private ArrayList<HomeOrderId>  listings;

    public HomeOrderId(String uuid, ArrayList<HomeOrderId> listings) {
        this.uuid = uuid;
        this.listings = listings;
    }

    public String getId() {
        return uuid;
    }

    public ArrayList<HomeOrderId> getListingId() {
        return listings;
    }

    public void setId(String uuid) {
        this.uuid = uuid;
    }

    public void setListingId(ArrayList<HomeOrderId> listings) {
        this.listings = listings;
    }

}
