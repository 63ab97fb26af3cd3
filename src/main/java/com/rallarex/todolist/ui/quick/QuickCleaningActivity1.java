/*
 * Shows the tasks of one listing as swipeable cards and lets the user file each card into another
 * listing, set its reminder or belong date, or delete it. The listing id comes from the intent.
 * Task and listing data arrive through LiveData observers. Picker, dialog and animation callbacks
 * are separate listener objects built with this activity, so they share its public fields. Date,
 * reminder and delete changes are written through the DB tools and also sent with
 * batchUpdateTasks. The tree helpers build, order and flatten GroupItem lists from listing rows
 * and shared models, and showEmptyState replaces the working views when no card is left.
 */
package com.rallarex.todolist.ui.quick;

import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.common.DatePickerView;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.SharePopupWindow;
import app.presenter.TaskListPresenter;
import app.quick.listeners.ActionSelectListener;
import app.quick.listeners.ClearDateCallback;
import app.quick.listeners.DateSelectListener;
import app.quick.listeners.DatePickerFormatListener;
import app.quick.listeners.FinishActivityAction;
import app.quick.listeners.HighlightCallback;
import app.quick.listeners.ListingObserver;
import app.quick.listeners.LoadActionsRunnable;
import app.quick.listeners.OrderSettingObserver;
import app.quick.listeners.PageIndicatorListener;
import app.quick.listeners.QuickCleanConfirmListener;
import app.quick.listeners.RecurringTaskObserver;
import app.quick.listeners.TabCheckListener;
import app.quick.listeners.TaskListObserver;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.util.AppHelper;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import app.view.PullView;
import app.helper.ActivityStack;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.entity.TodoEntity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.model.action.ActionPageModel;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.action.ActionActivity;
import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.ui.quick.adapter.SelectActionPageAdapter;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.QuickView;
import com.rallarex.todolist.widget.ScaleTransformer;
import com.rallarex.todolist.widget.banner.IndicatorView;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's PullView, the card adapter's bottom-click listener, the permission
 * callback and the move-to list listener. Its fields are public, and listener objects such as
 * TaskListObserver, DateSelectListener and HighlightCallback are each constructed with this
 * activity.
 */
public class QuickCleaningActivity1 extends RxBaseActivity<TaskListPresenter> implements PullView, QuickCleanPagerAdapter.OnItemBottomClickListener, PermissionCallback, MoveToAdapter.OnListClickListener {

    @BindView(R.id.quick_cleaning_title)
    public HomeTitleLayout quickCleanTitle;
    @BindView(R.id.rg_menu)
    public RadioGroup mRadioGroup;
    @BindView(R.id.rb_home)
    public RadioButton rbPerson;
    @BindView(R.id.rb_my_share)
    public RadioButton rbShared;
    @BindView(R.id.rb_company)
    public RadioButton rbCompany;
    @BindView(R.id.product_list)
    public RecyclerView quickRecycler;
    @BindView(R.id.forward_action_pager)
    public ViewPager2 actionPager;
    @BindView(R.id.forward_action_pager_indicator)
    public IndicatorView actionIndicator;
    @BindView(R.id.task_pager)
    public ViewPager2 quickTaskPager;
    @BindView(R.id.tips_quick_move)
    public TextView quickMoveTips;
    /**
     * Completion layout that showEmptyState makes visible after hiding the card pager, the target
     * list, the action pager with its indicator, the tips and the tab group.
     */
    @BindView(R.id.rl_cleaned_layout)
    public ConstraintLayout quickCleanLayout;
    @BindView(R.id.tips_forward_action)
    public TextView quickActionTips;

    /**
     * Card adapter for quickTaskPager. It is not created in this class. onItemClick,
     * showDeleteDialog and the two date updaters check it for null, while onPullStart and
     * onPullEnd call it directly.
     */
    public QuickCleanPagerAdapter pagerAdapter;
    public DBSelectTool dbSelectTool;
    public DbDeleteTool dbDeleteTool;
    public DBUpdateTool dbUpdateTool;

    public SelectActionPageAdapter actionPageAdapter;

    public boolean firstTaskLoad = true;

    /**
     * 动画状态
     */
    public boolean animating = false;
    /**
     * onItemClick accepts a move only while this is true, and sets it false as soon as a visible
     * target row starts an animation, so a second tap cannot start an overlapping move; no code in
     * this class sets it back to true.
     */
    public boolean moveEnabled = true;
    public boolean firstListingLoad = true;

    public StringBuilder remarkBuilder;
    public PermissionHelper permissionHelper;

    public InboxItemModel sharePopupItem;

    public MoveToAdapter moveToAdapter;
    public ArrayList<GroupItem> displayGroups;

    /**
     * Level given to each node that buildListingTree creates. Before recursing into a folder, the
     * second loop sets it to that folder's level + 1. Nothing resets it afterwards, so a new
     * top-level call starts from whatever value the previous call left, and from 2 only on the
     * first call.
     */
    public int treeLevel = 2;

    public ArrayList<InboxItemModel> inboxItems;//当前界面data数据
    public ArrayList<GroupItem> dataChanged;
    public ArrayList<GroupItem> personalGroups;
    public ArrayList<GroupItem> companyGroups;
    public ArrayList<GroupItem> sharedGroups;
    public ArrayList<GroupItem> tempItems;
    public ArrayList<GroupItem> pendingRefresh;
    public ArrayList<GroupItem> currentGroup;

