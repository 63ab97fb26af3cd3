/*
 * Shows one listing's unfinished and finished tasks on a review screen. From here the user can
 * reorder, mark, postpone, move, copy and delete tasks, manage the listing from a menu, and record
 * that the listing was reviewed. initView2 reads the intent and views, then loadListing picks the
 * current group and observes its saved order setting; that observer then observes the task list,
 * whose observer rebuilds the rows only while needsRebuild is set. Row and menu actions write
 * through the DB tools and batch submissions, and reloadOnStop makes onStop save the adapter's
 * unfinished order, which the next rebuild reads back. Completing a review drops the listing from
 * groupItems and moves to the next one or closes the page.
 */
package com.rallarex.todolist.ui.review;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.review.callback.ArchiveListingCallback;
import app.review.callback.CopyTaskRunnable;
import app.review.callback.DueDateCallback;
import app.review.callback.GroupItemListToken;
import app.review.callback.MoveTaskCallback;
import app.review.callback.ReviewActivityHolder;
import app.review.callback.ReviewRecurrenceObserver;
import app.review.callback.VoiceInputResultCallback;
import app.review.callback.VoiceTouchDownListener;
import app.review.callback.VoiceTouchUpListener;
import app.presenter.AppUtils;
import app.presenter.TaskListPresenter;
import app.common.DatePickerView;
import app.common.HomeTitleHelper;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.TitleInputDialog;
import app.ui.popup.MenuPopup;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.view.PullView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.OrderSettingEntity;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.LabelData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.MultiSelectActivity;
import com.rallarex.todolist.ui.home.QuickCleaningActivity;
import com.rallarex.todolist.ui.home.TaskDetailActivity;
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.rallarex.todolist.widget.decoration.InboxItemDecoration;

import org.joda.time.DateTime;
import app.helper.ActivityStack;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * 回顾清单页面的基类
 */
public abstract class ReviewBaseActivity extends RxBaseActivity<TaskListPresenter> implements PullView, HomeTitleLayout.OnHomeTitleClickListener, View.OnClickListener, MenuPopup.OperationListener, InboxAdapter.OnItemActionListener {

    /**
     * Row index and model of the task being postponed, recorded in onItemEdit before the date
     * picker opens.
     */
    public int selectedPosition;
    public InboxItemModel selectedModel;
    /**
     * Id used for every query, batch and order save; it comes from the current group, the label
     * info or the uuId extra.
     */
    public String listingId;
    /**
     * displayItems backs the adapter, finishedItems feeds the finished header, pinnedItems holds
     * unfinished rows during a rebuild, and extraItems is only cleared here.
     */
    public ArrayList<InboxItemModel> displayItems, finishedItems, pinnedItems, extraItems;
    public InboxAdapter adapter;
    public InboxItemDecoration itemDecoration;
    public GroupItem currentGroup;
    /**
     * Label the page was opened for when no group is selected.
     */
    public LabelListModel labelInfo;
    public HomeTitleLayout titleLayout;
    public RecyclerView recyclerView;
    public ConstraintLayout emptyLayout;
    public ImageView reviewIcon, editIcon, addButton;
    public VoiceInputView voiceInput;
    public Lifecycle lifecycle;
    public boolean reloadOnStop = false;//onStop时保存排序
    public boolean isLoading = false;
    public boolean isEditing = false;
    public boolean needsRebuild = true;//启用UI初始化条件
    public boolean pendingRefresh;
    public boolean canEdit = true;//是否能编辑（false时不展示添加/编辑按钮）
    /**
     * Groups passed in from the home page; completing a review removes the current one.
     */
    public ArrayList<GroupItem> groupItems;
    /**
     * Index of the current group in groupItems; -1 when the intent gives none.
     */
    public int listingPosition;
    public Gson gson;
    public boolean copyDone = false;//拷贝是否成功
    /**
     * Row removed from the adapter when a pull reports failure.
     */
    public int failedPosition;
    //========================================================
    public DBUpdateTool updateTool;

    public DbDeleteTool deleteTool;
    public DBSelectTool selectTool;
    public DBAddTool addTool;//复制使用
    //========================================================
    public String[] orderByIds;
    /**
     * The current listing's task query and order setting; loadListing replaces both for each
     * listing.
     */
    public LiveData<List<TaskListModel>> taskListLiveData;
    public LiveData<OrderSettingEntity> orderSettingLiveData;
    //========================================================
    //dialog
    public BottomConfirmDialog chooseDialog;

    /**
     * The menu popup and dialogs are created lazily and kept for reuse across shows.
     */
    public MenuPopup operationPopup;
    public TitleInputDialog actionDialog;
    public GroupListPresenter settingsDialog;//移动任务(单条任务移动)
    public DatePickerView reviewPopup;//延期
    public DeleteConfirmDialog taskDeleteDialog, listingDeleteDialog;//删除任务&&删除清单/项目
    //=======================================================================================
    public LiveData<List<TodoEntity>> childTaskLiveData;//是否存在子任务
    /**
     * Buffers reused by sendBatchUpdate and emptied on each call.
     */
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderParams;
    //=======================================================================================

    @Override
    public int getLayoutId() {
        return R.layout.activity_rv_review;
    }

