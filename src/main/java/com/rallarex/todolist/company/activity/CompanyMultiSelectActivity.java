/*
 * Shows a company task list in which the user can tick several rows, then apply one bulk operation
 * to all of them from a bottom bar. initView2 reads the intent extras, sets up the title bar,
 * background and list, and subscribes one of two list requests; the presenter hands the rows back
 * through showPullTasks. Taps on the bottom icons open dialogs whose callbacks receive this
 * activity, and the batch path ends in submitBatchOperation, which serialises one entry per task
 * and posts it. checkedTasks and the enabled state of the bottom icons are shared between the
 * select-all toggle, the dialogs and the listener classes.
 */
package com.rallarex.todolist.company.activity;

import app.network.TodoApi;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.common.DatePickerView;
import app.common.EmptyHomeTitleListener;
import app.ui.dialog.ActionPickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.GroupListPresenter;
import app.ui.dialog.TagSelectDialog;
import app.company.listener.MultiSelectActionListener;
import app.company.listener.MultiSelectClearDateCallback;
import app.company.listener.MultiSelectDatePickCallback;
import app.company.listener.MultiSelectDeleteCallback;
import app.company.listener.MultiSelectGroupCallback;
import app.company.listener.MultiSelectItemClickListener;
import app.company.listener.MultiSelectTagCallback;
import app.company.presenter.NoopCallback;
import app.company.presenter.CalendarAddCallback;
import app.company.presenter.PullTaskRetryCallback;
import app.company.presenter.PullTaskCallback;
import app.company.presenter.PullTaskPresenter;
import app.company.view.PullTaskView;
import app.util.AppUtils;
import app.util.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.adapter.CompanyMultiSelectAdapter;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.company.CompanyLabelModel;
import com.rallarex.todolist.params.BatchParams;
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.CalendarParams;
import com.rallarex.todolist.params.CompanyParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.params.SharedParams;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 企业多选界面
 */
public class CompanyMultiSelectActivity extends RxBaseActivity<PullTaskPresenter> implements PullTaskView {

    @BindView(R.id.multi_select_title)
    public HomeTitleLayout multiSelectTitle;
    @BindView(R.id.multi_bg_iv)
    public ImageView multiBgIv;
    @BindView(R.id.multi_recycler)
    public RecyclerView multiRecycler;

    public CompanyMultiSelectAdapter multiSelectAdapter;
    /**
     * Tasks currently counted as selected; created in initView2, so setAllChecked must not run
     * before it.
     */
    public ArrayList<PullTaskModel> checkedTasks;

    public String deselectAllText;
    public String selectAllText;

    public Intent intent;
    @BindView(R.id.bottom_date_iv)
    public ImageView bottomDateIv;
    @BindView(R.id.bottom_move_iv)
    public ImageView bottomMoveIv;
    @BindView(R.id.bottom_tag_iv)
    public ImageView bottomTagIv;
    @BindView(R.id.bottom_del_iv)
    public ImageView bottomDelIv;
    @BindView(R.id.bottom_action_iv)
    public ImageView bottomActionIv;

    public GroupListPresenter moveDialog;
    public DatePickerView dateDialog;
    public TagSelectDialog tagDialog;
    public ActionPickerDialog actionDialog;
    public DeleteConfirmDialog deleteDialog;

    public ArrayList<BatchTaskParams> batchTaskParams;
    public ArrayList<OrderByParams> orderByParams;
    /**
     * Static, so one lazily created Gson is shared by every instance of this activity.
     */
    public static Gson gson;
    public ArrayList<String> selectedIds;
    /**
     * Picks which list request initView2 sends: 1 for label-based, 2 for the "marked" type;
     * initView2 overwrites it from the intent, with 2 when the extra is absent.
     */
    public int paramType = 1;
    public CompanyLabelModel labelInfo;