    public LiveData<List<TodoEntity>> childTasks;
    /**
     * Result slot for findHomeOrderId; sortByHomeOrder clears it before each search and reads it
     * afterwards.
     */
    public HomeOrderId currentLabel = null;

    public static Gson gson;
    /**
     * Read in initView2. It selects which tasks the card pager loads, and onItemClick shows the
     * quick_moved toast instead of moving when the tapped target has this id.
     */
    public String sourceListingId;//用于排除移入移出指定的目录
    public InboxItemModel reminderItem; //菜单点击项

    public ArrayList<BatchTaskParams> syncTaskParams;//修改任务项集合
    public ArrayList<OrderByParams> syncListParams;//修改列表集合
    /**
     * reminderItem and reminderPosition are overwritten each time onItemRemind opens the reminder
     * picker.
     */
    public int reminderPosition;
    /**
     * belongDateItem and belongDatePosition are overwritten each time onItemMove opens the
     * belong-date picker.
     */
    public int belongDatePosition;
    /**
     * Both pickers are created on first use and then reused. reminderPicker is seeded from the
     * reminder or the belong date, noticePicker from the belong date only.
     */
    public DatePickerView reminderPicker;
    public DatePickerView noticePicker;//到期时间选择器
    public InboxItemModel belongDateItem;


    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_clean;
    }

    /**
     * Runs the setup in order: DB tools and lists, the source listing id, the title offset, the
     * card pager and its task observer, the action pager, a background load of actions, and
     * finally the listing observer. Several lists are created twice here, and the second
     * assignment is the one that stays.
     */
    @Override
    public void initView2() {
        permissionHelper = new PermissionHelper(this, this);
        inboxItems = new ArrayList<>();//初始化data
        dataChanged = new ArrayList<>();
        personalGroups = new ArrayList<>();
        companyGroups = new ArrayList<>();
        sharedGroups = new ArrayList<>();
        tempItems = new ArrayList<>();

        dbSelectTool = new DBSelectTool(this);
        dbDeleteTool = new DbDeleteTool(this);//删除
        dbUpdateTool = new DBUpdateTool(this);//更新

        //从外部传递的目录id
        sourceListingId = getIntent().getStringExtra("param_listing_id");

        // The title's top margin is set to the status bar height, so the title sits below the
        // status bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) quickCleanTitle.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        quickCleanTitle.setLayoutParams(params);

        quickCleanTitle.setOnHomeTitleClickListener(new FinishActivityAction(this));
        mRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
        // Keeps two pages on each side of the current card attached, so neighbouring cards exist
        // while the scale and margin transformers act on them.
        quickTaskPager.setOffscreenPageLimit(2);
        CompositePageTransformer compositeTransformer = new CompositePageTransformer();
        compositeTransformer.addTransformer(new ScaleTransformer());//缩放效果
        // The composite applies ScaleTransformer and then a fixed R.dimen.dp20 gap between pages.
        compositeTransformer.addTransformer(new MarginPageTransformer(this.getResources().getDimensionPixelSize(R.dimen.dp20)));//间距
        quickTaskPager.setPageTransformer(compositeTransformer);
        // Observing with the activity as lifecycle owner delivers task lists to TaskListObserver
        // only while the activity is active, and removes the observer when it is destroyed.
        dbSelectTool.getTaskListByListingId(sourceListingId).observe(this, new TaskListObserver(this));
        //指示器颜色
        actionIndicator.selectedColor = Color.parseColor("#FFCCCCCC");
        actionIndicator.normalColor = Color.parseColor("#FF999999");
        actionPageAdapter = new SelectActionPageAdapter(false);
        actionPager.setAdapter(actionPageAdapter);
        // Page changes feed PageIndicatorListener, and a chosen action goes to
        // ActionSelectListener.
        actionPager.registerOnPageChangeCallback(new PageIndicatorListener(this));
        actionPageAdapter.setOnChooseListener(new ActionSelectListener(this));
        // LoadActionsRunnable runs on the shared worker executor, so the action load stays off the
        // main thread.
        ThreadPools.getInstance().workerExecutor.execute(new LoadActionsRunnable(this));

        pendingRefresh = new ArrayList<>();
        currentGroup = new ArrayList<>();
        dataChanged = new ArrayList<>();
        companyGroups = new ArrayList<>();
        sharedGroups = new ArrayList<>();
        tempItems = new ArrayList<>();
        // The home listing list is observed by ListingObserver in the same lifecycle-bound way as
        // the task list.
        dbSelectTool.getHomeProList().observe(this, new ListingObserver(this));
    }

    /**
     * Builds an AppComponentImpl whose appModule is the app-wide component, and takes its
     * TaskListPresenter. onItemClick later calls loadTasks or loadTaskItems on it.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    /**
     * 重复任务通知
     */
    @Override
    public void onItemEdit(InboxItemModel data, int position) {
        // Captures the recurrence type, the current date-time as the create date, the card
        // position and an empty list. All of them go to a RecurringTaskObserver that runs once the
        // child tasks of this task are delivered. childTasks keeps only the latest LiveData.
        ArrayList earliestTaskList = new ArrayList<>();
        int recurrenceNextType = data.getEntity().getRecurrence_next_type();
        String createDate = DateUtils.getInstance().getNowDateTime();
        childTasks = dbSelectTool.getChildTaskListByTaskId(data.getTodoId());
        childTasks.observe(this, new RecurringTaskObserver(this, data, recurrenceNextType, createDate, position, earliestTaskList));
    }

    /**
     * Records the card, lazily creates the reminder picker, seeds its time, shows it and installs
     * a new ClearDateCallback. Reusing the picker keeps earlier state, so the time is set again on
     * every call whenever reminderItem is non-null.
     */
    @Override
    public void onItemRemind(InboxItemModel data, int position) {
        //提醒
        reminderItem = data;
        reminderPosition = position;
        if (reminderPicker == null)
            reminderPicker = new DatePickerView(QuickCleaningActivity1.this, new DateSelectListener(this));
        if (reminderItem != null) {
            String belongDate = reminderItem.getBelongDate();
            String noticeTime = reminderItem.getNotice_time();
            long timeStamp;
            // Without a reminder, the picker starts ten minutes before the belong date, or at the
            // current time when there is no belong date or that is earlier. With a reminder, it
            // starts at that reminder.
            if (TextUtils.isEmpty(noticeTime)) {
                timeStamp = System.currentTimeMillis();
                if (!TextUtils.isEmpty(belongDate)) {
                    // Example: a belong date without ':' is parsed as midnight of that day, and 10
                    // * 60 * 1000 = 600000 ms moves the seed to ten minutes before it. If that
                    // moment has already passed, the next step keeps the current time instead.
                    long millis = DateUtils.getInstance().parseMillis(belongDate, belongDate.contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd") - 10 * 60 * 1000;
                    timeStamp = millis < timeStamp ? timeStamp : millis;
                } else {
                    timeStamp = System.currentTimeMillis();
                }
                reminderPicker.setTimeMillis(timeStamp);
            } else if (!TextUtils.isEmpty(noticeTime)) {
                reminderPicker.setTimeMillis(DateUtils.getInstance().parseMillis(noticeTime, "yyyy-MM-dd HH:mm"));
            }
        }
        // The picker opens even when reminderItem is null, and then keeps whatever time it last
        // had.
        reminderPicker.presenter.show();
        // The callback is replaced on every call, so a reused picker reports to a
        // ClearDateCallback built with the current activity state.
        reminderPicker.callback = new ClearDateCallback(this);
    }

    /**
     * Despite the method name, this opens the share popup for the tapped card's task. It does so
     * only while the network is available; otherwise the tap only records sharePopupItem.
     */
    @Override
    public void onItemDateClick(InboxItemModel data) {
        sharePopupItem = data;
        if (AppUtils.isNetworkAvailable(QuickCleaningActivity1.this)) {
            if (todoActionPopup == null) {
                // The popup is inflated from R.layout.share_layout on the first online tap and
                // reused afterwards, with the task set again each time.
                View popupView = LayoutInflater.from(QuickCleaningActivity1.this).inflate(R.layout.share_layout, null);
                todoActionPopup = new SharePopupWindow(popupView, QuickCleaningActivity1.this);
            }
            TodoEntity task = sharePopupItem.getEntity();
            todoActionPopup.setTask(task);
            if (sharePopupItem != null) {
                TodoEntity entity = sharePopupItem.getEntity();
                if (entity != null) {
                    todoActionPopup.bindTask(entity);
                }
            }
            todoActionPopup.show();
        }
    }

    /**
     * Share popup reused by onItemDateClick; null until the first tap made while online.
     */
    public SharePopupWindow todoActionPopup;

    /**
     * Moves the current card into the tapped target row. It runs only while moveEnabled is true
     * and both adapters exist. A card-sized bitmap is flown from the card to the row in a
     * QuickView overlay. Meanwhile the move is carried out by target kind: refused with a toast
     * for the source listing, delegated to the presenter for item types 1 and 2, or done locally
     * for any other type.
     */
    @Override
    public void onItemClick(GroupItem data, int position) {
        //移动
        if (moveEnabled) {
            if (pagerAdapter != null && moveToAdapter != null) {
                int currentItem = quickTaskPager.getCurrentItem();
                View currentTaskView = pagerAdapter.viewCache.get(currentItem);
                RecyclerView.LayoutManager layoutManager = quickRecycler.getLayoutManager();
                // Throws NullPointerException when the target list has no layout manager, instead
                // of failing later at findViewByPosition.
                Objects.requireNonNull(layoutManager);
                // findViewByPosition returns null for a row that is not laid out, for example
                // scrolled off screen. The tap then does nothing, and moveEnabled stays true.
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    moveEnabled = false;
                    view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_message_animation_bg));
                    int[] location = new int[2];
                    // Both positions use window coordinates, which match the decor view that the
                    // overlay is added to.
                    currentTaskView.getLocationInWindow(location);
                    final int[] endLocation = new int[2];
                    view.getLocationInWindow(endLocation);
                    Bitmap bitmap = AppHelper.captureView(currentTaskView);
                    int currentTaskWidth = currentTaskView.getWidth();
                    int currentTaskHeight = currentTaskView.getHeight();
                    // The overlay takes the card's size and bitmap, starts at the card's window
                    // position and is added to the decor view, so it draws above every other view.
                    QuickView quickView = new QuickView(this, null);
                    quickView.viewWidth = currentTaskWidth;
                    quickView.viewHeight = currentTaskHeight;
                    quickView.setImage(bitmap);
                    quickView.setStartPosition(new Point(location[0], location[1]));
                    ((ViewGroup) getWindow().getDecorView()).addView(quickView);
                    //设置终点位置
                    quickView.setEndPosition(new Point(endLocation[0], endLocation[1]));
                    animating = false;
                    InboxItemModel inboxItem = pagerAdapter.getItem(quickTaskPager.getCurrentItem());
                    if (inboxItem != null) {
                        //判断目录是否在目录已存在
                        if (!data.getId().equals(sourceListingId)) {
                            // Items built by buildShareItems carry the itemType their caller
                            // passed. Types 1 and 2 go through the presenter and the local task is
                            // deleted with deleteTaskToCompany. The card is not removed here;
                            // onPullStart and onPullEnd remove the current card in the same way as
                            // the local branch.
                            if (data.getItemType() == 1) {
                                presenter.loadTasks(inboxItem.getTodoId(), data.getId());
                                dbDeleteTool.deleteTaskToCompany(inboxItem.getTodoId());
                            } else if (data.getItemType() == 2) {
                                presenter.loadTaskItems(inboxItem.getTodoId(), data.getId());
                                dbDeleteTool.deleteTaskToCompany(inboxItem.getTodoId());
                            } else {
                                // Local move: the entity gets the target listing id and a fresh
                                // yyyy-MM-dd HH:mm:ss update time before it is saved with
                                // updateTaskBelongListing.
                                TodoEntity todoEntity = inboxItem.getEntity();
                                app.ui.widget.AppHelper.setUpdateTimeNow(app.ui.widget.AppHelper.setListingIdFromItem(data, todoEntity), "yyyy-MM-dd HH:mm:ss", todoEntity);
                                dbUpdateTool.updateTaskBelongListing(todoEntity);
                                String id = data.getId();
                                // The target listing's order setting is observed with
                                // OrderSettingObserver, which receives the card, the target and
                                // the updated entity.
                                dbSelectTool.getOrderSetting(id).observe(this, new OrderSettingObserver(this, inboxItem, data, todoEntity));
                                // The card is removed at the pager's current index. If that was
                                // the last card, the empty state replaces the quick_note toast.
                                pagerAdapter.removeItem(quickTaskPager.getCurrentItem());
                                if (pagerAdapter.items.size() <= 0) {
                                    showEmptyState();
                                } else {
                                    CommonUtils.showCenteredToast(getString(R.string.quick_note));
                                }
                            }
                        } else {
                            CommonUtils.showCenteredToast(getString(R.string.quick_moved, data.getContent()));
                        }
                    }
                    // The flight plays whenever a target row was found, including the refusal
                    // case, and HighlightCallback receives the tinted row view when the flight
                    // ends.
                    quickView.playAnimation();
                    quickView.setOnAnimationEndListener(new HighlightCallback(this, view));
                }
            }
        }
    }

    /**
     * Opens the belong-date picker for the tapped card. The picker is created once with
     * DatePickerFormatListener and reused, and each call installs a QuickCleanConfirmListener
     * holding this card's position.
     */
    @Override
    public void onItemMove(InboxItemModel data, int position) {
        belongDateItem = data;
        belongDatePosition = position;
        if (noticePicker == null) {
            noticePicker = new DatePickerView(QuickCleaningActivity1.this, new DatePickerFormatListener(this));
        }
        String belongDate = data.getBelongDate();//源数据
        // A belong date containing ':' has a time part and is parsed with minutes; otherwise it is
        // parsed as a plain date. With no belong date, the picker keeps the time it was last set
        // to.
        if (!TextUtils.isEmpty(belongDate)) {
            long time;
            if (belongDate.contains(":")) {
                time = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            } else {
                time = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
            }
            noticePicker.setTimeMillis(time);
        }
        noticePicker.presenter.show();
        noticePicker.callback = new QuickCleanConfirmListener(this, position);
    }

    @Override
    public void onItemDelete(InboxItemModel data, int position) {
        showDeleteDialog(data, position);
    }

    /**
     * Adapter callback for an empty card list; it switches straight to the empty state.
     */
    @Override
    public void onListEmpty() {
        showEmptyState();
    }

    /**
     * Presenter callback that removes the card at the pager's current index, then shows the empty
     * state or the quick_note toast, as the local move branch does.
     */
    @Override
    public void onPullStart() {
        pagerAdapter.removeItem(quickTaskPager.getCurrentItem());
        if (pagerAdapter.items.size() <= 0) {
            showEmptyState();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.quick_note));
        }
    }

    @Override
    public void showPullData(PullDatasModel removed) {

    }

    /**
     * Same steps as onPullStart, so either callback removes exactly one card.
     */
    @Override
    public void onPullEnd() {
        pagerAdapter.removeItem(quickTaskPager.getCurrentItem());
        if (pagerAdapter.items.size() <= 0) {
            showEmptyState();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.quick_note));
        }
    }


    /**
     * Delete dialog created on first use and reused; showDeleteDialog replaces its listener each
     * time, so confirmation acts on the latest card and position.
     */
    public DeleteConfirmDialog deleteDialog;

    /**
     * 删除
     */
    public final void showDeleteDialog(InboxItemModel data, int position) {
        // On confirm, and only when the card adapter exists, the task is deleted locally, its card
        // is removed at the given position, and a "del" request carrying its belong date and
        // listing id is sent. Cancel leaves everything unchanged.
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this);
        }
        deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (QuickCleaningActivity1.this.pagerAdapter != null) {
                    dbDeleteTool.deleteTask(data.getTodoId());
                    // Removal uses the position captured when the dialog opened, not the pager's
                    // current index.
                    QuickCleaningActivity1.this.pagerAdapter.removeItem(position);
                    TodoEntity task = data.getEntity();
                    //请求service
                    ArrayList<TodoEntity> deleteTasks = new ArrayList<>();
                    deleteTasks.add(task);
                    // No labels, project, reminder or order value is passed. Only the task id, a
                    // non-empty belong date and the listing id as the list uuid reach the request.
                    batchUpdateTasks("del", deleteTasks, null, "", task.getBelongDate(), "", "", task.getListingId());
                }
            }

            @Override
            public void onCancel() {

            }

        });
        deleteDialog.show();
    }

    /**
     * Request code 123 is the one onClick uses to open ActionActivity. Only that request with
     * result code 432 reloads the actions. The DB read runs on the worker executor, then
     * actionPager.post moves the paging and adapter update back to the UI thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == 432) {
            ThreadPools.getInstance().workerExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final List actions = dbSelectTool.selectActionLists();
                    // The indicator count is set from the same page list that the adapter
                    // receives, so dots and pages stay equal in number.
                    actionPager.post(new Runnable() {
                        @Override
                        public void run() {
                            List<ActionPageModel> pages = app.presenter.AppUtils.paginateActions(actions);
                            actionPageAdapter.setList(pages);
                            actionIndicator.setIndicatorCount(pages.size());
                        }
                    });
                }
            });
        }
    }

    /**
     * Always returns RESULT_OK and finishes, without calling the superclass.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The iv_more button opens ActionActivity with request code 123, which onActivityResult
     * checks.
     */
    @OnClick({R.id.iv_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                startActivityForResult(new Intent(this, ActionActivity.class), 123);
                break;
        }
    }

    @Override
    public void onRationaleRequired(String permission) {

    }

    @Override
    public void onPermissionGranted(String permission) {
        if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
    }

    @Override
    public void onPermissionDenied(String permission) {

    }

    /**
     * Permission results are forwarded to PermissionHelper, which was built with this activity as
     * its callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(permissions, grantResults);
    }

    /**
     * Counter that flattenSubItems raises by the number of direct children of each node it
     * expands. expandAllItems resets it before each top-level item, so afterwards it holds the
     * descendant count of the first top-level item.
     */
    public int listingPosition = 0;

    /**
     * Returns every descendant of item in depth-first pre-order and sets item's state to 1. Only
     * nodes whose sub-item list is non-null are passed in, so only those get state 1. Example: A
     * with [B, C] where B has [D] gives [B, D, C].
     */
    public final ArrayList<GroupItem> flattenSubItems(GroupItem item) {
        ArrayList<GroupItem> subtasks = new ArrayList<>();
        item.setItemState(1);
        ArrayList<GroupItem> sub = item.getSubItems();
        if (sub != null && sub.size() > 0) {
            listingPosition += sub.size();
            subtasks.addAll(sub);
        }
        if (subtasks.size() > 0) {
            // The walk goes backwards so that inserting a child's descendants right after it never
            // shifts the entries still to be visited.
            for (int i = subtasks.size() - 1; i >= 0; i--) {
                GroupItem subtaskApp = subtasks.get(i);
                if (subtaskApp.getSubItems() != null) {
                    subtasks.addAll(i + 1, flattenSubItems(subtaskApp));
                }
            }
        }
        return subtasks;
    }

    /**
     * Builds the subtree under listingId from flat listing rows. Rows of type 1 become folders and
     * rows of type 2 become lists; other types are skipped and left in datas. Each matched row is
     * removed from the caller's list, so a row is used at most once and deeper calls scan fewer
     * rows. Folders are filled recursively and then sorted by the saved home order.
     */
    public final ArrayList<GroupItem> buildListingTree(String listingId, List<ListingData> datas) {
        ArrayList<GroupItem> childNodes = new ArrayList<>();
        // 遍历一级节点
        for (int i = 0; i < datas.size(); i++) {
            ListingData menu = datas.get(i);
            int type = menu.getType();
            // TextUtils.equals treats two nulls as equal, so a null listingId selects the rows
            // whose parent id is null.
            if (!TextUtils.equals(listingId, menu.getParentId())) {
                continue;
            }
            GroupItem groupItem = null;
            if (type == 1) {//目录
                // Folders pass 2 to the GroupItem constructor, while lists pass 0 and are also
                // marked with type 1.
                groupItem = new GroupItem(menu.getUuid(), menu.getListingName(), menu.getListingIcon(), 2, null, false);
            } else if (type == 2) {
                groupItem = new GroupItem(menu.getUuid(), menu.getListingName(), menu.getListingIcon(), 0, null, false);
                groupItem.setType(1);
            }
            if (groupItem != null) {
                // The level comes from the treeLevel field, which the second loop sets to the
                // parent's level + 1 just before recursing.
                groupItem.setLevel(treeLevel);
                groupItem.setListingType(menu.getType());
                groupItem.setBelongProId(menu.getParentId());
                groupItem.setBackground(menu.getBackground());
                groupItem.setIsShared(menu.getIsShared());
                groupItem.setIsFirstPage(menu.getIsFirstPage());
                childNodes.add(groupItem);
                // After removing the matched row, stepping i back keeps the next row, which now
                // sits at index i, from being skipped.
                datas.remove(menu);
                i--;
            }
        }
        // Only folders recurse. A folder whose subtree comes back empty is dropped, so a folder
        // holding only empty folders is dropped too.
        for (int i = 0; i < childNodes.size(); i++) {
            GroupItem level1Menu = childNodes.get(i);
            if (level1Menu.getListingType() == 1) {
                treeLevel = level1Menu.getLevel() + 1;
                ArrayList<GroupItem> childNodeList = buildListingTree(level1Menu.getId(), datas);
                if (childNodeList.size() <= 0) {//清理空目录
                    childNodes.remove(level1Menu);
                    i--;
                } else {
                    level1Menu.setSubItems(childNodeList);
                }
            }
        }
        sortByHomeOrder(listingId, childNodes);
        return childNodes;
    }

    /**
     * 展开所有分组的子项
     */
    public final void expandAllItems(ArrayList<GroupItem> groupItems) {
        // Inserts each top-level item's flattened descendants right after it. Iterating from the
        // end means inserted items are never revisited. Example: [X with Y and Z, W] becomes [X,
        // Y, Z, W].
        for (int i = groupItems.size() - 1; i >= 0; i--) {
            GroupItem groupItem = groupItems.get(i);
            listingPosition = 0;
            if (groupItem.getSubItems() != null) {
                groupItems.addAll(i + 1, flattenSubItems(groupItem));
            }
        }
    }

    /**
     * 分享
     */
    public final void buildShareItems(List<ShareWithMeModel> sharedModels, ArrayList<GroupItem> tasklistGroupItems, int itemType) {
        // A null model list adds nothing. Each kept entry gets its level, the parsed listing type,
        // the parent id, the background, the parsed share flag, the given itemType and the company
        // flag, and is appended to tasklistGroupItems.
        if (sharedModels == null) {
            return;
        }
        for (ShareWithMeModel shareItem : sharedModels) {
            String type = shareItem.getType();
            int level = shareItem.getLevel();
            GroupItem groupItem = null;
            if (TextUtils.equals(type, "1")) {
                groupItem = new GroupItem(shareItem.getUuid(), shareItem.getName(), shareItem.getImage_url(), 2, null, false);
                groupItem.setPermission(shareItem.getPermission());
                groupItem.setModify_project(shareItem.getModify_project());
                groupItem.setDel_project(shareItem.getDel_project());
                groupItem.setAdd_list_per(shareItem.getAdd_list_per());
                groupItem.setModify_list_per(shareItem.getModify_list_per());
                groupItem.setDel_list_per(shareItem.getDel_list_per());
            } else if (TextUtils.equals(type, "2")) {
                groupItem = new GroupItem(shareItem.getUuid(), shareItem.getName(), shareItem.getImage_url(), 0, null, false);
                groupItem.setType(1);
                groupItem.setPermission(shareItem.getPermission());
                groupItem.setModify_list_per(shareItem.getModify_list_per());
                groupItem.setDel_list_per(shareItem.getDel_list_per());
                groupItem.setAdd_todo_per(shareItem.getAdd_todo_per());
                groupItem.setModify_todo_per(shareItem.getModify_todo_per());
                groupItem.setDel_todo_per(shareItem.getDel_todo_per());
            }
            if (groupItem == null) {
                continue;
            }
            groupItem.setLevel(level);
            // Integer.parseInt throws NumberFormatException for a null or non-numeric type or
            // is_share value, which stops the whole build.
            groupItem.setListingType(Integer.parseInt(type));
            groupItem.setBelongProId(shareItem.getP_uuid());
            groupItem.setBackground(shareItem.getBackground());
            groupItem.setIsShared(Integer.parseInt(shareItem.getIs_share()));
            groupItem.setItemType(itemType);
            groupItem.setCompany(true);
            List<ShareWithMeModel> sharedChildItem = shareItem.getLists();
            // A folder with no child list gets a local list holding one TIPS model.
            // sharedChildItem is then non-null, so the folder takes the subtree branch below.
            if (TextUtils.equals(type, "1") && sharedChildItem == null) {
                ArrayList<ShareWithMeModel> tipsList = new ArrayList<>();
                sharedChildItem = tipsList;
                ShareWithMeModel tipsChild = app.ui.widget.AppHelper.createShareModel("TIPS");
                app.ui.widget.AppHelper.shareLevelAndAdd(shareItem, 1, tipsChild, tipsList, tipsChild);

            }
            // A folder is added only when buildSharedSubItems returns at least one child. A type
            // "2" entry is added only when its own child list is null.
            if (sharedChildItem != null) {
                if (groupItem.getListingType() == 1) {
                    ArrayList<GroupItem> subItems = buildSharedSubItems(shareItem);
                    if (subItems != null && subItems.size() > 0) {
                        groupItem.setSubItems(subItems);
                        tasklistGroupItems.add(groupItem);
                    }
                }
            } else {
                tasklistGroupItems.add(groupItem);
            }
        }
    }

    /**
     * Depth-first search for the node whose id equals subId; a match is stored in currentLabel.
     * The search does not stop at a match, so the last match in traversal order wins. Only
     * children that have their own child list are visited, so a childless node below the root is
     * never compared.
     */
    public final void findHomeOrderId(String subId, HomeOrderId homeOrderId) {
        if (TextUtils.equals(homeOrderId.getId(), subId)) {
            currentLabel = homeOrderId;
            return;
        }
        ArrayList<HomeOrderId> listingIds = homeOrderId.getListingId();
        if (listingIds != null) {
            for (HomeOrderId orderId : listingIds) {
                if (orderId.getListingId() != null) {
                    findHomeOrderId(subId, orderId);
                }
            }
        }
    }

    /**
     * Maps a shared folder's children with the same type, permission and subtree rules as
     * buildShareItems, but without itemType or the company flag. It returns null instead of an
     * empty list when no child is kept, so callers check for both.
     */
    public final ArrayList<GroupItem> buildSharedSubItems(ShareWithMeModel shareItem) {
        ArrayList<GroupItem> groups = new ArrayList<>();
        List<ShareWithMeModel> lists = shareItem.getLists();//列表
        if (lists != null) {
            for (ShareWithMeModel items : lists) {
                int level = items.getLevel();
                String type = items.getType();
                GroupItem groupItem = null;
                if (TextUtils.equals(type, "1")) {
                    groupItem = new GroupItem(items.getUuid(), items.getName(), items.getImage_url(), 2, null, false);
                    groupItem.setPermission(items.getPermission());
                    groupItem.setModify_project(items.getModify_project());
                    groupItem.setDel_project(items.getDel_project());
                    groupItem.setAdd_list_per(items.getAdd_list_per());
                    groupItem.setModify_list_per(items.getModify_list_per());
                    groupItem.setDel_list_per(items.getDel_list_per());
                } else if (TextUtils.equals(type, "2")) {
                    groupItem = new GroupItem(items.getUuid(), items.getName(), items.getImage_url(), 0, null, false);
                    groupItem.setType(1);
                    groupItem.setPermission(items.getPermission());
                    groupItem.setModify_list_per(items.getModify_list_per());
                    groupItem.setDel_list_per(items.getDel_list_per());
                    groupItem.setAdd_todo_per(items.getAdd_todo_per());
                    groupItem.setModify_todo_per(items.getModify_todo_per());
                    groupItem.setDel_todo_per(items.getDel_todo_per());
                }
                // An unrecognised type is skipped, and the scan goes on with the next sibling.
                if (groupItem == null) {
                    continue;
                }
                groupItem.setLevel(level);
                groupItem.setListingType(Integer.parseInt(type));
                groupItem.setBelongProId(items.getP_uuid());
                groupItem.setBackground(items.getBackground());
                groupItem.setIsShared(Integer.parseInt(items.getIs_share()));
                List<ShareWithMeModel> itemLists = items.getLists();
                // A child folder with no child list gets a TIPS list. It then recurses and is kept
                // only when that recursion returns children.
                if (TextUtils.equals(type, "1") && itemLists == null) {
                    ArrayList<ShareWithMeModel> tipsList = new ArrayList<>();
                    itemLists = tipsList;
                    ShareWithMeModel tipsChild = app.ui.widget.AppHelper.createShareModel("TIPS");
                    app.ui.widget.AppHelper.shareLevelAndAdd(shareItem, 1, tipsChild, tipsList, tipsChild);

                }
                if (itemLists != null) {
                    if (groupItem.getListingType() == 1) {
                        ArrayList<GroupItem> subTypes = buildSharedSubItems(items);
                        if (subTypes != null && subTypes.size() > 0) {
                            groupItem.setSubItems(subTypes);
                            groups.add(groupItem);
                        }
                    }
                } else {
                    groups.add(groupItem);
                }
            }
        }
        String name = shareItem.getName();
        int level = shareItem.getLevel();
        if (groups.size() <= 0) {
            return null;
        }

        List<ShareWithMeModel> children = shareItem.getLists();
        if (TextUtils.equals(shareItem.getType(), "1")) {
            if (children == null) {
                ArrayList<ShareWithMeModel> tipsList = new ArrayList<>();
                ShareWithMeModel tipsChild = app.ui.widget.AppHelper.createShareModel("TIPS");
                app.ui.widget.AppHelper.shareLevelAndAdd(shareItem, 1, tipsChild, tipsList, tipsChild);
            }
        }
        return groups;
    }


    /**
     * 根据当前下的列表进行排序
     *
     * @param groupItems 数据集合进行排序
     */
    public final void sortByHomeOrder(String listingId, ArrayList<GroupItem> groupItems) {
        // Reorders groupItems in place by the saved home order. Lists with fewer than two items
        // are left unchanged.
        if (groupItems.size() <= 1) {
            return;
        }

        // The saved order tree is searched for the node of listingId. If one is found and
        // listingId is non-empty, its children give the order; otherwise the top-level saved order
        // is used.
        List<HomeOrderId> alHomeOrderId = AppPrefs.getHomeOrderIds();
        currentLabel = null;
        for (HomeOrderId homeOrderId : alHomeOrderId) {
            if (homeOrderId.getListingId() != null) {
                findHomeOrderId(listingId, homeOrderId);
            }
        }

        List<HomeOrderId> homeOrderIds;
        // currentLabel is cleared before the search, so it holds only a match for listingId.
        if (currentLabel != null && !TextUtils.isEmpty(listingId)) {
            homeOrderIds = currentLabel.getListingId();
            String id = currentLabel.getId();
        } else {
            homeOrderIds = AppPrefs.getHomeOrderIds();
        }
        ArrayList<GroupItem> orderedItems = new ArrayList<>();
        // Each saved id moves its matching item into orderedItems, and the matched entry is
        // removed from homeOrderIds. Both indices step back after a removal so that no entry is
        // skipped.
        for (int i = 0; i < homeOrderIds.size(); i++) {
            HomeOrderId homeOrderId = homeOrderIds.get(i);
            String itemId = homeOrderId.getId();
            for (int j = 0; j < groupItems.size(); j++) {
                GroupItem groupItem = groupItems.get(j);
                if (TextUtils.equals(groupItem.getId(), itemId)) {
                    orderedItems.add(groupItem);
                    groupItems.remove(groupItem);
                    j--;
                    homeOrderIds.remove(homeOrderId);
                    i--;
                }
            }
        }
        // Items missing from the saved order go in front, in their original order. Example: items
        // [A, B, C] with saved order [C, A] end as [B, C, A].
        if (groupItems.size() > 0) {
            orderedItems.addAll(0, groupItems);
        }
        groupItems.clear();
        groupItems.addAll(orderedItems);
    }

    /**
     * Keeps the card model, the task entity and the list model in step: all three get the reminder
     * formatted as yyyy-MM-dd HH:mm, or "" when date is null, and the entity and model get a fresh
     * update time. The entity is saved, the card refreshed, and an "update" request sent.
     */
    public final void updateNoticeTime(InboxItemModel item, Date date, int position) {
        TodoEntity task = item.getEntity();
        TaskListModel taskModel = item.getModel();
        // 更新任务提醒日期
        String remindTime = "";
        if (date != null) {
            remindTime = DateUtils.getInstance().formatDate(date, "yyyy-MM-dd HH:mm");
            item.setNotice_time(remindTime);
            task.setNoticeTime(remindTime);
            task.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            taskModel.setNoticeTime(remindTime);
            taskModel.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            item.setNotice_time("");
            task.setNoticeTime("");
            task.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            taskModel.setNoticeTime("");
            taskModel.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        // The entity is saved before the request is built, so the local copy changes even when
        // sending fails.
        dbUpdateTool.updateTask(task);
        if (pagerAdapter != null) {
            pagerAdapter.updateItemDates(task, position);
        }
        ArrayList<TodoEntity> noticeTasks = new ArrayList<>();
        noticeTasks.add(task);
        batchUpdateTasks("update", noticeTasks, null, "", task.getBelongDate(), remindTime, "", task.getListingId());

    }

    /**
     * Hides the card pager, the target list, the tips, the action pager with its indicator and the
     * tab group, and shows the completion layout. No code in this class shows them again.
     */
    public final void showEmptyState() {
        quickRecycler.setVisibility(View.GONE);
        quickMoveTips.setVisibility(View.GONE);
        quickTaskPager.setVisibility(View.GONE);
        quickActionTips.setVisibility(View.GONE);
        actionPager.setVisibility(View.GONE);
        actionIndicator.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.GONE);
        quickCleanLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends one sync request for tasksToAction. The syncTaskParams and syncListParams field lists are
     * reused and cleared on every call. Empty belongDate or noticeTime leave those fields unset
     * rather than sending an empty value, so clearing a reminder sends no notice_time.
     * project_uuid is sent only for "move", and labels only when modelLabels is non-empty.
     */
    public final void batchUpdateTasks(String qis, ArrayList<TodoEntity> tasksToAction, ArrayList<TagModel> modelLabels, String projectUuid, String belongDate, String noticeTime, String orderBy, String uuid) {
        if (syncTaskParams == null) {
            syncTaskParams = new ArrayList<>();
        }
        if (syncTaskParams.size() > 0) {
            syncTaskParams.clear();
        }
        if (syncListParams == null) {
            syncListParams = new ArrayList<>();
        }
        if (syncListParams.size() > 0) {
            syncListParams.clear();
        }
        //批量更新
        for (TodoEntity item : tasksToAction) {
            BatchTaskParams childTaskParams = new BatchTaskParams();
            childTaskParams.uuid = item.getTodoId();
            // A fresh labels list is built for each task, and it is attached only when tags were
            // given, with one entry per tag id.
            ArrayList<OrderByParams> labels = new ArrayList<>();
            if (modelLabels != null && modelLabels.size() > 0) {
                for (TagModel model : modelLabels) {
                    OrderByParams labelParams = new OrderByParams();
                    labelParams.uuid = model.gettId();
                    labels.add(labelParams);
                }
                childTaskParams.labels = labels;
            }
            if (!TextUtils.isEmpty(belongDate)) {
                childTaskParams.belong_date = belongDate;
            }
            if (!TextUtils.isEmpty(noticeTime)) {
                childTaskParams.notice_time = noticeTime;
            }
            if (qis.equals("move") && !TextUtils.isEmpty(projectUuid)) {
                childTaskParams.project_uuid = projectUuid;
            }
            syncTaskParams.add(childTaskParams);
        }
        // One list entry is added per call, whatever the number of tasks. It carries uuid, which
        // callers fill with the task's listing id, and orderBy, which they pass as "".
        OrderByParams updateListParams = new OrderByParams();
        updateListParams.uuid = uuid;
        updateListParams.order_by = orderBy;
        syncListParams.add(updateListParams);
        // The collected task and list params go out in a single submitBatchTasks call, under the
        // action name passed in qis.
        ActivityStack.submitBatchTasks(qis, syncTaskParams, syncListParams);
    }

    /**
     * Converts the picker's date text to yyyy-MM-dd HH:mm, or clears it when the text is empty,
     * and stamps the update time. It then sends the request, saves the task and refreshes its
     * card, in that order.
     */
    public final void updateBelongDate(TodoEntity task, String belongDate, int position) {
        if (!TextUtils.isEmpty(belongDate)) {
            // The text is parsed with the pattern written here, which must match the text that the
            // date picker produces.
            long mills = DateUtils.getInstance().parseMillis(belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
            task.setBelongDate(DateUtils.getInstance().formatMillis(mills, "yyyy-MM-dd HH:mm"));
        } else {
            task.setBelongDate("");
        }
        task.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        ArrayList<TodoEntity> belongDateTasks = new ArrayList<>();
        belongDateTasks.add(task);
        // The notice time is passed as "", so this request carries only the belong date and leaves
        // the reminder out.
        batchUpdateTasks("update", belongDateTasks, null, "", task.getBelongDate(), "", "", task.getListingId());
        dbUpdateTool.updateTask(task);
        if (pagerAdapter != null) {
            pagerAdapter.updateItemDates(task, position);
        }
    }
}
