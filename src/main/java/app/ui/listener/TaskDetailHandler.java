/*
 * Handler that holds the TaskDetailListener given at construction.
 */
package app.ui.listener;

import android.os.Handler;

public class TaskDetailHandler extends Handler {
    public final TaskDetailListener listener;

    public TaskDetailHandler(final TaskDetailListener listener) {
        this.listener = listener;
    }
}
