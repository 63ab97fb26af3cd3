package app.video.listeners;

import app.course.player.SpeedChangeListener;

import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;
import com.rallarex.todolist.widget.alivideo.SpeedView;

/**
 * Hands a speed tapped in the fullscreen speed view on as a speed picked in the speed dialog:
 * to the course player, then to the activity's speed display.
 */
public class SpeedViewListener implements SpeedView.SpeedViewCallback {
    public final CustomPlayerView playerView;

    public SpeedViewListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onSpeedClick(float speed) {
        // With no control listener set, the tap changes nothing, as with the speed button.
        if (playerView.controlClickListener != null) {
            new SpeedChangeListener((ControlClickListener) playerView.controlClickListener).onSpeedChanged(speed);
        }
    }
}
