/*
 * Displays, in a read-only RecyclerView, the listing rows emitted by a LiveData query from
 * DBSelectTool, arranged as a tree of projects and their child listings. lazyLoad starts
 * observing. Each non-empty emission builds the top-level items, attaches children recursively
 * through buildChildItems and orders each level with sortItemsByOrder against saved HomeOrderId
 * lists. It then flattens the expanded branches into displayItems, using the saved expand state.
 * Row callbacks open other screens, pull remote data through the presenter, or delete a listing or
 * project locally after confirmation. The shared level and foundOrder fields carry state between
 * recursive calls, so those calls must run one after another.
 */
package com.rallarex.todolist.ui.company.fragment;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.ProfileComponentImpl;
import app.di.fragment.FragmentModule;
import app.network.TodoApi;
import app.presenter.AppUtils;
import app.presenter.DataPullPresenter;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.CommonUtils;
import app.view.MainView;
import app.view.ProjectCheckUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.CheckProjectModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.ui.home.BuildForSelfActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 已归档数据
 */
public class PersonalArchiveFragment extends RxBaseFragment<DataPullPresenter> implements MainView, HomeDragAdapter.ListClickListener {


    public RecyclerView recyclerView;
    public Group emptyGroup;
    public ArchiveActivity archiveActivity;
    public HomeDragAdapter adapter;
    public ArrayList<GroupItem> projectGroups;
    public ArrayList<GroupItem> listGroups;
    public ArrayList<GroupItem> labelGroups;
    public ArrayList<GroupItem> doneGroups;
    /**
     * Flat list the adapter shows: each top-level item followed by the descendants of its expanded
     * branches in depth-first order. It is cleared and refilled rather than replaced once created,
     * so the list handed to the adapter on the first refresh is the same list later rebuilds
     * change.
     */
    public ArrayList<GroupItem> displayItems;
    public DBAddTool addTool;
    public DbDeleteTool deleteTool;
    public DeleteConfirmDialog projectDeleteDialog;
    public DeleteConfirmDialog listDeleteDialog;
    /**
     * Adapter positions remembered when a pull starts, so showPullDatasPage can refresh the same
     * row once the presenter answers. Type 1 results use listPosition and type 2 results use
     * projectPosition.
     */
    public int projectPosition;
    public int listPosition;
    public boolean copyDone;
    public boolean firstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archive_list;
    }


    /**
     * Needs lazyLoad to have created the group lists and initView to have bound the views before
     * the first emission. Rows consumed while building the tree are removed from the emitted list
     * itself.
     */
    public Observer<List<ListingData>> archiveObserver =  new Observer<List<ListingData>>() {
        @Override
        public void onChanged(List<ListingData> listingData) {
            if (listingData != null && listingData.size() > 0) {
                emptyGroup.setVisibility(View.GONE);
                List<ListingData> dataList = listingData;
                recyclerView.setVisibility(View.VISIBLE);
                // Every non-empty emission rebuilds displayItems in place.
                if (firstLoad) {
                    if (projectGroups.size() > 0) {
                        projectGroups.clear();
                    }
                    if (listGroups.size() > 0) {
                        listGroups.clear();
                    }
                    if (labelGroups.size() > 0) {
                        labelGroups.clear();
                    }
                    if (doneGroups.size() > 0) {
                        doneGroups.clear();
                    }
                    if (dataList.size() > 0) {
                        if (displayItems == null) {
                            displayItems = new ArrayList<>();
                        }
                        if (displayItems.size() > 0) {
                            displayItems.clear();
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            ListingData dbTable = dataList.get(i);
                            GroupItem groupItem = null;

                            // The row whose uuid matches the saved inbox id is skipped. Only rows
                            // with an empty parentId become top-level items, and only types 1 and
                            // 2 produce an item.
                            if (!TextUtils.equals(dbTable.getUuid(), AppPrefs.getInboxListingId())) {

                                int type = dbTable.getType();
                                String parentId = dbTable.getParentId();

                                if (TextUtils.isEmpty(parentId)) {
                                    if (type == 1) {
                                        groupItem = new GroupItem(dbTable.getUuid(), dbTable
                                        .getListingName(), dbTable.getListingIcon(),
                                                2, null, false);
                                    } else if (type == 2) {
                                        groupItem = new GroupItem(dbTable.getUuid(), dbTable
                                        .getListingName(), dbTable.getListingIcon(),
                                                0, null, false);
                                        groupItem.setType(0);
                                    }
                                    if (groupItem != null) {
                                        AppHelper.copyGroupItemData(groupItem, 1, dbTable);
                                        // The helper's return value replaces i, so the loop
                                        // resumes from the index the helper reports after it has
                                        // handled dataList.
                                        i = AppHelper.addItemRemoveData(displayItems, groupItem, dataList, dbTable, i, -1);
                                    }
                                }
                            }
                        }

                        /*
                            排序
                         */
                        sortItemsByOrder("", displayItems);

                        /*
                        把所有列表项加入 类型是项目的的item中
                         */
                        for (GroupItem item : displayItems) {
                            // level is reset to 2 before each top-level project because
                            // buildChildItems raises it while recursing, and new items take its
                            // current value when they are created.
                            if (item.getListingType() == 1) {
                                level = 2;
                                ArrayList<GroupItem> subItems = buildChildItems(item.getId(), dataList);
                                item.setSubItems(subItems);
                            }//end if 子项
                        }


                    }


                    /*
                        根据本地id查询 该item的展开或者缩起状态
                     */
                    ArrayList<GroupItem> displayData = AppPrefs.getHomeGroupData();
                    // Both loops run from the end, so inserting a parent's descendants right after
                    // it never shifts items that are still to be visited. When saved state exists,
                    // only branches saved as open (state 1) expand; when none is saved, every
                    // branch is expanded.
                    if (displayData != null && displayData.size() > 0) {
                        int needDisplaySize = displayItems.size();
                        for (int i = needDisplaySize - 1; i >= 0; i--) {
                            GroupItem groupItem = displayItems.get(i);
                            if (groupItem.getSubItems() != null) {
                                ArrayList<GroupItem> needInsertGroups = collectOpenSubItems(
                                        groupItem, displayData);
                                if (needInsertGroups.size() > 0) {
                                    displayItems.addAll(i + 1, needInsertGroups);
                                }
                            }
                        }
                    } else {
                        int needDisplaySize = displayItems.size();
                        for (int i = needDisplaySize - 1; i >= 0; i--) {
                            GroupItem groupItem = displayItems.get(i);
                            if (groupItem.getSubItems() != null) {
                                ArrayList<GroupItem> needInsertGroups =
                                collectAllSubItems(groupItem);
                                displayItems.addAll(i + 1, needInsertGroups);
                            }
                        }
                    }
                    refreshAdapter();

                    GroupItem inbox = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox), "", 0, null, true);

                    String wallpaper = "";
                    if (!TextUtils.isEmpty(wallpaper)) {
                        inbox.setBackground(wallpaper);
                    } else {
                        String background = AppUtils.findAssetName(archiveActivity, "bg", "pic1" + ".png");
                        inbox.setBackground(background);
                    }

                    refreshAdapter();
                }
            } else {
                // On a null or empty emission only the empty-state group is shown; the visibility
                // of recyclerView is left unchanged.
                emptyGroup.setVisibility(View.VISIBLE);
            }
        }
    };


    // 排序（根据order）
    public final void sortItemsByOrder(String parent, ArrayList<GroupItem> displayItems) {
        //没有数据，不需要排序
        int size = displayItems.size();
        // Reorders displayItems in place to follow a HomeOrderId list. Items named in the list
        // come in the list's order, and unlisted items go in front, keeping their relative order.
        // Example: items [A, B, C] with order [C, A] give temp [C, A] and leftover [B], so the
        // result is [B, C, A].
        if (size <= 1) {
            return;
        }

        //查询全局orderId
        ArrayList<HomeOrderId> orderIds = AppPrefs.getHomeOrderIds();
        foundOrder = null;
        int lSize = orderIds.size();
        // Every top-level entry that has children is searched. A later match overwrites an earlier
        // one, so the last matching node wins.
        for (int i = 0; i < lSize; i++) {
            HomeOrderId orderId = orderIds.get(i);

            if (orderId.getListingId() != null) {
                findOrder(parent, orderId);
            }
        }

        //获取需要排序的orderId
        ArrayList<HomeOrderId> needOrderId = null;
        // foundOrder is cleared before the search, so it holds only a match for this parent.
        // It is only used when parent is non-empty. The top level always sorts by the
        // global order list.
        if (foundOrder != null && !TextUtils.isEmpty(parent)) {
            //根据父id搜索到的
            needOrderId = foundOrder.getListingId();
            foundOrder.getId();
        } else {
            //最顶层的
            needOrderId = AppPrefs.getHomeOrderIds();
        }

        //开始排序
        ArrayList<GroupItem> temp = new ArrayList<>();

        // On a match, both the item and its order entry are removed, and j and i step back so the
        // elements that slide into the removed slots are not skipped. Removing entries changes the
        // HomeOrderId list object this method received.
        for (int i = 0; i < needOrderId.size(); i++) {
            HomeOrderId orderId = needOrderId.get(i);
            String orderItemId = orderId.getId();

            for (int j = 0; j < displayItems.size(); j++) {
                GroupItem groupItem = displayItems.get(j);

                String gid = groupItem.getId();
                if (TextUtils.equals(gid, orderItemId)) {
                    temp.add(groupItem);

                    displayItems.remove(groupItem);
                    needOrderId.remove(orderId);

                    j--;
                    i--;
                }
            }

        }

        //把剩余的插入到头部
        int defSize = displayItems.size();
        if (defSize > 0) {
            temp.addAll(0, displayItems);
        }

        displayItems.clear();
        displayItems.addAll(temp);
    }


    public HomeOrderId foundOrder = null;

    // 查询orderId
    public final void findOrder(String parent, HomeOrderId rootOrderId) {
        // Depth-first search for the node whose id equals parent, storing it in foundOrder. The
        // search never clears foundOrder itself, which is why sortItemsByOrder resets it first.
        // Children whose listingId is null are neither descended into nor compared.
        String rootId = rootOrderId.getId();

        if (TextUtils.equals(rootId, parent)) {

            foundOrder = rootOrderId;
            return;
        }

        ArrayList<HomeOrderId> listingId = rootOrderId.getListingId();
        if (listingId != null) {
            for (HomeOrderId id : listingId) {
                if (id.getListingId() != null) {
                    findOrder(parent, id);
                }
            }
        }
    }

    public final void refreshAdapter() {
        // The first call creates the adapter in read-only mode over displayItems, with this
        // fragment as click listener. Later calls only report a full data change.
        if (adapter == null) {
            adapter = new HomeDragAdapter(archiveActivity, displayItems);
            this.recyclerView.setAdapter(adapter);
            adapter.isReadOnly = true;
            adapter.setOnListClickListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final ArrayList<GroupItem> collectAllSubItems(GroupItem groupItem) {
        // Marks the group expanded and returns all its descendants flattened depth-first. Walking
        // backwards lets each nested group's descendants be inserted right after it. Example: P
        // holding [L1, Q], where Q holds [L2], yields [L1, Q, L2], and Q is marked expanded too.
        ArrayList<GroupItem> needInsertGroups = new ArrayList<>();

        groupItem.getContent();
        //默认展开
        groupItem.setItemState(1);
        ArrayList<GroupItem> subItems = groupItem.getSubItems();

        if (subItems != null && subItems.size() > 0) {
            needInsertGroups.addAll(subItems);
        }

        int size = needInsertGroups.size();
        if (size > 0) {//查找项目的子任务
            for (int i = size - 1; i >= 0; i--) {
                GroupItem item = needInsertGroups.get(i);
                if (item.getSubItems() != null) {
                    ArrayList<GroupItem> group = collectAllSubItems(item);
                    //展开项目
                    needInsertGroups.addAll(i + 1, group);
                }
            }
        }
        return needInsertGroups;
    }

    /**
     * 根据本地id查询 该item的展开或者缩起状态
     *
     * @param groupItem   项目
     * @param displayData 本地保存的本地项目状态
     * @return 将要展开的项目和子项目
     */
    public final ArrayList<GroupItem> collectOpenSubItems(GroupItem groupItem, ArrayList<GroupItem>
    displayData) {
        // Copies the saved itemState of the matching id onto groupItem. Its sub-items are returned
        // only when that state is 1 and it has any, and the scan stops at the first such match. An
        // id absent from displayData keeps its current state and adds nothing.
        ArrayList<GroupItem> needInsertGroups = new ArrayList<>();

        String sid = groupItem.getId();

        int size = displayData.size();

        //在已经保存的数据中查询 该项目的状态
        for (int i = 0; i < size; i++) {
            GroupItem group = displayData.get(i);

            String lid = group.getId();

            if (TextUtils.equals(lid, sid)) {

                groupItem.setItemState(group.getItemState());

                if (groupItem.getItemState() == 1) {
                    ArrayList<GroupItem> subItems = groupItem.getSubItems();
                    if (subItems != null && subItems.size() > 0) {
                        //需要展开的项目
                        needInsertGroups.addAll(subItems);
                        break;
                    }
                }
            }
        }//end  for

        int lSize = needInsertGroups.size();

        // Each returned child that has sub-items is checked the same way, and its open descendants
        // are placed right after it, so a closed child hides its whole subtree.
        if (lSize > 0) {//查找项目的子任务
            for (int i = lSize - 1; i >= 0; i--) {
                GroupItem item = needInsertGroups.get(i);
                if (item.getSubItems() != null) {
                    ArrayList<GroupItem> group = collectOpenSubItems(item, displayData);
                    //展开项目
                    if (group.size() > 0) {
                        needInsertGroups.addAll(i + 1, group);
                    }
                }
            }
        }
        return needInsertGroups;
    }

    public final ArrayList<GroupItem> buildChildItems(String pid, List<ListingData> dataList) {
        // Builds the direct children of pid from dataList. Each consumed row is removed, with i
        // stepping back, so the same row cannot be attached twice and later searches scan fewer
        // rows. Type 2 rows get setType(1) here, whereas top-level type 2 items get setType(0).
        ArrayList<GroupItem> displayData = new ArrayList<>();
        GroupItem item;
        for (int i = 0; i<dataList.size(); i++) {
            ListingData group = dataList.get(i);
            int type = group.getType();
            String lid = group.getUuid();
            String parent = group.getParentId();
            item = null;

            if (TextUtils.equals(pid, parent)) {

                if (type == 1) {
                    item = new GroupItem(lid, group.getListingName(), group.getListingIcon(),
                            2, null, false);
                } else if (type == 2) {
                    item = new GroupItem(lid, group.getListingName(), group.getListingIcon(),
                            0, null, false);
                    item.setType(1);
                }

                if (item != null) {
                    item.setLevel(level);
                    item.setListingType(group.getType());

                    item.setBelongProId(group.getParentId());
                    item.setBackground(group.getBackground());
                    item.setIsShared(group.getIsShared());
                    item.setIsFirstPage(group.getIsFirstPage());

                    displayData.add(item);

                    //从数据源中删除
                    dataList.remove(group);
                    i--;
                }
            }
        }

        for (GroupItem groupItem : displayData) {

            // Nested projects go one level deeper: a child project at level 2 sets level to 3
            // before its own children are built. Because level is shared, after this loop it holds
            // the value set by the last nested project.
            if (groupItem.getListingType() == 1) {
                level = groupItem.getLevel() + 1;
                ArrayList<GroupItem> children = buildChildItems(groupItem.getId(), dataList);
                groupItem.setSubItems(children);
            }//end if
        }
        //排序
        sortItemsByOrder(pid, displayData);

        int size = displayData.size();
        // A project with no children gets a single placeholder item with id "-1" and the no-group
        // text, tied to pid through belongProId.
        if (size <= 0) {
            GroupItem temp = new GroupItem("-1", getString(R.string.no_group), "", 0, null, false);
            temp.setBelongProId(pid);
            temp.setLevel(level);
            displayData.add(temp);
        }
        return displayData;
    }
    public int level = 2;

    @Override
    public void onItemShared(GroupItem groupItem, int position) {
        // Remembers the row, then asks the presenter for paged data with type 1. showPullDatasPage
        // uses that type to decide which remembered row to refresh.
        listPosition = position;
        presenter.pullDatasPaged(groupItem.getId(),1);
    }

    @Override
    public void onItemEdited(GroupItem groupItem, int position) {
        projectPosition = position;
        presenter.pullDatasPaged(groupItem.getId(),2);
    }

    @Override
    public void onItemExpanded(GroupItem groupItem, int position) {
        // Opens the shared screen for this item with request value 5; onItemLongPressed does the
        // same with 6.
        AppUtils.startShared(archiveActivity, groupItem, 5);
    }

    @Override
    public void onItemDeleted(GroupItem groupItem, int position) {
        NewListActivity.launch(archiveActivity, groupItem, 2, false, 6);
    }

    @Override
    public void onItemLongPressed(GroupItem item, int position) {
        AppUtils.startShared(archiveActivity, item, 6);
    }

    @Override
    public void onItemChecked(GroupItem item, int position) {
        // The dialog is created once and reused. Its listener is replaced on every call, so
        // confirming acts on the item and position from this tap.
        if (listDeleteDialog == null) {
            listDeleteDialog = new DeleteConfirmDialog(archiveActivity);
        }
        listDeleteDialog.itemName = getString(R.string.list);
        listDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                // The listing is deleted from the local database first, then its row is removed
                // from the adapter. When no rows remain, the empty-state group replaces the list.
                deleteTool.deleteListing(item.getId());
                if (adapter != null) {
                    adapter.removeItemAt(position);
                    if (adapter.items.size() <= 0){
                        emptyGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        listDeleteDialog.show();
    }

    @Override
    public void onItemStarred(GroupItem groupItem, int position) {
        if (adapter != null) {
            // The flat adapter position is converted with indexInParent before it is passed on to
            // the next screen.
            int pos = adapter.indexInParent(position);
            BuildForSelfActivity.launchForResult(archiveActivity, null, groupItem, false, pos, 7);
        }
    }

    @Override
    public void onItemSwiped(GroupItem groupItem, int position) {

    }

    @Override
    public void onItemClicked(GroupItem groupItem, int position) {
        NewProActivity.start(archiveActivity, groupItem, 2, 5);
    }

    @Override
    public void onItemMoved(GroupItem groupItem, int position) {

    }

    @Override
    public void onItemOpened(GroupItem project, int position) {
        if (projectDeleteDialog == null) {
            projectDeleteDialog = new DeleteConfirmDialog(archiveActivity);
        }
        projectDeleteDialog.itemName = getString(R.string.project);
        projectDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                // Same flow as list deletion, except the project is deleted through deleteproject
                // and the adapter row is removed with removeSubItemsAt.
                deleteTool.deleteproject(project.getId());
                if (adapter != null) {
                    adapter.removeSubItemsAt(position);
                    if (adapter.items.size() <= 0){
                        emptyGroup.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onCancel() {
            }
        });
        projectDeleteDialog.show();
    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
        // The tools and group lists must exist before observing, because LiveData can deliver its
        // current value to the observer at once, and the observer clears those lists.
        // archiveActivity is the lifecycle owner here and is set only when the host is an
        // ArchiveActivity.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(archiveActivity, RecyclerView.VERTICAL, false));
        addTool = new DBAddTool(archiveActivity);
        deleteTool = new DbDeleteTool(archiveActivity);
        projectGroups = new ArrayList<>();
        listGroups = new ArrayList<>();
        labelGroups = new ArrayList<>();
        doneGroups = new ArrayList<>();
        new DBSelectTool(getContext()).getArchiveProList().observe(archiveActivity,archiveObserver);
    }

    @Override
    public void onMainReady() {
    }

    @Override
    public void showPullDatasPage(PullDatasModel datasModel,int type) {
        // type comes from the pull call: 1 refreshes listPosition, and any other value refreshes
        // projectPosition. The non-empty parts of the response are then stored locally, with
        // projects and lists both going through addPullProjects.
        copyDone = true;
        CommonUtils.showCenteredToast("复制成功");
        if (adapter != null) {
            if (type==1){
                adapter.notifyItemChanged(listPosition);
            }else {
                adapter.notifyItemChanged(projectPosition);
            }
        }

        List<PullProjectModel> projects = datasModel.getProjects();
        List<PullProjectModel> lists = datasModel.getLists();
        List<PullLabelModel> labels = datasModel.getLabels();
        List<PullTaskModel> todos = datasModel.getTodos();

        if (projects != null && projects.size() > 0) {
            addTool.addPullProjects(projects);
        }
        if (lists != null && lists.size() > 0) {
            addTool.addPullProjects(lists);
        }
        if (labels != null && labels.size() > 0) {
            addTool.addPullLabels(labels);
        }
        if (todos != null && todos.size() > 0) {
            addTool.addPullTask(todos);
        }
    }

    @Override
    public void initView(View view) {
        // Binds the list and the empty-state group that the observer and the delete callbacks
        // toggle.
        recyclerView = view.findViewById(R.id.rv_data);
        emptyGroup = view.findViewById(R.id.gp_empty);
    }

    @Override
    public void showLoginResult(LoginModel loginModel) {

    }

    @Override
    public void showProjectCheck(CheckProjectModel projectModel) {
        // Project check results and logout are both handed to ProjectCheckUtils with this
        // fragment.
        ProjectCheckUtils.checkProject(this,projectModel);
    }

    @Override
    public void showPullDatas(PullDatasModel datasModel) {

    }

    @Override
    public void showAppUpdate(AppUpdateModel updateModel) {

    }

    @Override
    public void onLogout() {
        ProjectCheckUtils.finishCheck(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public void initPresenter() {
        // Builds the component from the app-wide component and a module for this fragment, only to
        // obtain the API service for the presenter. requireNonNull fails at once with a
        // NullPointerException if either value is null.
        ProfileComponentImpl.Builder builder = ProfileComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        builder.fragmentModule = new FragmentModule(this);
        TodoApi api = ((ProfileComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new DataPullPresenter(api);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // archiveActivity stays null unless the host is an ArchiveActivity; adapter creation,
        // dialogs and screen launches all use it.
        if (activity != null) {
            if (activity instanceof ArchiveActivity) {
                archiveActivity = (ArchiveActivity) activity;
            }
        }
    }
}
