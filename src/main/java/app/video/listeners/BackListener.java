/*
 * Holds the player view as the control view's back callback. FullscreenBackListener casts the
 * callback to this type to reach the player view.
 */
package app.video.listeners;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class BackListener implements ControlView.BackCallback {
    public final CustomPlayerView playerView;

    public BackListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }
}
