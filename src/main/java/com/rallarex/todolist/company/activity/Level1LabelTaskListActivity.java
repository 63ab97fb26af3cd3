/*
 * Shows the tasks of one company label, loaded from the server and grouped under header rows, and
 * lets the user add tasks or child labels, re-sort, edit or delete the label. initView2 reads the
 * label and a permission level from the launching Intent, decides which add buttons show, wires
 * listeners and asks the presenter to load the label. The presenter answers through
 * showLabelDetail, which rebuilds finishedModels and creates or refreshes taskAdapter. The chosen
 * sort order is stored per label uuid in AppPrefs and applied while task rows are built. onResume
 * and the refresh callbacks reload the same label, so the list is rebuilt after each return to
 * this screen.
 */
package com.rallarex.todolist.company.activity;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.common.HomeTitleHelper;
import app.company.listener.FinishedByBelongDateComparator;
import app.company.listener.FinishedByTaskNameComparator;
import app.company.listener.Level1VoiceTouchHandler;
import app.company.listener.Level1VoiceTouchListener;
import app.company.listener.VoiceLabelInputCallback;
import app.company.presenter.LoadingCallback;
import app.company.presenter.TaskPresenter;
import app.company.view.PullDataView;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.LabelDeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.popup.MenuPopup;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.adapter.CompanyLevel1TaskAllAdapter;
import com.rallarex.todolist.db.entity.TodoLabelEntity;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.model.company.CompanyLevel1LabelModel;
import com.rallarex.todolist.params.UploadLabelParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.FinishedModel;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.rallarex.todolist.widget.decoration.FinishedItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Serves as its own presenter view (PullDataView), title-bar click listener, menu-popup listener
 * and adapter action listener, so results and clicks from all of these land in the methods below.
 */
public class Level1LabelTaskListActivity extends RxBaseActivity<TaskPresenter> implements PullDataView, HomeTitleLayout.OnHomeTitleClickListener, MenuPopup.OperationListener, CompanyLevel1TaskAllAdapter.OnTaskActionListener {

    public static final int defaultIndex = 0;

    @BindView(R.id.finished_title)
    public HomeTitleLayout finishedTitle;
    @BindView(R.id.finished_recycler)
    public RecyclerView finishedRecycler;
    @BindView(R.id.finished_new_task_iv)
    public ImageView finishedNewTaskIv;
    @BindView(R.id.voice_Input_view)
    public VoiceInputView voiceInputView;

    /**
     * Set in initView2 when the label reports no child labels; it decides which add buttons show
     * and how showLabelDetail lays out second-level labels.
     */
    public boolean isLeafLabel = false;

    @BindView(R.id.img_add_lable)
    public ImageView mImgAddLabel;
    @BindView(R.id.img_add_todo)
    public ImageView mImgAddTodo;
    public ArrayList<TodoLabelEntity> labelEntities;
    public GroupItem currentGroup;
    public GroupListPresenter moveToDialog;
    public DeleteConfirmDialog pendingDialog;

    /**
     * Rows handed to the adapter and the item decoration; they are cleared and refilled in place
     * rather than replaced, so both keep seeing the current rows.
     */
    public ArrayList<FinishedModel> finishedModels;
    /**
     * -1 means no row is pending; onQrCodeShared removes a row only when this holds a real index.
     */
    public int pendingPosition = -1;
    public Lifecycle lifecycle;
    @BindView(R.id.empty_view)
    public View emptyView;
    /**
     * Comes from the "param_label_info" extra and is replaced by the server copy in
     * showLabelDetail; its uuid keys every load and the stored sort order.
     */
    public CompanyLabelModel currentLabel;
    public DBAddTool addTool;
    public DbDeleteTool deleteTool;
    public DBUpdateTool updateTool;
    public DBSelectTool selectTool;
    /**
     * Starts as true, so onItemClick opens CompanyTaskDetailActivity unless this is changed.
     */
    public boolean isCompanyDetail = true;
    public MenuPopup operationPopup;
    /**
     * Adapter index whose mark flag onMarked toggles.
     */
    public int clickedPosition;
    public LabelDeleteConfirmDialog deleteLabelDialog;
    public DatePickerView dateDialog;
    public CompanyLevel1TaskAllAdapter taskAdapter;
    /**
     * Read from the "modiy_per" extra; the value 1 shows the add-label button on leaf labels and
     * picks popup item set 6 instead of 10.
     */
    public int permissionLevel = 0;//标签权限

