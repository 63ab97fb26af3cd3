/*
 * Overlay of player controls, built in code. The top bar holds back and the title; the bottom bar
 * holds play state, rewind, forward, elapsed time, seek bar, duration, speed and screen mode, and
 * each click goes to a listener object given this view. The owner pushes state in through the
 * setters and updateAllViews. Making the view visible posts a delayed hide message to the
 * main-thread handler, which calls onHideListener and hides the view unless a seek is in progress.
 * Every visibility change cancels any pending hide first.
 */
package com.rallarex.todolist.widget.alivideo;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.player.nativeclass.MediaInfo;

import app.util.CommonUtils;
import app.video.listeners.ControlState;
import app.video.listeners.ForwardClickListener;
import app.video.listeners.FullscreenBackListener;
import app.video.listeners.ProgressSeekListener;
import app.video.listeners.RetryClickListener;
import app.video.listeners.RewindClickListener;
import app.video.listeners.ScreenMode;
import app.video.listeners.ScreenToggleListener;
import app.video.listeners.SpeedClickListener;

/**
 * 控制层：顶部是返回和标题，底部是播放/暂停、后退 15 秒、前进 15 秒、进度、倍速和全屏切换。
 * 显示 5 秒后自动隐藏，拖动进度时不隐藏。
 */
public class ControlView extends RelativeLayout {

    public enum PlayState {
        Playing, NotPlaying
    }

    /**
     * These callback interfaces declare no methods; they only give types to the callbacks stored
     * in the fields below.
     */
    public interface BackCallback {
    }

    public interface SpeedCallback {
    }

    public interface ProgressCallback {
    }

    public interface ScreenModeCallback {
    }

    public interface OnHideListener {
        void onHide();
    }

    public BackCallback backCallback;
    public SpeedCallback speedCallback;
    public ProgressCallback progressCallback;
    public ScreenModeCallback screenModeCallback;
    public OnHideListener onHideListener;

    public ControlState hideType = ControlState.Normal;
    public PlayState playState = PlayState.NotPlaying;
    public ScreenMode screenMode = ScreenMode.Small;
    /**
     * 全屏时倍速在播放器内的 SpeedView 中选择，小屏时用弹窗
     */
    public boolean speedViewShown = false;
    /**
     * While true, the hide message is ignored and setVideoPosition leaves the bar and time text
     * alone.
     */
    public boolean seeking = false;
    public MediaInfo mediaInfo;
    /**
     * Used as the seek bar's maximum; positions passed to setVideoPosition use the same unit.
     */
    public int videoDuration;

    public TextView titleView;
    public ImageView playStateView;
    public TextView timeView;
    public SeekBar seekBar;
    public TextView durationView;
    public TextView speedView;
    public TextView screenModeView;

