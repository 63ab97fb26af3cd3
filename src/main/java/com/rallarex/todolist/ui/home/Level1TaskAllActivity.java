/*
 * Shows the tasks under one level-one label and lets the user sort them, multi-select them, edit
 * or delete the label, toggle whether it shows on the home page, and add tasks by tap or voice.
 * The launching intent carries the label and an optional label list. Whether that list is present
 * decides which add buttons are visible and which database query feeds the screen, through
 * LiveData observers that receive this activity. Sort and home-page choices are written both to
 * the label model and to the database through the DB tools. Batch operations are built into
 * request parameter lists and handed to ActivityStack.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.common.DatePickerView;
import app.common.HomeTitleHelper;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.LabelDeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.popup.MenuPopup;
import app.presenter.AppUtils;
import app.presenter.TaskListPresenter;
import app.ui.listener.FinishedListObserver;
import app.ui.listener.LabelListObserver;
import app.ui.listener.LabelTaskListObserver;
import app.ui.listener.Level1VoiceTouchListener;
import app.ui.listener.FinishedDateComparator;
import app.ui.listener.TaskNameComparator;
import app.ui.listener.VoiceInputLevel1Listener;
import app.ui.listener.Level1NewTaskVoiceTouchListener;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.PullView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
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
import com.rallarex.todolist.ui.home.adapter.Level1TaskAllAdapter;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.rallarex.todolist.R;

import app.helper.ActivityStack;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the move callback target (PullView), the title bar listener, the sort popup listener
 * and the adapter's task action listener, with TaskListPresenter built in initPresenter.
 */
public class Level1TaskAllActivity extends RxBaseActivity<TaskListPresenter> implements PullView, HomeTitleLayout.OnHomeTitleClickListener, MenuPopup.OperationListener, Level1TaskAllAdapter.TaskActionListener {
    public static final int ZERO = 0x0;

    @BindView(R.id.finished_title)
    public HomeTitleLayout finishedTitle;
    @BindView(R.id.finished_recycler)
    public RecyclerView finishedRecycler;
    @BindView(R.id.finished_new_task_iv)
    public ImageView finishedNewTaskIv;
    @BindView(R.id.label_img_addlabel)
    public ImageView mImgAddLabel;
    @BindView(R.id.label_img_addtodo)
    public ImageView mImgAddTodo;

    @BindView(R.id.voice_input_view)
    public VoiceInputView voiceInputView;
    @BindView(R.id.cl_empty)
    public View emptyView;

    public int sortIndex;
    /**
     * Read from the "param_type" extra in initView2, defaulting to 1 when the extra is absent.
     */
    public int paramType;
    public DatePickerView bindingHelper;
    public LiveData<List<TodoEntity>> todoLiveData;

    public DBUpdateTool dbUpdateTool;
    public GroupListPresenter pageTool;
    public FinishedModel finishedModel;
    /**
     * Read by popup option 0 to build the multi-select list; it must be non-null by then, because
     * the loop dereferences it without a check.
     */
    public List<TaskListModel> taskModels;

    public Lifecycle lifecycle;
    /**
     * Rows of the list; onActivityResult scans it for rows whose task id is "0" to rename them
     * when the label name changes.
     */
    public ArrayList<FinishedModel> finishedModels;
    public Level1TaskAllAdapter adapter;

    public DBSelectTool dbSelectTool;
    public DeleteConfirmDialog popupHelper;
    public LabelDeleteConfirmDialog deleteLabelDialog;
    /**
     * Starts true and is set to true again before sorting, multi-select, adding a task or opening
     * a task detail.
     */
    public boolean needsRefresh = true;
    /**
     * Index of the row that onPullStart and onPullEnd remove from the adapter.
     */
    public int itemPosition;

    /**
     * Created on the first right-title click, so popup options 1 and 2, which only arrive from it,
     * find it non-null.
     */
    public MenuPopup sortPopup;

    public LabelListModel labelModel;
    /**
     * Optional list from the "labelList" extra; null and non-null select the two display and query
     * modes in initView2.
     */
    public List<LabelListModel> labelList;
    public DBAddTool dbAddTool;
    public DbDeleteTool dbDeleteTool;

    public ArrayList<TodoLabelEntity> labelEntities;
    public boolean hasPendingUpdate;
    public Gson gson;

    /**
     * Reused buffers that prepareBatch clears on each call, so an earlier batch is never sent
     * again.
     */
    public ArrayList<OrderByParams> orderByParams;
    public ArrayList<BatchTaskParams> batchTaskParams;

