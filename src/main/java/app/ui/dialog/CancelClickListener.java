/*
 * Click handler that closes a ClockInContinueDialog without calling its type listener, so no
 * selection is reported.
 */
package app.ui.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final ClockInContinueDialog owner;

    public CancelClickListener(ClockInContinueDialog owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) { owner.dismiss(); }
}
