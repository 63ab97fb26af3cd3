/*
 * Connects the gesture view to the player view. A double tap toggles playback through
 * CustomPlayerView.togglePlayback, and a single tap shows or hides the control view. The control
 * view's hideType decides whether hidden controls may come back.
 */
package app.video.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;
import com.rallarex.todolist.widget.alivideo.gesture.GestureView;

/**
 * Only single and double taps act; scrolls and the end of a touch are ignored.
 */
public class GestureListener implements GestureView.GestureCallback {
    public final CustomPlayerView playerView;

    public GestureListener(CustomPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onTouchEnd() {

    }

    @Override
    public void onDoubleTap() {
        CustomPlayerView.togglePlayback(playerView);
    }

    @Override
    public void onHorizontalScroll(float percent, float absX) {

    }

    @Override
    public void onLeftVerticalScroll(float percent, float absY) {

    }

    @Override
    public void onRightVerticalScroll(float absX, float absY) {

    }

    @Override
    public void onSingleTap() {
        // The control view is read as a RelativeLayout only for the null and visibility checks.
        // Without a control view, a single tap does nothing.
        RelativeLayout controlLayout = playerView.controlView;
        if (controlLayout != null) {
            if (controlLayout.getVisibility() != View.VISIBLE) {
                ControlView controlView = playerView.controlView;
                // A hide type of End keeps the controls gone, so a tap cannot bring them back
                // while End is set. Any other hide type shows them.
                if (controlView.hideType == ControlState.End) {
                    controlView.setVisibility(View.GONE);
                } else {
                    controlView.setVisibility(View.VISIBLE);
                }
            } else {
                ControlView controlView = playerView.controlView;
                ControlState normal = ControlState.Normal;
                // End is never overwritten here, so once set it survives a tap that hides the
                // controls.
                if (controlView.hideType != ControlState.End) {
                    controlView.hideType = normal;
                }
                // The hide listener runs before the view is set to GONE.
                ControlView.OnHideListener onHideListener = controlView.onHideListener;
                if (onHideListener != null) {
                    onHideListener.onHide();
                }
                controlView.setVisibility(View.GONE);
            }
        }
    }
}
