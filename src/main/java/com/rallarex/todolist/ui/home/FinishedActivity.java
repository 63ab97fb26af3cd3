/*
 * Shows one of three task lists: marked tasks (type 0), finished tasks (type 1, the default) or
 * tasks with a phone notice (type 2), chosen by the "param_type" extra that launch writes.
 * initView2 reads that type, sets the title and which buttons are visible, creates the four DB
 * tools and observes the matching dbSelectTool LiveData with a FinishedActivityListObserver built
 * around this activity. Row gestures arrive through the FinishedAdapter.FinishedListener
 * callbacks. Each callback changes the adapter, the local database or both, and sendBatchRequest
 * forwards the change to ActivityStack.submitBatchTasks. Public fields such as selectedModel,
 * pendingPosition, clickedPosition, childTasks and finishedModels hold per-action state between
 * callbacks and the helper listeners and observers that are given this activity.
 */
package com.rallarex.todolist.ui.home;

import app.common.DatePickerView;
import app.common.HomeTitleHelper;
import app.presenter.AppUtils;
import app.presenter.TaskListPresenter;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.listener.FinishedCopyTaskRunnable;
import app.ui.listener.FinishedDateSelectListener;
import app.ui.listener.FinishedActivityListObserver;
import app.ui.listener.FinishedTaskObserver;
import app.ui.listener.FinishedTouchListener;
import app.ui.listener.FinishedVoiceInputListener;
import app.ui.listener.MoveToGroupListener;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.view.PullView;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.tencent.mmkv.MMKV;
import com.rallarex.todolist.R;

import app.helper.ActivityStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
* 已完成页面
* */
public class FinishedActivity extends RxBaseActivity<TaskListPresenter> implements PullView, HomeTitleLayout.OnHomeTitleClickListener, FinishedAdapter.FinishedListener {

    /**
     * Set by FinishedActivity_ViewBinding's constructor and cleared to null by its unbind, so
     * these views are usable only between those two calls.
     */
    @BindView(R.id.finished_title)
    public HomeTitleLayout finishedTitle;
    @BindView(R.id.finished_recycler)
    public RecyclerView finishedRecycler;
    @BindView(R.id.finished_new_task_iv)
    public ImageView finishedNewTaskIv;
    @BindView(R.id.cl_empty)
    public View emptyView;

    //语音UI
    @BindView(R.id.voice_input_view)
    public VoiceInputView voiceInputView;
    /**
     * Saved in initView2 so that onDestroy removes voiceInputView from the same Lifecycle it was
     * added to. onDestroy depends on initView2 having run first.
     */
    public Lifecycle lifecycle;

    /**
     * typeListing travels as "param_type". initView2 reads it with a default of 1, and a value
     * other than 0, 1 or 2 leaves the title unset and observes no list.
     */
    public static void launch(Context context, int typeListing) {
        Intent intent = new Intent(context, FinishedActivity.class);
        intent.putExtra("param_type", typeListing);
        context.startActivity(intent);
    }

    // 标记任务完成状态并刷新对应条目
    public static void markFinished(FinishedActivity activity, FinishedModel model, int position) {
        // Does nothing while the adapter is null. Otherwise it writes task type 1 into the model,
        // copies that value into whichever of the entity and the TaskListModel is present, and
        // then removes the row at position, which must still be the row that holds this model.
        if (activity.finishedAdapter != null) {
            model.setTaskType(1);
            TodoEntity entity = model.getEntity();
            TaskListModel taskListModel = model.getModel();
            if (entity != null) {
                entity.setIsFinish(model.getTaskType());
            }
            if (taskListModel != null) {
                taskListModel.setIsFinish(model.getTaskType());
            }
            activity.finishedAdapter.updateFinishState(model);
            activity.finishedAdapter.removeItem(position);
        }
    }

    /**
     * Every use in this class checks this for null before touching it.
     */
    public FinishedAdapter finishedAdapter;
    /**
     * Created empty in initView2 if it is still null. addListingIfAbsent appends listing header
     * rows to it.
     */
    public ArrayList<FinishedModel> finishedModels;
    public GroupListPresenter listingSelectDialog;
    /**
     * The row that onPullStart and onPullEnd remove after a successful move.
     */
    public int clickedPosition;
    public DBAddTool dbAddTool;

