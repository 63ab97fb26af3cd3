/*
 * Shows the company archive as an expandable tree in a read-only HomeDragAdapter. loadData asks
 * the presenter for the archive list. showShareTask turns the returned projects (type "1") and
 * groups (type "2") into GroupItems, nests sub items through buildGroupItems, and flattens the
 * tree into expandedItems, expanding each parent as saved per user in MMKV or, with nothing saved,
 * fully. Delete confirmations record the row position and call the presenter, and showShareMessage
 * later removes that row. initView and lazyLoad must both have run before data arrives, because
 * their views and lists are used without null checks.
 */
package com.rallarex.todolist.ui.company.fragment;

import app.company.detail.archive.ArchiveRefreshRunnable;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.ProfileComponentImpl;
import app.di.fragment.FragmentModule;
import app.network.TodoApi;
import app.presenter.ProjectActionCallback;
import app.presenter.ProjectPresenter;
import app.presenter.ShareWithMeCallback;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.GroupItemListToken;
import app.view.ShareWithMeView;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseFragment;
import com.rallarex.todolist.R;
import com.rallarex.todolist.model.ShareWithMeAndTaskModel;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.ArchiveActivity;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the view for the presenter's archive results and as the click, refresh and data-change
 * listener of its own adapter.
 */
public class CompanyArchiveFragment extends RxBaseFragment<ProjectPresenter> implements
        ShareWithMeView,
        HomeDragAdapter.ListClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        HomeDragAdapter.DataChangeListener
{

    public RecyclerView recyclerView;
    public HomeDragAdapter adapter;
    public ArrayList<GroupItem> rawItems;
    /**
     * The flat list handed to the adapter: top-level items, each expanded parent followed by its
     * visible descendants in depth-first order.
     */
    public ArrayList<GroupItem> expandedItems;
    public Group emptyGroup;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DeleteConfirmDialog listDeleteDialog;
    public DeleteConfirmDialog projectDeleteDialog;
    public ArchiveActivity activity;
    /**
     * Row positions captured when a delete is confirmed and read back in showShareMessage once the
     * presenter reports which kind of delete finished.
     */
    public int projectPosition;
    public int listPosition;
    public Gson gson;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_archive;
    }

    @Override
    public void initPresenter() {
        ProfileComponentImpl.Builder builder = ProfileComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.component = appComponent;
        builder.fragmentModule = new FragmentModule(this);
        TodoApi api = ((ProfileComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new ProjectPresenter(api);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity hostActivity = getActivity();
        // activity stays null unless the host is an ArchiveActivity, and the dialogs and
        // onItemStarred pass it on as it is.
        if (hostActivity!=null && hostActivity instanceof ArchiveActivity) {
            activity = (ArchiveActivity) hostActivity;
        }
    }

    @Override
    public void lazyLoad() {
        // The lists are created before loadData so that showShareTask, which calls size() on them
        // unguarded, finds them non-null.
        rawItems = new ArrayList<>();
        expandedItems = new ArrayList<>();
        loadData();
    }

    /**
     * @method  initView
     * @description 初始化
     * @param view
     * @return void
     */
    @Override
    public void initView(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyGroup = view.findViewById(R.id.group_empty);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.color_448aff, R.color.color_4d89ed, R.color.color_244995);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(getContext())) {
            loadData();
        } else {
            // Offline, no request is sent; instead a runnable holding this fragment is posted on
            // the refresh layout to run 3000 ms later.
            swipeRefreshLayout.postDelayed(new ArchiveRefreshRunnable(this), 3000L);
        }
    }

    @Override
    public void onItemChecked(GroupItem item, int position) {
        // The dialog is created once and reused; its listener is replaced on every call so that
        // onConfirm uses this item and position, not an earlier one.
        if (listDeleteDialog == null) {
            listDeleteDialog = new DeleteConfirmDialog(activity);
        }
        listDeleteDialog.itemName = getString(R.string.dialog_confirm_delete_group);
        listDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (AppUtils.isClickAllowed()) {
                    // The position is saved only when the confirm passes isClickAllowed; the "2"
                    // sent here is the value showShareMessage treats as a group delete, removing
                    // the row at listPosition.
                    listPosition = position;
                    presenter.deleteProject(item.getId(),"2");
                }
            }
            @Override
            public void onCancel() {

            }
        });
        listDeleteDialog.show();
    }

    @Override
    public void onItemOpened(GroupItem item, int position) {
        if (projectDeleteDialog == null) {
            projectDeleteDialog = new DeleteConfirmDialog(activity);
        }
        projectDeleteDialog.itemName = getString(R.string.dialog_confirm_delete_project);
        projectDeleteDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                if (AppUtils.isClickAllowed()) {
                    // "1" marks a project delete, which showShareMessage answers with
                    // removeSubItemsAt(projectPosition).
                    projectPosition = position;
                    presenter.deleteProject(item.getId(),"1");
                }
            }
            @Override
            public void onCancel() {

            }
        });
        projectDeleteDialog.show();
    }

    @Override
    public void onItemClicked(GroupItem item, int position) {

    }

    @Override
    public void onItemLongPressed(GroupItem item, int position) {

    }

    @Override
    public void onItemExpanded(GroupItem item, int position) {

    }

    @Override
    public void onItemMoved(GroupItem item, int position) {

    }

    @Override
    public void onItemSwiped(GroupItem item, int position) {

    }

    @Override
    public void onItemDeleted(GroupItem item, int position) {

    }

    @Override
    public void onItemShared(GroupItem item, int position) {
        OrderByParams params = new OrderByParams();
        params.uuid = item.getId();
        // Shared and edited both copy the item through copyCompanyProject; only the callback code
        // differs (1 here, 2 in onItemEdited).
        presenter.subscribe(presenter.api.copyCompanyProject(params), new ProjectActionCallback(presenter, 1));
    }

    @Override
    public void onItemEdited(GroupItem item, int position) {
        OrderByParams params = new OrderByParams();
        params.uuid = item.getId();
        presenter.subscribe(presenter.api.copyCompanyProject(params), new ProjectActionCallback(presenter, 2));
    }

    @Override
    public void onItemStarred(GroupItem item, int position) {
        // Opens the task screen for this item, flagged as company data, with request code 1.
        // Offline it only shows a network error toast, and before the adapter exists it does
        // nothing.
        if (AppUtils.isNetworkAvailable(activity)) {
            if (adapter != null) {
                Intent taskIntent = new Intent(activity, WithPermissionBFSActivity.class);
                taskIntent.putExtra("param_listing_data", item);
                taskIntent.putExtra("param_iscompany", true);
                startActivityForResult(taskIntent, 1);
            }
        } else {
            CommonUtils.showCenteredToast(getString(R.string.network_connect_error_check_network));
        }
    }

    @Override
    public void onDataChanged() {

    }

    // persist the adapter's expand state for the current user
    @Override
    public void onEditModeChanged(boolean changed) {
        if (adapter != null) {
            if (gson == null) {
                gson = new Gson();
            }
            // The whole flat adapter list is saved, expanded children included, so
            // restoreExpandedItems can look up each parent's itemState by id; the key lives in an
            // MMKV instance named by the user id.
            String json = gson.toJson(adapter.items);
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_company_archive_group_data", json);
        }
    }

    /**
     * @method  showShareTask
     * @description 展示当前的归档数据
     * @param taskModel
     * @return void
     */
    @Override
    public void showShareTask(ShareWithMeAndTaskModel taskModel) {
        // The old items are cleared first; a null taskModel then leaves the views as they were,
        // with the list empty.
        swipeRefreshLayout.setRefreshing(false);
        if (rawItems.size() > 0) {
            rawItems.clear();
        }
        if (expandedItems.size() > 0) {
            expandedItems.clear();
        }
        // Notified right after the clear so the view shows the emptied data before the rebuild
        // below.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        //数据结构转换
        if (taskModel != null) {
            List<ShareWithMeModel> pros = taskModel.getProjects();
            // A null or empty project list switches to the empty state in the final else.
            if (pros != null && pros.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyGroup.setVisibility(View.GONE);
                int level;
                for (ShareWithMeModel shareWithMeModel: pros) {
                    String type = shareWithMeModel.getType();
                    List<ShareWithMeModel> models;
                    level = shareWithMeModel.getLevel();
                    GroupItem item = null;
                    // Projects are built with the value 2 and groups with 0 plus setType(1). Any
                    // other type leaves item null and is skipped below, so the later
                    // Integer.parseInt(type) only ever sees "1" or "2".
                    if (TextUtils.equals(type,"1")) {
                        //项目
                        item = new GroupItem(shareWithMeModel.getUuid(),shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 2, null, false);
                        item.setPermission(shareWithMeModel.getPermission());
                        item.setModify_project(shareWithMeModel.getModify_project());
                        item.setDel_project(shareWithMeModel.getDel_project());
                        item.setAdd_list_per(shareWithMeModel.getAdd_list_per());
                        item.setModify_list_per(shareWithMeModel.getModify_list_per());
                        item.setDel_list_per(shareWithMeModel.getDel_list_per());
                    } else if (TextUtils.equals(type,"2")){
                        //分组
                        item = new GroupItem(shareWithMeModel.getUuid(),shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 0, null, false);
                        item.setType(1);
                        String taskCount = shareWithMeModel.getNum();
                        // TextUtils.isEmpty treats null as empty, so a missing count becomes 0; a
                        // non-numeric count throws NumberFormatException.
                        if (!TextUtils.isEmpty(taskCount)) {
                            item.setTaskCount(Integer.parseInt(taskCount));
                        } else {
                            item.setTaskCount(0);
                        }
                        item.setPermission(shareWithMeModel.getPermission());
                        item.setModify_list_per(shareWithMeModel.getModify_list_per());
                        item.setDel_list_per(shareWithMeModel.getDel_list_per());
                        item.setAdd_todo_per(shareWithMeModel.getAdd_todo_per());
                        item.setModify_todo_per(shareWithMeModel.getModify_todo_per());
                        item.setDel_todo_per(shareWithMeModel.getDel_todo_per());
                    }
                    if (item == null) {
                        continue;
                    }

                    item.setCompany(true);
                    item.setLevel(level);
                    // Only "1" or "2" reach here, so the listing type is 1 for projects and 2 for
                    // groups.
                    item.setListingType(Integer.parseInt(type));
                    item.setBelongProId(shareWithMeModel.getP_uuid());
                    item.setBackground(shareWithMeModel.getBackground());
                    // is_share is parsed unguarded, so a null or non-numeric value throws
                    // NumberFormatException.
                    item.setIsShared(Integer.parseInt(shareWithMeModel.getIs_share()));
                    models = shareWithMeModel.getLists();
                    // a project without lists gets a TIPS placeholder list
                    if (TextUtils.equals(type,"1") && models == null) {
                        models = new ArrayList<>();
                        ShareWithMeModel model = AppHelper.createShareModel("TIPS");
                        // The placeholder only makes models non-null; models itself is not read
                        // again after the check below.
                        AppHelper.shareLevelAndAdd(shareWithMeModel, 1, model, models,model);
                    }
                    // Because models is non-null for every project after the placeholder step,
                    // each project gets sub items. buildGroupItems reads the model's own lists and
                    // adds an empty-group tip when none result. Groups never get sub items.
                    if (models != null && item.getListingType() == 1) {
                        item.setSubItems(buildGroupItems(shareWithMeModel));
                    }
                    // At this point expandedItems holds only top-level items; children are
                    // inserted below.
                    expandedItems.add(item);
                }
                //以上的代码是构建原始数据，之后整理出展开状态的数据
                String json = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_company_archive_group_data", "");
                // Gson returns null for the empty default, so a first run with nothing saved takes
                // the full-expansion branch.
                ArrayList<GroupItem> saveItems = new Gson().fromJson(json, new GroupItemListToken().getType());
                if (saveItems != null && saveItems.size() > 0) {
                    int count = expandedItems.size();
                    // Walking backwards keeps inserts after index i from shifting the items still
                    // to visit. For example, with [A, B] where A expands to [a1, a2], B is handled
                    // first, and the list then becomes [A, a1, a2, B].
                    for (int i = count - 1; i >= 0; i--) {
                        GroupItem item = expandedItems.get(i);
                        if (item.getSubItems() != null) {
                            ArrayList<GroupItem> list = restoreExpandedItems(item, saveItems);
                            if (list.size() > 0) {
                                expandedItems.addAll(i + 1, list);
                            }
                        }
                    }
                } else {
                    int count = expandedItems.size();
                    for (int i = count - 1; i >= 0; i--) {
                        GroupItem item = expandedItems.get(i);
                        if (item.getSubItems() != null) {
                            // With no saved state every parent is expanded, and
                            // collectExpandedChildren marks each of them with itemState 1.
                            expandedItems.addAll(i + 1, collectExpandedChildren(item));
                        }
                    }
                }
                // The adapter is created once and given its listeners here; later loads rebuild
                // the same expandedItems list and only notify.
                if (adapter == null) {
                    adapter = new HomeDragAdapter(getContext(), expandedItems);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnListClickListener(this);
                    adapter.setOnDataChangeListener(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
                adapter.isReadOnly = true;
                adapter.isEditMode = true;
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyGroup.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Recursively turns a model's lists into GroupItems, naming the parent on each child. An entry
     * of a type other than "1" or "2" is skipped.
     */
    public final ArrayList<GroupItem> buildGroupItems(ShareWithMeModel shareWithMeModel) {
        ArrayList<GroupItem> groupItems = new ArrayList<>();
        List<ShareWithMeModel> models = shareWithMeModel.getLists();
        GroupItem item;
        String type;
        int level;
        if (models != null) {
            for (ShareWithMeModel model: models) {
                item = null;
                level = model.getLevel();
                type = model.getType();
                if (TextUtils.equals(type,"1")) {
                    //项目
                    item = new GroupItem(model.getUuid(), model.getName(), model.getImage_url(), 2, null, false);
                    item.setPermission(model.getPermission());
                    item.setModify_project(model.getModify_project());
                    item.setDel_project(model.getDel_project());
                    item.setAdd_list_per(model.getAdd_list_per());
                    item.setModify_list_per(model.getModify_list_per());
                    item.setDel_list_per(model.getDel_list_per());
                } else if (TextUtils.equals(type, "2")) {
                    //分组
                    item = new GroupItem(model.getUuid(),model.getName(), model.getImage_url(), 0, null, false);
                    item.setType(1);
                    String taskCount = model.getNum();
                    if (!TextUtils.isEmpty(taskCount)) {
                        item.setTaskCount(Integer.parseInt(taskCount));
                    } else {
                        item.setTaskCount(0);
                    }
                    item.setPermission(model.getPermission());
                    item.setModify_list_per(model.getModify_list_per());
                    item.setDel_list_per(model.getDel_list_per());
                    item.setAdd_todo_per(model.getAdd_todo_per());
                    item.setModify_todo_per(model.getModify_todo_per());
                    item.setDel_todo_per(model.getDel_todo_per());
                }
                if (item == null) {
                    continue;
                }
                item.setCompany(true);
                item.setLevel(level);
                item.setListingType(Integer.parseInt(type));
                item.setBelongProId(model.getP_uuid());
                // Each child records the name of the model whose lists it came from.
                item.setParentItemName(shareWithMeModel.getName());
                item.setBackground(model.getBackground());
                item.setIsShared(Integer.parseInt(model.getIs_share()));
                List<ShareWithMeModel> list = model.getLists();
                // a project without lists gets a TIPS placeholder list
                if (TextUtils.equals(type,"1") && model.getLists()==null) {
                    list = new ArrayList<>();
                    ShareWithMeModel tip = AppHelper.createShareModel("TIPS");
                    AppHelper.shareLevelAndAdd(shareWithMeModel, 1, tip,list,tip);
                }
                // Only projects recurse, and each level repeats the project and group conversion
                // of showShareTask.
                if (list != null && item.getListingType() == 1) {
                    item.setSubItems(buildGroupItems(model));
                }
                groupItems.add(item);
            }
        }
        String name = shareWithMeModel.getName();
        int parentLevel = shareWithMeModel.getLevel();
        // When no child survives, including when lists is null, a single tip item with id "-1" is
        // added one level deeper than the parent: a parent at level 1 gives a tip at level 2.
        if (groupItems.size() <= 0) {
            GroupItem tip = new GroupItem("-1", getString(R.string.group_empty_short), "", 0, null, false);
            tip.setBelongProId(shareWithMeModel.getP_uuid());
            tip.setLevel(parentLevel+1);
            groupItems.add(tip);
        }
        return groupItems;
    }

    /**
     * @method  collectExpandedChildren
     * @description 收集子类的展开数据
     * @param parentItem
     * @return java.util.ArrayList<com.rallarex.todolist.ui.home.model.GroupItem>
     */
    public final ArrayList<GroupItem> collectExpandedChildren(GroupItem parentItem) {
        ArrayList<GroupItem> result = new ArrayList<>();
        String parentName = parentItem.getContent();
        // The parent is marked expanded (state 1) before its children are gathered.
        parentItem.setItemState(1);
        ArrayList<GroupItem> subItems = parentItem.getSubItems();
        if (subItems != null && subItems.size() > 0) {
            result.addAll(subItems);
        }
        if (result.size() > 0) {
            int subCount = result.size();
            // Descendants are spliced in right after their own parent, back to front for the same
            // reason as in showShareTask. So P with children [g1, p2], where p2 has [g3], yields
            // [g1, p2, g3]. Every parent met along the way is marked expanded.
            for (int i = subCount - 1; i >= 0; i--) {
                GroupItem subItem = result.get(i);
                if (subItem.getSubItems() != null) {
                    ArrayList<GroupItem> extraSubItems = collectExpandedChildren(subItem);
                    result.addAll(i+1, extraSubItems);
                }
            }
        }
        return result;
    }

    /**
     * @method  restoreExpandedItems
     * @description 按保存的展开状态收集子项
     * @param parentItem
     * @param saveItems
     * @return java.util.ArrayList<com.rallarex.todolist.ui.home.model.GroupItem>
     */
    public final ArrayList<GroupItem> restoreExpandedItems(GroupItem parentItem, ArrayList<GroupItem> saveItems) {
        ArrayList<GroupItem> result = new ArrayList<>();
        String currItemId = parentItem.getId();
        for (int i=0; i<saveItems.size(); i++) {
            GroupItem savedItem = saveItems.get(i);
            // Only saved entries with the same id apply, and each match overwrites the parent's
            // state. The scan stops at the first expanded match that has children; otherwise it
            // runs on, so with duplicate ids the last match sets the state. With no match the
            // state is left as it is and nothing is returned.
            if (!TextUtils.equals(savedItem.getId(), currItemId)) continue;
            parentItem.setItemState(savedItem.getItemState());
            if (parentItem.getItemState() == 1) {
                ArrayList<GroupItem> subItems = parentItem.getSubItems();
                if (subItems == null || subItems.size() <= 0) {
                    continue;
                }
                result.addAll(subItems);
                break;
            }
        }

        if (result.size() > 0) {
            int subCount = result.size();
            // Only children already included are recursed into, so descendants under a collapsed
            // parent are never visited and keep their prior state.
            for (int i = subCount - 1; i >= 0; i--) {
                GroupItem subItem = result.get(i);
                if (subItem.getSubItems() != null) {
                    ArrayList<GroupItem> extraSubItems = restoreExpandedItems(subItem, saveItems);
                    if (extraSubItems.size() > 0) {
                        result.addAll(i+1, extraSubItems);
                    }
                }
            }
        }
        return result;
    }

    /**
     * @method  loadData
     * @description 发送网络请求，获取归档数据
     * @return void
     */
    public final void loadData() {
        // Offline no request is sent; the list is hidden and the empty state shown, and the
        // refresh indicator is not reset here.
        if (AppUtils.isNetworkAvailable(getContext())) {
            presenter.subscribe(presenter.api.getCompanyArchiveList(), new ShareWithMeCallback(presenter));
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyGroup.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @method  showShareMessage
     * @description from 1 删除项目 2 删除分组
     * @param from
     * @return void
     */
    @Override
    public void showShareMessage(String from) {
        if (TextUtils.equals("1",from)) {
            if (adapter != null) {
                // Positions were saved when the delete was confirmed; a project is removed through
                // removeSubItemsAt and a group through removeItemAt.
                adapter.removeSubItemsAt(projectPosition);
            }
        }else if (TextUtils.equals("2",from)) {
            if (adapter != null) {
                adapter.removeItemAt(listPosition);
            }
        }
        // Once the adapter holds no rows, the empty state replaces the list.
        if (adapter != null && adapter.items.size() <= 0) {
            emptyGroup.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showShareCount(int count) {
        // The count is not used; the same success toast appears whatever value arrives.
        CommonUtils.showCenteredToast("复制成功");
    }
}
