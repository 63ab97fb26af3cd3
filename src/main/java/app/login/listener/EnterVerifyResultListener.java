/*
 * Receives tick events from the activity's ResendTimer and holds a final reference to that
 * EnterVerifyActivity.
 */
package app.login.listener;

import com.rallarex.todolist.ui.login.EnterVerifyActivity;

public class EnterVerifyResultListener implements EnterVerifyActivity.ResendTimer.TickListener {
    public final EnterVerifyActivity activity;

    public EnterVerifyResultListener(EnterVerifyActivity activity) {
        this.activity = activity;
    }
}