    public DbDeleteTool dbDeleteTool;
    public DBUpdateTool dbUpdateTool;
    public DBSelectTool dbSelectTool;
    public int type;
    /**
     * Set to true each time the page hands off to another screen: new task, multi-select or task
     * detail.
     */
    public boolean needRefresh = true;

    /**
     * Reused on every sendBatchRequest call. The same list instances go to
     * ActivityStack.submitBatchTasks and are cleared at the start of the next call.
     */
    public ArrayList<BatchTaskParams> bParams;
    public ArrayList<OrderByParams> oParams;

    public DatePickerView dateSelectDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finished;
    }

    public DeleteConfirmDialog deleteDialog;

    /**
     * Reached through the debounced click listener in FinishedActivity_ViewBinding and also gated
     * by isClickAllowed. It starts a new task with no preset data and mode 0.
     */
    @OnClick(R.id.finished_new_task_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finished_new_task_iv://新建任务
                needRefresh = true;
                if (app.util.AppUtils.isClickAllowed()) {
                    NewTaskDialogActivity.startNewTask(this, null, 0);
                }
                break;
        }
    }


    @Override
    public void onZeroIconClicked() {

    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onLeft2IconClicked(ImageView icon) {

    }

    /**
     * Saves the adapter's current inbox items with AppPrefs.saveSchemeData, then opens
     * MultiSelectActivity with a title that matches type, the source tag "finished" and mode 2.
     * With no items it shows a toast instead, but needRefresh is set either way.
     */
    @Override
    public void onRightClicked() {
        if (!app.util.AppUtils.isClickAllowed()) return;
        if (finishedAdapter != null) {
            needRefresh = true;
            ArrayList<InboxItemModel> models;
            models = finishedAdapter.getInboxItems();
            if (models.size() > 0) {
                AppPrefs.saveSchemeData(models);
                String title = "";
                if (type == 1) {
                    title = getString(R.string.finished_title);
                } else if (type == 0) {
                    title = getString(R.string.marked_title);
                } else if (type == 2) {
                    title = getString(R.string.phone_notice_title);
                }
                MultiSelectActivity.start(this, title, "finished", null, 2);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.select_at_least_one_task));
            }
        }
    }

    @Override
    public void onROneClicked() {
        AppUtils.startSearch(this);
    }

    @Override
    public void onActivityClicked() {

    }

    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(this);
    }


    /**
     * The status bar is made transparent, so the title gets a top margin equal to the status bar
     * height to sit below it. The DB tools must exist before the observe calls below, because the
     * queries come from dbSelectTool.
     */
    @Override
    public void initView2() {
        ImageView emptyImage = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView tips = emptyView.findViewById(butterknife.R.id.text);
        emptyImage.setImageResource(R.drawable.ic_empty_share);
        emptyImage.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        tips.setText("还没有内容哦");
        if (finishedModels == null) finishedModels = new ArrayList<>();
        setStatusBarColor(false, android.R.color.transparent);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) finishedTitle.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        finishedTitle.setLayoutParams(layoutParams);
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);
        type = getIntent().getIntExtra("param_type", 1);
        if (type == 0) {
            finishedTitle.setTitle(getString(R.string.marked_title));
            MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_star_bg", "");
            AppUtils.findAssetName(this, "bg", "pic5.png");
        } else if (type == 1) {
            finishedTitle.setTitle(getString(R.string.finished_title));
            MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_finished_bg", "");
            AppUtils.findAssetName(this, "bg", "pic4.png");
        } else if (type == 2) {
            finishedTitle.setTitle(getString(R.string.phone_notice_title));
            // The phone-notice list hides both the right title icon and the new-task button.
            finishedTitle.setVisibleRightIv(View.GONE);
            finishedNewTaskIv.setVisibility(View.GONE);
            MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_finished_bg", "");
            AppUtils.findAssetName(this, "bg", "pic4.png");
        }


        if (dbAddTool == null) dbAddTool = new DBAddTool(this);
        if (dbDeleteTool == null) dbDeleteTool = new DbDeleteTool(this);
        if (dbUpdateTool == null) dbUpdateTool = new DBUpdateTool(this);
        if (dbSelectTool == null) dbSelectTool = new DBSelectTool(this);
        finishedTitle.setOnHomeTitleClickListener(this);

        //语音
        voiceInputView.setOnCreateEventCallback(new FinishedVoiceInputListener(this));
        finishedNewTaskIv.setOnTouchListener(new FinishedTouchListener(this));

        // The observer is tied to this activity's lifecycle, so LiveData stops delivering list
        // updates to it once the activity is destroyed.
        if (type == 0) {

            dbSelectTool.getTaskListByMark().observe(this, new FinishedActivityListObserver(this));
        } else if (type == 1) {
            dbSelectTool.getTaskListByFinish().observe(this, new FinishedActivityListObserver(this));
        } else if (type == 2) {

            dbSelectTool.selectTaskListByPhoneNotice().observe(this, new FinishedActivityListObserver(this));
        }

    }


    /**
     * Undoes the addObserver call in initView2. It assumes lifecycle was set there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //语音
        lifecycle.removeObserver(voiceInputView);
    }

    /**
     * A non-empty list shows the recycler and hides the empty view, and an empty list does the
     * reverse. models must not be null.
     */
    public final void updateEmptyState(List<FinishedModel> models) {
        if (models.size() > 0) {
            finishedRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            finishedRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one BatchTaskParams per model, keyed by its task id. Each model gets a fresh label
     * list, attached only when tags is non-empty. belong_date is set only when non-empty, and
     * project_uuid only for "move". All of it is sent with a single OrderByParams holding uuid and
     * order_by. For example, a delete sends "del" with one model and null tags, which yields one
     * BatchTaskParams carrying only the task id, plus an OrderByParams whose uuid is the listing
     * id. operation must be non-null.
     */
    public final void sendBatchRequest(String operation, ArrayList<FinishedModel> models, ArrayList<TagModel> tags, String project_uuid, String belong_date, String order_by, String uuid) {
        if (bParams == null) {

            bParams = new ArrayList<>();
        }
        if (bParams.size() > 0) {
            bParams.clear();
        }

        if (oParams == null) {

            oParams = new ArrayList<>();
        }
        if (oParams.size() > 0) {
            oParams.clear();
        }
        ArrayList<OrderByParams> lables;

        for (FinishedModel fm : models) {
            BatchTaskParams params = new BatchTaskParams();
            params.uuid = fm.getTaskId();
            lables = new ArrayList<>();
            if (tags != null && tags.size() > 0) {

                for (TagModel model : tags) {
                    OrderByParams lable = new OrderByParams();
                    lable.uuid = model.gettId();
                    lables.add(lable);
                }
                params.labels = lables;
            }
            if (!TextUtils.isEmpty(belong_date)) params.belong_date = belong_date;
            if (operation.equals("move")) {
                if (!TextUtils.isEmpty(project_uuid)) params.project_uuid = project_uuid;
            }
            bParams.add(params);
        }

        OrderByParams orderParams = new OrderByParams();
        orderParams.uuid = uuid;
        orderParams.order_by = order_by;
        oParams.add(orderParams);
        ActivityStack.submitBatchTasks(operation, bParams, oParams);
    }


    @Override
    public void onItemClick(FinishedModel model, int position) {

        TaskListModel taskListModel = model.getModel();
        TodoEntity entity = CommonUtils.toTodoEntityFromTask(taskListModel);
        needRefresh = true;
        GroupItem item;
        Intent intent;
        intent = new Intent(this, TaskDetailActivity.class);
        item = new GroupItem(taskListModel.getListingId(), taskListModel.getListingName(), taskListModel.getListingIcon(), 2, null, false);
        item.setParentItemName(taskListModel.getListingName());
        intent.putExtra("param_listing_data", item);
        intent.putExtra("param_list_data", entity);
        intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(model.getRecurrenceRule()));
        if (app.util.AppUtils.isClickAllowed()) startActivityForResult(intent, 1);
    }

    @Override
    public void onLabelClick(LabelData labelData) {
        LabelListModel labelListModel = new LabelListModel();
        labelListModel.setLabelId(labelData.getLabelId());
        labelListModel.setLabelName(labelData.getLabelName());
        labelListModel.setLocation(labelData.getLocation());
        labelListModel.setStructuredLocation(labelData.getStructuredLocation());
        AppUtils.startTaskList(this,labelListModel,1);

    }

    @Override
    public void onDateClick(FinishedModel model, int position) {
        // Stored for FinishedDateSelectListener, which receives this activity and reads the picked task
        // from these fields.
        pendingPosition = position;
        selectedModel = model;
        // The picker and its listener are created once and reused on every later tap.
        if (dateSelectDialog == null) {
            dateSelectDialog = new DatePickerView(this, new FinishedDateSelectListener(this));
        }
        dateSelectDialog.setHint(getString(R.string.date_picker_set_date));
        dateSelectDialog.resetView.setText(getString(R.string.date_picker_no_date));
        String belongDate = model.getModel().getBelongDate();
        // A belongDate without ':' is date-only and is parsed with yyyy-MM-dd. A value containing
        // a time, or a null value, is parsed with yyyy-MM-dd HH:mm.
        dateSelectDialog.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
        dateSelectDialog.presenter.show();
    }

    /**
     * Acts only when the list is non-null and empty, and then switches to the empty view.
     */
    @Override
    public void onListChanged(List<FinishedModel> items) {
        if (items != null && items.size() == 0) {
            updateEmptyState(items);
        }
    }

    @Override
    public void showPullData(PullDatasModel displayModel) {

    }

    @Override
    public void onPullStart() {
        // Shows the same move-success toast as onPullEnd.
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        // Removes only the row at clickedPosition.
        if (finishedAdapter != null) finishedAdapter.removeItem(clickedPosition);
    }

    @Override
    public void onPullEnd() {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (finishedAdapter != null) finishedAdapter.removeItem(clickedPosition);
    }

    /**
     * Toggles the mark locally first, then sends an "update" batch for this one task with no
     * labels, no date and empty project, order and uuid values.
     */
    @Override
    public void onSwipeComplete(FinishedModel model, int position) {
        if (finishedAdapter != null) {
            finishedAdapter.toggleMark(model, position);
            ArrayList<FinishedModel> finishedModels = new ArrayList<>();
            finishedModels.add(model);
            sendBatchRequest("update",
                    finishedModels, null, "", null, "",
                    "");
        }
    }

    @Override
    public void onItemDelete(FinishedModel model, int position) {
        // The dialog is created once, but its listener is replaced on every call, so a confirm
        // acts on the latest model and position.
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this);
        }
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                // Removes the row, deletes the task from the local database, refreshes the empty
                // state from the adapter's remaining items and sends "del" with the task's listing
                // id as the order uuid.
                if (finishedAdapter != null) {
                    finishedAdapter.removeItem(position);
                    dbDeleteTool.deleteTask(model.getTaskId());
                    updateEmptyState(finishedAdapter.items);
                    ArrayList<FinishedModel> finishedModels = new ArrayList<>();
                    finishedModels.add(model);
                    sendBatchRequest("del",
                            finishedModels
                            , null, "", "", "",
                            model.getModel().getListingId());
                }
            }

            @Override
            public void onCancel() {
                // A cancel clears the adapter's current swipe state so the row returns to normal.
                if (finishedAdapter != null) finishedAdapter.swipeConfig.markNoCurrent();
            }
        });
        deleteDialog.show();
    }


    /**
     * belongDate must be non-null, because contains is called on it. The local type is the task's
     * recurrence-next type and hides the activity's type field within this method. The task's
     * child-task query is kept in childTasks and observed with every value computed here, plus an
     * empty children list for the observer to fill. Each tap registers a new observer.
     */
    @Override
    public void onCheckClick(FinishedModel model, int position) {
        ArrayList<FinishedModel> children = new ArrayList<>();
        String belongDate = model.getBelongDate();
        String rule = model.getRecurrenceRule();
        long belongDateParam = 0;
        //此处belongDate有可能不包含时間
        if (belongDate.contains(":")) {
            belongDateParam = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
        } else belongDateParam = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
        int type = model.getEntity().getRecurrence_next_type();
        String nowDate = DateUtils.getInstance().getNowDateTime();
        childTasks = dbSelectTool.getChildTaskListByTaskId(model.getTaskId());
        childTasks.observe(this, new FinishedTaskObserver(this, belongDateParam, rule, model, type, nowDate, position, children));
    }


    public FinishedModel selectedModel;


    @Override
    public void onItemMore(FinishedModel model, int position) {
        // Copying runs on the shared worker executor, off the main thread.
        ThreadPools.getInstance().workerExecutor.execute(new FinishedCopyTaskRunnable(this, model));
    }

    @Override
    public void onItemAction(FinishedModel model, int position) {
        // Created once with showAllRadio enabled. Each call sets the search keyword to the task's
        // current listing id and installs a new MoveToGroupListener bound to this model and
        // position.
        if (listingSelectDialog == null) {

            listingSelectDialog = new GroupListPresenter(this);
            listingSelectDialog.showAllRadio = true;
        }

        listingSelectDialog.setSearchKeyword(model.getModel().getListingId());
        listingSelectDialog.selectionListener = new MoveToGroupListener(this, model, position);
        listingSelectDialog.show();
    }

    public boolean shouldRefresh;
    public boolean hasLoaded = false;
    public int pendingPosition;
    public LiveData<List<TodoEntity>> childTasks;

    /**
     * Builds a FinishedModel from taskListModel with a fixed 0, null and false for the last three
     * constructor arguments. It copies the listing name, location, mark, skip flags, notice time
     * and recurrence fields, converts the task into an entity, appends the result to children and
     * sets that list as the models of model.
     */
    public final void addModelToList(FinishedModel model, ArrayList<FinishedModel> children, TaskListModel taskListModel) {

        FinishedModel parentModel = new FinishedModel(taskListModel.getTodoId()
                , taskListModel.getListingId()
                , taskListModel.getTodoTitle()
                , taskListModel.getIsFinish()
                , taskListModel.getBelongDate()
                , 0
                , null
                , false);
        parentModel.setListingName(taskListModel.getListingName());
        parentModel.setLocation(taskListModel.getLocation());

        parentModel.setStructuredLocation(taskListModel.getStructuredLocation());
        parentModel.setIsMark(taskListModel.getIsMark());
        parentModel.setModel(taskListModel);
        parentModel.setEntity(CommonUtils.toTodoEntityFromTask(taskListModel));

        parentModel.setNotice_time(taskListModel.getNoticeTime());
        List<LabelData> labels = taskListModel.getLabelList();
        if (labels != null) {
            taskListModel.setLabelList(labels);
        }
        parentModel.setIsSkipHoliday(taskListModel.getIsSkipHoliday());
        parentModel.setIsSkipWeekend(taskListModel.getIsSkipWeekend());
        parentModel.setRecurrenceRule(taskListModel.getRecurrenceRule());
        parentModel.setRecurrenceEndDate(taskListModel.getRecurrenceEndDate());
        children.add(parentModel);

        model.setModels(children);
    }

    /**
     * Builds a header row whose task id is "0", whose title is the listing name and whose date is
     * empty. It adds the row only when no existing item has the same listing id. For example, if
     * finishedModels holds rows of listings A and B, a task from A adds nothing and a task from C
     * appends a header for C. Every item's listing id must be non-null.
     */
    public final void addListingIfAbsent(TaskListModel model) {
        // 如果当前清单在列表中不存在，则添加到清单列表中
        FinishedModel parentModel = new FinishedModel("0"
                , model.getListingId()
                , model.getListingName()
                , model.getIsFinish()
                , "", 0, null, false);
        boolean hasFlag = false;
        for (FinishedModel item : finishedModels) {
            if (item.getListingId().equals(parentModel.getListingId())) {
                hasFlag = true;
                break;
            }
        }
        if (!hasFlag) {
            finishedModels.add(parentModel);
        }
    }

    /**
     * Builds the task-list presenter from a fresh AppComponentImpl whose module is the app-wide
     * component. requireNonNull throws if that component has not been set yet.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent component = AppComponentHolder.getComponent();
        Objects.requireNonNull(component);
        builder.appModule = component;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }
}
