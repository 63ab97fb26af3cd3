/*
 * Shows a course's detail screen and sells or plays its episodes. initView2 reads the title,
 * subtitle and id from a VIEW deep-link URI or from intent extras and asks CoursePresenter for the
 * detail. showCourseDetail then switches the layout between bought and not-bought modes and fills
 * an episode adapter, with an optional author-intro header. Tapping a playable episode records
 * indices on the shared CoursePlayerManager singleton and opens the audio player; a locked one
 * opens a purchase dialog whose order result goes out as a WeChat pay request. onResume
 * re-registers the player's listeners and refreshes the highlighted rows, and onDestroy clears
 * those listeners if this screen still owns them.
 */
package com.rallarex.todolist.ui.moment;

import app.ui.dialog.ShareActionSheetDialog;
import app.ui.dialog.VipPurchaseDialog;
import app.view.CourseDetailView;
import app.presenter.CoursePresenter;
import app.presenter.AppUtils;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.course.player.CoursePlayerManager;
import app.course.player.AppBarStateChangeListener;
import app.course.player.CourseShareTask;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseDetailModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.ui.login.LoginActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Objects;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class CourseDetailActivity extends RxBaseActivity<CoursePresenter> implements CourseDetailView {

    @BindView(R.id.img_back)
    public ImageView mImgBack;
    @BindView(R.id.img_top_head)
    public ImageView mImgTopHead;
    @BindView(R.id.txt_title)
    public TextView mTxtTitle;
    @BindView(R.id.txt_sub_title)
    public TextView mTxtSubTitle;
    @BindView(R.id.img_share)
    public ImageView mImgShare;
    @BindView(R.id.img_bottom_head)
    public ImageView mImgBottomHead;
    @BindView(R.id.txt_title_bottom)
    public TextView mTxtTitleBottom;
    @BindView(R.id.txt_sub_title_bottom)
    public TextView mTxtSubTitleBottom;
    @BindView(R.id.linear_tb)
    public LinearLayout mLinearTB;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.appbar_layout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.txt_go_buy)
    public TextView mTxtGoBuy;

    /**
     * The episode list adapter; its layoutMode is copied from is_buy so rows can render per
     * purchase state.
     */
    public CoursePlayListAdapter mAdapter;
    /**
     * Author-intro header, inflated once and added to or removed from mAdapter as the purchase
     * state changes.
     */
    public View headerView;

    public TextView authorView;
    public RecyclerView authorList;

    public static final int defaultIndex = 0;
    public CoursePlayerManager player;
    /**
     * Kept so onDestroy can compare it by identity with the listener the player currently holds.
     */
    public CoursePlayerManager.NoticeUserBuyCourseListener buyNoticeListener;
    /**
     * Index in the episode list of the saved playback progress, or -1 while none has been matched.
     */
    public int currentIndex = -1;
    public String coverUrl;
    public CourseDetailModel courseDetail;
    public VipPurchaseDialog buyDialog;
    public IWXAPI wxApi;
    public String courseTitle;
    public String courseSubTitle;
    public String courseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    /**
     * Called with the presenter's result, both on first load and on reloads from onResume, so
     * every branch must cope with running again.
     */
    @Override
    public void showCourseDetail(CourseDetailModel data) {
        this.courseDetail = data;
        // When saved progress exists, the player gets its tag and position. The loop looks for the
        // episode with the same id and does not stop at the first hit, so a duplicate id leaves
        // the last match; with no match, currentIndex keeps its earlier value.
        if (data.getPlayback_progress() != null) {
            player.setSourceTag(courseDetail.getPlayback_progress().id);
            player.savedPosition = courseDetail.getPlayback_progress().position;
            for (int i = 0; i < courseDetail.getList().size(); i++) {
                if (courseDetail.getPlayback_progress().id.equals(courseDetail.getList().get(i).getId())) {
                    currentIndex = i;
                }
            }
        }
        mTxtGoBuy.setVisibility(View.VISIBLE);
        // The buy button first shows the course price, then is hidden again below if the course is
        // already bought.
        mTxtGoBuy.setText(new StringBuilder("购买：¥").append(data.getCourse().getPrice()).toString());
        coverUrl = data.getCourse().getCover_url();
        mAdapter.layoutMode = data.getIs_buy();
        // Bought mode shows the bottom bar and a blurred cover on top, drops the intro header, and
        // fixes the app bar at 188dp converted to pixels for this screen.
        if (data.getIs_buy() == 1) { //已购买
            mLinearTB.setVisibility(View.VISIBLE);
            mTxtGoBuy.setVisibility(View.GONE);
            mImgBottomHead.setVisibility(View.VISIBLE);
            mAdapter.removeHeaderView(headerView);
            Glide.with(this)
                    .load(coverUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(300, 2))).into(mImgTopHead);
            Glide.with(this)
                    .load(coverUrl).into(mImgBottomHead);
            mAppBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPixels(this, 188.0F)));
        } else {
            // In not-bought mode only the unblurred cover is shown on top.
            mImgBottomHead.setVisibility(View.GONE);
            Glide.with(this)
                    .load(coverUrl).into(mImgTopHead);
            // The author intro is added only when there is at least one description line. A reload
            // from onResume can run this again, so addHeaderView(headerView) is guarded by hasHeaderLayout().
            if (data.getCourse().getDescription() != null && data.getCourse().getDescription().size() > 0) {
                authorView.setText(data.getCourse().getAuthor() + "简介");
                authorList.setLayoutManager(new LinearLayoutManager(this));
                authorList.setAdapter(new AuthorDetailAdapter(data.getCourse().getDescription()));
                if (!mAdapter.hasHeaderLayout()) {
                    mAdapter.addHeaderView(headerView);
                }
            }
        }

        // The episode list is handed over last, after layoutMode and the header have been set.
        mAdapter.setList(data.getList());
    }

    /**
     * Sets up the screen; onResume and showCourseDetail use player and mAdapter, which are created
     * here.
     */
    @Override
    public void initView2() {
        String action = getIntent().getAction(); // 获取已触发的Action
        // A VIEW intent carries its values as query parameters; any other intent carries them as
        // extras of the same names.
        if (action != null && action.equals(Intent.ACTION_VIEW)) {
            Uri uri = getIntent().getData(); // 获取设置的数据
            if (uri != null) {
                courseTitle = uri.getQueryParameter("title");
                courseSubTitle = uri.getQueryParameter("subTitle");
                courseId = uri.getQueryParameter("courseId");
            }

            // A logged-out deep-link user is sent to login. finish() only schedules closing, so
            // the rest of this method still runs.
            if(AppPrefs.getUserLoginState() != 1){
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }else{
            courseTitle = getIntent().getStringExtra("title");
            courseSubTitle = getIntent().getStringExtra("subTitle");
            courseId = getIntent().getStringExtra("courseId");
        }
        // The WeChat API is created and registered here because showPayOrder sends through wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mTxtTitle.setText(courseTitle);
        mTxtSubTitle.setText(courseSubTitle);
        mTxtTitleBottom.setText(courseTitle);
        mTxtSubTitleBottom.setText(courseSubTitle);
        // showCourseDetail uses player and mAdapter, which are assigned further down, so the
        // detail result must arrive after this method returns.
        presenter.loadCourseDetail(courseId);
        buyDialog = new VipPurchaseDialog(this);
        buyDialog.setOnBuyListener(new VipPurchaseDialog.PurchaseListener() {
            @Override
            public void onPurchase() {
                // The dialog's purchase reads the course id from the player singleton, which is
                // set to this screen's courseId below.
                presenter.loadCoursePayOrder(player.courseId);
            }
        });


        getApplicationContext();
        // The player is a singleton shared with the audio player screen, so indices and listeners
        // set here are visible there.
        player = CoursePlayerManager.getInstance();
        player.courseId = courseId;
        headerView = getLayoutInflater().inflate(R.layout.head_course_detail, null);
        authorView = headerView.findViewById(R.id.txt_author_info);
        authorList = headerView.findViewById(R.id.recycler_author);
        mAdapter = new CoursePlayListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Locked episodes (can_play 0) open the purchase dialog instead of playing.
                CoursePlayModel model = (CoursePlayModel) adapter.getData().get(position);
                if (model.getCan_play() == 0) {
                    buyDialog.show();
                    buyDialog.titleView.setText("购买此课程，与大家一起学习吧");
                    return;
                }
                player.title = courseDetail.getCourse().getTitle();
                player.coverUrl = courseDetail.getCourse().getCover_url();
                // order_num is 1-based, so "3" gives index 2; a non-numeric value makes parseInt
                // throw NumberFormatException.
                int _index = Integer.parseInt(model.getOrder_num()) - 1;
                // Remember the previously played item before switching
                if (player.lastIndex == -1) {
                    player.lastIndex = player.currentIndex;
                }
                player.currentIndex = _index;
                // The title, cover and episode list go to the player before the audio player
                // screen starts.
                player.courseList = courseDetail.getList();
                AppUtils.startAudioPlayer(CourseDetailActivity.this, model.getCourse_id(), model.getId(), coverUrl, (List<CoursePlayModel>) adapter.getData());
            }
        });
        mLinearTB.setVisibility(View.GONE);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state, int verticalOffset) {
                // Expanded: circle icons, toolbar titles hidden, bottom bar shown only when
                // bought, transparent status bar.
                if (state == AppBarState.EXPANDED) {
                    //展开状态
                    mImgBack.setImageResource(R.drawable.back_circle);
                    mImgShare.setImageResource(R.drawable.share_circle);
                    mTxtTitle.setVisibility(View.GONE);
                    mTxtSubTitle.setVisibility(View.GONE);
                    if (courseDetail != null && courseDetail.getIs_buy() == 1) {
                        mLinearTB.setVisibility(View.VISIBLE);
                    }
                    ImmersionBar immersionBar = ImmersionBar.with(CourseDetailActivity.this);
                    immersionBar.titleBar(R.id.course_toolbar);
                    immersionBar.transparentStatusBar();
                    immersionBar.init();
                } else if (state == AppBarState.COLLAPSED) {
                    //折叠状态
                    mImgBack.setImageResource(R.drawable.back_shape_bg_light);
                    mImgShare.setImageResource(R.drawable.share);
                    mTxtTitle.setVisibility(View.VISIBLE);
                    mTxtSubTitle.setVisibility(View.VISIBLE);
                    mLinearTB.setVisibility(View.GONE);
                    ImmersionBar immersionBar = ImmersionBar.with(CourseDetailActivity.this);
                    immersionBar.titleBar(R.id.course_toolbar);
                    immersionBar.statusBarDarkFont(true, 0.2F);
                    immersionBar.init();
                } else if (state == AppBarState.TOCOLLAPSED || state == AppBarState.TOEXPANDED) {
                    //中间状态
                } else {
                    // Any other state uses the collapsed look but does not change the status bar.
                    mImgBack.setImageResource(R.drawable.back_shape_bg_light);
                    mImgShare.setImageResource(R.drawable.share);
                    mTxtTitle.setVisibility(View.VISIBLE);
                    mTxtSubTitle.setVisibility(View.VISIBLE);
                    mLinearTB.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showPayOrder(PayOrderModel data) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.appId = data.getAppid();
        req.partnerId = data.getMch_id();
        req.prepayId = data.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.getNonce_str();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        wxApi.sendReq(req);
    }

    @Override
    public void initPresenter() {
        // Builds the injection component and creates the presenter with its API
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        // requireNonNull throws NullPointerException if AppComponentHolder has no component yet,
        // so the component must be set before this screen starts.
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new CoursePresenter(api);
    }

    @OnClick({R.id.img_back, R.id.img_share, R.id.txt_go_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // The first share action sends to a chat and the second to moments; both go through
            // startShareTask.
            case R.id.img_share:
                ShareActionSheetDialog dialog = new ShareActionSheetDialog(this);
                dialog.setOnChooseItemClickListener(new ShareActionSheetDialog.ActionSheetListener() {
                    @Override
                    public void onFirstAction() {
                        startShareTask(CourseDetailActivity.this, false);
                    }

                    @Override
                    public void onSecondAction() {
                        startShareTask(CourseDetailActivity.this, true);
                    }

                    @Override
                    public void onThirdAction() {
                        // Nothing is shared before courseDetail has loaded. The OSS suffix asks
                        // for a 120x120 filled thumbnail.
                        if (courseDetail == null) return;
                        String coverUrl = courseDetail.getCourse().getCover_url()+"?x-oss-process=image/resize,m_fill,h_120,w_120";
                        String  targetUrl = new StringBuilder("http://todo.example/web/#/?id=").append(courseId).append("&token=").append(AppPrefs.getUserShareToken()).toString();
                        CommonUtils.shareWeComLinkWithUrl(CourseDetailActivity.this,courseTitle,courseSubTitle,targetUrl,coverUrl);
                    }
                });
                dialog.show();
                break;
            case R.id.txt_go_buy:
                // The buy button orders using this screen's own courseId.
                presenter.loadCoursePayOrder(courseId);
                break;
            default:
                break;
        }
    }

    // Shares the course with a 120x120 cover thumbnail on a background thread
    public static void startShareTask(CourseDetailActivity activity, boolean toMoments) {
        // Nothing is shared before courseDetail has loaded. The share work runs on a new thread so
        // the thumbnail fetch stays off the UI thread.
        if (activity.courseDetail == null) return;
        String thumbUrl = activity.courseDetail.getCourse().getCover_url() + "?x-oss-process=image/resize,m_fill,h_120,w_120";
        new Thread(new CourseShareTask(activity, thumbUrl, toMoments)).start();
    }

    public static Bitmap drawableToBitmap(CourseDetailActivity context, Drawable drawable) {
        // Draws the drawable into a bitmap of its intrinsic size. A drawable that is not opaque
        // gets ARGB_8888; an opaque one gets RGB_565, which has no alpha and half the bytes per
        // pixel. An intrinsic size of -1 makes createBitmap throw IllegalArgumentException.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(
                width,
                height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The player outlives this screen. Clearing its listeners stops it from keeping this
        // activity and its views reachable. A screen resumed meanwhile has set its own, which stay.
        if (player.noticeListener == buyNoticeListener) {
            player.setOnNoticeUserBuyCourseListener(null);
            player.setOnStateChangedListener(null);
            player.setOnInfoListener(null);
            player.setOnPreparedListener(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set elsewhere to ask for a reload; clearing it after the load makes that
        // reload happen once.
        if (AppPrefs.isRefreshByCourseDetailsFlag()) {
            presenter.loadCourseDetail(courseId);
            AppPrefs.setRefreshByCourseDetails(false);
        }
        // Rows are refreshed only after an episode has been played, when player.currentIndex is
        // not -1.
        if (player.currentIndex != -1) {
            if( player.lastIndex != -1){
                // Row positions shift by one when hasHeaderLayout() is true. For example, player.lastIndex 4
                // with hasHeaderLayout() true notifies position 4.
                mAdapter.notifyItemChanged(player.lastIndex - 1 + (mAdapter.hasHeaderLayout() ? 1 : 0));
            }else{
                // Without a player lastIndex, the row from saved progress (currentIndex) is
                // refreshed instead.
                if (currentIndex != -1){
                    mAdapter.notifyItemChanged( currentIndex + (mAdapter.hasHeaderLayout() ? 1 : 0));
                }
            }
            // For example, player.currentIndex 2 with hasHeaderLayout() false notifies position 1.
            mAdapter.notifyItemChanged(player.currentIndex - 1 + (mAdapter.hasHeaderLayout() ? 1 : 0));
        }

        // Each resume replaces the player's listeners; these anonymous ones hold this activity
        // until onDestroy clears them.
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // Every new state is copied into the player before it is acted on; state 6 moves
                // to the next episode.
                player.setPlayState(newState);
                if (newState == 6) {
                    player.playNext();
                }
                // State 3 refreshes the previous and current rows at their list index plus the
                // header offset.
                if (newState == 3) {
                    if (player.currentIndex != -1) {
                        if(player.lastIndex != -1){
                            mAdapter.notifyItemChanged(player.lastIndex + (mAdapter.hasHeaderLayout() ? 1 : 0));
                        }else{
                            if (currentIndex != -1){
                                mAdapter.notifyItemChanged(currentIndex + (mAdapter.hasHeaderLayout() ? 1 : 0));
                            }
                        }
                        mAdapter.notifyItemChanged(player.currentIndex + (mAdapter.hasHeaderLayout() ? 1 : 0));
                    }
                }
            }
        });
        // The empty info and prepared listeners replace any that another screen left on the shared
        // player.
        player.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
            }
        });
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
            }
        });
        // A fresh buy listener is made on each resume, and the field keeps the latest one for
        // onDestroy's identity check.
        buyNoticeListener = new CoursePlayerManager.NoticeUserBuyCourseListener() {
            @Override
            public void onNoticeUserBuyCourse() {
                buyDialog.show();
            }
        };
        player.setOnNoticeUserBuyCourseListener(buyNoticeListener);
        // Redraws every row after the targeted updates above, so all rows reflect the current
        // player state.
        mAdapter.notifyDataSetChanged();
    }
}