    /**
     * Sets every adapter row to the given flag and redraws the list, then empties checkedTasks and
     * refills it with every adapter row. The bottom icons follow the flag only when that list ends
     * up non-empty, so with zero rows they keep whatever state they had. Does nothing if the
     * adapter has not been created yet.
     */
    public static void setAllChecked(CompanyMultiSelectActivity mMultiSelectActivity, boolean checked) {
        CompanyMultiSelectAdapter adapter = mMultiSelectActivity.multiSelectAdapter;
        if (adapter != null) {
            List<PullTaskModel> data = adapter.getData();

            for (PullTaskModel datum : data) {
                datum.setChecked(checked);
            }

            adapter.notifyDataSetChanged();
            if (mMultiSelectActivity.checkedTasks.size() > 0)
                mMultiSelectActivity.checkedTasks.clear();
            mMultiSelectActivity.checkedTasks.addAll(data);

            if (mMultiSelectActivity.checkedTasks.size() > 0)
                mMultiSelectActivity.setBottomActionsEnabled(checked);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_multi_select;
    }

    @Override
    public void initPresenter() {
        // Builds a component on top of the shared app component only to get the API service, which
        // the presenter is constructed with; presenter.api is the same service used by every
        // request below.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");

        presenter = new PullTaskPresenter(todoApi);
    }


    public final void addToCalendar(ArrayList<PullTaskModel> selectedTasks) {
        CalendarParams params = new CalendarParams();
        ArrayList<Object> events = new ArrayList<>();
        for (int i = 0; i < selectedTasks.size(); i++) {

        }
        // Lazy creation of the shared static Gson on first use.
        if (gson == null)
            gson = new Gson();
        params.events = gson.toJson(events);
        // Checks connectivity only after building the params, and returns with a toast when
        // offline, so no request is subscribed.
        if (!AppUtils.isNetworkAvailable(this)) {
            CommonUtils.showCenteredToast("网络开小差了~, 无法添加到日历");
            return;
        }
        presenter.subscribe(presenter.api.addEventToCalproBatch(params), new CalendarAddCallback(presenter));
    }


    @Override
    public void initView2() {
        // Both extras are read before anything else; when the type is 1, labelInfo must be present
        // because its uuid is read further down.
        paramType = getIntent().getIntExtra("param_type", 2);
        labelInfo = (CompanyLabelModel) getIntent().getSerializableExtra("param_label_info");

        ViewGroup.MarginLayoutParams titleLp = (ViewGroup.MarginLayoutParams) multiSelectTitle.getLayoutParams();
        // Pushes the title below the status bar by its measured height.
        titleLp.topMargin = getStatusBarHeight();
        multiSelectTitle.setLayoutParams(titleLp);

        bottomActionIv.setVisibility(View.GONE);

        selectAllText = getString(R.string.select_all);
        deselectAllText = getString(R.string.deselect_all);
        intent = getIntent();
        checkedTasks = new ArrayList<>();

        // The bottom icons start disabled until something is selected.
        setBottomActionsEnabled(false);
        String title = intent.getStringExtra("param_muliti_select_title");
        String bgUrl = intent.getStringExtra("param_bg");

        multiSelectTitle.setTitle(title);
        multiSelectTitle.setOnHomeTitleClickListener(new EmptyHomeTitleListener() {
            @Override
            public void onRightClicked() {
                // The right-hand text doubles as the mode flag: while it reads the select-all
                // label, a tap selects every row and switches the text to deselect-all, and the
                // next tap does the reverse.
                if (TextUtils.equals(multiSelectTitle.getRightText(), selectAllText)) {
                    multiSelectTitle.setRightText(deselectAllText);
                    setAllChecked(CompanyMultiSelectActivity.this, true);
                } else {
                    multiSelectTitle.setRightText(selectAllText);
                    setAllChecked(CompanyMultiSelectActivity.this, false);
                }
            }

            @Override
            public void onLeftClicked() {
                CompanyMultiSelectActivity.this.onBackPressed();
            }
        });

        if (!TextUtils.isEmpty(bgUrl)) {
            // A value containing "#" is treated as a colour string for Color.parseColor, which
            // throws on a malformed value; anything else is loaded as an image.
            if (bgUrl.contains("#"))
                multiBgIv.setBackgroundColor(Color.parseColor(bgUrl));
            else
                app.presenter.AppUtils.loadBackgroundImage(this, bgUrl, multiBgIv);
        }

        multiRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator itemAnimator = multiRecycler.getItemAnimator();
        // A zero change duration means rows updated by notifyDataSetChanged are redrawn at once
        // instead of cross-fading.
        if (itemAnimator != null)
            itemAnimator.setChangeDuration(0);
        multiRecycler.setAdapter(multiSelectAdapter = new CompanyMultiSelectAdapter());
        // The click listener receives this activity and keeps it to reach its fields.
        multiSelectAdapter.setOnItemClickListener(new MultiSelectItemClickListener(CompanyMultiSelectActivity.this));

        // Type 1 loads tasks by label, with children included, and type 2 loads the "marked" list
        // through a callback class that retries; any other value sends no request and leaves the
        // list empty.
        if (paramType == 1) { /* 标签id 传 labelInfo */
            CompanyParams params = new CompanyParams();
            params.uuid = labelInfo.getUuid();
            params.has_child = "1";
            presenter.subscribe(presenter.api.getCompanyListByLabelMultiple(params), new PullTaskCallback(presenter));
        } else if (paramType == 2) {
            SharedParams params = new SharedParams();
            params.type = "marked";
            presenter.subscribe(presenter.api.getCompanyListByTypeMultiple(params), new PullTaskRetryCallback(presenter));
        }

    }

    @Override
    public void showPullTasks(List<PullTaskModel> beans) {
        // Replaces the adapter's rows with the loaded list; this is the path by which presenter
        // results reach the screen.
        multiSelectAdapter.setList(beans);
    }

    /**
     * All five bottom icons share a single enabled state, including the action icon that initView2
     * hides.
     */
    public final void setBottomActionsEnabled(boolean enabled) {
        bottomDateIv.setEnabled(enabled);
        bottomMoveIv.setEnabled(enabled);
        bottomTagIv.setEnabled(enabled);
        bottomDelIv.setEnabled(enabled);
        bottomActionIv.setEnabled(enabled);
    }


    @Override
    public void onBackPressed() {
        // Both the system back key and the title's left button end here, so the caller always gets
        // RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({R.id.bottom_date_iv, R.id.bottom_move_iv, R.id.bottom_tag_iv, R.id.bottom_del_iv, R.id.bottom_action_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_date_iv:
                // Dialogs are created once and reused; apart from the action picker, their
                // listeners are assigned again on every open.
                if (dateDialog == null)
                    dateDialog = new DatePickerView(this, new MultiSelectDatePickCallback(CompanyMultiSelectActivity.this));

                dateDialog.setHint(getString(R.string.date_pick_hint));
                dateDialog.resetView.setText(getString(R.string.clear_date));
                // The date picker is built with the date-pick callback, but its callback field is
                // replaced by the clear-date callback before each show.
                dateDialog.callback = new MultiSelectClearDateCallback(CompanyMultiSelectActivity.this);
                dateDialog.presenter.show();
                break;
            case R.id.bottom_move_iv:
                if (moveDialog == null) {
                    moveDialog = new GroupListPresenter(this);
                    moveDialog.sharedMode = true;
                }

                moveDialog.selectionListener = new MultiSelectGroupCallback(CompanyMultiSelectActivity.this);
                // Passing null resets the group search before the list is shown again.
                moveDialog.setSearchKeyword(null);
                moveDialog.show();
                break;
            case R.id.bottom_tag_iv:
                if (tagDialog == null) {
                    // The tag dialog is switched to remote labels once, at creation.
                    tagDialog = new TagSelectDialog(this, null);
                    tagDialog.useRemoteLabels = true;
                }

                tagDialog.confirmListener = new MultiSelectTagCallback(CompanyMultiSelectActivity.this);
                tagDialog.show();
                break;
            case R.id.bottom_del_iv:
                if (deleteDialog == null)
                    deleteDialog = new DeleteConfirmDialog(this);

                deleteDialog.setOnDeleteListener(new MultiSelectDeleteCallback(CompanyMultiSelectActivity.this));
                deleteDialog.show();
                break;
            case R.id.bottom_action_iv:
                if (actionDialog == null) {
                    actionDialog = new ActionPickerDialog(this);
                    // The action listener is attached only when the dialog is first created.
                    actionDialog.setOnChooseListener(new MultiSelectActionListener(CompanyMultiSelectActivity.this));
                }
                actionDialog.show();
                break;
        }
    }


