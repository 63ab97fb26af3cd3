package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.RecycleBinDetailTaskActivity;

/**
 * Cancel of the recycle-bin time picker: closes it without handing over a time.
 */
public final class RecycleBinClickListener implements View.OnClickListener {
    private final RecycleBinDetailTaskActivity activity;

    public RecycleBinClickListener(RecycleBinDetailTaskActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the time picker the activity already holds; this listener keeps no picker of its
     * own.
     */
    @Override 
    public final void onClick(View v) { activity.timePicker.dismiss(); }
}
