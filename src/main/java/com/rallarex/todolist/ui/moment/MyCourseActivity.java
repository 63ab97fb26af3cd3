/*
 * Shows the user's purchased courses in a vertical list and connects the screen to a shared course
 * player. initPresenter builds the presenter from the app-wide API service, and initView2 must run
 * after it because it calls that presenter to request the subscribed list. initView2 also wires
 * the list's click and scroll listeners. Results arrive through showCourseList, which shows either
 * the courses or an empty-tips view. onResume attaches player listeners and onPause removes them,
 * so player events reach this screen only while it is in front.
 */
package com.rallarex.todolist.ui.moment;

import app.view.CourseListView;
import app.presenter.MyCoursePresenter;
import app.presenter.ReminderListCallback;
import app.course.player.CoursePlayerManager;
import app.course.player.MyCourseItemClickListener;
import app.course.player.MyCourseScrollListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseModel;
import com.rallarex.todolist.ui.home.adapter.MomentListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyCourseActivity extends RxBaseActivity<MyCoursePresenter> implements CourseListView {
    @BindView(R.id.mImgShadowTop)
    public ImageView mImgShadowTop;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;

    /**
     * Created in initView2; showCourseList reads it, so results must not arrive before initView2
     * has run.
     */
    public MomentListAdapter momentAdapter;
    /**
     * Inflated in initView2 with no parent and kept until showCourseList hands it to the adapter
     * for an empty result.
     */
    public View emptyView;

    /**
     * Obtained from CoursePlayerManager.getInstance(), so the listeners set in onResume go onto an
     * object that other screens can also reach.
     */
    public CoursePlayerManager player;

    @Override
    public void showCourseList(List<CourseModel> courseModels) {
        // A null result and an empty result take the same path and show the empty-tips view; a
        // result with at least one course replaces the adapter's contents through setList.
        if (courseModels == null || courseModels.size() == 0) {
            momentAdapter.setEmptyView(emptyView);
        }else {

            momentAdapter.setList(courseModels);
        }

    }

    @Override
    public void initView2() {

        // tvTitle comes from the base class and may not exist in this layout, hence the null
        // check.
        if (tvTitle != null) {
            tvTitle.setText("已购买");
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        momentAdapter = new MomentListAdapter(this);
        mRecycler.setAdapter(momentAdapter);
        List<CourseModel> courseModelList = new ArrayList<>();
        // Item clicks and scrolling are handled by separate listener classes, each given this
        // activity.
        momentAdapter.setOnItemClickListener(new MyCourseItemClickListener(this));
        mRecycler.addOnScrollListener(new MyCourseScrollListener(this));
        // The request is made only after the adapter and listeners are attached, and
        // ReminderListCallback receives the presenter to handle the response.
        presenter.subscribe(presenter.api.getSubscribedMomentList(), new ReminderListCallback(presenter));

        // A null parent means the view is attached to nothing until the adapter takes it as its
        // empty view.
        emptyView = getLayoutInflater().inflate(R.layout.layout_recycler_empty_tips, null);
        ImageView imageView = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView textView = emptyView.findViewById(butterknife.R.id.text);
        imageView.setImageResource(R.drawable.img_register_login);
        imageView.setBackgroundResource(R.drawable.bg_register_ellipse);
        textView.setText("暂无购买，可在时间学院/时间模板购买");

        getApplicationContext();
        // onResume and onPause dereference player without a check, so this assignment must happen
        // before either runs.
        player = CoursePlayerManager.getInstance();

    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new MyCoursePresenter(api);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Info and prepared events are received but ignored on this screen.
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
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int playState) {
                // Each state change reported by the player is stored back on the shared manager,
                // so it tracks the current play state.
                player.setPlayState(playState);
            }
        });

        // The purchase notice is accepted and does nothing on this screen.
        player.setOnNoticeUserBuyCourseListener(new CoursePlayerManager.NoticeUserBuyCourseListener() {
            @Override
            public void onNoticeUserBuyCourse() {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared player outlives this screen, so its handlers are taken off here and set
        // again in onResume.
        player.setOnInfoListener(null);
        player.setOnPreparedListener(null);
        player.setOnStateChangedListener(null);
        player.setOnNoticeUserBuyCourseListener(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course;
    }
}
