/*
 * Rebuilds the RepeatDialog's calendar summary whenever a switch toggles.
 */
package app.ui.dialog;

import android.widget.CompoundButton;

public final class RepeatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final RepeatDialog owner;

    public RepeatSwitchListener(RepeatDialog owner) {
        this.owner = owner;
    }

    @Override public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is ignored; the summary is rebuilt from the dialog's calendarView and
        // lastDayCheck.
        owner.buildCalendarSummary(owner.calendarView, owner.lastDayCheck);
    }
}
