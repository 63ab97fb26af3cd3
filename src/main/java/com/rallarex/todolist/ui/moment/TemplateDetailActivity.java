/*
 * Shows one template taken from the launching intent and lets the user either buy it through
 * WeChat Pay or apply it to their data. initView2 reads the template, fills the header and
 * description list, and sets the action button's label from the bought and used flags. onClick
 * then either creates a payment order or asks the server to apply the template. The presenter
 * answers through showPayOrderDetail, which hands the order to the WeChat SDK; showPullResult,
 * which writes the returned changes into the local database; or showPayEmpty, which reports
 * failure.
 */
package com.rallarex.todolist.ui.moment;

import app.view.PayView;
import app.presenter.PayOrderCallback;
import app.presenter.PendingTaskPresenter;
import app.presenter.PullDataSyncCallback;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.ui.dialog2.ThemedDialog;
import app.course.player.AppBarStateChangeListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.ui.widget.AppHelper;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.params.CourseParams;
import com.rallarex.todolist.tool.SpacesItemLinearLayoutManagerDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TemplateDetailActivity extends RxBaseActivity<PendingTaskPresenter> implements PayView {
    public String title;
    public String subtitle;
    public String courseId;
    /**
     * Read from the "templateData" extra in initView2; the code that follows dereferences it
     * without a check, so a launch without that extra fails at the first getter.
     */
    public CourseModel course;
    @BindView(R.id.mAppBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.mImgBack)
    public ImageView mImgBack;
    @BindView(R.id.mImgShare)
    public ImageView mImgShare;
    @BindView(R.id.mImgTopHead)
    public ImageView mImgTopHead;
    @BindView(R.id.mTxtTitle)
    public TextView mTxtTitle;
    @BindView(R.id.mTxtSubTitle)
    public TextView mTxtSubTitle;
    @BindView(R.id.mTxtTitleBottom)
    public TextView mTxtTitleBottom;
    @BindView(R.id.mTxtSubTitleBottom)
    public TextView mTxtSubTitleBottom;
    @BindView(R.id.mTxtGoBuy)
    public TextView mTxtGoBuy;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mLinearTB)
    public LinearLayout mLinearTB;

    public TextView headerTitle;
    public RecyclerView descRecycler;
    /**
     * Created only when the template has a description; otherwise mRecycler gets no adapter and
     * the header view is never attached.
     */
    public AuthorDetailAdapter descAdapter;
    /**
     * Shown while an apply request runs and dismissed by the one-second timers in showPayEmpty and
     * showPullResult.
     */
    public ThemedDialog useTemplateDialog;
    public View headerView;
    public String coverUrl;

    public IWXAPI wxApi;
    /**
     * Used by showPullResult, together with dbAddTool, to mirror the server's deletions and
     * additions in the local database.
     */
    public DbDeleteTool dbDeleteTool;
    public DBAddTool dbAddTool;


    @Override
    public void initView2() {
        course = (CourseModel) getIntent().getSerializableExtra("templateData");
        title = course.getTitle();
        subtitle = course.getSubtitle();
        courseId = course.getId();
        useTemplateDialog = new ThemedDialog(this);

        // The SDK handle is created and registered here so it is ready before showPayOrderDetail
        // sends a request through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
//        将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        mTxtTitle.setText(title);
        mTxtSubTitle.setText(subtitle);
        mTxtTitleBottom.setText(title);
        mTxtSubTitleBottom.setText(subtitle);
        dbDeleteTool = new DbDeleteTool(this);
        dbAddTool = new DBAddTool(this);

        headerView = getLayoutInflater().inflate(R.layout.layout_course_detail_header, null);
        headerTitle = headerView.findViewById(R.id.header_title);
        descRecycler = headerView.findViewById(R.id.mDescRecycler);
        // The description list inside the header stays hidden, because descriptions are shown as
        // rows of mRecycler under the header.
        descRecycler.setVisibility(View.GONE);
        mTxtGoBuy.setVisibility(View.VISIBLE);

        // Label choice: bought and unused gives the use label, bought and used gives the used
        // label, and not bought gives the price label; for example, a price of 9.9 yields
        // "购买：¥9.9".
        if (course.getIs_buy() == 1) {
            if (course.getIs_used() == 0) {
                mTxtGoBuy.setText("使用");
            } else {
                mTxtGoBuy.setText("已使用");
            }
        } else {
            mTxtGoBuy.setText(AppHelper.newStringBuilder("购买：¥").append(course.getPrice()).toString());
        }
        coverUrl = course.getCover_url();
        Glide.with(this).load(coverUrl).into(mImgTopHead);

        // A null or empty description skips this block, so neither the header title nor the header
        // view is shown.
        if (course.getDescription() != null && course.getDescription().size() > 0) {
            headerTitle.setText("模版简介");
            descAdapter = new AuthorDetailAdapter(course.getDescription());
            mRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRecycler.setAdapter(descAdapter);
            // 8 is passed as the spacing between description rows.
            SpacesItemLinearLayoutManagerDecoration spacesItemDecoration = new SpacesItemLinearLayoutManagerDecoration(8);
            mRecycler.addItemDecoration(spacesItemDecoration);
            descAdapter.addHeaderView(headerView);
        }
        mLinearTB.setVisibility(View.GONE);
        // The toolbar follows the collapsing header. When expanded it shows white icons, hides the
        // titles and makes the status bar transparent. When collapsed it shows dark icons, shows
        // the titles and uses dark status-bar text. The in-between state swaps icons and titles
        // but leaves the status bar as last set.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.AppBarState state, int verticalOffset) {
                if (state == AppBarStateChangeListener.AppBarState.EXPANDED) {

                    mImgBack.setImageResource(R.drawable.back_ic_arrow_white);
                    mImgShare.setImageResource(R.drawable.share_white_ic);
                    mTxtTitle.setVisibility(View.GONE);
                    mTxtSubTitle.setVisibility(View.GONE);
                    //展开状态
                    ImmersionBar immersionBar = ImmersionBar.with(TemplateDetailActivity.this);
                    immersionBar.titleBar(R.id.coursed_toolbar);
                    immersionBar.transparentStatusBar();
                    immersionBar.init();

                } else if (state == AppBarStateChangeListener.AppBarState.COLLAPSED) {

                    mImgBack.setImageResource(R.drawable.back_ic_arrow_balck);
                    mImgShare.setImageResource(R.drawable.share_black_ic);
                    mTxtTitle.setVisibility(View.VISIBLE);
                    mTxtSubTitle.setVisibility(View.VISIBLE);

                    //折叠状态
                    ImmersionBar immersionBar = ImmersionBar.with(TemplateDetailActivity.this);
                    immersionBar.titleBar(R.id.coursed_toolbar);
                    immersionBar.statusBarDarkFont(true, 0.2f);
                    immersionBar.init();

                } else {

                    //中间状态
                    mImgBack.setImageResource(R.drawable.back_ic_arrow_balck);
                    mImgShare.setImageResource(R.drawable.share_black_ic);
                    mTxtTitle.setVisibility(View.VISIBLE);
                    mTxtSubTitle.setVisibility(View.VISIBLE);

                }
            }
        });


    }

    @OnClick({R.id.mImgBack, R.id.mImgShare, R.id.mTxtGoBuy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImgBack: //返回
                finish();
                break;
            case R.id.mImgShare: //分享

                break;
            case R.id.mTxtGoBuy://购买或者免费
                // Uses the same flags as the label in initView2. Bought and unused applies the
                // template; bought and used only sets the used label again; not bought creates a
                // payment order for courseId.
                if (course.getIs_buy() == 1) {
                    if (course.getIs_used() == 0) {
                        // The dialog stays open until showPullResult or showPayEmpty closes it
                        // after its one-second delay.
                        useTemplateDialog.show();
                        CourseParams params = new CourseParams();
                        params.id = courseId;
                        presenter.subscribe(presenter.api.useMomentTemplate(params), new PullDataSyncCallback(presenter));
                    } else {
                        mTxtGoBuy.setText("已使用");
                    }
                } else {
                    CourseParams params = new CourseParams();
                    params.id = courseId;
                    presenter.subscribe(presenter.api.createTemplateOrder(params), new PayOrderCallback(presenter));
                }
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // When the flag is set, is_buy becomes 1 on the local model, so the next tap applies the
        // template instead of creating another order. Both flags are then cleared, so this runs
        // once per setting.
        if (AppPrefs.isRefreshByCourseDetailsFlag()) {
            course.setIs_buy(1);
            mTxtGoBuy.setText("使用");
            AppPrefs.setRefreshByCourseDetails(false);
            AppPrefs.setRefreshByAudioPlay(false);
        }

    }

    @Override
    public void initPresenter() {
        // The app-wide component supplies the API service, and a null component or API throws here
        // before the presenter is created.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new PendingTaskPresenter(api);

    }

    @Override
    public void showPayOrderDetail(PayOrderModel response) {
        // Builds the WeChat Pay request from the server's order fields. The second appId
        // assignment takes effect, so the appId from the response is the one sent, and
        // packageValue is the fixed value the SDK uses for app payments.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.appId = response.getAppid();
        req.partnerId = response.getMch_id();
        req.prepayId = response.getPrepay_id();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = response.getNonce_str();
        req.timeStamp = response.getTimestamp();
        req.sign = response.getSign();
        wxApi.sendReq(req);

    }

    @Override
    public void showPayEmpty() {
        // With a 1000 ms total, onFinish runs after about one second; because the 2000 ms interval
        // is longer than the total, the timer acts only as a delay before the dialog closes with
        // the failure toast.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                useTemplateDialog.dismiss();
                CommonUtils.showCenteredToast("使用失败");
            }
        }.start();
    }

    @Override
    public void showPullResult(PullDatasModel response) {
        // Applies the sync response with all deletions first and additions after, so an id present
        // both in a delete list and in the matching add list is deleted and then added again.
        List<String> del_projects = response.getDel_projects();
        List<String> del_lists = response.getDel_lists();
        List<String> del_todos = response.getDel_todos();
        List<String> del_labels = response.getDel_labels();
        List<PullProjectModel> projects = response.getProjects();
        List<PullProjectModel> lists = response.getLists();
        List<PullLabelModel> labels = response.getLabels();
        List<PullTaskModel> todos = response.getTodos();
        List<PullOrderSettingModel> order_settings = response.getOrder_settings();
        // The home order is saved only when the response carries one.
        if (response.getHome_order() != null) {
            AppPrefs.saveHomeOrder(response.getHome_order());
        }

        if (del_projects != null && del_projects.size() > 0) {
            dbDeleteTool.deletPullProjects(del_projects);
        }
        if (del_lists != null && del_lists.size() > 0) {
            dbDeleteTool.deletePullListings(del_lists);
        }
        if (del_todos != null && del_todos.size() > 0) {
            dbDeleteTool.deletePullTask(del_todos);
        }
        if (del_labels != null && del_labels.size() > 0) {
            dbDeleteTool.deletePullLabel(del_labels);
        }
        if (projects != null && projects.size() > 0) {
            dbAddTool.addPullProjects(projects);
        }
        if (lists != null && lists.size() > 0) {
            dbAddTool.addPullProjects(lists);//任务清单追加在项目后面
            // Each list gets an order setting with an empty order_by. A fresh list is created when
            // the response has none; for example, 2 lists plus 1 returned setting give 3 settings
            // to store.
            if (order_settings == null) {
                order_settings = new ArrayList<>();
            }
            for (int i = 0; i < lists.size(); i++) {
                PullOrderSettingModel orderSettingsModel = new PullOrderSettingModel();
                orderSettingsModel.setUuid(lists.get(i).getUuid());
                orderSettingsModel.setOrder_by("");
                order_settings.add(orderSettingsModel);
            }
        }
        if (labels != null && labels.size() > 0) {
            dbAddTool.addPullLabels(labels);
        }
        if (todos != null && todos.size() > 0) {
            dbAddTool.addPullTask(todos);
        }
        // This step comes after the list loop so that the generated settings are stored as well.
        if (order_settings != null && order_settings.size() > 0) {
            dbAddTool.addPullOrderSetting(order_settings);
        }
        // Marks the home list data for refresh.
        AppPrefs.setRefreshHomeListData(true);

        // Same one-second delay as showPayEmpty; the model is marked used only when the timer
        // finishes.
        CountDownTimer countDownTimer = new CountDownTimer(1000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                useTemplateDialog.dismiss();
                CommonUtils.showCenteredToast("使用成功");
                mTxtGoBuy.setText("已使用");
                course.setIs_used(1);
            }
        }.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_detail;
    }
}
