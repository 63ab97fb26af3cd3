/*
 * Moves playback forward on a click. The VideoPlayerActivity is reached through a chain of casts:
 * the control view's speed callback is cast to SpeedSelectListener, then its player view's control
 * click listener is cast to ControlClickListener. The current position is read from the activity's
 * mPlayer and the seek goes to its playerManager. If either callback is unset, a click does
 * nothing.
 */
package app.video.listeners;

import android.view.View;

import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;
import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class ForwardClickListener implements View.OnClickListener {
    public final ControlView controlView;

    public ForwardClickListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        ControlView.SpeedCallback speedCallback = controlView.speedCallback;
        if (speedCallback != null) {
            // The speed callback must be a SpeedSelectListener; any other implementation makes
            // this cast throw ClassCastException.
            CustomPlayerView.ControlClickListener onControlListener = ((SpeedSelectListener) speedCallback).playerView.controlClickListener;
            if (onControlListener != null) {
                ControlClickListener listener = (ControlClickListener) onControlListener;
                // step forward 15 seconds, not past the duration
                long position = listener.activity.mPlayer.getCurrentPosition() + 15000L;
                // For example, at 50000 with a duration of 60000, the position 65000 is clamped to
                // 60000.
                long target = position > listener.activity.playerManager.getDuration() ? listener.activity.playerManager.getDuration() : position;
                listener.activity.playerManager.seekTo(target);
            }
        }
    }
}
