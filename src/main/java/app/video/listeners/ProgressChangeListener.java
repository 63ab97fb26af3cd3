/*
 * Holds the player view as the control view's progress callback. ProgressSeekListener casts the
 * callback to this type to reach the player and seek it.
 */
package app.video.listeners;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class ProgressChangeListener implements ControlView.ProgressCallback {
    public final CustomPlayerView playerView;

    public ProgressChangeListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }
}
