/*
 * Builds a home screen from a draggable two-column grid of tiles and a seven-column planned strip.
 * onViewCreated creates the LiveData queries from DBSelectTool, registers a receiver for company
 * join and delete broadcasts, and observes everything with the view as owner. listingObserver
 * merges stored listings with built-in "fixed" tiles and orders them by a comma-separated string
 * from AppPrefs. It stamps cached counts on the tiles, fills gridAdapter, and posts a
 * GridTaskUpdateRunnable 100 ms later. Drags, listing deliveries and returns from settings write
 * the order back through saveListingOrder. Taps go through onClick or onListingClick to other
 * screens.
 */
package com.rallarex.todolist.ui.home.fragment;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import app.api.ApiClient;
import app.api.ShareWithMeCallback;
import app.home.callbacks.BackgroundObserver;
import app.home.callbacks.CompanyPlanGridCallback;
import app.home.callbacks.GridSpanLookup;
import app.home.callbacks.GridTaskUpdateRunnable;
import app.home.callbacks.HomeGrid1TaskNumObserver;
import app.home.callbacks.HomeGridPlannedCountObserver;
import app.home.callbacks.LastItemCountObserver;
import app.home.callbacks.ListingItemClickListener;
import app.home.callbacks.LoadTodayTasksTask;
import app.home.callbacks.NearbyCountObserver;
import app.home.callbacks.ReviewCountObserver;
import app.home.callbacks.TaskNumObserver;
import app.home.callbacks.TimeLineCountObserver;
import app.ui.dialog.ShareListCallback;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.DateUtils;
import app.util.ThreadPools;
import app.util.AppUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.clockin.activity.ClockInActivity;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.LabelListModel;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.FilterResultActivity;
import com.rallarex.todolist.ui.company.CompanyActivity;
import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.ui.home.BuildForSelfActivity;
import com.rallarex.todolist.ui.home.FilterActivity;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.RecurrenceActivity;
import com.rallarex.todolist.ui.home.RecycleBinActivity;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.ui.home.adapter.HomeTimeLineAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.ui.review.ReviewListingActivity;
import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.widget.HomeGridDragView;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 网格布局自定义编排
 */
public class HomeGridDragFragment extends Fragment implements View.OnClickListener, HomeGridDragView.HomeDragListener {

    /**
     * Built on the first openInbox call and reused on later taps, so the background it holds is
     * the backgroundColor at the moment of that first call.
     */
    public GroupItem inboxGroupItem;
    /**
     * This class only reads it, in openInbox, when inboxGroupItem is first built.
     */
    public String backgroundColor;
    /**
     * Replaced by a new list on each homeGridListing delivery, and edited in place by
     * onActivityResult. It stays null until the first delivery, which is why onActivityResult
     * checks for null.
     */
    public List<ListingData> listings;
    /**
     * Holds one entry with uuid "-1", added in onViewCreated. Nothing else in this class adds to
     * it.
     */
    public ArrayList<ListingData> listingItems;
    public DBSelectTool dbSelectTool;
    /**
     * Set to null in onDestroy after listingObserver is removed from it.
     */
    public LiveData<List<ListingData>> homeGridListing;
    /**
     * After setupPlannedObservers runs it holds seven entries: "all", today, four weekday-named
     * days and "others". onResume treats a size of 7 as the sign that the strip was built.
     */
    public ArrayList<PlannedModel> plannedModels;
    /**
     * Its data list is what saveListingOrder persists after drags and deliveries. It is also the
     * list that companyReceiver searches for the company tile.
     */
    public HomeGridDraggableAdapter gridAdapter;
    public LiveData<TaskNumModel> currentListingTaskNum;
    public LiveData<TaskNumModel> markTaskNum;

