/*
 * Holds one entry with string id, title, color, product and start and end dates plus an int
 * allDay, and can copy itself through clone.
 */
package com.rallarex.todolist.model.poster;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class PosterCTModel implements Serializable, Cloneable {
    /**
     * allDay is an int rather than a boolean, and no range is enforced here, so the meaning of its
     * values is left to readers.
     */
    private int allDay;
    private String color;
    /**
     * Dates are kept as raw strings; no parsing and no ordering check between startDate and
     * endDate happen here.
     */
    private String endDate;
    private String id;
    private String product;
    private String startDate;
    private String title;

    public int getAllDay() {
        return allDay;
    }

    public String getColor() {
        return color;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public void setAllDay(int allDay) {
        this.allDay = allDay;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Object.clone makes a field-by-field copy, and since every field is an int or an immutable
     * String, the copy shares nothing that can change. The catch is needed only because
     * Object.clone declares the checked exception. As this class implements Cloneable,
     * Object.clone does not raise it for this type.
     */
    @NonNull
    @Override
    public PosterCTModel clone() {
        try {
            return (PosterCTModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
