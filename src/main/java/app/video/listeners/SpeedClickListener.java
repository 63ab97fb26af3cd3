/*
 * Handles the speed button. When the control view's speedViewShown flag is false, it opens a speed
 * picker dialog kept on the VideoPlayerActivity. That activity is found by casting the speed
 * callback to SpeedSelectListener and the player view's control click listener to
 * ControlClickListener. When the flag is true, it animates the player view's SpeedView in and
 * marks the current speed there. Without a speed callback nothing happens.
 */
package app.video.listeners;

import app.course.player.CoursePlayerManager;
import app.course.player.SpeedChangeListener;
import app.course.player.VideoSpeedListener;
import app.ui.dialog.SpeedPickerDialog;

import android.view.View;

import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;
import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;
import com.rallarex.todolist.widget.alivideo.SpeedView;
import com.rallarex.todolist.widget.dialog.SpeedDialogFragment;

public class SpeedClickListener implements View.OnClickListener {
    public final ControlView controlView;

    public SpeedClickListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        ControlView.SpeedCallback speedCallback = controlView.speedCallback;
        if (speedCallback != null) {
            boolean speedViewShown = controlView.speedViewShown;
            SpeedSelectListener speedSelectListener = (SpeedSelectListener) speedCallback;
            if (!speedViewShown) {
                CustomPlayerView.ControlClickListener onControlListener = speedSelectListener.playerView.controlClickListener;
                // Without a control click listener, the dialog path does nothing.
                if (onControlListener != null) {
                    ControlClickListener listener = (ControlClickListener) onControlListener;
                    if (speedViewShown) {
                        VideoPlayerActivity activity = listener.activity;
                        if (activity.speedDialog == null) {
                            activity.speedDialog = new SpeedDialogFragment();
                            listener.activity.speedDialog.speedListener = new VideoSpeedListener(listener);
                        }
                        VideoPlayerActivity showActivity = listener.activity;
                        showActivity.speedDialog.show(showActivity.getSupportFragmentManager(), "d");
                        VideoPlayerActivity speedActivity = listener.activity;
                        speedActivity.speedDialog.setSpeed(speedActivity.playerManager.playbackSpeed);
                    } else {
                        VideoPlayerActivity activity = listener.activity;
                        // The picker dialog is created once and kept in the activity's shareDialog
                        // field. Its choose listener, a SpeedChangeListener around the control
                        // click listener, is attached only when the dialog is created.
                        if (activity.shareDialog == null) {
                            activity.shareDialog = new SpeedPickerDialog(listener.activity);
                            VideoPlayerActivity initActivity = listener.activity;
                            initActivity.shareDialog.setSpeed(initActivity.playerManager.playbackSpeed);
                            listener.activity.shareDialog.setOnChooseListener(new SpeedChangeListener(listener));
                        }
                        VideoPlayerActivity showActivity = listener.activity;
                        // The speed is set again on every click, so a reused dialog shows the
                        // current playback speed and not the speed from when it was created.
                        showActivity.shareDialog.setSpeed(showActivity.playerManager.playbackSpeed);
                        listener.activity.shareDialog.show();
                    }
                }
            } else {
                SpeedView speedView = speedSelectListener.playerView.speedView;
                // Starts the speed view's show animation on its content view.
                speedView.contentView.startAnimation(speedView.showAnimation);
                speedView.getContext();
                // This path takes the speed from the CoursePlayerManager instance, not from the
                // activity's player manager.
                speedView.setChooseValue(CoursePlayerManager.getInstance().playbackSpeed);
            }
        }
    }
}