    public LiveData<TaskNumModel> beforePlannedTaskNum;
    public LiveData<List<TaskListModel>> plannedTaskList;
    public LiveData<TaskNumModel> plannedTaskNum;
    public HomeTimeLineAdapter timeLineAdapter;
    /**
     * Cursor that each getDayTimestamp call reads and then advances. setupPlannedObservers resets
     * it to 0 before it builds the strip.
     */
    public int dayOffset = 0;
    /**
     * Cursor for getWeekdayName, reset to 1 by setupPlannedObservers. It starts one ahead of
     * dayOffset because the "today" entry takes a timestamp but no weekday name, which keeps later
     * names and timestamps on the same day.
     */
    public int weekOffset = 1;
    public HomeGridDragView homeDragView;
    /**
     * Counts cached for the inbox, nearby, marked and review tiles. listingObserver writes them
     * into those tiles on every delivery.
     */
    public int inboxCount = 0, markedCount = 0, nearbyCount = 0, reviewCount = 0;
    /**
     * Grid positions of the four counted fixed tiles, -1 until a tile is seen. saveListingOrder
     * and listingObserver update them. Neither sets an index back to -1 when its tile is absent.
     */
    public int inboxIndex = -1, nearbyIndex = -1, reviewIndex = -1, markedIndex = -1;
    public TextView marqueeText;
    public TextView plannedHeaderView;
    public Group taskGroup;
    public LiveData<TaskNumModel> nearbyTaskNum;
    public LiveData<TaskNumModel> reviewListingNum;
    public RecyclerView gridRecycler, plannedRecycler;
    public LiveData<ListingData> currentListing;
    /**
     * True when the stored order string holds no "fixed" key. listingObserver then prepends the
     * fixed tiles after ordering and sets the flag back to false.
     */
    public boolean defaultOrder = true;
    /**
     * On either registered broadcast the receiver first requests the privilege lists, and the
     * tiles change only inside the ShareListCallback. The delete action removes the company tile.
     * Any other action adds the tile if it is absent.
     */
    public BroadcastReceiver companyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            ApiClient client = ApiClient.getInstance();
            ShareListCallback callback = new ShareListCallback() {
                @Override
                public void onShareListLoaded(List<ShareWithMeModel> shareWithMeModels) {
                    // The exact string "action_delectcompany_success" selects the removal path.
                    // Only the first tile with uuid "fixedCompany" is removed before the loop
                    // stops.
                    if (TextUtils.equals("action_delectcompany_success", intent.getAction())) {
                        for (int i = 0; i < gridAdapter.getData().size(); i++) {
                            if (TextUtils.equals("fixedCompany", gridAdapter.getData().get(i).getUuid())) {
                                gridAdapter.getData().remove(i);
                                gridAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        return;
                    }
                    // The whole list is scanned. A tile is added only when no entry has the
                    // "fixedCompany" uuid, so repeated join broadcasts never create a second tile.
                    boolean add = true;
                    for (int i = 0; i < gridAdapter.getData().size(); i++) {
                        if (TextUtils.equals("fixedCompany", gridAdapter.getData().get(i).getUuid())) {
                            add = false;
                        }
                    }
                    if (add) {
                        ListingData data = new ListingData();
                        data.setUuid("fixedCompany");
                        data.setListingName(AppPrefs.getCompanyName());
                        // addData appends at the end of the grid. The new order is saved on the
                        // next drag or the next listing delivery.
                        gridAdapter.addData(data);
                    }
                }
            };

            // Nothing above runs until this request answers, because the tile edits sit in the
            // callback passed to ShareWithMeCallback.
            client.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(client, callback));

        }
    };
    /**
     * Saves the order both when a drag starts and when it ends, and vibrates for 45 ms at the end.
     * The moving callback is empty, so nothing is stored in mid-drag.
     */
    public OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder holder, int position) {
            CommonUtils.vibrate(getContext(), 45L);
            saveListingOrder(gridAdapter.getData());
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder holder, int position) {
            saveListingOrder(gridAdapter.getData());
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int oldPos, RecyclerView.ViewHolder target, int newPos) {
        }
    };

    @Override
    public void onClick(View v) {
        // Placed before the vibration, so a tap rejected by the click throttle neither vibrates
        // nor navigates.
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        CommonUtils.vibrate(getContext(), 45L);
        switch (v.getId()) {
            case R.id.marked:
                // FinishedActivity mode 0 serves the marked list and mode 1 the finished list, the
                // same mapping onListingClick uses.
                FinishedActivity.launch(getContext(), 0);
                break;
            case R.id.finished:
                FinishedActivity.launch(getContext(), 1);
                break;
            case R.id.nearby_group:
                startActivity(new Intent(getContext(), NearbyActivity.class));
                break;
            case R.id.share:
                openShareWithMe();
                break;
            case R.id.inbox:
                openInbox();
                break;
            case R.id.project:
                startActivity(new Intent(getContext(), ProActivity.class));
                break;
            case R.id.planned_header:
                PlannedActivity.startPlanned(getContext(), 0, 1, null);
                break;
            case R.id.label:
                startActivity(new Intent(getContext(), LabelActivity.class));
                break;
        }
    }

    /**
     * Joins the uuids in grid order with commas. Type 3 items get the prefix "label:" and type 4
     * items "filter:". For example, [fixedInbox, L1 of type 3, F2 of type 4, abc] saves
     * "fixedInbox,label:L1,filter:F2,abc", the form listingObserver parses back. While walking the
     * list it also refreshes the four fixed-tile indexes.
     */
    public final void saveListingOrder(List<ListingData> data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            ListingData item = data.get(i);
            // Uses contains rather than equals, so any uuid that holds one of these keys as a
            // substring also sets the index.
            if (item.getUuid().contains("fixedInbox")) {
                inboxIndex = i;
            } else if (item.getUuid().contains("fixedNearby")) {
                nearbyIndex = i;
            } else if (item.getUuid().contains("fixedMarked")) {
                markedIndex = i;
            } else if (item.getUuid().contains("fixedReview")) {
                reviewIndex = i;
            }
            // A comma goes before every item except the first, so there is no trailing separator.
            // An empty list saves an empty string.
            if (i != 0) sb.append(",");
            if (item.getType() == 3) {
                sb.append("label:");
            } else if (item.getType() == 4) {
                sb.append("filter:");
            }
            sb.append(item.getUuid());
        }
        AppPrefs.saveGridHomeOrder(sb.toString(), true);
    }

    /**
     * Joins the per-tile integer flags with commas, for example [1,0,0,1] becomes "1,0,0,1".
     * listingObserver splits and parses the string the same way.
     */
    public final void saveSortOrder(List<Integer> data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            if (i != 0) sb.append(",");
            sb.append(data.get(i));
        }
        AppPrefs.saveGridHomeOrderSort(sb.toString(), true);
    }

    /**
     * Each call returns the start of a day and moves on by one. dayOffset 0 gives today, 1 gives
     * the start of tomorrow, and so on. From 7 upward the offset is 0, so the result falls back to
     * today.
     */
    public final Long getDayTimestamp() {
        int daysLater = 0;
        if (dayOffset < 7) {
            daysLater = dayOffset;
        }
        dayOffset++;
        return DateUtils.getInstance().getDaysLaterMillis(daysLater);
    }

    /**
     * The "EE" pattern gives the short weekday name in the default locale. Like getDayTimestamp,
     * it uses the cursor for offsets 1 to 6 and today for 7 and up, and it advances the cursor on
     * every call.
     */
    public final String getWeekdayName() {
        SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.getDefault());
        int daysLater = 0;
        if (weekOffset < 7) {
            daysLater = weekOffset;
        }
        weekOffset++;
        return sdf.format(DateUtils.getInstance().getDaysLaterMillis(daysLater));
    }

    /**
     * Returns early when detached or when the strip already has entries, so a repeat call neither
     * observes twice nor duplicates entries. The four count observers are attached first. The
     * three planned observers are attached only after all seven entries exist.
     */
    public final void setupPlannedObservers() {
        FragmentActivity activity = getActivity();
        if (activity == null || plannedModels.size() > 0) {
            return;
        }
        markTaskNum.observe(getViewLifecycleOwner(), new HomeGrid1TaskNumObserver(this));
        currentListingTaskNum.observe(getViewLifecycleOwner(), new TaskNumObserver(this));
        nearbyTaskNum.observe(getViewLifecycleOwner(), new NearbyCountObserver(this));
        reviewListingNum.observe(getViewLifecycleOwner(), new ReviewCountObserver(this));
        if (plannedModels.size() > 0) {
            plannedModels.clear();
        }
        // Trace after the reset: the "today" entry takes day 0. Each of the next four entries
        // takes day n from getDayTimestamp and the weekday name of day n from getWeekdayName (n =
        // 1 to 4), so name and timestamp match.
        dayOffset = 0;
        weekOffset = 1;
        // The "all" entry has timestamp 0 and no day offset.
        plannedModels.add(new PlannedModel(2, 0L, getString(R.string.content_all), 0));
        plannedModels.add(new PlannedModel(2, getDayTimestamp(), getString(R.string.date_day_date), 0));
        plannedModels.add(new PlannedModel(2, getDayTimestamp(), getWeekdayName(), 0));
        plannedModels.add(new PlannedModel(2, getDayTimestamp(), getWeekdayName(), 0));
        plannedModels.add(new PlannedModel(2, getDayTimestamp(), getWeekdayName(), 0));
        plannedModels.add(new PlannedModel(2, getDayTimestamp(), getWeekdayName(), 0));
        // By this call dayOffset has reached 5, so "others" starts five days ahead. This matches
        // the formatDaysLater(5, ...) bound given to the planned queries in onViewCreated.
        plannedModels.add(new PlannedModel(2, getDayTimestamp(), getString(R.string.others), 0));
        beforePlannedTaskNum.observe(getViewLifecycleOwner(), new HomeGridPlannedCountObserver(this));
        plannedTaskList.observe(getViewLifecycleOwner(), new TimeLineCountObserver(this));
        plannedTaskNum.observe(getViewLifecycleOwner(), new LastItemCountObserver(this));
    }

    /**
     * ShareWithMeActivity opens only when a network is available. Otherwise a centered toast is
     * shown.
     */
    public void openShareWithMe() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            startActivity(new Intent(getContext(), ShareWithMeActivity.class));
        } else {
            CommonUtils.showCenteredToast(getString(R.string.content_not_support));
        }
    }

    public void openFilter() {
        Context context = getActivity();
        context.startActivity(new Intent(context, FilterActivity.class));
    }

    /**
     * GroupItem is built with the stored inbox listing id and the localized inbox name, then
     * cached in inboxGroupItem.
     */
    public void openInbox() {
        if (inboxGroupItem == null) {
            inboxGroupItem = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.list_type_inbox), "", 0, null, true);
            inboxGroupItem.setBackground(backgroundColor);
        }
        FragmentActivity activity = getActivity();
        InboxActivity.openInbox(activity, inboxGroupItem, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK for request code 4. It reapplies the header style and planned
        // visibility as onViewCreated does, then adds or removes fixed tiles to match the current
        // display settings. A null plannedRecycler means the view was never created.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (plannedRecycler == null) {
                return;
            }
            plannedHeaderView.setTextSize(AppUtils.getFontSize());
            if (TextUtils.equals("theme12", AppPrefs.getAppTheme())) {
                plannedHeaderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_calendar_2_new, 0, 0, 0);
                plannedHeaderView.setCompoundDrawableTintList(null);
            } else {
                plannedHeaderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_calendar_2, 0, 0, 0);
                plannedHeaderView.setCompoundDrawableTintList(ContextCompat.getColorStateList(getContext(), CommonUtils.getAltThemeResId()));
            }
            if (AppPrefs.isPlannedShow()) {
                plannedRecycler.setVisibility(View.VISIBLE);
                plannedHeaderView.setVisibility(View.VISIBLE);
            } else {
                plannedRecycler.setVisibility(View.GONE);
                plannedHeaderView.setVisibility(View.GONE);
            }

            // Each fixedKeys entry is checked against its setting. A shown key that is missing is
            // appended, and a hidden key has its first match removed. fixedInbox and fixedProject
            // are not in fixedKeys, so this loop never touches them.
            if (null != listings) {
                for (int i = 0; i < fixedKeys.length; i++) {
                    boolean isShow = true;

                    switch (fixedKeys[i]) {
                        case "fixedNearby":
                            isShow = AppPrefs.isNearbyShow();
                            break;
                        case "fixedClockIn":
                            isShow = AppPrefs.isClockinShow();
                            break;
                        case "fixedMarked":
                            isShow = AppPrefs.isMarkedShow();
                            break;
                        case "fixedLabel":
                            isShow = AppPrefs.isLabelShow();
                            break;
                        case "fixedShare":
                            isShow = AppPrefs.isShareShow();
                            break;
                        case "fixedFinished":
                            isShow = AppPrefs.isFinishedShow();
                            break;
                        case "fixedArchive":
                            isShow = AppPrefs.isArchiveShow();
                            break;
                        case "fixedRepeat":
                            isShow = AppPrefs.isRecurrenceShow();
                            break;
                        case "fixedReview":
                            isShow = AppPrefs.isReviewShow();
                            break;
                        case "fixedCompany":
                            isShow = AppPrefs.isCompanyShow();
                            // The company tile needs both its display setting and a company flag
                            // of 1, the same test buildFixedListings uses.
                            if (AppPrefs.getIsCompany() != 1) {
                                isShow = false;
                            }

                            break;
                        case "fixedRecycleBin":
                            isShow = AppPrefs.isRecycleBinShow();
                            break;
                        case "fixedFilter":
                            isShow = AppPrefs.isFilterBinShow();
                            break;
                    }
                    String fixedKey = fixedKeys[i];
                    if (isShow) {
                        boolean isRepeat = false;
                        // Exact uuid match, so returning from settings several times never adds a
                        // second copy of a tile.
                        for (int v = 0; v < listings.size(); v++) {
                            if (fixedKey.equals(listings.get(v).getUuid())) {
                                isRepeat = true;
                                break;
                            }
                        }
                        if (!isRepeat) {
                            ListingData listingData = new ListingData();
                            listingData.setUuid(fixedKey);
                            // fixedNames is aligned with fixedKeys by index. The company entry
                            // then takes the stored company name in place of its fixed label.
                            listingData.setListingName(fixedNames[i]);
                            if (TextUtils.equals(fixedNames[i], "公司")) {
                                listingData.setListingName(AppPrefs.getCompanyName());
                            }
                            // A newly shown tile goes to the end of the grid, and the
                            // saveListingOrder call below stores it there.
                            listings.add(listingData);
                        }
                    } else {
                        for (int k = 0; k < listings.size(); k++) {
                            if (fixedKey.equals(listings.get(k).getUuid())) {
                                listings.remove(listings.get(k));
                                break;
                            }
                        }
                    }
                }

                // The drag view gets a copy of its own halfFlags. The new order is then saved so
                // the next listing delivery keeps the reconciled tiles.
                homeDragView.bindListings(listings, new ArrayList<>(homeDragView.halfFlags));
                saveListingOrder(listings);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists must exist before setupPlannedObservers runs at the end of this method,
        // because it reads plannedModels.size().
        listingItems = new ArrayList();
        plannedModels = new ArrayList();
        dbSelectTool = new DBSelectTool(getContext());
        marqueeText = view.findViewById(R.id.content);
        taskGroup = view.findViewById(R.id.sdscome);

        markTaskNum = dbSelectTool.getTaskNumByMark();

        currentListingTaskNum = dbSelectTool.getTaskNumByListingId(AppPrefs.getInboxListingId());
        nearbyTaskNum = dbSelectTool.getTaskNumByNearby();
        reviewListingNum = dbSelectTool.getNeedReviewListingNum();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_JOINCOMPANY_SUCCESS");
        intentFilter.addAction("action_delectcompany_success");
        // Registered on the host activity, so onDestroy unregisters it there.
        getActivity().registerReceiver(companyReceiver, intentFilter);

        // The planned queries cover today through five days later, as yyyy-MM-dd strings.
        beforePlannedTaskNum = dbSelectTool.getTaskNumByBeforePlanned(DateUtils.getInstance().getTodayDate());
        plannedTaskList = dbSelectTool.getTaskListByPlannedNoFinishData(DateUtils.getInstance().getTodayDate(), DateUtils.getInstance().formatDaysLater(5, "yyyy-MM-dd"));
        plannedTaskNum = dbSelectTool.getTaskNumByPlanned(DateUtils.getInstance().formatDaysLater(5, "yyyy-MM-dd"));

        plannedRecycler = view.findViewById(R.id.rv_task_plan);
        plannedHeaderView = view.findViewById(R.id.planned_header);


        gridAdapter = new HomeGridDraggableAdapter();
        gridRecycler = view.findViewById(R.id.grid_recycler);
        homeDragView = view.findViewById(R.id.home1_root);

        homeDragView.setTop(12);
        homeDragView.setHomeDragListener(this);

        // Two columns. GridSpanLookup sets how many columns each position spans.
        gridRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridRecycler.setAdapter(gridAdapter);//自定义最上面的快捷入口
        // The drag listener saves the order from gridAdapter, which is why the adapter is set on
        // the recycler before this.
        gridAdapter.getDraggableModule().setOnItemDragListener(dragListener);
        gridAdapter.setGridSpanSizeLookup(new GridSpanLookup(this));

        plannedHeaderView.setTextSize(AppUtils.getFontSize());
        if (AppPrefs.isTheme12()) {
            plannedHeaderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_calendar_2_new, 0, 0, 0);
            plannedHeaderView.setCompoundDrawableTintList(null);
        } else {//每个主题的颜色色值
            plannedHeaderView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_calendar_2, 0, 0, 0);
            plannedHeaderView.setCompoundDrawableTintList(ContextCompat.getColorStateList(getContext(), CommonUtils.getAltThemeResId()));
        }
        if (AppPrefs.isPlannedShow()) {
            plannedRecycler.setVisibility(View.VISIBLE);
            plannedHeaderView.setVisibility(View.VISIBLE);
        } else {
            plannedRecycler.setVisibility(View.GONE);
            plannedHeaderView.setVisibility(View.GONE);
        }

        gridAdapter.setOnItemClickListener(new ListingItemClickListener(this));

        // Seven columns, one per entry that setupPlannedObservers puts into plannedModels.
        plannedRecycler.setLayoutManager(new GridLayoutManager(getContext(), 7));/*计算周几的时候*/
        plannedHeaderView.setOnClickListener(this);
        // The company plan is requested here only for company users. onResume requests it again
        // once the strip holds its seven entries.
        if (AppPrefs.getIsCompany() == 1) {
            ApiClient.getInstance().getCompanyPlanCall().enqueue(new CompanyPlanGridCallback(this));
        }
        ListingData add = new ListingData();//添加一项自定义列表传值
        // "-1" is the uuid of the single entry kept in listingItems.
        add.setUuid("-1");
        listingItems.add(add);

        //homeGridListing 监听
        homeGridListing = dbSelectTool.getHomeGridListing();
        // These LiveData are observed with the fragment view as owner. onDestroy also removes
        // listingObserver by hand.
        homeGridListing.observe(getViewLifecycleOwner(), listingObserver);
        currentListing = dbSelectTool.selectListingById(AppPrefs.getInboxListingId());
        // BackgroundObserver watches the stored inbox listing.
        currentListing.observe(getViewLifecycleOwner(), new BackgroundObserver(this));
        // Called last, so that every LiveData it observes has already been assigned above.
        setupPlannedObservers();
    }

    /**
     * Builds the grid on each delivery. Stored entries are matched in order, unmatched listings
     * are appended, counts are stamped, and the sort flags are loaded or defaulted. Then the
     * runnable is posted and the adapter is filled.
     */
    public Observer<List<ListingData>> listingObserver = new Observer<List<ListingData>>() {
        @Override
        public void onChanged(List<ListingData> values) {
            listings = new ArrayList<>();
            // When the stored order already names fixed tiles, they are put at the front of the
            // delivered list before matching, so the order string can place them anywhere.
            if (AppPrefs.getGridHomeOrderData().contains("fixed")) {
                List<ListingData> fixedListings = buildFixedListings(HomeGridDragFragment.this);
                values.addAll(0, fixedListings);
                defaultOrder = false;
            } else {
                defaultOrder = true;
            }

            final String[] orderData = AppPrefs.getGridHomeOrderData().split(",");

            // Each order entry takes the first delivered item that matches and moves it into
            // listings. Trace: order "label:L1,abc" with delivered [abc, L1, xyz]. "label:L1" is
            // compared with "label:abc", then "label:L1", and matches L1. "abc" matches abc. The
            // leftover [xyz] is appended, giving [L1, abc, xyz].
            for (int i = 0; i < orderData.length; i++) {

                for (int k = 0; k < values.size(); k++) {
                    String uuidValue = values.get(k).getUuid();
                    // The prefix added for comparison comes from the order entry, not from the
                    // item's type.
                    if (orderData[i].contains("label:")) {
                        uuidValue = AppHelper.concatTwoStrings("label:", uuidValue);
                    } else if (orderData[i].contains("filter:")) {
                        uuidValue = AppHelper.concatTwoStrings("filter:", uuidValue);
                    }
                    if (orderData[i].equals(uuidValue)) {
                        listings.add(values.get(k));
                        values.remove(k);
                        break;
                    }
                }
            }
            // Listings that the stored order does not name keep their delivered order and go after
            // the ordered ones.
            listings.addAll(values);

            // On a first run, the fixed tiles are prepended only when the Gson serialization of
            // the ordered list contains no "fixed" text anywhere.
            if (defaultOrder) {
                defaultOrder = false;
                Gson gson = new Gson();
                String json = gson.toJson(listings);
                if (!TextUtils.isEmpty(json) && !json.contains("fixed")) {
                    List<ListingData> fixedListings = buildFixedListings(HomeGridDragFragment.this);
                    listings.addAll(0, fixedListings);
                }
            }

            // Cached counts go onto the fixed tiles at their new positions, and the index fields
            // are updated to match.
            for (int i = 0; i < listings.size(); i++) {
                if (listings.get(i).getUuid().contains("fixedInbox")) {
                    listings.get(i).setTaskCount(inboxCount);
                    inboxIndex = i;
                } else if (listings.get(i).getUuid().contains("fixedNearby")) {
                    listings.get(i).setTaskCount(nearbyCount);
                    nearbyIndex = i;
                } else if (listings.get(i).getUuid().contains("fixedMarked")) {
                    listings.get(i).setTaskCount(markedCount);
                    markedIndex = i;
                } else if (listings.get(i).getUuid().contains("fixedReview")) {
                    listings.get(i).setTaskCount(reviewCount);
                    reviewIndex = i;
                }

            }
            // Read from the MMKV instance named by the user id. TextUtils.split returns an empty
            // array for an empty string, which selects the default branch.
            final String[] sortList = TextUtils.split(MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_gridhome_order_data_sort", ""), ",");
            final ArrayList<Integer> sortOrders = new ArrayList<>();
            if (sortList.length == 0) {
                //未保存排序时，第一项及项数为偶数时的最后一项记为 1，其余为 0
                for (int i = 0; i < listings.size(); i++) {
                    if (i == 0) {
                        sortOrders.add(1);
                    } else if (i == listings.size() - 1 && (listings.size() - 1) % 2 == 1) {
                        sortOrders.add(1);
                    } else {
                        sortOrders.add(0);
                    }
                }


                saveSortOrder(sortOrders);
            } else {
                // Empty pieces are skipped, and each remaining piece is parsed as an int flag.
                for (String v : sortList) {
                    if (!TextUtils.isEmpty(v)) {
                        sortOrders.add(Integer.parseInt(v));
                    }
                }
            }

            // Posted on homeDragView 100 ms later with the flags, and only while the fragment is
            // attached to an activity.
            if (getActivity() != null) {
                homeDragView.postDelayed(new GridTaskUpdateRunnable(HomeGridDragFragment.this, sortOrders), 100L);

            }

            // The order is saved from the adapter after setList, not from the local listings.
            gridAdapter.setList(listings);
            saveListingOrder(gridAdapter.getData());
        }
    };

    /**
     * Keys that onActivityResult can add or remove, matched by index with fixedNames. Both arrays
     * have twelve entries.
     */
    public String[] fixedKeys = {"fixedNearby", "fixedClockIn", "fixedMarked", "fixedLabel", "fixedShare", "fixedFinished", "fixedArchive", "fixedRepeat", "fixedReview"
            , "fixedCompany", "fixedRecycleBin"
            , "fixedFilter"};
    /**
     * Default tile names, read by index. For the company entry, onActivityResult uses the stored
     * company name in place of the fixed text.
     */
    public String[] fixedNames = {"附近", "打卡", "已标注", "标签", "共享给我的", "已完成", "已归档", "重复", "检视", "公司", "回收站", "筛选器"};

    /**
     * The inbox tile and the project tile are always first. The optional tiles follow, each only
     * when its display setting is on, in this order: clock-in, nearby, marked, label, share,
     * finished, archive, repeat, review, company, recycle bin, filter. The company tile also needs
     * a company flag of 1 and takes the stored company name.
     */
    public static List<ListingData> buildFixedListings(HomeGridDragFragment fragment) {
        final ArrayList<ListingData> fixedListings = new ArrayList<>();
        ListingData pinta = new ListingData();
        pinta.setUuid("fixedInbox");
        pinta.setListingName("收件箱");
        fixedListings.add(pinta);

        ListingData project = new ListingData();
        project.setUuid("fixedProject");
        project.setListingName("计划");
        fixedListings.add(project);

        if (AppPrefs.isClockinShow()) {
            AppHelper.addListingData("fixedClockIn", "打卡", fixedListings);
        }

        if (AppPrefs.isNearbyShow()) {
            AppHelper.addListingData("fixedNearby", "附近", fixedListings);
        }
        if (AppPrefs.isMarkedShow()) {
            AppHelper.addListingData("fixedMarked", "已标注", fixedListings);
        }
        if (AppPrefs.isLabelShow()) {
            AppHelper.addListingData("fixedLabel", "标签", fixedListings);
        }
        if (AppPrefs.isShareShow()) {
            AppHelper.addListingData("fixedShare", "共享给我的", fixedListings);
        }
        if (AppPrefs.isFinishedShow()) {
            AppHelper.addListingData("fixedFinished", "已完成", fixedListings);
        }
        if (AppPrefs.isArchiveShow()) {
            AppHelper.addListingData("fixedArchive", "已归档", fixedListings);
        }
        if (AppPrefs.isRecurrenceShow()) {
            AppHelper.addListingData("fixedRepeat", "重复", fixedListings);
        }
        if (AppPrefs.isReviewShow()) {
            AppHelper.addListingData("fixedReview", "检视", fixedListings);
        }
        if (AppPrefs.getIsCompany() == 1 && AppPrefs.isCompanyShow()) {
            ListingData companyTile = new ListingData();
            companyTile.setUuid("fixedCompany");
            companyTile.setListingName(AppPrefs.getCompanyName());
            fixedListings.add(companyTile);
        }
        if (AppPrefs.isRecycleBinShow()) {
            AppHelper.addListingData("fixedRecycleBin", "回收站", fixedListings);
        }
        if (AppPrefs.isFilterBinShow()) {
            AppHelper.addListingData("fixedFilter", "筛选器", fixedListings);
        }


        return fixedListings;
    }

    /**
     * Opens the screen for a tapped tile by its fixed uuid. Any other uuid is routed by type: 3
     * opens a label's task list, 4 opens a filter result, and anything else is opened as a
     * GroupItem. The vibration runs before the click throttle, so a rejected tap on a throttled
     * tile still vibrates.
     */
    public void onListingClick(ListingData data) {
        CommonUtils.vibrate(getContext(), 45L);
        switch (data.getUuid()) {
            case "fixedInbox":
                openInbox();
                break;
            case "fixedNearby":
                startActivity(new Intent(getContext(), NearbyActivity.class));
                break;
            case "fixedMarked":
                FinishedActivity.launch(getContext(), 0);
                break;
            case "fixedFinished":
                FinishedActivity.launch(getContext(), 1);
                break;
            case "fixedArchive":
                startActivity(new Intent(getContext(), ArchiveActivity.class));
                break;
            case "fixedLabel":
                startActivity(new Intent(getContext(), LabelActivity.class));
                break;
            case "fixedShare":
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                openShareWithMe();
                break;
            case "fixedProject":
                startActivity(new Intent(getContext(), ProActivity.class));
                break;
            case "fixedRepeat":
                startActivity(new Intent(getContext(), RecurrenceActivity.class));
                break;
            case "fixedReview":
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                startActivity(new Intent(getContext(), ReviewListingActivity.class));
                break;
            case "fixedClockIn": {
                Context activity = getActivity();
                activity.startActivity(new Intent(activity, ClockInActivity.class));
                break;
            }

            case "fixedCompany":
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                startActivity(new Intent(getContext(), CompanyActivity.class));
                break;
            case "fixedRecycleBin": {
                if (!AppUtils.isClickAllowed()) {
                    return;
                }
                Context context = getContext();
                context.startActivity(new Intent(context, RecycleBinActivity.class));
                break;
            }
            case "fixedFilter":
                openFilter();
                break;
            default:
                // Types 3 and 4 are the same codes that saveListingOrder marks with "label:" and
                // "filter:".
                if (data.getType() == 3) {
                    final LabelListModel labelData = new LabelListModel();
                    labelData.setLabelId(data.getUuid());
                    labelData.setIsFirstPage(data.getIsFirstPage());
                    labelData.setLabelName(data.getListingName());
                    app.presenter.AppUtils.startTaskList(getContext(), labelData, 1);
                } else if (data.getType() == 4) {
                    FilterResultActivity.start(getContext(), data.getListingName(), data.getUuid(), data.getIsFirstPage());
                } else {
                    // The listing's fields are copied into the GroupItem that BuildForSelfActivity
                    // receives.
                    GroupItem item = new GroupItem(data.getUuid(), data.getListingName(), data.getListingIcon(), 0, null, false);
                    item.setListingType(data.getType());
                    item.setOrder_type(data.getOrder_type());
                    item.setBelongProId(data.getParentId());
                    item.setBackground(data.getBackground());
                    item.setIsShared(data.getIsShared());
                    item.setIsFirstPage(data.getIsFirstPage());
                    item.setReviewFreq(data.getReviewFreq());
                    item.setLastReviewDate(data.getLastReviewDate());
                    item.setNextReviewDate(data.getNextReviewDate());
                    item.setCreateTime(data.getCreateTime());
                    BuildForSelfActivity.startEditTaskForResult(getActivity(), null, item, -1, 0);
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only inflates the layout. All view lookups and observers are set up in onViewCreated.
        return inflater.inflate(R.layout.fragment_grid_recycler1, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // plannedModels is null before onViewCreated and holds seven entries only after
        // setupPlannedObservers, so the company plan is not requested before the strip exists.
        if (AppPrefs.getIsCompany() == 1 && plannedModels != null) {
            if (plannedModels.size() == 7) {
                ApiClient.getInstance().getCompanyPlanCall().enqueue(new CompanyPlanGridCallback(this));
            }
        }

        if (AppPrefs.isHomeShowRecentEvent()) {
            // A TextView marquee scrolls only while the view is selected. The single-line, focus
            // and selection settings below keep the recent-event text scrolling.
            marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            marqueeText.setLines(1);
            marqueeText.setSelected(true);
            marqueeText.setFocusable(true);
            marqueeText.setFocusableInTouchMode(true);
            // Loads today's tasks on the single-thread executor, off the main thread.
            ThreadPools.getInstance().singleExecutor.execute(new LoadTodayTasksTask(this));
        }
        // The task group follows the same setting that decides whether the marquee is prepared and
        // today's tasks are loaded.
        taskGroup.setVisibility(AppPrefs.isHomeShowRecentEvent() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Removes listingObserver from homeGridListing and clears the field. The receiver is
        // unregistered from the activity only while one is attached.
        super.onDestroy();
        if (homeGridListing != null) {
            homeGridListing.removeObserver(listingObserver);
            homeGridListing = null;
        }
        if (getActivity() != null) {
            getActivity().unregisterReceiver(companyReceiver);
        }
    }
}