    /**
     * Builds one entry per selected task and posts them as a single batch. operationType must not
     * be null because equals is called on it. Example: op "tag", two tasks and one label gives two
     * entries, each carrying its task uuid and a one-element labels list holding that label's id.
     */
    public final void submitBatchOperation(String operationType, ArrayList<PullTaskModel> selectedTasks, ArrayList<TagModel> selectedLabels, String moveProjectId, String beforeAddDateStr) {
        // The list is reused between calls and cleared first, so entries from an earlier batch are
        // not sent again.
        if (batchTaskParams == null)
            batchTaskParams = new ArrayList<>();
        if (batchTaskParams.size() > 0)
            batchTaskParams.clear();

        if (orderByParams == null)
            orderByParams = new ArrayList<>();
        if (orderByParams.size() > 0)
            orderByParams.clear();

        for (PullTaskModel selectedTask : selectedTasks) {
            BatchTaskParams taskOpParams = new BatchTaskParams();
            taskOpParams.uuid = selectedTask.getUuid();

            ArrayList<OrderByParams> labelParams = new ArrayList<>();

            // The labels field is only set when at least one label is given; otherwise it stays
            // unset on the entry.
            if (selectedLabels != null && selectedLabels.size() > 0) {
                for (TagModel selectedLabel : selectedLabels) {
                    OrderByParams labelParam = new OrderByParams();
                    labelParam.uuid = selectedLabel.gettId();
                    labelParams.add(labelParam);
                }
                taskOpParams.labels = labelParams;
            }

            if (!TextUtils.isEmpty(beforeAddDateStr)) {
                taskOpParams.belong_date = beforeAddDateStr;
            }

            // The target project is attached only for a "move" with a non-empty id; for other
            // operations moveProjectId is ignored.
            if (operationType.equals("move") && !TextUtils.isEmpty(moveProjectId)) { // project_id
                taskOpParams.project_uuid = moveProjectId;
            }

            batchTaskParams.add(taskOpParams);
        }
        String todos = new Gson().toJson(batchTaskParams);
        BatchParams params = new BatchParams();
        params.op_type = operationType;
        params.todos = todos;
        presenter.subscribe(presenter.api.batchCommitCompanyTodo(params), new NoopCallback(presenter));
        // Only the title text is reset to the select-all label; the row check states and
        // checkedTasks are left as they are.
        multiSelectTitle.setRightText(selectAllText);

    }


}
