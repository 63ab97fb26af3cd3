/*
 * Runs the task-list home screen. It binds the title bar, the bottom create buttons, the voice
 * input view and a pull-to-refresh container, and shows either the list fragment or the grid
 * fragment depending on the stored home show type. The presenter reports back through the MainView
 * methods. User info drives the activity icons and the daily dialogs, update info drives the
 * upgrade dialog, and each pulled data page goes to PullDataTask on a pool thread. That task
 * writes the page to the database, then runs PullDataFinishTask on the UI thread to request the
 * next page or finish. The DB tools, fragments, isPulling, isNewUser and pullProLastingNum are
 * public because those tasks read and write them directly.
 */
package com.rallarex.todolist.ui.home;

import app.common.HomeTitleHelper;
import app.common.ImageAdDialog;
import app.common.JointSaleDialog;
import app.common.MarketRatingDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.NoticeDialog;
import app.ui.dialog.OptionDialog;
import app.ui.dialog.OverlayPermissionDialog;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog.ScreenshotDialog;
import app.ui.dialog.VipExpiredDialog;
import app.presenter.AppUpdateCallback;
import app.presenter.ClearJobFailCallback;
import app.presenter.DataPullPresenter;
import app.presenter.ClearListCallback;
import app.presenter.UserInfoCallback;
import app.course.player.CoursePlayerManager;
import app.notification.PlayNotifier;
import app.ui.listener.HomeRefreshStopRunnable;
import app.ui.listener.HomeVoiceTouchListenerFirst;
import app.ui.listener.HomeVoiceTouchListenerSecond;
import app.ui.listener.JobCountRunnable;
import app.ui.listener.PermissionRequestCallback;
import app.ui.listener.UploadProjectsTask;
import app.ui.listener.VoiceInputCallback;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.util.CommonUtils;
import app.view.MainView;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import com.hjq.permissions.XXPermissions;
import com.gyf.immersionbar.ImmersionBar;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.iflytek.cloud.SpeechUtility;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.R2;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.CheckProjectModel;
import com.rallarex.todolist.model.H5ActivityModel;
import com.rallarex.todolist.model.JobFailmodel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.params.UploadProjectParams;
import com.rallarex.todolist.ui.H5Activity;
import com.rallarex.todolist.ui.activity.AiCreateTodoActivity;
import com.rallarex.todolist.ui.activity.RequestScanQrPermissionActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.create.NewTaskActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.fragment.HomeGridDragFragment;
import com.rallarex.todolist.ui.home.fragment.HomeListFragment;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.ui.moment.MomentActivity;
import com.rallarex.todolist.ui.setting.SettingActivity;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import skin.support.SkinCompatManager;

import org.joda.time.Days;
import org.joda.time.DateTime;

/**
 * Main Activity - MVP version
 */
