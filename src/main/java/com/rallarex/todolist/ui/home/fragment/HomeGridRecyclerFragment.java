/*
 * Builds the home screen's two-column grid of list tiles, combining database lists with built-in
 * "fixed" tiles (inbox, project, nearby, marked, label and others) whose visibility comes from
 * AppPrefs. A LiveData observer reorders each new batch of lists by the comma-separated order
 * string kept in AppPrefs, applies cached task counts and pushes the result into the draggable
 * adapter. Every drag and every refresh then writes the adapter's current order back through
 * saveListingOrder, so the stored string and the grid stay in step. An optional header holds
 * shortcut views and a seven-column week strip, fed by seven PlannedModel entries that
 * onViewCreated builds with the stateful day and weekday helpers. A broadcast receiver and
 * onActivityResult add or remove individual fixed tiles later without a full reload.
 */
package com.rallarex.todolist.ui.home.fragment;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import app.api.ApiClient;
import app.api.ShareWithMeCallback;
import app.ui.dialog.ShareListCallback;
import app.home.callbacks.CompanyPlanCallback;
import app.home.callbacks.GridSpanSizeLookup;
import app.home.callbacks.HomeGridRecyclerBackgroundObserver;
import app.home.callbacks.HomeGridCountObserver;
import app.home.callbacks.HomeGridFirstCountObserver;
import app.home.callbacks.HomeGridLastPlannedCountObserver;
import app.home.callbacks.HomeGridReviewCountObserver;
import app.home.callbacks.HomeGridTaskNumObserver;
import app.home.callbacks.HomeGridTotalObserver;
import app.home.callbacks.ListingClickListener;
import app.home.callbacks.TimelineCountObserver;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.model.TaskNumModel;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.model.TaskListModel;
import com.rallarex.todolist.ui.home.FinishedActivity;
import com.rallarex.todolist.ui.home.InboxActivity;
import com.rallarex.todolist.ui.home.NearbyActivity;
import com.rallarex.todolist.ui.home.PlannedActivity;
import com.rallarex.todolist.ui.home.ProActivity;
import com.rallarex.todolist.ui.home.ShareWithMeActivity;
import com.rallarex.todolist.ui.home.adapter.HomeGridDraggableAdapter;
import com.rallarex.todolist.ui.home.adapter.HomeTimeLineAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.PlannedModel;
import com.rallarex.todolist.ui.setting.LabelActivity;
import com.rallarex.todolist.widget.HomeTouchView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class HomeGridRecyclerFragment extends Fragment implements View.OnClickListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Cached task counts for the fixed inbox, marked, nearby and review tiles; listingsObserver
     * copies them onto those tiles on each pass, and onActivityResult uses the nearby and marked
     * values when it re-adds those tiles.
     */
    public int inboxCount = 0;
    public int markedCount = 0;
    public int nearbyCount = 0;
    /**
     * Adapter positions of the fixed inbox, nearby, review and marked tiles, or -1 until a tile
     * whose uuid contains the matching key has been seen by listingsObserver or saveListingOrder.
     */
    public int inboxIndex = -1;
    public RecyclerView weekRecyclerView;
    public HomeTimeLineAdapter timelineAdapter;
    public View headerView;
    public RecyclerView gridRecyclerView;
    public int reviewCount = 0;
    public int nearbyIndex = -1;
    public int reviewIndex = -1;
    public int markedIndex = -1;
    public GroupItem inboxGroup;
    /**
     * Copied onto the inbox GroupItem the first time openInbox builds it; later changes to this
     * field do not reach an existing inboxGroup.
     */
    public String background;
    /**
     * Filled in onViewCreated with a single ListingData whose uuid is "-1".
     */
    public ArrayList<ListingData> placeholderListings;
    /**
     * Seven entries after onViewCreated: an overdue entry, then six dated entries; onResume uses
     * the size 7 to tell that setup has run.
     */
    public ArrayList<PlannedModel> plannedModels;
    public DBSelectTool dbSelectTool;
    public List<ListingData> listings;
    public LiveData<List<ListingData>> homeGridListingLiveData;
    public LiveData<TaskNumModel> beforePlannedTaskNum;
    public LiveData<List<TaskListModel>> plannedTaskList;
    public LiveData<TaskNumModel> plannedTaskNum;
    /**
     * Cursors for nextDayTimestamp and nextWeekdayLabel; onViewCreated resets them to 0 and 1
     * right before building plannedModels.
     */
    public int dayOffset = 0;
    public int weekDayOffset = 1;
    public LiveData<TaskNumModel> nearbyTaskNum;
    public LiveData<TaskNumModel> reviewTaskNum;
    public LiveData<TaskNumModel> inboxTaskNum;
    public HomeGridDraggableAdapter gridAdapter;
    public LiveData<TaskNumModel> markedTaskNum;
    public LiveData<ListingData> selectedListing;

    /**
     * Stateful: each call returns today's start plus dayOffset days, then advances the offset.
     * Callers must reset dayOffset before a sequence. For example, offset 3 gives the start of the
     * third day after today. From offset 7 on, it returns today's start again.
     */
    public final Long nextDayTimestamp() {
        // Offsets 0 to 6 pass through unchanged; anything from 7 up falls back to 0 instead of
        // moving past a week.
        int daysToAdd;
        if (dayOffset < 7) {
            daysToAdd = dayOffset;
        } else {
            daysToAdd = 0;
        }
        // Advanced after the clamp, so the offset read on this call is the one before the
        // increment.
        dayOffset++;
        return DateUtils.getInstance().getDaysLaterMillis(daysToAdd);
    }

    // 拖拽回调，保存文件夹排序
    public OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder source, int position) {
            // The vibration marks the drop, and the save that follows records the tile's final
            // position.
            CommonUtils.vibrate(getContext(), 45);
            saveListingOrder();
        }

        @Override
        public void onItemDragStart(RecyclerView.ViewHolder source, int position) {
            saveListingOrder();
        }
        // 拖动位置有变化回调
        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int sourcePos, RecyclerView.ViewHolder target, int targetPos) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Only inflates the layout; all wiring happens in onViewCreated once the view exists.
        return inflater.inflate(R.layout.fragment_weight_grid_layout, container, false);
    }

    /**
     * Works like nextDayTimestamp but starts from weekDayOffset 1 and returns the short day name
     * ("EE" pattern in the default locale) instead of a timestamp. Offsets 1 to 6 are used as
     * given, 7 and up fall back to 0. Each call advances the offset, so calls must run in the same
     * order as the matching nextDayTimestamp calls.
     */
    public final String nextWeekdayLabel() {
        // A new formatter per call picks up the current default locale each time.
        SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.getDefault());
        int daysToAdd;
        if (weekDayOffset < 7) {
            daysToAdd = weekDayOffset;
        } else {
            daysToAdd = 0;
        }
        weekDayOffset++;
        return sdf.format(DateUtils.getInstance().getDaysLaterMillis(daysToAdd));
    }

    /**
     * Builds the inbox GroupItem once, from the inbox listing id in AppPrefs and the localized
     * inbox name, then reuses it on every later open.
     */
    public void openInbox() {
        if (inboxGroup == null) {
            inboxGroup = new GroupItem(AppPrefs.getInboxListingId(),
                    getString(R.string.inbox),
                    "",
                    0,
                    null,
                    true);
            inboxGroup.setBackground(background);
        }
        // The trailing 0 is passed unchanged to InboxActivity.openInbox.
        InboxActivity.openInbox(getActivity(), inboxGroup, 0);
    }

    /**
     * Opens the shared-with-me screen only when AppUtils reports a network; otherwise it shows a
     * centered no-network toast and starts nothing.
     */
    public void openShareWithMe() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            Intent intent = new Intent(getContext(), ShareWithMeActivity.class);
            startActivity(intent);
        } else {
            String string = getString(R.string.no_network);
            CommonUtils.showCenteredToast(string);
        }
    }

    @Override
    public void onClick(View v) {
        // When AppUtils.isClickAllowed() returns false, the click is dropped before the vibration,
        // so a rejected tap gives no feedback.
        if (!AppUtils.isClickAllowed()) return;

        CommonUtils.vibrate(getContext(), 45);

        // Dispatches on the header shortcut ids that onViewCreated registered with this listener;
        // any other id falls through without action.
        switch (v.getId()) {
            case R.id.view_inbox:
                openInbox();
                break;
            case R.id.view_project:
                startActivity(new Intent(getContext(), ProActivity.class));
                break;
            case R.id.view_label:
                startActivity(new Intent(getContext(), LabelActivity.class));
                break;
            case R.id.view_nearby:
                startActivity(new Intent(getContext(), NearbyActivity.class));
                break;
            case R.id.view_planned:
                // The planned shortcut passes 0, 1 and null to PlannedActivity.startPlanned.
                PlannedActivity.startPlanned(getContext(), 0, 1, null);
                break;
            case R.id.view_finished:
                // Finished and completed open the same activity and differ only in the 0 or 1
                // argument.
                FinishedActivity.launch(getContext(), 0);
                break;
            case R.id.view_share_with_me:
                openShareWithMe();
                break;
            case R.id.view_completed:
                FinishedActivity.launch(getContext(), 1);
                break;
        }
    }

    /**
     * Runs on each emission of homeGridListingLiveData. The parameter shadows the field of the
     * same name: the incoming list is changed in place (fixed tiles added, matched items removed),
     * and the field is rebuilt from scratch in stored order.
     */
    public Observer<List<ListingData>> listingsObserver =
        new Observer<List<ListingData>>() {
            @Override
            public void onChanged(List<ListingData> listings) {
                // A fresh list each time, so tiles from an earlier emission never carry over.
                HomeGridRecyclerFragment.this.listings = new ArrayList<>();

                // 第一次是没有fixedData
                if (AppPrefs.getGridHomeOrderData().contains("fixed")) {
                    listings.addAll(0, buildFixedListings());
                    needsReorder = false;
                } else {
                    needsReorder = true;
                }

                // For each stored key in order, the first matching list is moved from the incoming
                // list to the result. Example: stored "fixedInbox,abc,label:def" with incoming
                // [fixedInbox, fixedProject, abc, def, xyz] gives [fixedInbox, abc, def], and the
                // leftovers fixedProject and xyz are appended after it by the addAll below.
                for (String key : AppPrefs.getGridHomeOrderData().split(",")) {
                    for (int i = 0; i < listings.size(); i++) {
                        String uuid = listings.get(i).getUuid();
                        // A "label:" key is compared against every candidate's uuid with the
                        // prefix added, which mirrors how saveListingOrder writes label entries.
                        if (key.contains("label:")) {
                            uuid = "label:" + uuid;
                        }
                        if (key.equals(uuid)) {
                            HomeGridRecyclerFragment.this.listings.add(listings.get(i));
                            // Removing the match and breaking keeps index i valid, and a repeated
                            // key can never claim the same list twice.
                            listings.remove(i);
                            break;
                        }
                    }
                }
                // Lists with no stored key, such as newly created ones, go to the end in their
                // incoming order.
                HomeGridRecyclerFragment.this.listings.addAll(listings);
                // 没有固定项时默认添加
                if (needsReorder) {
                    needsReorder = false;
                    String json = new Gson().toJson(HomeGridRecyclerFragment.this.listings);
                    // The JSON of the ordered lists is searched for "fixed" so the fixed tiles are
                    // not prepended when some list already carries that text.
                    if (!TextUtils.isEmpty(json) && !json.contains("fixed")) {
                        HomeGridRecyclerFragment.this.listings.addAll(0, buildFixedListings());
                    }
                }

                // Matching uses contains, so any uuid that includes one of these keys gets the
                // cached count and its index recorded; the last match wins if several do.
                for (int i = 0; i < HomeGridRecyclerFragment.this.listings.size(); i++) {
                    if (HomeGridRecyclerFragment.this.listings.get(i).getUuid().contains("fixedInbox")) {
                        HomeGridRecyclerFragment.this.listings.get(i).setTaskCount(inboxCount);
                        inboxIndex = i;
                    } else if (HomeGridRecyclerFragment.this.listings.get(i).getUuid().contains("fixedNearby")) {
                        HomeGridRecyclerFragment.this.listings.get(i).setTaskCount(nearbyCount);
                        nearbyIndex = i;
                    } else if (HomeGridRecyclerFragment.this.listings.get(i).getUuid().contains("fixedMarked")) {
                        HomeGridRecyclerFragment.this.listings.get(i).setTaskCount(markedCount);
                        markedIndex = i;
                    } else if (HomeGridRecyclerFragment.this.listings.get(i).getUuid().contains("fixedReview")) {
                        HomeGridRecyclerFragment.this.listings.get(i).setTaskCount(reviewCount);
                        reviewIndex = i;
                    }
                }
                // The adapter receives the field list itself, which is why other methods read the
                // grid state through gridAdapter.getData().
                gridAdapter.setList(HomeGridRecyclerFragment.this.listings);
                // Saving right away writes the fixed keys into the stored order, so the next
                // emission takes the first branch above.
                saveListingOrder();
            }
    };

    /**
     * Set per emission by listingsObserver before it is read; the initial true is never read
     * before that.
     */
    public boolean needsReorder = true;

    /**
     * Rebuilds the comma-separated order string from the adapter's current data, refreshing the
     * four fixed-tile indices along the way.
     */
    public final void saveListingOrder() {
        StringBuilder sb = new StringBuilder();
        // An empty adapter yields an empty string, which is still saved.
        for (int i = 0; i < gridAdapter.getData().size(); i++) {
            ListingData data = gridAdapter.getData().get(i);
            if (data.getUuid().contains("fixedInbox")) {
                inboxIndex = i;
            } else if (data.getUuid().contains("fixedNearby")) {
                nearbyIndex = i;
            } else if (data.getUuid().contains("fixedMarked")) {
                markedIndex = i;
            } else if (data.getUuid().contains("fixedReview")) {
                reviewIndex = i;
            }
            // The comma goes before every item except the first, so the string has no leading or
            // trailing separator.
            if (i != 0) {
                sb.append(",");
            }

            // An item counts as a label when its name, icon and parent id are all equal; example:
            // name, icon and parent id all "work" with uuid "u1" writes "label:u1".
            // getListingName() must not be null here, or equals throws.
            if (data.getListingName().equals(data.getListingIcon()) &&
                data.getListingName().equals(data.getParentId())) {
                sb.append("label:");
            }
            sb.append(data.getUuid());
        }
        // The second argument is passed as true unchanged to AppPrefs.saveGridHomeOrder.
        AppPrefs.saveGridHomeOrder(sb.toString(), true);
    }
    
    

    /**
     * Inbox and project are always the first two entries; each later tile is added only when its
     * AppPrefs flag is on, in the fixed order shown, so the result holds between 2 and 11 items.
     */
    public final List<ListingData> buildFixedListings() {
        ArrayList<ListingData> fixedListingDataList = new ArrayList<>();
        ListingData listingData = new ListingData();
        listingData.setUuid("fixedInbox");
        listingData.setListingName("收件箱");
        fixedListingDataList.add(listingData);
        listingData = new ListingData();
        listingData.setUuid("fixedProject");
        listingData.setListingName("计划");
        fixedListingDataList.add(listingData);

        // These flags are read at call time, so a setting changed between emissions affects the
        // next call.
        if (AppPrefs.isNearbyShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedNearby");
            listingData.setListingName("附近");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isMarkedShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedMarked");
            listingData.setListingName("已标注");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isLabelShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedLabel");
            listingData.setListingName("标签");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isShareShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedShare");
            listingData.setListingName("共享给我的");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isFinishedShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedFinished");
            listingData.setListingName("已完成");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isArchiveShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedArchive");
            listingData.setListingName("已归档");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isRecurrenceShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedRepeat");
            listingData.setListingName("重复");
            fixedListingDataList.add(listingData);
        }
        if (AppPrefs.isReviewShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedReview");
            listingData.setListingName("检视");
            fixedListingDataList.add(listingData);
        }
        // The company tile needs both the company membership flag equal to 1 and its own show
        // flag, and takes its label from the stored company name rather than a fixed string.
        if (AppPrefs.getIsCompany() == 1 && AppPrefs.isCompanyShow()) {
            listingData = new ListingData();
            listingData.setUuid("fixedCompany");
            listingData.setListingName(AppPrefs.getCompanyName());
            fixedListingDataList.add(listingData);
        }
        return fixedListingDataList;
    }


    /**
     * The order matters: LiveData queries and the receiver are set up first, then the grid and its
     * header are built, and only then are the observers attached that read the adapter and
     * plannedModels.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both lists are recreated, so a new view always starts from empty lists.
        placeholderListings = new ArrayList<>();
        plannedModels = new ArrayList<>();
        dbSelectTool = new DBSelectTool(getContext());
        markedTaskNum = dbSelectTool.getTaskNumByMark();
        nearbyTaskNum = dbSelectTool.getTaskNumByNearby();
        reviewTaskNum = dbSelectTool.getNeedReviewListingNum();
        inboxTaskNum = dbSelectTool.getTaskNumByListingId(AppPrefs.getInboxListingId());
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_JOINCOMPANY_SUCCESS");
        filter.addAction("action_delectcompany_success");
        // Listens for both company actions; onDestroy unregisters this same receiver through
        // getActivity().
        getActivity().registerReceiver(companyReceiver, filter);

        // The overdue count is queried against today's date, and the planned list covers today
        // through the date five days later, both as "yyyy-MM-dd" strings.
        beforePlannedTaskNum = dbSelectTool.getTaskNumByBeforePlanned(DateUtils.getInstance().getTodayDate());
        plannedTaskList = dbSelectTool.getTaskListByPlannedNoFinishData(DateUtils.getInstance().getTodayDate(), DateUtils.getInstance().formatDaysLater(5, "yyyy-MM-dd"));
        plannedTaskNum = dbSelectTool.getTaskNumByPlanned(DateUtils.getInstance().formatDaysLater(5, "yyyy-MM-dd"));

        gridAdapter = new HomeGridDraggableAdapter();
        gridRecyclerView = view.findViewById(R.id.recycler_view);

        // Two columns for the tiles; GridSpanSizeLookup below decides how many of those each item
        // takes.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        gridRecyclerView.setAdapter(gridAdapter);

        // Long-press dragging is turned on here, and every drag start and end goes to dragListener
        // to save the new order.
        gridAdapter.getDraggableModule().setDragEnabled(true);
        gridAdapter.getDraggableModule().setOnItemDragListener(dragListener);
        gridAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup(this));

        // The header is inflated and wired even when it is not attached, so onActivityResult can
        // attach it later without rebuilding it.
        headerView = getLayoutInflater().inflate(R.layout.layout_home_header, null);
        if (AppPrefs.isPlannedShow())
            gridAdapter.setHeaderView(headerView);
        gridAdapter.setOnItemClickListener(new ListingClickListener(this));

        HomeTouchView view_label = headerView.findViewById(R.id.view_label);
        HomeTouchView view_project = headerView.findViewById(R.id.view_project);
        HomeTouchView view_finished = headerView.findViewById(R.id.view_finished);
        HomeTouchView view_inbox = headerView.findViewById(R.id.view_inbox);
        HomeTouchView view_nearby = headerView.findViewById(R.id.view_nearby);
        weekRecyclerView = headerView.findViewById(R.id.recycler_calendar);
        HomeTouchView view_completed = headerView.findViewById(R.id.view_completed);
        TextView view_planned = headerView.findViewById(R.id.view_planned);
        HomeTouchView view_share_with_me = headerView.findViewById(R.id.view_share_with_me);
        // Seven columns, one per entry in plannedModels, for the week strip.
        weekRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));


        view_label.setOnClickListener(this);
        view_project.setOnClickListener(this);
        view_finished.setOnClickListener(this);
        view_inbox.setOnClickListener(this);
        view_nearby.setOnClickListener(this);
        view_completed.setOnClickListener(this);
        view_planned.setOnClickListener(this);
        view_share_with_me.setOnClickListener(this);

        // The company plan is requested only for company members; onResume repeats the request
        // once plannedModels is filled.
        if (AppPrefs.getIsCompany() == 1) {
            ApiClient.getInstance().getCompanyPlanCall().enqueue(new CompanyPlanCallback(this));
        }

        // The placeholder list holds one ListingData with uuid "-1".
        ListingData listingData = new ListingData();
        listingData.setUuid("-1");
        placeholderListings.add(listingData);
        homeGridListingLiveData = dbSelectTool.getHomeGridListing();
        // The view lifecycle owner is used here and for the observers below. Only
        // listingsObserver is also removed explicitly, in onDestroy.
        homeGridListingLiveData.observe(getViewLifecycleOwner(), listingsObserver);

        selectedListing = dbSelectTool.selectListingById(AppPrefs.getInboxListingId());
        selectedListing.observe(getViewLifecycleOwner(), new HomeGridRecyclerBackgroundObserver(this));

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) return;
        if (this.plannedModels.size() > 0) return;

        // The four count streams each get their own observer class, built with this fragment as
        // its argument.
        markedTaskNum.observe(getViewLifecycleOwner(), new HomeGridTaskNumObserver(this));
        inboxTaskNum.observe(getViewLifecycleOwner(), new HomeGridCountObserver(this));
        nearbyTaskNum.observe(getViewLifecycleOwner(), new HomeGridTotalObserver(this));
        reviewTaskNum.observe(getViewLifecycleOwner(), new HomeGridReviewCountObserver(this));


        if (this.plannedModels.size() > 0) {
            this.plannedModels.clear();
        }
        // Both cursors must be reset before the calls below, because each call advances them. Java
        // evaluates constructor arguments left to right, so on each line nextDayTimestamp runs
        // before nextWeekdayLabel.
        dayOffset = 0;
        weekDayOffset = 1;
        // The overdue entry uses 0 as its timestamp rather than a date.
        this.plannedModels.add(new PlannedModel(2, 0, getString(R.string.overdue), 0));
        // First call: dayOffset 0 passes 0 to getDaysLaterMillis, and this entry gets the tomorrow
        // label.
        this.plannedModels.add(new PlannedModel(2, nextDayTimestamp(), getString(R.string.tomorrow), 0));
        // The next four entries pair day offsets 1 to 4 with weekday offsets 1 to 4, so each date
        // and its short day name match.
        this.plannedModels.add(new PlannedModel(2, nextDayTimestamp(), nextWeekdayLabel(), 0));
        this.plannedModels.add(new PlannedModel(2, nextDayTimestamp(), nextWeekdayLabel(), 0));
        this.plannedModels.add(new PlannedModel(2, nextDayTimestamp(), nextWeekdayLabel(), 0));
        this.plannedModels.add(new PlannedModel(2, nextDayTimestamp(), nextWeekdayLabel(), 0));
        // The seventh entry takes day offset 5 and the month label, so the list ends with exactly
        // 7 entries.
        this.plannedModels.add(new PlannedModel(2, nextDayTimestamp(), getString(R.string.month), 0));
        // These observers are attached only after plannedModels is complete, so they always see
        // all seven entries.
        beforePlannedTaskNum.observe(getViewLifecycleOwner(), new HomeGridFirstCountObserver(this));
        plannedTaskList.observe(getViewLifecycleOwner(), new TimelineCountObserver(this));
        plannedTaskNum.observe(getViewLifecycleOwner(), new HomeGridLastPlannedCountObserver(this));
    }



    /**
     * On either company action it first requests the privilege lists, and it changes the grid only
     * inside the callback that follows that request.
     */
    public BroadcastReceiver companyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApiClient client = ApiClient.getInstance();
            ShareListCallback callback = new ShareListCallback() {
                @Override
                public void onShareListLoaded(List<ShareWithMeModel> list) {
                    // The removal branch drops only the first "fixedCompany" tile, refreshes the
                    // adapter and returns, so a second such tile would stay.
                    if (TextUtils.equals("action_delectcompany_success", intent.getAction())) {
                        for (int i = 0; i < gridAdapter.getData().size(); i++) {
                            if (TextUtils.equals("fixedCompany" , gridAdapter.getData().get(i).getUuid())) {
                                // The stored order string is not rewritten here; the next drag or
                                // listingsObserver pass saves the adapter's order again.
                                gridAdapter.getData().remove(i);
                                gridAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                    } else {
                        // For any other action the tile is added at the end, but only when no tile
                        // with uuid "fixedCompany" exists yet.
                        boolean isAdd = true;
                        for (int i = 0; i < gridAdapter.getData().size(); i++) {
                            if (TextUtils.equals("fixedCompany" , gridAdapter.getData().get(i).getUuid())) {
                                isAdd = false;
                            }
                        }
                        // The new tile takes the company name stored in AppPrefs when the callback
                        // runs.
                        if (isAdd) {
                            ListingData listingData = new ListingData();
                            listingData.setUuid("fixedCompany");
                            listingData.setListingName(AppPrefs.getCompanyName());
                            gridAdapter.addData(listingData);
                        }
                    }
                }
            };
            client.apiService.getMyPrivilegeLists().enqueue(new ShareWithMeCallback(client, callback));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (homeGridListingLiveData != null) {
            // The reference is cleared after removing the observer, so a second call skips this
            // block.
            homeGridListingLiveData.removeObserver(listingsObserver);
            homeGridListingLiveData = null;
        }
        // Pairs with the registerReceiver call in onViewCreated.
        getActivity().unregisterReceiver(companyReceiver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 4 triggers the sync below, and only after the
        // adapter exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            if (gridAdapter == null) return;
            // Attaches or detaches the shared header to match the current planned setting,
            // checking hasHeaderLayout first so it is never added twice or removed when absent.
            if (AppPrefs.isPlannedShow()) {
                if (!gridAdapter.hasHeaderLayout()) {
                    gridAdapter.addHeaderView(headerView);
                }
            } else {
                if (gridAdapter.hasHeaderLayout()) {
                    gridAdapter.removeHeaderView(headerView);
                }
            }
            // Each optional fixed tile below follows one pattern: if its flag is on and no item in
            // listings has exactly that uuid, a new tile goes to the end of the grid; if the flag
            // is off, the first matching item is removed from the adapter.
            if (AppPrefs.isNearbyShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedNearby".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedNearby");
                    listingData.setListingName("附近");
                    // Only the nearby and marked tiles get their cached counts when re-added; the
                    // others are created without a count.
                    listingData.setTaskCount(nearbyCount);
                    gridAdapter.addData(listingData);
                }
            } else {
                // Lookups here use exact equals on the uuid, while listingsObserver matches with
                // contains.
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedNearby".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isMarkedShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedMarked".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedMarked");
                    listingData.setListingName("已标注");
                    listingData.setTaskCount(markedCount);
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedMarked".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isLabelShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedLabel".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedLabel");
                    // The label tile is re-added under its fixed uuid, not with the "label:"
                    // prefix that saveListingOrder gives to label lists.
                    listingData.setListingName("标签");
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedLabel".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isShareShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedShare".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedShare");
                    listingData.setListingName("共享给我的");
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedShare".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isFinishedShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedFinished".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedFinished");
                    listingData.setListingName("已完成");
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedFinished".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isArchiveShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedArchive".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedArchive");
                    listingData.setListingName("已归档");
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedArchive".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isRecurrenceShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedRepeat".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    // 重复
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedRepeat");
                    listingData.setListingName("重复");
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedRepeat".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            if (AppPrefs.isReviewShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedReview".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedReview");
                    listingData.setListingName("检视");
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedReview".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            // The company tile follows the same rule as in buildFixedListings: both the membership
            // flag and the show flag must be on.
            if (AppPrefs.getIsCompany() == 1 && AppPrefs.isCompanyShow()) {
                boolean isContainkey = false;
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedCompany".equals(listings.get(i).getUuid())){
                        isContainkey = true;
                        break;
                    };
                }
                if (!isContainkey){
                    ListingData listingData = new ListingData();
                    listingData.setUuid("fixedCompany");
                    listingData.setListingName(AppPrefs.getCompanyName());
                    gridAdapter.addData(listingData);
                }
            } else {
                for (int i = 0; i < listings.size(); i++){
                    if ("fixedCompany".equals(listings.get(i).getUuid())){
                        gridAdapter.remove(listings.get(i));
                        break;
                    };
                }
            }
            // The field is pointed at the adapter's data so the next sync checks against what is
            // now shown, and the order string is saved from that data.
            listings = gridAdapter.getData();
            saveListingOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the company plan request on each resume for company members, but only once
        // onViewCreated has filled all seven planned entries.
        if (AppPrefs.getIsCompany() == 1 && plannedModels != null && plannedModels.size() == 7) {
            ApiClient.getInstance().getCompanyPlanCall().enqueue(new CompanyPlanCallback(this));
        }
    }

}
