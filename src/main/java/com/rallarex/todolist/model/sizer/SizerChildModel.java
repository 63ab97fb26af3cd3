/*
 * Describes one filter condition as a type string plus a SizerInfoModel carrying its parameters,
 * and maps each type string to the string resource shown for it. The CHILD_TYPE constants hold the
 * same strings that getChildTypeName switches on, so a value stored in childType can be passed
 * straight to that method. The mapping is static and reads no instance state.
 */
package com.rallarex.todolist.model.sizer;

import androidx.annotation.StringRes;
import com.rallarex.todolist.R;

public class SizerChildModel {
    /**
     * Each constant value appears as exactly one case label in getChildTypeName; a new type needs
     * both a constant and a case, or the method returns 0 for it.
     */
    public static final String CHILD_TYPE_DURING = "during";
    public static final String CHILD_TYPE_FINISHED = "finished";
    public static final String CHILD_TYPE_HASDATE = "hasDate";
    public static final String CHILD_TYPE_HASLABEL = "hasLabel";
    public static final String CHILD_TYPE_HAS_FILE = "hasFile";
    public static final String CHILD_TYPE_HAS_LOCATION = "hasLocation";
    public static final String CHILD_TYPE_HAS_TOMATO = "hasTomato";
    public static final String CHILD_TYPE_IDS = "ids";
    public static final String CHILD_TYPE_INCLUDE_TODAY = "include_today";
    public static final String CHILD_TYPE_IS_MARK = "isMark";
    public static final String CHILD_TYPE_LABEL_PART_MATCH = "labelPartMatch";
    public static final String CHILD_TYPE_NODATE = "noDate";
    public static final String CHILD_TYPE_NOLABEL = "noLabel";
    public static final String CHILD_TYPE_NOT_MARK = "notMark";
    public static final String CHILD_TYPE_NO_FILE = "noFile";
    public static final String CHILD_TYPE_NO_LOCATION = "noLocation";
    public static final String CHILD_TYPE_NO_TOMATO = "noTomato";
    public static final String CHILD_TYPE_OFF_SET_DAYS = "offsetDays";
    public static final String CHILD_TYPE_TEXT = "text";
    public static final String CHILD_TYPE_TODAY = "today";
    public static final String CHILD_TYPE_UNFINISHED = "unfinished";
    /**
     * Expected to be one of the CHILD_TYPE values; the setter does not check that.
     */
    private String childType;
    /**
     * Holds the condition's parameters; this class stores it as given and does not check it
     * against childType.
     */
    private SizerInfoModel info;

    // Maps a child type to its string resource; "during" and "offsetDays" use an alternate text when i == 1
    @StringRes
    public static int getChildTypeName(String childType, int i) {
        // Switching on a String compares with equals, so matching is case-sensitive, and a null
        // childType throws NullPointerException before any case is tried.
        switch (childType) {
            case "include_today" :
                return R.string.filter_include_today;
            case "during" :
                // Only the value 1 picks the created-date text; any other i, e.g. 0 or 2, falls
                // through to the due-date text.
                if (i == 1) {
                    return R.string.filter_created_during;
                }
                return R.string.filter_due_during;
            case "noLocation" :
                return R.string.filter_no_location;
            case "isMark" :
                return R.string.filter_is_marked;
            case "noDate" :
                return R.string.filter_no_date;
            case "noFile" :
                return R.string.filter_no_file;
            case "finished" :
                return R.string.finished_title;
            case "offsetDays" :
                // Same rule as during: ("offsetDays", 1) gives filter_created_in_days, while
                // ("offsetDays", 0) gives filter_due_in_days.
                if (i == 1) {
                    return R.string.filter_created_in_days;
                }
                return R.string.filter_due_in_days;
            case "hasTomato" :
                return R.string.filter_has_tomato;
            case "ids" :
                return R.string.filter_in_lists;
            case "text" :
                return R.string.filter_text;
            case "today" :
                return R.string.filter_today;
            case "hasLabel" :
                return R.string.filter_has_label;
            case "hasLocation" :
                return R.string.filter_has_location;
            case "noTomato" :
                return R.string.filter_no_tomato;
            case "hasDate" :
                return R.string.filter_has_date;
            case "hasFile" :
                return R.string.filter_has_file;
            case "unfinished" :
                return R.string.filter_unfinished;
            case "labelPartMatch" :
                return R.string.filter_label_match;
            case "noLabel" :
                return R.string.filter_no_label;
            case "notMark" :
                return R.string.filter_not_marked;
            // Unknown types give 0, which is not a valid resource id, so callers must check for 0
            // before looking the text up.
            default :
                return 0;
        }
    }

    public String getChildType() {
        return this.childType;
    }

    public SizerInfoModel getInfo() {
        return this.info;
    }

    public void setChildType(String childType) {
        this.childType = childType;
    }

    public void setInfo(SizerInfoModel sizerInfoModel) {
        this.info = sizerInfoModel;
    }
}
