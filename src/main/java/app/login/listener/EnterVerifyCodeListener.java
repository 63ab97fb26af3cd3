/*
 * Receives the input-finished callback from VerifyCodeLayout and keeps a final reference to the
 * EnterVerifyActivity it serves.
 */
package app.login.listener;

import com.rallarex.todolist.ui.login.EnterVerifyActivity;
import com.rallarex.todolist.widget.VerifyCodeLayout;

public final class EnterVerifyCodeListener implements VerifyCodeLayout.OnInputOverListener {
    public final EnterVerifyActivity activity;

    public EnterVerifyCodeListener(EnterVerifyActivity activity) {
        this.activity = activity;
    }
}
