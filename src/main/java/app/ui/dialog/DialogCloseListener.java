/*
 * Click listener that dismisses the CalendarChooseDialog it was built with and does nothing else.
 */
package app.ui.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final CalendarChooseDialog dialog;

    public DialogCloseListener(CalendarChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
