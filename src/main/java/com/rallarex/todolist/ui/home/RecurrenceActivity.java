/*
 * Shows every recurring task in a list and routes the adapter's per-row callbacks (check, delete,
 * move, date, label, open) to dialogs, database tools and batch submissions. initView2 wires the
 * title, voice input and empty view, creates the four DB tools and observes the recurrence query
 * with taskObserver, so the tools and finishedModels exist before any row callback runs. Delete
 * and swipe-complete update the adapter at once and then describe the change through
 * submitBatchAction, which gives ActivityStack.submitBatchTasks one parameter entry per task and
 * one ordering entry. The delete and listing dialogs are built lazily and reused, with their
 * listener replaced on each call so it carries the current item and position.
 */
package com.rallarex.todolist.ui.home;

import app.common.DatePickerView;
import app.presenter.TaskListPresenter;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.listener.RecurrenceActionHandler;
import app.ui.listener.RecurrenceActivityRefreshRunnable;
import app.ui.listener.RecurrenceDatePickListener;
import app.ui.listener.RecurrenceGroupListener;
import app.ui.listener.RecurrenceListObserver;
import app.ui.listener.RecurrenceObserver;
import app.ui.listener.RecurrenceVoiceInputListener;
import app.ui.listener.RecurrenceVoiceTouchListener;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.view.PullView;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.helper.ActivityStack;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.adapter.FinishedAdapter;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.rallarex.todolist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @ClassName RecurrenceActivity
 * @Description 重复任务所有任务
 */
