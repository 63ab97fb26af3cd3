package com.rallarex.todolist.ui.search;

import app.view.CalendarTaskView;
import app.presenter.TaskDetailPresenter;
import app.presenter.TaskRefreshCallback;
import app.presenter.MarkInviteCallback;
import app.util.CommonUtils;
import app.util.AppUtils;
import app.search.listener.SearchTextWatcher;
import app.search.listener.SearchTabSelectedListener;
import app.search.listener.SearchLoadRunnable;
import app.search.listener.LabelItemProvider;
import app.search.listener.ListingItemProvider;
import app.search.listener.TaskListAdapter;
import app.search.listener.SectionHeaderAdapter;
import app.di.component.AppComponentImpl;
import app.di.component.AppComponent;
import app.di.AppComponentHolder;
import app.api.ApiClient;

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
import com.rallarex.todolist.model.CalendarProModel;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.ListingListModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.params.PhoneParams;
import com.rallarex.todolist.params.TaskParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 搜索页面
 */
public class SearchActivity extends RxBaseActivity<TaskDetailPresenter> implements CalendarTaskView {
    public static final int SEARCH_TYPE_ALL = 0;

    @BindView(R.id.edt_search)
    public EditText mEdtSearch;
    @BindView(R.id.img_empty)
    public ImageView mImgEmpty;
    @BindView(R.id.tab)
    public TabLayout mTab;
    @BindView(R.id.recycler)
    public RecyclerView mRecycler;

    public TextView headerTitle;
    public View headerView;

    public DBSelectTool selectTool;
    public DBUpdateTool updateTool;

    /**
     * Written only on the UI thread, from the runnable searchRemote posts; any of them can be null
     * when the local search returned null and the server added nothing.
     */
    public List<TaskListModel> taskResults;
    public List<LabelListModel> labelResults;
    public List<ListingListModel> listingResults;

    public SearchBinderAdapter adapter;

