/*
 * Plays a course item through a CoursePlayerManager and shows its description and comments beside
 * the player. initView2 reads the course, item and cover from the intent and wires the share
 * sheet, the description and comment tabs, and the player listeners. It then asks the presenter to
 * load the item, and the answer arrives in showAudioQiniuInfo. That method fills the description,
 * sets the comment count and starts playback only when the manager is not already on that item.
 * Static listeners hold the activity weakly; on prepare or state change they update titles and
 * description and auto-advance through the manager. Share actions all build one link from
 * courseId, audioId and the user's share token.
 */
package com.rallarex.todolist.ui.moment;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.course.player.CoursePlayerManager;
import app.course.player.CoverLoadTask;
import app.presenter.AudioPresenter;
import app.ui.dialog.ShareActionSheetDialog;
import app.ui.dialog.AudioPlayListDialog;
import app.ui.dialog.SpeedPickerDialog;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.AudioView;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.AudioPlayerModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.ui.moment.fragment.CommentFragment;
import com.rallarex.todolist.ui.moment.fragment.DescribeFragment;
import com.rallarex.todolist.widget.alivideo.AliyunRenderView;
import com.rallarex.todolist.widget.alivideo.CustomPlayerView;
import com.rallarex.todolist.widget.dialog.SpeedDialogFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public class VideoPlayerActivity extends RxBaseActivity<AudioPresenter> implements
        AudioView {

    /**
     * Bound by VideoPlayerActivity_ViewBinding, whose unbind sets these five view fields back to
     * null.
     */
    @BindView(R.id.txtTopTitle)
    public TextView mTxtTopTitle;
    @BindView(R.id.txtPlayTitle)
    public TextView mTxtPlayTitle;
    @BindView(R.id.player)
    public CustomPlayerView mPlayer;
    @BindView(R.id.rg)
    public RadioGroup mRg;
    @BindView(R.id.rb_comment)
    public RadioButton mRbComment;

    /**
     * Both fragments live in the container R.id.fl and are switched by hiding and showing, so each
     * keeps its state while the other is visible.
     */
    public DescribeFragment describeFragment;
    public CommentFragment commentFragment;

    public FragmentManager fragmentManager;

    /**
     * courseId, audioId and coverUrl come from intent extras in initView2 and feed the load
     * request, the comment fragment and every share link.
     */
    public String courseId;
    public String audioId;
    public String coverUrl;
    /**
     * Unchecked cast of the playModelList extra, passed as-is to the playlist dialog; it is null
     * when the extra is absent.
     */
    public List<CoursePlayModel> playModelList;
    public IWXAPI wxApi;

    public SpeedPickerDialog shareDialog;
    public SpeedDialogFragment speedDialog;//指定播放速度弹窗
    public ShareActionSheetDialog chooseDialog;
    public AudioPlayListDialog playlistDialog;


    /**
     * Taken from CoursePlayerManager.getInstance(), the same object the playlist handler reads;
     * its currentCourse, sourceTag and savedPosition decide whether a load restarts playback and
     * where it resumes.
     */
    public CoursePlayerManager playerManager;
    /**
     * Last raw state reported to PlayerStateListener, which also forwards it to the manager; 0
     * until the first report.
     */
    public int playState = 0;

    /**
     * Builds a component on top of the global one only to get the API service; requireNonNull
     * throws NullPointerException if the global component or the API is missing, so the presenter
     * is never created with null.
     */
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
        return R.layout.activity_audio;
    }


    @Override
    public void initView2() {


        // The comment tab is made visible only when the audit flag is set; otherwise it keeps
        // whatever visibility the layout gives it.
        if(AppPrefs.isUserAuditStatus()){
            mRbComment.setVisibility(View.VISIBLE);
        }


        courseId = getIntent().getStringExtra("courseId");
        audioId = getIntent().getStringExtra("audioId");
        coverUrl = getIntent().getStringExtra("playImgUrl");
        playModelList = (List<CoursePlayModel>) getIntent().getSerializableExtra("playModelList");

        mTxtTopTitle.setText("");

        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.titleBar(mTxtTopTitle);
        mImmersionBar.init();


        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The first and second actions go through shareCourse with isGroup false and true; the
        // third shares to WeCom directly.
        chooseDialog = new ShareActionSheetDialog(this);
        chooseDialog.setOnChooseItemClickListener(new ShareActionSheetDialog.ActionSheetListener() {
            @Override
            public void onFirstAction() {
                shareCourse(VideoPlayerActivity.this,false);

            }

            @Override
            public void onSecondAction() {
                shareCourse(VideoPlayerActivity.this,true);
            }

            @Override
            public void onThirdAction() {
                // Same cover and link as shareCourse: the OSS resize query asks for a 120 by 120
                // fill crop of the cover image.
                String cover = coverUrl + "?x-oss-process=image/resize,m_fill,h_120,w_120";

                StringBuilder builder = new StringBuilder();
                builder.append("http://share.example/web/#/moment?");
                builder.append("courseId").append("=").append(courseId).append("&");
                builder.append("id").append("=").append(audioId).append("&");
                builder.append("token").append("=").append(AppPrefs.getUserShareToken());
                String handurl = builder.toString();
                // The link is built first, but nothing is shared while the manager has no current
                // course, because its title is needed.
                if (playerManager.currentCourse == null) return;
                CommonUtils.shareWeComLinkWithUrl(VideoPlayerActivity.this, playerManager.videoId, playerManager.currentCourse.getTitle(), handurl, cover);
            }
        });

        fragmentManager = getSupportFragmentManager();
        describeFragment = new DescribeFragment();
        // Created now, but only added to the container the first time the comment tab is checked.
        commentFragment = CommentFragment.newInstance(2, audioId, courseId);
        // The description tab is shown first; on this first call showFragment adds it to R.id.fl.
        showFragment(describeFragment);


        // Checked IDs other than rb_comment and rb_content match no case, so the visible fragment
        // stays unchanged.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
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

        getApplicationContext();
        // The manager must be assigned before loadAudio, because showAudioQiniuInfo reads and
        // updates it.
        playerManager = CoursePlayerManager.getInstance();
        playerManager.initPlayer(getApplicationContext());
        // Each of these listeners reaches the activity through a WeakReference, so callbacks after
        // the activity is collected do nothing.
        mPlayer.setOnPreparedListener(new PreparedListener(this));
        mPlayer.setOrientationChangeListener(new OrientationListener(this));
        mPlayer.setStateChangedListener(new PlayerStateListener(this));

        // The result comes back through showAudioQiniuInfo, which may start new playback.
        presenter.loadAudio(courseId, audioId);

        // Shows the title of whatever course the manager already holds; a newly started item's
        // title arrives through PreparedListener.
        CoursePlayModel currentAudio = playerManager.currentCourse;
        if (currentAudio != null) mTxtPlayTitle.setText(currentAudio.getTitle());
        // Restores the speed label from the manager's stored playbackSpeed, so the label matches
        // the rate the manager keeps.
        applyPlaySpeed(playerManager.playbackSpeed);

        // Unlike the other player listeners, ControlClickListener keeps a strong reference to this
        // activity.
        mPlayer.setOnControlClickListener(new ControlClickListener(this));

    }

    /**
     * Sets only the player's speed label, not the playback rate. A speed of exactly 1 shows 倍数;
     * 1.5f shows 1.5X and 2.0f shows 2.0X, because a float is concatenated with its decimal part.
     */
    public final void applyPlaySpeed(float speed) {
        if (speed == 1) {
            mPlayer.setPlaySpeed("倍数");
        } else {
            mPlayer.setPlaySpeed(speed + "X");
        }
    }

    // 独立静态内部类
    public static class PlayerStateListener implements IPlayer.OnStateChangedListener {
        /**
         * Weak, so the player's state callback does not keep a destroyed activity reachable; once
         * it is cleared, state changes are dropped and neither playState nor the manager is
         * updated.
         */
        public WeakReference<VideoPlayerActivity> activityRef;

        public PlayerStateListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onStateChanged(int state) {
            VideoPlayerActivity activity = activityRef.get();
            if (activity != null) {
                activity.playState = state;
                activity.playerManager.setPlayState(state);
                // Only a reported state of exactly 6 triggers the manager's playNext; every other
                // state is just stored.
                if (activity.playState == 6) {
                    // 自动下一首
                    activity.playerManager.playNext();
                }
            }
        }
    }

    /**
     * Each other visible fragment is hidden in its own committed transaction before the target is
     * shown or, on first use, added to R.id.fl. commit is asynchronous, so the switch appears once
     * the pending transactions run.
     */
    public final void showFragment(Fragment targetFragment) {
        // 隐藏其他 Fragment
        for (Fragment fragment : fragmentManager.getFragments()) {
            // equals keeps the target itself from being hidden, and fragments already hidden are
            // skipped, so no empty hide transaction is committed.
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
            // First display of a fragment: adding it to R.id.fl also makes it visible.
            fragmentManager.beginTransaction()
                    .add(R.id.fl, targetFragment)
                    .commit();
        }
    }

    /**
     * Presenter callback for loadAudio. The description and comment label are refreshed on every
     * response, but playback starts only when the manager has no current course or holds a
     * different ID; for the same ID playback continues untouched.
     */
    @Override
    public void showAudioQiniuInfo(AudioPlayerModel detail) {

        StringBuilder content = new StringBuilder();
        // The display width is cast to float, so a 1080-pixel screen writes 1080.0 into the img
        // and p width rules; the response content goes into the body as it is.
        content.append("<html><head><style>img{max-width:").append((float) getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style>")
                .append("<style>p{max-width:").append((float) getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style></head>")
                .append("<body style='margin:0; padding:0;font-size:16;line-height:1.5'>").append(detail.getDetail().getContent()).append("</body></html>");
        describeFragment.setContent(content.toString());

        // With 3 comments the tab reads 评价（3）; with 0 it reads plain 评价.
        if (detail.getDetail().getComment_cnt() > 0) {
            mRbComment.setText("评价（" + detail.getDetail().getComment_cnt() + "）");
        } else {
            mRbComment.setText("评价");

        }

        if (null != playerManager.currentCourse) {
            // Matching IDs mean the manager already holds this item, so nothing is restarted.
            if (!detail.getDetail().getId().equals(playerManager.currentCourse.getId())) {

                VidAuth vidAuth = new VidAuth();
                vidAuth.setVid(detail.getDetail().getVid());
                vidAuth.setPlayAuth(detail.getDetail().getPlayauth());
                vidAuth.setRegion(detail.getDetail().getRegion());
                // currentCourse is replaced right after playWithAuth; PreparedListener later reads
                // it for the titles and description.
                playerManager.playWithAuth(vidAuth);
                playerManager.currentCourse = detail.getDetail();

                // Seeks to savedPosition only when sourceTag equals this item's ID; otherwise no
                // seek is issued.
                if (playerManager.sourceTag.equals(detail.getDetail().getId())) {
                    playerManager.seekTo(playerManager.savedPosition);
                }
            }
        } else {

            // Same start-up as the branch above, taken when the manager holds no course yet.
            VidAuth vidAuth = new VidAuth();
            vidAuth.setVid(detail.getDetail().getVid());
            vidAuth.setPlayAuth(detail.getDetail().getPlayauth());
            vidAuth.setRegion(detail.getDetail().getRegion());
            playerManager.playWithAuth(vidAuth);
            playerManager.currentCourse = detail.getDetail();

            if (playerManager.sourceTag.equals(detail.getDetail().getId())) {
                playerManager.seekTo(playerManager.savedPosition);
            }
        }

    }

    @Override
    public void showAudioPay(PayOrderModel detail) {

    }

    /**
     * Reached through VideoPlayerActivity_ViewBinding, which forwards debounced clicks on the more
     * and playlist views here.
     */
    @OnClick({R.id.more, R.id.playlist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                chooseDialog.show();
                break;

            case R.id.playlist:
                // A new playlist dialog is built on each tap, given the list from the intent and
                // the manager's currentIndex.
                playlistDialog = new AudioPlayListDialog(this, playModelList, CoursePlayerManager.getInstance().currentIndex);
                playlistDialog.itemSelectListener = new AudioPlayListDialog.PlayItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        Context context = MyApplication.appContext;
                        int curIndex = CoursePlayerManager.getInstance().currentIndex;
                        // Picking the entry at currentIndex does nothing and leaves the dialog
                        // open; any other position starts that course through the manager and
                        // closes the dialog.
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
     * Holds the activity weakly; no orientation callback body is declared in this class.
     */
    public static class OrientationListener implements CustomPlayerView.OrientationChangeListener {
        public final WeakReference<VideoPlayerActivity> activityRef;

        public OrientationListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

    }

    /**
     * On prepare, refreshes the titles and description from the manager's current course, so they
     * follow items started from the playlist as well as by showAudioQiniuInfo.
     */
    public static class PreparedListener implements IPlayer.OnPreparedListener {
        public WeakReference<VideoPlayerActivity> activityRef;

        public PreparedListener(VideoPlayerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            VideoPlayerActivity activity = activityRef.get();
            if (activity != null) {
                // The same title goes to the page's title text and to the player view's own title.
                activity.mTxtPlayTitle.setText(activity.playerManager.currentCourse.getTitle());
                activity.mPlayer.setVideoTitle(activity.playerManager.currentCourse.getTitle());

                StringBuilder content = new StringBuilder();
                // Same wrapper as showAudioQiniuInfo, but built from the manager's current course.
                // After playNext() the description then follows the new item.
                content.append("<html><head><style>img{max-width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style>")
                        .append("<style>p{max-width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(";height:auto !important;width:").append((float) activity.getResources().getDisplayMetrics().widthPixels).append(" !important;};}</style></head>")
                        .append("<body style='margin:0; padding:0;font-size:16;line-height:1.5'>").append(activity.playerManager.currentCourse.getContent()).append("</body></html>");
                activity.describeFragment.setContent(content.toString());


            }
        }
    }

    /**
     * mPlayer and its render view are null-checked because the binding's unbind sets mPlayer to
     * null. Clearing every listener on the underlying player stops it from calling back into this
     * activity's listeners after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CustomPlayerView player = this.mPlayer;
        if (player != null) {
            AliyunRenderView renderView = player.renderView;
            if (renderView != null) {
                // 清除播放器的所有回调
                renderView.player.setOnInfoListener(null);
                renderView.player.setOnErrorListener(null);
                renderView.player.setOnSeiDataListener(null);
                renderView.player.setOnSnapShotListener(null);
                renderView.player.setOnPreparedListener(null);
                renderView.player.setOnCompletionListener(null);
                renderView.player.setOnTrackChangedListener(null);
                renderView.player.setOnSeekCompleteListener(null);
                renderView.player.setOnVideoRenderedListener(null);
                renderView.player.setOnLoadingStatusListener(null);
                renderView.player.setOnRenderingStartListener(null);
                renderView.player.setOnVerifyTimeExpireCallback(null);
                renderView.player.setOnStateChangedListener(null);
                renderView.player.setOnSubtitleDisplayListener(null);
                renderView.player.setOnVideoSizeChangedListener(null);
            }
        }


    }

    public static void shareCourse(VideoPlayerActivity activity, boolean isGroup)
    {

        String cover = activity.coverUrl + "?x-oss-process=image/resize,m_fill,h_120,w_120";
        StringBuilder builder = new StringBuilder();
        builder.append("http://share.example/web/#/moment?");
        builder.append("courseId").append("=").append(activity.courseId).append("&");
        builder.append("id").append("=").append(activity.audioId).append("&");
        builder.append("token").append("=").append(AppPrefs.getUserShareToken());
        String handurl = builder.toString();

        // Group shares use the manager's videoId as title, other shares the current course title.
        // CoverLoadTask reads the current course title for group shares too.
        if (activity.playerManager.currentCourse == null) return;
        String title = isGroup ? activity.playerManager.videoId : activity.playerManager.currentCourse.getTitle();

        // Each call starts a new plain thread; CoverLoadTask receives the activity, the resized
        // cover URL, the chosen title, the link and the group flag.
        new Thread(new CoverLoadTask(activity,cover, title, handurl, isGroup)).start();
    }

    /**
     * A drawable that reports no intrinsic size returns -1 here, and createBitmap throws
     * IllegalArgumentException for a non-positive width or height.
     */
    public static Bitmap drawableToBitmap(VideoPlayerActivity activity, Drawable drawable) {
        int width = drawable.getIntrinsicWidth(); // 获取 Drawable 的固有宽度
        int height = drawable.getIntrinsicHeight(); // 获取 Drawable 的固有高度
        // Opaque drawables use RGB_565 at 2 bytes per pixel, others ARGB_8888 at 4; a 120 by 120
        // image takes 28,800 or 57,600 bytes.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap size, so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

}
