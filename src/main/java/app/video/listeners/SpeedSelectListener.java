/*
 * Holds the player view as the control view's speed callback. The retry, forward, rewind and speed
 * buttons cast the callback to this type to reach the player view.
 */
package app.video.listeners;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class SpeedSelectListener implements ControlView.SpeedCallback {
    public final CustomPlayerView playerView;

    public SpeedSelectListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }
}
