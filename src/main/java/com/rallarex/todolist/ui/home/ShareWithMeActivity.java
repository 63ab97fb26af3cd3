/*
 * Builds and shows the tree of projects and lists shared with the current user, and keeps local
 * reminder notifications in step with the server's notice list. loadShareData starts two requests
 * through the presenter, and the activity takes the results as a SharedPullTaskView: showPullShare
 * turns project models into GroupItem rows, with buildGroupItems recursing into nested levels. It
 * then flattens open groups into groupItems, either restoring saved expansion states with
 * findExpandedSubItems or opening everything with expandAllSubItems. saveGroupData writes those
 * states to per-user MMKV under the key that showPullShare reads back. groupItems is shared state
 * that onRefresh clears before each reload, because showPullShare only appends to it.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.ui.listener.ShareWithMeFinisher;
import app.ui.listener.ShareWithMeStopRefreshTask;
import app.presenter.PersonalShareWithMeCallback;
import app.presenter.TodoNoticeListCallback;
import app.presenter.SharedProjectPresenter;
import app.ui.dialog.DeleteConfirmDialog;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.util.GroupItemListToken;
import app.util.StringListToken;
import app.view.SharedPullTaskView;
import app.ui.widget.AppHelper;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.model.ShareWithMeAndTaskModel;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.ui.home.adapter.WithPermissionShareWithMeAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as the SwipeRefreshLayout listener and as both adapter listeners, so refresh
 * gestures and list events all reach this one instance.
 */
