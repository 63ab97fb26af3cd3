/*
 * Handles the left title button on the quick-cleaning screen by returning RESULT_OK and closing.
 */
package app.ui.listener;

import android.app.Activity;

import com.rallarex.todolist.ui.home.QuickCleaningActivity;

import app.common.EmptyHomeTitleListener;

public class QuickCleaningListener extends EmptyHomeTitleListener {
    public final QuickCleaningActivity activity;

    @Override
    public void onLeftClicked() {
        // The result is set before finish() so that it reaches the calling activity.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }

    public QuickCleaningListener(final QuickCleaningActivity activity) {
        this.activity = activity;
    }
}
