/*
 * Keeps one app-wide audio player for a course playlist, holding an AliPlayer, the list, the index
 * being played and the current course detail. initPlayer must run first: it creates the player,
 * registers the notification broadcast receiver and builds the notification controller, and most
 * other methods do nothing while player is null. playCourseAt, playPrevious and playNext check the
 * target item's purchase flag and ask the server for play credentials. On a successful reply they
 * start playback through playWithAuth and move the indexes. release reports progress, frees the
 * player and resets the playlist state, so initPlayer can build a new one.
 */
package app.course.player;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.api.ApiClient;
import app.notification.PlayNotificationController;
import app.util.CommonUtils;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.ui.moment.notification.NotificationBroadcastReceiver;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursePlayerManager {
    /**
     * Volatile, so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile CoursePlayerManager instance;
    public AliPlayer player;
    public CoursePlayModel currentCourse;
    /**
     * Reset to 0 by release; setPlayState also shows the notification for the values 3 and 4.
     */
    public int playState = 0;
    /**
     * lastIndex and currentIndex are -1 while nothing from courseList has played; each successful
     * switch copies currentIndex into lastIndex before taking the new index.
     */
    public int lastIndex = -1;
    public int currentIndex = -1;
    /**
     * release reports this value to the server together with the current course's ids.
     */
    public long progress = 0;
    public Context context;
    public String courseId = "";
    public String videoId = "";
    public String title = "";
    public String coverUrl = "";
    /**
     * Must be set by the caller before the play methods run; the indexes are positions in this
     * list, and release clears it.
     */
    public List<CoursePlayModel> courseList;
    public NotificationBroadcastReceiver notificationReceiver;
    /**
     * The application context the receiver was registered on. It is kept so release unregisters on
     * that same context, and only once, since it is cleared afterwards.
     */
    private Context receiverContext;
    public NoticeUserBuyCourseListener noticeListener;
    public String sourceTag = "";
    public long savedPosition;
    /**
     * Reset to 1 by release.
     */
    public float playbackSpeed = 1;
    /**
     * Created in initPlayer; setPlayState and the successful replies in playCourseAt and
     * playPrevious call show on it, so initPlayer must come before them.
     */
    public PlayNotificationController notificationManager;

    public CoursePlayerManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily builds the single instance on the application context; the second null check inside
     * the lock stops two threads that both passed the first check from creating two instances.
     */
    public static CoursePlayerManager getInstance() {
        if (instance == null) {
            synchronized (CoursePlayerManager.class) {
                if (instance == null) {
                    instance = new CoursePlayerManager(MyApplication.appContext);
                }
            }
        }
        return instance;
    }

    /**
     * index must be a valid position in courseList. An item with can_play 0 only triggers the buy
     * notice, so noticeListener must be set for that case.
     */
    public void playCourseAt(int index) {
        if (player == null) {
            return;
        }
        if(courseList == null){
            return;
        }
        //没有购买，仍然点击播放，提醒购买
        if(courseList.get(index).getCan_play() == 0){
            noticeListener.onNoticeUserBuyCourse();
            return;
        }
        // The credentials come from the reply's detail: vid, play auth and region. A failed call
        // or an unsuccessful response leaves currentIndex, lastIndex and currentCourse unchanged.
        ApiClient.getInstance().getAudioPlayerCall(courseList.get(index)).enqueue(new Callback<ResponseBean<AudioPlayerModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<AudioPlayerModel>> call, Response<ResponseBean<AudioPlayerModel>> response) {
                if (response.isSuccessful()) {
                    AudioPlayerModel model = response.body().getValues();
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(model.getDetail().getVid());
                    vidAuth.setPlayAuth(model.getDetail().getPlayauth());
                    vidAuth.setRegion(model.getDetail().getRegion());
                    CoursePlayerManager.this.playWithAuth(vidAuth);
                    CoursePlayerManager.this.currentCourse = model.getDetail();
                    // Order matters: lastIndex takes the old currentIndex before it is
                    // overwritten, so moving from 2 to index 5 gives lastIndex 2 and currentIndex
                    // 5.
                    lastIndex = currentIndex;
                    CoursePlayerManager.this.courseId = model.getDetail().getCourse_id();
                    currentIndex = index;
                    notificationManager.show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBean<AudioPlayerModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Targets currentIndex - 1; with currentIndex at 0 or -1 the toast appears and no request is
     * sent.
     */
    public void playPrevious() {
        if (player == null) {
            return;
        }
        if (currentIndex - 1 < 0) {
            CommonUtils.showCenteredToast("已经是第一个了");
            return;
        }
        //没有购买，仍然点击播放，提醒购买
        if(courseList.get(currentIndex - 1).getCan_play() == 0){
            noticeListener.onNoticeUserBuyCourse();
            return;
        }
        final int target = currentIndex - 1;
        ApiClient.getInstance().getAudioPlayerCall(courseList.get(currentIndex - 1)).enqueue(new Callback<ResponseBean<AudioPlayerModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<AudioPlayerModel>> call, Response<ResponseBean<AudioPlayerModel>> response) {
                if (response.isSuccessful()) {
                    AudioPlayerModel model = response.body().getValues();
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(model.getDetail().getVid());
                    vidAuth.setPlayAuth(model.getDetail().getPlayauth());
                    vidAuth.setRegion(model.getDetail().getRegion());
                    CoursePlayerManager.this.playWithAuth(vidAuth);
                    currentCourse = model.getDetail();
                    lastIndex = currentIndex;
                    CoursePlayerManager.this.courseId = model.getDetail().getCourse_id();
                    // Takes the index chosen when the request was made, so it always matches
                    // the track that plays.
                    currentIndex = target;
                    notificationManager.show();
                }
            }
            @Override
            public void onFailure(Call<ResponseBean<AudioPlayerModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Targets currentIndex + 1, so with nothing played yet (-1) it starts at position 0. At the
     * last position, e.g. index 4 of 5 items, it shows a toast instead.
     */
    public void playNext() {
        if (player == null) {
            return;
        }
        if(courseList == null){
            return;
        }
        if (currentIndex + 1 >= courseList.size()) {
            CommonUtils.showCenteredToast("已经是最后一个了");
            return;
        }
        //没有购买，仍然点击播放，提醒购买
        if(courseList.get(currentIndex + 1).getCan_play() == 0){
            noticeListener.onNoticeUserBuyCourse();
            return;
        }
        final int target = currentIndex + 1;
        ApiClient.getInstance().getAudioPlayerCall(courseList.get(currentIndex + 1)).enqueue(new Callback<ResponseBean<AudioPlayerModel>>() {
            @Override
            public void onResponse(Call<ResponseBean<AudioPlayerModel>> call, Response<ResponseBean<AudioPlayerModel>> response) {
                if (response.isSuccessful()) {
                    AudioPlayerModel model = response.body().getValues();
                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(model.getDetail().getVid());
                    vidAuth.setPlayAuth(model.getDetail().getPlayauth());
                    vidAuth.setRegion(model.getDetail().getRegion());
                    CoursePlayerManager.this.playWithAuth(vidAuth);
                    lastIndex = currentIndex;
                    currentCourse = model.getDetail();
                    CoursePlayerManager.this.courseId = model.getDetail().getCourse_id();
                    currentIndex = target;
                }
            }
            @Override
            public void onFailure(Call<ResponseBean<AudioPlayerModel>> call, Throwable t) {
            }
        });
    }

    /**
     * Does nothing if a player already exists, so repeated calls don't register the receiver
     * twice. The list player gets a PlayerErrorListener, and the receiver is set up for four
     * actions: close, previous, start and next.
     */
    public void initPlayer(Context context) {
        if (player == null) {
            player = AliPlayerFactory.createAliListPlayer(context);
            if(player != null) {
                player.setOnErrorListener(new PlayerErrorListener(this));
            }
            //注册通知广播
            notificationReceiver = new NotificationBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("play_close");
            intentFilter.addAction("play_previous");
            intentFilter.addAction("play_start");
            intentFilter.addAction("play_next");
            // The receiver is registered on the application context rather than the caller's, and
            // that context is saved for unregistering in release.
            receiverContext = context.getApplicationContext();
            receiverContext.registerReceiver(notificationReceiver, intentFilter);
            //初始化通知管理器
            notificationManager = new PlayNotificationController(context);
        }
    }

    public long getDuration() {
        if (player == null) {
            return 0;
        }
        return player.getDuration();
    }

    public void play() {
        if (player == null) {
            return;
        }
        player.start();
    }

    public void pause() {
        if (player == null) {
            return;
        }
        player.pause();
    }

    /**
     * Clears the previous listener, then installs the given one; setOnInfoListener and
     * setOnPreparedListener follow the same pattern.
     */
    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        if (player == null) {
            return;
        }
        player.setOnStateChangedListener(null);
        player.setOnStateChangedListener(listener);
    }

    public void setOnInfoListener(IPlayer.OnInfoListener listener) {
        if (player == null) {
            return;
        }
        player.setOnInfoListener(null);
        player.setOnInfoListener(listener);
    }

    public void setOnNoticeUserBuyCourseListener(NoticeUserBuyCourseListener listener){
        noticeListener = listener;
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        if (player == null) {
            return;
        }
        player.setOnPreparedListener(null);

        player.setOnPreparedListener(listener);
    }

    public void seekTo(long milliSecond) {
        if (player == null) {
            return;
        }
        // Accurate seek mode aims at the given millisecond itself.
        player.seekTo(milliSecond, IPlayer.SeekMode.Accurate);
    }

    /**
     * A second call finds player null and does nothing. Progress is reported before currentCourse
     * is cleared because the report needs its ids. After release, the play methods do nothing
     * until initPlayer runs again.
     */
    public void release() {
        if (player != null) {
            if(currentCourse != null) {
                ApiClient.getInstance().updateCourseProgress(CoursePlayerManager.this.currentCourse.getCourse_id(), CoursePlayerManager.this.currentCourse.getId(), progress);
            }
            player.release();
            playState = 0;
            currentCourse = null;
            lastIndex = -1;
            currentIndex = -1;
            courseId = "";
            courseList = null;
            player = null;
            playbackSpeed = 1;
            //取消通知
            notificationManager.notificationManager.cancelAll();
            if (receiverContext != null) {
                receiverContext.unregisterReceiver(notificationReceiver);
                receiverContext = null;
            }
        }
    }

    /**
     * Shows a data-usage toast when Wi-Fi is neither connected nor connecting; if context is null,
     * the toast is shown anyway. The source is set, prepared and started, in that order.
     */
    public void playWithAuth(VidAuth vidAuth) {
        if (player == null) {
            return;
        }
        boolean isMobileConnected = true;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            isMobileConnected = !cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        }
        if (isMobileConnected) {
            CommonUtils.showCenteredToast("当前为非WiFi环境，请注意流量消耗");
        }
        player.setDataSource(vidAuth);
        player.prepare();
        player.start();
    }

    /**
     * Shows the notification for the values 3 and 4 before storing the value; notificationManager
     * must exist, so initPlayer must have run.
     */
    public void setPlayState(int playState) {
        if (playState == 3 || playState == 4){
            notificationManager.show();
        }
        this.playState = playState;
    }


    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
        if (playState != 0){

        }
    }

    /**
     * Called by the play methods when the chosen item has can_play 0.
     */
    public interface NoticeUserBuyCourseListener{
        void onNoticeUserBuyCourse();
    }

}
