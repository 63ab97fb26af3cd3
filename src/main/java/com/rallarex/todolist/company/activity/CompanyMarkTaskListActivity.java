/*
 * Shows the current user's marked tasks across company projects, fetched from the server with the
 * list type "marked" and rebuilt on every load, pull-to-refresh, or result from a child screen.
 * Row actions from the adapter go to the presenter, and the presenter's callbacks (onMarked,
 * onQrCodeShared, onPullCompleted, showPullDatas) update the adapter. Those callbacks find their
 * row through position fields saved when the action started, so each action must store its
 * position before calling the presenter. Flags set along the way decide whether leaving the screen
 * reports RESULT_OK to the caller.
 */
package com.rallarex.todolist.company.activity;

import app.common.DatePickerView;
import app.company.listener.MarkTaskMoveListener;
import app.company.listener.MarkTaskNavListener;
import app.company.listener.MarkTaskRefreshRunnable;
import app.company.listener.MarkTaskTimeListener;
import app.company.listener.MarkTaskVoiceInputListener;
import app.company.listener.MarkTaskVoiceTouchListener;
import app.company.listener.TaskBelongDateComparator;
import app.company.listener.MarkTaskTitleComparator;
import app.company.presenter.MarkItemsCallback;
import app.company.presenter.ShareTaskPresenter;
import app.company.view.ShareView;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallarex.basisframe.base.SharedRxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.model.company.CompanyMarkItemModel;
import com.rallarex.todolist.params.CompanyParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Screen for marked tasks. It is the ShareView for its ShareTaskPresenter, receives row callbacks
 * from CompanyLabelTaskAdapter, and reloads on swipe-to-refresh.
 */
