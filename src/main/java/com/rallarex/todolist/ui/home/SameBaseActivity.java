/*
 * Builds one task-list screen whose layout, title and data source depend on a page type that the
 * subclass returns from getPageType: 0, listing (2), label (3), 4 or filter (5). initView2 runs
 * setup in a fixed order: page type, database tools, intent extras, views, title, listeners, then
 * data subscriptions. The observers then rebuild inboxItems into three parts for InboxAdapter:
 * unfinished tasks, a completed group header, and a trailing placeholder. Adapter callbacks, the
 * title bar and the menu popup change tasks through the DB tools and batchUpdateTasks. They also
 * open other screens with request codes that onActivityResult turns back into dataChanged, and
 * they can copy, delete, archive or print the listing. needsRefresh makes onStop save the drag
 * order, and dataChanged lets the next LiveData emission rebuild the list.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.ui.listener.CopyInboxTaskRunnable;
import app.ui.listener.DeleteListingCallback;
import app.ui.listener.InboxGroupSelectListener;
import app.ui.listener.InboxRecurrenceObserver;
import app.ui.listener.SameBaseDatePickListener;
import app.ui.listener.SameBaseListObserver;
import app.ui.listener.SameBaseOrderSettingObserver;
import app.ui.listener.SameBaseVoiceTouchListener;
import app.ui.listener.VoiceInputSameBaseListener;
import app.ui.listener.SameBaseLeftVoiceInputTouchListener;
import app.ui.home.listener.TodoPrintAdapter;
import app.presenter.TaskListPresenter;
import app.common.DatePickerView;
import app.common.HomeTitleHelper;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.LabelDeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.popup.MenuPopup;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.ui.home.listener.InboxDateComparator;
import app.util.CommonUtils;
import app.util.CompleteDateTimeComparator;
import app.util.DateUtils;
import app.util.InboxTitleComparator;
import app.util.ThreadPools;
import app.view.PullView;
import app.ui.widget.AppHelper;

import app.helper.ActivityStack;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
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
import com.rallarex.todolist.ui.home.adapter.InboxAdapter;
import com.rallarex.todolist.ui.home.create.NewLabelActivity;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewTaskActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.ui.quick.QuickCleaningActivity1;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * The class implements the title bar, click, menu and adapter item callbacks itself, so every user
 * action arrives in one of its methods and works on the shared fields below; a subclass only has
 * to supply getPageType.
 */
