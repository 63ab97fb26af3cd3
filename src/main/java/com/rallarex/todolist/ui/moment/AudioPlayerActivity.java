/*
 * Plays an audio course through the shared CoursePlayerManager singleton and mirrors its state on
 * this screen: the seek bar, time labels, play icon, speed label and the description and comment
 * tabs. initView2 reads the ids from the intent, asks the presenter to load the audio, and paints
 * the controls from whatever the manager already holds. showAudioQiniuInfo then fills the
 * description and starts new playback only when the loaded item differs from the manager's current
 * course. Player callbacks arrive through three static listeners that hold the activity weakly and
 * are put back on every onResume, while button taps go straight to the manager and the UI follows
 * the states it reports.
 */
package com.rallarex.todolist.ui.moment;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.course.player.AudioShareTask;
import app.course.player.CoursePlayerManager;
import app.presenter.AudioPresenter;
import app.ui.dialog.ShareActionSheetDialog;
import app.ui.dialog.AudioPlayListDialog;
import app.ui.dialog.SpeedPickerDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.AudioView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.VidAuth;
import com.bumptech.glide.Glide;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.ui.moment.fragment.CommentFragment;
import com.rallarex.todolist.ui.moment.fragment.DescribeFragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

/**
 * Audio course screen: plays through the shared CoursePlayerManager with its own controls and
 * switches between description and comment tabs.
 */
