/*
 * Shows the tasks matched by one saved company filter and lets the user act on them. initView2
 * reads the filter uuid and title from the launching intent and calls loadTasks, which asks
 * ShareTaskPresenter for the filter's results. The response arrives in showShareResult, which
 * flattens it into header rows with child task rows for CompanyLabelTaskAdapter. Row actions from
 * the adapter start presenter requests. Each request first records its row position in a field
 * (clickPosition, deletePosition or selectedPosition), and the later ShareView callback uses that
 * field to update the same row. Flags set along the way decide whether back navigation returns
 * RESULT_OK.
 */
package com.rallarex.todolist.company.activity;

import app.common.DatePickerView;
import app.company.listener.FilterResultMoveListener;
import app.company.listener.FilterResultNavListener;
import app.company.listener.FilterResultRefreshRunnable;
import app.company.listener.FilterResultTimeListener;
import app.company.listener.FilterResultVoiceInputListener;
import app.company.listener.FilterResultVoiceTouchListener;
import app.company.presenter.ShareCallback;
import app.company.presenter.ShareTaskPresenter;
import app.company.view.ShareView;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallarex.basisframe.base.SharedRxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.adapter.CompanyLabelTaskAdapter;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullOrderSettingModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskLabelModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareTaskListModel;
import com.rallarex.todolist.model.company.CompanyMarkItemModel;
import com.rallarex.todolist.params.FilterParams;
import com.rallarex.todolist.ui.company.CompanyTaskDetailActivity;
import com.rallarex.todolist.ui.home.WithPermissionTaskDetailActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's ShareView, the adapter's TaskActionListener, the pull-to-refresh
 * listener and the click handler for the add button, so every response and user action lands on
 * this one instance and its shared fields.
 */
public class CompanyFilterResultActivity extends SharedRxBaseActivity<ShareTaskPresenter> implements ShareView, View.OnClickListener, CompanyLabelTaskAdapter.TaskActionListener, SwipeRefreshLayout.OnRefreshListener {

    public ImageView addButton;
    public HomeTitleLayout titleLayout;
    public RecyclerView recyclerView;
    public View emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DatePickerView dateTimeDialog;
    public DeleteConfirmDialog deleteDialog;
    public CompanyLabelTaskAdapter adapter;
    public ArrayList<InboxItemModel> itemList;
    public GroupItem listingData;
    public DBAddTool dbAddTool;

    public VoiceInputView voiceInputView;
    public Lifecycle lifecycle;
    public boolean isCompany;
    /**
     * These three flags, plus listingRenamed, are read only by onBackPressed; any one of them
     * being true makes the activity return RESULT_OK to its caller.
     */
    public boolean taskCreated,taskDeleted,changedFromDetail;
    /**
     * selectedPosition is written by onItemDelete and onItemSwiped and read by onMarked.
     * editPosition is read by onDateSelected as an index into adapter.items.
     */
    public int selectedPosition,editPosition;
    /**
     * Recorded by onItemEdit just before the date picker is shown, together with pendingPosition.
     */
    public InboxItemModel pendingItem;
    public int pendingPosition;
    /**
     * When true, the next onRefreshed shows the created-listing toast once and then clears the
     * flag.
     */
    public boolean pendingToast;
    public GroupListPresenter listingDialog;

    /**
     * Set when request 6666 returns RESULT_OK. It only affects the back result together with
     * isCompany.
     */
    public boolean listingRenamed;
    /**
     * Row index recorded by onItemSetDate. onPullCompleted and showPullDatas remove the row at
     * this index.
     */
    public int clickPosition;
    /**
     * -1 means no delete has been confirmed yet, and onQrCodeShared skips removal while it holds
     * that value.
     */
    public int deletePosition = -1;

    /**
     * Replaced in initView2 by the "key_filter_uuid" extra, which is null when the extra is
     * absent. loadTasks sends it as filter_uuid.
     */
    public String filterUuid = "";

