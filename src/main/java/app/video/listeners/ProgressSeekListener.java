/*
 * Drives seeking from the control view's seek bar. While the user drags, the time label follows
 * the thumb and the control view's seeking flag stays set. On release, the player view's render
 * player seeks to the bar's progress and starts, and the control view is put in the playing state.
 * Handler message 0 is removed when a drag starts and posted again with a 5000 ms delay when it
 * ends.
 */
package app.video.listeners;

import android.widget.SeekBar;

import com.aliyun.player.IPlayer;
import com.rallarex.todolist.widget.alivideo.AliyunRenderView;
import com.rallarex.todolist.widget.alivideo.ControlView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;

import app.util.CommonUtils;

import java.util.Objects;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ControlView controlView;

    public ProgressSeekListener(ControlView controlView) {
        this.controlView = controlView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code leaves the label alone; only user drags update it.
        if (fromUser) {
            controlView.timeView.setText(CommonUtils.formatDuration(progress));
            ControlView.ProgressCallback progressCallback = controlView.progressCallback;
            if (progressCallback != null) {
                Objects.requireNonNull((ProgressChangeListener) progressCallback);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The seeking flag stays true for the whole drag and is cleared in onStopTrackingTouch.
        controlView.seeking = true;
        controlView.handler.removeMessages(0);
        ControlView.ProgressCallback progressCallback = this.controlView.progressCallback;
        if (progressCallback != null) {
            seekBar.getProgress();
            CustomPlayerView playerView = ((ProgressChangeListener) progressCallback).playerView;
            int seekState = CustomPlayerView.DEFAULT_POSITION;
            Objects.requireNonNull(playerView);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Without a progress callback no seek happens, but the flag and the handler message are
        // still reset at the end.
        ControlView.ProgressCallback progressCallback = this.controlView.progressCallback;
        if (progressCallback != null) {
            int progress = seekBar.getProgress();
            ProgressChangeListener listener = (ProgressChangeListener) progressCallback;
            ControlView playerControlView = listener.playerView.controlView;
            if (playerControlView != null) {
                // The control view's position moves to the released value before the player seeks.
                playerControlView.setVideoPosition(progress);
            }
            Objects.requireNonNull(listener.playerView);
            CustomPlayerView playerView = listener.playerView;
            AliyunRenderView renderView = playerView.renderView;
            if (renderView != null) {
                // The int progress is passed on unchanged as the seek position. The bar's range
                // must therefore use the player's position units, the same units formatDuration
                // reads for the label.
                long position = progress;
                IPlayer.SeekMode mode = IPlayer.SeekMode.Accurate;
                IPlayer player = renderView.player;
                if (player != null) {
                    player.seekTo(position, mode);
                }
                // start is called after every seek, so releasing the bar resumes playback even if
                // the video was paused before the drag.
                IPlayer resumePlayer = playerView.renderView.player;
                if (resumePlayer != null) {
                    resumePlayer.start();
                }
                ControlView stateControlView = playerView.controlView;
                if (stateControlView != null) {
                    stateControlView.setPlayState(ControlView.PlayState.Playing);
                }
            }
            listener.playerView.controlView.setPlayState(ControlView.PlayState.Playing);
        }
        controlView.seeking = false;
        // Removing the message before posting it again leaves at most one message 0 pending.
        controlView.handler.removeMessages(0);
        this.controlView.handler.sendEmptyMessageDelayed(0, 5000L);
    }
}
