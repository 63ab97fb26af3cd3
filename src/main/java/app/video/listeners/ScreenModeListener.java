/*
 * Holds the player view as the control view's screen mode callback. ScreenToggleListener casts the
 * callback to this type to reach the player view.
 */
package app.video.listeners;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class ScreenModeListener implements ControlView.ScreenModeCallback {
    public final CustomPlayerView playerView;

    public ScreenModeListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }
}
