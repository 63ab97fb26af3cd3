/*
 * Shows the tasks shared with me or, when the launching intent sets is_at_mine, the @-mine list,
 * as a pull-to-refresh list with unfinished rows first and a finished group after them. initView2
 * reads the mode and calls loadTasks, which asks the presenter's API for the matching list, and
 * showShareListTask then rebuilds inboxItems and feeds the adapter. Tapping a row's star opens a
 * detail screen with request code 1, and an edit result from it reloads the list. onItemEdit
 * records clickedPosition and sends the row's next finish value. showShareListEmpty then moves
 * that same row between the groups locally and sets hasChanges, which makes back return RESULT_OK.
 */
package com.rallarex.todolist.ui.home;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.ShareTaskCallback;
import app.presenter.MyAtListCallback;
import app.presenter.ShareTaskWithMePresenter;
import app.presenter.ProjectRefreshCallback;
import app.presenter.ShareListRefreshCallback;
import app.ui.listener.ShareBackPressCallback;
import app.ui.listener.ShareRefreshRunnable;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.view.ShareListView;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.rallarex.basisframe.base.SharedRxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareListTaskModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.decoration.InboxItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 分享给我的事项
 */
public class ShareTaskWithMeActivity extends SharedRxBaseActivity<ShareTaskWithMePresenter> implements
        ShareListView, WithPermissionTaskAdapter.TaskItemListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.title_share_task)
    public HomeTitleLayout titleShareTask;
    @BindView(R.id.rv_share_task)
    public RecyclerView rvShareTask;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    /**
     * Created on the first non-empty load and reused after that; it stays null until then, which
     * showShareListTask and showShareListEmpty both check.
     */
    public WithPermissionTaskAdapter adapter;
    public ArrayList<InboxItemModel> inboxItems;
    /**
     * Adapter position of the row last passed to onItemEdit; showShareListEmpty reads it to find
     * the row to move, so it must be set before that callback runs.
     */
    public int clickedPosition;

    /**
     * True when launched with is_at_mine; it picks the API call, the callback class and the detail
     * screen in loadTasks, onItemEdit and onItemStar.
     */
    public boolean isAtMine;
    /**
     * Read from the intent only in @-mine mode and stays null otherwise.
     */
    public String atMineType;
    @BindView(R.id.empty_img)
    public ImageView mEmptyImg;
    @BindView(R.id.empty_txt)
    public TextView mEmptyTxt;
    /**
     * Set once a row has been moved locally; onBackPressed then reports RESULT_OK to the caller.
     */
    public boolean hasChanges;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_tasks;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new ShareTaskWithMePresenter(todoApi);
    }

    @Override
    public void initView2() {
        // Moves the title bar down by the status bar height so it is not drawn under the status
        // bar; the cast requires margin layout params from the parent.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleShareTask.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        titleShareTask.setLayoutParams(layoutParams);
        titleShareTask.setOnHomeTitleClickListener(new ShareBackPressCallback(this));
        Intent intent = getIntent();
        // Defaults to the shared-with-me list when the extra is absent; only @-mine mode changes
        // the title and reads at_mine_type.
        isAtMine = intent.getBooleanExtra("is_at_mine", false);
        if (isAtMine) {
            titleShareTask.setTitle("@我的事件");
            atMineType = intent.getStringExtra("at_mine_type");
        }
        // Must exist before loadTasks, because showShareListTask clears and refills it.
        inboxItems = new ArrayList<>();
        rvShareTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        new InboxItemDecoration(this);
        rvShareTask.setItemAnimator(new DefaultItemAnimator());
        // A swipe calls onRefresh, which reloads the list in the current mode.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.red_task, R.color.yellow_task);
        loadTasks();
    }

    @Override
    public void onRefreshList() {
        // Reloads only in @-mine mode; in shared mode this callback leaves the list unchanged.
        if (isAtMine) {
            loadTasks();
        }
    }

    //加载任务列表
    public final void loadTasks() {
        // Without network no request is sent; a ShareRefreshRunnable is posted on the refresh
        // layout after 3000 ms instead.
        if (AppUtils.isNetworkAvailable(this)) {
            // Each mode pairs its own API call with its own callback class on the presenter.
            if (isAtMine) {
                presenter.subscribe(presenter.api.getMyAtList(), new MyAtListCallback(presenter));
            } else {
                presenter.subscribe(presenter.api.getMyShareTodoList(), new ShareListRefreshCallback(presenter));
            }
        } else {
            refreshLayout.postDelayed(new ShareRefreshRunnable(this), 3000L);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one onItemStar uses, and the list reloads only when the detail
        // screen reports result_is_edit_task, so a plain return leaves it as it is.
        if (data != null && requestCode == 1) {
            boolean isEdit = data.getBooleanExtra("result_is_edit_task", false);
            if (isEdit) {
                loadTasks();
            }
        }
    }

    @Override
    public void onItemTitleClick(InboxItemModel item, int position) {

    }

    @Override
    public void onItemStar(InboxItemModel item, int position) {
        // isClickAllowed is checked before the network: a blocked tap does nothing, while an
        // offline tap shows a toast.
        if (AppUtils.isClickAllowed()) {
            if (AppUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent();
                // @-mine rows open CompanyTaskDetailActivity and shared rows open
                // WithPermissionTaskDetailActivity; both receive the same extras.
                if (isAtMine) {
                    intent.setClass(ShareTaskWithMeActivity.this, CompanyTaskDetailActivity.class);
                } else {
                    intent.setClass(ShareTaskWithMeActivity.this, WithPermissionTaskDetailActivity.class);
                }
                intent.putExtra("param_task_permission", 3);
                intent.putExtra("param_task_uuid", item.getTodoId());
                intent.putExtra("is_at_mine", isAtMine);
                // Maps isFinish to the detail screen's codes: 0 gives "2" and any other value
                // gives "1".
                String isFinished = item.getIsFinish() == 0 ? "2" : "1";// 2-在途，1-完成
                intent.putExtra("param_task_isfinished", isFinished);
                // Started for a result with code 1 so that onActivityResult can reload the list
                // after an edit.
                startActivityForResult(intent, 1);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.net_error_msg));
            }
        }
    }

    @Override
    public void onItemFlag(InboxItemModel item, int position) {

    }

    @Override
    public void onItemEdit(InboxItemModel item, int position) {
        if (AppUtils.isNetworkAvailable(this)) {
            // Saved before the request so that showShareListEmpty can find this row afterwards.
            clickedPosition = position;
            //  是否完成 0 默认值 在途 1 完成
            String newStatus = String.valueOf(item.getIsFinish() + 1);
            // newStatus is isFinish plus one, so an in-progress row (0) sends "1" and a finished
            // row (1) sends "2". Both branches show loading and send uuid and is_finish; they
            // differ only in the API call and the callback class.
            if (isAtMine) {
                String todoId = item.getTodoId();
                ((ShareListView) presenter.view).showLoading();
                TaskParams params = new TaskParams();
                params.uuid = todoId;
                params.is_finish = newStatus;
                presenter.subscribe(presenter.api.commitCompanyFinishShare(params), new ShareTaskCallback(presenter));
            } else {
                String todoId = item.getTodoId();
                ((ShareListView) presenter.view).showLoading();
                TaskParams params = new TaskParams();
                params.uuid = todoId;
                params.is_finish = newStatus;
                presenter.subscribe(presenter.api.commitFinishShare(params), new ProjectRefreshCallback(presenter));
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.net_error_msg));
        }
    }

    @Override
    public void showShareListTask(ShareListTaskModel companyHomeTaskModel) {
        // Hides the empty placeholder when either list holds at least one task.
        if (companyHomeTaskModel != null && companyHomeTaskModel.getTodos() != null
                && ((companyHomeTaskModel.getTodos().getFinishedList() != null
                && companyHomeTaskModel.getTodos().getFinishedList().size() > 0)
                || (companyHomeTaskModel.getTodos().getUnfinishList() != null
                && companyHomeTaskModel.getTodos().getUnfinishList().size() > 0))) {
            mEmptyImg.setVisibility(View.GONE);
            mEmptyTxt.setVisibility(View.GONE);
        }
        // Stops the spinner before the null check, so a null response still ends the
        // pull-to-refresh.
        refreshLayout.setRefreshing(false);
        if (companyHomeTaskModel == null || companyHomeTaskModel.getTodos() == null) {
            return;
        }
        ShareTaskListModel taskListModel = companyHomeTaskModel.getTodos();

        // Rebuilds from scratch on each load so that rows from the previous response don't remain.
        if (inboxItems.size() > 0) {
            inboxItems.clear();
        }

        List<PullTaskModel> unfinishList = taskListModel.getUnfinishList();
        List<PullTaskModel> finishedList = taskListModel.getFinishedList();

        // Unfinished tasks come first, one row per task, each with an empty groupTitle and null
        // datas; showShareListEmpty treats such rows as ordinary rows, not as headers.
        if (unfinishList != null && unfinishList.size() > 0) {
            InboxItemModel item;
            for (PullTaskModel taskModel : unfinishList) {
                item = new InboxItemModel(
                        taskModel.getUuid(),//todoId
                        false,                 //isTaskEdit
                        taskModel.getIs_finish(),//isFinish
                        taskModel.getTitle(),//content
                        taskModel.getBelong_date(),
                        "",//groupTitle
                        null,
                        0);

                item.setRemark(taskModel.getRemark());
                item.setNotice_time(taskModel.getNotice_time());
                item.setFiles(taskModel.getFiles());
                item.setCreate_time(taskModel.getCreate_time());
                item.setIsMark(taskModel.getIs_mark());
                item.setListingId(taskModel.getProject_uuid());  //清单id
                item.setChild(taskModel.getChild());
                item.setLabels(taskModel.getLabels());
                PullTaskModel.ChildData child_data = taskModel.getChildData();
                // Without child data the total and finished counts are set to "0" rather than left
                // null.
                if (child_data != null) {
                    String total = child_data.getTotal();
                    String finished = child_data.getFinished();
                    item.setChildTotalCount(total);
                    item.setChildFinishedCount(finished);
                } else {
                    item.setChildTotalCount("0");
                    item.setChildFinishedCount("0");
                }
                //重复事项设置
                item.setIsSkipHoliday(taskModel.getIs_skip_holiday());
                item.setIsSkipWeekend(taskModel.getIs_skip_weekend());
                item.setRecurrenceRule(taskModel.getRecurrence_rule());
                item.setRecurrenceEndDate(taskModel.getRecurrence_end_date());

                inboxItems.add(item);
            }
        }
        if (finishedList != null && finishedList.size() > 0) {
            InboxItemModel group = new InboxItemModel(
                    "0",                      //todoId
                    false,                //isEdit
                    1,                  //isFinish
                    "",                 //content
                    "",
                    getString(R.string.item_has_finished), //groupTitle
                    new ArrayList<>(),
                    1);
            inboxItems.add(group);
            for (PullTaskModel taskModel : finishedList) {
                InboxItemModel task = new InboxItemModel(
                        taskModel.getUuid(),//todoId
                        false,                 //isTaskEdit
                        taskModel.getIs_finish(),//isFinish
                        taskModel.getTitle(),//content
                        taskModel.getBelong_date(),
                        "",//groupTitle
                        null,
                        0);
                task.setRemark(taskModel.getRemark());
                task.setNotice_time(taskModel.getNotice_time());
                task.setFiles(taskModel.getFiles());
                task.setCreate_time(taskModel.getCreate_time());
                task.setIsMark(taskModel.getIs_mark());
                task.setListingId(taskModel.getProject_uuid());
                task.setChild(taskModel.getChild());
                task.setLabels(taskModel.getLabels());
                PullTaskModel.ChildData child_data = taskModel.getChildData();
                if (child_data != null) {
                    String total = child_data.getTotal();
                    String finished = child_data.getFinished();
                    task.setChildTotalCount(total);
                    task.setChildFinishedCount(finished);
                } else {
                    task.setChildTotalCount("0");
                    task.setChildFinishedCount("0");
                }
                //重复事项设置
                task.setIsSkipHoliday(taskModel.getIs_skip_holiday());
                task.setIsSkipWeekend(taskModel.getIs_skip_weekend());
                task.setRecurrenceRule(taskModel.getRecurrence_rule());
                task.setRecurrenceEndDate(taskModel.getRecurrence_end_date());

                inboxItems.add(task);
                // Each finished task is both a row in the flat list and an entry in the header's
                // datas; showShareListEmpty keeps the two in step.
                group.getDatas().add(task);
            }
        }
        // The adapter is built once, with inboxItems, on the first non-empty load; later loads
        // only notify it.
        if (inboxItems.size() > 0) {
            if (adapter == null) {
                adapter = new WithPermissionTaskAdapter(this, inboxItems);
                rvShareTask.setAdapter(adapter);
                adapter.listener = this;
            } else {
                adapter.notifyDataSetChanged();
            }
            // Selection mode is set again on each non-empty load, not only when the adapter is
            // created.
            adapter.isSelectionMode = true;
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showShareListEmpty() {
        // Moves the row at clickedPosition into the other group locally instead of reloading; with
        // no adapter nothing happens and hasChanges stays false.
        if (adapter != null) {
            int position = clickedPosition;
            // Scrolls to the top only when the row being moved is the first one.
            if (rvShareTask != null && position == 0) {
                rvShareTask.scrollToPosition(0);
            }
            InboxItemModel item = adapter.items.get(position);
            if (item.getIsFinish() == 1) {
                int targetPosition = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    InboxItemModel targetItem = adapter.items.get(i);
                    if (!TextUtils.isEmpty(targetItem.getGroupTitle()) && targetItem.getTodoId().equals("0")) {
                        targetPosition = i;
                        break;
                    }
                }
                item.setIsFinish(0);
                // If this row is the header's only entry, the header row is removed and the row
                // stays in place, now unfinished. Example: rows [A, header, C] with C at 2 remove
                // the header at 1, which leaves [A, C].
                if (adapter.items.get(targetPosition).getDatas().size() <= 1) {
                    adapter.notifyItemChanged(position);
                    adapter.items.remove(targetPosition);
                    adapter.notifyItemRemoved(targetPosition);
                } else {
                    // Otherwise the row is inserted at the header's index, which puts it just
                    // above the header as the last unfinished row. Example: [A, B, header, C, D]
                    // with D at 4 becomes [A, B, D, header, C].
                    InboxItemModel movedItem = adapter.items.remove(position);
                    adapter.items.add(targetPosition, movedItem);
                    adapter.notifyItemMoved(position, targetPosition);
                    adapter.notifyItemChanged(targetPosition);
                }
                List<InboxItemModel> datas = null;
                for (InboxItemModel group : adapter.items) {
                    if (group.getTodoId().equals("0")) {
                        datas = group.getDatas();
                        break;
                    }
                }
                if (datas != null) {
                    for (int i = 0; i < datas.size(); i++) {
                        InboxItemModel temp = datas.get(i);
                        if (temp.getTodoId().equals(item.getTodoId())) {
                            datas.remove(temp);
                            break;
                        }
                    }
                }
            } else {
                // Unfinished row becoming finished: status falls back to the adapter's
                // collapsedState and targetPosition to 0 unless a header is found.
                int status = adapter.collapsedState;
                int targetPosition = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    InboxItemModel targetItem = adapter.items.get(i);
                    // The first row with a group title is taken as the header, and its status
                    // decides how the row moves.
                    if (!TextUtils.isEmpty(targetItem.getGroupTitle())) {
                        status = targetItem.getStatus();
                        targetPosition = i;
                        break;
                    } else {
                        // If the last row is reached with no header and it is not a "0" row, a new
                        // finished header is inserted at getItemCount() and becomes the target
                        // with collapsedState.
                        if (i == adapter.items.size() - 1 && !targetItem.getTodoId().equals("0")) {
                            InboxItemModel group = new InboxItemModel(
                                    "0",                      //todoId
                                    false,                //isEdit
                                    1,                  //isFinish
                                    "",                 //content
                                    "",
                                    adapter.context.getString(R.string.item_has_finished), //groupTitle
                                    new ArrayList<>(),
                                    1);
                            adapter.items.add(adapter.getItemCount(), group);
                            adapter.notifyItemInserted(adapter.getItemCount() - 1);
                            targetPosition = adapter.getItemCount() - 1;
                            status = adapter.collapsedState;
                            break;
                        }
                    }
                }
                item.setIsFinish(1);
                //任务在已完成的分组下还是应该在未完成的分组下
                if (status == adapter.collapsedState) {
                    InboxItemModel movedItem = adapter.items.remove(position);
                    adapter.items.add(targetPosition, movedItem);
                    adapter.notifyItemMoved(position, targetPosition);
                    adapter.notifyItemChanged(targetPosition);
                } else {
                    adapter.items.remove(position);
                    adapter.notifyItemRemoved(position);
                    adapter.notifyItemChanged(position);
                }

                for (InboxItemModel group : adapter.items) {
                    if (TextUtils.equals(group.getTodoId(), "0")) {
                        List<InboxItemModel> datas = group.getDatas();
                        if (datas != null) {
                            datas.add(0, item);
                            break;
                        }
                    }
                }
            }
            // onBackPressed turns this into RESULT_OK for the caller.
            hasChanges = true;
        }
    }

    @Override
    public void onBackPressed() {
        // With local changes, the result is set to RESULT_OK and finish is called before the
        // default back handling runs.
        if (hasChanges) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        loadTasks();
    }

    /**
     * Like onItemTitleClick and onItemFlag, these adapter callbacks are empty, so those actions do
     * nothing on this screen.
     */
    @Override
    public void onDragEnded() {

    }

    @Override
    public void onItemCheck(InboxItemModel item, int position) {

    }

    @Override
    public void onItemRepeat(InboxItemModel item, int position) {

    }

    @Override
    public void onItemRemoved(InboxItemModel removedItem, int removedPosition) {

    }

    @Override
    public void onItemDelete(InboxItemModel removedItem, int removedPosition) {

    }

    @Override
    public void onLabelClick(PullTaskLabelModel label) {

    }
}
