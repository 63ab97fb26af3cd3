/*
 * Shows the tasks that carry one company label and lets the user act on them through
 * ShareTaskPresenter. initView2 reads the label from the launch intent, restores the label's saved
 * sort order, wires the views and calls getLabelTaskLists, which asks the presenter for the
 * label's tasks. The presenter answers through ShareView callbacks. showSharedTaskList rebuilds
 * the shared items list as pending tasks followed by a "completed" header with finished tasks, and
 * hands it to the CompanyLabelTaskAdapter. Row actions from the adapter become presenter calls,
 * and the position fields record which row to update when the matching callback arrives. The
 * change flags are read in onBackPressed to decide whether the caller gets RESULT_OK.
 */
package com.rallarex.todolist.company.activity;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.LabelDeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.popup.MenuPopup;
import app.company.listener.DatePickerCallback;
import app.company.listener.InboxMoveCallback;
import app.company.listener.Level2ActionCallback;
import app.company.listener.Level2VoiceInputCallback;
import app.company.listener.RefreshResetRunnable;
import app.company.listener.TaskDateComparator;
import app.company.listener.TaskTitleComparator;
import app.company.listener.VoiceTouchListener;
import app.company.presenter.LabelDeleteReloadCallback;
import app.company.presenter.ShareTaskPresenter;
import app.company.view.ShareView;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.TaskCompleteDateComparator;

import android.app.Activity;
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
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.model.company.CompanyMarkItemModel;
import com.rallarex.todolist.params.UploadLabelParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows tasks within a label (tag).
 */