    /**
     * Passes the label as "level1Label" and the list as "labelList"; the list is cast to
     * Serializable, so it must be a serializable implementation such as ArrayList, and null puts
     * the screen in its no-list mode.
     */
    public static void startFragment(Context context, List<LabelListModel> list, LabelListModel modelData) {
        Intent intent = new Intent(context, Level1TaskAllActivity.class);
        intent.putExtra("level1Label", modelData);
        intent.putExtra("labelList", (Serializable) list);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_level1_task_list;
    }


    @Override
    public void showPullData(PullDatasModel datas) {

    }

    /**
     * Shows the move-success toast, then drops the row at itemPosition; with no adapter only the
     * toast appears.
     */
    @Override
    public void onPullStart() {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (adapter != null) {
            adapter.removeAt(itemPosition);
        }
    }

    @Override
    public void onPullEnd() {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (adapter != null) {
            adapter.removeAt(itemPosition);
        }
    }

    @Override
    public void initView2() {
        // Keeps an existing list if one was already set, so rows added earlier are not lost.
        if (finishedModels == null) {
            finishedModels = new ArrayList<>();
        }
        gson = new Gson();
        // The voice view follows this lifecycle; onDestroy removes it again.
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);

        // The label is required: it is dereferenced below with no null check, so a launch without
        // "level1Label" fails here.
        labelModel = (LabelListModel) getIntent().getSerializableExtra("level1Label");

        labelList = (List<LabelListModel>) getIntent().getSerializableExtra("labelList");
        if (labelList == null) {
            finishedNewTaskIv.setVisibility(View.GONE);
            mImgAddLabel.setVisibility(View.VISIBLE);
            mImgAddTodo.setVisibility(View.VISIBLE);
        } else {
            finishedNewTaskIv.setVisibility(View.VISIBLE);
            mImgAddLabel.setVisibility(View.GONE);
            mImgAddTodo.setVisibility(View.GONE);
            // Drops the last entry and puts the current label first, e.g. [A, B, C] with current X
            // becomes [X, A, B]; a list of one entry is left as it is.
            if (labelList.size() > 1) {
                labelList.remove(labelList.size() - 1);
                labelList.add(0, labelModel);
            }
            emptyView.setVisibility(View.GONE);
        }

        // Only 0 and 1 set the icon state; any other value leaves the icon as laid out.
        int isFirstPage = labelModel.getIsFirstPage();
        if (isFirstPage == 0) {
            finishedTitle.setLeft2SrcSelected(false);
        } else if (isFirstPage == 1) {
            finishedTitle.setLeft2SrcSelected(true);
        }

        // Home show type 1 hides the home-page toggle icon altogether.
        if (AppPrefs.getHomeShowType() == 1) {
            finishedTitle.setVisibleLeft2Iv(View.GONE);
        }

        finishedTitle.setTitle(labelModel.getLabelName());
        // Top margin equal to the status bar height places the title below it; the cast needs the
        // title's parent to supply margin layout params.
        ViewGroup.MarginLayoutParams prams = (ViewGroup.MarginLayoutParams) finishedTitle.getLayoutParams();
        prams.setMargins(0, getStatusBarHeight(), 0, 0);
        finishedTitle.setLayoutParams(prams);

        paramType = getIntent().getIntExtra("param_type", 1);
        // Each DB tool is created once and reused if already set.
        if (dbAddTool == null) {
            dbAddTool = new DBAddTool(this);
        }
        if (dbDeleteTool == null) {
            dbDeleteTool = new DbDeleteTool(this);
        }
        if (dbUpdateTool == null) {
            dbUpdateTool = new DBUpdateTool(this);
        }
        if (dbSelectTool == null) {
            dbSelectTool = new DBSelectTool(this);
        }
        finishedTitle.setOnHomeTitleClickListener(this);

        finishedNewTaskIv.setOnTouchListener(new Level1NewTaskVoiceTouchListener(this));
        mImgAddTodo.setOnTouchListener(new Level1VoiceTouchListener(this));
        voiceInputView.setOnCreateEventCallback(new VoiceInputLevel1Listener(this));

