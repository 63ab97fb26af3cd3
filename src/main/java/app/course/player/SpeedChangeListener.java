/*
 * Receives the speed picked in the speed dialog and applies it to the course player and to the
 * activity's speed display.
 */
package app.course.player;

import app.ui.dialog.SpeedPickerDialog;

import com.aliyun.player.IPlayer;
import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;

public class SpeedChangeListener implements SpeedPickerDialog.OnSpeedChangeListener {
    public final ControlClickListener host;

    public SpeedChangeListener(ControlClickListener host) {
        this.host = host;
    }

    @Override
    public void onSpeedChanged(float speed) {
        CoursePlayerManager playerManager = host.activity.playerManager;
        IPlayer player = playerManager.player;
        // With no player the new speed is not stored, so the call below re-applies the previously
        // stored speed to the activity.
        if (player != null) {
            playerManager.playbackSpeed = speed;
            player.setSpeed(speed);
        }
        VideoPlayerActivity activity = host.activity;
        activity.applyPlaySpeed(activity.playerManager.playbackSpeed);
    }
}
