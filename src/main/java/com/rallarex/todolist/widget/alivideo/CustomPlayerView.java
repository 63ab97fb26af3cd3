/*
 * Builds a video player view that stacks a render surface, a gesture layer, a control layer and a
 * speed layer, each filling the view, over the player held by CoursePlayerManager.getInstance().
 * Player callbacks arrive through static listener classes that hold the view weakly. They copy the
 * state, duration, buffered position and current position into public fields, push them to
 * controlView and forward them to the outside listeners set through the setters. togglePlayback
 * reads the stored playerState to choose between pause and play. setScreenMode resizes the view,
 * requests an orientation and shows or hides the system bars.
 */
package com.rallarex.todolist.widget.alivideo;

import app.video.listeners.BackListener;
import app.video.listeners.GestureListener;
import app.video.listeners.ProgressChangeListener;
import app.video.listeners.ScreenMode;
import app.video.listeners.ScreenModeListener;
import app.video.listeners.SpeedSelectListener;
import app.video.listeners.SpeedViewListener;
import app.video.listeners.ControlState;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.rallarex.todolist.ui.moment.VideoPlayerActivity;
import com.rallarex.todolist.widget.alivideo.gesture.GestureView;

import app.course.player.CoursePlayerManager;

import java.lang.ref.WeakReference;

/**
 * 自定义的视频播放器
 * Initialization Player
   ControlView  Control Layer View
   GestureView Gesture Layer View

 */
public class CustomPlayerView extends RelativeLayout {

    /**
     * Surface the player draws into; the listener classes also read its player and media info from
     * here.
     */
    public  AliyunRenderView renderView;
    public GestureView gestureView;  // 手势控制

    /**
     * Set by InfoListener from BufferedPosition reports and passed to the control bar as an int.
     */
    public long bufferedPosition = 0;  // 缓冲的时间
    /**
     * Set by InfoListener from every CurrentPosition report, even when the progress bar is not
     * moved; stays 0 until the first report.
     */
    public long currentPosition = 0;   // 视频播放的时间
    /**
     * Last state from StateChangedListener; togglePlayback and InfoListener branch on it, and it
     * stays 0 until the first callback.
     */
    public int playerState = 0; // 播放的状态

    /**
     * Starts as Small; setScreenMode replaces it, and PreparedListener hands it to controlView so
     * a newly prepared video shows the current mode.
     */
    public ScreenMode screenMode = ScreenMode.Small;

    /**
     * Taken from CoursePlayerManager.getInstance() in initViews; togglePlayback calls pause and
     * play on it directly.
     */
    public CoursePlayerManager playerManager;
    public  final static int DEFAULT_POSITION = 0;
    /**
     * Outside callback, run only after PreparedListener has filled in the control views; null
     * skips it.
     */
    public IPlayer.OnPreparedListener preparedListener = null;
    /**
     * Outside callback that receives each new state after playerState has already been stored.
     */
    public IPlayer.OnStateChangedListener stateChangedListener;
    /**
     * Read from renderView in onPrepared and narrowed to int when copied into mediaInfo.
     */
    public long duration; // 总时长
    public MediaInfo mediaInfo;
    /**
     * Assigned in every constructor before initViews, because initViews passes it to initPlayer.
     */
    public Context context;


    public ControlView controlView; // 控制   playerview

    public SpeedView speedView; // 倍速

    public ControlClickListener controlClickListener;
    public OrientationChangeListener orientationListener;

    public CustomPlayerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * 播放和暂停，切换状态
     */
    public static void togglePlayback(CustomPlayerView customPlayerView) {
        // 状态3时暂停，状态4、2、5时开始播放
        if (customPlayerView.playerState == 3) {
            // Only the icon update checks controlView for null; playerManager is assumed set,
            // which initViews does at construction.
            customPlayerView.playerManager.pause();
            if (customPlayerView.controlView != null) {
                customPlayerView.controlView.setPlayState(ControlView.PlayState.NotPlaying);
            }
        } else if (customPlayerView.playerState == 4 || customPlayerView.playerState == 2 || customPlayerView.playerState == 5) {
            // Any other state, such as the initial 0 before any state callback, leaves both the
            // player and the icon unchanged.
            customPlayerView.playerManager.play();
            if (customPlayerView.controlView != null) {
                customPlayerView.controlView.setPlayState(ControlView.PlayState.Playing);
            }
        }
    }

