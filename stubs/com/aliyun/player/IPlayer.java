// Stand-in for the Aliyun player SDK's IPlayer (not served): the player calls and listener interfaces the app uses.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;

public interface IPlayer {

    /**
     * Only Accurate is declared here; the SDK's SeekMode also has Inaccurate.
     */
    enum SeekMode {
        Accurate
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    // The app only clears these; the stand-in never calls them.

    interface OnSeiDataListener {
    }

    /**
     * Like the one above, these listeners declare no methods here, while in the SDK each one has
     * callbacks, such as onCompletion() or onSeekComplete().
     */
    interface OnSnapShotListener {
    }

    interface OnCompletionListener {
    }

    interface OnTrackChangedListener {
    }

    interface OnSeekCompleteListener {
    }

    interface OnVideoRenderedListener {
    }

    interface OnLoadingStatusListener {
    }

    interface OnRenderingStartListener {
    }

    interface OnSubtitleDisplayListener {
    }

    interface OnVideoSizeChangedListener {
    }

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position, SeekMode mode);

    void setSpeed(float speed);

    long getDuration();

    MediaInfo getMediaInfo();

    TrackInfo currentTrack(int type);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnSeiDataListener(OnSeiDataListener listener);

    void setOnSnapShotListener(OnSnapShotListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnTrackChangedListener(OnTrackChangedListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoRenderedListener(OnVideoRenderedListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnSubtitleDisplayListener(OnSubtitleDisplayListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);
}
