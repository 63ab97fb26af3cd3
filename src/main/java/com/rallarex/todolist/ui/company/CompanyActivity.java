/*
 * Shows the company workspace: a pull-to-refresh list of company projects and their lists, with
 * buttons to create projects, lists and tasks. loadCompanies asks the presenter for the company
 * tree, and showShareWithMe receives the result. It turns each node into a GroupItem, flattens
 * nested items into one list by saved or default expansion, and hands that list to a
 * HomeDragAdapter. Adapter callbacks open edit screens, confirm deletes or archives, or start copy
 * requests. Removal results come back through showShareStatus and showShareError, which use
 * positions stored in fields before each request. Every activity result and every pull to refresh
 * goes through refreshData, which reloads only while the network is available.
 */
package com.rallarex.todolist.ui.company;

import app.company.detail.RefreshStopTask;
import app.company.detail.VoiceInputNoopListener;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.network.TodoApi;
import app.presenter.PositionCallback;
import app.presenter.CompanyShareWithMeCallback;
import app.presenter.PositionListCallback;
import app.presenter.UploadProjectPresenter;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.view.ShareWithMeStatusView;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.SharedRxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.company.activity.CompanyFilterActivity;
import com.rallarex.todolist.company.activity.CompanyLabelActivity;
import com.rallarex.todolist.company.activity.CompanyMarkTaskListActivity;
import com.rallarex.todolist.model.ShareWithMeAndTaskModel;
import com.rallarex.todolist.model.ShareWithMeModel;
import com.rallarex.todolist.params.OrderByParams;
import com.rallarex.todolist.ui.home.ShareTaskWithMeActivity;
import com.rallarex.todolist.ui.home.WithPermissionBFSActivity;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.VoiceInputView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanyActivity extends SharedRxBaseActivity<UploadProjectPresenter> implements ShareWithMeStatusView,
        SwipeRefreshLayout.OnRefreshListener, HomeDragAdapter.DataChangeListener, HomeDragAdapter.ListClickListener {

    public static final int DEFAULT_POSITION = 0;

    @BindView(R.id.iv_marin)
    public ImageView ivMarin;
    @BindView(R.id.iv_new_pro)
    public ImageView ivNewPro;
    @BindView(R.id.iv_new_task)
    public ImageView ivNewTask;
    @BindView(R.id.iv_new_listing)
    public ImageView ivNewListing;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_at_mine)
    public TextView tvAtMine;
    @BindView(R.id.group_no_data)
    public Group groupNoData;
    @BindView(R.id.voiceInputView)
    public VoiceInputView voiceInputView;

    /**
     * The flat list the adapter is built from: the at-mine row first, then each top-level item
     * followed by its shown descendants in depth-first order. It is created in initView2 and
     * cleared and refilled on each successful load.
     */
    public ArrayList<GroupItem> groupItems;
    public HomeDragAdapter adapter;
    /**
     * Created on first use by showShareWithMe or onEditModeChanged and reused afterwards.
     */
    public Gson gson;
    public DeleteConfirmDialog deleteListDialog;
    public DeleteConfirmDialog deleteProjectDialog;
    /**
     * Adapter positions stored when a delete is confirmed, before the request is sent.
     * showShareError reads them back to remove the matching row, so a second confirm before the
     * first result overwrites the earlier position.
     */
    public int deleteProjectPosition;
    public int deleteListPosition;

    /**
     * Positions stored when an archive is confirmed. showShareStatus reads archivePosition for
     * code 1 and archiveSubPosition for code 2.
     */
    public int archivePosition;
    public int archiveSubPosition;
    public BottomConfirmDialog archiveDialog;
    /**
     * Kept so onDestroy can remove the same observer that initView2 added.
     */
    public Lifecycle lifecycle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company;
    }


    @Override
    public void initView2() {

        refreshLayout.setColorSchemeResources(R.color.color_5539EF, R.color.color_27C783, R.color.color_F7931E);
        //设置线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The title comes from the company name held in AppPrefs, not from the loaded data.
        setTitleText(AppPrefs.getCompanyName());

        // Registering voiceInputView as a lifecycle observer ties it to this activity's lifecycle
        // until onDestroy removes it.
        lifecycle = getLifecycle();
        lifecycle.addObserver(voiceInputView);

        // Must exist before loadCompanies runs, because showShareWithMe reads and clears this
        // list.
        groupItems = new ArrayList<>();

        refreshLayout.setOnRefreshListener(this);

        voiceInputView.setOnCreateEventCallback(VoiceInputNoopListener.INSTANCE);

        AppPrefs.getIsManager();
        AppPrefs.getCompanyId();

        hideLoading();
        // The first load starts here, so the spinner is shown at once when the screen opens.
        loadCompanies();
    }

    @Override
    public void initPresenter() {
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        TodoApi api = ((AppComponentImpl) builder.build()).component.apiService();
        Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
        presenter = new UploadProjectPresenter(api);
    }

    /**
     * Screens started with startActivityForResult use request codes 9, 3 and 1. onActivityResult
     * reloads for any code and any result, so each of these screens triggers a refresh when it
     * returns.
     */
    @OnClick({R.id.tv_at_mine, R.id.menu_filter, R.id.menu_label, R.id.menu_task, R.id.iv_new_pro, R.id.iv_new_task, R.id.iv_new_listing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_at_mine:
                Intent intent = new Intent(this, ShareTaskWithMeActivity.class);
                intent.putExtra("is_at_mine", true);
                intent.putExtra("at_mine_type", "unread");
                startActivityForResult(intent, 9);
                break;
            case R.id.menu_task:
                startActivity(new Intent(this, CompanyMarkTaskListActivity.class));
                break;
            case R.id.menu_filter:
                startActivity(new Intent(this, CompanyFilterActivity.class));
                break;
            case R.id.menu_label:
                startActivity(new Intent(this, CompanyLabelActivity.class));
                break;
            case R.id.iv_new_pro:
                Intent newProIntent = new Intent(this, NewProActivity.class);
                newProIntent.putExtra("param_iscompany", true);
                startActivityForResult(newProIntent, 3);
                break;
            case R.id.iv_new_listing:
                NewListActivity.launch(this, null, 1, true, 2);
                break;
            case R.id.iv_new_task:
                // The block runs only when AppUtils.isClickAllowed returns true. Otherwise the tap
                // does nothing.
                if (AppUtils.isClickAllowed()) {
                    // The new task goes to the first addable item the adapter finds. If no adapter
                    // exists yet or none is found, an inbox GroupItem is built from the stored
                    // inbox listing id.
                    GroupItem groupItem = adapter != null ? adapter.findFirstAddableItem() : null;
                    if (groupItem == null)
                        groupItem = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.new_listing_inbox), "", 2, null, true);
                    Intent intentnew = new Intent(this, NewTaskDialogActivity.class);
                    intentnew.putExtra("param_listing_data", groupItem);
                    intentnew.putExtra("param_iscompany", true);
                    startActivityForResult(intentnew, 1);
                }
                break;
        }
    }

    /**
     * Shared entry point for pull to refresh, onRefreshList, showShareCount and every activity
     * result.
     */
    public final void refreshData() {
        if (!AppUtils.isNetworkAvailable(this)) {

            // When offline, no request is made. A RefreshStopTask is posted on the refresh layout
            // to run after 3000 ms.
            refreshLayout.postDelayed(new RefreshStopTask(this), 3000L);

        } else {
            loadCompanies();
        }
    }

    @Override
    public void onRefreshList() {
        refreshData();
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    // 从服务器获取公司信息
    public final void loadCompanies() {
        // The spinner is turned on before the network check. showShareWithMe turns it off for a
        // loaded result, while the offline branch turns it off and swaps in the no-data view.
        refreshLayout.setRefreshing(true);
        // Offline, the spinner stops and the no-data group replaces the list, even if older rows
        // are still loaded.
        if (AppUtils.isNetworkAvailable(this)) {
            UploadProjectPresenter presenter = this.presenter;
            // The result comes back through CompanyShareWithMeCallback, which is built on the same
            // presenter.
            presenter.subscribe(presenter.api.getMyCompanyListAll(), new CompanyShareWithMeCallback(presenter));
        } else {
            refreshLayout.setRefreshing(false);
            recyclerView.setVisibility(View.GONE);
            groupNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the whole flat row list from one server response. The steps are: button visibility,
     * the at-mine row, one GroupItem per top-level node with its subtree, expansion restore,
     * adapter update, and then saving the default listing.
     */
    @Override
    public void showShareWithMe(ShareWithMeAndTaskModel shareWithMeAndTaskModel) {
        refreshLayout.setRefreshing(false);

        // All three create buttons are hidden first, so a flag that is no longer 1 on a reload
        // hides a button that was visible before.
        ivNewPro.setVisibility(View.GONE);
        ivNewTask.setVisibility(View.GONE);
        ivNewListing.setVisibility(View.GONE);

        if (shareWithMeAndTaskModel.getProject_btn() == 1)
            ivNewPro.setVisibility(View.VISIBLE);
        if (shareWithMeAndTaskModel.getTodo_btn() == 1)
            ivNewTask.setVisibility(View.VISIBLE);
        if (shareWithMeAndTaskModel.getList_btn() == 1)
            ivNewListing.setVisibility(View.VISIBLE);

        // ivMarin is hidden when no create button is visible. Nothing in this class shows it
        // again, so it stays hidden on later loads.
        if (ivNewPro.getVisibility() == View.GONE &&
                ivNewTask.getVisibility() == View.GONE &&
                ivNewListing.getVisibility() == View.GONE) {
            ivMarin.setVisibility(View.GONE);
        }

        // Cleared in place instead of replaced, so the list the adapter was built with gets the
        // new rows.
        if (groupItems.size() > 0) {
            groupItems.clear();
        }

        String todos = shareWithMeAndTaskModel.getTodos();
        String todos_unread = shareWithMeAndTaskModel.getTodos_unread();
        int atMineNumInt = Integer.parseInt(todos);


        // Any value other than "0", including null, shows the banner. For example, "3" makes it
        // visible with the at_mine_news text formatted with "3".
        if (!TextUtils.equals(todos_unread, "0")) {
            if (tvAtMine.getVisibility() == View.GONE) {
                tvAtMine.setVisibility(View.VISIBLE);
            }
            tvAtMine.setText(getString(R.string.at_mine_news, todos_unread));
        } else {
            tvAtMine.setVisibility(View.GONE);
        }

        // The at-mine row has id "-2" and is the first row. onItemStarred relies on that id at
        // position 0 to open the at-mine list.
        GroupItem groupItem = new GroupItem("-2", "@我的事件", "", 0, null, false);

        groupItem.setTint(false);
        groupItem.setLevel(1);
        // The count is set only when it is above zero. For 0, the GroupItem keeps whatever count
        // its constructor gave it.
        if (atMineNumInt > 0)
            groupItem.setTaskCount(atMineNumInt);
        groupItems.add(groupItem);

        initData();

        List<ShareWithMeModel> lists = shareWithMeAndTaskModel.getProjects();
        // The at-mine row just added already makes groupItems non-empty, so an empty project list
        // still shows the recycler view unless initData changed the list.
        if (lists != null && lists.size() > 0 || groupItems.size() > 0) {

            recyclerView.setVisibility(View.VISIBLE);
            groupNoData.setVisibility(View.GONE);

            if (lists != null) {
                for (ShareWithMeModel shareWithMeModel : lists) {

                    GroupItem model = null;

                    String type = shareWithMeModel.getType();
                    int level = shareWithMeModel.getLevel();

                    if (TextUtils.equals(type, "1")) {

                        model = new GroupItem(shareWithMeModel.getUuid(), shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 2, null, false);

                        int permissions = shareWithMeModel.getPermission();
                        int modify_project = shareWithMeModel.getModify_project();
                        int del_project = shareWithMeModel.getDel_project();
                        int add_list_per = shareWithMeModel.getAdd_list_per();
                        int modify_list_per = shareWithMeModel.getModify_list_per();
                        int del_list_per = shareWithMeModel.getDel_list_per();

                        model.setPermission(permissions);
                        model.setModify_project(modify_project);
                        model.setDel_project(del_project);
                        model.setAdd_list_per(add_list_per);
                        model.setModify_list_per(modify_list_per);
                        model.setDel_list_per(del_list_per);

                    } else if (TextUtils.equals(type, "2")) {
                        model = new GroupItem(shareWithMeModel.getUuid(), shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 0, null, false);
                        model.setType(1);
                        // An empty or null num gives a task count of 0. Any other text that is not
                        // numeric throws from parseInt.
                        if (!TextUtils.isEmpty(shareWithMeModel.getNum())) {
                            int count = Integer.parseInt(shareWithMeModel.getNum());
                            model.setTaskCount(count);
                        } else {
                            model.setTaskCount(0);
                        }

                        int permissions = shareWithMeModel.getPermission();
                        int modify_project = shareWithMeModel.getModify_list_per();
                        int del_project = shareWithMeModel.getDel_list_per();
                        int add_list_per = shareWithMeModel.getAdd_todo_per();
                        int modify_list_per = shareWithMeModel.getModify_todo_per();
                        int del_list_per = shareWithMeModel.getDel_todo_per();

                        model.setPermission(permissions);
                        model.setModify_list_per(modify_project);
                        model.setDel_list_per(del_project);
                        model.setAdd_todo_per(add_list_per);
                        model.setModify_todo_per(modify_list_per);
                        model.setDel_todo_per(del_list_per);
                    }

                    // Nodes whose type is neither "1" nor "2" get no row and no subtree.
                    if (model == null) continue;

                    // 标识这条数据是公司内容
                    model.setCompany(true);
                    // 设置层级
                    model.setLevel(level);
                    // 设置lists类型
                    model.setListingType(Integer.parseInt(type));
                    // 保存projectid
                    model.setBelongProId(shareWithMeModel.getP_uuid());

                    // getIs_share is parsed just below with parseInt, so a null or non-numeric
                    // share flag throws and stops the whole load.
                    model.setBackground(shareWithMeModel.getBackground());

                    // 子项是否被分享
                    int isShared = Integer.parseInt(shareWithMeModel.getIs_share());
                    model.setIsShared(isShared);


                    // Only the node's direct lists are read here. buildGroupItems descends further
                    // by calling itself.
                    List<ShareWithMeModel> secondLevelData = shareWithMeModel.getLists();

                    // type为1且没有lists时添加TIPS占位项
                    if (TextUtils.equals(type, "1") && secondLevelData == null) {

                        ArrayList<ShareWithMeModel> tipsList = new ArrayList<>();
                        secondLevelData = tipsList;

                        ShareWithMeModel tips = AppHelper.createShareModel("TIPS");

                        AppHelper.shareLevelAndAdd(shareWithMeModel, 1, tips, tipsList, tips);
                    }

                    // Only project rows get sub items. For a project without lists, the TIPS
                    // branch has made secondLevelData non-null. If getLists still yields nothing,
                    // buildGroupItems returns its single no-sub placeholder, so every project row
                    // ends up with sub items.
                    if (secondLevelData != null && model.getListingType() == 1) {

                        ArrayList<GroupItem> subItems = buildGroupItems(shareWithMeModel);

                        model.setSubItems(subItems);
                    }

                    groupItems.add(model);
                }
            }

            // 按保存的展开状态展开子项
            ArrayList<GroupItem> itemArrayList = AppPrefs.getCompanyGroupData();

            // With saved state, a parent's children are inserted only where its saved itemState is
            // 1. Without saved state, every subtree is inserted fully expanded.
            if (itemArrayList != null && itemArrayList.size() > 0) {

                // 将所有展开的item的子项重新展开
                for (int il = groupItems.size() - 1; il >= 0; --il) {

                    // The loop runs from the end so that inserting after index il never shifts
                    // rows it has not visited yet. For example, [A with a1 and a2, B] is checked
                    // at B first, then at A, which gives [A, a1, a2, B].
                    GroupItem itemforeach = groupItems.get(il);

                    if (itemforeach.getSubItems() != null) {

                        ArrayList<GroupItem> expandedSubItems = collectExpandedSubItems(itemforeach, itemArrayList);

                        if (expandedSubItems.size() > 0) {
                            groupItems.addAll(il + 1, expandedSubItems);
                        }
                    }
                }
            } else {

                for (int il = groupItems.size() - 1; il >= 0; --il) {

                    GroupItem itemforeach = groupItems.get(il);

                    if (itemforeach.getSubItems() != null) {
                        ArrayList<GroupItem> allSubItems = collectAllSubItems(itemforeach);

                        // collectAllSubItems also sets itemState to 1 on each parent it walks, so
                        // the adapter sees those rows as expanded.
                        groupItems.addAll(il + 1, allSubItems);
                    }
                }
            }

            //创建适配器
            if (adapter == null) {
                // The adapter is built once, on the first successful load. Later loads only notify
                // it, so the listeners are attached a single time.
                adapter = new HomeDragAdapter(this, groupItems);
                //设置适配器
                recyclerView.setAdapter(adapter);
                adapter.setOnDataChangeListener(this);
                adapter.setOnListClickListener(this);
            } else {
                adapter.notifyDataSetChanged();
            }

            // Edit mode is switched on again after every load.
            adapter.isEditMode = true;
            initData();
        } else {
            recyclerView.setVisibility(View.GONE);
            groupNoData.setVisibility(View.VISIBLE);
        }

        // 默认收集第一个list
        GroupItem itemTemp = adapter != null ? adapter.findFirstAddableItem() : null;

        // The first addable row is saved as JSON under saveCompanyDefaultListing in the per-user
        // MMKV store. When there is none, the key is overwritten so an older choice does not
        // remain.
        if (itemTemp == null) {
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveCompanyDefaultListing", "");
        } else {

            if (gson == null) {
                gson = new Gson();
            }

            String jsonStr = gson.toJson(itemTemp);
            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveCompanyDefaultListing", jsonStr);
        }
    }

    /**
     * 创建分享层级list ，添加子项
     *
     * @param shareModelRoot 用于参数下一层的lists数据
     * @return 返回创造的层级list
     */
    public final ArrayList<GroupItem> buildGroupItems(ShareWithMeModel shareModelRoot) {
        // Recursively turns the lists of shareModelRoot into GroupItems. Each row takes the root's
        // name as its parent name, and each project row gets its own built subtree, so the result
        // is a nested tree and not a flat list.
        ArrayList<GroupItem> groupItems = new ArrayList<>();

        List<ShareWithMeModel> shareModelList = shareModelRoot.getLists();
        if (shareModelList != null) {

            for (ShareWithMeModel shareWithMeModel : shareModelList) {

                GroupItem model = null;

                String type = shareWithMeModel.getType();
                int level = shareWithMeModel.getLevel();

                if (TextUtils.equals(type, "1")) {
                    model = new GroupItem(shareWithMeModel.getUuid(), shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 2, null, false);

                    int permissions = shareWithMeModel.getPermission();
                    int modify_project = shareWithMeModel.getModify_project();
                    int del_project = shareWithMeModel.getDel_project();
                    int add_list_per = shareWithMeModel.getAdd_list_per();
                    int modify_list_per = shareWithMeModel.getModify_list_per();
                    int del_list_per = shareWithMeModel.getDel_list_per();

                    model.setPermission(permissions);
                    model.setModify_project(modify_project);
                    model.setDel_project(del_project);
                    model.setAdd_list_per(add_list_per);
                    model.setModify_list_per(modify_list_per);
                    model.setDel_list_per(del_list_per);

                } else if (TextUtils.equals(type, "2")) {
                    model = new GroupItem(shareWithMeModel.getUuid(), shareWithMeModel.getName(), shareWithMeModel.getImage_url(), 0, null, false);
                    model.setType(1);
                    if (!TextUtils.isEmpty(shareWithMeModel.getNum())) {
                        int count = Integer.parseInt(shareWithMeModel.getNum());

                        model.setTaskCount(count);
                    } else {
                        model.setTaskCount(0);
                    }

                    int permissions = shareWithMeModel.getPermission();
                    int modify_project = shareWithMeModel.getModify_list_per();
                    int del_project = shareWithMeModel.getDel_list_per();
                    int add_list_per = shareWithMeModel.getAdd_todo_per();
                    int modify_list_per = shareWithMeModel.getModify_todo_per();
                    int del_list_per = shareWithMeModel.getDel_todo_per();

                    model.setPermission(permissions);
                    model.setModify_list_per(modify_project);
                    model.setDel_list_per(del_project);
                    model.setAdd_todo_per(add_list_per);
                    model.setModify_todo_per(modify_list_per);
                    model.setDel_todo_per(del_list_per);

                }

                // A type other than "1" or "2" is left out, and the loop goes on with the next
                // sibling, as in the top-level loop in showShareWithMe.
                if (model == null) {
                    continue;
                }

                // 标识这条数据是公司内容
                model.setCompany(true);

                // 设置层级
                model.setLevel(level);
                // 设置lists类型
                model.setListingType(Integer.parseInt(type));
                // 保存projectid
                model.setBelongProId(shareWithMeModel.getP_uuid());

                // Only rows below the top level get a parent name. Top-level rows built in
                // showShareWithMe do not set one.
                model.setParentItemName(shareModelRoot.getName());

                model.setBackground(shareWithMeModel.getBackground());

                // 子项是否被分享
                int isShared = Integer.parseInt(shareWithMeModel.getIs_share());
                model.setIsShared(isShared);

                List<ShareWithMeModel> secondLevelData = shareWithMeModel.getLists();

                // type为1且没有lists时添加TIPS占位项
                if (TextUtils.equals(type, "1") && secondLevelData == null) {

                    ArrayList<ShareWithMeModel> tipsList = new ArrayList<>();
                    secondLevelData = tipsList;

                    ShareWithMeModel tips = AppHelper.createShareModel("TIPS");

                    AppHelper.shareLevelAndAdd(shareModelRoot, 1, tips, tipsList, tips);
                }

                // The recursion stops at list rows and at projects whose lists are missing after
                // the TIPS step, which ends the walk down the tree.
                if (secondLevelData != null && model.getListingType() == 1) {

                    ArrayList<GroupItem> subItems = buildGroupItems(shareWithMeModel);

                    model.setSubItems(subItems);
                }

                groupItems.add(model);
            }
        }


        String parentName = shareModelRoot.getName();
        int level = shareModelRoot.getLevel();

        // 当分类为空时添加没有子项的占位符
        if (groupItems.size() <= 0) {
            // When nothing was built, one "-1" row stands in for the empty subtree. It has the
            // root's p_uuid and the root's level plus one, so a root at level 1 with no usable
            // children yields a single placeholder at level 2.
            GroupItem gpitem = new GroupItem("-1", getString(R.string.common_no_sub), "", 0, null, false);
            // 设置父项所属projectid
            gpitem.setBelongProId(shareModelRoot.getP_uuid());
            gpitem.setLevel(level + 1);
            groupItems.add(gpitem);
        }


        return groupItems;

    }


    @Override
    public void onItemLongPressed(GroupItem item, int position) {

    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onItemClicked(GroupItem item, int position) {
        // A tap opens the project editor with param_type 2 and the tapped item. The result returns
        // under request code 6666 and triggers a reload.
        Intent intentnew = new Intent(this, NewProActivity.class);
        intentnew.putExtra("param_type", 2);
        intentnew.putExtra("param_list_data", item);
        intentnew.putExtra("param_iscompany", true);
        startActivityForResult(intentnew, 6666);
    }

    @Override
    public void onItemExpanded(GroupItem item, int position) {

    }

    @Override
    public void onItemStarred(GroupItem item, int position) {
        if (AppUtils.isClickAllowed()) {
            // Only the at-mine row ("-2" at position 0) opens the at-mine list without a network
            // check. Any other row needs the network and an existing adapter before
            // WithPermissionBFSActivity is opened.
            if (TextUtils.equals("-2", item.getId()) && position == 0) {
                Intent intent = new Intent(this, ShareTaskWithMeActivity.class);
                intent.putExtra("is_at_mine", true);
                startActivityForResult(intent, 9);
            } else if (AppUtils.isNetworkAvailable(this)) {
                if (adapter != null) {
                    Intent intent = new Intent(this, WithPermissionBFSActivity.class);
                    intent.putExtra("param_listing_data", item);
                    intent.putExtra("param_iscompany", true);
                    startActivityForResult(intent, 8);
                }
            } else {
                CommonUtils.showCenteredToast(getString(R.string.common_no_wifi));
            }
        }
    }

    @Override
    public void onEditModeChanged(boolean isEditMode) {

        if (adapter != null) {
            if (gson == null) {
                gson = new Gson();
            }

            // Stores the adapter's current group items as JSON under save_company_group_data in
            // the per-user MMKV store, whichever way edit mode changed.
            String groupDataJson = gson.toJson(adapter.collectGroupItems());

            MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_company_group_data", groupDataJson);
        }
    }

    @Override
    public void onItemSwiped(GroupItem item, int position) {
        showArchiveDialog(item, position, false);
    }

    @Override
    public void onItemChecked(GroupItem item, int position) {

        // The dialog is built once and reused. Its title and listener are replaced on each call,
        // so confirm always acts on the latest item and position.
        if (deleteProjectDialog == null) {
            deleteProjectDialog = new DeleteConfirmDialog(this);
        }
        deleteProjectDialog.itemName = getString(R.string.common_project);
        deleteProjectDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {

                if (AppUtils.isClickAllowed()) {
                    deleteProjectPosition = position;
                    // Type "2" is the project delete. showShareError removes the row at
                    // deleteProjectPosition when it receives "2".
                    presenter.deleteProject(item.getId(), "2");
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleteProjectDialog.show();
    }

    @Override
    public void onItemDeleted(GroupItem item, int position) {
        // Opens the list editor with param_type 2 under request code 6666, so the list reloads
        // when it returns.
        Intent intentnew = new Intent(this, NewListActivity.class);
        intentnew.putExtra("param_type", 2);
        intentnew.putExtra("param_list_data", item);
        intentnew.putExtra("param_iscompany", true);
        startActivityForResult(intentnew, 6666);
    }

    @Override
    public void onItemOpened(GroupItem item, int position) {

        // Same reuse pattern as the project delete dialog, but for a list. Type "1" pairs with
        // removeSubItemsAt in showShareError.
        if (deleteListDialog == null) {
            deleteListDialog = new DeleteConfirmDialog(this);
        }
        deleteListDialog.itemName = getString(R.string.common_listing);
        deleteListDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {

                if (AppUtils.isClickAllowed()) {
                    deleteListPosition = position;
                    presenter.deleteProject(item.getId(), "1");
                }

            }

            @Override
            public void onCancel() {

            }
        });
        deleteListDialog.show();
    }

    @Override
    public void onItemMoved(GroupItem item, int position) {
        showArchiveDialog(item, position, true);
    }

    @Override
    public void onItemShared(GroupItem item, int position) {
        UploadProjectPresenter presenter = this.presenter;
        String id = item.getId();
        OrderByParams params = new OrderByParams();
        params.uuid = id;
        // onItemShared and onItemEdited send the same copy request for the item's id. They differ
        // only in the 1 or 2 given to PositionListCallback.
        presenter.subscribe(presenter.api.copyCompanyProject(params), new PositionListCallback(presenter, 1));
    }

    @Override
    public void onItemEdited(GroupItem item, int position) {
        UploadProjectPresenter presenter = this.presenter;
        String id = item.getId();
        OrderByParams params = new OrderByParams();
        params.uuid = id;
        presenter.subscribe(presenter.api.copyCompanyProject(params), new PositionListCallback(presenter, 2));
    }

    @Override
    public void showShareCount(int scoreCount) {
        // The count is ignored. Any call here just reloads through refreshData, so it does nothing
        // while offline.
        refreshData();
    }

    /**
     * 归档成功后移除对应条目
     *
     * @param code 1 或 2，对应归档时的类型
     */
    @Override
    public void showShareStatus(int code) {
        // Any other code, or a missing adapter, leaves the rows unchanged.
        if (code == 1) {
            if (adapter != null) {
                adapter.removeItemAt(archivePosition);
            }
        } else if (code == 2) {
            if (adapter != null)
                adapter.removeSubItemsAt(archiveSubPosition);
        }
    }

    @Override
    public void showShareError(String type) {

        // Type strings match those passed to deleteProject: "1" removes the list row at
        // deleteListPosition and "2" removes the project row at deleteProjectPosition.
        if (TextUtils.equals("1", type)) {

            if (adapter != null) {
                adapter.removeSubItemsAt(deleteListPosition);
            }

        } else if (TextUtils.equals("2", type)) {
            if (adapter != null) {
                adapter.removeItemAt(deleteProjectPosition);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The reload does not depend on requestCode or resultCode, so even a cancelled screen
        // causes a refresh.
        super.onActivityResult(requestCode, resultCode, data);

        // 请求刷新列表
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver call in initView2. lifecycle is set there, so this needs
        // initView2 to have run first.
        lifecycle.removeObserver(voiceInputView);
    }

    public final void showArchiveDialog(GroupItem groupItem, int position, boolean isSub) {

        // The title is built from the item's content on each call, while the dialog itself is kept
        // across calls.
        String title = getString(R.string.archive_message, groupItem.getContent());

        // The message and confirm text are set only when the dialog is first built. Later calls
        // reuse them and only swap the title and the listener.
        if (archiveDialog == null) {
            archiveDialog = new BottomConfirmDialog(this);

            archiveDialog.setMessage("归档后只可复制，此操作无法撤回");

            archiveDialog.buttonText = "确定归档";
            TextView confirmView = archiveDialog.primaryButton;
            if (confirmView != null) {
                confirmView.setText("确定归档");
            }
        }
        archiveDialog.setTitle(title);
        // A new listener is set each time, so a confirm archives the item and position from the
        // latest call.
        archiveDialog.setOnChooseItemClickListener(new BottomConfirmDialog.ConfirmListener() {
            @Override
            public void onPositiveClick() {

                String uid = groupItem.getId();

                if (isSub) {

                    // Sub-item and top-level archives keep separate positions. The 2 or 1 given to
                    // PositionCallback pairs with the code showShareStatus checks.
                    archiveSubPosition = position;
                    UploadProjectPresenter presenter = CompanyActivity.this.presenter;
                    OrderByParams params = new OrderByParams();
                    params.uuid = uid;
                    presenter.subscribe(presenter.api.archiveCompany(params), new PositionCallback(presenter, 2));
                } else {

                    archivePosition = position;
                    UploadProjectPresenter presenter = CompanyActivity.this.presenter;
                    OrderByParams params = new OrderByParams();
                    params.uuid = uid;
                    presenter.subscribe(presenter.api.archiveCompany(params), new PositionCallback(presenter, 1));
                }
            }

            @Override
            public void onNegativeClick() {

            }
        });
        archiveDialog.show();
    }

    /** 按保存的展开状态收集父项下需要展开显示的子项。 */
    public final ArrayList<GroupItem> collectExpandedSubItems(GroupItem parent, ArrayList<GroupItem> savedExpandedItems) {
        ArrayList<GroupItem> childItems = new ArrayList<>();
        String parentId = parent.getId();

        // find parent in saved state
        for (int i = 0; i < savedExpandedItems.size(); i++) {
            // The saved list is scanned for an entry with the parent's id. The parent copies that
            // entry's itemState, and the scan stops at the first match whose state is 1 and whose
            // parent has sub items.
            GroupItem savedItem = savedExpandedItems.get(i);
            if (TextUtils.equals(savedItem.getId(), parentId)) {
                // The copied state decides how the adapter shows this parent, even when it stays
                // collapsed and no children are returned.
                parent.setItemState(savedItem.getItemState());
                if (parent.getItemState() == 1) {
                    ArrayList<GroupItem> subItems = parent.getSubItems();
                    if (subItems != null && subItems.size() > 0) {
                        childItems.addAll(subItems);
                        break;
                    }
                }
            }
        }

        // recursively process children
        if (childItems.size() > 0) {
            // Children are walked from the end, and each expanded child's descendants are inserted
            // right after it. The result is a depth-first flattening that includes only branches
            // that were saved as expanded.
            for (int il = childItems.size() - 1; il >= 0; --il) {
                GroupItem child = childItems.get(il);

                if (child.getSubItems() != null) {
                    // recursive call
                    ArrayList<GroupItem> descendants = collectExpandedSubItems(child, savedExpandedItems);
                    if (descendants.size() > 0) {
                        childItems.addAll(il + 1, descendants);
                    }
                }
            }
        }

        return childItems;
    }

    public final ArrayList<GroupItem> collectAllSubItems(GroupItem parent) {
        ArrayList<GroupItem> childItems = new ArrayList<>();

        String name = parent.getContent();
        // Every parent reached here is marked expanded, including nested ones reached through
        // recursion, so the whole subtree is shown open.
        parent.setItemState(1);

        ArrayList<GroupItem> subItems = parent.getSubItems();
        if (subItems != null && subItems.size() > 0) {
            childItems.addAll(subItems);
        }

        // recursively process children
        if (childItems.size() > 0) {
            // Reverse walk with insertion after each child, as in the expanded variant. A child
            // with sub items always gets its subtree inserted, and an empty subtree adds nothing.
            for (int il = childItems.size() - 1; il >= 0; --il) {
                GroupItem child = childItems.get(il);

                if (child.getSubItems() != null) {
                    // recursive call
                    ArrayList<GroupItem> descendants = collectAllSubItems(child);
                    childItems.addAll(il + 1, descendants);
                }
            }
        }

        return childItems;
    }
}
