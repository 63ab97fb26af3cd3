/*
 * Shows a course's play list, opens the video or audio player for an item, and offers a purchase
 * dialog for items that can't be played. lazyLoad builds the adapter and listeners and requests
 * the course detail, which arrives in showCourseDetail and fills the list. Playback state is
 * shared through the CoursePlayerManager singleton. The click handler writes the title, cover,
 * list and the current and last indices into it. onResume reads those indices back to repaint rows
 * and installs the player listeners.
 */
package com.rallarex.todolist.ui.moment.fragment;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.ProfileComponentImpl;
import app.di.fragment.FragmentModule;
import app.network.TodoApi;
import app.course.player.CoursePlayerManager;
import app.presenter.AppUtils;
import app.presenter.CoursePresenter;
import app.ui.dialog.VipPurchaseDialog;
import app.util.AppPrefs;
import app.view.CourseDetailView;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.CourseDetailModel;
import com.rallarex.todolist.model.CoursePlayModel;
import com.rallarex.todolist.model.PayOrderModel;
import com.rallarex.todolist.ui.moment.CoursePlayListAdapter;

import java.util.List;
import java.util.Objects;

public class CourseFragment extends RxBaseFragment<CoursePresenter> implements CourseDetailView {

    @BindView(R.id.course_recycler)
    public RecyclerView mRecycler;