    /**
     * 添加view
     * @param child
     */
    public final void addChildView(View child) {
        // Each child fills this view, so the order of these calls sets the stacking: later
        // children are drawn on top of earlier ones.
        addView(child, new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }


    // 状态新的变化，横屏切换竖屏
    public void setScreenMode(ScreenMode mode, boolean changeSystemScreenMode) {
        // screenMode ends equal to mode either way, and every step below still runs when the mode
        // is unchanged.
        if (mode == screenMode) {
            // 相同状态不发生改变
        } else {
            screenMode = mode;
        }
        // controlView 的状态发生改变
        if (controlView != null) {
            controlView.setScreenModeStatus(screenMode);
        }
        // Orientation and size are only changed when the view sits in an Activity; otherwise only
        // the mode and the control state change.
        Context context = getContext();
        if (context instanceof Activity) {
            // 需要将activity的屏幕全屏操作
            if (mode == ScreenMode.Full) {
                // changeSystemScreenMode picks reverse landscape over normal landscape.
                if (changeSystemScreenMode) {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // Needs existing layout params, so the view must already be attached to a parent
                // when this runs.
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = LayoutParams.MATCH_PARENT;
                params.width = LayoutParams.MATCH_PARENT;
            } else if (mode == ScreenMode.Small) {  // 退出全屏
                ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ViewGroup.LayoutParams params = getLayoutParams();
                // 获取屏幕的宽高，比例修改控件的宽高
                DisplayMetrics metric = new DisplayMetrics();
                WindowManager wm = (WindowManager) context.getApplicationContext()
                        .getSystemService(Context.WINDOW_SERVICE);
                Display display  = wm.getDefaultDisplay();
                display.getMetrics(metric);

                // Height is 9/16 of the screen width; for example, a width of 1080 px gives 607.5,
                // which the cast cuts to 607.
                float height = ((float)(metric.widthPixels) * 9 / 16);
                params.height = (int) height;
                params.width = LayoutParams.MATCH_PARENT;
            }
        }
        
        // 屏幕模式全屏、竖屏发生变化时，切换状态栏的显示
        if (orientationListener != null) {
            // orientationListener must be a VideoPlayerActivity.OrientationListener, or this
            // cast throws. The activity is held weakly, so the bar change is skipped once it is
            // gone.
            VideoPlayerActivity activity = ((VideoPlayerActivity.OrientationListener) orientationListener).activityRef.get();
            if (activity != null) {
                // Branches on the stored screenMode: bars are shown in Small and hidden in any
                // other mode.
                if (screenMode == ScreenMode.Small) {
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.hideBar(BarHide.FLAG_SHOW_BAR);
                    immersionBar.init();
                } else {
                    ImmersionBar immersionBar = ImmersionBar.with(activity);
                    immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
                    immersionBar.init();
                }
            }
        }
    }

    /**
     * The player is initialised first, because renderView.setPlayer reads playerManager.player.
     * The four children are added as render, gesture, control and speed, so speedView ends up on
     * top.
     */
    public final void initViews() {
        renderView = new AliyunRenderView(getContext());
        playerManager = CoursePlayerManager.getInstance();;
        playerManager.initPlayer(context);

        // 给控件的renderView添加播放器
        addChildView(renderView);
        // Runs after initPlayer so that the player field is filled when it is read here.
        renderView.setPlayer(playerManager.player);
        // 给他做一些事件监听
        renderView.setSurfaceType(AliyunRenderView.SurfaceType.SURFACE_VIEW); // 渲染模式
        // Each listener gets this view and wraps it in a WeakReference, so the player holding them
        // does not keep the view alive.
        renderView.setOnPreparedListener(new PreparedListener(this));
        renderView.setOnStateChangedListener(new StateChangedListener(this,false));
        renderView.setOnInfoListener(new InfoListener(this));

        gestureView = new GestureView(getContext());
        addChildView(gestureView);
        // 设置单个控件工作
        gestureView.setMultiWindow(false);
        gestureView.setOnGestureListener(new GestureListener(this));

        controlView = new ControlView(getContext());
        addChildView(controlView);
        controlView.setOnPlayStateClickListener(new SpeedSelectListener(this));
        controlView.setOnSeekListener(new ProgressChangeListener(this));
        controlView.setOnScreenModeClickListener(new ScreenModeListener(this));
        controlView.setOnBackClickListener(new BackListener(this));

        speedView = new SpeedView(getContext());
        addChildView(speedView);
        speedView.setOnSpeedClickListener(new SpeedViewListener(this));


    }

    /**
     * Returns the last CurrentPosition stored by InfoListener, not a fresh query to the player.
     */
    public long getCurrentPosition() {
        return currentPosition;
    }

    ////////////////////////////////////////////////////////////////////////////////////
    public interface OrientationChangeListener {
    }

    public interface ControlClickListener {
    }

    // 监听控制界面发生改变的事件监听
    public void setOnControlClickListener(ControlClickListener controlClickListener) {
        this.controlClickListener = controlClickListener;
    }

    // 准备完成后的监听
    public void setOnPreparedListener(IPlayer.OnPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    // 监听屏幕模式的改变
    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.orientationListener = listener;
    }

    // 设置倍速显示
    public void setPlaySpeed(String speed) {
        if (controlView != null) {
            controlView.setPlaySpeed(speed);
        }
    }

    // 播放器状态改变的监听
    public void setStateChangedListener(IPlayer.OnStateChangedListener stateChangedListener) {
        this.stateChangedListener = stateChangedListener;
    }

    // 设置视频标题
    public void setVideoTitle(String title) {
        // controlView is created in initViews, so this works after construction; onPrepared later
        // sets the title again from mediaInfo.getTitle().
        controlView.setPlayTitle(title);
    }
    ////////////////////////////////////////////////////////////////////////////////////


    ////////////////////////////////////////////////////////////////////////////////////
    /**
     * 监听准备完成后
     * 视频信息的设置，控制界面的可以显示
     */
    public static class PreparedListener implements IPlayer.OnPreparedListener {
        /**
         * Every callback first reads this reference and returns early once the view has been
         * collected.
         */
        public WeakReference<CustomPlayerView> viewRef;

        public PreparedListener(CustomPlayerView view) {
            viewRef = new WeakReference<>(view);
        }


        /**
         * 视频资源准备完成后的回调。
         * 可以查询视频MediaInfo或查询视频Tracks了。
         */
        @Override
        public void onPrepared() {
            CustomPlayerView view = viewRef.get();
            if (view == null || view.renderView == null) {
                return;
            }
            // A null mediaInfo returns here, before duration, the controls and the outside
            // preparedListener are touched.
            view.mediaInfo = view.renderView.getMediaInfo();
            if (view.mediaInfo == null) {
                return;
            }
            view.duration = view.renderView.getDuration();
            // The long duration is narrowed to int before it is stored in mediaInfo.
            view.mediaInfo.setDuration((int) view.duration);

            // 存在点播轨道(类型3)时读取其清晰度，然后把视频信息交给控制view
            IPlayer player = view.renderView.player;
            // Both branches give controlView the same mediaInfo and duration and then refresh it;
            // the track branch only adds a read of the track's definition.
            if ((player != null ? player.currentTrack(3) : null) != null) {
                IPlayer trackPlayer = view.renderView.player;
                TrackInfo vodTrack = trackPlayer != null ? trackPlayer.currentTrack(3) : null;
                vodTrack.getVodDefinition();
                view.controlView.mediaInfo = view.mediaInfo;
                view.controlView.videoDuration = view.mediaInfo.getDuration();
                view.controlView.updateAllViews();
            } else {
                view.controlView.mediaInfo = view.mediaInfo;
                view.controlView.videoDuration = view.controlView.mediaInfo.getDuration();
                view.controlView.updateAllViews();
            }
  
            view.controlView.setScreenModeStatus(view.screenMode);
            view.controlView.setPlayTitle(view.mediaInfo.getTitle());
            // A control layer marked End stays hidden, and the gesture layer is shown unless it is
            // marked End. Both are then reset to Normal, so the next prepare shows them again.
            if (view.controlView.hideType == ControlState.End) {
                view.controlView.setVisibility(GONE);
            } else {
                view.controlView.setVisibility(VISIBLE);
            }
            if (view.gestureView.hideType != ControlState.End) {
                view.gestureView.setVisibility(VISIBLE);
            }
            // 将两个view设置为normal常规状态。
            view.controlView.setHideType(ControlState.Normal);
            view.gestureView.setHideType(ControlState.Normal);

            // The outside listener runs last, so it sees duration, mediaInfo and the control views
            // already filled in.
            if (view.preparedListener != null) {
                view.preparedListener.onPrepared();
            }
        }
    }

    /**
     * OnStateChangedListener
     * 监听播放器状态的变化
     */
    public static class StateChangedListener implements IPlayer.OnStateChangedListener {
        public WeakReference<CustomPlayerView> viewRef;

        public StateChangedListener(CustomPlayerView view, boolean isEnd) {
            viewRef = new WeakReference<>(view);
        }

        /**
         * 状态变化回调：记录状态，转发给外部监听，状态3时显示为播放中
         * @param newState  new state
         */
        @Override
        public void onStateChanged(int newState) {
            CustomPlayerView view = viewRef.get();
            if (view == null) {
                return;
            }

            // Stored before forwarding, so an outside listener that calls togglePlayback already
            // sees the new state.
            view.playerState = newState;
            if (view.stateChangedListener != null) {
                view.stateChangedListener.onStateChanged(newState);
            }

            // Only state 3 sets the Playing icon here; other states leave the icon as it is, and
            // togglePlayback sets NotPlaying on pause.
            if (newState == 3) {
                if (view.controlView != null) {
                    view.controlView.setPlayState(ControlView.PlayState.Playing);
                }
            }
        }
    }

    /**
     *  监听播放器的细节(缓存、当前播放时间等)
     * InfoListener
     */
    public static class InfoListener implements IPlayer.OnInfoListener {
        public WeakReference<CustomPlayerView> viewRef;

        public InfoListener(CustomPlayerView view) {
            viewRef = new WeakReference<>(view);
        }

        /**
         *  监听播放器的细节：自动播放开始、缓冲位置、当前播放位置
         * @param infoBean : 参考 {@link InfoBean}
         */
        @Override
        public void onInfo(InfoBean infoBean) {
            CustomPlayerView view = viewRef.get();
            if (view == null) {
                return;
            }
            // AutoPlayStart only switches the icon to Playing; it does not change playerState.
            if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                if (view.controlView != null) {
                    view.controlView.setPlayState(ControlView.PlayState.Playing);
                }
            } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
                view.bufferedPosition = infoBean.getExtraValue();
                // Unlike the other branches, this one does not check controlView for null; the
                // value is narrowed to int for the bar.
                view.controlView.setVideoBufferPosition((int) view.bufferedPosition);
            } else if (infoBean.getCode() == InfoCode.CurrentPosition) {
                view.currentPosition = infoBean.getExtraValue();
                if (view.controlView == null) {
                    return;
                }
                // 视频播放的状态
                if (view.playerState == 3) {
                    // The progress bar moves only while playerState is 3, although currentPosition
                    // above is updated in every state.
                    view.controlView.setVideoPosition((int) view.currentPosition);
                }
            }
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////
}
