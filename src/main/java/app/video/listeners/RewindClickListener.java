/*
 * Moves playback back on a click. The VideoPlayerActivity is reached through the same casts as the
 * forward button: the speed callback as SpeedSelectListener, then the player view's control click
 * listener as ControlClickListener. The current position comes from mPlayer and the seek goes to
 * playerManager.
 */
package app.video.listeners;

import android.view.View;

import com.rallarex.todolist.ui.moment.ControlClickListener;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;
import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class RewindClickListener implements View.OnClickListener {
    public final ControlView controlView;

    public RewindClickListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        ControlView.SpeedCallback speedCallback = controlView.speedCallback;
        if (speedCallback != null) {
            CustomPlayerView.ControlClickListener onControlListener = ((SpeedSelectListener) speedCallback).playerView.controlClickListener;
            if (onControlListener != null) {
                ControlClickListener listener = (ControlClickListener) onControlListener;
                // step back 15 seconds, not before the start
                long position = listener.activity.mPlayer.getCurrentPosition() - 15000L;
                // For example, at 9000 the position 9000 - 15000 = -6000 is clamped to 0.
                long target = position < 0L ? 0L : position;
                listener.activity.playerManager.seekTo(target);
            }
        }
    }
}