public class CompanyMarkTaskListActivity extends SharedRxBaseActivity<ShareTaskPresenter> implements ShareView,View.OnClickListener
        ,CompanyLabelTaskAdapter.TaskActionListener
        , SwipeRefreshLayout.OnRefreshListener {
    public static final int DEFAULT_VALUE = 0;
    public GroupItem listingItem;
    public ImageView createButton;
    public VoiceInputView voiceInputView;
    public HomeTitleLayout titleLayout;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public boolean isCompany;
    public CompanyLabelTaskAdapter adapter;
    /**
     * The list backing the adapter. Each load clears it and refills it with task rows and header
     * rows.
     */
    public ArrayList<InboxItemModel> taskItems;
    public DeleteConfirmDialog deleteDialog;
    public DBAddTool dbAddTool;
    public GroupListPresenter moveDialog;
    /**
     * Row chosen for deletion in the confirm dialog; -1 means no pending deletion, and
     * onQrCodeShared then removes nothing.
     */
    public int selectedPosition = -1;
    /**
     * Set when a rename result comes back. It only counts toward the back-press result when
     * isCompany is true.
     */
    public boolean listingRenamed;
    
    /**
     * Row whose mark is being toggled, saved by onItemDelete and onItemSwiped and read by
     * onMarked.
     */
    public int itemPosition;

    /**
     * Task and row held while the date picker is open, so the picker's listener can reach them
     * through these public fields.
     */
    public InboxItemModel pendingItem;
    public int pendingPosition;
    public DatePickerView dateTimeDialog;
    /**
     * When true, the next onRefreshed shows the "moved" toast once and then clears this flag.
     */
    public boolean pendingSaveToast;
    /**
     * Row sent to the move dialog. onPullCompleted and showPullDatas remove the adapter row at
     * this index.
     */
    public int clickedPosition;
    public int datePosition;
    public boolean taskChanged;
    /**
     * 1 sorts unfinished tasks by belong date and 2 sorts them by title. Any other value keeps the
     * server order.
     */
    public int sortMode = 1; // 默认排序方式
    /**
     * taskDeleted, taskChanged, markChanged and listingRenamed are the flags onBackPressed checks
     * to report RESULT_OK.
     */
    public boolean taskDeleted;
    public boolean markChanged;

    @Override
    public void showSharedTaskList(ShareTaskListModel response) {
        // Stops the refresh spinner first, so it also stops when the response holds no tasks.
        swipeRefreshLayout.setRefreshing(false);
        if(isCompany){
            response.getModiy_per();
        }else{
            response.getPermission();
        }

        // Clearing before the rebuild means repeated loads replace rows and never append
        // duplicates.
        if (taskItems.size() > 0) {
            taskItems.clear();
        }
        List<PullTaskModel> unfinishedTasks = response.getUnfinish_list();
        List<PullTaskModel> finishedTasks = response.getFinish_list();

        // A missing list from the server is treated as empty, so the sort and the loops below
        // never see null.
        if(unfinishedTasks==null){
            unfinishedTasks=new ArrayList<>();
        }
        if(finishedTasks==null){
            finishedTasks=new ArrayList<>();
        }

        // 应用排序
        if (sortMode == 1) {
            Collections.sort(unfinishedTasks, TaskBelongDateComparator.INSTANCE);
        } else if (sortMode == 2) {
            Collections.sort(unfinishedTasks, MarkTaskTitleComparator.INSTANCE);
        }

        // Finished rows are shown flat only while swiping is on. With no adapter yet, swiping
        // counts as enabled.
        boolean isSwipeEnabled = adapter != null ? adapter.swipeEnabled : true;
        if (unfinishedTasks.size() > 0) {
            for (PullTaskModel item : unfinishedTasks) {
                InboxItemModel taskRow = new InboxItemModel(
                        item.getUuid(),
                        false,
                        item.getIs_finish(),
                        item.getTitle(),
                        item.getBelong_date(),
                        "",
                        null,
                        0
                );
                taskRow.setRemark(item.getRemark());
                taskRow.setNotice_time(item.getNotice_time());
                taskRow.setFiles(item.getFiles());
                taskRow.setCreate_time(item.getCreate_time());
                taskRow.setIsMark(item.getIs_mark());
                taskRow.setListingId(item.getProject_uuid());
                taskRow.setChild(item.getChild());
                taskRow.setLabels(item.getLabels());
                PullTaskModel.ChildData childData = item.getChildData();
                // Subtask counts are strings. A task without child data shows "0" of "0".
                if (childData != null) {
                    String total = childData.getTotal();
                    String finished = childData.getFinished();
                    taskRow.setChildTotalCount(total);
                    taskRow.setChildFinishedCount(finished);
                } else {
                    taskRow.setChildTotalCount("0");
                    taskRow.setChildFinishedCount("0");
                }
                taskRow.setModify_todo_per(item.getModify_todo_per());
                taskRow.setIsSkipHoliday(item.getIs_skip_holiday());
                taskRow.setIsSkipWeekend(item.getIs_skip_weekend());
                taskRow.setRecurrenceRule(item.getRecurrence_rule());
                taskRow.setRecurrenceEndDate(item.getRecurrence_end_date());
                taskItems.add(taskRow);
            }
        }
        if (finishedTasks.size() > 0) {
            // A single header row titled "completed" goes before all finished tasks, and the
            // finished tasks are also collected in its data list.
            InboxItemModel headerRow = new InboxItemModel("0", false, 1, "", "", getString(R.string.title_completed), new ArrayList(), 1);
            taskItems.add(headerRow);
            for (PullTaskModel item : finishedTasks) {
                InboxItemModel taskRow = new InboxItemModel(
                        item.getUuid(),
                        false,
                        item.getIs_finish(),
                        item.getTitle(),
                        item.getBelong_date(),
                        "",
                        null,
                        0
                );
                taskRow.setRemark(item.getRemark());
                taskRow.setNotice_time(item.getNotice_time());
                taskRow.setFiles(item.getFiles());
                taskRow.setCreate_time(item.getCreate_time());
                taskRow.setIsMark(item.getIs_mark());
                taskRow.setListingId(item.getProject_uuid());
                taskRow.setChild(item.getChild());
                taskRow.setLabels(item.getLabels());
                taskRow.setModify_todo_per(item.getModify_todo_per());
                PullTaskModel.ChildData childData = item.getChildData();
                if (childData != null) {
                    String total = childData.getTotal();
                    String finished = childData.getFinished();
                    taskRow.setChildTotalCount(total);
                    taskRow.setChildFinishedCount(finished);
                } else {
                    taskRow.setChildTotalCount("0");
                    taskRow.setChildFinishedCount("0");
                }
                taskRow.setIsSkipHoliday(item.getIs_skip_holiday());
                taskRow.setIsSkipWeekend(item.getIs_skip_weekend());
                taskRow.setRecurrenceRule(item.getRecurrence_rule());
                taskRow.setRecurrenceEndDate(item.getRecurrence_end_date());
                // With swiping on, each finished task is in the flat list and also under the
                // header. With swiping off, it is only under the header, and the header status
                // becomes 0 instead of 1.
                if(isSwipeEnabled) {
                    taskItems.add(taskRow);
                }
                headerRow.setStatus(isSwipeEnabled?1:0);
                headerRow.getDatas().add(taskRow);
            }

        }

        // With no rows at all the adapter is not refreshed, so an empty response leaves the
        // adapter's last items in place.
        if (taskItems.size() > 0) {

            refreshAdapter();

        }
    }

    @Override
    public void showShareResult(ShareTaskListModel response) {

    }

    @Override
    public void showMarkItems(List<CompanyMarkItemModel> categories) {
        swipeRefreshLayout.setRefreshing(false);
        if (taskItems.size() > 0) {
            taskItems.clear();
        }
        for (int i = 0; i < categories.size(); i++) {
            CompanyMarkItemModel item = categories.get(i);
            InboxItemModel headerRow = new InboxItemModel("0", false, 1, "", "", item.getProject_title(), new ArrayList(), 1);
            taskItems.add(headerRow);
            headerRow.setStatus(1);
            List<PullTaskModel> pullTaskModels = item.getTodos();

            if (pullTaskModels.size() > 0) {
                for (PullTaskModel task : pullTaskModels) {
                    InboxItemModel taskRow = new InboxItemModel(
                            task.getUuid(),
                            false,
                            task.getIs_finish(),
                            task.getTitle(),
                            task.getBelong_date(),
                            "",
                            null,
                            0
                    );
                    taskRow.setRemark(task.getRemark());
                    taskRow.setNotice_time(task.getNotice_time());
                    taskRow.setFiles(task.getFiles());
                    taskRow.setCreate_time(task.getCreate_time());
                    taskRow.setIsMark(task.getIs_mark());
                    taskRow.setListingId(task.getProject_uuid());
                    taskRow.setChild(task.getChild());
                    taskRow.setLabels(task.getLabels());
                    // Edit permission comes from the project entry, not from each task, so every
                    // task under one header shares its project's permission.
                    taskRow.setModify_todo_per(item.getModify_todo_per());
                    PullTaskModel.ChildData childData = task.getChildData();
                    if (childData != null) {
                        String total = childData.getTotal();
                        String finished = childData.getFinished();
                        taskRow.setChildTotalCount(total);
                        taskRow.setChildFinishedCount(finished);
                    } else {
                        taskRow.setChildTotalCount("0");
                        taskRow.setChildFinishedCount("0");
                    }
                    taskRow.setIsSkipHoliday(task.getIs_skip_holiday());
                    taskRow.setIsSkipWeekend(task.getIs_skip_weekend());
                    taskRow.setRecurrenceRule(task.getRecurrence_rule());
                    taskRow.setRecurrenceEndDate(task.getRecurrence_end_date());
                    headerRow.getDatas().add(taskRow);
                }
            }
        }
        // Unlike showSharedTaskList, an empty result still refreshes an existing adapter, so the
        // screen empties when nothing is marked.
        if (taskItems.size() > 0 || adapter != null) {
            refreshAdapter();
        }
    }

    @Override
    public void onLoadingStarted() {
        // The loading-started callback closes this screen.
        finish();
    }

    @Override
    public void onLabelClick(PullTaskLabelModel label) {
        Level2LabelTaskListActivity.launch(this, label);
    }

    @Override
    public void onDateSelected(String date) {
        if (adapter != null) {
            // datePosition must be a valid adapter index when the picker reports a date. The row
            // is then redrawn alone.
            adapter.items.get(datePosition).setBelongDate(date);
            adapter.notifyItemChanged(datePosition);
        }
    }

    @Override
    public void onItemOpen(InboxItemModel taskItem, int position) {
        // isClickAllowed throttles repeated taps, so a double tap opens only one detail screen.
        if(!AppUtils.isClickAllowed()){
           return;
        }
        if (AppUtils.isNetworkAvailable(this)) {
            Intent taskDetailIntent = new Intent();
            // Company tasks open the company detail screen and other tasks open the
            // permission-checked one. Both get the row's permission and uuid.
            if (isCompany) {
                taskDetailIntent.setClass(CompanyMarkTaskListActivity.this, CompanyTaskDetailActivity.class);
            } else {

                taskDetailIntent.setClass(CompanyMarkTaskListActivity.this, WithPermissionTaskDetailActivity.class);
            }
            taskDetailIntent.putExtra("param_task_permission",taskItem.getModify_todo_per());
            taskDetailIntent.putExtra("param_task_uuid", taskItem.getTodoId());

            // Request code 5 is handled in onActivityResult, which reloads the list only on
            // RESULT_OK.
            startActivityForResult(taskDetailIntent, 5);
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
        }

    }

    @Override
    public void onItemMark(InboxItemModel taskItem, int position) {
        // Completes the task through the company path when isCompany is true, else through the
        // recurring path.
        if (isCompany) {
            presenter.completeInboxItem(taskItem);
        } else {
            presenter.completeRecurringItem(taskItem);
        }
    }

    @Override
    public void onItemMore(InboxItemModel taskItem, int position) {
        // Copies the task by id through the company call when isCompany is true, else through the
        // duplicate call.
        if (isCompany) {
            presenter.copyCompanyTask(taskItem.getTodoId());
        } else {
            presenter.duplicateCompanyTask(taskItem.getTodoId());
        }
    }

    @Override
    public void onItemCheck(InboxItemModel taskItem, int position) {
        if (AppUtils.isNetworkAvailable(this)) {
            if (adapter != null) {
                // The dialog is built once and reused. The listener is replaced on every call so
                // it captures this row's task and position.
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                }

                deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        if (adapter != null) {
                            // Network is checked again at confirm time, since it may drop while
                            // the dialog is open.
                            if (AppUtils.isNetworkAvailable(CompanyMarkTaskListActivity.this)) {
                                        // Stored so onQrCodeShared can remove this row once the
                                        // server confirms the deletion.
                                        selectedPosition = position;

                                        presenter.shareTask("del",taskItem,isCompany);
                            } else {
                                CommonUtils.showCenteredToast(getString(R.string.network_error));
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if(adapter!=null){
                            adapter.swipeConsumer.markNoCurrent();
                        }

                    }

                });
                deleteDialog.show();
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
        }
    }

    @Override
    public void onItemDelete(InboxItemModel taskModel, int position) {
        // The position is saved before the request so onMarked can toggle the same row once the
        // presenter answers.
        itemPosition = position;
        presenter.toggleMark(taskModel, isCompany);
    }

    @Override
    public void onItemEdit(InboxItemModel taskItem, int position) {
        // Opens the reminder date picker. The picker is built once with a listener that holds this
        // activity, and its hint and reset label are set on every open.
        if (AppUtils.isNetworkAvailable(CompanyMarkTaskListActivity.this)) {
            pendingPosition = position;
            pendingItem = taskItem;
            if (dateTimeDialog == null) {
                dateTimeDialog = new DatePickerView(this, new MarkTaskTimeListener(this));
            }
            String dialogTitle = getString(R.string.star_task);
           dateTimeDialog.setHint(dialogTitle);
            String dialogResetText = getString(R.string.reminder_toolbar_clear);
            dateTimeDialog.resetView.setText(dialogResetText);
            // The dialog starts from the task's belong date, read as "yyyy-MM-dd" without a time
            // part, else as "yyyy-MM-dd HH:mm".
            String belongDate = taskItem.getBelongDate();
            long belongDateInMillis = DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
            dateTimeDialog.setTimeMillis(belongDateInMillis);
            dateTimeDialog.presenter.show();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
        }
    }

    @Override
    public void onRefresh() {
        loadMarkedTasks();
    }

    @Override
    public void onBackPressed() {
        // Any recorded change sets RESULT_OK. super.onBackPressed still runs after finish, so the
        // screen closes either way.
        if ((isCompany && listingRenamed)||taskChanged||taskDeleted ||markChanged) {
            setResult(RESULT_OK);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void initView2() {
        // The launch intent's extras are not read. This screen always runs in company mode with
        // the saved default company listing.
        getIntent();

            isCompany = true;
            listingItem = AppPrefs.getCompanyDefaultListing();

        dbAddTool = new DBAddTool(this);
        taskItems = new ArrayList<>();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        titleLayout = findViewById(R.id.titleLayout);
        recyclerView = findViewById(R.id.recyclerView);

        createButton = findViewById(R.id.createButton);
        voiceInputView = findViewById(R.id.voiceInputView);
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);

        // Without a default listing there is nowhere to create a task, so the create button is
        // hidden.
        if (listingItem == null) {
            createButton.setVisibility(View.GONE);
        } else {
            createButton.setVisibility(View.VISIBLE);
        }
        // The title bar gets a top margin equal to the status-bar height, so it sits below the
        // status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        int statusBarHeight = getStatusBarHeight();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        titleLayout.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.md_light_blue_600, R.color.md_teal_600);
        createButton.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The title bar, the voice input view and the button's touch handling each get a listener
        // object that holds this activity.
        titleLayout.setOnHomeTitleClickListener(new MarkTaskNavListener(this));
        voiceInputView.setOnCreateEventCallback(new MarkTaskVoiceInputListener(this));
        createButton.setOnTouchListener(new MarkTaskVoiceTouchListener(this));


        if(listingItem!=null) {
            titleLayout.setTitle(listingItem.getContent());
        }


        loadMarkedTasks();


        // Set after the listing title, so this fixed title replaces the listing name.
        titleLayout.setTitle("已标注");

    }

    /**
     * Creates the adapter on first use and attaches the listener after setAdapter. Later calls
     * pass the same list through setItems. editMode follows isCompany, and expandAll runs on every
     * refresh, so header rows holding their tasks in their data lists are expanded each time.
     */
    public final void refreshAdapter() {
        if (adapter == null) {
            adapter = new CompanyLabelTaskAdapter(this, taskItems);
            recyclerView.setAdapter(adapter);
            adapter.listener = this;
        } else {
            adapter.setItems(taskItems);
        }
        adapter.editMode = isCompany;
        adapter.expandAll();
    }

    @Override
    public void onItemSetDate(InboxItemModel item, int position) {
        clickedPosition = position;
        if (moveDialog == null) {
            moveDialog = new GroupListPresenter(this);
        }
        // The dialog is reused. The keyword is the task's current listing id, and a new selection
        // listener bound to this item replaces the last one.
        moveDialog.setSearchKeyword(item.getListingId());
        moveDialog.selectionListener = new MarkTaskMoveListener(this, item);
        moveDialog.show();
    }

    public final void loadMarkedTasks() {
        // The spinner starts before the network check. When offline it keeps spinning while a
        // runnable is posted to this activity after 3000 ms.
        swipeRefreshLayout.setRefreshing(true);
        if (AppUtils.isNetworkAvailable(CompanyMarkTaskListActivity.this)) {
            ShareTaskPresenter presenter = this.presenter;
            CompanyParams params = new CompanyParams();
            // The "marked" list type selects the marked-task list. The response goes through
            // MarkItemsCallback, which wraps the presenter.
            params.type = "marked";
            presenter.subscribe(presenter.dataSource.getCompanyListByType(params), new MarkItemsCallback(presenter));
        } else {
            swipeRefreshLayout.postDelayed(new MarkTaskRefreshRunnable(this), 3000);
        }

    }

    @Override
    public void onRefreshList() {
        onRefresh();
    }

    @Override
    public void onItemSwiped(InboxItemModel task, int position) {
        itemPosition = position;
        presenter.toggleMark(task, isCompany);
    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Throws NullPointerException if no app component is registered, so the presenter is never
        // built without one.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        // The presenter gets only the API service from the newly built component.
        presenter = new ShareTaskPresenter(((AppComponentImpl) builder.build()).component.apiService());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_mark_tasklist;
    }

    /**
     * Saved in initView2 so onDestroy removes the voice view's observer from the same Lifecycle it
     * was added to.
     */
    public Lifecycle lifecycle;
    @Override
    public void onClick(View v) {
        // Only the create button is handled, and only when the tap throttle allows it.
        if (v.getId() == R.id.createButton && AppUtils.isClickAllowed()) {
                if(AppUtils.isNetworkAvailable(this)){
                        Intent intent = new Intent(this, NewTaskDialogActivity.class);
                        intent.putExtra("param_iscompany", isCompany);
                        // Shared is always the opposite of company, so here the new-task screen
                        // opens in company mode with the default listing.
                        intent.putExtra("param_isshared", !isCompany);
                        intent.putExtra("param_listing_data", listingItem);
                        startActivityForResult(intent, 2);
                }
                else{
                    CommonUtils.showCenteredToast(getString(R.string.network_error));

                }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new-task result reloads the list and marks the data changed whatever the result code,
        // even if creation was cancelled.
        if(requestCode==2){
            taskChanged=true;
            loadMarkedTasks();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {
                if (data != null) {
                    data.getBooleanExtra("result_del_task", false);
                }
                if (data != null) {
                    data.getBooleanExtra("result_is_change_task", false);
                }
                loadMarkedTasks();
            }
            else if (requestCode == 6666) {
                // A rename result updates the title and sets the flag that back-press reports.
                listingRenamed = true;
                String newName = data.getStringExtra("listingName");
               titleLayout.setTitle(newName);
            }
        }
    }

    @Override
    public void onRefreshed() {
        // The move toast names the default listing, so listingItem must not be null when
        // pendingSaveToast is set.
        if (pendingSaveToast) {
            taskChanged=true;
            String toastMessage = getString(R.string.move_task, listingItem.getContent());
            CommonUtils.showCenteredToast(toastMessage);
            pendingSaveToast = false;
        }
        onRefresh();
    }

    @Override
    public void onFail() {
        // A failed request only stops the spinner. The list keeps its previous rows.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onMarked() {
       if (adapter != null) {
           // Flips the mark on the row saved in itemPosition. Rows moved in between can make that
           // index point at another task.
           adapter.toggleMark(itemPosition);
       }
    }

    @Override
    public void onQrCodeShared() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (adapter != null) {
                if (selectedPosition != -1) {
                    taskDeleted = true;
                    adapter.removeItem(selectedPosition);
                }
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_error));
        }
    }

    @Override
    public void onSynced() {
        loadMarkedTasks();
    }

    @Override
    public void onDataRefreshed() {
        // Records a mark change for the back-press result, then reloads from the server.
        markChanged=true;
        onRefresh();
    }

    @Override
    public void onPullCompleted(){
        CommonUtils.showCenteredToast(getString(R.string.pull_success));
        if (adapter != null) {
            // Removes the row saved by onItemSetDate, since the task has moved to another list.
            adapter.removeItem(clickedPosition);
        }
    }

    @Override
    public void showPullDatas(PullDatasModel body) {
        CommonUtils.showCenteredToast(getString(R.string.pull_success));
        if (adapter != null) {
            adapter.removeItem(clickedPosition);
        }
        List<PullProjectModel> projects = body.getProjects();
        List<PullProjectModel> lists = body.getLists();
        List<PullLabelModel> labels = body.getLabels();
        List<PullTaskModel> todos = body.getTodos();
        List<PullOrderSettingModel> orderSettings = body.getOrder_settings();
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
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in initView2 so the voice view stops following this
        // activity's lifecycle.
        lifecycle.removeObserver(voiceInputView);
    }
}
