/*
 * Handles the control view's back button. In full screen it returns the player view to small mode;
 * in small mode it finishes the activity that hosts the player view. The player view is reached by
 * casting the control view's back callback to BackListener, and with no callback set a click does
 * nothing.
 */
package app.video.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

public class FullscreenBackListener implements View.OnClickListener {
    public final ControlView controlView;

    public FullscreenBackListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onClick(View view) {
        ControlView.BackCallback backCallback = controlView.backCallback;
        if (backCallback != null) {
            BackListener backListener = (BackListener) backCallback;
            CustomPlayerView playerView = backListener.playerView;
            ScreenMode screenMode = playerView.screenMode;
            if (screenMode == ScreenMode.Full) {
                playerView.setScreenMode(ScreenMode.Small, false);
            } else if (screenMode == ScreenMode.Small) {
                // leaving the small screen closes the hosting activity
                Context context = playerView.getContext();
                // If the view's context is not an Activity, as with a context wrapper, nothing is
                // closed and the click has no effect.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
            ScreenMode currentMode = backListener.playerView.screenMode;
        }
    }
}
