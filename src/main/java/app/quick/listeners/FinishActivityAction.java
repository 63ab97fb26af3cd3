package app.quick.listeners;

import android.app.Activity;

import app.common.EmptyHomeTitleListener;

import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;

/**
 * Title listener for the quick-clean page.
 * A left click finishes the activity.
 *
 * @see EmptyHomeTitleListener
 */
public class FinishActivityAction extends EmptyHomeTitleListener {

    /**
     * The QuickCleaningActivity1 instance whose {@link android.app.Activity#finish()}
     * gets called.
     */
    public final QuickCleaningActivity1 activity;

    /**
     * The action finishes the activity defined in {@link #activity}.
     */
    public FinishActivityAction(QuickCleaningActivity1 activity) {
        super();
        this.activity = activity;
    }

    /**
     * Calls {@link Activity#setResult(int)} with result code
     * {@link Activity#RESULT_OK} and {@link Activity#finish()}.
     */
    @Override
    public void onLeftClicked() {
        // RESULT_OK is set before finish so the caller receives it in its result callback.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