    /**
     * Each searchRemote call takes the next number, and only the call holding the latest number
     * may write results, so a slow older search cannot overwrite a newer one.
     */
    private final AtomicInteger searchSeq = new AtomicInteger();

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        // Fails here with NullPointerException if the holder has no component yet.
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskDetailPresenter();
    }

    @Override
    public void initView2() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.titleBar(mEdtSearch);
        mImmersionBar.init();

        mImgEmpty.setVisibility(View.GONE);
        mEdtSearch.addTextChangedListener(new SearchTextWatcher(this));
        mTab.addOnTabSelectedListener(new SearchTabSelectedListener(this));

        // Inflated with no parent. It is used only as the header passed to adapter.setEmptyView.
        headerView = getLayoutInflater().inflate(R.layout.item_search_header, null);
        headerTitle = headerView.findViewById(R.id.tv_title);

        selectTool = new DBSelectTool(this);
        updateTool = new DBUpdateTool(this);

        // The task binder gets the update tool; its callbacks below send finish and mark changes
        // to the server through the presenter.
        TaskListAdapter taskAdapter = new TaskListAdapter(updateTool);
        taskAdapter.setOnShareListener(new TaskListAdapter.TaskActionListener() {
            @Override
            public void onCheckClick(TaskListModel model) {
                TaskDetailPresenter taskPresenter = presenter;
                ((CalendarTaskView) taskPresenter.view).showLoading();
                TaskParams params = new TaskParams();
                // The new finish value is the current one plus one, as a string, so a task with
                // isFinish 0 is sent as "1".
                params.is_finish = "" + (model.getIsFinish() + 1);
                params.uuid = model.getTodoId();
                params.belong_date = model.getBelongDate();
                taskPresenter.subscribe(taskPresenter.api.finishTodoCommit(params), new TaskRefreshCallback(taskPresenter));
            }

            @Override
            public void onMarkClick(TaskListModel model) {
                TaskDetailPresenter taskPresenter = presenter;
                TaskParams params = new TaskParams();
                params.uuid = model.getTodoId();
                // One minus the current flag toggles it: 0 is sent as "1" and 1 as "0".
                params.is_mark = "" + (1 - model.getIsMark());
                taskPresenter.subscribe(taskPresenter.api.markInvite(params), new MarkInviteCallback(taskPresenter));
            }

            @Override
            public void onPositionChanged(int position) {
                adapter.notifyItemChanged(position);
            }
        });

        // The adapter picks a binder by each item's class, so tasks, labels and listings use their
        // own binders and the String section titles use SectionHeaderAdapter.
        adapter = new SearchBinderAdapter();
        adapter.addItemBinder(TaskListModel.class, taskAdapter);
        adapter.addItemBinder(LabelListModel.class, new LabelItemProvider());
        adapter.addItemBinder(ListingListModel.class, new ListingItemProvider());
        adapter.addItemBinder(String.class, new SectionHeaderAdapter());

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(adapter);

        AppUtils.focusEditText(this, mEdtSearch);
    }

    /**
     * While any of the three lists is still null, only the header is shown, and only if the search
     * box has text. Otherwise the sections come in the order events, listings, labels. The first
     * non-empty section goes through setList and each later one through addData. Empty sections get no title.
     */
    public static void updateSearchResults(SearchActivity activity) {
        if (activity.taskResults == null || activity.listingResults == null || activity.labelResults == null) {
            if (activity.mEdtSearch.getText().toString().length() > 0) {
                activity.adapter.setEmptyView(activity.headerView);
            }
        } else {
            List<String> taskTitle = new ArrayList<>();
            taskTitle.add("事件");

            List<String> listingTitle = new ArrayList<>();
            listingTitle.add("清单");

            List<String> labelTitle = new ArrayList<>();
            labelTitle.add("标签");

            // Clearing first means that when all three lists are empty the list ends up empty with
            // no titles. Example: no tasks, two listings and one label give setList with the
            // listing title, then the two listings, the label title and the label.
            activity.adapter.setList(new ArrayList<>());

            if (activity.taskResults.size() > 0) {
                activity.adapter.setList(taskTitle);
                activity.adapter.addData(activity.taskResults);
            }
            if (activity.listingResults.size() > 0) {
                if (activity.taskResults.size() > 0) {
                    activity.adapter.addData(listingTitle);
                } else {
                    activity.adapter.setList(listingTitle);
                }
                activity.adapter.addData(activity.listingResults);
            }
            if (activity.labelResults.size() > 0) {
                if (activity.taskResults.size() > 0 || activity.listingResults.size() > 0) {
                    activity.adapter.addData(labelTitle);
                } else {
                    activity.adapter.setList(labelTitle);
                }
                activity.adapter.addData(activity.labelResults);
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.img_empty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_empty:
                // Setting the text fires the search box's text watcher like any edit; the clear
                // icon is hidden here as well.
                mEdtSearch.setText("");
                mImgEmpty.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so the indicator colour follows CommonUtils.getAltThemeResId each
        // time the page comes back into view.
        mTab.setSelectedTabIndicatorColor(getResources().getColor(CommonUtils.getAltThemeResId()));
    }

    public final void searchRemote(String searchKey) {
        final int seq = searchSeq.incrementAndGet();
        // Each search gets a new plain thread for the database and network work; earlier threads
        // are not stopped, which is why results are filtered by seq.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                // The local searches get the key wrapped in % signs, while the server gets the raw
                // text.
                String key = "%" + searchKey + "%";
                List<TaskListModel> foundTasks = selectTool.searchTask(key);
                List<ListingListModel> foundListings = selectTool.searchListing(key);
                List<LabelListModel> foundLabels = selectTool.searchLabel(key);

                ApiClient client = ApiClient.getInstance();
                PhoneParams params = new PhoneParams();
                params.search = searchKey;

                // data stays null if the request fails, the body is null or the cast to
                // PullDatasModel fails, since each of these throws into the catch below; execute()
                // blocks this background thread until the server answers.
                PullDatasModel data = null;
                try {
                    data = (PullDatasModel) ((ResponseBean) client.apiService.searchShareMyList(params).execute().body()).getValues();
                } catch (IOException | RuntimeException ioException) {
                    // A network failure leaves data null, so only the local results are shown.
                    data = null;
                }

                if (data != null) {
                    List<PullProjectModel> listings = data.getProjects();
                    List<PullTaskModel> tasks = data.getTodos();
                    int i;

                    // Each server project becomes a listing row with item type 2, added after the
                    // local listings. A null local list is replaced only when the server sends at
                    // least one item, so the field can still end up null.
                    if (listings != null && listings.size() > 0) {
                        for (i = 0; i < listings.size(); i++) {
                            PullProjectModel listing = listings.get(i);
                            ListingListModel item = new ListingListModel();
                            item.setItemType(2);
                            item.setListtingId(listing.getUuid());
                            item.setListingName(listing.getName());
                            item.setListingIcon(listing.getImage_url());
                            item.setBackground(listing.getBackground());

                            if (foundListings == null) {
                                foundListings = new ArrayList<>();
                            }
                            foundListings.add(item);
                        }
                    }

                    if (tasks != null && tasks.size() > 0) {
                        for (i = 0; i < tasks.size(); i++) {
                            TaskListModel item = CommonUtils.toTaskListModel(tasks.get(i));
                            item.setItemType(2);
                            if (foundTasks == null) {
                                foundTasks = new ArrayList<>();
                            }
                            foundTasks.add(item);
                        }
                    }
                }

                // Copied into final locals so the UI-thread runnable can capture them.
                final List<TaskListModel> taskList = foundTasks;
                final List<ListingListModel> listingList = foundListings;
                final List<LabelListModel> labelList = foundLabels;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Typing "a" then "ab" gives numbers 1 and 2, so a late answer for the
                        // first search is ignored.
                        if (seq != searchSeq.get()) {
                            return;
                        }
                        taskResults = taskList;
                        listingResults = listingList;
                        labelResults = labelList;
                        // Run directly on the UI thread, not posted, once all three fields have
                        // been set together.
                        new SearchLoadRunnable(SearchActivity.this).run();
                    }
                });
            }
        });
        t.start();
    }

    @Override
    public void showCalendarLoading() {

    }

    @Override
    public void hideCalendarLoading() {

    }

    @Override
    public void showDay() {

    }

    @Override
    public void showWeek() {
        // Both showWeek and showMonth rerun the search with the box's current text; the other
        // calendar callbacks do nothing on this page.
        searchRemote(mEdtSearch.getText().toString());
    }

    @Override
    public void showMonth() {
        searchRemote(mEdtSearch.getText().toString());
    }

    @Override
    public void showToday() {

    }

    @Override
    public void showCalendarList(List<CalendarProModel.CalsBean> list) {

    }

    @Override
    public void showCalendarTask(PullTaskModel pullTaskModel) {

    }
}