public class ShareWithMeActivity extends RxBaseActivity<SharedProjectPresenter> implements
        SharedPullTaskView,
        WithPermissionShareWithMeAdapter.OnListClickListener,
        SwipeRefreshLayout.OnRefreshListener, WithPermissionShareWithMeAdapter.OnDataChangeListener {
    @BindView(R.id.title_me_share)
    public HomeTitleLayout titleMeShare;
    @BindView(R.id.refresh_layout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_me_share)
    public RecyclerView rvMeShare;

    @BindView(R.id.iv_default)
    public ImageView ivDefault;
    @BindView(R.id.tv_default)
    public TextView tvDefault;
    @BindView(R.id.empty_group)
    public Group emptyGroup;

    /**
     * Flat list of rows given to the adapter. Each open group is followed directly by its visible
     * descendants in depth-first order. It is created in initView2, cleared in onRefresh and
     * appended to by showPullShare.
     */
    public ArrayList<GroupItem> groupItems;
    /**
     * Starts at -1, which matches neither branch in showPullTaskEmpty, so nothing is removed until
     * it is set to 0 or 1.
     */
    public int selectedType = -1;
    public int selectedPosition;
    public DeleteConfirmDialog removeDialog;
    public DeleteConfirmDialog moveDialog;
    public DeleteConfirmDialog deleteConfirmDialog;
    public WithPermissionShareWithMeAdapter adapter;
    public DeleteConfirmDialog exitDialog;
    public DbDeleteTool deleteTool;
    public Gson gson;


    /**
     * Rebuilds adapter.backupItems from the top-level rows (empty belongProId) that are not fixed.
     * It passes each one that has children to adapter.collectGroups, then stores
     * adapter.groupsWithSubItems as JSON in the current user's MMKV. showPullShare reads the same
     * key and matches items by id to restore their itemState. It does nothing while the adapter is
     * null.
     */
    public void saveGroupData(boolean refresh) {
        if (adapter != null) {
            if (gson == null) {
                gson = new Gson();
            }
            // Both lists are reused across calls, so they are created if missing and emptied
            // before refilling; otherwise each save would append to the previous one.
            if (adapter.groupsWithSubItems == null) {
                adapter.groupsWithSubItems = new ArrayList<>();
            }
            if (adapter.groupsWithSubItems.size() > 0) {
                adapter.groupsWithSubItems.clear();
            }
            if (adapter.backupItems == null) {
                adapter.backupItems = new ArrayList<>();
            }
            if (adapter.backupItems.size() > 0) {
                adapter.backupItems.clear();
            }
            //只收集顶层且非固定的分组
            for (GroupItem item : adapter.items) {
                if (TextUtils.isEmpty(item.getBelongProId()) && !item.isFixed()) {
                    adapter.backupItems.add(item);
                }
            }
            for (GroupItem item : adapter.backupItems) {
                if (item.getSubItems() != null) {
                    adapter.collectGroups(item);
                }
            }
            String groupsJson = gson.toJson(adapter.groupsWithSubItems);
            // Uses the same per-user store and key as the read in showPullShare, so a save under
            // one user id is never seen by another.
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_share_with_me_group_data", groupsJson);
        }
    }

    /**
     * selectedType decides what goes at selectedPosition. With 0 a single row is removed; with 1
     * the adapter's group removal is used. Each case shows its own toast, and any other value
     * leaves the list unchanged.
     */
    @Override
    public void showPullTaskEmpty() {
        if (adapter != null) {
            if (selectedType == 0) {
                adapter.removeItemAt(selectedPosition);
                CommonUtils.showCenteredToast("该清单已退出共享");
            } else if (selectedType == 1) {
                adapter.removeGroupAt(selectedPosition);
                CommonUtils.showCenteredToast("该文件夹已退出共享");
            }
        }
    }

    @Override
    public void onFail() {
        // Stops the spinner so that a failed request does not leave the pull-to-refresh indicator
        // running.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (AppUtils.isNetworkAvailable(this)) {
            // Clearing is required because showPullShare appends to groupItems; without it a
            // refresh would show every row twice.
            if (groupItems.size() > 0) {
                groupItems.clear();
            }
            loadShareData();
        } else {
            // When offline, no request is made. A ShareWithMeStopRefreshTask is posted to run
            // after 3000 ms instead.
            refreshLayout.postDelayed(new ShareWithMeStopRefreshTask(this),
                    3000);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_with_me;
    }

    /**
     * Returns the descendants of parentitem that should be visible, using the cached items as a
     * record of which groups were open. It copies the cached itemState onto parentitem when their
     * ids match. State 1 with non-empty children contributes those children, and nested open
     * groups are spliced in after their parent. Example: A is open with children B and C, B is
     * open with child B1 and C is closed, so the result is [B, B1, C]. If no cached id matches,
     * parentitem keeps its state and the result is empty.
     */
    public final ArrayList<GroupItem> findExpandedSubItems(GroupItem parentitem, ArrayList<GroupItem> groupitems) {
        ArrayList<GroupItem> expandedGroups = new ArrayList<>();
        String id = parentitem.getId();
        for (int i = 0; i < groupitems.size(); i++) {
            GroupItem cacheItem = groupitems.get(i);
            if (TextUtils.equals(cacheItem.getId(), id)) {
                // The state is copied on every id match. The loop ends only once an open match
                // with children is found, so a closed match lets the search continue.
                parentitem.setItemState(cacheItem.getItemState());
                if (parentitem.getItemState() == 1) {//已展开
                    ArrayList<GroupItem> subItems = parentitem.getSubItems();
                    if (subItems != null && subItems.size() > 0) {
                        expandedGroups.addAll(subItems);
                        break;
                    }
                }
            }
        }
        if (expandedGroups.size() > 0) {
            // Walking from the end keeps index j valid for the rows still to visit, since children
            // are inserted after it.
            for (int j = expandedGroups.size() - 1; j >= 0; j--) {
                GroupItem expandedGroup = expandedGroups.get(j);
                if (expandedGroup.getSubItems() != null) {
                    ArrayList<GroupItem> subGroups = findExpandedSubItems(expandedGroup, groupitems);
                    if (subGroups.size() > 0) {
                        int i = j + 1;
                        expandedGroups.addAll(i, subGroups);
                    }
                }
            }
        }
        return expandedGroups;
    }

    /**
     * Marks groupItem and every descendant that has a child list as open (itemState 1). It returns
     * all of them flattened depth-first, so a group with children B and C, where B holds B1,
     * yields [B, B1, C]. Rows without a child list are returned but their state is not set.
     */
    public final ArrayList<GroupItem> expandAllSubItems(GroupItem groupItem) {
        ArrayList<GroupItem> list = new ArrayList<>();
        String content = groupItem.getContent();
        groupItem.setItemState(1);
        ArrayList<GroupItem> subItems = groupItem.getSubItems();
        if (subItems != null && subItems.size() > 0) {
            list.addAll(subItems);
        }
        if (list.size() > 0) {
            for (int i = list.size() - 1; i >= 0; i--) {
                GroupItem subItem = list.get(i);
                if (subItem.getSubItems() != null) {
                    ArrayList<GroupItem> subGroups = expandAllSubItems(subItem);
                    list.addAll(i + 1, subGroups);
                }
            }
        }
        return list;
    }

    @Override
    public void initView2() {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(true, 0.2f);
        statusBarHelper.titleBar(titleMeShare);
        statusBarHelper.init();
        List<ShareWithMeModel> moreMagModels = new ArrayList<>();
        // groupItems must exist before loadShareData runs, since showPullShare and onRefresh use
        // it without a null check.
        groupItems = new ArrayList<>();
        DBSelectTool dbManager = new DBSelectTool(this);
        deleteTool = new DbDeleteTool(this);
        rvMeShare.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.sel_90969f,
                R.color.sel_7ce57f);
        refreshLayout.setOnRefreshListener(this);
        titleMeShare.setOnHomeTitleClickListener(new ShareWithMeFinisher(this));
        //获取分享数据
        loadShareData();
    }

    /**
     * When online it starts both requests: the shared projects and the notice list. When offline
     * it hides the list and shows the default image and text.
     */
    public final void loadShareData() {
        if (AppUtils.isNetworkAvailable(this)) {
            // Relies on presenter being set by initPresenter, as presenter.api is read here.
            presenter.subscribe(presenter.api.getMyListAll(), new PersonalShareWithMeCallback(presenter));
            presenter.subscribe(presenter.api.getTodoNoticeList(), new TodoNoticeListCallback(presenter));
        } else {
            rvMeShare.setVisibility(View.GONE);
            tvDefault.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        // Builds the component from the application component held by AppComponentHolder and takes
        // its apiService to construct the presenter. Either requireNonNull throws
        // NullPointerException if the holder has no component or the service is null.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi todoApi = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(todoApi, "Cannot return null from a non-@Nullable component method");
        presenter = new SharedProjectPresenter(todoApi);
    }


    public final ArrayList<GroupItem> buildGroupItems(ShareWithMeModel shareLevel) {
        ArrayList<GroupItem> grouplists = new ArrayList<>();
        List<ShareWithMeModel> lists = shareLevel.getLists();
        if (lists != null) {
            for (ShareWithMeModel levelBean : lists) {
                int level = levelBean.getLevel();
                String type = levelBean.getType();
                GroupItem mGroupItem = null;
                if (TextUtils.equals(type, "1")) {
                    // Type "1" rows are built with 2 as the fourth constructor argument and carry
                    // project and list permissions, but no task count.
                    mGroupItem = new GroupItem(levelBean.getUuid(), levelBean.getName(), levelBean.getImage_url(), 2, null, false);
                    mGroupItem.setPermission(levelBean.getPermission());
                    mGroupItem.setModify_project(levelBean.getModify_project());
                    mGroupItem.setDel_project(levelBean.getDel_project());
                    mGroupItem.setAdd_list_per(levelBean.getAdd_list_per());
                    mGroupItem.setModify_list_per(levelBean.getModify_list_per());
                    mGroupItem.setDel_list_per(levelBean.getDel_list_per());
                } else if (TextUtils.equals(type, "2")) {
                    mGroupItem = new GroupItem(levelBean.getUuid(), levelBean.getName(), levelBean.getImage_url(), 0, null, false);
                    mGroupItem.setType(1);
                    // An empty num gives a count of 0. A non-numeric num makes parseInt throw
                    // NumberFormatException.
                    if (!TextUtils.isEmpty(levelBean.getNum())) {
                        int total = Integer.parseInt(levelBean.getNum());
                        mGroupItem.setTaskCount(total);
                    } else {
                        mGroupItem.setTaskCount(0);
                    }
                    mGroupItem.setPermission(levelBean.getPermission());
                    mGroupItem.setModify_list_per(levelBean.getModify_list_per());
                    mGroupItem.setDel_list_per(levelBean.getDel_list_per());

                    mGroupItem.setAdd_todo_per(levelBean.getAdd_todo_per());
                    mGroupItem.setModify_todo_per(levelBean.getModify_todo_per());
                    mGroupItem.setDel_todo_per(levelBean.getDel_todo_per());

                }
                if (mGroupItem == null) {
                    continue;
                }
                mGroupItem.setLevel(level);
                // type is "1" or "2" here, so listingType is 1 or 2. is_share on the next lines
                // must parse as an int.
                mGroupItem.setListingType(Integer.parseInt(type));
                mGroupItem.setBelongProId(levelBean.getP_uuid());
                mGroupItem.setBackground(levelBean.getBackground());
                mGroupItem.setIsShared(Integer.parseInt(levelBean.getIs_share()));

                List<ShareWithMeModel> curLevelList = levelBean.getLists();
                // For a type "1" entry with no lists, curLevelList is replaced by a new list and
                // the AppHelper calls are made with a "TIPS" model. This makes the check below
                // pass, so every type "1" row gets a child list.
                if (TextUtils.equals(type, "1") && curLevelList == null) {
                    curLevelList = new ArrayList<>();
                    ShareWithMeModel emptyTask = AppHelper.createShareModel("TIPS");
                    AppHelper.shareLevelAndAdd(shareLevel, 1, emptyTask, (ArrayList<ShareWithMeModel>) curLevelList, emptyTask);
                }
                // Only type "1" rows recurse, so type "2" rows keep null children. That null check
                // is what the expansion code later uses to tell groups from lists.
                if (curLevelList != null && mGroupItem.getListingType() == 1) {
                    mGroupItem.setSubItems(buildGroupItems(levelBean));
                }
                grouplists.add(mGroupItem);
            }
        }

        String shareName = shareLevel.getName();
        int shareLevel1 = shareLevel.getLevel();
        // Placeholder row with id "-1", one level below its parent. For a parent at level 2, the
        // placeholder gets level 3 and the parent's p_uuid as belongProId.
        if (grouplists.size() <= 0) {
            //没有子项时添加占位项
            GroupItem mGroupItem = new GroupItem("-1", getString(R.string.me_share_str_21), "", 0, null, false);
            mGroupItem.setBelongProId(shareLevel.getP_uuid());
            mGroupItem.setLevel(shareLevel.getLevel() + 1);
            grouplists.add(mGroupItem);
        }
        return grouplists;
    }


    @Override
    public void showPullShare(ShareWithMeAndTaskModel model) {
        // The spinner is stopped first so that it ends whatever the model holds. A null model
        // changes nothing else.
        refreshLayout.setRefreshing(false);
        if (model != null) {
            String todos = model.getTodos();
            String todos_total = model.getTodos_total();
            // Both counts must be numeric strings, or parseInt throws NumberFormatException.
            int totalCount = Integer.parseInt(todos_total);
            int todoCount = Integer.parseInt(todos);
            GroupItem myShareTaskItem = new GroupItem("-2", getString(R.string.me_share_str_29), "", 0, null, false);
            if (!(totalCount <= 0)) {
                myShareTaskItem.setLevel(1);
                myShareTaskItem.setTaskCount(todoCount);
            }
            this.groupItems.add(myShareTaskItem);
            List<ShareWithMeModel> lists = model.getProjects();
            // With no projects, the list is hidden and the default image and text are shown
            // instead. The "-2" row is still added to groupItems.
            if (lists != null && lists.size() > 0) {
                rvMeShare.setVisibility(View.VISIBLE);
                tvDefault.setVisibility(View.GONE);
                ivDefault.setVisibility(View.GONE);
                // Converts the top level with the same rules as buildGroupItems, but appends
                // straight to groupItems and adds no placeholder.
                for (ShareWithMeModel teamLevel : lists) {
                    int level = teamLevel.getLevel();
                    String type = teamLevel.getType();
                    GroupItem mGroupItem = null;
                    if (TextUtils.equals(type, "1")) {
                        mGroupItem = new GroupItem(teamLevel.getUuid(), teamLevel.getName(), teamLevel.getImage_url(), 2, null, false);
                        mGroupItem.setPermission(teamLevel.getPermission());
                        mGroupItem.setModify_project(teamLevel.getModify_project());
                        mGroupItem.setDel_project(teamLevel.getDel_project());
                        mGroupItem.setAdd_list_per(teamLevel.getAdd_list_per());
                        mGroupItem.setModify_list_per(teamLevel.getModify_list_per());
                        mGroupItem.setDel_list_per(teamLevel.getDel_list_per());

                    } else if (TextUtils.equals(type, "2")) {
                        mGroupItem = new GroupItem(teamLevel.getUuid(), teamLevel.getName(), teamLevel.getImage_url(), 0, null, false);
                        mGroupItem.setType(1);
                        if (!TextUtils.isEmpty(teamLevel.getNum())) {
                            int total = Integer.parseInt(teamLevel.getNum());
                            mGroupItem.setTaskCount(total);
                        } else {
                            mGroupItem.setTaskCount(0);
                        }
                        mGroupItem.setPermission(teamLevel.getPermission());
                        mGroupItem.setModify_list_per(teamLevel.getModify_list_per());
                        mGroupItem.setDel_list_per(teamLevel.getDel_list_per());

                        mGroupItem.setAdd_todo_per(teamLevel.getAdd_todo_per());
                        mGroupItem.setModify_todo_per(teamLevel.getModify_todo_per());
                        mGroupItem.setDel_todo_per(teamLevel.getDel_todo_per());

                    }

                    // Unknown types are skipped here, as they are in buildGroupItems.
                    if (mGroupItem == null) {
                        continue;
                    }
                    mGroupItem.setLevel(level);
                    mGroupItem.setListingType(Integer.parseInt(type));
                    mGroupItem.setBelongProId(teamLevel.getP_uuid());
                    mGroupItem.setBackground(teamLevel.getBackground());
                    mGroupItem.setIsShared(Integer.parseInt(teamLevel.getIs_share()));
                    List<ShareWithMeModel> curLevelList = teamLevel.getLists();
                    if (TextUtils.equals(type, "1") && curLevelList == null) {
                        curLevelList = new ArrayList<>();
                        ShareWithMeModel emptyTask = AppHelper.createShareModel("TIPS");
                        AppHelper.shareLevelAndAdd(teamLevel, 1, emptyTask, (ArrayList<ShareWithMeModel>) curLevelList, emptyTask);
                    }
                    if (curLevelList != null) {
                        if (mGroupItem.getListingType() == 1) {
                            mGroupItem.setSubItems(buildGroupItems(teamLevel));
                        }
                    }
                    this.groupItems.add(mGroupItem);
                }
                // On first use the key is absent and "" is returned. Gson gives null for empty
                // input, so the else branch opens every group.
                String cacheGroupData = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("save_share_with_me_group_data", "");
                ArrayList<GroupItem> list = new Gson().fromJson(cacheGroupData, new GroupItemListToken().getType());
                if (list != null && list.size() > 0) {
                    // Iterates from the end so that inserting children after index row does not
                    // move the rows still to be visited.
                    for (int row = this.groupItems.size() - 1; row >= 0; row--) {
                        GroupItem groupItem = this.groupItems.get(row);
                        if (groupItem.getSubItems() != null) {
                            ArrayList<GroupItem> subList = findExpandedSubItems(groupItem, list);
                            if (subList.size() > 0) {
                                int insertAt = row + 1;
                                this.groupItems.addAll(insertAt, subList);
                            }
                        }
                    }
                } else {
                    // Without saved states every group is opened. Iterating from the end keeps
                    // earlier indexes valid while children are inserted.
                    for (int row = this.groupItems.size() - 1; row >= 0; row--) {
                        GroupItem groupItem = this.groupItems.get(row);
                        if (groupItem.getSubItems() != null) {
                            ArrayList<GroupItem> subList = expandAllSubItems(groupItem);
                            int insertAt = row + 1;
                            this.groupItems.addAll(insertAt, subList);
                        }
                    }
                }
                // The adapter is created once with groupItems. Later loads clear and refill that
                // same list in place and only notify.
                if (adapter == null) {
                    adapter = new WithPermissionShareWithMeAdapter(this, this.groupItems);
                    rvMeShare.setAdapter(adapter);
                    adapter.setOnDataChangeListener(this);
                    adapter.setOnListClickListener(this);
                } else {
                    adapter.notifyDataSetChanged();
                }
                if (this.groupItems == null || this.groupItems.size() == 0) {
                    emptyGroup.setVisibility(View.VISIBLE);
                    rvMeShare.setVisibility(View.GONE);
                } else {
                    emptyGroup.setVisibility(View.GONE);
                    rvMeShare.setVisibility(View.VISIBLE);
                }

            } else {
                rvMeShare.setVisibility(View.GONE);
                tvDefault.setVisibility(View.VISIBLE);
                ivDefault.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Cancels the notifications for every id recorded by the previous call, then schedules one for
     * each task in noticeLists. It records the new ids under the same key, so each call replaces
     * the previous set. With null noticeLists, all old notifications are cancelled and an empty
     * list is stored.
     */
    @Override
    public void showPullTasks(List<PullTaskModel> noticeLists) {
        if (AppPrefs.gson == null) {
            AppPrefs.gson = new Gson();
        }
        String json = MMKV.mmkvWithID("1todos")
                .getString("SharedNoticeTaskHistory", "");
        // An empty or missing entry parses to null, in which case there is nothing to cancel.
        List<String> noticeTaskLocalId = AppPrefs.gson.fromJson(json, new StringListToken().getType());
        if (noticeTaskLocalId != null) {
            for (int j = 0; j < noticeTaskLocalId.size(); j++) {
                app.presenter.AppUtils.cancelNotification(noticeTaskLocalId.get(j));
            }
        }
        List<String> noticeTaskLocalIdNew = new ArrayList<>();
        if (noticeLists != null) {
            for (int k = 0; k < noticeLists.size(); k++) {
                PullTaskModel task = noticeLists.get(k);
                app.presenter.AppUtils.scheduleNetworkNotice(task.getId(),
                        task.getUuid(),
                        task.getTitle(),
                        task.getRemark(),
                        task.getNotice_time());
                // Only the scheduled ids are kept, so the next call cancels exactly these.
                noticeTaskLocalIdNew.add(task.getId());
            }
        }
        if (AppPrefs.gson == null) {
            AppPrefs.gson = new Gson();
        }
        String updatedJson = AppPrefs.gson.toJson(noticeTaskLocalIdNew);
        MMKV.mmkvWithID("1todos")
                .encode("SharedNoticeTaskHistory", updatedJson);
    }
}
