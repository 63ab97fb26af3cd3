/*
 * Callback for a month-start-day choice. The day passed in is ignored, updateMonthStartDayText is
 * called on the activity, and null is returned as the result.
 */
package app.model.order;

import com.rallarex.todolist.ui.setting.PersonalizationActivity;
import kotlin.jvm.functions.Function1;

public final class PersonalizationCallback implements Function1 {
    public final PersonalizationActivity activity;

    public PersonalizationCallback(PersonalizationActivity personalizationActivity) {
        this.activity = personalizationActivity;
    }

    @Override
    public final Object invoke(Object day) {
        this.activity.updateMonthStartDayText();
        return null;
    }
}
