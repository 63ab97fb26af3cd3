/*
 * Shows the tasks of one listing as swipeable cards and offers a list of target listings and
 * projects to move the current card into. The listing id comes from the launching intent, and both
 * the task list and the listing data arrive through LiveData observers registered in initView2.
 * Tapping a card's date, reminder, move, delete or edit button opens the matching popup, picker or
 * dialog, and the selected item and position are kept in fields so the listener classes can act on
 * them later. Belong-date and reminder changes are written to the local database and sent to the
 * server through syncBatchTasks. buildListingTree, sortByOrder, expandSubItems and flattenSubItems
 * turn flat listing rows into an ordered, then flattened, tree of GroupItem rows for the target
 * list.
 */
package com.rallarex.todolist.ui.home;

import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.SharePopupWindow;
import app.common.DatePickerView;
import app.view.PullView;
import app.presenter.TaskListPresenter;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.util.AppUtils;
import app.permission.PermissionHelper;
import app.permission.PermissionCallback;
import app.util.DateUtils;
import app.ui.widget.AppHelper;
import app.ui.listener.QuickCleaningListener;
import app.ui.listener.DeleteTaskConfirmListener;
import app.ui.listener.RecurrenceTaskObserver;
import app.ui.listener.QuickCleaningOrderObserver;
import app.ui.listener.QuickCleaningDateListener;
import app.ui.listener.DatePickListener;
import app.ui.listener.QuickCleaningSaveCallback;
import app.ui.listener.QuickCleaningCancelCallback;
import app.ui.listener.QuickViewStateListener;
import app.ui.listener.QuickCleanListObserver;
import app.ui.listener.ListingDataObserver;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;

import app.helper.ActivityStack;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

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
import com.rallarex.todolist.params.BatchTaskParams;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.adapter.QuickCleanPagerAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.ui.home.model.InboxItemModel;
import com.rallarex.todolist.ui.home.model.TagModel;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.QuickView;
import com.rallarex.todolist.widget.ScaleTransformer;
import com.rallarex.todolist.widget.dialog.adapter.MoveToAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * @Description 描述：闪念清理
 */
