/*
 * Holds one habit icon choice for a picker: an icon URL, a habit name, a color string and a
 * selected flag.
 */
package com.rallarex.todolist.model.clockin;

public class HabitIconModel {

    private String iconUrl;
    private String habitName;
    private String habitColor;
    private boolean isSelected;

    /**
     * Leaves every string null and isSelected false.
     */
    public HabitIconModel() {
    }

    public String getHabitColor() {
        return habitColor;
    }

    public String getHabitName() {
        return habitName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setHabitColor(String habitColor) {
        this.habitColor = habitColor;
    }

    public void setHabitName(String habitName) {
        this.habitName = habitName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Sets only the URL and name; habitColor stays null and isSelected false until their setters
     * run.
     */
    public HabitIconModel(String iconUrl, String habitName) {
        this.iconUrl = iconUrl;
        this.habitName = habitName;
    }
}
