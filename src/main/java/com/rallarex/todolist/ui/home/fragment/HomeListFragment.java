/*
 * Shows the home screen's tree of projects and listings in a RecyclerView and turns the adapter's
 * click, swipe, drag and edit-mode callbacks into database updates, confirmation dialogs and
 * launches of other screens. Rows are read from the database as LiveData and handed to
 * HomeListDataObserver; buildChildItems, sortByOrder, flattenSubItems and collectSubItems turn
 * those rows into ordered, nested GroupItem trees. The saved order and group data in AppPrefs feed
 * the sorting and are written back by saveOrder after moves, deletions and onStop. onAttach must
 * run before onCreate, because onCreate registers the broadcast receiver on the cached
 * HomeActivity, and onDestroy unregisters it there. Screens launched with request codes 2, 3, 5, 6
 * and 7 report back through onActivityResult, which either reloads from the database or patches
 * the adapter in place.
 */
package com.rallarex.todolist.ui.home.fragment;

import app.api.ApiClient;
import app.api.LoginCallback;
import app.presenter.AppUtils;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppPrefs;
import app.home.callbacks.CompanyPlanListCallback;
import app.home.callbacks.HomeListDataObserver;
import app.home.callbacks.ListUpdateListener;
import app.ui.widget.AppHelper;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.ui.home.BuildForSelfActivity;
import com.rallarex.todolist.ui.home.HomeActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Implements all four adapter listener interfaces; its fields are public, and the observer and
 * network callbacks are constructed with this fragment.
 */
public class HomeListFragment extends Fragment implements HomeDragAdapter.FixedClickListener, HomeDragAdapter.ListClickListener, HomeDragAdapter.DataChangeListener, HomeDragAdapter.PositionChangeListener {

    public HomeActivity homeActivity;

    public RecyclerView recyclerView;

    public HomeDragAdapter homeDragAdapter;

    /**
     * All four lists are created empty in onCreate, before the view or the observer exists.
     */
    public ArrayList<GroupItem> mAllList, rootItems, projectItems, listItems;

    /**
     * These counters reach the adapter's header only through syncAdapterState, which copies some
     * of them directly and sums others.
     */
    public int offsetA = 0, offsetB = 0, offsetC = 0, depthLimit, maxDepth, dragStartIndex;
    public int baseOffset, extraOffset = 0;

    public DBSelectTool dbSelectTool;
    public DbDeleteTool dbDeleteTool;
    public DBUpdateTool dbUpdateTool;

    /**
     * Starts true and is set back to true by reloadList, markNeedsReload, onPositionChanged and
     * the result codes that reload.
     */
    public boolean needsReload = true;
    /**
     * Holds the LiveData that is currently observed, so observeList can detach proObserver from it
     * before it is replaced.
     */
    public LiveData<List<ListingData>> listData;

    public BottomConfirmDialog mFinishDialog;
    public DeleteConfirmDialog proDeleDialog, deleDialog;

    public int pendingCount = 0;

    public Context context;
    /**
     * Written by onItemStarred and read when the edit screen returns with request code 7, so the
     * result patches the row that was tapped.
     */
    public int clickedPosition;

    /**
     * Built once when the fragment is created, so observeList can add and remove the same
     * instance.
     */
    public Observer<List<ListingData>> proObserver = new HomeListDataObserver(this);

    @Override
    public void onDataChanged() {
        // Any data change the adapter reports is persisted right away as order and group data.
        saveOrder();
    }

    public Gson mGson;
    /**
     * Shared across the recursion in buildChildItems: each step into a container sets it to that
     * container's level plus one, and the placeholder row takes whatever value it holds at that
     * point.
     */
    public int level = 2;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept for the delete dialogs, which are built from this context rather than from the
        // activity.
        this.context = context;

