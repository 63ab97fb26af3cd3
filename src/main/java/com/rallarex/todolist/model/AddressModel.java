/*
 * Holds two PoisBean lists and a status string, and its getters and setters store and return those
 * references unchanged.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class AddressModel {
    /**
     * candidates and pois share the PoisBean element type but are set separately, and either may
     * be null.
     */
    private List<PoisBean> candidates;
    private List<PoisBean> pois;
    private String status;

    public List<PoisBean> getCandidates() {
        return candidates;
    }

    public List<PoisBean> getPois() {
        return pois;
    }

    public String getStatus() {
        return status;
    }

    public void setCandidates(List<PoisBean> candidates) {
        this.candidates = candidates;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
