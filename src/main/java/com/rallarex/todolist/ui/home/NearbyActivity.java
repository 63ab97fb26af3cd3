/*
 * Shows the user's tasks in a list once location permission is held, and routes each row action
 * from the adapter back into the local database and a batch sync request. On setup, initView2
 * prepares the views and either starts the runtime location request or first shows an explanatory
 * dialog. The grant callback object and the list observer fill the adapter from selectTool's
 * location query. Row callbacks (check, delete, swipe, move, copy, date) update the adapter and
 * then call submitBatchTasks. Several public fields are shared with listener objects that receive
 * this activity: adapter, errorPosition, selectedModel, selectedPosition and locationListener.
 */
package com.rallarex.todolist.ui.home;

import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.PermissionDialog;
import app.ui.dialog2.ThemedDialog;
import app.view.PullView;
import app.common.HomeTitleHelper;
import app.presenter.TaskListPresenter;
import app.location.LocationManager;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.ThreadPools;
import app.util.AppUtils;
import app.util.DateUtils;
import app.ui.listener.TaskListingMoveCallback;
import app.ui.listener.NearbyCopyTaskRunnable;
import app.ui.listener.NearbyListObserver;
import app.ui.listener.NearbyVoiceTouchListener;
import app.ui.listener.NearbyDatePickedListener;
import app.ui.listener.NearbyLocationObserver;
import app.ui.listener.NearbyPermissionCallback;
import app.ui.listener.NearbyRetryAction;
import app.ui.listener.NearbyVoiceInputListener;
import app.ui.listener.RecurringTaskObserver;
import com.baidu.location.BDAbstractLocationListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import app.helper.ActivityStack;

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

