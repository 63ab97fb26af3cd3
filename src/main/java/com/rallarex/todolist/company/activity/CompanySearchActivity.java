package com.rallarex.todolist.company.activity;

import app.api.ApiClient;
import app.company.listener.SearchRefreshTask;
import app.company.listener.SearchTabListener;
import app.company.listener.SearchTextWatcher;
import app.company.presenter.ScheduleCallback;
import app.company.presenter.ScheduleLoadCallback;
import app.company.presenter.SchedulePresenter;
import app.company.view.ScheduleView;
import app.di.AppComponentHolder;
import app.di.component.AppComponentImpl;
import app.search.listener.LabelItemProvider;
import app.search.listener.ListingItemProvider;
import app.search.listener.SectionHeaderAdapter;
import app.search.listener.TaskListAdapter;
import app.util.AppUtils;
import app.util.CommonUtils;

import com.gyf.immersionbar.ImmersionBar;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.basisframe.http.bean.ResponseBean;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.ListingListModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.params.TaskParams;
import com.rallarex.todolist.ui.search.SearchBinderAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CompanySearchActivity extends RxBaseActivity<SchedulePresenter> implements ScheduleView {

    public static final int defaultIndex = 0;

    @BindView(R.id.mEdtSearch)
    public EditText mEdtSearch;
    @BindView(R.id.mImgEmpty)
    public ImageView mImgEmpty;
    @BindView(R.id.mTab)
    public TabLayout mTab;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;

    /**
     * These lists stay null until the first search reply has been posted back. refreshList reads
     * null as "no results to show".
     */
    public List<ListingListModel> listingResults;
    public List<TaskListModel> taskResults;
    public List<LabelListModel> labelResults;

    /**
     * Holds mixed item types, and the binder registered for each item's class picks its row
     * layout.
     */
    public SearchBinderAdapter resultAdapter;

    public View emptyView;
    public TextView emptyTextView;
    /**
     * Created in initView2 and handed to TaskListAdapter, so task rows share this one instance.
     */
    public DBUpdateTool updateTool;

    /**
     * All three lists must be non-null to rebuild sections. Otherwise the adapter is cleared, and
     * the empty view is attached only when the search box holds text.
     */
    public static void refreshList(CompanySearchActivity activity) {
        if (activity.taskResults != null && activity.listingResults != null && activity.labelResults != null) {
            List<String> eventTypes = new ArrayList<>();
            eventTypes.add("事件");
            List<String> listingTypes = new ArrayList<>();
            listingTypes.add("清单");
            List<String> labelTypes = new ArrayList<>();
            labelTypes.add("标签");
            // Passing null to setList drops the previous rows before the groups are appended, so
            // results never pile up across searches. If all three lists are empty, the adapter
            // stays cleared with no headers and no empty view.
            activity.resultAdapter.setList(null);
            if (activity.taskResults.size() > 0) {
                // The one-element String list adds a header row, which the String binder draws.
                // The task models then follow it. For example, 2 tasks and 0 listings give the
                // rows header, task, task.
                activity.resultAdapter.addData(eventTypes);
                activity.resultAdapter.addData(activity.taskResults);
            }
            if (activity.listingResults.size() > 0) {
                activity.resultAdapter.addData(listingTypes);
                activity.resultAdapter.addData(activity.listingResults);
            }
            if (activity.labelResults.size() > 0) {
                activity.resultAdapter.addData(labelTypes);
                activity.resultAdapter.addData(activity.labelResults);
            }
        } else {
            activity.resultAdapter.setList(null);
            if (activity.mEdtSearch.getText().toString().length() > 0) {
                activity.resultAdapter.setEmptyView(activity.emptyView);
            }
        }
    }

    @Override
    public void onScheduleSaved() {
        // Both schedule callbacks rerun the search with the box's current text, so the rows show
        // state the server has just changed.
        runSearch(mEdtSearch.getText().toString());
    }

    @Override
    public void onScheduleLoaded() {
        runSearch(mEdtSearch.getText().toString());
    }

    @Override
    public void initView2() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(mEdtSearch)
                .init();
        mImgEmpty.setVisibility(View.GONE);
        mEdtSearch.addTextChangedListener(new SearchTextWatcher(this));
        mTab.addOnTabSelectedListener(new SearchTabListener(this));
        // Inflated with no parent so it can be handed to the adapter as its empty view later.
        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        emptyTextView = emptyView.findViewById(R.id.textView);

        new DBSelectTool(this);
        updateTool = new DBUpdateTool(this);
        TaskListAdapter taskListAdapter = new TaskListAdapter(updateTool);

        taskListAdapter.setOnShareListener(new TaskListAdapter.TaskActionListener() {
            @Override
            public void onCheckClick(TaskListModel taskModel) {
                // Only the finish action shows the loading indicator. The mark action does not.
                presenter.view.showLoading();
                TaskParams params = new TaskParams();
                // Sends the finish value one above the current one. For example, getIsFinish() of
                // 0 is sent as "1".
                params.is_finish = "" + (taskModel.getIsFinish() + 1);
                params.uuid = taskModel.getTodoId();
                params.belong_date = taskModel.getBelongDate();
                presenter.subscribe(presenter.api.finishCompanyTodoCommit(params), new ScheduleCallback(presenter));
            }

            @Override
            public void onPositionChanged(int position) {
                // Redraws just the affected row in the shared result adapter rather than the whole
                // list.
                resultAdapter.notifyItemChanged(position);
            }

            @Override
            public void onMarkClick(TaskListModel taskModel) {
                TaskParams params = new TaskParams();
                params.uuid = taskModel.getTodoId();
                // Toggles between 0 and 1: a current mark of 1 sends "0", and 0 sends "1".
                params.is_mark = "" + (1 - taskModel.getIsMark());
                // The mark reply goes to ScheduleLoadCallback, while the finish reply goes to
                // ScheduleCallback.
                presenter.subscribe(presenter.api.markCompanyInvite(params), new ScheduleLoadCallback(presenter));
            }
        });
        resultAdapter = new SearchBinderAdapter();
        resultAdapter.addItemBinder(TaskListModel.class, taskListAdapter);
        resultAdapter.addItemBinder(LabelListModel.class, new LabelItemProvider());
        resultAdapter.addItemBinder(ListingListModel.class, new ListingItemProvider());
        // Header rows are plain Strings, so String.class must keep its own binder, apart from the
        // model classes.
        resultAdapter.addItemBinder(String.class, new SectionHeaderAdapter());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(resultAdapter);
        // Focuses the search box once setup is complete.
        AppUtils.focusEditText(this, mEdtSearch);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        builder.appModule = AppComponentHolder.getComponent();
        // The presenter gets the API service from a component whose app module comes from the
        // shared holder.
        presenter = new SchedulePresenter(((AppComponentImpl) builder.build()).component.apiService());
    }

    /**
     * execute() blocks, so the call runs on a new thread and the results are posted back through
     * SearchRefreshTask. Each call starts its own thread, which fills its own lists and hands them
     * to the UI thread.
     */
    public final void runSearch(String queryString) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Fresh lists are built here and swapped in on the UI thread, so an empty or null
                // reply still wipes the earlier results.
                final List<ListingListModel> newListings = new ArrayList<>();
                final List<TaskListModel> newTasks = new ArrayList<>();
                final List<LabelListModel> newLabels = new ArrayList<>();
                ApiClient client = ApiClient.getInstance();
                PhoneParams params = new PhoneParams();
                params.search = queryString;

                // This is the same search request used for every query. The query text travels in
                // PhoneParams.search.
                Call<ResponseBean<PullDatasModel>> call = client.apiService.searchCompany(params);
                PullDatasModel pullData;
                try {
                    // An IOException or a missing body leaves no payload, so the lists stay empty.
                    ResponseBean<PullDatasModel> resp = call.execute().body();
                    // A reply with no values also yields null here, which takes the same empty
                    // path as a failed call.
                    pullData = resp == null ? null : resp.getValues();
                } catch (IOException e) {
                    pullData = null;
                }
                if (pullData != null) {
                    List<PullProjectModel> projects = pullData.getProjects();
                    List<PullTaskModel> todos = pullData.getTodos();
                    List<PullLabelModel> labels = pullData.getLabels();
                    // Each project becomes one listing row. Its uuid, name, image URL and
                    // background are copied across, and its item type is set to 1.
                    if (projects != null && projects.size() > 0) {
                        for (int idx = 0; idx < projects.size(); ++idx) {
                            PullProjectModel project = projects.get(idx);
                            ListingListModel list = new ListingListModel();
                            list.setItemType(1);
                            list.setListtingId(project.getUuid());
                            list.setListingName(project.getName());
                            list.setListingIcon(project.getImage_url());
                            list.setBackground(project.getBackground());
                            newListings.add(list);
                        }
                    }
                    if (todos != null && todos.size() > 0) {
                        for (int idx = 0; idx < todos.size(); ++idx) {
                            PullTaskModel todo = todos.get(idx);
                            TaskListModel task = CommonUtils.toTaskListModel(todo);
                            task.setItemType(1);
                            newTasks.add(task);
                        }
                    }
                    if (labels != null && labels.size() > 0) {
                        for (int idx = 0; idx < labels.size(); ++idx) {
                            PullLabelModel label = labels.get(idx);
                            LabelListModel labelModel = new LabelListModel();
                            labelModel.setItemType(1);
                            labelModel.setLabelId(label.getUuid());
                            labelModel.setLabelName(label.getName());
                            // Parent id and both location fields are copied so the label row can
                            // show where the label sits.
                            labelModel.setPId(label.getP_id());
                            labelModel.setLocation(label.getLocation());
                            labelModel.setStructuredLocation(label.getStructured_location());
                            newLabels.add(labelModel);
                        }
                    }
                }
                // The fields are replaced only on the UI thread, because refreshList and the
                // adapter read them there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listingResults = newListings;
                        taskResults = newTasks;
                        labelResults = newLabels;
                        // Runs right away on the UI thread, after all three fields have been
                        // replaced.
                        new SearchRefreshTask(CompanySearchActivity.this).run();
                    }
                });

            }
        }).start();
    }

    @OnClick({R.id.mTvCancel, R.id.mImgEmpty})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.mImgEmpty) {
            // Clears the query and hides the clear icon.
            mEdtSearch.setText("");
            mImgEmpty.setVisibility(View.GONE);
        } else if (id == R.id.mTvCancel) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the tab indicator follows the alternate theme colour in
        // effect at that moment.
        mTab.setSelectedTabIndicatorColor(getResources().getColor(CommonUtils.getAltThemeResId()));
    }
}