public class HomeActivity extends RxBaseActivity<DataPullPresenter> implements MainView, HomeTitleLayout.OnHomeTitleClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh container. onRefresh starts a pull, and both onMainReady and showPullDatas
     * stop its spinner.
     */
    @BindView(R2.id.home_refresh)
    public SwipeRefreshLayout homeRefresh;
    @BindView(R2.id.mImg_bom)
    public ImageView mImgBottom;
    /**
     * The bottom background and the folder, task and listing buttons are visible only in list
     * mode, and gridTaskLayout only in grid mode; onStart sets both for the current show type.
     */
    @BindView(R2.id.img_bottombg)
    public ImageView mImgBottomBg;
    @BindView(R2.id.iv_folder)
    public ImageView folderIv;
    @BindView(R2.id.iv_task)
    public ImageView taskIv;
    @BindView(R2.id.iv_listing)
    public ImageView listingIv;
    @BindView(R2.id.iv_gridtask)
    public ImageView gridTaskLayout;
    /**
     * Gets lifecycle events: initView2 adds it as an observer of the activity lifecycle and
     * onDestroy removes it again.
     */
    @BindView(R2.id.voice_input_view)
    public VoiceInputView voiceInputView;

    /**
     * Database helpers created in initView2. PullDataTask and showPullDatasPage write pulled
     * records through dbAddTool, and PullDataTask removes deleted ones through dbDeleteTool.
     */
    public DBAddTool dbAddTool;
    public DbDeleteTool dbDeleteTool;
    /**
     * Makes sure PlayNotifier is shown at most once per activity instance, whether initView2 or
     * showLoginResult sees the audited user first.
     */
    public boolean hasInitTaskSync = false;
    public FragmentManager fragmentManager;
    /**
     * Both fragments are created lazily in onStart for show types 1 and 2 and then kept, so
     * switchFragment can show an already added instance instead of adding a second one.
     */
    public HomeListFragment listFragment;
    public HomeGridDragFragment gridFragment;
    public Lifecycle lifecycle;
    /**
     * Shared player singleton. onResume attaches or clears its listeners and onDestroy releases
     * it.
     */
    public CoursePlayerManager videoPlayer;
    public DBSelectTool dbSelectTool;
    public DBUpdateTool dbUpdateTool;
    public boolean isFirstLoad = false;

    /**
     * Cleared by PullDataFinishTask after the last page. The pull-data bus event resumes paging
     * only while it is false.
     */
    public boolean isPulling = false;

    //activity 弹窗展示相关
    @BindView(R2.id.home_titlelayout)
    public HomeTitleLayout mHomeTitle;
    /**
     * Page opened by the title's activity icon. showLoginResult sets it from cac_data or to empty,
     * and an empty value makes onActivityClicked do nothing.
     */
    public String h5Url;
    /**
     * Progress dialog for paged pulls, created on the first showPullDatas call and reused after
     * that. PullDataFinishTask fills its bar and dismisses it.
     */
    public LoadingDialog pullProgressDialog;

    /**
     * Time of the last back press, which onKeyDown uses for the two-press exit.
     */
    public long preTime = 0L;

    /**
     * Overwritten by PullDataTask on every page and passed on to addPullTaskNoThread.
     */
    public boolean isNewUser = true;
    /**
     * Limits the wxwork dialog check in showLoginResult to the first qualifying call per activity
     * instance.
     */
    public boolean isShowWxwork = true;
    /**
     * Running total of projects and lists written by PullDataTask. Each page adds its counts, and
     * the total is saved under SAVE_pullprolisting_NUM.
     */
    public int pullProLastingNum = 0;

    /**
     * Kept so that onStop can dismiss the overlay permission dialog.
     */
    public OverlayPermissionDialog overlayDialog;

    @Override
    public void onMainReady() {
        homeRefresh.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onROneClicked() {
        // AppUtils.isClickAllowed gates this handler and most others here; when it returns false
        // the tap is ignored.
        if (AppUtils.isClickAllowed()) {
            startActivity(new Intent(this, MomentActivity.class));
        }
    }

    /**
     * Both branches end in the same camera request with PermissionRequestCallback. Without the
     * permission, the explanation dialog comes first, and the request runs only when the user
     * continues from it.
     */
    @Override
    public void onRightClicked() {
        if (AppUtils.isClickAllowed()) {
            // 检查是否已经授予了相机权限
            if (XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
                // 已有权限，直接通过 XXPermissions 请求
                XXPermissions requester = XXPermissions.with(this);
                requester.permission(Manifest.permission.CAMERA);
                requester.request(new PermissionRequestCallback(this));
            } else {
                // 先展示权限说明对话框
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.setHint("需要打开相机权限才能使用扫一扫。");

                // 设置权限对话框的回调
                dialog.onContinue = new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // 请求权限逻辑，与前面相同
                        XXPermissions requester = XXPermissions.with(HomeActivity.this);
                        requester.permission(Manifest.permission.CAMERA);
                        requester.request(new PermissionRequestCallback(HomeActivity.this));
                        // The Kotlin Function0<Unit> signature needs a return value, and this
                        // callback returns null.
                        return null;
                    }
                };

                dialog.show();
            }
        }

    }

    @Override
    public void onActivityClicked() {
        if(AppUtils.isClickAllowed()){
            if(!TextUtils.isEmpty(h5Url)){
                Intent intent = new Intent(HomeActivity.this, H5Activity.class);
                intent.putExtra("showUrl", h5Url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onZeroIconClicked() {
        app.presenter.AppUtils.startSearch(this);
    }

    @Override
    public void onLeftClicked() {
        if (AppUtils.isClickAllowed()) {
            // Request code 4 comes back through onActivityResult, which forwards it to the
            // fragment of the current show type. The scene-transition bundle animates the switch.
            startActivityForResult(new Intent(this, SettingActivity.class), 4, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        }
    }

    /**
     * Sets up the screen in this order: push id, speech service, skin, status bar, DB tools and
     * player. It then reports saved failed jobs, starts the first pull and version check, wires
     * the listeners, publishes launcher shortcuts, asks for overlay permission and registers the
     * event-bus observers.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void initView2() {
        // 隐藏moment按钮
        mHomeTitle.setVisibleLeft2Iv(View.GONE);

        // The push registration id is stored only when none is saved yet, so an existing value is
        // kept.
        if (TextUtils.isEmpty(AppPrefs.defaultStore.getString("device_JPush_id", ""))) {
            AppPrefs.setJPushDeviceId(JPushInterface.getRegistrationID(this));
        }

        SpeechUtility.createUtility(this, "appid=IFLYTEK_APP_ID_PLACEHOLDER");
        //检查当前主题并设置
        String skin = AppPrefs.getAppTheme();
        // The stored name "theme" means the built-in default. Any other name is loaded as a skin
        // through SkinCompatManager with strategy 1.
        if ("theme".equals(skin)) {
            SkinCompatManager.getInstance().restoreDefaultTheme();
        } else {
            SkinCompatManager.getInstance().loadSkin(skin, null, 1);
        }

        // The lifecycle reference is kept so onDestroy can remove the same observer.
        lifecycle = this.getLifecycle();
        lifecycle.addObserver(voiceInputView);

        // Sets dark status bar text and registers mHomeTitle as the title bar, so ImmersionBar
        // places it below the status bar.
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.titleBar(mHomeTitle);
        mImmersionBar.init();

        dbSelectTool = new DBSelectTool(this);
        dbUpdateTool = new DBUpdateTool(this);
        getApplicationContext();
        videoPlayer = CoursePlayerManager.getInstance();

        // 清除缓存的补拉失败的jobId
        List<JobFailmodel> list = AppPrefs.getJobFailData();
        // Saved failed jobs are reported in one call. The raw string stored under
        // saveJobFailData_job in the user's MMKV store becomes fail_list, and ClearJobFailCallback
        // handles the reply. phoneParams is created only when it is still null.
        if (list != null && list.size() > 0) {
            if (presenter.phoneParams == null) {
                presenter.phoneParams = new PhoneParams();
            }
            presenter.phoneParams.fail_list = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("saveJobFailData_job", "");
            presenter.subscribe(presenter.api.addFailLog(presenter.phoneParams), new ClearJobFailCallback(presenter));
        }

        // 隐藏活动图标
        mHomeTitle.setVisibleActivityIv(View.GONE);
        // First pull. fromOnCreate true is passed on to JobCountRunnable, while onRefresh passes
        // false.
        pullData(true);

        presenter.subscribe(presenter.api.getVersion(), new AppUpdateCallback(presenter));

        // switchFragment reads this manager, so it must be set before the first fragment switch.
        fragmentManager = getSupportFragmentManager();
        // 自动同步
        boolean isLogin = AppPrefs.isUserAuditStatus();
        // Same once-per-instance guard on hasInitTaskSync as in showLoginResult.
        if (isLogin) {
            if (!hasInitTaskSync) {
                hasInitTaskSync = true;
                PlayNotifier.getInstance(MyApplication.appContext).show();
            }
        }
        homeRefresh.setColorSchemeResources(R.color.bar_blue, R.color.theme_de9605, R.color.theme_eb4063);
        dbAddTool = new DBAddTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        mHomeTitle.setOnHomeTitleClickListener(this);
        homeRefresh.setOnRefreshListener(this);

        // set home voice input view create event callback
        voiceInputView.setOnCreateEventCallback(new VoiceInputCallback(this));


        // Separate touch listeners are attached to the list-mode task button and the grid-mode
        // create button. Both buttons also have click handlers in onViewClicked.
        taskIv.setOnTouchListener(new HomeVoiceTouchListenerFirst(this));
        gridTaskLayout.setOnTouchListener(new HomeVoiceTouchListenerSecond(this));

        AppPrefs.getHomeGroupData();
        AppPrefs.getHomeOrderIds();

        // Shortcuts are published only when a user id is stored. The ids id1 and id2 identify
        // them, so adding them again on a later launch updates the same two shortcuts.
        if (!TextUtils.isEmpty(AppPrefs.getUserId())) {
            // 为应用添加两个快捷方式
            Intent mIntent = new Intent(this, NewTaskActivity.class);
            // Shortcut intents must carry an action, which is why ACTION_MAIN is set here and on
            // the scan intent.
            mIntent.setAction(Intent.ACTION_MAIN);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            //id标识不同的快捷方式
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(this, "id1")
                    .setShortLabel(getString(R.string.desktop_shortcut_new_task))
                    .setLongLabel(getString(R.string.desktop_shortcut_new_task))
                    .setIcon(IconCompat.createWithResource(this, R.drawable.icon_shortcut_new_task))
                    .setIntent(mIntent)
                    .build();

            Intent scanIntent = new Intent(this, RequestScanQrPermissionActivity.class);
            scanIntent.setAction(Intent.ACTION_MAIN);
            scanIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            String shortLabel = "扫一扫";
            //id标识不同的快捷方式
            ShortcutInfoCompat scanShortcut = new ShortcutInfoCompat.Builder(this, "id2")
                    .setShortLabel(shortLabel)
                    .setLongLabel(shortLabel)
                    .setIcon(IconCompat.createWithResource(this, R.drawable.icon_shortcut_scan))
                    .setIntent(scanIntent)
                    .build();

            ArrayList<ShortcutInfoCompat> shortcutInfoList = new ArrayList<>();
            shortcutInfoList.add(shortcut);
            ShortcutManagerCompat.addDynamicShortcuts(this, shortcutInfoList);

            ArrayList<ShortcutInfoCompat> scanShortcutList = new ArrayList<>();
            scanShortcutList.add(scanShortcut);
            ShortcutManagerCompat.addDynamicShortcuts(this, scanShortcutList);
        }

        //记录用户id
        CrashReport.setUserId(AppPrefs.getUserId());

        // 检查权限
        if (AppPrefs.isUserAuditStatus()) {
            if (!Settings.canDrawOverlays(this)) {
                try {
                    overlayDialog = new OverlayPermissionDialog(this);
                    overlayDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        /*-------监听消息-----------*/
        LiveEventBus
                .get("live_event_bus_refresh_key_pulldata", String.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object o) {

                        if (!isPulling) {
                            int lastPage = MMKV.mmkvWithID(AppPrefs.getUserId()).getInt("saveLastPullPage", 1);
                            presenter.loadPhonePage(lastPage);
                        }
                    }
                });
        // Any post on firstAddNotice shows a NoticeDialog; the payload is not read.
        LiveEventBus.get("firstAddNotice", String.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                NoticeDialog noticeDialog = new NoticeDialog(HomeActivity.this);
                noticeDialog.show();
            }
        });
        // Runs UploadProjectsTask at most once per day count per user. The last run time is stored
        // under saveIsShowActivityDialog and defaults to 0, so the first check passes.
        // Days.daysBetween counts whole 24-hour periods, so a run at 23:00 followed by a launch at
        // 08:00 the next morning gives 0 and is skipped.
        DateTime saveIsShowActivityDialog = new DateTime(MMKV.mmkvWithID(AppPrefs.getUserId()).getLong("saveIsShowActivityDialog", 0L));
        DateTime now = new DateTime();
        if (Days.daysBetween(saveIsShowActivityDialog, now).getDays() != 0) {
            ThreadPools.getInstance().executor.execute(new UploadProjectsTask(this));
            long nowMillis = now.toDate().getTime();
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveIsShowActivityDialog", nowMillis);
        }
    }

    /**
     * Builds the app component around the holder's component and takes the presenter from it.
     * requireNonNull throws NullPointerException when the holder is empty, so the holder must be
     * filled before this runs.
     */
    @Override
    public void initPresenter() {
        // Build the component and take the presenter from it
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        this.presenter = ((AppComponentImpl) builder.build()).getDataPullPresenter();
    }

    /**
     * 检查app更新
     */
    @Override
    public void showAppUpdate(AppUpdateModel model) {
        // Only is_force equal to "1" forces the update. Null or any other value leaves the dialog
        // cancelable with its close button.
        String forceUpdate = model.getIs_force();
        String version = model.getVersion();
        String url = model.getDownload_url();

        MarketRatingDialog dialog = new MarketRatingDialog(this, version, url);
        dialog.show();
        //强制更新时不能取消对话框
        if (TextUtils.equals(forceUpdate, "1")) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.closeButton != null) {
                dialog.closeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 用户验证认证成功后展示用户信息或者显示当前用户需要显示的活动
     *
     * @param loginModel
     */
    @Override
    public void showLoginResult(LoginModel loginModel) {
        // Reacts to fresh user info in a fixed order: sync notifier, ac_pro sale dialog and icon,
        // left-2 icon, cac activity icon and pop-up, wxwork dialog, expiry dialog, then the
        // launch-link jump. Each daily dialog compares a stored time with now through
        // Days.daysBetween, which counts whole 24-hour periods.
        boolean isLogin = AppPrefs.isUserAuditStatus();
        // 自动同步
        if (isLogin) {
            if (!hasInitTaskSync) {
                hasInitTaskSync = true;
                PlayNotifier.getInstance(MyApplication.appContext).show();
            }
        }

        // ac_pro users always get the new-activity icon. They also get the joint-sale dialog when
        // the day count is non-zero and getUserVipState is not 4, and storing the time when it
        // shows is what limits it to once a day.
        if (loginModel.getUserinfo().isAc_pro()) {
            // 1.判断当前保存时间是否在当前日期前 - 弹窗
            DateTime saveIsShowActivityDialog = new DateTime(AppPrefs.getActivityDialogTime());
            DateTime now = new DateTime();
            if (Days.daysBetween(saveIsShowActivityDialog, now).getDays() != 0) {
                if (AppPrefs.getUserVipState() != 4) {
                    JointSaleDialog jointSaleDialog = new JointSaleDialog(this);
                    jointSaleDialog.show();
                    AppPrefs.setActivityDialogTime(now.toDate().getTime());
                }
            }
            // 2.显示图标
            mHomeTitle.setActivityIvImg(R.drawable.icon_activity_new);
            mHomeTitle.setVisibleActivityIv(View.VISIBLE);
        }

        // The left-2 icon hidden in initView2 is shown again for audited users.
        if (AppPrefs.isUserAuditStatus()) {
            mHomeTitle.setVisibleLeft2Iv(View.VISIBLE);
        }
        if (loginModel.getUserinfo().isCac_status()) {
            H5ActivityModel cac_data = loginModel.getUserinfo().getCac_data();
            // Any open type except 2 shows cac_data's icon, replacing one the ac_pro branch may
            // have set. For type 2 the icon is left as it was.
            if (cac_data.getOpen_type() != 2) {
                mHomeTitle.setActivityIvImg(cac_data.getIcon());
                mHomeTitle.setVisibleActivityIv(View.VISIBLE);
            }
            h5Url = cac_data.getH5_url();
            int open_type = cac_data.getOpen_type();
            // Pop rule 1 shows the image ad once a day. Rule 2 does the same but not when
            // getUserVipState is 4. Rule 3 shows it once per activity id, and other rules show
            // nothing. Rules 1 and 2 read getActivityDialogTime, which the ac_pro branch above may
            // have just updated.
            if (cac_data.getPop_rule() == 1) {
                AppPrefs.setShowH5ActivityId(cac_data.getId());
                DateTime saveIsShowActivityDialog = new DateTime(AppPrefs.getActivityDialogTime());
                DateTime now = new DateTime();
                if (Days.daysBetween(saveIsShowActivityDialog, now).getDays() != 0) {
                    ImageAdDialog adDialog = new ImageAdDialog(this, cac_data.getPop_url(), cac_data.getH5_url(), cac_data.getOpen_type());
                    adDialog.show();
                    AppPrefs.setActivityDialogTime(now.toDate().getTime());
                }
            } else if (cac_data.getPop_rule() == 2) {
                AppPrefs.setShowH5ActivityId(cac_data.getId());
                DateTime saveIsShowActivityDialog = new DateTime(AppPrefs.getActivityDialogTime());
                DateTime now = new DateTime();
                if (Days.daysBetween(saveIsShowActivityDialog, now).getDays() != 0) {
                    if (AppPrefs.getUserVipState() != 4) {
                        ImageAdDialog adDialog = new ImageAdDialog(this, cac_data.getPop_url(), cac_data.getH5_url(), cac_data.getOpen_type());
                        adDialog.show();
                        AppPrefs.setActivityDialogTime(now.toDate().getTime());
                    }
                }
            } else if (cac_data.getPop_rule() == 3) {
                // Rule 3 has no day check. It compares the id stored under saveisshowh5activityid
                // with this activity's id, so a new id shows the ad.
                if (!TextUtils.equals(MMKV.mmkvWithID(AppPrefs.getUserId()).getString("saveisshowh5activityid", ""), cac_data.getId())) {
                    AppPrefs.setShowH5ActivityId(cac_data.getId());
                    ImageAdDialog adDialog = new ImageAdDialog(this, cac_data.getPop_url(), cac_data.getH5_url(), cac_data.getOpen_type());
                    adDialog.show();
                }
            }
            // Runs only when a cac activity exists; the dialog itself still appears at most once
            // per user.
            showUpdateDataDialog();
        } else {
            // An empty h5Url makes the title's activity click a no-op.
            h5Url = "";
        }
        // Checked only on the first qualifying call per instance, and wxwork_re is the gap in
        // days. With wxwork_re 7 and the last showing 10 days ago, 10 >= 7 shows the dialog and
        // stores now. A wxwork_re of 0 shows it on every such call.
        if (loginModel.getUserinfo().getWxwork() == 0 && isShowWxwork) {
            isShowWxwork = false;
            int wxwork_re = loginModel.getUserinfo().getWxwork_re();
            DateTime preTime = new DateTime(MMKV.mmkvWithID(AppPrefs.getUserId()).getLong("saveIsShowJoinQywxDialogTime", 0L));
            DateTime now = new DateTime();
            int days = Days.daysBetween(preTime, now).getDays();
            if (days >= wxwork_re) {
                //显示弹窗
                ScreenshotDialog screenshotDialog = new ScreenshotDialog(this);
                screenshotDialog.show();
                long time = now.toDate().getTime();
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveIsShowJoinQywxDialogTime", time);
            }
        }

        // While isXf_status is true, the expiry dialog shows when the stored time is at least one
        // whole day old, and the stored time is then moved to now.
        if (loginModel.getUserinfo().isXf_status()) {
            DateTime preTime = new DateTime(MMKV.mmkvWithID(AppPrefs.getUserId()).getLong("saveIsShowXfDialogTime", 0L));
            DateTime now = new DateTime();
            int days = Days.daysBetween(preTime, now).getDays();
            if (days != 0) {
                //显示弹窗
                VipExpiredDialog dialog = new VipExpiredDialog(this);
                dialog.show();

                long time = now.toDate().getTime();
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveIsShowXfDialogTime", time);
            }
        }


        // 处理启动 Intent 中携带的活动跳转
        boolean cac_status = loginModel.getUserinfo().isCac_status();
        H5ActivityModel cac_data = loginModel.getUserinfo().getCac_data();
        if (cac_status) {
            try {
                Intent currentIntent = getIntent();
                Uri launchUri = currentIntent.getData();
                String host = launchUri.getHost();
                String path = launchUri.getQueryParameter("t");
                Log.i("WelcomeActivity", launchUri.toString() + "///" + host + "///" + path);
                if ("a".equals(path)) {
                    if (cac_data.getOpen_type() == 1) {
                        Intent intent = new Intent(this, H5Activity.class);
                        intent.putExtra("showUrl", cac_data.getH5_url());
                        startActivity(intent);
                    } else if (cac_data.getOpen_type() == 2) {
                        Uri uri = Uri.parse(cac_data.getH5_url());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 清除 Intent 中的 uri
            getIntent().setData(Uri.parse(""));
            setIntent(getIntent());
        }
    }

    @Override
    public void onLogout() {
        if (pullProgressDialog != null && pullProgressDialog.isShowing()) {
            pullProgressDialog.dismiss();
        }
    }

    /**
     * 展示pullData数据
     *
     * @param model
     */
    @Override
    public void showPullDatas(PullDatasModel model) {
        // 更新数据成功
        homeRefresh.setRefreshing(false);

        // 处理数据拉取进度
        if (pullProgressDialog == null) {
            // Created once and reused for every page; back and outside touches cannot cancel it.
            pullProgressDialog = new LoadingDialog(this);
            pullProgressDialog.setCancelable(false);
            pullProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (pullProgressDialog.isShowing()) {
            ProgressBar progressBar = pullProgressDialog.progressBar;
            if (progressBar != null) {
                progressBar.setMax(model.getTodo_page());
            }
            int todo_page = model.getTodo_page();
            if (todo_page <= 0) {
                if (progressBar != null) {
                    progressBar.setMax(1);
                }
            }
            int progress = model.getNext_page() - 1;
            if (progressBar != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(progress, true);
                } else {
                    progressBar.setProgress(progress);
                }
            }
        }


        // The page is written to the database on the shared pool thread. PullDataTask then returns
        // control to the UI thread through PullDataFinishTask.
        ThreadPools.getInstance().executor.execute(new PullDataTask(this, model));

    }

    /**
     * 只用于分片拉取
     */
    @Override
    public void showPullDatasPage(PullDatasModel model, int totalNum) {


        // Page data is written only while listFragment exists and is visible; otherwise this
        // method stores nothing. Projects and lists both go through addPullProjects, and
        // markNeedsReload is called before the writes.
        if (null != listFragment) {
            if (listFragment.isVisible()) {
                listFragment.markNeedsReload();
                List<PullProjectModel> prolists = model.getProjects();
                List<PullProjectModel> listings = model.getLists();
                List<PullLabelModel> labels = model.getLabels();
                List<PullTaskModel> todos = model.getTodos();

                //1.5 拉取到了数据库
                if (prolists != null && prolists.size() > 0) {
                    dbAddTool.addPullProjects(prolists);
                }
                if (listings != null && listings.size() > 0) {
                    dbAddTool.addPullProjects(listings);
                }
                if (labels != null && labels.size() > 0) {
                    dbAddTool.addPullLabels(labels);
                }
                if (todos != null && todos.size() > 0) {
                    dbAddTool.addPullTask(todos);
                }

            }

        }
    }

    /**
     * 上传本地造成的项目调整
     */
    @Override
    public void showProjectCheck(CheckProjectModel model) {
        // Only a reply with is_need 1 and a non-empty uuid list starts an upload. The local
        // projects with those ids are read on a pool thread and sent as one JSON array to
        // batchCommitProject, and ClearListCallback handles the reply.
        if (model != null && model.getIs_need() == 1) {
            List<String> uuids = model.getUuids();
            if (uuids != null && uuids.size() > 0) {
                ThreadPools.getInstance().executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        List<PullProjectModel> listings = dbSelectTool.selectProjectByIds(uuids);
                        UploadProjectParams params = new UploadProjectParams();
                        params.projects = new Gson().toJson(listings);
                        presenter.subscribe(presenter.api.batchCommitProject(params), new ClearListCallback(presenter));
                    }
                });
            }
        }
    }


    @Override
    public void onRefresh() {
        // Without network the spinner is not stopped here; HomeRefreshStopRunnable is posted to
        // run 3 seconds later.
        if(AppUtils.isNetworkAvailable(this)){
            pullData(false);
        }else {
            homeRefresh.postDelayed(new HomeRefreshStopRunnable(this),3000);
        }
    }

    public final void showUpdateDataDialog() {
        // Shown at most once per user: the saveUpdateDataIsShow flag in the user's MMKV store is
        // set right after the first showing.
        boolean shown = MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("saveUpdateDataIsShow", false);
        if (!shown) {
            OptionDialog optionDialog = new OptionDialog(this);
            optionDialog.show();
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveUpdateDataIsShow", true);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the fragment of the current show type, 1 for the list and 2 for the
        // grid. That includes request codes 3 and 4 started from this activity.
        if (AppPrefs.getHomeShowType() == 1) {
            if (listFragment != null) {
                listFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (AppPrefs.getHomeShowType() == 2) {
            if (gridFragment != null) {
                gridFragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both videoPlayer and lifecycle are assigned in initView2, which must have run before
        // this.
        videoPlayer.release();
        lifecycle.removeObserver(voiceInputView);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms to finish. A press at 0 ms shows the toast and
        // records the time, a press at 1500 ms finishes, and a press at 2500 ms would show the
        // toast again. Back is always consumed, and other keys go to the superclass.
        long currentPressTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentPressTime - preTime < 2000) {
                finish();
            } else {
                Toast.makeText(MyApplication.instance, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                preTime = System.currentTimeMillis();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that showLoginResult reads its launch data instead of the old
        // intent's.
        setIntent(intent);
    }


    @Override
    public void onRestart() {
        super.onRestart();
        // The grid's planned list is rebuilt when DateUtils.daysBetween of the task date at
        // adapter index 1 and now is non-zero. plannedModels is emptied first so the new observers
        // start from an empty list.
        if (gridFragment != null) {
            BaseQuickAdapter adapter = gridFragment.timeLineAdapter;
            if (adapter != null) {
                long taskDate = ((PlannedModel) adapter.getData().get(1)).getTaskDate();
                if (DateUtils.getInstance().daysBetween(taskDate, System.currentTimeMillis()) != 0) {
                    //重设观察者 -plan
                    if (gridFragment.plannedModels.size() > 0) {
                        gridFragment.plannedModels.clear();
                    }
                    gridFragment.setupPlannedObservers();
                }
            }
        }
        // A stored IsRefreshHomeListData flag asks for one list reload on restart. It is cleared
        // afterwards, so it acts only once.
        if(AppPrefs.defaultStore.getBoolean("IsRefreshHomeListData",false)){
            if(listFragment!=null){
                listFragment.reloadList();
            }
            AppPrefs.setRefreshHomeListData(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is requested again on every resume, not only during the first pull.
        presenter.subscribe(presenter.api.getUserInfo(), new UserInfoCallback(presenter));

        // video play / 显示音频播放界面
        if (videoPlayer.playState == 3) {
            videoPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
                @Override
                public void onInfo(InfoBean infoBean) {
                    if (infoBean.getCode() == InfoCode.CurrentPosition) {
                        videoPlayer.progress = infoBean.getExtraValue();
                    }
                }
            });
            videoPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                @Override
                public void onPrepared() {
                }
            });
            videoPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
                @Override
                public void onStateChanged(int newState) {
                    videoPlayer.setPlayState(newState);
                    if (newState == 6) {
                        videoPlayer.playNext();
                    }
                }
            });
            videoPlayer.setOnNoticeUserBuyCourseListener(null);
        } else {
            videoPlayer.setOnInfoListener(null);
            videoPlayer.setOnPreparedListener(null);
            videoPlayer.setOnStateChangedListener(null);
            videoPlayer.setOnNoticeUserBuyCourseListener(null);
        }

        // 根据主题显示底部图标
        if (mImgBottom != null) {
            String theme = AppPrefs.getAppTheme();
            if (TextUtils.equals(theme, "theme8")) {
                mImgBottom.setVisibility(View.VISIBLE);
                mImgBottom.setImageResource(R.drawable.img_skinbottom_theme8);
            } else if (TextUtils.equals(theme, "theme9")) {
                mImgBottom.setVisibility(View.VISIBLE);
                mImgBottom.setImageResource(R.drawable.img_skinbottom_theme9);
            } else if (TextUtils.equals(theme, "theme10")) {
                mImgBottom.setVisibility(View.VISIBLE);
                mImgBottom.setImageResource(R.drawable.img_skinbottom_theme10);
            } else if (TextUtils.equals(theme, "theme11")) {
                mImgBottom.setVisibility(View.VISIBLE);
                mImgBottom.setImageResource(R.drawable.img_skinbottom_theme11);
            } else {
                mImgBottom.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //显示模式
        int showType = AppPrefs.getHomeShowType();

        // Nothing happens when the fragment for the current show type is already visible.
        // Otherwise type 1 selects the list and type 2 the grid, toggles the bottom buttons for
        // that mode and switches. A reused list fragment is told to reload and observe its list
        // again, and any other show type leaves the screen unchanged.
        if (!(listFragment != null && listFragment.isVisible() && showType == 1)) {
            if (!(gridFragment != null && gridFragment.isVisible() && showType == 2)) {
                if (showType == 1) {
                    if (listFragment == null) {
                        listFragment = new HomeListFragment();
                    } else {
                        listFragment.needsReload = true;
                        listFragment.observeList();
                    }
                    mImgBottomBg.setVisibility(View.VISIBLE);
                    folderIv.setVisibility(View.VISIBLE);
                    taskIv.setVisibility(View.VISIBLE);
                    listingIv.setVisibility(View.VISIBLE);
                    gridTaskLayout.setVisibility(View.GONE);

                    switchFragment(listFragment);
                } else if (showType == 2) {

                    if (gridFragment == null) {
                        gridFragment = new HomeGridDragFragment();
                    }
                    mImgBottomBg.setVisibility(View.GONE);
                    folderIv.setVisibility(View.GONE);
                    taskIv.setVisibility(View.GONE);
                    listingIv.setVisibility(View.GONE);
                    gridTaskLayout.setVisibility(View.VISIBLE);
                    switchFragment(gridFragment);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(overlayDialog!=null){
            overlayDialog.dismiss();
        }
    }

    public final void switchFragment(Fragment fragment) {

        // Every other visible fragment is hidden, each in its own transaction. The target is then
        // shown if already added, or added into fl_home_content_layout, so each fragment is added
        // once and stays alive while hidden.
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment frag : fragments) {
            if (!frag.equals(fragment) && !frag.isHidden()) {
                fragmentManager.beginTransaction().hide(frag).commit();
            }
        }

        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().show(fragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.fl_home_content_layout, fragment).commit();
        }
    }

    @OnClick({R2.id.iv_folder, R2.id.iv_task, R2.id.iv_listing, R2.id.iv_gridtask})
    public void onViewClicked(View view) {
        // Every tap vibrates for 45 ms before the click check. The folder button uses
        // checkClickAllowed and starts NewProActivity with request code 3, whose result returns
        // through onActivityResult.
        CommonUtils.vibrate(this, 45L);
        switch (view.getId()) {
            case R.id.iv_folder:
                if (!AppUtils.checkClickAllowed(this)) {
                    return;
                }
                startActivityForResult(new Intent(HomeActivity.this, NewProActivity.class), 3);
                break;
            case R.id.iv_listing:
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                // 已有 6 个及以上列表时需通过额外检查
                if (listFragment.pendingCount >= 6 && !AppUtils.checkVipOrRedirect(this)) {
                    return;
                }
                NewListActivity.launch(this, null, 1, false, 2);
                break;
            case R.id.iv_task:
                // Both task buttons open the same quick-create dialog aimed at the inbox listing
                // id.
                if (AppUtils.isClickAllowed()) {
                    GroupItem listingItem = new GroupItem(AppPrefs.getInboxListingId(),
                            getString(R.string.string_project_inbox), "",
                            2, null, true);
                    NewTaskDialogActivity.startNewTask(this, listingItem, 1);
                }
                break;
            case R.id.iv_gridtask:
                // 网格首舞台快速创建任务
                if (AppUtils.isClickAllowed()) {
                    GroupItem listingItem = new GroupItem(AppPrefs.getInboxListingId(),
                            getString(R.string.string_project_inbox), "",
                            2, null, true);
                    NewTaskDialogActivity.startNewTask(this, listingItem, 1);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(HomeActivity.this);
    }

    @Override
    public void onLeft2IconClicked(ImageView left2Icon) {
        Intent intent = new Intent(this, AiCreateTodoActivity.class);
        startActivity(intent);
    }


    /**
     * 进行数据拉取
     */
    public final void pullData(boolean fromOnCreate) {
        // JobCountRunnable runs on a new plain thread, not on the pool. With network, user info is
        // requested; offline, the update-data dialog is offered instead, still at most once per
        // user.
        new Thread(new JobCountRunnable(this, fromOnCreate)).start();

        if (AppUtils.isNetworkAvailable(this)) {
            presenter.subscribe(presenter.api.getUserInfo(), new UserInfoCallback(presenter));
        } else {
            showUpdateDataDialog();
        }
    }
}