import com.google.gson.Gson;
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
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.rallarex.todolist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NearbyActivity extends RxBaseActivity<TaskListPresenter>
        implements PullView, HomeTitleLayout.OnHomeTitleClickListener, FinishedAdapter.FinishedListener {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.voice_input_view)
    public VoiceInputView voiceInputView;
    @BindView(R.id.title_nearby)
    public HomeTitleLayout titleNearby;
    @BindView(R.id.iv_near_new_task)
    public ImageView ivNewTask;
    @BindView(R.id.rv_nearby)
    public RecyclerView rvNearby;
    @BindView(R.id.v_no_net)
    public View vNoNet;
    /**
     * Non-null only once a location listener has been assigned; onStop uses it as the signal that
     * the listener must be unregistered and location stopped.
     */
    public BDAbstractLocationListener locationListener;
    public boolean hasLoaded = false;
    public int pageIndex = 0;
    public int pageSize = 0;
    public DbDeleteTool deleteTool;
    public DBAddTool addTool;
    public FinishedAdapter adapter;
    /**
     * Row index that onPullStart and onPullEnd remove from the adapter.
     */
    public int errorPosition;
    public ArrayList<FinishedModel> finishedList;
    /**
     * Set to true before leaving for another screen (multi-select, task detail, new task).
     */
    public boolean shouldReload = true;
    public Gson gson;
    public boolean isRefreshing;

    public DBUpdateTool updateTool;
    public ThemedDialog placeholderHelper;
    public DeleteConfirmDialog deleteDialog;
    public GroupListPresenter listPopup;
    public DBSelectTool selectTool;
    public DatePickerView bottomSheet;
    public int selectedPosition;
    public FinishedModel selectedModel;
    /**
     * Removed from adapter.items on delete when at most one distant item remains.
     */
    public FinishedModel footerModel;
    /**
     * Replaced on every onCheckClick; earlier LiveData instances keep their observers until this
     * activity's lifecycle ends.
     */
    public LiveData<List<TodoEntity>> childTasksLiveData;
    public double latitude;
    public double longitude;
    public LocationManager locationHelper;
    public Lifecycle lifecycle;
    public String selectedUuid;
    /**
     * batchParams and orderByParamsList are reused across submitBatchTasks calls and cleared at
     * the start of each one.
     */
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderByParamsList;
    @BindView(R.id.cl_empty)
    public View emptyView;

    @Override
    public void initView2() {
        setStatusBarColor(false, android.R.color.transparent);
        // The voice input view is added as a lifecycle observer here and removed in onDestroy; the
        // two calls must stay paired.
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);
        placeholderHelper = new ThemedDialog(this);
        // The empty-state view's image and text children get the share illustration, the cloud
        // background and the empty-content message.
        ImageView ivNoNet=emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView text=emptyView.findViewById(butterknife.R.id.text);
        ivNoNet.setImageResource(R.drawable.ic_empty_share);
        ivNoNet.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        text.setText("还没有内容哦");

        // Offsets the title by the status bar height so it sits below the transparent status bar
        // set above.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleNearby.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        titleNearby.setLayoutParams(params);
        titleNearby.setOnHomeTitleClickListener(this);
        voiceInputView.setOnCreateEventCallback(new NearbyVoiceInputListener(this));
        ivNewTask.setOnTouchListener(new NearbyVoiceTouchListener(this));
        this.gson = new Gson();
        finishedList=new ArrayList<>();
        addTool = new DBAddTool(this);
        selectTool = new DBSelectTool(this);
        deleteTool = new DbDeleteTool(this);
        updateTool = new DBUpdateTool(this);

        // Both permissions are already held: the runtime request runs directly, and its grant
        // callback continues. Otherwise PermissionDialog explains the need first, and
        // NearbyRetryAction runs when the user continues.
        if (AndPermission.hasPermissions(this, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            requestLocationPermission();
        } else {
            PermissionDialog permissionDialog = new PermissionDialog(this);
            permissionDialog.setHint("需要打开定位权限才能将附近事件展示。");
            permissionDialog.onContinue = new NearbyRetryAction(this);
            permissionDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby;
    }

    /**
     * Shows the same message as onPullEnd and removes the row at errorPosition. The list is left
     * alone while adapter is null.
     */
    @Override
    public void onPullStart() {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (adapter != null) {
            adapter.removeItem(errorPosition);
        }
    }

    /**
     * Identical to onPullStart; nothing is removed while adapter is null.
     */
    @Override
    public void onPullEnd() {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (adapter != null) {
            adapter.removeItem(errorPosition);
        }
    }

    @Override
    public void showPullData(PullDatasModel model) {

    }

    @Override
    public void onListChanged(List<FinishedModel> finishedList) {

    }

    @Override
    public void initPresenter() {
        // The component is built from the application-wide AppComponent. requireNonNull throws
        // NullPointerException if AppComponentHolder has none, before a presenter is assigned.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    @Override
    public void onLeftClicked() {
        finish();
    }


    @Override
    public void onLeft2IconClicked(ImageView view) {}

    @Override
    public void onROneClicked() {
        app.presenter.AppUtils.startSearch(this);
    }

    @Override
    public void onRightClicked() {
        // Debounced taps and a null adapter both do nothing.
        if (!AppUtils.isClickAllowed()) return;
        if (adapter != null) {
            shouldReload = true;
            ArrayList<InboxItemModel> checkedItems = adapter.getInboxItems();
            // The selected items are saved to preferences before MultiSelectActivity starts. An
            // empty selection is saved too, and only a toast follows.
            AppPrefs.saveSchemeData(checkedItems);
            if (checkedItems.size() > 0) {
                MultiSelectActivity.start(this, getString(R.string.nearby_title), "finished", null, 2);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.select_at_least_one_task));
            }
        }
    }

    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(this);
    }


    @Override
    public void onZeroIconClicked() {

    }

    @Override
    public void onActivityClicked() {

    }

    /**
     * The grant and denial callbacks must be registered on the request before start() is called,
     * or the result has no handler.
     */
    public final void requestLocationPermission() {
        RuntimeOption requestor = AndPermission.with(this).runtime();
        PermissionRequest permissionTask = requestor.permission(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        NearbyLocationObserver token = new NearbyLocationObserver(this);
        permissionTask.onGranted(token);
        NearbyPermissionCallback callback = new NearbyPermissionCallback(this);
        permissionTask.onDenied(callback);
        permissionTask.start();
    }

    @Override
    public void onLabelClick(LabelData data) {
        // Copies the label's id, name and both location fields into a new LabelListModel for the
        // task list screen.
        LabelListModel model = new LabelListModel();
        model.setLabelId(data.getLabelId());
        model.setLabelName(data.getLabelName());
        model.setLocation(data.getLocation());
        model.setStructuredLocation(data.getStructuredLocation());
        app.presenter.AppUtils.startTaskList(this, model, 1);
    }

    public final void loadTasksByLocation() {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed;
        // each call attaches another observer.
        selectTool.getTaskListByLocation().observe(this, new NearbyListObserver(this));
    }

    @Override
    public void onCheckClick(FinishedModel model, int position) {
        ArrayList<TodoEntity> list = new ArrayList<>();
        String belongDate = model.getBelongDate();
        String recurrenceRule = model.getRecurrenceRule();
        long timeStamp = 0;
        // A belongDate containing ':' carries a time and is parsed with minutes; otherwise it is
        // parsed as a date only.
        if (belongDate.contains(":")) {
            timeStamp = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
        } else {
            timeStamp = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
        }
        int recurrence_next_type = model.getEntity().getRecurrence_next_type();
        String nowDateTime = DateUtils.getInstance().getNowDateTime();
        childTasksLiveData = selectTool.getChildTaskListByTaskId(model.getTaskId());
        // The observer gets the parsed time, recurrence rule, next type, current time, row
        // position and an empty list to fill.
        childTasksLiveData.observe(this, new RecurringTaskObserver(this, timeStamp, recurrenceRule, model, recurrence_next_type, nowDateTime, position, list));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.removeObserver(voiceInputView);
    }

    @Override
    public void onStop() {
        if (locationListener != null) {
            // Throws if a listener was set while locationHelper is still null. The listener is
            // unregistered from the static client before location is stopped and super.onStop
            // runs.
            Objects.requireNonNull(locationHelper);
            LocationManager.locationClient.unRegisterLocationListener(locationListener);
            locationHelper.stopLocation();
        }
        super.onStop();
    }

    @Override
    public void onItemMore(FinishedModel model, int position) {
        // The copy work runs on the cached thread pool, off the main thread.
        ThreadPools.getInstance().cacheExecutor.execute(new NearbyCopyTaskRunnable(this, model));
    }

    @Override
    public void onItemAction(FinishedModel model, int position) {
        // The popup is created once and reused. Each call resets its keyword to this task's
        // listing id and installs a callback bound to the current model and row.
        if (listPopup == null) {
            listPopup = new GroupListPresenter(this);
            listPopup.showAllRadio = true;
        }
        listPopup.setSearchKeyword(model.getModel().getListingId());
        listPopup.selectionListener = new TaskListingMoveCallback(this, model, position);
        listPopup.show();
    }

    @Override
    public void onItemDelete(FinishedModel model, int position) {
        // The dialog is reused, but its listener is replaced on every call so a confirm acts on
        // the latest model and position.
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this);
        }
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (adapter != null) {
                    adapter.removeItem(position);
                    deleteTool.deleteTask(model.getTaskId());
                    if (adapter != null) {
                        int nearCount = 0;
                        int distantCount = 0;
                        // Counts are taken after the row is removed, so they describe the
                        // remaining items.
                        List<FinishedModel> items = (List<FinishedModel>) adapter.items;
                        // A null or empty list leaves both counts at zero, and the "del" batch
                        // below is still submitted.
                        if (items != null && items.size() != 0) {
                            // tasks within 1000 count as near, the rest as distant
                            for (FinishedModel finishedModel : items) {
                                if (finishedModel.getDistance() > 1000)
                                    distantCount++;
                                if (finishedModel.getDistance() <= 1000)
                                    nearCount++;
                            }
                        }
                        // When exactly one near item is counted, the count is lowered for the
                        // deleted task and the entry at index 0 is removed.
                        if (nearCount == 1) {
                            --nearCount;
                            items.remove(0);
                            adapter.notifyDataSetChanged();
                        }
                        // Also runs when no distant items remain. Example: one near and one
                        // distant item remain. Index 0 is removed and nearCount drops to 0. The
                        // footer is removed and distantCount drops to 0. The total is 0, so the
                        // list is hidden and the empty view shown.
                        if (distantCount <= 1 && items != null) {
                            --distantCount;
                            items.remove(footerModel);
                            adapter.notifyDataSetChanged();

                        }
                        rvNearby.setVisibility(nearCount + distantCount > 0 ? View.VISIBLE : View.GONE);
                        emptyView.setVisibility(nearCount + distantCount > 0 ? View.GONE : View.VISIBLE);

                    }
                    // The deleted task is sent as a one-item "del" batch with no project or date
                    // and the task's listing id.
                    ArrayList<FinishedModel> list = new ArrayList<>();
                    list.add(model);
                    submitBatchTasks("del", list, "", "", model.getModel().getListingId());
                }
            }

            @Override
            public void onCancel() {
                if (adapter != null) {
                    // Cancelling clears the adapter's current swipe through swipeConfig.
                    adapter.swipeConfig.markNoCurrent();
                }
            }
        });
        deleteDialog.show();
    }

    @Override
    public void onSwipeComplete(FinishedModel model, int position) {
        if (adapter != null) {
            adapter.toggleMark(model, position);
            ArrayList<FinishedModel> list = new ArrayList<>();
            list.add(model);
            // A null belongDate passes TextUtils.isEmpty, so no belong_date is set on the update.
            // The listing id is empty.
            submitBatchTasks("update", list, "", null, "");
        }
    }

    @Override
    public void onDateClick(FinishedModel model, int position) {
        // Stored so NearbyDatePickedListener can read back which task and row the picked date belongs
        // to.
        selectedModel = model;
        selectedPosition = position;
        // Created once with NearbyDatePickedListener and reused for later rows.
        if (bottomSheet == null) {
            bottomSheet = new DatePickerView(this, new NearbyDatePickedListener(this));
        }
        bottomSheet.setHint(getString(R.string.date_picker_set_date));
        bottomSheet.resetView.setText(getString(R.string.date_picker_no_date));
        // The task's belongDate is parsed as "yyyy-MM-dd" when it has no time part, otherwise as
        // "yyyy-MM-dd HH:mm".
        String belongDate = model.getModel().getBelongDate();
        // A null belongDate falls through to the pattern with time.
        String pattern = belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        bottomSheet.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, pattern));
        bottomSheet.presenter.show();
    }

    /**
     * Builds one BatchTaskParams per item and a single OrderByParams for listingId, then hands
     * both reused lists to ActivityStack. belong_date is set only for a non-empty belongDate, and
     * project_uuid only for "move" with a non-empty projectUuid. Example: ("del", [task], "", "",
     * L) gives one param holding only the uuid, plus one order entry with uuid L and an empty
     * order_by. An empty items list still submits that order entry.
     */
    public final void submitBatchTasks(String type, ArrayList<FinishedModel> items, String projectUuid, String belongDate, String listingId) {
        if (batchParams == null) batchParams = new ArrayList<>();
        if (batchParams.size() > 0) batchParams.clear();
        if (orderByParamsList == null) orderByParamsList = new ArrayList<>();
        if (orderByParamsList.size() > 0) orderByParamsList.clear();
        for (FinishedModel item : items) {
            BatchTaskParams batchTaskParams = new BatchTaskParams();
            batchTaskParams.uuid = item.getTaskId();
            if (!TextUtils.isEmpty(belongDate)) {
                batchTaskParams.belong_date = belongDate;
            }
            if (type.equals("move") && !TextUtils.isEmpty(projectUuid)) {
                batchTaskParams.project_uuid = projectUuid;
            }
            batchParams.add(batchTaskParams);
        }
        OrderByParams orderByParams = new OrderByParams();
        orderByParams.uuid = listingId;
        orderByParams.order_by = "";
        orderByParamsList.add(orderByParams);
        ActivityStack.submitBatchTasks(type, batchParams, orderByParamsList);
    }

    @Override
    public void onItemClick(FinishedModel model, int position) {
        TaskListModel entity = model.getModel();
        TodoEntity todoEntity = CommonUtils.toTodoEntityFromTask(entity);
        shouldReload = true;
        Intent intent = new Intent(this, TaskDetailActivity.class);
        GroupItem listingData = new GroupItem(entity.getListingId(), entity.getListingName(), entity.getListingIcon(), 2, null, false);
        listingData.setParentItemName(entity.getListingName());
        intent.putExtra("param_listing_data", listingData);
        intent.putExtra("param_list_data", todoEntity);
        intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(model.getRecurrenceRule()));
        // shouldReload is already set even when the debounce suppresses the start.
        if (AppUtils.isClickAllowed())
            startActivityForResult(intent, 1);
    }

    /**
     * Marks the row finished by setting taskType to 1 and copying that into whichever of the
     * entity and list model exist. It then updates the adapter's finish state before removing the
     * row. It does nothing when the adapter is null.
     */
    public static void markItemFinished(NearbyActivity context, FinishedModel model, int position) {
        if (context.adapter != null) {
            model.setTaskType(1);
            TodoEntity entity = model.getEntity();
            TaskListModel taskListModel = model.getModel();
            if (entity != null) {
                entity.setIsFinish(model.getTaskType());
            }
            if (taskListModel != null) {
                taskListModel.setIsFinish(model.getTaskType());
            }
            context.adapter.updateFinishState(model);
            context.adapter.removeItem(position);
        }
    }
}
