package app.video.listeners;

import com.rallarex.todolist.widget.alivideo.CustomPlayerView;
import com.rallarex.todolist.widget.alivideo.SpeedView;

/**
 * Holds only the player view; it adds no speed view behaviour here.
 */
public class SpeedViewListener implements SpeedView.SpeedViewCallback {
    public final CustomPlayerView playerView;

    public SpeedViewListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }
}