    /**
     * The single pending offline retry. loadTasks removes it before posting a new one, and
     * onDestroy removes it so it cannot fire after the activity is gone.
     */
    private Runnable retryRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.com_filter_result;
    }

    @Override
    public void initPresenter() {
        // Builds the component from the process-wide holder. requireNonNull throws a
        // NullPointerException if the holder has no component yet, so the presenter is never built
        // without an API service.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = new ShareTaskPresenter(((AppComponentImpl) builder.build()).component.apiService());
    }

    /**
     * clickPosition is the row last opened through onItemSetDate, so that is the row removed here.
     */
    @Override
    public void onPullCompleted() {
        CommonUtils.showCenteredToast(getString(R.string.string_deleted_successfully));
        if(adapter!=null){
            adapter.removeItem(clickPosition);
        }
    }

    @Override
    public void onDragEnd() {

    }

    @Override
    public void onRefreshList() {
        onRefresh();
    }

    @Override
    public void onLoadingStarted() {
        // The presenter's loading-start callback closes this screen rather than showing progress.
        finish();
    }

    @Override
    public void initView2() {
        Intent intent = getIntent();
        filterUuid = intent.getStringExtra("key_filter_uuid");
        String filterTitle = intent.getStringExtra("key_filter_title");
        // Fixed to true here, so every isCompany branch below takes the company path: company
        // detail screen, completeInboxItem, copyCompanyTask, editMode on and a "del" share
        // request.
        isCompany = true;
        // The default company listing supplies three things: the extra passed to the new-task
        // screen, the name in the onRefreshed toast, and a title that the filter title replaces a
        // few lines below.
        listingData = AppPrefs.getCompanyDefaultListing();

        dbAddTool = new DBAddTool(this);
        itemList = new ArrayList<InboxItemModel>();

        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        titleLayout = findViewById(R.id.simpleTitle);
        recyclerView = findViewById(R.id.data_list);
        addButton = findViewById(R.id.addButton);
        voiceInputView = this.findViewById(R.id.voiceInputView);
        titleLayout.setVisibleRight1Iv(View.GONE);
        titleLayout.setVisibleRight2Iv(View.GONE);


        lifecycle = getLifecycle();
        // The voice input view observes this lifecycle until onDestroy removes it.
        lifecycle.addObserver(voiceInputView);

        emptyView = findViewById(R.id.layout_no_content);
        ImageView cover = emptyView.findViewById(com.yalantis.ucrop.R.id.image);
        TextView textView = emptyView.findViewById(butterknife.R.id.text);
        cover.setImageResource(R.drawable.empty_cover);
        cover.setBackgroundResource(R.drawable.empty_bg_image);
        textView.setText("还没有内容哦");

        // The add button is hidden, yet its click and touch listeners are still attached below.
        addButton.setVisibility(View.GONE);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        // Adds a top margin equal to the status bar height so the title bar starts below the
        // status bar.
        layoutParams.setMargins(0, getStatusBarHeight(), 0, 0);
        titleLayout.setLayoutParams(layoutParams);

        recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setColorSchemeResources(R.color.refresh_circle1, R.color.refresh_circle2, R.color.refresh_circle3);

        addButton.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        titleLayout.setOnHomeTitleClickListener(new FilterResultNavListener(this));
        voiceInputView.setOnCreateEventCallback(new FilterResultVoiceInputListener(this));
        addButton.setOnTouchListener(new FilterResultVoiceTouchListener(this));

        if (listingData != null) {
            titleLayout.setTitle(listingData.getContent());
        }
        // Set last, so the filter title from the intent always replaces the listing name set just
        // above.
        titleLayout.setTitle(filterTitle);
        loadTasks();
    }

    public final void loadTasks(){
        // The spinner stays on until showShareResult or onFail turns it off. While offline,
        // neither runs, so it keeps spinning across retries.
        swipeRefreshLayout.setRefreshing(true);
        if (AppUtils.isNetworkAvailable(this)) {
            FilterParams params = new FilterParams();
            params.filter_uuid = filterUuid;
            // ShareCallback routes the result back to the presenter. Success reaches
            // showShareResult and failure reaches onFail.
            presenter.subscribe(presenter.dataSource.getCompanyFilterByUuid(params), new ShareCallback(presenter));
        } else {
            // offline: retry after a delay
            swipeRefreshLayout.removeCallbacks(retryRunnable);
            retryRunnable = new FilterResultRefreshRunnable(this);
            swipeRefreshLayout.postDelayed(retryRunnable, 3000);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 comes from the add button. The list reloads whatever the result code, because
        // the new-task screen may have created a task even without returning RESULT_OK.
        if (requestCode == 2) {
            taskCreated = true;
            loadTasks();
        }else{
            if(resultCode == Activity.RESULT_OK){
                // Request 5 comes from onItemOpen. A RESULT_OK from the detail screen triggers a
                // full reload instead of patching the single row.
                if(requestCode == 5){
                    if(data!=null){
                        data.getBooleanExtra("result_del_task",false);
                    }
                    if(data!=null){
                        data.getBooleanExtra("result_is_change_task",false);
                    }
                    loadTasks();
                }else if(requestCode == 6666){
                    listingRenamed = true;
                    String listingName = data.getStringExtra("listingName");
                    titleLayout.setTitle(listingName);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For example, after one task has been created (taskCreated true), back sets RESULT_OK
        // before finishing. With no flags set, only the default back handling runs and no result
        // is set here.
        if((isCompany && listingRenamed) || taskCreated || taskDeleted || changedFromDetail){
            setResult(Activity.RESULT_OK);
            finish();
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.addButton) {
            // isClickAllowed throttles repeated taps. The network check comes after it, so a
            // throttled tap shows no toast.
            if (AppUtils.isClickAllowed()) {
                if (AppUtils.isNetworkAvailable(this)) {
                    Intent createIntent = new Intent(this, NewTaskDialogActivity.class);
                    // isshared is always the inverse of iscompany, so the new-task screen receives
                    // exactly one of the two modes.
                    createIntent.putExtra("param_iscompany", isCompany);
                    createIntent.putExtra("param_isshared",!isCompany);
                    createIntent.putExtra("param_listing_data", listingData);
                    startActivityForResult(createIntent, 2);
                } else {
                    String message = getString(R.string.requestfailed);
                    CommonUtils.showCenteredToast(message);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.removeObserver(voiceInputView);
        // Stops a queued offline retry from calling loadTasks on a destroyed activity.
        swipeRefreshLayout.removeCallbacks(retryRunnable);
    }

    @Override
    public void showShareResult(ShareTaskListModel result) {
        swipeRefreshLayout.setRefreshing(false);
        // The list is rebuilt from scratch on every response, so rows added or removed locally
        // since the last load are replaced by the server's view.
        if(itemList.size()>0){
            itemList.clear();
        }

        List<CompanyMarkItemModel> listingList = result.getList();
        List<PullTaskModel> finishList = result.getFinish_list();

        for(int i =0;i<listingList.size();i++){
            CompanyMarkItemModel listingItem = listingList.get(i);
            InboxItemModel listingDate = new InboxItemModel("0", false, 1, "", "", listingItem.getProject_title(), new ArrayList<>(), 1);
            itemList.add(listingDate);
            listingDate.setStatus(1);

            List<PullTaskModel> dataList = listingItem.getTodos();
            if(dataList.size()>0){
                for(int j =0;j<dataList.size();j++){
                    PullTaskModel pdModel = dataList.get(j);
                    InboxItemModel todoItem = new InboxItemModel(pdModel.getUuid(), false, pdModel.getIs_finish(), pdModel.getTitle(), pdModel.getBelong_date(),"",null,0);
                    todoItem.setRemark(pdModel.getRemark());
                    todoItem.setNotice_time(pdModel.getNotice_time());
                    todoItem.setFiles(pdModel.getFiles());
                    todoItem.setCreate_time(pdModel.getCreate_time());
                    todoItem.setIsMark(pdModel.getIs_mark());
                    todoItem.setListingId(pdModel.getProject_uuid());
                    todoItem.setChild(pdModel.getChild());
                    todoItem.setLabels(pdModel.getLabels());
                    todoItem.setModify_todo_per(listingItem.getModify_todo_per());

                    PullTaskModel.ChildData childData = pdModel.getChildData();
                    if(childData!=null){
                        String totalcount = childData.getTotal();
                        String finishednumber = childData.getFinished();
                        todoItem.setChildTotalCount(totalcount);
                        todoItem.setChildFinishedCount(finishednumber);
                    } else {
                        todoItem.setChildTotalCount("0");
                        todoItem.setChildFinishedCount("0");
                    }
                    todoItem.setIsSkipHoliday(pdModel.getIs_skip_holiday());
                    todoItem.setIsSkipWeekend(pdModel.getIs_skip_weekend());
                    todoItem.setRecurrenceRule(pdModel.getRecurrence_rule());
                    todoItem.setRecurrenceEndDate(pdModel.getRecurrence_end_date());
                    listingDate.getDatas().add(todoItem);
                }
            }
        }
        // The "finished" group is added only when the response has at least one finished task. A
        // null list is treated the same as an empty one.
        if(finishList!=null&&finishList.size()>0){
            InboxItemModel completedItem = new InboxItemModel("0", false, 1, "", "", getString(R.string.string_finished), new ArrayList<>(), 1);
            itemList.add(completedItem);
            for(int i =0;i<finishList.size();i++){
                PullTaskModel pdModel = finishList.get(i);
                InboxItemModel todoItem = new InboxItemModel(pdModel.getUuid(), false, pdModel.getIs_finish(), pdModel.getTitle(), pdModel.getBelong_date(),"",null,0);
                todoItem.setRemark(pdModel.getRemark());
                todoItem.setNotice_time(pdModel.getNotice_time());
                todoItem.setFiles(pdModel.getFiles());
                todoItem.setCreate_time(pdModel.getCreate_time());
                todoItem.setIsMark(pdModel.getIs_mark());
                todoItem.setListingId(pdModel.getProject_uuid());
                todoItem.setChild(pdModel.getChild());
                todoItem.setLabels(pdModel.getLabels());
                todoItem.setModify_todo_per(pdModel.getModify_todo_per());

                PullTaskModel.ChildData childData = pdModel.getChildData();
                if(childData!=null){
                    String totalcount = childData.getTotal();
                    String finishednumber = childData.getFinished();
                    todoItem.setChildTotalCount(totalcount);
                    todoItem.setChildFinishedCount(finishednumber);
                } else {
                    todoItem.setChildTotalCount("0");
                    todoItem.setChildFinishedCount("0");
                }
                todoItem.setIsSkipHoliday(pdModel.getIs_skip_holiday());
                todoItem.setIsSkipWeekend(pdModel.getIs_skip_weekend());
                todoItem.setRecurrenceRule(pdModel.getRecurrence_rule());
                todoItem.setRecurrenceEndDate(pdModel.getRecurrence_end_date());
                completedItem.getDatas().add(todoItem);
            }
        }

        if(itemList.size()>0){
            emptyView.setVisibility(View.GONE);
            // The adapter and its listener are created only on the first non-empty response. Later
            // responses go through setItems.
            if(adapter==null){
                adapter = new CompanyLabelTaskAdapter(this,itemList);
                recyclerView.setAdapter(adapter);
                adapter.listener = this;
            }else{
                adapter.setItems(itemList);
            }
            adapter.editMode = isCompany;
            adapter.expandAll();
        }else{
            emptyView.setVisibility(View.VISIBLE);
            if(adapter!=null){
                adapter.setItems(itemList);
            }
        }
    }

    @Override
    public void showSharedTaskList(ShareTaskListModel result) {

    }

    /**
     * First removes the row recorded in onItemSetDate, then stores each pulled collection locally.
     * Lists are stored through addPullProjects, the same as projects. Null or empty collections
     * are skipped.
     */
    @Override
    public void showPullDatas(PullDatasModel pullData) {

        CommonUtils.showCenteredToast(getString(R.string.string_deleted_successfully));
        if(adapter!=null){
            adapter.removeItem(clickPosition);
        }

        List<PullProjectModel> pulllists = pullData.getProjects();
        List<PullProjectModel> pulllistings = pullData.getLists();

        List<PullLabelModel> pullLabels = pullData.getLabels();

        List<PullTaskModel> pullTasks = pullData.getTodos();

        List<PullOrderSettingModel> pullOrderSettings = pullData.getOrder_settings();

        // Each collection is stored only when present and non-empty, so a partial response leaves
        // the other stored data untouched.
        if(pulllists!=null&&pulllists.size()>0){
            dbAddTool.addPullProjects(pulllists);
        }
        if(pulllistings!=null&&pulllistings.size()>0){
            dbAddTool.addPullProjects(pulllistings);
        }
        if(pullLabels!=null&&pullLabels.size()>0){
            dbAddTool.addPullLabels(pullLabels);
        }
        if(pullTasks!=null&&pullTasks.size()>0){
            dbAddTool.addPullTask(pullTasks);
        }
        if(pullOrderSettings!=null&&pullOrderSettings.size()>0){
            dbAddTool.addPullOrderSetting(pullOrderSettings);
        }
    }

    @Override
    public void showMarkItems(List<CompanyMarkItemModel> result) {

    }

    @Override
    public void onFail() {
        // Only stops the spinner; the current rows and the empty-view state stay as they were.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadTasks();
    }

    @Override
    public void onItemCheck(InboxItemModel inboxItemModel, int position) {
        // Connectivity is checked when the dialog opens and again on confirm, since it may drop
        // while the dialog is showing.
        if (AppUtils.isNetworkAvailable(this)) {
            if (adapter != null) {
                // The dialog is created once and reused. Its listener is replaced on every call,
                // so confirm always acts on the most recent item and position.
                if (deleteDialog == null) {
                    deleteDialog = new DeleteConfirmDialog(this);
                }
                deleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
                    @Override
                    public void onConfirm() {
                        if (adapter != null) {
                            if (AppUtils.isNetworkAvailable(CompanyFilterResultActivity.this)) {
                                // This is set before the request so that a later onQrCodeShared
                                // removes this row. While it stays -1, onQrCodeShared removes
                                // nothing.
                                deletePosition = position;
                                presenter.shareTask("del", inboxItemModel, isCompany);
                            } else {
                                CommonUtils.showCenteredToast(getString(R.string.requestfailed));
                            }
                        }
                    }
                    @Override
                    public void onCancel() {
                        if (adapter != null) {
                            // On cancel nothing is sent. Only the adapter's swipe consumer is
                            // reset through markNoCurrent.
                            adapter.swipeConsumer.markNoCurrent();
                        }
                    }
                });
                deleteDialog.show();
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.requestfailed));
        }
    }

    @Override
    public void onItemMark(InboxItemModel item, int position){
        // Company tasks are completed through completeInboxItem; the other branch uses
        // completeRecurringItem.
        if (isCompany) {
            presenter.completeInboxItem(item);
        } else {
            presenter.completeRecurringItem(item);
        }
    }

    @Override
    public void onQrCodeShared() {
        // Removes the row recorded at delete confirmation and sets taskDeleted so back returns
        // RESULT_OK. When offline, only a toast is shown and the row stays.
        if (AppUtils.isNetworkAvailable(this)) {
            if (adapter != null && deletePosition != -1) {
                taskDeleted = true;
                adapter.removeItem(deletePosition);
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.requestfailed));
        }
    }

    @Override
    public void onItemOpen(InboxItemModel item, int position) {
        if (AppUtils.isClickAllowed()) {
            if (AppUtils.isNetworkAvailable(this)) {
                Intent detailIntent = new Intent();

                if (isCompany) {
                    detailIntent.setClass(this, CompanyTaskDetailActivity.class);
                } else {
                    detailIntent.setClass(this, WithPermissionTaskDetailActivity.class);
                }
                detailIntent.putExtra("param_task_permission",item.getModify_todo_per());
                detailIntent.putExtra("param_task_uuid",item.getTodoId());

                startActivityForResult(detailIntent, 5);
            } else {
                CommonUtils.showCenteredToast(getString(R.string.requestfailed));
            }
        }
    }

    @Override
    public void onItemEdit(InboxItemModel item,int position) {
        if (AppUtils.isNetworkAvailable(this)) {
            // Recorded before the picker opens. The picker is built once with
            // FilterResultTimeListener and reused, while its hint and reset label are set on every
            // call.
            pendingPosition = position;
            pendingItem = item;
            if (dateTimeDialog == null) {
                dateTimeDialog = new DatePickerView(this,new FilterResultTimeListener(this));
            }
            dateTimeDialog.setHint(getString(R.string.hint_datetime));
            String resetText = getString(R.string.delete);
            dateTimeDialog.resetView.setText(resetText);
            // belongDate presets the picker, read as yyyy-MM-dd without a time part, else as yyyy-MM-dd HH:mm.
            String belongDate = item.getBelongDate();
            dateTimeDialog.setTimeMillis(DateUtils.getInstance().parseMillis(belongDate, belongDate != null && !belongDate.contains(":") ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
            dateTimeDialog.presenter.show();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.requestfailed));
        }
    }

    @Override
    public void onDateSelected(String date) {
        if (adapter != null) {
            // editPosition indexes adapter.items directly, and notifyItemChanged uses the same
            // index so only that row is redrawn.
            adapter.items.get(editPosition).setBelongDate(date);
            adapter.notifyItemChanged(editPosition);
        }
    }

    @Override
    public void onLabelClick(PullTaskLabelModel labelModel) {
        Level2LabelTaskListActivity.launch(this,labelModel);
    }

    @Override
    public void onItemSetDate(InboxItemModel item, int position) {
        // Must be recorded before the dialog opens, because the later pull responses remove the
        // row at clickPosition.
        clickPosition = position;

        if (listingDialog == null) {
            listingDialog = new GroupListPresenter(this);
        }
        // Pre-fills the listing dialog's search with the task's current listing id. A new
        // FilterResultMoveListener carrying this item is attached on every call.
        listingDialog.setSearchKeyword(item.getListingId());
        // 设置事件监听
        listingDialog.selectionListener = new FilterResultMoveListener(this,item);
        listingDialog.show();
    }

    @Override
    public void onItemMore(InboxItemModel item, int position) {
        if (isCompany) {
            presenter.copyCompanyTask(item.getTodoId());
        } else {
            presenter.duplicateCompanyTask(item.getTodoId());
        }
    }

    /**
     * selectedPosition is set by onItemDelete or onItemSwiped just before the toggleMark request.
     */
    @Override
    public void onMarked() {
        if(adapter!=null){
            adapter.toggleMark(selectedPosition);
        }
    }

    @Override
    public void onItemDelete(InboxItemModel item, int position) {
        // Deleting and swiping both toggle the mark. selectedPosition must be set before the
        // request so onMarked flips the matching row.
        this.selectedPosition = position;
        presenter.toggleMark(item, isCompany);
    }

    @Override
    public void onItemSwiped(InboxItemModel item, int position) {
        this.selectedPosition = position;
        presenter.toggleMark(item, isCompany);
    }

    @Override
    public void onRefreshed() {
        // The created-listing toast appears at most once per pendingToast, and it also sets
        // taskCreated so back returns RESULT_OK.
        if(pendingToast){
            taskCreated = true;
            String toast = getString(R.string.string_name_created, listingData.getContent());
            CommonUtils.showCenteredToast(toast);
            pendingToast = false;
        }
        onRefresh();
    }

    @Override
    public void onDataRefreshed() {
        // Marks the list as changed for the back result, then reloads through the same path as
        // pull-to-refresh.
        changedFromDetail = true;
        onRefresh();
    }

    @Override
    public void onSynced() {
        // A finished sync reloads the filter results through loadTasks, so the same offline retry
        // rules apply.
        loadTasks();
    }
}