    /**
     * 消息 0：隐藏控制层
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // A hide that arrives during a seek is dropped, not postponed. The controls then stay
            // up until the next visibility change restarts the timer.
            if (msg.what == 0 && !seeking) {
                if (onHideListener != null) {
                    onHideListener.onHide();
                }
                // Going through setVisibility(GONE) also clears any further pending hide message.
                setVisibility(GONE);
            }
        }
    };

    public ControlView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        Context context = getContext();
        // dp rounds to the nearest pixel: at density 1.3, dp(8) is 10.4 + 0.5, cast to 10, and
        // dp(32) is 41.6 + 0.5, cast to 42.
        int padding = dp(8);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        topBar.setPadding(padding, padding, padding, padding);
        topBar.setBackgroundColor(0x66000000);
        ImageView backView = new ImageView(context);
        backView.setImageResource(android.R.drawable.ic_menu_revert);
        backView.setOnClickListener(new FullscreenBackListener(this));
        topBar.addView(backView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        titleView = newText(context, 16);
        // Width 0 with weight 1 lets the title take whatever row width the back button leaves.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topParams.addRule(ALIGN_PARENT_TOP);
        addView(topBar, topParams);

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(padding, padding, padding, padding);
        bottomBar.setBackgroundColor(0x66000000);
        playStateView = new ImageView(context);
        playStateView.setImageResource(android.R.drawable.ic_media_play);
        playStateView.setOnClickListener(new RetryClickListener(this));
        bottomBar.addView(playStateView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        ImageView rewindView = new ImageView(context);
        rewindView.setImageResource(android.R.drawable.ic_media_rew);
        rewindView.setOnClickListener(new RewindClickListener(this));
        bottomBar.addView(rewindView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        ImageView forwardView = new ImageView(context);
        forwardView.setImageResource(android.R.drawable.ic_media_ff);
        forwardView.setOnClickListener(new ForwardClickListener(this));
        bottomBar.addView(forwardView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        timeView = newText(context, 12);
        timeView.setText(CommonUtils.formatDuration(0));
        bottomBar.addView(timeView);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // Children are laid out left to right in the order added, and the seek bar takes the width
        // the fixed-size buttons and texts leave.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        durationView = newText(context, 12);
        durationView.setText(CommonUtils.formatDuration(0));
        bottomBar.addView(durationView);
        speedView = newText(context, 12);
        speedView.setPadding(padding, 0, padding, 0);
        speedView.setOnClickListener(new SpeedClickListener(this));
        bottomBar.addView(speedView);
        screenModeView = newText(context, 12);
        screenModeView.setOnClickListener(new ScreenToggleListener(this));
        bottomBar.addView(screenModeView);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomBar, bottomParams);

        // These run last because they write into speedView and screenModeView, which must already
        // exist.
        setPlaySpeed("1.0X");
        setScreenModeStatus(ScreenMode.Small);
    }

    public final TextView newText(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setSingleLine(true);
        return textView;
    }

    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 显示时重新计时，5 秒后隐藏
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Repeated shows push the hide back to 5 s after the latest one, and hiding leaves no
        // message queued.
        handler.removeMessages(0);
        if (visibility == VISIBLE) {
            handler.sendEmptyMessageDelayed(0, 5000L);
        }
    }

    public void setOnPlayStateClickListener(SpeedCallback callback) {
        speedCallback = callback;
    }

    public void setOnSeekListener(ProgressCallback callback) {
        progressCallback = callback;
    }

    public void setOnScreenModeClickListener(ScreenModeCallback callback) {
        screenModeCallback = callback;
    }

    public void setOnBackClickListener(BackCallback callback) {
        backCallback = callback;
    }

    public void setHideType(ControlState hideType) {
        this.hideType = hideType;
    }

    public void setPlayState(PlayState state) {
        playState = state;
        // The icon shows the action the button offers: pause while playing, play otherwise.
        playStateView.setImageResource(state == PlayState.Playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * 拖动进度时不跟随播放位置
     */
    public void setVideoPosition(int position) {
        if (seeking) {
            return;
        }
        // Progress and time text move together. For example, with videoDuration 60000 as the max,
        // position 30000 puts the thumb halfway.
        seekBar.setProgress(position);
        timeView.setText(CommonUtils.formatDuration(position));
    }

    public void setVideoBufferPosition(int position) {
        // Secondary progress marks the buffered position on the same scale as the playing
        // position.
        seekBar.setSecondaryProgress(position);
    }

    public void setPlaySpeed(String speed) {
        speedView.setText(speed);
    }

    public void setPlayTitle(String title) {
        titleView.setText(title);
    }

    public void setScreenModeStatus(ScreenMode mode) {
        screenMode = mode;
        // Any mode other than Full counts as small screen, where speed is not picked in the
        // SpeedView.
        speedViewShown = mode == ScreenMode.Full;
        screenModeView.setText(mode == ScreenMode.Full ? "退出全屏" : "全屏");
    }

    /**
     * 用 mediaInfo 和 videoDuration 刷新全部控件
     */
    public void updateAllViews() {
        // The max must be set before positions arrive, or setProgress clamps them to the old max,
        // which is 100 by default.
        seekBar.setMax(videoDuration);
        durationView.setText(CommonUtils.formatDuration(videoDuration));
        if (mediaInfo != null) {
            // A null mediaInfo keeps the current title, such as one set by setPlayTitle.
            titleView.setText(mediaInfo.getTitle());
        }
        // Re-applying the stored playState and screenMode refreshes the icon and text, even if
        // those fields were assigned directly.
        setPlayState(playState);
        setScreenModeStatus(screenMode);
    }
}