public class QuickCleaningActivity extends RxBaseActivity<TaskListPresenter> implements
        PullView, QuickCleanPagerAdapter.OnItemBottomClickListener, PermissionCallback,
        MoveToAdapter.OnListClickListener {
    @BindView(R.id.quick_clean_title)
    public HomeTitleLayout quickCleanTitle;
    @BindView(R.id.quick_move_tips)
    public TextView quickMoveTips;
    @BindView(R.id.quick_recycler)
    public RecyclerView quickRecycler;
    @BindView(R.id.quick_task_pager)
    public ViewPager2 quickTaskPager;
    @BindView(R.id.quick_clean_layout)
    public ConstraintLayout quickCleanLayout;

    public boolean hasPermission = true;
    public boolean showingTips = false;
    public boolean enabled = true;
    public boolean canAnimate = true;//是否可以移动动画
    /**
     * Set by QuickCleaningOrderObserver once the moved task's order has been written.
     */
    public boolean isOrderUpdated;
    /**
     * Level given to every item built by buildListingTree. Before each recursive call it is set to
     * the parent's level plus one, and it is not reset afterwards, so a caller that wants
     * top-level items at level 2 must make sure it is 2 before calling.
     */
    public int nestLevel = 2;


    /**
     * Read only by the null check in onItemClick; a tap on a target row does nothing until this
     * and pagerAdapter are both set.
     */
    public MoveToAdapter moveToAdapter;
    public SharePopupWindow noticePopup;
    /**
     * Task whose date was tapped; kept so the share popup can be bound to it.
     */
    public InboxItemModel currentItem;
    /**
     * Reusable buffers for syncBatchTasks; they are cleared at the start of every call and handed
     * to ActivityStack.submitBatchTasks.
     */
    public ArrayList<BatchTaskParams> batchParams;
    public ArrayList<OrderByParams> orderParams;


    /**
     * Replaced on every onItemEdit call with the child-task query for the task being edited.
     */
    public LiveData<List<TodoEntity>> childTasksLiveData;
    public ArrayList<InboxItemModel> inboxItems;
    public QuickCleanPagerAdapter pagerAdapter;
    public ArrayList<GroupItem> groupItems;

    public String listingId;//外部传入的listingId
    /**
     * Pager position of the card whose belong date is being edited in onItemMove.
     */
    public int modelPosition = 0;
    /**
     * Pager position and item for the reminder picker opened by onItemRemind, left for
     * QuickCleaningDateListener and QuickCleaningCancelCallback to use.
     */
    public int noticePosition = 0;
    public DBSelectTool dbSelectTool;
    public InboxItemModel noticeItem;
    public DBUpdateTool dbUpdateTool;
    /**
     * Card whose belong date is being edited; set together with modelPosition.
     */
    public InboxItemModel belongDateItem;


    public PermissionHelper permissionHelper;
    public DatePickerView belongDatePicker;
    public DatePickerView noticePicker;
    public DbDeleteTool dbDeleteTool;
    public DeleteConfirmDialog deleteDialog;

    /**
     * Group lists used to build the target list; initView2 creates them empty before listing data
     * is observed.
     */
    public ArrayList<GroupItem> tagGroups;
    public ArrayList<GroupItem> todayGroups;
    public ArrayList<GroupItem> listGroups;
    public ArrayList<GroupItem> projectGroups;
    public ArrayList<GroupItem> overdueGroups;
    public ArrayList<GroupItem> laterGroups;


    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_cleaning;
    }

    /**
     * Builds a component from the app-wide one and takes the task-list presenter from it.
     * requireNonNull throws NullPointerException if the app component has not been set up yet.
     */
    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getTaskListPresenter();
    }

    @Override
    public void initView2() {
        // The helper gets this activity both as host and as PermissionCallback, so the results
        // forwarded in onRequestPermissionsResult come back to onPermissionGranted and the related
        // methods.
        permissionHelper = new PermissionHelper(this, this);
        inboxItems = new ArrayList<>();
        tagGroups = new ArrayList<>();
        todayGroups = new ArrayList<>();
        overdueGroups = new ArrayList<>();
        laterGroups = new ArrayList<>();
        dbSelectTool = new DBSelectTool(this);
        dbDeleteTool = new DbDeleteTool(this);
        dbUpdateTool = new DBUpdateTool(this);
        listingId = getIntent().getStringExtra("param_listing_id");
        // Pushes the title bar down by the status-bar height so it is drawn below the status bar
        // instead of under it.
        ViewGroup.MarginLayoutParams linearLayoutParams = (ViewGroup.MarginLayoutParams) quickCleanTitle.getLayoutParams();
        linearLayoutParams.topMargin = getStatusBarHeight();
        quickCleanTitle.setLayoutParams(linearLayoutParams);
        quickCleanTitle.setOnHomeTitleClickListener(new QuickCleaningListener(this));
        // Keeps up to two pages on each side of the current card built, so neighbouring cards are
        // ready for the scale and margin transforms while swiping.
        quickTaskPager.setOffscreenPageLimit(2);
        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        compositePageTransformer.addTransformer(new ScaleTransformer());
        // Pages are first scaled by ScaleTransformer and then spaced by a 20dp margin;
        // CompositePageTransformer applies them in the order they were added.
        compositePageTransformer.addTransformer(new MarginPageTransformer(getResources().getDimensionPixelSize(R.dimen.dp_20)));
        quickTaskPager.setPageTransformer(compositePageTransformer);

        // Task cards for the listing from the intent. If that extra is missing, listingId is null
        // and is passed as-is to the query.
        dbSelectTool.getTaskListByListingId(listingId).observe(this, new QuickCleanListObserver(this));

        // All six group lists are fresh and empty here, right before ListingDataObserver is
        // attached, so the listing data always fills empty lists.
        projectGroups = new ArrayList<>();
        listGroups = new ArrayList<>();
        tagGroups = new ArrayList<>();
        todayGroups = new ArrayList<>();
        overdueGroups = new ArrayList<>();
        laterGroups = new ArrayList<>();
        dbSelectTool.getHomeProList().observe(this, new ListingDataObserver(this));
    }




    @Override
    public void onItemDateClick(InboxItemModel inboxItemModel) {
        // Stored in a field so the popup's task is still known after this method returns.
        // inboxItemModel must not be null, since getEntity is called on it directly.
        this.currentItem = inboxItemModel;
        boolean isNetworkAvaiable = AppUtils.isNetworkAvailable(this);
        // With no network the tap does nothing and shows no message.
        if (isNetworkAvaiable) {
            // The popup is inflated once, with no parent view, and reused for every later date
            // tap; only its task is replaced.
            if (noticePopup == null) {
                View view = LayoutInflater.from(this).inflate(R.layout.popup_home_share, null);
                noticePopup = new SharePopupWindow(view, this);
            }

            TodoEntity todoEntity = currentItem.getEntity();
            noticePopup.setTask(todoEntity);
            InboxItemModel item = currentItem;
            if (item != null) {
                TodoEntity itemEntity = item.getEntity();
                // bindTask runs only when the item has an entity, while setTask above receives the
                // entity even when it is null.
                if (itemEntity != null) {
                    noticePopup.bindTask(itemEntity);
                }
            }
            noticePopup.show();
        }
    }

    public static Gson gson;

    /**
     * Flattens the tree in place: after each top-level item come all of its descendants. The loop
     * runs from the end so inserting after index i never shifts items not yet visited. Example:
     * [A, B] with A holding [a1, a2] and B holding null: i=1 skips B, i=0 inserts at 1, giving [A,
     * a1, a2, B]. shit is reset for each top-level item, so after the loop it holds the descendant
     * count of the original first item.
     */
    public final void expandSubItems(ArrayList<GroupItem> groupItemData) {
        //遍历顶层数据
        for (int i = groupItemData.size() - 1; i >= 0; i--) {
            GroupItem subItem = groupItemData.get(i);
            shit = 0;
            ArrayList<GroupItem> subItems = subItem.getSubItems();
            if (subItems != null) {
                // Non-null but empty child lists still go through flattenSubItems, which marks the
                // item's state and returns nothing to insert.
                ArrayList<GroupItem> expandedSubItems = flattenSubItems(subItem);
                groupItemData.addAll(i + 1, expandedSubItems);
            }
        }
    }

    //展开数据
    public final ArrayList<GroupItem> flattenSubItems(GroupItem subItem) {
        ArrayList<GroupItem> tempItems = new ArrayList<>();
        subItem.setItemState(1);
        ArrayList<GroupItem> subItems = subItem.getSubItems();
        if (subItems != null && subItems.size() > 0) {
            shit += subItems.size();
            tempItems.addAll(subItems);
        }
        if (tempItems.size() > 0) {
            int tempLength = tempItems.size();
            for (int i = tempLength - 1; i >= 0; i--) {
                GroupItem item = tempItems.get(i);
                ArrayList<GroupItem> subList = item.getSubItems();
                if (subList != null) {
                    ArrayList<GroupItem> temp = flattenSubItems(item);
                    tempItems.addAll(i + 1, temp);
                }
            }
        }
        return tempItems;
    }

    /**
     * Descendant count added to by flattenSubItems and reset by expandSubItems before each
     * top-level item.
     */
    public int shit = 0;


    /**
     * Picks the rows whose parentId equals proUuid, builds a GroupItem for each type 1 or type 2
     * row, then recurses into type 1 items with their own id as the new parent. TextUtils.equals
     * treats two nulls as equal, so a null proUuid selects rows with a null parentId. Rows of any
     * other type are skipped and stay in the list. Matched rows are removed from listingDataList,
     * which is shared across the recursion, so each row ends up under at most one parent.
     */
    public final ArrayList<GroupItem> buildListingTree(String proUuid, List<ListingData> listingDataList) {
        ArrayList<GroupItem> groupItemData = new ArrayList<>();
        for (int i = 0; i < listingDataList.size(); i++) {
            ListingData listingData = listingDataList.get(i);
            int type = listingData.getType();
            String parentId = listingData.getParentId();
            String listingId = listingData.getUuid();
            if (TextUtils.equals(proUuid, parentId)) {
                GroupItem groupItem = null;
                if (type == 1) {
                    groupItem = new GroupItem(listingId, listingData.getListingName(), listingData.getListingIcon(),
                            2, null, false);
                } else if (type == 2) {
                    groupItem = new GroupItem(listingId,
                            listingData.getListingName(),
                            listingData.getListingIcon(),
                            0, null, false);
                    // Type 2 rows are built with 0 as the fourth constructor argument and also get
                    // type 1, while type 1 rows are built with 2 and keep their default type.
                    groupItem.setType(1);
                }
                if (groupItem == null) continue;
                groupItem.setLevel(nestLevel);
                groupItem.setListingType(listingData.getType());
                groupItem.setBelongProId(listingData.getParentId());
                groupItem.setBackground(listingData.getBackground());
                //设置共享状态
                groupItem.setIsShared(listingData.getIsShared());
                groupItem.setIsFirstPage(listingData.getIsFirstPage());
                groupItemData.add(groupItem);
                // Removing the current row shifts the next row into index i; the decrement makes
                // the loop read that index again.
                listingDataList.remove(listingData);
                --i;
            }
        }
        // Levels for this depth were all set in the first pass, so changing nestLevel here affects
        // only the children built by the recursive call.
        for (int i = 0; i < groupItemData.size(); i++) {
            GroupItem groupItem = groupItemData.get(i);
            if (groupItem.getListingType() == 1) {
                nestLevel = groupItem.getLevel() + 1;
                ArrayList<GroupItem> sonItems = buildListingTree(groupItem.getId(), listingDataList);
                if (sonItems.size() > 0) {
                    groupItem.setSubItems(sonItems);
                } else {
                    // A type 1 item with no children left after recursion is dropped from the
                    // result; the decrement keeps the next item from being skipped.
                    groupItemData.remove(groupItem);
                    --i;
                }
            }
        }
        // The siblings are ordered by the saved home order before being returned, at every depth
        // of the recursion.
        sortByOrder(proUuid, groupItemData);
        return groupItemData;
    }

    //构建共享列表
    public final ArrayList<GroupItem> buildShareGroups(ShareWithMeModel shareGroup) {
        ArrayList<GroupItem> temp = new ArrayList<>();
        List<ShareWithMeModel> lists = shareGroup.getLists();
        if (lists != null) {
            for (ShareWithMeModel shareWithMeModel : lists) {
                GroupItem groupItem = null;
                int level = shareWithMeModel.getLevel();
                String type = shareWithMeModel.getType();
                if (TextUtils.equals(type, "1")) {
                    groupItem = new GroupItem(shareWithMeModel.getUuid(),
                            shareWithMeModel.getName(),
                            shareWithMeModel.getImage_url(),
                            2, null, false);
                    groupItem.setPermission(shareWithMeModel.getPermission());
                    groupItem.setModify_project(shareWithMeModel.getModify_project());
                    groupItem.setDel_project(shareWithMeModel.getDel_project());
                    groupItem.setAdd_list_per(shareWithMeModel.getAdd_list_per());
                    groupItem.setModify_list_per(shareWithMeModel.getModify_list_per());
                    groupItem.setDel_list_per(shareWithMeModel.getDel_list_per());
                } else if (TextUtils.equals(type, "2")) {
                    groupItem = new GroupItem(shareWithMeModel.getUuid(),
                            shareWithMeModel.getName(),
                            shareWithMeModel.getImage_url(),
                            0, null, false);
                    groupItem.setType(1);
                    groupItem.setPermission(shareWithMeModel.getPermission());
                    groupItem.setModify_list_per(shareWithMeModel.getModify_list_per());
                    groupItem.setDel_list_per(shareWithMeModel.getDel_list_per());
                    groupItem.setAdd_todo_per(shareWithMeModel.getAdd_todo_per());
                    groupItem.setModify_todo_per(shareWithMeModel.getModify_todo_per());
                    groupItem.setDel_todo_per(shareWithMeModel.getDel_todo_per());
                }
                if (groupItem != null) {
                    groupItem.setLevel(level);
                    // type can only be "1" or "2" here, so parseInt cannot fail on it.
                    // getIs_share, however, must be a decimal integer string, or parseInt throws
                    // NumberFormatException.
                    groupItem.setListingType(Integer.parseInt(type));
                    groupItem.setBelongProId(shareWithMeModel.getP_uuid());
                    groupItem.setBackground(shareWithMeModel.getBackground());
                    //设置共享状态
                    groupItem.setIsShared(Integer.parseInt(shareWithMeModel.getIs_share()));
                    List<ShareWithMeModel> itemLists = shareWithMeModel.getLists();
                    // A type "1" entry with no lists gets a new local list with a TIPS model
                    // passed to AppHelper.shareLevelAndAdd. That makes itemLists non-null, so the
                    // entry goes through the recursive branch instead of being added directly.
                    if (TextUtils.equals(type, "1") && itemLists == null) {
                        itemLists = new ArrayList<>();
                        ShareWithMeModel tips = AppHelper.createShareModel("TIPS");
                        AppHelper.shareLevelAndAdd(shareGroup, 1, tips, itemLists, tips);
                    }
                    if (itemLists != null) {
                        if (groupItem.getListingType() == 1) {
                            ArrayList<GroupItem> sonItems = buildShareGroups(shareWithMeModel);
                            if (sonItems != null && sonItems.size() > 0) {
                                groupItem.setSubItems(sonItems);
                                temp.add(groupItem);
                            }
                        }
                    } else {
                        temp.add(groupItem);
                    }
                }
            }
        }
        String name = shareGroup.getName();
        int level = shareGroup.getLevel();
        if (temp.size() <= 0) {
            return null;
        }
        List<ShareWithMeModel> itemLists = shareGroup.getLists();
        if (TextUtils.equals(shareGroup.getType(), "1")&& itemLists==null){
            itemLists = new ArrayList<>();
            ShareWithMeModel tips = AppHelper.createShareModel("TIPS");
            AppHelper.shareLevelAndAdd(shareGroup, 1, tips, itemLists, tips);
        }
        return temp;
    }






    /**
     * Result slot for findTargetOrder; sortByOrder sets it to null before each search.
     */
    public HomeOrderId targetOrderId = null;

    /**
     * Reorders sonListings in place, using the saved order in AppPrefs. If an order node with id
     * proUuid is found and proUuid is not empty, that node's children give the order; otherwise
     * the top-level saved list does. Listed items come in saved order, and unlisted items go in
     * front in their current relative order. Example: sonListings [A, B, C] and saved order [C, A]
     * give temp [C, A], then B is put first, giving [B, C, A].
     */
    public final void sortByOrder(String proUuid, ArrayList<GroupItem> sonListings) {
        // Zero or one item needs no ordering, and the saved order is not read.
        if (sonListings.size() <= 1) return;
        List<HomeOrderId> homeOrderIds = AppPrefs.getHomeOrderIds();
        targetOrderId = null;
        for (HomeOrderId homeOrderId : homeOrderIds) {
            if (homeOrderId.getListingId() != null) {
                findTargetOrder(proUuid, homeOrderId);
            }
        }
        List<HomeOrderId> orderIds = null;

        if (targetOrderId != null && !TextUtils.isEmpty(proUuid)) {
            orderIds = targetOrderId.getListingId();
            String id = targetOrderId.getId();
        } else {
            orderIds = AppPrefs.getHomeOrderIds();
        }
        ArrayList<GroupItem> temp = new ArrayList<>();
        for (int i = 0; i < orderIds.size(); i++) {
            HomeOrderId homeOrderId = orderIds.get(i);
            String id = homeOrderId.getId();
            for (int j = 0; j < sonListings.size(); j++) {
                GroupItem groupItem = sonListings.get(j);
                if (TextUtils.equals(groupItem.getId(), id)) {
                    temp.add(groupItem);
                    // Both lists shrink as ids match, and the decrements keep the loops on the
                    // element that slid into the freed index.
                    sonListings.remove(groupItem);
                    j--;
                    orderIds.remove(homeOrderId);
                    i--;
                }
            }
        }
        if (sonListings.size() > 0) {
            temp.addAll(0, sonListings);
        }
        sonListings.clear();
        sonListings.addAll(temp);
    }

    /**
     * Depth-first search of the saved order tree for an entry whose id equals proUuid. Only
     * entries with a non-null child list are compared, because both this method and sortByOrder
     * skip the others. The search does not stop at a hit, so when several entries match, the last
     * one in traversal order is kept.
     */
    public final void findTargetOrder(String proUuid, HomeOrderId homeOrderId) {
        if (TextUtils.equals(homeOrderId.getId(), proUuid)) {
            this.targetOrderId = homeOrderId;
            return;
        }
        List<HomeOrderId> childOrders = homeOrderId.getListingId();
        if (childOrders != null) {
            for (HomeOrderId childOrder : childOrders) {
                if (childOrder.getListingId() != null) {
                    findTargetOrder(proUuid, childOrder);
                }
            }
        }
    }

    @Override
    public void showPullData(PullDatasModel dataModel) {

    }

    /**
     * Removes the card currently shown. If none remain, it switches to the empty state; otherwise
     * it shows the update toast. onPullEnd does the same.
     */
    @Override
    public void onPullStart() {
        int currentItem = quickTaskPager.getCurrentItem();
        pagerAdapter.removeItem(currentItem);
        if (pagerAdapter.items.size() <= 0) {
            showEmptyState();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.string_edit_update));
        }
    }

    /**
     * Hides the target list, the move tips and the pager, and shows the empty-state layout.
     */
    public final void showEmptyState() {
        quickRecycler.setVisibility(View.GONE);
        quickMoveTips.setVisibility(View.GONE);
        quickTaskPager.setVisibility(View.GONE);
        quickCleanLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPullEnd() {
        int currentItem = quickTaskPager.getCurrentItem();
        pagerAdapter.removeItem(currentItem);
        if (pagerAdapter.items.size() <= 0) {
            showEmptyState();
        } else {
            CommonUtils.showCenteredToast(getString(R.string.string_edit_update));
        }
    }

    @Override
    public void onListEmpty() {
        showEmptyState();
    }

    @Override
    public void onItemRemind(InboxItemModel inboxItemModel, int position) {
        this.noticeItem = inboxItemModel;
        this.noticePosition = position;
        // The reminder picker is created once with QuickCleaningDateListener and reused; only its
        // time and its cancel callback change per call.
        if (noticePicker == null) {
            noticePicker = new DatePickerView(this, new QuickCleaningDateListener(this));
        }
        if (noticeItem != null) {
            String belongTime = noticeItem.getBelongDate();
            String remindTime = noticeItem.getNotice_time();
            // With no reminder yet, the picker starts 10 minutes (600000 ms) before the belong
            // date, or at the current time if there is no belong date. A belong date with time
            // 09:00 gives 08:50. A date-only value parses as midnight, so it gives 23:50 of the
            // day before.
            if (TextUtils.isEmpty(remindTime)) {
                long timeMillis;
                if (!TextUtils.isEmpty(belongTime)) {
                    timeMillis = DateUtils.getInstance().parseMillis(belongTime, belongTime.contains(":") ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd") - (10 * 60 * 1000L);
                } else {
                    timeMillis = System.currentTimeMillis();
                }
                noticePicker.setTimeMillis(timeMillis);
            } else if (!TextUtils.isEmpty(remindTime)) {
                long timeMillis = DateUtils.getInstance().parseMillis(remindTime, "yyyy-MM-dd HH:mm");
                noticePicker.setTimeMillis(timeMillis);
            }
        }
        // The callback is replaced on every call, so it always refers to this activity's current
        // noticeItem and noticePosition.
        noticePicker.presenter.show();
        noticePicker.callback = new QuickCleaningCancelCallback(this);
    }

    @Override
    public void onItemMove(InboxItemModel inboxItemModel, int position) {
        this.modelPosition = position;
        this.belongDateItem = inboxItemModel;
        // The belong-date picker is created once with DatePickListener and reused.
        if (belongDatePicker == null) {
            belongDatePicker = new DatePickerView(this, new DatePickListener(this));
        }
        String belongDate = inboxItemModel.getBelongDate();
        // The parse pattern depends on whether the stored date has a time part. With an empty
        // belong date, the picker keeps whatever time it was last given.
        if (!TextUtils.isEmpty(belongDate)) {
            long iTimeMillis;
            if (belongDate.contains(":")) {
                iTimeMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd HH:mm");
            } else {
                iTimeMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy-MM-dd");
            }
            belongDatePicker.setTimeMillis(iTimeMillis);
        }
        belongDatePicker.presenter.show();
        // The save callback is given this card's pager position, so the chosen date is applied to
        // the card that was tapped.
        belongDatePicker.callback = new QuickCleaningSaveCallback(this, position);
    }

    @Override
    public void onItemDelete(InboxItemModel inboxItemModel, int position) {
        // One dialog is reused; each call replaces its listener with one holding this item and
        // position, so a confirm acts only on the last card tapped.
        if (deleteDialog == null) {
            deleteDialog = new DeleteConfirmDialog(this);
        }
        deleteDialog.setOnDeleteListener(new DeleteTaskConfirmListener(this, inboxItemModel, position));
        deleteDialog.show();
    }

    @Override
    public void onItemEdit(InboxItemModel inboxItemModel, int position) {
        // Starts empty and is handed, with the item and its pager position, to
        // RecurrenceTaskObserver. Each call observes a new query, and earlier observers stay tied
        // to this activity's lifecycle.
        ArrayList childTasks = new ArrayList<>();
        childTasksLiveData = dbSelectTool.getChildTaskListByTaskId(inboxItemModel.getTodoId());
        childTasksLiveData.observe(this, new RecurrenceTaskObserver(this, inboxItemModel, position, childTasks));
    }

    @Override
    public void onBackPressed() {
        // The caller receives RESULT_OK on every back press, whether or not anything changed.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to PermissionHelper after the framework call, so the PermissionCallback methods
        // below receive the outcome.
        permissionHelper.onRequestPermissionsResult(permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(String permissionName) {
        permissionName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onRationaleRequired(String message) {

    }

    @Override
    public void onPermissionDenied(String permissionName) {

    }

    /**
     * canAnimate lets only one move start at a time and is cleared once the tapped row's view is found.
     */
    @Override
    public void onItemClick(GroupItem node, int position) {
        if (canAnimate){
            if (pagerAdapter == null || moveToAdapter == null) {
                return;
            }
            // The moving card is the pager's current page. Its view comes from the adapter's
            // viewCache and must be present there, or getLocationInWindow below throws.
            int currentItem = quickTaskPager.getCurrentItem();
            View targetView = pagerAdapter.viewCache.get(currentItem);
            RecyclerView.LayoutManager layoutManager = quickRecycler.getLayoutManager();
            Objects.requireNonNull(layoutManager);
            // If the tapped row is not laid out, findViewByPosition returns null; then nothing
            // happens and canAnimate stays true.
            View sourceView = layoutManager.findViewByPosition(position);
            if (sourceView != null) {
                canAnimate = false;
                sourceView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_dEDEDED));
                View targetText = sourceView.findViewById(R.id.move_to_text);
                // The card's window position is the animation start and the row's move_to_text
                // position is the end. A bitmap of the card is what actually flies.
                int[] start = new int[2];
                targetView.getLocationInWindow(start);
                int[] end = new int[2];
                targetText.getLocationInWindow(end);
                Bitmap bitmap = app.util.AppHelper.captureView(targetView);
                int viewWidth = targetView.getWidth();
                int viewHeight = targetView.getHeight();

                ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
                QuickView quickView = new QuickView(this, null);
                quickView.viewWidth = viewWidth;
                quickView.viewHeight = viewHeight;
                quickView.setImage(bitmap);
                quickView.setStartPosition(new Point(start[0], start[1]));
                // Adding QuickView to the decor view draws the flying snapshot above all other
                // content of the window.
                decorView.addView(quickView);
                quickView.setEndPosition(new Point(end[0], end[1]));
                showingTips = false;
                InboxItemModel inboxItemModel = pagerAdapter.getItem(quickTaskPager.getCurrentItem());
                if (inboxItemModel != null) {
                    // Moving into the listing that is already open only shows a toast; no data
                    // changes, but the animation below still plays.
                    if (node.getId().equals(listingId)) {
                        CommonUtils.showCenteredToast(getString(R.string.string_quick_move_in_current, node.getContent()));
                    } else {
                        // For item types 1 and 2 the move goes through the presenter and the task
                        // is passed to deleteTaskToCompany. These two branches do not remove the
                        // pager card here.
                        if (node.getItemType() == 1) {
                            presenter.loadTasks(inboxItemModel.getTodoId(), node.getId());
                            dbDeleteTool.deleteTaskToCompany(inboxItemModel.getTodoId());
                        } else if (node.getItemType() == 2) {
                            //项目
                            presenter.loadTaskItems(inboxItemModel.getTodoId(), node.getId());
                            dbDeleteTool.deleteTaskToCompany(inboxItemModel.getTodoId());
                        } else {
                            // Any other item type: the task gets the target's listing id and a new
                            // update time, is saved locally, and the target's order setting is
                            // then observed so the moved task can be placed in it.
                            TodoEntity todoEntity = inboxItemModel.getEntity();
                            AppHelper.setUpdateTimeNow(AppHelper.setListingIdFromItem(node, todoEntity), "yyyy-MM-dd HH:mm:ss", todoEntity);
                            dbUpdateTool.updateTask(todoEntity);
                            dbSelectTool.getOrderSetting(node.getId()).observe(this, new QuickCleaningOrderObserver(this, inboxItemModel, node, todoEntity));
                            //移动成功后消除当前轮播的任务卡片
                            pagerAdapter.removeItem(quickTaskPager.getCurrentItem());
                            if (pagerAdapter.items.size() <= 0) {
                                showEmptyState();
                            } else {
                                CommonUtils.showCenteredToast(getString(R.string.string_edit_update));
                            }
                        }
                    }
                }
                // The animation plays on every path that found the tapped row, and
                // QuickViewStateListener receives that row's view for the end of the animation.
                quickView.playAnimation();
                quickView.setOnAnimationEndListener(new QuickViewStateListener(this, sourceView));
            }
        }
    }

    /**
     * belongDate arrives in the picker's display pattern and is stored as "yyyy-MM-dd HH:mm". An
     * empty value clears the stored date. The change is sent to the server before the local save,
     * with the task's listing id as the order uuid. position is the pager index whose card is
     * refreshed.
     */
    public final void updateBelongDate(TodoEntity todoEntity, String belongDate, int position) {
        if (!TextUtils.isEmpty(belongDate)) {
            long iTimeMillis = DateUtils.getInstance().parseMillis(belongDate, "yyyy\u5e74MM\u6708dd\u65e5 HH:mm");
            belongDate = DateUtils.getInstance().formatMillis(iTimeMillis, "yyyy-MM-dd HH:mm");
            todoEntity.setBelongDate(belongDate);
        } else {
            todoEntity.setBelongDate("");
        }
        String timeMillis = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        todoEntity.setUpdateTime(timeMillis);
        ArrayList<TodoEntity> entities = new ArrayList<>();
        entities.add(todoEntity);
        syncBatchTasks("update", entities, null, "", todoEntity.getBelongDate(), "", "", todoEntity.getListingId());
        dbUpdateTool.updateTask(todoEntity);
        if (pagerAdapter != null) {
            pagerAdapter.updateItemDates(todoEntity, position);
        }
    }


    /**
     * The batchParams and orderParams fields are reused and cleared on every call, so each call
     * uploads only its own tasks. Tags are attached to every task when given, and project_uuid is
     * sent only for "move". Exactly one order entry is always sent, whatever the task count.
     */
    public final void syncBatchTasks(String syncType,ArrayList<TodoEntity> taskData, ArrayList<TagModel> newTags, String project_uuid,
                                String belong_date, String notice_time, String order_by, String uuid) {
        if (batchParams == null) {
            batchParams = new ArrayList<>();
        }
        if (batchParams.size() > 0) {
            batchParams.clear();
        }
        if (orderParams == null) {
            orderParams = new ArrayList<>();
        }
        if (orderParams.size() > 0) {
            orderParams.clear();
        }
        for (TodoEntity todoEntity : taskData) {
            BatchTaskParams batchTaskParams = new BatchTaskParams();
            batchTaskParams.uuid=todoEntity.getTodoId();
            ArrayList<OrderByParams> labelUuids = new ArrayList<>();
            if (newTags != null && newTags.size() > 0) {
                for (TagModel tagModel : newTags) {
                    OrderByParams labelParams = new OrderByParams();
                    labelParams.uuid = tagModel.gettId();
                    labelUuids.add(labelParams);
                }
                batchTaskParams.labels = labelUuids;
            }
            // Empty values leave the field unset, so passing "" omits belong_date or notice_time
            // from the request instead of clearing it.
            if (!TextUtils.isEmpty(belong_date)) {
                batchTaskParams.belong_date = belong_date;
            }
            if (!TextUtils.isEmpty(notice_time)) {
                batchTaskParams.notice_time = notice_time;
            }
            if (syncType.equals("move")&&!TextUtils.isEmpty(project_uuid)) {
                batchTaskParams.project_uuid = project_uuid;
            }
            batchParams.add(batchTaskParams);
        }
        OrderByParams orderParams_ = new OrderByParams();
        orderParams_.uuid = uuid;
        orderParams_.order_by = order_by;
        orderParams.add(orderParams_);
        // One submission carries every task and the single order entry, tagged with syncType
        // ("update" in the callers shown).
        ActivityStack.submitBatchTasks(syncType, batchParams,orderParams);
    }



    public final void updateNoticeTime(InboxItemModel inboxItemModel, Date time, int notice_time) {
        String detailTime = "";
        //1.更新数据库提醒时间
        TodoEntity todoEntity = inboxItemModel.getEntity();
        TaskListModel taskListModel = inboxItemModel.getModel();
        if (time != null) {
            detailTime = DateUtils.getInstance().formatDate(time, "yyyy-MM-dd HH:mm:ss");
            inboxItemModel.setNotice_time(detailTime);
            todoEntity.setNoticeTime(detailTime);
            String updateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            todoEntity.setUpdateTime(updateTime);
            taskListModel.setNoticeTime(detailTime);
            taskListModel.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            inboxItemModel.setNotice_time("");
            todoEntity.setNoticeTime("");
            String updateTime = DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
            todoEntity.setUpdateTime(updateTime);
            taskListModel.setNoticeTime("");
            taskListModel.setUpdateTime(DateUtils.getInstance().formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        }
        // Saved locally and shown on the card first, then synced. When the reminder was cleared,
        // detailTime is "", so syncBatchTasks leaves notice_time out of the request.
        dbUpdateTool.updateTask(todoEntity);
        if (pagerAdapter != null) {
            pagerAdapter.updateItemDates(todoEntity, notice_time);
        }
        ArrayList<TodoEntity> tasks = new ArrayList<>();
        tasks.add(todoEntity);
        syncBatchTasks("update",tasks, null, "", todoEntity.getBelongDate(), detailTime, "", todoEntity.getListingId());
    }


}