public class Level2LabelTaskListActivity extends SharedRxBaseActivity<ShareTaskPresenter> implements ShareView, View.OnClickListener,
    MenuPopup.OperationListener, CompanyLabelTaskAdapter.TaskActionListener, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Task whose date is being edited; onItemEdit sets it together with dateSelectPosition before it
   * opens the date picker.
   */
  public InboxItemModel pendingItem;

  /**
   * Set when a request-6666 result renames the title; with the flags below it is read in
   * onBackPressed to choose RESULT_OK.
   */
  public boolean titleChanged;
  /**
   * When true, onRefreshed shows the send-success toast once, sets dataChanged and clears this
   * flag.
   */
  public boolean shareNoticePending;
  public boolean dataChanged;
  public boolean taskChanged;
  public boolean forceRefresh;

  public static final int DEFAULT_INDEX = 0;
  /**
   * Sort codes saved per label in AppPrefs and read in showSharedTaskList; they match sort bar
   * indexes 1 and 2 in onOperationSelected.
   */
  private static final int SORT_BY_DATE = 1;
  private static final int SORT_BY_TITLE = 2;

  /**
   * onDateSelected writes the new belong date into the adapter row at this index.
   */
  public int editPosition;
  /**
   * Row whose mark flag onMarked toggles; onItemDelete and onItemSwiped set it before asking the
   * presenter to toggle the mark.
   */
  public int itemPosition;
  /**
   * Set by onItemSetDate; showPullDatas removes the adapter row at this index once the pulled data
   * arrives.
   */
  public int selectedPosition;
  public int sortType = SORT_BY_DATE;
  /**
   * -1 means no delete is pending; onQrCodeShared removes the row at this index only when the
   * value is not -1.
   */
  public int deletePosition = -1;
  /**
   * Edit permission from the last list response; onItemOpen passes it to the detail screen plus
   * one.
   */
  public int modifyPermission = 0;
  public int dateSelectPosition;

  /**
   * initView2 sets this to true; it picks the company variant of presenter calls and the detail
   * screen, and becomes the adapter's editMode.
   */
  public boolean isCompany;
  public DBAddTool dbTool;
  public GroupItem groupItem;
  /**
   * Rows shown by the adapter; the same list instance is cleared and refilled on every load.
   */
  public ArrayList<InboxItemModel> items;
  public VoiceInputView voiceInput;
  public CompanyLabelModel label;
  public HomeTitleLayout titleLayout;
  public ImageView addTaskButton;
  public RecyclerView taskList;
  public GroupListPresenter listPicker;
  public DeleteConfirmDialog deleteDialog;
  public CompanyLabelTaskAdapter adapter;
  public LabelDeleteConfirmDialog labelMenu;
  public MenuPopup sortBar;
  public SwipeRefreshLayout refreshLayout;
  public DatePickerView dateDialog;
  /**
   * Kept so onDestroy can detach voiceInput, which initView2 registers as an observer of this
   * lifecycle.
   */
  public Lifecycle lifecycle;

  /**
   * Launches this activity for the given label.
   *
   * @param context activity context
   * @param label label model
   */
  public static void launch(Activity context, PullTaskLabelModel label) {
    // Only the uuid and name are copied into the CompanyLabelModel; initView2 reads this object
    // back from the "param_label_info" extra.
    CompanyLabelModel info = new CompanyLabelModel();
    info.setUuid(label.getLabel_uuid());
    info.setName(label.getLabel_name());
    Intent intent = new Intent(context, Level2LabelTaskListActivity.class);
    intent.putExtra("param_label_info", info);
    context.startActivity(intent);
  }

  @Override
  public void showSharedTaskList(ShareTaskListModel data) {
    // This is the reply to a load request, so the pull-to-refresh spinner stops first.
    refreshLayout.setRefreshing(false);
    modifyPermission = data.getModiy_per();
    // The list is emptied in place so it can be refilled as the same instance and passed back to
    // the adapter.
    if (items.size() > 0) {
      items.clear();
    }

    List<PullTaskModel> pending = data.getUnfinish_list();
    List<PullTaskModel> completed = data.getFinish_list();
    // A missing list from the server is treated as empty, so the sorting and the loops below need
    // no null checks.
    if (pending == null) {
      pending = new ArrayList<>();
    }
    if (completed == null) {
      completed = new ArrayList<>();
    }

    // Pending tasks follow the saved sort code; any other value keeps server order. Completed
    // tasks are always ordered by completion date.
    if (sortType == SORT_BY_DATE) {
      Collections.sort(pending, TaskDateComparator.INSTANCE);
    } else if (sortType == SORT_BY_TITLE) {
      Collections.sort(pending, TaskTitleComparator.INSTANCE);
    }
    Collections.sort(completed, TaskCompleteDateComparator.INSTANCE);

    // The adapter's swipeEnabled flag decides whether completed tasks appear as rows. Before any
    // adapter exists it counts as true.
    boolean isOpen = true;
    if (adapter != null) {
      isOpen = adapter.swipeEnabled;
    }

    if (pending.size() > 0) {
      // Each pending task becomes one row, copying its fields, listing name, subtask counts and
      // recurrence settings from the server model.
      for (PullTaskModel task : pending) {
        InboxItemModel entity = new InboxItemModel(task.getUuid(), false, task
            .getIs_finish(), task.getTitle(), task.getBelong_date(), "", null, 0);
        entity.setRemark(task.getRemark());
        entity.setNotice_time(task.getNotice_time());
        entity.setFiles(task.getFiles());
        entity.setCreate_time(task.getCreate_time());
        entity.setIsMark(task.getIs_mark());
        entity.setListingId(task.getProject_uuid());
        entity.setListingName(task.getProject_name());
        entity.setChild(task.getChild());
        entity.setLabels(task.getLabels());
        PullTaskModel.ChildData childData = task.getChildData();
        // Without child data both subtask counts become "0", so the row never carries null counts.
        if (childData != null) {
          String childCount = childData.getTotal();
          String finishedCount = childData.getFinished();
          entity.setChildTotalCount(childCount);
          entity.setChildFinishedCount(finishedCount);
        } else {
          entity.setChildTotalCount("0");
          entity.setChildFinishedCount("0");
        }
        entity.setModify_todo_per(task.getModify_todo_per());
        entity.setIsSkipHoliday(task.getIs_skip_holiday());
        entity.setIsSkipWeekend(task.getIs_skip_weekend());
        entity.setRecurrenceRule(task.getRecurrence_rule());
        entity.setRecurrenceEndDate(task.getRecurrence_end_date());
        items.add(entity);
      }
    }

    // A header row titled with R.string.completed goes before finished tasks. Every finished task
    // is stored in the header's own datas list, and is also added as a visible row only when
    // isOpen. For example, with 3 finished tasks and isOpen false, items gets only the header, its
    // datas holds 3 entries and its status is 0.
    if (completed.size() > 0) {
      String text = getString(R.string.completed);
      InboxItemModel header = new InboxItemModel("0", false, 1, "", "", text, new ArrayList<>(), 1);
      items.add(header);
      for (PullTaskModel task : completed) {
        InboxItemModel entity = new InboxItemModel(task.getUuid(), false, task
            .getIs_finish(), task.getTitle(), task.getBelong_date(), "", null, 0);
        entity.setRemark(task.getRemark());
        entity.setNotice_time(task.getNotice_time());
        entity.setFiles(task.getFiles());
        entity.setCreate_time(task.getCreate_time());
        entity.setIsMark(task.getIs_mark());
        entity.setListingId(task.getProject_uuid());
        entity.setChild(task.getChild());
        entity.setLabels(task.getLabels());
        entity.setModify_todo_per(task.getModify_todo_per());
        entity.setComplete_date(task.getComplete_date());
        PullTaskModel.ChildData childData = task.getChildData();
        if (childData != null) {
          String childCount = childData.getTotal();
          String finishedCount = childData.getFinished();
          entity.setChildTotalCount(childCount);
          entity.setChildFinishedCount(finishedCount);
        } else {
          entity.setChildTotalCount("0");
          entity.setChildFinishedCount("0");
        }
        entity.setIsSkipHoliday(task.getIs_skip_holiday());
        entity.setIsSkipWeekend(task.getIs_skip_weekend());
        entity.setRecurrenceRule(task.getRecurrence_rule());
        entity.setRecurrenceEndDate(task.getRecurrence_end_date());
        if (isOpen) {
          items.add(entity);
        }
        // The header status mirrors isOpen: 1 when finished rows are listed, 0 when they are only
        // kept in datas.
        header.setStatus(isOpen ? 1 : 0);
        header.getDatas().add(entity);
      }
    }

    if (items.size() > 0) {
      // The adapter is created on the first non-empty result, and its listener is attached to this
      // activity. Later results replace its items.
      if (adapter == null) {
        adapter = new CompanyLabelTaskAdapter(this, items);
        taskList.setAdapter(adapter);
        adapter.listener = this;
      } else {
        adapter.setItems(items);
      }
      adapter.editMode = isCompany;
    } else if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showPullDatas(PullDatasModel info) {
    // Reply after a task was moved to another listing. The moved row at selectedPosition is
    // removed, and each non-empty part of the pulled data is stored through DBAddTool. Both
    // projects and lists go through addPullProjects.
    String message = getString(R.string.complete);
    CommonUtils.showCenteredToast(message);
    if (adapter != null) {
      adapter.removeItem(selectedPosition);
    }
    List<PullProjectModel> projectData = info.getProjects();
    List<PullProjectModel> listData = info.getLists();
    List<PullLabelModel> labels = info.getLabels();
    List<PullTaskModel> tasks = info.getTodos();
    List<PullOrderSettingModel> orderSettings = info.getOrder_settings();
    if (projectData != null && projectData.size() > 0) {
      dbTool.addPullProjects(projectData);
    }
    if (listData != null && listData.size() > 0) {
      dbTool.addPullProjects(listData);
    }
    if (labels != null && labels.size() > 0) {
      dbTool.addPullLabels(labels);
    }
    if (tasks != null && tasks.size() > 0) {
      dbTool.addPullTask(tasks);
    }
    if (orderSettings != null && orderSettings.size() > 0) {
      dbTool.addPullOrderSetting(orderSettings);
    }
  }

  @Override
  public void onRefresh() {
    // Swipe-to-refresh and several presenter callbacks all reload through getLabelTaskLists, so
    // the spinner logic stays in one place.
    getLabelTaskLists();
  }

  @Override
  public void initPresenter() {
    // Builds a component around the app-wide component and takes its API service for the
    // presenter.
    AppComponentImpl.Builder builder = AppComponentImpl.builder();
    AppComponent appComponent = AppComponentHolder.getComponent();
    builder.appModule = appComponent;
    presenter = new ShareTaskPresenter(((AppComponentImpl) builder.build()).component.apiService());
  }

  @Override
  public void initView2() {
    // The cast relies on the "param_label_info" extra being a CompanyLabelModel, as launch puts
    // it.
    CompanyLabelModel companyLabelModel = (CompanyLabelModel) getIntent().getSerializableExtra("param_label_info");
    label = companyLabelModel;
    // The saved sort code is kept per label uuid, so each label remembers its own order.
    sortType = AppPrefs.getCompanyLabelOrderType(companyLabelModel.getUuid());
    isCompany = true;
    // Default company listing for new tasks; when it is null the add button is hidden. It is also
    // named in the send-success toast.
    groupItem = AppPrefs.getCompanyDefaultListing();
    dbTool = new DBAddTool(this);
    items = new ArrayList<>();
    refreshLayout = findViewById(R.id.refresh_layout);
    titleLayout = findViewById(R.id.title_layout);
    taskList = findViewById(R.id.task_list);
    addTaskButton = findViewById(R.id.add_task_button);
    voiceInput = findViewById(R.id.view_voice);
    lifecycle = getLifecycle();
    // voiceInput follows this activity's lifecycle until onDestroy removes it.
    lifecycle.addObserver(voiceInput);
    if (groupItem == null) {
      addTaskButton.setVisibility(View.GONE);
    } else {
      addTaskButton.setVisibility(View.VISIBLE);
    }
    // The top margin equals the status bar height, so the title sits below the status bar.
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
    params.setMargins(0, getStatusBarHeight(), 0, 0);
    titleLayout.setLayoutParams(params);
    taskList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    taskList.setItemAnimator(new DefaultItemAnimator());
    refreshLayout.setColorSchemeResources(R.color.color_498cff, R.color.color_69cf24, R.color.color_ff8400);
    addTaskButton.setOnClickListener(this);
    refreshLayout.setOnRefreshListener(this);
    titleLayout.setOnHomeTitleClickListener(new Level2ActionCallback(this));
    voiceInput.setOnCreateEventCallback(new Level2VoiceInputCallback(this));
    addTaskButton.setOnTouchListener(new VoiceTouchListener(Level2LabelTaskListActivity.this));
    // The listing title set here is replaced by the label name a few lines below, so the label
    // name is what shows.
    if (groupItem != null) {
      titleLayout.setTitle(groupItem.getContent());
    }
    getLabelTaskLists();
    titleLayout.setTitle(companyLabelModel.getName());
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_common_tasklist;
  }

  @Override
  public void onOperationSelected(int operation) {
    // Menu choices: 0 opens multi-select, 1 and 2 switch the sort and reload, 3 edits the label, 4
    // asks before deleting the label.
    switch (operation) {
      case 0:
        startMultiSelect(1);
        break;

      case 1:
        sortBar.setSelectedIndex(1);
        // The chosen sort is saved for this label and the list is reloaded straight through the
        // presenter, without turning on the spinner.
        sortType = SORT_BY_DATE;
        AppPrefs.setCompanyLabelOrderType(label.getUuid(), SORT_BY_DATE);
        presenter.loadSharedTask(label.getUuid());
        break;

      case 2:
        sortBar.setSelectedIndex(2);
        AppPrefs.setCompanyLabelOrderType(label.getUuid(), SORT_BY_TITLE);
        sortType = SORT_BY_TITLE;
        presenter.loadSharedTask(label.getUuid());
        break;

      case 3:
        NewLabelActivity.startEditCompanyLabel(this, label);
        break;

      case 4:
        // The confirm dialog is created once, and its listener is attached only then. The listener
        // reads the label field when it runs.
        if (labelMenu == null) {
          labelMenu = new LabelDeleteConfirmDialog(this);
          labelMenu.name = "标签";
          labelMenu.setOnDeleteListener(new LabelDeleteConfirmDialog.OnDeleteListener() {
            @Override
            public void onConfirm() {
              // Sends a delete operation for this label's uuid, shows loading on the presenter's
              // view, and lets LabelDeleteReloadCallback handle the reply. The activity finishes
              // right away without waiting for the result.
              ShareTaskPresenter taskPresenter = presenter;
              String uuid = label.getUuid();
              UploadLabelParams uploadParams = new UploadLabelParams();
              uploadParams.uuid = uuid;
              uploadParams.op_type = "del";
              ((ShareView) taskPresenter.view).showLoading();
              taskPresenter.subscribe(taskPresenter.dataSource.commitCompanyLabel(uploadParams),
                  new LabelDeleteReloadCallback(taskPresenter));
              finish();
            }

            @Override
            public void onCancel() {

            }
          });
        }
        labelMenu.show();
        break;
    }
  }

  @Override
  public void onPullCompleted() {
    // Reloads straight through the presenter without showing the spinner.
    presenter.loadSharedTask(label.getUuid());
  }

  @Override
  public void onSynced() {
    getLabelTaskLists();
  }

  @Override
  public void onFail() {
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onDataRefreshed() {
    // Marks the data as changed so that onBackPressed returns RESULT_OK, then reloads.
    forceRefresh = true;
    onRefresh();
  }

  @Override
  public void onDragEnd() {

  }

  @Override
  public void onRefreshList() {
    onRefresh();
  }

  @Override
  public void onLoadingStarted() {
    finish();
  }

  @Override
  public void onRefreshed() {
    // The toast names the default listing's content, so this path reads groupItem.
    if (shareNoticePending) {
      dataChanged = true;
      String text = getString(R.string.send_success, groupItem.getContent());
      CommonUtils.showCenteredToast(text);
      shareNoticePending = false;
    }
    onRefresh();
  }

  private void startMultiSelect(int mode) {
    // Multi-select gets the same label extra key as this screen, plus the mode.
    Intent intent = new Intent(this, CompanyMultiSelectActivity.class);
    intent.putExtra("param_label_info", label);
    intent.putExtra("param_type", mode);
    startActivity(intent);
  }

  @Override
  public void onItemCheck(InboxItemModel data, int position) {
    // The dialog is reused, but its listener is replaced on every call so that it acts on the
    // latest row and position. Cancelling tells the swipe consumer that no row is current.
    if (AppUtils.isNetworkAvailable(this)) {
      if (adapter != null) {
        if (deleteDialog == null) {
          deleteDialog = new DeleteConfirmDialog(this);
        }
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
          @Override
          public void onConfirm() {
            if (adapter != null) {
              startTaskDelete(data, position);
            }
          }

          @Override
          public void onCancel() {
            if (adapter != null) {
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

  private void startTaskDelete(InboxItemModel data, int position) {
    // Network is checked again because it can drop while the dialog is open.
    if (AppUtils.isNetworkAvailable(this)) {
      // The position is stored before the request, so onQrCodeShared can remove the right row when
      // the reply arrives.
      deletePosition = position;
      presenter.shareTask("del", data, isCompany);
    } else {
      String error = getString(R.string.network_error);
      CommonUtils.showCenteredToast(error);
    }
  }

  @Override
  public void onQrCodeShared() {
    if (AppUtils.isNetworkAvailable(this)) {
      if (adapter != null && deletePosition != -1) {
        // A removed task marks the screen as changed, so onBackPressed returns RESULT_OK.
        taskChanged = true;
        adapter.removeItem(deletePosition);
      }
    } else {
      CommonUtils.showCenteredToast(getString(R.string.network_error));
    }
  }

  @Override
  public void onItemMark(InboxItemModel data, int position) {
    // Company mode completes the task as an inbox item; the other mode uses the recurring-item
    // call.
    if (isCompany) {
      presenter.completeInboxItem(data);
    } else {
      presenter.completeRecurringItem(data);
    }
  }

  @Override
  public void onItemDelete(InboxItemModel data, int position) {
    // The adapter row is not changed here; onMarked toggles the row at itemPosition after the
    // presenter reports back.
    itemPosition = position;
    presenter.toggleMark(data, isCompany);
  }

  @Override
  public void onItemSwiped(InboxItemModel data, int position) {
    itemPosition = position;
    // Same path as onItemDelete: the presenter toggles the mark and onMarked updates this row.
    presenter.toggleMark(data, isCompany);
  }

  @Override
  public void onMarked() {
    if (adapter != null) {
      adapter.toggleMark(itemPosition);
    }
  }

  @Override
  public void showMarkItems(List<CompanyMarkItemModel> list) {

  }

  @Override
  public void onItemMore(InboxItemModel data, int position) {
    // Company mode copies the task through copyCompanyTask; the other mode duplicates it.
    if (isCompany) {
      presenter.copyCompanyTask(data.getTodoId());
    } else {
      presenter.duplicateCompanyTask(data.getTodoId());
    }
  }

  @Override
  public void onItemSetDate(InboxItemModel data, int position) {
    // Opens a listing picker preselected on the task's current listing. InboxMoveCallback gets the
    // task, and showPullDatas later removes the row at selectedPosition.
    selectedPosition = position;
    if (listPicker == null) {
      listPicker = new GroupListPresenter(this);
      // Radio mode is set only when the picker is first created.
      listPicker.radioMode = 3;
    }
    listPicker.setSearchKeyword(data.getListingId());
    listPicker.checkCurrentRadio();
    listPicker.selectionListener = new InboxMoveCallback(this, data);
    listPicker.show();
  }

  @Override
  public void onItemEdit(InboxItemModel data, int position) {
    if (AppUtils.isNetworkAvailable(this)) {
      dateSelectPosition = position;
      pendingItem = data;
      if (dateDialog == null) {
        // The picker is built once and reused, so the callback is bound to this activity on first
        // use only.
        dateDialog = new DatePickerView(this, new DatePickerCallback(this));
      }
      dateDialog.setHint(getString(R.string.date_picker_set_date));
      String text = getString(R.string.date_picker_no_date);
      dateDialog.resetView.setText(text);
      // The belong date is parsed as "yyyy-MM-dd" without a time part, else as "yyyy-MM-dd HH:mm"
      // (for example "2024-03-05 09:30").
      String belongDate = data.getBelongDate();
      // A null belong date takes the "yyyy-MM-dd HH:mm" pattern.
      dateDialog.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
      dateDialog.presenter.show();
    } else {
      CommonUtils.showCenteredToast(getString(R.string.network_error));
    }
  }

  @Override
  public void onLabelClick(PullTaskLabelModel labelModel) {

  }

  @Override
  public void onDateSelected(String belongDate) {
    if (adapter != null) {
      int position = editPosition;
      // The new date is written into the existing row object, and only that row is redrawn.
      adapter.items.get(position).setBelongDate(belongDate);
      adapter.notifyItemChanged(position);
    }
  }

  @Override
  public void onItemOpen(InboxItemModel data, int position) {
    // Opening is throttled by isClickAllowed and needs the network. The detail screen gets the
    // permission plus one (0 becomes 1) and request code 5, which onActivityResult handles by
    // reloading.
    if (AppUtils.isClickAllowed()) {
      if (AppUtils.isNetworkAvailable(this)) {
        Intent intent = new Intent();
        if (isCompany) {
          intent.setClass(Level2LabelTaskListActivity.this, CompanyTaskDetailActivity.class);
        } else {
          intent.setClass(Level2LabelTaskListActivity.this, WithPermissionTaskDetailActivity.class);
        }
        intent.putExtra("param_task_permission", modifyPermission + 1);
        intent.putExtra("param_task_uuid", data.getTodoId());
        startActivityForResult(intent, 5);
      } else {
        String error = getString(R.string.network_error);
        CommonUtils.showCenteredToast(error);
      }
    }
  }

  @Override
  public void showShareResult(ShareTaskListModel data) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 2 comes from the add-task screen. It reloads and marks data changed whatever the
    // result code, so it is checked before the RESULT_OK filter.
    if (requestCode == 2) {
      dataChanged = true;
      getLabelTaskLists();
      return;
    }
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // When the task detail screen returns OK, the list is reloaded from the server.
    if (requestCode == 5) {
      if (data != null) {
        data.getBooleanExtra("result_del_task", false);
      }
      if (data != null) {
        data.getBooleanExtra("result_is_change_task", false);
      }
      getLabelTaskLists();
    } else if (requestCode == 6666) {
      titleChanged = true;
      String listingName = data.getStringExtra("listingName");
      titleLayout.setTitle(listingName);
    }
  }

  @Override
  public void onBackPressed() {
    // && binds tighter than ||, so titleChanged counts only in company mode, while any of the
    // other three flags alone is enough. For example, isCompany false with dataChanged true still
    // sets RESULT_OK.
    if (isCompany && titleChanged || dataChanged || taskChanged || forceRefresh) {
      setResult(Activity.RESULT_OK);
      finish();
    }
    super.onBackPressed();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.add_task_button) {
      if (AppUtils.isClickAllowed()) {
        if (AppUtils.isNetworkAvailable(this)) {
          // New tasks go to the default listing. The shared flag is the inverse of company mode,
          // and request code 2 makes onActivityResult reload.
          Intent intent = new Intent(Level2LabelTaskListActivity.this, NewTaskDialogActivity.class);
          intent.putExtra("param_iscompany", isCompany);
          intent.putExtra("param_isshared", !isCompany);
          intent.putExtra("param_listing_data", groupItem);
          startActivityForResult(intent, 2);
        } else {
          CommonUtils.showCenteredToast(getString(R.string.network_error));
        }
      }
    }
  }

  /**
   * Requests the tasks of the current label, or resets the refresh indicator later when offline.
   */
  public final void getLabelTaskLists() {
    // The spinner is turned on first. Online, the presenter reply turns it off through
    // showSharedTaskList or onFail. Offline, RefreshResetRunnable is posted to run 3000 ms later.
    refreshLayout.setRefreshing(true);
    if (AppUtils.isNetworkAvailable(this)) {
      if (label == null) {
        return;
      }
      String uuid = label.getUuid();
      presenter.loadSharedTask(uuid);
    } else {
      refreshLayout.postDelayed(new RefreshResetRunnable(this), 3000L);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the observer registration from initView2, so voiceInput no longer follows this
    // lifecycle.
    lifecycle.removeObserver(voiceInput);
  }
}