        // Fills the shared empty-state layout with this screen's image and text.
        ImageView imageView = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView textView = emptyView.findViewById(butterknife.R.id.text);
        imageView.setImageResource(R.drawable.ic_empty_share);
        imageView.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        textView.setText("还没有内容哦");
        // Without a list two queries run, one for tasks under only this level-one label and one
        // for all level-two labels under it; with a list, one query for the label's tasks.
        // Observers are bound to this activity's lifecycle.
        if (labelList == null) {
            dbSelectTool.getTaskListByOnlyLevel1Label(labelModel.getLabelId()).observe(this, new FinishedListObserver(this));
            dbSelectTool.getLevel2LabelListAll(labelModel.getLabelId()).observe(this, new LabelListObserver(this));
        } else {
            dbSelectTool.getTaskListByLevel1Label(labelModel.getLabelId()).observe(this, new LabelTaskListObserver(this));
        }
    }

    @Override
    public void initPresenter() {
        // requireNonNull throws if the holder has no component yet, so the app component must
        // exist before this screen starts.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent component = AppComponentHolder.getComponent();
        Objects.requireNonNull(component);
        builder.appModule = component;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    @Override
    public void onActivityClicked() {

    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onROneClicked() {
        AppUtils.startSearch(this);
    }

    @Override
    public void onRightClicked() {
        // isClickAllowed debounces fast repeated taps.
        if (!app.util.AppUtils.isClickAllowed()) {
            return;
        }
        if (sortPopup == null) {
            sortPopup = new MenuPopup(this);
            sortPopup.setOnOperationListener(this);
        }
        // A second tap while the popup is open closes it instead of reopening it.
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
            return;
        }
        sortPopup.showItems(6);
        // Marks the label's current sort type as selected.
        sortPopup.setSelectedIndex(labelModel.getOrder_type());
        sortPopup.showAt(finishedTitle);
    }


    @Override
    public void onZeroIconClicked() {

    }

    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(this);
    }

    /**
     * Flips isFirstPage between 0 and 1, e.g. 0 becomes 1, shows a toast, selects the icon and
     * stores 1. Any other value stays unchanged, yet it is still written back and the icon is
     * deselected.
     */
    @Override
    public void onLeft2IconClicked(ImageView iconView) {
        if (!app.util.AppUtils.isClickAllowed()) {
            return;
        }
        int isFirstPage = labelModel.getIsFirstPage();
        if (isFirstPage == 0) {
            isFirstPage = 1;
            CommonUtils.showCenteredToast("已显示在首页");
        } else if (isFirstPage == 1) {
            isFirstPage = 0;
            CommonUtils.showCenteredToast("已取消显示在首页");
        }
        iconView.setSelected(isFirstPage == 1 ? true : false);
        labelModel.setIsFirstPage(isFirstPage);

        dbUpdateTool.updateLabelIsShowHome(labelModel.getLabelId(), isFirstPage);
    }

    /**
     * Options 0 (multi-select), 1 and 2 (sort types), 3 (edit label) and 4 (delete label); other
     * positions do nothing.
     */
    @Override
    public void onOperationSelected(int position) {
        switch (position) {
            case 0:
                if (adapter != null) {
                    needsRefresh = true;
                    ArrayList<InboxItemModel> modelData = new ArrayList<>();
                    // Each task becomes an InboxItemModel carrying its entity and model; the list
                    // is saved in prefs for MultiSelectActivity to read.
                    for (TaskListModel datum : taskModels) {

                        InboxItemModel model = new InboxItemModel(datum.getTodoId(), false, datum.getIsFinish(),
                                datum.getTodoTitle(), datum.getBelongDate(), "", null, 0);
                        TodoEntity entity = CommonUtils.toTodoEntityFromTask(datum);
                        model.setListingName(datum.getListingName());
                        model.setEntity(entity);
                        model.setModel(datum);
                        modelData.add(model);
                    }


                    if (app.util.AppUtils.isClickAllowed()) {
                        // With no tasks, a toast is shown and the selection screen is not opened.
                        if (modelData.size() > 0) {
                            AppPrefs.saveSchemeData(modelData);
                            MultiSelectActivity.start(this, labelModel.getLabelName(), "finished", null, 2);
                        } else {
                            CommonUtils.showCenteredToast(getString(R.string.select_at_least_one_task));
                        }

                    }
                }
                break;
            case 1:
                // The sort type is stored in the model, the popup and the database. Nothing is
                // re-sorted in this method; addTaskToGroup reads order_type when rows are next
                // added.
                labelModel.setOrder_type(1);
                sortPopup.setSelectedIndex(1);
                needsRefresh = true;
                dbUpdateTool.updateLabelOrderType(labelModel.getLabelId(), 1);
                break;
            case 2:
                labelModel.setOrder_type(2);
                sortPopup.setSelectedIndex(2);
                needsRefresh = true;
                dbUpdateTool.updateLabelOrderType(labelModel.getLabelId(), 2);
                break;
            case 3:
                Intent intent = new Intent(this, NewLabelActivity.class);
                intent.putExtra("param_label_info", labelModel);
                intent.putExtra("param_edit_label", true);
                // Request 123 is answered in onActivityResult with result code 657.
                startActivityForResult(intent, 123);
                break;
            case 4:
                // The dialog is built once and reused; confirming deletes the label by id and
                // closes this screen.
                if (deleteLabelDialog == null) {
                    deleteLabelDialog = new LabelDeleteConfirmDialog(this);
                    deleteLabelDialog.name = "标签";
                    deleteLabelDialog.setOnDeleteListener(new LabelDeleteConfirmDialog.OnDeleteListener() {
                        @Override
                        public void onConfirm() {
                            dbDeleteTool.deleteLabel(labelModel.getLabelId());
                            finish();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                deleteLabelDialog.show();
                break;
        }
    }

    //将任务转换为列表条目加入分组，并按标签的排序方式重新排序
    public final void addTaskToGroup(FinishedModel group, ArrayList<FinishedModel> list, TaskListModel task) {
        // Copies the task's display, location, mark, reminder and recurrence fields into a new
        // row. The whole list is sorted after each add, and an order_type other than 1 or 2 keeps
        // insertion order.
        FinishedModel item = new FinishedModel(task.getTodoId(), task.getListingId(), task.getTodoTitle(),
                task.getIsFinish(), task.getBelongDate(), 0, null, false);
        item.setListingName(task.getListingName());
        item.setLocation(task.getLocation());
        item.setStructuredLocation(task.getStructuredLocation());
        item.setIsMark(task.getIsMark());
        item.setModel(task);
        item.setEntity(CommonUtils.toTodoEntityFromTask(task));
        item.setNotice_time(task.getNoticeTime());
        List<LabelData> labels = task.getLabelList();
        // A null label list leaves the row's own default in place.
        if (labels != null) {
            item.setLabelList(labels);
        }
        item.setIsSkipHoliday(task.getIsSkipHoliday());
        item.setIsSkipWeekend(task.getIsSkipWeekend());
        item.setRecurrenceRule(task.getRecurrenceRule());
        item.setRecurrenceEndDate(task.getRecurrenceEndDate());
        list.add(item);
        if (labelModel.getOrder_type() == 1) {
            Collections.sort(list, FinishedDateComparator.instance);
        } else if (labelModel.getOrder_type() == 2) {
            Collections.sort(list, TaskNameComparator.instance);
        }
        // The group receives the same list instance, not a copy.
        group.setModels(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit-label result is handled, and data must then be non-null.
        if (requestCode == 123 && resultCode == 657) {
            String oldName = labelModel.getLabelName();
            labelModel = (LabelListModel) data.getSerializableExtra("param_label_info");
            String name = labelModel.getLabelName();
            finishedTitle.setTitle(labelModel.getLabelName());

            if (!TextUtils.equals(oldName, labelModel.getLabelName())) {
                //标签名有修改时，同步替换列表中对应条目的名称
                for (int i = 0; i < finishedModels.size(); i++) {
                    // Rows with task id "0" carry the label name in their text, and every
                    // occurrence is replaced, e.g. old "Work", new "Job": "Work items" becomes
                    // "Job items". The adapter must exist whenever such rows are present.
                    if (TextUtils.equals(finishedModels.get(i).getTaskId(), "0")) {
                        String replace = finishedModels.get(i).getTaskName().replace(oldName, name);
                        finishedModels.get(i).setTaskName(replace);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open sort popup.
        if (sortPopup != null) {
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
                return;
            }
        }
        super.onBackPressed();
    }

    @OnClick({R.id.finished_new_task_iv, R.id.label_img_addlabel, R.id.label_img_addtodo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finished_new_task_iv:
            case R.id.label_img_addtodo:
                // Both new-task buttons open the new-task dialog with the inbox group and this
                // label, after a 45 ms vibration.
                needsRefresh = true;
                if (app.util.AppUtils.isClickAllowed()) {
                    CommonUtils.vibrate(this, 45L);
                    NewTaskDialogActivity.startNewTaskWithLabel(this,
                            new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox_name), "", 2, null, true),
                            labelModel, 0L, "", 2);
                }
                break;
            case R.id.label_img_addlabel:
                CommonUtils.vibrate(this, 45L);
                // Passes this label's id as "labelPid" to the label editor.
                Intent intent = new Intent(this, NewLabelActivity.class);
                intent.putExtra("labelPid", labelModel.getLabelId());
                startActivity(intent);
                break;
        }
    }


    /**
     * An empty list hides the recycler and shows the empty view; otherwise the reverse.
     */
    public final void updateEmptyView(ArrayList<FinishedModel> list) {
        finishedRecycler.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver call in initView2.
        lifecycle.removeObserver(voiceInputView);
    }

    /**
     * Builds one BatchTaskParams per task. Two tasks, one tag, operator "move" and project "p"
     * give two entries, each with that tag and project "p". operator must be non-null, as equals
     * is called on it.
     */
    public final void prepareBatch(String operator, ArrayList<FinishedModel> batchTaskList, ArrayList<TagModel> tags,
                              String project_uuid, String belong_date, String order_by, String priority_uuid) {
        if (batchTaskParams == null) {
            batchTaskParams = new ArrayList<>();
        }
        if (batchTaskParams.size() > 0) {
            batchTaskParams.clear();
        }
        if (orderByParams == null) {
            orderByParams = new ArrayList<>();
        }
        if (orderByParams.size() > 0) {
            orderByParams.clear();
        }
        for (FinishedModel task : batchTaskList) {
            BatchTaskParams taskParams = new BatchTaskParams();
            taskParams.uuid = task.getTaskId();
            ArrayList<OrderByParams> labels = new ArrayList<>();
            // Each task gets its own label list built from the same tags; a null or empty tag list
            // leaves labels unset.
            if (tags != null && tags.size() > 0) {
                for (TagModel tag : tags) {
                    OrderByParams label = new OrderByParams();
                    label.uuid = tag.gettId();
                    labels.add(label);
                }
                taskParams.labels = labels;
            }
            if (!TextUtils.isEmpty(belong_date)) {
                taskParams.belong_date = belong_date;
            }

            // project_uuid is sent only for the "move" operator.
            if (operator.equals("move")) {
                if (!TextUtils.isEmpty(project_uuid)) {
                    taskParams.project_uuid = project_uuid;
                }
            }

            batchTaskParams.add(taskParams);
        }
        // This local shadows the field, and the field is reached through this; one ordering entry
        // is sent per batch.
        OrderByParams orderByParams = new OrderByParams();
        orderByParams.uuid = priority_uuid;
        orderByParams.order_by = order_by;
        this.orderByParams.add(orderByParams);

        ActivityStack.submitBatchTasks(operator, batchTaskParams, this.orderByParams);
    }

    public void openTaskDetail(FinishedModel task, int position) {
        // A row with id "-3" opens the label's own task list instead of a task detail.
        if (task.getTaskId().equals("-3")) {
            AppUtils.startTaskList(this, task.getLabelListModel(), 1);
        } else {
            TaskListModel model = task.getModel();
            TodoEntity entity = CommonUtils.toTodoEntityFromTask(model);

            // needsRefresh is set even when AppUtils.isClickAllowed then blocks the launch.
            needsRefresh = true;
            // Sends the task's listing as a group item together with its entity; request code 1.
            Intent intent = new Intent(this, TaskDetailActivity.class);
            GroupItem item = new GroupItem(model.getListingId(), model.getListingName(), model.getListingIcon(), 2, null, false);
            item.setParentItemName(model.getListingName());
            intent.putExtra("param_listing_data", item);
            intent.putExtra("param_list_data", (Serializable) entity);
            if (app.util.AppUtils.isClickAllowed()) {
                startActivityForResult(intent, 1);
            }
        }

    }

    /**
     * Sets the task type to 1, mirrors it into the entity and model when present, saves it through
     * the adapter and removes the row. Without an adapter the task is left untouched.
     */
    public static void markItemFinished(Level1TaskAllActivity activity, FinishedModel task, int position) {
        if (activity.adapter != null) {
            task.setTaskType(1);
            TodoEntity entity = task.getEntity();
            TaskListModel model = task.getModel();
            if (entity != null) {
                entity.setIsFinish(task.getTaskType());
            }
            if (model != null) {
                model.setIsFinish(task.getTaskType());
            }

            activity.adapter.saveTaskFinish(task);
            activity.adapter.removeAt(position);
        }
    }

}
