package app.company.detail;

import app.ui.popup.TaskActionPopup;

/**
 * The action popup's listener on the company task detail screen; the popup reaches the screen
 * through the title bar handler.
 */
public final class TaskDetailListener implements TaskActionPopup.Listener {
    public final TaskDetailMenuHandler handler;

    public TaskDetailListener(TaskDetailMenuHandler handler) {
        this.handler = handler;
    }
}
