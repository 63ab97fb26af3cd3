/*
 * Lists tasks whose planned date is before today and lets the user act on each row. onAttach
 * stores the host activity, and onViewCreated builds the database tools and the RecyclerView, then
 * subscribes taskObserver to a LiveData query using that activity as lifecycle owner, so onAttach
 * must run first. Each emission is turned into PlannedModel rows for a PlannedAdapter, which
 * reports gestures back through the OnPlannedListener methods here. Those methods open dialogs or
 * pickers, change the adapter and local database, and queue server changes through submitBatch.
 * PastDateSelectListener, PastGroupSelectListener and PastTaskToggleObserver each receive this
 * fragment.
 */
package com.rallarex.todolist.ui.home.fragment;

import app.home.callbacks.PastDateSelectListener;
import app.home.callbacks.PastGroupSelectListener;
import app.home.callbacks.PastTaskToggleObserver;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.helper.ActivityStack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.decoration.PlannedItemDecoration;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PastFragment extends Fragment implements PlannedAdapter.OnPlannedListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Rows built by taskObserver; it is passed to the adapter when the adapter is first created
     * and is cleared and refilled on later emissions.
     */
    public ArrayList<PlannedModel> plannedModels;
    public RecyclerView recyclerView;
    public PlannedAdapter adapter;

    public DBSelectTool dbSelectTool;
    public DbDeleteTool deleteTool;
    public DBUpdateTool updateTool;
    /**
     * The live query is kept in a field so a re-created view can detach the old observer before
     * subscribing again.
     */
    public LiveData<List<TaskListModel>> taskList;

    public FragmentActivity activity;
    public GroupListPresenter listingDialog;
    /**
     * Set by onItemMove before the date picker opens, together with selectedModel, so that the
     * picker's listener, which is given this fragment, has the row to work on.
     */
    public int position;
    public PlannedModel selectedModel;
    public DatePickerView dateTimePicker;
    public boolean hasSelection;
    public DeleteConfirmDialog deleteDialog;
    /**
     * Child tasks of a repeating task, queried in onItemSchedule.
     */
    public LiveData<List<TodoEntity>> childTasks;
    /**
     * Both lists are reused on every submitBatch call and cleared at its start.
     */
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderByParams;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_past, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        plannedModels = new ArrayList<>();
        dbSelectTool = new DBSelectTool(getContext());
        deleteTool = new DbDeleteTool(getContext());
        updateTool = new DBUpdateTool(getContext());

        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // requireNonNull throws if the fragment is no longer attached to a context.
        PlannedItemDecoration spaceDecoration = new PlannedItemDecoration(Objects.requireNonNull(getContext()));
        recyclerView.addItemDecoration(spaceDecoration);
        // The query is observed with the activity as owner, so a subscription from an earlier view
        // of this fragment would outlive that view; removing it first stops taskObserver from
        // being registered twice.
        if (taskList != null){
            taskList.removeObserver(taskObserver);
            taskList = null;
        }
        // Drops the adapter's old rows so a re-created view does not show them before fresh data
        // arrives.
        if (adapter != null){
            adapter.models.clear();
        }
        // Asks for tasks planned before today's date string.
        taskList = dbSelectTool.getTaskListByBeforePlanned(DateUtils.getInstance().getTodayDate());
        taskList.observe(activity, taskObserver);
    }

    /**
     * An empty emission is ignored entirely, so the rows already shown stay in place. Any
     * non-empty emission replaces all rows.
     */
    public Observer<List<TaskListModel>> taskObserver = taskList -> {
        if (taskList.size() > 0) {
            if (plannedModels.size() > 0) plannedModels.clear();
            for (TaskListModel model : taskList) {
                long millis;
                String belongDate = model.getBelongDate();
                // A belongDate that contains a colon carries a time and is parsed with the
                // yyyy-MM-dd HH:mm pattern; otherwise only the date is parsed. belongDate must not
                // be null here, because contains is called on it directly.
                if (belongDate.contains(":"))
                    millis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
                else millis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
                // The constructor takes the title, list name and parsed millis; the setters below
                // copy the remaining task fields.
                PlannedModel plannedModel = new PlannedModel(model.getTodoId(),
                        model.getTodoTitle(), model.getListingName(),
                        millis, false, 1, "", null);
                plannedModel.setLocation(model.getLocation());
                plannedModel.setIsFinish(model.getIsFinish());
                plannedModel.setRemark(model.getRemark());
                plannedModel.setParentId(model.getParentId());
                plannedModel.setNoticeTime(model.getNoticeTime());
                plannedModel.setFiles(model.getFiles());
                plannedModel.setListingId(model.getListingId());
                plannedModel.setCreateTime(model.getCreateTime());
                plannedModel.setStructuredLocation(model.getStructuredLocation());
                plannedModel.setLabelList(model.getLabelList());
                plannedModel.setModel(model);
                plannedModel.setEntity(CommonUtils.toTodoEntityFromTask(model));
                plannedModel.setIsMark(model.getIsMark());
                plannedModel.setBelongDate(model.getBelongDate());
                plannedModel.setIsSkipHoliday(model.getIsSkipHoliday());
                plannedModel.setIsSkipWeekend(model.getIsSkipWeekend());
                plannedModel.setRecurrenceRule(model.getRecurrenceRule());
                plannedModel.setRecurrenceEndDate(model.getRecurrenceEndDate());
                plannedModel.setRecurrence_next_type(model.getRecurrence_next_type());
                // A non-empty recurrence rule marks the row as a repeating parent, which sends
                // onItemSchedule down its child-task branch.
                if (!TextUtils.isEmpty(model.getRecurrenceRule()))
                    plannedModel.setRepeatMomTask(true);
                else plannedModel.setRepeatMomTask(false);
                plannedModels.add(plannedModel);
            }
            // The adapter is built once, on the first non-empty emission; later emissions only
            // refresh it.
            if (adapter == null) {
                adapter = new PlannedAdapter(getActivity(), plannedModels, true);
                recyclerView.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
            adapter.plannedListener = this;
        }
    };

    @Override
    public void onItemLongPress(PlannedModel currentItem, int position) {

    }

    /**
     * Flips the row's mark in the adapter, then queues a one-item "update" batch. Because
     * belong_date is null and project_uuid is empty, submitBatch sets only the task uuid.
     */
    @Override
    public void onItemSwipe(PlannedModel currentItem, int position) {
        if (adapter != null) {
            adapter.toggleMark(currentItem, position);
            ArrayList<PlannedModel> models = new ArrayList<>();
            models.add(currentItem);
            submitBatch("update", models, "", null, "");
        }
    }

    @Override
    public void onItemFinish(PlannedModel currentItem, int position) {
        // The dialog is created once and reused, but its listener is replaced on every call so
        // that it captures the current row and position.
        if (deleteDialog == null) deleteDialog = new DeleteConfirmDialog(activity);
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (adapter != null) {
                    // On confirm, the row is removed from the list, deleted from the local
                    // database and queued as a "del" batch. The batch's order entry carries the
                    // task's listing id.
                    adapter.removeItem(position);
                    deleteTool.deleteTask(currentItem.getTid());
                    ArrayList<PlannedModel> models = new ArrayList<>();
                    models.add(currentItem);
                    submitBatch("del", models, "", "", currentItem.getModel().getListingId());
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    // On cancel, the row stays and the swipe helper is told via markNoCurrent that
                    // no row is current.
                    adapter.swipeHelper.markNoCurrent();
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onItemMove(PlannedModel currentItem, int position) {
        this.position = position;
        this.selectedModel = currentItem;
        // The picker is created lazily and reused. Its listener is built once, around this
        // fragment.
        if (dateTimePicker == null) {
            PastDateSelectListener listener = new PastDateSelectListener(this);
            dateTimePicker = new DatePickerView(activity, listener);
        }
        dateTimePicker.setHint(getString(R.string.date_picker_set_date));
        dateTimePicker.resetView.setText(getString(R.string.date_picker_no_date));
        String belongDate = selectedModel.getModel().getBelongDate();
        // Presets the picker to the task's current date, choosing the parse pattern by whether
        // belongDate has a time part. A null belongDate selects the date-and-time pattern.
        dateTimePicker.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
        dateTimePicker.presenter.show();
    }

    /**
     * An unfinished repeating parent is not toggled here. Its child tasks are loaded, and
     * PastTaskToggleObserver receives the start time, rule, row and position to handle the toggle.
     */
    @Override
    public void onItemSchedule(PlannedModel currentItem, int position) {
        if (currentItem.isRepeatMomTask() && currentItem.getIsFinish() == 0){
            String rrule = currentItem.getRecurrenceRule();
            String belong_date = currentItem.getBelongDate();
            long startTime = DateUtils.getInstance().parseMillis(belong_date, belong_date != null && !belong_date.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm");
            childTasks = dbSelectTool.getChildTaskListByTaskId(currentItem.getTid());
            // Each call observes a new LiveData with this fragment as owner, so repeated taps add
            // one observer each.
            childTasks.observe(this, new PastTaskToggleObserver(this, startTime, rrule, currentItem, position));
        } else {
            // 1 - isFinish flips the flag between 0 and 1; for example, 0 becomes 1. The checked
            // state is flipped to match, the row is saved through the adapter, and it is then
            // removed from this list.
            currentItem.setIsFinish(1 - currentItem.getIsFinish());
            currentItem.setChecked(!currentItem.isChecked());
            if (adapter != null) {
                adapter.notifyItemChanged(position);
                adapter.saveTask(currentItem);
                adapter.removeItem(position);
            }
        }
    }

    @Override
    public void onItemEditDate(PlannedModel currentItem, int position) {

    }

    @Override
    public void onItemMark(PlannedModel selectedModel, int indexOfChild) {

    }

    /**
     * Opens the group list dialog preset to the row's current listing id. PastGroupSelectListener
     * receives this fragment, the row and its index to act on the user's choice.
     */
    @Override
    public void onItemDelete(PlannedModel selectedModel, int indexOfChild) {
        if (listingDialog == null) listingDialog = new GroupListPresenter(activity);
        listingDialog.setSearchKeyword(selectedModel.getModel().getListingId());
        PastGroupSelectListener listener = new PastGroupSelectListener(this, selectedModel, indexOfChild);
        listingDialog.selectionListener = listener;
        listingDialog.show();
    }

    @Override
    public void onItemClick(PlannedModel currentItem, int position) {
        TaskListModel model = currentItem.getModel();
        // 将 TaskListModel 转换为 TodoEntity 对象
        TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(model);
        // 创建 Intent
        Intent intent = new Intent(activity, TaskDetailActivity.class);
        // 设置项目名称和清单ID
        GroupItem listingData = new GroupItem(model.getListingId(), model.getListingName(), model.getListingIcon(),
                2, null, false);
        listingData.setParentItemName(model.getListingName());
        intent.putExtra("param_listing_data", listingData);
        // 通过 Intent 传递 TodoEntity 对象
        intent.putExtra("param_list_data", todoEntity);
        intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(currentItem.getRecurrenceRule()));
        // The activity starts with request code 1 only when AppUtils.isClickAllowed returns true.
        if (AppUtils.isClickAllowed()) startActivityForResult(intent, 1);

    }

    @Override
    public void onLabelClick(LabelData labelData) {
        LabelListModel labelItem = new LabelListModel();
        labelItem.setLabelId(labelData.getLabelId());
        labelItem.setLabelName(labelData.getLabelName());
        labelItem.setLocation(labelData.getLocation());
        labelItem.setStructuredLocation(labelData.getStructuredLocation());
        // This AppUtils is a different class from the imported app.util.AppUtils, so it has to be
        // written with its full package name.
        app.presenter.AppUtils.startTaskList(activity, labelItem, 1);
    }

    @Override
    public void onGroupChecked(String title, boolean isFinish) {

    }

    @Override
    public void onAddClick() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored here because onViewCreated uses it as the lifecycle owner for the task query.
        activity = getActivity();
    }

    /**
     * Builds one BatchTaskParams per model with its uuid, adding belong_date only when it is
     * non-empty and project_uuid only for a "move" action with a non-empty project. It then adds
     * one OrderByParams for listingId with an empty order_by and hands both lists to
     * ActivityStack.submitBatchTasks. For example, a swipe on one row yields one param carrying
     * only its uuid and one order entry whose uuid is "".
     */
    public final void submitBatch(String action, ArrayList<PlannedModel> models, String project_uuid, String belong_date, String listingId) {
        if (batchParams == null) batchParams = new ArrayList<>();
        if (batchParams.size() > 0) batchParams.clear();
        if (orderByParams == null) orderByParams = new ArrayList<>();
        if (orderByParams.size() > 0) orderByParams.clear();
        // 遍历模型列表，初始化并设置批量参数
        for (PlannedModel model : models) {
            BatchTaskParams batchTaskParams = new BatchTaskParams();
            batchTaskParams.uuid = model.getTid();
            // 如果存在有效的 belong_date，设置到参数中
            if (!TextUtils.isEmpty(belong_date)) batchTaskParams.belong_date = belong_date;
            // 根据操作类型设置其他参数
            if (action.equals("move") && !TextUtils.isEmpty(project_uuid))
                batchTaskParams.project_uuid = project_uuid;
            batchParams.add(batchTaskParams);
        }
        // 初始化单个排序参数对象，并设置数据
        OrderByParams listingParams = new OrderByParams();
        listingParams.uuid = listingId;
        listingParams.order_by = "";
        orderByParams.add(listingParams);
        ActivityStack.submitBatchTasks(action, batchParams, orderByParams);
    }
}
