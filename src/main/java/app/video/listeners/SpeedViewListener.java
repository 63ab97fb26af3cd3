package app.video.listeners;

import app.course.player.CoursePlayerManager;

import com.aliyun.player.IPlayer;
import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;
import com.rallarex.todolist.widget.alivideo.SpeedView;

/**
 * Hands a speed tapped in the fullscreen speed view to the course player, then refreshes the
 * activity's speed display, as the speed dialogs do.
 */
public class SpeedViewListener implements SpeedView.SpeedViewCallback {
    public final CustomPlayerView playerView;

    public SpeedViewListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onSpeedClick(float speed) {
        // The player view's manager is the CoursePlayerManager singleton the speed view reads.
        CoursePlayerManager playerManager = playerView.playerManager;
        IPlayer player = playerManager.player;
        if (player != null) {
            playerManager.playbackSpeed = speed;
            player.setSpeed(speed);
        }
        // With no control listener set, only the player changes.
        if (playerView.controlClickListener != null) {
            ControlClickListener host = (ControlClickListener) playerView.controlClickListener;
            host.activity.applyPlaySpeed(playerManager.playbackSpeed);
        }
    }
}