    @Override
    public void initPresenter() {
        // Builds a component whose app module is the shared component from AppComponentHolder and
        // takes the presenter from it. requireNonNull makes this throw a NullPointerException if
        // no component has been stored yet.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    @Override
    public void initView2() {

        // New lists on each setup; displayItems is the instance later handed to the adapter, so
        // every rebuild refills this same list.
        displayItems = new ArrayList<>();
        finishedItems = new ArrayList<>();
        pinnedItems = new ArrayList<>();
        extraItems = new ArrayList<>();
        // Each DB tool is created only when not already set, so an existing instance is kept.
        if (null == addTool) addTool = new DBAddTool(this);
        if (null == deleteTool) deleteTool = new DbDeleteTool(this);
        if (null == updateTool) updateTool = new DBUpdateTool(this);
        if (null == selectTool) selectTool = new DBSelectTool(this);
        Intent intent = getIntent();
        // listingPosition defaults to -1 when the extra is absent; together with groupItems it
        // decides which group is shown.
        listingPosition = intent.getIntExtra("param_listing_position", -1);
        canEdit = intent.getBooleanExtra("param_can_edit_task", true);
        String listingJson = intent.getStringExtra("param_home_data");
        if (null == gson) gson = new Gson();
        // The home data arrives as JSON for a list of GroupItem; a missing string makes Gson
        // return null, so the list is replaced with an empty one.
        groupItems = gson.fromJson(listingJson, new GroupItemListToken(this).getType());
        if (null == groupItems) groupItems = new ArrayList<>();
        // Example: position 2 with three groups selects the third group; position -1 or 3 leaves
        // currentGroup null and falls through to the label or uuId extras.
        currentGroup = listingPosition >= 0 && listingPosition < groupItems.size() ? groupItems.get(listingPosition) : null;
        if (null != currentGroup) {
            listingId = currentGroup.getId();
        } else {
            // Without a group, the listing id is the label's id, or the uuId extra when no label
            // info was passed.
            labelInfo = (LabelListModel) intent.getSerializableExtra("param_label_info");
            if (labelInfo == null) {
                String todoId = intent.getStringExtra("uuId");
                listingId = todoId;
            } else {
                listingId = labelInfo.getLabelId();
            }
        }
        //回顾title
        titleLayout = findViewById(R.id.title_layout);
        recyclerView = findViewById(R.id.rv_list);
        emptyLayout = findViewById(R.id.empty_layout);
        editIcon = findViewById(R.id.edit_icon);
        reviewIcon = findViewById(R.id.review_icon);
        addButton = findViewById(R.id.iv_floating_button);
        ImageView ivIcon = emptyLayout.findViewById(R.id.image);
        TextView tvText = emptyLayout.findViewById(R.id.text);
        ivIcon.setImageResource(R.drawable.ic_nothing);
        ivIcon.setBackgroundResource(R.drawable.shadow_3dp_2dp);
        tvText.setText("还没有内容哦");
        // 语音输入
        voiceInput = findViewById(R.id.voice_input);
        // The voice input view observes the activity lifecycle from here until onDestroy removes
        // it.
        lifecycle = this.getLifecycle();
        lifecycle.addObserver(voiceInput);
        reviewIcon.setVisibility(View.VISIBLE);
        // The title is pushed down by the status bar height so it sits below the status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        params.setMargins(0, getStatusBarHeight(), 0, 0);
        titleLayout.setLayoutParams(params);
        titleLayout.setVisible0Iv(View.GONE);
        if (!canEdit) {// 不可编辑时不展示添加/编辑按钮
            editIcon.setVisibility(View.GONE);
            titleLayout.setVisibleLeft2Iv(View.GONE);
            titleLayout.setVisibleRight1Iv(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        // Home show type 1 hides the left-2 icon whatever canEdit is.
        if (AppPrefs.getHomeShowType() == 1) titleLayout.setVisibleLeft2Iv(View.GONE);
        // The left-2 icon's selected state mirrors isFirstPage: 0 is unselected, 1 is selected,
        // and other values leave it as it is.
        if (null != currentGroup) {
            int isFirstPage = currentGroup.getIsFirstPage();
            if (isFirstPage == 0) {
                titleLayout.setLeft2SrcSelected(false);
            } else if (isFirstPage == 1) {
                titleLayout.setLeft2SrcSelected(true);
            }
        }
        updateTitle();
        titleLayout.setOnHomeTitleClickListener(this);
        editIcon.setOnClickListener(this);
        reviewIcon.setOnClickListener(this);
        addButton.setOnClickListener(this);
        // Voice results and the touch listeners on the edit icon and floating button go through
        // callback classes that receive this activity.
        voiceInput.setOnCreateEventCallback(new VoiceInputResultCallback(this));
        editIcon.setOnTouchListener(new VoiceTouchUpListener(this));
        addButton.setOnTouchListener(new VoiceTouchDownListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts loading the selected listing; nothing is loaded when groupItems is empty.
        loadListing();
    }

    /**
     * Uses the group's content as the title, or the pageTitle extra when no group is selected.
     */
    public final void updateTitle() {
        if (null != currentGroup) {
            titleLayout.setTitle(currentGroup.getContent());
        } else {
            String pageTitle = getIntent().getStringExtra("pageTitle");
            titleLayout.setTitle(pageTitle);
        }
    }

    /**
     * 加载清单
     */
    public final void loadListing() {
        // Does nothing when there are no groups. An out-of-range position resets to the first
        // group: after the last of three groups is reviewed, position 2 is out of range for the
        // two remaining and becomes 0.
        int groupSize = groupItems.size();
        if (groupSize == 0) return;
        if (listingPosition >= 0 && groupItems.size() > listingPosition) {
            currentGroup = groupItems.get(listingPosition);
        } else {// 重置数据
            listingPosition = 0;
            currentGroup = groupItems.get(listingPosition);
        }
        // 更新Title
        updateTitle();
        // The rename dialog is created again with the current listing's name.
        actionDialog = null;
        // listingId follows the selected group, so every later query, batch and order save uses
        // the new listing.
        if (null != currentGroup) {
            listingId = currentGroup.getId();
        }
        // 更新UI修改条件
        needsRebuild = true;
        // 刷新任务列表&&排序
        if (null != orderSettingLiveData) {
            // The previous listing's observers are removed first, so its later updates cannot
            // rebuild the rows for the new listing.
            orderSettingLiveData.removeObserver(orderSettingObserver);
            orderSettingLiveData = null;
        }
        if (null != taskListLiveData) {
            taskListLiveData.removeObserver(taskListObserver);
            taskListLiveData = null;
        }
        // Both queries are made for the new listing, but only the order setting is observed now.
        // Its observer subscribes to the task list, so orderByIds is set before any rebuild reads
        // it.
        orderSettingLiveData = selectTool.getOrderSetting(listingId);
        taskListLiveData = selectTool.getNoFinishTaskListByListingId(listingId);
        orderSettingLiveData.observe(this, orderSettingObserver);
    }

    // 处理排序
    public Observer<OrderSettingEntity> orderSettingObserver = new Observer<OrderSettingEntity>() {
        @Override
        public void onChanged(@Nullable final OrderSettingEntity entity) {
            // A missing order setting becomes an entity with an empty order. That splits into a
            // single empty string and leaves the tasks in query order.
            OrderSettingEntity finalEntity;
            if (entity == null) {
                finalEntity = new OrderSettingEntity();
                finalEntity.setListingId("");
                finalEntity.setOrderBy("");
            } else {
                finalEntity = entity;
            }
            // 排序
            String sidStr = finalEntity.getOrderBy();
            // Example: "a, b,c" splits into "a", " b" and "c"; the task observer trims each id
            // before matching.
            orderByIds = sidStr.split(",");
            // 拿到排序后再观察任务列表
            taskListLiveData.observe(ReviewBaseActivity.this, taskListObserver);
        }
    };

    // 处理任务
    public final Observer<List<TaskListModel>> taskListObserver = new Observer<List<TaskListModel>>() {
        @Override
        public void onChanged(@Nullable final List<TaskListModel> taskListModels) {
            // Rebuilds once per needsRebuild flag and clears it, so later emissions are ignored
            // until loadListing, a click or an activity result sets the flag again.
            if (needsRebuild) {
                needsRebuild = false;
                // With no saved order but some tasks, reloadOnStop is set so onStop saves the
                // current order. An empty order string reaches the second branch because it splits
                // into one empty element.
                if (orderByIds.length <= 0 && taskListModels.size() > 0) {
                    reloadOnStop = true;
                } else if (orderByIds.length == 1 && TextUtils.isEmpty(orderByIds[0]) && taskListModels.size() > 0) {
                    reloadOnStop = true;
                }
                // The four lists are reused across rebuilds and emptied first.
                if (displayItems.size() > 0) displayItems.clear();
                if (finishedItems.size() > 0) finishedItems.clear();
                if (pinnedItems.size() > 0) pinnedItems.clear();
                if (extraItems.size() > 0) extraItems.clear();
                InboxItemModel mod;
                TaskListModel model;
                // 未完成的任务
                for (int i = 0; i < taskListModels.size(); i++) {
                    model = taskListModels.get(i);
                    if (model.getIsFinish() != 0) continue;
                    mod = new InboxItemModel(model.getTodoId(), false,
                            model.getIsFinish(), model.getTodoTitle(), model.getBelongDate(),
                            "", null, 0);
                    mod.setLocation(model.getLocation());
                    mod.setStructuredLocation(model.getStructuredLocation());
                    mod.setIsMark(model.getIsMark());
                    mod.setModel(model);
                    // mod设置提醒时间
                    mod.setNotice_time(model.getNoticeTime());
                    // mod设置数据库实体类
                    mod.setEntity(CommonUtils.toTodoEntityFromTask(model));
                    // mod设置标签
                    List<LabelData> taskLabelDataList = model.getLabelList();
                    if (null != taskLabelDataList) mod.setLabelList(taskLabelDataList);
                    // mod设置跳过节假日和跳过周末
                    mod.setIsSkipHoliday(model.getIsSkipHoliday());
                    mod.setIsSkipWeekend(model.getIsSkipWeekend());
                    mod.setRecurrenceRule(model.getRecurrenceRule());
                    mod.setRecurrenceEndDate(model.getRecurrenceEndDate());
                    pinnedItems.add(mod);
                    // The model is removed from taskListModels and i is stepped back, because
                    // removal shifts the next element into index i. After the loop, taskListModels
                    // holds only tasks whose isFinish is not 0.
                    taskListModels.remove(model);
                    i--;
                }
                // With a saved order, rows move from pinnedItems to displayItems in that order.
                // Ids with no matching task are skipped, and tasks not named in the order stay in
                // pinnedItems. Example: order "b,a" with tasks a, b and c puts b and a in
                // displayItems and leaves c.
                if (orderByIds.length > 0 && !TextUtils.isEmpty(orderByIds[0])) {
                    InboxItemModel orderItem;
                    String sid;
                    for (String orderById : orderByIds) {
                        sid = orderById.trim();
                        if (TextUtils.isEmpty(sid)) continue;
                        for (int j = 0; j < pinnedItems.size(); j++) {
                            orderItem = pinnedItems.get(j);
                            if (orderItem.getTodoId().equals(sid)) {
                                displayItems.add(orderItem);
                                pinnedItems.remove(j);
                                break;
                            }
                        }
                    }
                } else {
                    // Without an order all unfinished rows are added here, but they also stay in
                    // pinnedItems and are removed and re-added at the top below, which keeps their
                    // query order.
                    displayItems.addAll(pinnedItems);
                }
                // 已完成的任务
                if (taskListModels.size() > 0) {
                    // The header's last argument is 1 when the existing adapter's collapsed flag
                    // is set, so the flag carries over into a rebuild.
                    int collapseFinished = 0;
                    if (null != adapter) {
                        if (adapter.collapsed) collapseFinished = 1;
                    }
                    // The header uses id "0" and isFinish 1, and gets the finished rows through
                    // setDatas.
                    InboxItemModel finishedTitle = new InboxItemModel("0", false, 1,
                            "", "", getString(R.string.finish_state), null, collapseFinished);
                    displayItems.add(finishedTitle);
                    InboxItemModel finishedItem;
                    TaskListModel taskListModel;
                    for (int j = 0; j < taskListModels.size(); j++) {
                        taskListModel = taskListModels.get(j);
                        if (taskListModel.getIsFinish() != 1) continue;
                        finishedItem = new InboxItemModel(taskListModel.getTodoId(), false, taskListModel.getIsFinish(),
                                taskListModel.getTodoTitle(), taskListModel.getBelongDate(),
                                "", null, 0);
                        finishedItem.setLocation(taskListModel.getLocation());
                        finishedItem.setStructuredLocation(taskListModel.getStructuredLocation());
                        finishedItem.setIsMark(taskListModel.getIsMark());
                        finishedItem.setModel(taskListModel);
                        // finishedItem设置提醒时间
                        finishedItem.setNotice_time(taskListModel.getNoticeTime());
                        // finishedItem设置数据库实体类
                        finishedItem.setEntity(CommonUtils.toTodoEntityFromTask(taskListModel));
                        // finishedItem设置标签
                        List<LabelData> taskLabelDataList = taskListModel.getLabelList();
                        if (null != taskLabelDataList) finishedItem.setLabelList(taskLabelDataList);
                        // finishedItem设置跳过节假日和跳过周末
                        finishedItem.setIsSkipHoliday(taskListModel.getIsSkipHoliday());
                        finishedItem.setIsSkipWeekend(taskListModel.getIsSkipWeekend());
                        finishedItem.setRecurrenceRule(taskListModel.getRecurrenceRule());
                        finishedItem.setRecurrenceEndDate(taskListModel.getRecurrenceEndDate());
                        finishedItems.add(finishedItem);
                    }
                    finishedTitle.setDatas(finishedItems);
                    if (null != adapter) {
                        // When the adapter's collapsed flag is set, the finished rows are also
                        // listed directly after the header.
                        if (adapter.collapsed) displayItems.addAll(finishedItems);
                    }
                }
                // Rows still in pinnedItems, meaning those with no place in the saved order (or
                // all rows when there is no order), go to the very top, above the ordered rows and
                // the header. Example: order "b,a" with a, b and c ends as c, b, a.
                if (pinnedItems.size() > 0) {
                    for (InboxItemModel pinnedItem : pinnedItems) {
                        displayItems.remove(pinnedItem);
                    }
                    displayItems.addAll(0, pinnedItems);
                }
                // 更新Empty
                updateEmptyView();
                // 更新adapter
                if (null == adapter) {
                    // The first rebuild creates the adapter on displayItems and adds the
                    // decoration once. Later rebuilds only notify, because displayItems was
                    // changed in place.
                    recyclerView.setLayoutManager(new LinearLayoutManager(ReviewBaseActivity.this, RecyclerView.VERTICAL, false));
                    if (null == itemDecoration) {
                        itemDecoration = new InboxItemDecoration(ReviewBaseActivity.this);
                        recyclerView.addItemDecoration(itemDecoration);
                    }
                    adapter = new InboxAdapter(ReviewBaseActivity.this, displayItems);
                    adapter.notifyMoves = false;
                    recyclerView.setAdapter(adapter);

                    adapter.showListName = false;// 不显示清单名称
                    // Swipe actions are only enabled for editable listings, and all row callbacks
                    // come back to this activity through listener.
                    adapter.swipeEnabled = canEdit;
                    adapter.listener = ReviewBaseActivity.this;

                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    public final void updateEmptyView() {
        // The empty view shows when there are no rows, or when the single row has multity type 2.
        if (null == displayItems || displayItems.size() == 0 || (displayItems.size() == 1 && displayItems.get(0).getMultityType() == 2)) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDragFinished() {
        // Dragging changes the row order, so it is marked for saving in onStop.
        reloadOnStop = true;
    }

    @Override
    public void onPullStart() {
        // Both pull callbacks show the network failure toast and drop the row at failedPosition
        // from the adapter.
        CommonUtils.showCenteredToast(getString(R.string.network_failed_time));
        if (null != adapter) adapter.removeItem(failedPosition);
    }

    @Override
    public void onListChanged() {
        // List changes reported by the adapter also mark the order for saving in onStop.
        reloadOnStop = true;
    }

    @Override
    public void onPullEnd() {
        CommonUtils.showCenteredToast(getString(R.string.network_failed_time));
        if (null != adapter) adapter.removeItem(failedPosition);
    }

    @Override
    public void showPullData(PullDatasModel pullDatasModel) {
        // A non-null result counts as a successful copy: copyDone is set, the first pulled listing
        // is placed in the home order, and then all pulled lists, labels and tasks are inserted.
        if (pullDatasModel != null) {
            copyDone = true;
            CommonUtils.showCenteredToast("复制成功");
            List<PullProjectModel> lists = pullDatasModel.getLists();
            if (null != lists && lists.size() > 0) {
                PullProjectModel pullProjectModel = lists.get(0);
                // 第一条list
                String listUuid = pullProjectModel.getUuid();
                // 更新首页排序
                ArrayList<HomeOrderId> homeOrderIds = AppPrefs.getHomeOrderIds();
                // The copied listing is placed in the home order next to the current one. It goes
                // into the owning project's child list right after the current listing when the
                // current listing belongs to a project.
                String belongProId = currentGroup.getBelongProId();
                if (!TextUtils.isEmpty(belongProId)) {// 添加到project后面
                    // Runs only when the page has a listing position. The project entry is found
                    // by id, and the copy goes right after the current listing in its child list,
                    // or at the end if the current listing is not there. Example: children a, cur,
                    // b become a, cur, copy, b.
                    if (listingPosition != -1) {
                        for (int i = 0; i < homeOrderIds.size(); i++) {
                            HomeOrderId homeOrderId = homeOrderIds.get(i);
                            String id = homeOrderId.getId();
                            if (TextUtils.equals(belongProId, id)) {
                                ArrayList<HomeOrderId> listingIds = homeOrderId.getListingId();
                                HomeOrderId newHomeOrderId = new HomeOrderId(listUuid, null);
                                int insertAt = listingIds.size();
                                for (int j = 0; j < listingIds.size(); j++) {
                                    if (TextUtils.equals(listingId, listingIds.get(j).getId())) {
                                        insertAt = j + 1;
                                        break;
                                    }
                                }
                                listingIds.add(insertAt, newHomeOrderId);
                                if (null == gson) gson = new Gson();
                                // The updated order is saved as JSON, and the search stops at the
                                // first matching project.
                                AppPrefs.saveHomeOrder(gson.toJson(homeOrderIds));
                                break;
                            }
                        }
                    }
                } else {//外部添加
                    // At top level the copy goes right after the current listing's entry, but only
                    // if that entry has no child listings; otherwise the home order is left
                    // unchanged.
                    for (int i = 0; i < homeOrderIds.size(); i++) {
                        HomeOrderId homeOrderId = homeOrderIds.get(i);
                        String id = homeOrderId.getId();
                        if (TextUtils.equals(listingId, id)) {
                            ArrayList<HomeOrderId> listingIds = homeOrderId.getListingId();
                            if (listingIds == null || listingIds.size() <= 0) {
                                HomeOrderId newHomeOrderId = new HomeOrderId(listUuid, null);
                                homeOrderIds.add(i + 1, newHomeOrderId);
                                if (null == gson) gson = new Gson();
                                AppPrefs.saveHomeOrder(gson.toJson(homeOrderIds));
                                break;
                            }
                        }
                    }
                }
            }
            // 插入数据库
            List<PullProjectModel> projects = pullDatasModel.getLists();
            List<PullLabelModel> labels = pullDatasModel.getLabels();
            List<PullTaskModel> todos = pullDatasModel.getTodos();
            if (null != projects && projects.size() > 0) addTool.addPullProjects(projects);
            if (null != labels && labels.size() > 0) addTool.addPullLabels(labels);
            if (null != todos && todos.size() > 0) addTool.addPullTask(todos);
        }
    }

    // 移动任务
    @Override
    public void onItemMove(final InboxItemModel itemModel, final int position) {
        // The move dialog is built once. Each call sets the task's listing id as the search
        // keyword and a new callback carrying this row and position.
        if (null == settingsDialog) {
            settingsDialog = new GroupListPresenter((this));
            settingsDialog.showAllRadio = true;
        }
        settingsDialog.setSearchKeyword(itemModel.getModel().getListingId());
        settingsDialog.selectionListener = new MoveTaskCallback(this, position, itemModel);
        settingsDialog.show();
    }

    // 延期
    @Override
    public void onItemEdit(final InboxItemModel itemModel, final int position) {
        // 记录操作Item
        this.selectedPosition = position;
        this.selectedModel = itemModel;
        // 初始显示
        if (null == reviewPopup) {
            // The picker is created once, with a due-date callback bound to this activity.
            reviewPopup = new DatePickerView(this, new DueDateCallback(this));
        }
        reviewPopup.setHint(getString(R.string.input_due_date));
        reviewPopup.resetView.setText(getString(R.string.repeat_due_)); // 配置重置view显示文本
        // The picker starts at the task's belong date. A ":" marks a date with a time, which
        // selects the pattern with hours and minutes.
        String belongDate = selectedModel.getModel().getBelongDate();
        if (!TextUtils.isEmpty(belongDate)) {
            long timeMillis = DateUtils.getInstance().parseMillis(belongDate, belongDate.contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
            reviewPopup.setTimeMillis(timeMillis);
        }
        reviewPopup.presenter.show();
    }

    // 标记
    @Override
    public void onItemDelete(InboxItemModel itemModel, int position) {
        // Toggles the row's mark in the adapter, then submits an "update" batch for that one task
        // with no labels, date, project or order.
        if (null != adapter) {
            adapter.toggleMark(itemModel, position);
            InboxItemModel mSelModel;
            ArrayList<InboxItemModel> itemModels = new ArrayList<>();
            mSelModel = itemModel;
            itemModels.add(mSelModel);
            sendBatchUpdate("update", itemModels, null, "", "", "");
        }
    }

    // 删除任务
    @Override
    public void onItemSchedule(final InboxItemModel itemModel, final int position) {
        // Deletion waits for the confirm dialog. On confirm, the row is removed from the adapter,
        // the task is deleted from the database and a "del" batch is submitted; cancel calls
        // markNoCurrent on the adapter's swipe group.
        if (null != adapter) {
            if (null == taskDeleteDialog) taskDeleteDialog = new DeleteConfirmDialog(this);
            taskDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                @Override
                public void onConfirm() {
                    if (null != adapter) {
                        adapter.removeItem(position);
                        // 数据库
                        deleteTool.deleteTask(itemModel.getTodoId());
                        InboxItemModel mSelModel;
                        ArrayList<InboxItemModel> itemModels = new ArrayList<>();
                        mSelModel = itemModel;
                        itemModels.add(mSelModel);
                        sendBatchUpdate("del", itemModels, null, "", "", "");
                        List<InboxItemModel> currentItems = adapter.items;
                        // 没有数据显示空
                        updateEmptyView();
                    }
                    // reloadOnStop is set so onStop saves the order without the deleted task.
                    reloadOnStop = true;
                }

                @Override
                public void onCancel() {
                    if (null != adapter) adapter.swipeGroup.markNoCurrent();
                }
            });
            taskDeleteDialog.show();
        }
    }

    // 快速清理
    @Override
    public void onZeroIconClicked() {
        // The order is marked for saving before leaving. Quick cleaning opens with request code 4
        // only when the adapter has unfinished items; otherwise a toast is shown.
        reloadOnStop = true;
        // AppUtils.isClickAllowed throttles repeated taps so the screen opens only once.
        if (app.util.AppUtils.isClickAllowed()) {
            if (adapter.getUnfinishedItems().size() > 0) {
                String id = listingId;
                // QuickCleaningActivity's static Gson is created here if it is missing.
                if (QuickCleaningActivity.gson == null) {
                    QuickCleaningActivity.gson = new Gson();
                }
                Intent intent = new Intent(this, QuickCleaningActivity.class);
                intent.putExtra("param_listing_id", id);
                startActivityForResult(intent, 4);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.nothing_multi));
            }
        }
    }

    // 菜单操作
    @Override
    public void onOperationSelected(int optionType) {
        // Editable and read-only listings show different menu item sets (see onRightClicked). For
        // read-only listings, option 0 copies and every other option deletes.
        if (canEdit) {
            switch (optionType) {
                case 0:
                    if (null != adapter) {
                        // Case 0 saves the adapter's task rows to prefs and opens multi-select
                        // with the listing name and id; an empty listing only gets a toast.
                        String name = currentGroup.getContent();
                        if (app.util.AppUtils.isClickAllowed()) {
                            ArrayList<InboxItemModel> list = adapter.getTodoEntities();
                            if (list.size() > 0) {
                                AppPrefs.saveSchemeData(list);
                                MultiSelectActivity.start(this, name, listingId, null, 3);
                            } else {
                                CommonUtils.showCenteredToast(getString(R.string.review_empty));
                            }
                        }
                    }
                    break;
                // Cases 1 and 2 sort the adapter by mode 0 or 1 and mark the new order for saving
                // in onStop.
                case 1:
                    if (null != adapter) {
                        reloadOnStop = true;
                        adapter.sortBy(0);
                    }
                    break;
                case 2:
                    if (null != adapter) {
                        reloadOnStop = true;
                        adapter.sortBy(1);
                    }
                    break;
                case 3:
                    if (null == actionDialog) {
                        actionDialog = new TitleInputDialog(this, currentGroup.getContent());
                    }
                    // The rename callback is set on every show, so the dialog reports to this
                    // activity.
                    actionDialog.renameListener = new ReviewActivityHolder(this);
                    actionDialog.show();
                    break;
                case 4:
                    // Copying pulls the listing from the server; the result arrives in
                    // showPullData.
                    presenter.pullDatas(listingId);
                    break;
                case 5:
                    // The archive dialog is configured once; only its title, built from the
                    // current listing name, changes on each show.
                    String dialogTitle = getString(R.string.archive_dialog_title, currentGroup.getContent());
                    if (null == chooseDialog) {
                        chooseDialog = new BottomConfirmDialog(this);
                        chooseDialog.setMessage("归档后只可复制，此操作无法撤回");
                        chooseDialog.buttonText = "确定归档";
                        TextView confirmView = chooseDialog.primaryButton;
                        if (confirmView != null) {
                            confirmView.setText("确定归档");
                        }
                        chooseDialog.setOnChooseItemClickListener(new ArchiveListingCallback(this));
                    }
                    chooseDialog.setTitle(dialogTitle);
                    chooseDialog.show();
                    break;
                case 6:
                    showDeleteListingDialog();
                    break;
                case 7:
                    // Case 7 passes the current group and 5 to the sharing helper;
                    // onActivityResult reads a returned listing's shared flag for code 5.
                    AppUtils.startShared(this, this.currentGroup, 5);
                    break;
            }
        } else {
            switch (optionType) {
                case 0:
                    presenter.pullDatas(listingId);
                    break;
                default:
                    showDeleteListingDialog();
                    break;
            }
        }
    }

    public final void showDeleteListingDialog() {
        // The dialog is created once. On confirm the listing is deleted, result_del_listing is
        // returned with RESULT_OK and the page closes.
        if (listingDeleteDialog == null) {
            listingDeleteDialog = new DeleteConfirmDialog(this);
            listingDeleteDialog.itemName = getString(R.string.listing_item);
        }
        listingDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                deleteTool.deleteListing(listingId);
                Intent intent = new Intent();
                intent.putExtra("result_del_listing", true);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
        listingDeleteDialog.show();
    }

    // 添加任务&&完成回顾
    @Override
    public void onClick(View v) {
        int viId = v.getId();
        // Edit icon: after a short vibration and the click throttle, starts a new task in the
        // current listing and flags both a rebuild and an order save.
        if (viId == R.id.edit_icon) {
            CommonUtils.vibrate(this, 45);
            if (app.util.AppUtils.isClickAllowed()) {
                needsRebuild = true;
                reloadOnStop = true;
                NewTaskDialogActivity.startNewTask(this, currentGroup, 2);
            }
        } else if (viId == R.id.iv_floating_button) {
            CommonUtils.vibrate(this, 45);
            // The floating button always creates the task in the inbox listing, not the current
            // one.
            GroupItem groupItem = new GroupItem(AppPrefs.getInboxListingId(),
                    getString(R.string.home_inbox), "", 2, null, true);
            NewTaskDialogActivity.startNewTask(this, groupItem, 2);
        } else if (viId == R.id.review_icon) {// 完成回顾
            // Completing a review: the frequency is a count followed by a one-letter unit, and
            // "1W" is used when unset. checkBefore is today and checkAfter is today advanced by
            // that amount. Example: "2M" gives value 2 and unit "M", so checkAfter is two months
            // later.
            if (!app.util.AppUtils.isClickAllowed()) return;
            String rateStr = currentGroup.getReviewFreq();
            if (TextUtils.isEmpty(rateStr)) rateStr = "1W";
            // The text before the last character must be an integer, or parseInt throws.
            int value = Integer.parseInt(rateStr.substring(0, rateStr.length() - 1));
            String unit = rateStr.substring(rateStr.length() - 1);
            Calendar yesterday = Calendar.getInstance();
            DateTime tmpTime = new DateTime(yesterday.getTime().getTime());
            String checkBefore = tmpTime.toString("yyyy-MM-dd");
            // An unknown unit adds nothing, so checkAfter equals checkBefore.
            switch (unit) {
                case "D":
                    yesterday.add(Calendar.DATE, value);
                    break;
                case "W":
                    yesterday.add(Calendar.WEEK_OF_YEAR, value);
                    break;
                case "M":
                    yesterday.add(Calendar.MONTH, value);
                    break;
                case "Y":
                    yesterday.add(Calendar.YEAR, value);
                    break;
            }
            tmpTime = new DateTime(yesterday.getTime().getTime());
            String checkAfter = tmpTime.toString("yyyy-MM-dd");
            updateTool.updateProjectIsCheckReview(currentGroup.getId(), checkBefore, checkAfter);
            // The reviewed listing leaves groupItems. The page closes when none remain; otherwise
            // loadListing shows the listing now at the same position, or the first one if the
            // position ran past the end.
            groupItems.remove(listingPosition);
            if (groupItems.size() == 0) {
                finish();
            } else {
                loadListing();
            }
        }
    }

    // 任务详情
    @Override
    public void onItemPriority(final InboxItemModel itemModel, final int postion) {
        // Opens task detail with request code 1. The row's entity is first rebuilt from its model
        // so the detail gets current values, and a non-empty recurrence rule marks it as a repeat
        // task.
        if (app.util.AppUtils.isClickAllowed()) {
            Intent intent = new Intent(this, TaskDetailActivity.class);
            TaskListModel taskListModel = itemModel.getModel();
            if (taskListModel != null) {
                itemModel.setEntity(CommonUtils.toTodoEntityFromTask(taskListModel));
            }
            intent.putExtra("param_task_detail", itemModel);
            intent.putExtra("param_list_data", itemModel.getEntity());
            intent.putExtra("param_listing_data", currentGroup);
            intent.putExtra("param_can_edit_task", canEdit);
            intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(itemModel.getRecurrenceRule()));
            startActivityForResult(intent, 1);
        }
    }

    // 复制任务
    @Override
    public void onItemDetail(InboxItemModel itemModel, int position) {
        // Copying runs on the disk IO pool, off the main thread.
        ThreadPools.getInstance().diskIO.execute(new CopyTaskRunnable(this, itemModel));
    }

    // 切换是否显示在首页
    @Override
    public void onLeft2IconClicked(ImageView checkBox) {
        // Toggles isFirstPage between 0 and 1 as 1 minus the value, updates the checkbox and
        // stores the new value. Example: 0 shows the shown-on-home toast and becomes 1.
        if (null != currentGroup) {
            int isFirstPage = currentGroup.getIsFirstPage();
            if (isFirstPage == 0) {
                CommonUtils.showCenteredToast("已显示在首页");
            } else if (isFirstPage == 1) {
                CommonUtils.showCenteredToast("已取消显示在首页");
            }
            currentGroup.setIsFirstPage(1 - isFirstPage);
            checkBox.setSelected(currentGroup.getIsFirstPage() == 1);
            updateTool.updateListingIsShowHome(listingId, (1 - isFirstPage));
        }
    }

    // 循环任务触发的回调
    @Override
    public void onItemMark(final InboxItemModel model, final int position) {
        // Collects the task's date in millis, recurrence rule, next type and the current time,
        // then observes the task's child tasks; the observer receives these values and the row
        // position.
        final ArrayList<InboxItemModel> batchDatas = new ArrayList<>();
        final String belongDate = model.getBelongDate();
        final String reminderId = model.getRecurrenceRule();
        long remindTime;
        // A belong date containing ":" includes a time, so it is parsed with the time pattern. A
        // task without a date gives 0.
        if (TextUtils.isEmpty(belongDate)) {
            // A task without a belong date gives 0, and a date containing ":" is parsed with the
            // time pattern.
            remindTime = 0L;
        } else if (belongDate.contains(":")) {
            remindTime = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
        } else {
            remindTime = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
        }
        // getEntity() must be set; every row built in the task observer has one.
        int recurrenceNextType = model.getEntity().getRecurrence_next_type();
        String nowDateTime = DateUtils.getInstance().getNowDateTime();
        childTaskLiveData = selectTool.getChildTaskListByTaskId(model.getTodoId());
        // 观察是否包含子任务
        childTaskLiveData.observe(this, new ReviewRecurrenceObserver(this, remindTime, reminderId, model, recurrenceNextType, nowDateTime, position, batchDatas, belongDate));
    }

    /**
     * 批量修改
     *
     * @param batchType      修改类型：del，update，move
     * @param batchModelList 修改的任务
     * @param labels         批量标签
     * @param belongPid      移动到的项目，类型为move时使用
     * @param belongDate     批量设置的日期
     * @param orderBy        清单排序
     */
    public final void sendBatchUpdate(String batchType,
                                      ArrayList<InboxItemModel> batchModelList, ArrayList<TagModel> labels,
                                      String belongPid, String belongDate, String orderBy) {
        // batchParams and orderParams are reused fields emptied at the start of each call, so a
        // submission holds only this call's tasks.
        if (null == batchParams) batchParams = new ArrayList<>();
        if (batchParams.size() > 0) batchParams.clear();
        if (null == orderParams) orderParams = new ArrayList<>();
        if (orderParams.size() > 0) orderParams.clear();
        // Each task gets a params entry with its uuid. Labels are attached only when given,
        // belong_date only when non-empty, and project_uuid only for "move" with a non-empty
        // project.
        for (InboxItemModel model : batchModelList) {
            BatchTaskParams batchTaskParams = new BatchTaskParams();
            batchTaskParams.uuid = model.getTodoId();
            ArrayList<OrderByParams> lbs = new ArrayList<>();
            if (labels != null && labels.size() > 0) {
                OrderByParams params;
                for (TagModel labelEntity : labels) {
                    params = new OrderByParams();
                    params.uuid = labelEntity.gettId();
                    lbs.add(params);
                }
                batchTaskParams.labels = lbs;
            }
            if (!TextUtils.isEmpty(belongDate)) {
                batchTaskParams.belong_date = belongDate;
            }
            if (batchType.equals("move")) {
                if (!TextUtils.isEmpty(belongPid)) batchTaskParams.project_uuid = belongPid;
            }
            batchParams.add(batchTaskParams);
        }
        // One order entry is sent, for the current listing with the given order string. Example:
        // the mark toggle sends "update", one task uuid, and an order entry for listingId with an
        // empty order.
        OrderByParams params = new OrderByParams();
        params.uuid = listingId;
        params.order_by = orderBy;
        orderParams.add(params);
        ActivityStack.submitBatchTasks(batchType, batchParams, orderParams);
    }

    // 标签点击
    @Override
    public void onLabelClicked(LabelData labelData) {
        // Opens the task list for the clicked label, copying its id, name and locations into a
        // LabelListModel.
        LabelListModel info = new LabelListModel();
        info.setLabelId(labelData.getLabelId());
        info.setLabelName(labelData.getLabelName());
        info.setLocation(labelData.getLocation());
        info.setStructuredLocation(labelData.getStructuredLocation());
        AppUtils.startTaskList(this, info, 1);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu popup and only leaves the page when none is showing.
        if (null != operationPopup && operationPopup.isShowing()) {
            operationPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs only when something marked the order as changed. The adapter's unfinished ids lose
        // their outer brackets and are saved as the listing's order: "[a, b]" becomes "a, b",
        // which the order observer splits and trims into a and b. A non-empty string without "]"
        // makes substring throw.
        if (reloadOnStop) {
            // 排序
            if (null != adapter) {
                String unfinishedIds = adapter.getUnfinishedIds();
                if (!TextUtils.isEmpty(unfinishedIds)) {
                    int start = unfinishedIds.indexOf("[") + 1;
                    int end = unfinishedIds.lastIndexOf("]");
                    String orderBy = unfinishedIds.substring(start, end);
                    updateTool.updateOrderSettingOnThread(listingId, orderBy);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the lifecycle observation added in initView2.
        lifecycle.removeObserver(voiceInput);
    }

    @Override
    public void onROneClicked() {
        AppUtils.startSearch(this);
    }

    @Override
    public void onRightClicked() {
        // The popup is created once and toggles, so a second tap closes it. Item set 5 is used for
        // editable listings and 7 otherwise, matching onOperationSelected.
        if (null == operationPopup) operationPopup = new MenuPopup(this);
        operationPopup.setOnOperationListener(this);
        if (operationPopup.isShowing()) {
            operationPopup.dismiss();
        } else {
            // The item set shown depends on canEdit and matches the option handling in
            // onOperationSelected.
            if (canEdit) {
                operationPopup.showItems(5);
            } else {
                operationPopup.showItems(7);
            }
            operationPopup.showAt(titleLayout);
        }
    }

    @Override
    public void onLeftClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 flags a rebuild whatever the result; codes 1, 3 and 4 do so only on RESULT_OK.
        // The flag takes effect on the next task list emission. Code 5 copies only the shared flag
        // of the returned listing into currentGroup.
        if (requestCode == 2) {
            needsRebuild = true;
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                needsRebuild = true;
            } else if (requestCode == 4) {
                needsRebuild = true;
            } else if (requestCode == 3) {
                needsRebuild = true;
            } else if (requestCode == 5 && null != data) {
                GroupItem item = (GroupItem) data.getSerializableExtra("result_edit_listing");
                if (item != null) {
                    currentGroup.setIsShared(item.getIsShared());
                }
            }

        }
    }

    @Override
    public void onRight3Clicked() {
        // Binds the title helper's listener to this activity.
        HomeTitleHelper.bindListener(this);
    }
}
