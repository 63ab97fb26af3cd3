/*
 * Shows the home tree of projects and lists. It observes the database's project and list LiveData
 * and turns the flat rows into nested GroupItem trees through buildListingItems, ordering each
 * level by the home order saved in preferences. Adapter callbacks then open editors, share, delete
 * or archive entries. Paged pull results are written to the database through DBAddTool, while a
 * broadcast and several activity results mark the tree stale or re-observe it. Drag order and
 * group data go back to preferences on position changes, edit-mode changes and onStop.
 */
package com.rallarex.todolist.ui.home;

import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.DataPullPresenter;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.listener.ProFinishListener;
import app.ui.listener.ProVoiceInputListener;
import app.ui.listener.ProjectListObserver;
import app.ui.listener.VoiceTouchListener;
import app.ui.widget.AppHelper;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.view.MainView;
import app.view.ProjectCheckUtils;

import com.gyf.immersionbar.ImmersionBar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.todolist.R;
import com.rallarex.todolist.db.model.ListingData;
import com.rallarex.todolist.db.tool.DBAddTool;
import com.rallarex.todolist.db.tool.DBSelectTool;
import com.rallarex.todolist.db.tool.DBUpdateTool;
import com.rallarex.todolist.db.tool.DbDeleteTool;
import com.rallarex.todolist.model.AppUpdateModel;
import com.rallarex.todolist.model.CheckProjectModel;
import com.rallarex.todolist.model.LoginModel;
import com.rallarex.todolist.model.PullDatasModel;
import com.rallarex.todolist.model.PullLabelModel;
import com.rallarex.todolist.model.PullProjectModel;
import com.rallarex.todolist.model.PullTaskModel;
import com.rallarex.todolist.ui.home.adapter.HomeDragAdapter;
import com.rallarex.todolist.ui.home.create.NewListActivity;
import com.rallarex.todolist.ui.home.create.NewProActivity;
import com.rallarex.todolist.ui.home.create.NewTaskDialogActivity;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.ui.home.model.HomeOrderId;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class ProActivity extends RxBaseActivity<DataPullPresenter> implements MainView, HomeDragAdapter.ListClickListener, HomeDragAdapter.PositionChangeListener, HomeDragAdapter.DataChangeListener {

    @BindView(R.id.pro_default_iv)
    public ConstraintLayout proDefaultIv;
    @BindView(R.id.proj_title)
    public HomeTitleLayout projTitle;
    @BindView(R.id.proj_recycler)
    public RecyclerView projRecycler;
    @BindView(R.id.iv_task)
    public ImageView ivNewTask;
    @BindView(R.id.iv_voice)
    public VoiceInputView ivVoice;
    public Lifecycle lifecycle;
    public boolean loaded = false;
    /**
     * Raised by paged pulls, the refresh broadcast, position changes and editor results to mark
     * the shown tree as stale.
     */
    public boolean needRefresh = true;//是否需要刷新
    public ArrayList<GroupItem> groupItems;
    public DBAddTool addTool;
    public DBSelectTool selectTool;
    public DBUpdateTool updateTool;
    public DbDeleteTool deleteTool;
    public HomeDragAdapter dragAdapter;
    public Gson gson;
    public LiveData<List<ListingData>> homeProList;
    /**
     * A single observer instance is kept so observeHomeProList can detach it from the old LiveData
     * before attaching it to a new one.
     */
    public final Observer<List<ListingData>> proListObserver = new ProjectListObserver(this);
    /**
     * Compared with 6 in onViewClicked: once it reaches 6, adding a list has to pass the VIP
     * check.
     */
    public int projectCount = 0;

    public ArrayList<GroupItem> projectGroups;
    public ArrayList<GroupItem> listGroups;
    public ArrayList<GroupItem> taskGroups;

    /**
     * Level stamped on items built by buildListingItems. The recursion sets it to a project's
     * level plus one before building that project's children and does not restore it afterwards.
     */
    public int currentLevel = 2;//默认等级是2，子项的等级是父项等级加1
    public GroupItem selectedItem;
    /**
     * Adapter position saved in onItemStarred, so the request-7 result updates or removes that
     * same row.
     */
    public int selectedPosition;
    /**
     * Result slot for the recursive findHomeOrder search, reset to null by sortItemsByHomeOrder
     * before each search. If several saved nodes share the id, the last one visited wins.
     */
    public HomeOrderId matchedOrder = null;

    /**
     * Created on the first archive and reused; each use resets its title and listener.
     */
    public BottomConfirmDialog archiveDialog;


    @OnClick({R.id.add_project_tv, R.id.iv_new_task, R.id.add_list_tv})
    public void onViewClicked(View view) {
        // Vibrates on every tap, even ones the click throttle below then rejects.
        CommonUtils.vibrate(ProActivity.this, 45L);
        if (!AppUtils.isClickAllowed())
            return;
        switch (view.getId()) {
            case R.id.add_project_tv:
                // Adding a project always requires the VIP check; request code 3 makes
                // onActivityResult reload the tree.
                if (!AppUtils.checkVipOrRedirect(this)) {
                    return;
                }
                startActivityForResult(new Intent(ProActivity.this, NewProActivity.class), 3);
                break;
            case R.id.iv_new_task:
                // The parent item is built from the stored inbox listing id and the inbox name, so
                // a task created here goes to the inbox.
                GroupItem parentItem = new GroupItem(AppPrefs.getInboxListingId(), getString(R.string.inbox_name), "", 2, null, true);
                NewTaskDialogActivity.startNewTask(this, parentItem, 1);
                break;
            case R.id.add_list_tv:
                // Lists are unrestricted until projectCount reaches 6; from then on a failed VIP
                // check cancels the launch.
                if (projectCount >= 6) {
                    if (!AppUtils.checkVipOrRedirect(this))
                        return;
                }
                NewListActivity.launch(ProActivity.this, null, 1, false, 2);
                break;
        }

    }

    @Override
    public void onMainReady() {

    }

    @Override
    public void showLoginResult(LoginModel model) {

    }

    @Override
    public void showAppUpdate(AppUpdateModel entity) {

    }

    @Override
    public void onLogout() {
        ProjectCheckUtils.finishCheck(this);
    }

    @Override
    public void showPullDatas(PullDatasModel entity) {

    }

    /**
     * Writes one page of pulled data into the local database. Projects and lists both go through
     * addPullProjects, null or empty groups are skipped, and currentPage is not used.
     */
    @Override
    public void showPullDatasPage(PullDatasModel entity, int currentPage) {
        needRefresh = true;
        List<PullProjectModel> projects = entity.getProjects();
        List<PullProjectModel> lists = entity.getLists();
        List<PullLabelModel> labels = entity.getLabels();
        List<PullTaskModel> todos = entity.getTodos();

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
    public void initView2() {
        // Dark status-bar icons and title-bar padding are configured on the title view, then
        // applied by init.
        ImmersionBar bar = ImmersionBar.with(ProActivity.this);
        bar.statusBarDarkFont(true, 0.2f);
        bar.titleBar(projTitle);
        bar.init();
        lifecycle = getLifecycle();
        // The voice view follows the activity lifecycle until onDestroy removes it.
        lifecycle.addObserver(ivVoice);
        projTitle.setOnHomeTitleClickListener(new ProFinishListener(this));
        ivVoice.setOnCreateEventCallback(new ProVoiceInputListener(this));
        ivNewTask.setOnTouchListener(new VoiceTouchListener(this));
        gson = new Gson();
        groupItems = new ArrayList<>();
        projectGroups = new ArrayList<>();
        listGroups = new ArrayList<>();
        taskGroups = new ArrayList<>();

        // The database tools must exist before observeHomeProList, which reads through selectTool.
        addTool = new DBAddTool(ProActivity.this);
        selectTool = new DBSelectTool(this);
        deleteTool = new DbDeleteTool(this);
        updateTool = new DBUpdateTool(this);
        observeHomeProList();
        // The receiver only sets needRefresh; onDestroy unregisters it, so registration here and
        // unregistration there must stay paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refreshListdataByEditListing");
        registerReceiver(refreshReceiver, intentFilter);
    }

    /**
     * 观察项目和清单的变化
     */
    public final void observeHomeProList() {
        // Detaching first keeps repeated calls from leaving the observer on stale LiveData
        // objects. Each call then observes a new LiveData from selectTool, tied to this activity's
        // lifecycle.
        if (homeProList != null) {
            homeProList.removeObserver(proListObserver);
            homeProList = null;
        }
        //监听项目和清单的变化
        homeProList = selectTool.getHomeProList();
        homeProList.observe(ProActivity.this, proListObserver);

    }

    @Override
    public void initPresenter() {
        // The presenter comes from a new component built over the app-wide one; requireNonNull
        // throws NullPointerException early if the holder has none yet.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getDataPullPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pro;
    }

    /**
     * Receives the refreshListdataByEditListing action registered in initView2.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            needRefresh = true;
        }
    };

    //共用方法，分为项目和列表
    public final ArrayList<GroupItem> buildListingItems(GroupItem itam, List<ListingData> listingItems) {
        // Builds the direct children of itam from the flat row list, matched by parent id. Rows of
        // type 1 become projects, rows of type 2 become lists with their order_type copied, and
        // any other type is ignored.
        String parentId = itam.getId();
        ArrayList<GroupItem> mListingItems = new ArrayList<>();//项目和清单都放在这里，之后再排序
        // AppHelper.addItemRemoveData receives the row list, the current row and the index, and
        // the loop continues from the index it returns.
        for (int i = 0; i < listingItems.size(); i++) {
            ListingData dbList = listingItems.get(i);
            int type = dbList.getType();
            String itemPid = dbList.getParentId();

            if (TextUtils.equals(parentId, itemPid)) {//如果找到直系的儿子
                GroupItem groupItem = null;
                if (type == 1) {//这是一个项目
                    groupItem = new GroupItem(dbList.getUuid(), dbList.getListingName(), dbList.getListingIcon(), 2, null, false);
                } else if (type == 2) {//这是一个清单
                    groupItem = new GroupItem(dbList.getUuid(), dbList.getListingName(), dbList.getListingIcon(), 0, null, false);
                    groupItem.setType(1);
                    groupItem.setOrder_type(dbList.getOrder_type());
                }
                if (groupItem != null) {
                    groupItem.setLevel(currentLevel);
                    groupItem.setListingType(dbList.getType());
                    groupItem.setBelongProId(dbList.getParentId());
                    groupItem.setParentItemName(itam.getContent());
                    groupItem.setBackground(dbList.getBackground());
                    groupItem.setIsShared(dbList.getIsShared());
                    groupItem.setIsFirstPage(dbList.getIsFirstPage());
                    groupItem.setReviewFreq(dbList.getReviewFreq());
                    groupItem.setLastReviewDate(dbList.getLastReviewDate());
                    groupItem.setNextReviewDate(dbList.getNextReviewDate());
                    groupItem.setCreateTime(dbList.getCreateTime());
                    // Items without a next review date fall back to their creation day: a
                    // createTime in yyyy-MM-dd HH:mm:ss form keeps only its yyyy-MM-dd part. A
                    // createTime in any other form makes DateTime.parse throw.
                    if(TextUtils.isEmpty(dbList.getNextReviewDate())){
                        groupItem.setNextReviewDate(DateTime.parse(dbList.getCreateTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("yyyy-MM-dd"));
                    }
                    i = AppHelper.addItemRemoveData(mListingItems, groupItem, listingItems, dbList, i, -1);
                }
            }
        }
        //清单 或项目 分别计算子项
        for (GroupItem item : mListingItems) {
            if (item.getListingType() == 1) {//列表是项目
                currentLevel = item.getLevel() + 1;
                item.setSubItems(buildListingItems(item, listingItems));//把项目，清单全输进去
            }
        }
        //项目，清单 都按首页排序顺序排好序
        sortItemsByHomeOrder(parentId, mListingItems);

        //没有子项时加一个占位项
        if (mListingItems.size() <= 0) {
            GroupItem groupItem = new GroupItem("-1", getString(R.string.folder_empty_placeholder), "", 0, null, false);
            groupItem.setBelongProId(parentId);
            groupItem.setLevel(currentLevel);
            mListingItems.add(groupItem);
        }
        return mListingItems;
    }


    // 按首页保存的顺序给子项排序
    public final void sortItemsByHomeOrder(String parentPid, ArrayList<GroupItem> listingItems) {
        if (listingItems.size() <= 1)//没有数据，或者只有一个数据，就不需要排序了。
            return;
        // Finds the saved order node for parentPid anywhere in the saved tree. If one is found and
        // parentPid is non-empty, that node's child list gives the order; otherwise the top-level
        // saved list is used.
        ArrayList<HomeOrderId> homeOrderIds = AppPrefs.getHomeOrderIds();
        HomeOrderId parentOrder;
        if (homeOrderIds == null) {
            parentOrder = null;
        } else {
            matchedOrder = null;
            for (HomeOrderId order : homeOrderIds) {
                if (order == null) {
                    continue;
                }
                // Only entries with a non-null listingId list are searched, so a parent saved
                // without a child list is never matched.
                if (order.getListingId() != null) {
                    findHomeOrder(parentPid, order);
                }
            }
            parentOrder = matchedOrder;
        }
        List<HomeOrderId> orderIds = null;
        if (parentOrder != null && !TextUtils.isEmpty(parentPid)) {
            orderIds = parentOrder.getListingId();
            parentOrder.getId();//没啥用的
        } else {
            orderIds = AppPrefs.getHomeOrderIds();
        }
        gson.toJson(orderIds);
        if (orderIds == null) return;
        //把排好序的先放到这个容器里
        ArrayList<GroupItem> mNewListings = new ArrayList<>();
        // Each saved id moves its matching item from listingItems into mNewListings in saved
        // order. After a match, the order entry is removed and i steps back so the next entry is
        // not skipped. For example, saved ids [B, A] with items [A, B, C] give [B, A] and leave C
        // over.
        for (int i = 0; i < orderIds.size(); i++) {
            HomeOrderId homeOrder = orderIds.get(i);
            String homeId = homeOrder.getId();
            //遍历 listingItems 找出对应的项
            for (int j = 0; j < listingItems.size(); j++) {
                GroupItem item = listingItems.get(j);
                if (TextUtils.equals(item.getId(), homeId)) {//找到排序了
                    mNewListings.add(item);
                    listingItems.remove(item);//已经放进去的就移除掉
                    j--;
                    orderIds.remove(homeOrder);//把已经排完的 移除掉
                    i--;//orderIds移除后,数量变化了
                }
            }
        }
        //除去有排好序，还有新的。
        if (listingItems.size() > 0) {
            mNewListings.addAll(0, listingItems);//放到排好序的第0位
        }
        //需要先清空listingItems，如果在方法内 直接让局部变量 listingItems = mNewListings，则对外层的listingItems没有影响
        listingItems.clear();
        listingItems.addAll(mNewListings);
    }

    /**
     * Depth-first search for the saved node whose id equals parentId, reporting through
     * matchedOrder rather than a return value. A matching node is not searched further, and
     * children whose listingId is null are not visited.
     */
    public final void findHomeOrder(String parentId, HomeOrderId homeOrder) {
        List<HomeOrderId> listingId;
        if (TextUtils.equals(homeOrder.getId(), parentId)) {
            matchedOrder = homeOrder;
            return;
        } else {
            listingId = homeOrder.getListingId();
        }
        if (listingId != null) {
            for (HomeOrderId order : listingId) {
                if (order.getListingId() != null) {
                    findHomeOrder(parentId, order);
                }
            }
        }
    }


    /**
     * The adapter callbacks below act by what this activity makes of them, not by their names.
     * Click edits a project, and expand and long-press open sharing. Delete opens the list editor,
     * star opens the editor for result, and open deletes a project. Swipe and move archive, check
     * deletes a list, and share and edit start paged pulls.
     */
    @Override
    public void onItemClicked(GroupItem item, int position) {
        NewProActivity.start(ProActivity.this, item, 2, 5);
    }

    @Override
    public void onItemExpanded(GroupItem itam, int position) {
        app.presenter.AppUtils.startShared(this, itam, 6);
    }

    @Override
    public void onItemDeleted(GroupItem itam, int position) {
        NewListActivity.launch(ProActivity.this, itam, 2, false, 6);
    }

    @Override
    public void onItemStarred(GroupItem item, int position) {
        if (AppUtils.isClickAllowed() && dragAdapter != null) {
            // The position is stored before launching because the request-7 result is applied to
            // this row. The editor also gets the adapter's indexInParent value for it.
            selectedPosition = position;
            BuildForSelfActivity.startEditTaskForResult(this, null, item, dragAdapter.indexInParent(position), 7);
        }
    }

    @Override
    public void onItemOpened(GroupItem item, int position) {
        // The dialog is reused, but its listener is replaced on every call, so confirming acts on
        // the latest item and position.
        if (deleteProjectDialog == null) {
            deleteProjectDialog = new DeleteConfirmDialog(this);
        }
        deleteProjectDialog.itemName = getString(R.string.delete_folder_name);
        deleteProjectDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                String uuid = item.getId();
                deleteTool.deleteproject(uuid);
                if (dragAdapter != null) {
                    // A deleted project is removed together with its sub-rows; if the adapter is
                    // then empty, the empty state replaces the list.
                    dragAdapter.removeSubItemsAt(position);
                    if (dragAdapter.items.size() <= 0) {
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleteProjectDialog.show();
    }

    @Override
    public void onItemSwiped(GroupItem item, int position) {
        //清单归档
        showArchiveDialog(item, position, false);

    }

    @Override
    public void onItemMoved(GroupItem item, int position) {
        //项目归档
        showArchiveDialog(item, position, true);
    }

    public DeleteConfirmDialog deleteProjectDialog;
    public DeleteConfirmDialog deleteListingDialog;

    @Override
    public void onItemChecked(GroupItem item, int position) {
       //删除清单
        if(deleteListingDialog == null){
            deleteListingDialog = new DeleteConfirmDialog(this);
        }
        deleteListingDialog.itemName = getString(R.string.delete_listing_name);
        deleteListingDialog.setOnDeleteListener(new DeleteConfirmDialog.DeleteListener() {
            @Override
            public void onConfirm() {
                deleteTool.deleteListing(item.getId());
                if (dragAdapter != null) {
                    // A deleted list removes only its own row, unlike project deletion, which uses
                    // removeSubItemsAt.
                    dragAdapter.removeItemAt(position);
                    if (dragAdapter.items.size() <= 0) {
                        showEmptyState();
                    }
                }
            }

            @Override
            public void onCancel() {

            }
        });
        deleteListingDialog.show();


    }

    @Override
    public void onPositionChanged(GroupItem item) {
        if (dragAdapter != null) {
            // Persists the full order and group data first, then lets the adapter save the moved
            // item.
            saveDragState();
            needRefresh = true;
            dragAdapter.saveProject(item);
        }
    }
    @Override
    public void onDataChanged() {

    }

    @Override
    public void onEditModeChanged(boolean isEditModel) {
        if (dragAdapter != null) {
            if (gson == null) {
                gson = new Gson();
            }
            // Saves only the group data here, not the order; gson is recreated if it is still
            // null.
            ArrayList<GroupItem> items = dragAdapter.collectGroupItems();
            String dragGroupsText = gson.toJson(items);
            AppPrefs.saveHomeGroupData(dragGroupsText);
        }
    }

    @Override
    public void showProjectCheck(CheckProjectModel result) {
        ProjectCheckUtils.checkProject(this, result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored, including request 7's
        // deletion flag.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 3:
            case 2:
            case 5:
            case 6:
                // Requests 2, 3, 5 and 6 all mean the tree may have changed, so the LiveData is
                // observed again to rebuild it.
                needRefresh = true;//需要刷新
                observeHomeProList();
                break;
            case 7:
                // Request 7 comes from the editor opened in onItemStarred and acts on
                // selectedPosition. An edited item replaces that row, a deletion flag removes it,
                // and a copy flag reloads the whole tree.
                if (dragAdapter == null) {
                    return;
                }
                GroupItem listingItem = (GroupItem) data.getSerializableExtra("result_edit_listing");
                if (listingItem != null) {
                    dragAdapter.updateItemAt(listingItem, selectedPosition);
                }

                //这里处理删除清单
                boolean isDeleteListing = data.getBooleanExtra("result_del_listing", false);
                if (isDeleteListing) {
                    dragAdapter.removeItemAt(selectedPosition);
                    if (dragAdapter.items.size() <= 0) {
                        showEmptyState();
                    }
                }

                boolean copyListing = data.getBooleanExtra("'param_iscopylist'", false);
                if (copyListing) {
                    needRefresh = true;
                    observeHomeProList();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        saveDragState();
    }

    public final void saveDragState() {
        // Writes both the adapter's order JSON and its serialized groups, and does nothing while
        // there is no adapter. It runs on onStop and on every position change.
        if (dragAdapter != null) {
            if (gson == null) {
                gson = new Gson();
            }
            AppPrefs.saveHomeOrder(dragAdapter.buildOrderJson());

            ArrayList<GroupItem> items = dragAdapter.collectGroupItems();
            String dragGroupsText = gson.toJson(items);
            AppPrefs.saveHomeGroupData(dragGroupsText);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Relies on initView2 having set lifecycle and registered the receiver.
        lifecycle.removeObserver(ivVoice);
        unregisterReceiver(refreshReceiver);
    }

   @Override
    public void onItemLongPressed(GroupItem item, int position) {
        app.presenter.AppUtils.startShared(this, item, 5);
    }

    @Override
    public void onItemShared(GroupItem item, int position) {
        String uuid = item.getId();
        // Share and edit both request a paged pull for the item's id, differing only in the second
        // argument: 1 here and 2 for edit.
        presenter.pullDatasPaged(uuid, 1);
    }
    @Override
    public void onItemEdited(GroupItem item, int position) {
        String uuid = item.getId();
        presenter.pullDatasPaged(uuid, 2);
    }

    public final void showArchiveDialog(GroupItem item, int position, boolean isProject){
        String listName = item.getContent();
        String title = getString(R.string.archive_list_title, listName);
        // The message and button text are set only when the dialog is first created; the title and
        // listener are refreshed on every call.
        if(archiveDialog == null){
            archiveDialog = new BottomConfirmDialog(this);
            archiveDialog.setMessage("归档后只可复制，此操作无法撤回");
            archiveDialog.buttonText = "确定归档";
            TextView confirmTv = archiveDialog.primaryButton;
            if (confirmTv != null) {
                confirmTv.setText("确定归档");
            }
        }
        archiveDialog.setTitle(title);
        archiveDialog.setOnChooseItemClickListener(new BottomConfirmDialog.ConfirmListener() {
            @Override
            public void onPositiveClick() {
                // Archiving a project drops its row with sub-rows, while archiving a list drops
                // just its row; unlike deletion, neither switches to the empty state.
                if(isProject){
                    updateTool.updateProjectIsArchive(item.getId());
                    if (dragAdapter != null) {
                        dragAdapter.removeSubItemsAt(position);
                    }
                }else{
                    updateTool.updateListingIsArchive(item.getId());
                    if (dragAdapter != null) {
                        dragAdapter.removeItemAt(position);
                    }

                }
            }

            @Override
            public void onNegativeClick() {
                //取消，
            }
        });
        archiveDialog.show();
    }


    //按展开状态收集子项
    public final ArrayList<GroupItem> collectSubItemsByState(GroupItem parentItem, ArrayList<GroupItem> itemList) {
        // Returns parentItem's visible descendants in display order. Expand state is taken from
        // the entry with the same id in itemList: at state 1, the parent's sub-items are included,
        // each followed by its own visible descendants. The parent's itemState is overwritten with
        // the stored value.
        ArrayList<GroupItem> mTempGroups = new ArrayList<>();
        String parentId = parentItem.getId();
        for (int i = 0; i < itemList.size(); i++) {
            GroupItem dbList = itemList.get(i);
            if (TextUtils.equals(parentId, dbList.getId())) {
                int itemState =dbList .getItemState();
                parentItem.setItemState(itemState);
                if(parentItem.getItemState() == 1){//展开状态才收集子项
                    ArrayList<GroupItem> subItems = parentItem.getSubItems();
                    if(subItems != null && subItems.size()>0){
                        mTempGroups.addAll(subItems);
                        break;
                    }
                }
            }
        }
        if(mTempGroups.size()>0){
            //对每一个子项分别计算子项
            for (int j = mTempGroups.size() - 1; j >= 0; j--) {
                GroupItem newGroup = mTempGroups.get(j);
                if(newGroup.getSubItems() != null){
                    ArrayList<GroupItem> subItems = collectSubItemsByState(newGroup, itemList);
                    if(subItems.size()>0){
                        mTempGroups.addAll(j+1, subItems);
                    }
                }
            }
        }
        return mTempGroups;
    }

    public final ArrayList<GroupItem> flattenSubItems(GroupItem parentItem){
        ArrayList<GroupItem> mTempGroups = new ArrayList<>();
        parentItem.getContent();
        // Unlike collectSubItemsByState, stored state is ignored. Every visited node, including
        // one without sub-items, is marked expanded, and all descendants are returned depth-first.
        parentItem.setItemState(1);//标记为展开
        ArrayList<GroupItem> subItems = parentItem.getSubItems();
        if(subItems != null && subItems.size()>0){
            mTempGroups.addAll(subItems);
        }
        if(mTempGroups.size()>0){//对每一个子项分别计算子项
            for(int j = mTempGroups.size()-1; j>=0; j--){
                GroupItem newGroup = mTempGroups.get(j);
                if(newGroup.getSubItems() != null){
                    ArrayList<GroupItem> subListings = flattenSubItems(newGroup);
                    mTempGroups.addAll(j+1, subListings);
                }
            }
        }
        return mTempGroups;
    }

    public final void showEmptyState() {
        // Returns early if the recycler is already hidden, so repeated deletions do not toggle the
        // views again.
        if(projRecycler.getVisibility() == View.GONE){
            return;
        }
        proDefaultIv.setVisibility(View.VISIBLE);
        projRecycler.setVisibility(View.GONE);
    }

}
