/*
 * Shows the lists that are due for review and lets the user re-sort, archive and edit them.
 * initView2 creates the helper tools and starts loadListings, which observes a LiveData query
 * through listingObserver; the adapter then holds the rows. Results from child screens come back
 * through onActivityResult, either reloading the query or patching the row at editPosition. The
 * sort popup calls sortItems, which orders allItems with reviewComparator. Pulled server data from
 * the presenter is written to the database in showPullDatasPage.
 */
package com.rallarex.todolist.ui.review;

import com.gyf.immersionbar.ImmersionBar;
import app.di.AppComponentHolder;
import app.di.component.AppComponent;
import app.di.component.AppComponentImpl;
import app.presenter.DataPullPresenter;
import app.review.callback.ListingDataObserver;
import app.review.callback.ListingVoiceInputCallback;
import app.review.callback.ListingVoiceTouchListener;
import app.review.callback.ReviewListingBackCallback;
import app.ui.dialog.BottomConfirmDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.popup.SortPopup;
import app.util.AppPrefs;
import app.util.AppUtils;
import app.util.CommonUtils;
import app.view.MainView;
import app.view.ProjectCheckUtils;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.rallarex.todolist.ui.home.adapter.ReviewListDragAdapter;
import com.rallarex.todolist.ui.home.model.GroupItem;
import com.rallarex.todolist.widget.HomeTitleLayout;
import com.rallarex.todolist.widget.VoiceInputView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class ReviewListingActivity extends RxBaseActivity<DataPullPresenter>
        implements MainView, ReviewListDragAdapter.OnListClickListener,
        ReviewListDragAdapter.OnPositionChangeListener,
        ReviewListDragAdapter.OnDataChangeListener {

    /**
     * Told by SortPopup when the sort type or order changes.
     */
    public interface SortListener extends SortPopup.Listener {
        /**
         * Called by the listener that onViewClicked attaches to the popup; it re-sorts through
         * sortItems.
         */
        void onSortFilterChanged();
    }

    @BindView(R.id.projTitle)
    public HomeTitleLayout projTitle;

    @BindView(R.id.projRecycler)
    public RecyclerView projRecycler;
    @BindView(R.id.proDefaultIv)
    public LinearLayout proDefaultIv;
    @BindView(R.id.ivNewTask)
    public ImageView ivNewTask;
    @BindView(R.id.ivVoice)
    public VoiceInputView ivVoice;
    @BindView(R.id.img_newFolder)
    public ImageView mImgNewFolder;
    @BindView(R.id.img_newListing)
    public ImageView mImgNewListing;
    @BindView(R.id.img_sort)
    public ImageView mImgSort;

    /**
     * Null until something outside this file assigns it, so archive, result handling and sorting
     * all check it before use.
     */
    public ReviewListDragAdapter adapter;
    public Lifecycle lifecycle;
    public ArrayList<GroupItem> allItems, listItems, expandedItems, collapsedItems;
    public GroupItem selectedItem;
    public DeleteConfirmDialog firstHelper;
    public DeleteConfirmDialog secondHelper;
    public Gson gson;
    public SortPopup sortPopup;
    public DBAddTool addTool;
    public DBSelectTool selectTool;
    public DbDeleteTool deleteTool;
    public DBUpdateTool updateTool;
    /**
     * Index into adapter.items of the row last opened for editing; the result with request code 7
     * patches or removes the row at this index.
     */
    public int editPosition;
    public static final int INITIAL_INDEX = 0;
    public boolean needsRefresh = false;
    public LiveData<List<ListingData>> listingLiveData;
    public BottomConfirmDialog archiveDialog;
    /**
     * Held in a field so loadListings can detach this same observer from the old LiveData before
     * it subscribes to a new one.
     */
    public Observer<List<ListingData>> listingObserver = new ListingDataObserver(this);
    public boolean pendingRefresh = false;

    /**
     * Of the MainView callbacks, this and the other empty ones do nothing here; only logout,
     * project check and paged pull have bodies.
     */
    @Override
    public void onMainReady() {
    }

    @Override
    public void showLoginResult(LoginModel loginModel) {
    }

    @Override
    public void onLogout() {
        ProjectCheckUtils.finishCheck(this);
    }

    @Override
    public void showAppUpdate(AppUpdateModel appUpdateModel) {
    }

    @Override
    public void showProjectCheck(CheckProjectModel checkProjectModel) {
        ProjectCheckUtils.checkProject(this, checkProjectModel);
    }

    @Override
    public void showPullDatas(PullDatasModel pullDatasModel) {
    }

    @Override
    public void showPullDatasPage(PullDatasModel pullDatasModel, int currentPage) {
        // add db
        List<PullProjectModel> projects = pullDatasModel.getProjects();
        // Lists are written through the same addPullProjects call as projects.
        List<PullProjectModel> lists = pullDatasModel.getLists();
        List<PullLabelModel> labels = pullDatasModel.getLabels();
        List<PullTaskModel> todos = pullDatasModel.getTodos();
        // Each of the four groups is written only when it is non-null and non-empty, so a page
        // with no labels or tasks skips those inserts.
        if (null != projects && projects.size() > 0) {
            addTool.addPullProjects(projects);
        }
        if (null != lists && lists.size() > 0) {
            addTool.addPullProjects(lists);
        }
        if (null != labels && labels.size() > 0) {
            addTool.addPullLabels(labels);
        }
        if (null != todos && todos.size() > 0) {
            addTool.addPullTask(todos);
        }
    }

    @Override
    public void initView2() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f)
                .titleBar(projTitle)
                .init();
        mImgSort.setVisibility(View.VISIBLE);
        lifecycle = getLifecycle();
        // ivVoice follows the activity lifecycle from here until onDestroy removes it.
        lifecycle.addObserver(ivVoice);
        // The new-folder, new-task and new-listing buttons are hidden on this screen; only sort
        // and voice stay visible.
        mImgNewFolder.setVisibility(View.GONE);
        ivNewTask.setVisibility(View.GONE);
        mImgNewListing.setVisibility(View.GONE);

        projTitle.setTitle("检视");
        projTitle.setOnHomeTitleClickListener(new ReviewListingBackCallback(this));
        ivVoice.setOnCreateEventCallback(new ListingVoiceInputCallback(this));
        ivNewTask.setOnTouchListener(new ListingVoiceTouchListener(this));
        gson = new Gson();
        allItems = new ArrayList<GroupItem>();
        listItems = new ArrayList<GroupItem>();
        expandedItems = new ArrayList<GroupItem>();
        collapsedItems = new ArrayList<GroupItem>();
        // All four database tools must exist before loadListings below, which queries through
        // selectTool; updateTool is later used by the archive dialog.
        addTool = new DBAddTool(ReviewListingActivity.this);
        selectTool = new DBSelectTool(ReviewListingActivity.this);
        deleteTool = new DbDeleteTool(ReviewListingActivity.this);
        updateTool = new DBUpdateTool(ReviewListingActivity.this);
        loadListings();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_review_listing;
    }

    @Override
    public void initPresenter() {
        // The holder's component is passed in as appModule; requireNonNull fails at once if no
        // component has been stored yet.
        AppComponentImpl.Builder builder = AppComponentImpl.builder();
        AppComponent appComponent = AppComponentHolder.getComponent();
        Objects.requireNonNull(appComponent);
        builder.appModule = appComponent;
        presenter = ((AppComponentImpl) builder.build()).getDataPullPresenter();
    }

    public final void showArchiveDialog(GroupItem item, int position, boolean isProject) {
        String sure = getString(R.string.sure_archive, item.getContent());

        // The dialog is built once and reused. Message and button text are set only at creation,
        // the title on every call.
        if (null == archiveDialog) {
            //新建个
            archiveDialog = new BottomConfirmDialog(this);
            archiveDialog.setMessage("归档后只可复制，此操作无法撤回");
            archiveDialog.buttonText = "确定归档";
            TextView tvConfirm = archiveDialog.primaryButton;
            if (tvConfirm != null) {
                tvConfirm.setText("确定归档");
            }
        }
        archiveDialog.setTitle(sure);
        // The listener is replaced on each call, so the confirm action uses this call's item,
        // position and isProject rather than those of an earlier call.
        archiveDialog.setOnChooseItemClickListener(new BottomConfirmDialog.ConfirmListener() {
            @Override
            public void onPositiveClick() {
                // A project is archived and dropped with removeSubItem; a listing is archived and
                // dropped with removeItem, both at the given adapter position.
                if(isProject){
                    updateTool.updateProjectIsArchive(item.getId());
                    if(adapter!=null){
                        adapter.removeSubItem(position);
                    }
                }else{
                    updateTool.updateListingIsArchive(item.getId());
                    if(adapter!=null){
                        adapter.removeItem(position);
                    }
                }

            }

            @Override
            public void onNegativeClick() {

            }
        });
        archiveDialog.show();
    }


    /**
     * The method find the target item and return its children
     *
     * @param target   The object have some children inside
     * @param sequence The whole data source
     * @return childs This is children of target
     */
    public final ArrayList<GroupItem> findChildItems(GroupItem target, ArrayList<GroupItem> sequence) {
        // Result is the target's visible descendants in display order: a parent is followed by its
        // own visible children before its next sibling.
        ArrayList<GroupItem> childs = new ArrayList<GroupItem>();
        final String targetId = target.getId();
        GroupItem item;
        for (int i = 0; i < sequence.size(); i++) {
            item = sequence.get(i);
            // The target's expanded state is taken from the matching id in sequence; with state 1
            // its direct children are taken and the scan stops, otherwise childs stays empty.
            if (TextUtils.equals(item.getId(), targetId)) {
                //assign source state to target
                target.setItemState(item.getItemState());
                // 1: expanded
                if (target.getItemState() == 1) {
                    ArrayList<GroupItem> subItems = target.getSubItems();
                    if (null != subItems && subItems.size() > 0) {
                        childs.addAll(subItems);
                        break;
                    }
                }
            }
        }

        if (childs.size() > 0) {
            // Walking from the end keeps the indexes of unvisited entries valid, since each insert
            // lands after position j. Example: target A has children B and C, and B is expanded
            // with child D; childs starts as B, C, then D goes in after B, giving B, D, C.
            for (int j = childs.size() - 1; j >= 0; j--) {
                item = childs.get(j);
                if (null != item.getSubItems()) {
                    ArrayList<GroupItem> subChilds = findChildItems(item, sequence);
                    if (subChilds.size() > 0) {
                        childs.addAll(j + 1, subChilds);
                    }
                }
            }
        }

        return childs;
    }

    /**
     * The method marks the target item as expanded and returns all of its descendants
     *
     * @param target The object have some children inside
     * @return all descendants of target
     */
    public final ArrayList<GroupItem> collectAllSubItems(GroupItem target) {
        // This local list shadows the allItems field; the field is untouched here.
        ArrayList<GroupItem> allItems = new ArrayList<GroupItem>();
        GroupItem item;
        target.getContent();
        // Unlike findChildItems, no saved state is consulted: every node with a child list is
        // forced to state 1 as the recursion reaches it.
        target.setItemState(1);
        ArrayList<GroupItem> subItems = target.getSubItems();
        if (null != subItems && subItems.size() > 0) {
            allItems.addAll(subItems);
        }

        if (allItems.size() > 0) {
            // Same backward insert as findChildItems: with A having children B and C and B having
            // child D, the result is B, D, C, and A, B and C all end in state 1.
            for (int t = allItems.size() - 1; t >= 0; t--) {
                item = allItems.get(t);
                if (null != item.getSubItems()) {
                    ArrayList<GroupItem> childs = collectAllSubItems(item);
                    allItems.addAll(t + 1, childs);
                }
            }
        }
        return allItems;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored for every request code.
        if (resultCode != RESULT_OK || data == null) return;

        switch (requestCode) {
            // These request codes rebuild the whole list by re-running the review query.
            case 2:
            case 3:
            case 5:
            case 6:
                loadListings();
                break;

            // Code 7 patches the row at editPosition field by field instead of reloading; each
            // field that differs is copied and the row is redrawn.
            case 7:
                if (adapter != null) {
                    GroupItem newItem = (GroupItem) data.getSerializableExtra("result_edit_listing");

                    if (newItem != null) {
                        if (newItem.getTaskCount() == 0) {
                            adapter.items.get(editPosition).setTaskCount(newItem.getTaskCount());
                            adapter.notifyItemChanged(editPosition);
                        }
                        GroupItem oldItem = adapter.items.get(editPosition);
                        if (!oldItem.getContent().equals(newItem.getContent())) {
                            oldItem.setContent(newItem.getContent());
                            adapter.notifyItemChanged(editPosition);
                        }
                        if (oldItem.getIsShared() != newItem.getIsShared()) {
                            oldItem.setIsShared(newItem.getIsShared());
                            adapter.notifyItemChanged(editPosition);
                        }
                        // A null background in the result never clears the current one; a new
                        // background is copied when the old one is null or different.
                        if (newItem.getBackground() != null && (oldItem.getBackground() == null
                                || !oldItem.getBackground().equals(newItem.getBackground()))) {
                            oldItem.setBackground(newItem.getBackground());
                            adapter.notifyItemChanged(editPosition);
                        }
                    }

                    // A deletion flag removes the row; if that leaves no rows, the empty view
                    // replaces the list.
                    if (data.getBooleanExtra("result_del_listing", false)) {
                        adapter.removeItem(editPosition);
                        if (adapter.items.size() <= 0) {
                            showEmptyState();
                        }
                    }

                    if (data.getBooleanExtra("'param_iscopylist'", false)) {
                        loadListings();
                    }
                }
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver call in initView2.
        lifecycle.removeObserver(ivVoice);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.img_newFolder, R.id.ivNewTask, R.id.img_newListing, R.id.img_sort})
    public void onViewClicked(View view) {
        // The vibration runs before the click-rate check, so a tap that is dropped still vibrates.
        CommonUtils.vibrate(this, 45L);
        if (!AppUtils.isClickAllowed()) {
            return;
        }
        // Only the sort icon has a case here; taps on the other bound views end after the
        // vibration and check.
        switch (view.getId()) {
            case R.id.img_sort:
                // The popup is built once and kept, so its listener is attached only on first use.
                if (sortPopup == null) {
                    sortPopup = new SortPopup(this);
                    sortPopup.setOnOperationListener(new SortListener() {
                        @Override
                        public void onSortFilterChanged() {
                            sortItems();
                        }
                    });
                }
                SortPopup popup = sortPopup;
                View anchor = mImgSort;
                // 弹出时调暗背景
                Window window = popup.activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 0.7f;
                window.setAttributes(attributes);
                int offsetX = popup.activity.getResources().getDimensionPixelSize(R.dimen.item_base_margin);
                int anchorHeight = anchor.getHeight();
                int statusBarId = popup.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // Anchored to the top end of the window, shifted inward by the base margin and
                // down by the status bar height plus the sort icon's height, so it opens just
                // under the icon.
                popup.showAtLocation(anchor, Gravity.TOP | Gravity.END, offsetX,
                        popup.activity.getResources().getDimensionPixelSize(statusBarId) + anchorHeight);
                break;
        }
    }


    public final void loadListings() {
        // Detaching first means only the newest query delivers to listingObserver, even when this
        // is called again from onActivityResult.
        if (listingLiveData != null) {
            listingLiveData.removeObserver(listingObserver);
            listingLiveData = null;
        }

        //查需要检视的清单
        listingLiveData = selectTool.getNeedReviewListingDatas();
        // Observing with this activity as owner ties delivery to its lifecycle.
        listingLiveData.observe(this, listingObserver);
    }
    public final void showEmptyState() {
        // Returns early when the list is already hidden, so repeated calls change nothing.
        if (projRecycler.getVisibility() == View.GONE) return;

        proDefaultIv.setVisibility(View.VISIBLE);
        projRecycler.setVisibility(View.GONE);
    }
    public final void sortItems() {
        // The comparator reads the sort preferences on each comparison, so a change in the popup
        // takes effect on the next sort.
        Collections.sort(allItems, reviewComparator);
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    public Comparator<GroupItem> reviewComparator = new Comparator<GroupItem>() {
        @Override
        public int compare(GroupItem o1, GroupItem o2) {
            int result = 0;
            // Type 1 orders by task count and breaks ties by next review date; type 2 orders by
            // date and breaks ties by count. Any other type returns 0 for every pair, so the sort
            // keeps the current order.
            int type = AppPrefs.getReviewSortType();
            boolean isDesc = MMKV.mmkvWithID(AppPrefs.getUserId()).getBoolean("saveReviewSortIsDesc",false);
            int dateCompare=0;
            int countCompare=0;
            // Descending swaps the operands. Example: type 1, descending, counts 5 and 3 give 3 -
            // 5 = -2, so the item with 5 tasks comes first.
            if(isDesc){
                // 逆序
                dateCompare = o2.getNextReviewDate().compareTo(o1.getNextReviewDate());
                countCompare = o2.getTaskCount()- o1.getTaskCount();
                switch(type){
                    case 1:
                        result = countCompare;
                        if(result==0){
                            result = dateCompare;
                        }
                        break;
                    case 2:
                        result = dateCompare;
                        if(result==0){
                            result = countCompare;
                        }
                        break;

                }
            }else{
                // 正序
                dateCompare = o1.getNextReviewDate().compareTo(o2.getNextReviewDate());
                countCompare =  o1.getTaskCount() - o2.getTaskCount();
                switch(type){
                    case 1:
                        result = countCompare;
                        if(result==0){
                            result = dateCompare;
                        }
                        break;
                    case 2:
                        result = dateCompare;
                        if(result==0){
                            result = countCompare;
                        }
                        break;

                }
            }
            return result;
        }
    };

    /**
     * 收集顶层清单的子项顺序并保存为json
     */
    public void saveSortOrder(boolean needSaveOrder) {
        if (null == adapter) return;

        if (null == gson) {
            gson = new Gson();
        }
        // Both adapter lists are created if missing and emptied, so each save starts fresh and
        // does not append to a previous one.
        if (adapter.groupItems == null) {
            adapter.groupItems = new ArrayList<>();
        }
        if (adapter.groupItems.size() > 0) {
            adapter.groupItems.clear();
        }
        if (adapter.tempItems == null) {
            adapter.tempItems = new ArrayList<>();
        }
        if (adapter.tempItems.size() > 0) {
            adapter.tempItems.clear();
        }
        // Only top-level rows (no parent id) that are not fixed are gathered.
        for (GroupItem item : adapter.items) {
            if (TextUtils.isEmpty(item.getBelongProId()) && !item.isFixed()) {
                adapter.tempItems.add(item);
            }
        }
        // collectExpanded is called for each gathered row that has a child list; the contents of
        // groupItems afterwards are serialized to JSON and stored through AppPrefs.
        for (GroupItem item : adapter.tempItems) {
            if (item.getSubItems() != null) {
                adapter.collectExpanded(item);
            }
        }
        String json = gson.toJson(adapter.groupItems);
        AppPrefs.saveHomeGroupData(json);
    }

    public void onDataChangeEvent(GroupItem item){
        // Nothing is written when the adapter is absent, since the update goes through the
        // adapter's dbUpdateTool.
        if(adapter!=null){
            // A new ListingData is filled from the item's id, type, parent, name, icon, sharing,
            // first-page flag, review frequency, review dates and creation time, then sent to
            // updateProject.
            ListingData data = new ListingData();
            data.setUuid(item.getId());
            data.setType(item.getListingType());
            data.setParentId(item.getBelongProId());
            data.setListingName(item.getContent());
            data.setListingIcon(item.getIcon());
            data.setIsShared(item.getIsShared());
            data.setIsFirstPage(item.getIsFirstPage());
            data.setReviewFreq(item.getReviewFreq());
            data.setLastReviewDate(item.getLastReviewDate());
            data.setNextReviewDate(item.getNextReviewDate());
            data.setCreateTime(item.getCreateTime());
            adapter.dbUpdateTool.updateProject(data);
        }
    }
}
