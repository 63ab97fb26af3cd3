/*
 * On click, toggles playback of the player view. The player view is found by casting the control
 * view's speed callback to SpeedSelectListener. If no speed callback is set, nothing happens.
 */
package app.video.listeners;

import android.view.View;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class RetryClickListener implements View.OnClickListener {
    public final ControlView controlView;

    public RetryClickListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        ControlView.SpeedCallback speedCallback = controlView.speedCallback;
        if (speedCallback != null) {
            CustomPlayerView.togglePlayback(((SpeedSelectListener) speedCallback).playerView);
        }
    }
}
