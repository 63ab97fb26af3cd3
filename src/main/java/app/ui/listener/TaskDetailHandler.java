package app.ui.listener;

import app.util.handler.BaseHandler;

/**
 * Handler that holds a TaskDetailListener for the detail screen.
 */
public class TaskDetailHandler extends BaseHandler {
    public final TaskDetailListener listener;

    public TaskDetailHandler(final TaskDetailListener listener) {
        this.listener = listener;
    }
}
