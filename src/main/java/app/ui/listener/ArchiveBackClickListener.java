/*
 * Sends a click to the archive activity's onBackPressed, so the view acts like the system back
 * key.
 */
package app.ui.listener;

import android.view.View;

import com.rallarex.todolist.ui.home.ArchiveActivity;

public final class ArchiveBackClickListener implements View.OnClickListener {
    public final ArchiveActivity activity;

    public ArchiveBackClickListener(ArchiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
