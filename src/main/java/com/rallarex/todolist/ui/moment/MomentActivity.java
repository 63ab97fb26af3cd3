/*
 * Lists courses in one of two forms and mirrors the shared CoursePlayerManager in a mini player
 * bar and a floating video view. initView2 wires the presenter requests, payment client, buy
 * dialog, adapter, listeners and player. Results come back through the CourseView methods, where
 * momentMode picks which of the two stored lists the adapter shows, so each callback keeps its
 * data even when it is hidden. Clicks go through one onClick switch that opens screens, toggles
 * playback or closes the player. onResume rebuilds the player UI from the singleton and may reload
 * both lists, and onDestroy posts the current progress and clears the refresh flags in AppPrefs.
 */
package com.rallarex.todolist.ui.moment;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.api.ApiClient;
import app.network.TodoApi;
import app.view.CourseView;
import app.course.player.CoursePlayerManager;
import app.course.player.MomentItemClickListener;
import app.course.player.MomentScrollListener;
import app.course.player.MomentTabCheckListener;
import app.presenter.AppUtils;
import app.presenter.MomentTemplateListCallback;
import app.presenter.ListLoadCallback;
import app.presenter.TaskListPresenter2;
import app.presenter.PayOrderCallback4;
import app.util.AppPrefs;
import app.ui.dialog.BatteryOptimizationDialog;
import app.ui.dialog.VipPurchaseDialog;
import com.gyf.immersionbar.ImmersionBar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.MomentCourseModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.params.CourseParams;
import com.rallarex.todolist.ui.home.adapter.MomentListAdapter;
import com.rallarex.todolist.widget.CircularProgressView;
import com.rallarex.todolist.widget.alivideo.DragPlayView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MomentActivity extends RxBaseActivity<TaskListPresenter2>
        implements CourseView {

    public static final int DEFAULT_FILTER = 0;

    @BindView(R.id.img_top_bg)
    public ImageView mImgTopBg;
    @BindView(R.id.img_shadow_top)
    public ImageView mImgShadowTop;
    @BindView(R.id.img_play_start)
    public ImageView mImgPlayStart;
    @BindView(R.id.img_play_icon)
    public ImageView mImgPlayIcon;
    @BindView(R.id.txt_top)
    public TextView mTxtTop;
    @BindView(R.id.txt_play_title)
    public TextView mTxtPlayTitle;
    @BindView(R.id.txt_play_sub_title)
    public TextView mTxtPlaySubTitle;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.progress)
    public CircularProgressView mProgress;
    @BindView(R.id.rg_top)
    public RadioGroup mRgTop;
    @BindView(R.id.rb_time_school)
    public RadioButton mRbTimeSchool;
    @BindView(R.id.rb_time_emplate)
    public RadioButton mRbTimeEmplate;
    @BindView(R.id.group_play_bottom)
    public ConstraintLayout mGroupPlayBottom;
    @BindView(R.id.drag_play)
    public DragPlayView mDragPlay;

    /**
     * Set in initView2 to the CoursePlayerManager singleton. onClick, onResume and onDestroy
     * dereference it without a check, so they rely on initView2 having run first.
     */
    public CoursePlayerManager player;

    /**
     * Last list passed to showCourses; it reaches the adapter only while momentMode is false.
     */
    public List<CourseModel> courseList;
    /**
     * Flattened result of showMomentCourses: for each group, a title-only row followed by that
     * group's courses.
     */
    public List<CourseModel> expandedCourses;
    public MomentListAdapter listAdapter;

    public VipPurchaseDialog buyDialog;

    /**
     * Created in initView2; showCoursePay sends the payment request through it.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment;
    }

    @Override
    public void initPresenter() {
        // The component is built by hand only to get the TodoApi for the presenter.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        // requireNonNull fails fast if the global component was not set up before this activity
        // builds its presenter.
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // The cast assumes build() returns an AppComponentImpl.
        TodoApi apiService = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(apiService, "Cannot return null from a non-@Nullable component method");
        presenter = new TaskListPresenter2(apiService);
    }

    /**
     * True by default, so the first list the adapter shows comes from showMomentCourses.
     */
    public boolean momentMode = true;

    @Override
    public void initView2() {
        // The dialog is shown on every initView2 for as long as the app is not exempt from battery
        // optimization.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        boolean isTargetAppInUserSettings = pm.isIgnoringBatteryOptimizations(getPackageName());
        if (!isTargetAppInUserSettings) {
            BatteryOptimizationDialog dialog = new BatteryOptimizationDialog(this);
            dialog.show();
        }

        // Only the stored value theme7 gets the blue header; any other value, including none, gets
        // the orange one.
        String theme = AppPrefs.getAppTheme();
        if (TextUtils.equals("theme7", theme)) {
            mImgTopBg.setImageResource(R.mipmap.bg_time_blue);
        } else {
            mImgTopBg.setImageResource(R.mipmap.bg_time_orange);
        }

        // Uses dark status-bar text and offsets mTxtTop by the status bar height so the header
        // image can sit behind the bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2F);
        immersionBar.titleBar(mTxtTop);
        immersionBar.init();

        // onResume reissues this same pair of requests when the IsRefreshByMoment flag is set.
        presenter.subscribe(presenter.api.getMomentCourseList(), new ListLoadCallback(presenter));
        presenter.subscribe(presenter.api.getMomentTemplateList(), new MomentTemplateListCallback(presenter));

        //1、注册第三方支付客户端
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Registers with the same id passed to createWXAPI; showCoursePay later sends payment
        // requests through this wxApi.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        buyDialog = new VipPurchaseDialog(this);
        // The course bought is player.courseId, not a row chosen in this list. player is assigned
        // further down in initView2, so this works only because the listener runs after initView
        // returns.
        buyDialog.setOnBuyListener(new VipPurchaseDialog.PurchaseListener() {
            @Override
            public void onPurchase() {

                String course_id = player.courseId;
                CourseParams params = new CourseParams();
                params.id = course_id;
                // The created order is handled by PayOrderCallback4; showCoursePay is the
                // CourseView method that turns an order into a payment request.
                presenter.subscribe(presenter.api.createCourseOrder(params), new PayOrderCallback4(presenter));
            }
        });

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new MomentListAdapter(this);
        mRecycler.setAdapter(listAdapter);

        // A MomentItemClickListener is used both for list rows and, further down, for taps on
        // mDragPlay.
        listAdapter.setOnItemClickListener(new MomentItemClickListener(this));
        mRecycler.addOnScrollListener(new MomentScrollListener(this));
        mRgTop.setOnCheckedChangeListener(new MomentTabCheckListener(this));

        // initPlayer runs on every initView2 and gets the application context rather than the
        // activity.
        player = CoursePlayerManager.getInstance();
        player.initPlayer(getApplicationContext());

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(this, MomentActivity.class);
        // Request code 0 with the same intent makes each call match one PendingIntent.
        // FLAG_IMMUTABLE stops the notification's receiver from altering the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, // Provide the unique PendingIntent request code.
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE); // Mark the PendingIntent immutable.

        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("My notification")
                .setContentText("Hello World!")
                .setContentIntent(pendingIntent)
                .build();
        // Id 1 is fixed, so a later call replaces this notification instead of adding another.
        notificationManager.notify(1, notification);
        mDragPlay.setViewClickListener(new MomentItemClickListener(this));

    }

    @Override
    public void showMomentCourses(List<MomentCourseModel> courseModels) {
        // A new list is built on each call, so repeated loads replace the moment list rather than
        // extend it. For example, groups A with 2 courses and B with 1 give 5 rows: A's title, its
        // 2 courses, B's title, its 1 course.
        expandedCourses = new ArrayList<>();
        for (int i = 0; i < courseModels.size(); i++) {
            MomentCourseModel item = courseModels.get(i);
            CourseModel title = new CourseModel();
            title.setTitle(item.getTitle());
            // The title row carries only the group's title and multiType 1, unlike the course rows
            // copied after it.
            title.setMultiType(1);
            expandedCourses.add(title);
            expandedCourses.addAll(item.getList());
        }
        // The list stays in expandedCourses either way; it reaches the adapter here only in moment
        // mode.
        if (momentMode) {
            listAdapter.setList(expandedCourses);
        }
    }

    @Override
    public void showCourses(List<CourseModel> courseList) {
        this.courseList = courseList;

        if (!momentMode) {
            listAdapter.setList(courseList);
        }
    }

    @Override
    public void showCoursePay(PayOrderModel order) {
        //2、参数配置
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        // appId is taken from the server order, replacing the value set just above. Every field
        // except packageValue comes from the order.
        request.appId = order.getAppid();
        request.partnerId = order.getMch_id();
        request.prepayId = order.getPrepay_id();
        // Fixed value the WeChat SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = order.getNonce_str();
        request.timeStamp = order.getTimestamp();
        request.sign = order.getSign();
        //3、发起支付
        wxApi.sendReq(request);
    }

    @OnClick({R.id.my_course, R.id.img_play_icon, R.id.img_play_start, R.id.progress
            , R.id.txt_play_title, R.id.txt_play_sub_title, R.id.close})
    public void onClick(View view) {
        // All seven ids bound in MomentActivity_ViewBinding arrive here. Every case except
        // my_course dereferences player, which is set in initView2.
        switch (view.getId()) {
            case R.id.my_course:
                Intent intent = new Intent(this, MyCourseActivity.class);
                startActivity(intent);
                break;
            case R.id.img_play_icon:
            case R.id.txt_play_title:
            case R.id.txt_play_sub_title:
                // Opens the full player with the singleton's course id, current episode id, title
                // and list; player.currentCourse must be non-null here.
                AppUtils.startAudioPlayer(MomentActivity.this
                        , player.courseId, player.currentCourse.getId()
                        , player.title, player.courseList);

                break;
            case R.id.img_play_start:
            case R.id.progress:

                int state = player.playState;

                // States 2 and 4 call play(), and state 3 calls pause(). Any other state leaves
                // both the player and the button image unchanged.
                if (state == 4 ||
                        state == 2) {

                    player.play();
                    mImgPlayStart.setImageResource(R.mipmap.ic_play_pause);
                } else {

                    if (state == 3) {
                        player.pause();
                        mImgPlayStart.setImageResource(R.mipmap.ic_play_start);
                    }
                }
                break;
            case R.id.close://关闭实际执行了一个停止播放的动作

                // Progress is posted before release so the server gets the position reached.
                // currentCourse must be non-null here, unlike onDestroy, which checks it.
                CoursePlayModel course = player.currentCourse;
                ApiClient.getInstance().updateCourseProgress(course.getCourse_id(), course.getId(), player.progress);
                player.release();
                // Only the audio bar is hidden; mDragPlay is left as it is.
                mGroupPlayBottom.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The flag is read from the default store; onDestroy writes it back to false.
        if (AppPrefs.defaultStore.getBoolean("IsRefreshByMoment", false)) {
            presenter.subscribe(presenter.api.getMomentCourseList(), new ListLoadCallback(presenter));
            presenter.subscribe(presenter.api.getMomentTemplateList(), new MomentTemplateListCallback(presenter));
        }

        // For a video episode only the floating view is updated, and only when playState is 3. The
        // method returns before the audio bar is touched, whatever the state.
        if (player.currentCourse != null && player.currentCourse.getIs_video() == 1) {
            if (player.playState == 3) {
                mDragPlay.setVisibility(View.VISIBLE);
                mDragPlay.setAliyuPlay(player.player);
            }
            return;
        }
        CoursePlayModel item = player.currentCourse;
        if (item != null) {
            mTxtPlayTitle.setText(item.getTitle());
            // The subtitle text is player.videoId, and Glide loads the icon from player.title.
            mTxtPlaySubTitle.setText(player.videoId);
            Glide.with(this).load(player.title).into(mImgPlayIcon);
        }
        // States 3 and 4 both show the bar with its maximum set from getDuration cast to int; they
        // differ only in the button image. Other states leave the bar's visibility unchanged.
        if (player.playState == 3) {
            mGroupPlayBottom.setVisibility(View.VISIBLE);
            mImgPlayStart.setImageResource(R.mipmap.ic_play_pause);

            mProgress.setMax((int) player.getDuration());
        }
        if (player.playState == 4) {
            mGroupPlayBottom.setVisibility(View.VISIBLE);
            mProgress.setMax((int) player.getDuration());
            mImgPlayStart.setImageResource(R.mipmap.ic_play_start);
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        int state = player.playState;

        CoursePlayModel course = player.currentCourse;
        // Progress is posted only when a course is loaded, so closing the screen with an empty
        // player sends nothing.
        if (course != null) {
            ApiClient.getInstance().updateCourseProgress(course.getCourse_id(), course.getId(), player.progress);
        }

        state = player.playState;
        // All three refresh flags are reset, so onResume in a later instance skips the reload
        // until a flag is set again. The player itself is not released here.
        AppPrefs.defaultStore.encode("IsRefreshByMoment", false);
        AppPrefs.setRefreshByAudioPlay(false);
        AppPrefs.setRefreshByCourseDetails(false);

        state = player.playState;
    }


}
