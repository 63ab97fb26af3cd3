/*
 * Confirm handler for ClockInContinueDialog. It reports the selected type value and the selected
 * date's millis when a type listener is set, then always dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

public class ContinueTypeConfirmListener implements View.OnClickListener{

    public final ClockInContinueDialog owner;

    public ContinueTypeConfirmListener(ClockInContinueDialog owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        // The dialog closes even without a listener; the choice is then simply dropped.
        if (owner.typeListener != null) {
            // Pass back the selected type and the selected date
            owner.typeListener.onTypeChosen(owner.typeValues[owner.selectedIndex],
                    owner.selectedDate.getTimeInMillis());
        }
        owner.dismiss();
    }
}
