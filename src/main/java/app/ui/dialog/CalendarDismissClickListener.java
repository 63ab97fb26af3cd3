/*
 * Click handler that only dismisses the CalendarChooseDialog passed to its constructor, for use on
 * a close or cancel view.
 */
package app.ui.dialog;

import android.view.View;

public final class CalendarDismissClickListener implements android.view.View.OnClickListener {
    public final CalendarChooseDialog dialog;

    public CalendarDismissClickListener(CalendarChooseDialog calendarChooseDialog) {
        this.dialog = calendarChooseDialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        this.dialog.dismiss();
    }
}
