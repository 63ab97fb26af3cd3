/*
 * Wraps a list of CalsBean entries, each carrying a color string, a title, a uuid and a checked
 * flag. The outer object only stores and returns the list reference, while each entry keeps its
 * own state.
 */
package com.rallarex.todolist.model;

import java.util.List;

public class CalendarProModel {
    private List<CalsBean> cals;

    public List<CalsBean> getCals() {
        return cals;
    }

    public void setCals(List<CalsBean> cals) {
        this.cals = cals;
    }

    /**
     * Static nested class, so entries can be built without an outer CalendarProModel instance.
     */
    public static class CalsBean {
        /**
         * color is kept as text; the class does no parsing of it.
         */
        private String color;
        /**
         * checked starts false on a new entry.
         */
        private boolean checked;
        private String title;
        private String uuid;

        public String getColor() {
            return color;
        }

        public String getTitle() {
            return title;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