public class RecurrenceActivity extends RxBaseActivity<TaskListPresenter>
        implements PullView, FinishedAdapter.FinishedListener {

    @BindView(com.rallarex.todolist.R.id.title_repeat)
    public HomeTitleLayout titleRepeat;
    @BindView(com.rallarex.todolist.R.id.repeat_recycler)
    public RecyclerView repeatRecycler;
    @BindView(com.rallarex.todolist.R.id.tf_rootView)
    public View emptyView;

    public DBAddTool dbAddTool;
    public DBSelectTool dbSelectTool;
    public DbDeleteTool dbDeleteTool;
    public DBUpdateTool dbUpdateTool;
    public FinishedAdapter adapter;
    public DeleteConfirmDialog deleteDialog;
    public ArrayList<FinishedModel> finishedModels;
    public GroupListPresenter listingDialog;
    /**
     * clickedPosition is written by onDateClick; pendingPosition is the row that onPullStart and
     * onPullEnd remove from the adapter.
     */
    public int clickedPosition, pendingPosition;
    /**
     * Set together with clickedPosition in onDateClick, before the date picker is shown.
     */
    public FinishedModel selectedModel;
    public DatePickerView datePickerDialog;
    /**
     * Holds the child-task query from the latest onCheckClick; each check click replaces it with a
     * new query and a new observer.
     */
    public LiveData<List<TodoEntity>> childTasksLiveData;
    @BindView(com.rallarex.todolist.R.id.iv_new_repeat)
    public ImageView ivNewRepeat;
    @BindView(com.rallarex.todolist.R.id.voice_input_layout)
    public VoiceInputView voiceInputView;
    /**
     * Kept from initView2 so onDestroy can remove voiceInputView from the same lifecycle it was
     * added to.
     */
    public Lifecycle lifecycle;
    /**
     * Starts true and is set true again by onItemClick before task details are opened.
     */
    public boolean shouldRefreshOnResume = true;
    /**
     * 批量操作参数
     */
    public ArrayList<BatchTaskParams> batchTaskParamsList;
    /**
     * Like batchTaskParamsList, created on the first submitBatchAction and cleared at the start of
     * each later call, so after a submission it holds exactly one ordering entry.
     */
    public ArrayList<OrderByParams> orderByParamsList;
    /**
     * Built at field initialisation with this activity; initView2 attaches it to the
     * recurrence-task query.
     */
    public Observer<List<TaskListModel>> taskObserver = new RecurrenceListObserver(this);
    public boolean isBusy;
    public boolean hasPendingRefresh = false;

    /**
     * 标记为已完成并从原位置移除
     */
    public static void markItemFinished(RecurrenceActivity activity,
                                  FinishedModel item,
                                  int position) {
        // Does nothing while the adapter does not exist. Otherwise task type 1 is written to the
        // item first and then copied into its entity and model when they are present, so all three
        // hold the same value before updateFinishState runs and removeItem drops the row at
        // position.
        if (activity.adapter != null) {
            item.setTaskType(1);
            //移动到已完成
            TodoEntity entity = item.getEntity();
            TaskListModel model = item.getModel();
            if (entity != null) {
                entity.setIsFinish(item.getTaskType());
            }
            if (model != null) {
                model.setIsFinish(item.getTaskType());
            }
            activity.adapter.updateFinishState(item);
            activity.adapter.removeItem(position);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recurrence;
    }

    @Override
    public void initPresenter() {
        // Builds a new component from the application-wide one held by AppComponentHolder;
        // requireNonNull throws a NullPointerException here if none has been stored.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent component = AppComponentHolder.getComponent();
        Objects.requireNonNull(component);
        builder.appModule = component;
        this.presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    @Override
    public void initView2() {
        // Init Empty View
        ImageView img = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView text = emptyView.findViewById(butterknife.R.id.text);
        img.setImageResource(R.drawable.ic_empty_share);
        img.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        text.setText("还没有内容哦");

        // The lifecycle is kept in a field so onDestroy removes the same observer; from here on
        // voiceInputView receives this activity's lifecycle events.
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);
        setStatusBarColor(false, android.R.color.transparent);

        // Gives the title a top margin equal to the status bar height, leaving room for the status
        // bar made transparent just above; the left, right and bottom margins are set to 0.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)
                titleRepeat.getLayoutParams();
        marginLayoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        titleRepeat.setLayoutParams(marginLayoutParams);

        titleRepeat.setOnHomeTitleClickListener(new RecurrenceActionHandler(this));

        voiceInputView.setOnCreateEventCallback(
                new RecurrenceVoiceInputListener(this));
        ivNewRepeat.setOnTouchListener(
                new RecurrenceVoiceTouchListener(this));

        // The DB tools and finishedModels are created before the query is observed, because the
        // row callbacks use dbSelectTool and dbDeleteTool.
        dbAddTool = new DBAddTool(this);
        dbSelectTool = new DBSelectTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        dbUpdateTool = new DBUpdateTool(this);
        finishedModels = new ArrayList<>();
        LiveData<List<TaskListModel>> taskLiveData = dbSelectTool.selectTaskListByIsRecurrence();
        // With this activity as lifecycle owner, taskObserver gets updates only while the activity
        // is started and is removed when it is destroyed.
        taskLiveData.observe(this, taskObserver);
    }

    /**
     * 显示删除确认弹窗
     */
    @Override
    public void onItemDelete(FinishedModel finishedModel, int position) {
        // The dialog is built once and reused; only its listener is replaced on each call, so it
        // captures this call's finishedModel and position.
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this);
        }
        deleteDialog.setOnDeleteListener(
                new DeleteConfirmDialog.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        //删除
                        if (adapter != null) {
                            // The row leaves the adapter first, then dbDeleteTool deletes the task
                            // and the deletion goes out as a one-task "del" batch. Example: that
                            // batch has one task entry with only uuid set, because tags are null
                            // and the date and move id are empty, plus one ordering entry whose
                            // uuid is the task's listing id and whose order_by is empty.
                            adapter.removeItem(position);
                            dbDeleteTool.deleteTask(
                                    finishedModel.getTaskId());

                            ArrayList<FinishedModel> tasks = new ArrayList<>();
                            tasks.add(finishedModel);
                            submitBatchAction("del", tasks, null, "",
                                    "", "", finishedModel.getModel().getListingId());
                        }
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling deletes nothing; it only calls markNoCurrent on the adapter's
                        // swipe config.
                        if (adapter != null) {
                            adapter.swipeConfig.markNoCurrent();
                        }
                    }
                });
        deleteDialog.show();
    }

    /**
     * 提交批量操作记录
     */
    public final void submitBatchAction(String actionType, ArrayList<FinishedModel> taskModels, ArrayList<TagModel> tagModels,
                                   String moveTaskListingId, String updateTaskDate, String orderBy, String listId) {
        // Both lists belong to the activity and are reused: created on first use and emptied at
        // the start of each call, so a submission carries only this call's tasks.
        if (batchTaskParamsList == null) {
            batchTaskParamsList = new ArrayList<>();
        }
        if (batchTaskParamsList.size() > 0) {
            batchTaskParamsList.clear();
        }
        if (orderByParamsList == null) {
            orderByParamsList = new ArrayList<>();
        }
        if (orderByParamsList.size() > 0) {
            orderByParamsList.clear();
        }
        for (FinishedModel taskModel : taskModels) {
            BatchTaskParams batchTaskParams = new BatchTaskParams();
            batchTaskParams.uuid = taskModel.getTaskId();
            ArrayList<OrderByParams> orderByParams = new ArrayList<>();
            // Labels are attached only when tagModels is non-null and non-empty; each task in the
            // batch then gets its own new list holding every tag id.
            if (tagModels != null && tagModels.size() > 0) {
                for (TagModel tagModel : tagModels) {
                    OrderByParams labelParams = new OrderByParams();
                    labelParams.uuid = tagModel.gettId();
                    orderByParams.add(labelParams);
                }
                batchTaskParams.labels = orderByParams;
            }
            // A null or empty date leaves belong_date unset. onSwipeComplete relies on this by
            // passing null.
            if (!TextUtils.isEmpty(updateTaskDate)) {
                batchTaskParams.belong_date = updateTaskDate;
            }
            // The target project is set only for a "move" action with a non-empty listing id;
            // other actions ignore moveTaskListingId.
            if (actionType.equals("move") && !TextUtils.isEmpty(moveTaskListingId)) {
                batchTaskParams.project_uuid = moveTaskListingId;
            }

            batchTaskParamsList.add(batchTaskParams);
        }
        // One ordering entry is sent per call, whatever the number of tasks, and it carries listId
        // and orderBy as given, even when they are empty.
        OrderByParams orderByParams = new OrderByParams();
        orderByParams.uuid = listId;
        orderByParams.order_by = orderBy;
        orderByParamsList.add(orderByParams);
        ActivityStack.submitBatchTasks(actionType, batchTaskParamsList, orderByParamsList);
    }

    @Override
    public void onListChanged(List<FinishedModel> finishedList) {
    }

    @Override
    public void onCheckClick(FinishedModel finishedModel,
                             int position) {
        // This local list shadows the finishedModels field; each check click passes a new empty
        // list to the observer.
        ArrayList<FinishedModel> finishedModels = new ArrayList<>();
        String belongDate = finishedModel.getBelongDate();
        String repeatRule = finishedModel.getRecurrenceRule();
        long belongDateLong;
        // A belong date containing ':' is parsed with hours and minutes, and any other with the
        // day pattern only.
        if (belongDate.contains(":")) {
            belongDateLong = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
        } else {
            belongDateLong = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
        }
        // The recurrence next type is read from the entity, so getEntity must return non-null
        // here.
        int nextType = finishedModel.getEntity().getRecurrence_next_type();
        // 当前时间
        String nowDateTime = DateUtils.getInstance().getNowDateTime();
        // The clicked task's children are loaded as LiveData and handled by a RecurrenceObserver
        // that gets the parsed time, rule, next type, current time, position and the list above;
        // that work runs when the query delivers, not in this method.
        childTasksLiveData = dbSelectTool.getChildTaskListByTaskId(finishedModel.getTaskId());
        childTasksLiveData.observe(this,
                new RecurrenceObserver(this, belongDateLong, repeatRule,
                        finishedModel, nextType, nowDateTime, position, finishedModels));
    }

    @Override
    public void onItemMore(FinishedModel finishedModel,
                           int position) {
        // The refresh work for this item runs on the shared worker executor, off the main thread.
        RecurrenceActivityRefreshRunnable worker = new RecurrenceActivityRefreshRunnable(this, finishedModel);
        ThreadPools.getInstance().workerExecutor.execute(worker);
    }

    @Override
    public void onPullStart() {
        // Both pull callbacks show the same move-success toast and, when an adapter exists, remove
        // the row at pendingPosition.
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (adapter != null) {
            adapter.removeItem(pendingPosition);
        }
    }

    @Override
    public void onPullEnd() {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (adapter != null) {
            adapter.removeItem(pendingPosition);
        }
    }

    @Override
    public void onItemAction(FinishedModel finishedModel,
                             int position) {
        // Built once with showAllRadio on; the search keyword and selection listener are set again
        // on each call for the current item's listing and position.
        if (listingDialog == null) {
            listingDialog = new GroupListPresenter(this);
            listingDialog.showAllRadio = true;
        }
        listingDialog.setSearchKeyword(finishedModel.getModel().getListingId());
        GroupListPresenter dialog = listingDialog;
        dialog.selectionListener = new RecurrenceGroupListener(this, finishedModel, position);
        dialog.show();
    }

    @Override
    public void onSwipeComplete(FinishedModel finishedModel,
                                int position) {
        if (adapter != null) {
            // The mark is toggled in the adapter before the "update" batch is sent; that batch has
            // one task entry with only its uuid set and one ordering entry whose uuid and order_by
            // are both empty strings.
            adapter.toggleMark(finishedModel, position);
            ArrayList<FinishedModel> tasks = new ArrayList<>();
            tasks.add(finishedModel);
            submitBatchAction("update", tasks, null, "",
                    null, "", "");
        }
    }

    @Override
    public void onDateClick(FinishedModel finishedModel, int position) {
        // The row and item are kept on the activity; the picker only receives a listener built
        // with this activity, not the item.
        clickedPosition = position;
        selectedModel = finishedModel;
        // The picker is created once; its hint and reset-button text are set again on each call
        // before the time is loaded.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerView(this, new RecurrenceDatePickListener(this));
        }
        datePickerDialog.setHint(getString(R.string.date_picker_set_date));
        datePickerDialog.resetView.setText(getString(R.string.date_picker_no_date));

        // Here the belong date is parsed with the time pattern only when it contains ':'.
        String belongDate = finishedModel.getModel().getBelongDate();
        // Here the date comes from the item's TaskListModel, while onCheckClick reads it from the
        // item itself; the parsed millis become the picker's starting time.
        long dueDateLong = DateUtils.getInstance()
                .parseMillis(belongDate, belongDate.contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
        datePickerDialog.setTimeMillis(dueDateLong);
        datePickerDialog.presenter.show();
    }

    @Override
    public void onLabelClick(LabelData labelData) {
        // Copies id, name, location and structured location from the clicked label into a new
        // LabelListModel and opens the task list for it with the extra argument 1.
        LabelListModel labelListModel = new LabelListModel();
        labelListModel.setLabelId(labelData.getLabelId());
        labelListModel.setLabelName(labelData.getLabelName());
        labelListModel.setLocation(labelData.getLocation());
        labelListModel.setStructuredLocation(labelData.getStructuredLocation());
        app.presenter.AppUtils.startTaskList(this, labelListModel, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView2 having stored lifecycle; the observer added there is removed here,
        // after the base class's onDestroy.
        lifecycle.removeObserver(voiceInputView);
    }

    @Override
    public void onItemClick(FinishedModel item, int position) {
        TaskListModel model = item.getModel();
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(model);
        // The flag and the intent are set up before the click check, so shouldRefreshOnResume
        // becomes true even when isClickAllowed rejects the click and nothing starts.
        shouldRefreshOnResume = true;
        Intent intent = new Intent(this, TaskDetailActivity.class);
        // The listing is passed as a GroupItem built from the model's listing id, name and icon
        // with the fixed values 2, null and false, and its parent name is also set to the listing
        // name.
        GroupItem listingData = new GroupItem(model.getListingId(), model.getListingName(),
                model.getListingIcon(), 2, null, false);
        listingData.setParentItemName(model.getListingName());
        intent.putExtra("param_listing_data", listingData);
        intent.putExtra("param_list_data", entity);
        // The task counts as repeating when its recurrence rule is non-empty; an empty or null
        // rule gives false.
        intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(item.getRecurrenceRule()));
        if (AppUtils.isClickAllowed()) {
            startActivity(intent);
        }
    }

    @Override
    public void showPullData(PullDatasModel pullDatasModel) {
    }
}
