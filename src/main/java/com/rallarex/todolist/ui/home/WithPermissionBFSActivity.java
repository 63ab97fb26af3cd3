/*
 * Shows the tasks of a list owned by someone else and lets the user act on them within the
 * permission held. initView2 reads the listing and the team flag from the Intent, wires the views
 * and listeners, then calls applyPermission and loadTasks. loadTasks asks the server through the
 * presenter, and showSharedTaskList rebuilds the rows, takes the new permission and creates the
 * adapter the first time. Each row action stores a position field (markPosition, movePosition,
 * deletePosition) before its request, and the matching callback later updates that row.
 * dataChanged collects every change, so onBackPressed can hand RESULT_OK and the current listing
 * back to the caller.
 */
package com.rallarex.todolist.ui.home;

import app.common.DatePickerView;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.InboxPresenter;
import app.presenter.InboxRefreshCallback;
import app.presenter.InboxSyncCallback;
import app.presenter.ShareListCallback;
import app.presenter.ListingProgressCallback;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.listener.OrderByCallback;
import app.ui.listener.ProjectDeleteDialogListener;
import app.ui.listener.ProjectPickListener;
import app.ui.listener.TitleClickCallback;
import app.ui.listener.VoiceInputTouchListener;
import app.ui.listener.VoiceTaskListener;
import app.ui.listener.WithPermissionDatePickListener;
import app.ui.listener.WithPermissionRefreshStopper;
import app.ui.popup.MenuPopup;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.view.TodoListView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallarex.basisframe.base.SharedRxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.Level2LabelTaskListActivity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.WithPermissionTaskAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A list someone else owns, opened with the permission it was given: a list shared with the user
 * or a list of the team ("param_iscompany"). BuildForSelfActivity is the version for the user's
 * own lists. The tasks come from the server, and with permission 1 they can only be looked at;
 * permission 2 allows adding, finishing, marking, dating, moving and deleting them.
 */
