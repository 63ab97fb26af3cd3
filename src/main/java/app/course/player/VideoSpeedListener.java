/*
 * Listens for speed changes from SpeedDialogFragment and holds the ControlClickListener it was
 * built with in a final field.
 */
package app.course.player;

import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.widget.dialog.SpeedDialogFragment;

public class VideoSpeedListener implements SpeedDialogFragment.OnSpeedChangeListener {
    public final ControlClickListener speedController;

    public VideoSpeedListener(ControlClickListener speedController) {
        this.speedController = speedController;
    }
}