    @Override
    public int getLayoutId() {
        return R.layout.activity_level1_task_list;
    }

    @Override
    public void initView2() {
        // Keeps an existing list so the adapter's reference stays valid.
        if (finishedModels == null) {
            finishedModels = new ArrayList<>();
        }
        currentGroup = AppPrefs.getCompanyDefaultListing();
        new Gson();
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);
        // The extra is required: the next lines dereference currentLabel with no null check.
        currentLabel = (CompanyLabelModel) getIntent().getSerializableExtra("param_label_info");
        permissionLevel = getIntent().getIntExtra("modiy_per", 0);
        // Restores this label's saved order before any rows are built, because addTaskModels sorts
        // by sortType.
        int orderType = AppPrefs.getCompanyLabelOrderType(currentLabel.getUuid());
        sortType = orderType;
        if (currentLabel.getChild_label_count() == 0) {
            isLeafLabel = true;
        }
        if (isLeafLabel) {
            finishedNewTaskIv.setVisibility(View.GONE);
            if(permissionLevel ==1){
                mImgAddLabel.setVisibility(View.VISIBLE);
            }else {
                mImgAddLabel.setVisibility(View.GONE);
            }
            mImgAddTodo.setVisibility(View.VISIBLE);
        } else {
            finishedNewTaskIv.setVisibility(View.VISIBLE);
            mImgAddLabel.setVisibility(View.GONE);
            mImgAddTodo.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }
        // Without a default listing there is no group for a new task, so both task-creation
        // buttons are hidden.
        if (currentGroup == null) {
            finishedNewTaskIv.setVisibility(View.GONE);
            mImgAddTodo.setVisibility(View.GONE);
        }
        finishedTitle.setVisibleLeft2Iv(View.GONE);
        finishedTitle.setTitle(currentLabel.getName());
        // Pushes the title down by the status bar height so it sits below the status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) finishedTitle.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        finishedTitle.setLayoutParams(params);
        Intent intent = getIntent();
        int type = intent.getIntExtra("param_type", 1);
        // Each database tool is created once and reused across calls.
        if (addTool == null) {
            addTool = new DBAddTool(this);
        }
        if (deleteTool == null) {
            deleteTool = new DbDeleteTool(this);
        }
        if (updateTool == null) {
            updateTool = new DBUpdateTool(this);
        }
        if (selectTool == null) {
            selectTool = new DBSelectTool(this);
        }
        finishedTitle.setOnHomeTitleClickListener(this);
        finishedNewTaskIv.setOnTouchListener(new Level1VoiceTouchListener(this));
        mImgAddTodo.setOnTouchListener(new Level1VoiceTouchHandler(this));
        voiceInputView.setOnCreateEventCallback(new VoiceLabelInputCallback(this));
        ImageView bg_img = emptyView.findViewById(R.id.image);
        TextView text = emptyView.findViewById(R.id.text);
        bg_img.setImageResource(R.drawable.ic_empty_share);
        bg_img.setBackgroundResource(R.drawable.ic_empty_bg_cloud);
        text.setText("还没有内容哦");
        // Fetches only when the network is up; otherwise the list stays empty until a later
        // reload.
        loadLabelData();
    }

    @Override
    public void initPresenter() {
        // builds the component by hand and hands its api to the presenter
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new TaskPresenter(api);
    }


    /**
     * Both task buttons open the new-task dialog for the current group and label, gated by
     * isClickAllowed; the label button opens label creation with the current label's uuid as
     * parent and has no such gate.
     */
    @OnClick({R.id.finished_new_task_iv, R.id.img_add_todo, R.id.img_add_lable})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finished_new_task_iv:
            case R.id.img_add_todo:
                if (AppUtils.isClickAllowed()) {
                    CommonUtils.vibrate(this, 45L);
                    GroupItem groupItem = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox_name), "", 2, null, true);
                    NewTaskDialogActivity.startCompanyTask(this, currentGroup, currentLabel, 0);
                }
                break;
            case R.id.img_add_lable:
                CommonUtils.vibrate(this, 45L);
                NewLabelActivity.startNewCompanyLabel(this, currentLabel.getUuid());
                break;
        }
    }

    /**
     * On a successful move it shows a toast, drops the row at selectedIndex from the adapter, then
     * stores each non-empty pulled list locally.
     */
    @Override
    public void showPullDatas(PullDatasModel result) {
        CommonUtils.showCenteredToast(getString(R.string.move_success));
        if (taskAdapter != null) {
            taskAdapter.removeItem(selectedIndex);
        }
        List<PullProjectModel> pullProjects = result.getProjects();
        List<PullProjectModel> pullLists = result.getLists();
        List<PullLabelModel> pullLabels = result.getLabels();
        List<PullTaskModel> pullTasks = result.getTodos();
        List<PullOrderSettingModel> pullOrderSettings = result.getOrder_settings();
        if (pullProjects != null && pullProjects.size() > 0) {
            addTool.addPullProjects(pullProjects);
        }
        if (pullLists != null && pullLists.size() > 0) {
            // Lists are stored through the same method as projects.
            addTool.addPullProjects(pullLists);
        }
        if (pullLabels != null && pullLabels.size() > 0) {
            addTool.addPullLabels(pullLabels);
        }
        if (pullTasks != null && pullTasks.size() > 0) {
            addTool.addPullTask(pullTasks);
        }
        if (pullOrderSettings != null && pullOrderSettings.size() > 0) {
            addTool.addPullOrderSetting(pullOrderSettings);
        }
    }

    @Override
    public void showLabelDetail(CompanyLevel1LabelModel company1LabelModel) {
        // Cleared rather than replaced, since the adapter and decoration were given this list.
        finishedModels.clear();
        CompanyLabelModel companyLabelModel = company1LabelModel.getLabel();
        currentLabel = companyLabelModel;
        finishedTitle.setTitle(companyLabelModel.getName());
        // Header row for the label's own tasks, task id "0"; addTaskModels adds it only if it ends
        // up with rows.
        FinishedModel ownGroup = new FinishedModel("0", companyLabelModel.getUuid(), companyLabelModel.getName(), 0, "", 0, null, false);
        List<PullTaskModel> pullTaskModels = company1LabelModel.getList();
        if (pullTaskModels != null && pullTaskModels.size() > 0) {
            addTaskModels(ownGroup, pullTaskModels);
        }
        List<CompanyLabelModel> companyLabelModels = company1LabelModel.getSecondes_labels();
        if (companyLabelModels != null && companyLabelModels.size() > 0) {
            // Leaf case: a "-2" marker row goes to index 0 and each child row is inserted at index
            // 1 in reverse order. Example with children A, B: after B the list is [-2, B, own],
            // after A it is [-2, A, B, own], so children keep server order ahead of the own-task
            // group.
            if(isLeafLabel){//展示标签二级标题
                FinishedModel  finishedModel = new FinishedModel("-2", "", "二级标签", 0, "", 0, null, false);
                finishedModels.add(0, finishedModel);
                CompanyLabelModel childLabel;
                for (int i = companyLabelModels.size() - 1; i >= 0; i--) {
                    childLabel = companyLabelModels.get(i);
                    // Rows with task id "-3" carry their child label, which onItemClick uses to
                    // open the second-level list.
                    FinishedModel subLabelRow = new FinishedModel("-3", "", currentLabel.getName()+":" + childLabel.getName(), 0, "", 0, null, false);
                    subLabelRow.setCompanyLabelModel(childLabel);
                    finishedModels.add(1, subLabelRow);
                }
            }else{
                // Non-leaf case: each child label becomes its own group of unfinished tasks,
                // appended after the own-task group; groups without tasks are dropped by
                // addTaskModels.
                for (int i = 0; i < companyLabelModels.size(); i++) {
                    CompanyLabelModel childLabel = companyLabelModels.get(i);
                    FinishedModel childGroup = new FinishedModel("0", childLabel.getUuid(), childLabel.getName(), 0, "", 0, null, false);
                    List<PullTaskModel> childTasks = childLabel.getUnfinish_list();
                    if (childTasks != null && childTasks.size() > 0) {
                        addTaskModels(childGroup, childTasks);
                    }
                }
            }

        }
        // Decoration, layout manager and adapter are set up only on the first load; later loads
        // just notify the existing adapter.
        if (taskAdapter == null) {
            finishedRecycler.addItemDecoration(new FinishedItemDecoration(this, finishedModels));
            finishedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            taskAdapter = new CompanyLevel1TaskAllAdapter(this, finishedModels);
            finishedRecycler.setAdapter(taskAdapter);
            taskAdapter.listener = this;
        } else {
            taskAdapter.notifyDataSetChanged();
        }
        // The empty view replaces the list exactly when there are no rows.
        finishedRecycler.setVisibility(finishedModels.size() > 0 ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(finishedModels.size() > 0 ? View.GONE : View.VISIBLE);
        CompanyLevel1TaskAllAdapter companyCompletedAdapter = taskAdapter;
        // Flattens groups: each row's status is set to TYPE_UNUSED and its child rows are inserted
        // right after it; the bound is re-read each pass, so inserted rows are visited too.
        // Example: [G1(t1,t2), G2(t3)] becomes [G1, t1, t2, G2, t3].
        for (int i = 0; i < companyCompletedAdapter.items.size(); i++) {
            companyCompletedAdapter.items.get(i).setStatus(companyCompletedAdapter.TYPE_UNUSED);
            List<FinishedModel> childRows = companyCompletedAdapter.items.get(i).getModels();
            if (childRows != null && childRows.size() > 0) {
                companyCompletedAdapter.items.addAll(i + 1, childRows);
            }
        }
    }

    /**
     * Turns each server task into a child row copying title, date, finish and mark flags,
     * location, labels and recurrence, sorts the rows by sortType (1 belong date, 2 task name, any
     * other value keeps server order) and attaches them to the group.
     */
    public final void addTaskModels(FinishedModel finishedModel, List<PullTaskModel> pullTaskModels) {
        List<FinishedModel> childRows = new ArrayList<>();
        for (int i = 0; i < pullTaskModels.size(); i++) {
            PullTaskModel pullTaskModel = pullTaskModels.get(i);
            FinishedModel childRow = new FinishedModel(pullTaskModel.getUuid(), pullTaskModel.getProject_uuid(), pullTaskModel.getTitle(), pullTaskModel.getIs_finish(), pullTaskModel.getBelong_date(), 0, null, false);
            childRow.setListingName(pullTaskModel.getProject_name());
            childRow.setLocation(pullTaskModel.getLocation());
            childRow.setStructuredLocation(pullTaskModel.getStructured_location());
            childRow.setIsMark(pullTaskModel.getIs_mark());
            childRow.setModify_todo_per(pullTaskModel.getModify_todo_per());
            childRow.setModel(CommonUtils.toTaskListModel(pullTaskModel));
            childRow.setEntity(CommonUtils.toTodoEntity(pullTaskModel));
            childRow.setNotice_time(pullTaskModel.getNotice_time());
            List<PullTaskLabelModel> pullTaskLabelModels = pullTaskModel.getLabels();
            // Labels are copied only when present, leaving the row's default otherwise.
            if (pullTaskLabelModels != null) {
                childRow.setPullLabels(pullTaskLabelModels);
            }
            childRow.setIsSkipHoliday(pullTaskModel.getIs_skip_holiday());
            childRow.setIsSkipWeekend(pullTaskModel.getIs_skip_weekend());
            childRow.setRecurrenceRule(pullTaskModel.getRecurrence_rule());
            childRow.setRecurrenceEndDate(pullTaskModel.getRecurrence_end_date());
            childRows.add(childRow);
            if (sortType == 1) {
                Collections.sort(childRows, FinishedByBelongDateComparator.instance);
            } else if (sortType == 2) {
                Collections.sort(childRows, FinishedByTaskNameComparator.instance);
            }
            finishedModel.setModels(childRows);
        }
        // A group with no rows, including one built from an empty task list, is not added, so
        // empty headers never appear.
        if (finishedModel.getModels() != null && finishedModel.getModels().size() > 0) {
            finishedModels.add(finishedModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the open menu popup and only leaves the screen when no popup is
        // showing.
        if (operationPopup != null && operationPopup.isShowing()) {
            operationPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onLeft2IconClicked(ImageView imageView) {
        if (!AppUtils.isClickAllowed()) return;
    }

    @Override
    public void onZeroIconClicked() {
    }

    @Override
    public void onROneClicked() {
        app.presenter.AppUtils.startSearch(this);
    }

    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(this);
    }

    public int sortType = 1;

    /**
     * Toggles the menu: a second tap dismisses it; otherwise it shows the item set for the
     * permission level with the stored order highlighted.
     */
    @Override
    public void onRightClicked() {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (operationPopup == null) {
            operationPopup = new MenuPopup(this);
            operationPopup.setOnOperationListener(this);
        }
        if (operationPopup.isShowing()) {
            operationPopup.dismiss();
            return;
        }
        if (permissionLevel == 1) {
            operationPopup.showItems(6);
        } else {
            operationPopup.showItems(10);
        }
        // The highlight comes from AppPrefs, so it matches the saved order for this label rather
        // than only this session's choice.
        int orderType = AppPrefs.getCompanyLabelOrderType(currentLabel.getUuid());
        operationPopup.setSelectedIndex(orderType);
        operationPopup.showAt(finishedTitle);
    }

    /**
     * Does nothing without network or label, with no message, so the previous rows stay on screen.
     */
    public final void loadLabelData() {
        if (AppUtils.isNetworkAvailable(this)) {
            if (currentLabel != null) {
                presenter.loadSharedTask(currentLabel.getUuid());
            }
        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onLoadingStarted() {
        finish();
    }

    @Override
    public void onActivityClicked() {

    }

    /**
     * Positions: 0 opens multi-select for this label, 1 and 2 set the sort type, 3 edits the
     * label, 4 asks to delete it.
     */
    @Override
    public void onOperationSelected(int position) {
        switch (position) {
            case 0:
                Intent intent = new Intent(this, CompanyMultiSelectActivity.class);
                intent.putExtra("param_label_info",currentLabel);
                intent.putExtra("param_type", 1);
                startActivity(intent);
                break;
            case 1://排序
                operationPopup.setSelectedIndex(1);
                // The order is persisted per label, then the label is reloaded so addTaskModels
                // rebuilds the rows in the new order.
                sortType = 1;
                AppPrefs.setCompanyLabelOrderType(currentLabel.getUuid(), sortType);
                presenter.loadSharedTask(currentLabel.getUuid());
                break;
            case 2://排序
                operationPopup.setSelectedIndex(2);
                sortType = 2;
                AppPrefs.setCompanyLabelOrderType(currentLabel.getUuid(), sortType);
                presenter.loadSharedTask(currentLabel.getUuid());
                break;
            case 3://编辑标签
                NewLabelActivity.startEditCompanyLabel(this, currentLabel);
                break;
            case 4://删除标签
                // The dialog and its listener are created once and reused on later delete
                // requests.
                if (deleteLabelDialog == null) {
                    deleteLabelDialog = new LabelDeleteConfirmDialog(this);
                    deleteLabelDialog.name = "标签";
                    deleteLabelDialog.setOnDeleteListener(new LabelDeleteConfirmDialog.OnDeleteListener() {
                        @Override
                        public void onConfirm() {
                            // Sends a "del" operation for the label's uuid through the presenter
                            // with the loading view shown, then closes this screen without waiting
                            // for the reply.
                            TaskPresenter taskPresenter = presenter;
                            String uuid = currentLabel.getUuid();
                            UploadLabelParams params = new UploadLabelParams();
                            params.uuid = uuid;
                            params.op_type = "del";
                            ((PullDataView) taskPresenter.view).showLoading();
                            taskPresenter.subscribe(taskPresenter.api.commitCompanyLabel(params), new LoadingCallback(taskPresenter));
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

    @Override
    public void onDateSelected(String date) {
        // Any picked date simply triggers a reload of the label.
        presenter.loadSharedTask(currentLabel.getUuid());
    }

    public int savedPosition;
    /**
     * Row index that showPullDatas removes from the adapter after a successful move.
     */
    public int selectedIndex;
    public FinishedModel selectedModel;

    /**
     * A "-3" row opens Level2LabelTaskListActivity for its child label; any other row is treated
     * as a task and, when clicks are allowed and the network is up, opens a detail screen with its
     * permission and uuid under request code 11, else a toast is shown.
     */
    public void onItemClick(FinishedModel finishedModel, int position) {
        if (finishedModel.getTaskId().equals("-3")) {//二级标签列表
            CompanyLabelModel secondCompanyLabelModel = finishedModel.getCompanyLabelModel();
            Intent intent = new Intent(this, Level2LabelTaskListActivity.class);
            intent.putExtra("param_label_info", secondCompanyLabelModel);
            startActivity(intent);
        } else {
            if (AppUtils.isClickAllowed()) {
                if (AppUtils.isNetworkAvailable(this)) {
                    Intent intent = new Intent();
                    if (isCompanyDetail) {
                        intent.setClass(this, CompanyTaskDetailActivity.class);
                    } else {
                        intent.setClass(this, WithPermissionTaskDetailActivity.class);
                    }
                    intent.putExtra("param_task_permission", finishedModel.getModify_todo_per());
                    intent.putExtra("param_task_uuid", finishedModel.getTaskId());
                    startActivityForResult(intent, 11);
                } else {
                    CommonUtils.showCenteredToast(getString(R.string.network_unavailable_check));
                }
            }
        }
    }

    @Override
    public void onSynced() {
        // The sync, refresh and pull callbacks all reload this label from the server.
        loadLabelData();
    }

    @Override
    public void onDataRefreshed() {
        loadLabelData();
    }

    @Override
    public void onPullCompleted() {
        loadLabelData();
    }

    @Override
    public void onMarked() {
        if (taskAdapter != null) {
            FinishedModel finishedModel = taskAdapter.items.get(clickedPosition);
            // 1 - mark toggles between 0 and 1: 0 becomes 1, 1 becomes 0, and only that row is
            // redrawn.
            finishedModel.setIsMark(1 - finishedModel.getIsMark());
            taskAdapter.notifyItemChanged(clickedPosition);
        }

    }

    @Override
    public void onQrCodeShared() {
        // Removes the pending row only when online and an index is pending; offline it only shows
        // a toast.
        if (AppUtils.isNetworkAvailable(this)) {
            if (taskAdapter != null) {
                if (pendingPosition != -1) {
                    taskAdapter.removeItem(pendingPosition);
                }
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_unavailable_check));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver in initView2.
        lifecycle.removeObserver(voiceInputView);
    }

    @Override
    public void onResume() {
        // Reloads on every resume, so edits made in detail, new-task or label screens show up on
        // return.
        super.onResume();
        if (currentLabel != null) {
            presenter.loadSharedTask(currentLabel.getUuid());
        }
    }

}