public class WithPermissionBFSActivity extends SharedRxBaseActivity<InboxPresenter> implements TodoListView,
        View.OnClickListener, MenuPopup.OperationListener, WithPermissionTaskAdapter.TaskItemListener,
        SwipeRefreshLayout.OnRefreshListener {

    public static final int DEFAULT_MODE = 0;

    /**
     * Read from "param_listing_data" in initView2. Its id is the uuid of every list request and
     * its content is the title. It is replaced when the list editor returns and is sent back on
     * back press.
     */
    public GroupItem currentGroup;
    /**
     * From "param_iscompany": team lists use the company endpoints and CompanyTaskDetailActivity,
     * shared lists the invite endpoints and WithPermissionTaskDetailActivity.
     */
    public boolean isCompany;
    /**
     * 1 view, 2 edit. Taken from the listing first and then from every server answer.
     */
    public int taskPermission;

    public HomeTitleLayout titleLayout;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public ImageView addButton;
    public VoiceInputView voiceInputView;
    /**
     * Kept so that onDestroy removes the voice view from the same lifecycle it was added to.
     */
    public Lifecycle lifecycle;

    /**
     * Null until the first list answer arrives, which is why the callbacks test it before use.
     */
    public WithPermissionTaskAdapter adapter;
    /**
     * Refilled in place on every answer; the adapter is built from it once and never replaced.
     */
    public ArrayList<InboxItemModel> taskItems;
    /**
     * Used only to store what comes back when a task moves to one of the user's own lists.
     */
    public DBAddTool dbAddTool;

    /**
     * The title menu. TitleClickCallback creates it on the first click.
     */
    public MenuPopup datePickerHelper;
    /**
     * Created on the first press of a date button and then reused with its single
     * WithPermissionDatePickListener.
     */
    public DatePickerView datePicker;
    /**
     * Built once, so its radioMode, taken from isCompany, stays fixed for the life of the screen.
     */
    public GroupListPresenter moveDialog;
    /**
     * Reused for every task delete; its listener is replaced on each delete so that it acts on the
     * current row.
     */
    public DeleteConfirmDialog deleteDialog;
    /**
     * Built on the first delete-list choice in the menu; its listener never changes after that.
     */
    public DeleteConfirmDialog deleteListDialog;
    /**
     * Built on the first archive choice, with an OrderByCallback for the answer.
     */
    public BottomConfirmDialog archiveDialog;

    /**
     * The row whose date is being picked, and the row the date went to once picked.
     */
    public InboxItemModel selectedItem;
    /**
     * Set together with selectedItem by the date button.
     */
    public int selectedPosition;
    public int updatedPosition;
    /**
     * Set by the check and remove actions before toggleMark, and onMarkChanged flips the row at
     * this index. Only one mark change is tracked, so a second tap before the answer arrives moves
     * the index.
     */
    public int markPosition;
    /**
     * Set by the move button; onBatchSuccess or showPullData removes the row at this index.
     */
    public int movePosition;
    /**
     * -1 means no deletion is waiting for the server.
     */
    public int deletePosition = -1;
    /**
     * Set when a task was added by voice, so the next refresh tells the user where it went.
     */
    public boolean pendingCopyNotice;
    /**
     * Set by every change, so that back press reports RESULT_OK to the caller.
     */
    public boolean dataChanged;

    @Override
    public int getLayoutId() {
        // The layout is shared, so every view id looked up in initView2 has to exist in it.
        return R.layout.activity_common_tasklist;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws if the app component has not been set up yet, so that setup must happen before
        // this screen starts.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getServicePresenter();
    }

    @Override
    public void initView2() {
        Intent intent = getIntent();
        // A required extra: the permission and title are read from it right away, so a missing
        // extra ends in a NullPointerException.
        currentGroup = (GroupItem) intent.getSerializableExtra("param_listing_data");
        isCompany = intent.getBooleanExtra("param_iscompany", false);
        // The starting permission; showSharedTaskList replaces it with the value from the server.
        taskPermission = currentGroup.getPermission();
        dbAddTool = new DBAddTool(this);
        taskItems = new ArrayList<>();

        swipeRefresh = findViewById(R.id.refresh_layout);
        titleLayout = findViewById(R.id.title_layout);
        recyclerView = findViewById(R.id.task_list);
        addButton = findViewById(R.id.add_task_button);
        voiceInputView = findViewById(R.id.view_voice);
        lifecycle = getLifecycle();
        // The voice view follows this screen's lifecycle until onDestroy removes it again.
        lifecycle.addObserver(voiceInputView);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        // Pushes the title below the status bar. The cast requires margin layout params on the
        // title, or it throws ClassCastException.
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        titleLayout.setLayoutParams(layoutParams);
        titleLayout.setTitle(currentGroup.getContent());
        // Only team lists have the title menu (copy, archive, edit, delete).
        if (isCompany) {
            titleLayout.setRight2Src(ContextCompat.getDrawable(this, R.drawable.icon_pop_menu));
            titleLayout.setVisibleRight2Iv(View.VISIBLE);
        } else {
            titleLayout.setVisibleRight2Iv(View.GONE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary, R.color.red_task, R.color.yellow_task);
        swipeRefresh.setOnRefreshListener(this);
        titleLayout.setOnHomeTitleClickListener(new TitleClickCallback(this));
        voiceInputView.setOnCreateEventCallback(new VoiceTaskListener(this));
        // The add button takes both this click listener (onClick) and the VoiceInputTouchListener
        // set next.
        addButton.setOnClickListener(this);
        addButton.setOnTouchListener(new VoiceInputTouchListener(this));
        // Runs before any adapter exists, so only the add button changes now; showSharedTaskList
        // calls it again once there are rows.
        applyPermission();
        // Starts the first load; initData, onRefresh and the other reload callbacks call it again
        // later.
        loadTasks();
    }

    /**
     * Adding, swiping, marking and checking are offered only with permission 2.
     */
    public final void applyPermission() {
        // Any value from 2 up can edit. Permission 1 hides the add button and keeps the swipe
        // drawer closed, while 2 shows the button and opens the drawer.
        boolean canEdit = taskPermission >= 2;
        addButton.setVisibility(canEdit ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.isOpenDrawer = canEdit;
            // Redraws every row, which also brings up the rows refilled by showSharedTaskList.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Offline, no request is made and the spinner is stopped after 3000 ms.
     */
    public final void loadTasks() {
        // The spinner starts before the network check, so the offline branch has to stop it.
        swipeRefresh.setRefreshing(true);
        if (AppUtils.isNetworkAvailable(this)) {
            SharedParams params = new SharedParams();
            params.uuid = currentGroup.getId();
            // Team lists use the company endpoint and shared lists the one by uuid; both take the
            // same params, keyed by the listing id.
            presenter.subscribe(isCompany ? presenter.api.getCompanyLabelDetailProject(params) : presenter.api.getMyListByUuid(params),
                    new ShareListCallback(presenter));
        } else {
            // WithPermissionRefreshStopper ends the spinner after 3000 ms, and the rows stay as
            // they were.
            swipeRefresh.postDelayed(new WithPermissionRefreshStopper(this), 3000L);
        }
    }

    /**
     * Rows are the unfinished tasks, then a "completed" header (id "0") followed by the finished
     * tasks, which are also kept in the header's datas so it can fold them.
     */
    @Override
    public void showSharedTaskList(ShareTaskListModel data) {
        swipeRefresh.setRefreshing(false);
        // Team answers count modiy_per from 0, so one is added to fit the 1 view, 2 edit scale: a
        // modiy_per of 1 gives 2 and edit rights, and 0 gives 1. Shared answers already carry that
        // scale in permission.
        taskPermission = isCompany ? data.getModiy_per() + 1 : data.getPermission();
        if (taskItems.size() > 0) {
            // The old rows go first, so a reload never shows a task twice.
            taskItems.clear();
        }
        List<PullTaskModel> unfinishedTasks = data.getUnfinish_list();
        List<PullTaskModel> finishedTasks = data.getFinish_list();
        // A null list adds no rows rather than failing.
        if (unfinishedTasks != null) {
            for (PullTaskModel task : unfinishedTasks) {
                taskItems.add(toItem(task));
            }
        }
        // The header is added only when there is at least one finished task. For 3 open and 2
        // finished tasks the rows are the 3 open tasks, the header, then the 2 finished ones, and
        // the header's datas holds those same 2 items.
        if (finishedTasks != null && finishedTasks.size() > 0) {
            InboxItemModel header = new InboxItemModel("0", false, 1, "", "", getString(R.string.completed), new ArrayList<>(), 1);
            taskItems.add(header);
            for (PullTaskModel task : finishedTasks) {
                InboxItemModel item = toItem(task);
                taskItems.add(item);
                header.getDatas().add(item);
            }
        }
        // The adapter is created on the first answer only, and later answers just refill
        // taskItems. Its listener is set right after it is created.
        if (adapter == null) {
            adapter = new WithPermissionTaskAdapter(this, taskItems);
            recyclerView.setAdapter(adapter);
            adapter.listener = this;
        }
        // Applies the new permission and, now that the adapter exists, redraws every row.
        applyPermission();
    }

    /**
     * Copies one server task into a row. The constructor takes the uuid, the finish value, the
     * title and the date, and the rest is set field by field. Without childData both child counts
     * are set to "0", as Strings like the server values.
     */
    public final InboxItemModel toItem(PullTaskModel task) {
        InboxItemModel item = new InboxItemModel(task.getUuid(), false, task.getIs_finish(), task.getTitle(),
                task.getBelong_date(), "", null, 0);
        item.setRemark(task.getRemark());
        item.setNotice_time(task.getNotice_time());
        item.setFiles(task.getFiles());
        item.setCreate_time(task.getCreate_time());
        item.setIsMark(task.getIs_mark());
        item.setListingId(task.getProject_uuid());
        item.setChild(task.getChild());
        item.setLabels(task.getLabels());
        item.setModify_todo_per(task.getModify_todo_per());
        PullTaskModel.ChildData childData = task.getChildData();
        if (childData != null) {
            item.setChildTotalCount(childData.getTotal());
            item.setChildFinishedCount(childData.getFinished());
        } else {
            item.setChildTotalCount("0");
            item.setChildFinishedCount("0");
        }
        item.setIsSkipHoliday(task.getIs_skip_holiday());
        item.setIsSkipWeekend(task.getIs_skip_weekend());
        item.setRecurrenceRule(task.getRecurrence_rule());
        item.setRecurrenceEndDate(task.getRecurrence_end_date());
        return item;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads from the server.
        loadTasks();
    }

    @Override
    public void onRefreshList() {
        loadTasks();
    }

    @Override
    public void initData() {
        loadTasks();
    }

    @Override
    public void onTaskAdded() {
        dataChanged = true;
        loadTasks();
    }

    @Override
    public void showTaskEmpty() {
        loadTasks();
    }

    @Override
    public void showTaskCount(int count) {
        // The count is not used; this callback just reloads.
        loadTasks();
    }

    /**
     * A task added by voice is in the list now: name the list once, then reload.
     */
    @Override
    public void refreshList() {
        // The notice is shown once and then cleared, so later reloads stay silent.
        if (pendingCopyNotice) {
            CommonUtils.showCenteredToast(getString(R.string.add_todo_success, currentGroup.getContent()));
            pendingCopyNotice = false;
        }
        dataChanged = true;
        loadTasks();
    }

    /**
     * 1: the list was archived, so the screen closes. 2: the list was copied.
     */
    @Override
    public void showProgress(int status) {
        dataChanged = true;
        // Status 1 ends the screen with RESULT_OK, and 2 only shows the copied message and stays.
        // Any other value just sets dataChanged.
        if (status == 1) {
            CommonUtils.showCenteredToast(getString(R.string.pull_success));
            setResult(RESULT_OK);
            finish();
        } else if (status == 2) {
            CommonUtils.showCenteredToast(getString(R.string.fzcg));
        }
    }

    /**
     * The list was deleted (type "2"), so the screen closes.
     */
    @Override
    public void showTaskTitle(String type) {
        // The type value is not checked; any call closes the screen with RESULT_OK.
        CommonUtils.showCenteredToast(getString(R.string.delete_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The mark of the row at markPosition was changed on the server.
     */
    @Override
    public void onMarkChanged() {
        // The bounds test covers a list that shrank while the request was out.
        if (adapter != null && markPosition < adapter.items.size()) {
            InboxItemModel item = adapter.items.get(markPosition);
            // Subtracting from 1 flips 0 to 1 and 1 to 0 in place, without a reload.
            item.setIsMark(1 - item.getIsMark());
            adapter.notifyItemChanged(markPosition);
        }
        dataChanged = true;
    }

    @Override
    public void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The date picked for the row at updatedPosition was saved; msg is that date.
     */
    @Override
    public void showToast(String msg) {
        if (adapter != null) {
            // Only that one row is redrawn, and no reload is made.
            adapter.notifyItemChanged(updatedPosition);
        }
        dataChanged = true;
        CommonUtils.showCenteredToast(msg);
    }

    /**
     * The task at deletePosition was deleted on the server.
     */
    @Override
    public void onTaskDeleted() {
        // With -1 meaning nothing is pending, a stray answer removes nothing, and the reset keeps
        // one answer from removing two rows.
        if (adapter != null && deletePosition != -1) {
            adapter.removeItem(deletePosition);
            deletePosition = -1;
        }
        dataChanged = true;
    }

    /**
     * The task at movePosition went to another team list.
     */
    @Override
    public void onBatchSuccess() {
        CommonUtils.showCenteredToast(getString(R.string.pull_success));
        if (adapter != null) {
            // The row goes only after the server answers, at the index stored by the move button.
            adapter.removeItem(movePosition);
        }
        dataChanged = true;
    }

    /**
     * The task at movePosition went to one of the user's own lists; what came back is stored.
     */
    @Override
    public void showPullData(PullDatasModel data) {
        CommonUtils.showCenteredToast(getString(R.string.pull_success));
        if (adapter != null) {
            adapter.removeItem(movePosition);
        }
        dataChanged = true;
        // The row is removed even when no data came back.
        if (data == null) {
            return;
        }
        List<PullProjectModel> projects = data.getProjects();
        List<PullProjectModel> lists = data.getLists();
        List<PullLabelModel> labels = data.getLabels();
        List<PullTaskModel> todos = data.getTodos();
        List<PullOrderSettingModel> orderSettings = data.getOrder_settings();
        // Each part is stored only when present and non-empty, and projects and lists both go
        // through addPullProjects.
        if (projects != null && projects.size() > 0) {
            dbAddTool.addPullProjects(projects);
        }
        if (lists != null && lists.size() > 0) {
            dbAddTool.addPullProjects(lists);
        }
        if (labels != null && labels.size() > 0) {
            dbAddTool.addPullLabels(labels);
        }
        if (todos != null && todos.size() > 0) {
            dbAddTool.addPullTask(todos);
        }
        if (orderSettings != null && orderSettings.size() > 0) {
            dbAddTool.addPullOrderSetting(orderSettings);
        }
    }

    @Override
    public void onFail() {
        // A failed request only stops the spinner, and the rows stay as they were.
        swipeRefresh.setRefreshing(false);
    }

    /**
     * The rows of the title menu: 0 copy the list; for managers also 1 archive, 2 edit and
     * 3 delete it.
     */
    @Override
    public void onOperationSelected(int id) {
        // Every menu row needs the network, even the ones that only open a dialog.
        if (!AppUtils.isNetworkAvailable(this)) {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
            return;
        }
        switch (id) {
            case 0:
                OrderByParams params = new OrderByParams();
                params.uuid = currentGroup.getId();
                // The 2 matches the copied branch of showProgress.
                presenter.subscribe(presenter.api.copyCompanyProject(params), new ListingProgressCallback(presenter, 2));
                break;
            case 1:
                if (archiveDialog == null) {
                    archiveDialog = new BottomConfirmDialog(this);
                    archiveDialog.setTitle(getString(R.string.dialog_archive_msg1, currentGroup.getContent()));
                    archiveDialog.setOnChooseItemClickListener(new OrderByCallback(this));
                }
                archiveDialog.show();
                break;
            case 2:
                // Request 123: onActivityResult takes the edited listing from
                // "result_edit_listing".
                NewListActivity.launch(this, currentGroup, 2, isCompany, 123);
                break;
            case 3:
                if (deleteListDialog == null) {
                    deleteListDialog = new DeleteConfirmDialog(this);
                    deleteListDialog.itemName = getString(R.string.delete_listing_item);
                    deleteListDialog.setOnDeleteListener(new ProjectDeleteDialogListener(this));
                }
                deleteListDialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Acts only when AppUtils.isClickAllowed returns true. Offline, it shows a toast instead
        // of opening the editor.
        if (v.getId() == R.id.add_task_button && AppUtils.isClickAllowed()) {
            if (AppUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent(this, NewTaskDialogActivity.class);
                intent.putExtra("param_iscompany", isCompany);
                // The shared flag is always the opposite of the team flag.
                intent.putExtra("param_isshared", !isCompany);
                intent.putExtra("param_listing_data", currentGroup);
                // Request 2; onActivityResult reloads the list for any result code.
                startActivityForResult(intent, 2);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.network_error));
            }
        }
    }

    /**
     * A tap on the row opens the task with this list's permission.
     */
    @Override
    public void onItemStar(InboxItemModel item, int position) {
        if (AppUtils.isClickAllowed()) {
            if (AppUtils.isNetworkAvailable(this)) {
                Intent intent = new Intent();
                if (isCompany) {
                    intent.setClass(this, CompanyTaskDetailActivity.class);
                } else {
                    intent.setClass(this, WithPermissionTaskDetailActivity.class);
                }
                // The permission passed on is the latest one from the server. Request 1 reloads
                // the list if the detail screen returns RESULT_OK.
                intent.putExtra("param_task_permission", taskPermission);
                intent.putExtra("param_task_uuid", item.getTodoId());
                startActivityForResult(intent, 1);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.network_error));
            }
        }
    }

    /**
     * The check box: finishes an open task or reopens a finished one ("1" finish, "2" reopen),
     * then reloads the list.
     */
    @Override
    public void onItemEdit(InboxItemModel item, int position) {
        if (AppUtils.isNetworkAvailable(this)) {
            TaskParams params = new TaskParams();
            params.uuid = item.getTodoId();
            // Adds one to the finish value, so an open task (0) sends "1" and a finished one (1)
            // sends "2".
            params.is_finish = String.valueOf(item.getIsFinish() + 1);
            params.belong_date = item.getBelongDate();
            // Set before the answer, so back press reports a change even if the request fails.
            dataChanged = true;
            presenter.subscribe(isCompany ? presenter.api.finishCompanyTodoCommit(params) : presenter.api.finishTodoCommit(params),
                    new InboxRefreshCallback(presenter));
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
        }
    }

    @Override
    public void onItemCheck(InboxItemModel item, int position) {
        markPosition = position;
        presenter.toggleMark(item, isCompany);
    }

    @Override
    public void onItemRemoved(InboxItemModel item, int position) {
        // Removing the row toggles the mark as well, the same as the check action.
        markPosition = position;
        presenter.toggleMark(item, isCompany);
    }

    /**
     * The date button of the swiped row.
     */
    @Override
    public void onItemRepeat(InboxItemModel item, int position) {
        if (AppUtils.isNetworkAvailable(this)) {
            selectedItem = item;
            selectedPosition = position;
            if (datePicker == null) {
                datePicker = new DatePickerView(this, new WithPermissionDatePickListener(this));
            }
            // An empty date leaves the picker on whatever time it already had.
            if (!TextUtils.isEmpty(item.getBelongDate())) {
                // The format depends on the value: one with a colon is read with hours and
                // minutes, and one without as a date only.
                datePicker.setTimeMillis(DateUtils.getInstance().parseMillis(item.getBelongDate(), item.getBelongDate().contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
            }
            datePicker.presenter.show();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
        }
    }

    /**
     * The move button of the swiped row: to another team list or to one of the user's own lists.
     */
    @Override
    public void onItemFlag(InboxItemModel item, int position) {
        movePosition = position;
        if (moveDialog == null) {
            moveDialog = new GroupListPresenter(this);
            // 3 for team lists and 2 for shared ones, set once because the dialog is reused.
            moveDialog.radioMode = isCompany ? 3 : 2;
        }
        moveDialog.setSearchKeyword(item.getListingId());
        moveDialog.checkCurrentRadio();
        // A new ProjectPickListener each time, so the choice applies to the task that was tapped.
        moveDialog.selectionListener = new ProjectPickListener(this, item);
        moveDialog.show();
    }

    /**
     * The delete button of the swiped row. The row goes once the server has deleted the task.
     */
    @Override
    public void onItemDelete(InboxItemModel item, int position) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this);
        }
        // Replaced each time so that the dialog acts on this row's item and position.
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (AppUtils.isNetworkAvailable(WithPermissionBFSActivity.this)) {
                    // Stored only when the request is really sent, so an offline or cancelled
                    // delete leaves no pending index.
                    deletePosition = position;
                    TaskParams params = new TaskParams();
                    params.uuid = item.getTodoId();
                    params.op_type = "del";
                    presenter.subscribe(isCompany ? presenter.api.commitCompanyTodo(params) : presenter.api.commitTodo(params),
                            new InboxSyncCallback(presenter));
                } else {
                    CommonUtils.showCenteredToast(getString(R.string.network_error));
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    // On cancel, the adapter's swipe helper is told that no row is current.
                    adapter.swipeHelper.markNoCurrent();
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onItemTitleClick(InboxItemModel item, int position) {

    }

    @Override
    public void onDragEnded() {

    }

    @Override
    public void onLabelClick(PullTaskLabelModel label) {
        // Labels open their task list only for team lists; on shared lists the tap does nothing.
        if (isCompany) {
            Level2LabelTaskListActivity.launch(this, label);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is the task editor, opened by the add button or by voice.
        if (requestCode == 2) {
            // Without RESULT_OK the voice notice is dropped, but the list is still reloaded
            // through refreshList.
            if (resultCode != RESULT_OK) {
                pendingCopyNotice = false;
            }
            refreshList();
            return;
        }
        // All other requests act only on RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // A return from the task detail screen reloads the rows.
            dataChanged = true;
            loadTasks();
        } else if (requestCode == 123 && data != null) {
            GroupItem editedGroup = (GroupItem) data.getSerializableExtra("result_edit_listing");
            // A result with no listing is ignored, and the old title stays.
            if (editedGroup != null) {
                currentGroup = editedGroup;
                titleLayout.setTitle(editedGroup.getContent());
                dataChanged = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open title menu takes the back press and only closes.
        if (datePickerHelper != null && datePickerHelper.isShowing()) {
            datePickerHelper.dismiss();
            return;
        }
        // Without any change, the caller gets the default result and no data.
        if (dataChanged) {
            Intent data = new Intent();
            data.putExtra("result_edit_listing", currentGroup);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initView2.
        lifecycle.removeObserver(voiceInputView);
    }
}
