// Stand-in for the Aliyun player SDK's AliPlayerFactory (not served): a player without media that goes prepared, started, paused and stopped and reports its position.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;

public class AliPlayerFactory {

    /**
     * Returns a player that decodes nothing, unlike the SDK's list player, which plays the video
     * of its source.
     */
    public static AliListPlayer createAliListPlayer(Context context) {
        return new StandInPlayer();
    }

    /**
     * Calls take effect in order on the main thread, as the SDK's callbacks arrive there. With no
     * media, the duration is 0 and the position grows with the speed until the player is paused
     * or stopped; it is reported every second while playing.
     */
    private static final class StandInPlayer implements AliListPlayer {

        // The state numbers the app reads: 2 prepared, 3 started, 4 paused, 5 stopped.
        private static final int IDLE = 0;
        private static final int PREPARED = 2;
        private static final int STARTED = 3;
        private static final int PAUSED = 4;
        private static final int STOPPED = 5;
        private static final long REPORT_INTERVAL = 1000;

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable positionReport = new Runnable() {
            @Override
            public void run() {
                report(InfoCode.CurrentPosition, position());
                handler.postDelayed(this, REPORT_INTERVAL);
            }
        };

        private VidAuth source;
        private MediaInfo mediaInfo;
        private int state = IDLE;
        private float speed = 1f;
        private long position;
        private long startedAt;
        private OnPreparedListener preparedListener;
        private OnInfoListener infoListener;
        private OnStateChangedListener stateChangedListener;
        private OnErrorListener errorListener;

        @Override
        public void setDataSource(VidAuth vidAuth) {
            source = vidAuth;
        }

        @Override
        public void prepare() {
            handler.post(() -> {
                if (source == null) {
                    return;
                }
                mediaInfo = new MediaInfo();
                position = 0;
                setState(PREPARED);
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            handler.post(() -> {
                if (state == PREPARED || state == PAUSED) {
                    startedAt = SystemClock.uptimeMillis();
                    setState(STARTED);
                    handler.post(positionReport);
                }
            });
        }

        @Override
        public void pause() {
            handler.post(() -> {
                if (state == STARTED) {
                    position = position();
                    handler.removeCallbacks(positionReport);
                    setState(PAUSED);
                }
            });
        }

        @Override
        public void stop() {
            handler.post(() -> {
                if (state == PREPARED || state == STARTED || state == PAUSED) {
                    position = 0;
                    handler.removeCallbacks(positionReport);
                    setState(STOPPED);
                }
            });
        }

        @Override
        public void release() {
            handler.removeCallbacksAndMessages(null);
            state = IDLE;
            source = null;
            mediaInfo = null;
            preparedListener = null;
            infoListener = null;
            stateChangedListener = null;
            errorListener = null;
        }

        @Override
        public void seekTo(long target, SeekMode mode) {
            handler.post(() -> {
                position = Math.max(0, target);
                startedAt = SystemClock.uptimeMillis();
                report(InfoCode.CurrentPosition, position);
            });
        }

        @Override
        public void setSpeed(float newSpeed) {
            handler.post(() -> {
                position = position();
                startedAt = SystemClock.uptimeMillis();
                speed = newSpeed;
            });
        }

        /**
         * Read from the MediaInfo built with no arguments in prepare, not from any media as in the
         * SDK.
         */
        @Override
        public long getDuration() {
            return mediaInfo != null ? mediaInfo.getDuration() : 0;
        }

        @Override
        public MediaInfo getMediaInfo() {
            return mediaInfo;
        }

        /**
         * Always null here, whereas the SDK answers with the current track of the given type once
         * the player is prepared.
         */
        @Override
        public TrackInfo currentTrack(int type) {
            return null;
        }

        private long position() {
            if (state != STARTED) {
                return position;
            }
            return position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        }

        private void setState(int newState) {
            state = newState;
            if (stateChangedListener != null) {
                stateChangedListener.onStateChanged(newState);
            }
        }

        private void report(InfoCode code, long value) {
            if (infoListener != null) {
                InfoBean infoBean = new InfoBean();
                infoBean.setCode(code);
                infoBean.setExtraValue(value);
                infoListener.onInfo(infoBean);
            }
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateChangedListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnVerifyTimeExpireCallback(OnVerifyTimeExpireCallback callback) {
        }

        @Override
        public void setOnSeiDataListener(OnSeiDataListener listener) {
        }

        @Override
        public void setOnSnapShotListener(OnSnapShotListener listener) {
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
        }

        @Override
        public void setOnTrackChangedListener(OnTrackChangedListener listener) {
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        }

        @Override
        public void setOnVideoRenderedListener(OnVideoRenderedListener listener) {
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        }

        @Override
        public void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener) {
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        }
    }
}