    public static final int defaultPosition = 0;
    public String courseId;
    public CoursePlayerManager player;
    public CourseDetailModel courseDetail;
    public CoursePlayListAdapter playListAdapter;
    /**
     * List index of the item named by the saved playback progress, or -1 while no item has
     * matched. Rows are repainted from it when the player has no last index.
     */
    public int progressIndex = -1;
    public VipPurchaseDialog buyDialog;
    /**
     * Cover taken from the course detail and passed to both player screens.
     */
    public String coverUrl;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_layout;
    }

    /**
     * Sets up the purchase dialog, the adapter and click handling, then requests the detail. The
     * click handler reads courseDetail, which is set before any rows exist because only
     * showCourseDetail fills the list.
     */
    @Override
    public void lazyLoad() {
        buyDialog = new VipPurchaseDialog(getContext());
        buyDialog.setOnBuyListener(new VipPurchaseDialog.PurchaseListener() {
            @Override
            public void onPurchase() {
                // The order is requested for the player's courseId, not this fragment's courseId
                // field.
                presenter.loadCoursePayOrder(player.courseId);
            }
        });
        playListAdapter = new CoursePlayListAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(playListAdapter);
        playListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                CoursePlayModel coursePlayModel = (CoursePlayModel) adapter.getData().get(position);
                // A can_play of 0 shows the purchase dialog and stops, so no player state changes.
                if (coursePlayModel.getCan_play() == 0) {
                    buyDialog.show();
                    buyDialog.titleView.setText("购买此课程，与大家一起学习吧");
                    return;
                }
                player.title = courseDetail.getCourse().getTitle();
                player.coverUrl = courseDetail.getCourse().getCover_url();
                // lastIndex is captured only while it is still -1, so the first click records the
                // index that was playing before; later clicks keep that value.
                if (player.lastIndex == -1) {
                    player.lastIndex = player.currentIndex;
                }
                player.currentIndex = position;
                player.courseList = courseDetail.getList();
                // is_video 1 opens the video player, and any other value opens the audio player.
                // Both receive the whole adapter list.
                if (coursePlayModel.getIs_video() == 1) {
                    AppUtils.startVideoPlayer(getActivity(),
                            coursePlayModel.getCourse_id(), coursePlayModel.getId(), coverUrl,
                            (List<CoursePlayModel>) adapter.getData());
                } else {
                    AppUtils.startAudioPlayer(getActivity(),
                            coursePlayModel.getCourse_id(), coursePlayModel.getId(), coverUrl,
                            (List<CoursePlayModel>) adapter.getData());
                }
            }
        });
        presenter.loadCourseDetail(courseId);
    }

    /**
     * Takes courseId from the arguments and the shared player instance that the click handler and
     * onResume both use.
     */
    @Override
    public void initView(View contentView) {
        Bundle arguments = getArguments();
        courseId = arguments.getString("courseId");
        player = CoursePlayerManager.getInstance();
    }

    @Override
    public void initPresenter() {
        // Builds the component and creates the presenter with the API it provides
        ProfileComponentImpl.Builder builder = ProfileComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        builder.fragmentModule = new FragmentModule(this);
        TodoApi todoApi = ((ProfileComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new CoursePresenter(todoApi);
    }

    /**
     * Stores the detail and, when saved progress exists, points the player at the saved item and
     * position. The loop scans the whole list, so the last matching id wins; with no match,
     * progressIndex keeps its previous value.
     */
    @Override
    public void showCourseDetail(CourseDetailModel courseDetailModel) {
        this.courseDetail = courseDetailModel;
        if (null != courseDetail.getPlayback_progress()) {
            player.setSourceTag(courseDetail.getPlayback_progress().id);
            player.savedPosition = courseDetail.getPlayback_progress().position;
            for (int i = 0; i < courseDetail.getList().size(); i++) {
                if (courseDetail.getPlayback_progress().id.equals(courseDetail.getList().get(i).getId())) {
                    progressIndex = i;
                }
            }
        }
        coverUrl = courseDetailModel.getCourse().getCover_url();
        // layoutMode is set before the list is replaced, so rows bind with the current purchase state.
        playListAdapter.layoutMode = courseDetailModel.getIs_buy();
        playListAdapter.setList(courseDetail.getList());
    }

    @Override
    public void showPayOrder(PayOrderModel payOrderModel) {
    }

    /**
     * Reloads the detail when the AppPrefs refresh flag is set. It returns early if lazyLoad has
     * not yet built the adapter. Otherwise it repaints the previous row (or the saved-progress
     * row) and the current row, installs the player listeners and rebinds every row.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppPrefs.isRefreshByCourseDetailsFlag()) {
            presenter.loadCourseDetail(courseId);
        }
        if (player == null || playListAdapter == null) {
            return;
        }
        int position = player.currentIndex;
        int lastIndex = player.lastIndex;
        if (position != -1) {
            if (lastIndex != -1) {
                // Here the index is reduced by one before the header offset. Example: lastIndex 4
                // with a header notifies position 4, and without a header position 3.
                playListAdapter.notifyItemChanged(lastIndex - 1 + (playListAdapter.hasHeaderLayout() ? 1 : 0));
            } else if (progressIndex != -1) {
                playListAdapter.notifyItemChanged(progressIndex + (playListAdapter.hasHeaderLayout() ? 1 : 0));
            }
            playListAdapter.notifyItemChanged(position - 1 + (playListAdapter.hasHeaderLayout() ? 1 : 0));
        }
        // The info and prepared listeners do nothing.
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
        // State 6 advances the player to the next item, and state 3 repaints the previous and
        // current rows at their list index plus the header offset.
        player.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int playState) {
                // Every state is passed to the player before this fragment acts on it.
                player.setPlayState(playState);
                if (playState == 6) {
                    player.playNext();
                }
                if (playState == 3) {
                    int position = player.currentIndex;
                    int lastIndex = player.lastIndex;
                    if (position != -1) {
                        if (lastIndex != -1) {
                            playListAdapter.notifyItemChanged(lastIndex + (playListAdapter.hasHeaderLayout() ? 1 : 0));
                        } else if (progressIndex != -1) {
                            playListAdapter.notifyItemChanged(progressIndex + (playListAdapter.hasHeaderLayout() ? 1 : 0));
                        }
                        playListAdapter.notifyItemChanged(position + (playListAdapter.hasHeaderLayout() ? 1 : 0));
                    }
                }
            }
        });
        playListAdapter.notifyDataSetChanged();
    }
}