public class AudioPlayerActivity extends RxBaseActivity<AudioPresenter> implements
        AudioView {

    /**
     * Views bound by ButterKnife from the layout that getLayoutId returns.
     */
    @BindView(R.id.seek_bar)
    public SeekBar mSeekBar;
    @BindView(R.id.img_play_start)
    public ImageView mImgPlayStart;
    @BindView(R.id.img_play_img)
    public ImageView mImgPlayImg;
    @BindView(R.id.txt_play_time)
    public TextView mTxtPlayTime;
    @BindView(R.id.txt_play_total_time)
    public TextView mTxtPlayTotalTime;
    @BindView(R.id.txt_play_title)
    public TextView mTxtPlayTitle;
    @BindView(R.id.txt_play_speed)
    public TextView mTxtPlaySpeed;
    @BindView(R.id.rg)
    public RadioGroup mRg;
    @BindView(R.id.rb_comment)
    public RadioButton mRbComment;

    /**
     * Each tab is created once in initView2 and swapped by showFragment, which hides rather than
     * removes, so a tab keeps its state across switches.
     */
    public DescribeFragment describeFragment;
    public CommentFragment commentFragment;

    public FragmentManager fragmentManager;

    /**
     * Read from the intent in initView2; courseId and audioId also go into every share link and
     * into the comment tab.
     */
    public String courseId;
    public String audioId;
    public String coverUrl;
    /**
     * Handed to the playlist dialog together with the manager's currentIndex, which marks the row
     * that is playing.
     */
    public List<CoursePlayModel> playModelList;

    public SpeedPickerDialog speedDialog;//指定播放速度弹窗
    /**
     * Share sheet: its first two actions call shareCourse, its third shares a WeCom link built the
     * same way.
     */
    public ShareActionSheetDialog chooseDialog;
    /**
     * Built anew on each tap of the playlist button, so it always opens on the manager's current
     * index.
     */
    public AudioPlayListDialog playlistDialog;

    /**
     * Process-wide singleton, not owned by this screen: the playing item, its progress, state and
     * speed outlive the activity, which only reads and drives them.
     */
    public CoursePlayerManager playerManager;
    /**
     * Last state seen by PlayerStateListener; the play button reads the manager's copy instead.
     */
    public int playState = 0;
    /**
     * false plays the list in order, true repeats the current item when it ends.
     */
    public boolean singleLoop = false;
    /**
     * Set while the seek bar is dragged, so position reports do not move the thumb under the
     * finger.
     */
    public boolean seeking = false;

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new AudioPresenter(api);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_player;
    }

    /**
     * playerManager is assigned here, before the controls are painted from it; the seek, share and
     * button handlers all dereference it when they fire.
     */
    @Override
    public void initView2() {

        // The comment tab keeps its layout visibility unless the user's audit status flag is set.
        if(AppPrefs.isUserAuditStatus()){
            mRbComment.setVisibility(View.VISIBLE);
        }

        courseId = getIntent().getStringExtra("courseId");
        audioId = getIntent().getStringExtra("audioId");
        coverUrl = getIntent().getStringExtra("playImgUrl");
        // Unchecked cast: the extra must be a serializable List of CoursePlayModel, and a missing
        // extra leaves playModelList null.
        playModelList = (List<CoursePlayModel>) getIntent().getSerializableExtra("playModelList");

        Glide.with(this).load(coverUrl).into(mImgPlayImg);

        chooseDialog = new ShareActionSheetDialog(this);
        chooseDialog.setOnChooseItemClickListener(new ShareActionSheetDialog.ActionSheetListener() {
            @Override
            public void onFirstAction() {
                shareCourse(AudioPlayerActivity.this,false);
            }

            @Override
            public void onSecondAction() {
                shareCourse(AudioPlayerActivity.this,true);
            }

            @Override
            public void onThirdAction() {
                // Same cover thumbnail and link as shareCourse.
                String cover = coverUrl + "?x-oss-process=image/resize,m_fill,h_120,w_120";

                StringBuilder builder = new StringBuilder();
                builder.append("http://share.example/web/#/moment?");
                builder.append("courseId").append("=").append(courseId).append("&");
                builder.append("id").append("=").append(audioId).append("&");
                builder.append("token").append("=").append(AppPrefs.getUserShareToken());
                String handurl = builder.toString();
                // Nothing is shared while the manager has no current course.
                if (playerManager.currentCourse == null) return;
                CommonUtils.shareWeComLinkWithUrl(AudioPlayerActivity.this, playerManager.videoId, playerManager.currentCourse.getTitle(), handurl, cover);
            }
        });

        fragmentManager = getSupportFragmentManager();
        describeFragment = new DescribeFragment();
        // Created now but added to the container only the first time its tab is chosen.
        commentFragment = CommentFragment.newInstance(2, audioId, courseId);
        // Only the description tab is added at start.
        showFragment(describeFragment);

        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves the tabs as they are.
                switch (checkedId) {
                    case R.id.rb_comment:
                        showFragment(commentFragment);
                        break;

                    case R.id.rb_content:
                        showFragment(describeFragment);
                        break;

                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the label; position reports set it themselves.
                if (fromUser) {
                    mTxtPlayTime.setText(CommonUtils.formatDuration(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                // The seek is sent only on release, with the thumb's final value; since the bar's
                // max is the duration, progress maps straight to a player position.
                playerManager.seekTo(seekBar.getProgress());
            }
        });

        playerManager = CoursePlayerManager.getInstance();
        // The application context is passed rather than the activity, so the shared player does
        // not refer to this screen.
        playerManager.initPlayer(getApplicationContext());

        // The result comes back through showAudioQiniuInfo, which may start new playback.
        presenter.loadAudio(courseId, audioId);

        // Until that load returns, the controls show whatever course the manager already holds.
        CoursePlayModel currentAudio = playerManager.currentCourse;
        if (currentAudio != null) mTxtPlayTitle.setText(currentAudio.getTitle());
        showDuration(playerManager.getDuration());
        // progress is the last position that PositionListener stored, so a returning user sees the
        // current point at once.
        showPosition(playerManager.progress);
        showPlayState(playerManager.playState);
        applyPlaySpeed(playerManager.playbackSpeed);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Other course screens put their own listeners on the shared player when they resume, so
        // this screen's are put back on every resume.
        playerManager.setOnPreparedListener(new PreparedListener(this));
        playerManager.setOnStateChangedListener(new PlayerStateListener(this));
        // Installed as the info listener; info codes other than CurrentPosition are ignored by it.
        playerManager.setOnInfoListener(new PositionListener(this));
    }

    /**
     * Speed 1 shows the word label instead of a number; any other speed is concatenated as a
     * float, so 1.5 shows "1.5X" and 2 shows "2.0X".
     */
    public final void applyPlaySpeed(float speed) {
        if (speed == 1) {
            mTxtPlaySpeed.setText("倍数");
        } else {
            mTxtPlaySpeed.setText(speed + "X");
        }
    }

    /**
     * The seek bar runs from 0 to the duration, so positions given to showPosition use the same
     * unit and the thumb tracks the fraction played.
     */
    public final void showDuration(long duration) {
        mSeekBar.setMax((int) duration);
        mTxtPlayTotalTime.setText(CommonUtils.formatDuration(duration));
    }

    /**
     * Skipped while the user drags, so position reports neither move the thumb nor overwrite the
     * label that onProgressChanged is updating.
     */
    public final void showPosition(long position) {
        if (!seeking) {
            mSeekBar.setProgress((int) position);
            mTxtPlayTime.setText(CommonUtils.formatDuration(position));
        }
    }

    /**
     * State 3 is playing and shows the pause icon; every other state shows the start icon.
     */
    public final void showPlayState(int state) {
        mImgPlayStart.setImageResource(state == 3 ? R.mipmap.ic_play_pause : R.mipmap.ic_play_start);
    }

    // 独立静态内部类
    public static class PlayerStateListener implements IPlayer.OnStateChangedListener {
        /**
         * Only a weak reference is held, so this listener never keeps a destroyed activity alive.
         * Callbacks that arrive after the activity is destroyed are ignored.
         */
        public WeakReference<AudioPlayerActivity> activityRef;

        public PlayerStateListener(AudioPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged(int state) {
            // The state is kept on the activity and in the shared manager; the play button reads
            // the manager's copy when it decides between play and pause.
            AudioPlayerActivity activity = activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                activity.playState = state;
                activity.playerManager.setPlayState(state);
                activity.showPlayState(state);
                // State 6 is where the loop mode is applied: single loop seeks to 0 and plays
                // again, otherwise the manager moves on and PreparedListener later shows the new
                // item.
                if (activity.playState == 6) {
                    if (activity.singleLoop) {
                        activity.playerManager.seekTo(0);
                        activity.playerManager.play();
                    } else {
                        // 自动下一首
                        activity.playerManager.playNext();
                    }
                }
            }
        }
    }

    /**
     * Keeps the seek bar, the time label and the manager's progress in step with the player.
     */
    public static class PositionListener implements IPlayer.OnInfoListener {
        public final WeakReference<AudioPlayerActivity> activityRef;

        public PositionListener(AudioPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onInfo(InfoBean infoBean) {
            AudioPlayerActivity activity = activityRef.get();
            // The extra value of a CurrentPosition info is the position; it is stored in the
            // manager first so the skip buttons and a later screen start from it, then shown.
            if (activity != null && !activity.isDestroyed() && infoBean.getCode() == InfoCode.CurrentPosition) {
                activity.playerManager.progress = infoBean.getExtraValue();
                activity.showPosition(infoBean.getExtraValue());
            }
        }
    }

    /**
     * Every other visible fragment known to the manager is hidden, each in its own transaction;
     * the target is shown if it was already added, or added into the container the first time.
     */
    public final void showFragment(Fragment targetFragment) {
        // 隐藏其他 Fragment
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (!fragment.equals(targetFragment) && !fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(fragment).commit();
            }
        }

        // 显示目标 Fragment
        if (targetFragment.isAdded()) {
            fragmentManager.beginTransaction()
                    .show(targetFragment)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.fl, targetFragment)
                    .commit();
        }
    }

    /**
     * Receives the presenter's load result. The description is wrapped in an HTML page whose
     * styles set images and paragraphs to the screen width in pixels so they fit the view.
     */
    @Override
    public void showAudioQiniuInfo(AudioPlayerModel detail) {

        StringBuilder content = new StringBuilder();
        content.append("<html><head><style>img{max-width:").append((float) getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style>")
                .append("<style>p{max-width:").append((float) getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style></head>")
                .append("<body style='margin:0; padding:0;font-size:16;line-height:1.5'>").append(detail.getDetail().getContent()).append("</body></html>");
        describeFragment.setContent(content.toString());

        // For example 12 comments gives 评价（12）; zero or fewer gives the bare label.
        if (detail.getDetail().getComment_cnt() > 0) {
            mRbComment.setText("评价（" + detail.getDetail().getComment_cnt() + "）");
        } else {
            mRbComment.setText("评价");
        }
        mTxtPlayTitle.setText(detail.getDetail().getTitle());

        // New playback starts only when no course is current or the loaded id differs, so
        // reopening the screen for the item already playing leaves playback and position
        // untouched.
        if (null == playerManager.currentCourse || !detail.getDetail().getId().equals(playerManager.currentCourse.getId())) {
            // The vid, play auth and region from the loaded detail authorize playback of this
            // item.
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(detail.getDetail().getVid());
            vidAuth.setPlayAuth(detail.getDetail().getPlayauth());
            vidAuth.setRegion(detail.getDetail().getRegion());
            playerManager.playWithAuth(vidAuth);
            // currentCourse is set only after playWithAuth(). PreparedListener reads its title, so
            // it must be non-null whenever onPrepared runs.
            playerManager.currentCourse = detail.getDetail();

            // Resumes from savedPosition only when sourceTag matches this course id.
            if (playerManager.sourceTag.equals(detail.getDetail().getId())) {
                playerManager.seekTo(playerManager.savedPosition);
            }
        }
    }

    @Override
    public void showAudioPay(PayOrderModel detail) {

    }

    /**
     * Each case drives the shared manager; the icon, position and title follow later through the
     * listeners, except for stop and speed, which update the screen here too.
     */
    @OnClick({R.id.img_play_start, R.id.txt_play_speed, R.id.btn_prev, R.id.btn_next, R.id.btn_play_mode,
            R.id.btn_stop, R.id.btn_play_backward, R.id.btn_play_forward, R.id.btn_show_play_list, R.id.txt_play_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_play_start:
                // Only states 2 and 4 start playback, and only state 3 pauses. The icon follows
                // the state reported back by the player.
                int state = playerManager.playState;
                if (state == 4 || state == 2) {
                    playerManager.play();
                } else if (state == 3) {
                    playerManager.pause();
                }
                break;

            case R.id.btn_prev:
                // The manager picks the neighbouring item; PreparedListener then refreshes title,
                // duration and description.
                playerManager.playPrevious();
                break;

            case R.id.btn_next:
                playerManager.playNext();
                break;

            case R.id.btn_play_mode:
                // The mode only changes what PlayerStateListener does when it sees state 6.
                singleLoop = !singleLoop;
                CommonUtils.showCenteredToast(singleLoop ? "单曲循环" : "顺序播放");
                break;

            case R.id.btn_stop:
                // Stops at the start of the item; the player stays ready to play again.
                playerManager.pause();
                playerManager.seekTo(0);
                // Moves the thumb and label at once instead of waiting for a position report.
                showPosition(0);
                break;

            case R.id.btn_play_backward:
                // Steps 15 seconds back, not before the start.
                playerManager.seekTo(Math.max(0, playerManager.progress - 15000));
                break;

            case R.id.btn_play_forward:
                // Steps 15 seconds on, not past the end.
                playerManager.seekTo(Math.min(playerManager.getDuration(), playerManager.progress + 15000));
                break;

            case R.id.txt_play_speed:
                // The dialog and its listener are created once and reused; each opening presets
                // the dialog to the manager's current speed.
                if (speedDialog == null) {
                    speedDialog = new SpeedPickerDialog(this);
                    speedDialog.setOnChooseListener(new SpeedPickerDialog.OnSpeedChangeListener() {
                        @Override
                        public void onSpeedChanged(float speed) {
                            IPlayer player = playerManager.player;
                            if (player != null) {
                                playerManager.playbackSpeed = speed;
                                player.setSpeed(speed);
                            }
                            // Without a player the speed is not changed and the label keeps the
                            // previous one.
                            applyPlaySpeed(playerManager.playbackSpeed);
                        }
                    });
                }
                speedDialog.setSpeed(playerManager.playbackSpeed);
                speedDialog.show();
                break;

            case R.id.txt_play_share:
                chooseDialog.show();
                break;

            case R.id.btn_show_play_list:
                // Picking the row that is already playing does nothing and keeps the dialog open;
                // any other row starts playCourseAt and closes it.
                playlistDialog = new AudioPlayListDialog(this, playModelList, CoursePlayerManager.getInstance().currentIndex);
                playlistDialog.itemSelectListener = new AudioPlayListDialog.PlayItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        int curIndex = CoursePlayerManager.getInstance().currentIndex;
                        if (position != curIndex) {
                            playerManager.playCourseAt(position);
                            playlistDialog.dismiss();
                        }
                    }
                };
                playlistDialog.show();
                break;

        }
    }

    /**
     * Runs when the player has prepared an item, including ones started by playNext or the
     * playlist, and refreshes title, seek range, position and description from the manager's
     * current course.
     */
    public static class PreparedListener implements IPlayer.OnPreparedListener {
        public WeakReference<AudioPlayerActivity> activityRef;

        public PreparedListener(AudioPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            AudioPlayerActivity activity = activityRef.get();
            if (activity != null && !activity.isDestroyed()) {
                CoursePlayModel course = activity.playerManager.currentCourse;
                activity.mTxtPlayTitle.setText(course.getTitle());
                activity.showDuration(activity.playerManager.getDuration());
                activity.showPosition(0);

                StringBuilder content = new StringBuilder();
                // Same wrapper as showAudioQiniuInfo, but built from the manager's current course.
                // After playNext() the description then follows the new item.
                content.append("<html><head><style>img{max-width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style>")
                        .append("<style>p{max-width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style></head>")
                        .append("<body style='margin:0; padding:0;font-size:16;line-height:1.5'>").append(course.getContent()).append("</body></html>");
                activity.describeFragment.setContent(content.toString());
            }
        }
    }

    /**
     * Builds the share link from this screen's course and audio ids plus the user's share token,
     * and a 120 by 120 filled cover thumbnail by appending resize parameters to coverUrl.
     */
    public static void shareCourse(AudioPlayerActivity activity, boolean isGroup)
    {

        String cover = activity.coverUrl + "?x-oss-process=image/resize,m_fill,h_120,w_120";
        StringBuilder builder = new StringBuilder();
        builder.append("http://share.example/web/#/moment?");
        builder.append("courseId").append("=").append(activity.courseId).append("&");
        builder.append("id").append("=").append(activity.audioId).append("&");
        builder.append("token").append("=").append(AppPrefs.getUserShareToken());
        String handurl = builder.toString();

        // Group shares use the manager's videoId as title, other shares the current course title.
        // AudioShareTask reads the current course title for group shares too.
        if (activity.playerManager.currentCourse == null) return;
        String title = isGroup ? activity.playerManager.videoId : activity.playerManager.currentCourse.getTitle();

        // AudioShareTask runs on its own thread, not the UI thread.
        new Thread(new AudioShareTask(activity, cover, title, handurl, isGroup)).start();
    }

    /**
     * Renders the drawable at its intrinsic size onto a new bitmap; a drawable that is not opaque
     * gets ARGB_8888 to keep its alpha, an opaque one the smaller RGB_565. Both intrinsic sizes
     * must be positive, since createBitmap rejects zero or negative dimensions.
     */
    public static Bitmap drawableToBitmap(AudioPlayerActivity activity, Drawable drawable) {
        int width = drawable.getIntrinsicWidth(); // 获取 Drawable 的固有宽度
        int height = drawable.getIntrinsicHeight(); // 获取 Drawable 的固有高度
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

}