        FragmentActivity activity = getActivity();
        // homeActivity stays null when the host is not a HomeActivity, yet onCreate, observeList
        // and onDestroy use it without a null check.
        if (activity != null && activity instanceof HomeActivity) {
            homeActivity = (HomeActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAllList = new ArrayList<>();
        rootItems = new ArrayList<>();
        projectItems = new ArrayList<>();
        listItems = new ArrayList<>();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_JOINCOMPANY_SUCCESS");
        intentFilter.addAction("action_delectcompany_success");
        // Registered on the activity rather than the fragment; onDestroy removes the registration
        // from the same activity.
        homeActivity.registerReceiver(syncReceiver, intentFilter);

        dbSelectTool = new DBSelectTool(getContext());
        dbDeleteTool = new DbDeleteTool(getContext());
        dbUpdateTool = new DBUpdateTool(getContext());
        // The company plan request is sent at creation only when the company flag equals 1.
        if (AppPrefs.getIsCompany() == 1) {
            ApiClient.getInstance().getCompanyPlanCall().enqueue(new CompanyPlanListCallback(this));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fra_home_pro_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.lv_home_project_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Observing starts only after the RecyclerView has its layout manager.
        observeList();
    }

    /**
     * Removes proObserver from any earlier LiveData before fetching a fresh query, so repeated
     * reloads never stack observers; the new LiveData is observed with the activity as lifecycle
     * owner, so the subscription lasts as long as the activity rather than the fragment's view.
     */
    public final void observeList() {
        if (listData != null) {
            listData.removeObserver(proObserver);
            listData = null;
        }

        listData = dbSelectTool.getHomeProList();
        listData.observe(homeActivity, proObserver);
    }

    /**
     * Sets the parent's state to 1 and returns all of its descendants in depth-first order. For
     * example, children [A, B] where A has child A1 become [A, A1, B], and every descendant with a
     * non-null child list also gets state 1.
     */
    public final ArrayList<GroupItem> flattenSubItems(GroupItem parentItem) {
        ArrayList<GroupItem> result = new ArrayList<>();

        String parentKey = parentItem.getContent();
        parentItem.setItemState(1);


        ArrayList<GroupItem> subItems = parentItem.getSubItems();

        if (subItems != null && subItems.size() > 0) {
            result.addAll(subItems);
        }

        if (result.size() > 0) {
            // The walk runs backwards so that inserting nested items after index i never shifts
            // entries that have not been visited yet.
            for (int i = result.size() - 1; i >= 0; i--) {
                GroupItem current = result.get(i);

                ArrayList<GroupItem> children = current.getSubItems();

                if (children != null) {
                    ArrayList<GroupItem> nestedSubItems = flattenSubItems(current);

                    if (nestedSubItems.size() > 0) {
                        result.addAll(i + 1, nestedSubItems);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Converts the rows whose parentId equals parentId into GroupItems; rows of any type other
     * than 1 or 2 are skipped. Type-1 rows become containers whose own children are built by
     * recursion.
     */
    public final ArrayList<GroupItem> buildChildItems(GroupItem parentItem, String parentId, List<ListingData> allItems) {
        ArrayList<GroupItem> result = new ArrayList<>();

        for (int i = 0; i < allItems.size(); i++) {
            GroupItem groupItem = null;

            ListingData data = allItems.get(i);
            int dataType = data.getType();

            if (TextUtils.equals(parentId, data.getParentId())) {
                if (dataType == 1) {
                    groupItem = new GroupItem(data.getUuid(), data.getListingName(), data.getListingIcon(), 2, null, false);
                } else if (dataType == 2) {
                    // Type-2 rows become plain entries marked with type 1 and given the row's
                    // order type.
                    groupItem = new GroupItem(data.getUuid(), data.getListingName(), data.getListingIcon(), 0, null, false);
                    groupItem.setType(1);
                    groupItem.setOrder_type(data.getOrder_type());
                }
                if (groupItem != null) {
                    groupItem.setLevel(level);
                    groupItem.setListingType(data.getType());
                    groupItem.setBelongProId(data.getParentId());
                    groupItem.setBackground(data.getBackground());
                    groupItem.setIsShared(data.getIsShared());
                    groupItem.setIsFirstPage(data.getIsFirstPage());
                    groupItem.setParentItemName(parentItem.getContent());
                    groupItem.setReviewFreq(data.getReviewFreq());
                    groupItem.setLastReviewDate(data.getLastReviewDate());
                    groupItem.setNextReviewDate(data.getNextReviewDate());
                    groupItem.setCreateTime(data.getCreateTime());
                    // When no next review date is stored, the create time is parsed as yyyy-MM-dd
                    // HH:mm:ss and reformatted as yyyy-MM-dd, so only its date part is used.
                    if (TextUtils.isEmpty(data.getNextReviewDate()))
                        groupItem.setNextReviewDate(DateTime.parse(data.getCreateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyy-MM-dd"));
                    // The scan continues from the index that addItemRemoveData returns, so rows it
                    // consumed are not visited again.
                    i = AppHelper.addItemRemoveData(result, groupItem, allItems, data, i, -1);
                }
            }
        }
        // Children are attached in a second pass, after every direct item has been collected, so
        // the recursion walks the full row list again for each container.
        for (GroupItem curent : result) {
            if (curent.getListingType() == 1) {
                level = curent.getLevel() + 1;
                ArrayList<GroupItem> subItems = buildChildItems(curent, curent.getId(), allItems);
                curent.setSubItems(subItems);
            }
        }
        // Sorting happens before the placeholder check, so the placeholder is never moved by the
        // saved order.
        sortByOrder(parentId, result);
        // A container with no children gets one placeholder row with id "-1", so every expanded
        // container shows at least one row.
        if (result.size() <= 0) {
            GroupItem lastcon = new GroupItem("-1", getString(R.string.add_item_two), "", 0, null, false);
            lastcon.setBelongProId(parentId);
            lastcon.setLevel(level);

            result.add(lastcon);
        }


        return result;
    }

    /**
     * Output slot for findOrderNode; sortByOrder clears it before each search.
     */
    public HomeOrderId focusOrder = null;

    /**
     * Searches the saved order tree depth first and stores a node whose id matches listingId. The
     * search does not stop at a match, so a later match overwrites an earlier one, and it only
     * recurses into nodes whose child list is non-null.
     */
    public final void findOrderNode(String listingId, HomeOrderId current) {
        if (TextUtils.equals(current.getId(), listingId)) {
            focusOrder = current;
            return;
        }

        ArrayList<HomeOrderId> subOrders = current.getListingId();
        if (subOrders != null) {
            for (HomeOrderId sub : subOrders) {
                if (sub.getListingId() != null) {
                    findOrderNode(listingId, sub);
                }
            }
        }
    }

    // Reorders the items by the saved order; items without a saved position go first.
    public final void sortByOrder(String belongProId, ArrayList<GroupItem> result) {
        // Zero or one item needs no reordering.
        if (result.size() <= 1) return;

        List<HomeOrderId> dataOrderList = AppPrefs.getHomeOrderIds();

        focusOrder = null;
        for (HomeOrderId homeOrderId : dataOrderList) {
            if (homeOrderId.getListingId() != null) {
                findOrderNode(belongProId, homeOrderId);
            }
        }

        // When the parent's node is found and belongProId is not empty, its child order is used;
        // otherwise the top-level saved order is used.
        List<HomeOrderId> orders = (focusOrder != null && !TextUtils.isEmpty(belongProId))
                ? focusOrder.getListingId()
                : AppPrefs.getHomeOrderIds();

        ArrayList<GroupItem> sortedList = new ArrayList<>();

        // Each saved id moves its matching item into sortedList and removes that entry from
        // orders, and i and j step back to make up for the removals. With orders [X, Y] and result
        // [Y, Z, X], the loop yields sortedList [X, Y] and leaves result holding [Z].
        for (int i = 0; i < orders.size(); i++) {
            HomeOrderId order = orders.get(i);
            String itemId = order.getId();

            for (int j = 0; j < result.size(); j++) {
                GroupItem item = result.get(j);
                if (TextUtils.equals(item.getId(), itemId)) {
                    sortedList.add(item);
                    result.remove(item);
                    j--;
                    orders.remove(order);
                    i--;
                }
            }
        }

        // Items with no saved position go in front of the ordered ones, so the example above ends
        // as [Z, X, Y].
        if (result.size() > 0) {
            sortedList.addAll(0, result);
        }

        // The caller's list is rewritten in place, so references held by callers see the sorted
        // order.
        result.clear();
        result.addAll(sortedList);

    }


    @Override
    public void onResume() {
        super.onResume();

        // The refresh is skipped while homeDragAdapter is null.
        if (AppPrefs.getIsCompany() == 1 && homeDragAdapter != null) {
            ApiClient.getInstance().getCompanyPlanCall().enqueue(new CompanyPlanListCallback(this));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            // Code 4 is handled even when no Intent is returned: clickGuard triggers a full
            // refresh once and is then cleared; otherwise only the header row at position 0 is
            // redrawn.
            if (requestCode == 4) {
                if (homeDragAdapter != null) {
                    if (app.util.AppUtils.clickGuard) {
                        app.util.AppUtils.clickGuard = false;
                        homeDragAdapter.notifyDataSetChanged();
                    } else {
                        homeDragAdapter.notifyItemChanged(0);
                    }
                }
            }

            if (data != null) {

                // These codes match the screens launched by onItemDeleted (6), onItemClicked and
                // onItemLongPressed (5) and onItemExpanded (6); each one reloads the whole list
                // from the database.
                if (requestCode == 2 || requestCode == 3 || requestCode == 5 || requestCode == 6) {
                    needsReload = true;
                    observeList();
                } else if (requestCode == 7) {
                    if (homeDragAdapter != null) {
                        GroupItem result_edit_listing = (GroupItem) data.getSerializableExtra("result_edit_listing");

                        if (result_edit_listing != null) {
                            homeDragAdapter.updateItemAt(result_edit_listing, clickedPosition);
                        }

                        boolean result_del_listing = data.getBooleanExtra("result_del_listing", false);

                        if (result_del_listing) {
                            homeDragAdapter.removeItemAt(clickedPosition);
                        }
                    }
                    if (data.getBooleanExtra("'param_iscopylist'", false)) {
                        reloadList();
                    }
                }
            }


        }
    }

    /**
     * Only raises the flag and does not query the database.
     */
    public void markNeedsReload() {
        needsReload = true;
    }

    /**
     * Raises the reload flag and resubscribes, so the observer receives fresh rows.
     */
    public void reloadList() {
        needsReload = true;
        observeList();
    }

    /**
     * On either registered action it refetches the user info; the result goes through
     * LoginCallback to a ListUpdateListener that wraps this fragment.
     */
    public BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApiClient apiClient = ApiClient.getInstance();
            ListUpdateListener listener = new ListUpdateListener(HomeListFragment.this);
            apiClient.apiService.fetchUserInfo().enqueue(new LoginCallback(apiClient, listener));
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, on the same activity.
        homeActivity.unregisterReceiver(syncReceiver);
    }


    @Override
    public void onItemMoved(GroupItem item, int position) {
        showArchiveDialog(item, position, true);
    }

    /**
     * Reuses one dialog: the message and button text are set only when it is first created, while
     * the title and listener are replaced on every call so the confirm action uses the current
     * item and position. Projects are archived together with their sub rows; listings are removed
     * as single rows.
     */
    public final void showArchiveDialog(GroupItem item, int position, boolean isProject) {
        String title = getString(R.string.archive_list_title, item.getContent());

        if (mFinishDialog == null) {
            mFinishDialog = new BottomConfirmDialog(homeActivity);
            mFinishDialog.setMessage("归档后只可复制，此操作无法撤回");
            mFinishDialog.buttonText = "确定归档";
            // The button label is set directly only when the button already exists; it is also
            // stored in buttonText.
            if (mFinishDialog.primaryButton != null) {
                mFinishDialog.primaryButton.setText("确定归档");
            }
        }
        mFinishDialog.setTitle(title);
        mFinishDialog.setOnChooseItemClickListener(new BottomConfirmDialog.ConfirmListener() {
            @Override
            public void onPositiveClick() {
                if (isProject) {
                    dbUpdateTool.updateProjectIsArchive(item.getId());
                    if (homeDragAdapter != null)
                        homeDragAdapter.removeSubItemsAt(position);
                } else {
                    dbUpdateTool.updateListingIsArchive(item.getId());
                    if (homeDragAdapter != null)
                        homeDragAdapter.removeItemAt(position);
                }
            }

            @Override
            public void onNegativeClick() {
            }
        });
        mFinishDialog.show();
    }

    @Override
    public void onItemStarred(GroupItem item, int position) {
        if (homeDragAdapter != null) {
            clickedPosition = position;
            // The edit screen is given the index computed by the adapter rather than the raw
            // adapter position, while the raw position is kept in clickedPosition.
            int i = homeDragAdapter.indexInParent(position);
            BuildForSelfActivity.startEditTaskForResult(getActivity(), null, item, i, 7);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Order is saved on stop only when AppPrefs returns a non-empty user id.
        if (!AppPrefs.getUserId().equals("")) {
            saveOrder();
        }
    }

    /**
     * Writes two preferences, the order JSON built by the adapter and the adapter's group items
     * serialized with Gson; it does nothing before the adapter exists.
     */
    public final void saveOrder() {
        if (homeDragAdapter != null) {
            if (mGson == null) {
                mGson = new Gson();
            }

            AppPrefs.saveHomeOrder(homeDragAdapter.buildOrderJson());
            AppPrefs.saveHomeGroupData(mGson.toJson(homeDragAdapter.collectGroupItems()));
        }
    }

    /**
     * Saves the order first, then flags a reload, then lets the adapter persist the moved item.
     */
    @Override
    public void onPositionChanged(GroupItem item) {
        if (homeDragAdapter != null) {
            saveOrder();
            needsReload = true;
            homeDragAdapter.saveProject(item);
        }

    }

    @Override
    public void onItemSwiped(GroupItem item, int position) {
        showArchiveDialog(item, position, false);
    }

    /**
     * Deletes the project after confirmation, removes its row together with its sub rows, then
     * saves the order. The dialog is reused and its listener replaced on every call.
     */
    @Override
    public void onItemOpened(GroupItem item, int position) {
        if (proDeleDialog == null) {
            proDeleDialog = new DeleteConfirmDialog(context);
        }
        proDeleDialog.itemName = getString(R.string.delet_project_str);
        proDeleDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                dbDeleteTool.deleteproject(item.getId());
                if (homeDragAdapter != null) {
                    homeDragAdapter.removeSubItemsAt(position);
                    saveOrder();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        proDeleDialog.show();
    }

    /**
     * Deletes a single listing after confirmation and removes only its row before saving the
     * order.
     */
    @Override
    public void onItemChecked(GroupItem item, int position) {
        if (deleDialog == null) {
            deleDialog = new DeleteConfirmDialog(context);
        }
        deleDialog.itemName = getString(R.string.del_pro_str);
        deleDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                dbDeleteTool.deleteListing(item.getId());
                if (homeDragAdapter != null) {
                    homeDragAdapter.removeItemAt(position);
                    saveOrder();
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleDialog.show();
    }

    @Override
    public void onItemDeleted(GroupItem item, int position) {
        // Launched with request code 6, so a returned result reloads the list.
        NewListActivity.launch(getActivity(), item, 2, false, 6);
    }

    @Override
    public void onItemEdited(GroupItem item, int position) {
        // Both edit and share call pullDatasPaged with the item id; only the second argument
        // differs, 2 here and 1 in onItemShared.
        if (homeActivity != null)
            homeActivity.presenter.pullDatasPaged(item.getId(), 2);
    }

    @Override
    public void onItemShared(GroupItem item, int position) {
        if (homeActivity != null)
            homeActivity.presenter.pullDatasPaged(item.getId(), 1);
    }

    @Override
    public void onItemClicked(GroupItem item, int position) {
        // Request code 5 makes onActivityResult reload the list.
        NewProActivity.start(getActivity(), item, 2, 5);
    }

    @Override
    public void onItemLongPressed(GroupItem item, int position) {
        AppUtils.startShared(getActivity(), item, 5);
    }

    @Override
    public void onItemExpanded(GroupItem item, int position) {
        AppUtils.startShared(getActivity(), item, 6);
    }

    /**
     * Saves only the group data and leaves the stored order unchanged.
     */
    @Override
    public void onEditModeChanged(boolean isEditing) {
        if (homeDragAdapter != null) {
            if (mGson == null) {
                mGson = new Gson();
            }
            AppPrefs.saveHomeGroupData(mGson.toJson(homeDragAdapter.collectGroupItems()));
        }
    }

    /**
     * Like flattenSubItems, but it reads the expansion state from allItems by id and copies it
     * onto parent. It returns descendants only when the matching entry has state 1 and parent has
     * children; otherwise it returns an empty list.
     */
    public final ArrayList<GroupItem> collectSubItems(GroupItem parent, ArrayList<GroupItem> allItems) {
        ArrayList<GroupItem> mSubItems = new ArrayList<GroupItem>();

        String targetId = parent.getId();

        for (int i = 0; i < allItems.size(); i++) {
            GroupItem groupItem = allItems.get(i);

            if (TextUtils.equals(groupItem.getId(), targetId)) {
                parent.setItemState(groupItem.getItemState());
                if (parent.getItemState() == 1) {
                    if ((parent.getSubItems() != null) && (parent.getSubItems().size() > 0)) {
                        mSubItems.addAll(parent.getSubItems());
                        break;
                    }
                }
            }
        }

        if (mSubItems.size() > 0) {
            // The walk runs backwards so that inserting a child's descendants after index i leaves
            // unvisited indices valid.
            for (int i = mSubItems.size() - 1; i >= 0; i--) {
                GroupItem item = mSubItems.get(i);

                if (item.getSubItems() != null) {
                    ArrayList<GroupItem> subSubItems = collectSubItems(item, allItems);

                    if (subSubItems.size() > 0) {
                        mSubItems.addAll(i + 1, subSubItems);
                    }
                }
            }
        }

        return mSubItems;
    }

    // Pushes the header counters into the adapter and refreshes the header row.
    public final void syncAdapterState() {
        if (homeDragAdapter != null) {
            homeDragAdapter.todayCount = dragStartIndex;
            homeDragAdapter.nearbyCount = maxDepth;
            // plannedCount is the sum of offsetA and topOffset, and doneCount is the sum of
            // baseOffset and extraOffset.
            homeDragAdapter.plannedCount = offsetA + topOffset;
            homeDragAdapter.weekCount = offsetB;
            homeDragAdapter.doneCount = baseOffset + extraOffset;
            homeDragAdapter.reviewCount = depthLimit;
            homeDragAdapter.inboxCount = offsetC;
            // Only the header row is redrawn; list rows are left as they are.
            homeDragAdapter.notifyItemChanged(0);
        }

    }

    /**
     * Added to offsetA when the planned count is pushed to the header.
     */
    public int topOffset = 0;
}
