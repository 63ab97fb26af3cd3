/*
 * Closes the pro screen when the title bar's left button is clicked. Other title callbacks keep
 * EmptyHomeTitleListener's behaviour.
 */
package app.ui.listener;

import com.rallarex.todolist.ui.home.ProActivity;

import app.common.EmptyHomeTitleListener;

public class ProFinishListener extends EmptyHomeTitleListener {
    public final ProActivity activity;

    public ProFinishListener(final ProActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClicked() {
        this.activity.finish();
    }
}