public abstract class SameBaseActivity extends RxBaseActivity<TaskListPresenter>
        implements PullView, HomeTitleLayout.OnHomeTitleClickListener, View.OnClickListener,
        MenuPopup.OperationListener, InboxAdapter.OnItemActionListener {

    public HomeTitleLayout titleLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public ImageView leftIconView, addButtonIcon;

    public VoiceInputView voiceInputView;
    public Lifecycle lifecycle;

    /**
     * Set from getPageType at the start of initView2 and compared throughout against listingType,
     * labelType, filterType, 0 and the literal 4.
     */
    public int pageType;
    /**
     * Fixed codes that pageType is compared with; types 0 and 4 have no named field and are
     * written as literals.
     */
    public int listingType = 2;
    public int labelType = 3;
    public int filterType = 5;

    public boolean isSyncing = false;
    public boolean pendingRefresh = false;

    /**
     * The call order matters: pageType must be set before initIntentData, which reads edit rights
     * only on listing pages. initIntentData must run before initView and initTitle, which read
     * listingId, canEdit, currentGroup and currentLabel, and initDbTools must precede initData,
     * which queries selectTool.
     */
    @Override
    public void initView2() {
        // These lists are created once here and afterwards only cleared and refilled, so every
        // rebuild reuses the very instances that were passed to InboxAdapter and to the completed
        // header.
        inboxItems = new ArrayList<>();
        finishedItems = new ArrayList<>();
        unfinishedItems = new ArrayList<>();
        tempItems = new ArrayList<>();

        if (tvTitle != null) {
            tvTitle.setText("标签");
        }
        pageType = getPageType();
        initDbTools();
        initIntentData();
        initView();
        initTitle();
        initListener();
        initData();

        // A refresh broadcast swaps in a fresh query for listingId and forces a rebuild. It is
        // ignored while taskListLiveData is still null, or while dataChanged is already true,
        // because a rebuild is then already pending.
        LiveEventBus.get("live_event_bus_refresh_TaskList", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                if (taskListLiveData != null && !dataChanged) {
                    if (taskListLiveData.hasObservers()) {
                        // Old observers are removed first so that the stale LiveData does not also
                        // keep calling taskObserver.
                        taskListLiveData.removeObservers(SameBaseActivity.this);
                    }
                    taskListLiveData = selectTool.getTaskListByListingId(listingId);
                    dataChanged = true;
                    taskListLiveData.observe(SameBaseActivity.this, taskObserver);
                }
            }
        });
    }

    /**
     * Binds the views and decides which title-bar icons show. Later rules override earlier ones: a
     * read-only listing page first hides the zero icon (pageType != 0) and then also hides left,
     * left2, right1 and the add button.
     */
    public void initView() {

        titleLayout = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycleView);
        emptyView = findViewById(R.id.ll_empty_task);
        leftIconView = findViewById(R.id.iv_left);
        addButtonIcon = findViewById(R.id.iv_add);


        ImageView img = emptyView.findViewById(R.id.image);
        TextView text = emptyView.findViewById(R.id.text);
        img.setImageResource(R.drawable.ic_app_empty);
        img.setBackgroundResource(R.drawable.ic_app_empty_text);
        // The empty-state text differs only when this page's listingId equals the stored inbox
        // listing id.
        if (TextUtils.equals(listingId, AppPrefs.getInboxListingId())) {
            text.setText("没有待办事件，点击右下角来建一个吧～");
        } else {
            text.setText("还没有内容哦");
        }
        voiceInputView = findViewById(R.id.tab_home_voice_view);

        // The voice view becomes a lifecycle observer here and is removed again in onDestroy.
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);

        // Moves the title bar below the status bar by setting its top margin to the status bar
        // height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        titleLayout.setLayoutParams(layoutParams);

        if (pageType != 0) {
            titleLayout.setVisible0Iv(View.GONE);
        } else {
            leftIconView.setVisibility(View.GONE);
            titleLayout.setVisibleLeft2Iv(View.GONE);
        }

        if (pageType == labelType) {
            leftIconView.setVisibility(View.GONE);
            titleLayout.setVisibleRight1Iv(View.GONE);
            titleLayout.setVisibleRight2Iv(View.VISIBLE);
            titleLayout.setVisibleLeft2Iv(View.VISIBLE);
        }

        if (pageType == 4) {
            leftIconView.setVisibility(View.GONE);
            titleLayout.setVisibleLeft2Iv(View.GONE);
        }

        if (pageType == filterType) {
            leftIconView.setVisibility(View.GONE);
        }

        // Pages opened with param_can_edit_task false lose every control that creates or edits
        // tasks, whatever the page type.
        if (!canEdit) {
            leftIconView.setVisibility(View.GONE);
            titleLayout.setVisibleLeft2Iv(View.GONE);
            titleLayout.setVisibleRight1Iv(View.GONE);
            addButtonIcon.setVisibility(View.GONE);
        }

        // 首页展示样式设置
        int showType = AppPrefs.getHomeShowType();
        // Home show type 1 hides the left2 icon on every page; on filter pages initTitle shows it
        // again when the type is 2.
        if (showType == 1) {
            titleLayout.setVisibleLeft2Iv(View.GONE);
        }

        // The left2 icon's selected state mirrors isFirstPage: 0 means unselected, 1 means
        // selected, and any other value leaves the state unchanged.
        if (currentGroup != null) {
            int value = currentGroup.getIsFirstPage();
            if (value == 0) { // 不首页展示
                titleLayout.setLeft2SrcSelected(false);
            } else if (value == 1) { // 首页展示
                titleLayout.setLeft2SrcSelected(true);
            }
        }

        // Label pages read currentLabel without a null check, so they need param_label_info in the
        // intent; filter pages count as selected only when filterShowHome equals 1.
        if (getPageType() == labelType) {
            int value = currentLabel.getIsFirstPage();
            if (value == 0) { // 不首页展示
                titleLayout.setLeft2SrcSelected(false);
            } else if (value == 1) { // 首页展示
                titleLayout.setLeft2SrcSelected(true);
            }
        } else if (getPageType() == filterType) {
            titleLayout.setLeft2SrcSelected(filterShowHome == 1);
        }

    }

    /**
     * Listing and type 4 pages take their title from the group, or from the pageTitle extra when
     * there is no group. Label pages prefix the parent name, so parent P and label L give P：L,
     * unless the parent name is empty or equals the literal ddd.
     */
    public void initTitle() {
        if (pageType == 0) {
            titleLayout.setTitle(getString(R.string.app_task_inbox));
            Drawable right2Src = ContextCompat.getDrawable(this, R.drawable.icon_pop_menu);
            titleLayout.setRight2Src(right2Src);
        } else if (pageType == listingType || pageType == 4) {
            if (currentGroup != null) {
                titleLayout.setTitle(currentGroup.getContent());
            } else {
                String pageTitle = getIntent().getStringExtra("pageTitle");
                titleLayout.setTitle(pageTitle);
            }
        } else if (pageType == labelType) {
            String labelName = currentLabel.getLabelName();
            titleLayout.setTitle(labelName);
            if (!TextUtils.isEmpty(currentLabel.getPIdName()) && !TextUtils.equals("ddd", currentLabel.getPIdName())) {
                titleLayout.setTitle(currentLabel.getPIdName() + "：" + labelName);
            }
        } else if (pageType == filterType) {
            // Filter pages show the left icon, show left2 only for home show type 2, hide the add
            // button and use the pop-menu icon on right2, as type 0 does.
            titleLayout.setVisibleLeftIv(View.VISIBLE);
            int homeShowType = AppPrefs.getHomeShowType();
            if (homeShowType == 2) {
                titleLayout.setVisibleLeft2Iv(View.VISIBLE);
            }
            addButtonIcon.setVisibility(View.GONE);
            Drawable right2Src = ContextCompat.getDrawable(this, R.drawable.icon_pop_menu);
            titleLayout.setRight2Src(right2Src);
        }
    }

    /**
     * The left and add buttons each get a click listener (onClick) and a separate touch listener
     * for voice input; the voice view reports created events through VoiceInputSameBaseListener.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initListener() {

        titleLayout.setOnHomeTitleClickListener(this);
        leftIconView.setOnClickListener(this);
        addButtonIcon.setOnClickListener(this);
        voiceInputView.setOnCreateEventCallback(new VoiceInputSameBaseListener(this));
        leftIconView.setOnTouchListener(new SameBaseLeftVoiceInputTouchListener(this));
        addButtonIcon.setOnTouchListener(new SameBaseVoiceTouchListener(this));


    }

    // 首页数据展示
    public LiveData<List<TaskListModel>> taskListLiveData;
    public LiveData<List<TodoEntity>> childTaskLiveData; // 子任务数据
    /**
     * When true, onStop writes the current unfinished order through updateOrderSetting; drags,
     * deletions and some menu actions set it, and onListChanged clears it.
     */
    public boolean needsRefresh;
    /**
     * Starts true so that the first emission builds the list. taskObserver clears it after each
     * rebuild, and the broadcast, menu and activity-result paths set it again to allow the next
     * one.
     */
    public boolean dataChanged = true;

    /**
     * Types 0, listing and 4 start from the stored order setting, observed by
     * SameBaseOrderSettingObserver; label pages observe tasks by label directly; filter pages
     * subscribe to nothing here.
     */
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        if (pageType == 0 || pageType == listingType || pageType == 4) {
            selectTool.getOrderSetting(listingId).observe(this, new SameBaseOrderSettingObserver(this));
        } else if (pageType == labelType) {
            selectTool.getTaskListByLabel(listingId).observe(this, new SameBaseListObserver(this));
        }
    }

    /**
     * Rebuild buffers owned by taskObserver; tempItems is only ever cleared.
     */
    public ArrayList<InboxItemModel> unfinishedItems;
    public ArrayList<InboxItemModel> finishedItems;
    public ArrayList<InboxItemModel> tempItems;

    /**
     * Row count of the last emission that was rebuilt. A larger new count sets dataChanged, so
     * added tasks always trigger a rebuild.
     */
    public int lastCount = 0;
    /**
     * Rebuilds inboxItems only when dataChanged is set or the row count grew. For example, with
     * lastCount 5 a six-row emission rebuilds, while a four-row emission with dataChanged false is
     * ignored. Unfinished rows are moved out of items and ordered by the group's order type. Any
     * rows left form a completed header, followed by the finished tasks when adapter.collapsed is
     * true.
     */
    public Observer<List<TaskListModel>> taskObserver = new Observer<List<TaskListModel>>() {
        @Override
        public void onChanged(List<TaskListModel> items) {
            items.size();
            int currentRowCount = items.size();
            if (currentRowCount > lastCount) {
                dataChanged = true;
            }
            if (dataChanged) {
                // Stored before the loop below removes unfinished rows from items, so it counts
                // every row of the emission.
                lastCount = items.size();
                dataChanged = false;
                TaskListModel model;

                // needsRefresh is set when there are rows but no saved order, or when the saved
                // order is a single blank id. For example, three rows with listIds holding one
                // blank id sets it, while listIds a,b does not. listIds must already be non-null
                // here.
                if (listIds.length > 0 || items.size() <= 0) {
                    if (listIds.length == 1 && TextUtils.isEmpty(listIds[0]) && items.size() > 0) {
                        needsRefresh = true;
                    }
                } else {
                    needsRefresh = true;
                }

                // Clearing in place keeps the same list instances across rebuilds.
                if (inboxItems.size() > 0) {
                    inboxItems.clear();
                }
                if (finishedItems.size() > 0) {
                    finishedItems.clear();
                }

                if (unfinishedItems.size() > 0) {
                    unfinishedItems.clear();
                }

                if (tempItems.size() > 0) {
                    tempItems.clear();
                }

                // 先取出未完成的任务
                for (int i = 0; i < items.size(); i++) {
                    // Each unfinished row is copied into an InboxItemModel and removed from items,
                    // and i is decremented so the row that shifts into slot i is not skipped.
                    // After the loop, items holds only rows whose isFinish is not 0.
                    model = items.get(i);
                    if (model.getIsFinish() == 0) {
                        InboxItemModel itemData = new InboxItemModel(model.getTodoId(), false,
                                model.getIsFinish(), model.getTodoTitle(), model.getBelongDate(), "",
                                null, 0);
                        itemData.setLocation(model.getLocation());
                        itemData.setStructuredLocation(model.getStructuredLocation());
                        itemData.setIsMark(model.getIsMark());
                        itemData.setModel(model);
                        itemData.setNotice_time(model.getNoticeTime());
                        itemData.setEntity(CommonUtils.toTodoEntityFromTask(model));
                        List<LabelData> labelList = model.getLabelList();
                        if (labelList != null) {
                            itemData.setLabelList(labelList);
                        }
                        itemData.setIsSkipHoliday(model.getIsSkipHoliday());
                        itemData.setIsSkipWeekend(model.getIsSkipWeekend());

                        itemData.setRecurrenceRule(model.getRecurrenceRule());
                        itemData.setRecurrenceEndDate(model.getRecurrenceEndDate());

                        unfinishedItems.add(itemData);
                        items.remove(model);
                        i--;
                    }
                }

                // 根据排序
                if (currentGroup.getOrder_type() == 1) {
                    // Order type 1 sorts with InboxDateComparator, 2 with InboxTitleComparator,
                    // and any other value uses the saved drag order in listIds. currentGroup must
                    // be non-null at this point.
                    Collections.sort(unfinishedItems, InboxDateComparator.INSTANCE);
                    inboxItems.addAll(unfinishedItems);
                } else if (currentGroup.getOrder_type() == 2) {
                    Collections.sort(unfinishedItems, InboxTitleComparator.INSTANCE);
                    inboxItems.addAll(unfinishedItems);
                } else {
                    // 自定义拖拽排序
                    if (listIds.length > 0 && !TextUtils.isEmpty(listIds[0])) {
                        // 按照保存的顺序排列未完成事项
                        for (String id : listIds) {
                            // The saved order applies only when its first id is non-blank. Each
                            // trimmed id is matched to at most one unfinished item, which is moved
                            // into inboxItems; ids with no match are passed over.
                            id = id.trim();
                            if (!TextUtils.isEmpty(id)) {
                                for (int i = 0; i < unfinishedItems.size(); i++) {
                                    InboxItemModel inboxItemData = unfinishedItems.get(i);
                                    if (inboxItemData.getTodoId().equals(id)) {
                                        inboxItems.add(inboxItemData);
                                        unfinishedItems.remove(i);
                                        break;
                                    }
                                }
                            }
                        }

                        // 不在保存顺序中的数据展示在最前面
                        if (unfinishedItems.size() > 0) {
                            // Items missing from the saved order go in front in query order. For
                            // example, saved b,a with unfinished a,b,c gives b,a, then c is
                            // prepended, so the result is c,b,a.
                            for (InboxItemModel inboxItemData : unfinishedItems) {
                                inboxItems.remove(inboxItemData);
                            }
                            inboxItems.addAll(0, unfinishedItems);
                        }
                    } else {
                        inboxItems.addAll(unfinishedItems);
                    }
                }

                // The header's last argument is 1 when the adapter is collapsed. The finished list
                // is attached to the header, and it is added inline only when adapter.collapsed is
                // true.
                if (items.size() > 0) {
                    boolean flag = false;
                    if (adapter != null && adapter.collapsed) {
                        flag = true;
                    }
                    InboxItemModel groupItem = new InboxItemModel("0", false, 1, "",
                            "", getString(R.string.app_completed), null, flag ? 1 : 0);
                    inboxItems.add(groupItem);

                    for (int i = 0; i < items.size(); i++) {
                        model = items.get(i);
                        // Only rows with isFinish 1 become finished items, but any leftover row is
                        // enough to create the header.
                        if (model.getIsFinish() == 1) {
                            InboxItemModel itemData = new InboxItemModel(model.getTodoId(), false,
                                    model.getIsFinish(), model.getTodoTitle(), model.getBelongDate(), "",
                                    null, 0);
                            itemData.setLocation(model.getLocation());
                            itemData.setStructuredLocation(model.getStructuredLocation());
                            itemData.setIsMark(model.getIsMark());
                            itemData.setModel(model);
                            itemData.setNotice_time(model.getNoticeTime());
                            itemData.setEntity(CommonUtils.toTodoEntityFromTask(model));
                            List<LabelData> labelList = model.getLabelList();
                            if (labelList != null) {
                                itemData.setLabelList(labelList);
                            }
                            itemData.setIsSkipHoliday(model.getIsSkipHoliday());
                            itemData.setIsSkipWeekend(model.getIsSkipWeekend());

                            itemData.setRecurrenceRule(model.getRecurrenceRule());
                            itemData.setRecurrenceEndDate(model.getRecurrenceEndDate());

                            finishedItems.add(itemData);
                        }
                    }
                    // Finished items are ordered by CompleteDateTimeComparator whatever the
                    // group's order type.
                    Collections.sort(finishedItems, CompleteDateTimeComparator.INSTANCE);
                    groupItem.setDatas(finishedItems);
                    if (adapter != null && adapter.collapsed) {
                        inboxItems.addAll(finishedItems);
                    }
                }
                refreshList();
            }
        }
    };

    /**
     * Must run after inboxItems is rebuilt. It sets the empty state before appending the
     * placeholder of type 2, then either creates the adapter once or notifies it of the change.
     */
    public void refreshList() {

        updateEmptyView();

        // 列表末尾的占位项
        if (inboxItems != null && inboxItems.size() > 0) {
            // The placeholder is added only to a non-empty list. This is why printPages stops one
            // index early and why updateEmptyView treats a lone type 2 item as empty.
            inboxItems.add(new InboxItemModel(2));
        }

        // On first build the adapter is set up per page: label pages hide extras and show the list
        // name, swiping follows canEdit, and only type 0 and listing pages get the drag helper.
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter = new InboxAdapter(this, inboxItems);
            recyclerView.setAdapter(adapter);
            if (pageType == labelType) {
                adapter.showExtras = false;
                adapter.showListName = true;
            } else {
                adapter.showListName = false;
            }

            // 是否让列表项可滑动
            adapter.swipeEnabled = canEdit;

            adapter.listener = SameBaseActivity.this;

            if (pageType == 0 || pageType == listingType) {
                adapter.attachDragHelper(recyclerView);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the list when inboxItems holds at least one real item. A null or empty list, or one
     * whose single entry is the type 2 placeholder, shows the empty view instead.
     */
    public final void updateEmptyView() {
        if (inboxItems != null && inboxItems.size() != 0
                && (inboxItems.size() != 1 || inboxItems.get(0).getMultityType() != 2)) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a component whose appModule is the holder's component and takes the TaskListPresenter
     * from it; requireNonNull throws if the holder has no component yet.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    /**
     * Defaults to true and is overwritten from param_can_edit_task only on listing pages.
     */
    public boolean canEdit = true;

    /**
     * Request buffers reused by batchUpdateTasks on every call.
     */
    public ArrayList<OrderByParams> orderByParams;
    public ArrayList<BatchTaskParams> batchTaskParams;

    // 批量修改任务
    public final void batchUpdateTasks(String actionType, ArrayList<InboxItemModel> list,
                                       ArrayList<TagModel> chooseLabels, String projectUuid,
                                       String belongDate, String orderByType) {
        // The same two list instances are reused. They are cleared at the start of each call and
        // then handed to submitBatchTasks. actionType must be non-null.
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
        // One BatchTaskParams is built per item, carrying its uuid. Labels are attached only when
        // chooseLabels is non-empty, belong_date only when it is non-empty, and project_uuid only
        // for the move action with a non-empty project. For example, a del call with empty strings
        // sends just the uuids.
        for (InboxItemModel info : list) {
            BatchTaskParams params = new BatchTaskParams();
            params.uuid = info.getTodoId();

            // A new label list is built for each task, so no two params share one list object.
            ArrayList<OrderByParams> labelParams = new ArrayList<>();
            if (chooseLabels != null && chooseLabels.size() > 0) {
                for (TagModel label : chooseLabels) {
                    OrderByParams labelParam = new OrderByParams();
                    labelParam.uuid = label.gettId();
                    labelParams.add(labelParam);
                }
                params.labels = labelParams;
            }

            if (!TextUtils.isEmpty(belongDate)) {
                params.belong_date = belongDate;
            }
            if (actionType.equals("move") && !TextUtils.isEmpty(projectUuid)) {
                params.project_uuid = projectUuid;
            }
            batchTaskParams.add(params);
        }

        // A single OrderByParams for the current listing carries orderByType, however many items
        // were passed.
        OrderByParams params = new OrderByParams();
        params.uuid = listingId;
        params.order_by = orderByType;
        orderByParams.add(params);

        ActivityStack.submitBatchTasks(actionType, batchTaskParams, orderByParams);
    }

    /**
     * Stops unless checkVipOrRedirect passes and the click throttle allows it. It then sets
     * needsRefresh and opens quick cleaning with request code 4, whose RESULT_OK onActivityResult
     * turns into dataChanged. The static gson on QuickCleaningActivity1 is created only if it is
     * still null.
     */
    @Override
    public void onZeroIconClicked() {
        if (!AppUtils.checkVipOrRedirect(this)) {
            return;
        }
        needsRefresh = true;
        if (AppUtils.isClickAllowed()) {
            String listingId = this.listingId;
            if (QuickCleaningActivity1.gson == null) {
                QuickCleaningActivity1.gson = new Gson();
            }
            Intent intent = new Intent(this, QuickCleaningActivity1.class);
            intent.putExtra("param_listing_id", listingId);
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Toggles whether the label, filter or listing shows on the home page, updating the in-memory
     * model, the icon state and the database. Label and filter pages flip only 0 and 1 and leave
     * other values as they are. Listing pages compute 1 - value, so 0 becomes 1 and 1 becomes 0,
     * and they do nothing without currentGroup.
     */
    @Override
    public void onLeft2IconClicked(ImageView view) {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (getPageType() == labelType) {
            int value = currentLabel.getIsFirstPage();
            if (value == 0) {
                CommonUtils.showCenteredToast("已显示在首页");
                value = 1;
            } else if (value == 1) {
                CommonUtils.showCenteredToast("已取消显示在首页");
                value = 0;
            }
            currentLabel.setIsFirstPage(value);

            view.setSelected(value == 1);

            updateTool.updateLabelIsShowHome(listingId, value);
        } else if (getPageType() == filterType) {
            if (filterShowHome == 0) {
                filterShowHome = 1;
                CommonUtils.showCenteredToast("已显示在首页");
            } else if (filterShowHome == 1) {
                filterShowHome = 0;
                CommonUtils.showCenteredToast("已取消显示在首页");
            }
            view.setSelected(filterShowHome == 1);
            updateTool.updateFilterIsShowHome(filterKey, filterShowHome);
        } else {
            if (currentGroup != null) {
                int value = currentGroup.getIsFirstPage();
                if (value == 0) {
                    CommonUtils.showCenteredToast("已显示在首页");
                } else if (value == 1) {
                    CommonUtils.showCenteredToast("已取消显示在首页");
                }
                value = 1 - value;
                currentGroup.setIsFirstPage(value);

                view.setSelected(currentGroup.getIsFirstPage() == 1);
                updateTool.updateListingIsShowHome(listingId, value);
            }
        }
    }

    @Override
    public void onROneClicked() {
        app.presenter.AppUtils.startSearch(this);
    }

    @Override
    public void onRight3Clicked() {
        HomeTitleHelper.bindListener(this);
    }

    public boolean isNormalLabel;

    public boolean hasPulled = false; // 判断是否复制过任务

    @Override
    public int getLayoutId() {
        return R.layout.activity_todo;
    }

    // 更新任务列表顺序字段
    public final void updateOrderSetting(String projectId) {
        // Saves the unfinished order for projectId on a worker thread through updateTool.
        // getUnfinishedIds yields a bracketed string whose inner text is stored, so [a, b] is
        // saved as a, b. An empty string or a missing adapter saves nothing.
        String belongProIds = "";
        if (adapter != null) {
            belongProIds = adapter.getUnfinishedIds();
        }
        if (!TextUtils.isEmpty(belongProIds)) {
            String listingIds = belongProIds.substring(belongProIds.indexOf("[") + 1, belongProIds.lastIndexOf("]"));
            updateTool.updateOrderSettingOnThread(projectId, listingIds);
        }
    }

    public ArrayList<InboxItemModel> inboxItems;
    public InboxAdapter adapter;

    /**
     * Saved drag order of unfinished task ids; taskObserver reads it and expects it to be
     * non-null.
     */
    public String[] listIds;

    public void initIntentData() {
        // Position and edit rights are read only for listing pages. A position of -1 means none,
        // and showPullData checks for that. listingId comes from the group, else the label, else
        // the "uuId" extra.
        Intent intent = getIntent();
        if (pageType == listingType) {
            listingPosition = intent.getIntExtra("param_listing_position", -1);
            canEdit = intent.getBooleanExtra("param_can_edit_task", true);
        }
        // currentGroup is read for every page type, and when it is present its id takes priority
        // over any label extra.
        currentGroup = (GroupItem) intent.getSerializableExtra("param_listing_data");
        if (currentGroup != null) {
            listingId = currentGroup.getId();
        } else {
            currentLabel = (LabelListModel) intent.getSerializableExtra("param_label_info");
            if (currentLabel == null) {
                listingId = intent.getStringExtra("uuId");
            } else {
                listingId = currentLabel.getLabelId();
            }
        }
    }

    public String listingId;
    public LabelListModel currentLabel;

    public DBUpdateTool updateTool;
    public DBSelectTool selectTool;
    public DBAddTool addTool;
    public DbDeleteTool deleteTool;

    public int listingPosition;

    public GroupItem currentGroup;

    public abstract int getPageType(); // 当前页面的类型

    /**
     * Each tool is created only if it is null, so a tool that is already assigned is kept.
     */
    public void initDbTools() {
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
    }

    public Gson gson;

    @Override
    public void onLeftClicked() {
        finish();
    }

    /**
     * These dialogs and the popup below are created on first use and then reused.
     */
    public DeleteConfirmDialog deleteListingDialog;
    public LabelDeleteConfirmDialog deleteLabelDialog;

    public DeleteConfirmDialog deleteTaskDialog;
    public BottomConfirmDialog archiveDialog;

    public MenuPopup operationPopup;

    /**
     * Saves the new order at once and also sets needsRefresh, so onStop saves it again.
     */
    @Override
    public void onDragFinished() {
        // 更新排序字段
        needsRefresh = true;
        updateOrderSetting(listingId);
    }

    /**
     * Clears needsRefresh, so onStop writes no order unless something sets the flag again.
     */
    @Override
    public void onListChanged() {
        needsRefresh = false;
    }

    /**
     * The copy runs on the ThreadPools worker executor rather than on the main thread.
     */
    @Override
    public void onItemDetail(InboxItemModel item, int index) {
        ThreadPools.getInstance().workerExecutor.execute(new CopyInboxTaskRunnable(this, item));
    }

    /**
     * Remembers the item and index for SameBaseDatePickListener and creates the date picker only
     * once. It then preselects the task's belong date: values containing ':' parse as yyyy-MM-dd
     * HH:mm and others as yyyy-MM-dd. An empty date leaves the picker's previous time in place.
     */
    @Override
    public void onItemEdit(InboxItemModel item, int index) {
        selectedPosition = index;
        selectedItem = item;
        if (datePickerPopup == null) {
            datePickerPopup = new DatePickerView(this, new SameBaseDatePickListener(this));
        }
        datePickerPopup.setHint(getString(R.string.task_comple_time));
        datePickerPopup.resetView.setText(getString(R.string.preview_tip_undo));
        String belongDate = selectedItem.getModel().getBelongDate();
        if (!TextUtils.isEmpty(belongDate)) {
            datePickerPopup.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate.contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
        }
        datePickerPopup.presenter.show();
    }

    /**
     * Gathers the task's date in millis (0 when empty), its recurrence rule and next type, then
     * observes its child tasks through InboxRecurrenceObserver along with a fresh list. Each call
     * starts a new query and observer and replaces childTaskLiveData.
     */
    @Override
    public void onItemMark(InboxItemModel item, int index) {
        ArrayList list = new ArrayList<>();
        String belongDate = item.getBelongDate();
        String recurrenceRule = item.getRecurrenceRule();
        long millisValue = TextUtils.isEmpty(belongDate) ? 0L
                : belongDate.contains(":")
                ? DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm")
                : DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
        int recurrenceNextType = item.getEntity().getRecurrence_next_type();
        String currentDate = DateUtils.getInstance().getCurrentDateTime();
        childTaskLiveData = selectTool.getChildTaskListByTaskId(item.getTodoId());
        childTaskLiveData.observe(this, new InboxRecurrenceObserver(this, millisValue, recurrenceRule, item,
                recurrenceNextType, currentDate, index, list, belongDate));
    }

    /**
     * printStartIndex is the first inboxItems index for the next page, pageNumber counts the pages
     * built, and pageViews holds each page's layout. Action 9 of onOperationSelected resets all
     * three before printing.
     */
    public int printStartIndex = 0;
    public int pageNumber = 1; // 当前打印的页数
    public ArrayList<View> pageViews = new ArrayList<>();

    /**
     * Builds one page of the printout and calls itself for the next, so the pages form a chain
     * that ends in updatePageNumbers and startPrint. The page size is 503 by 720 dp converted to
     * pixels, and only page one gets the 24sp title plus 10dp of spacing.
     */
    public final void printPages() {
        float pageHeight = app.presenter.AppUtils.dpToPx(this, 720.0F);
        float pageWidth = app.presenter.AppUtils.dpToPx(this, 503.0F);

        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.pdf_main_view, null);

        LinearLayout templateLayout = layout.findViewById(R.id.template_layout);

        int itemWidth = (int) pageWidth;
        templateLayout.setLayoutParams(new ConstraintLayout.LayoutParams(itemWidth, (int) pageHeight));

        float currentHeight = 0;

        if (pageNumber == 1) {
            TextView titleText = new TextView(this);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            titleText.setTextColor(getResources().getColor(R.color.color_print_text));
            String pageTitle = titleLayout.getTitle();
            titleText.setText(pageTitle);

            templateLayout.addView(titleText);
            currentHeight += titleText.getLineHeight();
            currentHeight += app.presenter.AppUtils.dpToPx(this, 10);
        }

        // 逐个添加未完成的数据项，超出页面高度时分页
        for (int i = printStartIndex; i < inboxItems.size(); ++i) {
            InboxItemModel model = inboxItems.get(i);
            View gridContentView = LayoutInflater.from(this).inflate(R.layout.pdf_grid_item_view, null);
            // Only unfinished items that are not the completed header are laid out. Other items
            // are inflated but never added, yet they still reach the overflow and end checks
            // below.
            if (model.getIsFinish() != 1 && !"已完成".equals(model.getGroupTitle())) {
                TextView titleTextView = gridContentView.findViewById(R.id.tv_title);
                TextView dateTextView = gridContentView.findViewById(R.id.tv_date);
                ImageView mark = gridContentView.findViewById(R.id.iv_mark);

                if (TextUtils.isEmpty(model.getBelongDate())) {
                    dateTextView.setVisibility(View.GONE);
                } else {
                    dateTextView.setVisibility(View.VISIBLE);
                }
                titleTextView.setText(model.getTodoTitle());
                dateTextView.setText(model.getBelongDate());

                templateLayout.addView(gridContentView);

                // Estimated line count: each newline-separated segment adds its measured width
                // divided by the page width, truncated, plus one. A segment 1.5 page widths wide
                // counts 2 lines, so a title made of that and a short second segment counts 3.
                int line = 0;
                String[] lines = titleTextView.getText().toString().split("\n");
                for (String item : lines) {
                    line += (int) (titleTextView.getPaint().measureText(item) / pageWidth) + 1;
                }
                // Item height is lines times line height, plus extra spacing between lines, plus
                // one date line if there is a date, plus 28dp. For example, 2 lines of 40px with
                // no spacing, a 30px date and 28dp of 70px give 180px.
                float pHeight = line * titleTextView.getLineHeight()
                        + (line - 1) * titleTextView.getLineSpacingExtra()
                        + (TextUtils.isEmpty(model.getBelongDate()) ? 0 : dateTextView.getLineHeight())
                        + app.presenter.AppUtils.dpToPx(this, 28);
                currentHeight += pHeight;
                gridContentView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, (int) pHeight));
            }

            // On overflow the item that crossed the limit is removed and the page stored. The next
            // page starts again from index i, so that same item is laid out first there.
            if (currentHeight > pageHeight) {
                templateLayout.removeView(gridContentView);
                pageViews.add(layout);
                pageNumber++;
                printStartIndex = i;
                printPages();
                return;
            }
            // Stops at the second-to-last index because refreshList appends the placeholder as the
            // last item.
            if (i == inboxItems.size() - 2) {
                pageViews.add(layout);
                updatePageNumbers();
                startPrint();
                return;
            }
        }
        // Reached only when the loop ends without returning, for example when inboxItems is empty.
        pageViews.add(layout);
        updatePageNumbers();
        startPrint();
    }

    /**
     * Runs once every page exists, so each footer can show its position and the total, such as
     * P2/3.
     */
    public final void updatePageNumbers() {
        for (int i = 0; i < pageViews.size(); i++) {
            TextView pageNumber = pageViews.get(i).findViewById(R.id.page_number);
            pageNumber.setText(AppHelper.newStringBuilder("P").append(i + 1).append("/").append(pageViews.size()).toString());
        }
    }

    public final void startPrint() {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

        final String jobName = getString(R.string.app_name) + " Document";

        pageViews.size();
        printManager.print(jobName, new TodoPrintAdapter(this, pageViews), null);
    }

    /**
     * Leaving the screen saves the drag order when needsRefresh is set, for example after a drag
     * or after the left icon opened task creation.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (needsRefresh) {
            updateOrderSetting(listingId);
        }
    }

    public DatePickerView datePickerPopup;
    public InboxItemModel selectedItem;
    /**
     * selectedItem and selectedPosition are set by onItemEdit for the date-pick listener to use.
     */
    public int selectedPosition; // 编辑的位置

    /**
     * filterKey identifies the filter and filterShowHome holds its home flag (0 or 1) for
     * onLeft2IconClicked.
     */
    public String filterKey;
    public int filterShowHome;

    /**
     * On listing pages, actions 1, 2 and 3 set order type 0 (saved drag order), 1 (date) and 2
     * (title) and select the popup row with the same number. On label pages, 1 and 2 set label
     * order 1 and 2, and 3 opens the label editor with request 123. Read-only pages have only two
     * outcomes: 0 copies the listing, and anything else asks to delete it.
     */
    @Override
    public void onOperationSelected(int action) {
        if (canEdit) {
            switch (action) {
                case 0: // 多选
                    if (pageType == listingType || pageType == 0 || pageType == labelType
                            || pageType == filterType) {
                        startMultiSelect();
                    }
                    break;
                case 1:
                    if (pageType == labelType) {
                        operationPopup.setSelectedIndex(1);
                        adapter.sortBy(1);
                        currentLabel.setOrder_type(1);
                        updateTool.updateLabelOrderType(currentLabel.getLabelId(), 1);
                    } else {
                        if (adapter != null) {
                            needsRefresh = true;
                            currentGroup.setOrder_type(0);
                            operationPopup.setSelectedIndex(0);
                            adapter.sortBy(0);
                            // Only this choice resubscribes the task query with dataChanged set,
                            // so taskObserver rebuilds using listIds; the date and title choices
                            // rely on adapter.sortBy alone.
                            if (taskListLiveData != null && !dataChanged) {
                                if (taskListLiveData.hasObservers()) {
                                    taskListLiveData.removeObservers(this);
                                }
                                taskListLiveData = selectTool.getTaskListByListingId(listingId);
                                dataChanged = true;
                                taskListLiveData.observe(this, taskObserver);
                            }
                            updateTool.updateProjectOrderType(listingId, 0);
                        }
                    }
                    break;
                case 2:
                    if (pageType == labelType) {
                        operationPopup.setSelectedIndex(2);
                        adapter.sortBy(2);
                        currentLabel.setOrder_type(2);
                        updateTool.updateLabelOrderType(currentLabel.getLabelId(), 2);
                    } else {
                        if (adapter != null) {
                            needsRefresh = false;
                            currentGroup.setOrder_type(1);
                            operationPopup.setSelectedIndex(1);
                            adapter.sortBy(1);
                            updateTool.updateProjectOrderType(listingId, 1);
                        }
                    }
                    break;
                case 3:
                    if (pageType == labelType) {
                        Intent intent = new Intent(this, NewLabelActivity.class);
                        intent.putExtra("param_label_info", currentLabel);
                        intent.putExtra("param_edit_label", true);
                        startActivityForResult(intent, 123);
                    } else {
                        if (adapter != null) {
                            needsRefresh = false;
                            currentGroup.setOrder_type(2);
                            operationPopup.setSelectedIndex(2);
                            adapter.sortBy(2);
                            updateTool.updateProjectOrderType(listingId, 2);
                        }
                    }
                    break;
                // Action 4 edits the listing with request 123 on listing pages, copies it on type
                // 0, or asks to delete the label on label pages.
                case 4:
                    if (pageType == listingType) {
                        NewListActivity.launch(this, currentGroup, 2, false, 123);
                    } else if (pageType == 0) {
                        pullListing();
                    } else if (pageType == labelType) {
                        if (deleteLabelDialog == null) {
                            deleteLabelDialog = new LabelDeleteConfirmDialog(this);
                            deleteLabelDialog.name = "标签";
                            // This listener is attached only when the dialog is first created; it
                            // reads currentLabel when the delete is confirmed, then closes the
                            // screen.
                            deleteLabelDialog.setOnDeleteListener(new LabelDeleteConfirmDialog.OnDeleteListener() {
                                @Override
                                public void onConfirm() {
                                    deleteTool.deleteLabel(currentLabel.getLabelId());
                                    finish();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                        deleteLabelDialog.show();
                    }
                    break;
                case 5:
                    pullListing();
                    break;
                case 6: // 归档
                    String title = getString(R.string.dialog_archive_msg1, currentGroup.getContent());
                    // The title, message and DeleteListingCallback are set only when the dialog is
                    // first created, so later shows keep the first title.
                    if (archiveDialog == null) {
                        archiveDialog = new BottomConfirmDialog(this);
                        archiveDialog.setTitle(title);
                        archiveDialog.setMessage("归档后只可复制，此操作无法撤回");
                        archiveDialog.buttonText = "确定归档";
                        TextView confirmView = archiveDialog.primaryButton;
                        if (confirmView != null) {
                            confirmView.setText("确定归档");
                        }
                        archiveDialog.setOnChooseItemClickListener(new DeleteListingCallback(this));
                    }
                    archiveDialog.show();
                    break;
                case 7: // 删除清单
                    showDeleteListingDialog();
                    break;
                case 8:
                    if (pageType == listingType) {
                        app.presenter.AppUtils.startShared(this, currentGroup, 5);
                    }
                    break;
                // Resetting the page state keeps a new printout from appending to the pages of an
                // earlier one.
                case 9: // 打印
                    if (pageType == listingType) {
                        pageNumber = 1;
                        printStartIndex = 0;
                        pageViews.clear();
                        printPages();
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (action == 0) {
                pullListing();
            } else {
                showDeleteListingDialog();
            }
        }
    }

    public final void pullListing() {
        // Requests the copy of the current listing from the presenter by listingId.
        presenter.pullDatas(listingId);
    }

    /**
     * The dialog is created once, but its listener is replaced on each call. Confirming deletes
     * the listing, returns RESULT_OK with result_del_listing true and finishes the screen.
     */
    public final void showDeleteListingDialog() {
        if (deleteListingDialog == null) {
            deleteListingDialog = new DeleteConfirmDialog(this);
            deleteListingDialog.itemName = getString(R.string.delete_listing_item);
        }
        deleteListingDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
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
        deleteListingDialog.show();
    }

    /**
     * Saves the adapter's tasks through AppPrefs.saveSchemeData and opens the multi-select screen
     * with request 3, whose OK result sets dataChanged. Filter pages pass finished as the target;
     * when there are no tasks only a toast is shown.
     */
    public void startMultiSelect() {
        if (adapter != null) {
            String pageTitle;
            String targetId = listingId;

            if (pageType == labelType) { // 标签页面
                // On label pages the inbox id is passed in place of listingId.
                targetId = getString(R.string.inbox);
                // Label pages also take the multi-select title from the label name rather than
                // from a group.
                pageTitle = currentLabel.getLabelName();
            } else if (pageType == filterType) {
                pageTitle = titleLayout.getTitle();
            } else {
                pageTitle = currentGroup.getContent();
            }

            ArrayList<InboxItemModel> list = adapter.getTodoEntities();

            if (list.size() > 0) {
                AppPrefs.saveSchemeData(list);
                if (pageType == filterType) {
                    // 筛选器页面
                    MultiSelectActivity.start(this, pageTitle, "finished", null, 3);
                } else {
                    MultiSelectActivity.start(this, pageTitle, targetId, null, 3);
                }
            } else {
                CommonUtils.showCenteredToast(getString(R.string.ncpccc));
            }
        }
    }

    public GroupListPresenter listingMenuDialog;
    public int selectedIndex;

    /**
     * A second tap while the popup is showing dismisses it. Type 0 and filter pages go straight to
     * multi-select and never anchor the popup. Listing, label, other editable and read-only pages
     * show item sets 5, 6, 2 and 7 under the title bar.
     */
    @Override
    public void onRightClicked() {
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        if (operationPopup == null) {
            operationPopup = new MenuPopup(this);
        }
        operationPopup.setOnOperationListener(this);

        if (operationPopup.isShowing()) {
            operationPopup.dismiss();
        } else {
            if (canEdit) {
                if (pageType == listingType) {
                    operationPopup.showItems(5);
                    // The popup's selected index equals the stored order type, matching the index
                    // mapping in onOperationSelected.
                    operationPopup.setSelectedIndex(currentGroup.getOrder_type());
                } else if (pageType == 0 || pageType == filterType) {
                    startMultiSelect();
                } else if (pageType == labelType) {
                    operationPopup.showItems(6);
                    operationPopup.setSelectedIndex(currentLabel.getOrder_type());
                } else {
                    operationPopup.showItems(2);
                }
            } else {
                operationPopup.showItems(7);
            }
            // Only pages that filled the popup above anchor it to the title bar.
            if (pageType != 0 && pageType != filterType) {
                operationPopup.showAt(titleLayout);
            }
        }
    }

    /**
     * Opens the listing picker, which is reused across calls and keyed by the task's current
     * listing id; InboxGroupSelectListener receives the row position and item.
     */
    @Override
    public void onItemMove(InboxItemModel item, int position) {
        if (listingMenuDialog == null) {
            listingMenuDialog = new GroupListPresenter(this);
            listingMenuDialog.showAllRadio = true;
        }
        listingMenuDialog.setSearchKeyword(item.getModel().getListingId());
        listingMenuDialog.selectionListener = new InboxGroupSelectListener(this, position, item);
        listingMenuDialog.show();
    }

    /**
     * Asks for confirmation, then deletes the task three ways: it is removed from the adapter at
     * position, deleted from the database, and sent as a del batch. Cancel only clears the current
     * swipe. The empty state is rechecked after the deletion.
     */
    @Override
    public void onItemSchedule(InboxItemModel item, int position) {
        if (adapter != null) {
            if (deleteTaskDialog == null) {
                deleteTaskDialog = new DeleteConfirmDialog(this);
            }
            deleteTaskDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                @Override
                public void onConfirm() {
                    if (adapter != null) {
                        adapter.removeItem(position); // 本地删除
                        deleteTool.deleteTask(item.getTodoId());

                        ArrayList<InboxItemModel> list = new ArrayList<>();
                        list.add(item);
                        batchUpdateTasks("del", list, null, "", "", "");
                    }
                    needsRefresh = true;
                    List<InboxItemModel> items = adapter.items;
                    updateEmptyView();
                }

                @Override
                public void onCancel() {
                    if (adapter != null) {
                        adapter.swipeGroup.markNoCurrent();
                    }
                }
            });
            deleteTaskDialog.show();
        }
    }

    /**
     * Both pull callbacks show the same toast and remove the adapter row at selectedIndex, which
     * must already point at a valid row.
     */
    @Override
    public void onPullStart() {
        CommonUtils.showCenteredToast(getString(R.string.fzcg));
        if (adapter != null) {
            adapter.removeItem(selectedIndex);
        }
    }

    @Override
    public void onPullEnd() {
        CommonUtils.showCenteredToast(getString(R.string.fzcg));
        if (adapter != null) {
            adapter.removeItem(selectedIndex);
        }
    }

    /**
     * After a copy, records the new listing's uuid in the home order right after the source, then
     * stores the copied projects, labels and tasks. currentGroup must be set.
     */
    @Override
    public void showPullData(PullDatasModel model) {
        if (model != null) {
            hasPulled = true;
            CommonUtils.showCenteredToast("复制成功");
            List<PullProjectModel> lists = model.getLists();
            if (lists != null && lists.size() > 0) {
                String uuid = lists.get(0).getUuid();
                ArrayList<HomeOrderId> orderIds = AppPrefs.getHomeOrderIds();
                String belongProId = currentGroup.getBelongProId();
                // Inside a parent, the copy goes into the parent's child list at listingPosition +
                // 1, so position 2 puts it at index 3; with position -1 the saved order is left
                // unchanged.
                if (!TextUtils.isEmpty(belongProId)) {
                    if (listingPosition != -1) {
                        for (int i = 0; i < orderIds.size(); i++) {
                            HomeOrderId orderId = orderIds.get(i);
                            if (TextUtils.equals(belongProId, orderId.getId())) {
                                ArrayList<HomeOrderId> listingIds = orderId.getListingId();
                                listingIds.add(listingPosition + 1, new HomeOrderId(uuid, null));
                                if (gson == null) {
                                    gson = new Gson();
                                }
                                AppPrefs.saveHomeOrder(gson.toJson(orderIds));
                                break;
                            }
                        }
                    }
                } else {
                    // At top level, the copy is inserted right after the current listing only when
                    // that listing has no children; otherwise the saved order is unchanged.
                    for (int i = 0; i < orderIds.size(); i++) {
                        HomeOrderId orderId = orderIds.get(i);
                        if (TextUtils.equals(listingId, orderId.getId())) {
                            ArrayList<HomeOrderId> listingIds = orderId.getListingId();
                            if (listingIds == null || listingIds.size() <= 0) {
                                orderIds.add(i + 1, new HomeOrderId(uuid, null));
                                if (gson == null) {
                                    gson = new Gson();
                                }
                                AppPrefs.saveHomeOrder(gson.toJson(orderIds));
                                break;
                            }
                        }
                    }
                }
            }
            // The three parts are stored independently, and null or empty parts are skipped.
            List<PullProjectModel> projects = model.getLists();
            List<PullLabelModel> labels = model.getLabels();
            List<PullTaskModel> todos = model.getTodos();
            if (projects != null && projects.size() > 0) {
                addTool.addPullProjects(projects);
            }
            if (labels != null && labels.size() > 0) {
                addTool.addPullLabels(labels);
            }
            if (todos != null && todos.size() > 0) {
                addTool.addPullTask(todos);
            }
        }
    }

    /**
     * Opens the task detail. Label and type 4 pages pass the row model to startTaskDetail. Other
     * pages send the item, its entity refreshed from the model, the listing (built from the task
     * on filter pages), and edit and repeat flags with request 1, whose OK result sets
     * dataChanged.
     */
    @Override
    public void onItemPriority(InboxItemModel item, int position) {
        if (AppUtils.isClickAllowed()) {
            TaskListModel model = item.getModel();
            boolean isTag = pageType == labelType || pageType == 4;
            if (!isTag) {
                if (model != null) {
                    item.setEntity(CommonUtils.toTodoEntityFromTask(model));
                }
                Intent intent = new Intent(this, TaskDetailActivity.class);
                intent.putExtra("param_task_detail", item);
                intent.putExtra("param_list_data", item.getEntity());
                if (pageType == filterType) {
                    intent.putExtra("param_listing_data", new GroupItem(model.getListingId(),
                            model.getListingName(), model.getListingIcon(), 0, null, false));
                } else {
                    intent.putExtra("param_listing_data", currentGroup);
                }
                intent.putExtra("param_can_edit_task", canEdit);
                intent.putExtra("param_is_repeat_task", !TextUtils.isEmpty(item.getRecurrenceRule()));
                startActivityForResult(intent, 1);
            } else {
                app.presenter.AppUtils.startTaskDetail(this, model);
            }
        }
    }

    /**
     * Toggles the mark through the adapter, closes the row's swipe, and sends an update batch for
     * the task.
     */
    @Override
    public void onItemDelete(InboxItemModel item, int position) {
        if (adapter != null) {
            adapter.toggleMark(item, position);

            // 重置滑块
            SmartSwipeWrapper smartSwipeWrapper = recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.swipe);
            // The row at position must currently be laid out, since its view is looked up through
            // the layout manager, and only the first swipe consumer is closed.
            SwipeConsumer consumer = smartSwipeWrapper.getAllConsumers().get(0);
            consumer.close(true);
            ArrayList<InboxItemModel> list = new ArrayList<>();
            list.add(item);
            batchUpdateTasks("update", list, null, "", "", "");
        }
    }

    /**
     * Opens the task list for a tapped label, copying only its id, name and two location fields.
     */
    @Override
    public void onLabelClicked(LabelData data) {
        LabelListModel model = new LabelListModel();
        model.setLabelId(data.getLabelId());
        model.setLabelName(data.getLabelName());
        model.setLocation(data.getLocation());
        model.setStructuredLocation(data.getStructuredLocation());
        app.presenter.AppUtils.startTaskList(this, model, 1);
    }

    /**
     * Request 2 sets dataChanged for any result, while 1, 3 and 4 need RESULT_OK. Setting
     * dataChanged does not requery; it only lets the next emission rebuild the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            dataChanged = true;
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                // 编辑任务
                dataChanged = true;
            } else if (requestCode == 4) {
                // 一键清理
                dataChanged = true;
            } else if (requestCode == 3) {
                // 多选页面返回
                dataChanged = true;
            } else if (requestCode == 5) {
                // Result 5 copies only the shared flag into currentGroup.
                if (data != null) {
                    GroupItem gi = (GroupItem) data.getSerializableExtra("result_edit_listing");
                    if (gi != null) {
                        currentGroup.setIsShared(gi.getIsShared());
                    }
                }
            } else if (requestCode == 123) {
                // Result 123 replaces currentGroup with the edited listing; data must be non-null
                // here.
                currentGroup = (GroupItem) data.getSerializableExtra("result_edit_listing");
            }
        } else {
            // 657 returns an edited label. The title is rebuilt with the parent prefix as in
            // initTitle.
            if (requestCode == 123 && resultCode == 657) {
                currentLabel = (LabelListModel) data.getSerializableExtra("param_label_info");
                String pIdName = currentLabel.getPIdName();
                if (!TextUtils.isEmpty(pIdName) && !TextUtils.equals("ddd", pIdName)) {
                    titleLayout.setTitle(pIdName + "：" + currentLabel.getLabelName());
                } else {
                    titleLayout.setTitle(currentLabel.getLabelName());
                }
            }
        }
    }

    /**
     * Back first closes an open menu popup, and only then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (operationPopup != null && operationPopup.isShowing()) {
            operationPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Both buttons vibrate for 45 ms and open task creation with request 2. The left icon is
     * throttled and sets needsRefresh. On non-label pages the add button always targets an inbox
     * group built from the stored inbox id.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            CommonUtils.vibrate(this, 45L);
            if (AppUtils.isClickAllowed()) {
                needsRefresh = true;
                if (pageType == labelType) {
                    NewTaskActivity.launch(this, currentGroup, currentLabel, 2);
                } else {
                    NewTaskDialogActivity.startNewTask(this, currentGroup, 2);
                }
            }
        } else if (v.getId() == R.id.iv_add) {
            CommonUtils.vibrate(this, 45L);
            if (pageType == labelType) {
                NewTaskActivity.launch(this, currentGroup, currentLabel, 2);
            } else {
                NewTaskDialogActivity.startNewTask(this,
                        new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.app_task_inbox), "", 2, null,
                                true),
                        2);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the lifecycle observer that initView added for the voice view.
        lifecycle.removeObserver(voiceInputView);
    }

    /**
     * Returns null when no adapter exists. Otherwise it returns currentGroup with taskCount 0 when
     * there are no unfinished items and 1 in every other case, including a null list, so the count
     * only marks whether the group is empty.
     */
    public GroupItem getOperateGroup() {
        if (adapter == null) {
            return null;
        }
        ArrayList<InboxItemModel> items = adapter.getUnfinishedItems();
        if (items != null && items.size() <= 0) {
            currentGroup.setTaskCount(items.size());
        } else {
            currentGroup.setTaskCount(1);
        }
        return currentGroup;
    }
}
