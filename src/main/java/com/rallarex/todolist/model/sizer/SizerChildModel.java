package com.rallarex.todolist.model.sizer;

import androidx.annotation.StringRes;

/**
 * One filter condition: a childType from the constants below, plus the arguments in info.
 */
public class SizerChildModel {
    /**
     * These values are matched case-sensitively by the string labels in getChildTypeName. Mixed
     * styles such as "include_today" and "offsetDays" must be kept exactly.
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
    private String childType;
    private SizerInfoModel info;

    // Maps a child type to its string resource; "during" and "offsetDays" use an alternate text when i == 1
    @StringRes
    public static int getChildTypeName(String childType, int i) {
        // A String switch on a null childType throws NullPointerException. The case labels are
        // literals, not the constants above, so changing a constant's value without its label
        // drops that type to the default. Values must match exactly, including case.
        switch (childType) {
            case "include_today" :
                return 2131820664;
            case "during" :
                // Only i == 1 picks the alternate resource. Any other value, 0 or 2 alike, falls
                // through to the default one.
                if (i == 1) {
                    return 2131820657;
                }
                return 2131820666;
            case "noLocation" :
                return 2131821101;
            case "isMark" :
                return 2131820767;
            case "noDate" :
                return 2131821098;
            case "noFile" :
                return 2131821099;
            case "finished" :
                return 2131820719;
            case "offsetDays" :
                if (i == 1) {
                    return 2131820656;
                }
                return 2131820665;
            case "hasTomato" :
                return 2131820746;
            case "ids" :
                return 2131820747;
            case "text" :
                return 2131820740;
            case "today" :
                return 2131820654;
            case "hasLabel" :
                return 2131820743;
            case "hasLocation" :
                return 2131820744;
            case "noTomato" :
                return 2131821102;
            case "hasDate" :
                return 2131820741;
            case "hasFile" :
                return 2131820742;
            case "unfinished" :
                return 2131821097;
            case "labelPartMatch" :
                return 2131820745;
            case "noLabel" :
                return 2131821100;
            case "notMark" :
                return 2131821105;
            // An unknown type yields 0, which is not a valid resource id. Callers must test for 0
            // before resolving text.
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
