/*
 * Lists tasks planned from today up to two years ahead. onAttach creates the database tools and
 * the group cache, which outlive any view. onViewCreated sets up the RecyclerView and shows a
 * loading dialog, and onActivityCreated queries the date range and runs BuildPlannedDataTask on a
 * background thread, passing it this fragment and the range. taskObserver starts a
 * PlannedDateFilter thread only while needsReload is set. Adapter gestures arrive through the
 * OnPlannedListener methods, much as in the past-task list. A tap opens the task editor and
 * records the row; onActivityResult then writes the edited fields back into that row and moves it
 * to its new date.
 */
package com.rallarex.todolist.ui.home.fragment;

import app.home.callbacks.GroupSelectListener;
import app.home.callbacks.BuildPlannedDataTask;
import app.home.callbacks.PlannedDateFilter;
import app.home.callbacks.PlannedTimeSelectListener;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog2.ThemedDialog;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.helper.ActivityStack;
import com.haibin.calendarview.Calendar;

import android.app.Activity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.PlannedAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.widget.decoration.PlannedItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PlannedFragment extends Fragment implements PlannedAdapter.OnPlannedListener {
    public ArrayList<PlannedModel> plannedModels;
    public RecyclerView recyclerView;
    public PlannedAdapter adapter;

    public DBSelectTool dbSelectTool;
    public DbDeleteTool deleteTool;
    public DBUpdateTool updateTool;
    public LiveData<List<TaskListModel>> taskList;


    public FragmentActivity activity;
    public int pageIndex;
    public boolean isLoading;
    /**
     * Maps string keys to calendar entries and is emptied before each re-filter in taskObserver.
     */
    public Map<String, Calendar> groupCache;
    /**
     * Never allocated in this class; taskObserver only clears it when it is already non-null and
     * non-empty.
     */
    public ArrayList<PlannedModel> cachedModels;
    public PlannedModel selectedModel;
    public DatePickerView dateTimePicker;
    /**
     * Row position recorded by onItemMove before the date picker opens.
     */
    public int datePosition;
    public GroupListPresenter listingDialog;
    /**
     * editPosition is -1 until a tap has started the editor, and onActivityResult ignores results
     * while it is -1. REQUEST_EDIT_TASK is the request code used to start the editor and is
     * checked when the result returns.
     */
    public int editPosition = -1, REQUEST_EDIT_TASK = 1;
    /**
     * needsReload starts true so that the first emission is filtered. taskObserver resets it to
     * false, and only onItemClick sets it again, so later emissions are skipped until the next
     * tap.
     */
    public boolean needsReload = true, hasLoaded = false, allowLoadMore = true;
    public DeleteConfirmDialog deleteDialog;
    public boolean hasSelectionFlag;
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderByParams;
    public ThemedDialog loadingDialog;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
        // Created at attach time rather than with the view, so this state survives when the view
        // is rebuilt.
        plannedModels = new ArrayList<>();
        dbSelectTool = new DBSelectTool(getContext());
        deleteTool = new DbDeleteTool(getContext());
        updateTool = new DBUpdateTool(getContext());
        groupCache = new HashMap<>();
        FragmentActivity activity = getActivity();
        if (activity instanceof PlannedActivity) {
            PlannedActivity plannedActivity = (PlannedActivity) activity;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_planned1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.plannedRV2);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        PlannedItemDecoration spaceDecoration = new PlannedItemDecoration(Objects.requireNonNull(getContext()));
        recyclerView.addItemDecoration(spaceDecoration);
        // Touches outside the loading dialog do not close it; it is shown while the planned data
        // is built.
        loadingDialog = new ThemedDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The range runs from today's date string to the date two years later, both produced by
        // DateUtils.
        String header = DateUtils.getInstance().getTodayDate();
        String tail = DateUtils.getInstance().getDateTwoYearsLater();
        taskList = dbSelectTool.getTaskListByPlanned(header, tail, "");
        // The task runs on its own thread at priority NORM_PRIORITY + 1, which is 6.
        BuildPlannedDataTask task = new BuildPlannedDataTask(this, header, tail);
        Thread thread = new Thread(task);
        thread.setPriority(Thread.NORM_PRIORITY + 1);
        thread.start();
    }


    /**
     * Inside this anonymous class, this refers to the observer rather than the fragment, so
     * PlannedDateFilter receives the observer. The plannedModels parameter hides the field of the
     * same name, so the filter gets the emitted list.
     */
    public Observer<List<TaskListModel>> taskObserver = new PlannedFragmentObserver(this) {
        @Override
        public void onChanged(List<TaskListModel> plannedModels) {
            if (needsReload) {
                needsReload = false;
                if (groupCache.size() > 0) groupCache.clear();
                if (cachedModels != null && cachedModels.size() > 0)
                    cachedModels.clear();
                PlannedDateFilter filter = new PlannedDateFilter(this, plannedModels);
                Thread thread = new Thread(filter);
                thread.setPriority(Thread.NORM_PRIORITY + 1);
                thread.start();
            }
        }
    };

    @Override
    public void onItemLongPress(PlannedModel plannedModel, int position) {
    }

    /**
     * Flips the row's mark and queues a one-item "update" batch; with a null date and an empty
     * project, only the uuid is sent.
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
        // The dialog is reused, and its listener is replaced on each call so that confirm and
        // cancel act on the current row.
        if (deleteDialog == null) deleteDialog = new DeleteConfirmDialog(activity);
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (adapter != null) {
                    // On confirm, the row is removed from the adapter, the task is deleted
                    // locally, and a "del" batch is queued with the task's listing id in its order
                    // entry.
                    PlannedModel model = adapter.removeItem(position);
                    model.getDatas().size();
                    deleteTool.deleteTask(currentItem.getTid());
                    ArrayList<PlannedModel> models = new ArrayList<>();
                    models.add(currentItem);
                    submitBatch("del", models, "", "", currentItem.getModel().getListingId());
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    // On cancel, the row is kept and markNoCurrent leaves no row current in the
                    // swipe helper.
                    adapter.swipeHelper.markNoCurrent();
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onItemMove(PlannedModel currentItem, int position) {
        this.selectedModel = currentItem;
        this.datePosition = position;
        // The picker is created once and built with a PlannedTimeSelectListener that wraps this
        // fragment.
        if (dateTimePicker == null) {
            PlannedTimeSelectListener listener = new PlannedTimeSelectListener(this);
            dateTimePicker = new DatePickerView(getActivity(), listener);
        }
        dateTimePicker.setHint(getString(R.string.date_picker_set_date));
        dateTimePicker.resetView.setText(getString(R.string.date_picker_no_date));
        String belongDate = selectedModel.getModel().getBelongDate();
        // The picker opens on the task's current belongDate, parsed as a date only when the value
        // has no colon.
        dateTimePicker.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
        dateTimePicker.presenter.show();
    }

    @Override
    public void onItemSchedule(PlannedModel currentItem, int indexOfChild) {

    }

    @Override
    public void onItemMark(PlannedModel currentItem, int position) {

    }

    @Override
    public void onItemEditDate(PlannedModel currentItem, int indexOfChild) {

    }

    @Override
    public void onItemDelete(PlannedModel selectedModel, int indexOfChild) {
        // Opens the group list dialog on the row's current listing. GroupSelectListener receives
        // the fragment, the row and its index to act on the choice.
        if (listingDialog == null) listingDialog = new GroupListPresenter(activity);
        listingDialog.setSearchKeyword(selectedModel.getModel().getListingId());
        GroupSelectListener listener = new GroupSelectListener(this, selectedModel, indexOfChild);
        listingDialog.selectionListener = listener;
        listingDialog.show();
    }

    @Override
    public void onItemClick(PlannedModel currentItem, int position) {
        TaskListModel model = currentItem.getModel();
        // 将 TaskListModel 转换为 TodoEntity 对象
        TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(model);
        // 创建 Intent
        Intent intent = new Intent(getContext(), TaskDetailActivity.class);
        // 设置项目名称和清单ID
        GroupItem listingData = new GroupItem(model.getListingId(), model.getListingName(), model.getListingIcon(), 2, null, false);
        listingData.setParentItemName(model.getListingName());
        intent.putExtra("param_listing_data", listingData);
        // 通过 Intent 传递 TodoEntity 对象
        intent.putExtra("param_list_data", todoEntity);
        // needsReload is set even if the click is throttled below, so the next query emission is
        // filtered again.
        needsReload = true;
        if (AppUtils.isClickAllowed()) {
            // The position is recorded only when the editor actually starts, so onActivityResult
            // knows which adapter row to update.
            editPosition = position;  // 使用 item position
            startActivityForResult(intent, REQUEST_EDIT_TASK);
        }
    }

    @Override
    public void onLabelClick(LabelData labelData) {
        LabelListModel labelItem = new LabelListModel();
        labelItem.setLabelId(labelData.getLabelId());
        labelItem.setLabelName(labelData.getLabelName());
        labelItem.setLocation(labelData.getLocation());
        labelItem.setStructuredLocation(labelData.getStructuredLocation());
        app.presenter.AppUtils.startTaskList(activity, labelItem, 1);
    }

    @Override
    public void onGroupChecked(String title, boolean isFinish) {

    }

    @Override
    public void onAddClick() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are applied only when the editor returned RESULT_OK for REQUEST_EDIT_TASK with
        // data. The edited task, a recorded position and an adapter must also be present.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_EDIT_TASK && data != null) {
            String parentItemName = data.getStringExtra("result_listing_name");
            TodoEntity item = (TodoEntity) data.getSerializableExtra("result_edit_task");
            if (item != null && editPosition != -1 && adapter != null) {
                // The row is found by the position recorded at tap time, so it assumes the adapter
                // list has not shifted since then.
                PlannedModel currentItem = adapter.models.get(editPosition);

                // The edited fields are copied to both the row and the TaskListModel it wraps,
                // because the callbacks read some values from each.
                currentItem.setTaskName(item.getTodoTitle());
                currentItem.setListingId(item.getListingId());
                currentItem.setListName(parentItemName);
                currentItem.setChecked(item.getIsFinish() == 1);
                currentItem.setLocation(item.getLocation());
                currentItem.setStructuredLocation(item.getStructuredLocation());
                currentItem.setIsMark(item.getIsMark());
                currentItem.setIsSkipHoliday(item.getIsSkipHoliday());
                currentItem.setIsSkipWeekend(item.getIsSkipWeekend());
                currentItem.setRecurrenceRule(item.getRecurrenceRule());
                currentItem.setRecurrenceEndDate(item.getRecurrenceEndDate());

                TaskListModel model = currentItem.getModel();
                model.setIsMark(item.getIsMark());
                model.setIsFinish(item.getIsFinish());
                model.setTodoTitle(item.getTodoTitle());
                model.setRemark(item.getRemark());
                model.setParentId(item.getParentId());
                model.setLocation(item.getLocation());
                model.setListingName(parentItemName);
                model.setStructuredLocation(item.getStructuredLocation());
                model.setListingId(item.getListingId());
                model.setNoticeTime(item.getNoticeTime());
                model.setFiles(item.getFiles());
                model.setCreateTime(item.getCreateTime());
                model.setIsSkipHoliday(item.getIsSkipHoliday());
                model.setIsSkipWeekend(item.getIsSkipWeekend());
                model.setRecurrenceRule(item.getRecurrenceRule());
                model.setRecurrenceEndDate(item.getRecurrenceEndDate());
                String formattedTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
                // The model's update time is stamped with the current time, formatted with the
                // yyyy-MM-dd HH:mm pattern.
                model.setUpdateTime(formattedTime);
                // The repeat flag follows the rule: set when a rule is present, cleared when the
                // rule was removed in the editor.
                currentItem.setRepeatMomTask(!TextUtils.isEmpty(currentItem.getRecurrenceRule()));

                adapter.notifyItemChanged(editPosition);
                // 计算新的位置
                long timeInMillis = DateUtils.getInstance().parseMillis(item.getBelongDate(), "yyyy-MM-dd HH:mm");
                adapter.changeDate(timeInMillis, editPosition, null);
            }
        }
    }

    /**
     * Reuses the two parameter lists and creates one BatchTaskParams per model, carrying its uuid.
     * belong_date is added only when non-empty, and project_uuid only for a "move" action with a
     * non-empty project. A single OrderByParams for listingId with an empty order_by follows, and
     * both lists go to ActivityStack.submitBatchTasks. For example, the delete in onItemFinish
     * passes an empty date, so its one param carries only the uuid.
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
        OrderByParams listingOrder = new OrderByParams();
        listingOrder.uuid = listingId;
        listingOrder.order_by = "";
        orderByParams.add(listingOrder);
        ActivityStack.submitBatchTasks(action, batchParams, orderByParams);
    }

}
