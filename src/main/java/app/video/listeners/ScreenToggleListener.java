/*
 * Switches the player view between small and full screen on each click. The player view is reached
 * by casting the control view's screen mode callback to ScreenModeListener, and without a callback
 * a click does nothing.
 */
package app.video.listeners;

import android.view.View;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class ScreenToggleListener implements View.OnClickListener {
    public final ControlView controlView;

    public ScreenToggleListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        ControlView.ScreenModeCallback screenModeCallback = controlView.screenModeCallback;
        if (screenModeCallback != null) {
            CustomPlayerView playerView = ((ScreenModeListener) screenModeCallback).playerView;
            ScreenMode screenMode = playerView.screenMode;
            ScreenMode small = ScreenMode.Small;
            // A mode that is neither Small nor Full, including null, is left unchanged.
            if (screenMode == small) {
                playerView.setScreenMode(ScreenMode.Full, false);
            } else if (screenMode == ScreenMode.Full) {
                playerView.setScreenMode(small, false);
            }
        }
    }
}
